/*
 * Each method sends one account call and, on 100, copies what it needs from ReturnValue into the
 * public fields, most of which it first resets so a failed call leaves defaults. The login-type
 * calls (verify, register_with_detail, register_third, binding_third) share readTokens for the ID
 * and tokens. The profile travels as JSON built by toJson and comes back through fromJson, and the
 * unit, device and update calls each keep their own result field. Calls that need the signed-in
 * user take its name and token as arguments, except setUnit, which reads them from
 * AppsDeviceParameters.
 */
package com.ellelor.cloud.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellelor.cloud.dao.UserDeviceData;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;
import com.ellelor.utils.UIUtils;

import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cloud account: register, log in (verify), third-party accounts, the profile (user_upload,
 * user_download), units, the user's devices and the app's update check.
 */
public class CommCloudUserV5 extends CommCloudBase {

	private static final String TAG = "CommCloudUserV5";

	/**
	 * Account ID and tokens from the last login-type call that returned 100; a later failed call
	 * does not clear them.
	 */
	public int ReturnID = 0;
	public String ReturnAccessToken = "";
	public String ReturnRefreshToken = "";
	/** The cloud account a third-party account is bound to ("" when none), after register_third. */
	public String userName = "";
	/** 0 the account lacks profile data, 1 it is complete; after userexist returned 100. */
	public int UserExistStatus = 0;
	public UserNetData userDa = new UserNetData();
	public userUpload_Return returnData = new userUpload_Return(this);
	public ArrayList<UserDeviceData> userDeviceListReturn = new ArrayList<UserDeviceData>();
	public String user_bingdingThirdPartUrl = "";
	/** Size and address of the newer app that user_forceUpdate found. */
	public String updateSize = "";
	public String updateUrl = "";

	/**
	 * Plain holders for a plan value and its time; each keeps the instance it was made from in
	 * outer.
	 */
	public class amPlanReturn {
		public float PlanCalories;
		public int PlanSteps;
		public long Ts;
		final CommCloudUserV5 outer;

		amPlanReturn(final CommCloudUserV5 outer) {
			this.outer = outer;
		}
	}

	public class planSleepReturn {
		public int planSleep;
		public long Ts;
		final CommCloudUserV5 outer;

		planSleepReturn(final CommCloudUserV5 outer) {
			this.outer = outer;
		}
	}

	public class planWeightReturn {
		public float planWeight;
		public long Ts;
		final CommCloudUserV5 outer;

		planWeightReturn(final CommCloudUserV5 outer) {
			this.outer = outer;
		}
	}

	/**
	 * What user_upload got back: ID from the reply, and the other field set to the name the call
	 * was made with.
	 */
	public class userUpload_Return {
		public int ID;
		String iHealthID;
		final CommCloudUserV5 outer;

		userUpload_Return(final CommCloudUserV5 outer) {
			this.outer = outer;
			this.ID = 0;
			this.iHealthID = new String();
		}
	}

	public CommCloudUserV5(Context context) {
		super(context);
	}

	/** For a user's own account; the calls take the name and token they need. */
	public CommCloudUserV5(String userName, String password) {
		super(UIUtils.getContext());
	}

