/*
 * Click handler that captures the scroll view image and sends it through the activity's email
 * share. It rate-limits repeated clicks, and afterwards it clears is_share and closes the popup if
 * it is showing.
 */
package com.ellelor.result.bp;

import android.view.View;
import android.view.View.OnClickListener;

class ShareEmailThrottleClickListener implements OnClickListener {
   final BP_Result_ActV2 activity;

   ShareEmailThrottleClickListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // Ignore repeated clicks within 3 seconds of the last share
      if(this.activity.isFirstClick) {
         this.activity.isFirstClick = false;
         this.activity.ts_one = System.currentTimeMillis() / 1000L;
         String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
         this.activity.shareScreeenByEmail(this.activity, "", "email", "", imagePath);
      } else {
         this.activity.ts_two = System.currentTimeMillis() / 1000L;
         // Whole-second timestamps mean a gap of 3 is still too soon: ts_one 50 and a click at 53
         // do nothing, while a click at 54 shares and sets ts_one to 54.
         if(this.activity.ts_two - this.activity.ts_one > 3L) {
            String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
            this.activity.shareScreeenByEmail(this.activity, "", "email", "", imagePath);
            this.activity.ts_one = this.activity.ts_two;
         }
      }

      // Runs whether or not the share went through.
      if(this.activity.pop.isShowing()) {
         this.activity.is_share = false;
         this.activity.pop.dismiss();
      }

   }
}
