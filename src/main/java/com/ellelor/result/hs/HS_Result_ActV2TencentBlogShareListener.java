/*
 * Saves a capture of mScrollView and passes the returned path to shareScreeenByTencentBlog on
 * every click, then hides the share popup and clears is_share if the popup is showing.
 */
package com.ellelor.result.hs;

import android.view.View;
import android.view.View.OnClickListener;

class HS_Result_ActV2TencentBlogShareListener implements OnClickListener {

	final HS_Result_ActV2 activity;
	
	HS_Result_ActV2TencentBlogShareListener(HS_Result_ActV2 arg0){
		activity = arg0;
	}
	
	@Override
	public void onClick(View v) {
			//Share to Tencent
		String path = activity.GetandSaveCurrentImage(activity.mScrollView);
		activity.shareScreeenByTencentBlog(activity, "", "email", "",path);
		if (activity.pop.isShowing()) {
			activity.is_share = false;
			activity.pop.dismiss();
		}
	}
}
