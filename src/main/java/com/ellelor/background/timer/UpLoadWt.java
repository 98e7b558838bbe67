/*
 * Uploads one user's pending weight records from the local TB_WEIGHTONLINERESULT_UPLOAD table to
 * the cloud in batches of at most 50 rows, oldest LastChangeTime first. upLoadWtData starts with a
 * lower bound of 0, and upLoadWtValue does the work. It queries the user's rows, copies each row
 * into a Data_TB_WeightonLineResult and sends the list through weight_upload. When the server
 * answers 100 it deletes the sent rows, and while more rows remain it calls itself with the 50th
 * row's change time as the new bound. Nothing is read or sent while AppsDeviceParameters.isNetSync
 * is false.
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

/**
 * 体重用户信息上传类
 */
public class UpLoadWt {
	private static final String TAG = "UpLoadWt";

	private DataBaseTools dbT;
	/**
	 * User name that filters the query and the delete conditions; it is also the first argument of
	 * weight_upload, followed by Token.
	 */
	private String UN;
	private String Token;
	private CommCloudWTV5 ccWt;

	public UpLoadWt(CommCloudWTV5 ccWt, DataBaseTools dbT, String UN,
			String Token) {
		this.ccWt = ccWt;
		this.dbT = dbT;
		this.UN = UN;
		this.Token = Token;
	}

	/**
	 * 上传体重数据，将手机上要做变动（创建、更新、删除）的数据上传至云端
	 * 
	 * @return 最后一批数据的上传及删除结果
	 */
	public boolean upLoadWtData() {
		// A lower bound of 0 selects every pending row of the user whose LastChangeTime is 0 or
		// more.
		return upLoadWtValue(0);
	}

