/*
 * Handles toggling of the swim switch: it swaps the switch background, sets which swim rows are
 * visible, and for an AM4 with a live controller sends the new swim setting to the device.
 */
package com.ellelor.mydevice;

import android.view.View;
import android.widget.CompoundButton;

import com.ellelor.log.LogUtils;

class SettingMyDeviceDetailsAM4$5
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if(flag)
        {
            settings.tg_switch.setBackgroundResource(0x7f02029b);
            settings.llAmSettingSwimMode.setVisibility(View.VISIBLE);
            // The goal row appears only when getAm4Firmware accepts the stored fversion, while the
            // swim-mode row is visible in both states.
            if(settings.getAm4Firmware(settings.fversion))
            {
                settings.llAmSettingSwimGoal.setVisibility(View.VISIBLE);
            }

            // typeReal must equal "AM4" exactly and am4Control must be non-null; otherwise only
            // the screen changes and nothing is sent to the device.
            if(settings.typeReal.equals("AM4") && settings.am4Control != null){
            LogUtils.i(settings.TAG, "AM4 Checked!");
        settings.am4Control.setSwimPara(true, (byte)50, (byte)0, (byte)30, 0);
            }
        } else
        {
            settings.tg_switch.setBackgroundResource(0x7f02029a);
            settings.llAmSettingSwimMode.setVisibility(View.VISIBLE);
            settings.llAmSettingSwimGoal.setVisibility(View.GONE);
            if(settings.typeReal.equals("AM4") && settings.am4Control != null) {

                LogUtils.i(settings.TAG, "AM4 UnChecked!");
                // Both branches send the same four trailing values, so only the leading flag
                // reflects the switch state.
                settings.am4Control.setSwimPara(false, (byte) 50, (byte) 0, (byte) 30, 0);
            }
        }
    }

    SettingMyDeviceDetailsAM4$5(SettingMyDeviceDetailsAM4 settingmydevicedetailsam4)
    {
        settings = settingmydevicedetailsam4;
    }

    final SettingMyDeviceDetailsAM4 settings;
}
