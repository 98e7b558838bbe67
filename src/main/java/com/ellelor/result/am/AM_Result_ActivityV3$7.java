package com.ellelor.result.am;

import android.view.View;
import android.widget.Toast;

import com.ellelor.utils.Method;

class AM_Result_ActivityV3$7
  implements View.OnClickListener
{
  final AM_Result_ActivityV3 activity;

  AM_Result_ActivityV3$7(AM_Result_ActivityV3 activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    if (Method.isNetworkConnected(this.activity.mContext))
    {
      if (this.activity.isFirstClick)
      {
        this.activity.isFirstClick = false;
        this.activity.ts_one = (System.currentTimeMillis() / 1000L);
        String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
        this.activity.shareScreeenByEmail(this.activity, "", "email", "", imagePath);
      }
      else
      {
        this.activity.ts_two = (System.currentTimeMillis() / 1000L);
        // ignore repeated taps within 3 seconds
        if (this.activity.ts_two - this.activity.ts_one > 3L)
        {
          String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
          this.activity.shareScreeenByEmail(this.activity, "", "email", "", imagePath);
          // Advancing ts_one measures the next window from this share. For example, with ts_one at
          // 50, a tap at 54 shares and sets ts_one to 54, and a tap at 56 is then ignored.
          this.activity.ts_one = this.activity.ts_two;
        }
      }
      if (this.activity.pop.isShowing())
      {
        this.activity.is_share = false;
        this.activity.pop.dismiss();
      }
      return;
    }
    Toast.makeText(this.activity.mContext, this.activity.getResources().getString(2131297020), 0).show();
  }
}
