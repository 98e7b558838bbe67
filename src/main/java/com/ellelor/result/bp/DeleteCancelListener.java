/*
 * Dialog button handler that closes the dialog it belongs to without calling back into the
 * activity, so nothing else changes.
 */
package com.ellelor.result.bp;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DeleteCancelListener implements OnClickListener {
   final BP_Result_ActV2 activity;

   DeleteCancelListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
