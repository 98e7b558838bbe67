/*
 * Downloads the user's blood-pressure goals from the cloud into TB_GoalBP, paging 50 at a time
 * from the Plan_BPTime column of TB_SyncTime. Each call to ccBP fills its shared LeftNumber, TS
 * and planbp_downloadArrReturn fields, which are read straight after the call. After every stored
 * page the returned timestamp is written back, so an interrupted run resumes from the last
 * completed page.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

/**
 * 同步BP目标
 */
public class DownLoadBPPlan {
	private static final String TAG = "DownLoadBPPlan";
	private CommCloudBPV5 ccBP;
	private DataBaseTools dbT;
	private String UN;
	private String Token;

	public DownLoadBPPlan(CommCloudBPV5 ccBP, DataBaseTools dbT, String UserName, String Token) {
		this.ccBP = ccBP;
		this.dbT = dbT;
		this.UN = UserName;
		this.Token = Token;
	}
	public boolean downLoadBPPlanData() {

		/************************************************************************/
		/* 1.找到一条TimeStamp,根据UN */
		long TS = 0;
		// Single quotes in the user name are doubled to keep the SQL literal intact; the clause is
		// reused to update this user's row.
		String SyncTimeWhere = "iHealthID = '" + UN.replace("'", "''") + "'";
		Cursor cursor = dbT.selectData("TB_SyncTime", null, SyncTimeWhere);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			TS = cursor.getLong(cursor.getColumnIndex("Plan_BPTime"));
		} else {
			TS = 0;
		}
		Log.v(TAG, "上次下载之后的 BP目标 时间TS = " + TS);
		if (null != cursor) {
			cursor.close();
		}

		boolean bResult = false;
		try {
			int runTimeNumber = 1;
			// At least one request is made; the loop stops when LeftNumber is 0, network sync is
			// off or an insert fails.
			while (AppsDeviceParameters.isNetSync && (runTimeNumber != 0)) {

					int planbpDownload = ccBP.planbp_download(UN, Token, 50,TS);// 一方面，自己下载是否成功。另一方面，返回 剩余条数..
					runTimeNumber = ccBP.LeftNumber;
					TS = ccBP.TS;// 自己下载时间戳
					Log.v(TAG, "BP目标 下载是否成功 = " + planbpDownload + "   剩余条数 = " + runTimeNumber);

					// Only a code-100 page with goals is stored; if the method never sees such a
					// page it returns false.
					if (planbpDownload == 100 && ccBP.planbp_downloadArrReturn.size() > 0) {

						bResult = true;

						/** 分解 **/
						for (int m = 0; m < ccBP.planbp_downloadArrReturn.size(); m++) {
							// 清除
							String where = "GoalBP_PhoneDataID = '" + String.valueOf(ccBP.planbp_downloadArrReturn.get(m).getPhoneDataID()).replace("'", "''")
									+ "'";
							// Deleting by GoalBP_PhoneDataID before inserting makes a resent goal
							// replace its old row; goals with change type 2 are only deleted.
							dbT.deleteData("TB_GoalBP", where);

							// 增加
							if (ccBP.planbp_downloadArrReturn.get(m).getChangeType() != 2) {// 2 表示已删除
								bResult = dbT.addData("TB_GoalBP", ccBP.planbp_downloadArrReturn.get(m));/** 创建记录 **/

							}
							if (!bResult) {
								break;
							}

						}
						Log.v(TAG, "事务模式存储BPPlan数据是否成功 = " + bResult);
						if (!bResult) {
							break;
						}
						if (bResult) {
							SyncNetData SND = new SyncNetData();
							SND.setiHealthID(UN);
							SND.setPlanBPTime(TS);
							Cursor cursor1 = dbT.selectData("TB_SyncTime", null, SyncTimeWhere);
							if (cursor1 != null && cursor1.getCount() > 0) {
								// Sets Plan_BPTime to the new timestamp on the row matched by
								// SyncTimeWhere, and the outcome becomes bResult.
								String whereST = "Plan_BPTime = " + SND.getPlanBPTime();
								bResult = dbT.updateData("TB_SyncTime", SyncTimeWhere, whereST);
								Log.v(TAG, "更改 BPPlan同步时间 = " + SND.getPlanBPTime());
							} else {
								bResult = dbT.addData("TB_SyncTime", SND);
								Log.v(TAG, "添加 BPPlan同步时间 = " + SND.getPlanBPTime());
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

		return bResult;
	}
}
