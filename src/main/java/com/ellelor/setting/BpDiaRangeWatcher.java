/*
 * Caps the decimal entry in mBPdia_valueET at 26.5. onTextChanged, for edits from offset 2 on,
 * parses the text after removePoint, removeZero and addZeroPoint; afterTextChanged parses it after
 * removeZero and addZeroPoint only. Either one writes the cap back, formatted the same way, when
 * the parsed float is larger.
 */
package com.ellelor.setting;

import android.text.Editable;
import android.text.TextWatcher;

class BpDiaRangeWatcher implements TextWatcher {
	final GoalActivity goalActivity;

	BpDiaRangeWatcher(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (start > 1) {
			// 输入值不能超过最大值
			float goalValue = Float.valueOf(goalActivity.addZeroPoint(goalActivity.removeZero(goalActivity.removePoint(s.toString()))));

			if (goalValue > 26.5f) {
				String maxValue = String.valueOf(26.5f).toString();
				goalActivity.mBPdia_valueET.setText(goalActivity.addZeroPoint(goalActivity.removeZero(maxValue)));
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
				// A parse failure leaves value at 0, below the cap, so the text is kept.
				value = Float.valueOf(goalActivity.addZeroPoint(goalActivity.removeZero(string)));// 得到Float类型的目标值
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			if (value > 26.5f) {
				goalActivity.mBPdia_valueET.setText(goalActivity.addZeroPoint(goalActivity.removeZero(String.valueOf(26.5f))));
			}

		}
	}

}
