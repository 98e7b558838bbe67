/*
 * Turns HS4S scale readings delivered by broadcast into weight records and saves each record into
 * a result table and an upload table. The single instance must get init before any data arrives:
 * init keeps the context, registers the receiver and creates the database helper. Each offline
 * broadcast hands its byte array to a worker thread. That thread splits the array into 16-byte
 * records, drops future-dated ones, builds a record and an upload copy for each, and batch-inserts
 * them. addOnlineData builds one record from a live two-byte reading stamped with the current
 * time. destory unregisters the receiver.
 */
package com.ellelor.communication.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult_Upload;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult_Upload;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.setting.SomeMethods;
import com.ellelor.test.hs.HS_Tools;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.SharedPreferencesUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 体重秤离线数据接收类(HS4S)
 * 
 */

public class Hs4sOffline {
	/**
	 * Null until init runs; used to register the receiver, to look up duplicates and to send the
	 * new-data broadcast.
	 */
	private Context mContext;
	static String TAG = "Hs4sOffline";

	Hs4sOffline() {
	}

	/**
	 * 创建单例
	 */
	private static class SingletonHolder {
		/**
		 * The holder class is initialised only on the first getInstance call, and class
		 * initialisation runs once, so every caller shares this one object.
		 */
		static final Hs4sOffline INSTANCE = new Hs4sOffline();
	}

	/**
	 * 获取单例
	 * 
	 * @return
	 */
	public static Hs4sOffline getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * 基本初始化
	 * 
	 * @param mContext
	 */
	public void init(Context mContext) {
		this.mContext = mContext;
		initReceiver();

		db = new DataBaseTools(mContext);

	}

