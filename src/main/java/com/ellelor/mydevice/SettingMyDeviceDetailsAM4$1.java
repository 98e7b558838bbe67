/*
 * Long-pressing the attached view asks the activity to open its delete dialog with argument 1, and
 * returns true so the long press counts as handled.
 */
package com.ellelor.mydevice;

import android.view.View;

class SettingMyDeviceDetailsAM4$1
  implements View.OnLongClickListener
{
  final SettingMyDeviceDetailsAM4 activity;
  
  SettingMyDeviceDetailsAM4$1(SettingMyDeviceDetailsAM4 paramSettingMyDeviceDetailsAM4)
  {
    this.activity = paramSettingMyDeviceDetailsAM4;
  }
  
  public boolean onLongClick(View paramView)
  {
    this.activity.deleteAlarmDialog(1);
    return true;
  }
}
