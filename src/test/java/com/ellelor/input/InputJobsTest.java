/*
 * Drives manual input for blood pressure, weight and SpO2. openInput signs in through
 * MainTestSupport and opens the device's page from the menu, then its measure tab and the manual
 * input; pick and ok then open a number picker from a field and hand its result back. Each test
 * checks the shown text, whether Done finishes the screen, the rows saved in the user's tables and
 * the result screen started. requests ties each picker to the intent that started it, which ok
 * needs to deliver the result, and stopCloud stops the cloud that startLoggedIn started.
 */
package com.ellelor.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.frame.tabpageindicator.TabViewPagerAdapter;
import com.ellelor.input.bp.BPInputActivity;
import com.ellelor.input.bp.BPNumberPickerDIA;
import com.ellelor.input.bp.BPNumberPickerSYS;
import com.ellelor.input.hs.HSInputActivity;
import com.ellelor.input.hs.HSNumberPickerWeightLbs;
import com.ellelor.input.po.POInputActivity;
import com.ellelor.input.po.PONumberPickerPO;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.main.MainTestSupport;
import com.ellelor.result.bp.BP_Result_ActV2;
import com.ellelor.result.hs.HS_Result_ActV2;
import com.ellelor.result.po.PO_Result_ActV2;
import com.ellelor.timeline.ListBp.List_BPOnLine_Act;
import com.ellelor.utils.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Manual input of blood pressure, weight and oxygen readings. */
@RunWith(RobolectricTestRunner.class)
public class InputJobsTest {
	private static final String USER = "ann@example.com";
	private MainActivity main;

	@After
	public void stopCloud() {
		// The cloud started by startLoggedIn is held statically in MainTestSupport, so it is
		// stopped after every test.
		MainTestSupport.cloud.stop();
	}

	/** Signs in, opens a device's page from the menu and, on its measure tab, the manual input. */
	private <T extends Activity> T openInput(int entry, Class<T> screen) throws Exception {
		main = MainTestSupport.startLoggedIn(USER);
		return openInputOfSignedIn(entry, screen);
	}

	/**
	 * Kept separate so a test can change settings after signing in and before the input screen
	 * reads them.
	 */
	private <T extends Activity> T openInputOfSignedIn(int entry, Class<T> screen) throws Exception {
		main.findViewById(R.id.btn_L_back).performClick();
		main.findViewById(entry).performClick();
		// Idles one second for the page to switch; after that the indicator's first child is the
		// measure tab.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		((ViewGroup) main.findViewById(R.id.frame_content_indicator)).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		main.findViewById(R.id.measure_manual_input).performClick();
		return MainTestSupport.follow(main, screen);
	}

	/**
	 * Filled by pick and read by ok, because receiveResult must get the same intent the input
	 * screen started.
	 */
	private final Map<Activity, Intent> requests = new HashMap<>();

	/** Taps a field of the input screen and opens the picker it asks for. */
	private <T extends Activity> T pick(Activity input, int field, Class<T> picker) {
		Method.lastClickTime = 0; // the user waits a moment between taps (the screens drop double taps)
		input.findViewById(field).performClick();
		Intent request = shadowOf(input).getNextStartedActivity();
		assertEquals(picker.getName(), request.getComponent().getClassName());
		// The picker is built from the started intent, so it receives the extras the input screen
		// sent.
		T screen = Robolectric.buildActivity(picker, request).setup().get();
		requests.put(screen, request);
		return screen;
	}

