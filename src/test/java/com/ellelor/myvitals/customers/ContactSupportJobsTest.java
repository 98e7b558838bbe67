package com.ellelor.myvitals.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.ellelor.R;
import com.ellelor.main.MainActivity;
import com.ellelor.mydevice.DevicesUiSupport;
import com.ellelor.stub.CloudServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileInputStream;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** Issue 10, job 2: contact support from the main menu; the ticket goes to the support stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactSupportJobsTest {
	private CloudServer server;
	private SSLSocketFactory phoneTrust;

	/** The help desk's https host is carried to the stand-in by its proxy; the phone trusts it. */
	@Before
	public void setUp() throws Exception {
		DevicesUiSupport.signIn();
		server = new CloudServer().start();
		server.startTls(ZendeskComm.defaultUrl);
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(server.proxyPort()));
		KeyStore trusted = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(server.trustStore())) {
			trusted.load(in, server.trustStorePassword().toCharArray());
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trusted);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(null, tmf.getTrustManagers(), null);
		phoneTrust = HttpsURLConnection.getDefaultSSLSocketFactory();
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
	}

	@After
	public void tearDown() {
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
		HttpsURLConnection.setDefaultSSLSocketFactory(phoneTrust);
		server.stop();
	}

	private static Activity openContactUs() {
		MainActivity main = DevicesUiSupport.startMain();
		main.findViewById(R.id.btn_sliding_left_contactUs).performClick();
		Activity contact = DevicesUiSupport.next(main);
		assertTrue(contact instanceof ContactZendeskActivity);
		return contact;
	}

	@Test
	public void theFilledFormBecomesATicketThatTheDeskKeeps() throws Exception {
		final Activity contact = openContactUs();
		assertEquals(DevicesUiSupport.USER, ((EditText) contact.findViewById(R.id.feedback_emailet)).getText().toString());
		((EditText) contact.findViewById(R.id.feedback_emailet)).setText("buyer@test.example");
		((EditText) contact.findViewById(R.id.feedback_subjectet)).setText("Cuff");
		((EditText) contact.findViewById(R.id.feedback_et)).setText("The cuff loses air.");
		contact.findViewById(R.id.feedback_send).performClick();
		DevicesUiSupport.waitFor(() -> contact.isFinishing());

		assertEquals(1, server.tickets.size());
		JSONObject ticket = server.tickets.get(0);
		assertEquals("buyer@test.example", ticket.getString("email"));
		assertEquals("Cuff", ticket.getString("subject"));
		assertTrue(ticket.getString("description").startsWith("The cuff loses air.\n\n"));
		assertEquals("feedback", ticket.getString("set_tags"));
		assertEquals(110, shadowOf(contact).getResultCode());
	}

	@Test
	public void anEmptyEmailIsRefusedWithTheCodesMessage() throws Exception {
		Activity contact = openContactUs();
		((EditText) contact.findViewById(R.id.feedback_emailet)).setText("");
		((EditText) contact.findViewById(R.id.feedback_et)).setText("Hello");
		contact.findViewById(R.id.feedback_send).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(contact.getString(R.string.contact_checkemail), shadowOf(dialog).getMessage().toString());
		Thread.sleep(300);
		assertTrue(server.tickets.isEmpty());
		assertTrue(!contact.isFinishing());
	}
}
