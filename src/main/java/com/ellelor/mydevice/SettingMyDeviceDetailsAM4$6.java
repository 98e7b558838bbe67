/*
 * Dialog click handler that unbinds the device. With no AM device manager it unbinds through the
 * cloud, and with one it unbinds through the manager behind a progress dialog. In both cases the
 * dialog closes and disConnectFlag is reset to false.
 */
package com.ellelor.mydevice;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ellelor.log.LogUtils;
import com.ellelor.utils.Method;

class SettingMyDeviceDetailsAM4$6
    implements android.content.DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // A null mAmDeviceManager selects the cloud path, and AMCloudUnbind starts only when a
        // network is connected; otherwise a toast is shown.
        if(settings.mAmDeviceManager == null)
        {
            if(Method.isNetworkConnected(settings.mContext))
            {
                settings.AMCloudUnbind();
            } else
            {
                Toast.makeText(settings.mContext, settings.getResources().getString(0x7f0902fc), 0).show();
            }
        } else
        {
            // The progress dialog is created on first use and reused after that;
            // setCancelable(false) stops the back key from dismissing it.
            if(settings.waitUnbindProgress == null)
                settings.waitUnbindProgress = new ProgressDialog(settings);
            settings.waitUnbindProgress.setCancelable(false);
            settings.waitUnbindProgress.show();
            settings.mAmDeviceManager.unbind(settings.macReal, settings.typeReal);
            // After the manager is asked to unbind, saveSwimGoalToDatabase is called with 30, and
            // user info is requested from the AM4 controller if one exists.
            settings.saveSwimGoalToDatabase(30);
            if(settings.am4Control != null){
            settings.am4Control.getUserInfo();
            }
            LogUtils.i(settings.TAG, "\u89e3\u7ed1AM4\u540e,\u91cd\u8bbe\u76ee\u680730\u5206\u949f\u81f3\u6570\u636e\u5e93");
        }
        dialoginterface.dismiss();
        settings.disConnectFlag = false;
    }

    SettingMyDeviceDetailsAM4$6(SettingMyDeviceDetailsAM4 settingmydevicedetailsam4)
    {
        settings = settingmydevicedetailsam4;
    }

    final SettingMyDeviceDetailsAM4 settings;
}
