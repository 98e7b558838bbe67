/*
 * Robolectric tests of the My devices list, the device settings screens and unbinding, run against
 * a local CloudServer and rows inserted directly into the app's database. setUp keeps the Account
 * that useCloud returns, so tests can seed its amMacs and devices and later read what the app
 * changed there. device, boundTracker and deleteScale prepare devices that are bound locally, in
 * the cloud or both, and deleteScale also opens an HS6 settings screen and confirms the delete.
 * Cloud calls run off the main thread, so results are polled with waitFor.
 */
package com.ellelor.mydevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.cloud.tools.CommCloudHS6;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Date_TB_HS6MeasureResult;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.stub.CloudServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** My devices lists the user's devices, opens their settings and unbinds. */
@RunWith(RobolectricTestRunner.class)
public class MyDevicesJobsTest {
	private static final String AM_MAC = "004D32A1B2C3";
	private CloudServer server;
	/**
	 * The server's record of the signed-in user, changed both by the tests and by the app's
	 * requests.
	 */
	private CloudServer.Account account;
	private SQLiteDatabase db;

	@Before
	public void setUp() throws Exception {
		db = DevicesUiSupport.signIn();
		server = new CloudServer().start();
		account = DevicesUiSupport.useCloud(server);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** A device of the user in the app's database, named as its type. */
	private void device(String id, String type, String fwver, String hwver) {
		ContentValues device = new ContentValues();
		device.put("DeviceId", id);
		device.put("DeviceType", type);
		device.put("DeviceName", type);
		device.put("DeviceFwver", fwver);
		device.put("DeviceHwver", hwver);
		// Change type 0 and the owning user column make the row count as one of the user's current
		// devices.
		device.put("DeviceChangetype", 0);
		device.put("Device_iHealthCloud", DevicesUiSupport.USER);
		db.insert("TB_Device", null, device);
	}

	/** The user's activity tracker, bound here and in the cloud. */
	private void boundTracker() throws Exception {
		device(AM_MAC, "AM3S", "", "");
		Data_TB_UserInfo user = new Data_TB_UserInfo();
		user.setUserName(DevicesUiSupport.USER);
		// The tracker is linked in three places: cloudUserMac in TB_UserInfo, the static
		// AppsDeviceParameters.cloudUserMac, and the account's amMacs and devices; the unbind test
		// checks that each one is cleared.
		user.setCloudUserMac(AM_MAC);
		new DataBaseTools(RuntimeEnvironment.getApplication()).addData("TB_UserInfo", user);
		AppsDeviceParameters.cloudUserMac = AM_MAC;
		account.amMacs.add(AM_MAC);
		account.devices.put(new JSONObject().put("mDeviceId", AM_MAC).put("DeviceType", "AM3S"));
	}

	/** Main menu -> My devices; returns the one row of the list, with its name and address (its settings open on a tap). */
	private static View onlyRow(MainActivity main, int list, String name, String mac) {
		main.findViewById(R.id.btn_sliding_left_mydevice).performClick();
		ShadowLooper.idleMainLooper();
		LinearLayout rows = (LinearLayout) main.findViewById(list);
		// Exactly one row; the name and address checks then apply to it.
		assertEquals(1, rows.getChildCount());
		View row = rows.getChildAt(0);
		assertEquals(name, ((TextView) row.findViewById(R.id.tv_device)).getText().toString());
		assertEquals(mac, ((TextView) row.findViewById(R.id.tv_mac)).getText().toString());
		// The row's first child is the part that opens the settings on a tap.
		return ((LinearLayout) row).getChildAt(0);
	}

	/** The user's HS6 scale, bound here; returns its settings screen with the delete confirmed. */
	private SettingMyDeviceDetailsHS6 deleteScale(String mac, boolean networkDrops) {
		device(mac, "HS6", "", "");
		ContentValues bound = new ContentValues();
		bound.put("HS6_Mac", mac);
		bound.put("HS6_iHealthCloud", DevicesUiSupport.USER);
		// The binding row holds only the mac and the user.
		db.insert("TB_HS6UserBindInfo", null, bound);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingMyDeviceDetailsHS6.class)
				.putExtra("type", "HS6").putExtra("type_real", "HS6").putExtra("mac", mac).putExtra("mac_real", mac)
				.putExtra("hversion", "").putExtra("fversion", "");
		// Built directly with the extras the screen reads, which skips the My devices list.
		SettingMyDeviceDetailsHS6 settings = Robolectric.buildActivity(SettingMyDeviceDetailsHS6.class, intent).setup().get();
		settings.findViewById(R.id.hs6_rl_delete).performClick();
		// The network is dropped after the delete tap but before the confirmation.
		if (networkDrops) {
			shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		return settings;
	}

	private static void confirmReset(Activity settings) {
		settings.findViewById(R.id.am_reset).performClick();
		// The reset confirmation is a support-library AlertDialog, unlike the scale's delete
		// dialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void unbindingLeavesTheListTheDatabaseAndTheCloud() throws Exception {
		boundTracker();
		MainActivity main = DevicesUiSupport.startMain();
		// The tracker row shows the name "Edge" and the full MAC.
		onlyRow(main, R.id.linearlayout_added_am, "Edge", AM_MAC).performClick();
		Activity settings = DevicesUiSupport.next(DevicesUiSupport.next(main));
		assertTrue(settings instanceof SettingMyDeviceDetailsAM);
		assertEquals("Edge " + AM_MAC, ((TextView) settings.findViewById(R.id.am_id_value)).getText().toString());

		confirmReset(settings);
		// On the cloud side the MAC leaves amMacs and the device entry gets ChangeType 2.
		DevicesUiSupport.waitFor(() -> account.amMacs.isEmpty()
				&& account.devices.getJSONObject(0).optInt("ChangeType") == 2);

		// init is needed before selectDevice; both the local device list and the static MAC are
		// polled until cleared.
		UserDeviceDBTools devices = UserDeviceDBTools.getInstance();
		devices.init(RuntimeEnvironment.getApplication());
		DevicesUiSupport.waitFor(() -> devices.selectDevice().isEmpty() && "".equals(AppsDeviceParameters.cloudUserMac));
		Cursor user = db.query("TB_UserInfo", new String[]{"cloudUserMac"}, "UserName=?",
				new String[]{DevicesUiSupport.USER}, null, null, null);
		assertTrue(user.moveToFirst());
		// The stored cloudUserMac becomes an empty string, not null.
		assertEquals("", user.getString(0));

		settings.finish();
		// Reopening My devices rebuilds the list, which is now empty with the no-device text
		// shown.
		main.findViewById(R.id.btn_sliding_left_mydevice).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, ((LinearLayout) main.findViewById(R.id.linearlayout_added_am)).getChildCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_youhave_added_no_device).getVisibility());
	}

	@Test
	public void aBloodPressureMonitorOpensItsSettingsAndIsForgotten() throws Exception {
		device("8CDE52BB0101", "BP3L", "1.0.1", "1.0.0");
		account.devices.put(new JSONObject().put("mDeviceId", "8CDE52BB0101").put("DeviceType", "BP3L"));
		MainActivity main = DevicesUiSupport.startMain();
		// The blood pressure row shows "BB0101", the last six characters of its MAC.
		onlyRow(main, R.id.linearlayout_added_bp, "Ease", "BB0101").performClick();
		Activity settings = DevicesUiSupport.next(DevicesUiSupport.next(main));
		assertTrue(settings instanceof SettingMyDeviceDetailsBP);
		settings.findViewById(R.id.tv_delete).performClick();
		// The screen finishes right away on delete; the cloud ChangeType is polled afterwards.
		assertTrue(settings.isFinishing());
		DevicesUiSupport.waitFor(() -> account.devices.getJSONObject(0).optInt("ChangeType") == 2);
		UserDeviceDBTools devices = UserDeviceDBTools.getInstance();
		devices.init(RuntimeEnvironment.getApplication());
		assertTrue(devices.selectDevice().isEmpty());
	}

	@Test
	public void unbindingOneOfTwoScalesLeavesTheOther() throws Exception {
		// Both scales are bound locally and, through CommCloudHS6 directly, in the cloud; 100 is
		// the success code.
		ArrayList<Date_TB_HS6MeasureResult> scales = new ArrayList<Date_TB_HS6MeasureResult>();
		for (String mac : new String[]{"ACCF23000001", "ACCF23000002"}) {
			device(mac, "HS6", "", "");
			ContentValues bound = new ContentValues();
			bound.put("HS6_Mac", mac);
			bound.put("HS6_Model", "HS6");
			bound.put("HS6_iHealthCloud", DevicesUiSupport.USER);
			db.insert("TB_HS6UserBindInfo", null, bound);
			Date_TB_HS6MeasureResult scale = new Date_TB_HS6MeasureResult();
			scale.setMAC(mac);
			scales.add(scale);
		}
		CommCloudHS6 cloud = new CommCloudHS6(RuntimeEnvironment.getApplication());
		assertEquals(100, cloud.User_netdevice_Bind(DevicesUiSupport.USER, AppsDeviceParameters.AccessToken, scales));

		MainActivity main = DevicesUiSupport.startMain();
		DevicesUiSupport.openMyDevices(main);
		LinearLayout rows = (LinearLayout) main.findViewById(R.id.linearlayout_added_hs);
		((LinearLayout) DevicesUiSupport.rowOf(rows, "ACCF23000001").getParent().getParent()).getChildAt(0).performClick();
		Activity settings = DevicesUiSupport.next(DevicesUiSupport.next(main));
		assertTrue(settings instanceof SettingMyDeviceDetailsHS6);
		settings.findViewById(R.id.hs6_rl_delete).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		DevicesUiSupport.waitFor(settings::isFinishing);

		// Reading back the cloud list shows only the second scale, and the list on screen matches.
		assertEquals(100, cloud.Netdevices_of_User_Get(DevicesUiSupport.USER, AppsDeviceParameters.AccessToken, 50, 0));
		assertEquals(1, cloud.Netdevices_HS6ReturnArr.size());
		assertEquals("ACCF23000002", cloud.Netdevices_HS6ReturnArr.get(0).getMAC());
		DevicesUiSupport.openMyDevices(main);
		rows = (LinearLayout) main.findViewById(R.id.linearlayout_added_hs);
		assertEquals(1, rows.getChildCount());
		DevicesUiSupport.rowOf(rows, "ACCF23000002");
	}

	@Test
	public void withoutNetworkTheUnbindOnlyShowsTheCodesToast() throws Exception {
		boundTracker();
		MainActivity main = DevicesUiSupport.startMain();
		onlyRow(main, R.id.linearlayout_added_am, "Edge", AM_MAC).performClick();
		Activity settings = DevicesUiSupport.next(DevicesUiSupport.next(main));
		ConnectivityManager cm = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is gone before the reset is confirmed.
		shadowOf(cm).setActiveNetworkInfo(null);

		confirmReset(settings);
		assertEquals(settings.getString(R.string.not_connect_to_the), ShadowToast.getTextOfLatestToast());
		// Gives any background work time to run, so the checks below would catch a cloud or local
		// change made anyway.
		Thread.sleep(300);
		assertTrue(account.amMacs.contains(AM_MAC));
		UserDeviceDBTools devices = UserDeviceDBTools.getInstance();
		devices.init(RuntimeEnvironment.getApplication());
		assertEquals(1, devices.selectDevice().size());
		assertFalse(settings.isFinishing());
	}

	@Test
	public void deletingAScaleUnbindsItInTheCloudOnce() throws Exception {
		AtomicInteger unbinds = new AtomicInteger();
		// Counts unbind requests and answers success with status 2 on the first uploaded scale.
		server.addCall("User_netdevice_Unbind", (form, exchange) -> {
			unbinds.incrementAndGet();
			JSONArray scales = new JSONArray(form.get("UploadData"));
			scales.getJSONObject(0).put("status", 2);
			return CloudServer.reply(100, new JSONObject().put("Data", scales));
		});
		SettingMyDeviceDetailsHS6 settings = deleteScale("ACCF23000003", false);
		DevicesUiSupport.waitFor(settings::isFinishing);
		// One delete sends exactly one unbind request.
		assertEquals(1, unbinds.get());
	}

	@Test
	public void deletingAScaleAsTheNetworkDropsClosesTheSpinner() throws Exception {
		SettingMyDeviceDetailsHS6 settings = deleteScale("ACCF23000004", true);
		// A network lost before the confirmation gives the network_not_connected toast and leaves
		// the spinner dialog_pri closed.
		assertEquals(settings.getString(R.string.network_not_connected), ShadowToast.getTextOfLatestToast());
		assertFalse(settings.dialog_pri.isShowing());
	}

	@Test
	public void aRefusedScaleUnbindClosesTheSpinnerAndKeepsTheScale() throws Exception {
		// Code 208 with no data is a refused unbind.
		server.addCall("User_netdevice_Unbind", (form, exchange) -> CloudServer.reply(208, null));
		SettingMyDeviceDetailsHS6 settings = deleteScale("ACCF23000005", false);
		// The spinner is polled until dialog_pri is null; the error toast follows, and the screen
		// stays open with the scale kept.
		DevicesUiSupport.waitFor(() -> settings.dialog_pri == null);
		assertEquals(settings.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());
	}
}
