/*
 * Acts, on the handler's thread, on message codes sent by the upload threads and the tag animation
 * loop. Codes 1 and 2 arrive after a successful upload: the progress dialog is closed, and a share
 * with the title string and the cloud URL goes to QQ or, with the saved image, to Qzone. Codes
 * 4097 and 4098 each grow one tag strip by one step and rebuild the layout parameters of every
 * section. Once a height limit is reached, they clear the shared run flag, which also ends the
 * animation loop.
 */
package com.ellelor.result.bp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.share.qq.BaseUiListener;
import com.ellelor.utils.AdaptationUtils;

import java.util.ArrayList;
import java.util.Locale;

class ResultHandler extends Handler {
   final BP_Result_ActV2 activity;

   ResultHandler(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void handleMessage(Message message) {
      super.handleMessage(message);
      int what = message.what;
      int waveLimit;
      Bundle bundle;
      switch(what) {
      case 1:
         // With no progress dialog the message is ignored, and the break leaves the switch without
         // sharing.
         if(this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
            bundle = new Bundle();
            bundle.putInt("req_type", 1);
            bundle.putString("title", this.activity.getResources().getString(2131296632));
            // The target URL is read from mCommCloudBPV5, the same object whose successful upload
            // sent this message.
            bundle.putString("targetUrl", this.activity.mCommCloudBPV5.Url);
            this.activity.mTencent.shareToQQ(this.activity, bundle, new BaseUiListener());
            return;
         }
         break;
      case 2:
         if(this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
            Bundle qzoneBundle = new Bundle();
            qzoneBundle.putInt("req_type", 1);
            qzoneBundle.putString("title", this.activity.getResources().getString(2131296632));
            qzoneBundle.putString("targetUrl", this.activity.mCommCloudBPV5.Url);
            // Qzone takes its image as a list, which here holds only the path in filepath_img.
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(this.activity.filepath_img);
            qzoneBundle.putStringArrayList("imageUrl", imageUrls);
            qzoneBundle.putInt("cflag", 1);
            this.activity.mTencent.shareToQzone(this.activity, qzoneBundle, new BaseUiListener());
            return;
         }
         break;
      // One step of the result tag animation, sent every 20 ms by the animation loop while
      // isShowTag_result is set.
      case 4097: {
            // Target height of the result tag depends on language and screen size
            int limit;
            if(Locale.getDefault().getLanguage().contains("it")) {
               limit = 340;
            } else if(Locale.getDefault().getLanguage().contains("el")) {
               limit = 340;
            } else if(Locale.getDefault().getLanguage().contains("nl") && AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
               limit = 360;
            } else {
               limit = 280;
            }

            // The size check runs after the language checks, so on a screen it accepts, the limit
            // is 500 whatever the language.
            if(AdaptationUtils.is480_800()) {
               limit = 500;
            }

            // Limits are unscaled and multiplied by ratioy. Reaching the limit clears run, which
            // ends the animation loop and makes any later 4097 or 4098 message change nothing.
            if(this.activity.scaley >= limit * this.activity.ratioy) {
               this.activity.run = false;
               return;
            }

            // Each step adds 15 scaled units, truncated to int. For example, with ratioy 1.5 and
            // limit 280 (420 scaled), starting from 0 the height goes to 22, then to 44 because 22
            // + 22.5 = 44.5 truncates, and so on until it reaches at least 420; the next message
            // then stops the run.
            if(this.activity.scaley < limit * this.activity.ratioy && this.activity.run) {
               this.activity.scaley = (int)(this.activity.scaley + this.activity.ratioy * 15.0F);
               // Every section's parameters are rebuilt at fixed scaled heights, so only the tag
               // height differs between steps, and every width is the full screen width.
               this.activity.para1 = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(550.0F * this.activity.ratioy));
               this.activity.layoutParamsTag = new LayoutParams(AppsDeviceParameters.screenWidth, this.activity.scaley);
               this.activity.paraPulse = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(204.0F * this.activity.ratioy));
               this.activity.para2 = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(584.0F * this.activity.ratioy));
               this.activity.para3 = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(440.0F * this.activity.ratioy));
               this.activity.para4 = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(280.0F * this.activity.ratioy));
               this.activity.para5 = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(280.0F * this.activity.ratioy));
               // RelativeLayout.BELOW stacks each view under the view with the given id; these ids
               // fix the vertical order.
               this.activity.layoutParamsTag.addRule(RelativeLayout.BELOW, 2131624659);
               this.activity.paraPulse.addRule(RelativeLayout.BELOW, 2131624672);
               this.activity.para2.addRule(RelativeLayout.BELOW, 2131624950);
               this.activity.para3.addRule(RelativeLayout.BELOW, 2131624661);
               this.activity.para4.addRule(RelativeLayout.BELOW, 2131624663);
               this.activity.para5.addRule(RelativeLayout.BELOW, 2131624938);
               // Applying the new parameters to each view requests a fresh layout pass with the
               // taller tag.
               this.activity.layout1.setLayoutParams(this.activity.para1);
               this.activity.mTextViewTag.setLayoutParams(this.activity.layoutParamsTag);
               this.activity.layoutPulse.setLayoutParams(this.activity.paraPulse);
               this.activity.layout2.setLayoutParams(this.activity.para2);
               this.activity.layout3.setLayoutParams(this.activity.para3);
               this.activity.layout4.setLayoutParams(this.activity.para4);
               this.activity.layout5.setLayoutParams(this.activity.para5);
               return;
            }
            // Reached only when the height is still under the limit but run is already false, so
            // nothing changes.
            break;
         }
      // The same stepping for the wave tag, with its own language limits and its own height in
      // scaleyWave; the result tag is rebuilt at its current scaley height.
      case 4098:
         if(Locale.getDefault().getLanguage().contains("nl")) {
            waveLimit = 300;
         } else if(Locale.getDefault().getLanguage().contains("pt")) {
            waveLimit = 300;
         } else if(Locale.getDefault().getLanguage().contains("el")) {
            waveLimit = 320;
         } else {
            waveLimit = 280;
         }

         if(AdaptationUtils.is480_800()) {
            waveLimit = 500;
         }

         // Shares the run flag with 4097, so finishing either tag stops the loop for both.
         if(this.activity.scaleyWave >= waveLimit * this.activity.ratioy) {
            this.activity.run = false;
            return;
         }

         if(this.activity.scaleyWave < waveLimit * this.activity.ratioy && this.activity.run) {
            this.activity.scaleyWave = (int)(this.activity.scaleyWave + this.activity.ratioy * 15.0F);
            this.activity.para1 = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(550.0F * this.activity.ratioy));
            this.activity.layoutParamsTag = new LayoutParams(AppsDeviceParameters.screenWidth, this.activity.scaley);
            this.activity.paraPulse = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(204.0F * this.activity.ratioy));
            this.activity.para2 = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(584.0F * this.activity.ratioy));
            this.activity.para3 = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(440.0F * this.activity.ratioy));
            this.activity.layoutParamsTagWave = new LayoutParams(AppsDeviceParameters.screenWidth, this.activity.scaleyWave);
            this.activity.para4 = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(280.0F * this.activity.ratioy));
            this.activity.para5 = new LayoutParams(AppsDeviceParameters.screenWidth, (int)(280.0F * this.activity.ratioy));
            this.activity.layoutParamsTag.addRule(RelativeLayout.BELOW, 2131624659);
            this.activity.paraPulse.addRule(RelativeLayout.BELOW, 2131624672);
            this.activity.para2.addRule(RelativeLayout.BELOW, 2131624950);
            this.activity.para3.addRule(RelativeLayout.BELOW, 2131624661);
            // The wave tag takes the anchor that para4 used in the 4097 step, and para4 is
            // anchored to a different id here.
            this.activity.layoutParamsTagWave.addRule(RelativeLayout.BELOW, 2131624663);
            this.activity.para4.addRule(RelativeLayout.BELOW, 2131624952);
            this.activity.para5.addRule(RelativeLayout.BELOW, 2131624938);
            this.activity.layout1.setLayoutParams(this.activity.para1);
            this.activity.mTextViewTag.setLayoutParams(this.activity.layoutParamsTag);
            this.activity.layoutPulse.setLayoutParams(this.activity.paraPulse);
            this.activity.layout2.setLayoutParams(this.activity.para2);
            this.activity.layout3.setLayoutParams(this.activity.para3);
            this.activity.mTextviewTag_Wave.setLayoutParams(this.activity.layoutParamsTagWave);
            this.activity.layout4.setLayoutParams(this.activity.para4);
            this.activity.layout5.setLayoutParams(this.activity.para5);
            return;
         }
      }

   }
}
