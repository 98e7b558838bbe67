/*
 * Click handler that captures the scroll view image and passes its path to the activity's Evernote
 * share, throttling clicks that come close together, and then closes the popup if it is showing.
 */
package com.ellelor.result.bp;

import android.view.View;
import android.view.View.OnClickListener;

class ShareEvernoteClickListener implements OnClickListener {
   final BP_Result_ActV2 activity;

   ShareEvernoteClickListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // Ignore repeated clicks within 3 seconds of the last share
      if(this.activity.isFirstClick) {
         this.activity.isFirstClick = false;
         this.activity.ts_one = System.currentTimeMillis() / 1000L;
         String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
         this.activity.shareScreeenByEvernote(this.activity, "", "email", "", imagePath);
      } else {
         this.activity.ts_two = System.currentTimeMillis() / 1000L;
         // ts_one moves only when a share happens; for example, ts_one 200 and clicks at 202 and
         // 204 give one share, at 204.
         if(this.activity.ts_two - this.activity.ts_one > 3L) {
            String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
            this.activity.shareScreeenByEvernote(this.activity, "", "email", "", imagePath);
            this.activity.ts_one = this.activity.ts_two;
         }
      }

      // The popup is closed on every click, throttled or not.
      if(this.activity.pop.isShowing()) {
         this.activity.is_share = false;
         this.activity.pop.dismiss();
      }

   }
}
