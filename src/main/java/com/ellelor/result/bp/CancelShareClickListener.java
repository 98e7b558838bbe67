/*
 * Click handler for the share popup's cancel control: when the activity's popup is showing, it
 * clears is_share and then dismisses the popup.
 */
package com.ellelor.result.bp;

import android.view.View;
import android.view.View.OnClickListener;

class CancelShareClickListener implements OnClickListener {
   final BP_Result_ActV2 activity;

   CancelShareClickListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if(this.activity.pop.isShowing()) {
         this.activity.is_share = false;
         this.activity.pop.dismiss();
      }

   }
}
