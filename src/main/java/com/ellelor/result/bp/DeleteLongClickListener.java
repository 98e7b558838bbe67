/*
 * Long-press handler that asks the activity to show its delete dialog; returning true consumes the
 * press, so no ordinary click follows it.
 */
package com.ellelor.result.bp;

import android.view.View;
import android.view.View.OnLongClickListener;

class DeleteLongClickListener implements OnLongClickListener {
   final BP_Result_ActV2 activity;

   DeleteLongClickListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public boolean onLongClick(View view) {
      this.activity.deleteDialog();
      return true;
   }
}
