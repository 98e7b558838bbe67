/*
 * Robolectric tests that drive the HS6 setup flow through the app's real activities, checking
 * results against a local CloudServer and the signed-in user's SQLite database. setUp signs in,
 * starts the server, points the app at it and reports a Wi-Fi connection to "HomeNet"; tearDown
 * cancels the LoopControl timer, empties the static Hs6Scale.inReach and stops the server so no
 * state carries into the next test. bindByCode walks from the menu to the QR screen, feeds it a
 * generated camera frame through showCode and waits for the bind-success dialog. The tests
 * continue from the activity it returns, and changeType reads back the change type that the
 * download timer and the unbind write.
 */
package com.ellelor.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Camera;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.background.timer.LoopControl;
import com.ellelor.db.DataBaseTools;
import com.ellelor.cloud.tools.CommCloudHS6;
import com.ellelor.Zxing.CaptureActivity;
import com.ellelor.device.guide.DeviceGuide_HS6_HS5S_2;
import com.ellelor.device.guide.DeviceGuide_HS6_HS5S_3;
import com.ellelor.device.guide.DeviceGuide_HS6_HS5S_4;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.mydevice.DevicesUiSupport;
import com.ellelor.mydevice.SettingMyDeviceDetailsHS6;
import com.ellelor.stub.CloudServer;
import com.ellelor.stub.Hs6Scale;
import com.ellelor.utils.Method;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The HS6 guide scans the scale's code, binds it here and in the cloud, then
 * passes the Wi-Fi network on to the scale. The bindings stay the user's after the cloud download.
 */
@RunWith(RobolectricTestRunner.class)
public class Hs6WifiJobsTest {
	/**
	 * Address of the scale the tests bind; OTHER is the second scale in the two-scale test.
	 */
	private static final String MAC = "ACCF23A1B2C3";
	private static final String OTHER = "ACCF2311AA22";
	private CloudServer server;
	/**
	 * The database returned by signIn, which the tests query directly to see what the app stored.
	 */
	private SQLiteDatabase db;

	@Before
	public void setUp() throws Exception {
		db = DevicesUiSupport.signIn();
		server = new CloudServer().start();
		DevicesUiSupport.useCloud(server);
		// The Wi-Fi step reads the SSID from WifiManager, and passNetwork asserts "HomeNet", so
		// this connection info must be in place before any guide screen opens.
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		WifiInfo network = ShadowWifiInfo.newInstance();
		shadowOf(network).setSSID("HomeNet");
		shadowOf(wifi).setConnectionInfo(network);
	}

	@After
	public void tearDown() {
		// The download test starts this timer loop, and inReach is static, so both are reset here
		// or they would reach the next test.
		LoopControl.getInstance().cancelTimerLoop();
		Hs6Scale.inReach.clear();
		server.stop();
	}

