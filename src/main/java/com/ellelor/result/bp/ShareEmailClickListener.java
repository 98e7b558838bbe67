/*
 * Click handler that saves the current scroll view image and shares it by email, skipping clicks
 * that come too soon after the last share, and then closes the share popup if it is showing.
 */
package com.ellelor.result.bp;

import android.view.View;
import android.view.View.OnClickListener;

class ShareEmailClickListener implements OnClickListener {
   final BP_Result_ActV2 activity;

   ShareEmailClickListener(BP_Result_ActV2 activity) {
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
         // Times are whole seconds, so the gap must be at least 4: with ts_one at 100, a click at
         // 103 is dropped, while one at 104 shares and moves ts_one to 104.
         if(this.activity.ts_two - this.activity.ts_one > 3L) {
            String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
            this.activity.shareScreeenByEmail(this.activity, "", "email", "", imagePath);
            this.activity.ts_one = this.activity.ts_two;
         }
      }

      // The popup closes even when the click was throttled.
      if(this.activity.pop.isShowing()) {
         this.activity.is_share = false;
         this.activity.pop.dismiss();
      }

   }
}
