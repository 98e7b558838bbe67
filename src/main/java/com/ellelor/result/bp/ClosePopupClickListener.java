/*
 * Click handler that dismisses the activity's popup when it is showing; unlike the share handlers,
 * it leaves is_share unchanged.
 */
package com.ellelor.result.bp;

import android.view.View;
import android.view.View.OnClickListener;

class ClosePopupClickListener implements OnClickListener {
   final BP_Result_ActV2 activity;

   ClosePopupClickListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if(this.activity.pop.isShowing()) {
         this.activity.pop.dismiss();
      }

   }
}
