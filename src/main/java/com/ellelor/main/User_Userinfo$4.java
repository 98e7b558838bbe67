/*
 * Click handler that marks female as the chosen sex: it shows female_bg, hides male_bg and sets
 * the activity's sex field to "female".
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$4 implements View.OnClickListener {
	final User_Userinfo userinfo;

	User_Userinfo$4(User_Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	public void onClick(View paramView) {
		userinfo.female_bg.setVisibility(View.VISIBLE);
		userinfo.male_bg.setVisibility(View.GONE);
		userinfo.sex = "female";
	}
}
