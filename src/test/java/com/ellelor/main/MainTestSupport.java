/*
 * Brings the app up in Robolectric as a user meets it after signing in earlier. startLoggedIn
 * resets the shared static state, starts a CloudServer, creates one account per name both on the
 * server and in the local database, then launches User_Welcome and follows its intent to
 * MainActivity. Every activity started here keeps its ActivityController in a map, so resume and
 * newIntent can drive its lifecycle later, and follow opens whatever screen an activity has just
 * started. waitFor runs the main looper until work posted from background threads has arrived.
 */
package com.ellelor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ellelor.Host;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.db.DataBaseTools;
import com.ellelor.login.dao.CurrentUserBean;
import com.ellelor.login.welcome.User_Welcome;
import com.ellelor.stub.CloudServer;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.UIUtils;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Starts the app the way a signed-in user meets it: the accounts exist on the cloud stand-in and
 * have signed in on this phone before (the last one is the current user), then User_Welcome is
 * launched and followed to MainActivity.
 */
public final class MainTestSupport {
	public static final String PASSWORD = "secret1";
	public static CloudServer cloud;
	/**
	 * Keyed by the activity instance, so resume and newIntent work only for activities opened
	 * through start or follow; cleared by each startLoggedIn.
	 */
	private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
	/** What a test gives the cloud stand-in before the app starts (an update on offer, …). */
	public static Consumer<CloudServer> beforeStart = c -> {
	};

	private MainTestSupport() {
	}

	/** Each name signs in with nickname "Nick " + name. */
	public static MainActivity startLoggedIn(String... names) throws Exception {
		// A new bean, so user data from an earlier test is not carried into this start.
		AppsDeviceParameters.currentUserBean = new CurrentUserBean();
		controllers.clear();
		// A new process: DbUtils keeps the database it opened first in a static field.
		Field db = DbUtils.class.getDeclaredField("db");
		db.setAccessible(true);
		db.set(null, new DataBaseTools(RuntimeEnvironment.getApplication()));
		cloud = Host.startCloud();
		// Runs after the server is up but before any account is made or the app starts.
		beforeStart.accept(cloud);
		// Incremented before use, so the first name gets id 101, the second 102, and so on.
		int id = 100;
		for (String name : names) {
			CloudServer.Account account = new CloudServer.Account();
			account.name = name;
			account.password = PASSWORD;
			account.id = ++id;
			account.profile.put("Name", "Nick " + name);
			account.profile.put("Height", 170);
			account.profile.put("Weight", 65.0);
			account.profile.put("Email", new JSONArray().put(name));
			cloud.accounts.put(name, account);
			UserNetData user = new UserNetData();
			user.ID = id;
			user.Name = "Nick " + name;
			// Set to each name before its rows are saved; after the loop it holds the last name,
			// which saveCurrentUser then stores as the current user.
			AppsDeviceParameters.CurrentUser_Name = name;
			LoginTools.saveUserInfoToDB(UIUtils.getContext(), name, PASSWORD, user, "");
			LoginTools.saveUnitToDB(UIUtils.getContext(), name, "", "", true);
			LoginTools.saveTokenToDB(UIUtils.getContext(), name);
		}
		LoginTools.saveCurrentUser(UIUtils.getContext());
		// Cleared once the current user has been stored, so this field does not carry over from
		// the setup into the start.
		AppsDeviceParameters.CurrentUser_Name = "";
		Host.bindDeviceManager();

		User_Welcome welcome = Robolectric.setupActivity(User_Welcome.class);
		// Gives the welcome screen 600 ms of looper time for its delayed move on; the assertion
		// below fails if it has started anything other than MainActivity.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return start(MainActivity.class, next);
	}

	/**
	 * Builds the activity from the given intent, runs its lifecycle through setup, stores the
	 * controller and runs Host.accountChecked on it before returning it.
	 */
	private static <T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		controllers.put(controller.get(), controller);
		Host.accountChecked(controller.get());
		return controller.get();
	}

	/** The screen comes back to the front (another one above it closed). */
	public static void resume(Activity activity) throws Exception {
		// Pausing and then resuming runs onResume again, and the account check runs once more as
		// it does after a start.
		controllers.get(activity).pause().resume();
		Host.accountChecked(activity);
	}

	/** The screen is brought back to the front by an intent (it is single-top). */
	public static void newIntent(Activity activity, Intent intent) {
		controllers.get(activity).newIntent(intent);
	}

	/** Opens the screen that activity last started. */
	public static <T extends Activity> T follow(Activity activity, Class<T> screen) throws Exception {
		// Takes the next intent the activity started, so each started intent can be followed only
		// once, and fails unless it names the expected class.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return start(screen, next);
	}

	/** Runs the main looper until the condition holds (background threads post their results). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Tries up to 100 times, sleeping 20 ms of real time and then running 100 ms of looper
		// time each time, so about two seconds of real time in all; the check after the loop fails
		// the test if the condition is still false.
		for (int i = 0; i < 100 && !condition.call(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
		if (!condition.call()) {
			throw new AssertionError("condition not met");
		}
	}
}
