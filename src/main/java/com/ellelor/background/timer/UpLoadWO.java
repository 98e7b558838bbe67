/*
 * Uploads the user's pending workout rows from the local TB_WorkOut_up table to the cloud in
 * batches of at most 50, then deletes each uploaded row once the server accepts the batch.
 * upLoadWOData starts the chain with a change-time lower bound of 0. upLoadWOValue reads rows in
 * ascending change-time order, builds Data_TB_Workout beans and sends them with workout_upload,
 * then deletes them. When more than 50 rows matched, it calls itself with the last uploaded row's
 * change time. The boolean returned is that of the last batch the chain reaches: false if network
 * sync is off or the query, upload or final delete fails, true if no rows match.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Workout;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;

// 上传workout数据，每次最多50条，超出部分递归继续上传
public class UpLoadWO {
	/**
	 * Cloud client whose workout_upload sends one batch; only a return code of 100 counts as
	 * accepted.
	 */
	private CommCloudAMV5 ccWO;
	/**
	 * Database helper used both to select the pending rows and to delete them after a successful
	 * upload.
	 */
	private DataBaseTools dbT;
	/**
	 * UN is the user id given to the constructor; it filters the query and the deletes, fills each
	 * bean's cloud user field and is sent with Token to the upload.
	 */
	private String UN, Token;

	public UpLoadWO(CommCloudAMV5 ccWO, DataBaseTools dbT, String UID,
			String Token) {
		this.ccWO = ccWO;
		this.dbT = dbT;
		this.UN = UID;
		this.Token = Token;
	}

	private static final String TAG = "UpLoadWO";

	/**
	 * Entry point; a lower bound of 0 selects every row of this user whose change time is not
	 * negative.
	 */
	public boolean upLoadWOData() {
		return upLoadWOValue(0L);
	}

	/**
	 * LCT is the inclusive lower bound on workout_LastChangeTime_up, and each recursive call
	 * raises it to the change time of the previous batch's 50th row. Example: 120 rows with
	 * distinct times t1..t120 give a batch t1..t50. After t50 is deleted, a query at >= t50
	 * returns t51..t120 and the batch t51..t100. A query at >= t100 then returns t101..t120, and
	 * that last batch's result is returned.
	 */
	public boolean upLoadWOValue(long LCT) {
		// 判断 网络同步开关
		if (!AppsDeviceParameters.isNetSync)
			return false;
		// 0.数据查询
		// 0.1 初始化参数
		String strWhere = "workout_iHealthCloud_up" + " == '"
				+ UN.replace("'", "''") + "' and "
				+ "workout_LastChangeTime_up" + " >= " + LCT;
		// 0.2 取出表数据
		Cursor cur = dbT.selectDataOrderBy("TB_WorkOut_up", null,
				strWhere, "workout_LastChangeTime_up" + " ASC");
		// A null cursor means the query failed, so nothing is uploaded or deleted.
		if (cur == null) /* 取表数据失败 */
		{
			Log.v(TAG, "workout 数据上传 查询失败");
			return false;
		}
		Log.v(TAG, "数据库共有" + cur.getCount() + "条workout 数据");
		// An empty result counts as success, and the cursor is closed before returning.
		if (cur.getCount() == 0) /* 没有需要上传的数据 */
		{
			Log.v(TAG, "没 workout 数据上传");
			cur.close();
			return true;
		}
		// 1. 数据处理
		int GetSize = 50;
		boolean GetEnable = false;
		// Stays 0 unless a full batch of 50 is taken, and it is only read in that case.
		long LLCT = 0;
		boolean isSuccess = false;
		// 1.1 初始化，提取数据
		List<Data_TB_Workout> dList = new ArrayList<Data_TB_Workout>();
		// 1.2 查询表中数据大于50条 只获取50条
		if (cur.getCount() > GetSize) {
			// Set only when more than 50 rows match, and it is required to trigger the next
			// batch.
			GetEnable = true;
			cur.moveToFirst();
			int count = 0;
			// More than 50 rows matched, so the count limit ends this loop and dList holds exactly
			// 50 beans.
			while (!cur.isAfterLast() && count < GetSize) {
				Data_TB_Workout da = new Data_TB_Workout();
				// The cloud user field is filled from UN rather than read from a column.
				da.setWorkout_iHealthCloud(UN);
				da.setWorkout_ChangeType(cur.getInt(cur
						.getColumnIndex("workout_ChangeType_up")));
				da.setWorkout_LastChangeTime(cur
						.getLong(cur
								.getColumnIndex("workout_LastChangeTime_up")));
				da.setWorkout_PhoneCreateTime(cur
						.getLong(cur
								.getColumnIndex("workout_PhoneCreateTime_up")));
				da.setWorkout_PhoneDataID(cur.getString(cur
						.getColumnIndex("workout_PhoneDataID_up")));
				da.setWorkout_Lat(cur.getDouble(cur
						.getColumnIndex("workout_Lat_up")));
				da.setWorkout_Lon(cur.getDouble(cur
						.getColumnIndex("workout_Lon_up")));
				da.setWorkout_TimeZone(cur.getFloat(cur
						.getColumnIndex("workout_TimeZone_up")));
				da.setWorkout_SpendMinutes(cur.getInt(cur
						.getColumnIndex("workout_SpendMinutes_up")));
				da.setWorkout_Steps(cur.getInt(cur
						.getColumnIndex("workout_Steps_up")));
				da.setWorkout_Distance(cur.getInt(cur
						.getColumnIndex("workout_Distance_up")));
				da.setWorkout_Calories(cur.getFloat(cur
						.getColumnIndex("workout_Calories_up")));
				da.setWorkout_City(cur.getString(cur
						.getColumnIndex("workout_City_up")));
				da.setWorkout_Temperature(cur.getString(cur
						.getColumnIndex("workout_Temperature_up")));
				da.setWorkout_Humidity(cur.getString(cur
						.getColumnIndex("workout_Humidity_up")));
				da.setWorkout_Atmosphere(cur.getString(cur
						.getColumnIndex("workout_Atmosphere_up")));
				da.setWorkout_WeatherCode(cur.getString(cur
						.getColumnIndex("workout_WeatherCode_up")));
				da.setWorkout_CommentNote(cur.getString(cur
						.getColumnIndex("workout_CommentNote_up")));
				da.setWorkout_CommentTS(cur.getLong(cur
						.getColumnIndex("workout_CommentTS_up")));
				da.setWorkout_CommentPic(cur.getString(cur
						.getColumnIndex("workout_CommentPic_up")));
				da.setWorkout_MechineType(cur.getString(cur
						.getColumnIndex("workout_MechineType_up")));
				da.setWorkout_MechineDeviceID(cur.getString(cur
						.getColumnIndex("workout_MechineDeviceID_up")));
				dList.add(da);
				cur.moveToNext();
				count++;
			}
			// Index 49 is the last bean, which has the largest change time in the batch because of
			// the ascending order. The next call queries from this value inclusive, so any rows
			// that share that time and are still in the table are read again.
			LLCT = dList.get(GetSize - 1).getWorkout_LastChangeTime();
		} else /* 查询表中数据不超过50条 全部获取 */
		{
			// With 1 to 50 rows, the whole cursor is read, GetEnable stays false and no further
			// batch follows.
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				Data_TB_Workout da = new Data_TB_Workout();
				da.setWorkout_iHealthCloud(UN);
				da.setWorkout_ChangeType(cur.getInt(cur
						.getColumnIndex("workout_ChangeType_up")));
				da.setWorkout_LastChangeTime(cur
						.getLong(cur
								.getColumnIndex("workout_LastChangeTime_up")));
				da.setWorkout_PhoneCreateTime(cur
						.getLong(cur
								.getColumnIndex("workout_PhoneCreateTime_up")));
				da.setWorkout_PhoneDataID(cur.getString(cur
						.getColumnIndex("workout_PhoneDataID_up")));
				da.setWorkout_Lat(cur.getDouble(cur
						.getColumnIndex("workout_Lat_up")));
				da.setWorkout_Lon(cur.getDouble(cur
						.getColumnIndex("workout_Lon_up")));
				da.setWorkout_TimeZone(cur.getFloat(cur
						.getColumnIndex("workout_TimeZone_up")));
				da.setWorkout_SpendMinutes(cur.getInt(cur
						.getColumnIndex("workout_SpendMinutes_up")));
				da.setWorkout_Steps(cur.getInt(cur
						.getColumnIndex("workout_Steps_up")));
				da.setWorkout_Distance(cur.getInt(cur
						.getColumnIndex("workout_Distance_up")));
				da.setWorkout_Calories(cur.getFloat(cur
						.getColumnIndex("workout_Calories_up")));
				da.setWorkout_City(cur.getString(cur
						.getColumnIndex("workout_City_up")));
				da.setWorkout_Temperature(cur.getString(cur
						.getColumnIndex("workout_Temperature_up")));
				da.setWorkout_Humidity(cur.getString(cur
						.getColumnIndex("workout_Humidity_up")));
				da.setWorkout_Atmosphere(cur.getString(cur
						.getColumnIndex("workout_Atmosphere_up")));
				da.setWorkout_WeatherCode(cur.getString(cur
						.getColumnIndex("workout_WeatherCode_up")));
				da.setWorkout_CommentNote(cur.getString(cur
						.getColumnIndex("workout_CommentNote_up")));
				da.setWorkout_CommentTS(cur.getLong(cur
						.getColumnIndex("workout_CommentTS_up")));
				da.setWorkout_CommentPic(cur.getString(cur
						.getColumnIndex("workout_CommentPic_up")));
				da.setWorkout_MechineType(cur.getString(cur
						.getColumnIndex("workout_MechineType_up")));
				da.setWorkout_MechineDeviceID(cur.getString(cur
						.getColumnIndex("workout_MechineDeviceID_up")));
				dList.add(da);
				cur.moveToNext();
			}
		}
		// The cursor is closed before the network call, so it is not held open while the upload
		// runs.
		cur.close();
		// 2.上传
		try {
			int aa = ccWO.workout_upload(UN, Token, dList);
			// Any code other than exactly 100, or any exception caught below, leaves isSuccess
			// false and skips deletion.
			if (aa != 100) {
				isSuccess = false;
			} else {
				isSuccess = true;
			}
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
		Log.v(TAG, "上传" + dList.size() + "条workout数据，是否成功 = " + isSuccess);
		/*
		 * 3.上传成功后，删除
		 */
		if (isSuccess) {
			// dList holds at least one bean here because an empty query returned earlier, so the
			// loop below always assigns x.
			boolean x = false;
			for (int i = 0; i < dList.size(); i++) {
				// The clause repeats the user and lower-bound filters and adds the row's phone
				// data id. Every row of this user with that id and a change time at or after LCT
				// matches.
				strWhere = "workout_iHealthCloud_up" + " == '"
						+ UN.replace("'", "''") + "' and "
						+ "workout_LastChangeTime_up" + " >= " + LCT
						+ " and " + "workout_PhoneDataID_up"
						+ " == '" + dList.get(i).getWorkout_PhoneDataID()
						+ "'";
				x = dbT.deleteData("TB_WorkOut_up", strWhere);
			}
			Log.v(TAG, "上传" + dList.size() + "条 workout数据成功后，是否删除了数据 = " + x);
			// 结果取最后一次删除的结果
			isSuccess = x;
		}
		/* 判断是否继续 */
		if (GetEnable && (isSuccess || LLCT > LCT)) {
			// After a failed upload or delete this runs only when the next query starts later, and
			// the earlier batch's result is then dropped.
			return upLoadWOValue(LLCT);
		}
		// Reached when no further batch is needed, or when a batch failed and LLCT equals LCT.
		// LLCT equals LCT only when all 50 rows share the change time LCT, and a call with the
		// same bound would select those same rows again.
		return isSuccess;
	}
}
