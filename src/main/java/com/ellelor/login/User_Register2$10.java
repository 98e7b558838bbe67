/*
 * Dialog button handler that only dismisses the dialog it came from and never uses its register
 * reference.
 */
package com.ellelor.login;

import android.content.DialogInterface;

class User_Register2$10 implements DialogInterface.OnClickListener {
	final User_Register2 register;

	User_Register2$10(User_Register2 register) {
		this.register = register;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

	}

}
