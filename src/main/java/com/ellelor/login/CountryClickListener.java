/*
 * On each click, opens the country chooser by passing the screen and its country text view to
 * AdaptationUtils.SetNation.
 */
package com.ellelor.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.ellelor.utils.AdaptationUtils;

class CountryClickListener implements OnClickListener {
	private final User_Register2 register;

	CountryClickListener(User_Register2 register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {

		// 选择国家
		new AdaptationUtils().SetNation(register, register.country);

	}
}
