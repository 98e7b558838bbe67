/*
 * Checks that a QQ identity can be bound to an existing account. ThirdLoginProcessAsync runs
 * directly with a fixed id, the account's name and password are entered on BindChooseAccount, and
 * the stub cloud must record the binding. Local user rows are then deleted, and the same QQ id
 * must lead to BindExistAccount with the bound name filled in. The next helper waits for the
 * started intent and asserts its class, and each activity is built from that intent.
 */
package com.ellelor.login_bind;

import static com.ellelor.cloud.CloudTestSupport.register;
import static com.ellelor.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ellelor.Host;
import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.login.User_Login;
import com.ellelor.login_async.ThirdLoginProcessAsync;
import com.ellelor.main.MainActivity;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A QQ account (its sign-in never completes here, so the test runs what the app runs
 * after it, with the id QQ would give) is bound to an existing account by name and password; on a
 * fresh phone the same QQ account then asks for that account's password.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {

	private CloudServer cloud;

	@After
	public void tearDown() {
		cloud.stop();
	}

	/** The intent of the screen the activity started next (waiting for its worker thread). */
	private static Intent next(final Activity from, Class<?> screen) throws Exception {
		final Intent[] next = new Intent[1];
		// Polls until the activity has started another one, because the step runs off the main
		// thread.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(screen.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	private static void signedInWithQQ(Activity screen) {
		// Runs the step the app runs after a QQ sign-in, for the id 5150, with the null argument
		// passed as it stands.
		new ThirdLoginProcessAsync(screen, "5150", null, "QQ").execute();
	}

	@Test
	public void bindAQQAccountToAnExistingAccount() throws Exception {
		cloud = Host.startCloud();
		register("eve@example.com", "eve1234", "Eve Ash", 172, 61f);

		User_Login login = Robolectric.buildActivity(User_Login.class).setup().get();
		signedInWithQQ(login);
		BindChooseAccount choose = Robolectric.buildActivity(BindChooseAccount.class, next(login, BindChooseAccount.class)).setup().get();
		((EditText) choose.findViewById(R.id.id_7f0e03bc)).setText("eve@example.com");
		((EditText) choose.findViewById(R.id.id_7f0e03be)).setText("eve1234");
		choose.findViewById(R.id.id_7f0e03c0).performClick();
		next(choose, MainActivity.class);
		// The stub keys the QQ identity as id@platform and records on it the e-mail of the account
		// it is bound to.
		assertEquals("eve@example.com", cloud.accounts.get("5150@QQ").boundTo);

		// a fresh phone: the QQ account leads to the bound account, whose password is asked for
		new DataBaseTools(login).deleteData("TB_UserInfo", "1 = 1");
		User_Login again = Robolectric.buildActivity(User_Login.class).setup().get();
		signedInWithQQ(again);
		BindExistAccount exist = Robolectric.buildActivity(BindExistAccount.class, next(again, BindExistAccount.class)).setup().get();
		// With no local rows left, the bound e-mail must come back through the cloud and be
		// prefilled; only the password is typed.
		assertEquals("eve@example.com", ((EditText) exist.findViewById(R.id.et_user_login_username)).getText().toString());
		((EditText) exist.findViewById(R.id.et_user_login_userpassword)).setText("eve1234");
		exist.findViewById(R.id.btn_bindaccount).performClick();
		// Entering the right password completes the sign-in, and MainActivity opens.
		next(exist, MainActivity.class);
	}
}
