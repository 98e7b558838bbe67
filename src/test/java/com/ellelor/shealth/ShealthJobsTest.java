/*
 * Checks the app's Samsung Health link under Robolectric: connecting at start, asking for and
 * granting permissions from the settings screen, and pulling a weight already held there into the
 * app. It also covers pushing typed blood pressure and oxygen readings out, and deleting a reading
 * on both sides. Each test signs in first. held reads records back through the Health SDK
 * resolver, so the assertions look at what Samsung Health holds, not at the app's tables. Steps
 * idle the main looper before checking, so that posted results and callbacks have run.
 */
package com.ellelor.shealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.mydevice.DevicesUiSupport;
import com.ellelor.s_health.IConnectionListener;
import com.ellelor.s_health.SHealthInitialization;
import com.ellelor.s_health.read.WeightRepoter;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.test.po.PO_Input_SaveDataBase;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.SharedPreferencesUtils;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The link to Samsung Health (its in-memory stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ShealthJobsTest {
	/**
	 * Data type name of blood pressure records in Samsung Health, used by both the push check and
	 * the delete check.
	 */
	private static final String BP = "com.samsung.health.blood_pressure";

	@Before
	public void setUp() {
		DevicesUiSupport.signIn();
	}

	/** The records of a type that Samsung Health holds, with the given properties. */
	private static List<Object[]> held(HealthDataStore store, String type, final String... properties) {
		// The result listener fills the rows, so the list is complete only after the main looper
		// idles below. Cells follow the order of properties. Each cell is a String for text
		// columns and a Double otherwise, so start_time also comes back as a Double and checks
		// compare against 128.0 or measured * 1000.0.
		final List<Object[]> rows = new ArrayList<Object[]>();
		new HealthDataResolver(store, null).read(new HealthDataResolver.ReadRequest.Builder()
				.setDataType(type).setProperties(properties).build())
				.setResultListener(new HealthResultHolder.ResultListener<HealthDataResolver.ReadResult>() {
					@Override
					public void onResult(HealthDataResolver.ReadResult result) {
						Cursor c = result.getResultCursor();
						while (c.moveToNext()) {
							Object[] row = new Object[properties.length];
							for (int i = 0; i < row.length; i++) {
								row[i] = c.getType(i) == Cursor.FIELD_TYPE_STRING ? c.getString(i) : (Object) c.getDouble(i);
							}
							rows.add(row);
						}
					}
				});
		shadowOf(Looper.getMainLooper()).idle();
		return rows;
	}

	@Test
	public void connectAskPermissionsThenReadingsGoInAndComeBackAndDeletesFollow() throws Exception {
		// A weight that another app wrote into Samsung Health before.
		HealthData weight = new HealthData();
		weight.putFloat("weight", 71.5f);
		weight.putLong("start_time", System.currentTimeMillis());
		HealthDataResolver.InsertRequest earlier = new HealthDataResolver.InsertRequest.Builder()
				.setDataType("com.samsung.health.weight").build();
		earlier.addHealthData(weight);
		// Written before the main screen starts, through a resolver built with no store, so the
		// weight is already held when the app first links.
		new HealthDataResolver(null, null).insert(earlier);

		MainActivity main = DevicesUiSupport.startMain();
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, the connection listener's flag shows that the link was made.
		assertTrue(IConnectionListener.connection);
		HealthPermissionManager permissions = new HealthPermissionManager(MainActivity.getmStore());
		// None of the permissions in the app's key set is granted yet.
		assertFalse(permissions.isPermissionAcquired(SHealthInitialization.mKeySet).containsValue(Boolean.TRUE));

		// Settings -> S Health -> authority: permissions are asked for and granted.
		main.findViewById(R.id.btn_sliding_left_setting).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.ll_setting_sports).performClick();
		Activity settingShealth = DevicesUiSupport.next(main);
		assertTrue(settingShealth instanceof SettingShealth);
		// After checking that the menu started a SettingShealth, the test drives a separately
		// built one. Pausing and resuming it follows the authority tap, before the grants are
		// checked.
		ActivityController<SettingShealth> controller = Robolectric.buildActivity(SettingShealth.class).setup();
		controller.get().findViewById(R.id.shealth_authority_LinearLayout).performClick();
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		// No permission in the key set is denied any more, and SHEALTFLAG is set.
		assertFalse(permissions.isPermissionAcquired(SHealthInitialization.mKeySet).containsValue(Boolean.FALSE));
		assertTrue(AppsDeviceParameters.SHEALTFLAG);

		// Its weight came back into the app.
		Cursor back = WeightRepoter.getCursor();
		// The 71.5 kg written earlier is read back through WeightRepoter, within 0.001.
		assertTrue(back.moveToFirst());
		assertEquals(71.5f, back.getFloat(back.getColumnIndex("weight")), 0.001f);

		// A blood pressure reading typed into the app for the linked user goes into Samsung Health.
		SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_username", DevicesUiSupport.USER);
		// Pushing needs the linked user name, which was stored under shealth_username on the line
		// before.
		BP_Test_SaveDataBase bpDb = BP_Test_SaveDataBase.getInstance();
		bpDb.init(RuntimeEnvironment.getApplication());
		// Measured ten minutes ago, in seconds. Samsung Health holds start_time in milliseconds,
		// so a measure time of 1700000000 would be expected as 1700000000000.0.
		long measured = System.currentTimeMillis() / 1000 - 600;
		bpDb.inputSaveOnlineData(measured, 128, 82, 66, "after lunch");
		shadowOf(Looper.getMainLooper()).idle();
		List<Object[]> bp = held(MainActivity.getmStore(), BP, "systolic", "diastolic", "start_time");
		assertEquals(1, bp.size());
		assertEquals(128.0, bp.get(0)[0]);
		assertEquals(82.0, bp.get(0)[1]);
		assertEquals(measured * 1000.0, bp.get(0)[2]);

		// Deleted in the app (the timeline's delete), deleted there.
		Cursor row = new DataBaseTools(RuntimeEnvironment.getApplication()).selectData("TB_BPResult", null,
				"iHealthCloud = ?", new String[] { DevicesUiSupport.USER }, null);
		// The app's own row supplies the id and the measure date that the delete needs.
		assertTrue(row.moveToFirst());
		Data_TB_BPMeasureResult reading = new Data_TB_BPMeasureResult();
		reading.setBpDataID(row.getString(row.getColumnIndex("bpDataID")));
		reading.setBpMeasureDate(row.getLong(row.getColumnIndex("bpMeasureDate")));
		// Builds the entry shape the timeline's delete passes: a map whose flag "true" marks it as
		// chosen, with the reading under content.
		HashMap<String, Object> chosen = new HashMap<String, Object>();
		chosen.put("flag", "true");
		chosen.put("content", reading);
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		list.add(chosen);
		assertTrue(bpDb.deleteFromOnlineAndUploadBP(new DataBaseTools(RuntimeEnvironment.getApplication()), list));
		shadowOf(Looper.getMainLooper()).idle();
		// After the delete, no blood pressure record is left in Samsung Health.
		assertEquals(0, held(MainActivity.getmStore(), BP, "systolic").size());
	}

	@Test
	public void anOxygenReadingTypedInLaterKeepsItsOwnTimeInSamsungHealth() throws Exception {
		DevicesUiSupport.startMain();
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_username", DevicesUiSupport.USER);
		PO_Input_SaveDataBase poDb = PO_Input_SaveDataBase.getInstance();
		poDb.init(RuntimeEnvironment.getApplication());
		// One hour ago, in seconds.
		long measured = System.currentTimeMillis() / 1000 - 3600;
		poDb.addInputOnlineData(measured, 97, 64, 1.2f, "");
		shadowOf(Looper.getMainLooper()).idle();

		// The reading of an hour ago ends when it starts, not when it was typed in.
		Object[] po = null;
		// Keeps the row whose start time equals the typed measure time in milliseconds and skips
		// any other oxygen records.
		for (Object[] row : held(MainActivity.getmStore(), "com.samsung.health.oxygen_saturation", "start_time", "end_time")) {
			if (row[0].equals(measured * 1000.0)) {
				po = row;
			}
		}
		assertNotNull(po);
		// The end time equals the start time, not the moment the reading was typed in.
		assertEquals(measured * 1000.0, po[1]);
	}

	@Test
	public void theUserSwitchQuestionStaysUntilItIsAnswered() {
		SettingShealth screen = Robolectric.buildActivity(SettingShealth.class).setup().get();
		new DialogUtil().ShealthdialogShow(screen, "Switch?", "Another user", new Handler(Looper.getMainLooper()));
		Dialog question = ShadowDialog.getLatestDialog();
		// Back on the question dialog must not dismiss it; it stays showing until one of its
		// answers is chosen.
		question.onBackPressed();
		assertTrue(question.isShowing());
	}
}
