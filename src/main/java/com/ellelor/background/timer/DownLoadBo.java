/*
 * Downloads blood-oxygen results from the cloud into TB_Spo2Result for one user. Paging starts at
 * the BOSyncTime value in TB_SyncTime, or 0 when the user has no row, pulls 50 results per call to
 * ccBo and reads the shared LeftNumber, TS and boRetrunObjectArr fields right after each call.
 * Each stored page advances BOSyncTime, so progress survives a failure on a later page.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.cloud.tools.CommCloudBOV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

/**
 * 下载血氧数据的更新
 */
public class DownLoadBo {
	private static final String TAG = "DownLoadBo";
	private CommCloudBOV5 ccBo;
	private DataBaseTools dbT;
	private String UN;
	private String Token;

	public DownLoadBo(CommCloudBOV5 ccBo, DataBaseTools dbT, String UserName, String Token) {
		this.ccBo = ccBo;
		this.dbT = dbT;
		this.UN = UserName;
		this.Token = Token;
	}

	public boolean downLoadBoData() {

		/************************************************************************/
		/* 1.找到一条TimeStamp,根据UN */
		long TS = 0;

		String SyncTimeWhere = "iHealthID = '" + UN.replace("'", "''") + "'";
		Cursor cursor = dbT.selectData("TB_SyncTime", null, SyncTimeWhere);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			TS = cursor.getLong(cursor.getColumnIndex("BOSyncTime"));
		} else {
			TS = 0;
		}
		Log.v(TAG, "上次下载之后的时间 血氧 TS = " + TS);
		if (null != cursor) {
			cursor.close();
		}

		boolean bResult = false;
		try {
			int runTimeNumber = 1;
			// At least one request is made; the loop stops when LeftNumber is 0, network sync is
			// off or an insert fails.
			while (AppsDeviceParameters.isNetSync && (runTimeNumber != 0)) {

					// 一方面,自己下载是否成功.另一方面,返回 剩余条数..
					int oxygen_download = ccBo.oxygen_download(UN, Token, 50, TS);
					runTimeNumber = ccBo.LeftNumber;
					// 自己下载时间戳
					TS = ccBo.TS;
					Log.d(TAG, "Bo 下载是否成功 = " + oxygen_download + "   剩余条数 = " + runTimeNumber);

					// A page is stored only for code 100 with results; otherwise nothing is
					// written and paging continues while LeftNumber is nonzero.
					if (oxygen_download == 100 && ccBo.boRetrunObjectArr.size() > 0) {

						bResult = true;
						/** 分解 **/
						for (int y = 0; y < ccBo.boRetrunObjectArr.size(); y++) {

							// Any local row with the same PhoneDataID is removed first, so an
							// edited result replaces the old one and a result with change type 2
							// is only removed.
							String where = "PhoneDataID ='" + String.valueOf(ccBo.boRetrunObjectArr.get(y).getPhoneDataID()).replace("'", "''") + "'";
							dbT.deleteData("TB_Spo2Result", where);
							if (ccBo.boRetrunObjectArr.get(y).getChangeType() != 2) {// 2 表示已删除
								
								// PI 为 -1 时按 0 存储
								if (ccBo.boRetrunObjectArr.get(y).getPI() == -1) {
									ccBo.boRetrunObjectArr.get(y).setPI(0);
								}
								
								bResult = dbT.addData("TB_Spo2Result", ccBo.boRetrunObjectArr.get(y));/** 创建记录 **/
								
							}
							if (!bResult) {
								break;
							}

						}
						Log.v(TAG, "BO ADD 数据是否成功 = " + bResult);
						// Leaving here skips the timestamp write, so this page is downloaded again
						// next time.
						if (!bResult) {
							break;
						}
						if (bResult) {
							// 更新一次同步时间 for BO
							SyncNetData SND = new SyncNetData();
							SND.setiHealthID(UN);
							SND.setBoSyncTime(TS);
							Cursor cursor1 = dbT.selectData("TB_SyncTime", null, SyncTimeWhere);
							if (cursor1 != null && cursor1.getCount() > 0) {
								String whereST = "BOSyncTime = " + SND.getBoSyncTime();
								bResult = dbT.updateData("TB_SyncTime", SyncTimeWhere, whereST);
								Log.v(TAG, "更改 BO同步时间 = " + SND.getBoSyncTime());
							} else {
								bResult = dbT.addData("TB_SyncTime", SND);
								Log.v(TAG, "添加 BO同步时间 = " + SND.getBoSyncTime());
							}
							if (null != cursor1) {
								cursor1.close();
							}
						}
					}
			}
		} catch (Exception e) {
			// An exception anywhere in the paging makes the result false, though pages stored
			// earlier keep their advanced BOSyncTime.
			bResult = false;
			e.printStackTrace();
		}

		return bResult;
	}
}
