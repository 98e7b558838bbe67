/*
 * Looks up the current user's chosen country in TB_UserInfo and falls back to the country of the
 * locale from AdaptationUtils when none is stored. BindCountry runs the query and leaves its
 * result in the nation field; getUserNation calls it and then reads that field, so nation reflects
 * only the latest lookup.
 */
package com.ellelor.utils;

import android.content.Context;
import android.database.Cursor;

import com.ellelor.db.DataBaseTools;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;

public class CheckDao {
	Context context;
	
	private DataBaseTools db;
	private Cursor cur;
	String nation = "";
	
	public CheckDao(Context context) {
		this.context = context;
		if (db == null) {
			db = new DataBaseTools(context);
		}
	}
	
	/**
	 * Returns true when no country is stored, whether the row is missing or the value is empty.
	 * With no row, nation is left empty.
	 */
	public  boolean BindCountry(){
		LogUtils.i("开始判断国家");
		//查询该用户的国家
		String condition = "UserName = '"+
		AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
		// Reset so a value from an earlier call never survives a lookup that finds no row.
		nation = "";
		cur = db.selectData("TB_UserInfo", null, condition);
		if (cur!=null) {
			if (cur.getCount()>0) {
				cur.moveToFirst();
				//获取用户选择的国家
				nation = cur.getString(cur.getColumnIndex("User_NationChoose"));
				cur.close();
				cur = null;
			}
		}
		if (StringUtils.isEmpty(nation)) {
			LogUtils.i("nation wei null");
		}else {
			LogUtils.i("nation wei :"+nation);
		}
		if (StringUtils.isEmpty(nation)) {
			return true;
		}
		return false;
	}
	
	public  String getUserNation(){
		if (this.BindCountry()) {
			LogUtils.i("数据库为空 getUserNation:"+nation);
			return AdaptationUtils.getLocale().getCountry();
		}
		LogUtils.i("123getUserNation:"+nation);
		return nation;
	}
}
