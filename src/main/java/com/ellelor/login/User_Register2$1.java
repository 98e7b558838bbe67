/*
 * Handles a click by going back to User_Register1, passing the entered name, sex and photo fields
 * in a Bundle tagged fromWhichActivity 3, then finishing this screen after starting the new one.
 */
package com.ellelor.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.ellelor.R;

class User_Register2$1 implements View.OnClickListener {
	final User_Register2 register;

	User_Register2$1(User_Register2 register) {
		this.register = register;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent();
		intent.setClass(register, User_Register1.class);
		// jumpStop is set on the outgoing activity before it starts User_Register1 and finishes.
		register.jumpStop = true;
		Bundle bundle = new Bundle();
		bundle.putInt("fromWhichActivity", 3);
		bundle.putString("first_name", register.first_name_str);
		bundle.putString("last_name", register.last_name_str);
		bundle.putString("sex", register.sex_str);
		bundle.putString("photo", register.photo_str);
		bundle.putString("photoTS", register.photoTS_str);
		// The ID and password are added only as a pair, so an empty value for either means neither
		// key is sent.
		if (!register.iHealthID_str.equals("") && !register.Password_str.equals("")) {
			bundle.putString("iHealthID", register.iHealthID_str);
			bundle.putString("Password", register.Password_str);
		}

		intent.putExtras(bundle);
		register.startActivity(intent);

		register.overridePendingTransition(R.anim.in_from_left, android.R.anim.fade_out);
		register.finish();
	}

}
