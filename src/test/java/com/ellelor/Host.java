/*
 * Static helpers for the parts of the system and network the tests supply. bindDeviceManager makes
 * bindService hand out a real DeviceManager's binder. startCloud and noCloud rewrite the app's
 * static host fields (RegionHost, Address, Constants.BASE_URL, UpDateOnGooglePlay.IntentUri) to
 * point at 127.0.0.1. accountChecked waits out MainActivity's account-check task.
 */
package com.ellelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;

import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.UpDateOnGooglePlay;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.stub.CloudServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The host's part that Robolectric leaves to the run: the system's service binding and the cloud's place. */
public final class Host {

	private Host() {
	}

	/**
	 * The system's part of bindService for the app's DeviceManager: Robolectric hands a bound
	 * connection a null binder unless it is told the service's own onBind result. Call before
	 * MainActivity (or any screen that binds DeviceManager) is created.
	 */
	public static DeviceManager bindDeviceManager() {
		Application app = RuntimeEnvironment.getApplication();
		// The service is created once here, and its onBind binder is reused for every later bind
		// of this component.
		DeviceManager service = Robolectric.buildService(DeviceManager.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DeviceManager.class),
				service.onBind(new Intent(app, DeviceManager.class)));
		return service;
	}

	/** Starts the cloud stand-in on 127.0.0.1 and points the app's host settings at it. */
	public static CloudServer startCloud() throws Exception {
		CloudServer cloud = new CloudServer().start();
		AppsDeviceParameters.RegionHost = cloud.baseUrl();
		AppsDeviceParameters.Address = cloud.baseUrl() + "/api5/";
		// startCloud also turns isEuropeHost off; noCloud leaves that flag as it is.
		AppsDeviceParameters.isEuropeHost = false;
		Constants.BASE_URL = cloud.baseUrl() + "/api5/";
		UpDateOnGooglePlay.IntentUri = cloud.baseUrl() + "/details";
		return cloud;
	}

	/**
	 * Points the same host settings at a port on 127.0.0.1 where nothing listens, for runs without
	 * the cloud stand-in: no call reaches a host that the code names.
	 */
	public static void noCloud() {
		// Port 0 lets the system pick a free port. The try closes the socket before the method
		// returns, so the port is left with no listener and calls to it fail instead of going
		// elsewhere.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			String host = "http://127.0.0.1:" + free.getLocalPort();
			AppsDeviceParameters.RegionHost = host;
			AppsDeviceParameters.Address = host + "/api5/";
			Constants.BASE_URL = host + "/api5/";
			UpDateOnGooglePlay.IntentUri = host + "/details";
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Waits for the account check that MainActivity starts on each resume: its result would
	 * otherwise reach the next test's set-up, when no application is there.
	 */
	public static void accountChecked(Activity activity) throws Exception {
		if (activity instanceof MainActivity) {
			// Read by reflection because the field is private; if the field is renamed, this
			// throws NoSuchFieldException.
			Field field = MainActivity.class.getDeclaredField("mCheckUsernameAndPasswordAsync");
			field.setAccessible(true);
			AsyncTask<?, ?, ?> check = (AsyncTask<?, ?, ?>) field.get(activity);
			// Runs at most 500 rounds of a 10 ms sleep plus 10 ms of looper time, about 5 s of
			// sleep in all, then returns even if the task is still running. The looper idle is
			// what lets the task's main-thread result run.
			for (int i = 0; i < 500 && check != null && check.getStatus() != AsyncTask.Status.FINISHED; i++) {
				Thread.sleep(10);
				ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			}
		}
	}
}
