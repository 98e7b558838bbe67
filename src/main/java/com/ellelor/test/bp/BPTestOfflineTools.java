/*
 * Keeps a per-user upload flag in the private "uploadflag" preferences and moves single offline
 * SpO2 readings into the upload path. The flag key is "flag" plus the current user name, so each
 * user has a separate value.
 */
package com.ellelor.test.bp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BPTestOfflineTools {
	public boolean isUploadFlag(Context context)
	{
		boolean flag = false;
		SharedPreferences sp = context.getSharedPreferences("uploadflag",Context.MODE_PRIVATE);
		// A missing key reads as 2, which maps to false.
		int i =  sp.getInt("flag" + AppsDeviceParameters.CurrentUser_Name, 2);
		Log.i("poflag", "get--->i = " + i);
		// Only the stored value 1 means true; 0, 2 or anything else is false.
		if(1==i)
		{
			flag = true;
		}
		else
		{
			flag = false;
		}
		return flag;
	}

	public void setUploadFlag(Context context,int i)
	{
		SharedPreferences spf = context.getSharedPreferences("uploadflag",Context.MODE_PRIVATE);
		Editor editor = spf.edit();
		editor.putInt("flag" + AppsDeviceParameters.CurrentUser_Name, i);
		Log.i("poflag", "put--->i = " + i);
		editor.commit();
	}

	/**
	 * Offline SpO2 readings that uploadDataPO takes by index.
	 */
	public List<Data_TB_Spo2Result> mList_spo2_Result;

	/**
	 * Takes offline reading index of mList_spo2_Result over to the current user: it becomes an
	 * online reading queued for the cloud. number_uploading counts the uploads under way.
	 */
	public void uploadDataPO(int index, Context context) {
		AppsDeviceParameters.number_uploading++;
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		// Each reading is sent as a one-row list whose "content" is the reading and whose "flag"
		// is the string "true".
		HashMap<String, Object> row = new HashMap<String, Object>();
		row.put("content", mList_spo2_Result.get(index));
		row.put("flag", "true");
		rows.add(row);
		// index must be within mList_spo2_Result, which must be set first; the counter is
		// decremented right after this call returns.
		BP_Test_SaveDataBase.getInstance().deleteFromOffLineDatabaseAndUploadPO(new DataBaseTools(context), rows);
		AppsDeviceParameters.number_uploading--;
	}
}
