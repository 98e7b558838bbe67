/*
 * Dialog button handler that sends the activity remind setting with a false flag to whichever
 * device control matches the activity's type, then puts the remind row back into its add state.
 * The current wall-clock hour and minute go along with the false flag, and the three visibility
 * changes are the reverse of the ones the $11 handler makes.
 */
package com.ellelor.mydevice;

import android.content.DialogInterface;

import com.ellelor.log.LogUtils;

class SettingMyDeviceDetailsAM4$10
  implements DialogInterface.OnClickListener
{
  final SettingMyDeviceDetailsAM4 activity;
  
  SettingMyDeviceDetailsAM4$10(SettingMyDeviceDetailsAM4 paramSettingMyDeviceDetailsAM4)
  {
    this.activity = paramSettingMyDeviceDetailsAM4;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // AM3 is matched on type while AM3S and AM4 use typeReal; if none matches, no device call is
    // made but the views still change and the dialog still closes.
    if (this.activity.type.equals("AM3"))
    {
      // Current time in seconds; selector 0 yields the value stored as hour and 1 the minute, and
      // both are sent with false.
      int hour = SettingMyDeviceDetailsAM4.TS2StringHourMinInt(System.currentTimeMillis() / 1000L, 0);
      int minute = SettingMyDeviceDetailsAM4.TS2StringHourMinInt(System.currentTimeMillis() / 1000L, 1);
      this.activity.am3Control.setActivityRemind(hour, minute, false);
      LogUtils.i(this.activity.TAG, "AM3删除运动提醒");
    }
    else if (this.activity.typeReal.equals("AM3S"))
    {
      int hour = SettingMyDeviceDetailsAM4.TS2StringHourMinInt(System.currentTimeMillis() / 1000L, 0);
      int minute = SettingMyDeviceDetailsAM4.TS2StringHourMinInt(System.currentTimeMillis() / 1000L, 1);
      this.activity.am3sControl.setActivityRemind(hour, minute, false);
      LogUtils.i(this.activity.TAG, "AM3S删除运动提醒");
    }
    else if (this.activity.typeReal.equals("AM4"))
    {
      int hour = SettingMyDeviceDetailsAM4.TS2StringHourMinInt(System.currentTimeMillis() / 1000L, 0);
      int minute = SettingMyDeviceDetailsAM4.TS2StringHourMinInt(System.currentTimeMillis() / 1000L, 1);
      this.activity.am4Control.setActivityRemind(hour, minute, false);
      LogUtils.i(this.activity.TAG, "AM4删除运动提醒");
    }
    // 0 is View.VISIBLE and 8 is View.GONE, so the add icon shows while the remind text and the
    // stopwatch icon hide.
    this.activity.mIma_activealarm_add.setVisibility(0);
    this.activity.mTV_every.setVisibility(8);
    this.activity.mIma_activealarm_stopwatch.setVisibility(8);
    paramDialogInterface.dismiss();
  }
}
