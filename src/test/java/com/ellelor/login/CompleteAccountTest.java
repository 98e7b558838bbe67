package com.ellelor.login;

import static com.ellelor.cloud.CloudTestSupport.nextStarted;
import static com.ellelor.cloud.CloudTestSupport.startCloud;
import static com.ellelor.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ellelor.R;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.login_bind.CompleteUserInfo;
import com.ellelor.main.MainActivity;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 4 job 5: an account whose country was never confirmed is sent to CompleteUserInfo at log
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
		new CommCloudUserV5(RuntimeEnvironment.getApplication()).register_with_detail("cleo@example.com", "cleo123", profile);

		final User_Login login = Robolectric.buildActivity(User_Login.class).setup().get();
		((EditText) login.findViewById(R.id.et_login_email)).setText("cleo@example.com");
		((EditText) login.findViewById(R.id.et_login_password)).setText("cleo123");
		login.findViewById(R.id.bt_login).performClick();
		final String[] next = new String[1];
		waitFor(() -> (next[0] = nextStarted(login)) != null);
		assertEquals(CompleteUserInfo.class.getName(), next[0]);

		final CompleteUserInfo complete = Robolectric.buildActivity(CompleteUserInfo.class).setup().get();
		((EditText) complete.findViewById(R.id.et_bindfamily_nickname)).setText("Cleo New");
		complete.findViewById(R.id.btn_bind_account).performClick();
		complete.findViewById(R.id.btn_bind_account).performClick();
		waitFor(() -> (next[0] = nextStarted(complete)) != null);
		assertEquals(MainActivity.class.getName(), next[0]);
		CloudServer.Account account = cloud.accounts.get("cleo@example.com");
		assertEquals("Cleo New", account.profile.getString("Name"));
		assertTrue(account.profile.getLong("UserTranfer") > 0);
	}
}
