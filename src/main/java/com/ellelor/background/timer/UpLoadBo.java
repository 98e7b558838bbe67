/*
 * Uploads pending blood-oxygen results for UN from TB_Spo2Result_up with oxygen_upload, and
 * deletes the uploaded rows once the server returns 100. upLoadSpO2Data starts from change time 0.
 * upLoadSpO2Value queries rows whose LastChangeTime is at least ago, oldest first, and turns up to
 * 50 of them into Data_TB_Spo2Result beans. It sends them and recurses from the 50th bean's change
 * time while more rows matched. Between batches, the only state carried is ago_end, passed to the
 * recursive call, besides the constructor's four fields.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudBOV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.main.AppsDeviceParameters;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 氧数据的上传
 */

public class UpLoadBo {

	private static final String TAG = "UpLoadBo";
	// PO 上传
	CommCloudBOV5 ccBo;
	// db
	DataBaseTools dbT;
	// 用户名
	String UN;
	// Token
	String Token;

	/**
	 * 基础构造方法
	 */
	public UpLoadBo(CommCloudBOV5 ccBo, DataBaseTools dbT, String UN,
			String Token) {
		super();
		this.ccBo = ccBo;
		this.dbT = dbT;
		this.UN = UN;
		this.Token = Token;
	}

	/**
	 * 上传po 数据，成功后删除数据库的PO 表中 上传过的PO 数据(PO 每次上传的数量控制在 50 条)
	 */
	public boolean upLoadSpO2Data() {
		return upLoadSpO2Value(0);

	}

