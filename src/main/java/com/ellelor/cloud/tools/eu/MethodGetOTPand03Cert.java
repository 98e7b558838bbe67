/*
 * Fetches a one-time password (OTP) for the current user and, with it, a PKCS#12 client
 * certificate saved as 03cert.p12 in app-private storage, then uses that OTP with a stored session
 * id to log in, check login state and log out over HTTPS. getOTP calls check03Cert, which calls
 * getOTPand03Cert only when the file is missing or empty; that method saves the OTP and passes it
 * to get03Cert. The preferences file OTP_SESSIONIDS_File holds the OTP and SESSIONIDS read and
 * written across these methods, and the static AppsDeviceParameters.UserOnline records login
 * state. makeUserOnline stores SESSIONIDS, which checkUserStatus and makeUserOffline then read,
 * and delete03Cert wipes the preferences and the certificate.
 */
package com.ellelor.cloud.tools.eu;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.UIUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MethodGetOTPand03Cert {

	private static final String TAG = "MethodGetOTPand03Cert";

	/**
	 * Returns "" when needCheck03Cert is false or no certificate exists or can be fetched. When
	 * the certificate is already on disk, it returns the saved OTP without requesting a new one,
	 * and that value may itself be "".
	 */
	public static String getOTP(boolean needCheck03Cert) {

		String OTP = "";
		if (needCheck03Cert) { // first we check 03Cert

			boolean has03Cert = check03Cert(); // check exist of 03Cert
			if (has03Cert) { // if exist

				SharedPreferences getsharepre = UIUtils.getContext().getSharedPreferences("OTP_SESSIONIDS_File",
						Context.MODE_PRIVATE);
				OTP = getsharepre.getString("OTP", "");
			}
		}

		return OTP;
	}

	/**
	 * check 03Cert if exist; if not, renew the OTP and then get 03Cert
	 */
	private static boolean check03Cert() {
		Context context = UIUtils.getContext();

		File cert_file_path = context.getFileStreamPath("03cert.p12");

		// A zero-length file counts as missing, so an empty certificate file triggers a fresh OTP
		// and certificate download.
		if (cert_file_path.exists() && cert_file_path.length() != 0) {

			return true;
		} else { // no exist

			if (AppsDeviceParameters.isLog)
				Log.e(TAG, "03cert not exist,renew otp and than get 03Cert");

			return getOTPand03Cert();

		}
	}

	static boolean getOTPand03Cert() {

		String OTP = "";

		if (AppsDeviceParameters.isLog)
			Log.e(TAG, "--------------------step 1 getOTP------------------------");

		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("UserName", AppsDeviceParameters.CurrentUser_Name);

		EuropeHttpsPost europeHttpsPost = new EuropeHttpsPost();
		// Any failure here, such as a network error or a response without "otp", leaves OTP as "",
		// so nothing is saved and the method returns false.
		try {
			JSONObject obj = new JSONObject(europeHttpsPost
					.getOTP("https://requestcert.healthcloud.example/api5/FirstConnection.asmx/FirstConnection", requestParams));
			OTP = obj.getString("otp");

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (!OTP.equals("")) {

			Context mContext = UIUtils.getContext();
			SharedPreferences save = mContext.getSharedPreferences("OTP_SESSIONIDS_File", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = save.edit();
			edit.putString("OTP", OTP);
			// commit writes synchronously, so the OTP is stored before the certificate request
			// runs; getOTP later reads it from this key.
			edit.commit();

			if (AppsDeviceParameters.isLog)
				Log.e(TAG, "--------------------step 2 get03Certificate------------------------");

			return get03Cert(OTP);
		}
		return false;
	}

	static boolean get03Cert(String OTP) {

		Map<String, String> requestParams = new HashMap<String, String>();

		String[] certstatus = new String[2];

		EuropeHttpsPost europeHttpsPost = new EuropeHttpsPost();
		requestParams.put("identifier", "none");
		requestParams.put("otp", OTP);
		requestParams.put("type", "p12");
		try {

			// The response must carry both "certbase64encoded" and "status". If the first is
			// absent, the exception skips the status assignment, certstatus[1] stays null and the
			// method returns false.
			JSONObject obj = new JSONObject(
					europeHttpsPost.getCertificate("https://cert.certhost.example/restgetcertificate.php", requestParams));

			certstatus[0] = obj.get("certbase64encoded").toString();
			certstatus[1] = obj.get("status").toString();

		} catch (Exception e2) {
			e2.printStackTrace();
		}

		// request failed, no status received
		if (certstatus[1] == null) {
			return false;
		}

		FileOutputStream outStream;
		int status = Integer.valueOf(certstatus[1]);

		// Only status 0 leads to writing the certificate; any other value returns false.
		if (status == 0) {
			try {

				// 打开数据输出流
				outStream = UIUtils.getContext().openFileOutput("03cert.p12", 0);
				// 写数据
				outStream.write(Base64.decode(certstatus[0], Base64.DEFAULT));
				outStream.close();
				Log.e(TAG, "obtain 03Cert successfully");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Success is judged by the file name appearing in the app's file list, not by whether
			// the write call completed.
			String[] files;
			files = UIUtils.getContext().fileList();
			for (int j = 0; j < files.length; j++) {

				if (files[j].equals("03cert.p12")) {
					return true;
				}

			}

		}
		return false;
	}

	/**
	 * Sets UserOnline to true on status 0 and false on any other status. On an exception the flag
	 * keeps its previous value.
	 */
	public static void checkUserStatus() {// only check the sessionids is online or not, otp and sessionids should get
											// from SharedPreferences

		Context mContext = UIUtils.getContext();
		SharedPreferences save = mContext.getSharedPreferences("OTP_SESSIONIDS_File", Context.MODE_PRIVATE);
		String SESSIONIDS = save.getString("SESSIONIDS", "");
		String OTP = save.getString("OTP", "");

		/* send request to api server using sessionids and otp */
		EuropeHttpsPost europeHttpsPost = new EuropeHttpsPost();
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("sessionids", SESSIONIDS);
		try {
			JSONObject obj = new JSONObject(
					europeHttpsPost.userInterface("https://api.healthcloud.example/authenticationids/restisloggedservice.php", requestParams, OTP, null));

			int status = obj.getInt("status");

			if (status == 0) { // online
				AppsDeviceParameters.UserOnline = true;
				if (AppsDeviceParameters.isLog)
					Log.e(TAG, "check loged status = " + status);
			} else {// offline
				AppsDeviceParameters.UserOnline = false;
				if (AppsDeviceParameters.isLog)
					Log.e(TAG, "check loged status = " + status);

			}

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Returns the server status, or 101 for an unknown host, 102 for a timeout and 999 for any
	 * other exception. Only on status 0 does it save SESSIONIDS, set UserOnline and start the
	 * background check timer.
	 */
	public static int makeUserOnline(String OTP, boolean flag) {

		Map<String, String> requestParams = new HashMap<String, String>();

		String SESSIONIDS = "";

		EuropeHttpsPost europeHttpsPost = new EuropeHttpsPost();
		requestParams.put("authentifier", AppsDeviceParameters.CurrentUser_Name);
		requestParams.put("password", AppsDeviceParameters.CurrentUser_Pwd);

		int status = 0;
		try {
			JSONObject obj = new JSONObject(europeHttpsPost.userInterface("https://api.healthcloud.example/authenticationids/restloginservice.php",
					requestParams, OTP, null));

			status = obj.getInt("status");
			// getString throws when "sessionids" is absent, so a reply like {"status":3} yields
			// 999 rather than 3.
			SESSIONIDS = obj.getString("sessionids");

			obj.get("status").toString();
			obj.get("sessionids").toString();

			if (status == 0) {
				// allow start

				// save sessionids to shared preferences

				Context mContext = UIUtils.getContext();
				SharedPreferences save = mContext.getSharedPreferences("OTP_SESSIONIDS_File", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = save.edit();
				edit.putString("SESSIONIDS", SESSIONIDS);
				edit.commit();

				AppsDeviceParameters.UserOnline = true;
				BackgroundCheckTimer.getInstance().startTimer();

			}

		} catch (UnknownHostException uhe) {
			uhe.printStackTrace();
			return 101;
		} catch (SocketTimeoutException ste) {
			ste.printStackTrace();
			return 102;// Http timeout

		} catch (Exception e) {

			e.printStackTrace();
			return 999;// others error

		}

		return status;

	}

	/**
	 * Sends the stored SESSIONIDS and OTP. It clears UserOnline only when the server answers
	 * status 0, and returns 999 when the request or parsing throws.
	 */
	public static int makeUserOffline(String ids) {

		// Only a signed-in session has anything to sign off.
		if (!AppsDeviceParameters.UserOnline)
			return 0;
		SharedPreferences save = UIUtils.getContext().getSharedPreferences("OTP_SESSIONIDS_File", Context.MODE_PRIVATE);
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("sessionids", save.getString("SESSIONIDS", ""));
		try {
			JSONObject obj = new JSONObject(new EuropeHttpsPost().userInterface(EuropeConstants.USERSINGOUT,
					requestParams, save.getString("OTP", ""), null));
			int status = obj.getInt("status");
			if (status == 0)
				AppsDeviceParameters.UserOnline = false;
			return status;
		} catch (Exception e) {
			e.printStackTrace();
			return 999;// others error
		}
	}

	/**
	 * Clears every key in OTP_SESSIONIDS_File, so later status or logout calls send empty OTP and
	 * session values. It also removes the certificate, so the next getOTP(true) downloads a new
	 * one. UserOnline is not changed.
	 */
	public static void delete03Cert() {
		Context mContext = UIUtils.getContext();
		SharedPreferences save = mContext.getSharedPreferences("OTP_SESSIONIDS_File", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = save.edit();
		edit.clear();
		edit.commit();

		// This resolves to the same file that check03Cert finds through getFileStreamPath.
		File cert_file_path = new File(UIUtils.getContext().getFilesDir() + "/03cert.p12");

		if (cert_file_path.exists()) {

			boolean result = cert_file_path.delete();
			if(result){
				
				if (AppsDeviceParameters.isLog)
					Log.e(TAG, "delete 03Cert successfully!");
				
			}

			

		} else {

			if (AppsDeviceParameters.isLog)
				Log.e(TAG, "03Cert not exist!");

		}
	}

}
