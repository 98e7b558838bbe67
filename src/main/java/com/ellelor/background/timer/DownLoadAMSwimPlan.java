/*
 * Downloads the user's swim goals from the cloud into TB_SwimGoal and then refreshes the app-wide
 * swim goal from the stored rows. Paging starts from the TemperatureHumidityLightTime column of
 * TB_SyncTime, fetches 50 goals per request and writes ccAM.TS back to that column after each
 * stored page. initDatabaseValues runs after the download whether it succeeded or not, so
 * fullScopeSwimGoal reflects whatever rows the table holds.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;

/**
 * 同步AM游泳目标
 */

public class DownLoadAMSwimPlan {
	private static final String TAG = "DownLoadAMSwimPlan";
	private CommCloudAMV5 ccAM;
	private DataBaseTools dbT;
	private String UN;
	private String Token;

	public DownLoadAMSwimPlan(CommCloudAMV5 ccAM, DataBaseTools dbT, String UserName, String Token) {
		this.ccAM = ccAM;
		this.dbT = dbT;
		this.UN = UserName;
		this.Token = Token;
	}
	public boolean downLoadAMPlanData() {

		/************************************************************************/
		/* 1.找到一条TimeStamp,根据UN */
		long TS = 0;

		String SyncTimeWhere = "iHealthID = '" + UN.replace("'", "''") + "'";
		Cursor cursor = dbT.selectData("TB_SyncTime" , null, SyncTimeWhere);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			TS = cursor.getLong(cursor.getColumnIndex("TemperatureHumidityLightTime"));
		} else {
			TS = 0;
		}
		Log.v(TAG, "上次下载之后的 AM游泳目标 时间TS = " + TS);
		if (null != cursor) {
			cursor.close();
		}

		boolean bResult = false;
		try {
			int runTimeNumber = 1;
			// At least one request is made; paging stops when LeftNumber is 0, network sync is
			// off or an insert fails.
			while (AppsDeviceParameters.isNetSync && (runTimeNumber != 0)) {

					int planbpDownload = ccAM.swimTarget_download(UN, Token, 50,TS);// 一方面，自己下载是否成功。另一方面，返回 剩余条数..
					runTimeNumber = ccAM.LeftNumber;
					TS = ccAM.TS;// 自己下载时间戳
					Log.v(TAG, "游泳目标 下载是否成功 = " + planbpDownload + "   剩余条数 = " + runTimeNumber);

					// bResult becomes true only for a code-100 page with goals; empty or failed
					// pages leave it unchanged while the loop keeps paging.
					if (planbpDownload == 100 && ccAM.amSwimPlanModels.size() > 0) {
						bResult = true;
						/** 分解 **/
						for (int m = 0; m < ccAM.amSwimPlanModels.size(); m++) {
							// 删除
							String where = "SwimGoal_PhoneDataID"//
									+ " = '" + String.valueOf(ccAM.amSwimPlanModels.get(m)//
											.getPhoneDataID()).replace("'", "''") + "'";
							dbT.deleteData("TB_SwimGoal", where);
							// 增加
							if (ccAM.amSwimPlanModels.get(m).getChangeType() != 2) {// 2 表示已删除

								// Each goal is stamped with UN before insert, which lets
								// initDatabaseValues find it by SwimGoal_UserID.
								ccAM.amSwimPlanModels.get(m).setUserId(UN);
								bResult = dbT.addData("TB_SwimGoal", ccAM.amSwimPlanModels.get(m));/** 创建记录 **/


							}
							if (!bResult) {
								break;
							}

						}
						Log.v(TAG, "事务模式存储AMPlan数据是否成功 = " + bResult);
						// Breaking on a failed insert skips the timestamp write, so the same page
						// is fetched again on the next run.
						if (!bResult) {
							break;
						}
						if (bResult) {
							SyncNetData SND = new SyncNetData();
							SND.setiHealthID(UN);
							SND.setTHLTime(TS);
							Cursor cursor1 = dbT.selectData("TB_SyncTime" , null, SyncTimeWhere);
							if (cursor1 != null && cursor1.getCount() > 0) {
								String whereST = "TemperatureHumidityLightTime = " + SND.getTHLTime();
								// bResult ends as the outcome of this timestamp write, so a failed
								// update makes the method return false even though the goals were
								// stored.
								bResult = dbT.updateData("TB_SyncTime" , SyncTimeWhere, whereST);
								Log.v(TAG, "更改 AMSwimPlan同步时间 = " + SND.getTHLTime());
							} else {
								bResult = dbT.addData("TB_SyncTime" , SND);
								Log.v(TAG, "添加 AMSwimPlan同步时间 = " + SND.getTHLTime());
							}
							if (null != cursor1) {
								cursor1.close();
							}
						}
					}
			}
		} catch (Exception e) {
			bResult = false;
			e.printStackTrace();
		}

		initDatabaseValues();
		return bResult;
	}

	/** 下载之后,从数据库读取当前用户最新的游泳目标 **/
	public void initDatabaseValues() {
		String whereSwim = null;
		Cursor cursorSwim = null;
		int swimGoalInt = 0;

		// Filters by AppsDeviceParameters.CurrentUser_Name rather than UN and skips rows with
		// change type 0; ascending start time puts the newest goal last.
		whereSwim = "SwimGoal_UserID = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"//
				+ " AND " + "SwimGoal_ChangeType" + " !=0 " + " order by " + "SwimGoal_StartTime" + " ASC";
		cursorSwim = dbT.selectData("TB_SwimGoal", new String[] { "SwimGoal_TargetSwimGoal" }, whereSwim);
		// A null cursor leaves fullScopeSwimGoal unchanged; an empty result sets the default 30.
		if (null != cursorSwim) {
			if (cursorSwim.getCount() > 0) {
				cursorSwim.moveToLast();
				// Example: goals starting at 100 with target 20 and at 200 with target 0 give the
				// last row's 0, which is replaced by the default 30.
				swimGoalInt = cursorSwim.getInt(0);
				if(swimGoalInt==0){
					AppsDeviceParameters.fullScopeSwimGoal=30;
				}else{
					AppsDeviceParameters.fullScopeSwimGoal = swimGoalInt;
				}
				LogUtils.i(TAG, "DASP重置:::::SwimGoal = " + AppsDeviceParameters.fullScopeSwimGoal);
			} else {
				AppsDeviceParameters.fullScopeSwimGoal = 30;
				LogUtils.i(TAG, "DASP新用户,赋值游泳目标:::::SwimGoal = " + AppsDeviceParameters.fullScopeSwimGoal);
			}
			cursorSwim.close();
		}
	}

}
