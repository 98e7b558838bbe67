package com.ellelor.result.am;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ellelor.utils.Method;

import iHealthMyVitals.V2.wxapi.WXEntryActivity;

class AM_Result_ActivityV3$12
  implements View.OnClickListener
{
  final AM_Result_ActivityV3 activity;

  AM_Result_ActivityV3$12(AM_Result_ActivityV3 activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    if (Method.isNetworkConnected(this.activity.mContext))
    {
      // The return value is discarded and the intent reads filepath_img instead. That field must
      // therefore already hold the new image's path when the extras are set.
      this.activity.GetandSaveCurrentImage(this.activity.mScrollView);
      Intent intent = new Intent();
      intent.putExtra("image", this.activity.filepath_img);
      intent.putExtra("isShare", 1);
      intent.setClass(this.activity, WXEntryActivity.class);
      this.activity.startActivity(intent);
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
