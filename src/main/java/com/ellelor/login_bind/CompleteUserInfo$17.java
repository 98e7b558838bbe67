/*
 * Button listener that only dismisses the dialog and has the enclosing CompleteUserInfo re-run
 * checkContent, without changing any chosen value.
 */
package com.ellelor.login_bind;

import android.content.DialogInterface;

class CompleteUserInfo$17 implements DialogInterface.OnClickListener {
    final CompleteUserInfo this$0;

    CompleteUserInfo$17(CompleteUserInfo this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.this$0.checkContent();
    }
}
