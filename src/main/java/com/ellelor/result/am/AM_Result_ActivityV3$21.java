package com.ellelor.result.am;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ellelor.share.qq.BaseUiListener;

import java.util.ArrayList;

class AM_Result_ActivityV3$21 extends Handler
{
  final AM_Result_ActivityV3 activity;

  AM_Result_ActivityV3$21(AM_Result_ActivityV3 activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (message.what)
    {
    case 1:
      // A null progressDialog skips the whole share, not just the dismiss.
      if (this.activity.progressDialog != null)
      {
        this.activity.progressDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", this.activity.getResources().getString(2131296465));
        bundle.putString("targetUrl", this.activity.mCommCloudBPV5.Url);
        this.activity.mTencent.shareToQQ(this.activity, bundle, new BaseUiListener());
      }
      break;
    case 2:
      if (this.activity.progressDialog != null)
      {
        this.activity.progressDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", this.activity.getResources().getString(2131296465));
        bundle.putString("targetUrl", this.activity.mCommCloudBPV5.Url);
        // The imageUrl key takes a list, so the one local path in filepath_img is wrapped in a
        // single-element list.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(this.activity.filepath_img);
        bundle.putStringArrayList("imageUrl", imageUrls);
        bundle.putInt("cflag", 1);
        this.activity.mTencent.shareToQzone(this.activity, bundle, new BaseUiListener());
      }
      break;
    // Any other what value does nothing here.
    default:
      break;
    }
  }
}
