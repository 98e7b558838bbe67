/*
 * Uses the same gate as LogUtils, but the caller always gives the tag; the flag is read on each
 * call.
 */
package com.ellelor.log;

import android.util.Log;

import com.ellelor.main.AppsDeviceParameters;

/** Tagged log lines; written only while AppsDeviceParameters.isLog is set. */
public class MyLog {

	public static void i(String tag, String msg) {
		if (AppsDeviceParameters.isLog)
			Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (AppsDeviceParameters.isLog)
			Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (AppsDeviceParameters.isLog)
			Log.e(tag, msg);
	}
}
