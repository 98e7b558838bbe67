/*
 * Reads the int extra "Enter_type", starts the screen it selects and finishes itself at once, so
 * this screen never stays on the back stack; a missing extra or any value other than 2 or 3 opens
 * the main screen.
 */
package com.ellelor.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ellelor.login.User_Guide;
import com.ellelor.login.User_Login;

/**
 * Entry point that other screens return through: "Enter_type" picks the screen, with the numbers
 * the welcome screen uses (1 the main screen, 2 login, 3 the guide). The main screen is brought
 * back to the front instead of being opened again.
 */
public class Any_Enter extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent();
		switch (getIntent().getIntExtra("Enter_type", 1)) {
		case 2:
			intent.setClass(this, User_Login.class);
			break;
		case 3:
			intent.setClass(this, User_Guide.class);
			break;
		default:
			intent.setClass(this, MainActivity.class);
			// CLEAR_TOP with SINGLE_TOP finishes any screens above an existing main screen and
			// hands it this intent, rather than creating a second main screen.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			break;
		}
		startActivity(intent);
		finish();
	}
}
