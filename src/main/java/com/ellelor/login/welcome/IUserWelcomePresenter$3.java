/*
 * Navigation callback that passes the model's destination code and intent unchanged to the welcome
 * view's startActivity.
 */
package com.ellelor.login.welcome;

import android.content.Intent;

class IUserWelcomePresenter$3 implements IUserWelcomeModel$callBack {
	final IUserWelcomePresenter this$0;

	IUserWelcomePresenter$3(IUserWelcomePresenter presenter) {
		this.this$0 = presenter;
	}

	public void setCallBack(int type, Intent intent) {
		this.this$0.mUserWelcome.startActivity(type, intent);
	}
}
