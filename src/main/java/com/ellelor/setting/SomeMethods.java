/*
 * Static helpers for the local user database. Most of them build a WHERE clause for the current
 * user from AppsDeviceParameters.CurrentUser_Name, doubling single quotes so the name stays one
 * literal, run it through DataBaseTools, read the first matching row and close the cursor. The
 * getters return a default when no row matches. They share a static db created on first use;
 * ScanDataBase and ScanDataBaseSleep replace it with a new instance on every call, and
 * getStepLength builds its own context-based instance. The scan methods only log table contents,
 * while the distance helpers turn steps into distance from a stored step length or from the user's
 * height.
 */
package com.ellelor.setting;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.io.IOException;

public class SomeMethods {
	private static String TAG = "SomeMethods";
	/**
	 * Created lazily on first use by the getters and updaters; getStepLength never touches it.
	 */
	private static  DataBaseTools db = null;
	/** Address of the device measured online; "000000000000" opens the online measuring screens. */
	public static String mac = "";
	
	//遍历数据库
	public static void ScanDataBase(){
		Cursor cursor = null;
		Cursor ca = null;

		// Replaces the shared instance on every scan, so later getters reuse this new one.
		db = new DataBaseTools();

		String uname = AppsDeviceParameters.CurrentUser_Name.replace("'","''");
		// Nothing separates the closing quote from order by, and SQLite still parses it. For user
		// bob the text is iHealthCloud = 'bob'order by amaMeasureTime, which sorts ascending by
		// measure time.
		String where = "iHealthCloud = '" + uname+"'" +"order by "+ "amaMeasureTime";//查询条件
		String where_amal = "iHealthCloud = '" + uname + "'"+"order by "+ "amalMeasureTime";//查询条件
		cursor = db.selectData("TB_ActivityDetailReport", null, where,true);		//查询5分钟表的数据
		ca=db.selectData("TB_AmalResult", null, where_amal,true);					//查询日报表的数据
		// Each row logs its formatted time and its step count; a null or empty cursor skips the
		// loop.
		if(cursor!=null&&cursor.getCount()>0){
			cursor.moveToFirst();													
			for(int i=0;i<cursor.getCount();i++){									
				Log.i(TAG, "遍历5分钟详细数据库"+i+" "+PublicMethod.TS2String(cursor.getLong(cursor.getColumnIndex("amaMeasureTime"))));
				Log.i(TAG, "遍历5分钟详细数据库"+i+" "+(cursor.getInt(cursor.getColumnIndex("amaSteps"))));
				cursor.moveToNext();
			}
		}
		// The daily table also logs each row's amalPhoneDataID.
		if(ca!=null&&ca.getCount()>0){
			ca.moveToFirst();//第一条
			for(int i=0;i<ca.getCount();i++){
            	
				Log.i(TAG, "遍历日报表数据库"+i+" "+PublicMethod.TS2String(ca.getLong(ca.getColumnIndex("amalMeasureTime"))));

				Log.i(TAG, "遍历日报表数据库"+i+" "+(ca.getInt(ca.getColumnIndex("amalSteps"))));

				Log.i(TAG, "PhoneID="+ca.getString(ca.getColumnIndex("amalPhoneDataID")));//手机数据库id
				ca.moveToNext();
				
			}
		}
		if(cursor!=null)
			cursor.close();//只要打开游标就要close游标，否则会有相关提示：Application did not close the cursor or database object that was opened here
		if(ca!=null)
			ca.close();
	}
	//删除用户的对应的马达的Mac地址
	public static boolean deleteUserMac(){
		boolean result = false;
		
		if (db == null) {
			db = new DataBaseTools();
		}
		
		// Matches both the user name and UserId, with the id inserted without quotes. For name bob
		// and id 42 the clause reads UserName = 'bob' and UserId=42.
		String sql = "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "' and " + "UserId"+"="+AppsDeviceParameters.CurrentUser_UserID; 
		// Clears the MAC by writing an empty string into the column rather than deleting the row,
		// and the result of updateData is passed straight back.
		result = db.updateData("TB_UserInfo", sql, "cloudUserMac = ''");
		if(result){
			return true;
		}else {
			return false;
		}
	}
	
