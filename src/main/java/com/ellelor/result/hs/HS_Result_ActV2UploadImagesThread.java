/*
 * Background thread that uploads shareText(false) with the given images through mCommCloudBPV5
 * and, only when the call returns 100, posts message 1 to the activity's handler; exceptions are
 * printed and swallowed.
 */
package com.ellelor.result.hs;

import java.util.ArrayList;

class HS_Result_ActV2UploadImagesThread extends Thread {
	
	final HS_Result_ActV2 activity;
	final ArrayList images;
	
	HS_Result_ActV2UploadImagesThread(HS_Result_ActV2 arg0, ArrayList arg1){
		activity = arg0;
		images = arg1;
	}
	
	@Override
	public void run() {
		Boolean bIsSucceed = false;
		try {	
			
			String msgShared = activity.shareText(false);

			bIsSucceed = activity.mCommCloudBPV5.imageword_upload(msgShared, images) == 100;
			if (bIsSucceed)
				activity.handler.sendEmptyMessage(1);
			
		} catch (Exception e) {
			e.printStackTrace();
		}			
	}
}
