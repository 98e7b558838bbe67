/*
 * Drives the add-device flow from the main screen for a PO3 oximeter and an AM3S tracker: My
 * devices, the device picker and the guide steps, then a scan broadcast that lets BleRadio find a
 * StandInDevice that was put in range. Each test checks the binding three ways: the CloudServer
 * account's devices, the local device table or the user's MAC, and the row shown under My devices.
 * setUp signs in, starts the cloud server and turns Bluetooth on with an empty radio range.
 * tearDown drops both devices and waits for their controls to go, because the BleDeviceManager
 * singleton keeps them from test to test.
 */
package com.ellelor.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.LinearLayout;

import com.ellelor.R;
import com.ellelor.communication.base.StandInDevice;
import com.ellelor.BleRadio;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.device.add.AMSearchActivity;
import com.ellelor.device.guide.DeviceGuide_PO3_1;
import com.ellelor.device.guide.DeviceGuide_PO3_3;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.mydevice.DevicesUiSupport;
import com.ellelor.setting.SomeMethods;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** A device picked in the list, its guide, the stand-in found by radio, bound here and in the cloud. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobsTest {
	private CloudServer server;
	private CloudServer.Account account;
	private Application app;
	/**
	 * The oximeter's address without colons, the form the device manager and the cloud use as its
	 * id.
	 */
	private static final String OXIMETER = "8CDE52000031";
	private final StandInDevice oximeter = new StandInDevice("PO3", "Pulse Oximeter", "8C:DE:52:00:00:31");
	private static final String TRACKER = "8CDE52000071";
	private final StandInDevice tracker = new StandInDevice("AM3S", "AM3S 0071", "8C:DE:52:00:00:71");
	/**
	 * Held in a field so tearDown can stop the tracker search screen if its test ends before
	 * stopping it.
	 */
	private ActivityController<AMSearchActivity> trackerSearch;

	@Before
	public void setUp() throws Exception {
		DevicesUiSupport.signIn();
		server = new CloudServer().start();
		account = DevicesUiSupport.useCloud(server);
		app = RuntimeEnvironment.getApplication();
		DevicesUiSupport.bluetoothOn();
		// Empties the range so a scan finds only the devices a test puts there.
		BleRadio.clearRange();
	}

	@After
	public void tearDown() throws Exception {
		if (trackerSearch != null) {
			// Non-null only when the tracker test ended before it stopped its own search screen.
			trackerSearch.pause().stop();
		}
		BleDeviceManager.getInstance().setLinkDevieType(0xffff); // as a new process: every type links
		oximeter.drop(); // out of range: the app's device managers outlive the test
		// The control goes away asynchronously, so tearDown waits for it; otherwise the next test
		// would find the oximeter still linked.
		DevicesUiSupport.waitFor(() -> BleDeviceManager.getInstance().getPo3Control(OXIMETER) == null);
		tracker.drop();
		DevicesUiSupport.waitFor(() -> BleDeviceManager.getInstance().getAm3sControl(TRACKER) == null
				&& BleDeviceManager.getInstance().getAm3sControlTemp(TRACKER) == null);
		// The range is cleared only after both controls are gone, and the server is stopped last.
		BleRadio.clearRange();
		server.stop();
	}

	@Test
	public void anOximeterFoundByRadioIsBoundAndShownInMyDevices() throws Exception {
		MainActivity main = DevicesUiSupport.startMain();
		// The device manager is set asynchronously, so the menu clicks wait until it exists.
		DevicesUiSupport.waitFor(() -> MainActivity.mDeviceManager != null);
		main.findViewById(R.id.btn_sliding_left_mydevice).performClick();
		ShadowLooper.idleMainLooper();
		main.findViewById(R.id.select_device_rel).performClick();
		Activity pick = DevicesUiSupport.next(main);
		pick.findViewById(R.id.linear_po3).performClick();
		Activity guide = DevicesUiSupport.next(pick);
		assertTrue(guide instanceof DeviceGuide_PO3_1);
		guide.findViewById(R.id.tv_po3_next).performClick();
		final Activity search = DevicesUiSupport.next(guide);
		assertTrue(search instanceof DeviceGuide_PO3_3);

		// The oximeter is switched on; the radio's scan (the service's own scan request) finds it.
		BleRadio.inRange(oximeter);
		app.sendBroadcast(new Intent(DeviceManager.MSG_SCAN_DEVICE));
		// The search screen finishing is the sign that the oximeter was bound.
		DevicesUiSupport.waitFor(search::isFinishing);

		// The cloud bind is asynchronous, so the account is polled until it holds exactly one
		// device.
		DevicesUiSupport.waitFor(() -> account.devices.length() == 1);
		assertEquals(OXIMETER, account.devices.getJSONObject(0).getString("mDeviceId"));
		assertEquals("PO3", account.devices.getJSONObject(0).getString("DeviceType"));
		UserDeviceDBTools devices = UserDeviceDBTools.getInstance();
		// init must come before selectDevice; the lookup goes by user name, device id and type.
		devices.init(app);
		// the row itself: the all-devices list is shared with the app's threads, which refill it
		Data_TB_Device device = devices.selectDevice(AppsDeviceParameters.CurrentUser_Name, OXIMETER, "PO3");
		assertTrue(device != null && "PO3".equals(device.getDeviceType()));

		DevicesUiSupport.openMyDevices(main);
		LinearLayout oximeters = (LinearLayout) main.findViewById(R.id.linearlayout_added_po);
		// rowOf finds the My devices row for this id, and its text is expected to be the model
		// name.
		assertEquals("PO3", DevicesUiSupport.rowOf(oximeters, OXIMETER).getText().toString());
	}

	@Test
	public void aTrackerIsBoundWithTheDigitsItShows() throws Exception {
		Data_TB_UserInfo user = new Data_TB_UserInfo(); // the signed-in user's row, with no tracker yet
		user.setUserName(DevicesUiSupport.USER);
		user.setUserId(42);
		new DataBaseTools(app).addData("TB_UserInfo", user);
		// The in-memory user id matches the row added above, and it is the id the tracker is
		// expected to receive (42).
		AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setUserId(42);
		MainActivity main = DevicesUiSupport.startMain();
		DevicesUiSupport.waitFor(() -> MainActivity.mDeviceManager != null);
		main.findViewById(R.id.btn_sliding_left_mydevice).performClick();
		ShadowLooper.idleMainLooper();
		main.findViewById(R.id.select_device_rel).performClick();
		Activity pick = DevicesUiSupport.next(main);
		pick.findViewById(R.id.ima_am3s).performClick();
		Activity guide = DevicesUiSupport.next(pick);
		guide.findViewById(R.id.tv_next_am3_1).performClick();
		Activity ready = DevicesUiSupport.next(guide);
		ready.findViewById(R.id.btn_start_am3_3).performClick();
		// The search screen is built by hand from the intent the ready step started, so the test
		// holds its controller and can pause and stop it.
		trackerSearch = Robolectric.buildActivity(AMSearchActivity.class, shadowOf(ready).getNextStartedActivity()).setup();
		AMSearchActivity search = trackerSearch.get();

		// The tracker is switched on and found; it shows six digits, its row asks for the last two.
		BleRadio.inRange(tracker);
		app.sendBroadcast(new Intent(DeviceManager.MSG_SCAN_DEVICE));
		final ListView rows = (ListView) search.findViewById(R.id.conn_device_list);
		// Polled because the found tracker reaches the list asynchronously.
		DevicesUiSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
		View row = rows.getAdapter().getView(0, null, rows);
		EditText digits = (EditText) row.findViewById(R.id.tv_search_add_rand);
		assertEquals(View.VISIBLE, digits.getVisibility());
		// shown holds six characters; substring(4) keeps indexes 4 and 5, the last two digits the
		// row asks for.
		digits.setText(tracker.shown.substring(4));
		search.findViewById(R.id.btn_ad_device).performClick();

		// The tracker records the user id written to it during the bind, and the test waits for
		// 42.
		DevicesUiSupport.waitFor(() -> tracker.userId == 42);
		// The success message closes after a while and the search gives way to the measure tab.
		DevicesUiSupport.waitFor(search::isFinishing);
		// The cloud holds exactly this tracker, and the user's MAC setting now names it.
		assertEquals(Collections.singletonList(TRACKER), account.amMacs);
		assertEquals(TRACKER, SomeMethods.getUserMac());
		// Stopped here and cleared so that tearDown does not stop it a second time.
		trackerSearch.pause().stop();
		trackerSearch = null;
		// The bound tracker links as the user's own; My devices shows it.
		DevicesUiSupport.waitFor(() -> BleDeviceManager.getInstance().getAm3sControl(TRACKER) != null);
		DevicesUiSupport.openMyDevices(main);
		LinearLayout trackers = (LinearLayout) main.findViewById(R.id.linearlayout_added_am);
		// Only the start of the row text, "Edge", is checked.
		assertTrue(DevicesUiSupport.rowOf(trackers, TRACKER).getText().toString().startsWith("Edge"));
	}
}