	/**
	 * 入口，接收广播
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, final Intent intent) {
			// Only the offline-data action is handled, the same single action added to the filter
			// in initReceiver.
			if (intent.getAction().equals("com.msg.hs4s.offline.data")) {
				Log.i(TAG, "收到HS4S离线广播MSG_HS4S_OFFLINE_DATA");
				final String mac = intent
						.getStringExtra("com.ellelor.msg.devicemanager.mac");
				final String type = intent
						.getStringExtra("com.ellelor.msg.devicemanager.type");

				final byte[] bs = intent
						.getByteArrayExtra("com.msg.hs4s.offline.data.extra");
				// onReceive runs on the main thread, so parsing and database writes are moved to a
				// new thread for each broadcast.
				new Thread() {
					@Override
					public void run() {
						Log.i(TAG, "收到广播MSG_HS4S_OFFLINE_DATA-type = " + type);
						Log.i(TAG, "收到广播MSG_HS4S_OFFLINE_DATA-mac = " + mac);
						Log.i(TAG, "保存HS4S离线数据");
						addOfflineData(bs, mac, type);
					}
				}.start();

			}

		};
	};

	/**
	 * 离线数据解析并存入数据库
	 * 
	 * @param value
	 * @param mac
	 * @param type
	 */
	final void addOfflineData(byte[] value, String mac, String type) {
		// Each record is 16 bytes, of which bytes 0–8 are read. Bytes 0–1 are the big-endian year,
		// bytes 2–6 are month, day, hour, minute and second, and bytes 7–8 are the big-endian
		// weight in tenths. A trailing fragment shorter than 16 bytes fails the loop test and is
		// ignored.
		final int WEIGHTER_LEN = 16;
		Data_TB_WeightoffLineResult model = null;
		int pos = 0;
		int year = 0;
		int month = 0;
		int day = 0;
		int hour = 0;
		int minute = 0;
		int second = 0;
		float weight = 0.0f;
		long ms = 0;
		float bmi = 0.0f;
		//判断数据是否为未来的数据，如果测量数据是未来的数据，不加入历史list
		long ts=Method.getTS();
		List<Data_TB_WeightoffLineResult_Upload> upload_list = new ArrayList<Data_TB_WeightoffLineResult_Upload>();
		List<Data_TB_WeightoffLineResult> offline_list = new ArrayList<Data_TB_WeightoffLineResult>();
		while (pos + WEIGHTER_LEN <= value.length) {
			model = new Data_TB_WeightoffLineResult();
			year = 256 * (value[pos + 0] & 0xFF) + (value[pos + 1] & 0xFF);
			Log.e("","year"+(value[pos + 0] & 0xFF));
			Log.e("","year"+(value[pos + 1] & 0xFF));
			Log.e("","year"+year);
			// These are signed bytes; the 0xFF masks in the Date constructor below turn them back
			// into 0–255.
			month = value[pos + 2];
			day = value[pos + 3];
			hour = value[pos + 4];
			minute = value[pos + 5];
			second = value[pos + 6];
			// Example: bytes 0x02 and 0xD5 give 2*256+213 = 725, and 725/10 = 72.5.
			weight = (256 * (value[pos + 7] & 0xFF) + (value[pos + 8] & 0xFF)) / 10f;
			// BMI is computed from the current user's stored height, not from anything in the
			// record.
			bmi = getBMIValues(AppsDeviceParameters.currentUserBean
					.getCurrentUserInfo().getHeight(), weight);
			// The Date constructor takes the year minus 1900 and a zero-based month, and reads the
			// fields in the device's default time zone; getTime is then divided down to seconds.
			Date date = new Date(year - 1900, (month & 0xFF) - 1, day & 0xFF,
					hour & 0xFF, minute & 0xFF, second & 0xFF);
			// 测量时间
			ms = date.getTime() / 1000;
			// ts is read once before the loop. A record whose time is later than ts is logged and
			// skipped, while a time equal to ts is kept.
			if(ms<=ts){
				model.setBMI(bmi);
				model.setMeasureTime(ms);
				model.setMeasureType(2);
				model.setBoneValue(0.0f);
				model.setChangeType(1);
				model.setDCI(0.0f);
				model.setMood(0);
				model.setFatValue(0.0f);
				model.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
				model.setLastChangeTime(Method.getTS());
				model.setLat(AppsDeviceParameters.lat);
				model.setLon(AppsDeviceParameters.lon);
				model.setMeasureTime(ms);
				model.setMeasureType(2);
				model.setMechineDeviceID(mac);
				model.setMechineType(type);
				model.setMuscaleValue(0.0f);
				model.setNote("");
				model.setNoteTS(0);
				model.setPhoneCreateTime(Method.getTS());
				// Removing the colons reassigns the parameter. getID strips colons itself, so the
				// ID is the same either way.
				if (mac.contains(":")) {
					mac = mac.replace(":", "");
				}
				// The ID is the bare MAC, the measure time in seconds, a two-digit weight and
				// eight zeros. Example: "AABBCC", 1000 and 72.5 give "AABBCC100073" followed by
				// "00000000".
				model.setPhoneDataID(getID(mac, ms, weight));
				model.setTimeZone(Method.getTimeZone());
				model.setVisceraFatLevel(0);
				model.setWaterValue(0.0f);
				model.setWeightValue(weight);
				model.setActivity(0);
				model.setHumidity(AppsDeviceParameters.humidity);
				model.setTemp(AppsDeviceParameters.temp);
				model.setVisibility(AppsDeviceParameters.pressure);
				model.setWeather(AppsDeviceParameters.code);
				// Offline records are stored with 0 here, while addOnlineData stores 1.
				model.setIsMeVisiable(0);
				model.setUsedUserid("0");
				offline_list.add(model);
				// The upload copy is taken only after every field is set, so both lists hold
				// matching records in the same order.
				upload_list.add(offLineToOffLineUploadResult(model));
			}else{
				Log.e("","未来时间，不加入list");
				Log.e("","不加入list的日期="+PublicMethod.TS2String(ms));
				Log.e("","不加入list的体重="+weight);
				
			}

			pos += WEIGHTER_LEN;
		}
		
		boolean isAddSuc = false;
		// When every record was future-dated or the array was shorter than 16 bytes, nothing is
		// written and no broadcast is sent.
		if (offline_list.size() > 0) {
			// The lookup uses the PhoneDataID of model, the record built in the last loop pass.
			// When that ID exists, the whole batch is skipped for that table.
			if (!HS_Tools.isDataExist(mContext, "TB_WEIGHTOFFLINERESULT",
					model.getPhoneDataID())) {
				isAddSuc = db.addHugeData("TB_WEIGHTOFFLINERESULT", offline_list);
			}
			if (!HS_Tools.isDataExist(mContext, "TB_WEIGHTOFFLINERESULT_UPLOAD",
					model.getPhoneDataID())) {
				db.addHugeData("TB_WEIGHTOFFLINERESULT_UPLOAD", upload_list);
			}
			// The upload flag and the "msg.hs.offline.newdata" broadcast depend only on the
			// result-table insert; the upload-table insert result is not checked.
			if (isAddSuc) {
				SharedPreferencesUtils.set_HS_UploadFlag(mContext, 1);
				Intent intent = new Intent();
				intent.setAction("msg.hs.offline.newdata");
				mContext.sendBroadcast(intent);
			}
		}
	}

