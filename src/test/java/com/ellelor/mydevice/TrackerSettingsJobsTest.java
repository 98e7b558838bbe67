/*
 * Runs the AM4 settings screen against a simulated tracker reached through BleRadio and a local
 * CloudServer. setUp binds a tracker under an address unique to the test, puts the device in range
 * and waits until BleDeviceManager holds a control for it. tearDown drops the device and waits for
 * that control to go. Each test opens the settings through openSettings and changes one setting on
 * a child screen. The child's result is handed back by hand, and the test then reads the tracker's
 * alarms, swimSettings, reminder or userId to see that the change arrived.
 */
package com.ellelor.mydevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.ellelor.R;
import com.ellelor.communication.base.StandInDevice;
import com.ellelor.BleRadio;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.stub.CloudServer;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.widget_view.wheelview_V2.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings of the user's AM4 (alarms, activity reminder, swim goal, swim switch,
 * pool length) go to the tracker; a reset unbinds it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerSettingsJobsTest {
	/** A tracker address of its own for each test: the app's device managers outlive a test. */
	private static int trackers = 0x40;
	/**
	 * Each instance raises the shared counter: the first test gets 0x41, giving "8CDE52000041",
	 * and %02X keeps every value up to 0xFF at two digits.
	 */
	private final String mac = String.format("8CDE520000%02X", ++trackers);
	private CloudServer server;
	private CloudServer.Account account;
	private StandInDevice am4;
	private MainActivity main;
	private SQLiteDatabase db;

	@Before
	public void setUp() throws Exception {
		db = DevicesUiSupport.signIn();
		server = new CloudServer().start();
		account = DevicesUiSupport.useCloud(server);
		DevicesUiSupport.bluetoothOn();
		DevicesUiSupport.trackerBound(mac);
		// Stored swim goals are cleared so that openSettings can wait for the screen to save a new
		// one.
		db.delete("TB_SwimGoal", null, null);
		// The name is built from the last two characters, e.g. "AM4 0041"; the regex puts a colon
		// after every pair but the last, giving "8C:DE:52:00:00:41".
		am4 = new StandInDevice("AM4", "AM4 00" + mac.substring(10), mac.replaceAll("(..)(?!$)", "$1:"));
		// Set before the app connects; the reset test expects userId to drop to 0.
		am4.userId = 42;
		am4.firmware = "140";
		// Leaves this tracker as the only device in range.
		BleRadio.clearRange();
		BleRadio.inRange(am4);
		main = DevicesUiSupport.startMain();
		// The app connects on its own after start, and the settings need the control, so the tests
		// must wait for it before touching them.
		DevicesUiSupport.waitFor(() -> BleDeviceManager.getInstance().getAm4Control(mac) != null);
	}

	@After
	public void tearDown() throws Exception {
		am4.drop(); // out of range: the app's device managers outlive the test
		// Waiting until the control is gone keeps it from lingering into the next test.
		DevicesUiSupport.waitFor(() -> BleDeviceManager.getInstance().getAm4Control(mac) == null);
		BleRadio.clearRange();
		server.stop();
	}

	/**
	 * My devices -> the tracker's row -> its settings, once the tracker has told its swim settings (the screen saves
	 * the goal; 30 min shows before): a later answer would reach the next screen too.
	 */
	private Activity openSettings(String swimGoalShown) throws Exception {
		final Activity settings = DevicesUiSupport.openTrackerSettings(main);
		assertTrue(settings instanceof SettingMyDeviceDetailsAM4);
		// The screen shows the expected goal once the tracker has answered, and it also saves a
		// TB_SwimGoal row; waiting for both keeps a late answer from reaching the screen opened
		// after this one.
		DevicesUiSupport.waitFor(() -> swimGoalShown.equals(DevicesUiSupport.text(settings, R.id.tv_swim_goal_value))
				&& DatabaseUtils.queryNumEntries(db, "TB_SwimGoal") > 0);
		return settings;
	}

	/** Sets the time in the alarm screen, presses Done and hands its result back to the settings. */
	private static void setAlarm(Activity settings, Activity alarm, int hour, int minute) {
		TimePicker picker = (TimePicker) alarm.findViewById(R.id.picker);
		picker.setCurrentHour(hour);
		picker.setCurrentMinute(minute);
		alarm.findViewById(R.id.result_done).performClick();
		// Robolectric does not pass results between activities, so the alarm screen's result code
		// and intent are fed to the settings by hand.
		shadowOf(settings).receiveResult(alarm.getIntent(), shadowOf(alarm).getResultCode(), shadowOf(alarm).getResultIntent());
	}

	@Test
	public void alarmsAreAddedEditedAndDeletedOnTheTracker() throws Exception {
		Activity settings = openSettings("30 min");
		settings.findViewById(R.id.Ima_sleepalarm_add).performClick();
		// The add button opens the alarm screen as the next activity.
		setAlarm(settings, DevicesUiSupport.next(settings), 7, 5);
		DevicesUiSupport.waitFor(() -> am4.alarms.containsKey(1));
		// The tracker keeps alarm 1 as bytes that start with the slot, hour and minute, {1, 7, 5}
		// for 7:05; only those first three are compared.
		assertArrayEquals(new byte[]{1, 7, 5}, java.util.Arrays.copyOf(am4.alarms.get(1), 3));
		// The minute is shown with two digits.
		assertEquals("7:05", DevicesUiSupport.text(settings, R.id.TV_sleepalarm_1));

		settings.findViewById(R.id.rel_sleepalarm_1).performClick();
		Activity edit = DevicesUiSupport.next(settings);
		TimePicker shown = (TimePicker) edit.findViewById(R.id.picker);
		// Editing opens the picker on the stored time.
		assertEquals(7, (int) shown.getCurrentHour());
		assertEquals(5, (int) shown.getCurrentMinute());
		setAlarm(settings, edit, 6, 45);
		// The edit keeps slot 1 and replaces the hour and minute with 6 and 45.
		DevicesUiSupport.waitFor(() -> am4.alarms.get(1)[1] == 6);
		assertEquals(45, am4.alarms.get(1)[2]);
		assertEquals("6:45", DevicesUiSupport.text(settings, R.id.TV_sleepalarm_1));

		settings.findViewById(R.id.rel_sleepalarm_1).performLongClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		DevicesUiSupport.waitFor(am4.alarms::isEmpty);
		// Once no alarm is left, the slot's row is hidden.
		assertEquals(View.GONE, settings.findViewById(R.id.rel_sleepalarm_1).getVisibility());
	}

	@Test
	public void theSwimGoalIsSentSavedAndShownAgainAndTheSwimSwitchReachesTheTracker() throws Exception {
		Activity settings = openSettings("30 min");
		settings.findViewById(R.id.rl_swim_goal).performClick();
		final Activity goal = DevicesUiSupport.next(settings);
		((WheelView) goal.findViewById(R.id.wheelMeaturementMinute)).setSelection(8);
		goal.findViewById(R.id.tv_set_swimgoal_done).performClick();
		DevicesUiSupport.waitFor(goal::isFinishing);
		// swimSettings[3] holds the goal in minutes, and the screen saves a TB_SwimGoal row with
		// the same 45.
		assertEquals(45, am4.swimSettings[3]);
		Cursor saved = new DataBaseTools(goal).selectData("TB_SwimGoal", null, "SwimGoal_TargetSwimGoal = 45");
		assertEquals(1, saved.getCount());
		shadowOf(settings).receiveResult(goal.getIntent(), shadowOf(goal).getResultCode(), shadowOf(goal).getResultIntent());
		assertEquals("45 min", DevicesUiSupport.text(settings, R.id.tv_swim_goal_value));

		settings.finish();
		// Setting the field back means the "45 min" shown on reopening must come from the tracker,
		// not from memory.
		AppsDeviceParameters.fullScopeSwimGoal = 30; // its value at a new start: the goal shown comes from the tracker
		settings = openSettings("45 min");

		// The switch sets swimSettings[0] to 1 and stores true under the user name joined with the
		// address.
		settings.findViewById(R.id.tg_switch).performClick();
		DevicesUiSupport.waitFor(() -> am4.swimSettings[0] == 1);
		assertTrue(SharedPreferencesUtils.getPreferenceBoolean(DevicesUiSupport.USER + mac, false));
	}

	@Test
	public void aLengthTypedOnThePoolLengthInputReachesTheTracker() throws Exception {
		Activity settings = openSettings("30 min");
		settings.findViewById(R.id.rl_swim_mode).performClick();
		final Activity pool = DevicesUiSupport.next(settings);
		// The 25 mark shows once the tracker's current length has been read into the pool screen.
		DevicesUiSupport.waitFor(() -> pool.findViewById(R.id.ivselect_length25).getVisibility() == View.VISIBLE);
		pool.findViewById(R.id.rl_am4_other_pool_length).performClick();
		pool.findViewById(R.id.rl_am4_set_pool_length).performClick();
		Activity input = DevicesUiSupport.next(pool);
		((NumberPicker) input.findViewById(R.id.numberPicker02)).setValue(3);
		((NumberPicker) input.findViewById(R.id.numberPicker03)).setValue(3);
		input.findViewById(R.id.btn_ok_len_input).performClick();
		shadowOf(pool).receiveResult(input.getIntent(), shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
		assertEquals("33", DevicesUiSupport.text(pool, R.id.tv_length_inner_text));
		// Leaving the pool screen sends the length to the tracker.
		pool.findViewById(R.id.back_pool_length).performClick();
		DevicesUiSupport.waitFor(() -> am4.swimSettings[1] == 33);
	}

	@Test
	public void aLengthOfOverAHundredYardsReachesTheTrackerInMetres() throws Exception {
		Activity settings = openSettings("30 min");
		// Saved before the pool screen opens, so that screen reads yards from the start.
		SharedPreferencesUtils.savePreferenceInt(AM4PoolLength.sp_am4PoolUnit, AppsDeviceParameters.CurrentUser_Name, 1); // yards
		settings.findViewById(R.id.rl_swim_mode).performClick();
		final Activity pool = DevicesUiSupport.next(settings);
		// The tracker's 25 m shows as 27 yards: 25 / 0.9144 ≈ 27.3.
		DevicesUiSupport.waitFor(() -> "27".equals(DevicesUiSupport.text(pool, R.id.tv_length_inner_text))); // its 25 m
		pool.findViewById(R.id.rl_am4_set_pool_length).performClick();
		Activity input = DevicesUiSupport.next(pool);
		((NumberPicker) input.findViewById(R.id.numberPicker01)).setValue(1);
		((NumberPicker) input.findViewById(R.id.numberPicker02)).setValue(4);
		((NumberPicker) input.findViewById(R.id.numberPicker03)).setValue(0);
		input.findViewById(R.id.btn_ok_len_input).performClick();
		shadowOf(pool).receiveResult(input.getIntent(), shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
		assertEquals("140", DevicesUiSupport.text(pool, R.id.tv_length_inner_text));
		pool.findViewById(R.id.back_pool_length).performClick();
		// Waits for any change from the 25 the tracker started with.
		DevicesUiSupport.waitFor(() -> am4.swimSettings[1] != 25);
		// 140 × 0.9144 = 128.0 m; masking with 0xff reads the value in 0..255, since 128 does not
		// fit in a signed byte.
		assertEquals(128, am4.swimSettings[1] & 0xff); // 140 yd = 128 m
	}

	@Test
	public void theActivityReminderIsReadFromTheTrackerAndWrittenBack() throws Exception {
		am4.reminder[1] = 45; // set before: every 45 minutes
		// reminder[2] starts at 1 and must still be 1 after the interval is changed.
		am4.reminder[2] = 1;
		final Activity settings = openSettings("30 min");
		// The battery level comes from the tracker.
		assertEquals("80%", DevicesUiSupport.text(settings, R.id.value_battery_percent));
		// 45 minutes are shown split into hours and minutes, as 0 h 45 min.
		DevicesUiSupport.waitFor(() -> "Every 0 h 45 min".equals(DevicesUiSupport.text(settings, R.id.TV_every)));

		settings.findViewById(R.id.Ima_activealarm_stopwatch).performClick();
		Activity remind = DevicesUiSupport.next(settings);
		((com.ellelor.WheelView.WheelView) remind.findViewById(R.id.activealarm_hours)).setCurrentItem(1);
		((com.ellelor.WheelView.WheelView) remind.findViewById(R.id.activealarm_mins)).setCurrentItem(1);
		remind.findViewById(R.id.activealarm_done).performClick();
		shadowOf(settings).receiveResult(remind.getIntent(), shadowOf(remind).getResultCode(), shadowOf(remind).getResultIntent());
		DevicesUiSupport.waitFor(() -> am4.reminder[1] == 90);
		assertEquals(1, am4.reminder[2]);
		assertEquals("Every 1 h 30 min", DevicesUiSupport.text(settings, R.id.TV_every));
	}

	@Test
	public void resetUnbindsTheTracker() throws Exception {
		// The tracker is added to the account and given an alarm, so the reset has something to
		// clear in the cloud and on the device.
		account.amMacs.add(mac);
		am4.alarms.put(1, new byte[]{1, 7, 0, 1, 0x1f, 0});
		Activity settings = openSettings("30 min");
		settings.findViewById(R.id.ll_am_setting_reset).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		DevicesUiSupport.waitFor(settings::isFinishing);
		// The reset removes the cloud binding, sets userId to 0 and clears the alarms on the
		// tracker.
		assertTrue(account.amMacs.isEmpty());
		assertEquals(0, am4.userId);
		assertTrue(am4.alarms.isEmpty());

		DevicesUiSupport.openMyDevices(main);
		LinearLayout trackers = (LinearLayout) main.findViewById(R.id.linearlayout_added_am);
		// The rebuilt list has no tracker rows.
		assertEquals(0, trackers.getChildCount());
	}
}
