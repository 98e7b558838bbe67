/*
 * Wraps the BPM1 cloud calls (binding, reading and writing device reminders and settings, looking
 * up device users) behind methods that each return an integer status. A request method starts from
 * the shared header map, adds credentials and a JSON UploadData payload, and posts to a path under
 * AppsDeviceParameters.RegionHost. The static flags choose the transport: the Europe host needs a
 * one-time code, and may first run a step to bring the user online; otherwise HTTPS or plain HTTP
 * is used. Replies go into the public fields of this instance, so callers read them right after
 * the call, and a later call on the same instance overwrites them. Codes: 100 is success, 101 an
 * unknown host, 102 a timeout, 110 a payload that could not be built, 999 an empty or unparsable
 * reply, and any other value comes from the server.
 */
package com.ellelor.cloud.tools;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellelor.cloud.dao.BPM1.BindWithUpLoadModel;
import com.ellelor.cloud.dao.BPM1.DeviceConfigModel;
import com.ellelor.cloud.dao.BPM1.DeviceWithUserModel;
import com.ellelor.cloud.dao.BPM1.MeasureRemindModel;
import com.ellelor.cloud.dao.BPM1.MedicineRemindModel;
import com.ellelor.cloud.dao.BPM1.NetDeviceBindInfoModel;
import com.ellelor.cloud.dao.BPM1.NetDeviceUnBindInfoModel;
import com.ellelor.cloud.dao.BPM1.NetdeviceModel;
import com.ellelor.cloud.dao.BPM1.ShareDeviceModel;
import com.ellelor.cloud.dao.BPM1.SystemSetModel;
import com.ellelor.cloud.dao.BPM1.TFConfigModel;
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

public class CommCloudBPM1V5 {

	/**
	 * Names the four configuration groups; the get and set methods below choose the same four
	 * groups through the OperateFlag values TroubleFree, MedicineRemind, MeasureRemind and System.
	 */
	public enum ConfigType {
		TroubleFreeConfig,	//免扰
		MedicineRemindConfig,	//提醒
		MeasureRemindConfig,	//提醒
		SystemConfig;	//系统
	}

	/**
	 * Each request method sends one of these as the sv header value; all four configuration reads
	 * share SV_Bpm1AEgetDeviceConfig, all four writes share SV_Bpm1AEsetDeviceConfig, and the
	 * server tells them apart by OperateFlag.
	 */
	private static final String SV_Bpm1AEBindWithUpLoad = "8537445253041d9h93b6075576381a011"; //绑定
	private static final String SV_Bpm1AEgetDeviceConfig = "388072b443041d4b93b6570576318a8e";//获取配置
	private static final String SV_Bpm1AEsetDeviceConfig = "399027b443041d4b93b6570576318a8e";//更新配置
	private static final String SV_NetdeviceBind = "388072b543041d9h93b6075576381a0e"; //绑定
	private static final String SV_NetdeviceUnBind = "882072b543041d9h93b6075576183a0e"; //解绑
	private static final String SV_GetShareInfo = "8537444243041d9h93b6075576381a0e"; //获取分享绑定信息
	private static final String SV_ShareDeviceToOtherUser = "889072b543041d9h93b6075576381a0e"; //给用户分享设备
	private static final String SV_GetDeviceWithUser = "39907b25cccx1d9h93b6075576381a0e";//获取设备对应的用户

	/**
	 * Returned by the set methods when the model cannot be turned into the JSON array or object
	 * that wraps it; in that case nothing is posted.
	 */
	private static final int PARAMS_ERROR = 110;

	/**
	 * Set from the reply's integer "Result" only after a reply parses; it is not reset when a call
	 * starts, so after an early return such as 101, 102 or 999 it still holds the previous call's
	 * value.
	 */
	public int result = 0; // bpm返回标记
	/**
	 * Each request method resets this to 0 first, then fills it from the reply's "TS" string. It
	 * therefore stays 0 whenever the call ends before that field is parsed.
	 */
	public long TS = 0; // bpm返回标记
	/**
	 * Parsed from the reply's "ResultMessage" string and used as the method's return value when it
	 * is not 100; like result, it is not cleared at the start of a call.
	 */
	public int resultMessage = 0; // bpm返回状态
	/**
	 * Raw reply body of the last post, kept for the length checks and the JSON parse that follow
	 * each request.
	 */
	public String messageReturn = ""; // bpm返回JSON包

