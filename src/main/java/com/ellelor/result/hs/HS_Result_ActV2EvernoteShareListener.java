/*
 * Captures mScrollView and hands the saved image path to the activity's Evernote share method,
 * using the same activity-level first-click flag and seconds timestamps as the email listener,
 * then closes the popup.
 */
package com.ellelor.result.hs;

import android.view.View;
import android.view.View.OnClickListener;

class HS_Result_ActV2EvernoteShareListener implements OnClickListener {

	final HS_Result_ActV2 activity;
	
	HS_Result_ActV2EvernoteShareListener(HS_Result_ActV2 arg0){
		activity = arg0;
	}
	
	@Override
	public void onClick(View v) {
		//Share to Evernote
		if (activity.isFirstClick){
			activity.isFirstClick = false;
			activity.ts_one = System.currentTimeMillis()/1000;
			String path = activity.GetandSaveCurrentImage(activity.mScrollView);
			activity.shareScreeenByEvernote(activity, "", "email", "",path);
		} else {
			activity.ts_two = System.currentTimeMillis()/1000;
			// ignore repeated clicks within 3 seconds
			if (activity.ts_two - activity.ts_one > 3) {
				String path = activity.GetandSaveCurrentImage(activity.mScrollView);
				activity.shareScreeenByEvernote(activity, "", "email", "",path);
				// Only an accepted share moves ts_one forward, so skipped clicks do not lengthen
				// the wait.
				activity.ts_one = activity.ts_two;
			} 
		}
		if (activity.pop.isShowing()) {
			activity.is_share = false;
			activity.pop.dismiss();
		}
	}
}
