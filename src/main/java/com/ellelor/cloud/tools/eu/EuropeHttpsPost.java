/*
 * Sends POST requests over HTTPS and returns the response body as a string. The public methods
 * differ in body format and in which SSLCustomSocketFactory socket factory they install: getOTP
 * and requireClass send form bodies, while getCertificate and userInterface send JSON, and
 * userInterface can move its parameters into a Cookie header instead. Each method opens the
 * connection, sets method, timeouts and headers, writes the whole body, and reads the reply only
 * when the status is 200. Streams and the connection are released in finally blocks, and any
 * exception is rethrown unchanged through sneakyThrow.
 */
package com.ellelor.cloud.tools.eu;

import android.content.SharedPreferences;
import android.util.Log;

import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.UIUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.AllowAllHostnameVerifier;
import org.json.JSONObject;

public class EuropeHttpsPost {

	private static final String TAG = "EuropeHttpsPost";

	AllowAllHostnameVerifier HOSTNAME_VERIFIER = new AllowAllHostnameVerifier();

	private X509TrustManager xtm = new X509TrustManager() {
		public void checkClientTrusted(X509Certificate[] chain, String authType) {
		}

		public void checkServerTrusted(X509Certificate[] chain, String authType) {
		}

		public X509Certificate[] getAcceptedIssuers() {
			return null;
		}
	};
	private X509TrustManager xtmArray[] = new X509TrustManager[] { xtm };

