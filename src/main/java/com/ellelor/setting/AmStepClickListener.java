/*
 * On tap, shows the cursor in mAMstep_valueET and empties the field when it holds exactly "--",
 * the placeholder AmStepFocusChangeListener writes for an unset value.
 */
package com.ellelor.setting;

import android.view.View;

class AmStepClickListener implements View.OnClickListener {
	final GoalActivity goalActivity;

	AmStepClickListener(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	@Override
	public void onClick(View v) {

		goalActivity.mAMstep_valueET.setCursorVisible(true);

		if (goalActivity.mAMstep_valueET.getText().toString().equals("--")) {
			goalActivity.mAMstep_valueET.setText("");
		}
	}

}
