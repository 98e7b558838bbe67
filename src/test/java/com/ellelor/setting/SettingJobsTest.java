/*
 * Drives the settings screens of a signed-in main screen under Robolectric and checks what they
 * save. It covers unit choices in the TB_Unit table and how they change a later blood pressure
 * input, goal entries and their refusals, the about pages, and the partner screen when its host
 * never answers. Each test starts with the settings entry already opened in start and reaches each
 * started screen through follow. The cloud helper is stopped after every test.
 */
package com.ellelor.setting;

import static com.ellelor.main.MainTestSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.input.bp.BPInputActivity;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.main.MainTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

/** Units, goals, and the About and Partner screens, from the settings entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
	/**
	 * The account name used to sign in; unitColumn filters TB_Unit rows by it, so it must match
	 * the name startLoggedIn signs in with.
	 */
	private static final String USER = "ann@example.com";
	private MainActivity main;

	@Before
	public void start() throws Exception {
		main = MainTestSupport.startLoggedIn(USER);
		// Opens the side menu and then its settings entry; the one-second idle that follows lets
		// delayed work from these taps run before any test looks up the settings rows.
		main.findViewById(R.id.btn_L_back).performClick();
		main.findViewById(R.id.btn_sliding_left_setting).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@After
	public void stopCloud() {
		MainTestSupport.cloud.stop();
	}

	/**
	 * Reads one integer column from the first TB_Unit row of USER. It needs that row to exist: on
	 * an empty cursor moveToFirst returns false and getInt throws. The cursor is closed before
	 * returning, so repeated calls leave none open.
	 */
	private int unitColumn(String column) {
		Cursor cursor = new DataBaseTools(main).selectData("TB_Unit", null, "UserName = ?", new String[]{USER}, null);
		cursor.moveToFirst();
		int value = cursor.getInt(cursor.getColumnIndex(column));
		cursor.close();
		return value;
	}

	@Test
	public void unitsAreSavedAndChangeHowReadingsShow() throws Exception {
		main.findViewById(R.id.ll_setting_unit).performClick();
		UnitActivity units = follow(main, UnitActivity.class);
		// Each tap must write its column at once, because the table is read before the screen is
		// left: kPa is expected to give BPUnit 1, kg WeightUnit 0 and km LengthUnit 1.
		units.findViewById(R.id.tv_bp_kpa).performClick();
		units.findViewById(R.id.tv_hs_kg).performClick();
		units.findViewById(R.id.tv_length_km).performClick();
		assertEquals(1, unitColumn("BPUnit"));
		assertEquals(0, unitColumn("WeightUnit"));
		assertEquals(1, unitColumn("LengthUnit"));
		units.findViewById(R.id.back).performClick();
		assertTrue(units.isFinishing());

		// The blood pressure input now shows kPa, its stored 120/80 mmHg converted.
		main.findViewById(R.id.btn_L_back).performClick();
		main.findViewById(R.id.btn_device_bp).performClick();
		// The one-second idles let the device page and its first indicator tab build before the
		// next view is looked up.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		((ViewGroup) main.findViewById(R.id.frame_content_indicator)).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		main.findViewById(R.id.measure_manual_input).performClick();
		BPInputActivity input = follow(main, BPInputActivity.class);
		assertEquals("kPa", ((TextView) input.findViewById(R.id.tv_bpInput_sys_unit)).getText().toString());
		// 120 mmHg at about 0.1333 kPa per mmHg is 15.996, which is expected to show as 16.0.
		assertEquals("16.0", ((TextView) input.findViewById(R.id.et_SYS)).getText().toString());
		// Reopened, the unit screen marks the saved choices.
		main.findViewById(R.id.btn_L_back).performClick();
		main.findViewById(R.id.btn_sliding_left_setting).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		main.findViewById(R.id.ll_setting_unit).performClick();
		units = follow(main, UnitActivity.class);
		// Only the text colour tells the chosen unit from the unchosen one.
		assertEquals(0xff48a0dc, ((TextView) units.findViewById(R.id.tv_bp_kpa)).getCurrentTextColor());
		assertEquals(0xff999999, ((TextView) units.findViewById(R.id.tv_bp_mmhg)).getCurrentTextColor());
	}

	/**
	 * setText notifies the field's text watchers as typing would, so any check bound to the field
	 * reacts at once.
	 */
	private static void type(GoalActivity goals, int field, String text) {
		((EditText) goals.findViewById(field)).setText(text);
	}

	private static String text(GoalActivity goals, int field) {
		return ((TextView) goals.findViewById(field)).getText().toString();
	}

	@Test
	public void goalsAreSavedAndOutOfRangeEntriesRefused() throws Exception {
		main.findViewById(R.id.ll_setting_goal).performClick();
		GoalActivity goals = follow(main, GoalActivity.class);
		// A step goal of 70000 is refused at entry: a toast appears and the field does not keep
		// the text.
		type(goals, R.id.et_amstep, "70000");
		assertEquals(main.getString(R.string.settings_notice_number6), ShadowToast.getTextOfLatestToast());
		assertFalse(text(goals, R.id.et_amstep).equals("70000"));

		type(goals, R.id.et_bpsys, "120");
		type(goals, R.id.et_bpdia, "130");
		// A systolic goal below the diastolic one (120 under 130) blocks leaving: the back key
		// shows a toast and the screen stays open.
		goals.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.settings_notice_number7), ShadowToast.getTextOfLatestToast());
		assertFalse(goals.isFinishing());

		type(goals, R.id.et_bpsys, "130");
		type(goals, R.id.et_bpdia, "85");
		type(goals, R.id.et_amstep, "8000");
		type(goals, R.id.et_hs, "150");
		// The back arrow saves as the back key does.
		goals.findViewById(R.id.btnBack).performClick();
		// Finishing here shows that the valid values passed every check, and reopening the screen
		// confirms they were saved.
		assertTrue(goals.isFinishing());

		main.findViewById(R.id.ll_setting_goal).performClick();
		goals = follow(main, GoalActivity.class);
		assertEquals("130", text(goals, R.id.et_bpsys));
		assertEquals("85", text(goals, R.id.et_bpdia));
		assertEquals("8000", text(goals, R.id.et_amstep));
		// The weight goal typed as "150" comes back as "150.0", so it is reloaded as a decimal
		// number rather than as the typed text.
		assertEquals("150.0", text(goals, R.id.et_hs));
	}

	@Test
	public void aStoneGoalIsTypedSavedAndShownAgain() throws Exception {
		main.findViewById(R.id.ll_setting_unit).performClick();
		UnitActivity units = follow(main, UnitActivity.class);
		units.findViewById(R.id.tv_hs_st).performClick();
		units.findViewById(R.id.back).performClick();

		main.findViewById(R.id.ll_setting_goal).performClick();
		GoalActivity goals = follow(main, GoalActivity.class);
		// With stone chosen, the weight goal is typed, saved and read back in the same
		// colon-separated form.
		type(goals, R.id.et_hs, "11:3.5");
		assertEquals("11:3.5", text(goals, R.id.et_hs));
		goals.findViewById(R.id.btnBack).performClick();
		assertTrue(goals.isFinishing());

		main.findViewById(R.id.ll_setting_goal).performClick();
		goals = follow(main, GoalActivity.class);
		assertEquals("11:3.5", text(goals, R.id.et_hs));
	}

	@Test
	public void aboutCopyrightRegulatoryAndPartnerScreensOpen() throws Exception {
		main.findViewById(R.id.ll_setting_about).performClick();
		Act_About about = follow(main, Act_About.class);
		about.findViewById(R.id.rel_capyright_txt).performClick();
		follow(about, Act_Setting_Copyright.class);
		about.findViewById(R.id.rel_about_txt).performClick();
		Act_Setting_About version = follow(about, Act_Setting_About.class);
		// The expected version text keeps its trailing space.
		assertEquals("AVT3.4.0 ", ((TextView) version.findViewById(R.id.setting_version)).getText().toString());
		about.findViewById(R.id.rel_regulatory_txt).performClick();
		follow(about, Act_Setting_Regulatory.class);

		main.findViewById(R.id.ll_setting_partner).performClick();
		follow(main, PartnerActivity.class);
	}

	@Test
	public void thePartnerScreenLeftBeforeTheCloudAnswersShowsNoDialog() throws Exception {
		PartnerActivity partner;
		// A host that takes the request and has not answered yet when the user goes back.
		try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			// The server socket binds a free port with a backlog of one and never accepts. The
			// partner request therefore connects but gets no answer while the screen is left. The
			// socket closes at the end of the try block.
			AppsDeviceParameters.RegionHost = "http://127.0.0.1:" + slow.getLocalPort();
			main.findViewById(R.id.ll_setting_partner).performClick();
			partner = follow(main, PartnerActivity.class);
			partner.findViewById(R.id.header_back).performClick();
		}
		// The worker thread is read by reflection and joined, so the test waits for it to end
		// before it counts dialogs.
		Field worker = PartnerActivity.class.getDeclaredField("UserPartner_Service");
		worker.setAccessible(true);
		((Thread) worker.get(partner)).join();
		// Idling runs whatever the worker posted; an unchanged count shows that none of it opened
		// a dialog for the closed screen.
		int shown = ShadowDialog.getShownDialogs().size();
		ShadowLooper.idleMainLooper();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}
}
