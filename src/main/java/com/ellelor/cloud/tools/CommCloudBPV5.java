/*
 * Each method builds the parameter map for one blood-pressure call and hands it to the shared
 * post, upload or download helpers. Only when they return 100 does it read the reply's ReturnValue
 * into a public field. A download first replaces its list with a new empty one, so any other code
 * leaves the list empty, while a caller that kept the old list still holds the previous records.
 * Calls share the instance's state, so one instance should serve one call at a time, and its
 * fields should be read before the next call.
 */
package com.ellelor.cloud.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.db.bean.Data_TB_BPPlan;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Blood-pressure cloud calls: the user's results, the anonymous (device memory) results, BP goals
 * and the shared picture page. Download calls fill the Return lists, TS and LeftNumber.
 */
public class CommCloudBPV5 extends CommCloudBase {

	/**
	 * Filled by bp_download from the Data array; each call replaces it rather than clearing it in
	 * place.
	 */
	public ArrayList<Data_TB_BPMeasureResult> bpRetrunObjectArr = new ArrayList<Data_TB_BPMeasureResult>();
	/**
	 * Filled by anonymousbp_download after each key gets the offline prefix.
	 */
	public ArrayList<Data_TB_BPOffLineResult> bpOfflineRetrunObjectArr = new ArrayList<Data_TB_BPOffLineResult>();
	public ArrayList<Data_TB_BPPlan> planbp_downloadArrReturn = new ArrayList<Data_TB_BPPlan>();
	/** Address of the page that shows the pictures of the last imageword_upload. */
	public String Url = "";

	public CommCloudBPV5(Context context) {
		super(context);
	}

	public int bp_upload(String userName, String token, ArrayList<Data_TB_BPMeasureResult> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		return upload("bp_upload", userName, token, data);
	}

	/** Results measured by a guest: kept under the device, not a user; ts is the upload time. */
	public int bp_upload_guest(ArrayList<Data_TB_BPMeasureResult> data, long ts)
			throws ConnectTimeoutException, SocketTimeoutException {
		// Guest results carry only the header params, with no Un or VerifyToken, unlike bp_upload.
		Map<String, String> params = getHeaderParams("bp_upload_guest");
		params.put("UploadData", new Gson().toJson(data));
		params.put("UploadTS", String.valueOf(ts));
		return post("bp_upload_guest", params);
	}

	public int bp_download(String userName, String token, int pageSize, long ts) {
		bpRetrunObjectArr = new ArrayList<Data_TB_BPMeasureResult>();
		int code = download("bp_download", getUserParams("bp_download", userName, token), pageSize, ts);
		if (code == 100) {
			bpRetrunObjectArr = data(Data_TB_BPMeasureResult.class);
		}
		return code;
	}

	/** Results kept in a monitor's memory, sent under the monitor's ID and the user. */
	public int anonymousbp_upload(ArrayList<Data_TB_BPMeasureResult> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		Map<String, String> params = getHeaderParams("anonymousbp_upload");
		params.put("UploadData", new Gson().toJson(data));
		// One device and user per list (the callers upload per device).
		params.put("mDeviceId", data.isEmpty() ? "" : data.get(0).getBpmDeviceID());
		// With an empty list, both this and mDeviceId are sent as "".
		params.put("Un", data.isEmpty() ? "" : data.get(0).getiHealthCloud());
		return post("anonymousbp_upload", params);
	}

	/**
	 * The monitor's results for the user; each record comes back in the offline table's shape
	 * (every name with the "bpoffline_" prefix).
	 */
	public int anonymousbp_download(String mDeviceId, int pageSize, long ts, String userName) {
		bpOfflineRetrunObjectArr = new ArrayList<Data_TB_BPOffLineResult>();
		Map<String, String> params = getHeaderParams("anonymousbp_download");
		params.put("mDeviceId", mDeviceId);
		params.put("Un", userName);
		int code = download("anonymousbp_download", params, pageSize, ts);
		if (code == 100) {
			// Each record is rebuilt key by key before Gson reads it, because the offline bean's
			// names carry the prefix: a key "X" becomes "bpoffline_X" with the same value. A key
			// whose copy fails is logged and left out of that record.
			JSONArray array = returnValue.optJSONArray("Data");
			Gson gson = new Gson();
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject record = array.optJSONObject(i);
				JSONObject offline = new JSONObject();
				for (Iterator<String> keys = record.keys(); keys.hasNext();) {
					String key = keys.next();
					try {
						offline.put("bpoffline_" + key, record.get(key));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				bpOfflineRetrunObjectArr.add(gson.fromJson(offline.toString(), Data_TB_BPOffLineResult.class));
			}
		}
		return code;
	}

	public int planbp_upload(String userName, String token, ArrayList<Data_TB_BPPlan> data)
			throws ConnectTimeoutException, SocketTimeoutException {
		return upload("planbp_upload", userName, token, data);
	}

	public int planbp_download(String userName, String token, int pageSize, long ts) {
		planbp_downloadArrReturn = new ArrayList<Data_TB_BPPlan>();
		int code = download("planbp_download", getUserParams("planbp_download", userName, token), pageSize, ts);
		if (code == 100) {
			planbp_downloadArrReturn = data(Data_TB_BPPlan.class);
		}
		return code;
	}

	/** Sends a text and pictures (base64) to share; on 100 Url holds the page that shows them. */
	public int imageword_upload(String word, ArrayList<String> images) {
		Map<String, String> params = getHeaderParams("imageword_upload");
		params.put("Word", word);
		// The list is sent as one JSON array text, one string per picture.
		params.put("UploadData", new JSONArray(images).toString());
		int code = post("imageword_upload", params);
		// Url is not cleared before the call, so after a failure it still holds the address from
		// the last successful upload.
		if (code == 100) {
			Url = returnValue.optString("Url", "");
		}
		return code;
	}

	/** The pictures shared to QQ. */
	public void ImageUrlUp(ArrayList<String> images) {
		// Sends the pictures with an empty text and drops the result code, so callers learn the
		// outcome only from Url and the inherited result fields.
		imageword_upload("", images);
	}

	/** The pictures shared to QZone. */
	public void ImageUrlOn(ArrayList<String> images) {
		imageword_upload("", images);
	}
}
