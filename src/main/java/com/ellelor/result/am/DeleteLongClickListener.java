/*
 * Long-press handler that asks the activity to open its delete dialog.
 */
package com.ellelor.result.am;

import android.view.View;

class DeleteLongClickListener implements View.OnLongClickListener {
    final AM_Result_ActivityV2 activity;

    DeleteLongClickListener(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.deleteDialog();
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
        
    }
