/*
 * Captures mScrollView and opens WXEntryActivity with the image path and an isShare flag of 1,
 * then closes the share popup.
 */
package com.ellelor.result.hs;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import iHealthMyVitals.V2.wxapi.WXEntryActivity;

class HS_Result_ActV2WeChatShareListener implements OnClickListener {

	final HS_Result_ActV2 activity;
	
	HS_Result_ActV2WeChatShareListener(HS_Result_ActV2 arg0){
		activity = arg0;
	}
	
	@Override
	public void onClick(View v) {
		// The returned path is not used; the intent instead reads activity.filepath_img, which
		// happens only after this capture call.
		activity.GetandSaveCurrentImage(activity.mScrollView);
		
		Intent share = new Intent();
		share.putExtra("image", activity.filepath_img);
		share.putExtra("isShare", 1);
		share.setClass(activity, WXEntryActivity.class);
		activity.startActivity(share);
		if (activity.pop.isShowing()) {
			activity.is_share = false;
			activity.pop.dismiss();
		}
	}
}
