package com.ellelor.cloud;

import static com.ellelor.cloud.CloudTestSupport.startCloud;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.cloud.tools.eu.BackgroundCheckTimer;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 10 job 4: with the Europe host chosen, a cloud call first gets the one-time password and
 * the 03 certificate, signs the user in with them, and then runs over the signed-in session.
 */
@RunWith(RobolectricTestRunner.class)
public class EuropeHostTest {

	private CloudServer cloud;

	@After
	public void tearDown() {
		BackgroundCheckTimer.getInstance().stopTimer();
		AppsDeviceParameters.isEuropeHost = false;
		AppsDeviceParameters.UserOnline = false;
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
		AppsDeviceParameters.UserOnline = false;
		AppsDeviceParameters.CurrentUser_Name = "eva@example.com";
		AppsDeviceParameters.CurrentUser_Pwd = "euro123";

		CommCloudUserV5 call = new CommCloudUserV5(context);
		assertEquals(100, call.user_download("eva@example.com", token));
		assertEquals("Eva Berg", call.userDa.getName());
		assertTrue(context.getFileStreamPath("03cert.p12").length() > 0);
		SharedPreferences otp = context.getSharedPreferences("OTP_SESSIONIDS_File", Context.MODE_PRIVATE);
		assertTrue(otp.getString("OTP", "").length() > 0);
		assertTrue(otp.getString("SESSIONIDS", "").length() > 0);
		assertTrue(AppsDeviceParameters.UserOnline);
	}
}