	/**
	 * Typed results of the read and bind calls. Each such method first replaces its own field with
	 * an empty model or list, so after a failed call the caller sees an empty value rather than
	 * the previous call's data; the set methods leave all of these untouched.
	 */
	public TFConfigModel tfConfigReturn = null;
	public SystemSetModel systemSetReturn = null;
	public DeviceConfigModel deviceConfigReturn  = null;
	public ArrayList<MeasureRemindModel> measureRemindArrReturn  = null;
	public ArrayList<MedicineRemindModel> medicineRemindArrReturn  = null;
	public NetDeviceBindInfoModel netDeviceBindInfoReturn  = null;
	public NetDeviceUnBindInfoModel netDeviceUnBindInfoReturn  = null;
	public ArrayList<DeviceWithUserModel> deviceWithUserArrReturn  = null;

	/**
	 * Needed by getAppID and getDeviceID to build the identity headers.
	 */
	Context context;

	private static final String TAG = CommCloudBPM1V5.class.getSimpleName();

	public CommCloudBPM1V5(Context context) {
		this.context = context;
	}

	/**
	 * Builds a new AppIDFactory on every call; getHeaderParams calls it directly and may call it
	 * again through getDeviceID.
	 */
	private String getAppID() {
		return new AppIDFactory(context).getAppID();
	}

	/**
	 * Supplies the PhoneID header from the telephony device ID, or from the app ID when telephony
	 * gives null.
	 */
	private String getDeviceID() {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// When the fallback applies, PhoneID and AppGuid carry the same value.
		if (tm.getDeviceId() != null) {
			return tm.getDeviceId();
		} else
			return getAppID();
	}

	/**
	 * 获取Post请求头
	 */
	private Map<String, String> getHeaderParams(String sv) {

		// Returns a fresh mutable map on each call, because the caller adds its own body fields
		// (Un, VerifyToken, UploadData and others) into the same map; a later put with a header
		// key would replace that header.
		Map<String, String> HeaderParams = new HashMap<String, String>();
		HeaderParams.put("sc", "SC_PLACEHOLDER");
		HeaderParams.put("sv", sv);
		HeaderParams.put("AppVersion", "AVT3.4.0 ");
		HeaderParams.put("AppGuid", getAppID());
		HeaderParams.put("PhoneOS", Build.VERSION.RELEASE);
		HeaderParams.put("PhoneName", Build.MODEL);
		HeaderParams.put("PhoneID", getDeviceID());
		HeaderParams.put("PhoneLanguage", Locale.getDefault().getLanguage()); // 手机语言
		HeaderParams.put("PhoneRegion", Locale.getDefault().getCountry()); // 手机国家
		HeaderParams.put("QueueNum", "1");
		HeaderParams.put("Token", ""); // 头部加的5.0帐号不用把它赋值

		return HeaderParams;

	}

	/**
	 * Joins the map into "key=value" pairs separated by '&' without encoding, so {QueueNum=1,
	 * Un=a} gives "QueueNum=1&Un=a" in HashMap order; null or empty input gives "".
	 */
	private String logData(Map<String, String> params) {
		StringBuffer stringBuffer = new StringBuffer();

		if (params != null && !params.isEmpty()) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				stringBuffer.append(entry.getKey()).append('=');
				stringBuffer.append(entry.getValue());
				stringBuffer.append('&');
			}

