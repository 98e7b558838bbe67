/*
 * Dialog button listener that only closes the dialog it was clicked on.
 */
package com.ellelor.login;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final User_Register2 register;

    DismissDialogListener(User_Register2 register) {
        this.register = register;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