	/**
	 * Created in init, after the receiver is registered.
	 */
	private DataBaseTools db;

	/**
	 * 解析在线数据
	 * 
	 * @param value
	 */
	private void addOnlineData(byte[] value, String mac, String type) {
		// A live reading carries only the weight: bytes 0–1, big-endian, in tenths. The measure
		// time is the phone's current time in seconds.
		Log.d(TAG, "应用层收到的在线数据====" + PublicMethod.Bytes2HexString(value));
		float weight = 256 * (value[0] & 0xFF) + (value[1] & 0xFF);
		weight /= 10.0f;
		float bmi = getBMIValues(AppsDeviceParameters.currentUserBean
				.getCurrentUserInfo().getHeight(), weight);

		long ms = System.currentTimeMillis() / 1000;
		// 组装数据
		Data_TB_WeightonLineResult model = new Data_TB_WeightonLineResult();
		if (null != mac && mac.contains(":")) {
			mac = mac.replace(":", "");
		}
		model.setBMI(bmi);
		model.setMeasureTime(ms);
		model.setMeasureType(2);
		model.setBoneValue(0.0f);
		model.setChangeType(1);
		model.setDCI(0.0f);
		model.setMood(0);
		model.setFatValue(0.0f);
		model.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
		model.setLastChangeTime(Method.getTS());
		model.setLat(AppsDeviceParameters.lat);
		model.setLon(AppsDeviceParameters.lon);
		model.setMeasureTime(ms);
		// This overrides the earlier setMeasureType(2), so online records store 0.
		model.setMeasureType(0);
		model.setMechineDeviceID(mac);
		model.setMechineType(type);
		model.setMuscaleValue(0.0f);
		model.setNote("");
		model.setNoteTS(0);
		model.setPhoneCreateTime(Method.getTS());
		model.setPhoneDataID(getID(mac, ms, weight));
		model.setTimeZone(Method.getTimeZone());
		model.setVisceraFatLevel(0);
		model.setWaterValue(0.0f);
		model.setWeightValue(weight);
		model.setActivity(0);
		model.setHumidity(AppsDeviceParameters.humidity);
		model.setTemp(AppsDeviceParameters.temp);
		model.setVisibility(AppsDeviceParameters.pressure);
		model.setWeather(AppsDeviceParameters.code);
		model.setUsedUserid("0");
		model.setIsMeVisiable(1);
		// 存储数据
		boolean b = false;
		// Each table is checked against the same ID separately, so one insert can happen without
		// the other.
		if (!HS_Tools.isDataExist(mContext, "TB_WEIGHTONLINERESULT",
				model.getPhoneDataID())) {
			b = db.addData("TB_WEIGHTONLINERESULT", model);
		}

		if (b) {
			Log.i(TAG, "HS4在线数据存储成功");
		} else {
			Log.e(TAG, "HS4在线数据存储失败");
		}
		// b is reset so the next result and log reflect only the upload-table insert.
		b = false;
		if (!HS_Tools.isDataExist(mContext, "TB_WEIGHTONLINERESULT_UPLOAD",
				model.getPhoneDataID())) {
			b = db.addData("TB_WEIGHTONLINERESULT_UPLOAD",
					onLineToOnLineUploadResult(model));
		}

		if (b) {
			Log.i(TAG, "HS4在线待上传数据存储成功");
			// The user's stored weight is updated only when the upload row was newly inserted.
			if (SomeMethods.updateUserWeight(weight)) {
				Log.i(TAG, "更新用户表体重成功");
			} else {
				Log.e(TAG, "更新用户表体重失败");
			}
		} else {
			Log.e(TAG, "HS4在线待上传数据存储失败");
		}
	}

