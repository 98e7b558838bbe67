/*
 * Dialog listener that dismisses the dialog explicitly and logs "not open bluetooth"; nothing else
 * changes.
 */
package com.ellelor.main;

import android.content.DialogInterface;
import android.util.Log;

class MainActivity$24 implements DialogInterface.OnClickListener {
    final MainActivity this$0;

    MainActivity$24(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Log.d("ActMenu.java startBluetooth", "not open bluetooth");
    }
}
