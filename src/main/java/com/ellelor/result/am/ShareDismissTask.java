/*
 * Timer task that closes the activity's progress dialog and then cancels its own Timer so it does
 * not fire again.
 */
package com.ellelor.result.am;

import java.util.Timer;
import java.util.TimerTask;

class ShareDismissTask extends TimerTask {
    final AM_Result_ActivityV2 activity;
    final Timer timer;

    ShareDismissTask(AM_Result_ActivityV2 activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        timer.cancel();
    }
}
