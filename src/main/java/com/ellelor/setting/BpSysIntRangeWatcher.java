/*
 * Caps the integer entry in mBPsys_valueET at 260, checking in onTextChanged once the edit starts
 * at offset 2 and again in afterTextChanged.
 */
package com.ellelor.setting;

import android.text.Editable;
import android.text.TextWatcher;

class BpSysIntRangeWatcher implements TextWatcher {
	final GoalActivity goalActivity;

	BpSysIntRangeWatcher(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (start > 1) {
			// 输入值不能超过最大值
			int goalValue;
			try {
				goalValue = Integer.valueOf(goalActivity.removeZero(s.toString()));
			} catch (NumberFormatException e) {
				// Text that does not parse as an int, including digit strings beyond int range, is
				// ignored here.
				return;
			}

			if (goalValue > 260) {
				String maxValue = String.valueOf(260).toString();
				goalActivity.mBPsys_valueET.setText(goalActivity.removeZero(maxValue));
			} else if (goalValue <= 1) {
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
				value = Integer.valueOf(goalActivity.removeZero(string));// 得到整数类型的目标值
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			// Writing "260" fires this watcher again; 260 is not above the cap, so it stops there.
			if (value > 260) {
				goalActivity.mBPsys_valueET.setText(goalActivity.removeZero(String.valueOf(260)));
			}

		}
	}
}
