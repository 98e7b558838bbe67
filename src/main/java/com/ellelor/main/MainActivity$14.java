/*
 * Dialog button listener that shuts the app down in this order: stop the device scan, disconnect
 * every device, finish MainActivity, then ExitApplication.exit.
 */
package com.ellelor.main;

import android.content.DialogInterface;

class MainActivity$14 implements DialogInterface.OnClickListener
{
    final MainActivity this$0;

    MainActivity$14(MainActivity mainActivity)
    {
        this.this$0 = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        MainActivity.mDeviceManager.cancelScanDevice();
        MainActivity.mDeviceManager.disconnectAll();
        this.this$0.finish();
        ExitApplication.getInstance().exit();
    }
}