	/** Confirms the picker and hands its answer back to the input screen. */
	private void ok(Activity input, Activity picker, int okButton) {
		picker.findViewById(okButton).performClick();
		// Ok must finish the picker before its result is handed on.
		assertTrue(picker.isFinishing());
		shadowOf(input).receiveResult(requests.get(picker), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/**
	 * Takes id and value pairs: even indexes are picker ids and odd ones the values to set.
	 */
	private static void digits(Activity picker, int... idsAndValues) {
		for (int i = 0; i < idsAndValues.length; i += 2) {
			((NumberPicker) picker.findViewById(idsAndValues[i])).setValue(idsAndValues[i + 1]);
		}
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int count(String table, String where, String... args) {
		// Counts the rows that match the where clause and its args, closing the cursor once the
		// count is taken.
		Cursor cursor = new DataBaseTools(main).selectData(table, null, where, args, null);
		int n = cursor.getCount();
		cursor.close();
		return n;
	}

	@Test
	public void bloodPressureIsSavedAndShownAndSysNotAboveDiaIsRefused() throws Exception {
		BPInputActivity input = openInput(R.id.btn_device_bp, BPInputActivity.class);

		BPNumberPickerDIA dia = pick(input, R.id.rl_DIA, BPNumberPickerDIA.class);
		digits(dia, R.id.numberpicker01, 1, R.id.numberpicker02, 3, R.id.numberpicker03, 0);
		ok(input, dia, R.id.ok);
		// With no SYS set yet, the picked DIA is shown as 120 along with the warning toast, and
		// Done then saves nothing and leaves the screen open.
		assertEquals(main.getString(R.string.main_sys_short_diastolic), ShadowToast.getTextOfLatestToast());
		assertEquals("120", text(input, R.id.et_DIA));
		input.findViewById(R.id.btn_done).performClick();
		assertFalse(input.isFinishing());
		assertEquals(0, count("TB_BPResult", "iHealthCloud = ?", USER));

		BPNumberPickerSYS sys = pick(input, R.id.rl_SYS, BPNumberPickerSYS.class);
		// Digits 1, 3 and 5 give the SYS of 135 that is checked below.
		digits(sys, R.id.np_sys_numberpicker_1, 1, R.id.np_sys_numberpicker_2, 3, R.id.np_sys_numberpicker_3, 5);
		ok(input, sys, R.id.tv_input_number_picker_OK);
		dia = pick(input, R.id.rl_DIA, BPNumberPickerDIA.class);
		digits(dia, R.id.numberpicker01, 0, R.id.numberpicker02, 8, R.id.numberpicker03, 5);
		ok(input, dia, R.id.ok);
		assertEquals("135", text(input, R.id.et_SYS));
		assertEquals("85", text(input, R.id.et_DIA));
		input.findViewById(R.id.btn_done).performClick();
		assertTrue(input.isFinishing());
		// Exactly one row with these values is saved for this user.
		assertEquals(1, count("TB_BPResult", "iHealthCloud = ? AND sys = 135 AND dia = 85", USER));
		assertEquals(BP_Result_ActV2.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
		ViewPager pager = (ViewPager) main.findViewById(R.id.frame_content_pager);
		// The main pager has moved to item 1, the page that holds the BP list.
		assertEquals(1, pager.getCurrentItem());
		// The main screen is resumed, then the list is polled until its single row appears.
		MainTestSupport.resume(main);
		final List_BPOnLine_Act list = (List_BPOnLine_Act) ((TabViewPagerAdapter) pager.getAdapter()).getItem(1);
		MainTestSupport.waitFor(() -> list.mListView.getAdapter().getCount() == 1);
		// Each list item is a map whose "content" holds the reading.
		Data_TB_BPMeasureResult shown = (Data_TB_BPMeasureResult) ((HashMap<?, ?>) list.mListView.getAdapter().getItem(0)).get("content");
		assertEquals(135, (int) shown.getSys());
	}

	@Test
	public void weightIsSavedAndAnEmptyWeightIsRefused() throws Exception {
		HSInputActivity input = openInput(R.id.btn_device_weight, HSInputActivity.class);
		// The default unit here is pounds, so the picker below is the lbs one.
		assertEquals("lb(s)", text(input, R.id.tv_weight_unit));
		((TextView) input.findViewById(R.id.et_weight)).setText("");
		input.findViewById(R.id.btn_done).performClick();
		assertEquals(main.getString(R.string.please_add_weight), ShadowToast.getTextOfLatestToast());
		assertFalse(input.isFinishing());

		HSNumberPickerWeightLbs weight = pick(input, R.id.rl_weight, HSNumberPickerWeightLbs.class);
		// Digits 1, 5, 0 and 0 make 150.0 lb.
		digits(weight, R.id.numberpickerHundred, 1, R.id.numberpickerTen, 5, R.id.numberpickerOne, 0, R.id.numberpickerTenth, 0);
		ok(input, weight, R.id.btn_ok);
		assertEquals("150.0", text(input, R.id.et_weight));
		input.findViewById(R.id.btn_done).performClick();
		assertTrue(input.isFinishing());
		// The weight is stored in kg: 150 lb × 0.4536 ≈ 68.04, hence the range from 68 to 68.1.
		assertEquals(1, count("TB_WEIGHTONLINERESULT", "iHealthID = ? AND WeightValue > 68 AND WeightValue < 68.1", USER));
		assertEquals(HS_Result_ActV2.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aMuscleMassOfSeveralStonesIsShownAndSavedWhole() throws Exception {
		main = MainTestSupport.startLoggedIn(USER);
		AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setWeightUnit(2); // st
		main.getSharedPreferences("HSinput", Activity.MODE_PRIVATE).edit()
				.putString("Weight", "70.0").putString("MuscleMass", "30.0").commit(); // the last input, in kg
		// Opened only after the unit and the last input are set, so the screen starts from them in
		// stones.
		HSInputActivity input = openInputOfSignedIn(R.id.btn_device_weight, HSInputActivity.class);
		assertEquals("4:10.1", text(input, R.id.et_muscleMass)); // 30 kg = 66.1 lb
		// Done without a change must save the muscle mass back as about 30 kg, so the stone
		// display loses nothing: 66.1 lb is 4 st (56 lb) plus 10.1 lb.
		input.findViewById(R.id.btn_done).performClick();
		assertTrue(input.isFinishing());
		assertEquals(1, count("TB_WEIGHTONLINERESULT", "iHealthID = ? AND MuscaleValue > 29.9 AND MuscaleValue < 30.1", USER));
	}

	@Test
	public void oxygenReadingIsSaved() throws Exception {
		POInputActivity input = openInput(R.id.btn_device_bo, POInputActivity.class);
		PONumberPickerPO po = pick(input, R.id.input_rl_po, PONumberPickerPO.class);
		// Ok is tapped without setting a digit, which accepts the picker's starting value.
		ok(input, po, R.id.all_btn_ok);
		input.findViewById(R.id.input_btn_done).performClick();
		assertTrue(input.isFinishing());
		// A row appears in TB_Spo2Result for the user.
		assertEquals(1, count("TB_Spo2Result", "iHealthID = ?", USER));
		assertEquals(PO_Result_ActV2.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
	}
}
