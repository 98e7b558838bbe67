/*
 * Removes one tracker's cloud binding on a worker thread, then resets the device and reports the
 * outcome. Only a cloud reply of 100 counts as success; timeouts and any other exception leave
 * isOk false. On success, the connected control of the matching type is told to reset,
 * MSG_AM_UNBIND_SUCCESS carries the type, and the BLE layer gets an empty mac with the manager's
 * mUserId. On failure, only MSG_AM_UNBIND_FAIL is sent. Scanning restarts on both paths, since
 * AmDeviceManager.unbind stopped it.
 */
package com.ellelor.communication.manager;

import android.content.Intent;
import android.util.Log;

import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.control.Am4Control;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

class UnbindingThread extends Thread {
    private static final String TAG = "AmDeviceManager";

    final AmDeviceManager manager;
    final String mac;
    final String type;

    UnbindingThread(final AmDeviceManager manager, String mac, String type) {
        this.manager = manager;
        this.mac = mac;
        this.type = type;
    }

    public void run() {
        boolean isOk = false;
        try {
            if (manager.commCloudAM.amunbinding(AppsDeviceParameters.CurrentUser_Name, new String[]{this.mac}, AppsDeviceParameters.AccessToken) != 100) {
                isOk = false;
            } else {
                isOk = true;
            }
        } catch (ConnectTimeoutException connectTimeout) {
            Log.e(TAG, "绑定过程 connect 超时!");
            connectTimeout.printStackTrace();
        } catch (SocketTimeoutException e) {
            Log.e(TAG, "绑定过程 socket 超时!");
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "绑定过程 异常");
            e.printStackTrace();
        }

        if (isOk) {
            if (this.type.equals("AM3")) {
                // Uses the connected-control lookup, not the Temp lookup the checks use. A missing
                // control is only logged, and success is still broadcast.
                Am3Control control = BleDeviceManager.getInstance().getAm3Control(this.mac);

                if (control != null) {
                    control.setReSet(AppsDeviceParameters.CurrentUser_UserID);
                } else {
                    Log.e(TAG, "am3Control == null , 解绑中断");
                }

            } else if (this.type.equals("AM3S")) {
                Am3sControl control = BleDeviceManager.getInstance().getAm3sControl(this.mac);

                if (control != null) {
                    control.setReSet(AppsDeviceParameters.CurrentUser_UserID);
                } else {
                    Log.e(TAG, "am3sControl == null , 解绑中断");
                }

            } else if (this.type.equals("AM4")) {
                Am4Control control = BleDeviceManager.getInstance().getAm4Control(this.mac);

                if (control != null) {
                    control.setReSet(AppsDeviceParameters.CurrentUser_UserID);
                } else {
                    Log.e(TAG, "am3sControl == null , 解绑中断");
                }
            }

            Intent intent = new Intent(AmDeviceManager.MSG_AM_UNBIND_SUCCESS);
            intent.putExtra("com.ellelor.msg.devicemanager.type", this.type);
            this.manager.mContext.sendBroadcast(intent);

            // 解绑结束，重新开始扫描
            DeviceMangerFactory.getInstance().getDeviceManager()
                    .scanDevice();

            // 解绑成功后，清除设备的userMac
            manager.mBleDeviceManager.setUserMacAndID("", manager.mUserId);
        } else {
            manager.mContext.sendBroadcast(new Intent(
                    AmDeviceManager.MSG_AM_UNBIND_FAIL));
            // 解绑结束，重新开始扫描
            DeviceMangerFactory.getInstance().getDeviceManager()
                    .scanDevice();
            Log.e(TAG, "云和本地数据库解绑失败");
        }
    }
}
