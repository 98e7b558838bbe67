package com.ellelor.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import com.ellelor.R;
import com.ellelor.communication.base.StandInDevice;
import com.ellelor.communication.base.ble.AndroidBle;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.device.guide.DeviceGuide_PO3_1;
import com.ellelor.device.guide.DeviceGuide_PO3_3;
import com.ellelor.main.MainActivity;
import com.ellelor.mydevice.DevicesUiSupport;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Issue 9, job 1: a device picked in the list, its guide, the stand-in found by radio, bound here and in the cloud. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobsTest {
	private CloudServer server;
	private CloudServer.Account account;
	private Application app;
	private static final String OXIMETER = "8CDE52000031";
	private final StandInDevice oximeter = new StandInDevice("PO3", "Pulse Oximeter", "8C:DE:52:00:00:31");

	@Before
	public void setUp() throws Exception {
		DevicesUiSupport.signIn();
		server = new CloudServer().start();
		account = DevicesUiSupport.useCloud(server);
		app = RuntimeEnvironment.getApplication();
		DevicesUiSupport.bluetoothOn();
		AndroidBle.clearRange();
	}

	@After
	public void tearDown() throws Exception {
		oximeter.drop(); // out of range: the app's device managers outlive the test
		DevicesUiSupport.waitFor(() -> BleDeviceManager.getInstance().getPo3Control(OXIMETER) == null);
		AndroidBle.clearRange();
		server.stop();
	}

	@Test
	public void anOximeterFoundByRadioIsBoundAndShownInMyDevices() throws Exception {
		MainActivity main = DevicesUiSupport.startMain();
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
		AndroidBle.inRange(oximeter);
		app.sendBroadcast(new Intent(DeviceManager.MSG_SCAN_DEVICE));
		DevicesUiSupport.waitFor(search::isFinishing);

		DevicesUiSupport.waitFor(() -> account.devices.length() == 1);
		assertEquals(OXIMETER, account.devices.getJSONObject(0).getString("mDeviceId"));
		assertEquals("PO3", account.devices.getJSONObject(0).getString("DeviceType"));
		UserDeviceDBTools devices = UserDeviceDBTools.getInstance();
		devices.init(app);
		boolean bound = false;
		for (Data_TB_Device device : devices.selectDevice()) {
			bound |= OXIMETER.equals(device.getmDeviceId()) && "PO3".equals(device.getDeviceType());
		}
		assertTrue(bound);

		DevicesUiSupport.openMyDevices(main);
		LinearLayout oximeters = (LinearLayout) main.findViewById(R.id.linearlayout_added_po);
		assertEquals("PO3", DevicesUiSupport.rowOf(oximeters, OXIMETER).getText().toString());
	}
}
