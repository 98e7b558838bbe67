/*
 * Timer task that closes the activity's progress dialog and then cancels the timer it was
 * scheduled on, so no later runs of that timer happen.
 */
package com.ellelor.result.bp;

import java.util.Timer;
import java.util.TimerTask;

class ProgressDismissTask extends TimerTask {
   final BP_Result_ActV2 activity;
   final Timer timer;

   ProgressDismissTask(BP_Result_ActV2 activity, Timer timer) {
      this.activity = activity;
      this.timer = timer;
   }

   public void run() {
      this.activity.progressDialog.dismiss();
      this.timer.cancel();
   }
}
