/*
 * Each call takes its parameters from getUserParams with the call's own name (callUserUnbind uses
 * getHeaderParams), posts them through post and treats code 100 as success. Downloads first reset
 * their result field to an empty list, so a failed call never leaves an earlier result, then fill
 * it with data(...) for the matching record class. The four activity and sleep downloads also copy
 * the base's TS into TSD. Uploads pass the list to upload as is. All results live in fields of
 * this object, so read them after the call and before the next.
 */
package com.ellelor.cloud.tools;

import android.content.Context;

import com.ellelor.db.bean.Data_TB_AMPlan;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_ActivityDetailReport;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import com.ellelor.db.bean.Data_TB_Swim;
import com.ellelor.db.bean.Data_TB_SwimGoal;
import com.ellelor.db.bean.Data_TB_SwimSection;
import com.ellelor.db.bean.Data_TB_Workout;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;

/**
 * Activity-monitor (AM) cloud calls: the bound AM, activity, sleep, swim and workout records,
 * activity and swim goals. The four activity/sleep downloads keep their next time in TSD, in the
 * order AMA (amsport), AMAL (amsportdaily), AMS (amsleep), AMSC (amsleepperiodreport).
 */
public class CommCloudAMV5 extends CommCloudBase {

	/** The AM bound to a user. */
	public class AmSearchReturn {
		/**
		 * Filled from the reply, falling back to the user name that was sent.
		 */
		public String iHealthID = "";
		/**
		 * Empty, not null, before a search and when the reply has no mac list.
		 */
		public String[] mac = new String[0];
	}

	/**
	 * Replaced at the start of every amsearch.
	 */
	public AmSearchReturn amsearch_return = new AmSearchReturn();
	/**
	 * Written right after each of those downloads, whatever code it returned; the other downloads
	 * leave it untouched.
	 */
	public long[] TSD = new long[4];
	/**
	 * Each list below belongs to one download. It is replaced on every call, and stays empty
	 * unless the code is 100.
	 */
	public ArrayList<Data_TB_ActivityDetailReport> amaArrReturn = new ArrayList<Data_TB_ActivityDetailReport>();
	public ArrayList<Data_TB_ActivityDayReport> amalArrReturn = new ArrayList<Data_TB_ActivityDayReport>();
	public ArrayList<Data_TB_SleepDetailReport> amsArrReturn = new ArrayList<Data_TB_SleepDetailReport>();
	public ArrayList<Data_TB_SleepPeriodReport> amscArrReturn = new ArrayList<Data_TB_SleepPeriodReport>();
	public ArrayList<Data_TB_AMPlan> AMPlanReturnArr = new ArrayList<Data_TB_AMPlan>();
	public ArrayList<Data_TB_Swim> swimReturnArr = new ArrayList<Data_TB_Swim>();
	public ArrayList<Data_TB_SwimSection> swimSectionReturnArr = new ArrayList<Data_TB_SwimSection>();
	public ArrayList<Data_TB_SwimGoal> amSwimPlanModels = new ArrayList<Data_TB_SwimGoal>();
	public ArrayList<Data_TB_Workout> workOutReturn = new ArrayList<Data_TB_Workout>();

	/** Base address (ending in "/api5/") of this object's calls; null: RegionHost's. */
	private String baseURL;

	/**
	 * Applies to every later call of this object; passing null goes back to the base's own post.
	 */
	public void setBaseURL(String baseURL) {
		this.baseURL = baseURL;
	}

	@Override
	int post(String name, Map<String, String> params) {
		// The address joins baseURL, the call name and ".htm": a base ending in /api5/ and the
		// name amsearch give .../api5/amsearch.htm.
		return baseURL == null ? super.post(name, params) : postUrl(baseURL + name + ".htm", params);
	}

	public CommCloudAMV5(Context context) {
		super(context);
	}

