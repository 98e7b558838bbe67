/*
 * Decodes weighing records pushed by an HS3 scale and stores them in local offline and upload
 * tables; it also saves live readings and manually entered weights. init must run first: it keeps
 * the context, registers the history receiver and creates the database helper. A history broadcast
 * then passes through HistoryReceiver and HistoryThread into addOfflineData. That method skips
 * future and already-stored records, bulk-inserts the rest, advances a per-MAC latest-time
 * preference and announces new data with a broadcast. The single instance comes from getInstance,
 * and destory unregisters the receiver.
 */
package com.ellelor.communication.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.SystemClock;
import android.util.Log;

import com.ellelor.communication.ins.Hs3InsSet;
import com.ellelor.db.DataBaseOpenHelper;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult_Upload;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult_Upload;
import com.ellelor.log.MyLog;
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

public class Hs3Offline {
	/**
	 * Log tag, also used by HistoryReceiver.
	 */
	static String TAG = Hs3Offline.class.getSimpleName();
	/**
	 * Action of the broadcast sent after addOfflineData stores at least one new record.
	 */
	public static final String HAVE_NEW_HS_OFFLINE_DATA="msg.hs.offline.newdata";

	private Context mContext;

	private DataBaseTools db;

	/**
	 * Set when any record in the current batch is new; addOfflineData clears it again before
	 * announcing, so a finished batch does not leave it set for the next one.
	 */
	private boolean haveNewData;

	/**
	 * Bound to this instance at construction; registered in init and unregistered in destory.
	 */
	private BroadcastReceiver mReceiver = new HistoryReceiver(this);

	/**
	 * Package-private so the only instance is the one SingletonHolder builds.
	 */
	Hs3Offline() {
		haveNewData=false;
	};

