package com.ellelor.cloud;

import static com.ellelor.cloud.CloudTestSupport.dialogText;
import static com.ellelor.cloud.CloudTestSupport.startCloud;
import static com.ellelor.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ellelor.Host;
import com.ellelor.R;
import com.ellelor.background.timer.LoopControl;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.cloud.tools.eu.BackgroundCheckTimer;
import com.ellelor.input.po.POInputActivity;
import com.ellelor.input.po.PONumberPickerPO;
import com.ellelor.login.User_Login;
import com.ellelor.login.dao.CurrentUserBean;
import com.ellelor.login.welcome.User_Welcome;
import com.ellelor.main.Any_Enter;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.main.User_Userinfo;
import com.ellelor.stub.CloudServer;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.Method;

import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * With the Europe host chosen, a cloud call first gets the one-time password and
 * the 03 certificate, signs the user in with them, and then runs over the signed-in session.
 */
@RunWith(RobolectricTestRunner.class)
public class EuropeHostTest {

	private static final String EVA = "eva@example.com";
	private CloudServer cloud;
	/**
	 * Captured when the test instance is made, before europeHost installs its own factory, so
	 * tearDown can put the original back.
	 */
	private SSLSocketFactory systemTls = HttpsURLConnection.getDefaultSSLSocketFactory();

	@After
	public void tearDown() {
		LoopControl.getInstance().cancelTimerLoop();
		HttpsURLConnection.setDefaultSSLSocketFactory(systemTls);
		BackgroundCheckTimer.getInstance().stopTimer();
		AppsDeviceParameters.isEuropeHost = false;
		AppsDeviceParameters.UserOnline = false;
		// Clearing these returns HTTPS to a direct route and default trust for the next test.
		for (String key : new String[]{"https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore",
				"javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"}) {
			System.clearProperty(key);
		}
		cloud.stop();
	}

	@Test
	public void otpAndCertificateThenCall() throws Exception {
		cloud = startCloud();
		Context context = RuntimeEnvironment.getApplication();
		UserNetData profile = new UserNetData();
		profile.setName("Eva Berg");
		CommCloudUserV5 user = new CommCloudUserV5(context);
		user.register_with_detail("eva@example.com", "euro123", profile);
		String token = user.ReturnAccessToken;

		// the Europe services' host names reach the stand-in through a proxy setting
		String europe = cloud.startTls("requestcert.healthcloud.example", "cert.certhost.example",
				"api.healthcloud.example");
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(cloud.proxyPort()));
		System.setProperty("javax.net.ssl.trustStore", cloud.trustStore());
		System.setProperty("javax.net.ssl.trustStorePassword", cloud.trustStorePassword());
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		AppsDeviceParameters.RegionHost = europe;
		AppsDeviceParameters.isEuropeHost = true;
		// UserOnline starts false; the last assertion checks that the call's sign-in turned it on.
		AppsDeviceParameters.UserOnline = false;
		AppsDeviceParameters.CurrentUser_Name = "eva@example.com";
		AppsDeviceParameters.CurrentUser_Pwd = "euro123";

