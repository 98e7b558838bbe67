/*
 * Walks a registered user from User_Login through MainActivity to User_Userinfo. There it edits
 * the name, birthday, height, weight and photo, then checks that leaving the page stores the units
 * locally and uploads the profile to the stub cloud. Each screen is built by hand from the intent
 * the previous screen started. The picker helpers click a field, idle the main looper and fetch
 * the newest dialog. drag is used where the wheel's scroll listener must fire, and setCurrentItem
 * where only the value matters.
 */
package com.ellelor.login;

import static com.ellelor.cloud.CloudTestSupport.nextStarted;
import static com.ellelor.cloud.CloudTestSupport.register;
import static com.ellelor.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelor.Host;
import com.ellelor.R;
import com.ellelor.WheelView.WheelView;
import com.ellelor.main.Any_Enter;
import com.ellelor.main.MainActivity;
import com.ellelor.main.User_Userinfo;
import com.ellelor.stub.CloudServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** From log-in to the profile page; edits of name, birthday, height, weight unit and photo go up to the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	private CloudServer cloud;

	@After
	public void tearDown() {
		cloud.stop();
	}

	/** Drags a wheel by dy pixels, so its scroll listener hears the start and the end. */
	private static void drag(WheelView wheel, float dy) {
		// DOWN, MOVE and UP share one down time. In this test a negative dy moves the finger up
		// and advances the wheel one item, while a positive dy steps it back.
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
		// Lets the callbacks queued by the gesture run before the caller reads getCurrentItem.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Clicks the field, idles so the dialog that the click opens is shown, and returns it cast to
	 * the support-library AlertDialog.
	 */
	private static AlertDialog open(Activity screen, int field) {
		screen.findViewById(field).performClick();
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** The pickers' negative button (labelled "delete") takes the choice. */
	private static void confirm(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static WheelView wheel(AlertDialog dialog, int id) {
		return (WheelView) dialog.findViewById(id);
	}

	@Test
	public void editTheProfileAndUploadIt() throws Exception {
		cloud = Host.startCloud();
		register("dee@example.com", "dee1234", "Dee Old", 160, 60f);
		Host.bindDeviceManager();

		final User_Login login = Robolectric.buildActivity(User_Login.class).setup().get();
		((EditText) login.findViewById(R.id.et_login_email)).setText("dee@example.com");
		((EditText) login.findViewById(R.id.et_login_password)).setText("dee1234");
		login.findViewById(R.id.bt_login).performClick();
		final Intent[] next = new Intent[1];
		// Keeps the whole Intent rather than only its class name, so MainActivity can be built
		// from it with its extras.
		waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
		main.findViewById(R.id.user_btn).performClick();
		// The profile page is built from the intent MainActivity started when user_btn was
		// clicked.
		User_Userinfo info = Robolectric.buildActivity(User_Userinfo.class, shadowOf(main).getNextStartedActivity()).setup().get();

		((EditText) info.findViewById(R.id.user_userinfo_Iptxt_name)).setText("Dee New");
		AlertDialog date = open(info, R.id.user_userinfo_birthday_Iptxt);
		// Year items start at 1900, so index 90 is 1990; the month and day wheels are left as the
		// dialog opens them.
		wheel(date, R.id.year_wheelView).setCurrentItem(1990 - 1900);
		confirm(date);

		// height: the unit wheel turned from feet to cm, then 170 cm
		AlertDialog height = open(info, R.id.user_userinfo_height_Iptxt);
		WheelView heightUnit = wheel(height, R.id.height_wheelView);
		drag(heightUnit, -1.2f * heightUnit.getHeight() / 5);
		// On this wheel index 1 is cm and index 0 is feet.
		assertEquals(1, heightUnit.getCurrentItem());
		// The value wheel starts at 2, so 170 cm is item 168.
		wheel(height, R.id.height_wheelView_sec).setCurrentItem(170 - 2);
		confirm(height);
		assertEquals("170 cm", ((TextView) info.findViewById(R.id.user_userinfo_height_Iptxt)).getText().toString());

		// weight: from lb(s) to kg, 72.5 kg
		AlertDialog weight = open(info, R.id.user_userinfo_weight_Iptxt);
		WheelView weightUnit = wheel(weight, R.id.weight_wheelView);
		// Dragging down steps the weight unit wheel back from lb(s) to item 0, which is kg.
		drag(weightUnit, 1.2f * weightUnit.getHeight() / 5);
		assertEquals(0, weightUnit.getCurrentItem());
		WheelView hundreds = wheel(weight, R.id.weight_wheelView_two);
		// The hundreds digit is dragged rather than set, so its listener sees the change to 0.
		drag(hundreds, 1.2f * hundreds.getHeight() / 5);
		assertEquals(0, hundreds.getCurrentItem());
		// With the hundreds at 0, the digits 7, 2 and 5 on the tens, units and tenths wheels give
		// 72.5 kg.
		wheel(weight, R.id.weight_wheelView_three).setCurrentItem(7);
		wheel(weight, R.id.weight_wheelView_four).setCurrentItem(2);
		wheel(weight, R.id.weight_wheelView_five).setCurrentItem(5);
		confirm(weight);

		// photo: picked from the gallery, then cropped
		info.imaPhotoClick(null);
		// The photo menu is a PopupWindow rather than a dialog, so it is found through the
		// application's shadow.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.show_photo_choose_choose).performClick();
		ShadowActivity shadow = shadowOf(info);
		// Answers the gallery request with an image Uri. The activity then makes a crop request,
		// which is answered next with a 256 by 256 bitmap in the data extra.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)));

		// back saves the page, uploads it and returns to the main screen
		info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The unit row is read right after the back key without waiting, while the cloud upload is
		// awaited below.
		android.database.Cursor units = new com.ellelor.db.DataBaseTools(info).selectData("TB_Unit", null, "UserName = 'dee@example.com'");
		units.moveToFirst(); // the units picked on the wheels (cm, kg) are the ones kept
		assertEquals(0, units.getInt(units.getColumnIndex("HeightUnit")));
		assertEquals(0, units.getInt(units.getColumnIndex("WeightUnit")));
		final JSONObject held = cloud.accounts.get("dee@example.com").profile;
		// Waits on the name because the upload arrives asynchronously; the remaining fields are
		// read once the name has arrived.
		waitFor(() -> "Dee New".equals(held.optString("Name")));
		assertEquals(170, held.getInt("Height"));
		assertEquals(72.5, held.getDouble("Weight"), 0.01);
		assertEquals(631152000L, held.getLong("Birthday")); // 1990-01-01 GMT
		// Any positive TS on the Logo object shows that the cropped photo reached the cloud.
		assertTrue(held.getJSONObject("Logo").getLong("TS") > 0);
		// Leaving the page starts Any_Enter.
		assertEquals(Any_Enter.class.getName(), nextStarted(info));
	}
}
