/*
 * Checks User_Login against a stub cloud. Correct credentials start MainActivity and leave an
 * access token that the stub maps back to the account. A wrong password shows an error dialog and
 * starts nothing. Every test gets a fresh server with bob already registered.
 */
package com.ellelor.login;

import static com.ellelor.cloud.CloudTestSupport.dialogText;
import static com.ellelor.cloud.CloudTestSupport.nextStarted;
import static com.ellelor.cloud.CloudTestSupport.register;
import static com.ellelor.cloud.CloudTestSupport.startCloud;
import static com.ellelor.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging in from User_Login to MainActivity, and a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private CloudServer cloud;

	@Before
	public void setUp() throws Exception {
		cloud = startCloud();
		register("bob@example.com", "pass123", "Bob Ray", 180, 80f);
	}

	@After
	public void tearDown() {
		cloud.stop();
	}

	/**
	 * Fills both fields and taps log-in, then returns at once. Callers must wait afterwards,
	 * because the result arrives asynchronously.
	 */
	private User_Login logIn(String email, String password) {
		User_Login screen = Robolectric.buildActivity(User_Login.class).setup().get();
		((EditText) screen.findViewById(R.id.et_login_email)).setText(email);
		((EditText) screen.findViewById(R.id.et_login_password)).setText(password);
		screen.findViewById(R.id.bt_login).performClick();
		return screen;
	}

	@Test
	public void logInLandsOnMainActivity() throws Exception {
		final User_Login screen = logIn("bob@example.com", "pass123");
		final String[] next = new String[1];
		waitFor(() -> (next[0] = nextStarted(screen)) != null);
		assertEquals(MainActivity.class.getName(), next[0]);
		// The static AccessToken set during log-in must be the token the stub issued for bob's
		// account.
		assertEquals(cloud.accounts.get("bob@example.com"), cloud.byToken(AppsDeviceParameters.AccessToken));
	}

	@Test
	public void wrongPasswordShowsThePasswordError() throws Exception {
		final User_Login screen = logIn("bob@example.com", "wrong99");
		// The dialog text is the password_error string, then two spaces, then the code in
		// brackets; it must match exactly.
		String expected = screen.getString(R.string.password_error) + "  (204)";
		waitFor(() -> expected.equals(dialogText()));
		// The failed log-in must not have started any screen by the time the dialog is showing.
		assertNull(nextStarted(screen));
	}
}
