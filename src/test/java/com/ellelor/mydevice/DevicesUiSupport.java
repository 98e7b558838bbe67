/*
 * Test helpers for the device screens: they set up the signed-in user's static fields and
 * database, point the app's cloud addresses at a CloudServer, switch Bluetooth on, bind a tracker
 * to the user and start MainActivity. Screens are reached by clicking through the main menu, with
 * next building the activity that the previous one started. Because the database outlives a single
 * test, signIn clears the tables the device tests rely on, and rowOf looks for a row by its
 * address, not by its position.
 */
package com.ellelor.mydevice;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.Host;
import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.db.DataBaseOpenHelper;
import com.ellelor.db.DataBaseTools;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.stub.CloudServer;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The host's part for the device, FAQ, Samsung Health and support tests. */
public final class DevicesUiSupport {
	public static final String USER = "devices@test.example";

	private DevicesUiSupport() {
	}

	/** Signs the test user in with no devices (the database outlives a test, so it is emptied). */
	public static SQLiteDatabase signIn() {
		AppsDeviceParameters.CurrentUser_Name = USER;
		// User id 42 is the same id that trackerBound writes into the user row.
		AppsDeviceParameters.CurrentUser_UserID = 42;
		AppsDeviceParameters.AccessToken = "token-of-" + USER;
		AppsDeviceParameters.cloudUserMac = "";
		SQLiteDatabase db = DataBaseOpenHelper.getInstance(RuntimeEnvironment.getApplication());
		// Empties the device, binding and user tables so that rows left by an earlier test do not
		// show.
		for (String table : new String[]{"TB_Device", "TB_HS6UserBindInfo", "TB_UserInfo"}) {
			db.delete(table, null, null);
		}
		return db;
	}

	/**
	 * Points the app's cloud hosts at the stand-in and opens the test user's account there; returns
	 * the account, signed in with the token the app then uses.
	 */
	public static CloudServer.Account useCloud(CloudServer server) throws Exception {
		// The region host and both API bases point at the server, so every request the app sends
		// goes there.
		AppsDeviceParameters.RegionHost = server.baseUrl();
		AppsDeviceParameters.Address = server.baseUrl() + "/api5/";
		Constants.BASE_URL = server.baseUrl() + "/api5/";
		// Registers the test user with a form post; the account then exists on the server.
		HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "/api5/register_with_detail.htm")
				.openConnection();
		post.setDoOutput(true);
		post.getOutputStream().write(("Un=" + USER + "&Pw=secret").getBytes("UTF-8"));
		String reply = new String(post.getInputStream().readAllBytes(), "UTF-8");
		// The token comes from ReturnValue.AccessToken in the reply and replaces the one set by
		// signIn.
		AppsDeviceParameters.AccessToken = new JSONObject(reply).getJSONObject("ReturnValue").getString("AccessToken");
		AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setUserName(USER);
		return server.accounts.get(USER);
	}

	/** Bluetooth LE on, with its permissions granted. */
	public static void bluetoothOn() {
		Application app = RuntimeEnvironment.getApplication();
		// Grants both Bluetooth permissions, reports the LE feature and turns the default adapter
		// on.
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
	}

	/** The user's tracker, bound before: it carries the user's id, the user carries its address. */
	public static void trackerBound(String mac) {
		Data_TB_UserInfo user = new Data_TB_UserInfo();
		user.setUserName(USER);
		user.setCloudUserMac(mac);
		user.setUserId(42);
		// Writes the user row holding the address and id, then sets the same values on the current
		// user bean and in AppsDeviceParameters.
		new DataBaseTools(RuntimeEnvironment.getApplication()).addData("TB_UserInfo", user);
		AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setUserId(42);
		AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setCloudUserMac(mac);
		AppsDeviceParameters.cloudUserMac = mac;
	}

	/** Starts the main screen as Android does: with its device service bound. */
	public static MainActivity startMain() throws Exception {
		Host.bindDeviceManager();
		// The device service is bound before the activity is built, as Android would have it
		// running.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.accountChecked(main);
		return main;
	}

	/** Sets up the screen that from started last. */
	public static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails the test with the activity named in the message when nothing was started.
		if (intent == null) {
			throw new AssertionError("no screen started from " + from);
		}
		try {
			// Builds whatever class the intent names, with the intent itself, and runs it up to
			// setup.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Main menu -> Settings -> My devices. */
	public static void openMyDevices(MainActivity main) {
		main.findViewById(R.id.btn_sliding_left_setting).performClick();
		// Each click swaps a fragment, which lands only once the looper has run.
		ShadowLooper.idleMainLooper();
		main.findViewById(R.id.btn_sliding_left_mydevice).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** My devices -> the tracker's row -> its settings. */
	public static Activity openTrackerSettings(MainActivity main) {
		openMyDevices(main);
		LinearLayout trackers = (LinearLayout) main.findViewById(R.id.linearlayout_added_am);
		((LinearLayout) trackers.getChildAt(0)).getChildAt(0).performClick();
		// The row click starts one screen, and that screen starts the settings screen, so next is
		// applied twice.
		return next(next(main));
	}

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * The name shown on the My devices row of this address (devices that other tests left linked
	 * may have rows of their own).
	 */
	public static TextView rowOf(LinearLayout rows, String mac) {
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Compares the address text exactly; when no row matches, the test fails.
			if (mac.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_mac)).getText().toString())) {
				return (TextView) rows.getChildAt(i).findViewById(R.id.tv_device);
			}
		}
		throw new AssertionError("no row for " + mac);
	}

	/** Runs the main looper (its clock along with real time) until done holds (work goes on pool threads). */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		// Up to 1000 rounds of 10 ms of looper time and 10 ms of sleep, so about ten seconds of
		// looper time; the condition is checked after each round of looper time.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (done.call()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}
}
