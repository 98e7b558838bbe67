/*
 * Click handler that saves the current scroll view image, passes its path to the activity's QQ
 * share, and then clears is_share and closes the popup if it is showing.
 */
package com.ellelor.result.bp;

import android.view.View;
import android.view.View.OnClickListener;

class ShareQQClickListener implements OnClickListener {
   final BP_Result_ActV2 activity;

   ShareQQClickListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
      this.activity.shareScreeenByQQ(imagePath);
      if(this.activity.pop.isShowing()) {
         this.activity.is_share = false;
         this.activity.pop.dismiss();
      }

   }
}
