/*
 * Timer task scheduled once a device has been forgotten: when it fires, it closes the unbind
 * progress dialog, cancels its own Timer and finishes the activity.
 */
package com.ellelor.mydevice;

import com.ellelor.log.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

class SettingMyDeviceDetailsAM4$12$1
  extends TimerTask
{
  final SettingMyDeviceDetailsAM4$12 outer;
  final Timer timer;
  
  SettingMyDeviceDetailsAM4$12$1(SettingMyDeviceDetailsAM4$12 paramReceiver, Timer paramTimer)
  {
    this.outer = paramReceiver;
    this.timer = paramTimer;
  }
  
  @Override
  public void run()
  {
    this.outer.activity.waitUnbindProgress.dismiss();
    // Cancelling ends the Timer's thread; the task runs only once, so nothing else needs that
    // Timer.
    this.timer.cancel();
    this.outer.activity.finish();
    LogUtils.i(this.outer.activity.TAG, "forgetDevice成功!");
  }
}
