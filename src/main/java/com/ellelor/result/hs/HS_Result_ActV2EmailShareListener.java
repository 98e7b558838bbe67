/*
 * Shares a capture of mScrollView by email on click, skipping quick repeats, then closes the share
 * popup; isFirstClick, ts_one and ts_two live on the activity and are shared with any other
 * listener that uses them.
 */
package com.ellelor.result.hs;

import android.view.View;
import android.view.View.OnClickListener;

class HS_Result_ActV2EmailShareListener implements OnClickListener {

	final HS_Result_ActV2 activity;
	
	HS_Result_ActV2EmailShareListener(HS_Result_ActV2 arg0){
		activity = arg0;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.isFirstClick){
			activity.isFirstClick = false;
			activity.ts_one = System.currentTimeMillis()/1000;
			String filePath=activity.GetandSaveCurrentImage(activity.mScrollView);
			activity.shareScreeenByEmail(activity, "", "email", "",filePath);
			
		} else {
			
				// Times are whole seconds from integer division; with ts_one at 100, a click at
				// 103 is skipped (gap 3) and one at 104 shares and sets ts_one to 104.
				activity.ts_two = System.currentTimeMillis()/1000;
				// ignore repeated clicks within 3 seconds
				if (activity.ts_two - activity.ts_one > 3) {
					
					String filePath_two=activity.GetandSaveCurrentImage(activity.mScrollView);
					activity.shareScreeenByEmail(activity, "", "email", "",filePath_two);
					activity.ts_one = activity.ts_two;
				}
				
		}		
		if (activity.pop.isShowing()) {
			activity.is_share = false;
			activity.pop.dismiss();
		}
	}
}
