/*
 * Toggles mHS_valueET between the "--" placeholder and an editable value as focus changes: focus
 * clears the placeholder and shows the cursor, and leaving turns empty or "0" into "--" and
 * formats anything else with removeZero then addZeroPoint.
 */
package com.ellelor.setting;

import android.view.View;
import android.view.View.OnFocusChangeListener;

/** HS 目标值输入框的焦点改变监听事件 */
class HsFocusChangeListener implements OnFocusChangeListener {
	final GoalActivity goalActivity;

	HsFocusChangeListener(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			goalActivity.mHS_valueET.setCursorVisible(true);

			if (goalActivity.mHS_valueET.getText().toString().equals("--")) {
				goalActivity.mHS_valueET.setText("");
			}
		} else {
			// Text such as " 0" with a space does not match here and is formatted instead.
			if (goalActivity.mHS_valueET.getText().toString().equals("") || goalActivity.mHS_valueET.getText().toString().equals("0")) {
				goalActivity.mHS_valueET.setText("--");
			} else {
				goalActivity.mHS_valueET.setText(goalActivity.addZeroPoint(goalActivity
						.removeZero(goalActivity.mHS_valueET.getText().toString().trim())));
			}
		}
	}
}
