package com.ellelor.baseclass;

import android.app.Activity;

/** Common base of the result, trends and settings screens. */
public class BaseActivityCommon extends Activity {
	/** Called on teardown for references the screen is done with (as User_Login.setNull). */
	public void setNull(Object o) {
	}
}
