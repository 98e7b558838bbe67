/*
 * Click handler that runs AdaptationUtils.SetNation on the activity's nation view, then copies the
 * static Constants.userCountryCode into the activity as soon as that call returns and logs it.
 */
package com.ellelor.main;

import android.view.View;

import com.ellelor.baseclass.Constants;
import com.ellelor.log.LogUtils;
import com.ellelor.utils.AdaptationUtils;

class User_Userinfo$8 implements View.OnClickListener {
	final User_Userinfo userinfo;

	User_Userinfo$8(User_Userinfo userinfo) {
		this.userinfo = userinfo;
	}

	public void onClick(View paramView) {
		new AdaptationUtils().SetNation(userinfo, userinfo.user_userinfo_nation);
		userinfo.userCountryCode = Constants.userCountryCode;
		LogUtils.i("userCountryCode:" + userinfo.userCountryCode);
	}
}
