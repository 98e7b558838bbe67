package com.ellelor.login;

import static com.ellelor.cloud.CloudTestSupport.dialogText;
import static com.ellelor.cloud.CloudTestSupport.nextStarted;
import static com.ellelor.cloud.CloudTestSupport.startCloud;
import static com.ellelor.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.ellelor.R;
import com.ellelor.main.MainActivity;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 4 job 1: registering from the last sign-up screen, and the same e-mail again. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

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
		assertEquals("secret1", account.password);
		assertEquals("Ann Lee", account.profile.getString("Name"));
		assertEquals(170, account.profile.getInt("Height"));

		final User_Register3 second = register("ann@example.com", "other12");
		String registered = second.getString(R.string.registered);
		waitFor(() -> registered.equals(dialogText()));
		assertEquals("secret1", cloud.accounts.get("ann@example.com").password);
		assertEquals(null, nextStarted(second));
	}
}
