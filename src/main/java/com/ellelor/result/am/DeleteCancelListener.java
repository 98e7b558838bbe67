/*
 * Dialog button handler that only dismisses its dialog; unlike the confirm handler, it makes no
 * call on the activity.
 */
package com.ellelor.result.am;

import android.content.DialogInterface;

class DeleteCancelListener implements android.content.DialogInterface.OnClickListener {
    final AM_Result_ActivityV2 activity;

    DeleteCancelListener(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
        
    }
