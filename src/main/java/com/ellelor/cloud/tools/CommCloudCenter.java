/*
 * Asks the cloud, at the current RegionHost, which regional host serves the phone; the country
 * goes in the PhoneRegion header param and the answer lands in webString.
 */
package com.ellelor.cloud.tools;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * The cloud's centre: tells which regional host serves the phone's country.
 */
public class CommCloudCenter extends CommCloudBase {

	/** The regional host, e.g. "https://api.host:443", after a call that returned 100. */
	public String webString = "";

	public CommCloudCenter(Context context) {
		super(context);
	}

	public int ServiceHostListByCountry_get()
			throws ConnectTimeoutException, SocketTimeoutException {
		// Cleared first, so any code but 100 leaves it "".
		webString = "";
		Map<String, String> params = getHeaderParams("ServiceHostListByCountry_get");
		int code = post("ServiceHostListByCountry_get", params);
		if (code == 100) {
			webString = returnValue.optString("RegionHost", "");
		}
		return code;
	}
}
