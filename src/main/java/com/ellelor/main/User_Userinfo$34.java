/*
 * Confirm handler for signing out: it dismisses the dialog, deletes all local table data and drops
 * the app ID. Only when dropAppID returns true does it set the BP5 and BP7 values to 0, clear the
 * static user name, password, ID and tokens, call exit_menu, and open the login screen in place of
 * this activity. Otherwise the local data is gone but the session stays.
 */
package com.ellelor.main;

import android.content.DialogInterface;
import android.content.Intent;

import com.ellelor.db.DataBaseTools;
import com.ellelor.login.User_Login;
import com.ellelor.utils.AppIDFactory;

class User_Userinfo$34 implements DialogInterface.OnClickListener {
	final User_Userinfo userinfo;

	User_Userinfo$34(User_Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		new DataBaseTools(userinfo).deleteAllTableData().booleanValue();
		if (new AppIDFactory(userinfo).dropAppID()) {
			userinfo.commitValuesBP5(0);
			userinfo.commitValuesBP7(0);
			AppsDeviceParameters.CurrentUser_Name = "";
			AppsDeviceParameters.CurrentUser_Pwd = "";

			AppsDeviceParameters.userID = 0;
			AppsDeviceParameters.AccessToken = "";
			AppsDeviceParameters.RefreshToken = "";
			ExitApplication.getInstance().exit_menu();
			Intent localIntent = new Intent();
			localIntent.setClass(userinfo, User_Login.class);
			userinfo.startActivity(localIntent);
			userinfo.finish();
		}
	}
}