	//遍历数据库
		public static void ScanDataBaseSleep(){
			Cursor cursor = null;

			db = new DataBaseTools();

			String uname = AppsDeviceParameters.CurrentUser_Name.replace("'","''");
			// SQLite column names are case-insensitive, so ihealthCloud matches a column spelled
			// iHealthCloud.
			String where = "ihealthCloud = '" + uname+"'" +"order by "+ "TB_amslMeasureTime";//查询条件
			cursor = db.selectData("TB_AmslResult", null, where,true);		//查询睡眠表的数据
			if(cursor!=null&&cursor.getCount()>0){
				cursor.moveToFirst();													
				for(int i=0;i<cursor.getCount();i++){									
					Log.i(TAG, "遍历睡眠详细数据库"+i+" "+PublicMethod.TS2String(cursor.getLong(cursor.getColumnIndex("TB_amslMeasureTime"))));
					Log.i(TAG, "遍历睡眠详细数据库,开始时间："+i+" "+(PublicMethod.TS2String(cursor.getLong(cursor.getColumnIndex("TB_amslSleepStartTime")))));
					Log.i(TAG, "遍历睡眠详细数据库,结束时间："+i+" "+(PublicMethod.TS2String(cursor.getLong(cursor.getColumnIndex("TB_amslSleepEndTime")))));
					cursor.moveToNext();
				}
			}
			if(cursor!=null)
				cursor.close();//只要打开游标就要close游标，否则会有相关提示：Application did not close the cursor or database object that was opened here
		}
	//距离 = 均步长 × 步数
	public static float getDistance(Context mContext, int steps, long ts_amaCloudsportTime){
		// Uses the step length of the day that holds ts_amaCloudsportTime. With no daily row it is
		// 0, so the distance is 0. Example: a length of 70 and 1000 steps give 70000.0, in the
		// unit of amalStepLength.
		int stepLength = SomeMethods.getStepLength(mContext,ts_amaCloudsportTime); //均步长
		return (float)(stepLength * steps);
	}
	
