/*
 * Click handler that only closes the share popup when it is showing; it leaves is_share as it is
 * and needs no network.
 */
package com.ellelor.result.am;

import android.view.View;

class PopupDismissClickListener implements android.view.View.OnClickListener {
    final AM_Result_ActivityV2 activity;

    PopupDismissClickListener(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pop.isShowing()) {
            activity.pop.dismiss();
        }
                
    }
}
