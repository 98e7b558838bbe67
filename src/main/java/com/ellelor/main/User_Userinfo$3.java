/*
 * Click handler that marks male as the chosen sex: it shows male_bg, hides female_bg and sets the
 * activity's sex field to "male".
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$3 implements View.OnClickListener {
	final User_Userinfo userinfo;

	User_Userinfo$3(User_Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	public void onClick(View paramView) {
		userinfo.male_bg.setVisibility(View.VISIBLE);
		userinfo.female_bg.setVisibility(View.GONE);
		userinfo.sex = "male";
	}
}
