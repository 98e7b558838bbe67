/*
 * UpDateOnGooglePlay subclass whose afterExecute maps the update-check result to a dialog: 1 calls
 * dialogShow_update, 2 calls dialogShow_update_must, and any other value does nothing. The result
 * is logged only when AppsDeviceParameters.isLog is true.
 */
package com.ellelor.main;

import android.app.Activity;
import android.util.Log;

import com.ellelor.cloud.tools.UpDateOnGooglePlay;

class MainActivity$4 extends UpDateOnGooglePlay {
    final MainActivity mainActivity;

    MainActivity$4(MainActivity mainActivity, Activity activity) {
        super(activity);
        this.mainActivity = mainActivity;
    }

    protected void afterExecute(int result) {
        if (AppsDeviceParameters.isLog)
            Log.e("MainActivity", "checkForUpdate ends and result:" + result);
        switch (result) {
        case 0:
            break;

        case 1:
            this.mainActivity.dialogShow_update();
            break;

        case 2:
            this.mainActivity.dialogShow_update_must();
        default:
            break;
        }
    }
}
