/*
 * Uploads one user's pending activity-plan rows from the local TB_GoalActive_up table to the cloud
 * in batches of up to 50, oldest change first, and deletes each row locally once the server
 * accepts its batch. The constructor fixes the cloud client, database helper and credentials, and
 * upLoadAMPlanValue reads a batch into Data_TB_AMPlan objects, uploads it, deletes the sent rows,
 * then calls itself with the batch's last change time while more rows remain.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AMPlan;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;

/** 
 * AM计划数据上传
 */
public class UpLoadAMPlan {
	
	private static final String TAG = "UpLoadAMPlan";
	
	/**
	 * Set once by the constructor; userId both filters the query and is stamped on every uploaded
	 * record.
	 */
	CommCloudAMV5 cloudAM;
	DataBaseTools dbTools;
	String userId;
	String token;
	
	public UpLoadAMPlan(CommCloudAMV5 cloudAM, DataBaseTools dbTools, String userId, String token) {
		this.cloudAM = cloudAM;
		this.dbTools = dbTools;
		this.userId = userId;
		this.token = token;
	}
	
	/** 上传AM计划数据 */
	public boolean upLoadAMPlanData() {
		
		boolean isSuccess = true;
		
		// A start time of 0 selects every pending row whose change time is zero or later.
		isSuccess = upLoadAMPlanValue(0);
		
		return isSuccess;
	}
    
