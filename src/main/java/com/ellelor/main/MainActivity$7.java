/*
 * View click listener that dismisses the Dialog captured at construction; it never uses the
 * MainActivity reference.
 */
package com.ellelor.main;

import android.app.Dialog;
import android.view.View;

class MainActivity$7 implements View.OnClickListener
{
    final MainActivity this$0;
    final Dialog val$dlg;

    MainActivity$7(MainActivity mainActivity, Dialog dlg)
    {
        this.this$0 = mainActivity;
        this.val$dlg = dlg;
    }

    public void onClick(View v)
    {
        this.val$dlg.dismiss();
    }
}
