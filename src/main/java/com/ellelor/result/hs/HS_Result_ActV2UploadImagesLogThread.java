/*
 * Background thread that uploads the share text and the given images through mCommCloudBPV5,
 * logging the text and the outcome.
 */
package com.ellelor.result.hs;

import android.util.Log;

import java.util.ArrayList;

class HS_Result_ActV2UploadImagesLogThread extends Thread {
	
	final HS_Result_ActV2 activity;
	final ArrayList images;
	HS_Result_ActV2UploadImagesLogThread(HS_Result_ActV2 arg0, ArrayList arg1){
		activity = arg0;
		images = arg1;
	}
	
	@Override
	public void run() {
		Boolean bIsSucceed = false;
		try {	
			
			String msgShared = activity.shareText(false);
			
			Log.e(activity.TAG, "msgShared ＝ " + msgShared);
			// Only a return code of 100 counts as success, which logs Url and posts message 2 to
			// handler; otherwise, or on an exception, only a log line or stack trace results.
			bIsSucceed = activity.mCommCloudBPV5.imageword_upload(msgShared, images) == 100;
			if (bIsSucceed){
				Log.e(activity.TAG, "云端返回的Url ＝ " + activity.mCommCloudBPV5.Url);
				activity.handler.sendEmptyMessage(2);
			}else
				Log.e(activity.TAG, "云端返回 = " + bIsSucceed);
			
		} catch (Exception e) {
			e.printStackTrace();
		}			
	}
}
