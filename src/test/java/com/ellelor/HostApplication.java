/*
 * Runs the base application's start-up first and Host.noCloud after it, so the loopback host
 * settings override whatever that start-up set.
 */
package com.ellelor;

import com.ellelor.main.BaseApplication;

/**
 * The app's Application as the tests' host starts it: before any test points them at the cloud
 * stand-in, the host settings point at 127.0.0.1, so no run reaches a host that the code names.
 */
public class HostApplication extends BaseApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		Host.noCloud();
	}
}
