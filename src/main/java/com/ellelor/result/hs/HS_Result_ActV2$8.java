/*
 * Handles the email share button. It captures the scroll view to an image through the activity,
 * passes the saved path to the email share, and then closes the share popup.
 */
package com.ellelor.result.hs;

import android.view.View;

class HS_Result_ActV2$8
  implements View.OnClickListener
{
  final HS_Result_ActV2 activity;
  
  HS_Result_ActV2$8(HS_Result_ActV2 activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    // isFirstClick and ts_one are also used by the Twitter button, so a recent share from either
    // button blocks the other.
    if (this.activity.isFirstClick)
    {
      this.activity.isFirstClick = false;
      this.activity.ts_one = System.currentTimeMillis() / 1000L;
      String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
      this.activity.shareScreeenByEmail(this.activity, "", "email", "", imagePath);
    }
    else
    {
      // Times are whole seconds: with ts_one at 100, a tap at 103 is ignored and a tap at 104
      // shares. ts_one changes only when a share happens, so ignored taps do not extend the wait.
      this.activity.ts_two = System.currentTimeMillis() / 1000L;
      // Ignore repeated taps within three seconds
      if (this.activity.ts_two - this.activity.ts_one > 3L)
      {
        String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
        this.activity.shareScreeenByEmail(this.activity, "", "email", "", imagePath);
        this.activity.ts_one = this.activity.ts_two;
      }
    }
    // is_share is cleared only when the popup was showing.
    if (this.activity.pop.isShowing())
    {
      this.activity.is_share = false;
      this.activity.pop.dismiss();
    }
  }
}