		CommCloudUserV5 call = new CommCloudUserV5(context);
		// The download must end with code 100 and fill userDa with the name that was registered.
		assertEquals(100, call.user_download("eva@example.com", token));
		assertEquals("Eva Berg", call.userDa.getName());
		// The certificate file and both OTP preference entries must be non-empty afterwards, which
		// shows those steps ran and stored their results.
		assertTrue(context.getFileStreamPath("03cert.p12").length() > 0);
		SharedPreferences otp = context.getSharedPreferences("OTP_SESSIONIDS_File", Context.MODE_PRIVATE);
		assertTrue(otp.getString("OTP", "").length() > 0);
		assertTrue(otp.getString("SESSIONIDS", "").length() > 0);
		assertTrue(AppsDeviceParameters.UserOnline);
	}

	/**
	 * The cloud stand-in as the Europe host: RegionHost its https side, the Europe services' host
	 * names carried to it by the proxy setting, its certificate trusted by the phone. Eva's account
	 * (nation DE) is on it.
	 */
	private void europeHost() throws Exception {
		// Host.startCloud also sets BASE_URL and the update link. The name list also includes
		// api.vendor.example, beyond the names used in the first test.
		cloud = Host.startCloud();
		String europe = cloud.startTls("requestcert.healthcloud.example", "cert.certhost.example",
				"api.healthcloud.example", "api.vendor.example");
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(cloud.proxyPort()));
		System.setProperty("javax.net.ssl.trustStore", cloud.trustStore());
		System.setProperty("javax.net.ssl.trustStorePassword", cloud.trustStorePassword());
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init((KeyStore) null);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(null, trust.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		AppsDeviceParameters.RegionHost = europe;
		// Address also moves to the https side, so /api5/ calls go to the Europe host.
		AppsDeviceParameters.Address = europe + "/api5/";
		UserNetData profile = new UserNetData();
		profile.setName("Eva Berg");
		profile.setHeight(168);
		profile.setWeight(60f);
		profile.setBirthday(567993600L);
		profile.setNation("DE");
		profile.setUserNation("DE");
		new CommCloudUserV5(RuntimeEnvironment.getApplication()).register_with_detail(EVA, "euro123", profile);
		// A fresh CurrentUserBean, so no user from an earlier test is held in memory.
		AppsDeviceParameters.currentUserBean = new CurrentUserBean();
		// Bound before logInToMain builds MainActivity.
		Host.bindDeviceManager();
	}

	private static User_Login logIn() {
		// Returns right after the click; the log-in itself finishes on the app's worker threads.
		User_Login login = Robolectric.buildActivity(User_Login.class).setup().get();
		((EditText) login.findViewById(R.id.et_login_email)).setText(EVA);
		((EditText) login.findViewById(R.id.et_login_password)).setText("euro123");
		login.findViewById(R.id.bt_login).performClick();
		return login;
	}

	/** Eva logs in on User_Login; the main screen it opens has checked her account on the Europe host. */
	private ActivityController<MainActivity> logInToMain() throws Exception {
		final User_Login login = logIn();
		// An array holder, so the lambda can store the intent it finds; getNextStartedActivity
		// takes the intent off the list, so it has to be kept here.
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
		// Waits out the account check that setup's resume started, before the caller looks at
		// sessions.
		Host.accountChecked(main.get());
		return main;
	}

	@Test
	public void europeanLogInUploadsOnItsSessionAndTheNextStartStaysOnTheEuropeHost() throws Exception {
		europeHost();
		ActivityController<MainActivity> controller = logInToMain();
		MainActivity main = controller.get();
		assertEquals(Method.HOST_EU, Method.getHostType(main, EVA));
		assertTrue(AppsDeviceParameters.isEuropeHost);
		assertTrue(cloud.sessions.containsValue(EVA));

		// an oxygen reading typed in on the measure tab goes up when the main screen is back
		main.findViewById(R.id.btn_L_back).performClick();
		// These clicks go from the main screen to the manual input of the oxygen measure tab; each
		// idle lets the tab change settle.
		main.findViewById(R.id.btn_device_bo).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		((ViewGroup) main.findViewById(R.id.frame_content_indicator)).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		main.findViewById(R.id.measure_manual_input).performClick();
		// Each next screen is built from the intent the previous one started, as the system would
		// do.
		POInputActivity input = Robolectric.buildActivity(POInputActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		input.findViewById(R.id.input_rl_po).performClick();
		Intent request = shadowOf(input).getNextStartedActivity();
		PONumberPickerPO picker = Robolectric.buildActivity(PONumberPickerPO.class, request).setup().get();
		picker.findViewById(R.id.all_btn_ok).performClick();
		// Hands the picker's result to the input screen as onActivityResult would; Robolectric
		// does not pass it on by itself.
		shadowOf(input).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		input.findViewById(R.id.input_btn_done).performClick();
		controller.pause().resume();
		Host.accountChecked(main);
		waitFor(() -> cloud.count("oxygen", EVA) == 1);
		// The upload must have gone over the signed-in session.
		assertTrue(cloud.sessionCalls.contains("oxygen_upload"));
		// The timer loop is stopped before the restart below, so it does not keep running into it.
		LoopControl.getInstance().cancelTimerLoop();

		// the next start: a new process, User_Welcome goes to the main screen on the Europe host
		AppsDeviceParameters.isEuropeHost = false;
		AppsDeviceParameters.UserOnline = false;
		AppsDeviceParameters.currentUserBean = new CurrentUserBean();
		User_Welcome welcome = Robolectric.setupActivity(User_Welcome.class);
		// User_Welcome gets 600 ms of looper time to start its next screen.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(AppsDeviceParameters.isEuropeHost);
		// Sessions are cleared so that the assertion after the account check proves a new sign-in.
		cloud.sessions.clear();
		Host.accountChecked(Robolectric.buildActivity(MainActivity.class, next).setup().get());
		assertTrue(cloud.sessions.containsValue(EVA));
	}

	@Test
	public void signingOutOnTheProfileSignsTheSessionOff() throws Exception {
		europeHost();
		ActivityController<MainActivity> controller = logInToMain();
		MainActivity main = controller.get();
		assertTrue(cloud.sessions.containsValue(EVA));
		main.findViewById(R.id.user_btn).performClick();
		// The main screen stops as the profile screen comes up, as it would on a device.
		controller.pause().stop();
		User_Userinfo info = Robolectric.buildActivity(User_Userinfo.class, shadowOf(main).getNextStartedActivity()).setup().get();
		info.findViewById(R.id.user_userinfo_ok_btn).performClick();
		// The latest popup is the one that the ok button opened; its show_photo_choose_delete
		// button starts the sign-out.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.show_photo_choose_delete).performClick();
		waitFor(info::isFinishing);
		assertTrue(cloud.sessions.isEmpty());
		assertFalse(AppsDeviceParameters.UserOnline);
		Any_Enter enter = Robolectric.buildActivity(Any_Enter.class, shadowOf(info).getNextStartedActivity()).setup().get();

		// Change user brings the main screen back: it goes to User_Login and signs nobody in again
		controller.newIntent(shadowOf(enter).getNextStartedActivity()).restart().resume();
		// The intent that Any_Enter started is delivered to the existing main screen, which then
		// restarts and resumes.
		Host.accountChecked(main);
		ShadowLooper.idleMainLooper();
		assertEquals(User_Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(cloud.sessions.isEmpty());
		assertFalse(AppsDeviceParameters.UserOnline);
		// Once nobody is signed in, the background check timer must hold no scheduled task.
		assertNull(ReflectionHelpers.getField(BackgroundCheckTimer.getInstance(), "mScheduledFuture"));
	}

	/**
	 * The host refuses the profile's sign-out (its session is gone): the wait ends with a warning
	 * and the user stays on the phone.
	 */
	@Test
	public void aRefusedSignOutOnTheProfileWarns() throws Exception {
		europeHost();
		MainActivity main = logInToMain().get();
		cloud.sessions.clear();
		main.findViewById(R.id.user_btn).performClick();
		User_Userinfo info = Robolectric.buildActivity(User_Userinfo.class, shadowOf(main).getNextStartedActivity()).setup().get();
		info.findViewById(R.id.user_userinfo_ok_btn).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.show_photo_choose_delete).performClick();
		// The popup closes right away, before the host's answer arrives.
		assertFalse(popup.isShowing());
		// The expected warning is looked up by its numeric resource id.
		String expected = info.getString(2131297008);
		waitFor(() -> expected.equals(dialogText()));
		// The screen stays open and the one saved user is still in the database.
		assertFalse(info.isFinishing());
		assertEquals(1, DbUtils.getInstance().getUserCount());
	}

	/** The session was ended on the server: signing it off at the next log-in is refused (1006). */
	@Test
	public void aRefusedSignOutShowsThe1006Message() throws Exception {
		europeHost();
		logInToMain();
		cloud.sessions.clear();
		final User_Login login = logIn();
		// The refusal shows the same message as a wrong name or password.
		String expected = login.getString(R.string.user_name_password_error);
		waitFor(() -> expected.equals(dialogText()));
	}
}
