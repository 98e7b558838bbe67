/*
 * Caps the decimal entry in mHS_valueET the same way HsHighRangeWatcher caps it at 992:
 * onTextChanged checks edits starting at offset 2 or later, afterTextChanged checks every change,
 * and both parse after removeZero and addZeroPoint.
 */
package com.ellelor.setting;

import android.text.Editable;
import android.text.TextWatcher;

/******************************************************************************************************
 * HS 目标值不能超过 450
 ********************************************************************************************************/
class HsLowRangeWatcher implements TextWatcher {
	final GoalActivity goalActivity;

	HsLowRangeWatcher(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (start > 1) {
			float goalValue;
			try {
				goalValue = Float.valueOf(goalActivity.addZeroPoint(goalActivity.removeZero(s.toString())));

				// For example, if the text parses to 500, the field is rewritten from
				// String.valueOf(450.0f), which is "450.0", formatted through removeZero and
				// addZeroPoint.
				if (goalValue > 450.0f) {
					String rangeValue = String.valueOf(450.0f).toString();
					goalActivity.mHS_valueET.setText(goalActivity.addZeroPoint(goalActivity.removeZero(rangeValue)));
					return;
				}
			} catch (NumberFormatException e) {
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
			float goalValue = 0;
			try {
				// A parse failure leaves goalValue at 0, so the text is kept.
				goalValue = Float.valueOf(goalActivity.addZeroPoint(goalActivity.removeZero(string)));// 得到Float类型的目标值
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			if (goalValue > 450.0f) {
				goalActivity.mHS_valueET.setText(goalActivity.addZeroPoint(goalActivity.removeZero(String.valueOf(450.0f))));
			}

		}
	}
}
