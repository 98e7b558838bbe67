/*
 * Runs the result screen's handler work. Messages 1 and 2 start a QQ share and a Qzone share once
 * a progress dialog exists. Messages 4097 to 4103 each grow one bar view by one step toward a
 * height chosen from the device language and screen size. The loop in HS_Result_ActV2$4 posts
 * these growth messages every 20 ms for each bar whose isShowTag flag is set, so each message is
 * one animation frame, and the bar heights live in the activity's scaley fields. The activity's
 * run flag links the two: the loop posts only while run is true, a bar grows only while run is
 * true, and the first bar to reach its target clears run, which ends the loop and stops every
 * other bar where it is.
 */
package com.ellelor.result.hs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.LinearLayout;

import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.share.qq.BaseUiListener;
import com.ellelor.utils.AdaptationUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Uses the implicit no-argument Handler constructor, so it is bound to the looper of the thread
 * that creates it. It keeps the activity so the cases can read and write its fields directly.
 */
class HS_Result_ActV2$23
  extends Handler
{
  final HS_Result_ActV2 activity;
  
  HS_Result_ActV2$23(HS_Result_ActV2 activity)
  {
    this.activity = activity;
  }
  
  /**
   * Dispatches on message.what, and codes not listed do nothing. Each growth case changes a bar by
   * at most one step per message.
   */
  public void handleMessage(Message message)
  {
    // Target bar height per language and screen size; 470 stays where no branch sets one.
    float f = 470.0F;
    super.handleMessage(message);
    switch (message.what)
    {
    case 1: 
      // The share runs only when a progress dialog exists; with no dialog the message is dropped
      // and no share starts.
      if (this.activity.progressDialog != null)
      {
        this.activity.progressDialog.dismiss();
        // The share bundle holds type 1, a title from the app's string resources and the cloud
        // record's URL as the link. BaseUiListener receives the outcome.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", this.activity.getResources().getString(2131296395));
        bundle.putString("targetUrl", this.activity.mCommCloudBPV5.Url);
        this.activity.mTencent.shareToQQ(this.activity, bundle, new BaseUiListener());
        return;
      }
      break;
    case 2: 
      if (this.activity.progressDialog != null)
      {
        this.activity.progressDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", this.activity.getResources().getString(2131296395));
        bundle.putString("targetUrl", this.activity.mCommCloudBPV5.Url);
        // The Qzone share also carries the saved screenshot path as a one-element image list and
        // sets cflag to 1.
        ArrayList<String> list = new ArrayList<String>();
        list.add(this.activity.filepath_img);
        bundle.putStringArrayList("imageUrl", list);
        bundle.putInt("cflag", 1);
        this.activity.mTencent.shareToQzone(this.activity, bundle, new BaseUiListener());
        return;
      }
      break;
    case 4097: 
      // The language checks are substring tests on the locale's language code and run top to
      // bottom, so the first match wins. In this case a 480x800 screen always gets a larger target
      // than other sizes in the same language.
      if (Locale.getDefault().getLanguage().contains("el"))
      {
        f = 280.0F;
      }
      else if (Locale.getDefault().getLanguage().contains("es"))
      {
        f = 240.0F;
      }
      else if (Locale.getDefault().getLanguage().contains("nl"))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 300.0F;
        } else {
          f = 240.0F;
        }
      }
      else if (Locale.getDefault().getLanguage().contains("fr"))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 320.0F;
        } else {
          f = 280.0F;
        }
      }
      else if (Locale.getDefault().getLanguage().contains("de"))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 320.0F;
        } else {
          f = 220.0F;
        }
      }
      else if (AdaptationUtils.equal2L("en"))
      {
        if (AdaptationUtils.is480_800()) {
          f = 370.0F;
        } else {
          f = 220.0F;
        }
      }
      else
      {
        // Any other language gets 200, the smallest body-fat target.
        f = 200.0F;
      }
      // The target is scaled to pixels by ratioy: with ratioy 1.5 and f 220 the bar stops at 330.
      // Reaching it clears run, which halts the posting loop and all other bars.
      if (this.activity.scaleyBodyFat >= f * this.activity.ratioy)
      {
        this.activity.run = false;
        return;
      }
      // Each frame adds ratioy*15 and truncates to int. From 0 with ratioy 1.5 the heights go 22,
      // 44, 66, losing the half each step, so after 15 frames the height is 330 and the next
      // message clears run. Once run is false, messages already queued still arrive but grow
      // nothing.
      if ((this.activity.scaleyBodyFat < f * this.activity.ratioy) && (this.activity.run))
      {
        this.activity.scaleyBodyFat = (int)(this.activity.scaleyBodyFat + this.activity.ratioy * 15.0F);
        // Builds new params each frame, with full screen width and the current scaley value as
        // height. setLayoutParams then makes the view lay out again.
        this.activity.layoutParamsBodyFat = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, this.activity.scaleyBodyFat);
        this.activity.mTVBodyFat.setLayoutParams(this.activity.layoutParamsBodyFat);
        return;
      }
      break;
    // Lean mass uses the same frame logic with its own targets.
    case 4098: 
      if (Locale.getDefault().getLanguage().contains("de"))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 520.0F;
        } else {
          f = 410.0F;
        }
      }
      else if (Locale.getDefault().getLanguage().contains("nl"))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 520.0F;
        } else {
          f = 460.0F;
        }
      }
      else if (Locale.getDefault().getLanguage().contains("el"))
      {
        f = 520.0F;
      }
      else if ((Locale.getDefault().getLanguage().contains("ro")) || (Locale.getDefault().getLanguage().contains("es")) || (Locale.getDefault().getLanguage().contains("it")))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 570.0F;
        } else {
          f = 410.0F;
        }
      }
      else if (Locale.getDefault().getLanguage().contains("fr"))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 520.0F;
        } else {
          f = 410.0F;
        }
      }
      else if (AdaptationUtils.equal2L("en"))
      {
        // English on a 480x800 screen sets nothing here and keeps the 470 default.
        if (!AdaptationUtils.is480_800()) {
          f = 350.0F;
        }
      }
      else
      {
        f = 350.0F;
      }
      if (this.activity.scaleyLeanMass >= f * this.activity.ratioy)
      {
        this.activity.run = false;
        return;
      }
      if ((this.activity.scaleyLeanMass < f * this.activity.ratioy) && (this.activity.run))
      {
        this.activity.scaleyLeanMass = (int)(this.activity.scaleyLeanMass + this.activity.ratioy * 15.0F);
        this.activity.layoutParamsLeanMass = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, this.activity.scaleyLeanMass);
        this.activity.mTVLeanMass.setLayoutParams(this.activity.layoutParamsLeanMass);
        return;
      }
      break;
    case 4099: 
      // Body water follows the same pattern with its own targets.
      if (Locale.getDefault().getLanguage().contains("el"))
      {
        f = 420.0F;
      }
      else if ((Locale.getDefault().getLanguage().contains("es")) || (Locale.getDefault().getLanguage().contains("it")))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 440.0F;
        } else {
          f = 360.0F;
        }
      }
      else if (Locale.getDefault().getLanguage().contains("de"))
      {
        // German on a 480x800 screen keeps the default.
        if ((AppsDeviceParameters.screenWidth != 480) || (AppsDeviceParameters.screenHeigh != 800)) {
          f = 340.0F;
        }
      }
      else if (Locale.getDefault().getLanguage().contains("fr"))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 400.0F;
        } else {
          f = 340.0F;
        }
      }
      else if (Locale.getDefault().getLanguage().contains("nl"))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 410.0F;
        } else {
          f = 340.0F;
        }
      }
      else if (AdaptationUtils.equal2L("en"))
      {
        if (!AdaptationUtils.is480_800()) {
          f = 340.0F;
        }
      }
      else
      {
        f = 340.0F;
      }
      if (this.activity.scaleyBodyWater >= f * this.activity.ratioy)
      {
        this.activity.run = false;
        return;
      }
      if ((this.activity.scaleyBodyWater < f * this.activity.ratioy) && (this.activity.run))
      {
        this.activity.scaleyBodyWater = (int)(this.activity.scaleyBodyWater + this.activity.ratioy * 15.0F);
        this.activity.layoutParamsBodyWater = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, this.activity.scaleyBodyWater);
        this.activity.mTVBodyWater.setLayoutParams(this.activity.layoutParamsBodyWater);
        return;
      }
      break;
    case 4100: 
      // For muscle mass, German, the ro/es/it/nl/fr group and English all keep 470 on 480x800.
      // Only Greek and Portuguese set a value that does not depend on the screen.
      if (Locale.getDefault().getLanguage().contains("de"))
      {
        if ((AppsDeviceParameters.screenWidth != 480) || (AppsDeviceParameters.screenHeigh != 800)) {
          f = 420.0F;
        }
      }
      else if (Locale.getDefault().getLanguage().contains("el"))
      {
        f = 420.0F;
      }
      else if (Locale.getDefault().getLanguage().contains("pt"))
      {
        f = 400.0F;
      }
      else if ((Locale.getDefault().getLanguage().contains("ro")) || (Locale.getDefault().getLanguage().contains("es")) || (Locale.getDefault().getLanguage().contains("it")) || (Locale.getDefault().getLanguage().contains("nl")) || (Locale.getDefault().getLanguage().contains("fr")))
      {
        if ((AppsDeviceParameters.screenWidth != 480) || (AppsDeviceParameters.screenHeigh != 800)) {
          f = 400.0F;
        }
      }
      else if (AdaptationUtils.equal2L("en"))
      {
        if (!AdaptationUtils.is480_800()) {
          f = 350.0F;
        }
      }
      else
      {
        f = 350.0F;
      }
      if (this.activity.scaleyMuscleMass >= f * this.activity.ratioy)
      {
        this.activity.run = false;
        return;
      }
      if ((this.activity.scaleyMuscleMass < f * this.activity.ratioy) && (this.activity.run))
      {
        this.activity.scaleyMuscleMass = (int)(this.activity.scaleyMuscleMass + this.activity.ratioy * 15.0F);
        this.activity.layoutParamsMuscleMass = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, this.activity.scaleyMuscleMass);
        this.activity.mTVMuscleMass.setLayoutParams(this.activity.layoutParamsMuscleMass);
        return;
      }
      break;
    case 4101: 
      // DCI has a fixed target of 120 with no language or screen check. With ratioy 1.5 that is
      // 180 pixels, and because the step is not clipped the height reaches 198 after 9 frames
      // before the tenth message clears run.
      if (this.activity.scaleyDCI >= 120.0F * this.activity.ratioy)
      {
        this.activity.run = false;
        return;
      }
      if ((this.activity.scaleyDCI < 120.0F * this.activity.ratioy) && (this.activity.run))
      {
        this.activity.scaleyDCI = (int)(this.activity.scaleyDCI + this.activity.ratioy * 15.0F);
        this.activity.layoutParamsDCI = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, this.activity.scaleyDCI);
        this.activity.mTVDCI.setLayoutParams(this.activity.layoutParamsDCI);
        return;
      }
      break;
    case 4102: 
      // Bone mass checks Dutch first, then uses screen size alone for every other language,
      // English included.
      if (Locale.getDefault().getLanguage().contains("nl")) {
        f = 240.0F;
      } else if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
        f = 260.0F;
      } else {
        f = 220.0F;
      }
      // Unlike the cases above, this case does not return inside either branch; both paths fall
      // through to the log line.
      if (this.activity.scaleyBoneMass >= f * this.activity.ratioy)
      {
        this.activity.run = false;
      }
      else if ((this.activity.scaleyDCI < f * this.activity.ratioy) && (this.activity.run))
      {
        this.activity.scaleyBoneMass = (int)(this.activity.scaleyBoneMass + this.activity.ratioy * 15.0F);
        this.activity.layoutParamsBoneMass = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, this.activity.scaleyBoneMass);
        this.activity.mTVBoneMass.setLayoutParams(this.activity.layoutParamsBoneMass);
      }
      // Logs the height, run and the bone-mass flag on every frame, whether or not the bar moved.
      Log.e(this.activity.TAG, "scaleyBoneMass: " + this.activity.scaleyBoneMass + "--" + this.activity.run + "--" + this.activity.isShowTag_BoneMass);
      return;
    case 4103: 
      // Visceral fat uses per-language targets like the first four bars, but it also logs every
      // frame the way bone mass does.
      if (Locale.getDefault().getLanguage().contains("el"))
      {
        f = 310.0F;
      }
      else if ((Locale.getDefault().getLanguage().contains("de")) || (Locale.getDefault().getLanguage().contains("pt")))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 363.0F;
        } else {
          f = 320.0F;
        }
      }
      else if (Locale.getDefault().getLanguage().contains("nl"))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 330.0F;
        } else {
          f = 280.0F;
        }
      }
      else if ((Locale.getDefault().getLanguage().contains("ro")) || (Locale.getDefault().getLanguage().contains("fr")))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 370.0F;
        } else {
          f = 310.0F;
        }
      }
      else if ((Locale.getDefault().getLanguage().contains("es")) || (Locale.getDefault().getLanguage().contains("it")))
      {
        if ((AppsDeviceParameters.screenWidth == 480) && (AppsDeviceParameters.screenHeigh == 800)) {
          f = 370.0F;
        } else {
          f = 320.0F;
        }
      }
      else if (AdaptationUtils.equal2L("en"))
      {
        if (AdaptationUtils.is480_800()) {
          f = 370.0F;
        } else {
          f = 250.0F;
        }
      }
      else
      {
        f = 250.0F;
      }
      if (this.activity.scaleyVfr >= f * this.activity.ratioy)
      {
        this.activity.run = false;
      }
      else if ((this.activity.scaleyVfr < f * this.activity.ratioy) && (this.activity.run))
      {
        this.activity.scaleyVfr = (int)(this.activity.scaleyVfr + this.activity.ratioy * 15.0F);
        this.activity.layoutParamsVfr = new LinearLayout.LayoutParams(AppsDeviceParameters.screenWidth, this.activity.scaleyVfr);
        this.activity.mTVVFR.setLayoutParams(this.activity.layoutParamsVfr);
      }
      Log.e(this.activity.TAG, "scaleyVfr: " + this.activity.scaleyVfr + "--" + this.activity.run);
      return;
    default: 
      break;
    }
  }
}
