/*
 * Uploads the activity's share text and the given images through mCommCloudBPV5 on a background
 * thread. A status of 100 posts message 2, which makes the handler close the progress dialog and
 * share to Qzone.
 */
package com.ellelor.result.bp;

import java.util.ArrayList;

class UploadForQzoneThread extends Thread {
   final BP_Result_ActV2 activity;
   final ArrayList Images;

   UploadForQzoneThread(BP_Result_ActV2 activity, ArrayList images) {
      this.activity = activity;
      this.Images = images;
   }

   public void run() {
      try {
         String text = this.activity.shareText();
         boolean uploaded;
         if(this.activity.mCommCloudBPV5.imageword_upload(text, this.Images) == 100) {
            uploaded = true;
         } else {
            uploaded = false;
         }

         if(uploaded) {
            this.activity.handler.sendEmptyMessage(2);
         }
      } catch (Exception e) {
         // Any other status, or an exception, posts no message at all.
         e.printStackTrace();
      }

   }
}
