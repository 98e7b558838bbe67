/*
 * Dialog button listener with an empty onClick, so pressing the button does nothing beyond the
 * dialog's default handling.
 */
package com.ellelor.main;

import android.content.DialogInterface;

class MainActivity$13 implements DialogInterface.OnClickListener
{
    final MainActivity this$0;

    MainActivity$13(MainActivity mainActivity)
    {
        this.this$0 = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
