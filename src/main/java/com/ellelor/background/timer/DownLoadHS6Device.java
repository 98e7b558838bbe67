/*
 * Downloads the HS6 devices bound to the user into TB_HS6UserBindInfo, then saves the MAC
 * addresses of the matching HS6 rows to preferences. Parameter b forces the work even when network
 * sync is off. The user's existing bind rows are deleted first. Pages of up to 50 are then fetched
 * starting from TS 0, and each non-empty page is stored in bulk through addHS6BigData.
 */
package com.ellelor.background.timer;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudHS6;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.SharedPreferencesUtils;

import org.json.JSONArray;

public class DownLoadHS6Device {
	private static final String TAG = "DownLoadHS6Device";
	private DataBaseTools dbT;
	private CommCloudHS6 ccHS6;
	private String UN;
	private String Token;
	private Context mContext;
	public DownLoadHS6Device(CommCloudHS6 CCHS6, DataBaseTools dbt, String un, String token, Context mc) {
		ccHS6 = CCHS6;
		dbT = dbt;
		UN = un;
		Token = token;
		mContext = mc;
	}
	
	public boolean downLoadHS6Data(boolean b) {
		boolean isResult = false;
		long TS = 0;
		try {
			String where = "HS6_iHealthCloud" + " = " + "'"
					+ UN.replace("'", "''") + "'";
			if (AppsDeviceParameters.isNetSync || b) {
				// Because the rows are cleared before the loop, the table is rebuilt from scratch;
				// if a download then fails, the rows removed here are not restored.
				dbT.deleteData("TB_HS6UserBindInfo", where);
			}

			int leftNum = 1;
			while ((AppsDeviceParameters.isNetSync || b) && leftNum != 0) {
				int isHS6 = ccHS6.Netdevices_of_User_Get(UN, Token, 50, TS);
				leftNum = ccHS6.LeftNumber;
				TS = ccHS6.TS;
				Log.v(TAG, "HS6绑定设备 下载是否成功 = " + isHS6 + "   剩余条数 = "
						+ leftNum);

				if (isHS6 == 100) {
					if (ccHS6.Netdevices_HS6ReturnArr.size() > 0) {
						// isResult reflects only the last non-empty page, and a failed page does
						// not stop the loop.
						isResult = dbT.addHS6BigData(ccHS6.Netdevices_HS6ReturnArr);
					}
				}
				Log.v(TAG, "存储绑定的HS6设备是否成功 = " + isResult);
			}

		} catch (Exception e) {
			e.printStackTrace();
			isResult = false;
		} 

		if (isResult) {
			// Only rows for this user whose change type is not 2 and whose model is exactly "HS6"
			// contribute a MAC.
			Cursor c = dbT.selectData("TB_HS6UserBindInfo", null,
					"HS6_iHealthCloud" + " = " + "'"
							+ UN.replace("'", "''") + "'" + " and "
							+ "HS6_ChangeType" + "<>" + 2 + " and "
							+ "HS6_Model" + " = " + "'" + "HS6" + "'");
			if (c != null) {
				if (c.getCount() > 0) {
					String strHS6 = "";
					JSONArray arrayHS6 = new JSONArray();
					c.moveToFirst();
					while (!c.isAfterLast()) {
						strHS6 = c
								.getString(c
										.getColumnIndex("HS6_Mac"));
						arrayHS6.put(strHS6);
						c.moveToNext();
					}
					// When no row matches, the preference keeps its earlier value rather than
					// being cleared.
					SharedPreferencesUtils.savePreferenceString("saveDeviceId", "HS6" + UN, arrayHS6.toString());
				}
				c.close();
			}
		}
		return isResult;
	}

	
}
