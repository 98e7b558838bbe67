/*
 * Runs on the save tap: hides the soft keyboard, then checks mHS_valueET according to
 * goalActivity.unit_hs and calls limitBpGoalValue only when the check passes. Unit 2 rejects text
 * that fails checkWeightSt unless it is "--", "0" or empty; unit 0 rejects values strictly between
 * 0 and 1; any other unit rejects values strictly between 0 and 2.2. A rejection shows a short
 * toast from string resource 2131297144 and returns.
 */
package com.ellelor.setting;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/** 在设置目标的界面，点击保存按钮的事件处理 */
class SaveClickListener implements View.OnClickListener {
	final GoalActivity goalActivity;

	SaveClickListener(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	@Override
	public void onClick(View v) {

		/** 收软键盘 */
		View view = goalActivity.getWindow().peekDecorView();
		// peekDecorView does not create the decor view, so the hide request is skipped when it is
		// null.
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) goalActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

		if (goalActivity.unit_hs == 2) {
			if (!GoalActivity.checkWeightSt(goalActivity.mHS_valueET.getText().toString())
					&& !goalActivity.mHS_valueET.getText().toString().equals("--")
					&& !goalActivity.mHS_valueET.getText().toString().equals("0")
					&& !goalActivity.mHS_valueET.getText().toString().equals("")) {
				String weightsTip = goalActivity.getResources().getString(2131297144);
				Toast.makeText(goalActivity, weightsTip, Toast.LENGTH_SHORT).show();
				return;
			} else {
				goalActivity.limitBpGoalValue();
			}

		} else if (goalActivity.unit_hs == 0) {
			if (Float.parseFloat(goalActivity.ifNUllZero(goalActivity.mHS_valueET.getText().toString())) < 1
					&& Float.parseFloat(goalActivity.ifNUllZero(goalActivity.mHS_valueET.getText().toString())) > 0) {
				String bloadOxygenTip = goalActivity.getResources().getString(2131297144);
				Toast.makeText(goalActivity, bloadOxygenTip, Toast.LENGTH_SHORT).show();
				return;
			} else {

				goalActivity.limitBpGoalValue();
			}

		} else {
			// 2.2 is a double literal: typed "2.2" parses to 2.2f, which widens to slightly more
			// than 2.2 and is accepted, while "2.19" is rejected.
			if (Float.parseFloat(goalActivity.ifNUllZero(goalActivity.mHS_valueET.getText().toString())) < 2.2
					&& Float.parseFloat(goalActivity.ifNUllZero(goalActivity.mHS_valueET.getText().toString())) > 0) {
				String bloadOxygenTip = goalActivity.getResources().getString(2131297144);
				Toast.makeText(goalActivity, bloadOxygenTip, Toast.LENGTH_SHORT).show();
				return;
			} else {

				goalActivity.limitBpGoalValue();
			}
		}

	}

}
