/*
 * The button only dismisses the dialog; it neither retries the page nor leaves the shop screen.
 */
package com.ellelor.main;

import android.content.DialogInterface;

/**
 * Button of the shop's no-network dialog: closes the dialog.
 */
class User_Shop$2 implements DialogInterface.OnClickListener {
	User_Shop$2(User_Shop userShop) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