	/**
	 * 补传本地未上传云端的体重数据，每批最多50条
	 * 
	 * @param lastchangetime 只上传LastChangeTime不小于该值的数据
	 * @return 最后一批数据的上传及删除结果
	 */
	public boolean upLoadWtValue(long lastchangetime) {
		// With network sync off the method returns false before any query, so pending rows stay in
		// the table.
		if (!AppsDeviceParameters.isNetSync) {
			return false;
		}

		// Single quotes in UN are doubled so the name stays one SQL string literal; for example
		// a'b becomes 'a''b'. This same clause is reused below as the prefix of every delete
		// condition.
		String where = "iHealthID" + " == '"
				+ UN.replace("'", "''") + "' and "
				+ "LastChangeTime" + " >= "
				+ lastchangetime;

		// Ascending LastChangeTime order makes the first 50 rows the oldest changes, which the
		// batch boundary below depends on.
		Cursor cursor = dbT.selectDataOrderBy(
				"TB_WEIGHTONLINERESULT_UPLOAD",
				null,
				where,
				"LastChangeTime ASC");

		// A null cursor is treated as a failed query and reported as false.
		if (null == cursor) {
			Log.v(TAG, "体重 数据上传 查询失败");
			return false;
		}
		Log.v(TAG, "数据库共有" + cursor.getCount() + "条体重 数据");

		// No matching rows means nothing is pending, which counts as success; the cursor is closed
		// before returning.
		if (cursor.getCount() == 0) {
			Log.v(TAG, "没 体重数据上传");
			cursor.close();
			return true;
		}

		boolean isSuccess = false;

		ArrayList<Data_TB_WeightonLineResult> wl = new ArrayList<Data_TB_WeightonLineResult>();

		// Holds the LastChangeTime of the 50th row and becomes the next call's lower bound; it
		// stays 0 when all rows fit in one batch.
		long temp = 0;

		// Set only when more than 50 rows matched, meaning this call sends a partial batch and may
		// call itself again.
		boolean toUploadFinish = false;

		// With 51 or more rows only positions 0 to 49 are read; for 120 matching rows the first
		// call sends 50 and leaves 70 for the following calls.
		if (cursor.getCount() > 50) {
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				if (cursor.getPosition() >= 50) {
					break;
				}

				Data_TB_WeightonLineResult data = new Data_TB_WeightonLineResult();

				// Each value is read by column name on every row, and the branch for 50 rows or
				// fewer copies the same columns into the same setters.
				int changetype = cursor
						.getInt(cursor
								.getColumnIndex("ChangeType"));

				// The row's own change time, kept apart from the method's lower bound
				// lastchangetime.
				long lastchangetime_c = cursor
						.getLong(cursor
								.getColumnIndex("LastChangeTime"));

				String phonedataid = cursor
						.getString(cursor
								.getColumnIndex("PhoneDataID"));

				long phonecreatetime = cursor
						.getLong(cursor
								.getColumnIndex("PhoneCreateTime"));

				float bmi = cursor
						.getFloat(cursor
								.getColumnIndex("BMI"));

				float bv = cursor
						.getFloat(cursor
								.getColumnIndex("BoneValue"));

				float timezone = cursor
						.getFloat(cursor
								.getColumnIndex("TimeZone"));

				double lon = cursor
						.getDouble(cursor
								.getColumnIndex("Lon"));

				double lat = cursor
						.getDouble(cursor
								.getColumnIndex("Lat"));

				long measuretime = cursor
						.getLong(cursor
								.getColumnIndex("MeasureTime"));

				float dci = cursor
						.getFloat(cursor
								.getColumnIndex("DCI"));

				float fatvalue = cursor
						.getFloat(cursor
								.getColumnIndex("FatValue"));

				float muscalevalue = cursor
						.getFloat(cursor
								.getColumnIndex("MuscaleValue"));

				int measuretype = cursor
						.getInt(cursor
								.getColumnIndex("MeasureType"));

				float watervalue = cursor
						.getFloat(cursor
								.getColumnIndex("WaterValue"));

				float weightvalue = cursor
						.getFloat(cursor
								.getColumnIndex("WeightValue"));

				String note = cursor
						.getString(cursor
								.getColumnIndex("Note"));

				long notets = cursor
						.getLong(cursor
								.getColumnIndex("NoteTS"));

				int vf = cursor
						.getInt(cursor
								.getColumnIndex("VisceraFatLevel"));

				String mechinetype = cursor
						.getString(cursor
								.getColumnIndex("MechineType"));

				String mechinedeviceid = cursor
						.getString(cursor
								.getColumnIndex("MechineDeviceID"));

				String userid = cursor
						.getString(cursor
								.getColumnIndex("iHealthID"));

				int mood = cursor
						.getInt(cursor
								.getColumnIndex("Mood"));

				int active = cursor
						.getInt(cursor
								.getColumnIndex("Activity"));

				String weather = cursor
						.getString(cursor
								.getColumnIndex("weather"));

				data.setBMI(bmi);
				data.setBoneValue(bv);
				data.setChangeType(changetype);
				data.setDCI(dci);
				data.setMood(mood);
				data.setFatValue(fatvalue);
				data.setiHealthID(userid);
				data.setLastChangeTime(lastchangetime_c);
				data.setLat(lat);
				data.setLon(lon);
				data.setActivity(active);
				data.setWeather(weather);
				data.setMeasureTime(measuretime);
				data.setMeasureType(measuretype);
				data.setMechineDeviceID(mechinedeviceid);
				data.setMechineType(mechinetype);
				data.setMuscaleValue(muscalevalue);
				data.setNote(note);
				data.setNoteTS(notets);
				data.setPhoneCreateTime(phonecreatetime);
				data.setPhoneDataID(phonedataid);
				data.setWeightValue(weightvalue);
				data.setWaterValue(watervalue);
				data.setVisceraFatLevel(vf);
				data.setTimeZone(timezone);

				wl.add(data);

				cursor.moveToNext();
			}

			toUploadFinish = true;

			// The 50th row's change time becomes the next bound; because the next query uses >=,
			// rows sharing that time are selected again unless they were deleted. Example: rows
			// with times 10 to 59 give temp 59, and the next call selects LastChangeTime >= 59.
			temp = wl.get(49).getLastChangeTime();
		} else {
			// With 50 rows or fewer every row goes into one batch and no further call follows.
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				Data_TB_WeightonLineResult data = new Data_TB_WeightonLineResult();

				int changetype = cursor
						.getInt(cursor
								.getColumnIndex("ChangeType"));

				long lastchangetime_c = cursor
						.getLong(cursor
								.getColumnIndex("LastChangeTime"));

				String phonedataid = cursor
						.getString(cursor
								.getColumnIndex("PhoneDataID"));

				long phonecreatetime = cursor
						.getLong(cursor
								.getColumnIndex("PhoneCreateTime"));

				float bmi = cursor
						.getFloat(cursor
								.getColumnIndex("BMI"));

				float bv = cursor
						.getFloat(cursor
								.getColumnIndex("BoneValue"));

				float timezone = cursor
						.getFloat(cursor
								.getColumnIndex("TimeZone"));

				double lon = cursor
						.getDouble(cursor
								.getColumnIndex("Lon"));

				double lat = cursor
						.getDouble(cursor
								.getColumnIndex("Lat"));

				long measuretime = cursor
						.getLong(cursor
								.getColumnIndex("MeasureTime"));

				float dci = cursor
						.getFloat(cursor
								.getColumnIndex("DCI"));

				float fatvalue = cursor
						.getFloat(cursor
								.getColumnIndex("FatValue"));

				float muscalevalue = cursor
						.getFloat(cursor
								.getColumnIndex("MuscaleValue"));

				int measuretype = cursor
						.getInt(cursor
								.getColumnIndex("MeasureType"));

				float watervalue = cursor
						.getFloat(cursor
								.getColumnIndex("WaterValue"));

				float weightvalue = cursor
						.getFloat(cursor
								.getColumnIndex("WeightValue"));

				String note = cursor
						.getString(cursor
								.getColumnIndex("Note"));

				long notets = cursor
						.getLong(cursor
								.getColumnIndex("NoteTS"));

				int vf = cursor
						.getInt(cursor
								.getColumnIndex("VisceraFatLevel"));

				String mechinetype = cursor
						.getString(cursor
								.getColumnIndex("MechineType"));

				String mechinedeviceid = cursor
						.getString(cursor
								.getColumnIndex("MechineDeviceID"));

				String userid = cursor
						.getString(cursor
								.getColumnIndex("iHealthID"));

				int mood = cursor
						.getInt(cursor
								.getColumnIndex("Mood"));

				int active = cursor
						.getInt(cursor
								.getColumnIndex("Activity"));

				String weather = cursor
						.getString(cursor
								.getColumnIndex("weather"));

				data.setBMI(bmi);
				data.setBoneValue(bv);
				data.setChangeType(changetype);
				data.setDCI(dci);
				data.setMood(mood);
				data.setFatValue(fatvalue);
				data.setiHealthID(userid);
				data.setLastChangeTime(lastchangetime_c);
				data.setLat(lat);
				data.setLon(lon);
				data.setActivity(active);
				data.setWeather(weather);
				data.setMeasureTime(measuretime);
				data.setMeasureType(measuretype);
				data.setMechineDeviceID(mechinedeviceid);
				data.setMechineType(mechinetype);
				data.setMuscaleValue(muscalevalue);
				data.setNote(note);
				data.setNoteTS(notets);
				data.setPhoneCreateTime(phonecreatetime);
				data.setPhoneDataID(phonedataid);
				data.setWeightValue(weightvalue);
				data.setWaterValue(watervalue);
				data.setVisceraFatLevel(vf);
				data.setTimeZone(timezone);

				wl.add(data);

				cursor.moveToNext();
			}
		}

		// The cursor is closed before the network call, so it is not held open while waiting for
		// the server.
		cursor.close();

		try {
			// Only a result of 100 counts as success; any other code or any exception leaves
			// isSuccess false and keeps the rows for a later attempt.
			int result = ccWt.weight_upload(UN, Token, wl);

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

		Log.v(TAG, "上传" + wl.size() + "条体重数据，是否成功 = " + isSuccess);

		if (isSuccess) {
			boolean isdelete = true;

			// Each sent row is deleted by the original filter plus its PhoneDataID, so a row is
			// removed only while it still matches this user and bound; isdelete ends up holding
			// only the last delete call's result.
			for (int i = 0; i < wl.size(); i++) {
				isdelete = dbT.deleteData(
						"TB_WEIGHTONLINERESULT_UPLOAD", where
								+ " and "
								+ "PhoneDataID"
								+ " == '" + wl.get(i).getPhoneDataID() + "'");
			}

			Log.v(TAG, "上传" + wl.size() + "条体重数据成功后，是否删除了数据 = " + isdelete);
			// A successful upload is reported as success only when that last delete also
			// succeeded.
			isSuccess = isdelete;
		}

		// If the upload failed and all 50 rows share the bound's change time, temp equals
		// lastchangetime and no further call is made, which stops the same rows being queried
		// again and again.
		if (toUploadFinish && (isSuccess || temp > lastchangetime)) {
			// The next batch runs when this batch succeeded or the lower bound moved forward, and
			// its result replaces this one.
			return upLoadWtValue(temp);
		}
		// For a single batch this is the combined upload and delete outcome of that batch.
		return isSuccess;
	}
}
