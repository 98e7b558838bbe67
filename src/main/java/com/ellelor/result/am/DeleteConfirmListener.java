/*
 * Dialog button handler that closes its dialog and then asks the activity to run LongClickDelete.
 */
package com.ellelor.result.am;

import android.content.DialogInterface;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    final AM_Result_ActivityV2 activity;

    DeleteConfirmListener(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Dismissing first closes the dialog before LongClickDelete runs.
        activity.LongClickDelete();
    }
        
    }
