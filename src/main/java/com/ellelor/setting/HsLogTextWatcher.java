/*
 * Logs the full mHS_valueET text under GoalActivity.TAG after every change; the other two
 * TextWatcher callbacks do nothing.
 */
package com.ellelor.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/******************************************************************************************************
 * HS 目标值输入日志
 ********************************************************************************************************/
class HsLogTextWatcher implements TextWatcher {
	final GoalActivity goalActivity;

	HsLogTextWatcher(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void afterTextChanged(Editable s) {
		// Reads the text from mHS_valueET rather than from s, so it logs that field whatever view
		// this watcher is attached to.
		Log.i(GoalActivity.TAG, "输入的目标值 = " + goalActivity.mHS_valueET.getText().toString());
	}
}
