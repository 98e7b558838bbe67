/*
 * Both requests go through open and then send. open sets a 10 s connect timeout and a 20 s read
 * timeout and asks for JSON. send reads a 2xx body as UTF-8 and always disconnects. Network and
 * I/O failures are thrown to the caller, not turned into "".
 */
package com.ellelor.myvitals.customers.EU;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * The help desk's JSON interface: GET a list, POST a new ticket. Each returns the reply body, or ""
 * when the server answers with an error status.
 */
public class ZendeskApiHttpsPost {

	public String getData(String addr) throws Exception {
		return send(open(addr, "GET"));
	}

	public String createTicket(String addr, JSONObject params) throws Exception {
		HttpURLConnection conn = open(addr, "POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		// The body is written and the stream closed before send asks for the response code, and it
		// is that call that completes the exchange.
		out.write(params.toString().getBytes("UTF-8"));
		out.close();
		return send(conn);
	}

	private HttpURLConnection open(String addr, String method) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(addr).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		conn.setRequestMethod(method);
		conn.setRequestProperty("Accept", "application/json");
		return conn;
	}

	private String send(HttpURLConnection conn) throws Exception {
		try {
			// Integer division maps 200 to 299 to 2, so 201 counts as success while 404 or 500
			// return "" without the error body being read.
			if (conn.getResponseCode() / 100 != 2) {
				return "";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
