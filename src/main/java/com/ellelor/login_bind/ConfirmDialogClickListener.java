/*
 * Closes the dialog that was clicked, then calls checkContent on the CompleteUserInfo instance
 * this listener was built with, in that order.
 */
package com.ellelor.login_bind;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final CompleteUserInfo completeUserInfo;

    ConfirmDialogClickListener(CompleteUserInfo completeUserInfo) {
        super();
        this.completeUserInfo = completeUserInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        completeUserInfo.checkContent();
    }
}
