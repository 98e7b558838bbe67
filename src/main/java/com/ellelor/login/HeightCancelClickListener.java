/*
 * Closes the dialog it is attached to and writes nothing back, so any value already shown stays
 * unchanged.
 */
package com.ellelor.login;

import android.content.DialogInterface;

class HeightCancelClickListener implements DialogInterface.OnClickListener {
	private final User_Register2 register;

	HeightCancelClickListener(User_Register2 register) {
		this.register = register;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
