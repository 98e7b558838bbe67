/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package com.ellelor.mydevice;

import android.content.DialogInterface;

class SettingMyDeviceDetailsAM4$7
    implements android.content.DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    SettingMyDeviceDetailsAM4$7(SettingMyDeviceDetailsAM4 settingmydevicedetailsam4)
    {
        settings = settingmydevicedetailsam4;
    }

    final SettingMyDeviceDetailsAM4 settings;
}
