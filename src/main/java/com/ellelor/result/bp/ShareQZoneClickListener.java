/*
 * Click handler that saves the current scroll view image, hands its path to the activity's Qzone
 * share, and then clears is_share and dismisses the popup if it is showing.
 */
package com.ellelor.result.bp;

import android.view.View;
import android.view.View.OnClickListener;

class ShareQZoneClickListener implements OnClickListener {
   final BP_Result_ActV2 activity;

   ShareQZoneClickListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
      this.activity.shareScreeenByQQZone(imagePath);
      if(this.activity.pop.isShowing()) {
         this.activity.is_share = false;
         this.activity.pop.dismiss();
      }

   }
}
