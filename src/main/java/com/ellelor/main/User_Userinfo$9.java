/*
 * Click handler that marks the user as an athlete: it shows yes_bg, hides no_bg and sets the
 * activity's athlete field to "yes".
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$9 implements View.OnClickListener {
	final User_Userinfo userinfo;

	User_Userinfo$9(User_Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	public void onClick(View paramView) {
		userinfo.yes_bg.setVisibility(View.VISIBLE);
		userinfo.no_bg.setVisibility(View.GONE);
		userinfo.athlete = "yes";
	}
}
