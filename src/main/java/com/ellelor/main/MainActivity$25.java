/*
 * Dialog listener that opens the system location settings screen through the
 * LOCATION_SOURCE_SETTINGS action, although its log text reads "open bluetooth".
 */
package com.ellelor.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

class MainActivity$25 implements DialogInterface.OnClickListener {
    final MainActivity this$0;

    MainActivity$25(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Log.d("ActMenu.java startBluetooth", "open bluetooth");
        this.this$0.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
