/*
 * Main-thread handler for three message codes. Codes 1 and 2 come from the upload threads after a
 * successful upload: the handler closes the progress dialog and opens the QQ or QQ Zone share,
 * with the app name as the title and mCommCloudBPV5.Url as the link. Code 4097 comes from the tag
 * animation thread every 20 ms: each message grows the tag view's height by one step and reapplies
 * the sizes and positions of the page sections, and the loop stops once the height reaches its
 * target.
 */
package com.ellelor.result.am;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.share.qq.BaseUiListener;

import java.util.ArrayList;

import iHealthMyVitals.V2.R;

class ShareResultHandler extends Handler {
    final AM_Result_ActivityV2 activity;

    ShareResultHandler(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 图片上传完成后分享到QQ
            case 1:
                // If progressDialog is null the message is dropped and no share opens.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    // 分享的标题
                    params.putString("title",
                            activity.getResources().getString(R.string.app_name));
                    // 分享链接
                    params.putString("targetUrl", activity.mCommCloudBPV5.Url);
                    activity.mTencent.shareToQQ(activity, params, new BaseUiListener());
                }
                break;
            // 图片上传完成后分享到QQ空间
            case 2:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    Bundle p = new Bundle();
                    p.putInt("req_type", 1);
                    // 分享的标题
                    p.putString("title",
                            activity.getResources().getString(R.string.app_name));
                    // 分享链接
                    p.putString("targetUrl", activity.mCommCloudBPV5.Url);
                    ArrayList imageAtr = new ArrayList();
                    // The Qzone share takes its image from filepath_img, sent as a one-item list.
                    imageAtr.add(activity.filepath_img);
                    p.putStringArrayList("imageUrl", imageAtr);
                    p.putInt("cflag", 1);
                    activity.mTencent.shareToQzone(activity, p, new BaseUiListener());
                }
                break;
            // 处理tag动画
            case 4097:
                
                // The height target is 100 scaled by ratioy, and each step adds 15 times ratioy,
                // truncated to an int. With ratioy 1.0 and a start of 0, scaley goes 0, 15 and so
                // on up to 90 and then 105; the next message sets run to false, which ends the
                // animation thread's loop.
                if (activity.scaley >= activity.ratioy*100) {
                    activity.run = false;
                } else if (activity.scaley < activity.ratioy*100 && activity.run) {
                    activity.scaley = (int) (activity.scaley + activity.ratioy*(float) 15);
                   
                    activity.para1 = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth,
                             (int) (772 * activity.ratioy));
                    
                    
                    activity.para2 = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth,
                            (int) (398 * activity.ratioy));
                    
                    
                    activity.layoutParamsTag=new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, activity.scaley);
                    
                    
                    // layout3's height is 260 per mSleepList item, scaled by ratioy: 3 items at
                    // ratioy 1.5 gives 1170.
                    activity.para3 = new RelativeLayout.LayoutParams(
                            AppsDeviceParameters.screenWidth,
                            (int) ((activity.mSleepList.size() *260)*activity.ratioy));

                    // 设置各组件的相对位置
                    activity.para2.addRule(RelativeLayout.BELOW, R.id.layout1);
                    activity.layoutParamsTag.addRule(RelativeLayout.BELOW, R.id.layout11);
                    activity.para3.addRule(RelativeLayout.BELOW, R.id.layout2);
                    // 设置各个组件的位置和大小
                    activity.layout1.setLayoutParams(activity.para1);
                    // New params objects are built and set on each step, so every section is laid
                    // out again with the updated tag height.
                    activity.mTextViewTag.setLayoutParams(activity.layoutParamsTag);
                    activity.layout2.setLayoutParams(activity.para2);
                    activity.layout3.setLayoutParams(activity.para3);
                    
                   
                }
                break;

            default:
                break;
        }

    }
}