	/** 上传最后修改时间不早于 changeTime 的AM计划数据 */
	public boolean upLoadAMPlanValue(long changeTime) {
		
		boolean isSuccess = true;
		
		// With network sync off, nothing is read or sent and the result is false.
		if (!AppsDeviceParameters.isNetSync) {
			return false;
		}
		
		// Doubling single quotes lets the user ID sit inside a SQL string literal.
		String whereUserID = "GoalActive_UserID == '" + userId.replace("'", "''") + "'";
		// The bound is inclusive, so rows sharing the previous batch's last change time are
		// selected again by the next call.
		String whereTime = " and " + "GoalActive_LastChangeTime" + " >= " + changeTime;
		String condition = whereUserID + whereTime;
		
		// Ascending order makes the first 50 rows the oldest, so the 50th row carries the batch's
		// latest change time, which the next call starts from.
		String orderBy = "GoalActive_LastChangeTime ASC";
		Cursor cursor = dbTools.selectDataOrderBy("TB_GoalActive_up", null, condition, orderBy);
		
		if (cursor == null) {
			Log.v(TAG, "AMPlan数据上传 查询失败");
			return false;
		}
		
		Log.v(TAG, "数据库共有条" + cursor.getCount() + "AMPlan数据");
		
		// No pending rows counts as success.
		if (cursor.getCount() == 0) {
			Log.v(TAG, "没 AM计划数据上传");
			cursor.close();
			return true;
		}
		
		int offSet = 50;			// 每50条数据一传
		boolean endNow = false;		// 默认不需要循环上传
		// Despite its name, endNow is true when more than one batch is needed: 51 rows give true,
		// 50 give false.
		if (cursor.getCount() > offSet) {
			endNow = true;
		}
		
		cursor.moveToFirst();
		
		List<Data_TB_AMPlan> upData = new ArrayList<Data_TB_AMPlan>();
		long lastChangeTime = 0;
		
		if (endNow) {
			// Stops after cursor positions 0 to 49, so at most 50 rows are copied.
			while (!cursor.isAfterLast() && (cursor.getPosition() < offSet)) {
				
				Data_TB_AMPlan amPlan = new Data_TB_AMPlan();
				
				amPlan.setUserID(userId);		// userID
				amPlan.setChangeType(cursor.getInt(cursor.getColumnIndex("GoalActive_ChangeType")));
				amPlan.setLastChangeTime(cursor.getLong(cursor.getColumnIndex("GoalActive_LastChangeTime")));
				amPlan.setPhoneDataID(cursor.getString(cursor.getColumnIndex("GoalActive_PhoneDataID")));
				amPlan.setPhoneCreateTime(cursor.getLong(cursor.getColumnIndex("GoalActive_PhoneCreateTime")));
				amPlan.setLat(cursor.getDouble(cursor.getColumnIndex("GoalActive_Lat")));
				amPlan.setLon(cursor.getDouble(cursor.getColumnIndex("GoalActive_Lon")));
				amPlan.setTimeZone(cursor.getFloat(cursor.getColumnIndex("GoalActive_TimeZone")));
				amPlan.setStartTime(cursor.getLong(cursor.getColumnIndex("GoalActive_StartTime")));
				amPlan.setEndTime(cursor.getLong(cursor.getColumnIndex("GoalActive_EndTime")));
				amPlan.setPlanSteps(cursor.getInt(cursor.getColumnIndex("GoalActive_PlanSteps")));
				amPlan.setPlanCalories(cursor.getFloat(cursor.getColumnIndex("GoalActive_Calories")));
				amPlan.setPlanDistance(cursor.getFloat(cursor.getColumnIndex("GoalActive_Distance")));
				amPlan.setMechineType(cursor.getString(cursor.getColumnIndex("GoalActive_MechineType")));
				amPlan.setMechineDeviceID(cursor.getString(cursor.getColumnIndex("GoalActive_MechineDeviceID")));
				
				upData.add(amPlan);
				
				cursor.moveToNext();
			}
			
			// Index 49 always exists here, because more than 50 rows guarantee 50 passes of the
			// loop.
			lastChangeTime = upData.get(offSet-1).getLastChangeTime();
			
		} else {
			while (!cursor.isAfterLast()) {
				
				Data_TB_AMPlan amPlan = new Data_TB_AMPlan();
				
				amPlan.setUserID(userId);		// userID
				amPlan.setChangeType(cursor.getInt(cursor.getColumnIndex("GoalActive_ChangeType")));
				amPlan.setLastChangeTime(cursor.getLong(cursor.getColumnIndex("GoalActive_LastChangeTime")));
				amPlan.setPhoneDataID(cursor.getString(cursor.getColumnIndex("GoalActive_PhoneDataID")));
				amPlan.setPhoneCreateTime(cursor.getLong(cursor.getColumnIndex("GoalActive_PhoneCreateTime")));
				amPlan.setLat(cursor.getDouble(cursor.getColumnIndex("GoalActive_Lat")));
				amPlan.setLon(cursor.getDouble(cursor.getColumnIndex("GoalActive_Lon")));
				amPlan.setTimeZone(cursor.getFloat(cursor.getColumnIndex("GoalActive_TimeZone")));
				amPlan.setStartTime(cursor.getLong(cursor.getColumnIndex("GoalActive_StartTime")));
				amPlan.setEndTime(cursor.getLong(cursor.getColumnIndex("GoalActive_EndTime")));
				amPlan.setPlanSteps(cursor.getInt(cursor.getColumnIndex("GoalActive_PlanSteps")));
				amPlan.setPlanCalories(cursor.getFloat(cursor.getColumnIndex("GoalActive_Calories")));
				amPlan.setPlanDistance(cursor.getFloat(cursor.getColumnIndex("GoalActive_Distance")));
				amPlan.setMechineType(cursor.getString(cursor.getColumnIndex("GoalActive_MechineType")));
				amPlan.setMechineDeviceID(cursor.getString(cursor.getColumnIndex("GoalActive_MechineDeviceID")));
				
				upData.add(amPlan);
				
				cursor.moveToNext();
			}
		}
		
		// Every needed value has been copied into upData, so the cursor is closed before the
		// network call.
		cursor.close();
		
		
		// Stays 0 when the upload throws, so the code check below also marks that case as failed.
		int result = 0;
		
		try {
			result = cloudAM.amplanrevise_upload(userId, token, upData);
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			isSuccess = false;
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			isSuccess = false;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		}
		
		// Only a server code of 100 counts as a successful upload.
		if (result != 100) {
			isSuccess = false;
		}
		
		Log.v(TAG, "上传" + upData.size() + "条AMPlan数据，是否成功 = " + isSuccess);
		
		if (isSuccess) {
			// Each delete reuses the user and time conditions plus the row's phone data ID;
			// isSuccess is reassigned on every pass, so after the loop it holds the last delete's
			// result.
			for (int i = 0; i < upData.size(); i++) {
				String phoneDataID = upData.get(i).getPhoneDataID();
				// A null ID is concatenated as the text null, so the condition matches the literal
				// string 'null'.
				isSuccess = dbTools.deleteData("TB_GoalActive_up", whereUserID + whereTime + " and " + "GoalActive_PhoneDataID" + " == '" + (phoneDataID == null ? null : phoneDataID.replace("'", "''")) + "'");
			}
			Log.v(TAG, "上传" + upData.size() + "条AMPlan数据成功后，是否删除了数据 = " + isSuccess);
		}
		
		if (endNow && (isSuccess || lastChangeTime > changeTime)) {
			// This recurses once per extra batch of 50, but not after a failed batch whose next query
			// would start at the same time. For example, 120 rows give batches of 50,
			// 50 and 20, and the caller receives only the final batch's result.
			return upLoadAMPlanValue(lastChangeTime);
		} else {
			return isSuccess;
		}
		
	}
	
}
