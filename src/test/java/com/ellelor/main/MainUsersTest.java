/*
 * Tests switching between users signed in on the phone, the user page and its pickers, and signing
 * out and back in. Each test starts through MainTestSupport.startLoggedIn with one or two
 * accounts, the last of which is current, and moves from screen to screen with follow, resume and
 * newIntent so that each activity's lifecycle runs. Background work is awaited with waitFor, and
 * results are checked on screen, in the TB_UserInfo table, in the shared preferences and in the
 * accounts held by the CloudServer.
 */
package com.ellelor.main;

import static com.ellelor.main.MainTestSupport.follow;
import static com.ellelor.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.WheelView.WheelView;
import com.ellelor.login.User_Login;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.CloudTestSupport;
import com.ellelor.db.DataBaseTools;
import com.ellelor.mulituser.MulitDialog;
import com.ellelor.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Switching between the users signed in on the phone, and the daily activity level.
 * The user page's sign-out, a height picked in feet, logging in again after a log-out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainUsersTest {
	/**
	 * Test account names; startLoggedIn gives each one the nickname "Nick " plus the name.
	 */
	private static final String ANN = "ann@example.com";
	private static final String BOB = "bob@example.com";

	@After
	public void stopCloud() {
		MainTestSupport.cloud.stop();
	}

	/**
	 * Reads the text of a TextView found by id under the given view, such as a list row.
	 */
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	@Test
	public void choosingAnotherUserInTheListShowsThatUsersData() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN, BOB);
		// The second account was stored last, so it is the current user when the main screen
		// opens.
		assertEquals("Nick " + BOB, text(main, R.id.tv_name));

		main.findViewById(R.id.iv_mulituserinfo_arrow).performClick();
		// The arrow opens a popup that holds the user list; the latest popup window is taken from
		// the application's shadow.
		ListView users = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		// Footer views are counted by the adapter too, so they are subtracted to leave the two
		// signed-in accounts.
		assertEquals(2, users.getAdapter().getCount() - users.getFooterViewsCount());
		// Rows come in the order the accounts were made, so row 0 is the first account and row 1
		// is the current one.
		View annRow = users.getAdapter().getView(0, null, users);
		assertEquals("Nick " + ANN, text(annRow, R.id.tv_mulituser_user));
		annRow.findViewById(R.id.rl_mulituser_userinfo).performClick();

		// Choosing another user starts MulitDialog, which finishes on its own once the switch has
		// been made in the background.
		MulitDialog dialog = follow(main, MulitDialog.class);
		waitFor(dialog::isFinishing);
		assertEquals(ANN, SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME));
		// The main screen picks up the new current user when it comes back to the front, and only
		// then shows its nickname.
		MainTestSupport.resume(main);
		assertEquals(ANN, AppsDeviceParameters.CurrentUser_Name);
		assertEquals("Nick " + ANN, text(main, R.id.tv_name));
	}

	@Test
	public void choosingTheCurrentUserOnlyClosesTheList() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN, BOB);
		main.findViewById(R.id.iv_mulituserinfo_arrow).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView users = (ListView) popup.getContentView().findViewById(R.id.listview);
		// Row 1 is the user already current, so the tap closes the popup without starting a screen
		// or changing user.
		users.getAdapter().getView(1, null, users).findViewById(R.id.rl_mulituser_userinfo).performClick();
		assertFalse(popup.isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(BOB, AppsDeviceParameters.CurrentUser_Name);
	}

	@Test
	public void aUserWhosePasswordIsNotRememberedIsSentToLogin() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN, BOB);
		ContentValues forget = new ContentValues();
		forget.put("IsRememberPassword", 0);
		// Clearing IsRememberPassword for the first account makes choosing that account go to the
		// login screen instead of switching.
		new DataBaseTools(main).updateData("TB_UserInfo", forget, "UserName = ?", new String[] { ANN });
		main.findViewById(R.id.iv_mulituserinfo_arrow).performClick();
		ListView users = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listview);
		users.getAdapter().getView(0, null, users).findViewById(R.id.rl_mulituser_userinfo).performClick();
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(User_Login.class.getName(), login.getComponent().getClassName());
		assertEquals(ANN, login.getStringExtra("mulituser_username"));
		// getIntExtra falls back to 0 here, so the asserts also prove the extras were put on the
		// intent.
		assertEquals(2, login.getIntExtra("mulituser_station", 0));
		assertEquals(9, login.getIntExtra("fromWhichActivity", 0));
	}

	@Test
	public void loggingOutOnTheUsersPageReturnsToLogin() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN, BOB);
		main.findViewById(R.id.user_btn).performClick();
		User_Userinfo info = follow(main, User_Userinfo.class);
		// The OK button on the user page signs out after the choice made in the popup that it
		// opens.
		info.findViewById(R.id.user_userinfo_ok_btn).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.show_photo_choose_delete).performClick();
		// The page finishes only once its background work has answered.
		waitFor(info::isFinishing);
		Any_Enter enter = follow(info, Any_Enter.class);
		Intent back = shadowOf(enter).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		// MainActivity is single-top, so the intent from Any_Enter is delivered to the existing
		// screen through newIntent instead of starting a new one.
		MainTestSupport.newIntent(main, back);
		ShadowLooper.idleMainLooper();
		assertEquals(User_Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// After signing out, only the first account's row is left in TB_UserInfo; the current
		// account's row has gone.
		Cursor users = new DataBaseTools(main).selectData("TB_UserInfo", null, null);
		users.moveToFirst();
		assertEquals(1, users.getCount());
		assertEquals(ANN, users.getString(users.getColumnIndex("UserName")));
		users.close();
	}

	/**
	 * Picks a height in feet, checks that it is uploaded in centimetres, signs out, logs in again
	 * and checks the height as it comes back from the cloud.
	 */
	@Test
	public void aHeightInFeetReachesTheCloudAndComesBackAfterChangeUserAndLogIn() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN);
		MainTestSupport.cloud.accounts.get(ANN).profile.put("UserTranfer", 1); // its country was confirmed
		main.findViewById(R.id.user_btn).performClick();
		User_Userinfo info = follow(main, User_Userinfo.class);
		info.findViewById(R.id.user_userinfo_height_Iptxt).performClick();
		AlertDialog height = (AlertDialog) ShadowDialog.getLatestDialog(); // feet, the US default
		((WheelView) height.findViewById(R.id.height_wheelView_first)).setCurrentItem(5);
		((WheelView) height.findViewById(R.id.height_wheelView_sec)).setCurrentItem(4);
		// The negative button is the one that takes the picked height here.
		height.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Wheel items 5 and 4 give 5 feet 5 inches.
		assertEquals("5'5\" feet", text(info, R.id.user_userinfo_height_Iptxt));
		info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// 5'5" is 65 inches, and 65 × 2.54 = 165.1, so the cloud profile must hold 165; the page
		// must also have started its next screen, which it does after the upload.
		waitFor(() -> MainTestSupport.cloud.accounts.get(ANN).profile.optInt("Height") == 165
				&& shadowOf(info).peekNextStartedActivity() != null); // the page leaves when the upload has answered
		// Follows Any_Enter and gives its intent back to the single-top main screen.
		MainTestSupport.newIntent(main, shadowOf(follow(info, Any_Enter.class)).getNextStartedActivity());

		// Change user signs out to the log-in screen
		main.findViewById(R.id.user_btn).performClick();
		User_Userinfo page = follow(main, User_Userinfo.class);
		page.findViewById(R.id.user_userinfo_ok_btn).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.show_photo_choose_delete).performClick();
		waitFor(page::isFinishing);
		MainTestSupport.newIntent(main, shadowOf(follow(page, Any_Enter.class)).getNextStartedActivity());
		ShadowLooper.idleMainLooper();
		User_Login login = follow(main, User_Login.class);
		// Signing out clears the user name and the token but keeps RegionHost on the test server,
		// so the next login goes there.
		assertEquals("", AppsDeviceParameters.CurrentUser_Name);
		assertEquals("", AppsDeviceParameters.AccessToken);
		assertEquals(MainTestSupport.cloud.baseUrl(), AppsDeviceParameters.RegionHost);

		// Logging in again reaches the cloud stand-in and brings the height back
		((EditText) login.findViewById(R.id.et_login_email)).setText(ANN);
		((EditText) login.findViewById(R.id.et_login_password)).setText(MainTestSupport.PASSWORD);
		login.findViewById(R.id.bt_login).performClick();
		// The login progress dialog is a framework AlertDialog, unlike the support-library pickers
		// on the user page.
		assertEquals("Logging in", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		MainActivity again = follow(login, MainActivity.class);
		again.findViewById(R.id.user_btn).performClick();
		// The height was reloaded from the cloud after the login; the reloaded page writes inches
		// with two single quotes, where the freshly picked value used a double quote.
		assertEquals("5'5'' feet", text(follow(again, User_Userinfo.class), R.id.user_userinfo_height_Iptxt));
	}

	/** Drags a wheel by dy pixels: its scroll listeners hear the start and the end. */
	private static void drag(WheelView wheel, float dy) {
		long t = SystemClock.uptimeMillis();
		// All three events share the down time; the move and the lift come 50 ms apart and both at
		// the dragged height, so the wheel starts scrolling and then stops.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
	}

	@Test
	public void birthdayWheelsOfferNoFutureDate() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN);
		main.findViewById(R.id.user_btn).performClick();
		User_Userinfo info = follow(main, User_Userinfo.class);
		info.findViewById(R.id.user_userinfo_birthday_Iptxt).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		WheelView year = (WheelView) dialog.findViewById(R.id.year_wheelView);
		WheelView month = (WheelView) dialog.findViewById(R.id.month_wheelView);
		// The year shown when the picker opens.
		int born = year.getCurrentItem();

		// Dragging up two items' height turns the year on by two.
		ShadowLooper.idleMainLooper();
		// A fifth of the wheel's height is taken as one item, so dragging up 2.2 items settles two
		// items on.
		drag(year, -2.2f * year.getHeight() / 5);
		assertEquals(born + 2, year.getCurrentItem());
		// the 31st in February 1990 drops to the 28th
		WheelView day = (WheelView) dialog.findViewById(R.id.day_wheelView);
		// Day item 30 is the 31st, month item 1 is February, and year items count from 1900, so 90
		// is 1990.
		day.setCurrentItem(30);
		month.setCurrentItem(1);
		year.setCurrentItem(1990 - 1900);
		// A one-pixel drag moves no item but still makes the scroll listeners check the date; 1990
		// is not a leap year, so the day drops to item 27, the 28th.
		drag(year, 1);
		assertEquals(27, day.getCurrentItem());
		month.setCurrentItem(11);
		// Calendar.MONTH counts from 0, as the month wheel does; both values are read in GMT.
		int thisYear = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.YEAR);
		int thisMonth = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.MONTH);
		year.setCurrentItem(thisYear - 1900);
		// December in the current year lies in the future unless it is already December, so the
		// month is pulled back to the current month.
		drag(year, 1);
		assertEquals(thisMonth, month.getCurrentItem());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(text(info, R.id.user_userinfo_birthday_Iptxt).contains(String.valueOf(thisYear)));
	}

	private static int mark(Activity activity, int id) {
		// Returns the resource id that the ImageView's drawable was loaded from.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aBadNameOrEmailIsMarkedHoldsChangeUserAndTheBackArrowWarns() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN);
		main.findViewById(R.id.user_btn).performClick();
		User_Userinfo info = follow(main, User_Userinfo.class);
		View changeUser = info.findViewById(R.id.user_userinfo_ok_btn);
		((EditText) info.findViewById(R.id.user_userinfo_share_email_Iptxt)).setText("ann@");
		// A partial address and an empty name get the same mark, while a valid address gets a
		// different one; each bad value also makes the change-user button unclickable.
		assertEquals(2130837969, mark(info, R.id.user_userinfo_img_share_email));
		assertFalse(changeUser.isClickable());
		((EditText) info.findViewById(R.id.user_userinfo_share_email_Iptxt)).setText(ANN);
		assertEquals(2130838103, mark(info, R.id.user_userinfo_img_share_email));
		assertTrue(changeUser.isClickable());

		((EditText) info.findViewById(R.id.user_userinfo_Iptxt_name)).setText("");
		assertEquals(2130837969, mark(info, R.id.user_userinfo_img_name));
		assertFalse(changeUser.isClickable());
		// With an invalid name, the back arrow shows the name error and keeps the page open.
		info.findViewById(R.id.user_userinfo_back).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(main.getString(R.string.user_userinfo_name_err), CloudTestSupport.dialogText());
		assertFalse(info.isFinishing());
	}

	@Test
	public void turningTheUnitWheelConvertsTheShownHeightAndWeight() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN);
		main.findViewById(R.id.user_btn).performClick();
		User_Userinfo info = follow(main, User_Userinfo.class);
		info.findViewById(R.id.user_userinfo_height_Iptxt).performClick();
		// The account was made with height 170 and weight 65.0, which the page shows in feet and
		// in pounds.
		AlertDialog height = (AlertDialog) ShadowDialog.getLatestDialog(); // 5'7'' feet
		ShadowLooper.idleMainLooper();
		WheelView unit = (WheelView) height.findViewById(R.id.height_wheelView);
		// Dragging the unit wheel up by one item moves from feet to centimetres, which shows the
		// stored 170 again.
		drag(unit, -1.2f * unit.getHeight() / 5);
		height.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("170 cm", text(info, R.id.user_userinfo_height_Iptxt));

		info.findViewById(R.id.user_userinfo_weight_Iptxt).performClick();
		AlertDialog weight = (AlertDialog) ShadowDialog.getLatestDialog(); // 143.3 lb(s)
		ShadowLooper.idleMainLooper();
		unit = (WheelView) weight.findViewById(R.id.weight_wheelView);
		// Dragging down by one item moves from pounds to kilograms: 143.3 lb × 0.4536 ≈ 65.0 kg.
		drag(unit, 1.2f * unit.getHeight() / 5);
		weight.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("65.0 kg", text(info, R.id.user_userinfo_weight_Iptxt));

		// and on to stones, shown as stones:pounds
		info.findViewById(R.id.user_userinfo_weight_Iptxt).performClick();
		weight = (AlertDialog) ShadowDialog.getLatestDialog();
		ShadowLooper.idleMainLooper();
		unit = (WheelView) weight.findViewById(R.id.weight_wheelView);
		// From kilograms, two items up reaches stones: 143.3 lb ÷ 14 gives 10 stones with 3.3 lb
		// left over, shown as 10:3.3.
		drag(unit, -2.2f * unit.getHeight() / 5);
		weight.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("10:3.3 st", text(info, R.id.user_userinfo_weight_Iptxt));
	}

	@Test
	public void autoLoginGoesWithARememberedPassword() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN);
		main.findViewById(R.id.user_btn).performClick();
		User_Userinfo info = follow(main, User_Userinfo.class);
		// Each checkbox changes the drawable of the other one, and each assertion reads the other
		// box's background resource.
		info.findViewById(R.id.user_userinfo_remenber_pwd).performClick();
		assertEquals(R.drawable.checkbox_redmi, shadowOf(info.findViewById(R.id.user_userinfo_auto_login).getBackground()).getCreatedFromResId());
		info.findViewById(R.id.user_userinfo_auto_login).performClick();
		assertEquals(R.drawable.checkbox, shadowOf(info.findViewById(R.id.user_userinfo_remenber_pwd).getBackground()).getCreatedFromResId());
	}

	@Test
	public void dailyActivityLevelIsSetAndShownOnTheUsersPage() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN);
		main.findViewById(R.id.user_btn).performClick();
		User_Userinfo info = follow(main, User_Userinfo.class);
		// The level shown before the user has chosen one.
		assertEquals(main.getString(R.string.daily_activity_bad), text(info, R.id.user_userinfo_daily_activity_txt));

		info.findViewById(R.id.user_userinfo_daily_activity).performClick();
		User_Userinfo_Daily_Activity daily = follow(info, User_Userinfo_Daily_Activity.class);
		((RadioButton) daily.findViewById(R.id.setting_daily_activity_radio3)).setChecked(true);
		daily.findViewById(R.id.setting_daily_activity_done).performClick();
		assertTrue(daily.isFinishing());
		// The user page reads the level again when it comes back to the front.
		MainTestSupport.resume(info);
		assertEquals(main.getString(R.string.daily_activity_middle), text(info, R.id.user_userinfo_daily_activity_txt));

		// Back saves the page and returns to the main screen.
		info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
		follow(info, Any_Enter.class);
		// The third radio button is stored as ActivityLevel 2 in the user's row.
		Cursor row = new DataBaseTools(main).selectData("TB_UserInfo", null, "UserName = ?", new String[] { ANN }, null);
		row.moveToFirst();
		assertEquals(2, row.getInt(row.getColumnIndex("ActivityLevel")));
		row.close();
	}
}
