/*
 * Builds Data_TB_Spo2Result records for blood-oxygen readings that do not come from a live
 * measurement. Each record is written twice through DataBaseTools: first into TB_Spo2Result, then
 * into TB_Spo2Result_up. A single shared instance comes from getInstance. init must run first,
 * because it sets the context and the DataBaseTools that the saves and queries use. Both builders
 * take location, weather, code and user fields from the static values in AppsDeviceParameters at
 * the moment of the call.
 */
package com.ellelor.test.po;

import android.content.Context;
import android.database.Cursor;
import android.os.Message;
import android.util.Log;

import com.ellelor.baseclass.Constants;
import com.ellelor.db.DataBaseOpenHelper;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.log.LogUtils;
import com.ellelor.log.MyLog;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.shealth.ShealthHandler;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.SharedPreferencesUtils;

/**
 * 血氧手动输入数据保存线上库和待上传库.
 *
 */
public class PO_Input_SaveDataBase {
	private Context mContext;
	private String TAG = "PO_Input_SaveDataBase";
	private DataBaseTools db;

	// 私有的构造方法。
	private PO_Input_SaveDataBase() {
	}

	/**
	 * The instance is created when SingletonHolder is first initialized, which happens on the
	 * first getInstance call, so every caller gets the same object.
	 */
	public static PO_Input_SaveDataBase getInstance() {
		return SingletonHolder.INSTANCE;
	}

	// 辅助类。
	private static class SingletonHolder {
		private static final PO_Input_SaveDataBase INSTANCE = new PO_Input_SaveDataBase();
	}

	/**
	 * 血氧手动输入数据保存到线上库和待上传库
	 * @param MeasureTime 测量时间
	 * @param spo2 血氧值
	 * @param heartRate 心率值
	 * @param pi PI值
	 * @param note 备注
	 */
	public String addInputOnlineData(long MeasureTime, int spo2, int heartRate, float pi,
									 String note) {
		Log.i(TAG, "血氧手动输入存在线库和待上传库");
		MyLog.i(TAG, "血氧手动输入存在线库和待上传库");
		Log.i(TAG, "timestamp==" + PublicMethod.TS2String(MeasureTime));
		Log.i(TAG, "po==" + spo2);
		Log.i(TAG, "pr==" + heartRate);
		Log.i(TAG, "pi==" + pi);
		MyLog.i(TAG, "timestamp==" + PublicMethod.TS2String(MeasureTime));
		MyLog.i(TAG, "po==" + spo2);
		MyLog.i(TAG, "pr==" + heartRate);
		MyLog.i(TAG, "pi==" + pi);
		// Manually entered reading: every field is filled here, then the record goes to both
		// tables.
		Data_TB_Spo2Result data_tb_spo2result = new Data_TB_Spo2Result();
		data_tb_spo2result.setMeasureTime(MeasureTime);// 测量时间
		data_tb_spo2result.setResult(spo2);// 血氧结果
		data_tb_spo2result.setPR(heartRate);// 心率
		data_tb_spo2result.setPI(pi);// pi
		data_tb_spo2result.setNote(note);// 备注
		// 手动输入
		data_tb_spo2result.setResultSource(1);
		data_tb_spo2result.setChangeType(1);
		// The last-change time, create time and note time all use the measurement time, not the
		// time of saving.
		data_tb_spo2result.setLastChangeTime(MeasureTime);// 最后更改时间

		// The id combines the fixed device id "33333", the SpO2 value as text and the current
		// timestamp from Method.getTS. Two entries with the same value therefore differ by save
		// time. The id is also returned to the caller.
		String phoneDataID = Method.getDataID_Spo2("33333", spo2 + "", Method.getTS());
		data_tb_spo2result.setPhoneDataID(phoneDataID);
		data_tb_spo2result.setPhoneCreateTime(MeasureTime);
		data_tb_spo2result.setLat(AppsDeviceParameters.lat);
		data_tb_spo2result.setLon(AppsDeviceParameters.lon);
		data_tb_spo2result.setTimeZone(Method.getTimeZone());
		data_tb_spo2result.setActivity(0);
		data_tb_spo2result.setWave("");
		data_tb_spo2result.setFlowRate(0);
		data_tb_spo2result.setNoteTS(MeasureTime);
		data_tb_spo2result.setMechineType("PO3");
		data_tb_spo2result.setMechineDeviceID("33333");
		data_tb_spo2result.setMood(0);
		data_tb_spo2result.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
		data_tb_spo2result.setTemp(AppsDeviceParameters.temp);
		data_tb_spo2result.setHumidity(AppsDeviceParameters.humidity);
		data_tb_spo2result.setPressure(AppsDeviceParameters.pressure);
		data_tb_spo2result.setCode(AppsDeviceParameters.code);
		data_tb_spo2result.setUsedUserid("0");
		// The upload-table write runs even if the main write failed; failures are only logged.
		saveDataOnline(data_tb_spo2result);
		saveDataOnlineUP(data_tb_spo2result);
		return phoneDataID;
	}

