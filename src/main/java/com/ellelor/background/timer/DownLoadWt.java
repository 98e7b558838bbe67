/*
 * Downloads the user's online weight records from the cloud in pages of 50, starting from
 * WTSyncTime in the user's TB_SyncTime row. Each record deletes any TB_WEIGHTONLINERESULT row with
 * its PhoneDataID and is then inserted again unless its change type is 2. After each stored page,
 * the new server timestamp is written to WTSyncTime by update or insert. The ignoreNetSync
 * argument lets a caller keep downloading while isNetSync is off.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.cloud.tools.CommCloudWTV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

public class DownLoadWt {
	private static final String TAG = "DownLoadWt";
	private CommCloudWTV5 ccWt;
	private DataBaseTools dbT;
	private String UN;
	private String Token;

	public DownLoadWt(CommCloudWTV5 ccWt, DataBaseTools dbT, String uN,
			String token) {
		super();
		this.ccWt = ccWt;
		this.dbT = dbT;
		UN = uN;
		Token = token;
	}

	/**
	 * 下载 体重 数据
	 * 
	 * @param isNormalMode
	 *            两种模式下的处理相同
	 * @param ignoreNetSync
	 *            为 true 时即使关闭了网络同步也继续下载
	 * @return
	 */
	public boolean downLoadWtData(boolean isNormalMode, boolean ignoreNetSync) {

		boolean result = false;
		int leftNumber = 1;

		// The user name has its quotes doubled; the same clause is rebuilt later to write the new
		// sync time.
		StringBuffer sb = new StringBuffer();
		sb.append("iHealthID").append(" = '")
				.append((UN).replace("'", "''")).append("'");

		String sql = sb.toString();
		long ts = 0;
		Cursor c_Device = dbT.selectData("TB_SyncTime", null,
				sql);

		// A null cursor or no row leaves ts at 0, so every weight record is requested.
		if (c_Device != null) {
			if (c_Device.getCount() > 0) {
				c_Device.moveToFirst();
				ts = c_Device.getLong(c_Device
						.getColumnIndex("WTSyncTime"));
			}
		} else {
			ts = 0;
		}

		Log.v(TAG, "上次下载之后的时间 体重 TS = " + ts);

		if (c_Device != null) {
			c_Device.close();
		}

		try {
			while (true) {
				// With ignoreNetSync true, turning isNetSync off does not stop the loop. It then
				// ends only when 0 records are left, a record fails to store or an exception is
				// thrown.
				if (AppsDeviceParameters.isNetSync || ignoreNetSync) {
					if (leftNumber != 0) {

						// 每次下载50条
						int response = ccWt.weight_download(UN, Token, 50, ts);
						// 获取剩余条数，[0]时结束下载
						leftNumber = ccWt.LeftNumber;
						// 获取新的时间戳
						ts = ccWt.TS;

						Log.v(TAG, "Wt 下载是否成功 = " + response + "   剩余条数 = "
								+ leftNumber);

						// A page with a non-100 response stores nothing, and the next request uses
						// the LeftNumber and TS that call left.
						if (response == 100) {

							if (ccWt.wtRetrunObjectArr.size() > 0) {
								// flag starts true, so a page that holds only change-type-2
								// deletions still counts as stored.
								boolean flag = true;
								// 存放数据库

								for (int i = 0; i < ccWt.wtRetrunObjectArr
										.size(); i++) {
									// 下载之后 先根据 PhoneDataID 删除数据库数据
									// 然后加入新的目标，实现更新操作

									StringBuffer sqlBuffer = new StringBuffer();
									sqlBuffer
											.append("PhoneDataID")
											.append(" = ")
											.append("'")
											.append(String.valueOf(ccWt.wtRetrunObjectArr
													.get(i).getPhoneDataID())
													.replace("'", "''"))
											.append("'");

									String sqlWhere = sqlBuffer.toString();

									// Both branches delete by PhoneDataID and re-insert records
									// whose change type is not 2, so isNormalMode gives the same
									// result either way.
									if (isNormalMode) {
										// 根据 PhoneDataID 来删除目标条目
										dbT.deleteData(
												"TB_WEIGHTONLINERESULT",
												sqlWhere);
										if (ccWt.wtRetrunObjectArr.get(i)
												.getChangeType() != 2) {
											flag = dbT
													.addData(
															"TB_WEIGHTONLINERESULT",
															ccWt.wtRetrunObjectArr
																	.get(i));
										}
									} else {
										// 根据 PhoneDataID 来删除目标条目
										dbT.deleteData(
												"TB_WEIGHTONLINERESULT",
												sqlWhere);
										if (ccWt.wtRetrunObjectArr.get(i)
												.getChangeType() != 2) {
											flag = dbT
													.addData(
															"TB_WEIGHTONLINERESULT",
															ccWt.wtRetrunObjectArr
																	.get(i));
										}
									}

									// The first failed insert ends the download, leaving later records
									// unwritten and WTSyncTime unsaved.
									if (!flag) {
										Log.v(TAG, "WT ADD 数据是否成功 = " + flag);
										return false;
									}
								}
								// 查看结果是否存放成功
								Log.v(TAG, "WT ADD 数据是否成功 = " + flag);
								// Failed inserts have already returned false, so flag is always
								// true at this point.
								result = flag;
								if (flag) {
									// 存放每个表格的 同步时间
									SyncNetData sndWeight = new SyncNetData();
									sndWeight.setiHealthID(UN);
									sndWeight.setWtSyncTime(ts);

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
									// If a row exists, only WTSyncTime is changed, so the row's
									// other sync times are kept.
									if (cursor != null && cursor.getCount() > 0) {

										// 修改上次同步时间
										boolean flagTWO = dbT
												.updateData(
														"TB_SyncTime",
														sqlStringBuffer,
														"WTSyncTime"
																+ " = "
																+ sndWeight
																		.getWtSyncTime());
										Log.v(TAG, "更改 WT 同步时间 = "
												+ sndWeight
														.getWtSyncTime());
										// A failed sync-time write only changes the return value;
										// the loop still requests the next page.
										result = flagTWO;
									} else {

										// 添加上次同步时间
										boolean flagTWO = dbT
												.addData(
														"TB_SyncTime",
														sndWeight);
										Log.v(TAG, "添加 WT 同步时间 = "
												+ sndWeight
														.getWtSyncTime());

										result = flagTWO;

									}

									// The cursor is closed whichever branch ran.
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
					// Reached only when both isNetSync and ignoreNetSync are false.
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
