/*
 * Long-press listener that calls deleteRemindDialog on the activity; it returns false, so the
 * press is not marked handled and the view can still treat it as a click on release.
 */
package com.ellelor.mydevice;

import android.view.View;

class SettingMyDeviceDetailsAM4$4
    implements android.view.View.OnLongClickListener
{

    public boolean onLongClick(View view)
    {
        settings.deleteRemindDialog();
        return false;
    }

    SettingMyDeviceDetailsAM4$4(SettingMyDeviceDetailsAM4 settingmydevicedetailsam4)
    {
        settings = settingmydevicedetailsam4;
    }

    final SettingMyDeviceDetailsAM4 settings;
}
