package com.ellelor.result.am;

import android.view.View;
import android.widget.Toast;

import com.ellelor.utils.Method;

class AM_Result_ActivityV3$14
  implements View.OnClickListener
{
  final AM_Result_ActivityV3 activity;

  AM_Result_ActivityV3$14(AM_Result_ActivityV3 activity)
  {
    this.activity = activity;
  }

  /**
   * Unthrottled: each online tap captures and shares via shareScreeenByTencentBlog. Offline, a
   * toast appears and the popup is left open.
   */
  public void onClick(View view)
  {
    if (Method.isNetworkConnected(this.activity.mContext))
    {
      String imagePath = this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
      this.activity.shareScreeenByTencentBlog(this.activity, "", "email", "", imagePath);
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
