/*
 * Downloads offline blood-oxygen records for one device and user, page by page, through ccBo and
 * writes them into TB_Spo2OfflineResult. The resume point is a timestamp kept in shared
 * preferences under "PO" plus the device ID and UN. That timestamp advances only after a page has
 * been fully stored. After each anonymousoxygen_download call the loop reads LeftNumber, TS and
 * boRetrunObjectArr from ccBo, so those fields carry the state from one call to the next.
 */
package com.ellelor.background.timer;

import android.content.Context;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudBOV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.SharedPreferencesUtils;

public class DownLoadBoHis {
	private static final String TAG = "DownLoadBoHis";
	private DataBaseTools dbT;
	private CommCloudBOV5 ccBo;
	private String mechineDeviceID;
	private String UN;
	private Context mContext;

	public DownLoadBoHis(CommCloudBOV5 ccbo, DataBaseTools dbt, String MechineDeviceID, Context mc, String iHID) {
		ccBo = ccbo;
		dbT = dbt;
		mechineDeviceID = MechineDeviceID;
		mContext = mc;
		UN = iHID;
	}

	public boolean downLoadBoData() {
		boolean isResult = false;
		// The key joins the device ID and UN, so each device and user pair keeps its own resume
		// point, apart from the BP history key that uses the "BP" prefix.
		long horyBOTS = SharedPreferencesUtils.getPreferenceLong("savedeviceidts", "PO" + mechineDeviceID + UN);
		Log.v(TAG, mechineDeviceID + "BO 上次下载之后的时间 离线血氧 TS = " + horyBOTS);
		try {
			int leftNum = 1;
			// leftNum starts at 1 so at least one page is requested; the loop ends when the server
			// reports nothing left, network sync is turned off or a page fails to store.
			while (AppsDeviceParameters.isNetSync && leftNum != 0) {
				int isHisBO = ccBo.anonymousoxygen_download(mechineDeviceID, 50, horyBOTS, UN);
				leftNum = ccBo.LeftNumber;
				// horyBOTS takes the client's TS after every call, whatever the result code, but
				// it reaches preferences only after a page is stored.
				horyBOTS = ccBo.TS;

				Log.v(TAG, "hisbo 下载是否成功 = " + isHisBO + " leftNum ＝ " + leftNum);

				if (isHisBO == 100) {
					if (ccBo.boRetrunObjectArr.size() > 0) {

						String whereClause;
						for (int i = 0; i < ccBo.boRetrunObjectArr.size(); i++) {
							// Each record replaces any local row with the same PhoneDataID and
							// iHealthID. Single quotes are doubled so each value stays inside its
							// SQL literal.
							whereClause = "PhoneDataID = " + "'"
									+ String.valueOf(ccBo.boRetrunObjectArr.get(i).getPhoneDataID()).replace("'", "''")
									+ "'" + " and " + "iHealthID" + " = " + "'"
									+ ccBo.boRetrunObjectArr.get(i).getiHealthID().replace("'", "''") + "'";
							isResult = dbT.deleteData("TB_Spo2OfflineResult", whereClause);
							if (AppsDeviceParameters.isLog) {
								Log.e(TAG, "bo del = " + isResult);
							}
							if (isResult) {
								// The insert runs only when the delete reported true, so a false
								// from either call ends the page.
								isResult = isResult
										&& dbT.addData("TB_Spo2OfflineResult",
												ccBo.boRetrunObjectArr.get(i));
							}
							if (!isResult) {
								break;
							}
						}

						Log.v(TAG, "HISBO ADD 数据是否成功 = " + isResult);

						if (isResult) {
							SharedPreferencesUtils.savePreferenceLong("savedeviceidts", "PO" + mechineDeviceID + UN,
									horyBOTS);
						} else {
							// The saved timestamp still points before this page, so a later call
							// requests the page again.
							break;
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			isResult = false;
		}
		// False when no page held records, when any page failed or when an exception was thrown.
		return isResult;
	}

}
