/*
 * Caps the mAMstep_valueET entry at 60000 while typing: onTextChanged and afterTextChanged each
 * parse the text through removeZero and overwrite it with the capped value when it is larger. The
 * setText call fires this watcher again, and because 60000 is not above the cap the second pass
 * changes nothing.
 */
package com.ellelor.setting;

import android.text.Editable;
import android.text.TextWatcher;

/******************************************************************************************************
 * 计步 \n
 ********************************************************************************************************/
class AmStepRangeWatcher implements TextWatcher {
	final GoalActivity goalActivity;

	AmStepRangeWatcher(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Checked only when the edit starts at offset 2 or later, e.g. the third digit typed after
		// "12"; afterTextChanged covers shorter edits.
		if (start > 1) {
			// 输入值不能超过最大值
			int goalValue;
			try {
				goalValue = Integer.valueOf(goalActivity.removeZero(s.toString()));
			} catch (NumberFormatException e) {
				return;
			}

			if (goalValue > 60000) {
				String maxValue = String.valueOf(60000).toString();
				goalActivity.mAMstep_valueET.setText(goalActivity.removeZero(maxValue));
			} else if (goalValue <= 0) {
				return;
			}
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void afterTextChanged(Editable s) {
		if (s != null) {
			String string = s.toString();// 取出输入的目标值
			int value = 0;

			try {
				// On a parse failure value stays 0, so the text is left as it is.
				value = Integer.valueOf(goalActivity.removeZero(string));// 得到整数类型的目标值
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			if (value > 60000) {
				goalActivity.mAMstep_valueET.setText(goalActivity.removeZero(String.valueOf(60000)));
			}
		}
	}
}
