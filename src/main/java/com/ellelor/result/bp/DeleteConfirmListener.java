/*
 * Dialog button handler that closes the dialog first and then calls the activity's
 * LongClickDelete, so that work runs after the dialog is gone.
 */
package com.ellelor.result.bp;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DeleteConfirmListener implements OnClickListener {
   final BP_Result_ActV2 activity;

   DeleteConfirmListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      this.activity.LongClickDelete();
   }
}