	/** The MACs of the AMs bound to the user; the server answers non-100 when there is none. */
	public int amsearch(String userName, String token)
			throws ConnectTimeoutException, SocketTimeoutException {
		amsearch_return = new AmSearchReturn();
		// The call name is given twice: once for the parameters and once for the post.
		int code = post("amsearch", getUserParams("amsearch", userName, token));
		if (code == 100) {
			amsearch_return.iHealthID = returnValue.optString("iHealthID", userName);
			JSONArray macs = returnValue.optJSONArray("mac");
			// optJSONArray gives null when "mac" is missing, which yields an empty array.
			amsearch_return.mac = new String[macs == null ? 0 : macs.length()];
			for (int i = 0; i < amsearch_return.mac.length; i++) {
				// optString turns each entry into text.
				amsearch_return.mac[i] = macs.optString(i);
			}
		}
		// Returns the server code itself; the result field changes only on 100.
		return code;
	}

	public int ambinding(String userName, String[] macs, String token)
			throws ConnectTimeoutException, SocketTimeoutException {
		Map<String, String> params = getUserParams("ambinding", userName, token);
		// MACs go as the text of a JSON array, such as ["m1","m2"].
		params.put("mac", new JSONArray(java.util.Arrays.asList(macs)).toString());
		return post("ambinding", params);
	}

	public int amunbinding(String userName, String[] macs, String token)
			throws ConnectTimeoutException, SocketTimeoutException {
		Map<String, String> params = getUserParams("amunbinding", userName, token);
		params.put("mac", new JSONArray(java.util.Arrays.asList(macs)).toString());
		return post("amunbinding", params);
	}

	/**
	 * Unbinds the AM through the product's own account (the older interface). Returns null when
	 * the AM was unbound, otherwise the server's reply.
	 */
	public String callUserUnbind(String userName, String productName, String productPwd, String sc,
			String sv, String mac) {
		// Starts from header parameters with sv instead of user parameters and a token, then adds
		// sc, the user name as Un, and the product's name and password.
		Map<String, String> params = getHeaderParams(sv);
		params.put("sc", sc);
		params.put("Un", userName);
		params.put("ProductName", productName);
		params.put("ProductPwd", productPwd);
		// asList of one String gives a one-element list, so the server gets the same JSON array
		// form as amunbinding.
		params.put("mac", new JSONArray(java.util.Arrays.asList(mac)).toString());
		// messageReturn is the base's text from this reply.
		return post("amunbinding", params) == 100 ? null : messageReturn;
	}

	/** Sends the stored usage statistics (a JSON array of entries). */
	public int AmUserSituation_uploadload(String userName, String token, JSONArray situation) {
		Map<String, String> params = getUserParams("AmUserSituation_upload", userName, token);
		// The array is sent as its JSON text under UploadData.
		params.put("UploadData", situation.toString());
		return post("AmUserSituation_upload", params);
	}

	public int amsport_upload(String userName, String token, ArrayList<Data_TB_ActivityDetailReport> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		// Uploads send the list unchanged with the call name, user and token; the code from upload
		// comes back as is.
		return upload("amsport_upload", userName, token, data);
	}

	public int amsport_download(String userName, String token, int pageSize, long ts) {
		amaArrReturn = new ArrayList<Data_TB_ActivityDetailReport>();
		int code = download("amsport_download", getUserParams("amsport_download", userName, token), pageSize, ts);
		// TS holds the value the base kept from this download; TSD[0] is the amsport slot.
		TSD[0] = TS;
		if (code == 100) {
			amaArrReturn = data(Data_TB_ActivityDetailReport.class);
		}
		return code;
	}

	public int amsportdaily_upload(String userName, String token, ArrayList<Data_TB_ActivityDayReport> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		return upload("amsportdaily_upload", userName, token, data);
	}

	public int amsportdaily_download(String userName, String token, int pageSize, long ts) {
		amalArrReturn = new ArrayList<Data_TB_ActivityDayReport>();
		int code = download("amsportdaily_download", getUserParams("amsportdaily_download", userName, token), pageSize, ts);
		TSD[1] = TS;
		if (code == 100) {
			amalArrReturn = data(Data_TB_ActivityDayReport.class);
		}
		return code;
	}

