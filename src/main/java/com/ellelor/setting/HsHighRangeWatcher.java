/*
 * Caps the decimal entry in mHS_valueET at 992. onTextChanged, for edits starting at offset 2 or
 * later, and afterTextChanged both parse the text after removeZero and addZeroPoint and write back
 * the formatted cap when the value is larger.
 */
package com.ellelor.setting;

import android.text.Editable;
import android.text.TextWatcher;

class HsHighRangeWatcher implements TextWatcher {
	final GoalActivity goalActivity;

	HsHighRangeWatcher(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (start > 1) {
			// 输入值不能超过最大值
			float goalValue;
			try {
				goalValue = Float.valueOf(goalActivity.addZeroPoint(goalActivity.removeZero(s.toString())));

				if (goalValue > 992.0f) {
					String rangeValue = String.valueOf(992.0f).toString();
					goalActivity.mHS_valueET.setText(goalActivity.addZeroPoint(goalActivity.removeZero(rangeValue)));
					return;
				}
			} catch (NumberFormatException e) {
				// Unparseable text is logged and left unchanged.
				e.printStackTrace();
				return;
			}
			if (goalValue <= 0) {
				return;
			}
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void afterTextChanged(Editable s) {
		if (s != null) {
			String string = s.toString();// 取出输入的目标值
			float bpdia = 0;

			try {
				// bpdia holds the parsed mHS_valueET value; it stays 0 when parsing fails, so no
				// cap is applied.
				bpdia = Float.valueOf(goalActivity.addZeroPoint(goalActivity.removeZero(string)));// 得到Float类型的目标值
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			if (bpdia > 992.0f) {
				goalActivity.mHS_valueET.setText(goalActivity.addZeroPoint(goalActivity.removeZero(String.valueOf(992.0f))));
			}

		}
	}
}
