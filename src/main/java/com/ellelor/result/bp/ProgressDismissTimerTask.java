/*
 * Timer task that dismisses the activity's progress dialog and then cancels its own timer, so any
 * further scheduled runs are dropped.
 */
package com.ellelor.result.bp;

import java.util.Timer;
import java.util.TimerTask;

class ProgressDismissTimerTask extends TimerTask {
   final BP_Result_ActV2 activity;
   final Timer timer;

   ProgressDismissTimerTask(BP_Result_ActV2 activity, Timer timer) {
      this.activity = activity;
      this.timer = timer;
   }

   public void run() {
      this.activity.progressDialog.dismiss();
      this.timer.cancel();
   }
}
