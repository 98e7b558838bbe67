/*
 * oxygen_upload and oxygen_download work under the user's name and token. The anonymous pair use
 * header parameters with the oximeter's ID and the user name instead. Both downloads reset and
 * fill the same boRetrunObjectArr, so it holds whichever download ran last, and is filled only on
 * code 100.
 */
package com.ellelor.cloud.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.ellelor.db.bean.Data_TB_Spo2Result;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Blood-oxygen (SpO2) cloud calls: the user's results and the oximeter's memory results.
 */
public class CommCloudBOV5 extends CommCloudBase {

	public ArrayList<Data_TB_Spo2Result> boRetrunObjectArr = new ArrayList<Data_TB_Spo2Result>();

	public CommCloudBOV5(Context context) {
		super(context);
	}

	public int oxygen_upload(String userName, String token, ArrayList<Data_TB_Spo2Result> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		return upload("oxygen_upload", userName, token, data);
	}

	public int oxygen_download(String userName, String token, int pageSize, long ts) {
		boRetrunObjectArr = new ArrayList<Data_TB_Spo2Result>();
		int code = download("oxygen_download", getUserParams("oxygen_download", userName, token), pageSize, ts);
		if (code == 100) {
			boRetrunObjectArr = data(Data_TB_Spo2Result.class);
		}
		return code;
	}

	/** Results kept in an oximeter's memory, sent under the oximeter's ID (MechineDeviceID). */
	public int anonymousoxygen_upload(ArrayList<Data_TB_Spo2Result> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		Map<String, String> params = getHeaderParams("anonymousoxygen_upload");
		// Gson writes the whole list as a JSON array of the record fields.
		params.put("UploadData", new Gson().toJson(data));
		// One device and user per list (the callers upload per device).
		params.put("mDeviceId", data.isEmpty() ? "" : data.get(0).getMechineDeviceID());
		// An empty list sends an empty device ID and user name alongside an empty array.
		params.put("Un", data.isEmpty() ? "" : data.get(0).getiHealthID());
		return post("anonymousoxygen_upload", params);
	}

	/**
	 * No token is sent here, only the device ID and user name added to the header parameters.
	 */
	public int anonymousoxygen_download(String mDeviceId, int pageSize, long ts, String userName) {
		boRetrunObjectArr = new ArrayList<Data_TB_Spo2Result>();
		Map<String, String> params = getHeaderParams("anonymousoxygen_download");
		params.put("mDeviceId", mDeviceId);
		params.put("Un", userName);
		int code = download("anonymousoxygen_download", params, pageSize, ts);
		if (code == 100) {
			boRetrunObjectArr = data(Data_TB_Spo2Result.class);
		}
		return code;
	}
}
