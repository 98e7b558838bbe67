/*
 * Closes the activity's share popup on click and clears its is_share flag; a click while the popup
 * is hidden does nothing.
 */
package com.ellelor.result.hs;

import android.view.View;
import android.view.View.OnClickListener;

class HS_Result_ActV2DismissPopupListener implements OnClickListener {

	final HS_Result_ActV2 activity;
	
	HS_Result_ActV2DismissPopupListener(HS_Result_ActV2 arg0){
		activity = arg0;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.pop.isShowing()) {
			activity.is_share = false;
			activity.pop.dismiss();
		}
	}
}