			// Drops the '&' that follows the last pair; the guard above ensures there is at least
			// one pair to trim.
			stringBuffer.deleteCharAt(stringBuffer.length() - 1);
		}

		return stringBuffer.toString();
	}

	/**
	 * Posts the bind-and-upload request with the model as JSON; on a 100 reply the ReturnValue
	 * object fills netDeviceBindInfoReturn, which netDeviceBind also writes.
	 */
	public int bindWithUpLoad(String userName, String token, BindWithUpLoadModel nBindWithUpLoadModel) {

		// Cleared before the request so that a failure before parsing leaves TS at 0.
		TS = 0;
		// Reset first, so that every non-100 path returns with an empty bind model.
		netDeviceBindInfoReturn = new NetDeviceBindInfoModel();
		Map<String, String> params = getHeaderParams(SV_Bpm1AEBindWithUpLoad);
		params.put("Un", userName);
		params.put("VerifyToken", token);

		JSONObject json = null;
		Gson gsonMeasureRemindModel = new Gson();
		// Gson serializes the whole model with its default field names, and the result travels as
		// the single UploadData form field.
		String gsonString = gsonMeasureRemindModel.toJson(nBindWithUpLoadModel);

		params.put("UploadData", gsonString);

		// The path is joined straight onto RegionHost, so RegionHost must not end with a slash.
		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/api5/Bpm1AEBindWithUpLoad.htm";

		try {

			// For the Europe host the one-time code is fetched before anything else; if the user
			// is not yet online, that same code is used first to bring them online and then to
			// sign the post.
			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					// A nonzero result from the online step ends the call with 999 and no post, so
					// messageReturn keeps the previous call's body.
					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp, true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				// Outside Europe, isOfficial picks HTTPS and otherwise plain HTTP; both get the
				// same parameters and UTF-8 charset.
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			// DNS failure maps to 101 and a timeout to 102; these are caught before any fields
			// change except TS and the reset return model.
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		// An empty body cannot be parsed, so it is treated as a generic failure.
		if (messageReturn.length() == 0) {
			return 999;
		}
		// A body exactly three characters long is taken as a bare status code: "205" returns 205
		// and "abc" returns 999. This check runs before the JSON parse, so no JSON reply can be
		// that short.
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			// The cast throws ClassCastException when the body is a JSON array or bare value
			// rather than an object; the catch below turns that into 999.
			json = (JSONObject) new JSONTokener(messageReturn).nextValue();
			result = json.getInt("Result");

			// TS and ResultMessage arrive as strings, so a non-numeric value raises
			// NumberFormatException and the call returns 999. By then result (and TS, for a bad
			// ResultMessage) has already been updated.
			TS = Long.parseLong(json.getString("TS"));

			resultMessage = Integer.parseInt(json.getString("ResultMessage"));

			// Only 100 makes the method read ReturnValue; if that key is missing, result, TS and
			// resultMessage stay set while the method still returns 999.
			if (resultMessage == 100) {

				Gson gsonNetDeviceBindInfo = new Gson();
				String nJsonDeviceBindInfoModel = json
						.getJSONObject("ReturnValue").toString();
				Type typeNetDeviceBindInfo = new TypeToken<NetDeviceBindInfoModel>() {
				}.getType();
				// Fields absent from ReturnValue keep the Gson defaults (null, 0 or false) in the
				// new model.
				netDeviceBindInfoReturn = gsonNetDeviceBindInfo.fromJson(
						nJsonDeviceBindInfoModel, typeNetDeviceBindInfo);

				// 成功了
				return 100;
			} else {
				Log.e(TAG, "return false");

				// On a non-100 status that status is returned unchanged, so callers see the server
				// code directly, e.g. 101 from the server cannot be told apart from a local
				// unknown-host failure.
				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();

			Log.e(TAG, "return false");

			return 999;
		} catch (NumberFormatException | ClassCastException e) {
			Log.e(TAG, "return false");
			// A malformed TS or ResultMessage, or a reply that is not a JSON object, ends here
			// with the same 999 used for JSON errors.
			return 999;
		}

	}

	/**
	 * Reads the measurement reminders with OperateFlag getMeasureRemind, using the same transport
	 * and reply rules as bindWithUpLoad; on 100 the ReturnValue.MeasureRemind array becomes
	 * measureRemindArrReturn.
	 */
	public int getDeviceConfigMeasureRemind(String userName, String token,
			String mDeviceId, String DeviceType) {

		TS = 0;
		// Starting with an empty list means a failed call never leaves an earlier device's
		// reminders in place.
		measureRemindArrReturn  = new ArrayList<MeasureRemindModel>();
		Map<String, String> params = getHeaderParams(SV_Bpm1AEgetDeviceConfig);
		params.put("Un", userName);
		params.put("VerifyToken", token);
		params.put("mDeviceId", mDeviceId);
		params.put("DeviceType", DeviceType);
		params.put("OperateFlag", "getMeasureRemind");

		JSONObject json = null;

		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/api5/Bpm1AEgetDeviceConfig.htm";

		try {

			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp,
							true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		if (messageReturn.length() == 0) {
			return 999;
		}
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			json = (JSONObject) new JSONTokener(messageReturn).nextValue();
			result = json.getInt("Result");
			TS = Long.parseLong(json.getString("TS"));
			resultMessage = Integer.parseInt(json.getString("ResultMessage"));
			if (resultMessage == 100) {
				// A success reply must carry ReturnValue as an object holding a MeasureRemind
				// array; otherwise JSONException gives 999 while measureRemindArrReturn stays the
				// empty list.
				JSONObject jsonReturnValue = json.getJSONObject("ReturnValue");

				Gson gsonMeasureRemindModel = new Gson();
				String nJsonMeasureRemindModel = jsonReturnValue
						.getJSONArray("MeasureRemind").toString();
				Type typeMeasureRemindModel = new TypeToken<ArrayList<MeasureRemindModel>>() {
				}.getType();
				// An empty JSON array yields an empty list, so a device with no reminders still
				// returns 100.
				measureRemindArrReturn  = gsonMeasureRemindModel.fromJson(
						nJsonMeasureRemindModel, typeMeasureRemindModel);

				// 成功了
				return 100;
			} else {
				Log.e(TAG, "return false");

				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();

			Log.e(TAG, "return false");

			return 999;
		} catch (NumberFormatException | ClassCastException e) {
			Log.e(TAG, "return false");
			return 999;
		}

	}

	/**
	 * Reads the medicine reminders with OperateFlag getMedicineRemind; the flow matches
	 * getDeviceConfigMeasureRemind, except that the list comes from ReturnValue.MedicineRemind
	 * into medicineRemindArrReturn.
	 */
	public int getDeviceConfigMedicineRemind(String userName, String token,
			String mDeviceId, String DeviceType) {

		TS = 0;
		// Reset first, for the same reason as the measurement list: a failure leaves an empty
		// list.
		medicineRemindArrReturn  = new ArrayList<MedicineRemindModel>();
		Map<String, String> params = getHeaderParams(SV_Bpm1AEgetDeviceConfig);
		params.put("Un", userName);
		params.put("VerifyToken", token);
		params.put("mDeviceId", mDeviceId);
		params.put("DeviceType", DeviceType);
		params.put("OperateFlag", "getMedicineRemind");

		JSONObject json = null;

		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/api5/Bpm1AEgetDeviceConfig.htm";

		try {

			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp,
							true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		if (messageReturn.length() == 0) {
			return 999;
		}
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			json = (JSONObject) new JSONTokener(messageReturn).nextValue();
			result = json.getInt("Result");
			TS = Long.parseLong(json.getString("TS"));
			resultMessage = Integer.parseInt(json.getString("ResultMessage"));
			if (resultMessage == 100) {
				JSONObject jsonReturnValue = json.getJSONObject("ReturnValue");

				 Gson gsonMedicineRemindModel = new Gson();
				    // A missing MedicineRemind key throws JSONException here, so the method
				    // returns 999 though the server reported 100.
				    String nJsonMedicineRemindModel = jsonReturnValue.getJSONArray("MedicineRemind").toString();
				    Type typeMedicineRemindModel = new TypeToken<ArrayList<MedicineRemindModel>>(){}.getType();
				    medicineRemindArrReturn =  gsonMedicineRemindModel.fromJson(nJsonMedicineRemindModel, typeMedicineRemindModel);
	 
				// 成功了
				return 100;
			} else {
				Log.e(TAG, "return false");

				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();

			Log.e(TAG, "return false");

			return 999;
		} catch (NumberFormatException | ClassCastException e) {
			Log.e(TAG, "return false");
			return 999;
		}

	}
	
	/**
	 * Reads the system settings with OperateFlag getSystem; one success reply fills two models,
	 * DeviceConfig and SystemSet, both taken from ReturnValue.
	 */
	public int getDeviceConfigSys(String userName, String token,
			String mDeviceId, String DeviceType) {

		TS = 0;
		systemSetReturn = new SystemSetModel();
		// Both models are reset because a single reply sets both fields.
		deviceConfigReturn = new DeviceConfigModel();
		Map<String, String> params = getHeaderParams(SV_Bpm1AEgetDeviceConfig);
		params.put("Un", userName);
		params.put("VerifyToken", token);
		params.put("mDeviceId", mDeviceId);
		params.put("DeviceType", DeviceType);
		params.put("OperateFlag", "getSystem");

		JSONObject json = null;

		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/api5/Bpm1AEgetDeviceConfig.htm";

		try {

			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp,
							true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		if (messageReturn.length() == 0) {
			return 999;
		}
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			json = (JSONObject) new JSONTokener(messageReturn).nextValue();
			result = json.getInt("Result");
			TS = Long.parseLong(json.getString("TS"));
			resultMessage = Integer.parseInt(json.getString("ResultMessage"));
			if (resultMessage == 100) {
				// The two objects are read in order: if DeviceConfig parses but SystemSet is
				// missing, deviceConfigReturn already holds the new data, systemSetReturn stays
				// empty and the method returns 999.
				JSONObject jsonReturnValue = json.getJSONObject("ReturnValue");

				Gson gsonDeviceConfigModel = new Gson();
				String nJsonDeviceConfigModel = jsonReturnValue
						.getJSONObject("DeviceConfig").toString();
				Type typeDeviceConfigModel = new TypeToken<DeviceConfigModel>() {
				}.getType();
				deviceConfigReturn = gsonDeviceConfigModel.fromJson(
						nJsonDeviceConfigModel, typeDeviceConfigModel);

				// SystemSet needs its own JSON object inside ReturnValue; it is not taken from
				// DeviceConfig.
				Gson gsonSystemSetModel = new Gson();
				String nJsonSystemSetModel = jsonReturnValue
						.getJSONObject("SystemSet").toString();
				Type typeSystemSetModel = new TypeToken<SystemSetModel>() {
				}.getType();
				systemSetReturn = gsonSystemSetModel.fromJson(
						nJsonSystemSetModel, typeSystemSetModel);

				// 成功了
				return 100;
			} else {
				Log.e(TAG, "return false");

				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();

			Log.e(TAG, "return false");

			return 999;
		} catch (ClassCastException | NumberFormatException e) {
			Log.e(TAG, "return false");
			return 999;
		}

	}

	/**
	 * Reads the do-not-disturb settings with OperateFlag getTroubleFree; on 100 the
	 * ReturnValue.TFConfig object becomes tfConfigReturn.
	 */
	public int getDeviceConfigTF(String userName, String token, String mDeviceId,
			String DeviceType) {

		TS = 0;
		// Reset before the request so that a failed call returns with an empty model.
		tfConfigReturn = new TFConfigModel();
		Map<String, String> params = getHeaderParams(SV_Bpm1AEgetDeviceConfig);
		params.put("Un", userName);
		params.put("VerifyToken", token);
		params.put("mDeviceId", mDeviceId);
		params.put("DeviceType", DeviceType);
		params.put("OperateFlag", "getTroubleFree");

		JSONObject json = null;

		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/api5/Bpm1AEgetDeviceConfig.htm";

		try {

			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp,
							true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		if (messageReturn.length() == 0) {
			return 999;
		}
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			json = (JSONObject) new JSONTokener(messageReturn).nextValue();
			result = json.getInt("Result");
			TS = Long.parseLong(json.getString("TS"));
			resultMessage = Integer.parseInt(json.getString("ResultMessage"));
			if (resultMessage == 100) {
				JSONObject jsonReturnValue = json.getJSONObject("ReturnValue");

				// A success reply without a TFConfig object throws JSONException, which gives 999
				// with the empty model kept.
				Gson gsonTFConfigModel = new Gson();
				String nJsonTFConfigModel = jsonReturnValue
						.getJSONObject("TFConfig").toString();
				Type typeTFConfigModel = new TypeToken<TFConfigModel>() {
				}.getType();
				tfConfigReturn = gsonTFConfigModel.fromJson(
						nJsonTFConfigModel, typeTFConfigModel);
				
				// 成功了
				return 100;
			} else {
				Log.e(TAG, "return false");

				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();

			Log.e(TAG, "return false");

			return 999;
		} catch (NumberFormatException | ClassCastException e) {
			Log.e(TAG, "return false");
			return 999;
		}

	}

	/**
	 * Writes the medicine reminders with OperateFlag SetMedicineRemind. The list is wrapped as
	 * {"MedicineRemind":[...]} in UploadData, and only the status of the reply matters.
	 */
	public int setDeviceConfigMedicineRemind(String userName, String token, String mDeviceId, String DeviceType,
			ArrayList<MedicineRemindModel> MedicineRemindArr) {

		TS = 0;
		Map<String, String> params = getHeaderParams(SV_Bpm1AEsetDeviceConfig);
		params.put("Un", userName);
		params.put("VerifyToken", token);
		params.put("mDeviceId", mDeviceId);
		params.put("DeviceType", DeviceType);
		params.put("OperateFlag", "SetMedicineRemind");

		Gson gmedicineRemind = new Gson();
		Type medicineRemindType = new TypeToken<ArrayList<MedicineRemindModel>>() {
		}.getType();
		// Gson turns a null list into the text "null", and turning that into a JSONArray on the
		// next line fails, so a null argument returns 110 before any request; an empty list gives
		// {"MedicineRemind":[]} and is sent.
		String medicineRemindject = gmedicineRemind.toJson(MedicineRemindArr, medicineRemindType);
		JSONObject jsonToMedicineRemind = new JSONObject();
		try {
			// The Gson text is re-parsed into org.json so it nests as a real array under the key
			// rather than as an escaped string.
			jsonToMedicineRemind.put("MedicineRemind", new JSONArray(medicineRemindject));
		} catch (JSONException e) {
			e.printStackTrace();
			return PARAMS_ERROR;
		}
		// UploadData carries only the wrapped list; the device is identified by the mDeviceId and
		// DeviceType fields, which are sent alongside it.
		params.put("UploadData", jsonToMedicineRemind.toString());

		JSONObject json = null;

		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/api5/Bpm1AEsetDeviceConfig.htm";

		try {

			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp,
							true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		if (messageReturn.length() == 0) {
			return 999;
		}
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			json = (JSONObject) new JSONTokener(messageReturn).nextValue();
			result = json.getInt("Result");
			TS = Long.parseLong(json.getString("TS"));
			resultMessage = Integer.parseInt(json.getString("ResultMessage"));
			// A write has no return payload to read, so 100 is returned as soon as the status is
			// parsed; no typed field changes.
			if (resultMessage == 100) {
				
				return 100;
			} else {
				Log.e(TAG, "return false");
				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "return false");
			return 999;
		} catch (NumberFormatException | ClassCastException e) {
			Log.e(TAG, "return false");
			return 999;
		}

	}

	/**
	 * Writes the measurement reminders with OperateFlag SetMeasureRemind, wrapped as
	 * {"MeasureRemind":[...]}; null input returns 110 in the same way as the medicine write.
	 */
	public int setDeviceConfigMeasureRemind(String userName, String token, String mDeviceId, String DeviceType,
			ArrayList<MeasureRemindModel> MeasureRemindArr) {

		TS = 0;
		Map<String, String> params = getHeaderParams(SV_Bpm1AEsetDeviceConfig);
		params.put("Un", userName);
		params.put("VerifyToken", token);
		params.put("mDeviceId", mDeviceId);
		params.put("DeviceType", DeviceType);
		params.put("OperateFlag", "SetMeasureRemind");

		Gson gmeasureRemind = new Gson();
		Type measureRemindType = new TypeToken<ArrayList<MeasureRemindModel>>() {
		}.getType();
		String measureRemindject = gmeasureRemind.toJson(MeasureRemindArr, measureRemindType);
		JSONObject jsonToMeasureRemind = new JSONObject();
		try {
			// Re-parsing into JSONArray keeps the list as a nested array in UploadData; any text
			// that is not an array becomes PARAMS_ERROR.
			jsonToMeasureRemind.put("MeasureRemind", new JSONArray(measureRemindject));
		} catch (JSONException e) {
			e.printStackTrace();
			return PARAMS_ERROR;
		}
		params.put("UploadData", jsonToMeasureRemind.toString());

		JSONObject json = null;

		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/api5/Bpm1AEsetDeviceConfig.htm";

		try {

			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp,
							true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		if (messageReturn.length() == 0) {
			return 999;
		}
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			json = (JSONObject) new JSONTokener(messageReturn).nextValue();
			result = json.getInt("Result");
			TS = Long.parseLong(json.getString("TS"));
			resultMessage = Integer.parseInt(json.getString("ResultMessage"));
			if (resultMessage == 100) {

				return 100;
			} else {
				Log.e(TAG, "return false");
				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "return false");
			return 999;
		} catch (NumberFormatException | ClassCastException e) {
			Log.e(TAG, "return false");
			return 999;
		}

	}

	/**
	 * Writes the do-not-disturb settings with OperateFlag SetTroubleFree, sending
	 * {"TFConfig":{...}} as UploadData and returning only the status.
	 */
	public int setDeviceConfigTF(String userName, String token, String mDeviceId, String DeviceType,
			TFConfigModel tfConfigModel) {

		TS = 0;
		Map<String, String> params = getHeaderParams(SV_Bpm1AEsetDeviceConfig);
		params.put("Un", userName);
		params.put("VerifyToken", token);
		params.put("mDeviceId", mDeviceId);
		params.put("DeviceType", DeviceType);
		params.put("OperateFlag", "SetTroubleFree");

		Gson gTFConfig = new Gson();
		Type TFConfigType = new TypeToken<TFConfigModel>() {
		}.getType();
		// A null model gives the text "null", which the JSONObject constructor rejects, so the
		// call returns 110 without posting.
		String TFconfigject = gTFConfig.toJson(tfConfigModel, TFConfigType);
		JSONObject jsonToTF = new JSONObject();
		try {
			// The model is nested as an object under TFConfig, the same key that getDeviceConfigTF
			// reads back from ReturnValue.
			jsonToTF.put("TFConfig", new JSONObject(TFconfigject));
		} catch (JSONException e) {
			e.printStackTrace();
			return PARAMS_ERROR;
		}
		params.put("UploadData", jsonToTF.toString());

		JSONObject json = null;

		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/api5/Bpm1AEsetDeviceConfig.htm";

		try {

			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp,
							true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		if (messageReturn.length() == 0) {
			return 999;
		}
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			json = (JSONObject) new JSONTokener(messageReturn).nextValue();
			result = json.getInt("Result");
			TS = Long.parseLong(json.getString("TS"));
			resultMessage = Integer.parseInt(json.getString("ResultMessage"));
			if (resultMessage == 100) {

				return 100;
			} else {
				Log.e(TAG, "return false");
				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "return false");
			return 999;
		} catch (NumberFormatException | ClassCastException e) {
			Log.e(TAG, "return false");
			return 999;
		}

	}

	/**
	 * Writes the system settings with OperateFlag SetSystem as {"SystemSet":{...}}; only the
	 * SystemSet model is sent, with no DeviceConfig beside it.
	 */
	public int setDeviceConfigSys(String userName, String token, String mDeviceId, String DeviceType,
			SystemSetModel systemSetModel) {

		TS = 0;
		Map<String, String> params = getHeaderParams(SV_Bpm1AEsetDeviceConfig);
		params.put("Un", userName);
		params.put("VerifyToken", token);
		params.put("mDeviceId", mDeviceId);
		params.put("DeviceType", DeviceType);
		params.put("OperateFlag", "SetSystem");

		Gson gSystemSetModel = new Gson();
		Type SystemSetModelType = new TypeToken<SystemSetModel>() {
		}.getType();
		String SystemSetModelject = gSystemSetModel.toJson(systemSetModel, SystemSetModelType);
		JSONObject jsonToTF = new JSONObject();
		try {
			// As in the other writes, a null model cannot become a JSONObject and yields 110
			// before any request.
			jsonToTF.put("SystemSet", new JSONObject(SystemSetModelject));
		} catch (JSONException e) {
			e.printStackTrace();
			return PARAMS_ERROR;
		}
		params.put("UploadData", jsonToTF.toString());

		JSONObject json = null;

		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/api5/Bpm1AEsetDeviceConfig.htm";

		try {

			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp,
							true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		if (messageReturn.length() == 0) {
			return 999;
		}
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			json = (JSONObject) new JSONTokener(messageReturn).nextValue();
			result = json.getInt("Result");
			TS = Long.parseLong(json.getString("TS"));
			resultMessage = Integer.parseInt(json.getString("ResultMessage"));
			if (resultMessage == 100) {

				return 100;
			} else {
				Log.e(TAG, "return false");
				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "return false");
			return 999;
		} catch (NumberFormatException | ClassCastException e) {
			Log.e(TAG, "return false");
			return 999;
		}

	}

	/**
	 * Binds a networked device by posting the model to the NetdeviceBind API path rather than an
	 * api5 page, with the same transport, status codes and reply parsing as bindWithUpLoad.
	 */
	public int netDeviceBind(String username, String token,
			NetdeviceModel netdeviceModelParam) {

		TS = 0;
		// This field is shared with bindWithUpLoad, so whichever of the two runs last sets its
		// value.
		netDeviceBindInfoReturn = new NetDeviceBindInfoModel();
		Map<String, String> params = getHeaderParams(SV_NetdeviceBind);
		params.put("Un", username);
		params.put("VerifyToken", token);
		Gson gsonNetdeviceModel = new Gson();
		String gsonString = gsonNetdeviceModel.toJson(netdeviceModelParam);
		params.put("UploadData", gsonString);

		// This path has no .htm suffix, unlike the api5 endpoints; the host prefix and transport
		// choice are the same.
		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/NetdeviceBind/api/NetdeviceBind";

		try {

			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp,
							true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		if (messageReturn.length() == 0) {
			return 999;
		}
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			JSONObject json = (JSONObject) new JSONTokener(messageReturn)
					.nextValue();
			result = json.getInt("Result");

			TS = Long.parseLong(json.getString("TS"));

			resultMessage = Integer.parseInt(json.getString("ResultMessage"));

			if (resultMessage == 100) {

				Gson gsonNetDeviceBindInfo = new Gson();
				String nJsonDeviceBindInfoModel = json
						.getJSONObject("ReturnValue").toString();
				Type typeNetDeviceBindInfo = new TypeToken<NetDeviceBindInfoModel>() {
				}.getType();
				// On 100 the ReturnValue object must exist, or JSONException gives 999 and the
				// empty model is kept.
				netDeviceBindInfoReturn = gsonNetDeviceBindInfo.fromJson(
						nJsonDeviceBindInfoModel, typeNetDeviceBindInfo);

				// 成功了
				return 100;
			} else {
				Log.e(TAG, "return false");

				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();

			Log.e(TAG, "return false");

			return 999;
		} catch (NumberFormatException | ClassCastException e) {
			Log.e(TAG, "return false");
			return 999;
		}

	}

	/**
	 * Unbinds a networked device through the NetdeviceUnBind path; the flow is the same as
	 * netDeviceBind, but the success payload fills netDeviceUnBindInfoReturn.
	 */
	public int netDeviceUnBind(String username, String token,
			NetdeviceModel netdeviceModelParam) {

		TS = 0;
		// Reset first, so that a failure leaves an empty unbind model.
		netDeviceUnBindInfoReturn = new NetDeviceUnBindInfoModel();
		Map<String, String> params = getHeaderParams(SV_NetdeviceUnBind);
		params.put("Un", username);
		params.put("VerifyToken", token);
		Gson gsonNetdeviceModel = new Gson();
		String gsonString = gsonNetdeviceModel.toJson(netdeviceModelParam);
		params.put("UploadData", gsonString);

		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/NetdeviceBind/api/NetdeviceUnBind";

		try {

			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp,
							true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		if (messageReturn.length() == 0) {
			return 999;
		}
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			JSONObject json = (JSONObject) new JSONTokener(messageReturn)
					.nextValue();
			result = json.getInt("Result");

			TS = Long.parseLong(json.getString("TS"));

			resultMessage = Integer.parseInt(json.getString("ResultMessage"));

			if (resultMessage == 100) {

				Gson gsonNetDeviceBindInfo = new Gson();
				String nJsonDeviceBindInfoModel = json
						.getJSONObject("ReturnValue").toString();
				// The local names echo the bind method, but the target type here is
				// NetDeviceUnBindInfoModel.
				Type typeNetDeviceBindInfo = new TypeToken<NetDeviceUnBindInfoModel>() {
				}.getType();
				netDeviceUnBindInfoReturn = gsonNetDeviceBindInfo.fromJson(
						nJsonDeviceBindInfoModel, typeNetDeviceBindInfo);

				// 成功了
				return 100;
			} else {
				Log.e(TAG, "return false");

				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();

			Log.e(TAG, "return false");

			return 999;
		} catch (NumberFormatException | ClassCastException e) {
			Log.e(TAG, "return false");
			return 999;
		}

	}

	public void getShareInfo(String username, String token) {

		Map<String, String> params = getHeaderParams(SV_GetShareInfo);
		params.put("Un", username);
		params.put("VerifyToken", token);

	}

	public void shareDeviceToOtherUser(String username, String token,
			ArrayList<ShareDeviceModel> shareDeviceModelArr) {

		Map<String, String> params = getHeaderParams(SV_ShareDeviceToOtherUser);
		params.put("Un", username);
		params.put("VerifyToken", token);

		{
			Gson gsonShareDeviceModel = new Gson();
			// 用户DATA
			Type shareDeviceModelType = new TypeToken<ArrayList<ShareDeviceModel>>() {
			}.getType();
			String shareDeviceModelJson = gsonShareDeviceModel.toJson(
					shareDeviceModelArr, shareDeviceModelType);
			params.put("UploadData", shareDeviceModelJson.toString());
		}

	}

	/**
	 * Looks up the users linked to a device. This request carries no Un or VerifyToken, only the
	 * header fields plus mDeviceId and model, and on success it fills deviceWithUserArrReturn.
	 */
	public int getDeviceWithUser(String mDeviceId, String model) {

		TS = 0;
		deviceWithUserArrReturn = new ArrayList<DeviceWithUserModel>();
		Map<String, String> params = getHeaderParams(SV_GetDeviceWithUser);
		// The key is the lowercase "model", unlike the DeviceType key the config methods use.
		params.put("mDeviceId", mDeviceId);
		params.put("model", model);

		JSONObject json = null;

		String urlstringPost = AppsDeviceParameters.RegionHost
				+ "/api5/GetDeviceWithUser.htm";

		try {

			if (AppsDeviceParameters.isEuropeHost) {
				String eu_otp = MethodGetOTPand03Cert.getOTP(true);
				if (!AppsDeviceParameters.UserOnline) {

					if (0 != MethodGetOTPand03Cert.makeUserOnline(eu_otp,
							true))
						return 999;
				}
				EuropeHttpsPost aPost = new EuropeHttpsPost();
				messageReturn = aPost.requireClass(urlstringPost, params,
						"UTF-8", eu_otp);
			} else {
				if (AppsDeviceParameters.isOfficial) {
					httpsPost aPost = new httpsPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				} else {

					httpPost aPost = new httpPost();
					messageReturn = aPost.requireClass(urlstringPost, params,
							"UTF-8");
				}
			}

		} catch (UnknownHostException e) {
			return 101;
		} catch (SocketTimeoutException e) {
			return 102;
		}

		if (messageReturn.length() == 0) {
			return 999;

		}
		if (messageReturn.length() == 3) {
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}

		try {

			json = (JSONObject) new JSONTokener(messageReturn).nextValue();
			result = json.getInt("Result");

			TS = Long.parseLong(json.getString("TS"));

			resultMessage = Integer.parseInt(json.getString("ResultMessage"));

			if (resultMessage == 100) {
				Gson gsonDeviceWithUserModel = new Gson();
				// Here ReturnValue must be a JSON array directly, not an object holding one; an
				// object in its place throws JSONException and the call returns 999.
				String nJsonDeviceWithUserModel = json.getJSONArray(
						"ReturnValue").toString();
				Type typeDeviceWithUserModel = new TypeToken<ArrayList<DeviceWithUserModel>>() {
				}.getType();
				deviceWithUserArrReturn = gsonDeviceWithUserModel.fromJson(
						nJsonDeviceWithUserModel, typeDeviceWithUserModel);
	 
				// 成功了
				return 100;
			} else {
				Log.e(TAG, "return false");

				return resultMessage;
			}

		} catch (JSONException e) {
			e.printStackTrace();

			Log.e(TAG, "return false");

			return 999;
		} catch (NumberFormatException | ClassCastException e) {
			Log.e(TAG, "return false");
			return 999;
		}

	}

}
