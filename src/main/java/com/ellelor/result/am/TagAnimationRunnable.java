/*
 * Loop body for the tag animation thread: while the activity's run flag is set, it wakes every 20
 * ms and, if isShowTag_result is true, posts message 4097 so the handler grows the tag.
 */
package com.ellelor.result.am;

import android.os.Message;
import android.util.Log;

class TagAnimationRunnable implements Runnable {
    final AM_Result_ActivityV2 activity;

    TagAnimationRunnable(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.run) {
            try {
                
                Log.i(AM_Result_ActivityV2.TAG, "线程暂停100M秒");
                Thread.sleep(20);
                if (activity.isShowTag_result) {
                    Log.i(AM_Result_ActivityV2.TAG, "ADD_TAG_RESULT");

                    // 发送消息，由Handler设置各个组件的大小和位置
                    Message m = new Message();
                    m.what = 4097;
                    activity.handler.sendMessage(m);
                   
                }
            } catch (InterruptedException e) {
                // An interrupt is only logged, and the loop continues until run is false.
                e.printStackTrace();
            }
            
            
        }
    }
}
