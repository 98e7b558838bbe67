/*
 * Uploads pending blood-pressure plan rows for UN from TB_GoalBP_up through planbp_upload, and
 * removes them locally after the server accepts them. upLoadBpPlanData begins at change time 0.
 * upLoadBpPlanValue handles one batch of up to 50 rows in change-time order, then recurses from
 * the 50th row's change time when more rows matched. Cursor reading, upload, deletion and the
 * choice to continue all happen inside that one method, using the fields fixed at construction.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPPlan;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 血压计划
 */
public class UpLoadBPPlan {
	private static final String TAG = "UpLoadBPPlan";
	private CommCloudBPV5 ccBP;
	private DataBaseTools dbT;
	/**
	 * Used in the query and delete filters, and copied into each Data_TB_BPPlan bean as its user
	 * id.
	 */
	private String UN;
	private String Token;

	public UpLoadBPPlan(CommCloudBPV5 ccBP, DataBaseTools dbT, String UN,
			String Token) {
		super();
		this.ccBP = ccBP;
		this.dbT = dbT;
		this.UN = UN;
		this.Token = Token;
	}

	/**
	 * 开始执行上传血压计划数据
	 */
	public boolean upLoadBpPlanData() {
		return upLoadBpPlanValue(0);
	}

	/**
	 * 上传
	 */
	public boolean upLoadBpPlanValue(long lastTime) {

		if (!AppsDeviceParameters.isNetSync) {
			return false;
		}
		// 查询数据
		// 查询条件
		// UserID
		String selection = "GoalBP_UserID == '"
				+ UN.replace("'", "''") + "' and "
				// LastChangeTime
				+ "GoalBP_LastChangeTime >= " + lastTime;

		// 根据更改时间排序
		String sortOrder = "GoalBP_LastChangeTime ASC";

		Cursor cs = dbT.selectDataOrderBy("TB_GoalBP_up", null,
				selection, sortOrder);
		if (cs == null) {
			Log.v(TAG, "血压Plan 数据上传 查询失败");
			return false;
		}
		Log.v(TAG, "数据库共有" + cs.getCount() + "条血压Plan 数据");

		if (cs.getCount() == 0) {
			Log.v(TAG, "没 血压计划数据上传");
			// 关闭游标
			cs.close();
			return true;
		}
		ArrayList<Data_TB_BPPlan> arr = new ArrayList<Data_TB_BPPlan>();

		// 数量超过50 取50
		boolean isMore = false;

		long lastTimeNew = 0;
		// More than 50 matches sets isMore and copies only the first 50; lastTimeNew then takes
		// the 50th bean's change time. For example, 75 rows give one batch of 50 and, if it
		// succeeds, a recursive call for the remaining 25.
		if (cs.getCount() > 50) {
			isMore = true;
			cs.moveToFirst();
			while (!cs.isAfterLast() && cs.getPosition() < 50) {
				Data_TB_BPPlan TB_BPPlan = new Data_TB_BPPlan();
				TB_BPPlan.setUserID(UN);
				TB_BPPlan.setChangeType(cs.getInt(cs
						.getColumnIndex("GoalBP_ChangeType")));
				TB_BPPlan
						.setLastChangeTime(cs.getLong(cs
								.getColumnIndex("GoalBP_LastChangeTime")));
				TB_BPPlan.setPhoneDataID(cs.getString(cs
						.getColumnIndex("GoalBP_PhoneDataID")));
				TB_BPPlan
						.setPhoneCreateTime(cs.getLong(cs
								.getColumnIndex("GoalBP_PhoneCreateTime")));
				TB_BPPlan.setLat(cs.getFloat(cs
						.getColumnIndex("GoalBP_Lat")));
				TB_BPPlan.setLon(cs.getFloat(cs
						.getColumnIndex("GoalBP_Lon")));
				TB_BPPlan
						.setTimeZone(cs.getFloat(cs
								.getColumnIndex("GoalBP_TimeZone")));
				TB_BPPlan.setStartTime(cs.getLong(cs
						.getColumnIndex("GoalBP_StartTime")));
				TB_BPPlan.setEndTime(cs.getLong(cs
						.getColumnIndex("GoalBP_EndTime")));
				TB_BPPlan.setTargetHP(cs.getInt(cs
						.getColumnIndex("GoalBP_TargetHP")));
				TB_BPPlan.setTargetLP(cs.getInt(cs
						.getColumnIndex("GoalBP_TargetLP")));
				TB_BPPlan.setMechineType(cs.getString(cs
						.getColumnIndex("GoalBP_MechineType")));
				TB_BPPlan.setMechineDeviceID(cs.getString(cs
						.getColumnIndex("GoalBP_MechineDeviceID")));

				arr.add(TB_BPPlan);

				cs.moveToNext();
			}

			// 将最后一个的更改时间记录
			lastTimeNew = arr.get(49).getLastChangeTime();
		} else {
			isMore = false;
			cs.moveToFirst();
			while (!cs.isAfterLast()) {
				Data_TB_BPPlan TB_BPPlan = new Data_TB_BPPlan();

				TB_BPPlan.setUserID(UN);
				TB_BPPlan.setChangeType(cs.getInt(cs
						.getColumnIndex("GoalBP_ChangeType")));
				TB_BPPlan
						.setLastChangeTime(cs.getLong(cs
								.getColumnIndex("GoalBP_LastChangeTime")));
				TB_BPPlan.setPhoneDataID(cs.getString(cs
						.getColumnIndex("GoalBP_PhoneDataID")));
				TB_BPPlan
						.setPhoneCreateTime(cs.getLong(cs
								.getColumnIndex("GoalBP_PhoneCreateTime")));
				TB_BPPlan.setLat(cs.getFloat(cs
						.getColumnIndex("GoalBP_Lat")));
				TB_BPPlan.setLon(cs.getFloat(cs
						.getColumnIndex("GoalBP_Lon")));
				TB_BPPlan
						.setTimeZone(cs.getFloat(cs
								.getColumnIndex("GoalBP_TimeZone")));
				TB_BPPlan.setStartTime(cs.getLong(cs
						.getColumnIndex("GoalBP_StartTime")));
				TB_BPPlan.setEndTime(cs.getLong(cs
						.getColumnIndex("GoalBP_EndTime")));
				TB_BPPlan.setTargetHP(cs.getInt(cs
						.getColumnIndex("GoalBP_TargetHP")));
				TB_BPPlan.setTargetLP(cs.getInt(cs
						.getColumnIndex("GoalBP_TargetLP")));
				TB_BPPlan.setMechineType(cs.getString(cs
						.getColumnIndex("GoalBP_MechineType")));
				TB_BPPlan.setMechineDeviceID(cs.getString(cs
						.getColumnIndex("GoalBP_MechineDeviceID")));

				arr.add(TB_BPPlan);

				cs.moveToNext();
			}
		}
		// 关闭游标
		cs.close();

		boolean isSuccess = true;
		try {
			int ret = ccBP.planbp_upload(UN, Token, arr);
			// Any code but 100 fails the batch, as does any exception caught below, and failed
			// rows are not deleted.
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
		Log.v(TAG, "上传" + arr.size() + "条血压Plan数据，是否成功 = " + isSuccess);

		// 如果上传成功 则 删除数据
		if (isSuccess) {
			// Rows are removed one PhoneDataID at a time, each also limited by selection.
			// isSuccess is overwritten by each delete, so only the final one decides the value.
			for (int i = 0; i < arr.size(); i++) {
				String whereClause = "GoalBP_PhoneDataID"
						+ " == '" + arr.get(i).getPhoneDataID() + "'";
				isSuccess = dbT.deleteData("TB_GoalBP_up", selection
						+ " and " + whereClause);
			}
			Log.v(TAG, "上传" + arr.size() + "条 血压Plan 数据成功后，是否删除了数据 = "
					+ isSuccess);
		}

		// Continues with lastTimeNew while more rows remain, unless the batch failed and
		// lastTimeNew equals lastTime, where recursing would repeat the identical query. For
		// example, lastTime 0 with fifty-plus rows all at time 0 and a failed upload returns false
		// here.
		if (isMore && (isSuccess || lastTimeNew > lastTime)) {
			return upLoadBpPlanValue(lastTimeNew);
		} else {
			return isSuccess;
		}

	}
}
