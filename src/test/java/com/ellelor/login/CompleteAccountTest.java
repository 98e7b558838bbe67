/*
 * Drives real activities under Robolectric against a stub cloud server. It checks that signing in
 * with a profile that has no confirmed country routes to CompleteUserInfo, and that completing
 * that screen uploads the edits and opens MainActivity. Each test starts its own CloudServer,
 * which the @After hook stops. Sign-in and upload finish asynchronously, so every step that starts
 * a screen is followed by waitFor, which polls nextStarted until an intent appears.
 */
package com.ellelor.login;

import static com.ellelor.cloud.CloudTestSupport.nextStarted;
import static com.ellelor.cloud.CloudTestSupport.register;
import static com.ellelor.cloud.CloudTestSupport.startCloud;
import static com.ellelor.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.WheelView.WheelView;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.login_bind.CompleteUserInfo;
import com.ellelor.main.MainActivity;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * An account whose country was never confirmed is sent to CompleteUserInfo at log
 * in; completing it confirms the country and uploads the profile, then MainActivity opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteAccountTest {

	private CloudServer cloud;

	@After
	public void tearDown() {
		cloud.stop();
	}

	@Test
	public void completeTheAccountAfterLogIn() throws Exception {
		cloud = startCloud();
		UserNetData profile = new UserNetData();
		profile.setName("Cleo");
		profile.setHeight(165);
		profile.setWeight(58f);
		profile.setBirthday(631152000L);
		// Registers through the cloud client directly, with a name, height, weight and birthday
		// but no country set. This is the account the later sign-in is expected to divert to
		// CompleteUserInfo.
		new CommCloudUserV5(RuntimeEnvironment.getApplication()).register_with_detail("cleo@example.com", "cleo123", profile);

		// signInAsCleo returns the class name of the screen User_Login started, so this checks
		// where the sign-in was routed.
		assertEquals(CompleteUserInfo.class.getName(), signInAsCleo());
		// A one-element array lets the waitFor lambda store what it found, because a lambda cannot
		// assign a local variable.
		final String[] next = new String[1];

		final CompleteUserInfo complete = Robolectric.buildActivity(CompleteUserInfo.class).setup().get();
		((EditText) complete.findViewById(R.id.et_bindfamily_nickname)).setText("Cleo New");
		// The button is pressed twice before waiting; the test only requires that the presses lead
		// on to MainActivity.
		complete.findViewById(R.id.btn_bind_account).performClick();
		complete.findViewById(R.id.btn_bind_account).performClick();
		// Polls until the completion screen has started another activity, and keeps that class
		// name in next[0].
		waitFor(() -> (next[0] = nextStarted(complete)) != null);
		assertEquals(MainActivity.class.getName(), next[0]);
		CloudServer.Account account = cloud.accounts.get("cleo@example.com");
		assertEquals("Cleo New", account.profile.getString("Name"));
		// A positive UserTranfer value on the stored profile is what the test takes as the country
		// having been confirmed.
		assertTrue(account.profile.getLong("UserTranfer") > 0);
	}

	/** The height dialog's unit wheel turned from feet to cm: the height stays and cm is the unit kept. */
	@Test
	public void aHeightTurnedToCmIsKeptWithItsUnit() throws Exception {
		cloud = startCloud();
		// Uses the shared register helper this time; only the height and its unit are checked
		// below.
		register("cleo@example.com", "cleo123", "Cleo", 165, 58f);
		signInAsCleo();
		final String[] next = new String[1];
		final CompleteUserInfo complete = Robolectric.buildActivity(CompleteUserInfo.class).setup().get();
		complete.findViewById(R.id.rl_choose_height).performClick();
		AlertDialog height = (AlertDialog) ShadowDialog.getLatestDialog(); // 5'5'' feet
		// Runs pending main-looper tasks before the wheel inside the dialog is measured and
		// dragged.
		ShadowLooper.idleMainLooper();
		WheelView unit = (WheelView) height.findViewById(R.id.unit);
		long t = SystemClock.uptimeMillis();
		unit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		// Moves the finger up by 1.2 times a fifth of the wheel's height, so a 250 px wheel moves
		// 60 px. That turns the unit wheel one step, from feet to cm.
		unit.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100 - 1.2f * unit.getHeight() / 5, 0));
		unit.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100 - 1.2f * unit.getHeight() / 5, 0));
		// Unlike the pickers on the profile page, this dialog takes the choice with its positive
		// button.
		height.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The height shown as 5'5'' in feet reads 165 cm after the unit switch, so the value
		// survives the change of unit.
		assertEquals("165 cm", ((TextView) complete.findViewById(R.id.tv_bindfamily_height)).getText().toString());
		complete.findViewById(R.id.btn_bind_account).performClick();
		complete.findViewById(R.id.btn_bind_account).performClick();
		waitFor(() -> (next[0] = nextStarted(complete)) != null);
		assertEquals(165, cloud.accounts.get("cleo@example.com").profile.getInt("Height"));
		// Reads this user's local TB_Unit row; a HeightUnit of 0 is the value the test expects for
		// cm.
		Cursor units = new DataBaseTools(complete).selectData("TB_Unit", null, "UserName = 'cleo@example.com'");
		units.moveToFirst();
		assertEquals(0, units.getInt(units.getColumnIndex("HeightUnit")));
	}

	/** Signs in as cleo@example.com on the sign-in screen; the screen that it starts next. */
	private static String signInAsCleo() throws Exception {
		// Builds a fresh User_Login on each call, so the two tests never share a screen.
		final User_Login login = Robolectric.buildActivity(User_Login.class).setup().get();
		((EditText) login.findViewById(R.id.et_login_email)).setText("cleo@example.com");
		((EditText) login.findViewById(R.id.et_login_password)).setText("cleo123");
		login.findViewById(R.id.bt_login).performClick();
		final String[] next = new String[1];
		waitFor(() -> (next[0] = nextStarted(login)) != null);
		return next[0];
	}
}
