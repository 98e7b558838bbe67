/*
 * Captures mScrollView and passes the saved path to shareScreeenByFaceBook, throttled by the
 * activity's shared isFirstClick, ts_one and ts_two, then hides the share popup if it is open.
 */
package com.ellelor.result.hs;

import android.view.View;
import android.view.View.OnClickListener;

class HS_Result_ActV2FacebookShareListener implements OnClickListener {

	final HS_Result_ActV2 activity;
	
	HS_Result_ActV2FacebookShareListener(HS_Result_ActV2 arg0){
		activity = arg0;
	}
	
	@Override
	public void onClick(View v) {
		// While isFirstClick is true, a click shares at once and records ts_one for later clicks
		// to compare against.
		if (activity.isFirstClick){
			activity.isFirstClick = false;
			activity.ts_one = System.currentTimeMillis()/1000;
			String path = activity.GetandSaveCurrentImage(activity.mScrollView);
			activity.shareScreeenByFaceBook(activity, "", "email", "",path);
		} else {
			activity.ts_two = System.currentTimeMillis()/1000;
			// ignore repeated clicks within 3 seconds
			if (activity.ts_two - activity.ts_one > 3) {
				String path = activity.GetandSaveCurrentImage(activity.mScrollView);
				activity.shareScreeenByFaceBook(activity, "", "email", "",path);
				activity.ts_one = activity.ts_two;
			}
		}
		if (activity.pop.isShowing()) {
			activity.is_share = false;
			activity.pop.dismiss();
		}
	}
}
