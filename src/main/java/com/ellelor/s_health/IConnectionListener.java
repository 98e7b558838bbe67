/*
 * Receives connection events from the health data store and turns the granted permissions into
 * callbacks for the app. On connect it asks the permission manager which keys in its set are
 * acquired, copies six of them into read and write flags, and marks the shared connected state in
 * SHealthInitialization. If any permission is granted it starts a reporter for each readable data
 * type and relays each reporter's positive result through the static conn callback, tagged HS, BP
 * or PO. Otherwise it reports failure at once. The store used is the static one from
 * SHealthInitialization, and conn must be set through setConn before onConnected runs.
 */
package com.ellelor.s_health;

import android.util.Log;

import com.ellelor.s_health.read.BloodPressureRepoter;
import com.ellelor.s_health.read.PoRepoter;
import com.ellelor.s_health.read.WeightRepoter;
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionKey;
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionType;

import java.util.Map;
import java.util.Set;

public class IConnectionListener implements HealthDataStore.ConnectionListener
{
    private static final String APP_TAG = "SHealthInitialization";
    /**
     * Set true on connect and false on a failed connection; onDisconnected leaves it unchanged.
     */
    public static boolean connection = false;
    /**
     * A single static receiver shared by every instance of this class, replaced by each setConn
     * call.
     */
    public static isConnection conn = null;
    private IPermissionListener mPermissionListener = null;
    private Set<PermissionKey> mKeySet = null;
    public static final String HS = "hs";
    public static final String BP = "bp";
    public static final String PO = "po";
    /**
     * Filled in onConnected from the permission map and read by sendData.
     */
    private boolean hs_re ;
    private boolean hs_wr ;
    private boolean bp_re ;
    private boolean bp_wr ;
    private boolean po_re ;
    private boolean po_wr ;

    /**
     * 授权连接回调
     */
    public interface isConnection
    {
        /**
         * Receives the outcome and a data type tag: HS, BP, PO, an empty string, or null on the
         * no-permission path.
         */
        void isConnection(boolean isConn, String type);
    }

    /**
     * 构造函数,传递所需要的权限集合
     *
     * @param set
     * @param permissionListener
     */
    public IConnectionListener(Set<PermissionKey> set, IPermissionListener permissionListener)
    {
        this.mKeySet = set;
        this.mPermissionListener = permissionListener;
    }

    public static void setConn(isConnection conn)
    {
        IConnectionListener.conn = conn;
    }

    @Override
    public void onDisconnected()
    {
        Log.e(APP_TAG, "SHealth onDisconnected");
    }

    @Override
    public void onConnected()
    {
        Log.d(APP_TAG, "SHealth onConnected" + System.currentTimeMillis());
        connection = true;
        HealthPermissionManager pmsManager = new HealthPermissionManager(SHealthInitialization.getmStore());
        try
        {
            Log.d(APP_TAG, "--------------------------------");
            // Check whether the permissions that this application needs are
            // acquired.
            Map<PermissionKey, Boolean> resultMap = pmsManager.isPermissionAcquired(mKeySet);
            Log.d(APP_TAG, "-----------++++++++++---------------------");
            // Each lookup unboxes a Boolean. A key missing from the map therefore throws, the
            // catch block below handles it, and sendData is skipped.
            po_re = resultMap.get(new PermissionKey("com.samsung.health.oxygen_saturation", PermissionType.READ));
            po_wr = resultMap.get(new PermissionKey("com.samsung.health.oxygen_saturation", PermissionType.WRITE));
            bp_re = resultMap.get(new PermissionKey("com.samsung.health.blood_pressure", PermissionType.READ));
            bp_wr = resultMap.get(new PermissionKey("com.samsung.health.blood_pressure", PermissionType.WRITE));
            hs_re = resultMap.get(new PermissionKey("com.samsung.health.weight", PermissionType.READ));
            hs_wr = resultMap.get(new PermissionKey("com.samsung.health.weight", PermissionType.WRITE));

            Log.d(APP_TAG,"a"+po_re);
            Log.d(APP_TAG,"b"+po_wr);
            Log.d(APP_TAG,"c"+bp_re);
            Log.d(APP_TAG,"d"+bp_wr);
            Log.d(APP_TAG,"e"+hs_re);
            Log.d(APP_TAG,"f"+hs_wr);
            // One granted permission of any kind is enough to count as connected and go on to
            // sendData.
            if (resultMap.containsValue(Boolean.TRUE)){
                SHealthInitialization.setSHealthConnected(true);
                Log.d(APP_TAG, "SHealth onConnected -> true!!!");

                //接收授权数据后 进行发送sHealth数据库的操作
                sendData();
            }else{
                conn.isConnection(false, null);
                SHealthInitialization.setSHealthConnected(false);
                Log.d(APP_TAG, "SHealth onConnected -> False!!!");
                return;

            }
        }
        catch (Exception e)
        {
            // A failure while checking permissions is only logged, and the connection flag stays
            // true.
            Log.e(APP_TAG, e.getClass().getName() + " - " + e.getMessage());
            Log.e(APP_TAG, e.toString());
            Log.e(APP_TAG, "Permission setting fails.");
            return;
        }
    }

