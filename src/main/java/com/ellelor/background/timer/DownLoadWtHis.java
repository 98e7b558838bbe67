/*
 * Downloads anonymous weight records for one device in pages of 50 and stores them in
 * TB_WEIGHTOFFLINERESULT. The start timestamp comes from the "savedeviceidts" preferences under a
 * key built from "HS", the device ID and UN, and it is saved again after each stored page. That
 * prefix keeps the key apart from the "HS6" key used for the same device and user in the same
 * preferences. Each record first deletes its own matching row and is then inserted again, and
 * there is no change-type handling.
 */
package com.ellelor.background.timer;

import android.content.Context;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudWTV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.SharedPreferencesUtils;

public class DownLoadWtHis {
	private static final String TAG = "DownLoadWtHis";
	private CommCloudWTV5 ccWt;
	private DataBaseTools dbT;
	private String MechineDeviceID;
	private Context mContext;
	private String UN;

	public DownLoadWtHis(CommCloudWTV5 ccWt, DataBaseTools dbT,
			String mechineDeviceID, Context context, String UN) {
		super();
		this.ccWt = ccWt;
		this.dbT = dbT;
		MechineDeviceID = mechineDeviceID;
		mContext = context;
		this.UN = UN;
	}

	/**
	 * 下载 HS 匿名体重 数据
	 * 
	 * @return
	 */
	public boolean downLoadWtData() {

		// result changes only when a page has records, so a run where no page returned records
		// ends with false.
		boolean result = false;
		int leftNumber = 1;

		// For device "A1" and user "u" the key is "HSA1u".
		long ts = SharedPreferencesUtils
				.getPreferenceLong("savedeviceidts",
						"HS" + MechineDeviceID + UN);

		Log.v(TAG, MechineDeviceID + "上次下载之后的时间 体重 TS = " + ts);
		try {
			while (true) {
				if (AppsDeviceParameters.isNetSync) {
					if (leftNumber != 0) {
						// 每次下载50条
						int response = this.ccWt.anonymousweight_download(
								MechineDeviceID, 50, ts, UN);

						// 获取剩余条数，[0]时结束下载
						leftNumber = ccWt.LeftNumber;
						// 获取新的时间戳
						ts = ccWt.TS;

						Log.v(TAG, "HS 下载是否成功 = " + response + "   剩余条数 = "
								+ leftNumber);

						// A page with a non-100 response stores nothing, and the next request uses
						// the LeftNumber and TS that call left.
						if (response == 100) {

							if (ccWt.wtOffLineRetrunObjectArr.size() > 0) {
								boolean flag = true;
								// 存放数据库

								for (int i = 0; i < ccWt.wtOffLineRetrunObjectArr
										.size(); i++) {

									// 删除,先根据PhoneDataID
									StringBuffer sqlBuffer = new StringBuffer();
									// The row is matched on both PhoneDataID and the iHealthID
									// carried by the record, with single quotes doubled in both
									// values.
									sqlBuffer
											.append("PhoneDataID")
											.append(" ='")
											.append(String.valueOf(ccWt.wtOffLineRetrunObjectArr
													.get(i).getPhoneDataID())
													.replace("'", "''"))
											.append("' and ")
											.append("iHealthID")
											.append(" = '")

											.append(ccWt.wtOffLineRetrunObjectArr
													.get(i).getiHealthID()
													.replace("'", "''"))
											.append("'");
									String sqlWhere = sqlBuffer.toString();

									// The insert runs only when deleteData returns true. A false
									// from the delete stops the page just as a failed insert
									// would.
									flag = dbT
											.deleteData(
													"TB_WEIGHTOFFLINERESULT",
													sqlWhere);
									if (AppsDeviceParameters.isLog) {
										Log.e(TAG, "wt del = " + flag);
									}

									// 删除成功后再添加
									if (flag) {
										flag = dbT
												.addData(
														"TB_WEIGHTOFFLINERESULT",
														ccWt.wtOffLineRetrunObjectArr
																.get(i));
									}

									// The break leaves the page's later records unwritten, and the
									// check below then returns false without saving the timestamp.
									if (!flag) {
										break;
									}
								}
								// 查看依次存放是否成功
								Log.v(TAG, "HS ADD 数据是否成功 = " + flag);

								result = flag;
								// The timestamp is saved only after every record of the page has
								// been stored, so the next run resumes from the last fully stored
								// page.
								if (flag) {

									// 存放下次的下载时间
									SharedPreferencesUtils
											.savePreferenceLong(
													"savedeviceidts",
													"HS" + MechineDeviceID
															+ UN, ts);
								} else {
									return result;
								}
							}
						}
					} else {
						// The server reported no records left, so the run ends with the last
						// page's outcome.
						return result;
					}
				} else {
					// Switching isNetSync off stops the loop between pages.
					return result;
				}
			}

		} catch (Exception e) {
			// Any exception returns false. Pages and timestamps saved before it are kept.
			e.printStackTrace();
			return false;
		}

	}
}
