/*
 * Dialog click handler that deletes one sleep alarm. Its slot id is fixed when the handler is
 * constructed. The handler picks a controller by device type, asks it to delete that alarm clock,
 * clears the matching local slot, and then recomputes the add-alarm visibility and closes the
 * dialog.
 */
package com.ellelor.mydevice;

import android.content.DialogInterface;

import com.ellelor.log.LogUtils;

class SettingMyDeviceDetailsAM4$8
    implements android.content.DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // AM3 is matched on type, but AM3S and AM4 are matched on typeReal. The first match wins;
        // if none matches, no device call or slot clearing happens, though the visibility refresh
        // still runs.
        if(settings.type.equals("AM3"))
        {
            LogUtils.i(settings.TAG, (new StringBuilder("\u957f\u6309\u4e8b\u4ef6\u4e2dAM3\u5220\u9664\u7761\u7720\u95f9\u949f")).append(id).toString());
            settings.am3Control.deleteAlarmClock(id);
            // An id other than 1, 2 or 3 is still sent to the controller but clears no local slot.
            if(id == 1)
                settings.deleteSleepAlarm1();
            else
            if(id == 2)
                settings.deleteSleepAlarm2();
            else
            if(id == 3)
                settings.deleteSleepAlarm3();
        } else
        if(settings.typeReal.equals("AM3S"))
        {
            settings.am3sControl.deleteAlarmClock(id);
            LogUtils.i(settings.TAG, (new StringBuilder("\u957f\u6309\u4e8b\u4ef6\u4e2dAM3S\u5220\u9664\u7761\u7720\u95f9\u949f")).append(id).toString());
            if(id == 1)
                settings.deleteSleepAlarm1();
            else
            if(id == 2)
                settings.deleteSleepAlarm2();
            else
            if(id == 3)
                settings.deleteSleepAlarm3();
        } else
        if(settings.typeReal.equals("AM4"))
        {
            settings.am4Control.deleteAlarmClock(id);
            LogUtils.i(settings.TAG, (new StringBuilder("\u957f\u6309\u4e8b\u4ef6\u4e2dAM4\u5220\u9664\u7761\u7720\u95f9\u949f")).append(id).toString());
            if(id == 1)
                settings.deleteSleepAlarm1();
            else
            if(id == 2)
                settings.deleteSleepAlarm2();
            else
            if(id == 3)
                settings.deleteSleepAlarm3();
        }
        // This runs for every device type and after any slot has been cleared, so visibility is
        // recomputed from the state after deletion.
        settings.addSleepAlarmVisible();
        dialoginterface.dismiss();
    }

    SettingMyDeviceDetailsAM4$8(SettingMyDeviceDetailsAM4 settingmydevicedetailsam4, int i)
    {
        settings = settingmydevicedetailsam4;
        id = i;
    }

    final SettingMyDeviceDetailsAM4 settings;
    final int id;
}
