/*
 * On every click, saves a capture of mScrollView, passes its path to shareScreeenByQQZone, and
 * then closes the share popup if showing, clearing is_share.
 */
package com.ellelor.result.hs;

import android.view.View;
import android.view.View.OnClickListener;

class HS_Result_ActV2QQZoneShareListener implements OnClickListener {

	final HS_Result_ActV2 activity;
	
	HS_Result_ActV2QQZoneShareListener(HS_Result_ActV2 arg0){
		activity = arg0;
	}
	
	@Override
	public void onClick(View v) {
		String path = activity.GetandSaveCurrentImage(activity.mScrollView);
		activity.shareScreeenByQQZone(path);
		if (activity.pop.isShowing()) {
			activity.is_share = false;
			activity.pop.dismiss();
		}
	}
}
