package com.ellelor.main;

import static com.ellelor.main.MainTestSupport.follow;
import static com.ellelor.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.db.DataBaseTools;
import com.ellelor.mulituser.MulitDialog;
import com.ellelor.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Issue 5, jobs 6 and 7: switching between the users signed in on the phone, and the daily activity level. */
@RunWith(RobolectricTestRunner.class)
public class MainUsersTest {
	private static final String ANN = "ann@example.com";
	private static final String BOB = "bob@example.com";

	@After
	public void stopCloud() {
		MainTestSupport.cloud.stop();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	@Test
	public void choosingAnotherUserInTheListShowsThatUsersData() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN, BOB);
		assertEquals("Nick " + BOB, text(main, R.id.tv_name));

		main.findViewById(R.id.iv_mulituserinfo_arrow).performClick();
		ListView users = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		assertEquals(2, users.getAdapter().getCount() - users.getFooterViewsCount());
		View annRow = users.getAdapter().getView(0, null, users);
		assertEquals("Nick " + ANN, text(annRow, R.id.tv_mulituser_user));
		annRow.findViewById(R.id.rl_mulituser_userinfo).performClick();

		MulitDialog dialog = follow(main, MulitDialog.class);
		waitFor(dialog::isFinishing);
		assertEquals(ANN, SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME));
		MainTestSupport.resume(main);
		assertEquals(ANN, AppsDeviceParameters.CurrentUser_Name);
		assertEquals("Nick " + ANN, text(main, R.id.tv_name));
	}

	@Test
	public void dailyActivityLevelIsSetAndShownOnTheUsersPage() throws Exception {
		MainActivity main = MainTestSupport.startLoggedIn(ANN);
		main.findViewById(R.id.user_btn).performClick();
		User_Userinfo info = follow(main, User_Userinfo.class);
		assertEquals(main.getString(R.string.daily_activity_bad), text(info, R.id.user_userinfo_daily_activity_txt));

		info.findViewById(R.id.user_userinfo_daily_activity).performClick();
		User_Userinfo_Daily_Activity daily = follow(info, User_Userinfo_Daily_Activity.class);
		((RadioButton) daily.findViewById(R.id.setting_daily_activity_radio3)).setChecked(true);
		daily.findViewById(R.id.setting_daily_activity_done).performClick();
		assertTrue(daily.isFinishing());
		MainTestSupport.resume(info);
		assertEquals(main.getString(R.string.daily_activity_middle), text(info, R.id.user_userinfo_daily_activity_txt));

		// Back saves the page and returns to the main screen.
		info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
		follow(info, Any_Enter.class);
		Cursor row = new DataBaseTools(main).selectData("TB_UserInfo", null, "UserName = '" + ANN + "'");
		row.moveToFirst();
		assertEquals(2, row.getInt(row.getColumnIndex("ActivityLevel")));
		row.close();
	}
}
