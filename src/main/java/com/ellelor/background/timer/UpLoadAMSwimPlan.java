/*
 * Sends pending swim-goal rows for UN from the local TB_SwimGoal_up table to the cloud in batches
 * of at most 50, and deletes each batch locally once the server accepts it. upLoadAMSwimPlanData
 * starts at change time 0. upLoadAMSwimPlanValue reads rows at or after an offset in ascending
 * change-time order, copies them into Data_TB_SwimGoal beans and uploads them. While more rows are
 * left, it calls itself with the 50th row's change time. The four fields are set once by the
 * constructor and shared by every recursive call.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_SwimGoal;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 上传AM的游泳计划
 */
public class UpLoadAMSwimPlan {
	private static final String TAG = "UpLoadAMSwimPlan";
	CommCloudAMV5 ccAM;
	DataBaseTools dbT;
	String UN;
	String token;

	public UpLoadAMSwimPlan(CommCloudAMV5 ccAM, DataBaseTools dbT, String UN,String token) {
		super();
		this.ccAM = ccAM;
		this.dbT = dbT;
		this.UN = UN;
		this.token = token;
	}

	public boolean upLoadAMSwimPlanData() {
		return upLoadAMSwimPlanValue(0);
	}

	/**
	 * Gives false when net sync is off, no cursor comes back or the upload fails. Gives true when
	 * nothing matches, or when the last batch was accepted and its final delete reported success.
	 */
	public boolean upLoadAMSwimPlanValue(long offset) {
		if (!AppsDeviceParameters.isNetSync) {
			return false;
		}
		// 查询数据
		// UserID
		String selection = "SwimGoal_UserID_up == '"
				+ UN.replace("'", "''") + "' and "
				// LastChangeTime
				+ "SwimGoal_LastChangeTime_up >= " + offset;

		// 根据更改时间排序
		String sortOrder = "SwimGoal_LastChangeTime_up ASC";

		Cursor cs = dbT.selectDataOrderBy("TB_SwimGoal_up", null,
				selection, sortOrder);
		if (cs == null) {
			Log.v(TAG, "AMSwimPlan数据上传 查询失败");
			return false;
		}

		Log.v(TAG, "数据库共有条" + cs.getCount() + "AMSwimPlan数据");
		if (cs.getCount() == 0) {
			Log.v(TAG, "没 AM计划数据上传");
			// 关闭游标
			cs.close();
			return true;
		}
		ArrayList<Data_TB_SwimGoal> arr = new ArrayList<Data_TB_SwimGoal>();

		// 数量超过50 取50
		boolean isMore = false;

		long lastTime = 0;
		// Over 50 rows, the loop stops at position 50, so arr holds exactly 50 beans and index 49
		// is the newest. 120 rows upload as 50, 50 and 20 when every batch succeeds.
		if (cs.getCount() > 50) {
			isMore = true;
			cs.moveToFirst();
			while (!cs.isAfterLast() && cs.getPosition() < 50) {
				Data_TB_SwimGoal TB_AMSwimPlan = new Data_TB_SwimGoal();

				TB_AMSwimPlan.setUserId(UN);
				TB_AMSwimPlan.setChangeType(cs.getInt(cs
						.getColumnIndex("SwimGoal_ChangeType_up")));
				TB_AMSwimPlan
						.setLastChangeTime(cs.getLong(cs
								.getColumnIndex("SwimGoal_LastChangeTime_up")));
				TB_AMSwimPlan.setPhoneDataID(cs.getString(cs
						.getColumnIndex("SwimGoal_PhoneDataID_up")));
				TB_AMSwimPlan
						.setPhoneCreateTime(cs.getLong(cs
								.getColumnIndex("SwimGoal_PhoneCreateTime_up")));
				TB_AMSwimPlan.setLat(cs.getDouble(cs
						.getColumnIndex("SwimGoal_Lat_up")));
				TB_AMSwimPlan.setLon(cs.getDouble(cs
						.getColumnIndex("SwimGoal_Lon_up")));
				TB_AMSwimPlan
						.setTimeZone(cs.getFloat(cs
								.getColumnIndex("SwimGoal_TimeZone_up")));
				TB_AMSwimPlan
						.setStartTime(cs.getLong(cs
								.getColumnIndex("SwimGoal_StartTime_up")));
				TB_AMSwimPlan
						.setEndTime(cs.getLong(cs
								.getColumnIndex("SwimGoal_EndTime_up")));
				TB_AMSwimPlan.setTarget(cs.getInt(cs
						.getColumnIndex("SwimGoal_TargetSwimGoal_up")));

				arr.add(TB_AMSwimPlan);

				cs.moveToNext();
			}

			// 将最后一个的更改时间记录
			lastTime = arr.get(49).getLastChangeTime();
		} else {
			isMore = false;
			cs.moveToFirst();
			while (!cs.isAfterLast()) {
				Data_TB_SwimGoal TB_AMSwimPlan = new Data_TB_SwimGoal();

				TB_AMSwimPlan.setUserId(UN);
				TB_AMSwimPlan.setChangeType(cs.getInt(cs
						.getColumnIndex("SwimGoal_ChangeType_up")));
				TB_AMSwimPlan
						.setLastChangeTime(cs.getLong(cs
								.getColumnIndex("SwimGoal_LastChangeTime_up")));
				TB_AMSwimPlan.setPhoneDataID(cs.getString(cs
						.getColumnIndex("SwimGoal_PhoneDataID_up")));
				TB_AMSwimPlan
						.setPhoneCreateTime(cs.getLong(cs
								.getColumnIndex("SwimGoal_PhoneCreateTime_up")));
				TB_AMSwimPlan.setLat(cs.getDouble(cs
						.getColumnIndex("SwimGoal_Lat_up")));
				TB_AMSwimPlan.setLon(cs.getDouble(cs
						.getColumnIndex("SwimGoal_Lon_up")));
				TB_AMSwimPlan
						.setTimeZone(cs.getFloat(cs
								.getColumnIndex("SwimGoal_TimeZone_up")));
				TB_AMSwimPlan
						.setStartTime(cs.getLong(cs
								.getColumnIndex("SwimGoal_StartTime_up")));
				TB_AMSwimPlan
						.setEndTime(cs.getLong(cs
								.getColumnIndex("SwimGoal_EndTime_up")));
				TB_AMSwimPlan.setTarget(cs.getInt(cs
						.getColumnIndex("SwimGoal_TargetSwimGoal_up")));

				arr.add(TB_AMSwimPlan);

				cs.moveToNext();
			}
		}

		// 关闭游标
		cs.close();
		boolean isSuccess = true;
		try {
			int ret = ccAM.swimTarget_upload(UN, token, arr);

			// Only server code 100 counts as accepted; other codes and any exception caught below
			// leave the rows in the table.
			if (ret != 100) {
				isSuccess = false;
			}
		} catch (ConnectTimeoutException e) {
			isSuccess = false;
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			isSuccess = false;
			e.printStackTrace();
		} catch (Exception e) {
			isSuccess = false;
			e.printStackTrace();
		}
		Log.v(TAG, "上传" + arr.size() + "条AMSWimPlan数据，是否成功 = " + isSuccess);
		// 如果上传成功 则 删除数据
		if (isSuccess) {
			// The PhoneDataID test is ANDed with the query's selection, so only matching rows at
			// or after offset are removed. isSuccess keeps just the last delete's result.
			for (int i = 0; i < arr.size(); i++) {
				String whereClause = "SwimGoal_PhoneDataID_up"
						+ " == '" + arr.get(i).getPhoneDataID() + "'";
				isSuccess = dbT.deleteData("TB_SwimGoal_up",
						selection + " and " + whereClause);
			}
			Log.v(TAG, "上传" + arr.size() + "条AMSwimPlan数据成功后，是否删除了数据 = "
					+ isSuccess);
		}

		// After a failed batch, the next pass runs only if lastTime moved past offset, since an
		// unchanged offset would fetch the same 50 rows again. Failed rows older than lastTime are
		// skipped by this pass and left in the table.
		if (isMore && (isSuccess || lastTime > offset)) {
			return upLoadAMSwimPlanValue(lastTime);
		} else {
			return isSuccess;
		}

	}

}
