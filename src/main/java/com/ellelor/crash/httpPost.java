/*
 * Builds a URL-encoded form body from the map, posts it over one HttpURLConnection with 30-second
 * connect and read timeouts, and reads the whole reply in the given encoding. Unknown-host and
 * timeout errors are rethrown to the caller, other I/O errors become "", and the connection is
 * disconnected on every path.
 */
package com.ellelor.crash;

import android.util.Log;

import com.ellelor.main.AppsDeviceParameters;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * Posts form fields to a cloud URL and returns the reply body. A reply other than 200 gives its
 * status code as text (e.g. "404"); any other failure of the connection gives "".
 */
public class httpPost {

	private static final String TAG = "httpPost";

	public String requireClass(String url, Map<String, String> params, String encoding)
			throws UnknownHostException, SocketTimeoutException {
		HttpURLConnection conn = null;
		String rsp = "";
		try {
			StringBuffer params_sb = new StringBuffer();
			if (null != params && !params.isEmpty()) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					params_sb.append(entry.getKey()).append('=');
					// Only values are encoded and keys go in as they are; a null value becomes the
					// text null, so {a: "x y"} gives a=x+y&.
					params_sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), encoding));
					params_sb.append('&');
				}
				// Removes the trailing '&'; an empty or null map leaves an empty body.
				params_sb.deleteCharAt(params_sb.length() - 1);
			}
			if (AppsDeviceParameters.isLog) {
				Log.i(TAG, "发送参数   " + url + " \n" + params_sb);
			}
			byte[] data = params_sb.toString().getBytes(encoding);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(1000 * 30);
			conn.setReadTimeout(1000 * 30);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// Content-Length counts the encoded bytes, not the characters, and the two differ for
			// non-ASCII text in UTF-8.
			conn.setRequestProperty("Content-Length", String.valueOf(data.length));
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = conn.getInputStream();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length;
				while ((length = inputStream.read(buffer)) != -1) {
					bytes.write(buffer, 0, length);
				}
				inputStream.close();
				rsp = new String(bytes.toByteArray(), encoding);
			} else {
				Log.e(TAG, "conn.getResponseCode() = " + code + "  网络异常");
				rsp = code + "";
			}
		} catch (UnknownHostException e) {
			// These two catches come before the IOException branch because both are IOExceptions;
			// without them the caller would get "" instead of the exception.
			throw e;
		} catch (SocketTimeoutException e) {
			throw e;
		} catch (IOException e) {
			Log.e(TAG, "requireClass " + e);
			// Also reached when the encoding name is unsupported, because URLEncoder and getBytes
			// then throw UnsupportedEncodingException, which is an IOException.
			rsp = "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		if (AppsDeviceParameters.isLog) {
			Log.i(TAG, rsp);
		}
		return rsp;
	}
}
