/*
 * Downloads the user's blood-pressure records from the cloud through ccBP in pages and mirrors
 * them into TB_BPResult. The starting timestamp comes from the BPSyncTime column of the user's
 * TB_SyncTime row. After each stored page, that row is updated, or inserted if it is absent, with
 * the TS the server returned. The constructor sizes pages by the app's memory class.
 * downLoadBpData reads LeftNumber, TS and bpRetrunObjectArr from ccBP after each bp_download call.
 */
package com.ellelor.background.timer;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

public class DownLoadBp {
	private static final String TAG = "DownLoadBp";
	private DataBaseTools dbT;
	private CommCloudBPV5 ccBP;
	private String UN;
	private String Token;
	private int pageSize = 10;
	private Context mContext;
	public DownLoadBp(CommCloudBPV5 CCBP, DataBaseTools dbt, String un,
			String token, Context mc) {
		ccBP = CCBP;
		dbT = dbt;
		UN = un;
		Token = token;
		mContext = mc;

		ActivityManager manager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Example: a memory class of 192 MB falls in the middle band and gives 30 records per
		// request, while 96 MB gives 10.
		int heapSize = manager.getMemoryClass();
		Log.e(TAG, "heapSize = " + heapSize);
		// larger pages on devices with more heap
		if (heapSize < 128) {
			pageSize = 10;
		} else if (heapSize >= 128 && heapSize < 256) {
			pageSize = 30;
		} else if (heapSize >= 256) {
			pageSize = 50;
		}

	}

	public boolean downLoadBpData() {
		boolean isResult = false;
		int leftNum = 1;
		Cursor c = null;
		// Stays 0 when the query returns null or the user has no TB_SyncTime row, so the first
		// request then starts from 0.
		long TS = 0;
		String whereClause = "iHealthID" + " = " + "'"
				+ UN.replace("'", "''") + "'";

		c = dbT.selectData("TB_SyncTime", null, whereClause);

		if ((c != null) && (c.getCount() > 0)) {
			c.moveToFirst();
			TS = c.getLong(c.getColumnIndex("BPSyncTime"));
		}

		Log.v(TAG, "上次下载之后的 血压 时间TS = " + TS);

		if (c != null) {
			c.close();
		}

		try {
			long horyBPTS = TS;
			while (AppsDeviceParameters.isNetSync && leftNum != 0) {
				int isHisBP = ccBP.bp_download(UN, Token, pageSize, horyBPTS);
				leftNum = ccBP.LeftNumber;
				horyBPTS = ccBP.TS;

				Log.d(TAG, "BP 下载是否成功 = " + isHisBP + "   剩余条数 = "
						+ leftNum);

				if (isHisBP == 100) {
					if (ccBP.bpRetrunObjectArr.size() > 0) {

						String where;
						// Preset to true so that a page whose records all have change type 2 still
						// counts as stored, even though nothing is inserted for it.
						isResult = true;
						for (int i = 0; i < ccBP.bpRetrunObjectArr.size(); i++) {
							where = "bpDataID" + " = " + "'"
									+ String.valueOf(ccBP.bpRetrunObjectArr.get(i).getBpDataID()).replace("'", "''") + "'";
							// The delete result is ignored, so a record with no local row yet does
							// not stop the page.
							dbT.deleteData("TB_BPResult", where);
							// Records with change type 2 end here: their local row is removed and
							// nothing takes its place.
							if (ccBP.bpRetrunObjectArr.get(i).getChangeType() != 2) {
								isResult = dbT.addData(
										"TB_BPResult",
										ccBP.bpRetrunObjectArr.get(i));
							}
							if (!isResult) {
								break;
							}
						}

						Log.v(TAG, "下载BP ADD 数据是否成功 = " + isResult);
						if (!isResult) {
							break;
						}

						// Reached only after every record in the page was handled, so TB_SyncTime
						// never moves past a page that failed to store.
						if (isResult) {
							SyncNetData nowSD = new SyncNetData();
							nowSD.setiHealthID(UN);
							nowSD.setBpSyncTime(horyBPTS);

							// The sync row is queried again on each page because the first page
							// may have just inserted it; later pages then take the update branch.
							Cursor c2 = dbT
									.selectData("TB_SyncTime",
											null, whereClause);
							if ((c2 != null) && (c2.getCount() > 0)) {
								isResult = dbT.updateData(
										"TB_SyncTime",
										whereClause,
										"BPSyncTime"
												+ " = " + nowSD.getBpSyncTime());
								Log.v(TAG, "更改 BP同步时间 = "
										+ nowSD.getBpSyncTime());
							} else {
								isResult = dbT.addData(
										"TB_SyncTime", nowSD);
								Log.v(TAG, "添加 BP同步时间 = " + nowSD.getBpSyncTime());
							}
							if (c2 != null) {
								c2.close();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			isResult = false;
		} 
		// The result reflects the last non-empty page, and a failed sync-time update or insert
		// also makes it false.
		return isResult;
	}
}
