/*
 * Runs once per process before any screen: it gives UIUtils the application and a handler on the
 * main looper, then stores the real package name over the default.
 */
package com.ellelor.main;

import android.app.Application;
import android.os.Handler;

import com.ellelor.utils.UIUtils;

/** The app's Application: gives UIUtils the process context and a main-thread handler. */
public class BaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		UIUtils.init(this, new Handler(getMainLooper()));
		AppsDeviceParameters.packageName = getPackageName();
	}
}