	/**
	 * 初始化接收器
	 */
	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.msg.hs4s.offline.data");
		// On SDK 26 and above the registration asks for RECEIVER_NOT_EXPORTED, so broadcasts from
		// other apps are not delivered to it.
		if (Build.VERSION.SDK_INT >= 26) {
			mContext.registerReceiver(mReceiver, filter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			mContext.registerReceiver(mReceiver, filter);
		}
	}

	/**
	 * 注销接收器，请在确认退出时调用
	 */
	public void destory() {
		// Call this once. Android's unregisterReceiver throws IllegalArgumentException when the
		// receiver is no longer registered.
		unReceiver();
	}

	/**
	 * 注销接收器
	 */
	private void unReceiver() {
		// The guard covers a call to destory made before init, when no receiver was registered.
		if (mContext != null) {
			mContext.unregisterReceiver(mReceiver);
		}
	}

	/**
	 * 获得 2 位的体重值,不足2位丛0补齐
	 * 
	 * @param weight
	 * @return
	 */
	private String get2bgValye(float weight) {
		BigDecimal b = new BigDecimal(weight);
		// Rounds half up to a whole number, then keeps exactly two digits. Example: 72.5 becomes
		// "73", 5.4 becomes "05", and 105.0 becomes "05" because only the last two digits are
		// kept.
		int a = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		if (a < 10) {
			return "0" + a;
		} else {
			String tmp = a + "";
			if (tmp.length() == 2) {
				return tmp;
			} else {
				return tmp.substring(tmp.length() - 2, tmp.length());
			}
		}
	}

