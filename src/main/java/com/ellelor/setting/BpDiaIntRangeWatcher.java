/*
 * Caps the integer entry in mBPdia_valueET at 199, checking in onTextChanged once the edit starts
 * at offset 2 and again in afterTextChanged on every change.
 */
package com.ellelor.setting;

import android.text.Editable;
import android.text.TextWatcher;

class BpDiaIntRangeWatcher implements TextWatcher {
	final GoalActivity goalActivity;

	BpDiaIntRangeWatcher(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (start > 1) {
			// 输入值不能超过最大值
			String digits = goalActivity.removeZero(s.toString());
			int goalValue;
			try {
				goalValue = Integer.valueOf(digits);
			} catch (NumberFormatException e) {
				// 超出整数范围的纯数字按超过最大值处理
				if (digits == null || !digits.matches("\\d+")) {
					return;
				}
				// An all-digit string too long for int, e.g. "99999999999", is treated as
				// Integer.MAX_VALUE so it is still capped to 199; other unparseable text is
				// ignored.
				goalValue = Integer.MAX_VALUE;
			}

			if (goalValue > 199) {
				String maxValue = String.valueOf(199).toString();
				goalActivity.mBPdia_valueET.setText(goalActivity.removeZero(maxValue));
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
				// Here any parse failure, over-long digits included, leaves value at 0 and no cap
				// is applied.
				value = Integer.valueOf(goalActivity.removeZero(string));// 得到整数类型的目标值
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			if (value > 199) {
				goalActivity.mBPdia_valueET.setText(goalActivity.removeZero(String.valueOf(199)));
			}
		}
	}
}