	/**
	 * Parses 7-byte history records. It keeps only those not later than the time taken at call
	 * entry and not already stored for the current user at the same measure time, then writes the
	 * kept ones to the offline table and its upload table in one bulk call each. mContext and db
	 * must already be set by init. A null array is logged and skipped, and the preference step
	 * then changes nothing because the max time stays 0.
	 */
	void addOfflineData(byte[] data, String mac) {
		long currentTime = Method.getTS();
		// Latest accepted record time in milliseconds; repeats count too, so re-sent history still
		// moves the stored per-MAC marker forward.
		long OfflinemaxTime = 0;

		List<Data_TB_WeightoffLineResult> listWO = new ArrayList<Data_TB_WeightoffLineResult>();
		List<Data_TB_WeightoffLineResult_Upload> listWOU = new ArrayList<Data_TB_WeightoffLineResult_Upload>();

		if (data != null) {
			String formatMac = mac;

			// each history record takes 7 bytes
			for (int i = 0; i + 6 <= data.length; i += 7) {

				Data_TB_WeightoffLineResult weightOff = new Data_TB_WeightoffLineResult();

				// Bytes are sign-extended into ints, but every use below masks them first, so the
				// sign bits never reach the decoded fields.
				int B0 = data[i + 0];
				int B1 = data[i + 1];
				int B2 = data[i + 2];
				int B3 = data[i + 3];
				int B4 = data[i + 4];
				int B5 = data[i + 5];

				// Packed time: B0's top six bits are the year offset from 2000; month spans B0's
				// low two bits and B1's top two; day is B1 bits 5..1; B1 bit 0 is the PM flag;
				// hour is B2's high nibble on a 12-hour clock; minute spans B2's low nibble and
				// B3's top two bits; second is B3's low six bits.
				int years = ((B0 & 0xFC) >> 2) + 2000;
				int months = ((B0 & 0x03) << 2) | ((B1 & 0xC0) >> 6);
				int days = (B1 & 0x3E) >> 1;
				int amOrpm = (B1 & 0x01); // 1:下午 0：上午
				int hours = (B2 & 0xF0) >> 4;
				int minuts = ((B2 & 0x0F) << 2) | ((B3 & 0xC0) >> 6);
				int seconds = (B3 & 0x3F);

				// Converts to 24-hour time: 12 AM becomes 0 and 12 PM stays 12; otherwise PM adds
				// 12, so hour 3 with the flag set gives 15.
				if (hours == 12) {
					hours = amOrpm * 12;
				} else {
					hours = amOrpm * 12 + hours;
				}

				// Weight is four nibbles read as decimal digits in tenths: B4=0x07 and B5=0x25
				// give 0*1000+7*100+2*10+5=725, which becomes 72.5.
				int weight_Decade = (B4 & 0xF0) >> 4;
				int weight_Decade1 = B4 & 0x0F;

				int weight_Decade2 = (B5 & 0xF0) >> 4;
				int weight_Decade3 = B5 & 0x0F;

				float weightValue = ((float) ((weight_Decade * 1000) + (weight_Decade1 * 100)
						+ (weight_Decade2 * 10) + (weight_Decade3 * 1))) / 10;

				// BMI uses the current user's stored height, not anything sent by the scale.
				float bmiValue = getBMIValues(AppsDeviceParameters.currentUserBean
						.getCurrentUserInfo().getHeight(), weightValue);

				MyLog.e(TAG, "time==" + years + "-" + months + "-" + days + "-"
						+ hours + "-" + minuts + "-" + seconds+"--weith--"+weightValue);
				
				// The deprecated Date constructor takes the year minus 1900 and a zero-based month
				// and reads the fields in the device's default time zone; dividing by 1000 then
				// gives epoch seconds.
				Date dates = new Date(years-1900, months-1, days, hours, minuts, seconds);
				long measureTime = dates.getTime() / 1000;

				Log.d(TAG, "date:" + dates +
						"--measureTime:" + measureTime + "--measureTime-- "
						+ new Date(measureTime * 1000) + "--currentTime:"
						+ currentTime + "--currentTime--"
						+ new Date(currentTime * 1000));

				// Records dated after the call started are logged and dropped.
				if (measureTime <= currentTime) {

					if (OfflinemaxTime < (measureTime * 1000)) {
						OfflinemaxTime = measureTime * 1000;
					}
					// A repeat still counts toward OfflinemaxTime above but is not stored again.
					if (isRepeatData(measureTime)) {
						Log.e(TAG, "重复数据");
					} else {
						haveNewData=true;
						weightOff.setBMI(bmiValue);
						weightOff.setMeasureTime(measureTime);
						weightOff.setMeasureType(2);
						weightOff.setBoneValue(0);
						weightOff.setChangeType(1);
						weightOff.setDCI(0);
						weightOff.setMood(0);
						weightOff.setFatValue(0);
						weightOff.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
						weightOff.setLastChangeTime(Method.getTS());
						weightOff.setLat(AppsDeviceParameters.lat);
						weightOff.setLon(AppsDeviceParameters.lon);
						weightOff.setMeasureTime(measureTime);
						weightOff.setMeasureType(2);
						weightOff.setMechineDeviceID(formatMac);
						weightOff.setMechineType("HS3");
						weightOff.setMuscaleValue(0);
						weightOff.setNote("");
						weightOff.setNoteTS(0);
						weightOff.setPhoneCreateTime(Method.getTS());
						// The stripped MAC is written back to formatMac, so later records reuse
						// the colon-free form.
						if (formatMac.contains(":")) {
							formatMac = formatMac.replace(":", "");
						}
						// The ID joins the colon-free MAC, the measure time in seconds, a
						// two-digit weight and eight zeros; see getID.
						weightOff.setPhoneDataID(getID(formatMac, measureTime,weightValue));
						String str = getID(formatMac, measureTime, weightValue);
						Log.i(TAG, "str_DataID =" + str);
						weightOff.setTimeZone(8.0F);
						weightOff.setVisceraFatLevel(0);
						weightOff.setWaterValue(0);
						weightOff.setWeightValue(weightValue);

						// 加入天气因素
						weightOff.setActivity(0);
						weightOff.setHumidity(AppsDeviceParameters.humidity);
						weightOff.setTemp(AppsDeviceParameters.temp);
						weightOff.setVisibility(AppsDeviceParameters.pressure);
						weightOff.setWeather(AppsDeviceParameters.code);
						weightOff.setIsMeVisiable(0);
						weightOff.setUsedUserid("0");
						listWO.add(weightOff);
						// The upload row is a field-by-field copy of the offline row, so both
						// tables get the same values and the same PhoneDataID.
						listWOU.add(offLineToOffLineUploadResult(weightOff));
					}

				} else {
					Log.e(TAG, "未来时间，不加入list");
					Log.e(TAG, "不加入list的日期=" + PublicMethod.TS2String(measureTime));
					Log.e(TAG, "不加入list的体重=" + weightValue);
				}
			}// for循环结束
			// The inserts run once per batch and only when something new was decoded; the count
			// query afterwards only feeds the log.
			if (listWO.size() > 0) {
				db.addHugeData("TB_WEIGHTOFFLINERESULT",
						listWO);

				db.addHugeData(
						"TB_WEIGHTOFFLINERESULT_UPLOAD",
						listWOU);
				Log.i(TAG, "保存在线库成功-取一次");
				Cursor cur_hs = DataBaseOpenHelper.getInstance(mContext)
						.rawQuery("select * from TB_WEIGHTOFFLINERESULT",null);
				if (cur_hs != null) {
					Log.i(TAG, "cur_hs.getCount() = " + cur_hs.getCount() + "");
				} else {
					Log.i(TAG, "cur_hs == null ");
				}
			}

		} else {
			Log.e(TAG, "HS3离线Byte数组=null");
		}

		// The preference file name joins the user ID with the offline-time suffix, and each MAC is
		// its own key holding a time in milliseconds.
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				Hs3InsSet.userID + Hs3InsSet.OfflinetimeLong,
				Context.MODE_PRIVATE);
		Log.e(TAG, "mac---" + mac);
		long oldTime = sharedPreferences.getLong(mac, 0);
		Log.e(TAG, "hs3OfflineTime:" + OfflinemaxTime + "---offlineBefore:"
				+ oldTime);
		// The value is written only when larger, so it never moves backward; commit writes
		// synchronously, and here that happens on the worker thread.
		if (OfflinemaxTime > oldTime) {
			SharedPreferences.Editor sp = sharedPreferences.edit();
			sp.putLong(mac, OfflinemaxTime);
			sp.commit();
		}
		// Clearing the flag first means the next batch starts from false; the upload flag is set
		// to 1 before any receiver hears the broadcast.
		if(haveNewData){
			haveNewData=false;

			//发送离线数据更新广播
			SharedPreferencesUtils.set_HS_UploadFlag(mContext,1);
			Intent intent=new Intent();
			intent.setAction(HAVE_NEW_HS_OFFLINE_DATA);
			mContext.sendBroadcast(intent);
		}
	}

	/**
	 * Stores one live reading stamped with the current time in seconds. The two big-endian bytes
	 * hold the weight in tenths, so 0x02,0xD5 gives 725 and then 72.5. Each table is checked by
	 * PhoneDataID on its own, so a row missing from only one table is still added there.
	 */
	private void addOnlineData(byte[] byteRawDataOnLine, String mac) {
		Log.d(TAG, "应用层收到的在线数据====" + PublicMethod.Bytes2HexString(byteRawDataOnLine));
		float weightValue = (((float) (((byteRawDataOnLine[0] & 0xff) * 256) + (byteRawDataOnLine[1] & 0xff))) / 10);
		float bmiValue = getBMIValues(AppsDeviceParameters.currentUserBean
				.getCurrentUserInfo().getHeight(), weightValue);

		long millisTime = System.currentTimeMillis() / 1000;
		// Strips colons while tolerating null; a null MAC stays null.
		String format_string_Mac = (mac != null && mac.contains(":") ? mac
				.replace(":", "") : mac);

		Data_TB_WeightonLineResult WeightOn = new Data_TB_WeightonLineResult();

		WeightOn.setBMI(bmiValue);
		WeightOn.setMeasureTime(millisTime);
		WeightOn.setMeasureType(2);
		WeightOn.setBoneValue(0);
		WeightOn.setChangeType(1);
		WeightOn.setDCI(0);
		WeightOn.setMood(0);
		WeightOn.setFatValue(0);
		WeightOn.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
		WeightOn.setLastChangeTime(Method.getTS());
		WeightOn.setLat(AppsDeviceParameters.lat);
		WeightOn.setLon(AppsDeviceParameters.lon);
		WeightOn.setMeasureTime(millisTime);
		WeightOn.setMeasureType(0);
		WeightOn.setMechineDeviceID(format_string_Mac);
		WeightOn.setMechineType("HS3");
		WeightOn.setMuscaleValue(0);
		WeightOn.setNote("");
		WeightOn.setNoteTS(0);
		WeightOn.setPhoneCreateTime(Method.getTS());
		WeightOn.setPhoneDataID(getID(format_string_Mac, millisTime,weightValue));
		WeightOn.setTimeZone(Method.getTimeZone());
		WeightOn.setVisceraFatLevel(0);
		WeightOn.setWaterValue(0);
		WeightOn.setWeightValue(weightValue);

		// 加入天气因素
		WeightOn.setActivity(0);
		WeightOn.setHumidity(AppsDeviceParameters.humidity);
		WeightOn.setTemp(AppsDeviceParameters.temp);
		WeightOn.setVisibility(AppsDeviceParameters.pressure);
		WeightOn.setWeather(AppsDeviceParameters.code);
		WeightOn.setUsedUserid("0");
		WeightOn.setIsMeVisiable(1);

		boolean isSuccess_onLine = false;
		boolean isSaveSuccessOnLine_up = false;
		if (!HS_Tools.isDataExist(mContext,
				"TB_WEIGHTONLINERESULT",
				WeightOn.getPhoneDataID())) {

			isSuccess_onLine = db.addData(
					"TB_WEIGHTONLINERESULT", WeightOn);

		}

		if (isSuccess_onLine) {
			Log.i(TAG, "HS3在线数据存储成功");
		} else {
			Log.e(TAG, "HS3在线数据存储失败");
		}

		if (!HS_Tools.isDataExist(mContext,
				"TB_WEIGHTONLINERESULT_UPLOAD",
				WeightOn.getPhoneDataID())) {
			isSaveSuccessOnLine_up = db.addData(
					"TB_WEIGHTONLINERESULT_UPLOAD",
					onLineToOnLineUploadResult(WeightOn));
		}

		// The user's weight is updated only when the upload row was newly written, so a repeated
		// reading leaves it unchanged.
		if (isSaveSuccessOnLine_up) {

			Log.i(TAG, "HS3在线待上传数据存储成功");

			// 手动输入更新用户表体重
			if (SomeMethods.updateUserWeight(weightValue)) {
				Log.i(TAG, "手动输入更新用户表体重成功");
			} else {
				Log.e(TAG, "手动输入更新用户表体重失败");
			}

		} else {
			Log.e(TAG, "HS3在线待上传数据存储失败");
		}
	}

	/**
	 * Rounds half up to a whole number and keeps exactly two digits: 7.2 gives "07", 72.5 gives
	 * "73" and 105.4 gives "05".
	 */
	private String get2bgValye(float value) {
		int weight_double2 = new BigDecimal(value).setScale(0,
				BigDecimal.ROUND_HALF_UP).intValue();
		String str_w2;
		if (weight_double2 < 10) {
			str_w2 = "0" + weight_double2;
		} else {
			str_w2 = weight_double2 + "";
			if (str_w2.length() != 2) {
				str_w2 = str_w2.substring(str_w2.length() - 2, str_w2.length());
			}
		}
		return str_w2;
	}

	/**
	 * BMI计算
	 * 
	 * @param height
	 *            身高
	 * @param bodyWeight
	 *            体重
	 */
	private float getBMIValues(float height, float bodyWeight) {
		// Height is divided by 100, so it is treated as centimetres: 170 and 72.5 give 72.5/2.89,
		// about 25.09, rounded to 25.1. A zero height gives infinity, which BigDecimal rejects
		// with an exception, so the unrounded value is returned.
		float bmi = bodyWeight / (height / 100 * (height / 100));
		try {
			BigDecimal bg = new BigDecimal(bmi);
			return bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		} catch (Exception e) {
			return bmi;
		}
	}

	/**
	 * 生成ID
	 */
	private String getID(String mac, long measureTimeStamp, float weightValue) {
		if (mac.contains(":")) {
			mac.replace(":", "");
		}
		// The same MAC, second and rounded weight always give the same ID, and the isDataExist
		// checks rely on this to skip duplicates.
		String str = mac + measureTimeStamp + get2bgValye(weightValue)
				+ "00000000";
		return str;
	}

	/**
	 * Holder idiom: the JVM initializes SingletonHolder, and so builds the instance, once, on the
	 * first call.
	 */
	public static Hs3Offline getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Only the history action is registered, so no other action reaches HistoryReceiver.
	 */
	private void initReceiver() {
		IntentFilter filter=new IntentFilter();
		filter.addAction("com.msg.hs3.history");
		mContext.registerReceiver(mReceiver, filter);
	}

	/**
	 * A record is a repeat when the offline table already has a row for the current user with the
	 * same measure time, whatever its MAC or weight. Single quotes in the user name are doubled so
	 * the SQL literal stays intact.
	 */
	private boolean isRepeatData(long time) {
		boolean isRepeat = false;

		String where = "iHealthID = \'"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "\' and " + "MeasureTime" + "=\'" + time
				+ "\'";
		Cursor cursor;

		cursor = db.selectData(
				"TB_WEIGHTOFFLINERESULT", null, where);

		if (cursor != null && cursor.getCount() > 0) {
			isRepeat = true;
		}

		cursor.close();
		return isRepeat;
	}

	/**
	 * 转化为离线上传对象
	 */
	private Data_TB_WeightoffLineResult_Upload offLineToOffLineUploadResult(
			Data_TB_WeightoffLineResult data) {
		// Builds a new upload object field by field from the offline row; the source object is not
		// modified.
		Data_TB_WeightoffLineResult_Upload result_u = new Data_TB_WeightoffLineResult_Upload();
		result_u.setBMI(data.getBMI());
		result_u.setBoneValue(data.getBoneValue());
		result_u.setChangeType(data.getChangeType());
		result_u.setDCI(data.getDCI());
		result_u.setMood(data.getMood());
		result_u.setFatValue(data.getFatValue());
		result_u.setiHealthID(data.getiHealthID());
		result_u.setLastChangeTime(data.getLastChangeTime());
		result_u.setLat(data.getLat());
		result_u.setLon(data.getLon());
		result_u.setMeasureTime(data.getMeasureTime());
		result_u.setMeasureType(data.getMeasureType());
		result_u.setMechineDeviceID(data.getMechineDeviceID());
		result_u.setMechineType(data.getMechineType());
		result_u.setMuscaleValue(data.getMuscaleValue());
		result_u.setNote(data.getNote());
		result_u.setNoteTS(data.getNoteTS());
		result_u.setPhoneCreateTime(data.getPhoneCreateTime());
		result_u.setPhoneDataID(data.getPhoneDataID());
		result_u.setWeightValue(data.getWeightValue());
		result_u.setWaterValue(data.getWaterValue());
		result_u.setVisceraFatLevel(data.getVisceraFatLevel());

		result_u.setTimeZone(data.getTimeZone());

		result_u.setActivity(data.getActivity());
		result_u.setHumidity(data.getHumidity());
		result_u.setVisibility(data.getVisibility());
		result_u.setTemp(data.getTemp());
		result_u.setWeather(data.getWeather());
		result_u.setUsedUserid(data.getUsedUserid());

		return result_u;
	}

	/**
	 * 转换为在线上传对象
	 */
	private Data_TB_WeightonLineResult_Upload onLineToOnLineUploadResult(
			Data_TB_WeightonLineResult data) {
		// Online counterpart of offLineToOffLineUploadResult, used by addOnlineData to fill the
		// upload table.
		Data_TB_WeightonLineResult_Upload result_u = new Data_TB_WeightonLineResult_Upload();
		result_u.setBMI(data.getBMI());
		result_u.setBoneValue(data.getBoneValue());
		result_u.setChangeType(data.getChangeType());
		result_u.setDCI(data.getDCI());
		result_u.setMood(data.getMood());
		result_u.setFatValue(data.getFatValue());
		result_u.setiHealthID(data.getiHealthID());
		result_u.setLastChangeTime(data.getLastChangeTime());
		result_u.setLat(data.getLat());
		result_u.setLon(data.getLon());
		result_u.setMeasureTime(data.getMeasureTime());
		result_u.setMeasureType(data.getMeasureType());
		result_u.setMechineDeviceID(data.getMechineDeviceID());
		result_u.setMechineType(data.getMechineType());
		result_u.setMuscaleValue(data.getMuscaleValue());
		result_u.setNote(data.getNote());
		result_u.setNoteTS(data.getNoteTS());
		result_u.setPhoneCreateTime(data.getPhoneCreateTime());
		result_u.setPhoneDataID(data.getPhoneDataID());
		result_u.setWeightValue(data.getWeightValue());
		result_u.setWaterValue(data.getWaterValue());
		result_u.setVisceraFatLevel(data.getVisceraFatLevel());

		result_u.setTimeZone(data.getTimeZone());

		result_u.setActivity(data.getActivity());
		result_u.setHumidity(data.getHumidity());
		result_u.setVisibility(data.getVisibility());
		result_u.setTemp(data.getTemp());
		result_u.setWeather(data.getWeather());
		result_u.setUsedUserid(data.getUsedUserid());

		return result_u;
	}

	private void unReceiver() {
		// The null check lets destory run even when init never ran.
		if (mContext != null) {
			mContext.unregisterReceiver(mReceiver);
		}
	}

	/**
	 * Stores a manually entered measurement with the supplied body values and returns its ID, even
	 * when both tables already held that ID and nothing was written. The ID is "HS", the time and
	 * the weight's float text, so time 1000 with weight 72.5 gives "HS100072.5".
	 */
	public String addHSInputData(long time, float weight, float fat, float bone,
                                 float water, float muscle, float dci, int level, String note) {

		String phoneDataID="";
		float bmiValue = getBMIValues(AppsDeviceParameters.currentUserBean
				.getCurrentUserInfo().getHeight(), weight);

		 phoneDataID = "HS" + time + weight;

		Data_TB_WeightonLineResult WeightOn = new Data_TB_WeightonLineResult();

		WeightOn.setMeasureTime(time);
		WeightOn.setWeightValue(weight);
		WeightOn.setFatValue(fat);
		WeightOn.setBoneValue(bone);
		WeightOn.setWaterValue(water);
		WeightOn.setMuscaleValue(muscle);
		WeightOn.setDCI(dci);
		WeightOn.setVisceraFatLevel(level);
		WeightOn.setNote(note);
		WeightOn.setNoteTS(time);

		WeightOn.setBMI(bmiValue);
		WeightOn.setMeasureType(1);
		WeightOn.setChangeType(1);
		WeightOn.setMood(0);
		WeightOn.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
		WeightOn.setLastChangeTime(Method.getTS());
		WeightOn.setLat(AppsDeviceParameters.lat);
		WeightOn.setLon(AppsDeviceParameters.lon);
		WeightOn.setMeasureTime(time);
		WeightOn.setMechineDeviceID("HS");
		WeightOn.setMechineType("HS");
		WeightOn.setPhoneCreateTime(Method.getTS());
		WeightOn.setPhoneDataID(phoneDataID);

		WeightOn.setTimeZone(Method.getTimeZone());

		// 加入天气因素
		WeightOn.setActivity(0);
		WeightOn.setHumidity(AppsDeviceParameters.humidity);
		WeightOn.setTemp(AppsDeviceParameters.temp);
		WeightOn.setVisibility(AppsDeviceParameters.pressure);
		WeightOn.setWeather(AppsDeviceParameters.code);
		WeightOn.setUsedUserid("0");
		WeightOn.setIsMeVisiable(1);

		boolean isSuccess_onLine = false;
		// Same per-table existence check as addOnlineData; here the online object itself is passed
		// to the upload table.
		if (!HS_Tools.isDataExist(mContext,
				"TB_WEIGHTONLINERESULT",
				WeightOn.getPhoneDataID())) {

			isSuccess_onLine = db.addData(
					"TB_WEIGHTONLINERESULT", WeightOn);

		}

		if (isSuccess_onLine) {
			Log.i(TAG, "手动输入HS4在线数据存储成功");
		} else {
			Log.e(TAG, "手动输入HS4在线数据存储失败");
		}

		boolean isSaveSuccessOnLine_up = false;
		if (!HS_Tools.isDataExist(mContext,
				"TB_WEIGHTONLINERESULT_UPLOAD",
				WeightOn.getPhoneDataID())) {
			isSaveSuccessOnLine_up = db.addData(
					"TB_WEIGHTONLINERESULT_UPLOAD",
					WeightOn);
		}

		if (isSaveSuccessOnLine_up) {

			Log.i(TAG, "手动输入HS4在线待上传数据存储成功");

		} else {
			Log.e(TAG, "手动输入HS4在线待上传数据存储失败");
		}

		return phoneDataID;
	}

	public void destory() {
		unReceiver();
	}

	/**
	 * Must be called before any other use, because the context and database helper are only set
	 * here.
	 */
	public void init(Context context) {
		mContext = context;
		initReceiver();
		db=new DataBaseTools(context);
	}

	/**
	 * Returns the MeasureTime of the first row among the current user's offline records, converted
	 * from seconds to milliseconds. With no rows or no cursor it returns
	 * SystemClock.currentThreadTimeMillis instead, which is the calling thread's running time.
	 */
	public long selectLastDataTime() {
		String where = "iHealthID = \'"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "\'";

		Cursor cursor = db.selectData(
				"TB_WEIGHTOFFLINERESULT", null, where);
		if (cursor != null) {
			if (cursor.getCount() == 0) {
				cursor.close();
				return SystemClock.currentThreadTimeMillis();
			} else {
				cursor.moveToFirst();
				long measureTimeSecond = cursor.getLong(cursor
						.getColumnIndex("MeasureTime"));
				cursor.close();
				return measureTimeSecond * 1000;
			}
		} else {
			return SystemClock.currentThreadTimeMillis();
		}
	}
}
