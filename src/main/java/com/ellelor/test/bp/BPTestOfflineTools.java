package com.ellelor.test.bp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.ellelor.main.AppsDeviceParameters;

public class BPTestOfflineTools {
	/**
	 * The flag is stored per user. A missing value reads as 2, so only an explicit 1 returns true.
	 */
	public boolean isUploadFlag(Context context)
	{
		boolean flag = false;
		SharedPreferences sp = context.getSharedPreferences("uploadflag",0);
		int i =  sp.getInt("flag" + AppsDeviceParameters.CurrentUser_Name, 2);
		Log.i("poflag", "get--->i = " + i);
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
		SharedPreferences spf = context.getSharedPreferences("uploadflag",0);
		Editor editor = spf.edit();
		editor.putInt("flag" + AppsDeviceParameters.CurrentUser_Name, i);
		Log.i("poflag", "put--->i = " + i);
		// commit writes synchronously before returning.
		editor.commit();
	}
}
