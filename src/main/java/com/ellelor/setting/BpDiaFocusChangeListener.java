/*
 * Toggles mBPdia_valueET between the "--" placeholder and an editable value as focus changes.
 * Gaining focus shows the cursor and clears the placeholder; losing focus writes "--" for an empty
 * or exactly "0" entry, otherwise the trimmed text after removeZero and then addZeroPoint.
 */
package com.ellelor.setting;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class BpDiaFocusChangeListener implements OnFocusChangeListener {
	final GoalActivity goalActivity;

	BpDiaFocusChangeListener(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			goalActivity.mBPdia_valueET.setCursorVisible(true);

			if (goalActivity.mBPdia_valueET.getText().toString().equals("--")) {
				goalActivity.mBPdia_valueET.setText("");
			}
		} else {
			if (goalActivity.mBPdia_valueET.getText().toString().equals("") || goalActivity.mBPdia_valueET.getText().toString().equals("0")) {
				goalActivity.mBPdia_valueET.setText("--");
			} else {
				goalActivity.mBPdia_valueET.setText(goalActivity.addZeroPoint(goalActivity
						.removeZero(goalActivity.mBPdia_valueET.getText().toString().trim())));
			}
		}
	}
}
