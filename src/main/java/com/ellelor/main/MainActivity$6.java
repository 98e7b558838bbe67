/*
 * Dialog button listener that calls ExitApplication.getInstance().exit() without first finishing
 * MainActivity or stopping devices.
 */
package com.ellelor.main;

import android.content.DialogInterface;

class MainActivity$6 implements DialogInterface.OnClickListener
{
    final MainActivity this$0;

    MainActivity$6(MainActivity mainActivity)
    {
        this.this$0 = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        ExitApplication.getInstance().exit();
    }
}
