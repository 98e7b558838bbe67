/*
 * Forwards to android.util.Log. The flag is read on every call, so flipping it takes effect at
 * once, and the one-argument forms use a fixed tag.
 */
package com.ellelor.log;

import android.util.Log;

import com.ellelor.main.AppsDeviceParameters;

/** Log lines of the app; written only while AppsDeviceParameters.isLog is set. */
public class LogUtils {
	private static final String TAG = "ellelor";

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (AppsDeviceParameters.isLog)
			Log.i(tag, msg);
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void e(String tag, String msg) {
		if (AppsDeviceParameters.isLog)
			Log.e(tag, msg);
	}

	public static void v(String tag, String msg) {
		if (AppsDeviceParameters.isLog)
			Log.v(tag, msg);
	}
}
