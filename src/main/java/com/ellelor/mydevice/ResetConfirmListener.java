/*
 * Handles the confirming button of the wristband reset dialog by unbinding the device from the
 * current user. It picks its path by whether SettingMyDeviceDetailsAM holds an AmDeviceManager.
 * Without one, it starts the cloud unbind thread, removes the local user-device record and shows a
 * progress dialog that a timer closes. With one, it shows the progress dialog, asks the manager to
 * unbind, and leaves closing the dialog to the activity's unbind success or failure broadcast.
 */
package com.ellelor.mydevice;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;

import java.util.Timer;
import java.util.TimerTask;

class ResetConfirmListener implements DialogInterface.OnClickListener {
    final SettingMyDeviceDetailsAM activity;

    ResetConfirmListener(SettingMyDeviceDetailsAM activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity assigns mAmDeviceManager only in onCreate's connected branch, so this is
        // the offline path. It needs the network for the cloud call; without the network, only a
        // short toast is shown and nothing is unbound.
        if (activity.mAmDeviceManager == null) {
            // 先判断网络是否连接

            if (Method.isNetworkConnected(activity.mContext)
                    ) {
                activity.AMCloudUnbind();
                String Username = AppsDeviceParameters.CurrentUser_Name.replace("'", "''");
                if (activity.userDevice.forgetDevice(Username, activity.macReal, activity.typeReal)) {
                    if (activity.waitUnbindProgress == null) {
                        activity.waitUnbindProgress = new ProgressDialog(activity);
                    }
                    activity.waitUnbindProgress.setCancelable(false);
                    activity.waitUnbindProgress.show();
                    // No broadcast arrives on this path to close the progress dialog, so the Timer
                    // closes it after 2000 ms and then cancels itself so its thread does not stay
                    // alive.
                    final Timer timer = new Timer();
                    // 解绑最长等待2秒
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (activity.waitUnbindProgress != null) {
                                if (activity.waitUnbindProgress.isShowing()) {
                                    activity.waitUnbindProgress.dismiss();
                                }
                            }
                            timer.cancel();
                        }
                    }, 2000);
                } else {
                    Log.e(activity.TAG, "forgetDevice失败!");
                }

            } else {
                Toast.makeText(
                        activity.mContext,
                        activity.getResources().getString(
                                R.string.not_connect_to_the),
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            if (activity.waitUnbindProgress == null) {
                activity.waitUnbindProgress = new ProgressDialog(activity);
            }
            activity.waitUnbindProgress.setCancelable(false);
            activity.waitUnbindProgress.show();

            activity.mAmDeviceManager.unbind(activity.macReal, activity.typeReal);
        }
        dialog.dismiss();
    }
}
