/*
 * Buffers a user's profile data and unit settings in two private SharedPreferences stores, posts
 * each to a regional server endpoint, and drops the buffered copy once the server answers with
 * ResultMessage 100. Each store holds a JSON array under "nameArray" plus per-user keys for name,
 * token, timestamp and a Gson-serialized payload. user_upload and sync_unit buffer first, then
 * build form parameters with a JSON "UploadData" body, pick the Europe OTP post, https or http,
 * and turn the outcome into an integer code. The two looper methods replay every buffered user
 * that still has a token.
 */
package com.ellelor.cloud.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Build.VERSION;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.eu.EuropeHttpsPost;
import com.ellelor.cloud.tools.eu.MethodGetOTPand03Cert;
import com.ellelor.crash.httpPost;
import com.ellelor.crash.httpsPost;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AppIDFactory;
import com.ellelor.utils.Method;
import com.ellelor.utils.UIUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UserDataUpLoad {
	/**
	 * Sent as the "sv" form parameter of user_upload; SV_sync_unit below plays the same role for
	 * sync_unit.
	 */
	public static final String SV_user_upload = "cec7c99b534049de90b211ac7f4e90c5";
	public static final String SV_sync_unit   = "f62995e6922547e294d11f7218a91383";
	/**
	 * Raw response text of the latest post; every upload call overwrites it, and so overwrites
	 * resultMessage below.
	 */
	public String messageReturn ="";
	public int resultMessage=0;
	
	//SHARE BUFFER
	/**
	 * Clear single user's user information upload data buffer.
	 * @param userName
	 * @param data
	 */
	public static void userInfoClear(String userName ,UserNetData data){
		// Per-user keys are the user name followed by a suffix, so "ann" is stored under
		// "annuserName", "annuserTS", "annuserToken" and "annuserInfo".
		SharedPreferences share = UIUtils.getContext().getSharedPreferences("IHUserInfoUploadBuffer", UIUtils.getContext().MODE_PRIVATE);
		String strUserName = share.getString(userName+"userName", "");
		long longUserTS = share.getLong(userName+"userTS", 0);
		// Clears only when the stored timestamp still equals the one just uploaded. If
		// userInfoUpLoad stored a newer record (say TS 200) while TS 100 was in flight, that
		// record survives for the next loop. The name stays in nameArray. Once its token is
		// removed, the looper skips it.
		if(strUserName.equals(userName) && longUserTS==data.getTS()){
			//如果上传成功同时没有新的缓存
			Editor editor = share.edit();
			editor.remove(userName +"userName");
			editor.remove(userName + "userToken");
			editor.remove(userName + "userTS");
			editor.remove(userName + "userInfo");
			editor.commit();
		}
	}
	/**
	 * Put one user's data into user info upload queue.
	 * @param userName
	 * @param verifyToken
	 * @param data
	 */
	public static void userInfoUpLoad(String userName,String verifyToken,UserNetData data){
		SharedPreferences share = UIUtils.getContext().getSharedPreferences("IHUserInfoUploadBuffer", UIUtils.getContext().MODE_PRIVATE);
		//获取用户数组
		JSONArray nameArray = new JSONArray();
		String arrayJSON = share.getString("nameArray", "");
		if(arrayJSON.equals("")){
			//如果数组为空
			nameArray.put(userName);	
		}else {
			try {
				// On a parse failure nameArray stays a fresh empty array, so the later write would
				// keep only the entries appended below.
				nameArray = (JSONArray)new JSONTokener(arrayJSON).nextValue();
			} catch (JSONException e) {
				//解析错误会是bug
			}
			// This is a substring test on the raw JSON text, not an element match. With ["joanna"]
			// stored, "ann" counts as present and is not appended.
			if (!arrayJSON.contains(userName)){
				nameArray.put(userName);
			}
		}
		//更新用户信息
		String strUserName = share.getString(userName+"userName", "");
		long longUserTS = share.getLong(userName+"userTS", 0);
		// Writes only for a first entry or a strictly newer timestamp. With TS 100 stored, data
		// with TS 90 or 100 changes nothing, including the nameArray built above.
		if (strUserName.equals("")||longUserTS<data.getTS()){
			Editor editor = share.edit();
			editor.putString("nameArray", nameArray.toString());
			editor.putString(userName +"userName", userName );
			editor.putString( userName+"userToken", verifyToken);
			editor.putLong(userName + "userTS", data.getTS() );
			Gson gson = new Gson();
			String jsonToDisk = gson.toJson(data);
			editor.putString(userName + "userInfo", jsonToDisk );
			editor.commit();
		}
		
	}
	/**
	 * Clear single user's unit upload data buffer.
	 * @param userName
	 * @param unit
	 */
	public static void userUnitClear(String userName ,Data_TB_Unit unit){
		SharedPreferences share = UIUtils.getContext().getSharedPreferences("IHUserUnitUploadBuffer", UIUtils.getContext().MODE_PRIVATE);
		String strUserName = share.getString(userName+"userName", "");
		long longUserTS = share.getLong(userName+"userTS", 0);
		// A unit record's timestamp is the sum of its BG, height and weight timestamps, e.g.
		// 10+20+30=60. Clearing needs that exact sum to match the buffered one.
		if(strUserName.equals(userName) && (unit.getBGUnitTS()+unit.getHeightUnitTS()
				+unit.getWeightUnitTS())==longUserTS){
			//如果上传成功同时没有新的缓存
			Editor editor = share.edit();
			editor.remove(userName +"userName");
			editor.remove(userName + "userToken");
			editor.remove(userName + "userTS");
			editor.remove(userName + "userUnit");
			editor.commit();
		}
	}
	/**
	 * Put one user's data into Unit info upload queue.
	 * @param userName
	 * @param verifyToken
	 * @param unit
	 */
	public static void userUnitUpLoad(String userName,String verifyToken,Data_TB_Unit unit){
		SharedPreferences share = UIUtils.getContext().getSharedPreferences("IHUserUnitUploadBuffer", UIUtils.getContext().MODE_PRIVATE);
		//获取用户数组
		JSONArray nameArray = new JSONArray();
		String arrayJSON = share.getString("nameArray", "");
		if(arrayJSON.equals("")){
			//如果数组为空
			nameArray.put(userName);	
		}else {
			try {
				nameArray = (JSONArray)new JSONTokener(arrayJSON).nextValue();
			} catch (JSONException e) {
				//解析错误会是bug
			}
			if (!arrayJSON.contains(userName)){
				nameArray.put(userName);
			}
		}
		//更新用户信息
		String strUserName = share.getString(userName+"userName", "");
		long longUserTS = share.getLong(userName+"userTS", 0);
		// The same sum userUnitClear compares. BP, food-weight and temperature timestamps are
		// uploaded by sync_unit but do not count here.
		long longUnitTS = unit.getBGUnitTS()+unit.getHeightUnitTS()+unit.getWeightUnitTS();
		// As in userInfoUpLoad, an equal or smaller sum leaves the buffer, nameArray included,
		// unchanged.
		if (strUserName.equals("")||longUserTS<longUnitTS){
			Editor editor = share.edit();
			editor.putString("nameArray", nameArray.toString());
			editor.putString(userName +"userName", userName );
			editor.putString( userName+"userToken", verifyToken);
			editor.putLong(userName + "userTS", longUnitTS );
			Gson gson = new Gson();
			String jsonToDisk = gson.toJson(unit);
			editor.putString(userName + "userUnit", jsonToDisk );
			editor.commit();
		}
		
	}
	
	/**
	 * Upload basic user information to cloud.
	 * @param userName
	 * @param verifyToken
	 * @param userInfo
	 * @return
	 */
	private int user_upload(String userName, String verifyToken, UserNetData userInfo){
		//Put the userInfo to Buffer
		userInfoUpLoad(userName, verifyToken, userInfo);
		
		Map<String, String> params = new HashMap<String, String>();
		// Device and app fields are sent as plain form parameters beside the user fields. The JSON
		// body goes in "UploadData" further down.
		params.put("sc", "YOUR_SC_KEY");
		params.put("sv", SV_user_upload);
		
		
			
		params.put("AppVersion", "AVT3.4.0 ");
		params.put("AppGuid", getAppID());
		params.put("PhoneOS", VERSION.RELEASE );
		params.put("PhoneName", Build.MODEL );
		params.put("PhoneID", getDeviceID());
		String strLanguage = Locale.getDefault().getLanguage();
		params.put("PhoneLanguage", strLanguage);
		params.put("PhoneRegion", Locale.getDefault().getCountry());
		params.put("QueueNum", "1");
		params.put("Token", "");
		
		
		JSONObject json = new JSONObject();
		try {
			JSONArray array = new JSONArray();
			// Copies the email array element by element into a JSONArray indexed from 0.
			for(int i=0; i<userInfo.getEmail().length; i++){
				array.put(i, userInfo.getEmail()[i]);
			}
			JSONObject objectLogo = new JSONObject();
			try {
				objectLogo.put("Data", userInfo.logo.data);
				objectLogo.put("TS", userInfo.logo.TS);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			json.put("ID", userInfo.getID());
			json.put("Birthday", userInfo.getBirthday());
			json.put("Email", array);
			json.put("Gender", userInfo.getGender());
			
			json.put("IsSporter", userInfo.getIsSporter());
			json.put("Name", userInfo.getName());
			json.put("Height", userInfo.getHeight());
			json.put("Weight", userInfo.getWeight());
			json.put("Nation", userInfo.getNation());
			json.put("Language", userInfo.getLanguage());
			json.put("usecloud", userInfo.getUsecloud());
            // TS sent to the server is the current time in seconds, not userInfo's TS. The buffer
            // and userInfoClear use userInfo's TS.
            json.put("TS", System.currentTimeMillis()/1000);
            json.put("Logo", objectLogo);
            json.put("ActivityLevel", userInfo.getActivityLevel());
            json.put("TimeZone", Method.getTimeZone());
            json.put("UserNation", userInfo.getUserNation());
            json.put("FirstName", userInfo.getFirstName());
            json.put("LastName", userInfo.getLastName());

            
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		params.put("Un", userName);
		params.put("VerifyToken", verifyToken);
		params.put("UploadData", json.toString() );
		
		String UrlAddress = AppsDeviceParameters.RegionHost + "/userauthapi/user_upload.htm";
		try{
			if(AppsDeviceParameters.isEuropeHost){
				// The Europe branch always fetches an OTP first. If the user is not marked online,
				// makeUserOnline must return 0 before the post. Any other code is returned
				// unchanged here, while sync_unit maps it to 999.
				String strRtnOTP = MethodGetOTPand03Cert.getOTP(true);
				if(AppsDeviceParameters.UserOnline){
					messageReturn = new EuropeHttpsPost().requireClass(UrlAddress, params, "UTF-8", strRtnOTP);
				}else{
					int rtnCode = MethodGetOTPand03Cert.makeUserOnline(strRtnOTP,true);
					if(rtnCode==0){
						messageReturn = new EuropeHttpsPost().requireClass(UrlAddress, params, "UTF-8", strRtnOTP);
					}else{
						return rtnCode;
					}
				}
			}else{
				if(AppsDeviceParameters.isOfficial){
					messageReturn = new httpsPost().requireClass(UrlAddress, params, "UTF-8");
				}else{
					messageReturn = new httpPost().requireClass(UrlAddress, params, "UTF-8");
				}
			}
		}catch (UnknownHostException e) {
			return 101;
		}catch (SocketTimeoutException e) {
			return 102;
		}
		// Empty reply gives 999. A 3-character reply is read as a numeric status: "404" gives 404,
		// "abc" gives 999. Longer replies must be a JSON object with a numeric "ResultMessage".
		if(messageReturn.length() ==0){
			return 999;
		}else if(messageReturn.length() ==3){
			//找不到服务器返回的是404，是一个注释
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}else{
			try {
				// A reply that parses to something other than an object throws ClassCastException,
				// caught below as 999.
				JSONObject jsonReceive = (JSONObject)new JSONTokener(messageReturn).nextValue();
				String result = jsonReceive.getString("ResultMessage");
				resultMessage = Integer.parseInt(result);
				// 100 is the only code that empties the buffer. Every other code leaves the entry
				// for the next looper run.
				if (resultMessage == 100){
					userInfoClear(userName, userInfo);
				}
				return resultMessage;
				
			} catch (JSONException e) {
				e.printStackTrace();
				return 999;
			} catch (NumberFormatException | ClassCastException e) {
				e.printStackTrace();
				return 999;
			}
		}
	}

	
	private int sync_unit(String userName, String verifyToken, Data_TB_Unit unit){
		//先缓存单位信息
		userUnitUpLoad(userName, verifyToken, unit);
		Map<String, String> params1 = new HashMap<String, String>();
		params1.put("sc", "YOUR_SC_KEY");
		params1.put("sv", SV_sync_unit);
		
		
		params1.put("AppVersion", "AVT3.4.0 ");
		params1.put("AppGuid", getAppID());
		params1.put("PhoneOS", VERSION.RELEASE );
		params1.put("PhoneName", Build.MODEL );
		params1.put("PhoneID", getDeviceID());
		String strLanguage = Locale.getDefault().getLanguage();
		params1.put("PhoneLanguage", strLanguage);
		params1.put("PhoneRegion", Locale.getDefault().getCountry());
		params1.put("QueueNum", "1");
		params1.put("Token", "");
		JSONObject json = new JSONObject();
		try {
			json.put("BP", unit.getBPUnit()+"");
            json.put("BP_TS", unit.getBPUnitTS()+"");
            json.put("Height", unit.getHeightUnit()+"");
            json.put("Height_TS", unit.getHeightUnitTS()+"");
            json.put("Weight", unit.getWeightUnit()+"");
            json.put("Weight_TS", unit.getWeightUnitTS()+"");
            json.put("FoodWeight", unit.getFoodWeightUnit()+"");
            json.put("FoodWeight_TS", unit.getFoodWeightUnitTS()+"");
            json.put("Temperation", unit.getTemperatureUnit()+"");
            json.put("Temperation_TS", unit.getTemperatureTS()+"");
            
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params1.put("Un", userName);
		params1.put("VerifyToken", verifyToken);
		params1.put("UploadData", json.toString() );
		
		String UrlAddress1 = AppsDeviceParameters.RegionHost +"/userauthapi/sync_unit.htm";
		try{
			if(AppsDeviceParameters.isEuropeHost){
				String strRtnOTP = MethodGetOTPand03Cert.getOTP(true);
				
				if(AppsDeviceParameters.UserOnline){
					messageReturn = new EuropeHttpsPost().requireClass(UrlAddress1, params1, "UTF-8", strRtnOTP);
				}else{
					int rtnCode = MethodGetOTPand03Cert.makeUserOnline(strRtnOTP,true);
					if(rtnCode==0){
						messageReturn = new EuropeHttpsPost().requireClass(UrlAddress1, params1, "UTF-8", strRtnOTP);
					}else{
						// Here a failed makeUserOnline collapses to 999 instead of passing its
						// code through.
						return 999;
					}
				}
			}else{
				if(AppsDeviceParameters.isOfficial){
					messageReturn = new httpsPost().requireClass(UrlAddress1, params1, "UTF-8");
				}else{
					messageReturn = new httpPost().requireClass(UrlAddress1, params1, "UTF-8");
				}
			}
		}catch (UnknownHostException e) {
			return 101;
		}catch (SocketTimeoutException e) {
			return 102;
		}
		if(messageReturn.length() ==0){
			return 999;
		}else if(messageReturn.length() ==3){
			//找不到服务器返回的是404，是一个注释
			try {
				return Integer.valueOf(messageReturn);
			} catch (NumberFormatException e) {
				return 999;
			}
		}else{
			try {
				JSONObject jsonReceive = (JSONObject)new JSONTokener(messageReturn).nextValue();
				String result = jsonReceive.getString("ResultMessage");
				resultMessage = Integer.parseInt(result);
				// Clears with the same unit object, so userUnitClear's timestamp sum matches
				// unless a newer record was buffered meanwhile.
				if (resultMessage == 100){
					userUnitClear(userName, unit);
				}
				return resultMessage;
				
			} catch (JSONException e) {
				e.printStackTrace();
				return 999;
			} catch (NumberFormatException | ClassCastException e) {
				e.printStackTrace();
				return 999;
			}
		}
	}

	
	/**
	 * Get current user the guid for uniquely identifies each phone
	 * @return
	 */
	public String getAppID() {
		String strGuid = "";
		// Builds a new AppIDFactory on each call. Its value is the AppGuid field and the fallback
		// PhoneID.
		strGuid = new AppIDFactory(UIUtils.getContext()).getAppID();
		return strGuid;
	}
	/**
	 * Get the device's International Mobile Equipment Identity 
	 * @return
	 */
	public String getDeviceID() {
		String strDeviceID = "";
		TelephonyManager tm = (TelephonyManager) UIUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId can return null, for example on devices without telephony, in which case the
		// app ID is used as PhoneID.
		strDeviceID = tm.getDeviceId();
		if (strDeviceID == null){
			strDeviceID = getAppID();
		}
		return strDeviceID;
	}
	
	/**
	 * Start the upload looper for User Information
	 */
	public void startUserInfoBackgroundLooper(){
		SharedPreferences share = UIUtils.getContext().getSharedPreferences("IHUserInfoUploadBuffer", UIUtils.getContext().MODE_PRIVATE);
		String arrayJSON = share.getString("nameArray", "");
		// No stored array means nothing is queued, so nothing is sent.
		if (arrayJSON.equals("")){
			
		}else{
			JSONArray nameArray = new JSONArray();
			try {
				// A parse failure leaves the empty array, so the loop below does nothing.
				nameArray = (JSONArray)new JSONTokener(arrayJSON).nextValue();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Walks every name ever queued. Entries cleared after a successful upload remain in
			// the array and are filtered by the token check.
			for(int i =0; i<nameArray.length();i++){
				String arItem = nameArray.optString(i);
				String userName = arItem;
				String verifyToken = share.getString(arItem +"userToken", "");
				// An empty token means the entry was cleared or never stored, so the user is
				// skipped.
				if (verifyToken.equals("")){
					
				}else{
					String userInfoJSON = share.getString(arItem +"userInfo", "");
					Gson gson = new Gson();
					UserNetData userInfo = gson.fromJson(userInfoJSON, UserNetData.class);
					try{
						// The return code is ignored. Since user_upload buffers again and clears
						// only on 100, failed users are simply retried on a later run.
						user_upload(userName, verifyToken, userInfo);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				
			}
		}
	}
	/**
	 * Start the upload looper for User UnitInfo
	 */
	public void startUserUnitBackgroundLooper(){
		// Mirrors startUserInfoBackgroundLooper for the unit store, with the payload under the
		// "userUnit" suffix.
		SharedPreferences share = UIUtils.getContext().getSharedPreferences("IHUserUnitUploadBuffer", UIUtils.getContext().MODE_PRIVATE);
		String arrayJSON = share.getString("nameArray", "");
		if (arrayJSON.equals("")){
			
		}else{
			JSONArray nameArray = new JSONArray();
			try {
				nameArray = (JSONArray)new JSONTokener(arrayJSON).nextValue();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			for(int i =0; i<nameArray.length();i++){
				String arItem = nameArray.optString(i);
				String userName = arItem;
				String verifyToken = share.getString(arItem +"userToken", "");
				if (verifyToken.equals("")){
					
				}else{
					String userUnitJSON = share.getString(arItem +"userUnit", "");
					Gson gson = new Gson();
					Data_TB_Unit unitInfo = gson.fromJson(userUnitJSON, Data_TB_Unit.class);
					try{
						// The outcome is ignored here as well. Entries not answered with 100 stay
						// buffered.
						sync_unit(userName, verifyToken, unitInfo);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				
			}
		}
	}


}
