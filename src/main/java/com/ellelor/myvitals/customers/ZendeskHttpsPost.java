/*
 * requireClass builds a form-encoded body from the map and posts it with 10 s connect and 20 s
 * read timeouts. It then reads a 2xx reply through read in the same charset. Connection and read
 * failures are thrown to the caller.
 */
package com.ellelor.myvitals.customers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts form fields to the help desk and returns the body of its reply.
 */
public class ZendeskHttpsPost {

	/**
	 * Sends params, URL-encoded in the given charset, as a form POST to url. Returns the reply body,
	 * or "" when the server answers with an error status.
	 */
	public String requireClass(String url, Map<String, String> params, String encoding) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Pairs are joined with & in the map's iteration order, and each key and value is
			// URL-encoded; e.g. a = "x y" and b = "1&2" in UTF-8 give a=x+y&b=1%262.
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
					.append(URLEncoder.encode(entry.getValue(), encoding));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encoding);
		OutputStream out = conn.getOutputStream();
		out.write(body.toString().getBytes(encoding));
		out.close();
		try {
			// Any status outside 200 to 299 returns "", and the connection is still closed by the
			// finally block.
			if (conn.getResponseCode() / 100 != 2) {
				return "";
			}
			return read(conn.getInputStream(), encoding);
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * Collects the whole stream in 4 KB chunks and decodes all the bytes once at the end, so a
	 * multi-byte character split between two chunks still decodes correctly.
	 */
	static String read(InputStream in, String encoding) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString(encoding);
	}
}
