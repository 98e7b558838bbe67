/*
 * Reacts to keyboard editor actions by showing the mAMstep_valueET cursor and, for the Done
 * action, hiding the soft keyboard.
 */
package com.ellelor.setting;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class AmStepEditorActionListener implements OnEditorActionListener {
	final GoalActivity goalActivity;

	AmStepEditorActionListener(GoalActivity goalActivity) {
		this.goalActivity = goalActivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The cursor is shown for every action, not only Done.
		goalActivity.mAMstep_valueET.setCursorVisible(true);

		if (actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			// True consumes Done; false lets the system handle other actions as usual.
			return true;
		}
		return false;
	}
}
