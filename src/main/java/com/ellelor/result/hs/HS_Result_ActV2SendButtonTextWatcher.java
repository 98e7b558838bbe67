/*
 * Keeps the send button mSend in step with mEditText: after each edit it is styled and made
 * clickable only when the trimmed text is non-empty. The before-change and on-change callbacks
 * only log.
 */
package com.ellelor.result.hs;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class HS_Result_ActV2SendButtonTextWatcher implements TextWatcher {

	final HS_Result_ActV2 activity;
	
	HS_Result_ActV2SendButtonTextWatcher(HS_Result_ActV2 arg0){
		activity = arg0;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		Log.i(activity.TAG, "afterTextChanged");
		// Reads the field itself rather than s and trims it, so input of only spaces, such as "
		// ", counts as empty and disables sending.
		String shared_text = activity.mEditText.getText().toString().trim();
		// enable the send button only when there is text to share
		if (!shared_text.equals("")) {
			activity.mSend.setBackgroundResource(2130838270);
			activity.mSend.setTextColor(Color.parseColor("#ffffff"));
			activity.mSend.setClickable(true);
		} else {
			activity.mSend.setBackgroundResource(2130838269);
			activity.mSend.setTextColor(Color.parseColor("#989898"));
			activity.mSend.setClickable(false);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		Log.i(activity.TAG, "beforeTextChanged");
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.i(activity.TAG, "onTextChanged");
	}

}