	//更新用户Mac
	public static boolean updateUserMac(String mac){
		boolean result = false;
		
		if (db == null) {
			db = new DataBaseTools();
		}
		
		String sql = "UserName= '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''")+ "'"; 
		// Writes only the cloudUserMac column of the current user's row and leaves the static mac
		// field untouched. Quotes in mac are doubled like those in the user name.
		result = db.updateData("TB_UserInfo", sql, "cloudUserMac= '" + (mac == null ? null : mac.replace("'","''"))+"'");
		if(result){
			return true;
		}else {
			return false;
		}
	}	
	
	
	//更新用户体重
	public static boolean updateUserWeight(float weight){
		boolean result = false;
		
		if (db == null) {
			db = new DataBaseTools();
		}
		
		String sql = "UserName= '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''")+ "'"; 
		// The float is appended with Java's default formatting, so 65.5f gives Weight= 65.5.
		result = db.updateData("TB_UserInfo", sql, "Weight= " + weight);
		if(result){
			return true;
		}else {
			return false;
		}
	}	
			
	//获取用户的Email
	public static String getUserEmail(String userName){
		Cursor cursor = null;
		String result = "";
		
		if (db == null) {
			db = new DataBaseTools();
		}
		// Looks up the given name rather than the current user, and returns "" when no row
		// matches.
		String sql = "UserName = '" + (userName == null ? null : userName.replace("'","''")) + "'";
		cursor = db.selectData("TB_UserInfo", null, sql,true);
			
		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
				result = cursor.getString(cursor.getColumnIndex("Email"));
			}
		}
		if(cursor!=null)
			cursor.close();//只要打开游标就要close游标，否则会有相关提示：Application did not close the cursor or database object that was opened here
		return result;
	}
	
	/**
	 * Returns the raw stored BirthDay value, or 0 when no row matches.
	 */
	public static long getLongBirthday(){
		long ts_birthday = 0;
		Cursor cursor = null;
		
		if (db == null) {
			db = new DataBaseTools();
		}
		String sql = "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'";
		cursor = db.selectData("TB_UserInfo", null, sql,true);
			
		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
				ts_birthday = cursor.getLong(cursor.getColumnIndex("BirthDay"));
			}
		}
		if(cursor!=null)
			cursor.close();//只要打开游标就要close游标，否则会有相关提示：Application did not close the cursor or database object that was opened here
		return ts_birthday;
	}
	//获取用户生日
	public static String getUserBirthday(){
		long ts_birthday = 0;
		String birthday = "";
		Cursor cursor = null;
		
		if (db == null) {
			db = new DataBaseTools();
		}
		String sql = "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "' ";
		cursor = db.selectData("TB_UserInfo", null, sql,true);
			
		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
				ts_birthday = cursor.getLong(cursor.getColumnIndex("BirthDay"));
				// Method.LongToBirthday turns the stored value into text; with no row the result
				// stays "".
				birthday = Method.LongToBirthday(ts_birthday);
			}
		}
		if(cursor!=null)
			cursor.close();//只要打开游标就要close游标，否则会有相关提示：Application did not close the cursor or database object that was opened here
		
		return birthday;
	}

	//获取用户性别
	public static int getUserSex(){
		// A missing row also yields 0, so it cannot be told apart from a stored 0.
		int result = 0;
		Cursor cursor = null;
		
		if (db == null) {
			db = new DataBaseTools();
		}
		String sql = "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'";
		cursor = db.selectData("TB_UserInfo", null, sql,true);
			
		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
				result = cursor.getInt(cursor.getColumnIndex("Gender"));
			}
		}
		if(cursor!=null)
			cursor.close();//只要打开游标就要close游标，否则会有相关提示：Application did not close the cursor or database object that was opened here
		return result;
	
	}
	
	//获取用户SP状态
	public static int getUserIsSpSporter(){
		int result = 0;
		Cursor cursor = null;
		
		if (db == null) {
			db = new DataBaseTools();
		}
		String sql = "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'";
		cursor = db.selectData("TB_UserInfo", null, sql,true);
			
		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
				result = cursor.getInt(cursor.getColumnIndex("IsSporter"));
			}
		}
		if(cursor!=null)
			cursor.close();//只要打开游标就要close游标，否则会有相关提示：Application did not close the cursor or database object that was opened here
		return result;
	
	}
	
	//获取用户Logo
	public static Bitmap getUserLogo(){
		Bitmap bitmap = null;
		Cursor cursor = null;

		if (db == null) {
			db = new DataBaseTools();
		}
		String sql = "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'";
		cursor = db.selectData("TB_UserInfo", null, sql,true);

		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
				// Logo holds a path read through Method.readMyBitmap. Without an SD card, with no
				// row, or on an IOException, the method returns null.
				if(Method.isHaveSdcard()){
					try {
						bitmap = Method.readMyBitmap(cursor.getString(cursor.getColumnIndex("Logo")));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		if(cursor!=null)
			cursor.close();//只要打开游标就要close游标，否则会有相关提示：Application did not close the cursor or database object that was opened here
		return bitmap;
	
	}
	
	//获取用户的name
	public static String getUserName(String userName){
		Cursor cursor = null;
		String result = "";
		
		
		if (db == null) {
			db = new DataBaseTools();
		}
		// In SQLite, == is the same operator as =.
		String sql = "UserName == '" + (userName == null ? null : userName.replace("'","''")) + "'";
		cursor = db.selectData("TB_UserInfo", null, sql,true);
			
		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
				result = cursor.getString(cursor.getColumnIndex("Name"));
			}
		}
		
		if(cursor!=null)
			cursor.close();//只要打开游标就要close游标，否则会有相关提示：Application did not close the cursor or database object that was opened here
		return result;
	}
	
	//获取用户ID
	public static String getUserID(){
		Cursor cursor = null;
		String result = "";
		
		if (db == null) {
			db = new DataBaseTools();
		}
		String sql = "UserName == '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'";
		cursor = db.selectData("TB_UserInfo", null, sql,true);
			
		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
				result = cursor.getString(cursor.getColumnIndex("UserId"));
			}
		}
		if(cursor!=null)
			cursor.close();//只要打开游标就要close游标，否则会有相关提示：Application did not close the cursor or database object that was opened here
		return result;
	}
	
	//获取用户身高
	public static String getUserHeight(){
		String result = "";
		Cursor cursor = null;
		
		if (db == null) {
			db = new DataBaseTools();
		}
		String sql = "UserName == '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'";
		// Uses the three-argument selectData, unlike the getters above, and closes the cursor
		// inside the null check.
		cursor = db.selectData("TB_UserInfo", null, sql);
			
		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
				result = cursor.getString(cursor.getColumnIndex("Height"));
			}			
			cursor.close();
		}
		// An empty height becomes "0", so getDistanceFromUserInfo parses it as a zero height.
		if(result.equals(""))
			result = "0";
		return result;
	}
	
	//获取用户体重
	public static Float getUserWeight(){
		float result = 0;
		Cursor cursor = null;
		
		if (db == null) {
			db = new DataBaseTools();
		}
		String sql = "UserName == '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'";
		cursor = db.selectData("TB_UserInfo", null, sql);
			
		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
				result = cursor.getFloat(cursor.getColumnIndex("Weight"));
			}			
			cursor.close();
		}
		
		return result;
	}
	
	
	//获取用户马达Mac
	public static String getUserMac(){
		Cursor cursor = null;
		String result = "";
		
		
		if (db == null) {
			db = new DataBaseTools();
		}
		String sql = "UserName == '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'";
		cursor = db.selectData("TB_UserInfo", null, sql);
			
		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
				// Returns the value that updateUserMac writes and deleteUserMac clears, or "" when
				// no row matches.
				result = cursor.getString(cursor.getColumnIndex("cloudUserMac"));
			}
			cursor.close();
		}
		
		return result;
	}
	
	//根据身高估算步长并计算距离
	public static float getDistanceFromUserInfo(int steps){
		float distance = 0;
		double stepsLength = 0;
		// Integer.valueOf accepts only whole-number text, so a stored height such as 170.5 throws
		// NumberFormatException.
		int iHeight = Integer.valueOf(SomeMethods.getUserHeight());
		// The step length is (h - h*(2/3)/7)/2, and the (int) cast below truncates it before
		// multiplying. For h = 170: 170*0.6667/7 ≈ 16.19, then (170 - 16.19)/2 ≈ 76.9, truncated
		// to 76, so 1000 steps give 76000. A height of 0 gives 0.
		stepsLength = (iHeight - iHeight * (2.0/3) / 7)/2;
		distance = (int)stepsLength * steps;
		return distance;
	}
	
	//获取均步长
	public static int getStepLength(Context mContext,long timeStamp){
		int result = 0;
		String todayStartStr = PublicMethod.TS2String(timeStamp);
		String[] timeStamps = todayStartStr.split(" ");
		long ts_startTime = PublicMethod.String2TS(timeStamps[0] + " 00:00:00");
		long ts_endTime = PublicMethod.String2TS(timeStamps[0] + " 23:59:59");
		
		DataBaseTools tools = new DataBaseTools(mContext);
		// Both bounds are inclusive. The query gives no order, so moveToLast takes whichever row
		// comes back last; 0 is returned when the day has no row.
		Cursor cursor = tools.selectData("TB_AmalResult", null,"iHealthCloud ='" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'"+" AND "
                +"amalMeasureTime"+" <= "+ ts_endTime +" AND "
                +"amalMeasureTime"+" >= "+ ts_startTime,true);
		if(cursor != null){
			if (cursor.getCount()>0) {
				cursor.moveToLast();
				result = cursor.getInt(cursor.getColumnIndex("amalStepLength"));
			}
		}
		if(cursor!=null)
			cursor.close();//只要打开游标就要close游标，否则会有相关提示：Application did not close the cursor or database object that was opened here
		
		return result;
	}
}
