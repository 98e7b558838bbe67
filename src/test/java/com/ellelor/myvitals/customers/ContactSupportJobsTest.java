/*
 * Sends support tickets from the Contact us menu entry to a local CloudServer that also answers
 * the help desk's https hosts. setUp starts the server's TLS endpoints, routes https through its
 * proxy with system properties and installs an SSL socket factory that trusts the server's store.
 * tearDown undoes each of these and the default locale, because they are process-wide and would
 * reach later tests. The tests fill the default or the European form, send it, and read what the
 * server recorded in server.tickets, while server.desk supplies the fields the European form
 * loads.
 */
package com.ellelor.myvitals.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.MainActivity;
import com.ellelor.mydevice.DevicesUiSupport;
import com.ellelor.myvitals.customers.EU.ContactZendeskActivityForEU;
import com.ellelor.myvitals.customers.EU.ZendeskApiComm;
import com.ellelor.stub.CloudServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** Contact support from the main menu; the ticket goes to the support stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactSupportJobsTest {
	private CloudServer server;
	private SSLSocketFactory phoneTrust;
	/**
	 * Captured at construction so that tearDown can restore it after the European test switches to
	 * Germany.
	 */
	private final Locale phoneLocale = Locale.getDefault();

	/** The help desk's https host is carried to the stand-in by its proxy; the phone trusts it. */
	@Before
	public void setUp() throws Exception {
		DevicesUiSupport.signIn();
		server = new CloudServer().start();
		// Serves TLS for both hosts the forms post to: ZendeskComm.defaultUrl and the host of
		// ZendeskApiComm.TestUrl.
		server.startTls(ZendeskComm.defaultUrl, java.net.URI.create(ZendeskApiComm.TestUrl).getHost());
		// Sends the app's https traffic to the server's proxy port on the loopback address.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(server.proxyPort()));
		// The server's PKCS12 trust store is loaded with its password, and try closes the file.
		KeyStore trusted = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(server.trustStore())) {
			trusted.load(in, server.trustStorePassword().toCharArray());
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trusted);
		SSLContext ssl = SSLContext.getInstance("TLS");
		// With no key managers the client presents no certificate; the null random source lets the
		// default be used.
		ssl.init(null, tmf.getTrustManagers(), null);
		// The old factory is kept before it is replaced, so that tearDown can put it back.
		phoneTrust = HttpsURLConnection.getDefaultSSLSocketFactory();
		// Applies to every HttpsURLConnection created after this point.
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
	}

	@After
	public void tearDown() {
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
		HttpsURLConnection.setDefaultSSLSocketFactory(phoneTrust);
		Locale.setDefault(phoneLocale);
		server.stop();
	}

	private static Activity openContactUs() throws Exception {
		MainActivity main = DevicesUiSupport.startMain();
		main.findViewById(R.id.btn_sliding_left_contactUs).performClick();
		Activity contact = DevicesUiSupport.next(main);
		// With the default locale, the plain form opens.
		assertTrue(contact instanceof ContactZendeskActivity);
		return contact;
	}

	@Test
	public void theFilledFormBecomesATicketThatTheDeskKeeps() throws Exception {
		final Activity contact = openContactUs();
		// The email field comes prefilled with the signed-in user's name.
		assertEquals(DevicesUiSupport.USER, ((EditText) contact.findViewById(R.id.feedback_emailet)).getText().toString());
		((EditText) contact.findViewById(R.id.feedback_emailet)).setText("buyer@test.example");
		((EditText) contact.findViewById(R.id.feedback_subjectet)).setText("Cuff");
		((EditText) contact.findViewById(R.id.feedback_et)).setText("The cuff loses air.");
		contact.findViewById(R.id.feedback_send).performClick();
		// The form finishes once the ticket has been posted.
		DevicesUiSupport.waitFor(() -> contact.isFinishing());

		assertEquals(1, server.tickets.size());
		JSONObject ticket = server.tickets.get(0);
		assertEquals("buyer@test.example", ticket.getString("email"));
		assertEquals("Cuff", ticket.getString("subject"));
		// The description begins with the typed message and a blank line; what follows is not
		// checked.
		assertTrue(ticket.getString("description").startsWith("The cuff loses air.\n\n"));
		assertEquals("feedback", ticket.getString("set_tags"));
		// The form finishes with result code 110.
		assertEquals(110, shadowOf(contact).getResultCode());
	}

	@Test
	public void anEmptyEmailIsRefusedWithTheCodesMessage() throws Exception {
		Activity contact = openContactUs();
		((EditText) contact.findViewById(R.id.feedback_emailet)).setText("");
		((EditText) contact.findViewById(R.id.feedback_et)).setText("Hello");
		contact.findViewById(R.id.feedback_send).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// An empty email brings up a platform alert with the contact_checkemail text.
		assertEquals(contact.getString(R.string.contact_checkemail), shadowOf(dialog).getMessage().toString());
		// After a short pause, no ticket has reached the server and the form is still open.
		Thread.sleep(300);
		assertTrue(server.tickets.isEmpty());
		assertTrue(!contact.isFinishing());
	}

	/** Taps a field of the form, picks the first row of the chooser it opens and hands the choice back. */
	private static String choose(Activity form, int field, int list) {
		form.findViewById(field).performClick();
		Activity chooser = DevicesUiSupport.next(form);
		ListView rows = (ListView) chooser.findViewById(list);
		// Passes the adapter's row view at position 0, so the item listener sees the first row as
		// clicked.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		// The chooser finishes itself as soon as a row is picked.
		assertTrue(chooser.isFinishing());
		shadowOf(form).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		// Once the result is handed back, the field shows the chosen text.
		return ((TextView) form.findViewById(field)).getText().toString();
	}

	@Test
	public void inEuropeTheFormTakesProductAndRequestFromTheDesksFields() throws Exception {
		// Two locales, en with id 1 and de with id 8; the product placeholder has variants in
		// both, the request placeholder only in en.
		server.desk.put("locales", new JSONArray("[{'id':1,'locale':'en'},{'id':8,'locale':'de'}]"));
		server.desk.put("items", new JSONArray("[{'placeholder':'{{dc.bp5}}','variants':[{'locale_id':1,'content':'BP5 monitor'},"
				+ "{'locale_id':8,'content':'BP5 Messgerät'}]},{'placeholder':'{{dc.cuff}}','variants':[{'locale_id':1,'content':'Cuff'}]}]"));
		// Two tagger fields whose option raw_name matches a placeholder and whose value becomes a
		// tag, plus text field 31, titled SN.
		server.desk.put("ticket_fields", new JSONArray("[{'type':'tagger','title':'Product reference','custom_field_options':"
				+ "[{'raw_name':'{{dc.bp5}}','value':'bp5'}]},{'type':'tagger','title':'Object of the request',"
				+ "'custom_field_options':[{'raw_name':'{{dc.cuff}}','value':'cuff_leak'}]},{'type':'text','id':31,'title':'SN'}]"));
		// The German locale makes the app open the European form and choose the de variants.
		Locale.setDefault(Locale.GERMANY);
		MainActivity main = DevicesUiSupport.startMain();
		main.findViewById(R.id.btn_sliding_left_contactUs).performClick();
		final Activity form = DevicesUiSupport.next(main);
		assertTrue(form instanceof ContactZendeskActivityForEU);
		// Send becomes enabled only after the desk's fields have loaded.
		DevicesUiSupport.waitFor(() -> form.findViewById(R.id.zendesk_tv_send).isEnabled());

		((EditText) form.findViewById(R.id.zendesk_et_comment_name)).setText("kunde@test.example");
		((EditText) form.findViewById(R.id.zendesk_et_comment_email)).setText("Manschette");
		((EditText) form.findViewById(R.id.zendesk_et_SN)).setText("SN4711");
		((EditText) form.findViewById(R.id.et_description)).setText("Sie verliert Luft.");
		// The product shows its German variant, locale 8.
		assertEquals("BP5 Messgerät", choose(form, R.id.slect_product, R.id.listView_zendesk_tag_label_picture));
		// The request has only an en variant, so "Cuff" is shown even under the German locale.
		assertEquals("Cuff", choose(form, R.id.slect_request, R.id.listView_zendesk_tag_label_problem));
		form.findViewById(R.id.zendesk_tv_send).performClick();
		DevicesUiSupport.waitFor(() -> !server.tickets.isEmpty());

		JSONObject ticket = server.tickets.get(0);
		assertEquals("kunde@test.example", ticket.getJSONObject("requester").getString("email"));
		assertEquals("Manschette", ticket.getString("subject"));
		// The tags are, in order: the typed serial, "android", "ihmv", then the chosen product
		// value bp5 and request value cuff_leak.
		assertEquals("[\"SN4711\",\"android\",\"ihmv\",\"bp5\",\"cuff_leak\"]", ticket.getJSONArray("tags").toString());
		// The serial is also sent as custom field 31, the text field titled SN.
		assertEquals(31, ticket.getJSONArray("custom_fields").getJSONObject(0).getInt("id"));
		assertTrue(ticket.getJSONObject("comment").getString("body").startsWith("Sie verliert Luft.\n\n"));
	}
}
