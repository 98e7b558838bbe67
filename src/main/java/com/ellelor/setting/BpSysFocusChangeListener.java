/*
 * Toggles mBPsys_valueET between the "--" placeholder and an editable value as focus changes, in
 * the same way as BpDiaFocusChangeListener does for its field.
 */
package com.ellelor.setting;

import android.view.View;
import android.view.View.OnFocusChangeListener;

/******************************************************************************************************
 * 血压的焦点改变监听事件 \n
 ********************************************************************************************************/
class BpSysFocusChangeListener implements OnFocusChangeListener {
	final GoalActivity goalActivity;

	BpSysFocusChangeListener(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			goalActivity.mBPsys_valueET.setCursorVisible(true);

			// Clearing "--" means the user types into an empty field.
			if (goalActivity.mBPsys_valueET.getText().toString().equals("--")) {
				goalActivity.mBPsys_valueET.setText("");
			}
		} else {
			// Only exactly "" or "0" becomes "--"; anything else is trimmed and formatted by
			// removeZero then addZeroPoint.
			if (goalActivity.mBPsys_valueET.getText().toString().equals("") || goalActivity.mBPsys_valueET.getText().toString().equals("0")) {
				goalActivity.mBPsys_valueET.setText("--");
			} else {
				goalActivity.mBPsys_valueET.setText(goalActivity.addZeroPoint(goalActivity
						.removeZero(goalActivity.mBPsys_valueET.getText().toString().trim())));
			}
		}
	}
}
