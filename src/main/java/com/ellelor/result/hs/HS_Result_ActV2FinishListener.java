/*
 * Closes the result screen by finishing the activity on any click of the view it is attached to.
 */
package com.ellelor.result.hs;

import android.view.View;
import android.view.View.OnClickListener;

class HS_Result_ActV2FinishListener implements OnClickListener {

	final HS_Result_ActV2 activity;
	
	HS_Result_ActV2FinishListener(HS_Result_ActV2 arg0){
		activity = arg0;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
