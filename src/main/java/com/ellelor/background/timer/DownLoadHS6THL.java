/*
 * Downloads HS6 temperature, humidity and light records from the cloud in pages of 50 and stores
 * them in TB_TemperatureHumidityLight. The start timestamp comes from the "savedeviceidts"
 * preferences under a key built from the device ID and UN, and it is saved again after each page
 * is stored. Each call to ccHS6 leaves its results in that object's fields (LeftNumber, TS and the
 * record list), so they are read right after the call. A page whose response is not 100, or that
 * has no records, stores nothing, and the loop goes on with the LeftNumber and TS that call left.
 */
package com.ellelor.background.timer;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudHS6;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.SharedPreferencesUtils;

public class DownLoadHS6THL {
	private static final String TAG = "DownLoadHS6THL";
	private CommCloudHS6 ccHS6;
	private DataBaseTools dbT;
	private Context context;
	private String mechineDeviceID;
	private String UN;

	public DownLoadHS6THL(CommCloudHS6 ccHS6, DataBaseTools dbT,
			String mechineDeviceID, Context context, String UN) {
		super();
		this.ccHS6 = ccHS6;
		this.dbT = dbT;
		this.context = context;
		this.mechineDeviceID = mechineDeviceID;
		this.UN = UN;
	}
	
	/**
	 * 下载 HS6 温湿度  光照强度 数据
	 * @return
	 * 			   true:下载成功
	 * 			   false：下载失败
	 */
	public boolean downLoadHS6THLData() {
		// Only a page with records changes result, so a run where no page returned records ends
		// with false even if every call answered 100.
		boolean result = false;
		int leftNumber = 1;

		// The key joins "HS6", the device ID and UN with no separator; for device "A1" and user
		// "u" it is "HS6A1u".
		long ts = SharedPreferencesUtils.getPreferenceLong(
				"savedeviceidts", "HS6" + mechineDeviceID
						+ UN);

		try {
			// leftNumber starts at 1 so the first page is always requested. The loop ends only
			// when the server reports 0 left, isNetSync turns false or a page fails to store.
			while (true) {
				if (AppsDeviceParameters.isNetSync) {
					if (leftNumber != 0) {
						// 获取下载结果，[100]成功
						int response = ccHS6.HumidityTemperature_Down(
								mechineDeviceID, 50, ts, UN);
						// 获取剩余条数，[0]时结束下载
						leftNumber = ccHS6.LeftNumber;
						// 获取新的时间戳
						ts = ccHS6.TS;

						// 查看成功
						Log.v(TAG, "温湿度 下载是否成功 = " + response + " leftNum ＝ "
								+ leftNumber);

						if (response == 100) {

							if (ccHS6.HumidityTemperature_HS6ReturnArr.size() > 0) {
								// 先删除后添加
								for (int i = 0; i < ccHS6.HumidityTemperature_HS6ReturnArr
										.size(); i++) {
									// Time and time zone are added unquoted, so the WHERE clause
									// relies on them being numeric. The cloud string is quoted
									// with its single quotes doubled, so ab'c becomes 'ab''c'.
									StringBuffer sqlBuffer = new StringBuffer();
									
									sqlBuffer.append("HS6_THL_Time")
											.append(" = ")
											.append(ccHS6.HumidityTemperature_HS6ReturnArr
													.get(i).getHS6_THL_TIME())

											.append(" and ")
											.append("HS6_THL_TimeZone")
											.append(" = ")
											.append(ccHS6.HumidityTemperature_HS6ReturnArr
													.get(i)
													.getHS6_THL_TIMEZONE())

											.append(" and ")
											.append("HS6_THL_iHealthCloud")
											.append(" = '")
											.append(ccHS6.HumidityTemperature_HS6ReturnArr
													.get(i).getiHealthCloud()
													.replace("'", "''"))
											.append("' ");
									String sql = sqlBuffer.toString();

									// The delete is issued only when the select finds rows. This
									// clears older copies of the same reading before the whole
									// page is inserted in one call.
									Cursor c_Device = this.dbT.selectData(
											"TB_TemperatureHumidityLight", null,
											sql);
									if (c_Device != null) {
										if (c_Device.getCount() > 0) {
											this.dbT.deleteData(
													"TB_TemperatureHumidityLight",
													sql);
										}
									}
									if (c_Device != null) {
										c_Device.close();
									}

								}
								// 将结果存放数据库
								boolean flag = dbT
										.addTHLBigData(ccHS6.HumidityTemperature_HS6ReturnArr);
								// 查看是否存放成功
								Log.v(TAG, "温湿度 THL ADD 数据库是否成功 = "
										+ flag);
								// result holds the outcome of the latest stored page, not of the
								// whole run.
								result = flag;
								// The timestamp is saved only after the page is in the database,
								// so the next run resumes from the last page that was stored.
								if (flag) {

									// 如果存放成功就存放下载时间
									SharedPreferencesUtils
											.savePreferenceLong(
													"savedeviceidts",
													"HS6" + mechineDeviceID
															+ UN, ts);
								} else {
									// Pages stored before this one stay in the table, and their
									// timestamp stays saved.
									return result;
								}

							}
						}
					} else {
						// The server reported no records left, so the run ends with the last
						// page's store outcome.
						return result;
					}
				} else {
					// Switching isNetSync off stops the loop between pages.
					return result;
				}
			}

		} catch (Exception e) {

			// Any exception returns false. Pages and timestamps written before it are kept.
			e.printStackTrace();
			return false;
		}

	}
}
