/*
 * Downloads the user's workout records from the cloud in pages of 50, starting from WOSyncTime in
 * the user's TB_SyncTime row. Each record replaces any row with the same workout_PhoneDataID in
 * TB_WorkOut; records with change type 2 are only deleted. After each page is stored, the new
 * server timestamp is written back to TB_SyncTime, by updating the row if one exists or inserting
 * it if not. The loop stops when no records are left, when isNetSync is off, when an insert fails
 * or when an exception is thrown.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

public class DownLoadWO {

	private static final String TAG = "DownLoadWO";
	private CommCloudAMV5 ccWO;
	private DataBaseTools dbT;
	private String UN;
	private String Token;

	public DownLoadWO(CommCloudAMV5 ccWO, DataBaseTools dbT, String uN,
			String token) {
		super();
		this.ccWO = ccWO;
		this.dbT = dbT;
		UN = uN;
		Token = token;
	}

	/**
	 * 下载 运动的数据
	 * 
	 * @return
	 */
	public boolean downLoadWOData() {

		boolean result = false;
		int leftNumber = 1;

		// This clause reads the stored sync time here and is rebuilt in the same form to write it
		// back later.
		StringBuffer sb = new StringBuffer();
		sb.append("iHealthID").append(" = '")
				.append((UN).replace("'", "''")).append("'");

		String sql = sb.toString();
		long ts = 0;
		Cursor c_Device = dbT.selectData("TB_SyncTime", null,
				sql);

		// With a null cursor or no row for the user, ts stays 0, so the download starts from the
		// beginning.
		if (c_Device != null) {
			if (c_Device.getCount() > 0) {
				c_Device.moveToFirst();
				ts = c_Device.getLong(c_Device
						.getColumnIndex("WOSyncTime"));
			}
		} else {
			ts = 0;
		}

		Log.v("test", "上次下载之后的 WO 时间TS = " + ts);
		if (c_Device != null) {
			c_Device.close();
		}
		try {
			while (true) {
				if (AppsDeviceParameters.isNetSync) {
					if (leftNumber != 0) {

						// 每次下载50条
						int response = ccWO
								.workout_download(UN, Token, 50, ts);
						// 获取剩余条数，[0]时结束下载
						leftNumber = ccWO.LeftNumber;
						// 获取新的时间戳
						ts = ccWO.TS;

						Log.d("test", "WO 下载是否成功 = " + response
								+ "   剩余条数 = " + leftNumber);

						if (response == 100) {

							if (ccWO.workOutReturn.size() > 0) {
								// flag starts true, so a page made only of change-type-2 deletions
								// counts as stored.
								boolean flag = true;
								// 存放数据库

								for (int i = 0; i < ccWO.workOutReturn.size(); i++) {

									// 更新数据,先根据PhoneDataID删除数据库数据，然后再存放新的数据
									StringBuffer sqlBuffer = new StringBuffer();
									// For a PhoneDataID of x'1 the clause is workout_PhoneDataID =
									// 'x''1'.
									sqlBuffer
											.append("workout_PhoneDataID")
											.append(" = ").append("'")
											.append(String.valueOf(ccWO.workOutReturn.get(i)
													.getWorkout_PhoneDataID())
													.replace("'", "''"))
											.append("'");
									String sqlWhere = sqlBuffer.toString();
									// 根据 WO-》 Workout_PhoneDataID
									// 来删除目标条目
									dbT.deleteData("TB_WorkOut",
											sqlWhere);
									// ChangeType 为 2 的条目只删除不添加
									if (ccWO.workOutReturn.get(i)
											.getWorkout_ChangeType() != 2) {
										flag = dbT
												.addData(
														"TB_WorkOut",
														ccWO.workOutReturn
																.get(i));
									}

									// The first failed insert leaves the page's later records
									// unwritten. The check after the loop then returns false
									// without saving WOSyncTime.
									if (!flag) {
										break;
									}
								}
								// 查看结果是否存放成功
								Log.v(TAG, "下载WO ADD 数据是否成功 = " + flag);
								// result is overwritten below by the outcome of the sync-time
								// write.
								result = flag;
								if (!flag) {
									return false;
								}
								if (flag) {

									// 存放每个表格的 同步时间
									SyncNetData sndWeight = new SyncNetData();
									sndWeight.setiHealthID(UN);
									sndWeight.setWOSyncTime(ts);

									StringBuffer sbStringBuffer = new StringBuffer();
									sbStringBuffer
											.append("iHealthID")
											.append(" = '")
											.append((UN).replace("'", "''"))
											.append("'");

									String sqlStringBuffer = sbStringBuffer
											.toString();

									Cursor cursor = dbT
											.selectData(
													"TB_SyncTime",
													null, sqlStringBuffer);
									// If a row exists, only WOSyncTime is changed, so the other
									// columns in the row are kept.
									if (cursor != null && cursor.getCount() > 0) {

										// 修改上次同步时间
										boolean flagTWO = dbT
												.updateData(
														"TB_SyncTime",
														sqlStringBuffer,
														"WOSyncTime"
																+ " = "
																+ sndWeight
																		.getWOSyncTime());
										Log.v(TAG, "更改 workout 同步时间 = "
												+ sndWeight
														.getWOSyncTime());
										// A failed sync-time write does not stop the loop; it only
										// decides the return value if this turns out to be the
										// last page with records.
										result = flagTWO;
									} else {

										// 添加上次同步时间
										boolean flagTWO = dbT
												.addData(
														"TB_SyncTime",
														sndWeight);
										Log.v(TAG, "添加 workout 同步时间 = "
												+ sndWeight
														.getWOSyncTime());

										result = flagTWO;

									}

									if (cursor != null) {
										cursor.close();
									}

								}
							}
						}
					} else {
						// No records remain, so the run returns the outcome of the last page's
						// sync-time write, or false if no page had records.
						return result;
					}
				} else {
					// Switching isNetSync off stops the loop between pages.
					return result;
				}
			}

		} catch (Exception e) {
			// Any exception returns false. Records and sync times written before it are kept.
			e.printStackTrace();
			return false;
		}

	}
}
