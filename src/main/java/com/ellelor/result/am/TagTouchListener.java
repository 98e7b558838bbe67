/*
 * Touch handler on the tag area that maps touch points back to unscaled layout coordinates and
 * calls showTag when a press is released inside a fixed box.
 */
package com.ellelor.result.am;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/** Tag区域的触摸监听，点击在PI范围之内时显示Tag */
class TagTouchListener implements View.OnTouchListener {
    final AM_Result_ActivityV2 activity;

    TagTouchListener(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dividing by ratiox and ratioy undoes the screen scaling.
                float startX = event.getX() / activity.ratiox;
                float startY = event.getY() / activity.ratioy;
                Log.i(AM_Result_ActivityV2.TAG, "startX = " + startX);
                Log.i(AM_Result_ActivityV2.TAG, "startY = " + startY);
                // Consuming the down event keeps the up event coming to this listener.
                return true;
            case MotionEvent.ACTION_UP:
                float endX = event.getX() / activity.ratiox;
                float endY = event.getY() / activity.ratioy;
                Log.i(AM_Result_ActivityV2.TAG, "endX = " + endX);
                Log.i(AM_Result_ActivityV2.TAG, "endY = " + endY);
                // The unscaled box is x 450 to 690 and y 65 to 200: at ratiox 1.5, a screen x of
                // 900 maps to 600, which is inside.
                if(endX >= 450&&endX<=690&&endY >= 65&&endY<=200){
                    Log.i(AM_Result_ActivityV2.TAG, "点击在PI的范围之内");
                    activity.showTag();
                }
                break;   
            default:break;
        }
        return false;
    }
    
}
