/*
 * Email share handler with the same steps as the other email click handler: when online it
 * captures the result view to an image, passes the path to shareScreeenByEmail and closes the
 * popup; when offline it shows a toast.
 */
package com.ellelor.result.am;

import android.view.View;
import android.widget.Toast;

import com.ellelor.utils.Method;

import iHealthMyVitals.V2.R;

class EmailShareListener implements View.OnClickListener {
    final AM_Result_ActivityV2 activity;

    EmailShareListener(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Method.isNetworkConnected(activity.mContext)) {
            // The first tap always shares and starts the timer; nothing here sets isFirstClick
            // back to true, so every later tap goes through the elapsed-time check.
            if(activity.isFirstClick){
                activity.isFirstClick=false;
                activity.ts_one = (System.currentTimeMillis()/1000);
                
                String imagePath=activity.GetandSaveCurrentImage(activity.mScrollView);
                activity.shareScreeenByEmail(activity, "", "email", "",imagePath);
            
            }
            else{
                activity.ts_two = (System.currentTimeMillis()/1000);
                if(activity.ts_two-activity.ts_one>3){
                    String imagePath=activity.GetandSaveCurrentImage(activity.mScrollView);
                    activity.shareScreeenByEmail(activity, "", "email", "",imagePath);
                    
                    // ts_one moves only when a share goes out, so ignored taps don't extend the
                    // wait.
                    activity.ts_one=activity.ts_two;
                }
                
                }
                
            if (activity.pop.isShowing()) {
                activity.is_share=false;
                activity.pop.dismiss();
            }
        }else {
            Toast.makeText(activity.mContext, activity.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
        
    }
}
