/*
 * Confirm handler for a password dialog: it stores the typed password on the activity, sets
 * password_error, shows a progress dialog and starts runnableUser_update on a new thread.
 */
package com.ellelor.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

class User_Userinfo$32 implements View.OnClickListener {
	final User_Userinfo userinfo;
	final Dialog dlg;
	final EditText passwordTxt;

	User_Userinfo$32(User_Userinfo userinfo, Dialog dlg, EditText passwordTxt) {
		this.userinfo = userinfo;
		this.dlg = dlg;
		this.passwordTxt = passwordTxt;
	}

	public void onClick(View paramView) {
		userinfo.password_error = true;
		dlg.dismiss();
		userinfo.hideSoftkeyboard();
		// The password is stored before the thread starts, so it is already set when
		// runnableUser_update runs.
		userinfo.password = passwordTxt.getText().toString();
		// The progress dialog is created once and reused on later clicks.
		if (userinfo.proDia == null)
			userinfo.proDia = new ProgressDialog(userinfo);
		userinfo.initProDia(userinfo.getResources().getString(2131297078));
		userinfo.UserThread_update = new Thread(userinfo.runnableUser_update);
		userinfo.UserThread_update.start();
	}
}
