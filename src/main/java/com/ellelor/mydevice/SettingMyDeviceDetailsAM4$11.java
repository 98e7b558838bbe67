/*
 * Dialog button handler that shows the remind text and stopwatch icon, hides the add icon and
 * closes the dialog, with no device call.
 */
package com.ellelor.mydevice;

import android.content.DialogInterface;

class SettingMyDeviceDetailsAM4$11
  implements DialogInterface.OnClickListener
{
  final SettingMyDeviceDetailsAM4 activity;
  
  SettingMyDeviceDetailsAM4$11(SettingMyDeviceDetailsAM4 paramSettingMyDeviceDetailsAM4)
  {
    this.activity = paramSettingMyDeviceDetailsAM4;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.mIma_activealarm_add.setVisibility(8);
    this.activity.mTV_every.setVisibility(0);
    this.activity.mIma_activealarm_stopwatch.setVisibility(0);
    paramDialogInterface.dismiss();
  }
}