    /**
     * Called only after at least one permission was found granted; what it reports depends on the
     * six flags together.
     */
    private void sendData() {
        Log.d(APP_TAG,"123");
        // 血压读 授权
        if (bp_re) {
            // Started only with blood pressure read access. Its callback forwards only a true
            // result, and only when conn is set, tagged BP.
            BloodPressureRepoter repoter = new BloodPressureRepoter(SHealthInitialization.getmStore());
            repoter.start();
            repoter.setConn(new BloodPressureRepoter.isBpConnection() {

                @Override
                public void isBpConnection(boolean b) {
                    Log.d(APP_TAG, "bp huidiao");
                    if (b && null != conn)
                        conn.isConnection(true, BP);
                }
            });
        }

        // 血氧读 授权
        if (po_re) {
            PoRepoter poRepoter = new PoRepoter(SHealthInitialization.getmStore());
            poRepoter.start();
            poRepoter.setConn(new PoRepoter.isPoConnection() {

                @Override
                public void isPoConnection(boolean b) {
                    Log.d(APP_TAG, "po huidiao");
                    if (b && null != conn)
                        conn.isConnection(true, PO);
                }
            });
        }

        // 体重读 授权
        if (hs_re) {
            WeightRepoter weightRepoter_read = new WeightRepoter(SHealthInitialization.getmStore());
            weightRepoter_read.start();
            weightRepoter_read.setConn(new WeightRepoter.isWhConnection() {

                @Override
                public void isWhConnection(boolean b_read) {
                    Log.d(APP_TAG, "wh huidiao");
                    if (b_read && null != conn)
                        conn.isConnection(true, HS);
                }
            });
        }

        //读权限没有全部打开时，再判断写权限
        boolean isOpenRead = hs_re & po_re & bp_re;
        // isOpenRead is true only when all three reads are granted. With any read missing, a
        // granted write still yields one conn call with an empty tag. For example, if only bp_wr
        // is granted, isOpenRead is false and isOpenWirte is true, so conn gets (true, "").
        if (!isOpenRead){
            Log.d(APP_TAG,"档read权限全部关闭的时候 才判断 写的权限");
            //以上读权限被关闭的时候，再判断一下，其他的写权限是否被打开
            boolean isOpenWirte = hs_wr | bp_wr | po_wr;
            if (!isOpenWirte){
                Log.d(APP_TAG,"写权限有都没有打开");
            }else{
                Log.d(APP_TAG,"写权限有打开的");
                conn.isConnection(true,"");
            }
        }else{
            Log.d(APP_TAG,"read权限有打开的");
        }

        //读写权限同时被全部关闭后，发送连接失效>>授权已经被全部断开
        boolean isCollapse = !hs_re & !hs_wr & !po_re & !po_wr & !bp_re & !bp_wr;
        // True only when all six flags are false, and then (false, "") is sent.
        if (isCollapse){
            Log.d(APP_TAG,"权限全部被关闭了");
            //发送授权已经被全部关闭  通知
            conn.isConnection(false, "");
        }
    }

    @Override
    public void onConnectionFailed(HealthConnectionErrorResult error)
    {
        // Clears the connection flag; the shared connected state in SHealthInitialization is left
        // as it was.
        connection = false;
        Log.e(APP_TAG, "SHealth onDisconnected" + error.getErrorCode());
    }
}