	/**
	 * 通过身高和体重计算bmi
	 * 
	 * @param height
	 * @param weight
	 * @return
	 */
	private float getBMIValues(float height, float weight) {
		float value = 0.0f;
		// The height is taken as centimetres and converted to metres. Example: 72.5 / (1.7 * 1.7)
		// = 25.086, which is rounded to 25.1.
		value = weight / ((height / 100) * (height / 100));
		BigDecimal bg = null;
		// A zero height yields Infinity or NaN, which BigDecimal rejects with
		// NumberFormatException. The catch then returns that unrounded value.
		try {
			bg = new BigDecimal(value);
			value = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * 获取id
	 * 
	 * @param device
	 * @param ms
	 * @param weightValue
	 * @return
	 */
	private String getID(String device, long ms, float weightValue) {
		// Combines the bare MAC, the time in seconds, the two-digit weight from get2bgValye and a
		// fixed "00000000" suffix. Two readings from the same scale in the same second whose
		// weights round alike therefore get the same ID, which the duplicate checks treat as
		// already stored.
		return (device.contains(":") ? device.replace(":", "") : device) + ms
				+ get2bgValye(weightValue) + "00000000";
	}

	// ====自定义一个Json的数据模型
	@SuppressWarnings("unused")
	class Json_hs {
		String json_hs_data;

		public String getJson_hs_data() {
			return json_hs_data;
		}

		public String getJson_hs_weight() {
			return json_hs_weight;
		}

		public void setJson_hs_data(String json_hs_data) {
			this.json_hs_data = json_hs_data;
		}

		public void setJson_hs_weight(String json_hs_weight) {
			this.json_hs_weight = json_hs_weight;
		}

		String json_hs_weight;

	}

	/**
	 * OfflineResult转为OfflineUploadResult
	 * 
	 * @param weightResult
	 * @return
	 */
	private Data_TB_WeightoffLineResult_Upload offLineToOffLineUploadResult(
			Data_TB_WeightoffLineResult weightResult) {
		// Field-by-field copy into the upload-table type; the copy shares the PhoneDataID, so the
		// duplicate check matches the record in both tables.
		Data_TB_WeightoffLineResult_Upload weightUploadResult = new Data_TB_WeightoffLineResult_Upload();
		weightUploadResult.setBMI(weightResult.getBMI());
		weightUploadResult.setBoneValue(weightResult.getBoneValue());
		weightUploadResult.setChangeType(weightResult.getChangeType());
		weightUploadResult.setDCI(weightResult.getDCI());
		weightUploadResult.setMood(weightResult.getMood());
		weightUploadResult.setFatValue(weightResult.getFatValue());
		weightUploadResult.setiHealthID(weightResult.getiHealthID());
		weightUploadResult.setLastChangeTime(weightResult.getLastChangeTime());
		weightUploadResult.setLat(weightResult.getLat());
		weightUploadResult.setLon(weightResult.getLon());
		weightUploadResult.setMeasureTime(weightResult.getMeasureTime());
		weightUploadResult.setMeasureType(weightResult.getMeasureType());
		weightUploadResult.setMechineDeviceID(weightResult
				.getMechineDeviceID());
		weightUploadResult.setMechineType(weightResult.getMechineType());
		weightUploadResult.setMuscaleValue(weightResult.getMuscaleValue());
		weightUploadResult.setNote(weightResult.getNote());
		weightUploadResult.setNoteTS(weightResult.getNoteTS());
		weightUploadResult.setPhoneCreateTime(weightResult.getPhoneCreateTime());
		weightUploadResult.setPhoneDataID(weightResult.getPhoneDataID());
		weightUploadResult.setWeightValue(weightResult.getWeightValue());
		weightUploadResult.setWaterValue(weightResult.getWaterValue());
		weightUploadResult.setVisceraFatLevel(weightResult
				.getVisceraFatLevel());
		weightUploadResult.setTimeZone(weightResult.getTimeZone());
		weightUploadResult.setActivity(weightResult.getActivity());
		weightUploadResult.setHumidity(weightResult.getHumidity());
		weightUploadResult.setVisibility(weightResult.getVisibility());
		weightUploadResult.setTemp(weightResult.getTemp());
		weightUploadResult.setWeather(weightResult.getWeather());
		weightUploadResult.setUsedUserid(weightResult.getUsedUserid());
		return weightUploadResult;
	}

	/**
	 * OnLineResult转为OnLineUploadResult
	 * 
	 * @param weightResult
	 * @return
	 */
	private Data_TB_WeightonLineResult_Upload onLineToOnLineUploadResult(
			Data_TB_WeightonLineResult weightResult) {
		// Same field-by-field copy for online records, keeping the PhoneDataID used by the
		// upload-table duplicate check.
		Data_TB_WeightonLineResult_Upload weightUploadResult = new Data_TB_WeightonLineResult_Upload();
		weightUploadResult.setBMI(weightResult.getBMI());
		weightUploadResult.setBoneValue(weightResult.getBoneValue());
		weightUploadResult.setChangeType(weightResult.getChangeType());
		weightUploadResult.setDCI(weightResult.getDCI());
		weightUploadResult.setMood(weightResult.getMood());
		weightUploadResult.setFatValue(weightResult.getFatValue());
		weightUploadResult.setiHealthID(weightResult.getiHealthID());
		weightUploadResult.setLastChangeTime(weightResult.getLastChangeTime());
		weightUploadResult.setLat(weightResult.getLat());
		weightUploadResult.setLon(weightResult.getLon());
		weightUploadResult.setMeasureTime(weightResult.getMeasureTime());
		weightUploadResult.setMeasureType(weightResult.getMeasureType());
		weightUploadResult.setMechineDeviceID(weightResult.getMechineDeviceID());
		weightUploadResult.setMechineType(weightResult.getMechineType());
		weightUploadResult.setMuscaleValue(weightResult.getMuscaleValue());
		weightUploadResult.setNote(weightResult.getNote());
		weightUploadResult.setNoteTS(weightResult.getNoteTS());
		weightUploadResult.setPhoneCreateTime(weightResult.getPhoneCreateTime());
		weightUploadResult.setPhoneDataID(weightResult.getPhoneDataID());
		weightUploadResult.setWeightValue(weightResult.getWeightValue());
		weightUploadResult.setWaterValue(weightResult.getWaterValue());
		weightUploadResult.setVisceraFatLevel(weightResult.getVisceraFatLevel());
		weightUploadResult.setTimeZone(weightResult.getTimeZone());
		weightUploadResult.setActivity(weightResult.getActivity());
		weightUploadResult.setHumidity(weightResult.getHumidity());
		weightUploadResult.setVisibility(weightResult.getVisibility());
		weightUploadResult.setTemp(weightResult.getTemp());
		weightUploadResult.setWeather(weightResult.getWeather());
		weightUploadResult.setUsedUserid(weightResult.getUsedUserid());
		return weightUploadResult;
	}

}