	/**
	 * 上传 血氧 递归上传
	 */
	public boolean upLoadSpO2Value(long ago) {
		if (!AppsDeviceParameters.isNetSync) {
			return false;
		}
		// 查询数据
		String selection = "iHealthID == '"
				+ UN.replace("'", "''") + "' and "
				// LastChangeTime
				+ "LastChangeTime >= " + ago;

		// 根据更改时间排序
		String sortOrder = "LastChangeTime ASC";

		Cursor cs = dbT.selectDataOrderBy("TB_Spo2Result_up", null, selection,
				sortOrder);
		if (cs == null) {
			Log.v(TAG, "PO数据上传 查询失败");
			return false;
		}

		Log.v(TAG, "数据库共有条" + cs.getCount() + "PO数据");

		// Having nothing to send is reported as success, not failure.
		if (cs.getCount() == 0) {
			Log.v(TAG, "没 血氧数据上传");
			// 关闭游标
			cs.close();

			return true;
		}
		ArrayList<Data_TB_Spo2Result> arr = new ArrayList<Data_TB_Spo2Result>();

		// 数量超过50 取50
		boolean isMore = false;
		// 记录
		long ago_end = 0;

		// Above 50 matches, the loop reads positions 0 to 49 only, so the bean read for ago_end
		// below always exists. At 50 or fewer, every row goes in one batch and no recursion
		// follows.
		if (cs.getCount() > 50) {
			isMore = true;
			cs.moveToFirst();
			while (!cs.isAfterLast() && cs.getPosition() < 50) {
				Data_TB_Spo2Result TB_Spo2Result = new Data_TB_Spo2Result();

				// The bean's user id comes from UN, not from the row.
				TB_Spo2Result.setiHealthID(UN);
				TB_Spo2Result.setChangeType(cs.getInt(cs
						.getColumnIndex("ChangeType")));
				TB_Spo2Result.setLastChangeTime(cs.getLong(cs
						.getColumnIndex("LastChangeTime")));
				TB_Spo2Result.setPhoneDataID(cs.getString(cs
						.getColumnIndex("PhoneDataID")));
				TB_Spo2Result.setPhoneCreateTime(cs.getLong(cs
						.getColumnIndex("PhoneCreateTime")));
				// Lat, Lon, TimeZone and PI are read as floats, while Temp, Humidity, Pressure,
				// Wave and Code are read as strings.
				TB_Spo2Result.setLat(cs.getFloat(cs
						.getColumnIndex("Lat")));
				TB_Spo2Result.setLon(cs.getFloat(cs
						.getColumnIndex("Lon")));
				TB_Spo2Result.setTimeZone(cs.getFloat(cs
						.getColumnIndex("TimeZone")));
				TB_Spo2Result.setActivity(cs.getInt(cs
						.getColumnIndex("Activity")));
				TB_Spo2Result.setPR(cs.getInt(cs
						.getColumnIndex("PR")));
				TB_Spo2Result.setResult(cs.getInt(cs.getColumnIndex("Result")));
				TB_Spo2Result.setFlowRate(cs.getInt(cs
						.getColumnIndex("FlowRate")));
				TB_Spo2Result.setResultSource(cs.getInt(cs
						.getColumnIndex("ResultSource")));
				TB_Spo2Result.setNote(cs.getString(cs
						.getColumnIndex("Note")));
				TB_Spo2Result.setNoteTS(cs.getLong(cs
						.getColumnIndex("NoteTS")));
				TB_Spo2Result.setMeasureTime(cs.getLong(cs
						.getColumnIndex("MeasureTime")));
				TB_Spo2Result.setMechineType(cs.getString(cs
						.getColumnIndex("MechineType")));
				TB_Spo2Result.setMechineDeviceID(cs.getString(cs
						.getColumnIndex("MechineDeviceID")));
				TB_Spo2Result.setWave(cs.getString(cs
						.getColumnIndex("Wave")));
				TB_Spo2Result.setMood(cs.getInt(cs
						.getColumnIndex("Mood")));
				TB_Spo2Result.setTemp(cs.getString(cs
						.getColumnIndex("Temp")));
				TB_Spo2Result.setHumidity(cs.getString(cs
						.getColumnIndex("Humidity")));
				TB_Spo2Result.setPressure(cs.getString(cs
						.getColumnIndex("Pressure")));
				
				
				TB_Spo2Result.setCode(cs.getString(cs
						.getColumnIndex("Code")));
				TB_Spo2Result.setPI(cs.getFloat(cs
						.getColumnIndex("PI")));

				arr.add(TB_Spo2Result);

				cs.moveToNext();
			}

			// 将最后一个的更改时间记录
			ago_end = arr.get(49).getLastChangeTime();
		} else {
			isMore = false;
			cs.moveToFirst();
			while (!cs.isAfterLast()) {
				Data_TB_Spo2Result TB_Spo2Result = new Data_TB_Spo2Result();

				TB_Spo2Result.setiHealthID(UN);
				TB_Spo2Result.setChangeType(cs.getInt(cs
						.getColumnIndex("ChangeType")));
				TB_Spo2Result.setLastChangeTime(cs.getLong(cs
						.getColumnIndex("LastChangeTime")));
				TB_Spo2Result.setPhoneDataID(cs.getString(cs
						.getColumnIndex("PhoneDataID")));
				TB_Spo2Result.setPhoneCreateTime(cs.getLong(cs
						.getColumnIndex("PhoneCreateTime")));
				TB_Spo2Result.setLat(cs.getFloat(cs
						.getColumnIndex("Lat")));
				TB_Spo2Result.setLon(cs.getFloat(cs
						.getColumnIndex("Lon")));
				TB_Spo2Result.setTimeZone(cs.getFloat(cs
						.getColumnIndex("TimeZone")));
				TB_Spo2Result.setActivity(cs.getInt(cs
						.getColumnIndex("Activity")));
				TB_Spo2Result.setPR(cs.getInt(cs
						.getColumnIndex("PR")));
				TB_Spo2Result.setResult(cs.getInt(cs
						.getColumnIndex("Result")));
				TB_Spo2Result.setFlowRate(cs.getInt(cs
						.getColumnIndex("FlowRate")));
				TB_Spo2Result.setResultSource(cs.getInt(cs
						.getColumnIndex("ResultSource")));
				TB_Spo2Result.setNote(cs.getString(cs
						.getColumnIndex("Note")));
				TB_Spo2Result.setNoteTS(cs.getLong(cs
						.getColumnIndex("NoteTS")));
				TB_Spo2Result.setMeasureTime(cs.getLong(cs
						.getColumnIndex("MeasureTime")));
				TB_Spo2Result.setMechineType(cs.getString(cs
						.getColumnIndex("MechineType")));
				TB_Spo2Result.setMechineDeviceID(cs.getString(cs
						.getColumnIndex("MechineDeviceID")));
				TB_Spo2Result.setWave(cs.getString(cs
						.getColumnIndex("Wave")));
				TB_Spo2Result.setMood(cs.getInt(cs
						.getColumnIndex("Mood")));
				TB_Spo2Result.setTemp(cs.getString(cs
						.getColumnIndex("Temp")));
				TB_Spo2Result.setHumidity(cs.getString(cs
						.getColumnIndex("Humidity")));
				TB_Spo2Result.setPressure(cs.getString(cs
						.getColumnIndex("Pressure")));
				
				
				TB_Spo2Result.setCode(cs.getString(cs
						.getColumnIndex("Code")));
				TB_Spo2Result.setPI(cs.getFloat(cs
						.getColumnIndex("PI")));

				arr.add(TB_Spo2Result);

				cs.moveToNext();
			}
		}
		// 关闭游标
		cs.close();
		// The cursor is already closed, so no exit path below leaves it open. The flag starts true
		// and is cleared by a non-100 code or any exception, so a failed upload skips the delete
		// loop.
		boolean isSuccess = true;
		// 上传
		try {
			int ret = ccBo.oxygen_upload(UN, Token, arr);

			if (ret != 100) {
				isSuccess = false;
			}
		} catch (ConnectTimeoutException e) {
			isSuccess = false;
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			isSuccess = false;
			e.printStackTrace();
		} catch (Exception e) {
			isSuccess = false;
			e.printStackTrace();
		}
		Log.v(TAG, "上传" + arr.size() + "条PO数据，是否成功 = " + isSuccess);
		// 如果上传成功 则 删除数据
		if (isSuccess) {
			// Each uploaded row is deleted by PhoneDataID within the same UN and time range. The
			// flag then holds only the final delete's outcome, which also feeds the recursion
			// test.
			for (int i = 0; i < arr.size(); i++) {
				String whereClause = "PhoneDataID" + " == '"
						+ arr.get(i).getPhoneDataID() + "'";
				isSuccess = dbT.deleteData("TB_Spo2Result_up", selection
						+ " and " + whereClause);
			}
			Log.v(TAG, "上传" + arr.size() + "条PO数据成功后，是否删除了数据 = " + isSuccess);
		}

		// While more rows exist, recursion moves on from ago_end. A failed batch stops only when
		// ago_end equals ago, because re-running the same query would return the same 50 rows. For
		// example, with ago 0, a success at ago_end 700 queries LastChangeTime >= 700 next.
		if (isMore && (isSuccess || ago_end > ago)) {
			return upLoadSpO2Value(ago_end);
		} else {
			return isSuccess;
		}

	}

}
