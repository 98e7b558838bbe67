/*
 * Every call goes through post and postUrl, which pick the transport from the region flags in
 * AppsDeviceParameters and turn the reply into one int code. upload and download add UploadData,
 * PageSize and TS, and data turns the saved ReturnValue into beans. Subclasses read results from
 * the shared fields returnValue, TS and LeftNumber, which each call resets before sending, so an
 * instance should serve one call at a time.
 */
package com.ellelor.cloud.tools;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;
import com.ellelor.cloud.tools.eu.EuropeHttpsPost;
import com.ellelor.cloud.tools.eu.MethodGetOTPand03Cert;
import com.ellelor.crash.httpPost;
import com.ellelor.crash.httpsPost;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AppIDFactory;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One cloud call in the form of CommCloudBPM1V5: header params, a POST to
 * RegionHost + "/api5/<Name>.htm" (Europe host, official https or plain http), and a JSON reply
 * with Result, TS, ResultMessage and ReturnValue. Codes: 100 success, 101 unknown host, 102 socket
 * timeout, 999 empty reply, failure to go online or unparsable JSON, a three-character reply as its
 * own number, otherwise the server's ResultMessage.
 */
class CommCloudBase {

	private static final String TAG = "CommCloud";

	/**
	 * Result and ResultMessage of the last parsed reply; a call that fails before parsing leaves
	 * them as they were.
	 */
	public int result = 0;
	public long TS = 0;
	public int resultMessage = 0;
	public String messageReturn = "";
	/** Records still on the cloud after the page a download call returned. */
	public int LeftNumber = 0;

	/** ReturnValue of the last reply whose ResultMessage was 100. */
	JSONObject returnValue = new JSONObject();

	Context context;

	CommCloudBase(Context context) {
		this.context = context;
	}

	private String getAppID() {
		return new AppIDFactory(context).getAppID();
	}

	/**
	 * Falls back to the app ID when the telephony service gives no ID or the permission is denied.
	 */
	private String getDeviceID() {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm.getDeviceId() != null) {
				return tm.getDeviceId();
			}
		} catch (SecurityException e) {
			Log.e(TAG, "no device id: " + e);
		}
		return getAppID();
	}

	/**
	 * Builds a new map each time, so callers can add keys freely. Token stays empty; the user's
	 * token goes in VerifyToken through getUserParams.
	 */
	Map<String, String> getHeaderParams(String sv) {
		Map<String, String> HeaderParams = new HashMap<String, String>();
		HeaderParams.put("sc", "SC_PLACEHOLDER");
		HeaderParams.put("sv", sv);
		HeaderParams.put("AppVersion", "AVT3.4.0 ");
		HeaderParams.put("AppGuid", getAppID());
		HeaderParams.put("PhoneOS", Build.VERSION.RELEASE);
		HeaderParams.put("PhoneName", Build.MODEL);
		HeaderParams.put("PhoneID", getDeviceID());
		HeaderParams.put("PhoneLanguage", Locale.getDefault().getLanguage());
		HeaderParams.put("PhoneRegion", Locale.getDefault().getCountry());
		HeaderParams.put("QueueNum", "1");
		HeaderParams.put("Token", "");
		return HeaderParams;
	}

	/** Header params plus the user and token that most calls send. */
	Map<String, String> getUserParams(String sv, String userName, String token) {
		Map<String, String> params = getHeaderParams(sv);
		params.put("Un", userName);
		params.put("VerifyToken", token);
		return params;
	}

	/** Posts to RegionHost + "/api5/" + name + ".htm" and returns the code. */
	int post(String name, Map<String, String> params) {
		return postUrl(AppsDeviceParameters.RegionHost + "/api5/" + name + ".htm", params);
	}

	int postUrl(String urlstringPost, Map<String, String> params) {
		// Reset first, so a failed or non-100 call leaves TS at 0 and returnValue empty rather
		// than holding the previous call's values.
		TS = 0;
		returnValue = new JSONObject();
		try {
			// The Europe host needs a one-time password, and a user not yet online is brought
			// online with it first; if that fails, nothing is sent and 999 is returned.
			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {
					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp, true))
						return 999;
				}
				messageReturn = new EuropeHttpsPost().requireClass(urlstringPost, params, "UTF-8", eu_otp);
			} else if (AppsDeviceParameters.isOfficial) {
				messageReturn = new httpsPost().requireClass(urlstringPost, params, "UTF-8");
			} else {
				messageReturn = new httpPost().requireClass(urlstringPost, params, "UTF-8");
			}
		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}
		if (messageReturn.length() == 0) {
			return 999;
		}
		// A three-character reply is a bare code: "401" returns 401, while text that is not a
		// number returns 999.
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}
		try {
			// A reply that is not a JSON object, or a TS or ResultMessage that is not a number,
			// ends as 999 through the catches below.
			JSONObject json = (JSONObject) new JSONTokener(messageReturn).nextValue();
			result = json.getInt("Result");
			TS = Long.parseLong(json.getString("TS"));
			resultMessage = Integer.parseInt(json.getString("ResultMessage"));
			if (resultMessage == 100) {
				JSONObject value = json.optJSONObject("ReturnValue");
				if (value != null) {
					returnValue = value;
				}
				return 100;
			}
			Log.e(TAG, name(urlstringPost) + " return " + resultMessage);
			return resultMessage;
		} catch (JSONException e) {
			e.printStackTrace();
			return 999;
		} catch (ClassCastException | NumberFormatException e) {
			e.printStackTrace();
			return 999;
		}
	}

	/**
	 * For example, "host/api5/bp_upload.htm" gives "bp_upload.htm".
	 */
	private static String name(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/** Sends the records as the UploadData JSON array. */
	int upload(String name, String userName, String token, Object records) {
		Map<String, String> params = getUserParams(name, userName, token);
		params.put("UploadData", new Gson().toJson(records));
		return post(name, params);
	}

	/**
	 * Asks for at most pageSize records changed after ts. On 100, TS is the change time of the
	 * last record returned (the next ts to ask from) and LeftNumber the records still waiting.
	 */
	int download(String name, Map<String, String> params, int pageSize, long ts) {
		// PageSize and TS are added to the caller's own map.
		LeftNumber = 0;
		params.put("PageSize", String.valueOf(pageSize));
		params.put("TS", String.valueOf(ts));
		int code = post(name, params);
		if (code == 100) {
			// Overwrites the reply's top-level TS with ReturnValue's TS. Without that key, TS
			// becomes the requested ts, so asking from 0 gives 0 again.
			TS = returnValue.optLong("TS", ts);
			LeftNumber = returnValue.optInt("LeftNumber", 0);
		}
		return code;
	}

	/** The "Data" array of the last ReturnValue, read into the given bean type. */
	<T> ArrayList<T> data(Class<T> type) {
		ArrayList<T> list = new ArrayList<T>();
		JSONArray array = returnValue.optJSONArray("Data");
		Gson gson = new Gson();
		for (int i = 0; array != null && i < array.length(); i++) {
			// Each element goes back to JSON text for Gson to map onto the bean; a missing Data
			// array gives an empty list.
			list.add(gson.fromJson(array.optJSONObject(i).toString(), (Type) type));
		}
		return list;
	}
}
