/*
 * Dialog button listener whose onClick is empty, so a press has no effect beyond default dialog
 * handling.
 */
package com.ellelor.main;

import android.content.DialogInterface;

class MainActivity$15$2 implements DialogInterface.OnClickListener
{
    final MainActivity$15 this$1;

    MainActivity$15$2(MainActivity$15 outer)
    {
        this.this$1 = outer;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
