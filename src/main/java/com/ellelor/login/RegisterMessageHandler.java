/*
 * Turns the status codes posted by the registration upload into an error dialog. Every branch
 * first closes the progress dialog, then shows a localized message through register.dialogShow.
 * Code 901 shows the network timeout text, 902 the no-connection text, and 999 the token error
 * text. Code 404, and any code not listed, shows the generic upload error.
 */
package com.ellelor.login;

import android.os.Handler;
import android.os.Message;
import com.ellelor.R;

class RegisterMessageHandler extends Handler {

    final User_Register2 register;

    RegisterMessageHandler(User_Register2 register) {
        this.register = register;
    }
    @Override
    public void handleMessage(Message msg) {
        // The codes come from UserUploadRunnable, which also forwards the raw cloud result for any
        // upload that does not return 100. Unknown cloud codes therefore land in the default
        // branch.
        switch (msg.what) {
            case 404:
                register.proDia.dismiss();
                register.dialogShow(
                        register.getResources().getString(
                                R.string.upload_error));
                break;
            case 901:
                register.proDia.dismiss();
                register.dialogShow(
                        register.getResources().getString(
                                R.string.error_network));
                break;
            case 902:
                register.proDia.dismiss();
                register.dialogShow(register.getResources().getString(
                        R.string.error_network_connect));
                break;
            case 999:
                register.proDia.dismiss();
                register.dialogShow(register.getResources().getString(
                        R.string.error_network_token));
                break;

            default:
                register.proDia.dismiss();
                register.dialogShow(
                        register.getResources().getString(
                                R.string.upload_error));
                break;
        }
        // The base handling runs only after the dialog has been shown.
        super.handleMessage(msg);
    }
}
