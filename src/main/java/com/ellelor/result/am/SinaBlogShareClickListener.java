/*
 * Sina blog share handler: when online it saves the result scroll view as an image, passes the
 * path to shareScreeenBySinaBlog, then closes the share popup and clears is_share; when offline it
 * shows a no-network toast.
 */
package com.ellelor.result.am;

import android.view.View;
import android.widget.Toast;

import com.ellelor.utils.Method;

import iHealthMyVitals.V2.R;

class SinaBlogShareClickListener implements android.view.View.OnClickListener {
    final AM_Result_ActivityV2 activity;

    SinaBlogShareClickListener(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(Method.isNetworkConnected(activity.mContext)){
                   
                // Taps are not throttled here, so each tap saves and shares again.
                String imagePath=activity.GetandSaveCurrentImage(activity.mScrollView);
                activity.shareScreeenBySinaBlog(activity, "", "email", "", imagePath);
            if (activity.pop.isShowing()) {
                activity.is_share=false;
                activity.pop.dismiss();
            }
        }else {
            Toast.makeText(activity.mContext, activity.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
        
    }
}
