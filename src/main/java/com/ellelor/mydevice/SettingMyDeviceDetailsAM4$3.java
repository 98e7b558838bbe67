/*
 * Long-press listener that calls deleteAlarmDialog(3) on the activity and returns true, which
 * consumes the press.
 */
package com.ellelor.mydevice;

import android.view.View;

class SettingMyDeviceDetailsAM4$3
    implements android.view.View.OnLongClickListener
{

    public boolean onLongClick(View view)
    {
        settings.deleteAlarmDialog(3);
        return true;
    }

    SettingMyDeviceDetailsAM4$3(SettingMyDeviceDetailsAM4 settingmydevicedetailsam4)
    {
        settings = settingmydevicedetailsam4;
    }

    final SettingMyDeviceDetailsAM4 settings;
}
