/*
 * Uploads the user's pending weight-plan rows from TB_GoalWeight_up to the cloud in batches of at
 * most 50 and deletes each uploaded row after the server accepts the batch. upLoadWtPlanData
 * starts at a change-time bound of 0. upLoadWtPlanValue reads rows by ascending
 * GoalWeight_LastChangeTime, builds Data_TB_WeightPlan beans and sends them with
 * weightplan_upload. While more than 50 rows matched, it recurses from the 50th row's change time.
 * The boolean returned is that of the last batch the chain reaches: false if network sync is off
 * or the query, upload or final delete fails, true if no rows match.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudWTV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightPlan;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;

public class UpLoadWTPlan {
	/**
	 * Cloud client whose weightplan_upload sends one batch and returns 100 when the batch is
	 * accepted.
	 */
	private CommCloudWTV5 ccWt;
	private DataBaseTools dbT;
	/**
	 * UN filters the query and the deletes on GoalWeight_UserID and is sent with Token to the
	 * upload; it is not copied into the beans.
	 */
	private String UN, Token;

	public UpLoadWTPlan(CommCloudWTV5 ccWT, DataBaseTools dbT, String UID,
			String Token) {
		this.ccWt = ccWT;
		this.dbT = dbT;
		this.UN = UID;
		this.Token = Token;
	}

	private static final String TAG = "UpLoadWTPlan";

	/**
	 * Entry point that starts the batch chain with a change-time lower bound of 0.
	 */
	public boolean upLoadWtPlanData() {
		return upLoadWtPlanValue(0L);
	}

	/**
	 * LCT is the inclusive lower bound on GoalWeight_LastChangeTime. Example: 70 rows with
	 * distinct times give a first batch of rows 1..50, with LLCT set to row 50's time. Once those
	 * rows are deleted, the call from that time finds rows 51..70, takes them all and returns that
	 * batch's result.
	 */
	public boolean upLoadWtPlanValue(long LCT) {
		// 判断 网络同步开关
		if (!AppsDeviceParameters.isNetSync)
			return false;
		// 0.数据查询
		// 0.1 初始化参数
		String strWhere = "GoalWeight_UserID" + " == '"
				+ UN.replace("'", "''") + "' and "
				+ "GoalWeight_LastChangeTime" + " >= " + LCT;
		// 0.2 取出表数据
		Cursor cur = dbT.selectDataOrderBy("TB_GoalWeight_up", null,
				strWhere, "GoalWeight_LastChangeTime" + " ASC");
		// A null cursor means the query failed, and no upload is attempted.
		if (cur == null) /* 取表数据失败 */
		{
			Log.v(TAG, "体重Plan 数据上传 查询失败");
			return false;
		}
		Log.v(TAG, "数据库共有" + cur.getCount() + "条体重Plan 数据");
		// Having no pending plans is reported as success.
		if (cur.getCount() == 0) /* 没有需要上传的数据 */
		{
			Log.v(TAG, "没 体重计划数据上传");
			cur.close();
			return true;
		}
		// 1. 数据处理
		int GetSize = 50;
		boolean GetEnable = false;
		// Stays 0 unless a full 50-row batch is taken, and it is only read in that case.
		long LLCT = 0;
		boolean isSuccess = false;
		// 1.1 初始化，提取数据
		List<Data_TB_WeightPlan> dList = new ArrayList<Data_TB_WeightPlan>();
		// 1.2 查询表中数据大于50条 只获取50条
		if (cur.getCount() > GetSize) {
			GetEnable = true;
			cur.moveToFirst();
			int count = 0;
			// More than 50 rows matched, so the count limit ends this loop after exactly 50 beans.
			while (!cur.isAfterLast() && count < GetSize) {
				Data_TB_WeightPlan da = new Data_TB_WeightPlan();
				/*
				 * 字段获取
				 */
				int ChangeType = cur.getInt(cur
						.getColumnIndex("GoalWeight_ChangeType"));
				// Each column is read into a local first and copied into the bean below; both
				// branches apply the same per-row mapping.
				long LastChangeTime = cur
						.getLong(cur
								.getColumnIndex("GoalWeight_LastChangeTime"));
				String GoalWeightPhoneDataID = cur.getString(cur
						.getColumnIndex("GoalWeight_PhoneDataID"));
				long PhoneCreateTime = cur
						.getLong(cur
								.getColumnIndex("GoalWeight_PhoneCreateTime"));
				/*
				 * ---- 定位
				 */
				double Lat = cur.getDouble(cur
						.getColumnIndex("GoalWeight_Lat"));
				double Lon = cur.getDouble(cur
						.getColumnIndex("GoalWeight_Lon"));
				float TimeZone = cur.getFloat(cur
						.getColumnIndex("GoalWeight_TimeZone"));
				/*
				 * ---- 计划体重相关
				 */
				long StartTime = cur.getLong(cur
						.getColumnIndex("GoalWeight_StartTime"));
				long EndTime = cur.getLong(cur
						.getColumnIndex("GoalWeight_EndTime"));
				float StartWeight = cur
						.getFloat(cur
								.getColumnIndex("GoalWeight_StartWeight"));
				float TargetWeight = cur
						.getFloat(cur
								.getColumnIndex("GoalWeight_TargetWeight"));
				String GoalWeightName = cur.getString(cur
						.getColumnIndex("GoalWeight_PlanName"));
				/*
				 * 塞值
				 */
				da.setChangeType(ChangeType);
				da.setLastChangeTime(LastChangeTime);
				da.setPhoneDataID(GoalWeightPhoneDataID);
				da.setPhoneCreateTime(PhoneCreateTime);

				da.setLat(Lat);
				da.setLon(Lon);
				da.setTimeZone(TimeZone);

				da.setStartTime(StartTime);
				da.setEndTime(EndTime);
				da.setStartWeight(StartWeight);
				da.setTargetWeight(TargetWeight);
				da.setPlanName(GoalWeightName);

				dList.add(da);
				cur.moveToNext();
				count++;
			}
			// The last of the 50 beans has the batch's largest change time. The next call starts
			// there inclusive, so rows at that time that are still in the table are read again.
			LLCT = dList.get(GetSize - 1).getLastChangeTime();
		} else /* 查询表中数据不超过50条 全部获取 */
		{
			// With 1 to 50 rows, every row is read and GetEnable stays false, so this is the final
			// batch.
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				Data_TB_WeightPlan da = new Data_TB_WeightPlan();
				/*
				 * 字段获取
				 */
				int ChangeType = cur.getInt(cur
						.getColumnIndex("GoalWeight_ChangeType"));
				long LastChangeTime = cur
						.getLong(cur
								.getColumnIndex("GoalWeight_LastChangeTime"));
				String GoalWeightPhoneDataID = cur.getString(cur
						.getColumnIndex("GoalWeight_PhoneDataID"));
				long PhoneCreateTime = cur
						.getLong(cur
								.getColumnIndex("GoalWeight_PhoneCreateTime"));
				/*
				 * ---- 定位
				 */
				double Lat = cur.getDouble(cur
						.getColumnIndex("GoalWeight_Lat"));
				double Lon = cur.getDouble(cur
						.getColumnIndex("GoalWeight_Lon"));
				float TimeZone = cur.getFloat(cur
						.getColumnIndex("GoalWeight_TimeZone"));
				/*
				 * ---- 计划体重相关
				 */
				long StartTime = cur.getLong(cur
						.getColumnIndex("GoalWeight_StartTime"));
				long EndTime = cur.getLong(cur
						.getColumnIndex("GoalWeight_EndTime"));
				float StartWeight = cur
						.getFloat(cur
								.getColumnIndex("GoalWeight_StartWeight"));
				float TargetWeight = cur
						.getFloat(cur
								.getColumnIndex("GoalWeight_TargetWeight"));
				String GoalWeightName = cur.getString(cur
						.getColumnIndex("GoalWeight_PlanName"));
				/*
				 * 塞值
				 */
				da.setChangeType(ChangeType);
				da.setLastChangeTime(LastChangeTime);
				da.setPhoneDataID(GoalWeightPhoneDataID);
				da.setPhoneCreateTime(PhoneCreateTime);

				da.setLat(Lat);
				da.setLon(Lon);
				da.setTimeZone(TimeZone);

				da.setStartTime(StartTime);
				da.setEndTime(EndTime);
				da.setStartWeight(StartWeight);
				da.setTargetWeight(TargetWeight);
				da.setPlanName(GoalWeightName);
				dList.add(da);
				cur.moveToNext();
			}
		}
		// Closed before the upload, so no cursor stays open during the network call.
		cur.close();
		// 2.上传
		try {
			int aa = ccWt.weightplan_upload(UN, Token, dList);
			// Any code other than 100, as well as any exception caught below, marks the batch as
			// failed and skips deletion.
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
		Log.v(TAG, "上传" + dList.size() + "条体重Plan数据，是否成功 = " + isSuccess);
		/*
		 * 3.上传成功后，删除
		 */
		if (isSuccess) {
			// dList is non-empty here, so the loop runs and x is assigned at least once.
			boolean x = false;
			for (int i = 0; i < dList.size(); i++) {
				// Rows are matched by user, the same LCT bound and phone data id, so every row
				// with that id at or after LCT is removed.
				strWhere = "GoalWeight_UserID" + " == '"
						+ UN.replace("'", "''") + "' and "
						+ "GoalWeight_LastChangeTime" + " >= "
						+ LCT + " and "
						+ "GoalWeight_PhoneDataID" + " == '"
						+ dList.get(i).getPhoneDataID() + "'";
				x = dbT.deleteData("TB_GoalWeight_up", strWhere);
			}
			Log.v(TAG, "上传" + dList.size() + "条体重Plan数据成功后，是否删除了数据 = " + x);
			// 结果取最后一次删除的结果
			isSuccess = x;
		}
		/* 是否继续 */
		if (GetEnable && (isSuccess || LLCT > LCT)) {
			// Runs when this batch was removed or the next query starts later, and this batch's
			// result is not returned.
			return upLoadWtPlanValue(LLCT);
		}
		// Returned when no batch remains, or when a failed batch's 50 rows all share the change
		// time LCT, where recursing with the same bound would select them again.
		return isSuccess;
	}
}