	/** Holds the scale's QR code in front of the QR screen's camera: a preview frame (NV21) of it. */
	private static void showCode(Activity capture, String text) throws Exception {
		Camera camera = cameraOf(capture);
		// The frame is built at the camera's preview size so the decoder reads it with the
		// dimensions it expects.
		Camera.Size size = camera.getParameters().getPreviewSize();
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
		// NV21 is a full-size luma plane followed by an interleaved chroma plane half that size,
		// so a 640x480 preview needs 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// 128 is neutral chroma; only the luma plane is overwritten below, which leaves a
		// gray-scale image.
		java.util.Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// Row-major luma index: a dark module becomes 0 (black) and a light one becomes
				// 255 (white).
				frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
			}
		}
		// Hands the frame to the preview callback the QR screen registered, as though the camera
		// had produced it.
		shadowOf(camera).invokePreviewCallback(frame);
	}

	/** The phone camera the QR screen holds. */
	private static Camera cameraOf(Activity capture) throws Exception {
		// Two reflective hops: CaptureActivity's private "camera" field holds an object whose own
		// "camera" field is the Camera, so renaming either field breaks every scan in these tests.
		java.lang.reflect.Field field = CaptureActivity.class.getDeclaredField("camera");
		field.setAccessible(true);
		Object manager = field.get(capture);
		field = manager.getClass().getDeclaredField("camera");
		field.setAccessible(true);
		return (Camera) field.get(manager);
	}

	/** The showing dialog with this message, or null. */
	private static AlertDialog shown(String message) {
		// getShownDialogs also returns dismissed dialogs, so isShowing filters them out, and the
		// null check skips dialogs that have no message.
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && dialog.isShowing() && shadowOf((AlertDialog) dialog).getMessage() != null
					&& message.equals(shadowOf((AlertDialog) dialog).getMessage().toString())) {
				return (AlertDialog) dialog;
			}
		}
		// Returning null lets waitFor keep polling until the dialog shows up.
		return null;
	}

	/** The guide's Wi-Fi step: the network shown, the password typed, then Ok. */
	private static void passNetwork(Activity wifiStep, String password) {
		// The tap opens the password dialog, and idling the looper lets it show before its views
		// are read.
		wifiStep.findViewById(R.id.rl_coverOnCheck).performClick();
		ShadowLooper.idleMainLooper();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("HomeNet", ((TextView) dialog.findViewById(R.id.wifi_network_ssid)).getText().toString());
		((EditText) dialog.findViewById(R.id.wifipassword)).setText(password);
		// In this dialog Ok is the negative button, and the next assertion confirms that by its
		// text.
		Button ok = ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(wifiStep.getString(R.string.test_ok), ok.getText().toString());
		ok.performClick();
		// The join result comes later, so callers wait for a toast instead of checking it here.
		ShadowLooper.idleMainLooper();
	}

	/** My devices -> add -> HS6 -> the QR step, the scale's code held up, Ok on the bind's success; the QR screen. */
	private static Activity bindByCode(MainActivity main, String decode) throws Exception {
		main.findViewById(R.id.btn_sliding_left_mydevice).performClick();
		ShadowLooper.idleMainLooper();
		main.findViewById(R.id.select_device_rel).performClick();
		Activity pick = DevicesUiSupport.next(main);
		pick.findViewById(R.id.ima_hs6).performClick();
		Activity scanStep = DevicesUiSupport.next(pick);
		assertTrue(scanStep instanceof DeviceGuide_HS6_HS5S_2);
		scanStep.findViewById(R.id.device_guide_62_rel_next).performClick();
		// Robolectric records the started intent but does not launch the activity, so the test
		// builds CaptureActivity from that intent and runs it through setup.
		ActivityController<CaptureActivity> screen = Robolectric.buildActivity(CaptureActivity.class,
				shadowOf(scanStep).getNextStartedActivity()).setup();
		final Activity capture = screen.get();
		// The user looks at another app first: the camera is free meanwhile, and back on the screen it scans.
		Camera left = cameraOf(capture);
		screen.pause();
		assertTrue(shadowOf(left).isReleased());
		screen.resume();
		showCode(capture, decode);
		// shown matches the whole message, so the suffix must match exactly as well.
		final String success = capture.getString(R.string.UA651_BindSuccessmessage) + " : 1";
		// The bind goes to the cloud off the main thread, so the dialog is polled for.
		DevicesUiSupport.waitFor(() -> shown(success) != null);
		shown(success).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The QR screen is returned because Ok makes it start the next guide step, which callers
		// fetch from it.
		return capture;
	}

	@Test
	public void scanBindsTheScaleThenTheGuidePassesTheNetworkOnToIt() throws Exception {
		MainActivity main = DevicesUiSupport.startMain();
		// The QR text carries the model, the mac and logicver; the guide passes the same text to
		// later steps as the "decode" extra.
		String decode = "model:HS6 mac:" + MAC + " logicver:1.0.2";
		Activity capture = bindByCode(main, decode);
		// Exactly one bind request for the user reached the server.
		assertEquals(1, server.count("User_netdevice_Bind", DevicesUiSupport.USER));
		// The local binding row must also exist, with model "HS6" and position 1.
		Cursor local = db.query("TB_HS6UserBindInfo", new String[]{"HS6_Model", "HS6_Position"}, "HS6_Mac=?",
				new String[]{MAC}, null, null, null);
		assertTrue(local.moveToFirst());
		assertEquals("HS6", local.getString(0));
		assertEquals(1, local.getInt(1));

		Activity target = DevicesUiSupport.next(capture);
		assertTrue(target instanceof DeviceGuide_HS6_HS5S_3);
		assertEquals(decode, target.getIntent().getStringExtra("decode"));

		target.findViewById(R.id.btnDone).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		final Activity wifiStep = DevicesUiSupport.next(target);
		assertTrue(wifiStep instanceof DeviceGuide_HS6_HS5S_4);
		// A scale in reach that only joins "HomeNet" with the password "secret".
		Hs6Scale scale = new Hs6Scale(MAC, "HomeNet", "secret");
		Hs6Scale.inReach.add(scale);
		// A wrong password must give the ConnectFailed toast and leave the scale without a
		// network.
		passNetwork(wifiStep, "wrong");
		DevicesUiSupport.waitFor(() -> wifiStep.getString(R.string.ConnectFailed).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(scale.network);
		passNetwork(wifiStep, "secret");
		String joined = wifiStep.getString(R.string.connected) + " " + MAC;
		// Success is the connected toast naming the MAC and the password dialog closed; both are
		// polled because the join is asynchronous.
		DevicesUiSupport.waitFor(() -> joined.equals(ShadowToast.getTextOfLatestToast())
				&& !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("HomeNet", scale.network);

		// The scale is in My devices now.
		DevicesUiSupport.openMyDevices(main);
		LinearLayout scales = (LinearLayout) main.findViewById(R.id.linearlayout_added_hs);
		assertEquals("Core", DevicesUiSupport.rowOf(scales, MAC).getText().toString());
	}

	@Test
	public void theTargetWeightPickedInTheGuideIsSaved() throws Exception {
		// The unit is fixed before the screen opens so the weight shows without conversion.
		AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setWeightUnit(0); // kg
		// A stored weight of 65 is what the target field starts from, shown as "65.0".
		Data_TB_UserInfo user = new Data_TB_UserInfo();
		user.setUserName(DevicesUiSupport.USER);
		user.setWeight(65f);
		new DataBaseTools(RuntimeEnvironment.getApplication()).addData("TB_UserInfo", user);
		Intent toTarget = new Intent().putExtra("type", "HS6").putExtra("decode", "model:HS6 mac:" + MAC + " logicver:1.0.2");
		Activity target = Robolectric.buildActivity(DeviceGuide_HS6_HS5S_3.class, toTarget).setup().get();
		assertEquals("65.0", DevicesUiSupport.text(target, R.id.et_main_targetWeight));

		Method.lastClickTime = 0; // the user waits a moment between taps (the screen drops double taps)
		target.findViewById(R.id.rl_main_targetWeight).performClick();
		// The picker's three wheels give tens 7, ones 2 and tenths 5, so the value becomes 7*10 +
		// 2 + 0.5 = 72.5.
		Activity picker = DevicesUiSupport.next(target);
		((NumberPicker) picker.findViewById(R.id.numberpickerTen)).setValue(7);
		((NumberPicker) picker.findViewById(R.id.numberpickerOne)).setValue(2);
		((NumberPicker) picker.findViewById(R.id.numberpickerTenth)).setValue(5);
		picker.findViewById(R.id.btn_ok).performClick();
		// Robolectric does not deliver results between activities, so the picker's result code and
		// intent are passed into the target's onActivityResult by hand.
		shadowOf(target).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("72.5", DevicesUiSupport.text(target, R.id.et_main_targetWeight));
		// Done writes the picked target into TB_UserInfo's Weight column, which is compared with a
		// 0.01 tolerance because it is a float.
		target.findViewById(R.id.btnDone).performClick();
		Cursor saved = db.query("TB_UserInfo", new String[]{"Weight"}, "UserName=?",
				new String[]{DevicesUiSupport.USER}, null, null, null);
		assertTrue(saved.moveToFirst());
		assertEquals(72.5f, saved.getFloat(0), 0.01f);
	}

	@Test
	public void afterTheDownloadTimerOneOfTwoScalesIsUnboundFromItsDetails() throws Exception {
		MainActivity main = DevicesUiSupport.startMain();
		// Both scales are bound through the UI, so each has a local row and a cloud binding.
		bindByCode(main, "model:HS6 mac:" + MAC + " logicver:1.0.2");
		bindByCode(main, "model:HS6 mac:" + OTHER + " logicver:1.0.2");
		// The download timer (after log-in, on resume) rebuilds the bindings from the cloud's.
		LoopControl.getInstance().initLoopControl(main);
		LoopControl.getInstance().startTimerLoop();
		DevicesUiSupport.waitFor(() -> changeType(MAC) == 0 && changeType(OTHER) == 0);

		DevicesUiSupport.openMyDevices(main);
		LinearLayout rows = (LinearLayout) main.findViewById(R.id.linearlayout_added_hs);
		((LinearLayout) DevicesUiSupport.rowOf(rows, MAC).getParent().getParent()).getChildAt(0).performClick();
		// The details screen is two activity starts away from main.
		Activity details = DevicesUiSupport.next(DevicesUiSupport.next(main));
		assertTrue(details instanceof SettingMyDeviceDetailsHS6);
		// The negative button confirms the delete, and finishing marks the end of the unbind.
		details.findViewById(R.id.hs6_rl_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		DevicesUiSupport.waitFor(details::isFinishing);

		CommCloudHS6 cloud = new CommCloudHS6(main);
		// 100 is the success code, and the cloud list must now hold only OTHER.
		assertEquals(100, cloud.Netdevices_of_User_Get(DevicesUiSupport.USER, AppsDeviceParameters.AccessToken, 50, 0));
		assertEquals(1, cloud.Netdevices_HS6ReturnArr.size());
		assertEquals(OTHER, cloud.Netdevices_HS6ReturnArr.get(0).getMAC());
		// The unbound scale's local row stays, with change type 2, while the other keeps 0.
		assertEquals(2, changeType(MAC));
		assertEquals(0, changeType(OTHER));
		DevicesUiSupport.openMyDevices(main);
		rows = (LinearLayout) main.findViewById(R.id.linearlayout_added_hs);
		// My devices lists only the remaining scale; rowOf locates it.
		assertEquals(1, rows.getChildCount());
		DevicesUiSupport.rowOf(rows, OTHER);
	}

	/** The user's binding of this scale on the phone: its change type (-1 none). */
	private int changeType(String mac) {
		// Filters on both mac and owning user, so another user's row for the same scale is not
		// counted.
		Cursor row = db.query("TB_HS6UserBindInfo", new String[]{"HS6_ChangeType"}, "HS6_Mac=? and HS6_iHealthCloud=?",
				new String[]{mac, DevicesUiSupport.USER}, null, null, null);
		// -1 when the user has no binding row for this mac.
		int type = row.moveToFirst() ? row.getInt(0) : -1;
		row.close();
		return type;
	}
}
