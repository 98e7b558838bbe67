/*
 * Builds TLS socket factories on demand: each call makes a fresh SSLContext that trusts the
 * platform's default authorities. getSocketFactory also opens a PKCS12 client key from the app's
 * private files so the server can check the caller. Nothing is cached, so every call repeats the
 * trust setup and, for the client factory, reopens and decrypts the key file.
 */
package com.ellelor.cloud.tools.eu;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS sockets for the Europe host. The one-time-password and certificate requests check the
 * server against the trusted authorities only; the API calls also show the client certificate
 * "03cert.p12" (kept in the app's files, opened with the one-time password).
 */
public class SSLCustomSocketFactory {

	private static TrustManagerFactory trustManagers() throws Exception {
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory fall back to the platform's default set of trusted
		// authorities.
		tmf.init((KeyStore) null);
		return tmf;
	}

	public static SSLSocketFactory getOTPSocketFactory(Context context) throws Exception {
		SSLContext sslContext = SSLContext.getInstance("TLS");
		// Null key managers mean no client certificate is offered, and a null SecureRandom lets
		// the provider pick its default.
		sslContext.init(null, trustManagers().getTrustManagers(), null);
		return sslContext.getSocketFactory();
	}

	public static SSLSocketFactory get03CertSocketFactory() throws Exception {
		// getOTPSocketFactory never reads its context, so passing null is accepted.
		return getOTPSocketFactory(null);
	}

	public static SSLSocketFactory getSocketFactory(Context context, String spidKey) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		// The file must already be in the app's private files directory; otherwise openFileInput
		// throws and no factory is returned.
		InputStream in = context.openFileInput("03cert.p12");
		try {
			// The same spidKey unlocks the store here and its private key at kmf.init, so both
			// passwords must match; a wrong key makes load throw.
			keyStore.load(in, spidKey.toCharArray());
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, spidKey.toCharArray());
		SSLContext sslContext = SSLContext.getInstance("TLS");
		sslContext.init(kmf.getKeyManagers(), trustManagers().getTrustManagers(), null);
		return sslContext.getSocketFactory();
	}
}
