/*
 * Converts device records between the local table type Data_TB_Device and the cloud type
 * UserDeviceData and exchanges them through CommCloudUserV5.user_device_sync. init must run first,
 * since both sync methods use the commCloudUser it creates. Uploads run on a new thread and only
 * log the outcome, while downloads block the caller and build their result from
 * userDeviceListReturn on the cloud client.
 */
package com.ellelor.communication.manager;

import android.content.Context;
import android.util.Log;

import com.ellelor.cloud.dao.UserDeviceData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 和云端大交互 --- 用户设备列表
 */
public class UserDeviceCloudTools {

    /**
     * Created by init and null before it, so any sync call before init fails.
     */
    CommCloudUserV5 commCloudUser;

    UserDeviceCloudTools() {
    }

    private static class SingletonHolder {
        static final UserDeviceCloudTools INSTANCE = new UserDeviceCloudTools();
    }

    public static UserDeviceCloudTools getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context mContext) {
        commCloudUser = new CommCloudUserV5(mContext);
    }

    /**
     * Copies the shared fields one to one; the times and connect state fields, and the extra cloud
     * field that changeObjDB copies back, are not sent.
     */
    final UserDeviceData changeObjCloud(Data_TB_Device localDevice) {
        UserDeviceData cloudDevice = new UserDeviceData();
        cloudDevice.setChangeType(localDevice.getChangeType());
        cloudDevice.setDeviceName(localDevice.getDeviceName());
        cloudDevice.setDeviceType(localDevice.getDeviceType());

        cloudDevice.setFwVer(localDevice.getFwVer());
        cloudDevice.setHwVer(localDevice.getHwVer());
        cloudDevice.setManufacture(localDevice.getManufacture());
        cloudDevice.setmDeviceId(localDevice.getmDeviceId());
        cloudDevice.setModeNumber(localDevice.getModeNumber());
        cloudDevice.setProtocolString(localDevice.getProtocolString());
        cloudDevice.setTS(localDevice.getTs());

        return cloudDevice;
    }

    /**
     * Reverse of changeObjCloud; a record from the cloud starts with times and connect state at 0
     * and also takes the cloud field that uploads do not carry.
     */
    private Data_TB_Device changeObjDB(UserDeviceData cloudDevice) {
        Data_TB_Device localDevice = new Data_TB_Device();
        localDevice.setChangeType(cloudDevice.getChangeType());
        localDevice.setDeviceName(cloudDevice.getDeviceName());
        localDevice.setDeviceType(cloudDevice.getDeviceType());

        localDevice.setFwVer(cloudDevice.getFwVer());
        localDevice.setHwVer(cloudDevice.getHwVer());
        localDevice.setManufacture(cloudDevice.getManufacture());
        localDevice.setmDeviceId(cloudDevice.getmDeviceId());
        localDevice.setModeNumber(cloudDevice.getModeNumber());
        localDevice.setProtocolString(cloudDevice.getProtocolString());
        localDevice.setTs(cloudDevice.getTS());

        localDevice.setTimes(0);
        localDevice.setConnectState(0);
        localDevice.setiHealthCloud(cloudDevice.getiHealthCloud());

        return localDevice;
    }

    private static final String TAG = "UserDeviceCloudTools";

    /**
     * Returns at once; the conversion, the call and the logging all happen on the new thread,
     * which reads localDevices after this method has returned.
     */
    public void updataDeviceListForCloud(final ArrayList<Data_TB_Device> localDevices) {
        new Thread() {

            @Override
            public void run() {

                ArrayList<UserDeviceData> cloudDevices = new ArrayList<UserDeviceData>();
                for (Data_TB_Device device : localDevices) {
                    cloudDevices.add(changeObjCloud(device));
                }

                // Only a return code of 100 counts as success; any other code or any caught
                // exception leaves code at 0 and logs failure.
                int code = 0;
                // The current user's name comes from the global parameters at the moment the
                // thread runs, not when this method was called.
                String userName = AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserName();
                try {
                    int iCode = commCloudUser.user_device_sync(userName, AppsDeviceParameters.AccessToken, cloudDevices);
                    if (iCode == 100) {
                        code = 100;
                    }
                } catch (ConnectTimeoutException e) {
                    e.printStackTrace();
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (code == 100) {
                    Log.i(TAG, "更新云上 --- 设备列表数据 --- 成功");
                } else {
                    Log.e(TAG, "更新云上 --- 设备列表数据 --- 失败");
                }
            }
        }.start();
    }

    /**
     * Blocks the calling thread during the network call. The returned code is not checked, and the
     * result is built from commCloudUser.userDeviceListReturn rather than from lists, so after a
     * failed call its content depends on what that client holds.
     */
    public List<Data_TB_Device> syncUserDeviceFromCloud(String userName) {
        ArrayList<UserDeviceData> lists = new ArrayList<UserDeviceData>();
        try {
            commCloudUser.user_device_sync(userName, AppsDeviceParameters.AccessToken, lists);
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<Data_TB_Device> db_devices = new ArrayList<Data_TB_Device>();

        // Each cloud entry is logged and converted with changeObjDB, keeping the order of
        // userDeviceListReturn.
        for (UserDeviceData cloudDevice : commCloudUser.userDeviceListReturn) {
            Log.e(TAG, "-----------------------------");
            Log.i(TAG, "云上 --- 设备名称: " + cloudDevice.getDeviceName());
            Log.i(TAG, "云上 --- 设备MAC: " + cloudDevice.getmDeviceId());
            Log.i(TAG, "云上 --- 设备类型: " + cloudDevice.getDeviceType());
            Log.i(TAG, "云上 --- 设备固件: " + cloudDevice.getFwVer());
            Log.i(TAG, "云上 --- 设备CHANGERTYPE: " + cloudDevice.getChangeType());

            db_devices.add(changeObjDB(cloudDevice));
        }

        return db_devices;
    }
}
