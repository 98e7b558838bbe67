/*
 * Sends the JSON array stored under StatisticsDataKey in the StatisticsData preferences to the
 * cloud through AmUserSituation_uploadload, then trims the stored array. upLoadAMSwimPlanData
 * calls upLoadAMSwimPlanValue with 0, and that method does the reading, sending and trimming.
 * After a result of 100 the stored array is read again, and only entries beyond the uploaded count
 * are kept.
 */
package com.ellelor.background.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.main.AppsDeviceParameters;

import org.json.JSONArray;
import org.json.JSONException;

public class UploadAMUserSituation {
	private static final String TAG = "UploadAMUserSituation";
	String UN, token;
	CommCloudAMV5 ccAM;
	Context context;

	public UploadAMUserSituation(CommCloudAMV5 ccAM, String UN, String token,
			Context context) {
		this.ccAM = ccAM;
		this.UN = UN;
		this.token = token;
		this.context = context;
	}

	/**
	 * 上传AMsit数据，将手机上要做变动（创建、更新、删除）的数据上传至云端
	 * 
	 * @return 上传都成功为true，有一条失败就返回false
	 */
	public boolean upLoadAMSwimPlanData() {
		return upLoadAMSwimPlanValue(0);
	}

	public boolean upLoadAMSwimPlanValue(long lastchangetime) {
		if (!AppsDeviceParameters.isNetSync) {
			return false;
		}
		SharedPreferences preferences = context.getSharedPreferences(
				"StatisticsData", Context.MODE_PRIVATE);

		// A missing key yields an empty string, which does not parse as JSON; the array then stays
		// empty, count is 0, and true is returned without uploading.
		String up_String = preferences.getString("StatisticsDataKey", "");
		JSONArray upload_Array = new JSONArray();
		try {
			upload_Array = new JSONArray(up_String);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		int count = upload_Array.length();
		Log.v(TAG, "数据库共有条" + count + "AM Situation 数据");
		if (count == 0) {
			Log.v(TAG, "没 AM Situation数据上传");
			return true;
		}

		boolean isSuccess;
		try {
			int result = ccAM.AmUserSituation_uploadload(UN, token,
					upload_Array);
			if (result == 100) {
				isSuccess = true;
			} else {
				isSuccess = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		}

		Log.v(TAG, "上传" + count + "条AM Situation数据上传，是否成功 = " + isSuccess);
		if (isSuccess) {

			// 重新读取，只保留上传期间新增的数据
			SharedPreferences preferences1 = context.getSharedPreferences(
					"StatisticsData", Context.MODE_PRIVATE);
			String up_String1 = preferences1
					.getString("StatisticsDataKey", "");
			JSONArray upload_Array1 = new JSONArray();
			try {
				upload_Array1 = new JSONArray(up_String1);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			JSONArray slightData = new JSONArray();

			// Entries appended while the upload ran sit after index count and are kept; for
			// example, 10 uploaded and 13 now stored keeps the last 3.
			for (int i = count; i < upload_Array1.length(); i++) {
				try {
					slightData.put(upload_Array1.get(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			SharedPreferences.Editor editor = preferences1.edit();

			editor.putString("StatisticsDataKey", slightData.toString());

			// commit writes synchronously, so the trimmed array is stored before the method
			// returns.
			editor.commit();
			Log.v(TAG, "上传了" + count + "条AM Situation数据成功后，还剩余数据条数 = " + slightData.length());
		}
		return isSuccess;
	}
}
