/*
 * Checks that accepting an update offer opens the store page and closes the main screen. The offer
 * is set up on the CloudServer through MainTestSupport.beforeStart before the app starts; the test
 * waits for the offer dialog and then looks through the activities the main screen started.
 */
package com.ellelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.ellelor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Ok on the update offer opens the store page. */
@RunWith(RobolectricTestRunner.class)
public class UpdateOfferTest {

	@After
	public void tearDown() {
		// beforeStart is static, so it is reset here to keep the offer out of later tests.
		MainTestSupport.beforeStart = c -> {
		};
		MainTestSupport.cloud.stop();
	}

	/** The update offer among the dialogs shown (others, such as the Bluetooth one, may follow it). */
	private static Dialog offer() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.findViewById(R.id.btn_update_yes) != null) {
				return dialog;
			}
		}
		return null;
	}

	@Test
	public void okOnTheOfferOpensTheStorePage() throws Exception {
		MainTestSupport.beforeStart = cloud -> {
			cloud.offeredVersion = "99.1.2";
			cloud.offeredFlag = -1;
			cloud.offeredUrl = cloud.baseUrl() + "/app.apk";
		};
		MainActivity main = MainTestSupport.startLoggedIn("ann@example.com");
		MainTestSupport.waitFor(() -> offer() != null);

		offer().findViewById(R.id.btn_update_yes).performClick();

		Intent store = shadowOf(main).getNextStartedActivity();
		// Skips the other intents started first until the VIEW intent; the page it opens is the
		// server's details page, not the offered file.
		while (!Intent.ACTION_VIEW.equals(store.getAction())) {
			store = shadowOf(main).getNextStartedActivity();
		}
		assertEquals(MainTestSupport.cloud.baseUrl() + "/details", store.getDataString());
		// The main screen finishes after it opens the store.
		assertTrue(main.isFinishing());
	}
}
