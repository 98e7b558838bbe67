/*
 * Handles the Facebook share button. It captures the activity's scroll view as an image and passes
 * it to the activity's Facebook share, at most once per window of more than three seconds, then
 * closes the share popup.
 */
package com.ellelor.result.bp;

import android.view.View;
import android.view.View.OnClickListener;

class BP_Result_ShareFacebookListener implements OnClickListener {

	final BP_Result_ActV2 activity;

	BP_Result_ShareFacebookListener(BP_Result_ActV2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String ShareScreenPath;
		if (activity.isFirstClick) {
			activity.isFirstClick = false;
			// Times are in whole seconds. After a share at 100, a click at 103 is skipped because
			// 3 is not greater than 3, and a click at 104 shares.
			activity.ts_one = System.currentTimeMillis() / 1000;
			ShareScreenPath = activity.GetandSaveCurrentImage(activity.mScrollView);
			activity.shareScreeenByFaceBook(activity, "", "email", "", ShareScreenPath); // 分享到facebook
		} else {
			activity.ts_two = System.currentTimeMillis() / 1000;
			if (activity.ts_two - activity.ts_one > 3) {
				ShareScreenPath = activity.GetandSaveCurrentImage(activity.mScrollView);
				activity.shareScreeenByFaceBook(activity, "", "email", "", ShareScreenPath); // 分享到facebook
				// The window restarts only when a share actually runs. Skipped clicks do not
				// extend it.
				activity.ts_one = activity.ts_two;
			}
		}
		if (activity.pop.isShowing()) {
			activity.is_share = false;
			activity.pop.dismiss();
		}
	}
}
