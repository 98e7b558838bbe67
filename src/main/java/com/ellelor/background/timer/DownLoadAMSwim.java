/*
 * Pulls swim records from the cloud into the local database for one user in two passes, first
 * activities into TB_Swim and then sections into TB_SwimSection. Each pass starts from that user's
 * timestamp in TB_SyncTime, asks ccAM for pages of 50, replaces local rows by their IDs and writes
 * the new timestamp back after each stored page. Results come back through ccAM's shared fields
 * LeftNumber, TS and the result lists, so they are read right after the matching download call.
 * The returned pair reports each pass separately, and a failure in the first pass does not stop
 * the second.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

/**
 * 同步云端游泳的数据{活动}{路段}
 */
public class DownLoadAMSwim {
	private static final String TAG = "DownLoadAMSwim";
	private CommCloudAMV5 ccAM;
	private DataBaseTools dbT;
	private String UN;
	private String Token;

	public DownLoadAMSwim(CommCloudAMV5 ccAM, DataBaseTools dbT, String UserName, String Token) {
		this.ccAM = ccAM;
		this.dbT = dbT;
		this.UN = UserName;
		this.Token = Token;
	}
	/**
	 * @return boolean[2]
	 *         b[0]=活动数据是否同步成功
	 *         b[1]=路段数据是否同步成功
	 */
	public boolean[] downLoadAMSwimData() {
		/************************************************************************/
		/* 根据UN找到活动和路段的2条TimeStamp */
		boolean[] bReturnArr = new boolean[2];
		bReturnArr[0] = false;
		bReturnArr[1] = false;
		// TS[0] holds the activity timestamp and TS[1] the section timestamp; both stay 0 when the
		// user has no TB_SyncTime row.
		long[] TS = new long[2];
		TS[0] = 0;
		TS[1] = 0;
		int runTimeNumber = 1;
		int SleepNumber = 1;
		/** Start 【游泳数据  活动】 **/
		String SyncTimeWhere = "iHealthID = '" + UN.replace("'", "''") + "'";
		// Single quotes in the name are doubled, so O'Neil becomes 'O''Neil' inside the SQL
		// literal; the same clause later finds and updates this user's row.
		Cursor cursor = dbT.selectData("TB_SyncTime", null, SyncTimeWhere);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			TS[0] = cursor.getLong(cursor.getColumnIndex("AM_A_SyncTime"));
			TS[1] = cursor.getLong(cursor.getColumnIndex("AM_S_SyncTime"));
		} else {
			TS[0] = 0;
			TS[1] = 0;
		}
		Log.e(TAG, "上次下载之后的时间 AM Swim TS = " + TS[0] + "," + TS[1]);
		if (null != cursor) {
			cursor.close();
		}
		try {
			// runTimeNumber starts at 1, so at least one page is requested; the loop ends when the
			// server reports no records left, network sync is switched off or a record fails to
			// store.
			while (AppsDeviceParameters.isNetSync && (runTimeNumber != 0)) {
				int downloadIndex;
				downloadIndex = ccAM.swimActivity_download(UN, Token, 50, TS[0]);
				// 一方面，自己下载是否成功。另一方面，返回 剩余条数..
				runTimeNumber = ccAM.LeftNumber;
				// 自己下载时间戳
				TS[0] = ccAM.TS;
				Log.e(TAG, "swimActivity_download 下载是否成功 = " + downloadIndex + "   剩余条数 = " + runTimeNumber);

				// Only a code-100 page with records is stored; other pages write nothing while the
				// loop keeps asking as long as LeftNumber is nonzero, and if no page ever has
				// records b[0] stays false.
				if (downloadIndex == 100 && ccAM.swimReturnArr.size() > 0) {
					bReturnArr[0] = true;
					/** 分解 **/
					for (int y = 0; y < ccAM.swimReturnArr.size(); y++) {
						// Any local row with the same swim_PhoneDataID is removed first, so a
						// resent record replaces the old one; a record with change type 2 is only
						// removed.
						String whereAMSwim = "swim_PhoneDataID ='" + String.valueOf(ccAM.swimReturnArr.get(y).getSwim_PhoneDataID()).replace("'", "''") + "'";
						dbT.deleteData("TB_Swim", whereAMSwim);
						if (ccAM.swimReturnArr.get(y).getSwim_ChangeType() != 2) {// 2 表示已删除
							//从云端下载过来有可能包含delete字段
							bReturnArr[0] = dbT.addData("TB_Swim", ccAM.swimReturnArr.get(y));/** 创建记录 **/
						}
						if (!bReturnArr[0]) {
							break;
						}
					}
					Log.e(TAG, "swimActivity ADD数据库是否成功 = " + bReturnArr[0]);
					// Leaving on a failed insert skips the timestamp update, so the next run
					// fetches this page again from the previous stored time.
					if (!bReturnArr[0]) {
						break;
					}
					if (bReturnArr[0]) {
						//更新一次同步时间 for swimActivity
						SyncNetData SND = new SyncNetData();
						SND.setiHealthID(UN);
						SND.setAM_A_SyncTime(TS[0]);
						Cursor cursor1 = dbT.selectData("TB_SyncTime", null, SyncTimeWhere);
						if (cursor1 != null && cursor1.getCount() > 0) {
							String whereST = "AM_A_SyncTime = " + TS[0];
							bReturnArr[0] = dbT.updateData("TB_SyncTime", SyncTimeWhere, whereST);
							Log.e(TAG, "更改 AM Activity 同步时间 = " + TS[0]);
						} else {
							// The result of this insert is not recorded in b[0].
							dbT.addData("TB_SyncTime", SND);
						}
						if (null != cursor1) {
							cursor1.close();
						}
					}

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			// The flag is cleared, but control still falls through to the section pass.
			bReturnArr[0] = false;
			Log.e(TAG, "1 后面异常了~~~~~" + e);
		}

		/** Start 【游泳数据  路段】 **/
		try {
			while (AppsDeviceParameters.isNetSync && (SleepNumber != 0)) {
				// 一方面,自己下载是否成功.另一方面,返回 剩余条数..
				int swimReport_download = ccAM.swimReport_download(UN, Token, 50, TS[1]);
				SleepNumber = ccAM.LeftNumber;
				// 自己下载时间戳
				TS[1] = ccAM.TS;
				Log.d(TAG, "swimReport_download 下载是否成功 = " + swimReport_download + "   剩余条数 = " + SleepNumber);

				if (swimReport_download == 100 && ccAM.swimSectionReturnArr.size() > 0) {//下载成功后
					bReturnArr[1] = true;

					/** 分解 **/
					for (int i = 0; i < ccAM.swimSectionReturnArr.size(); i++) {
						// Sections have no change-type check, so every downloaded section is
						// inserted again after its deletion.
						String where = "swimSection_DataID ='" + String.valueOf(ccAM.swimSectionReturnArr.get(i).getSwimSection_DataID()).replace("'", "''") + "'";
						dbT.deleteData("TB_SwimSection", where);
						bReturnArr[1] = dbT.addData("TB_SwimSection", ccAM.swimSectionReturnArr.get(i));/** 创建记录 **/
						if (!bReturnArr[1]) {
							break;
						}
					}
					Log.e(TAG, "swimReport ADD数据库是否成功 = " + bReturnArr[1]);
					if (!bReturnArr[1]) {
						break;
					}
					if (bReturnArr[1]) {
						//更新一次同步时间 for swimReport
						SyncNetData SND2 = new SyncNetData();
						SND2.setiHealthID(UN);
						SND2.setAM_S_SyncTime(TS[1]);
						Cursor cursor2 = dbT.selectData("TB_SyncTime", null, SyncTimeWhere);
						if (cursor2 != null && cursor2.getCount() > 0) {//之前本条用户数据同步过时间
							String whereST2 = "AM_S_SyncTime = " + TS[1];
							bReturnArr[1] = dbT.updateData("TB_SyncTime", SyncTimeWhere, whereST2);
							Log.e(TAG, "更改 AM Swim Section 同步时间 = " + TS[1]);
						} else {
							dbT.addData("TB_SyncTime", SND2);
						}
						if (null != cursor2) {
							cursor2.close();
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			bReturnArr[1] = false;
			Log.e(TAG, "2 后面异常了~~~~~" + e);
		}

		return bReturnArr;
	}

}
