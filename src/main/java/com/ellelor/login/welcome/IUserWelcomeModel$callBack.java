/*
 * Callback through which the model returns a destination code and its intent.
 */
package com.ellelor.login.welcome;

import android.content.Intent;

public interface IUserWelcomeModel$callBack {
	public void setCallBack(int type, Intent intent);
}
