package com.ellelor.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.stub.CloudServer;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The stand-in cloud on 127.0.0.1 for a test, and waiting for the app's worker threads. */
public class CloudTestSupport {

	/** Starts the stand-in and points the app's host setting at it. */
	public static CloudServer startCloud() throws Exception {
		CloudServer server = new CloudServer().start();
		AppsDeviceParameters.RegionHost = server.baseUrl();
		AppsDeviceParameters.Address = server.baseUrl() + "/api5/";
		// Unlike Host.startCloud, this leaves Constants.BASE_URL and the update link untouched.
		AppsDeviceParameters.isEuropeHost = false;
		return server;
	}

	/** Registers an account in the stand-in with its profile (born 1988, in the US), as the app does. */
	public static void register(String email, String password, String name, int height, float weight) throws Exception {
		UserNetData profile = new UserNetData();
		profile.setName(name);
		profile.setHeight(height);
		profile.setWeight(weight);
		profile.setBirthday(567993600L);
		profile.setNation("US");
		profile.setUserNation("US");
		new CommCloudUserV5(RuntimeEnvironment.getApplication()).register_with_detail(email, password, profile);
	}

	/** Runs the main looper until the condition holds (at most 20 s). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		// The condition is checked before any wait. Otherwise each round gives the looper 10 ms
		// and sleeps 20 ms, until 20000 ms have passed.
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
		// A final full idle runs whatever was posted by the step that made the condition true.
		ShadowLooper.idleMainLooper();
	}

	/** The class of the next activity started (taken off the app's list), or null. */
	public static String nextStarted(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/** The message of the dialog showing last, or null. */
	public static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog that has been dismissed counts as no dialog.
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		TextView message = dialog.findViewById(android.R.id.message);
		return message == null ? null : message.getText().toString();
	}
}
