/*
 * Click listener that only dismisses the AlertDialog captured at construction; the MainActivity
 * reference is stored but onClick never uses it.
 */
package com.ellelor.main;

import android.support.v7.app.AlertDialog;
import android.view.View;

class MainActivity$1 implements View.OnClickListener
{
    final MainActivity this$0;
    final AlertDialog val$dialog;

    MainActivity$1(MainActivity mainActivity, AlertDialog dialog)
    {
        this.this$0 = mainActivity;
        this.val$dialog = dialog;
    }

    public void onClick(View v)
    {
        this.val$dialog.dismiss();
    }
}
