/*
 * Worker thread that uploads generateSharedString() with the given images via mCommCloudBPV5 and,
 * when that succeeds, posts message 2 so the handler shares to QQ Zone on the main thread.
 */
package com.ellelor.result.am;

import java.util.ArrayList;

class QzoneShareUploadThread extends Thread {
    final AM_Result_ActivityV2 activity;
    final ArrayList images;

    QzoneShareUploadThread(AM_Result_ActivityV2 activity, ArrayList arraylist) {
        this.activity = activity;
        images = arraylist;
    }

    @Override
    public void run() {
        try {
            boolean flag = activity.mCommCloudBPV5.imageword_upload(
                    activity.generateSharedString(), images) == 100;
            // 上传成功后通知Handler分享
            if (flag) {
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            // When an exception is thrown, no message is posted.
            e.printStackTrace();
        }
    }
}
