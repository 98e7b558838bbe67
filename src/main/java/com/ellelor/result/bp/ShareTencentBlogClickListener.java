/*
 * Click handler that saves the current scroll view image and passes its path, with fixed empty and
 * "email" arguments, to the activity's Tencent blog share, then clears is_share and closes the
 * popup.
 */
package com.ellelor.result.bp;

import android.view.View;
import android.view.View.OnClickListener;

class ShareTencentBlogClickListener implements OnClickListener {
   final BP_Result_ActV2 activity;

   ShareTencentBlogClickListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
      this.activity.shareScreeenByTencentBlog(this.activity, "", "email", "", imagePath);
      if(this.activity.pop.isShowing()) {
         this.activity.is_share = false;
         this.activity.pop.dismiss();
      }

   }
}
