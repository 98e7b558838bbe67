/*
 * Click handler that passes the clicked view to the activity's SetDateByWheel method.
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$5 implements View.OnClickListener {
	final User_Userinfo userinfo;

	User_Userinfo$5(User_Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	public void onClick(View paramView) {
		userinfo.SetDateByWheel(paramView);
	}
}
