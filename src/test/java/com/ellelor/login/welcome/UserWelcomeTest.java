/*
 * Checks where the welcome screen goes once its 600 ms delay ends. It opens User_Guide on a fresh
 * install, User_Login once the guide has been finished, and MainActivity when a logged-in user was
 * saved. The static signed-in user in AppsDeviceParameters is replaced before each test. The
 * second welcomeNext call in the first test runs after the guide's start button was pressed in
 * that same test.
 */
package com.ellelor.login.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;

import com.ellelor.R;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.login.dao.CurrentUserBean;
import com.ellelor.login.User_Guide;
import com.ellelor.login.User_Login;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.UIUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserWelcomeTest {

	/** A new process starts without a signed-in user. */
	@Before
	public void freshProcess() {
		AppsDeviceParameters.currentUserBean = new CurrentUserBean();
	}

	/** Launches the welcome screen, lets its 600 ms pass and returns the screen it starts. */
	private static Intent welcomeNext() {
		ActivityController<User_Welcome> controller = Robolectric.buildActivity(User_Welcome.class).create();
		// Taken after create but before start and resume, so the idle below is measured from this
		// point.
		long created = SystemClock.uptimeMillis();
		User_Welcome welcome = controller.start().resume().visible().get();
		// Idles to 1 ms before the 600 ms mark, so 596 ms if start and resume took 3 ms. No screen
		// may have been started by then.
		ShadowLooper.idleMainLooper(created + 599 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		assertNull(shadowOf(welcome).peekNextStartedActivity());
		// The last millisecond must start the next screen and finish the welcome screen.
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertTrue(welcome.isFinishing());
		return next;
	}

	@Test
	public void freshInstallOpensGuideWhoseStartButtonOpensLogin() {
		assertEquals(User_Guide.class.getName(), welcomeNext().getComponent().getClassName());

		User_Guide guide = Robolectric.setupActivity(User_Guide.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		for (int page = 1; page <= 2; page++) {
			pager.beginFakeDrag();
			// A fake drag one full width to the left turns to the next page, and the 1 s idle lets
			// it settle before the page index is checked.
			pager.fakeDragBy(-pager.getWidth());
			pager.endFakeDrag();
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			assertEquals(page, pager.getCurrentItem());
		}
		assertTrue(pager.findViewById(R.id.userguide_bt_start).isShown());
		pager.findViewById(R.id.userguide_bt_start).performClick();
		assertEquals(User_Login.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());

		// Once the guide was seen, the next start goes to the login screen, password not filled in.
		Intent next = welcomeNext();
		assertEquals(User_Login.class.getName(), next.getComponent().getClassName());
		// -1 is returned when the extra is absent, so 0 means the extra was sent with the value 0.
		assertEquals(0, next.getIntExtra("writePassWord", -1));
	}

	@Test
	public void savedLoggedInUserOpensMain() {
		UserNetData user = new UserNetData();
		user.ID = 7;
		// Set only while saving and cleared afterwards, so the user id asserted at the end must
		// come from what was saved.
		AppsDeviceParameters.CurrentUser_Name = "ann@example.com";
		assertTrue(LoginTools.saveUserInfoToDB(UIUtils.getContext(), "ann@example.com", "secret1", user, ""));
		LoginTools.saveCurrentUser(UIUtils.getContext());
		AppsDeviceParameters.CurrentUser_Name = "";

		assertEquals(MainActivity.class.getName(), welcomeNext().getComponent().getClassName());
		// The saved ID of 7 is loaded into CurrentUser_UserID.
		assertEquals(7, AppsDeviceParameters.CurrentUser_UserID);
	}
}
