/*
 * Downloads offline blood-pressure records for one measuring device and user, page by page, into
 * TB_BPOfflineResult. The resume point is a timestamp in shared preferences under "BP" plus the
 * device ID and UN. That timestamp advances only after a whole page has been replaced locally. The
 * constructor picks the page size once from the app's memory class. Each anonymousbp_download call
 * leaves LeftNumber, TS and bpOfflineRetrunObjectArr on ccBP for the loop to read.
 */
package com.ellelor.background.timer;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.SharedPreferencesUtils;

public class DownLoadBpHis {
	private static final String TAG = "DownLoadBpHis";
	private DataBaseTools dbT;
	private CommCloudBPV5 ccBP;
	private String UN;
	private String MechineDeviceID;
	private Context mContext;
	private int pageSize = 10;

	public DownLoadBpHis(CommCloudBPV5 CCBP, DataBaseTools dbt,
			String MechineDeviceId, String un, Context mc) {
		ccBP = CCBP;
		dbT = dbt;
		UN = un;
		MechineDeviceID = MechineDeviceId;
		mContext = mc;

		ActivityManager manager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Example: a memory class of 256 MB or more gives 50 records per request, and exactly 128
		// MB gives 30.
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

	public boolean downLoadBpHisData() {
		boolean isResult = false;
		int leftNum = 1;
		long horyBPTS = SharedPreferencesUtils.getPreferenceLong("savedeviceidts", "BP" + MechineDeviceID + UN);
		Log.v(TAG, MechineDeviceID + "BP 上次下载之后的 离线血压 时间TS = " + horyBPTS);
		try {
			while (AppsDeviceParameters.isNetSync && leftNum != 0) {
				int isHisBP = ccBP.anonymousbp_download(MechineDeviceID, pageSize, horyBPTS, UN);
				leftNum = ccBP.LeftNumber;
				// horyBPTS takes the client's TS after every call, whatever the result code; only
				// the saved preference waits for a stored page.
				horyBPTS = ccBP.TS;

				Log.v(TAG, "BP 下载是否成功 = " + isHisBP + "   剩余条数 = " + leftNum);

				if (isHisBP == 100) {
					if (ccBP.bpOfflineRetrunObjectArr.size() > 0) {
						String whereClause;
						for (int i = 0; i < ccBP.bpOfflineRetrunObjectArr.size(); i++) {
							// A record is matched on both its offline data ID and its cloud
							// account. Single quotes are doubled to keep each value inside its SQL
							// literal.
							whereClause = "bpOfflineDataID" + " = " + "'"
									+ String.valueOf(ccBP.bpOfflineRetrunObjectArr.get(i).getBpoffline_bpDataID())
											.replace("'", "''") + "'" + " and "
									+ "bpOfflineiHealthCloud" + " = "
									+ "'"
									+ ccBP.bpOfflineRetrunObjectArr.get(i).getBpoffline_iHealthCloud()
											.replace("'", "''") + "'";
							isResult = dbT.deleteData("TB_BPOfflineResult", whereClause);
							if (AppsDeviceParameters.isLog) {
								Log.e(TAG, "bp del = " + isResult);
							}
							if (isResult) {
								// The insert runs only after the delete reported true. A false
								// from either call ends the page and then the loop, without saving
								// the new timestamp.
								isResult = isResult
										&& dbT.addData("TB_BPOfflineResult",
												ccBP.bpOfflineRetrunObjectArr.get(i));
							}
							if (!isResult) {
								break;
							}
						}

						Log.v(TAG, "下载BP_HIS ADD 数据是否成功 = " + isResult);

						if (isResult) {
							SharedPreferencesUtils.savePreferenceLong("savedeviceidts", "BP" + MechineDeviceID + UN,
									horyBPTS);
						} else {
							break;
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			isResult = false;
		}

		// False when nothing was downloaded, when a page failed or when an exception was thrown.
		return isResult;
	}

}
