/*
 * Lists the crash folder on the calling thread and returns at once when it is missing or empty.
 * Otherwise a single new thread takes the files one at a time, so the caller never waits on the
 * network.
 */
package com.ellelor.crash;

import android.app.Application;
import android.util.Log;

import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AppIDFactory;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the crash logs kept in the app's files folder "crash" (one file per crash) to the cloud,
 * RegionHost + "/api5/errorlog_upload.htm", on a worker thread. A log the cloud took (100) is
 * deleted; the others stay for the next start.
 */
public class LogUploadMethod {

	private static final String TAG = "LogUploadMethod";

	private Application application;

	public LogUploadMethod(Application application) {
		this.application = application;
	}

	public void errorlogUoload() {
		final File[] logs = new File(application.getFilesDir(), "crash").listFiles();
		if (logs == null || logs.length == 0) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (File log : logs) {
					try {
						FileInputStream in = new FileInputStream(log);
						// The buffer is sized from the file length at listing time, and the loop
						// keeps reading because one read may return fewer bytes; only the bytes
						// actually read go into UploadData.
						byte[] data = new byte[(int) log.length()];
						int read = 0;
						while (read < data.length) {
							int n = in.read(data, read, data.length - read);
							if (n < 0) {
								break;
							}
							read += n;
						}
						in.close();
						Map<String, String> params = new HashMap<String, String>();
						params.put("AppGuid", new AppIDFactory(application).getAppID());
						params.put("FileName", log.getName());
						params.put("UploadData", new String(data, 0, read, "UTF-8"));
						String reply = (AppsDeviceParameters.isOfficial ? new httpsPost() : new httpPost())
								.requireClass(AppsDeviceParameters.RegionHost + "/api5/errorlog_upload.htm", params, "UTF-8");
						// Replies of three characters or fewer are kept without parsing; these
						// include the "" and status-code texts that httpPost returns.
						if (reply.length() > 3 && new JSONObject(reply).optInt("ResultMessage") == 100) {
							log.delete();
						}
					} catch (Exception e) {
						// Any failure only logs and moves on to the next file, leaving this one in
						// place for a later run; this includes an unknown host or timeout thrown
						// by the post, or a reply that is not JSON.
						Log.e(TAG, "errorlog " + log.getName() + ": " + e);
					}
				}
			}
		}).start();
	}
}
