/*
 * Click handler that saves the current scroll view image, opens WXEntryActivity with the image
 * path and an isShare extra of 1, and then clears is_share and closes the popup if it is showing.
 */
package com.ellelor.result.bp;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import iHealthMyVitals.V2.wxapi.WXEntryActivity;

class ShareWeChatClickListener implements OnClickListener {
   final BP_Result_ActV2 activity;

   ShareWeChatClickListener(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
      Intent intent = new Intent();
      // Passes the activity's filepath_img field, not the path returned by the save call.
      intent.putExtra("image", this.activity.filepath_img);
      intent.putExtra("isShare", 1);
      intent.setClass(this.activity, WXEntryActivity.class);
      this.activity.startActivity(intent);
      if(this.activity.pop.isShowing()) {
         this.activity.is_share = false;
         this.activity.pop.dismiss();
      }

   }
}