	/**
	 * Joins params into key=value pairs separated by '&' without URL-encoding them, posts the
	 * result as a form body, and returns the reply body on HTTP 200 or "" for any other status;
	 * connection and I/O errors escape as their original exception types.
	 */
	public String getOTP(String urlText, Map<String, String> params) {

		StringBuffer jdata = new StringBuffer();
		if (null != params && !params.isEmpty()) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				jdata.append(entry.getKey()).append('=');
				jdata.append(entry.getValue());
				jdata.append('&');
			}
			// Drops the trailing separator left by the loop: {a=1, b=2} first builds "a=1&b=2&"
			// and then becomes "a=1&b=2". This only runs for non-empty params, so it never deletes
			// from an empty buffer.
			jdata.deleteCharAt(jdata.length() - 1);
		}

		String mContent = jdata.toString();
		if (AppsDeviceParameters.isLog) {
			Log.i(TAG, "发送参数   " + urlText + " \n" + mContent);
		}
		HttpsURLConnection urlConnection = null;
		OutputStream mOutputStream = null;
		InputStream inputStream = null;
		// Both timeouts are in milliseconds, so 1000 * 60 allows one minute to connect and one
		// minute of silence while reading.
		int timeoutConnection = 1000 * 60;
		int timeoutSocket = 1000 * 60;
		try {
			URL url = new URL(urlText);
			urlConnection = (HttpsURLConnection) url.openConnection();
			// 判断请求Url是否为HTTPS
			if (urlConnection instanceof HttpsURLConnection) {
				((HttpsURLConnection) urlConnection)
						.setSSLSocketFactory(SSLCustomSocketFactory
								.getOTPSocketFactory(UIUtils.getContext()));
			}
			// Method, timeouts and headers must all be set before getOutputStream, because that
			// call connects and HttpURLConnection rejects header changes made afterwards.
			urlConnection.setRequestMethod("POST");
			urlConnection.setConnectTimeout(timeoutConnection);
			urlConnection.setReadTimeout(timeoutSocket);
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			byte[] data = mContent.toString().getBytes();
			urlConnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			// Content-Length comes from the encoded byte array rather than the string length, so
			// multibyte characters are counted correctly.
			urlConnection.setRequestProperty("Content-Length",
					String.valueOf(data.length));
			mOutputStream = urlConnection.getOutputStream();
			mOutputStream.write(data);
			mOutputStream.flush();

			// getResponseCode blocks until the server answers; any status other than 200 falls
			// through to the log below and ends in an empty string.
			if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "conn.getResponseCode() = "
						+ urlConnection.getResponseCode());
				inputStream = urlConnection.getInputStream();
				final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = -1;
				// Copies the reply in 1024-byte chunks until read returns -1 at end of stream, so
				// a body of any size is collected whole before it is turned into a string.
				while ((length = inputStream.read(buffer)) != -1) {
					bytes.write(buffer, 0, length);
				}
				bytes.close();
				String JsonResult = new String(bytes.toByteArray());
				if (AppsDeviceParameters.isLog) {
					Log.i(TAG, "return = " + JsonResult);
				}
				return JsonResult;
			}

			Log.e(TAG, "conn.getResponseCode() = "
					+ urlConnection.getResponseCode() + "  网络异常");

		} catch (Exception e) {
			// The leading throw lets the compiler treat this branch as finished, while sneakyThrow
			// itself throws the original exception, so callers see, for example, a
			// SocketTimeoutException rather than a wrapper.
			throw sneakyThrow(e);
		} finally {
			// Close failures are only printed, so they cannot replace a result or an exception
			// already on its way out; disconnect then runs regardless.
			try {
				if (mOutputStream != null)
					mOutputStream.close();
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return "";

	}

	/**
	 * Follows the same request flow as getOTP, but sends params as a flat JSON object of string
	 * values with content type application/json, uses a different socket factory and the
	 * platform's default hostname verifier. Null or empty params send {}.
	 */
	public String getCertificate(String urlText, Map<String, String> params) {

		JSONObject jsonData = new JSONObject();
		if (null != params && !params.isEmpty()) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				try {
					jsonData.put(entry.getKey(), entry.getValue());
				} catch (Exception e) {
					// JSONObject.put declares the checked JSONException, which is passed through
					// here without wrapping.
					throw sneakyThrow(e);
				}
			}
		}

		String mContent = jsonData.toString();
		if (AppsDeviceParameters.isLog) {
			Log.i(TAG, "发送参数   " + urlText + " \n" + mContent);
		}
		HttpsURLConnection urlConnection = null;
		OutputStream mOutputStream = null;
		InputStream inputStream = null;
		int timeoutConnection = 1000 * 60;
		int timeoutSocket = 1000 * 60;
		try {
			URL url = new URL(urlText);
			urlConnection = (HttpsURLConnection) url.openConnection();
			// 判断请求Url是否为HTTPS
			if (urlConnection instanceof HttpsURLConnection) {
				((HttpsURLConnection) urlConnection)
						.setSSLSocketFactory(SSLCustomSocketFactory
								.get03CertSocketFactory());
				((HttpsURLConnection) urlConnection)
						.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
			}
			urlConnection.setRequestMethod("POST");
			urlConnection.setConnectTimeout(timeoutConnection);
			urlConnection.setReadTimeout(timeoutSocket);
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			byte[] data = mContent.toString().getBytes();
			urlConnection.setRequestProperty("Content-Type", "application/json");
			urlConnection.setRequestProperty("Content-Length",
					String.valueOf(data.length));
			mOutputStream = urlConnection.getOutputStream();
			mOutputStream.write(data);
			mOutputStream.flush();

			if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "conn.getResponseCode() = "
						+ urlConnection.getResponseCode());
				inputStream = urlConnection.getInputStream();
				final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = -1;
				while ((length = inputStream.read(buffer)) != -1) {
					bytes.write(buffer, 0, length);
				}
				bytes.close();
				String JsonResult = new String(bytes.toByteArray());
				if (AppsDeviceParameters.isLog) {
					Log.i(TAG, "return = " + JsonResult);
				}
				return JsonResult;
			}

			Log.e(TAG, "conn.getResponseCode() = "
					+ urlConnection.getResponseCode() + "  网络异常");

		} catch (Exception e) {
			throw sneakyThrow(e);
		} finally {
			try {
				if (mOutputStream != null)
					mOutputStream.close();
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return "";

	}

	/**
	 * Posts a JSON request over a socket factory chosen by spidKey, and flag decides whether
	 * params travel in the body or in a Cookie header. It returns the body on 200, otherwise "".
	 * The declared UnknownHostException and SocketTimeoutException are among the exceptions
	 * sneakyThrow passes out unchanged, so callers can catch them by type.
	 */
	public String userInterface(String urlText, Map<String, String> params,
			String spidKey, String flag) throws UnknownHostException, SocketTimeoutException {
		HttpsURLConnection urlConnection = null;
		OutputStream mOutputStream = null;
		InputStream inputStream = null;
		int timeoutConnection = 1000 * 60;
		int timeoutSocket = 1000 * 60;
		try {
			URL url = new URL(urlText);
			urlConnection = (HttpsURLConnection) url.openConnection();
			// 判断请求Url是否为HTTPS
			if (urlConnection instanceof HttpsURLConnection) {
				((HttpsURLConnection) urlConnection)
						.setSSLSocketFactory(SSLCustomSocketFactory
								.getSocketFactory(UIUtils.getContext(),
										spidKey));
			}
			urlConnection.setRequestMethod("POST");
			urlConnection.setConnectTimeout(timeoutConnection);
			urlConnection.setReadTimeout(timeoutSocket);
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);

			urlConnection.setRequestProperty("Content-Type", "application/json");

			JSONObject jsonData = new JSONObject();

			String mContent;
			// With a flag the params go out as cookies and the body stays an empty JSON object
			if (null != flag && !flag.equals("")) {
				// For {a=1, b=2} the header becomes "a=1;b=2;": the trailing semicolon is kept and
				// values are not encoded.
				StringBuilder cookieSb = new StringBuilder();
				for (Map.Entry<String, String> entry : params.entrySet()) {
					cookieSb.append(entry.getKey()).append("=")
							.append(entry.getValue()).append(";");
				}
				urlConnection.setRequestProperty("Cookie", cookieSb.toString());
			} else {
				if (null != params && !params.isEmpty()) {
					for (Map.Entry<String, String> entry : params.entrySet()) {
						jsonData.put(entry.getKey(), entry.getValue());
					}
				}
			}

			// In the cookie branch jsonData is never filled, so the body is exactly "{}" and
			// Content-Length is 2.
			mContent = jsonData.toString();

			byte[] data = mContent.getBytes();
			if (AppsDeviceParameters.isLog) {
				Log.e(TAG, "发送参数" + spidKey + "   " + urlText + " \n" + mContent);
			}
			urlConnection.setRequestProperty("Content-Length",
					String.valueOf(data.length));
			mOutputStream = urlConnection.getOutputStream();
			mOutputStream.write(data); // 把字节数组的数据写入输出流
			mOutputStream.flush(); // 清空缓存，发送数据

			if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "conn.getResponseCode() = "
						+ urlConnection.getResponseCode());
				inputStream = urlConnection.getInputStream();
				final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = -1;
				while ((length = inputStream.read(buffer)) != -1) {
					bytes.write(buffer, 0, length);
				}
				bytes.close();
				String JsonResult = new String(bytes.toByteArray());
				Log.i(TAG, "return = " + JsonResult);
				return JsonResult;
			}

			Log.e(TAG, "conn.getResponseCode() = "
					+ urlConnection.getResponseCode() + "  网络异常");

		} catch (Exception e) {
			throw sneakyThrow(e);
		} finally {
			try {
				if (mOutputStream != null)
					mOutputStream.close();
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return "";
	}

	/**
	 * Posts a form body whose values are URL-encoded with the given charset name, optionally
	 * attaching a stored session cookie, and decodes the reply with the same charset. Unlike the
	 * other methods, it returns the status code as text, such as "404", when the reply is not 200,
	 * so callers can tell a server error from an empty successful body.
	 */
	public String requireClass(String url, Map<String, String> params,
			String encoding, String hadCookie) {
		HttpsURLConnection conn = null;
		OutputStream out = null;
		InputStream inputStream = null;
		String rsp = "";
		try {
			conn = (HttpsURLConnection) new URL(url).openConnection();

			if (conn instanceof HttpsURLConnection) {
				((HttpsURLConnection) conn)
						.setSSLSocketFactory(SSLCustomSocketFactory
								.getOTPSocketFactory(UIUtils.getContext()));
				((HttpsURLConnection) conn)
						.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
			}
			// Any non-empty hadCookie enables this; its content is only logged. The session value
			// is read from the private preferences file OTP_SESSIONIDS_File under key SESSIONIDS
			// and sent as a single sessionids cookie.
			if (null != hadCookie && !hadCookie.equals("")) {
				if (AppsDeviceParameters.isLog) {
					Log.e(TAG, "欧洲云添加Cookie");
				}
				SharedPreferences sp = UIUtils.getContext()
						.getSharedPreferences(
								"OTP_SESSIONIDS_File",
								UIUtils.getContext().MODE_PRIVATE);
				String sessionids = sp.getString("SESSIONIDS", "");
				String cookies = "sessionids=" + sessionids;
				conn.setRequestProperty("Cookie", cookies);
			}
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(1000 * 60);
			conn.setReadTimeout(1000 * 60);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			StringBuffer params_sb = new StringBuffer();
			if (null != params && !params.isEmpty()) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					params_sb.append(entry.getKey()).append('=');
					// Only values are encoded, and keys are appended as given, so with UTF-8 the
					// pair q="a b" becomes "q=a+b". An unknown encoding name raises
					// UnsupportedEncodingException, which escapes through sneakyThrow.
					params_sb.append(URLEncoder.encode(entry.getValue(),
							encoding));
					params_sb.append('&');
				}
				params_sb.deleteCharAt(params_sb.length() - 1);
			}
			String params_str = params_sb.toString();
			if (AppsDeviceParameters.isLog) {
				Log.i(TAG, "发送参数   " + hadCookie + "  " + url + " \n"
						+ params_sb.toString());
			}

			byte[] data = params_str.getBytes();
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			conn.setRequestProperty("Content-Length",
					String.valueOf(data.length));
			out = conn.getOutputStream();
			out.write(data);
			out.flush();
			// The code is read once and reused for both the success test and the fallback return
			// value.
			int code = conn.getResponseCode();
			Log.e(TAG, "conn.getResponseCode() = " + code);
			if (code == HttpURLConnection.HTTP_OK) {
				inputStream = conn.getInputStream();
				final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = -1;
				while ((length = inputStream.read(buffer)) != -1) {
					bytes.write(buffer, 0, length);
				}
				bytes.close();
				// The reply is decoded with the same charset that encoded the request, whereas the
				// other methods use the platform default charset.
				rsp = new String(bytes.toByteArray(), encoding);
			} else {
				Log.e(TAG, "conn.getResponseCode() = " + code + "  网络异常");
				rsp = code + "";
			}
		} catch (Exception e) {
			throw sneakyThrow(e);
		} finally {
			try {
				if (out != null)
					out.close();
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Logged after the finally block, so it covers both a successful body and the status-code
		// fallback.
		if (AppsDeviceParameters.isLog) {
			Log.i(TAG, rsp);
		}
		return rsp;
	}

	// Rethrows the exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so the compiler accepts this
		// without a throws clause. Erasure makes the cast unchecked at run time, so the original
		// Throwable is thrown as it is and the declared return is never reached.
		throw (T) thrown;
	}
}
