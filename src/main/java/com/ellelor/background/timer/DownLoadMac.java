/*
 * Fetches the AM MAC address bound to the user from the cloud. On a 100 response it writes the
 * first returned MAC into the cloudUserMac column of the user's TB_UserInfo row and copies it into
 * AppsDeviceParameters.cloudUserMac. The result is false when the cloud call fails or throws, when
 * the select returns a null cursor, or when the update fails.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

public class DownLoadMac {
	private static final String TAG = "DownLoadMac";
	private CommCloudAMV5 ccMAC;
	private DataBaseTools dbT;
	private String UN;
	private String Token;

	public DownLoadMac(CommCloudAMV5 ccMAC, DataBaseTools dbT, String uN,
			String token) {
		super();
		this.ccMAC = ccMAC;
		this.dbT = dbT;
		UN = uN;
		Token = token;
	}
	
	/**
	 * 下载绑定的 AM 的MAC地址
	 * @return
	 * 		true:下载成功
	 * 		false：下载失败
	 */
	public boolean DownLoadMacData() {
		boolean result = false;
		boolean flagMac = false;

		// An exception from amsearch is only printed, so it counts the same as a non-100 response.
		try {
			// 获取下载结果，[100]成功
			int response = ccMAC.amsearch(UN, Token);

			if (response == 100) {
				flagMac = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 查看获取数据是否成功
		if (flagMac) {
			Log.i(TAG, "从云上获得绑定的AM的MAC地址: 成功");
			StringBuffer sb = new StringBuffer();

			// The user name has its quotes doubled, and this clause is used both to find the row
			// and as the update's selection.
			sb.append("UserName").append(" = '")
					.append((UN).replace("'", "''")).append("'");
			String sql = sb.toString();
			Cursor cursor = this.dbT.selectData("TB_UserInfo",
					null, sql);
			// A null cursor returns false even though the cloud call succeeded.
			if (cursor == null) {
				return result;
			}
			// 没有用户记录时仍视为获取成功
			result = true;
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// Only mac[0] is used; any further addresses in the response are ignored.
				Log.e(TAG, "更新数据库！Constants_DB.USERINFO_CLOUDUSERMAC ="
						+ ccMAC.amsearch_return.mac[0]);
				// 更新数据
				boolean flag = this.dbT.updateData(
						"TB_UserInfo",
						sql,
						"cloudUserMac" + "='"
								+ String.valueOf(ccMAC.amsearch_return.mac[0])
										.replace("'", "''") + "'");
				// The in-memory copy changes only after the database update succeeds, so the two
				// values stay in step.
				if (flag) {
					AppsDeviceParameters.cloudUserMac = ccMAC.amsearch_return.mac[0];
					Log.e(TAG, "更新数据库成功！");
					result = true;
				} else {
					Log.e(TAG, "更新数据库失败");
					result = false;
				}
			}
			// The cursor is closed on both the found and the not-found paths. The null-cursor path
			// has already returned.
			cursor.close();
		} else {
			result = false;
			Log.i(TAG, "从云上获得绑定的AM的MAC地址: 失败");
		}

		return result;
	}
}
