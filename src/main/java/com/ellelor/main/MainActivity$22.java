/*
 * Dialog button listener that only writes a "not open bluetooth" debug log; Bluetooth and activity
 * state stay unchanged.
 */
package com.ellelor.main;

import android.content.DialogInterface;
import android.util.Log;

class MainActivity$22 implements DialogInterface.OnClickListener {
    final MainActivity this$0;

    MainActivity$22(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Log.d("ActMenu.java startBluetooth", "not open bluetooth");
    }
}
