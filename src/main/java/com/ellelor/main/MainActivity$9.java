/*
 * Click listener with the same steps as MainActivity$8. It dismisses the dialog, launches an
 * ACTION_VIEW intent for UpDateOnGooglePlay.IntentUri, then calls ExitApplication.exit, in that
 * order.
 */
package com.ellelor.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ellelor.cloud.tools.UpDateOnGooglePlay;

class MainActivity$9 implements View.OnClickListener
{
    final MainActivity this$0;
    final Dialog val$dlg;

    MainActivity$9(MainActivity mainActivity, Dialog dlg)
    {
        this.this$0 = mainActivity;
        this.val$dlg = dlg;
    }

    public void onClick(View v)
    {
        this.val$dlg.dismiss();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(UpDateOnGooglePlay.IntentUri));
        this.this$0.startActivity(intent);
        ExitApplication.getInstance().exit();
    }
}
