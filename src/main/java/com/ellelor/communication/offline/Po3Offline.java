/*
 * Receives pulse-oximeter broadcasts for history, realtime and result frames, decodes their bytes,
 * and stores SpO2 records in local database tables. Realtime frames feed shared fields: the last
 * SpO2 and PR, a rolling PI batch, and a wave buffer. A later result broadcast turns those fields
 * into one online record. History frames are filtered on the receiver thread for duplicate ids and
 * bad timestamps, then written on a background thread. init must run before any broadcast arrives,
 * because it registers the receiver and creates the database helper and device manager used by
 * every handler.
 */
package com.ellelor.communication.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.ellelor.baseclass.Constants;
import com.ellelor.communication.ins.AmData;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.tools.ByteBufferUtil;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.log.LogUtils;
import com.ellelor.log.MyLog;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.shealth.ShealthHandler;
import com.ellelor.test.bp.BPTestOfflineTools;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.SharedPreferencesUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Po3Offline {

	private static final String TAG = "Po3Offline";
	private static final String TAG1 = "po3:";
	private DataBaseTools db;
	Context mContext;
	BleDeviceManager mBleDeviceManager;

	private boolean hasInit = false;

	public Po3Offline() {

	}

	/**
	 * The holder class is loaded, and INSTANCE built, on the first getInstance call.
	 */
	private static class SingletonHolder {
		private static final Po3Offline INSTANCE = new Po3Offline();
	}

	public static Po3Offline getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Dispatches on the action string. Any other action registered in initReceiver falls through
	 * without effect.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.msg.po3.history.data")) {

				// The extra carries an AmData whose list holds one byte[] frame per stored
				// measurement.
				AmData data = (AmData) intent.getSerializableExtra("com.msg.po3.history.data.extra");

				final List histroyDatasList = data.getmDatas();
				final String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");

				Log.i(TAG, "历史数据.size: " + histroyDatasList.size());
				MyLog.i(TAG, "历史数据.size: " + histroyDatasList.size());

				final List offlinedata = new ArrayList();
				// A six-character firmware version is reduced to its characters at positions 1, 3
				// and 5; for example "x1y2z3" becomes "123". Any other length is passed on
				// unchanged.
				String accessoryFirmwareVersion = mBleDeviceManager.getIdps(mac).getAccessoryFirmwareVersion();
				String accessoryFirmware;

				if (accessoryFirmwareVersion.length() == 6) {
					accessoryFirmware = accessoryFirmwareVersion.substring(1, 2) + accessoryFirmwareVersion.substring(3, 4) + accessoryFirmwareVersion.substring(5, 6);
					Log.e(TAG, "accessoryFirmware:" + accessoryFirmware);
				} else {
					accessoryFirmware = accessoryFirmwareVersion;
				}

				if (histroyDatasList != null && histroyDatasList.size() > 0) {
					for (byte[] is : (List<byte[]>) histroyDatasList) {
						Log.i(TAG, "历史数据: " + ByteBufferUtil.Bytes2HexString(is));
						MyLog.i(TAG, "历史数据: " + ByteBufferUtil.Bytes2HexString(is));

						// A frame is dropped if its data id already exists in either result table,
						// or if its adjusted timestamp fails the checks. isWrongTime returns false
						// when parsing throws, so such a frame is kept.
						if (isRepeatData(getDataId(is, mac, accessoryFirmware)) || isWrongTime(is, mac, accessoryFirmware)) {
							Log.d(TAG, "重复数据或者错误时间");
							MyLog.d(TAG, "重复数据或者错误时间");
							continue;
						}
						offlinedata.add(is);
					}
				}
				if (offlinedata.size() > 0) {
					Log.d(TAG, "offlinedata length:" + offlinedata.size());
					MyLog.d(TAG, "offlinedata length:" + offlinedata.size());
					// The flag and the broadcast go out here, before the thread below has written
					// any rows.
					new BPTestOfflineTools().setUploadFlag(mContext, 1);
					Intent intent14 = new Intent();
					intent14.setAction(HAVE_NEW_PO_OFFLINE_DATA);
					mContext.sendBroadcast(intent14);

					// The anonymous Thread can only capture an effectively final local, so the
					// reassigned variable is copied.
					final String accessoryFirmwareFinal = accessoryFirmware;
					// Database inserts run off the receiver's thread. addOfflineData clears and
					// refills the shared spo3List field.
					new Thread() {
						@Override
						public void run() {
							String accessoryFirmwareVersion = accessoryFirmwareFinal;
							addOfflineData(offlinedata, mac, accessoryFirmwareVersion);
						}
					}.start();
				}

			} else if (action.equals("com.msg.po3.realtime.data")) {
				byte[] realtimeDatas = intent.getByteArrayExtra("com.msg.po3.realtime.data.extra");

				Log.i(TAG, "实时数据: " + ByteBufferUtil.Bytes2HexString(realtimeDatas));
				// Each realtime frame updates the shared fields that addOnlineData reads later.
				addrealtimeData(realtimeDatas);
			} else if (action.equals("com.msg.po3.result.data")) {
				byte[] resultDatas = intent.getByteArrayExtra("com.msg.po3.result.data.extra");
				String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				Log.i(TAG, "结果数据: " + ByteBufferUtil.Bytes2HexString(resultDatas));
				// The result payload is only logged. The stored record is built from fields filled
				// by earlier realtime frames.
				addOnlineData(mac);
			}

		}
	};

	/**
	 * Returns early only when hasInit is set.
	 */
	public void init(Context context) {
		if (hasInit) {
			Log.i(TAG, "已经初始化过");
			return;
		}
		this.mContext = context;
		initReceiver();
		db = new DataBaseTools(mContext);
		mBleDeviceManager = BleDeviceManager.getInstance();
	}

	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.msg.po3.history.data");
		filter.addAction("com.msg.po3.realtime.data");
		filter.addAction("com.msg.po3.result.data");
		// From Android 13 on, a runtime receiver must declare whether it is exported.
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			mContext.registerReceiver(mReceiver, filter);
		}
	}

	private void unReceiver() {
		mContext.unregisterReceiver(mReceiver);
	}

	/**
	 * unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
	 * this must follow a successful init and must not run twice in a row.
	 */
	public void destory() {
		hasInit = false;
		unReceiver();
	}

	/**
	 * Holds three "A"-prefixed wave samples per realtime frame. addOnlineData reads it and then
	 * clears it.
	 */
	private ArrayList<String> realLineWave = new ArrayList<String>();

	private List<SPO3> spo3List = new ArrayList<SPO3>();

	public static final String MSG_ONLINE_DATA_SPO2 = "msg.po3.online.data.spo2";
	public static final String MSG_ONLINE_DATA_PI = "msg.po3.online.data.pi";
	public static final String MSG_ONLINE_DATA_SPO2_EXTRA = "msg.po3.online.data.spo2.extra";
	public static final String MSG_ONLINE_DATA_PR_EXTRA = "msg.po3.online.data.pr.extra";
	public static final String MSG_ONLINE_DATA_PI_EXTRA = "msg.po3.online.data.pi.extra";
	public static final String MSG_ONLINE_DATA_PULSEINTENSITY_EXTRA = "msg.po3.online.data.pulseintensity.extra";
	public static final String MSG_ONLINE_DATA_MEASUREWAVE_EXTRA = "msg.po3.online.data.measureWave.extra";
	public static final String MSG_ONLINE_DATAID = "msg.po3.online.dataid";
	public static final String MSG_ONLINE_DATAID_EXTRA = "msg.po3.online.dataid.extra";

	public static final String HAVE_NEW_PO_OFFLINE_DATA = "msg.po3.online.newdata";

	/**
	 * Last realtime SpO2 and PR. pr_final starts at 30, the same floor the PR clamp uses.
	 */
	private int spo2_final = 0;
	private int pr_final = 30;
	private float pi_final = 0;
	/**
	 * PI batch state. pi_list gathers up to four readings, and pi is reset to 0 after each batch
	 * is averaged or discarded.
	 */
	int pi_nmb = 0;
	float pi_all = 0;
	float pi = 0;
	ArrayList pi_list = new ArrayList();

	/**
	 * Frame layout: byte 0 SpO2, byte 1 PR, byte 2 pulse intensity, bytes 3–6 two little-endian
	 * 16-bit values for PI, bytes 7–12 three little-endian wave samples. At least 13 bytes are
	 * needed.
	 */
	final void addrealtimeData(byte[] realtimeDatas) {
		spo2_final = realtimeDatas[0] & 0xff;
		pr_final = realtimeDatas[1] & 0xff;
		int pulseintensity = realtimeDatas[2] & 0xff;

		int[] measureWave_int = { 0, 0, 0 };
		// While fewer than four readings are held, one PI reading is appended as value1*100/value2
		// in float. For example, bytes 0x2C,0x01,0xE8,0x03 give 300*100/1000 = 30.0. A zero
		// divisor yields Infinity or NaN rather than an exception. The frame that finds four
		// readings appends none.
		if (pi_list == null || pi_list.size() != 4) {
			pi_list.add((float) (((realtimeDatas[4] & 0xff) * 256 + (realtimeDatas[3] & 0xff)) * 100) / ((realtimeDatas[6] & 0xff) * 256 + (realtimeDatas[5] & 0xff)));
		} else if (pi_list.size() == 4 && pi != -1) {
			int count = 0;
			float all = 0;
			for (int i = 0; i < 4; i++) {
				if (!((Float) pi_list.get(i) - pi > 1) && !(pi - (Float) pi_list.get(i) > 1)) {
					pi_list.clear();
					pi = 0;
					break;
				}
				count++;
				all = all + (Float) pi_list.get(i);
			}
			if (count == 4) {
				pi = all / 4;
				BigDecimal b1 = new BigDecimal(pi);
				// Rounds half-up to one decimal, so 3.46 becomes 3.5. The result is kept in
				// pi_final for the next stored record.
				pi_final = b1.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
				Intent intent = new Intent(MSG_ONLINE_DATA_PI);
				Bundle bundle = new Bundle();
				bundle.putFloat(MSG_ONLINE_DATA_PI_EXTRA, pi_final);
				intent.putExtras(bundle);
				mContext.sendBroadcast(intent);
				pi_list.clear();
				pi = 0;
			}
		} else if (pi == -1) {
			float all = 0;
			for (int i = 0; i < 4; i++) {
				all = all + (Float) pi_list.get(i);
			}
			pi = all / 4;
			BigDecimal b1 = new BigDecimal(pi);
			pi_final = b1.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
			Intent intent = new Intent(MSG_ONLINE_DATA_PI);
			Bundle bundle = new Bundle();
			bundle.putFloat(MSG_ONLINE_DATA_PI_EXTRA, pi_final);
			intent.putExtras(bundle);
			mContext.sendBroadcast(intent);
			pi_list.clear();
			pi = 0;
		}
		// Each wave sample is little-endian: low byte first, then high byte times 256.
		measureWave_int[0] = (realtimeDatas[7] & 0xff) + (realtimeDatas[8] & 0xff) * 256;

		measureWave_int[1] = (realtimeDatas[10] & 0xff) * 256 + (realtimeDatas[9] & 0xff);

		measureWave_int[2] = (realtimeDatas[12] & 0xff) * 256 + (realtimeDatas[11] & 0xff);
		realLineWave.add("A" + measureWave_int[0]);
		realLineWave.add("A" + measureWave_int[1]);
		realLineWave.add("A" + measureWave_int[2]);
		Intent intent1 = new Intent(MSG_ONLINE_DATA_SPO2);
		Bundle bundle1 = new Bundle();
		bundle1.putInt(MSG_ONLINE_DATA_SPO2_EXTRA, spo2_final);
		bundle1.putInt(MSG_ONLINE_DATA_PR_EXTRA, pr_final);
		bundle1.putInt(MSG_ONLINE_DATA_PULSEINTENSITY_EXTRA, pulseintensity);
		bundle1.putIntArray(MSG_ONLINE_DATA_MEASUREWAVE_EXTRA, measureWave_int);
		intent1.putExtras(bundle1);
		mContext.sendBroadcast(intent1);
	}

	/**
	 * Builds one online record from fields filled by addrealtimeData, so realtime frames must come
	 * before this call.
	 */
	final void addOnlineData(String mechineDeviceID) {
		Log.i("  msgEndData", " msgEndData");
		String wave = "";

		// Keeps only the last 90 entries, which is 30 frames. With 120 entries, indexes 30 to 119
		// are joined.
		if (realLineWave.size() >= 90) {
			for (int i = realLineWave.size() - 90; i < realLineWave.size(); i++) {
				wave += realLineWave.get(i);
			}
		} else {
			for (int i = 0; i < realLineWave.size(); i++) {
				wave += realLineWave.get(i);
			}
		}

		// Cleared so the next measurement starts with an empty buffer. The size logged below is
		// therefore 0.
		realLineWave.clear();
		// Strips the leading "A", so "A1A2A3" becomes "1A2A3". A two-character string such as "A5"
		// keeps its prefix.
		if (wave.length() > 2) {
			wave = wave.substring(1);
		}
		Log.d(TAG1, "Po3Offline11--realLineWave:" + wave);
		Log.d(TAG1, "Po3Offline--realLineWave size:" + realLineWave.size());
		Long ts = Method.getTS();
		PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(ts), 1);
		PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(ts), 2);

		Data_TB_Spo2Result dtri = new Data_TB_Spo2Result();
		dtri.setChangeType(1);
		dtri.setLastChangeTime(ts);

		// The id uses a fresh Method.getTS() call, not ts.
		String dataID_Spo2 = Method.getDataID_Spo2(mechineDeviceID, spo2_final + "", Method.getTS());

		dtri.setPhoneDataID(dataID_Spo2);
		dtri.setPhoneCreateTime(ts);
		dtri.setLat(AppsDeviceParameters.lat);
		dtri.setLon(AppsDeviceParameters.lon);
		dtri.setTimeZone(Method.getTimeZone());
		dtri.setActivity(0);
		dtri.setWave(wave);
		int pr = 0;
		// Clamps the field itself to 30–250, so the clamped value stays for later records. For
		// example, 255 is stored as 250.
		if (pr_final > 250) {
			pr_final = 250;
		} else if (pr_final < 30) {
			pr_final = 30;
		}
		pr = pr_final;
		dtri.setPR(pr);
		// The online SpO2 floor is 0, while offline records use 70.
		if (spo2_final > 99) {
			spo2_final = 99;
		} else if (spo2_final < 0) {
			spo2_final = 0;
		}
		LogUtils.e("70————>0", "Po3Offline");
		int spo2 = spo2_final;
		dtri.setResult(spo2);
		dtri.setFlowRate(0);
		dtri.setResultSource(0);
		dtri.setNote("");
		dtri.setNoteTS(0L);
		dtri.setMeasureTime(ts);
		dtri.setMechineType("PO3");
		dtri.setMechineDeviceID(mechineDeviceID);
		dtri.setMood(0);
		dtri.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
		dtri.setTemp(AppsDeviceParameters.temp);
		dtri.setHumidity(AppsDeviceParameters.humidity);
		dtri.setPressure(AppsDeviceParameters.pressure);
		dtri.setCode(AppsDeviceParameters.code);
		dtri.setUsedUserid("0");
		// pi_final is not reset here, so a measurement with no new PI average stores the previous
		// value.
		dtri.setPI(pi_final);

		// Each record goes to the main table and to its "_up" copy.
		saveDataOnline(dtri); // TB_Spo2Result
		saveDataOnlineUP(dtri); // TB_Spo2Result_up

		// Broadcasts the id so listeners can find the stored row.
		Intent intent = new Intent(MSG_ONLINE_DATAID).putExtra(MSG_ONLINE_DATAID_EXTRA, dataID_Spo2);
		mContext.sendBroadcast(intent);

	}

	/**
	 * Frame layout: bytes 0–5 date and time, byte 7 SpO2, byte 8 PR, and little-endian wave
	 * samples from byte 9 on. Byte 6 is not read.
	 */
	final void addOfflineData(List<byte[]> histroyDatasList, String mechineDeviceID, String accessoryFirmware) {

		spo3List.clear();
		Log.i(TAG, "histroyDatasList.size===:" + histroyDatasList.size());
		MyLog.i(TAG, "histroyDatasList.size===:" + histroyDatasList.size());

		for (byte[] is : histroyDatasList) {
			String rec_date = getOfflinedate(is);

			// Uses the same date conversion and adjustment as getDataId and isWrongTime, so the id
			// stored here matches the one checked for duplicates.
			rec_date = POMethod.changeOfflineData(mContext, mechineDeviceID, accessoryFirmware, rec_date);

			Log.i(TAG, "补偿的时间:" + rec_date);
			long rec_ts = Method.BirthdayToLong(rec_date);
			Log.i(TAG, "PO离线测量时间:" + rec_ts);
			int spo2 = is[7] & 0xff;
			int pr = is[8] & 0xff;
			String rec_day = PublicMethod.getDefaultTimerStr(mContext, rec_date, 1);
			String rec_time = PublicMethod.getDefaultTimerStr(mContext, rec_date, 2);
			Log.i(TAG, "PO离线测量时间date:" + rec_day);
			Log.i(TAG, "PO离线测量时间time:" + rec_time);

			MyLog.i(TAG, "PO离线测量时间date:" + rec_day);
			MyLog.i(TAG, "PO离线测量时间time:" + rec_time);

			String wave = "";
			// Reads (length−9)/2 samples and drops any odd trailing byte. A 15-byte frame gives
			// three samples from bytes 9–14.
			for (int i = 0; i < (is.length - 9) / 2; i++) {
				wave += "A" + ((is[9 + i * 2] & 0xff) + (is[9 + i * 2 + 1] & 0xff) * 256);
			}
			Log.d(TAG1, "Po3Offline11--wave:" + wave);
			if (wave.length() > 2) {
				wave = wave.substring(1);
			}

			Log.i(TAG1, "Po3Offline11--wave:" + wave);

			spo3List.add(new SPO3(spo2, pr, rec_day, rec_time));

			Data_TB_Spo2Result datauri = new Data_TB_Spo2Result();

			Long ts = Method.getTS();
			datauri.setChangeType(1);
			datauri.setLastChangeTime(ts);
			MyLog.i(TAG, "setLastChangeTime:" + ts);

			// The id is derived from the measurement time, not the current time, so the same frame
			// gives the same id when it is synced again. isRepeatData relies on this.
			String phoneDataID_Spo2 = Method.getDataID_Spo2(mechineDeviceID, spo2 + "", rec_ts);

			datauri.setPhoneDataID(phoneDataID_Spo2);
			MyLog.i(TAG, "setPhoneDataID:" + Method.getDataID_Spo2(mechineDeviceID, spo2 + "", rec_ts));

			datauri.setPhoneCreateTime(ts);
			MyLog.i(TAG, "setPhoneCreateTime:" + ts);

			datauri.setLat(AppsDeviceParameters.lat);
			MyLog.i(TAG, "setLat:" + AppsDeviceParameters.lat);

			datauri.setLon(AppsDeviceParameters.lon);
			MyLog.i(TAG, "setLon:" + AppsDeviceParameters.lon);

			datauri.setTimeZone(Method.getTimeZone());
			MyLog.i(TAG, "setTimeZone:" + Method.getTimeZone());

			datauri.setActivity(0);

			datauri.setWave(wave);
			MyLog.i(TAG, "setWave:" + wave);

			int pr_a = 0;
			if (pr > 250) {
				pr = 250;
			} else if (pr < 30) {
				pr = 30;
			}
			pr_a = pr;
			datauri.setPR(pr_a);
			MyLog.i(TAG, "setPR:" + pr_a);

			// Offline SpO2 is clamped to 70–99. For example, 65 is stored as 70.
			if (spo2 > 99) {
				spo2 = 99;
			} else if (spo2 < 70) {
				spo2 = 70;
			}
			int spo2_a = spo2;
			datauri.setResult(spo2_a);
			MyLog.i(TAG, "setResult:" + spo2_a);
			datauri.setFlowRate(0);

			// Source 2 marks offline records, where online records use 0. PI is fixed at 0 because
			// history frames carry no PI.
			datauri.setResultSource(2);
			datauri.setNote("");
			datauri.setNoteTS(0L);
			datauri.setMeasureTime(rec_ts);
			MyLog.i(TAG, "setMeasureTime:" + rec_ts);

			datauri.setMechineType("PO3");
			datauri.setMechineDeviceID(mechineDeviceID);
			MyLog.i(TAG, "setMechineDeviceID:" + mechineDeviceID);

			datauri.setMood(0);
			datauri.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
			MyLog.i(TAG, "setiHealthID:" + AppsDeviceParameters.CurrentUser_Name);

			datauri.setTemp(AppsDeviceParameters.temp);
			MyLog.i(TAG, "setTemp:" + AppsDeviceParameters.temp);

			datauri.setHumidity(AppsDeviceParameters.humidity);
			MyLog.i(TAG, "setHumidity:" + AppsDeviceParameters.humidity);

			datauri.setPressure(AppsDeviceParameters.pressure);
			MyLog.i(TAG, "setPressure:" + AppsDeviceParameters.pressure);

			datauri.setCode(AppsDeviceParameters.code);
			MyLog.i(TAG, "setCode:" + AppsDeviceParameters.code);
			datauri.setUsedUserid("0");

			datauri.setPI(0);

			saveDataOffline(datauri); // TB_Spo2OfflineResult
			saveDataOfflineUP(datauri); // TB_Spo2OfflineResult_up

		}

	}

	/**
	 * Returns true to reject a frame. It parses the adjusted "yyyy-MM-dd HH:mm:ss" string at fixed
	 * offsets. Any exception, such as a short string, makes it return false, so the frame is
	 * accepted.
	 */
	final boolean isWrongTime(byte[] is, String mechineDeviceID, String accessoryFirmware) {
		boolean result = true;
		long ts = Method.getTS(); // 获取当前时间
		String start;
		int year, month, day, hour, minite, second;
		boolean leapYearFlag;

		try {
			start = getOfflinedate(is);

			start = POMethod.changeOfflineData(mContext, mechineDeviceID, accessoryFirmware, start);
			Log.i(TAG, "isWrongTime--补偿的时间:" + start);
			year = Integer.valueOf((String) start.subSequence(0, 4)).intValue();
			month = Integer.valueOf((String) start.subSequence(5, 7)).intValue();
			day = Integer.valueOf((String) start.subSequence(8, 10)).intValue();
			hour = Integer.valueOf((String) start.subSequence(11, 13)).intValue();
			minite = Integer.valueOf((String) start.subSequence(14, 16)).intValue();
			second = Integer.valueOf((String) start.subSequence(17, 19)).intValue();
			Log.e(TAG, "year:" + year + "--month:" + month + "--day:" + day + "--hour:" + hour + "--minite:" + minite + "--second:" + second);
			MyLog.d(TAG, "year:" + year + "--month:" + month + "--day:" + day + "--hour:" + hour + "--minite:" + minite + "--second:" + second);
			long time = Method.BirthdayToLong(start); // 得到补偿的时间
			// Rejects measurements later than the current time.
			if (time > ts) { // 考虑未来时间的情况
				Log.e(TAG, "未来时间");
				MyLog.e(TAG, "未来时间");
				return true;
			}

			// Only years written as 20xx pass. A raw byte of 100 gives 2100 and is rejected.
			if (!String.valueOf(year).startsWith("20")) {
				return true;
			}

			if (month <= 0 || month > 12) {
				return true;
			}
			// Months with 31 and 30 days are bounded here. February is handled below.
			if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) { // 考虑了大小月的情况
				if (!(day > 0 && day <= 31))
					return true;
			} else if (month == 4 || month == 6 || month == 9 || month == 11) {
				if (!(day > 0 && day <= 30))
					return true;
			}
			if (month == 2) { // 考虑了闰年的情况
				// Gregorian leap rule: 2024 is a leap year and allows day 29, while 2023 allows at
				// most 28.
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
					leapYearFlag = true;
				} else {
					leapYearFlag = false;
				}
				if (leapYearFlag) {
					if (!(day > 0 && day <= 29)) {
						return true;
					}
				} else {
					if (!(day > 0 && day <= 28)) {
						return true;
					}
				}
			}
			// The bounds are inclusive, so hour 24 and minute or second 60 still pass.
			if (hour >= 0 && hour <= 24) {
				if (minite >= 0 && minite <= 60) {
					if (second >= 0 && second <= 60) {
						return false;
					} else {
						return true;
					}
				} else {
					return true;
				}
			} else {
				return true;
			}
		} catch (Exception e) {
			result = false;
			return result;
		}
	}

	/**
	 * Checks the offline table first and then the online table. Single quotes in both values are
	 * doubled before they go into the SQL text.
	 */
	final boolean isRepeatData(String DataID) {
		boolean result = false;
		String sqlWhere = "iHealthID" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and " + "PhoneDataID" + " == '" + DataID.replace("'", "''")
				+ "'";
		Cursor cursor = db.selectData("TB_Spo2OfflineResult", null, sqlWhere);
		if (cursor != null && cursor.getCount() != 0) {
			cursor.close();
			return true;
		}
		if (cursor != null) {
			cursor.close();
		}
		// 离线数据中没有找到就去在线数据中去找一次
		String sqlWhere1 = "iHealthID" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and " + "PhoneDataID" + " == '" + DataID.replace("'", "''") + "'";
		Cursor cursor1 = db.selectData("TB_Spo2Result", null, sqlWhere1);
		if (null != cursor1 && cursor1.getCount() != 0) {
			cursor1.close();
			return true;
		}
		if (null != cursor1) {
			cursor1.close();
		}

		return result;
	}

	/**
	 * Formats bytes 0–5 as "yyyy-MM-dd HH:mm:ss", adding 2000 to the year and zero-padding the
	 * other fields. For example, 24,3,7,9,5,0 becomes "2024-03-07 09:05:00".
	 */
	private String getOfflinedate(byte[] is) {

		String y;
		String mo;
		String d;
		String h;
		String mi;
		String s;

		y = String.valueOf((is[0] & 0xff) + 2000);

		if ((is[1] & 0xff) < 10) {
			mo = "0" + String.valueOf(is[1] & 0xff);
		} else {
			mo = String.valueOf(is[1] & 0xff);
		}
		if ((is[2] & 0xff) < 10) {
			d = "0" + String.valueOf(is[2] & 0xff);
		} else {
			d = String.valueOf(is[2] & 0xff);
		}
		if ((is[3] & 0xff) < 10) {
			h = "0" + String.valueOf(is[3] & 0xff);
		} else {
			h = String.valueOf(is[3] & 0xff);
		}
		if ((is[4] & 0xff) < 10) {
			mi = "0" + String.valueOf(is[4] & 0xff);
		} else {
			mi = String.valueOf(is[4] & 0xff);
		}
		if ((is[5] & 0xff) < 10) {
			s = "0" + String.valueOf(is[5] & 0xff);
		} else {
			s = String.valueOf(is[5] & 0xff);
		}
		String offlineDate = y + "-" + mo + "-" + d + " " + h + ":" + mi + ":" + s;

		Log.i(TAG, "时间:" + offlineDate);
		return offlineDate;
	}

	/**
	 * Repeats addOfflineData's date conversion, adjustment and SpO2 extraction so both compute the
	 * same id for a frame. The day and time strings here are only logged.
	 */
	final String getDataId(byte[] is, String mechineDeviceID, String accessoryFirmware) {

		String rec_date = getOfflinedate(is);

		rec_date = POMethod.changeOfflineData(mContext, mechineDeviceID, accessoryFirmware, rec_date);

		Log.i(TAG, "补偿的时间:" + rec_date);
		long rec_ts = Method.BirthdayToLong(rec_date);
		Log.i(TAG, "PO离线测量时间:" + rec_ts);
		byte spo2 = is[7];
		byte pr = is[8];
		String rec_day = PublicMethod.getDefaultTimerStr(mContext, rec_date, 1);
		String rec_time = PublicMethod.getDefaultTimerStr(mContext, rec_date, 2);
		Log.i(TAG, "PO离线测量时间date:" + rec_day);
		Log.i(TAG, "PO离线测量时间time:" + rec_time);
		String rec_spo2 = (spo2 & 0xff) + "";

		return Method.getDataID_Spo2(mechineDeviceID, rec_spo2, rec_ts);
	}

	/**
	 * After a successful insert, the query runs only to log how many rows the current user has
	 * with ChangeType other than 2.
	 */
	private void saveDataOffline(Data_TB_Spo2Result d) {
		boolean isSuccess = db.addData("TB_Spo2OfflineResult", d);
		if (isSuccess) {
			Log.i(TAG, "saveDataOffline --- success");
			MyLog.i(TAG, "saveDataOffline --- success");
			String sql = "iHealthID" + "='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and " + "ChangeType" + " <> 2 "
					+ " order by " + "MeasureTime" + " DESC";
			Cursor cursor = db.selectData("TB_Spo2OfflineResult", null, sql);
			if (cursor != null) {
				Log.i(TAG, "selectData-size() = " + cursor.getCount());
				MyLog.i(TAG, "selectData-size() = " + cursor.getCount());
				cursor.close();
			}
		} else {
			Log.e(TAG, "saveDataOffline --- fail");
			MyLog.e(TAG, "saveDataOffline --- fail");
		}
	}

	private void saveDataOfflineUP(Data_TB_Spo2Result d) {
		boolean isSuccess = db.addData("TB_Spo2OfflineResult_up", d);
		if (isSuccess) {
			Log.i(TAG, "saveDataOfflineUP --- success");
			MyLog.i(TAG, "saveDataOfflineUP --- success");
		} else {
			Log.e(TAG, "saveDataOfflineUP --- fail");
			MyLog.e(TAG, "saveDataOfflineUP --- fail");
		}
	}

	private void saveDataOnline(Data_TB_Spo2Result d) {
		boolean isSuccess = db.addData("TB_Spo2Result", d);
		if (isSuccess) {
			Log.i("ShealthHandler", "血氧测量输入");
			// The record is forwarded to the health handler only when the stored login username
			// equals the current user.
			if (SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)) {
				Message msg = new Message();
				msg.what = ShealthHandler.SHEALTH_INSERT_PO;
				msg.obj = d;
				AppsDeviceParameters.shealthHandler.sendMessage(msg);
			}
			Log.i(TAG, "saveDataOnline --- success");
		} else {
			Log.e(TAG, "saveDataOnline --- fail");
		}
	}

	private void saveDataOnlineUP(Data_TB_Spo2Result d) {
		boolean isSuccess = db.addData("TB_Spo2Result_up", d);
		if (isSuccess) {
			Log.i(TAG, "saveDataOnlineUP --- success");
		} else {
			Log.e(TAG, "saveDataOnlineUP --- fail");
		}
	}

	/**
	 * A plain holder for SpO2, PR and the display date and time of one offline measurement.
	 * addOfflineData builds one per frame.
	 */
	public class SPO3 {

		public SPO3(int result, int pR, String date, String time) {
			this.result = result;
			this.pR = pR;
			this.date = date;
			this.time = time;
		}

		private int result;
		private int pR;
		private String date;

		public String getDate() {
			return date;
		}

		public int getResult() {
			return result;
		}

		public String getTime() {
			return time;
		}

		public int getpR() {
			return pR;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public void setResult(int result) {
			this.result = result;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public void setpR(int pR) {
			this.pR = pR;
		}

		private String time;
	}
}
