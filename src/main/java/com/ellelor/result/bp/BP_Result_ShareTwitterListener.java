/*
 * Handles the Twitter share button in the same way as the Facebook listener: it captures the
 * scroll view, shares it at most once per window of more than three seconds, and closes the popup.
 */
package com.ellelor.result.bp;

import android.view.View;
import android.view.View.OnClickListener;

class BP_Result_ShareTwitterListener implements OnClickListener {

	final BP_Result_ActV2 activity;

	BP_Result_ShareTwitterListener(BP_Result_ActV2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String ShareScreenPath;
		// The first-click flag and timestamps live on the activity and are read by both share
		// listeners, so a Facebook share also holds back a Twitter share for the same window.
		if (activity.isFirstClick) {
			activity.isFirstClick = false;
			activity.ts_one = System.currentTimeMillis() / 1000;
			ShareScreenPath = activity.GetandSaveCurrentImage(activity.mScrollView);
			activity.shareScreeenByTwitter(activity, "", "email", "", ShareScreenPath); // 分享到twitter
		} else {
			activity.ts_two = System.currentTimeMillis() / 1000;
			if (activity.ts_two - activity.ts_one > 3) {
				ShareScreenPath = activity.GetandSaveCurrentImage(activity.mScrollView);
				activity.shareScreeenByTwitter(activity, "", "email", "", ShareScreenPath); // 分享到twitter
				activity.ts_one = activity.ts_two;
			}
		}
		if (activity.pop.isShowing()) {
			activity.is_share = false;
			activity.pop.dismiss();
		}
	}
}
