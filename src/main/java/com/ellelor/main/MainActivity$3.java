/*
 * UpDateFromLocal subclass whose afterExecute maps the update-check result to a dialog: 1 calls
 * justDialogShow_update, 2 calls justDialogShow_update_must, and any other value, including 0,
 * does nothing. The result is logged only when AppsDeviceParameters.isLog is set.
 */
package com.ellelor.main;

import android.app.Activity;
import android.util.Log;

import com.ellelor.cloud.tools.UpDateFromLocal;

class MainActivity$3 extends UpDateFromLocal {
    final MainActivity mainActivity;

    MainActivity$3(MainActivity mainActivity, Activity activity) {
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
            this.mainActivity.justDialogShow_update();
            break;

        case 2:
            this.mainActivity.justDialogShow_update_must();
        default:
            break;

        }
    }
}
