/*
 * View side of the welcome flow: it opens the screen chosen by a destination code.
 */
package com.ellelor.login.welcome;

import android.content.Intent;

public interface IUser_Welcome {
	public void startActivity(int type,Intent intent);
}
