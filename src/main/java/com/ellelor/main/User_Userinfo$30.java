/*
 * Dialog button handler that only dismisses its dialog and leaves the activity's fields unchanged.
 */
package com.ellelor.main;

import android.content.DialogInterface;

class User_Userinfo$30 implements DialogInterface.OnClickListener {
	final User_Userinfo userinfo;

	User_Userinfo$30(User_Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
