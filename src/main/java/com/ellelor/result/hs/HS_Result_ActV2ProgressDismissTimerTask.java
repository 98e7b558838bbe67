/*
 * Run by a Timer, it dismisses the activity's progressDialog, then cancels that Timer so no
 * further scheduled runs happen.
 */
package com.ellelor.result.hs;

import java.util.Timer;
import java.util.TimerTask;

class HS_Result_ActV2ProgressDismissTimerTask extends TimerTask {
	
	final HS_Result_ActV2 activity;
	final Timer timer;
	
	HS_Result_ActV2ProgressDismissTimerTask(HS_Result_ActV2 arg0, Timer arg1) {
		activity = arg0;
		timer = arg1;
	}
	
	@Override
	public void run() {
		activity.progressDialog.dismiss();
		timer.cancel();
	}
}
