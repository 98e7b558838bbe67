package com.ellelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.login.welcome.User_Welcome;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.stub.CloudServer;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.UIUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (mvn -q -B test -Dtest=Start): the host's part only. Starts the cloud stand-in
 * on 127.0.0.1, launches the launcher screen User_Welcome under Robolectric, follows the screens the
 * app starts and prints the one showing: its activity and its visible texts. A fresh install by
 * default; with -Dstart.user=NAME the phone holds NAME signed in before (an account on the stand-in,
 * password "secret1").
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		CloudServer cloud = Host.startCloud();
		// The empty default means no user, which is the fresh-install case.
		String name = System.getProperty("start.user", "");
		if (!name.isEmpty()) {
			CloudServer.Account account = new CloudServer.Account();
			account.name = name;
			account.password = "secret1";
			account.id = 101;
			cloud.accounts.put(name, account);
			UserNetData user = new UserNetData();
			user.ID = account.id;
			// CurrentUser_Name holds the name only while the LoginTools saves run and is reset to
			// empty afterwards, so the launch starts with no user in memory.
			AppsDeviceParameters.CurrentUser_Name = name;
			LoginTools.saveUserInfoToDB(UIUtils.getContext(), name, account.password, user, "");
			LoginTools.saveUnitToDB(UIUtils.getContext(), name, "", "", true);
			LoginTools.saveTokenToDB(UIUtils.getContext(), name);
			LoginTools.saveCurrentUser(UIUtils.getContext());
			AppsDeviceParameters.CurrentUser_Name = "";
		}
		// Bound before User_Welcome is created, as Host.bindDeviceManager requires.
		Host.bindDeviceManager();

		Activity activity = Robolectric.setupActivity(User_Welcome.class);
		System.out.println("started " + activity.getClass().getName());
		while (true) {
			// Each round gives the current screen one second of main-looper time to start the next
			// one; only starts made by the newest screen are followed.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next == null)
				break;
			Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			// Built from the started intent itself, so the next screen gets the extras it was
			// started with.
			activity = Robolectric.buildActivity(screen, next).setup().get();
			System.out.println("-> " + screen.getName());
		}
		System.out.println("Showing: " + activity.getClass().getName());
		print(activity.getWindow().getDecorView());
		cloud.stop();
	}

	private static void print(View view) {
		// A hidden view, or one lying wholly off screen, is skipped together with its whole
		// subtree; empty texts are not printed.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
