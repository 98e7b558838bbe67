/*
 * Uploads anonymous offline weight records for one device from TB_WEIGHTOFFLINERESULT_UPLOAD to
 * the cloud in batches of at most 50, oldest LastChangeTime first. upLoadWtHisData starts with a
 * lower bound of 0, and upLoadWtHisValue does the work. It queries rows for the stored device ID,
 * copies each one, including UsedUserid, into a Data_TB_WeightonLineResult and sends the list with
 * anonymousweight_upload. After a result of 100 it deletes the sent rows, and while more rows
 * remain it calls itself with the 50th row's change time. Nothing happens, and false is returned,
 * while AppsDeviceParameters.isNetSync is false.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudWTV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;

public class UpLoadWtHis {
	private static final String TAG = "UpLoadWtHis";

	private DataBaseTools dbT;
	/**
	 * Device ID that alone selects which offline rows are sent; no user name takes part in the
	 * query.
	 */
	private String MechineDeviceID;
	private CommCloudWTV5 ccWt;

	public UpLoadWtHis(CommCloudWTV5 ccWt, DataBaseTools dbT,
			String MechineDeviceID, String Token) {
		this.ccWt = ccWt;
		this.dbT = dbT;
		this.MechineDeviceID = MechineDeviceID;
	}

	public boolean upLoadWtHisData() {
		// Bound 0 selects every pending row of the device with LastChangeTime of 0 or more.
		return upLoadWtHisValue(0);
	}

	public boolean upLoadWtHisValue(long lastchangetime) {
		// With network sync off, false is returned before any query and the rows stay stored.
		if (!AppsDeviceParameters.isNetSync) {
			return false;
		}

		// Rows are filtered by device and change time rather than by user name.
		String where = "MechineDeviceID"
				+ " == '" + MechineDeviceID + "' and "
				+ "LastChangeTime" + " >= "
				+ lastchangetime;

		// Ascending order puts the oldest changes first, so each batch of 50 is the oldest still
		// pending.
		Cursor cursor = dbT.selectDataOrderBy(
				"TB_WEIGHTOFFLINERESULT_UPLOAD", null, where,
				"LastChangeTime" + " ASC");

		// A null cursor means the query failed and is reported as false.
		if (null == cursor) {
			Log.v(TAG, "体重Offline 数据上传 查询失败");
			return false;
		}
		Log.v(TAG, "数据库共有" + cursor.getCount() + "条体重Offline 数据");

		// An empty result counts as success; the cursor is closed first.
		if (cursor.getCount() == 0) {
			Log.v(TAG, "没 体重数据上传");
			cursor.close();
			return true;
		}

		boolean isSuccess = false;

		ArrayList<Data_TB_WeightonLineResult> wl = new ArrayList<Data_TB_WeightonLineResult>();

		// Lower bound for the next call, taken from the 50th row; it stays 0 when one batch holds
		// every row.
		long temp = 0;

		// True only when more than 50 rows matched and this call sends just the first 50.
		boolean toUploadFinish = false;

		// For 70 matching rows, positions 0 to 49 go in this batch and the remaining 20 are left
		// for the next call.
		if (cursor.getCount() > 50) {
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				if (cursor.getPosition() >= 50) {
					break;
				}

				Data_TB_WeightonLineResult data = new Data_TB_WeightonLineResult();

				// Values are copied straight from the cursor into the bean, one column per setter.
				data.setBMI(cursor
						.getFloat(cursor
								.getColumnIndex("BMI")));
				data.setBoneValue(cursor
						.getFloat(cursor
								.getColumnIndex("BoneValue")));
				data.setChangeType(cursor
						.getInt(cursor
								.getColumnIndex("ChangeType")));
				data.setDCI(cursor
						.getFloat(cursor
								.getColumnIndex("DCI")));
				data.setMood(cursor
						.getInt(cursor
								.getColumnIndex("Mood")));
				data.setFatValue(cursor
						.getFloat(cursor
								.getColumnIndex("FatValue")));
				data.setiHealthID(cursor
						.getString(cursor
								.getColumnIndex("iHealthID")));
				data.setLastChangeTime(cursor
						.getLong(cursor
								.getColumnIndex("LastChangeTime")));
				data.setLat(cursor
						.getDouble(cursor
								.getColumnIndex("Lat")));
				data.setLon(cursor
						.getDouble(cursor
								.getColumnIndex("Lon")));
				data.setActivity(cursor
						.getInt(cursor
								.getColumnIndex("Activity")));
				data.setWeather(cursor
						.getString(cursor
								.getColumnIndex("weather")));
				data.setMeasureTime(cursor
						.getLong(cursor
								.getColumnIndex("MeasureTime")));
				data.setMeasureType(cursor
						.getInt(cursor
								.getColumnIndex("MeasureType")));
				data.setMechineDeviceID(cursor
						.getString(cursor
								.getColumnIndex("MechineDeviceID")));
				data.setMechineType(cursor
						.getString(cursor
								.getColumnIndex("MechineType")));
				data.setMuscaleValue(cursor
						.getFloat(cursor
								.getColumnIndex("MuscaleValue")));
				data.setNote(cursor
						.getString(cursor
								.getColumnIndex("Note")));
				data.setNoteTS(cursor
						.getLong(cursor
								.getColumnIndex("NoteTS")));
				data.setPhoneCreateTime(cursor
						.getLong(cursor
								.getColumnIndex("PhoneCreateTime")));
				data.setPhoneDataID(cursor
						.getString(cursor
								.getColumnIndex("PhoneDataID")));
				data.setWeightValue(cursor
						.getFloat(cursor
								.getColumnIndex("WeightValue")));
				data.setWaterValue(cursor
						.getFloat(cursor
								.getColumnIndex("WaterValue")));
				data.setVisceraFatLevel(cursor
						.getInt(cursor
								.getColumnIndex("VisceraFatLevel")));
				data.setTimeZone(cursor
						.getFloat(cursor
								.getColumnIndex("TimeZone")));

				// UsedUserid is the one field this uploader copies that the online uploader does
				// not.
				String UsedUserid = cursor
						.getString(cursor
								.getColumnIndex("UsedUserid"));

				data.setUsedUserid(UsedUserid);

				wl.add(data);

				cursor.moveToNext();
			}

			toUploadFinish = true;

			// Because the next query uses >=, rows with this same change time are read again
			// unless they were deleted.
			temp = wl.get(49).getLastChangeTime();
		} else {

			// 50 rows or fewer are sent as one batch with no further call.
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				Data_TB_WeightonLineResult data = new Data_TB_WeightonLineResult();

				data.setBMI(cursor
						.getFloat(cursor
								.getColumnIndex("BMI")));
				data.setBoneValue(cursor
						.getFloat(cursor
								.getColumnIndex("BoneValue")));
				data.setChangeType(cursor
						.getInt(cursor
								.getColumnIndex("ChangeType")));
				data.setDCI(cursor
						.getFloat(cursor
								.getColumnIndex("DCI")));
				data.setMood(cursor
						.getInt(cursor
								.getColumnIndex("Mood")));
				data.setFatValue(cursor
						.getFloat(cursor
								.getColumnIndex("FatValue")));
				data.setiHealthID(cursor
						.getString(cursor
								.getColumnIndex("iHealthID")));
				data.setLastChangeTime(cursor
						.getLong(cursor
								.getColumnIndex("LastChangeTime")));
				data.setLat(cursor
						.getDouble(cursor
								.getColumnIndex("Lat")));
				data.setLon(cursor
						.getDouble(cursor
								.getColumnIndex("Lon")));
				data.setActivity(cursor
						.getInt(cursor
								.getColumnIndex("Activity")));
				data.setWeather(cursor
						.getString(cursor
								.getColumnIndex("weather")));
				data.setMeasureTime(cursor
						.getLong(cursor
								.getColumnIndex("MeasureTime")));
				data.setMeasureType(cursor
						.getInt(cursor
								.getColumnIndex("MeasureType")));
				data.setMechineDeviceID(cursor
						.getString(cursor
								.getColumnIndex("MechineDeviceID")));
				data.setMechineType(cursor
						.getString(cursor
								.getColumnIndex("MechineType")));
				data.setMuscaleValue(cursor
						.getFloat(cursor
								.getColumnIndex("MuscaleValue")));
				data.setNote(cursor
						.getString(cursor
								.getColumnIndex("Note")));
				data.setNoteTS(cursor
						.getLong(cursor
								.getColumnIndex("NoteTS")));
				data.setPhoneCreateTime(cursor
						.getLong(cursor
								.getColumnIndex("PhoneCreateTime")));
				data.setPhoneDataID(cursor
						.getString(cursor
								.getColumnIndex("PhoneDataID")));
				data.setWeightValue(cursor
						.getFloat(cursor
								.getColumnIndex("WeightValue")));
				data.setWaterValue(cursor
						.getFloat(cursor
								.getColumnIndex("WaterValue")));
				data.setVisceraFatLevel(cursor
						.getInt(cursor
								.getColumnIndex("VisceraFatLevel")));
				data.setTimeZone(cursor
						.getFloat(cursor
								.getColumnIndex("TimeZone")));

				String UsedUserid = cursor
						.getString(cursor
								.getColumnIndex("UsedUserid"));

				data.setUsedUserid(UsedUserid);

				wl.add(data);

				cursor.moveToNext();
			}
		}

		// Closed before the network call so the cursor is not held during the upload.
		cursor.close();

		try {
			// The anonymous upload takes only the list, with no user name or token; only result
			// 100 counts as success.
			int result = ccWt.anonymousweight_upload(wl);

			if (result == 100) {
				isSuccess = true;
			} else {
				isSuccess = false;
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			isSuccess = false;
		} catch (SocketTimeoutException ste) {
			ste.printStackTrace();
			isSuccess = false;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;

		}

		Log.v(TAG, "上传" + wl.size() + "条体重offline数据，是否成功 = " + isSuccess);

		if (isSuccess) {

			boolean isdelete = true;
			// Deletion matches PhoneDataID alone, without the device or time filter, so any row in
			// this table with that ID is removed; isdelete keeps only the last call's result.
			for (int i = 0; i < wl.size(); i++) {
				isdelete = dbT
						.deleteData(
								"TB_WEIGHTOFFLINERESULT_UPLOAD",
								"PhoneDataID"
										+ " == '"
										+ wl.get(i).getPhoneDataID() + "'");
			}

			Log.v(TAG, "上传" + wl.size() + "条体重offline数据成功后，是否删除了数据 = " + isdelete);
			// Success now also requires that final delete to have succeeded.
			isSuccess = isdelete;
		}

		// A failed batch whose 50 rows all share the bound's change time leaves temp equal to
		// lastchangetime, so the recursion stops instead of repeating the same query.
		if (toUploadFinish && (isSuccess || temp > lastchangetime)) {
			// The next batch runs when this batch succeeded or the lower bound moved forward, and
			// its result is what gets returned.
			return upLoadWtHisValue(temp);
		}
		// For a single batch this is its upload and delete outcome.
		return isSuccess;
	}
}
