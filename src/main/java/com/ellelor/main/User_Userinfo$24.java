/*
 * Closes the dialog whose button was pressed, without touching the profile screen's fields.
 */
package com.ellelor.main;

import android.content.DialogInterface;

class User_Userinfo$24 implements DialogInterface.OnClickListener {

	final User_Userinfo userInfo;

	User_Userinfo$24(User_Userinfo userinfo) {
		userInfo = userinfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
