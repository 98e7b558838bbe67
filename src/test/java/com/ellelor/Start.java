package com.ellelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelor.baseclass.Constants;
import com.ellelor.login.welcome.User_Welcome;
import com.ellelor.main.AppsDeviceParameters;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (mvn -q -B test -Dtest=Start): the host's part only. Launches the launcher
 * screen User_Welcome under Robolectric, follows the screens the app starts and prints the one
 * showing: its activity and its visible texts. The cloud hosts point at a closed port on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ServerSocket free = new ServerSocket(0);
		String host = "http://127.0.0.1:" + free.getLocalPort();
		free.close();
		AppsDeviceParameters.RegionHost = host;
		AppsDeviceParameters.Address = host + "/api5/";
		Constants.BASE_URL = host + "/api5/";

		Activity activity = Robolectric.setupActivity(User_Welcome.class);
		System.out.println("started " + activity.getClass().getName());
		while (true) {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next == null)
				break;
			Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(screen, next).setup().get();
			System.out.println("-> " + screen.getName());
		}
		System.out.println("Showing: " + activity.getClass().getName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