	public int amsleep_upload(String userName, String token, ArrayList<Data_TB_SleepDetailReport> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		return upload("amsleep_upload", userName, token, data);
	}

	public int amsleep_download(String userName, String token, int pageSize, long ts) {
		amsArrReturn = new ArrayList<Data_TB_SleepDetailReport>();
		int code = download("amsleep_download", getUserParams("amsleep_download", userName, token), pageSize, ts);
		TSD[2] = TS;
		if (code == 100) {
			amsArrReturn = data(Data_TB_SleepDetailReport.class);
		}
		return code;
	}

	public int amsleepperiodreport_upload(String userName, String token, ArrayList<Data_TB_SleepPeriodReport> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		return upload("amsleepperiodreport_upload", userName, token, data);
	}

	public int amsleepperiodreport_download(String userName, String token, int pageSize, long ts) {
		amscArrReturn = new ArrayList<Data_TB_SleepPeriodReport>();
		int code = download("amsleepperiodreport_download",
				getUserParams("amsleepperiodreport_download", userName, token), pageSize, ts);
		TSD[3] = TS;
		if (code == 100) {
			amscArrReturn = data(Data_TB_SleepPeriodReport.class);
		}
		return code;
	}

	public int amplanrevise_upload(String userName, String token, List<Data_TB_AMPlan> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		return upload("amplanrevise_upload", userName, token, data);
	}

	public int amplanrevise_download(String userName, String token, int pageSize, long ts) {
		AMPlanReturnArr = new ArrayList<Data_TB_AMPlan>();
		// Unlike the four activity and sleep downloads, this download and the swim and workout
		// downloads keep no TS in TSD.
		int code = download("amplanrevise_download", getUserParams("amplanrevise_download", userName, token), pageSize, ts);
		if (code == 100) {
			AMPlanReturnArr = data(Data_TB_AMPlan.class);
		}
		return code;
	}

	public int swimActivity_upload(String userName, String token, List<Data_TB_Swim> data) {
		// Declares no checked exceptions, unlike most uploads here; the call itself is the same.
		return upload("swimActivity_upload", userName, token, data);
	}

	public int swimActivity_download(String userName, String token, int pageSize, long ts) {
		swimReturnArr = new ArrayList<Data_TB_Swim>();
		int code = download("swimActivity_download", getUserParams("swimActivity_download", userName, token), pageSize, ts);
		if (code == 100) {
			swimReturnArr = data(Data_TB_Swim.class);
		}
		return code;
	}

	public int swimReport_upload(String userName, String token, List<Data_TB_SwimSection> data) {
		return upload("swimReport_upload", userName, token, data);
	}

	public int swimReport_download(String userName, String token, int pageSize, long ts) {
		swimSectionReturnArr = new ArrayList<Data_TB_SwimSection>();
		int code = download("swimReport_download", getUserParams("swimReport_download", userName, token), pageSize, ts);
		if (code == 100) {
			swimSectionReturnArr = data(Data_TB_SwimSection.class);
		}
		return code;
	}

	public int swimTarget_upload(String userName, String token, ArrayList<Data_TB_SwimGoal> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		return upload("swimTarget_upload", userName, token, data);
	}

	public int swimTarget_download(String userName, String token, int pageSize, long ts) {
		amSwimPlanModels = new ArrayList<Data_TB_SwimGoal>();
		int code = download("swimTarget_download", getUserParams("swimTarget_download", userName, token), pageSize, ts);
		if (code == 100) {
			amSwimPlanModels = data(Data_TB_SwimGoal.class);
		}
		return code;
	}

	public int workout_upload(String userName, String token, List<Data_TB_Workout> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		return upload("workout_upload", userName, token, data);
	}

	public int workout_download(String userName, String token, int pageSize, long ts) {
		workOutReturn = new ArrayList<Data_TB_Workout>();
		int code = download("workout_download", getUserParams("workout_download", userName, token), pageSize, ts);
		if (code == 100) {
			workOutReturn = data(Data_TB_Workout.class);
		}
		return code;
	}
}
