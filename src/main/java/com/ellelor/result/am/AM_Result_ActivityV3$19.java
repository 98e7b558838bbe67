package com.ellelor.result.am;

import java.util.Timer;
import java.util.TimerTask;

class AM_Result_ActivityV3$19 extends TimerTask
{
  final AM_Result_ActivityV3 activity;
  final Timer timer;

  AM_Result_ActivityV3$19(AM_Result_ActivityV3 activity, Timer timer)
  {
    this.activity = activity;
    this.timer = timer;
  }

  /**
   * One-shot: after dismissing the dialog it cancels its own Timer, so no later runs happen.
   */
  public void run()
  {
    this.activity.progressDialog.dismiss();
    this.timer.cancel();
  }
}
