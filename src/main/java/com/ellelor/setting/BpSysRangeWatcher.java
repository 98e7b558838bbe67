/*
 * Caps the decimal entry in mBPsys_valueET at 34.7, with onTextChanged parsing the text after
 * removePoint, removeZero and addZeroPoint, and afterTextChanged after removeZero and addZeroPoint
 * only.
 */
package com.ellelor.setting;

import android.text.Editable;
import android.text.TextWatcher;

/******************************************************************************************************
 * 血压
 ********************************************************************************************************/
class BpSysRangeWatcher implements TextWatcher {
	final GoalActivity goalActivity;

	BpSysRangeWatcher(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only edits starting at offset 2 or later are checked here; afterTextChanged covers the
		// rest.
		if (start > 1) {
			// 输入值不能超过最大值
			float goalValue = Float.valueOf(goalActivity.addZeroPoint(goalActivity.removeZero(goalActivity.removePoint(s.toString()))));

			if (goalValue > 34.7f) {
				// String.valueOf(34.7f) yields "34.7", which is formatted like user input before
				// it is written back.
				String maxValue = String.valueOf(34.7f).toString();
				goalActivity.mBPsys_valueET.setText(goalActivity.addZeroPoint(goalActivity.removeZero(maxValue)));
			} else if (goalValue <= 0.1f) {
				return;
			}
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void afterTextChanged(Editable s) {
		if (s != null) {
			String string = s.toString();// 取出输入的目标值
			float value = 0;

			try {
				value = Float.valueOf(goalActivity.addZeroPoint(goalActivity.removeZero(string)));// 得到Float类型的目标值
			} catch (NumberFormatException e) {
				// A parse failure leaves value at 0, so nothing is rewritten.
				e.printStackTrace();
			}

			if (value > 34.7f) {
				goalActivity.mBPsys_valueET.setText(goalActivity.addZeroPoint(goalActivity.removeZero(String.valueOf(34.7f))));
			}

		}
	}
}
