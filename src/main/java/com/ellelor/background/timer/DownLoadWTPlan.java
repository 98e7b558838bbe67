/*
 * Downloads the user's goal-weight plan records from the cloud in pages of 50, starting from
 * Plan_WeightTime in the user's TB_SyncTime row. Each record deletes any TB_GoalWeight row with
 * its PhoneDataID and is then inserted again unless its change type is 2. After a page is fully
 * stored, the new server timestamp is written to Plan_WeightTime by update or insert. Each call
 * leaves LeftNumber, TS and the record list in ccWT's fields, which are read right after it.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.cloud.tools.CommCloudWTV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

public class DownLoadWTPlan {
	private static final String TAG = "DownLoadWTPlan";
	private CommCloudWTV5 ccWT;
	private DataBaseTools dbT;
	private String UN;
	private String Token;

	public DownLoadWTPlan(CommCloudWTV5 ccWT, DataBaseTools dbT, String uN,
			String token) {
		super();
		this.ccWT = ccWT;
		this.dbT = dbT;
		UN = uN;
		Token = token;
	}
	
	/**
	 * 下载 WT计划体重 数据
	 * @return 
	 * 			true:下载成功
	 * 			false：下载失败
	 */
	public boolean downLoadWTPlanData() {

		boolean result = false;
		int leftNumber = 1;

		// This clause finds the user's sync row both when reading the start time and when writing
		// the new one back.
		StringBuffer sb = new StringBuffer();
		sb.append("iHealthID").append(" = '")
				.append((UN).replace("'", "''")).append("'");

		String sql = sb.toString();
		long ts = 0;
		Cursor c_Device = dbT.selectData("TB_SyncTime", null,
				sql);

		// With a null cursor or no matching row, ts stays 0, so every plan record is requested.
		if (c_Device != null) {
			if (c_Device.getCount() > 0) {
				c_Device.moveToFirst();
				ts = c_Device
						.getLong(c_Device
								.getColumnIndex("Plan_WeightTime"));
			}
		} else {
			ts = 0;
		}

		Log.v(TAG, "上次下载之后的 WT目标 时间TS = " + ts);
		if (c_Device != null) {
			c_Device.close();
		}
		try {
			while (true) {
				if (AppsDeviceParameters.isNetSync) {
					if (leftNumber != 0) {

						// 每次下载50条
						int response = ccWT.weightplan_download(UN, Token, 50,
								ts);
						// 获取剩余条数，[0]时结束下载
						leftNumber = ccWT.LeftNumber;
						// 获取新的时间戳
						ts = ccWT.TS;

						Log.v(TAG, "WT目标 下载是否成功 = " + response + "   剩余条数 = "
								+ leftNumber);

						// A page with a non-100 response is skipped, and the next request uses
						// whatever LeftNumber and TS the call left.
						if (response == 100) {

							if (ccWT.weightPlanReturnArr.size() > 0) {
								// flag starts true, so a page where every record has change type 2
								// still counts as stored.
								boolean flag = true;
								// 存放数据库

								// 去掉网络请求和数据库中重复的数据
								Log.v(TAG, "开始筛选:数据库的WT数据和云上下载到的是否重复");

								for (int i = 0; i < ccWT.weightPlanReturnArr
										.size(); i++) {

									// 更新数据,先根据PhoneDataID删除数据库数据，然后再存放新的数据
									StringBuffer sqlBuffer = new StringBuffer();
									// The PhoneDataID has its quotes doubled; for ab'c the clause
									// is GoalWeight_PhoneDataID = 'ab''c'.
									sqlBuffer
											.append("GoalWeight_PhoneDataID")
											.append(" = ")
											.append("'")
											.append(String.valueOf(ccWT.weightPlanReturnArr
													.get(i).getPhoneDataID())
													.replace("'", "''"))
											.append("'");
									String sqlWhere = sqlBuffer.toString();
									// 根据 WT -》 PhoneDataID
									// 来删除目标条目
									dbT.deleteData(
											"TB_GoalWeight",
											sqlWhere);
									// ChangeType 为 2 的条目只删除不添加
									if (ccWT.weightPlanReturnArr.get(i)
											.getChangeType() != 2) {
										flag = dbT
												.addData(
														"TB_GoalWeight",
														ccWT.weightPlanReturnArr
																.get(i));
									}

									// The first failed insert ends the download, leaving later records
									// unwritten and Plan_WeightTime unsaved.
									if (!flag) {
										return false;
									}
								}
								// 查看结果是否存放成功
								Log.v(TAG, "事务模式存储WTPlan数据是否成功 = " + flag);
								// Failed inserts have already returned, so flag is always true
								// here.
								result = flag;
								if (flag) {
									// 存放每个表格的 同步时间
									SyncNetData sndWeight = new SyncNetData();
									sndWeight.setiHealthID(UN);
									sndWeight.setPlanWeightTime(ts);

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
									// If a row exists, only Plan_WeightTime is changed, so other
									// tables' sync times in the same row are kept.
									if (cursor != null && cursor.getCount() > 0) {

										// 修改上次同步时间
										boolean flagTWO = dbT
												.updateData(
														"TB_SyncTime",
														sqlStringBuffer,
														"Plan_WeightTime"
																+ " = "
																+ sndWeight
																		.getPlanWeightTime());
										Log.v(TAG,
												"更改 WTPlan同步时间 = "
														+ sndWeight
																.getPlanWeightTime());
										// The outcome of the sync-time write becomes the result,
										// but a failure here does not stop the loop.
										result = flagTWO;
									} else {

										// 添加上次同步时间
										boolean flagTWO = dbT
												.addData(
														"TB_SyncTime",
														sndWeight);
										Log.v(TAG,
												"添加 WTPlan同步时间 = "
														+ sndWeight
																.getPlanWeightTime());

										result = flagTWO;

									}

									// The cursor is closed whichever branch ran, so each page
									// leaves no cursor open.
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
			// Any exception returns false. Pages and sync times written before it are kept.
			e.printStackTrace();
			return false;
		}

	}
}
