/*
 * Robolectric tests of MainActivity's sliding menu, device tabs, third-party account notice and
 * account-check dialogs. Each test starts the screen with MainTestSupport.startLoggedIn, and after
 * each test the static MainTestSupport.cloud is stopped. shown lets the main looper run for a
 * second so fragment transactions and menu animations finish before the content frame is read.
 * choose opens the menu with the menu button, taps an entry and checks that the menu closed.
 */
package com.ellelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.faq.Act_FAQ;
import com.ellelor.frame.slidingmenu.SlidingMenu;
import com.ellelor.frame.tabpageindicator.TabPageIndicator;
import com.ellelor.mydevice.SettingMyDeviceActivity;
import com.ellelor.myvitals.MyVitalsActivity;
import com.ellelor.myvitals.customers.ContactZendeskActivity;
import com.ellelor.setting.SettingActivity;
import com.ellelor.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The main screen's sliding menu, its entries and the device tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Set by each test and read by the helpers.
	 */
	private MainActivity main;

	@After
	public void stopCloud() {
		MainTestSupport.cloud.stop();
	}

	private Fragment shown() {
		// One second of looper time lets the fragment swap and the menu animation finish; reading
		// the frame earlier could return the previous fragment.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return main.getSupportFragmentManager().findFragmentById(R.id.frame_fl_content);
	}

	/** Opens the menu with the menu button, taps an entry and checks the menu closed. */
	private void choose(int entry) {
		SlidingMenu menu = main.getSlidingMenu();
		main.findViewById(R.id.btn_L_back).performClick();
		assertTrue(menu.isMenuShowing());
		main.findViewById(entry).performClick();
		assertFalse(menu.isMenuShowing());
	}

	@Test
	public void eachMenuEntryOpensItsScreenAndClosesTheMenu() throws Exception {
		main = MainTestSupport.startLoggedIn("ann@example.com");
		// After login the content frame holds MyVitalsActivity.
		assertTrue(shown() instanceof MyVitalsActivity);

		choose(R.id.btn_device_bp);
		assertTrue(shown() instanceof Frame_Center);
		// The chosen entry is kept in a static, read through getLeftChoosePosition.
		assertEquals(MainActivity.LEFTMENU_BP, MainActivity.getLeftChoosePosition());
		TabPageIndicator tabs = (TabPageIndicator) main.findViewById(R.id.frame_content_indicator);
		// Three tabs; a tap on the second moves the pager to item 1 and selects that tab.
		assertEquals(3, tabs.getChildCount());
		assertEquals(main.getString(R.string.main_health_tap_data), ((TextView) tabs.getChildAt(1)).getText().toString());
		tabs.getChildAt(1).performClick();
		ViewPager pager = (ViewPager) main.findViewById(R.id.frame_content_pager);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(1).isSelected());

		choose(R.id.btn_sliding_left_mydevice);
		assertTrue(shown() instanceof SettingMyDeviceActivity);
		choose(R.id.btn_sliding_left_setting);
		assertTrue(shown() instanceof SettingActivity);
		choose(R.id.btn_sliding_left_help);
		assertTrue(shown() instanceof Act_FAQ);
		choose(R.id.btn_sliding_left_shop);
		assertTrue(shown() instanceof User_Shop);
		choose(R.id.btn_Summary);
		assertTrue(shown() instanceof MyVitalsActivity);

		// These two entries start activities rather than swapping fragments, so they are checked
		// through the next started intent.
		main.findViewById(R.id.btn_sliding_left_contactUs).performClick();
		assertEquals(ContactZendeskActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.user_btn).performClick();
		assertEquals(User_Userinfo.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * A single-pointer event at height 300, with the down time and event time both now.
	 */
	private static void touch(SlidingMenu menu, int action, float x) {
		long t = SystemClock.uptimeMillis();
		menu.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 300, 0));
	}

	@Test
	public void backKeyATapOnTheContentAndADragOpenAndCloseTheMenu() throws Exception {
		main = MainTestSupport.startLoggedIn("ann@example.com");
		SlidingMenu menu = main.getSlidingMenu();
		main.findViewById(R.id.btn_L_back).performClick();
		assertTrue(menu.isMenuShowing());
		// Back closes an open menu instead of leaving the screen.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(menu.isMenuShowing());

		// A drag to the right anywhere on the content opens it.
		touch(menu, MotionEvent.ACTION_DOWN, 100);
		touch(menu, MotionEvent.ACTION_MOVE, 200);
		touch(menu, MotionEvent.ACTION_UP, 300);
		assertTrue(menu.isMenuShowing());
		// A tap on the strip of content still showing closes it.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// Five pixels in from the menu view's right edge, where the content still shows.
		float strip = menu.getWidth() - 5;
		touch(menu, MotionEvent.ACTION_DOWN, strip);
		touch(menu, MotionEvent.ACTION_UP, strip);
		assertFalse(menu.isMenuShowing());
	}

	@Test
	public void theNoticeAboutAJoinedThirdPartyAccountShowsOnce() throws Exception {
		// The account is set before start, since the notice is decided when the screen starts.
		Constants.THIRD_ACCOUNT = "qq/123";
		main = MainTestSupport.startLoggedIn("ann@example.com");
		Dialog notice = null;
		// Keeps the last showing dialog that has a discard button.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown.isShowing() && shown.findViewById(R.id.btn_discard) != null) {
				notice = shown;
			}
		}
		notice.findViewById(R.id.btn_discard).performClick();
		assertFalse(notice.isShowing());
		// Discarding clears the static and stores false under "third_mix_together" plus the
		// account, which is the flag that stops the notice from showing again.
		assertEquals("", Constants.THIRD_ACCOUNT);
		assertFalse(SharedPreferencesUtils.getPreferenceBoolean("third_mix_together" + "qq/123", true));
	}

	@Test
	public void anAccountCheckWithoutANetworkIsShown() throws Exception {
		main = MainTestSupport.startLoggedIn("ann@example.com");
		// No active network, so the next resume's account check fails.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainTestSupport.resume(main);
		ShadowLooper.idleMainLooper();
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		// The message is loginFailed, two spaces and "(999)", matched exactly.
		assertEquals(main.getString(R.string.loginFailed) + "  (999)", message.getText().toString());
	}

	@Test
	public void theAccountCheckQuestionStaysUntilItIsAnswered() throws Exception {
		main = MainTestSupport.startLoggedIn("ann@example.com");
		ShadowLooper.idleMainLooper();
		Dialog question = ShadowDialog.getLatestDialog();
		// Back must not dismiss the question; it stays until answered.
		question.onBackPressed();
		assertTrue(question.isShowing());
	}
}
