/*
 * Each method sends one weight call through the shared helpers. Uploads send the records as
 * UploadData. Downloads first replace their list with a new empty one, then fill it from the
 * reply's Data array only on 100, with TS and LeftNumber giving the next page. The scale-memory
 * calls carry the scale's ID and the user's name in header params instead of a user token.
 */
package com.ellelor.cloud.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.ellelor.db.bean.Data_TB_WeightPlan;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Weight cloud calls: the user's results, the scale's memory results and weight goals.
 */
public class CommCloudWTV5 extends CommCloudBase {

	/**
	 * Each list is filled only by the download of the matching kind.
	 */
	public ArrayList<Data_TB_WeightonLineResult> wtRetrunObjectArr = new ArrayList<Data_TB_WeightonLineResult>();
	public ArrayList<Data_TB_WeightoffLineResult> wtOffLineRetrunObjectArr = new ArrayList<Data_TB_WeightoffLineResult>();
	public ArrayList<Data_TB_WeightPlan> weightPlanReturnArr = new ArrayList<Data_TB_WeightPlan>();

	public CommCloudWTV5(Context context) {
		super(context);
	}

	public int weight_upload(String userName, String token, ArrayList<Data_TB_WeightonLineResult> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		return upload("weight_upload", userName, token, data);
	}

	public int weight_download(String userName, String token, int pageSize, long ts) {
		// A caller can page by calling again with TS as ts while LeftNumber is above 0.
		wtRetrunObjectArr = new ArrayList<Data_TB_WeightonLineResult>();
		int code = download("weight_download", getUserParams("weight_download", userName, token), pageSize, ts);
		if (code == 100) {
			wtRetrunObjectArr = data(Data_TB_WeightonLineResult.class);
		}
		return code;
	}

	/** Results kept in a scale's memory, sent under the scale's ID (MechineDeviceID). */
	public int anonymousweight_upload(ArrayList<Data_TB_WeightonLineResult> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		Map<String, String> params = getHeaderParams("anonymousweight_upload");
		params.put("UploadData", new Gson().toJson(data));
		// One device and user per list (the callers upload per device).
		params.put("mDeviceId", data.isEmpty() ? "" : data.get(0).getMechineDeviceID());
		// With an empty list, both this and mDeviceId are sent as "".
		params.put("Un", data.isEmpty() ? "" : data.get(0).getiHealthID());
		return post("anonymousweight_upload", params);
	}

	public int anonymousweight_download(String mDeviceId, int pageSize, long ts, String userName) {
		wtOffLineRetrunObjectArr = new ArrayList<Data_TB_WeightoffLineResult>();
		Map<String, String> params = getHeaderParams("anonymousweight_download");
		params.put("mDeviceId", mDeviceId);
		params.put("Un", userName);
		int code = download("anonymousweight_download", params, pageSize, ts);
		if (code == 100) {
			// Records map straight onto the offline bean, with none of the key renaming that the
			// blood-pressure download does.
			wtOffLineRetrunObjectArr = data(Data_TB_WeightoffLineResult.class);
		}
		return code;
	}

	public int weightplan_upload(String userName, String token, List<Data_TB_WeightPlan> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		// Takes any List; Gson sends it as the same JSON array.
		return upload("weightplan_upload", userName, token, data);
	}

	public int weightplan_download(String userName, String token, int pageSize, long ts) {
		weightPlanReturnArr = new ArrayList<Data_TB_WeightPlan>();
		int code = download("weightplan_download", getUserParams("weightplan_download", userName, token), pageSize, ts);
		if (code == 100) {
			weightPlanReturnArr = data(Data_TB_WeightPlan.class);
		}
		return code;
	}
}