	/**
	 * Without this call db and mContext stay null, and the save and query methods cannot work.
	 */
	public void init(Context context) {
		mContext = context;
		db = new DataBaseTools(context);
	}

	/** Runs a query on the app's database (used by the Samsung Health sync). */
	public Cursor rawQuery(String sql, String[] selectionArgs) {
		// Queries go through the DataBaseOpenHelper instance for mContext rather than through db,
		// so they also depend on init.
		return DataBaseOpenHelper.getInstance(mContext).rawQuery(sql, selectionArgs);
	}

	/** The same query, under the name used before API 11. */
	public Cursor excuteSQL(String sql, String[] selectionArgs) {
		return rawQuery(sql, selectionArgs);
	}

	private void saveDataOnline(Data_TB_Spo2Result data_tb_spo2result) {
		if (db.addData("TB_Spo2Result", data_tb_spo2result)) {
			Log.i("ShealthHandler", "血氧手动输入");
			LogUtils.i("血氧手动输入上传成功");
			// The record is forwarded only when the user name stored under shealth_username in the
			// Constants.ISLOGIN preferences matches the current user. The message carries the
			// record itself as obj.
			if (SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN,
					"shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)) {
				Message msg = new Message();
				msg.what = ShealthHandler.SHEALTH_INSERT_PO;
				msg.obj = data_tb_spo2result;
				AppsDeviceParameters.shealthHandler.sendMessage(msg);
			}
			Log.i(TAG, "saveDataOnline --- success");
		} else {
			Log.e(TAG, "saveDataOnline --- fail");
		}
	}

	private void saveDataOnlineUP(Data_TB_Spo2Result data_tb_spo2result) {
		// The same record object is written to the upload table.
		if (db.addData("TB_Spo2Result_up", data_tb_spo2result)) {
			Log.i(TAG, "saveDataOnlineUP --- success");
		} else {
			Log.e(TAG, "saveDataOnlineUP --- fail");
		}
	}


	/**
	 * S Health 血氧数据保存到线上库和待上传库
	 * @param MeasureTime 测量时间
	 * @param spo2 血氧值
	 * @param heartRate 心率值
	 * @param pi pi值
	 * @param note 备注
	 * @param phoneDataId 手机数据id
	 */
	public String saveShealthPoData(long MeasureTime, int spo2, int heartRate, float pi,
									 String note,String phoneDataId) {
		Data_TB_Spo2Result data_tb_spo2result = new Data_TB_Spo2Result();
		data_tb_spo2result.setMeasureTime(MeasureTime);// 测量时间
		data_tb_spo2result.setResult(spo2);// 血氧结果
		data_tb_spo2result.setPR(heartRate);// 心率
		data_tb_spo2result.setPI(pi);// pi
		data_tb_spo2result.setNote(note);// 备注
		// Result source 5 separates these rows from manual entries (source 1).
		data_tb_spo2result.setResultSource(5);
		data_tb_spo2result.setChangeType(1);
		data_tb_spo2result.setLastChangeTime(MeasureTime);// 最后更改时间

		String phoneDataID = Method.getDataID_Spo2("saveShealthPoData", spo2 + "", Method.getTS());
		// The caller's phoneDataId is stored and returned unchanged.
		data_tb_spo2result.setPhoneDataID(phoneDataId);
		data_tb_spo2result.setPhoneCreateTime(MeasureTime);
		data_tb_spo2result.setLat(AppsDeviceParameters.lat);
		data_tb_spo2result.setLon(AppsDeviceParameters.lon);
		data_tb_spo2result.setTimeZone(Method.getTimeZone());
		data_tb_spo2result.setActivity(0);
		data_tb_spo2result.setWave("");
		data_tb_spo2result.setFlowRate(0);
		data_tb_spo2result.setNoteTS(MeasureTime);
		// A fixed machine type and device id mark rows saved through this path.
		data_tb_spo2result.setMechineType("Shealthpo");
		data_tb_spo2result.setMechineDeviceID("saveShealthPoData");
		data_tb_spo2result.setMood(0);
		data_tb_spo2result.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
		data_tb_spo2result.setTemp(AppsDeviceParameters.temp);
		data_tb_spo2result.setHumidity(AppsDeviceParameters.humidity);
		data_tb_spo2result.setPressure(AppsDeviceParameters.pressure);
		data_tb_spo2result.setCode(AppsDeviceParameters.code);
		data_tb_spo2result.setUsedUserid("0");
		saveDataOnline(data_tb_spo2result);
		saveDataOnlineUP(data_tb_spo2result);
		return phoneDataId;
	}
}
