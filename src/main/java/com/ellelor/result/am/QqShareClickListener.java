/*
 * QQ share handler: with a network connection it saves the result scroll view as an image, passes
 * the path to shareScreeenByQQ and closes the share popup; without one it shows a toast.
 */
package com.ellelor.result.am;

import android.view.View;
import android.widget.Toast;

import com.ellelor.utils.Method;

import iHealthMyVitals.V2.R;

class QqShareClickListener implements android.view.View.OnClickListener {
    final AM_Result_ActivityV2 activity;

    QqShareClickListener(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(Method.isNetworkConnected(activity.mContext)){
                   
                // No repeat-tap throttle applies here, so each online tap saves and shares again.
                String imagePath=activity.GetandSaveCurrentImage(activity.mScrollView);
                activity.shareScreeenByQQ(imagePath);

            if (activity.pop.isShowing()) {
                activity.is_share=false;
                activity.pop.dismiss();
            }
        }else {
            Toast.makeText(activity.mContext, activity.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
        
    }
}