	/** MD5 of the text as 32 lower-case hex digits. */
	public static String MD5(String text) {
		try {
			// Each byte is masked to 0–255 before formatting so negative bytes still give two hex
			// digits; for example, byte -1 becomes 255 and prints "ff". Any exception returns "".
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuffer hex = new StringBuffer();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Missing keys give 0 and "". It is called only after a 100, when returnValue holds that
	 * reply's ReturnValue.
	 */
	private void readTokens() {
		ReturnID = returnValue.optInt("ID", 0);
		ReturnAccessToken = returnValue.optString("AccessToken", "");
		ReturnRefreshToken = returnValue.optString("RefreshToken", "");
	}

	/** Logs in; 100 gives the tokens, 204 a wrong password, 202 an unknown account. */
	public int verify(String userName, String password, int type) {
		Map<String, String> params = getHeaderParams("verify");
		params.put("Un", userName);
		params.put("Pw", password);
		params.put("Type", String.valueOf(type));
		int code = post("verify", params);
		if (code == 100) {
			readTokens();
		}
		return code;
	}

	/** Makes the account with its profile; 216 when the e-mail is taken. */
	public int register_with_detail(String userName, String password, UserNetData data)
			throws ConnectTimeoutException, SocketTimeoutException {
		Map<String, String> params = getHeaderParams("register_with_detail");
		params.put("Un", userName);
		params.put("Pw", password);
		// The profile is sent in the same shape that user_upload sends.
		params.put("UploadData", toJson(data).toString());
		int code = post("register_with_detail", params);
		if (code == 100) {
			readTokens();
		}
		return code;
	}

	/**
	 * Logs in with a third-party account, making it on first use (232). userName is the account it
	 * is bound to, if any.
	 */
	public int register_third(String thirdAccount, String password, String[] ids)
			throws ConnectTimeoutException, SocketTimeoutException {
		// Cleared first, so only a 100 or 232 leaves a bound account name here.
		userName = "";
		Map<String, String> params = getHeaderParams("register_third");
		params.put("Un", thirdAccount);
		params.put("Pw", password);
		// Ids go as a JSON array of strings, so {"a","b"} becomes ["a","b"], and null becomes an
		// empty array.
		params.put("Ids", ids == null ? "[]" : new JSONArray(java.util.Arrays.asList(ids)).toString());
		int code = post("register_third", params);
		// 232, a first login that made the account, also carries tokens.
		if (code == 100 || code == 232) {
			readTokens();
			userName = returnValue.optString("UserName", "");
		}
		return code;
	}

	/** Binds the third-party account to the account userName, whose password is given. */
	public int binding_third(String thirdAccount, String userName, String password, String bindName, String[] ids,
			int type) throws ConnectTimeoutException, SocketTimeoutException {
		Map<String, String> params = getHeaderParams("binding_third");
		params.put("ThirdAccount", thirdAccount);
		// The userName parameter hides the field, which this call leaves as it was.
		params.put("Un", userName);
		params.put("Pw", password);
		params.put("BindName", bindName);
		params.put("Ids", ids == null ? "[]" : new JSONArray(java.util.Arrays.asList(ids)).toString());
		params.put("Type", String.valueOf(type));
		int code = post("binding_third", params);
		if (code == 100) {
			readTokens();
		}
		return code;
	}

	/** Whether the account exists (100) and has a complete profile (UserExistStatus). */
	public int userexist(String userName) {
		// Reset first, so anything but 100 leaves 0.
		UserExistStatus = 0;
		Map<String, String> params = getHeaderParams("userexist");
		params.put("Un", userName);
		int code = post("userexist", params);
		if (code == 100) {
			UserExistStatus = returnValue.optInt("Status", 0);
		}
		return code;
	}

	public int user_download(String userName, String token)
			throws ConnectTimeoutException, SocketTimeoutException {
		// Replaced with an empty profile first, so anything but 100 leaves defaults rather than
		// the last download.
		userDa = new UserNetData();
		int code = post("user_download", getUserParams("user_download", userName, token));
		if (code == 100) {
			userDa = fromJson(returnValue);
		}
		return code;
	}

	public int user_upload(String userName, String token, UserNetData data)
			throws ConnectTimeoutException, SocketTimeoutException {
		// A new holder before sending, so a failure leaves ID 0 and the name empty.
		returnData = new userUpload_Return(this);
		Map<String, String> params = getUserParams("user_upload", userName, token);
		params.put("UploadData", toJson(data).toString());
		int code = post("user_upload", params);
		if (code == 100) {
			returnData.ID = returnValue.optInt("ID", 0);
			returnData.iHealthID = userName;
		}
		return code;
	}

	/** Confirms the user's country at the given time (seconds). */
	public int user_confirmation(String userName, String token, String userNation, long time)
			throws ConnectTimeoutException, SocketTimeoutException {
		Map<String, String> params = getUserParams("user_confirmation", userName, token);
		params.put("UserNation", userNation);
		params.put("ConfirmationTS", String.valueOf(time));
		return post("user_confirmation", params);
	}

	public int sync_unit(String userName, String token, Data_TB_Unit unit)
			throws ConnectTimeoutException, SocketTimeoutException {
		Map<String, String> params = getUserParams("sync_unit", userName, token);
		JSONObject json = new JSONObject();
		try {
			// Each unit and its time are sent as text through + "" (1 becomes "1"), with each
			// value paired with its _TS key.
			json.put("BP", unit.getBPUnit() + "");
			json.put("BP_TS", unit.getBPUnitTS() + "");
			json.put("Height", unit.getHeightUnit() + "");
			json.put("Height_TS", unit.getHeightUnitTS() + "");
			json.put("Weight", unit.getWeightUnit() + "");
			json.put("Weight_TS", unit.getWeightUnitTS() + "");
			json.put("FoodWeight", unit.getFoodWeightUnit() + "");
			json.put("FoodWeight_TS", unit.getFoodWeightUnitTS() + "");
			json.put("Temperation", unit.getTemperatureUnit() + "");
			json.put("Temperation_TS", unit.getTemperatureTS() + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.put("UploadData", json.toString());
		return post("sync_unit", params);
	}

	/** Sends the signed-in user's units. */
	public void setUnit(Data_TB_Unit unit) {
		try {
			// Uses the signed-in user from AppsDeviceParameters. Any failure, including a timeout,
			// is only logged, and the code goes only to the log.
			int code = sync_unit(AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.AccessToken, unit);
			Log.i(TAG, "setUnit = " + code);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Merges the phone's devices with the cloud's; userDeviceListReturn holds the merged list. */
	public int user_device_sync(String userName, String token, ArrayList<UserDeviceData> devices)
			throws ConnectTimeoutException, SocketTimeoutException {
		userDeviceListReturn = new ArrayList<UserDeviceData>();
		int code = upload("user_device_sync", userName, token, devices);
		if (code == 100) {
			JSONArray array = returnValue.optJSONArray("Data");
			// The TypeToken gives Gson the element type of the generic list; a reply without Data
			// becomes an empty list.
			userDeviceListReturn = new Gson().fromJson(array == null ? "[]" : array.toString(),
					new TypeToken<ArrayList<UserDeviceData>>() {
					}.getType());
		}
		return code;
	}

	/** Asks for the partner page that binds a third-party service; on 100 see user_bingdingThirdPartUrl. */
	public int user_bingdingThirdPart(String userName, String token, String thirdToken)
			throws ConnectTimeoutException, SocketTimeoutException {
		Map<String, String> params = getUserParams("user_bingdingThirdPart", userName, token);
		params.put("ThirdToken", thirdToken);
		int code = post("user_bingdingThirdPart", params);
		if (code == 100) {
			// Not cleared first, so a failed call keeps the last address.
			user_bingdingThirdPartUrl = returnValue.optString("Url", "");
		}
		return code;
	}

	/**
	 * Asks whether a newer app than this one is offered: 1 a required update, -1 an optional one, 0
	 * none. updateSize and updateUrl describe the newer app.
	 */
	public int user_forceUpdate() throws ConnectTimeoutException, SocketTimeoutException {
		// Cleared first, so they are empty whenever the call fails and the method returns 0.
		updateSize = "";
		updateUrl = "";
		Map<String, String> params = getHeaderParams("user_forceUpdate");
		try {
			// Replaces the fixed AppVersion header with the installed package's version name; if
			// the package is not found, the header value stays.
			params.put("AppVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Any code but 100 returns 0, so a failed call reads the same as no update.
		if (post("user_forceUpdate", params) != 100) {
			return 0;
		}
		updateSize = returnValue.optString("Size", "");
		updateUrl = returnValue.optString("Url", "");
		// A missing UpdateFlag also gives 0.
		return returnValue.optInt("UpdateFlag", 0);
	}

	/** The profile in the cloud's names (as UserDataUpLoad sends it). */
	private static JSONObject toJson(UserNetData userInfo) {
		JSONObject json = new JSONObject();
		try {
			JSONObject objectLogo = new JSONObject();
			// Logo goes as a nested object with its own Data and TS.
			objectLogo.put("Data", userInfo.logo.data);
			objectLogo.put("TS", userInfo.logo.TS);
			json.put("ID", userInfo.getID());
			json.put("Birthday", userInfo.getBirthday());
			// Email is sent as a JSON array built from the profile's array.
			json.put("Email", new JSONArray(java.util.Arrays.asList(userInfo.getEmail())));
			json.put("Gender", userInfo.getGender());
			json.put("IsSporter", userInfo.getIsSporter());
			json.put("Name", userInfo.getName());
			json.put("Height", userInfo.getHeight());
			json.put("Weight", userInfo.getWeight());
			json.put("Nation", userInfo.getNation());
			json.put("Language", userInfo.getLanguage());
			json.put("usecloud", userInfo.getUsecloud());
			json.put("TS", userInfo.getTS());
			json.put("Logo", objectLogo);
			json.put("ActivityLevel", userInfo.getActivityLevel());
			// TimeZone comes from the phone, not from the profile.
			json.put("TimeZone", Method.getTimeZone());
			json.put("UserNation", userInfo.getUserNation());
			json.put("FirstName", userInfo.getFirstName());
			json.put("LastName", userInfo.getLastName());
		} catch (JSONException e) {
			// A JSONException is only logged, and the keys put so far are sent.
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Reads the profile back with 0, "" or 0.0 for missing keys; Email and Logo keep the new
	 * UserNetData's values when absent. UserTranfer is read here, though toJson does not send it.
	 */
	private static UserNetData fromJson(JSONObject json) {
		UserNetData data = new UserNetData();
		data.ID = json.optInt("ID", 0);
		data.Birthday = json.optLong("Birthday", 0);
		JSONArray email = json.optJSONArray("Email");
		if (email != null) {
			data.Email = new String[email.length()];
			for (int i = 0; i < email.length(); i++) {
				data.Email[i] = email.optString(i);
			}
		}
		data.Gender = json.optInt("Gender", 0);
		data.IsSporter = json.optInt("IsSporter", 0);
		data.Name = json.optString("Name", "");
		data.FirstName = json.optString("FirstName", "");
		data.LastName = json.optString("LastName", "");
		data.Height = json.optInt("Height", 0);
		data.Weight = (float) json.optDouble("Weight", 0);
		data.Nation = json.optString("Nation", "");
		data.UserNation = json.optString("UserNation", "");
		data.Language = json.optString("Language", "");
		data.usecloud = json.optInt("usecloud", 0);
		data.TS = json.optLong("TS", 0);
		data.ActivityLevel = json.optInt("ActivityLevel", 0);
		data.UserTranfer = json.optInt("UserTranfer", 0);
		JSONObject logo = json.optJSONObject("Logo");
		if (logo != null) {
			data.logo.data = logo.optString("Data", "");
			data.logo.TS = logo.optLong("TS", 0);
		}
		return data;
	}
}
