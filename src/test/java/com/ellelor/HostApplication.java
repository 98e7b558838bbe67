package com.ellelor;

import android.support.v4.content.FileProvider;

import com.ellelor.main.BaseApplication;

import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/**
 * The app's Application as the tests' host starts it: before any test points them at the cloud
 * stand-in, the host settings point at 127.0.0.1, so no run reaches a host that the code names.
 */
public class HostApplication extends BaseApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		Host.noCloud();
		// Each test has its own data and SD-card folders; FileProvider keeps the folders it saw first.
		ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
	}
}
