/*
 * Click handler that dismisses its dialog, hides the soft keyboard and opens a fixed web page
 * through an ACTION_VIEW intent, which leaves the choice of app to the system.
 */
package com.ellelor.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class User_Userinfo$33 implements View.OnClickListener {
	final User_Userinfo userinfo;
	final Dialog dlg;

	User_Userinfo$33(User_Userinfo userinfo, Dialog dlg) {
		this.userinfo = userinfo;
		this.dlg = dlg;
	}

	@Override
	public void onClick(View v) {
		dlg.dismiss();
		userinfo.hideSoftkeyboard();
		Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://cloud.vendor.example/System/password_find.aspx"));
		userinfo.startActivity(localIntent);
	}
}
