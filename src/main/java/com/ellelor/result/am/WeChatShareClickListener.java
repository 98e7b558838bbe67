/*
 * WeChat share handler: when online it saves the result scroll view as an image, starts
 * WXEntryActivity with that image path and an isShare flag of 1, then closes the share popup; when
 * offline it shows a toast.
 */
package com.ellelor.result.am;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ellelor.utils.Method;

import iHealthMyVitals.V2.R;
import iHealthMyVitals.V2.wxapi.WXEntryActivity;

class WeChatShareClickListener implements android.view.View.OnClickListener {
    final AM_Result_ActivityV2 activity;

    WeChatShareClickListener(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(Method.isNetworkConnected(activity.mContext)){
               
                // The returned path is ignored because the intent reads activity.filepath_img, so
                // that field must hold the new image by the time this call returns.
                activity.GetandSaveCurrentImage(activity.mScrollView);
                
                Intent intent = new Intent();
                intent.putExtra("image", activity.filepath_img);
                intent.putExtra("isShare", 1);
                intent.setClass(activity, WXEntryActivity.class);
                activity.startActivity(intent);
            if (activity.pop.isShowing()) {
                activity.is_share=false;
                activity.pop.dismiss();
            }
        }else {
            Toast.makeText(activity.mContext, activity.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
        
    }
}
