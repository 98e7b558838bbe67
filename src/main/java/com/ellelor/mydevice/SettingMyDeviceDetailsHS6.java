/*
 * Shows the details screen for one device: its title, product id, hardware and firmware versions,
 * and the latest stored temperature and humidity. A switch hides or shows those readings and keeps
 * its state in shared preferences. onCreate reads the intent extras, builds the views, loads the
 * device's bind row from the local database into HS6ArrList and deviceVerson, then starts a
 * background cloud check. That check posts to have_result_Handler, which shows or hides the
 * upgrade icon. The upgrade icon and the delete row open dialogs that start cloud calls on worker
 * threads. Delete unbinds the device on the cloud, marks it forgotten, updates the local bind row
 * and closes the screen.
 */
package com.ellelor.mydevice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudHS6;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Date_TB_HS6MeasureResult;
import com.ellelor.device.guide.SetWIFI_WIFI_Dialog;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SettingMyDeviceDetailsHS6 extends Activity implements
        View.OnClickListener {

    /**
     * Set to this activity in onCreate and used for dialogs, toasts, the database and the cloud
     * helpers, including from worker threads.
     */
    Context mContext;
    private TextView tvProductTxt;
    private ImageView iv_back;
    String TAG = "SettingMyDeviceDetailsHS6";
    /**
     * Display model from the "type" extra; it appears in the title and product id, and the value
     * "Vista" hides the switch rows in initUI.
     */
    private String type;
    /**
     * Model from the "type_real" extra; it is passed to forgetDevice during unbind, and the value
     * "HS5S" hides two rows in initUI.
     */
    String type_real;
    /**
     * Shown in the product id; database queries and forgetDevice use mac_real instead.
     */
    private String mac;
    String mac_real;
    private String fversion;
    private String hversion;
    /**
     * dialog_pri is the unbind progress dialog and is set to null once closed; dialog_wifi is
     * created only by message 1 to hand.
     */
    AlertDialog dialog_pri, dialog_wifi;
    /**
     * Static, so every instance of this activity shares one list; onCreate replaces it, and the
     * upgrade-auth and unbind calls send it to the cloud as the device list.
     */
    static ArrayList<Date_TB_HS6MeasureResult> HS6ArrList;
    /**
     * One reusable record that getArrayList fills from the bind table before appending it to
     * HS6ArrList.
     */
    private Date_TB_HS6MeasureResult HS6MeasureResult;
    private TextView tv_title;
    private TextView tv_productId;
    private TextView tv_hardVersion;
    private TextView tv_firmVersion;
    private RelativeLayout rlReset;

    ImageView img_upgrade;
    TextView tv_update;
    /**
     * Set by load_upgrade_info's worker thread from the last entry the cloud returns.
     */
    String latestVersion = "";
    /**
     * Version read from the local bind row by getArrayList; it stays "" when no row matches.
     */
    String deviceVerson = "";
    // hs6
    private boolean flag;
    private ImageView hs6Switch;
    private RelativeLayout rlDelete;
    private RelativeLayout rlTpRh;
    private TextView temperature;
    private TextView humidity;
    /**
     * Preferences file "hs6Switch"; initUI reads the "switch" key from it to restore the readings
     * switch.
     */
    private SharedPreferences pre;
    private TextView tvTemp;
    private TextView tvRh;
    private RelativeLayout rlSwitch;
    private View view4;
    private DataBaseTools db;
    /**
     * Latest stored temperature; 0 means no reading was found and is displayed as "--".
     */
    private float temp = 0;
    /**
     * Latest stored humidity; 0 is displayed as "--", the same way as temp.
     */
    private int hum = 0;
    private SetWIFI_WIFI_Dialog wifi_wifi;

    /**
     * Initialize whether to upgrade
     */
    private void load_upgrade_info() {
        // The cloud call runs on a worker thread so the main thread is not blocked; the UI is
        // changed only by messages to have_result_Handler.
        new Thread() {
            public void run() {
                super.run();
                CommCloudHS6 comm = new CommCloudHS6(mContext);
                try {
                    // Only a return code of 100 counts as a successful query; any other code skips
                    // the version check and sends no message.
                    boolean isNetdevice_Upgrade_Info_Get = (comm
                            .Netdevice_Upgrade_Info_Get(
                                    AppsDeviceParameters.CurrentUser_Name,
                                    AppsDeviceParameters.AccessToken) == 100) ? true
                            : false;
                    Log.i(TAG, "isNetdevice_Upgrade_Info_Get="
                            + isNetdevice_Upgrade_Info_Get);
                    Log.i(TAG, "AppsDeviceParameters.AccessToken="
                            + AppsDeviceParameters.AccessToken);
                    if (isNetdevice_Upgrade_Info_Get) {
                        Log.i(TAG, "comm.HS6ReturnArr.size()="
                                + comm.Upgrade_Info_HS6ReturnArr.size());
                        // The last entry of the returned list is taken as the current release. An
                        // empty list sends 2, which hides both the icon and the update label.
                        if (comm.Upgrade_Info_HS6ReturnArr.size() > 0) {
                            latestVersion = comm.Upgrade_Info_HS6ReturnArr
                                    .get(comm.Upgrade_Info_HS6ReturnArr.size() - 1)
                                    .getLatestVersion();
                            Log.i(TAG, "deviceVerson -->" + deviceVerson);
                            Log.i(TAG, "接口获得LatestVersion -->" + latestVersion);
                            // A null latest version or one equal to deviceVerson sends no message,
                            // so the icon keeps its layout state. For example, "1.2" against "1.1"
                            // sends 1.
                            if(null != latestVersion) {
                                // Two versions are inconsistent, need to be
                                // upgraded
                                if (!latestVersion.equals(deviceVerson)) {
                                    Log.i(TAG, "两个版本不一致,需要升级！");
                                    have_result_Handler.sendEmptyMessage(1);
                                }
                            }
                        } else {
                            have_result_Handler.sendEmptyMessage(2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Built in a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs on the main thread. Message 1 shows and enables the upgrade icon; message
     * 2 hides the icon and the update label.
     */
    Handler have_result_Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // There is a new version, you can upgrade
                    img_upgrade.setVisibility(View.VISIBLE);
                    img_upgrade.setClickable(true);
                    break;
                case 2:
                    // No new version to upgrade
                    img_upgrade.setVisibility(View.GONE);
                    img_upgrade.setClickable(false);
                    tv_update.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Upgrade confirmation dialog
     */
    private void upgrateDialog() {
        // The dialog cannot be dismissed by the back key. Ok starts confirm_upgrade and closes the
        // dialog; cancel only closes it.
        new AlertDialog.Builder(SettingMyDeviceDetailsHS6.this)
                .setMessage(
                        getResources().getString(
                                R.string.device_have_upgrade_push))
                .setCancelable(false)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                confirm_upgrade();
                                arg0.dismiss();

                            }

                        })
                .setNegativeButton(R.string.action_cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();

                            }

                        }).create().show();

    }

    /**
     * confirm upgradable
     */
    final void confirm_upgrade() {
        // Asks the cloud, on a worker thread, to authorise an upgrade for the devices in
        // HS6ArrList. A result of 100 sends 2, hiding the icon and label. Any other result sends
        // 1, which leaves the icon shown and clickable. An exception is only printed, and the icon
        // keeps its state.
        new Thread() {
            public void run() {
                super.run();
                CommCloudHS6 comm = new CommCloudHS6(mContext);
                try {
                    boolean isNetdevices_Upgrade_Auth = (comm
                            .Netdevices_Upgrade_Auth(
                                    AppsDeviceParameters.CurrentUser_Name,
                                    AppsDeviceParameters.AccessToken, HS6ArrList) == 100) ? true
                            : false;
                    if (!isNetdevices_Upgrade_Auth) {
                        // Return Failure
                        have_result_Handler.sendEmptyMessage(1);
                    } else {
                        have_result_Handler.sendEmptyMessage(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Asks before unbinding. The positive button carries the cancel label and only closes the
     * dialog; the negative button carries the ok label and starts confirmUnBind.
     */
    private void deleteUserDialog() {
        new AlertDialog.Builder(SettingMyDeviceDetailsHS6.this)
                .setTitle(getResources().getString(R.string.device_delete))
                .setMessage(
                        getResources().getString(
                                R.string.device_hs3_delete_dec)).setCancelable(false)
                .setPositiveButton(R.string.action_cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();

                            }

                        })
                .setNegativeButton(R.string.ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                confirmUnBind();
                                arg0.dismiss();
                            }
                        }).create().show();

    }

    /**
     * Unbinds this device on the cloud, then marks it forgotten and changes its local bind row,
     * closing the screen only when all three steps succeed. The worker dismisses the progress
     * dialog, or the 20-second timer below does; without a network it is dismissed at once.
     */
    final void confirmUnBind() {

        // A spinner-only dialog that neither the back key nor a touch outside can close, so the
        // user waits for the unbind to end.
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setView(new ProgressBar(this));
        dialog_pri = b.create();
        dialog_pri.setCancelable(false);
        dialog_pri.setCanceledOnTouchOutside(false);
        // A newly created dialog is not showing yet, so it is shown at this point.
        if (dialog_pri.isShowing() == false) {
            dialog_pri.show();
        }

        // Checked after the dialog appears; without a network the dialog is closed at once, and
        // neither the worker nor the timer is started.
        if (!Method.isNetworkConnected(mContext)) {
            Toast.makeText(mContext,
                    getResources().getString(R.string.network_not_connected),
                    Toast.LENGTH_SHORT).show();
            dialog_pri.dismiss();
            return;
        }
        // Width is set in pixels after show, so the already visible window is resized to 300 px.
        WindowManager.LayoutParams lp = dialog_pri.getWindow().getAttributes();
        lp.width = 300;
        dialog_pri.getWindow().setAttributes(lp);
        new Thread() {
            public void run() {
                super.run();
                CommCloudHS6 comm = new CommCloudHS6(mContext);

                try {
                    // Takes the user name and token from AppsDeviceParameters and the device list
                    // HS6ArrList. Only 100 is treated as an accepted request, after which the
                    // status is read from the first entry of Unbind_HS6ReturnArr.
                    int unbindResult = comm.User_netdevice_Unbind(
                            AppsDeviceParameters.CurrentUser_Name,
                            AppsDeviceParameters.AccessToken, HS6ArrList);
                    Log.e(TAG, "接口返回为值= " + unbindResult);
                    boolean isNetdevice_Unbind = unbindResult == 100;
                    Log.e(TAG, "接口返回为 isNetdevice_Unbind = " + isNetdevice_Unbind);
                    if (isNetdevice_Unbind) {
                        Log.i(TAG, "HS6解绑接口返回true");
                        // A null or empty result list leads to no toast and no change; the finally
                        // block then closes the dialog.
                        if (comm.Unbind_HS6ReturnArr != null) {
                            if (comm.Unbind_HS6ReturnArr.size() > 0) {
                                Date_TB_HS6MeasureResult DataTs = comm.Unbind_HS6ReturnArr
                                        .get(0);
                                int status = DataTs.getStatus();
                                // 解绑成功
                                if (status == 2) {
                                    Log.i(TAG, "HS6解绑成功");
                                    // Single quotes are doubled for a SQL string literal, so a'b
                                    // becomes a''b; deleteData, getArrayList and getHs6Temperature
                                    // escape their values the same way.
                                    String ihealthCloud = AppsDeviceParameters.CurrentUser_Name
                                            .replace("'", "''");
                                    // Gets the escaped user name together with the unescaped
                                    // mac_real and type_real; a false result shows the network
                                    // error toast and leaves the bind table unchanged.
                                    boolean isupdate = userDevice.forgetDevice(
                                            ihealthCloud, mac_real, type_real);

                                    if (isupdate) {
                                        Log.i(TAG,
                                                "HS6改变Device表和HS6BindInfo表ChangeType字段上云成功！");
                                        // Runs on this worker thread and checks the network again;
                                        // a false result leads to the toast below, and the screen
                                        // stays open.
                                        boolean isDeleteDataOk = deleteData();
                                        if (isDeleteDataOk) {
                                            Log.i(TAG,
                                                    "HS6改变Device表和HS6BindInfo表ChangeType字段成功！");
                                            // Called from the worker thread; the statements after
                                            // this branch still run, so the dialog is closed
                                            // below.
                                            finish();
                                        } else {
                                            // Toast needs a Looper on the calling thread, and this
                                            // is a worker thread. Looper.loop() blocks this thread
                                            // until that looper quits, so it is told to quit first:
                                            // the loop handles what is already due and returns, and
                                            // the statements after it run.
                                            Looper.prepare();
                                            Toast.makeText(mContext,
                                                    getResources().getString(R.string.network_error),
                                                    Toast.LENGTH_SHORT).show();
                                            Looper.myLooper().quitSafely();
                                            Looper.loop();
                                            Log.e(TAG,
                                                    "HS6改变Device表和HS6BindInfo表ChangeType字段失败！");
                                        }
                                    } else {
                                        Looper.prepare();
                                        Toast.makeText(mContext,
                                                getResources().getString(R.string.network_error),
                                                Toast.LENGTH_SHORT).show();
                                        Looper.myLooper().quitSafely();
                                        Looper.loop();
                                        Log.e(TAG,
                                                "HS6改变Device表和HS6BindInfo表ChangeType上云失败！");
                                    }
                                    // Runs after every status-2 path, the successful one included.
                                    // Setting the field to null makes the finally block and the
                                    // timer skip their own dismiss.
                                    dialog_pri.dismiss();
                                    dialog_pri = null;
                                    // unbind error
                                } else if (status == 1) {
                                    Looper.prepare();
                                    Toast.makeText(mContext,
                                            getResources().getString(R.string.network_error),
                                            Toast.LENGTH_SHORT).show();
                                    Looper.myLooper().quitSafely();
                                    Looper.loop();
                                    Log.i(TAG, "HS6解绑失败");
                                    int action = DataTs.getAction();
                                    if (action == 1) {
                                        Log.i(TAG, "HS6解绑失败-原因:绑定失败");
                                    } else if (action == 2) {
                                        Log.i(TAG, "HS6解绑失败-原因:用户已满，绑定失败");
                                    } else if (action == 3) {
                                        Log.i(TAG, "HS6解绑失败-原因:绑定成功,ts错误-绑定失败");
                                    } else if (action == 4) {
                                        Log.i(TAG, "HS6解绑失败-原因:绑定成功,其他原因");
                                    }
                                }
                            }
                        }
                    } else {
                        // Any result other than 100 shows the error toast, then closes the dialog
                        // and clears the field.
                        Looper.prepare();
                        Toast.makeText(mContext,
                                getResources().getString(R.string.network_error),
                                Toast.LENGTH_SHORT).show();
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                        Log.e(TAG, "HS6解绑失败");
                        dialog_pri.dismiss();
                        dialog_pri = null;
                    }
                } catch (Exception e) {
                    // Any exception in the block, from the cloud call or from the database steps,
                    // shows the same toast before the stack trace is printed.
                    Looper.prepare();
                    Toast.makeText(mContext,
                            getResources().getString(R.string.network_error),
                            Toast.LENGTH_SHORT).show();
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                    Log.e(TAG, "异常中HS6解绑失败！！！！！！");
                    e.printStackTrace();
                } finally {
                    // Closes the dialog on paths that did not: status 1, any status other than 1
                    // or 2, a null or empty result list, or an exception. Paths that already
                    // cleared the field are skipped by the null check.
                    if (dialog_pri != null) {
                        if (dialog_pri.isShowing()) {
                            dialog_pri.dismiss();
                            dialog_pri = null;
                        }
                    }
                }
            }
        }.start();
        // Fallback close: 20000 ms after the worker starts, the task dismisses dialog_pri if it is
        // still set, then cancels its own timer so the timer thread ends. It also fires when the
        // unbind finished earlier, and then finds null and does nothing.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (dialog_pri != null) {
                    dialog_pri.dismiss();
                }
                timer.cancel();
            }
        };
        timer.schedule(task, 20000);
    }

    /**
     * Delete device data
     *
     * @return flag
     */
    final boolean deleteData() {
        // Seconds since the epoch; for example, 1234567890123 ms becomes 1234567890.
        long mTime = System.currentTimeMillis() / 1000;
        // ====delete===========
        String WhereValues = "HS6_ChangeType=2 , HS6_TS=" + mTime;
        Log.i(TAG, "删除HS6设备的条件1  = " + WhereValues);
        // A local variable, separate from the field that holds the switch state.
        boolean flag = false;
        // 删除条件
        if (Method.isNetworkConnected(this)) {
            flag = db.updateData(
                    "TB_HS6UserBindInfo",
                    "HS6_iHealthCloud"
                            + " = '"
                            + AppsDeviceParameters.CurrentUser_Name.replace(
                            "'", "''") + "' and "
                            + "HS6_Mac" + "='"
                            + mac_real.replace("'", "''") + "'",
                    WhereValues);
            if (flag) {
                Log.i(TAG, "TABLE_TB_HS6USERBINDINFO 删除HS6成功！");
                return true;
            } else {
                Log.e(TAG, "TABLE_TB_HS6USERBINDINFO删除HS6失败！");
                return false;
            }
        } else {
            Log.e(TAG, "删除HS6时无网络连接！");
            return false;
        }
    }

    Handler hand = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 builds and shows a spinner dialog 300 px wide that cannot be
                    // cancelled. Message 2 dismisses it if it is showing, which requires an
                    // earlier message 1, because dialog_wifi is created only there.
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            mContext);
                    builder.setView(new ProgressBar(mContext));
                    dialog_wifi = builder.create();
                    dialog_wifi.setCancelable(false);
                    dialog_wifi.setCanceledOnTouchOutside(false);
                    dialog_wifi.show();
                    android.view.WindowManager.LayoutParams params = dialog_wifi
                            .getWindow().getAttributes();

                    params.width = 300;
                    dialog_wifi.getWindow().setAttributes(params);
                    dialog_wifi.getWindow().getAttributes();
                    if (dialog_wifi.isShowing() == false) {
                        dialog_wifi.show();
                    }
                    break;
                case 2:
                    if (dialog_wifi.isShowing()) {
                        dialog_wifi.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Loads this user's rows for mac_real from TB_HS6UserBindInfo into HS6ArrList.
     * HS6MeasureResult and HS6ArrList must be created first, as onCreate does. deviceVerson ends
     * up holding the HS6_LatestVersion of the last row read.
     */
    @SuppressWarnings("resource")
    private void getArrayList() {
        Cursor cur = null;
        cur = db.selectData(
                "TB_HS6UserBindInfo",
                null,
                "HS6_iHealthCloud"
                        + " = '"
                        + AppsDeviceParameters.CurrentUser_Name
                        .replace("'", "''")
                        + "' and "
                        + "HS6_Mac"
                        + "='"
                        + mac_real.replace("'", "''")
                        + "'", false);

        Log.e(TAG, "mac_real=" + mac_real);
        // A null cursor or zero rows leaves the list empty and deviceVerson unchanged; the list
        // size is still logged.
        if (null != cur && cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                HS6MeasureResult.setMAC(cur.getString(cur
                        .getColumnIndex("HS6_Mac")));
                HS6MeasureResult.setModel(cur.getString(cur
                        .getColumnIndex("HS6_Model")));
                // TS is stamped with the current second rather than read from the row.
                HS6MeasureResult.setTS(System.currentTimeMillis() / 1000L);
                HS6MeasureResult.setStatus(cur.getInt(cur
                        .getColumnIndex("HS6_Status")));
                HS6MeasureResult.setAction(cur.getInt(cur
                        .getColumnIndex("HS6_Action")));
                HS6MeasureResult.setPosition(cur.getInt(cur
                        .getColumnIndex("HS6_Position")));
                HS6MeasureResult.setLatestVersion(cur.getString(cur
                        .getColumnIndex("HS6_LatestVersion")));
                // Kept separately so that load_upgrade_info can compare it with the latest version
                // reported by the cloud.
                deviceVerson = cur.getString(cur
                        .getColumnIndex("HS6_LatestVersion"));
                Log.e(TAG, "deviceVerson=====" + deviceVerson);
                HS6MeasureResult.setMandatoryupgrade(cur.getString(cur
                        .getColumnIndex("HS6_Mandatoryupgrade")));
                HS6MeasureResult.setDescription(cur.getString(cur
                        .getColumnIndex("HS6_Description")));
                HS6MeasureResult.setChangeType(cur.getInt(cur
                        .getColumnIndex("HS6_ChangeType")));
                HS6MeasureResult.setAgree(cur.getInt(cur
                        .getColumnIndex("HS6_Agree")));
                HS6MeasureResult.setTime(cur.getLong(cur
                        .getColumnIndex("HS6_Time")));
                HS6MeasureResult.setTimeZone(cur.getInt(cur
                        .getColumnIndex("HS6_TimeZone")));
                HS6MeasureResult.setTemperature(cur.getInt(cur
                        .getColumnIndex("HS6_Temperature")));
                HS6MeasureResult.setHumidity(cur.getInt(cur
                        .getColumnIndex("HS6_Humidity")));
                HS6MeasureResult.setLight(cur.getInt(cur
                        .getColumnIndex("HS6_Light")));
                HS6ArrList.add(HS6MeasureResult);

                cur.moveToNext();
            }
        }
        Log.e(TAG, "HS6ArrList.size = " + HS6ArrList.size());
        // The cursor is closed whether or not any rows were read.
        if (cur != null) {
            Log.e(TAG, "cur.getCount = " + cur.getCount());
            cur.close();
        }

    }
    /**
     * Finds the views, wires the click listeners, and sets texts and visibility from type,
     * type_real, mac and the saved switch state. It must run after setContentView, after the
     * extras are read and after pre is set, because it uses all of them.
     */
    public void initUI() {

        // onCreate sets pre before this call, so the switch state comes from the stored "switch"
        // key, defaulting to true, which shows the readings.
        if (pre == null) {
            flag = true;
        } else {
            flag = pre.getBoolean("switch", true);
        }
        iv_back = (ImageView) findViewById(R.id.back_iv);
        iv_back.setOnClickListener(this);

        tv_title = (TextView) findViewById(R.id.product_title);

        tvProductTxt = (TextView) findViewById(R.id.product_electrocardiograh_tv);
        // A localised label of 16 or more characters shrinks the product text to size 10.
        if (getResources().getString(R.string.mydevice_deices_online_monitor).length() >= 16) {
            tvProductTxt.setTextSize(10);
        }

        tv_productId = (TextView) findViewById(R.id.tv_product_id);
        tv_hardVersion = (TextView) findViewById(R.id.tv_hard_version);
        tv_firmVersion = (TextView) findViewById(R.id.tv_firmware_version);
        // Portuguese, Spanish and Greek put the type after the details words, Dutch puts it first
        // joined by a hyphen, and every other language puts it first with a space.
        if (AdaptationUtils.equal2L(Constants.LANGUAGE_PORTUGUESE) ||
                AdaptationUtils.equal2L(Constants.LANGUAGE_SPANISH) ||
                AdaptationUtils.equal2L(Constants.LANGUAGE_GREEK)) {
            tv_title.setText(getResources().getString(R.string.device_mydevice_details) + " " + type);
        } else if (AdaptationUtils.equal2L("nl")) {
            tv_title.setText(type + "-" + getResources().getString(R.string.device_mydevice_details));
        } else {
            tv_title.setText(type + " " + getResources().getString(R.string.device_mydevice_details));
        }
        tv_productId.setText(type + " " + mac);
        hs6Switch = (ImageView) findViewById(R.id.hs6_switch);
        hs6Switch.setOnClickListener(this);

        rlTpRh = (RelativeLayout) findViewById(R.id.hs6_rl_tprh);
        // The open switch shows the readings row; the closed switch hides it with INVISIBLE, which
        // keeps its space in the layout.
        if (flag) {
            rlTpRh.setVisibility(View.VISIBLE);
            hs6Switch.setBackgroundResource(R.drawable.hs6_details_switch_open);
        } else {
            hs6Switch
                    .setBackgroundResource(R.drawable.hs6_details_switch_closef);
            rlTpRh.setVisibility(View.INVISIBLE);
        }

        temperature = (TextView) findViewById(R.id.temperature_tv);
        humidity = (TextView) findViewById(R.id.humidity_tv);

        rlReset = (RelativeLayout) findViewById(R.id.hs6_rl_reset);
        rlReset.setOnClickListener(this);

        rlDelete = (RelativeLayout) findViewById(R.id.hs6_rl_delete);
        rlDelete.setOnClickListener(this);

        img_upgrade = (ImageView) findViewById(R.id.img_upgrade);
        img_upgrade.setOnClickListener(this);
        tv_update = (TextView) findViewById(R.id.tv_update_hs6);

        rlSwitch = (RelativeLayout) findViewById(R.id.hs6_rl_switch);
        view4 = findViewById(R.id.view_4);

        // Runs after the switch-based visibility above, so for Vista the switch row, the readings
        // row and the divider are hidden whatever the saved state is.
        if (type.equalsIgnoreCase("Vista")) {
            rlSwitch.setVisibility(View.GONE);
            rlTpRh.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);

        }

        tvTemp = (TextView) findViewById(R.id.temperature_hs6);
        // Temperature and humidity labels longer than 4 characters are shrunk to size 10.
        if (getResources().getString(R.string.ke_weather_temperature).length() > 4) {
            tvTemp.setTextSize(10.0f);
        }
        tvRh = (TextView) findViewById(R.id.humidity_hs6);
        if (getResources().getString(R.string.ke_weather_RH).length() > 4) {
            tvRh.setTextSize(10.0f);
        }
        RelativeLayout HS_TM =(RelativeLayout) findViewById(R.id.rl_temperaturemonitoring);
        RelativeLayout scale_settings=(RelativeLayout) findViewById(R.id.rl_scale_settings);

        // HS5S hides the temperature-monitoring and scale-settings rows with INVISIBLE, so they
        // keep their space.
        if(type_real.equalsIgnoreCase("HS5S")){
            HS_TM.setVisibility(View.INVISIBLE);
            scale_settings.setVisibility(View.INVISIBLE);
            }
    }

    /**
     * Shows hversion and fversion only when they are non-empty; otherwise the layout's own text
     * stays. Both must be non-null, because equals is called on them.
     */
    public void initVersion() {
        if (!hversion.equals("") && hversion.length() > 0) {
            tv_hardVersion.setText(hversion);
        }
        if (!fversion.equals("") && fversion.length() > 0) {
            tv_firmVersion.setText(fversion);
        }
    }

    /**
     * Order matters: pre and the extras come before initUI, the list and record come before
     * getArrayList, and getArrayList comes before load_upgrade_info so that deviceVerson holds the
     * stored version.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        db = new DataBaseTools(mContext);
        setContentView(R.layout.setting_my_device_details_hs6);
        pre = getSharedPreferences("hs6Switch", MODE_PRIVATE);
        // getExtras must not be null. type and type_real must be present, since initUI calls
        // equalsIgnoreCase on them.
        type = getIntent().getExtras().getString("type");
        type_real = getIntent().getExtras().getString("type_real");
        mac = getIntent().getExtras().getString("mac");
        mac_real = getIntent().getExtras().getString("mac_real");



        hversion = getIntent().getExtras().getString("hversion");
        fversion = getIntent().getExtras().getString("fversion");
        initUI();

        HS6MeasureResult = new Date_TB_HS6MeasureResult();
        HS6ArrList = new ArrayList<Date_TB_HS6MeasureResult>();

        getArrayList();
        // Starts the background check and returns at once; the icon changes later through
        // have_result_Handler.
        load_upgrade_info();

        initVersion();
        // userDevice is used only by confirmUnBind, which can run only from a click after onCreate
        // has finished.
        userDevice = UserDeviceDBTools.getInstance();
        userDevice.init(this);

        // Fills temp and hum and sets both texts; the block below sets the same texts again from
        // the same values.
        getHs6Temperature();

        // A temperature of exactly 0 shows "--" with the unit sign. Otherwise unit 0 shows the
        // stored value with the Celsius sign, for example 23.5 becomes "23.5 ℃", and any other
        // unit shows CelsiusToFahrenheit of it with the Fahrenheit sign.
        if (temp == 0) {
            if (AppsDeviceParameters.currentUserBean.getCurrentUserUnit()
                    .getTemperatureUnit() == 0) {// 摄

                temperature.setText("-- " + "\u2103");
            } else {// 华
                temperature.setText("-- " + "\u2109");

            }
        } else {
            if (AppsDeviceParameters.currentUserBean.getCurrentUserUnit()
                    .getTemperatureUnit() == 0) {// 摄
                temperature.setText(temp + " " + "\u2103");
            } else {// 华
                temperature.setText(PublicMethod.CelsiusToFahrenheit(temp)
                        + " " + "\u2109");

            }
        }

        // For example, hum 0 shows "-- %" and hum 45 shows "45 %".
        if (hum == 0) {
            humidity.setText("-- " + "%");
        } else {
            humidity.setText(hum + " " + "%");
        }
    }

    UserDeviceDBTools userDevice = null;

    /**
     * Writes under the same file and key that initUI reads. commit writes synchronously on the
     * calling thread, which is the main thread when called from onClick.
     */
    public void saveHS6Switch(boolean temp) {
        SharedPreferences preferences = getSharedPreferences("hs6Switch",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("switch", temp);
        editor.commit();

    }

    /**
     * Reads the newest row for this user and mac_real from TB_TemperatureHumidityLight and shows
     * it. Rows are ordered by HS6_THL_Time ascending, so moveToLast picks the latest one. With no
     * rows, temp and hum keep their earlier values (0 on the first call), and the texts show "--".
     */
    private void getHs6Temperature() {
        Cursor curTH = null;
        curTH = db
                .selectData(
                        "TB_TemperatureHumidityLight",
                        null,
                        "HS6_THL_iHealthCloud"
                                + " = '"
                                + AppsDeviceParameters.CurrentUser_Name.replace(
                                "'", "''")
                                + "' and "
                                + "HS6_THL_Mac"
                                + "='"
                                + mac_real.replace("'", "''")
                                + "'"
                                + " Order By "
                                + "HS6_THL_Time",
                        true);

        Log.i(TAG, "curTH：" + curTH);

        if (curTH != null && curTH.getCount() > 0) {
            curTH.moveToLast();
            temp = curTH
                    .getFloat(curTH
                            .getColumnIndex("HS6_THL_Temperature"));
            hum = curTH
                    .getInt(curTH
                            .getColumnIndex("HS6_THL_Humidity"));
            // The reading's own time is used only in the log line.
            long requestTime = curTH
                    .getLong(curTH
                            .getColumnIndex("HS6_THL_Time"));
            Log.i(TAG, "从数据库中读取的温湿度分别为：" + temp + "  " + hum + "当前时间："
                    + PublicMethod.TS2String(requestTime));
        }

        if (curTH != null) {
            curTH.close();
        }

        // Uses the same formatting rules as in onCreate: 0 becomes "--", and a unit other than 0
        // converts the value to Fahrenheit.
        if (temp == 0) {
            if (AppsDeviceParameters.currentUserBean.getCurrentUserUnit()
                    .getTemperatureUnit() == 0) {// 摄
                temperature.setText("-- " + "\u2103");
            } else {// 华
                temperature.setText("-- " + "\u2109");
            }
        } else {
            if (AppsDeviceParameters.currentUserBean.getCurrentUserUnit()
                    .getTemperatureUnit() == 0) {// 摄
                temperature.setText(temp + " " + "\u2103");
            } else {// 华
                temperature.setText(PublicMethod.CelsiusToFahrenheit(temp)
                        + " " + "\u2109");
            }
        }

        if (hum == 0) {
            humidity.setText("-- " + "%");
        } else {
            humidity.setText(hum + " " + "%");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Reset starts the Wi-Fi setup flow through a new SetWIFI_WIFI_Dialog, but only with a
            // network; otherwise a toast explains why nothing happens.
            case R.id.hs6_rl_reset:

                if (Method.isNetworkConnected(this)) {
                    new SetWIFI_WIFI_Dialog(mContext).GetWiFiInfo_hs6();
                } else {
                    Toast.makeText(mContext,
                            getResources().getString(R.string.network_not_connected),
                            Toast.LENGTH_SHORT).show();
                }

                break;
            // Delete opens the confirmation dialog only with a network; confirmUnBind checks the
            // network again after the user confirms.
            case R.id.hs6_rl_delete:
                if (Method.isNetworkConnected(this)) {
                    deleteUserDialog();
                } else {
                    Toast.makeText(mContext,
                            getResources().getString(R.string.network_not_connected),
                            Toast.LENGTH_SHORT).show();
                }

                break;
            // Toggles flag, the icon and the readings row, and saves the new state. Turning the
            // switch on also reloads the latest reading from the database.
            case R.id.hs6_switch:
                if (flag) {
                    hs6Switch
                            .setBackgroundResource(R.drawable.hs6_details_switch_closef);
                    rlTpRh.setVisibility(View.INVISIBLE);
                    flag = false;
                    saveHS6Switch(flag);
                } else {
                    hs6Switch
                            .setBackgroundResource(R.drawable.hs6_details_switch_open);
                    rlTpRh.setVisibility(View.VISIBLE);
                    flag = true;
                    saveHS6Switch(flag);
                    getHs6Temperature();

                }
                break;
            // The dialog's ok button starts confirm_upgrade.
            case R.id.img_upgrade:
                upgrateDialog();
                break;
            default:
                break;
        }

    }

}
