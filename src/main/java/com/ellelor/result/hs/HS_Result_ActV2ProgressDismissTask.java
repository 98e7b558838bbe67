/*
 * Timer task that dismisses the activity's progressDialog and then cancels its own Timer, so no
 * further scheduled runs happen.
 */
package com.ellelor.result.hs;

import java.util.Timer;
import java.util.TimerTask;

class HS_Result_ActV2ProgressDismissTask extends TimerTask {
	final HS_Result_ActV2 activity;
	final Timer timer;
	
	HS_Result_ActV2ProgressDismissTask(HS_Result_ActV2 arg0, Timer _timer) {
		activity = arg0;
		timer = _timer;
	}
	
	@Override
	public void run() {
		activity.progressDialog.dismiss();
		timer.cancel();
	}
}
