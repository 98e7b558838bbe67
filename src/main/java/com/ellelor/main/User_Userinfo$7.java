/*
 * Click handler that passes the clicked view to the activity's SetWeightByWheel method.
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$7 implements View.OnClickListener {
	final User_Userinfo userinfo;

	User_Userinfo$7(User_Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	public void onClick(View paramView) {
		userinfo.SetWeightByWheel(paramView);
	}
}
