/*
 * Toggles mAMstep_valueET between the "--" placeholder and an editable number as focus changes.
 * Gaining focus shows the cursor and clears the placeholder; losing focus turns an empty or "0"
 * entry back into "--" and passes any other entry, trimmed, through removeZero.
 */
package com.ellelor.setting;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class AmStepFocusChangeListener implements OnFocusChangeListener {
	final GoalActivity goalActivity;

	AmStepFocusChangeListener(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			goalActivity.mAMstep_valueET.setCursorVisible(true);

			if (goalActivity.mAMstep_valueET.getText().toString().equals("--")) {
				goalActivity.mAMstep_valueET.setText("");
			}
		} else {
			if (goalActivity.mAMstep_valueET.getText().toString().equals("") || goalActivity.mAMstep_valueET.getText().toString().equals("0")) {
				goalActivity.mAMstep_valueET.setText("--");
			} else {
				goalActivity.mAMstep_valueET.setText(goalActivity.removeZero(goalActivity.mAMstep_valueET.getText().toString().trim()));
			}
		}
	}
}
