/*
 * Covers sign-up against a stub cloud. It posts to User_Register3 directly with the extras the
 * earlier steps would supply, and checks that a second account for the same e-mail is refused. It
 * also keeps a height picked in cm on User_Register2, and walks every screen from User_Welcome to
 * MainActivity. Screens are chained with follow, which builds the next activity from the one just
 * started. Results are read back from the stub's accounts map, so values entered in feet and
 * pounds are checked as the cm and kg the cloud holds.
 */
package com.ellelor.login;

import static com.ellelor.cloud.CloudTestSupport.dialogText;
import static com.ellelor.cloud.CloudTestSupport.nextStarted;
import static com.ellelor.cloud.CloudTestSupport.startCloud;
import static com.ellelor.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelor.Host;
import com.ellelor.R;
import com.ellelor.WheelView.WheelView;
import com.ellelor.login.dao.CurrentUserBean;
import com.ellelor.login.welcome.User_Welcome;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.ellelor.main.MainTestSupport.follow;

/** Registering from the last sign-up screen, and the same e-mail again; the whole sign-up from the start. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	/**
	 * Started before every test and stopped after it, so each test sees only the accounts it
	 * registers.
	 */
	private CloudServer cloud;

	@Before
	public void setUp() throws Exception {
		cloud = startCloud();
	}

	@After
	public void tearDown() {
		cloud.stop();
	}

	/** The extras User_Register2.NextClick passes on. */
	private User_Register3 register(String email, String password) {
		// Builds the intent by hand so the last screen can run on its own. Height and weight go as
		// text with explicit cm and kg units, and the photo extras are empty.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), User_Register3.class);
		intent.putExtra("fromWhichActivity", 3);
		intent.putExtra("first_name", "Ann");
		intent.putExtra("last_name", "Lee");
		intent.putExtra("sex", "female");
		intent.putExtra("photo", "");
		intent.putExtra("photoTS", "");
		intent.putExtra("birthday", "1988-1-1");
		intent.putExtra("height", "170");
		intent.putExtra("weight", "60");
		intent.putExtra("height_unit", "cm");
		intent.putExtra("weight_unit", "kg");
		intent.putExtra("country", "US");
		User_Register3 screen = Robolectric.buildActivity(User_Register3.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.register3_email)).setText(email);
		((EditText) screen.findViewById(R.id.register3_password)).setText(password);
		((EditText) screen.findViewById(R.id.register3_confirmpassword)).setText(password);
		// Returns right after the click. Registration finishes asynchronously, so callers wait on
		// the next screen or a dialog.
		screen.findViewById(R.id.register3_done).performClick();
		return screen;
	}

	@Test
	public void registerThenSameEmailAgain() throws Exception {
		final User_Register3 first = register("ann@example.com", "secret1");
		final String[] next = new String[1];
		waitFor(() -> (next[0] = nextStarted(first)) != null);
		assertEquals(MainActivity.class.getName(), next[0]);
		CloudServer.Account account = cloud.accounts.get("ann@example.com");
		assertNotNull(account);
		// The stub keeps the password as sent, so it is compared directly.
		assertEquals("secret1", account.password);
		// The first and last names are joined with a space into the profile's Name.
		assertEquals("Ann Lee", account.profile.getString("Name"));
		assertEquals(170, account.profile.getInt("Height"));

		// The same e-mail with a different password: the cloud must refuse it and keep the first
		// password.
		final User_Register3 second = register("ann@example.com", "other12");
		String registered = second.getString(R.string.registered);
		// Waits for a dialog whose text is exactly the registered string.
		waitFor(() -> registered.equals(dialogText()));
		assertEquals("secret1", cloud.accounts.get("ann@example.com").password);
		assertEquals(null, nextStarted(second));
	}

	/** Opens the picker of a field and returns it. */
	private static AlertDialog open(android.app.Activity screen, int field) {
		screen.findViewById(field).performClick();
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void done(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** A height picked in cm, after the unit wheel turned from feet, is the value that goes on. */
	@Test
	public void aHeightPickedInCmIsTheOneKept() throws Exception {
		User_Register2 second = Robolectric.buildActivity(User_Register2.class).setup().get();
		AlertDialog height = open(second, R.id.height); // feet, the US default
		((WheelView) height.findViewById(R.id.unit_height)).setCurrentItem(1);
		((WheelView) height.findViewById(R.id.inch)).setCurrentItem(180 - 2);
		done(height);
		// Index 1 on unit_height is cm, and the inch wheel then counts centimetres from 2, so item
		// 178 is 180. The field shows the number without a unit.
		assertEquals("180", ((TextView) second.findViewById(R.id.height)).getText().toString());
	}

	@Test
	public void registerFromTheStart() throws Exception {
		// Starts with no signed-in user, as in a new process.
		AppsDeviceParameters.currentUserBean = new CurrentUserBean();
		User_Welcome welcome = Robolectric.setupActivity(User_Welcome.class);
		// The welcome screen moves on after 600 ms, so the looper is advanced that far before
		// follow reads the started intent.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		User_Guide guide = follow(welcome, User_Guide.class);
		((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2, false);
		ShadowLooper.idleMainLooper();
		guide.findViewById(R.id.userguide_bt_start).performClick();
		User_Login login = follow(guide, User_Login.class);
		login.findViewById(R.id.users_register).performClick();

		User_Register1 first = follow(login, User_Register1.class);
		((EditText) first.findViewById(R.id.edittext_firstname)).setText("Ann");
		((EditText) first.findViewById(R.id.edittext_lastname)).setText("Lee");
		first.findViewById(R.id.btn_next).performClick();

		User_Register2 second = follow(first, User_Register2.class);
		// The birth picker is confirmed without changes.
		done(open(second, R.id.birth));
		AlertDialog height = open(second, R.id.height); // feet, the US default
		((WheelView) height.findViewById(R.id.feet)).setCurrentItem(5);
		((WheelView) height.findViewById(R.id.inch)).setCurrentItem(4);
		done(height);
		// Feet item 5 and inch item 4 read 5'5"; the cloud later holds this as 165 cm.
		assertEquals("5'5\"", ((TextView) second.findViewById(R.id.height)).getText().toString());
		AlertDialog weight = open(second, R.id.weight); // lb(s), the US default: 143.3 turned to 150 lb(s)
		((WheelView) weight.findViewById(R.id.digital_units)).setCurrentItem(5);
		((WheelView) weight.findViewById(R.id.digital_tenths)).setCurrentItem(0);
		((WheelView) weight.findViewById(R.id.digital_hundredths)).setCurrentItem(0);
		// Setting the units, tenths and hundredths wheels to 5, 0 and 0 turns 143.3 into 150
		// lb(s). The cloud later holds this as about 68.0 kg.
		done(weight);
		AlertDialog nations = open(second, R.id.country);
		ListView list = nations.getListView();
		// Walks the adapter until an item reads Canada and clicks that row, so the test does not
		// depend on the list's order.
		int canada = 0;
		while (!"Canada".equals(list.getAdapter().getItem(canada)))
			canada++;
		list.performItemClick(list.getChildAt(canada), canada, canada);
		done(nations);
		done(open(second, R.id.country)); // opened again and confirmed: still Canada
		// The field shows the country code rather than the name.
		assertEquals("CA", ((TextView) second.findViewById(R.id.country)).getText().toString());
		second.findViewById(R.id.next_btn).performClick();

		User_Register3 third = follow(second, User_Register3.class);
		TextView terms = (TextView) third.findViewById(R.id.register3_terms);
		long t = SystemClock.uptimeMillis();
		// A raw down and up on the terms text opens User_Register_Terms, which follow checks
		// before the form is filled in.
		terms.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		terms.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		follow(third, User_Register_Terms.class);
		((EditText) third.findViewById(R.id.register3_email)).setText("ann@example.com");
		((EditText) third.findViewById(R.id.register3_password)).setText("secret1");
		((EditText) third.findViewById(R.id.register3_confirmpassword)).setText("secret1");
		third.findViewById(R.id.register3_done).performClick();
		final String[] next = new String[1];
		waitFor(() -> (next[0] = nextStarted(third)) != null);
		assertEquals(MainActivity.class.getName(), next[0]);
		CloudServer.Account account = cloud.accounts.get("ann@example.com");
		assertEquals("Ann Lee", account.profile.getString("Name"));
		// The country picked from the list reaches the cloud as its code.
		assertEquals("CA", account.profile.getString("Nation"));
		// 5'5" arrives as 165 cm, and 150 lb(s) as 68.0 kg within 0.1.
		assertEquals(165, account.profile.getInt("Height"));
		assertEquals(68.0, account.profile.getDouble("Weight"), 0.1);
	}
}
