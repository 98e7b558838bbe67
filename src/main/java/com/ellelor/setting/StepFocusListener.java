/*
 * Calls goalActivity.initStepSteps each time the watched view loses focus; gaining focus does
 * nothing.
 */
package com.ellelor.setting;

import android.view.View;
import android.view.View.OnFocusChangeListener;

/** 计步 界面的处理 */
class StepFocusListener implements OnFocusChangeListener {
	final GoalActivity goalActivity;

	StepFocusListener(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			goalActivity.initStepSteps();
		}

	}
}
