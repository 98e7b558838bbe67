package com.ellelor.test.bp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ellelor.baseclass.Constants;
import com.ellelor.db.DataBaseOpenHelper;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult_Upload;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult_Upload;
import com.ellelor.log.LogUtils;
import com.ellelor.log.MyLog;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.setting.SomeMethods;
import com.ellelor.shealth.ShealthHandler;
import com.ellelor.test.hs.HS_Tools;
import com.ellelor.utils.BPtest_PublicMethod;
import com.ellelor.utils.LogicUtils.OfflineDataUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.SharedPreferencesUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class BP_Test_SaveDataBase {
	private int Count = 0;
	private final int SHOW_TEST_RESULT = 18;
	private String TAG = "BP_Test_SaveDataBase";
	/**
	 * Set only by init; rawQuery and the offline date log lines depend on it.
	 */
	private Context mContext;

	/**
	 * Created by init; methods that take a DataBaseTools argument write through that argument
	 * instead, though deleteFromOnlineAndUploadHS still looks up its upload row through this
	 * field.
	 */
	private DataBaseTools db;
	private Handler handler;
	/**
	 * Set to true by makeOfflineData and not cleared anywhere in this class.
	 */
	private boolean isOffline = false;
	/**
	 * Scratch reference for the SpO2 delete methods; after use it points at a bean from the
	 * caller's list, so edits made through it change that bean.
	 */
	private Data_TB_Spo2Result m_POData;

	/**
	 * Scratch reference for the weight delete methods, used the same way as m_POData before the
	 * bean goes through hsMeasureResultToUpload.
	 */
	private Data_TB_WeightonLineResult m_HSData;

	/**
	 * Reached only through SingletonHolder; it leaves db and mContext null until init runs.
	 */
	private BP_Test_SaveDataBase() {

	}

	/** An instance of its own, with its database set up for the context. */
	public BP_Test_SaveDataBase(Context context) {
		init(context);
	}

	/** Marks the offline reading with this offline data ID deleted (change type 2). */
	public void deleteBPTestResultByOffLineId(String offLineId) {
		ContentValues values = new ContentValues();
		values.put("bpOfflinechangeType", 2);
		// Divided by 1000 to get seconds, the unit used for every change time in this class.
		values.put("bpOfflineLastChangeTime", System.currentTimeMillis() / 1000);
		// The ? placeholder takes the ID from the argument array, so quotes in it need no doubling
		// here, unlike the where clauses built as strings elsewhere in this class.
		db.updateData("TB_BPOfflineResult", values, "bpOfflineDataID = ?", new String[]{offLineId});
	}

	/** Drops the copy of the offline reading with this data ID still queued for upload. */
	public void deleteMsgIdFromTestBPTable(String msgId) {
		// The where clause matches on the data ID alone, so every queued row with that ID goes,
		// whatever user name it carries.
		db.deleteData("TB_BPOfflineResult_up", "bpOfflineDataID = ?", new String[]{msgId});
	}

	/** 线程安全的懒汉式 */
	private static class SingletonHolder {
		// 静态初始化器，由JVM来保证线程安全
		private static BP_Test_SaveDataBase INSTANCE = new BP_Test_SaveDataBase();
	}

	/** 初始化 */
	public void init(Context context) {
		this.mContext = context;
		// Each call replaces db with a new DataBaseTools for this context, and the shared instance
		// keeps the context from the latest call.
		db = new DataBaseTools(context);
	}

	/** Runs a query on the app's database (used by the Samsung Health sync). */
	public Cursor rawQuery(String sql, String[] selectionArgs) {
		// Goes to the DataBaseOpenHelper singleton for mContext instead of through db, so it needs
		// init to have set mContext but not db.
		return DataBaseOpenHelper.getInstance(mContext).rawQuery(sql, selectionArgs);
	}

	/** The same query, under the name used before API 11. */
	public Cursor excuteSQL(String sql, String[] selectionArgs) {
		return rawQuery(sql, selectionArgs);
	}

	/** 获取单例 */
	public static BP_Test_SaveDataBase getInstance() {
		// The holder class is loaded on the first call, which builds the single instance through
		// the private constructor; that instance has no context or db until init is called on it.
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Copies each offline BP bean into a new online bean field by field, keeping list order and
	 * touching no table. A null or empty list gives an empty list, never null. Start angle, angle
	 * variation, HSD and measure hands are not among the copied fields.
	 */
	public ArrayList<Data_TB_BPMeasureResult> offlineToOnline(
			ArrayList<Data_TB_BPOffLineResult> offlineResultList) {

		ArrayList<Data_TB_BPMeasureResult> onlineResultList = new ArrayList<Data_TB_BPMeasureResult>();
		if (offlineResultList != null) {
			if (offlineResultList.size() > 0) {
				for (int i = 0; i < offlineResultList.size(); i++) {
					Data_TB_BPMeasureResult onLineData = new Data_TB_BPMeasureResult();

					onLineData.setBpMeasureID(offlineResultList.get(i)
							.getBpoffline_bpMeasureID());
					onLineData.setiHealthCloud(offlineResultList.get(i)
							.getBpoffline_iHealthCloud());
					onLineData.setSys(offlineResultList.get(i)
							.getBpoffline_sys());
					Log.i(TAG,
							"change_sys=" + offlineResultList.get(i).getBpoffline_sys());
					onLineData.setDia(offlineResultList.get(i)
							.getBpoffline_dia());
					Log.i(TAG,
							"change_dia=" + offlineResultList.get(i).getBpoffline_dia());
					onLineData.setPulse(offlineResultList.get(i)
							.getBpoffline_pulse());
					onLineData.setBpLevel(offlineResultList.get(i)
							.getBpoffline_bpLevel());
					onLineData.setIsIHB(offlineResultList.get(i)
							.getBpoffline_isIHB());
					onLineData.setWavelet(offlineResultList.get(i)
							.getBpoffline_wavelet());
					onLineData.setMeasureType(offlineResultList.get(i)
							.getBpoffline_measureType());
					onLineData.setBpMeasureDate(offlineResultList.get(i)
							.getBpoffline_bpMeasureDate());
					onLineData.setBpNote(offlineResultList.get(i)
							.getBpoffline_bpNote());
					onLineData.setDeviceType(offlineResultList.get(i)
							.getBpoffline_deviceType());
					onLineData.setBpmDeviceID(offlineResultList.get(i)
							.getBpoffline_bpmDeviceID());
					onLineData.setwHO(offlineResultList.get(i).getBpoffline_wHO());
					onLineData.setChangeType(offlineResultList.get(i)
							.getBpoffline_changeType());
					onLineData.setLastChangeTime(offlineResultList.get(i)
							.getBpoffline_lastChangeTime());
					onLineData.setBpDataID(offlineResultList.get(i)
							.getBpoffline_bpDataID());
					onLineData.setDataCreatTime(offlineResultList.get(i)
							.getBpoffline_dataCreatTime());
					onLineData.setLat(offlineResultList.get(i).getBpoffline_lat());
					onLineData.setLon(offlineResultList.get(i).getBpoffline_lon());
					onLineData.setTimeZone(offlineResultList.get(i)
							.getBpoffline_timeZone());
					onLineData.setBpMood(offlineResultList.get(i)
							.getBpoffline_bpMood());
					onLineData.setTemp(offlineResultList.get(i)
							.getBpoffline_temp());
					onLineData.setWeather(offlineResultList.get(i)
							.getBpoffline_weather());
					onLineData.setHumidity(offlineResultList.get(i)
							.getBpoffline_humidity());
					onLineData.setVisibility(offlineResultList.get(i)
							.getBpoffline_visibility());
					onLineData.setBpActivity(offlineResultList.get(i)
							.getBpoffline_bpActivity());
					onLineData.setUsedUserID(offlineResultList.get(i)
							.getBpoffline_usedUserID());
					onLineData.setNoteChangeTime(offlineResultList.get(i)
							.getBpoffline_noteChangeTime());

					onlineResultList.add(onLineData);

				}
			}
		}

		return onlineResultList;

	}

	/** 血压离线数据删除:更新离线库中的UsedUserid,并写入离线待上传库 */
	public boolean deleteFromOfflineBP(DataBaseTools dataBaseTools,
										ArrayList<HashMap<String, Object>> listData) {
		if (listData != null) {
			if (listData.size() > 0) {
				for (int i = 0; i < listData.size(); i++) {
					// Each row must carry a "flag" entry, since equals is called on it; only the
					// string "true" selects the row, and its "content" must be a
					// Data_TB_BPMeasureResult.
					if (listData.get(i).get("flag").equals("true")) {

						// Quotes in the ID are doubled so the value stays inside the SQL string
						// literal of this hand-built where clause.
						Cursor cur = dataBaseTools.selectData(
								"TB_BPOfflineResult", null,
								"bpOfflineDataID='"
										+ ((Data_TB_BPMeasureResult) listData
										.get(i).get("content"))
										.getBpDataID()
										.replace("'", "''") + "'");
						long nowTime = System.currentTimeMillis() / 1000;
						// The current user ID goes in with a leading comma, for example ",42", and
						// OfflineDataUtils.addUsedUserId combines it with the bean's existing
						// used-user text; the result is written unchanged into the SET clause.
						String sql_userid = OfflineDataUtils.addUsedUserId(
								((Data_TB_BPMeasureResult)listData.get(i).get("content")).getUsedUserID(), ","
										+ AppsDeviceParameters.CurrentUser_UserID);

						// Raw SET text for the string form of updateData: the used-user list as a
						// quoted string and the change time as a bare number.
						String setValue = "bpOfflineUsedUserid = '"
								+ sql_userid
								+ "' , "
								+ "bpOfflineLastChangeTime"
								+ "= " + nowTime;

						Log.i(TAG,
								"查询到删除id！！！ = "
										+ ((Data_TB_BPMeasureResult)listData.get(i).get("content")).getBpDataID());
						// Only an offline row that exists is updated and queued; a missing ID is
						// only logged and the loop goes on.
						if (cur != null && cur.getCount() > 0) {

							boolean is_success = dataBaseTools.updateData(
									"TB_BPOfflineResult",
									"bpOfflineDataID"
											+ "='"
											+ ((Data_TB_BPMeasureResult)listData.get(i).get("content"))
											.getBpDataID()
											.replace("'", "''") + "'",
									setValue);
							Log.i(TAG, "删除离线本地库成功！！！！=" + is_success);

							// Queuing waits on the update, so a failed update leaves the upload
							// table untouched for this row.
							if (is_success) {
								// 将本条数据写入离线待上传库
								Data_TB_BPOffLineResult data_TB_BPOffLineResult = getBpOfflineDataObject((Data_TB_BPMeasureResult) listData
										.get(i).get("content"));
								// The offline table keeps the combined used-user list, but the
								// queued copy carries only the current user's ID and the same
								// nowTime as the update.
								data_TB_BPOffLineResult
										.setBpoffline_usedUserID(AppsDeviceParameters.CurrentUser_UserID
												+ "");
								data_TB_BPOffLineResult
										.setBpoffline_lastChangeTime(nowTime);
								dataBaseTools.addData(
										"TB_BPOfflineResult_up",
										data_TB_BPOffLineResult);

								LogUtils.i("data_TB_BPOffLineResult 的全部数据:"
										+ data_TB_BPOffLineResult.toString());
							}
						} else {
							Log.i(TAG, "找不到删除id！！！");
						}

						cur.close();
					}
				}
			}

		}
		// Every path that ends normally returns true; the results of the updates and inserts reach
		// only the log.
		return true;
	}

	/**
	 * Online-to-offline counterpart of offlineToOnline, with no table access. The used-user ID is
	 * not copied, so each caller here sets it right after the conversion.
	 */
	private Data_TB_BPOffLineResult getBpOfflineDataObject(Data_TB_BPMeasureResult data_TB_BPMeasureResult2) {
		Data_TB_BPOffLineResult data_TB_BPOffLineResult = new Data_TB_BPOffLineResult();

		data_TB_BPOffLineResult
				.setBpoffline_bpMeasureDate(data_TB_BPMeasureResult2
						.getBpMeasureDate());
		data_TB_BPOffLineResult
				.setBpoffline_bpActivity(data_TB_BPMeasureResult2
						.getBpActivity());
		data_TB_BPOffLineResult.setBpoffline_bpDataID(data_TB_BPMeasureResult2
				.getBpDataID());
		data_TB_BPOffLineResult
				.setBpoffline_bpmDeviceID(data_TB_BPMeasureResult2
						.getBpmDeviceID());
		data_TB_BPOffLineResult.setBpoffline_bpLevel(data_TB_BPMeasureResult2
				.getBpLevel());
		data_TB_BPOffLineResult
				.setBpoffline_bpMeasureID(data_TB_BPMeasureResult2
						.getBpMeasureID());
		data_TB_BPOffLineResult.setBpoffline_bpMood(data_TB_BPMeasureResult2
				.getBpMood());
		data_TB_BPOffLineResult
				.setBpoffline_measureType(data_TB_BPMeasureResult2
						.getMeasureType());
		data_TB_BPOffLineResult.setBpoffline_deviceType(data_TB_BPMeasureResult2
				.getDeviceType());
		data_TB_BPOffLineResult.setBpoffline_bpNote(data_TB_BPMeasureResult2
				.getBpNote());
		data_TB_BPOffLineResult.setBpoffline_changeType(data_TB_BPMeasureResult2
				.getChangeType());
		data_TB_BPOffLineResult
				.setBpoffline_dataCreatTime(data_TB_BPMeasureResult2
						.getDataCreatTime());
		data_TB_BPOffLineResult.setBpoffline_dia(data_TB_BPMeasureResult2
				.getDia());
		data_TB_BPOffLineResult
				.setBpoffline_iHealthCloud(data_TB_BPMeasureResult2
						.getiHealthCloud());
		data_TB_BPOffLineResult.setBpoffline_isIHB(data_TB_BPMeasureResult2
				.getIsIHB());
		data_TB_BPOffLineResult
				.setBpoffline_lastChangeTime(data_TB_BPMeasureResult2
						.getLastChangeTime());
		data_TB_BPOffLineResult.setBpoffline_lat(data_TB_BPMeasureResult2
				.getLat());
		data_TB_BPOffLineResult.setBpoffline_lon(data_TB_BPMeasureResult2
				.getLon());
		data_TB_BPOffLineResult.setBpoffline_pulse(data_TB_BPMeasureResult2
				.getPulse());
		data_TB_BPOffLineResult.setBpoffline_sys(data_TB_BPMeasureResult2
				.getSys());
		data_TB_BPOffLineResult.setBpoffline_temp(data_TB_BPMeasureResult2
				.getTemp());
		data_TB_BPOffLineResult
				.setBpoffline_timeZone(data_TB_BPMeasureResult2.getTimeZone());
		data_TB_BPOffLineResult
				.setBpoffline_visibility(data_TB_BPMeasureResult2
						.getVisibility());
		data_TB_BPOffLineResult.setBpoffline_wavelet(data_TB_BPMeasureResult2
				.getWavelet());
		data_TB_BPOffLineResult.setBpoffline_weather(data_TB_BPMeasureResult2
				.getWeather());
		data_TB_BPOffLineResult.setBpoffline_humidity(data_TB_BPMeasureResult2
				.getHumidity());
		data_TB_BPOffLineResult.setBpoffline_wHO(data_TB_BPMeasureResult2
				.getwHO());
		data_TB_BPOffLineResult
				.setBpoffline_noteChangeTime(data_TB_BPMeasureResult2
						.getNoteChangeTime());

		return data_TB_BPOffLineResult;
	}


	/** 预留的存储入口,目前不做任何处理 */
	public void saveBPDataBase(Data_TB_BPMeasureResult BPMeasureResult) {
	}

	/**
	 *
	 * 仪器在线测量结果存入本地库和待上传库
	 **/
	public String makeOnlineData(int result[], String wavelet, String deviceId, String deviceType) {
		// result[0]为收缩压与舒张压之差
		int sysOffset = result[0];
		// Systolic is rebuilt as diastolic plus the offset in result[0]. For result = {40, 80, 72,
		// 0} this gives sys 120, dia 80, pulse 72 and ihb 0; the array needs at least four
		// entries.
		int sys = result[1] + sysOffset;
		int dia = result[1];
		int pulse = result[2];
		int ihb = result[3];

		// The data ID joins device ID, pulse and epoch seconds with no separator: device "A1",
		// pulse 72 at second 1000 gives "A1721000". Two readings from one device with the same
		// pulse in the same second get the same ID, and the same string is used as measure ID.
		String bp_DataId = deviceId + pulse + System.currentTimeMillis() / 1000;

		Data_TB_BPMeasureResult BPMeasureResult = new Data_TB_BPMeasureResult();
		BPMeasureResult
				.setBpActivity(0);
		BPMeasureResult.setBpDataID(bp_DataId);
		BPMeasureResult.setBpmDeviceID(deviceId);
		// getPressureLevel takes dia first and sys second; the same level is stored again as wHO.
		BPMeasureResult.setBpLevel(BPtest_PublicMethod.getPressureLevel(dia,
				sys));
		// Measure date, create time and change time each read the clock on their own, so they can
		// differ by one second if a second boundary passes between the calls.
		BPMeasureResult.setBpMeasureDate(System.currentTimeMillis() / 1000);
		BPMeasureResult.setBpMeasureID(bp_DataId);
		BPMeasureResult.setBpMood(0);
		BPMeasureResult
				.setMeasureType(0);
		// Tests run in this order and the first match wins. Since "BP7S" contains "BP7", an exact
		// "BP7S" gets type "BP7" here and the last branch is reached only by case variants such as
		// "bp7s"; a name matching no test leaves the device type unset.
		if (deviceType.contains("BP5")) {
			BPMeasureResult.setDeviceType("BP5");
		} else if (deviceType.contains("BP7")) {
			BPMeasureResult.setDeviceType("BP7");
		} else if (deviceType.contains("BP3M")) {
			BPMeasureResult.setDeviceType("BP3M");
		} else if (deviceType.contains("BP3L")) {
			BPMeasureResult.setDeviceType("BP3L");
		} else if (deviceType.toLowerCase().contains("550bt")) {
			BPMeasureResult.setDeviceType("550bt");
		} else if (deviceType.equalsIgnoreCase("BP7S")) {
			BPMeasureResult.setDeviceType("BP7S");
		}
		BPMeasureResult.setBpNote("");
		// Change type 1 is the value the delete-all methods restore for kept rows, while 2 marks a
		// row as deleted.
		BPMeasureResult
				.setChangeType(1);
		BPMeasureResult.setDataCreatTime(System.currentTimeMillis() / 1000);
		BPMeasureResult.setDia(dia);
		// The current user name goes into iHealthCloud, which makeOnlineData_UP and the delete
		// methods use to match upload rows.
		BPMeasureResult.setiHealthCloud(AppsDeviceParameters.CurrentUser_Name);
		BPMeasureResult
				.setIsIHB(ihb);
		BPMeasureResult.setLastChangeTime(System.currentTimeMillis() / 1000);
		BPMeasureResult.setLat(AppsDeviceParameters.lat);
		BPMeasureResult.setLon(AppsDeviceParameters.lon);
		BPMeasureResult.setPulse(pulse);
		BPMeasureResult.setSys(sys);
		BPMeasureResult.setTemp(AppsDeviceParameters.temp);
		BPMeasureResult.setTimeZone(Method.getTimeZone());
		BPMeasureResult.setVisibility(AppsDeviceParameters.pressure);
		BPMeasureResult.setWavelet(wavelet);
		BPMeasureResult.setWeather(AppsDeviceParameters.code);
		BPMeasureResult.setHumidity(AppsDeviceParameters.humidity);
		BPMeasureResult.setwHO(BPtest_PublicMethod.getPressureLevel(dia, sys));
		BPMeasureResult.setNoteChangeTime(0);
		saveBPDataBase(BPMeasureResult);

		String tmpDataID = BPMeasureResult.getBpDataID();

		Log.i(TAG, "SYS===" + sys);
		Log.i(TAG, "DIA===" + dia);
		Log.i(TAG, "Pulse===" + pulse);

		// The upload copy is tried only after the main insert succeeds, and the SHealth message
		// only after both. The ID is returned on every path, so the caller can't learn of a failed
		// insert from the result.
		boolean is_DataBaseSuc = db.addData("TB_BPResult",
				BPMeasureResult);// 向测量结果数据库中添加数据
		if (is_DataBaseSuc) {// 添加成功之后继续操作,不成功,就不继续了
			Log.i(TAG, "已经有一条在线数据添加到本地数据库了！！！！！");
			boolean is_suc = makeOnlineData_UP(tmpDataID,
					BPMeasureResult);// 添加待上传数据库
			if (is_suc) {

				Log.i(TAG,
						"已经有一条在线数据添加到待上传数据库了！！！！！");
				Log.i(TAG, "上传到SHealth");

				// The name read from the ISLOGIN preferences under "shealth_username" must equal
				// the current user name exactly; otherwise the reading is stored and queued but
				// not sent.
				if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){
					Message msg = new Message();
					msg.what = ShealthHandler.SHEALTH_INSERT_BP;
					// bp测量结果对象
					msg.obj = BPMeasureResult;

					// The message carries the bean itself, so the handler works on the same object
					// this method built.
					AppsDeviceParameters.shealthHandler.sendMessage(msg);
				}
				Log.e(TAG, "11111    bp_DataId     ===" + bp_DataId);
				return bp_DataId;
			}
		}
		// Reached only when one of the two inserts failed; it logs the bean and returns the same
		// ID as the success path.
		Log.i(TAG, "存储在线数据:" + BPMeasureResult.toString());
		Log.e(TAG, "222222    bp_DataId     ===" + bp_DataId) ;
		return bp_DataId;
	}

	/** 键入测量,存储数据库 */
	public String inputSaveOnlineData(long date, float hp, float lp, int pulse,
									   String remark) {
		// The casts truncate only the values used for the level; the bean gets hp and lp as
		// passed. For hp 120.7 and lp 80.4 the level uses 120 and 80, while sys and dia get 120.7
		// and 80.4.
		int sys = (int) hp;
		int dia = (int) lp;
		int pluse = pulse;

		// Unlike makeOnlineData this ID uses epoch milliseconds: pulse 70 at millisecond 5000
		// gives "2222705000". The same string is the measure ID.
		String diastolicBloodPressureID = "2222" + pluse
				+ System.currentTimeMillis();

		Data_TB_BPMeasureResult BPMeasureResult = new Data_TB_BPMeasureResult();
		BPMeasureResult
				.setBpActivity(0);
		BPMeasureResult.setBpDataID(diastolicBloodPressureID);
		// Same literal as the ID prefix, written in place of a device ID.
		BPMeasureResult.setBpmDeviceID("2222");
		BPMeasureResult.setBpLevel(BPtest_PublicMethod
				.getPressureLevel(dia, sys));
		// The caller's date is used as measure, create and change time, so all three are equal,
		// unlike the separate clock reads in makeOnlineData.
		BPMeasureResult.setBpMeasureDate(date);
		BPMeasureResult.setBpMeasureID(diastolicBloodPressureID);
		//键盘输入是一般状态
		BPMeasureResult.setBpMood(0);
		//设置测量类型  键入测量
		BPMeasureResult.setMeasureType(1);
		BPMeasureResult.setDeviceType("BP");
		BPMeasureResult.setBpNote(remark);
		BPMeasureResult
				.setChangeType(1);
		BPMeasureResult.setDataCreatTime(date);
		BPMeasureResult.setDia(lp);
		BPMeasureResult.setiHealthCloud(AppsDeviceParameters.CurrentUser_Name);
		BPMeasureResult
				.setIsIHB(0);
		BPMeasureResult.setLastChangeTime(date);
		BPMeasureResult.setLat(AppsDeviceParameters.lat);
		BPMeasureResult.setLon(AppsDeviceParameters.lon);
		BPMeasureResult.setPulse(pluse);
		BPMeasureResult.setSys(hp);
		BPMeasureResult.setTemp(AppsDeviceParameters.temp);
		BPMeasureResult.setTimeZone(Method.getTimeZone());
		BPMeasureResult.setVisibility(AppsDeviceParameters.pressure);
		BPMeasureResult.setWavelet("");
		BPMeasureResult.setWeather(AppsDeviceParameters.code);
		BPMeasureResult.setHumidity(AppsDeviceParameters.humidity);
		BPMeasureResult.setwHO(BPtest_PublicMethod.getPressureLevel(dia, sys));
		BPMeasureResult.setNoteChangeTime(0);

		saveBPDataBase(BPMeasureResult);

		LogUtils.i("BPMeasureResult.getBpDataID():"
				+ BPMeasureResult.getBpDataID());

		String tmpDataID = BPMeasureResult.getBpDataID();

		// 插入本地数据库
		boolean addToList = db.addData("TB_BPResult",
				BPMeasureResult);
		// Same order as makeOnlineData: main table first, upload table only on success, SHealth
		// message only after both.
		if (addToList) {
			Log.i(TAG,
					"-----Input-----添加本地数据库了成功！");
			// 插入待上传数据库
			boolean isSuc = makeOnlineData_UP(tmpDataID,
					BPMeasureResult);
			if (isSuc) {
				Log.i(TAG,
						"-----Input-----已经有一条在线数据添加到待上传数据库了！");
				Log.i("ShealthHandler", "上传到SHealth");
				LogUtils.i("pb手动输入上传");
				if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){

					Message msg = new Message();
					msg.what = ShealthHandler.SHEALTH_INSERT_BP;
					// bp测量结果对象
					msg.obj = BPMeasureResult;

					AppsDeviceParameters.shealthHandler.sendMessage(msg);

				}

			}
		}
		// The ID is returned whether or not either insert succeeded.
		return diastolicBloodPressureID;
	}

	/** 离线数据存入离线待上传库,已存在则先删除再添加 */
	public boolean makeOfflineData_UP(String key,
									   Data_TB_BPOffLineResult offLineBP) {

		// Matches the current user name and the key, each with single quotes doubled.
		String whereClaus = "bpOfflineiHealthCloud"
				+ "='"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " And " +
				"bpOfflineDataID"
				+ "='"
				+ key.replace("'", "''") + "'";

		Cursor cur = db.selectData(
				"TB_BPOfflineResult_up",
				null,
				whereClaus);

		// Every matching queued row is deleted and the bean added again, so the table ends with a
		// single row for this user and key rather than an extra one.
		if (cur != null && cur.getCount() > 0) {
			// 先删除 再添加
			db.deleteData("TB_BPOfflineResult_up", whereClaus);

			boolean is_DataBaseSuc = db.addData(
					"TB_BPOfflineResult_up", offLineBP);
			cur.close();
			return is_DataBaseSuc;
		}
		// No matching row, or a null cursor, leads to a plain insert.
		return db.addData(
				"TB_BPOfflineResult_up", offLineBP);
	}

	/** 写入在线待上传数据库 */
	public boolean makeOnlineData_UP(String key, Object result) {
		// Same user-and-ID filter as makeOfflineData_UP, built with the online upload table's
		// column names.
		String whereClaus = "iHealthCloud"
				+ "='"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"
				+ " and "
				+ "bpDataID" + "='"
				+ key.replace("'", "''") + "'";
		db.selectData(
				"TB_BPResult_up", null, whereClaus);
		// result is taken as Object and handed on to addData as it is; callers use the returned
		// flag to decide whether to send the SHealth message.
		boolean is_DataBaseSuc = db.addData("TB_BPResult_up", result);
		Log.i(TAG, "存储在线待上传数据库:" + is_DataBaseSuc);
		return is_DataBaseSuc;
	}

	/**
	 * 将SHealth的血压数据
	 * 存储到数据库并写入待上传库
	 * */
	public boolean saveShealthBpData(long date, float systole, float diastole, int pulse, String remark, String shealthid){
		int sys = (int) systole;
		int dia = (int) diastole;
		int pluse = pulse;

		// The measure ID is built from a fixed literal, pulse and date (pulse 65 at date 1000
		// gives "saveShealthData651000"), while the data ID, which the upload lookup uses, is the
		// shealthid passed in.
		String diastolicBloodPressureID = "saveShealthData" + pluse
				+ date;

		Data_TB_BPMeasureResult BPMeasureResult = new Data_TB_BPMeasureResult();
		BPMeasureResult
				.setBpActivity(0);
		BPMeasureResult.setBpDataID(shealthid);
		BPMeasureResult.setBpmDeviceID("saveShealthData");
		BPMeasureResult.setBpLevel(BPtest_PublicMethod
				.getPressureLevel(dia, sys));
		BPMeasureResult.setBpMeasureDate(date);
		BPMeasureResult.setBpMeasureID(diastolicBloodPressureID);
		BPMeasureResult.setBpMood(0);
		// Measure type 5 is the value both SHealth save methods in this class use; device type
		// "Shealthbp" and device ID "saveShealthData" are fixed literals.
		BPMeasureResult.setMeasureType(5);
		BPMeasureResult.setDeviceType("Shealthbp");
		BPMeasureResult.setBpNote(remark);
		BPMeasureResult
				.setChangeType(1);
		BPMeasureResult.setDataCreatTime(date);
		BPMeasureResult.setDia(diastole);
		BPMeasureResult.setiHealthCloud(AppsDeviceParameters.CurrentUser_Name);
		BPMeasureResult
				.setIsIHB(0);
		BPMeasureResult.setLastChangeTime(date);
		BPMeasureResult.setLat(AppsDeviceParameters.lat);
		BPMeasureResult.setLon(AppsDeviceParameters.lon);
		BPMeasureResult.setPulse(pluse);
		BPMeasureResult.setSys(systole);
		BPMeasureResult.setTemp(AppsDeviceParameters.temp);
		BPMeasureResult.setTimeZone(Method.getTimeZone());
		BPMeasureResult.setVisibility(AppsDeviceParameters.pressure);
		BPMeasureResult.setWavelet("");
		BPMeasureResult.setWeather(AppsDeviceParameters.code);
		BPMeasureResult.setHumidity(AppsDeviceParameters.humidity);
		BPMeasureResult.setwHO(BPtest_PublicMethod.getPressureLevel(dia, sys));
		BPMeasureResult.setNoteChangeTime(0);

		saveBPDataBase(BPMeasureResult);

		String tmpDataID = BPMeasureResult.getBpDataID();

		// 插入本地数据库
		boolean addToList = db.addData("TB_BPResult",
				BPMeasureResult);
		// No SHealth message is sent on this path. When the main insert works but the upload
		// insert fails, the result is still true because addToList is returned; only a failed main
		// insert gives false.
		if (addToList) {
			Log.i(TAG,
					"-----Input-----添加本地数据库了成功！");
			// 插入待上传数据库
			boolean isSuc = makeOnlineData_UP(tmpDataID,
					BPMeasureResult);
			if (isSuc) {
				Log.i(TAG,
						"-----Input-----已经有一条在线数据添加到待上传数据库了！");
				return isSuc;
			}
		}
		return addToList;
	}

	/** 让离线数据保存为在线数据 */
	public boolean makeOffline2OnlineData(ArrayList<String> result,
										  String deviceId, String deviceType) {
		Data_TB_BPMeasureResult BPMeasureResult;
		System.out.println("上传到SHealth---");

		MyLog.i(TAG, "进入离线在线保存 result= " + result.size());
		// isSuc holds only the outcome of the last record that reached the upload step; earlier
		// results are overwritten, and a record that throws inside the try leaves the previous
		// value.
		boolean isSuc = false;
		for (int i = 0; i < result.size(); i++) {
			MyLog.i(TAG, "进入离线在线保存循环 i= " + i);
			BPMeasureResult = new Data_TB_BPMeasureResult();

			//sys dia pulse
			int sys = Integer.parseInt(result.get(i).split(",")[5])
					+ Integer.parseInt(result.get(i).split(",")[6]);
			int dia = Integer.parseInt(result.get(i).split(",")[6]);
			int pulse = Integer.parseInt(result.get(i).split(",")[7]);
			// isArr is bit 7 of field 0, whose low seven bits later become the year offset: field
			// 0 = 133 gives isArr 1 and offset 5.
			int isArr = Integer.parseInt(result.get(i).split(",")[0]) >> 7 & 1;

			MyLog.i(TAG, "进入离线在线保存----SYS= " + sys);
			MyLog.i(TAG, "进入离线在线保存----DIA= " + dia);
			MyLog.i(TAG, "进入离线在线保存----Pulse= " + pulse);
			// Fields 8 and 9 are read for every device type here, so each record needs at least
			// ten fields; makeOfflineData reads them only for 550bt.
			int startMeasureAngle = Integer.parseInt(result.get(i).split(",")[8]);
			int measureAngleVariation = Integer.parseInt(result.get(i).split(",")[9]);
			// hsd is bit 7 of field 1 and measureHands is bits 6 and 7 of field 2: field 2 = 207
			// gives measureHands 3, and its low six bits give day 15.
			int hsd = Integer.parseInt(result.get(i).split(",")[1]) >> 7 & 0b1;
			int measureHands = Integer.parseInt(result.get(i).split(",")[2]) >> 6 & 0b11;
			Log.i(TAG,"IsArr:"+isArr+"--startMeasureAngle:"+startMeasureAngle+"--measureAngleVariation:"+measureAngleVariation+"--hsd:"+hsd+"--mearuehands:"+measureHands);
			MyLog.i(TAG,"IsArr:"+isArr+"--startMeasureAngle:"+startMeasureAngle+"--measureAngleVariation:"+measureAngleVariation+"--hsd:"+hsd+"--mearuehands:"+measureHands);
			// The date build, parse and all table writes sit inside the try, so a record whose
			// date fails to parse is skipped with a stack trace and the loop goes on with the next
			// one.
			try {


				// Builds "M/D/YYYY H:M:00" from the record. Month is the low 7 bits of field 1,
				// day is the low 6 bits of field 2, the year is 2000 plus the low 7 bits of
				// field 0, and hour and minute are fields 3 and 4. For example, field 1 = 131
				// gives month 3 and field 2 = 79 gives day 15. The high bits masked off here are
				// the hsd and measureHands flags read above.
				String str_offlineDate = (((byte) Integer.parseInt(result
						.get(i).split(",")[1]) & 0b1111111) + "/" // Month
						+ ((byte) Integer.parseInt(result.get(i).split(",")[2]) & 0b111111) + "/" // Day
						+ (2000 + (Integer.parseInt(result.get(i).split(",")[0]) & 0b1111111)) + " " // Year
						+ Integer.parseInt(result.get(i).split(",")[3])
						+ ":"
						+ Integer.parseInt(result.get(i).split(",")[4])
						+ ":00");

				// Parsing uses the default time zone, so the timestamp is device-local time. The
				// formatter is lenient by default, so one-digit parts still parse and an
				// out-of-range part rolls over instead of failing; month 13 becomes January of the
				// following year.
				SimpleDateFormat startDate = new SimpleDateFormat(
						"MM/dd/yyyy HH:mm:ss");

				MyLog.i(TAG, "进入离线在线保存----str_offlineDate = " + str_offlineDate);

				// getTime is in milliseconds; dividing by 1000 gives the seconds used for measure,
				// create and change time below.
				long offlineDate_Long = startDate.parse(str_offlineDate)
						.getTime() / 1000;

				MyLog.i(TAG, "进入离线在线保存----offlineDate_Long = "
						+ offlineDate_Long);


				MyLog.i(TAG, "进入离线在线保存----date_offlineSTRING=="
						+ PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(offlineDate_Long), 3));


				BPMeasureResult.setBpMeasureDate(offlineDate_Long);
				BPMeasureResult
						.setBpActivity(0);


				// 设置bpDataID为 设备id+脉搏+时间戳
				BPMeasureResult.setBpDataID(deviceId + pulse
						+ offlineDate_Long);
				BPMeasureResult.setBpmDeviceID(deviceId);

				BPMeasureResult.setBpLevel(BPtest_PublicMethod
						.getPressureLevel(dia, sys));

				// Here the measure ID equals the data ID, whereas makeOfflineData builds it from
				// device, sys, dia, pulse and time; the same record therefore gets the same data
				// ID on both paths but different measure IDs.
				BPMeasureResult.setBpMeasureID(deviceId + pulse
						+ offlineDate_Long);
				BPMeasureResult
						.setBpMood(0);
				BPMeasureResult.setMeasureType(2);

				MyLog.i(TAG, "进入离线在线保存----deviceType= "
						+ deviceType);

				// Unlike makeOnlineData, the exact "BP7S" test comes before the "BP7" substring
				// test, so "BP7S" keeps its own type; a name matching no test leaves the device
				// type unset.
				if (deviceType.contains("BP5")) {
					BPMeasureResult.setDeviceType("BP5");
				} else if (deviceType.equals("BP7S")) {
					BPMeasureResult.setDeviceType("BP7S");
				} else if (deviceType.toLowerCase().contains("550bt")) {
					BPMeasureResult.setDeviceType("550bt");
				} else if (deviceType.contains("BP7")) {
					BPMeasureResult.setDeviceType("BP7");
				} else if (deviceType.contains("BP3M")) {
					BPMeasureResult.setDeviceType("BP3M");
				} else if (deviceType.contains("BP3L")) {
					BPMeasureResult.setDeviceType("BP3L");
				}
				BPMeasureResult.setBpNote("");
				BPMeasureResult
						.setChangeType(1);
				BPMeasureResult.setDataCreatTime(offlineDate_Long);
				BPMeasureResult.setDia(dia);
				BPMeasureResult
						.setiHealthCloud(AppsDeviceParameters.CurrentUser_Name);
				BPMeasureResult.setIsIHB(isArr);
				BPMeasureResult.setLastChangeTime(offlineDate_Long);
				// Location is written as 0.0 and the time zone as the constant 8.0, not from
				// AppsDeviceParameters or Method.getTimeZone() as in the other builders.
				BPMeasureResult.setLat(0.0);
				BPMeasureResult.setLon(0.0);
				BPMeasureResult.setPulse(pulse);
				BPMeasureResult.setSys(sys);
				BPMeasureResult.setTemp(AppsDeviceParameters.temp);
				BPMeasureResult.setTimeZone(8.0F);
				BPMeasureResult.setVisibility(AppsDeviceParameters.pressure);
				BPMeasureResult.setWavelet("");
				BPMeasureResult.setWeather(AppsDeviceParameters.code);
				BPMeasureResult.setHumidity(AppsDeviceParameters.humidity);
				BPMeasureResult.setwHO(BPtest_PublicMethod.getPressureLevel(
						dia, sys));
				BPMeasureResult.setNoteChangeTime(0);
				// These four fields are set only by the two device-record methods in this class;
				// the keyed and SHealth paths leave them alone.
				BPMeasureResult.setStartMeasureAngle(startMeasureAngle);
				BPMeasureResult.setMeasureAngleVariation(measureAngleVariation);
				BPMeasureResult.setHSD(hsd);
				BPMeasureResult.setMeasureHands(measureHands);

				saveBPDataBase(BPMeasureResult);
				String tmpDataID = BPMeasureResult.getBpDataID();

				// Main table first, then the upload table and SHealth message only on success, as
				// in makeOnlineData.
				boolean isDataBaseSuc = db.addData("TB_BPResult",
						BPMeasureResult);
				if (isDataBaseSuc) {
					MyLog.i(TAG, "已经有一条在线数据添加到本地数据库了！！！！！");

					isSuc = makeOnlineData_UP(tmpDataID, BPMeasureResult);// 添加待上传数据库

					if (isSuc) {
						MyLog.i(TAG, "已经有一条在线数据添加到待上传数据库了！！！！！");
						MyLog.i("ShealthHandler", "上传到SHealth");
						LogUtils.i("pb仪器测量输入上传");
						if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){

							Message msg = new Message();
							msg.what = ShealthHandler.SHEALTH_INSERT_BP;
							// bp测量结果对象
							msg.obj = BPMeasureResult;

							AppsDeviceParameters.shealthHandler.sendMessage(msg);

						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isSuc;
	}

	/** 离线测量结果保存到离线库和离线待上传库 */
	public boolean makeOfflineData(ArrayList<String> result,
								   String deviceId, String deviceType) {
		System.out.println("上传到SHealth---");
		// asd marks that the record is in the offline table, either just added or already there,
		// and so should be queued.
		boolean asd = false;// 如果是true,就插入待上传数据库表
		boolean isSuc = false;
		isOffline = true;

		Log.i(TAG, "进入离线保存 result= " + result.size());

		for (int i = 0; i < result.size(); i++) {
			MyLog.i(TAG, "进入离线保存循环 i= " + i);
			// Cleared for each record so a previous record's success does not queue one whose
			// parse or insert failed.
			asd = false;
			Data_TB_BPOffLineResult data_TB_BPOffLineResult = new Data_TB_BPOffLineResult();

			int sys = Integer.parseInt(result.get(i).split(",")[5])
					+ Integer.parseInt(result.get(i).split(",")[6]);
			int dia = Integer.parseInt(result.get(i).split(",")[6]);
			int pulse = Integer.parseInt(result.get(i).split(",")[7]);
			int isArr = Integer.parseInt(result.get(i).split(",")[0]) >> 7 & 1;
			MyLog.i(TAG, "进入离线保存----SYS= " + sys);
			MyLog.i(TAG, "进入离线保存----DIA= " + dia);
			MyLog.i(TAG, "进入离线保存----Pulse= " + pulse);

			String str_offlineDate;
			long offlineDate_Long;
			int startMeasureAngle = 0;
			int measureAngleVariation = 0;
			int hsd = 0;
			int measureHands = 0;
			// Angle, HSD and hands come from fields 8 and 9 and the top bits of fields 1 and 2
			// only for 550bt names; other devices store zeros and need only fields 0 to 7.
			if (deviceType.toLowerCase().contains("550bt")) {
				startMeasureAngle = Integer.parseInt(result.get(i).split(",")[8]);
				measureAngleVariation = Integer.parseInt(result.get(i).split(",")[9]);
				hsd = Integer.parseInt(result.get(i).split(",")[1]) >> 7 & 0b1;
				measureHands = Integer.parseInt(result.get(i).split(",")[2]) >> 6 & 0b11;
				Log.e(TAG,"IsArr:"+isArr+"--startMeasureAngle:"+startMeasureAngle+"--measureAngleVariation:"+measureAngleVariation+"--hsd:"+hsd+"--mearuehands:"+measureHands);
				MyLog.e(TAG,"IsArr:"+isArr+"--startMeasureAngle:"+startMeasureAngle+"--measureAngleVariation:"+measureAngleVariation+"--hsd:"+hsd+"--mearuehands:"+measureHands);
			}
			Log.d(TAG, "IsArr:"+isArr);
			try {


				// Same month/day/year build and lenient default-zone parse as in
				// makeOffline2OnlineData; a failure is caught below, leaves asd false and skips
				// queuing.
				str_offlineDate = (((byte) Integer.parseInt(result
						.get(i).split(",")[1]) & 0b1111111) + "/" // Month
						+ ((byte) Integer.parseInt(result.get(i).split(",")[2]) & 0b111111) + "/" // Day
						+ (2000 + (Integer.parseInt(result.get(i).split(",")[0]) & 0b1111111)) + " " // Year
						+ Integer.parseInt(result.get(i).split(",")[3])
						+ ":"
						+ Integer.parseInt(result.get(i).split(",")[4])
						+ ":00");

				SimpleDateFormat startDate = new SimpleDateFormat(
						"MM/dd/yyyy HH:mm:ss");

				MyLog.i(TAG, "str_offlineDate = " + str_offlineDate);

				offlineDate_Long = startDate.parse(str_offlineDate).getTime() / 1000;

				MyLog.i(TAG, "进入离线保存----offlineDate_Long = "
						+ offlineDate_Long);


				MyLog.i(TAG, "进入离线保存----date_offlineSTRING=="
						+ PublicMethod.getDefaultTimerStr(mContext, PublicMethod.TS2String(offlineDate_Long), 3));

				data_TB_BPOffLineResult.setBpoffline_bpMeasureDate(offlineDate_Long);
				data_TB_BPOffLineResult
						.setBpoffline_bpActivity(0);
				// 设置bpDataID为 设备id+脉搏+时间戳
				data_TB_BPOffLineResult.setBpoffline_bpDataID(deviceId + pulse
						+ offlineDate_Long);

				data_TB_BPOffLineResult.setBpoffline_bpmDeviceID(deviceId);

				data_TB_BPOffLineResult.setBpoffline_bpLevel(BPtest_PublicMethod
						.getPressureLevel(dia, sys));

				// Built from device ID, sys, dia, pulse and time: "A1", 120, 80, 72 at second 1000
				// gives "A112080721000", while the data ID is "A1721000".
				data_TB_BPOffLineResult.setBpoffline_bpMeasureID(deviceId + sys
						+ dia + pulse + offlineDate_Long);
				data_TB_BPOffLineResult
						.setBpoffline_bpMood(0);
				data_TB_BPOffLineResult.setBpoffline_measureType(2);

				// Any name that isn't BP5, exactly "BP7S" or 550bt is stored as "BP7", so this
				// path always sets a device type.
				if (deviceType.contains("BP5")) {
					data_TB_BPOffLineResult.setBpoffline_deviceType("BP5");
				} else if (deviceType.equals("BP7S")) {
					data_TB_BPOffLineResult.setBpoffline_deviceType("BP7S");
				} else if (deviceType.toLowerCase().contains("550bt")) {
					data_TB_BPOffLineResult.setBpoffline_deviceType("550bt");
				} else {
					data_TB_BPOffLineResult.setBpoffline_deviceType("BP7");
				}
				data_TB_BPOffLineResult.setBpoffline_bpNote("");
				data_TB_BPOffLineResult
						.setBpoffline_changeType(1);
				data_TB_BPOffLineResult
						.setBpoffline_dataCreatTime(offlineDate_Long);
				data_TB_BPOffLineResult.setBpoffline_dia(dia);
				data_TB_BPOffLineResult
						.setBpoffline_iHealthCloud(AppsDeviceParameters.CurrentUser_Name);
				data_TB_BPOffLineResult.setBpoffline_isIHB(isArr);
				data_TB_BPOffLineResult
						.setBpoffline_lastChangeTime(offlineDate_Long);
				data_TB_BPOffLineResult.setBpoffline_lat(0.0);
				data_TB_BPOffLineResult.setBpoffline_lon(0.0);
				data_TB_BPOffLineResult.setBpoffline_pulse(pulse);
				data_TB_BPOffLineResult.setBpoffline_sys(sys);
				data_TB_BPOffLineResult.setBpoffline_temp(AppsDeviceParameters.temp);
				// Time zone comes from Method.getTimeZone() here, while makeOffline2OnlineData
				// writes a fixed value.
				data_TB_BPOffLineResult.setBpoffline_timeZone(Method.getTimeZone());
				data_TB_BPOffLineResult
						.setBpoffline_visibility(AppsDeviceParameters.pressure);
				data_TB_BPOffLineResult.setBpoffline_wavelet("");
				data_TB_BPOffLineResult
						.setBpoffline_weather(AppsDeviceParameters.code);
				data_TB_BPOffLineResult
						.setBpoffline_humidity(AppsDeviceParameters.humidity);
				data_TB_BPOffLineResult.setBpoffline_wHO(BPtest_PublicMethod
						.getPressureLevel(dia, sys));
				data_TB_BPOffLineResult.setStartMeasureAngle(startMeasureAngle);
				data_TB_BPOffLineResult.setMeasureAngleVariation(measureAngleVariation);
				data_TB_BPOffLineResult.setHSD(hsd);
				data_TB_BPOffLineResult.setMeasureHands(measureHands);

				data_TB_BPOffLineResult.setBpoffline_noteChangeTime(0);

				// 检测在离线库中是否有数据,如果已经有此条数据,就不添加
				Cursor cur = db.selectData(
						"TB_BPOfflineResult",
						null,
						"bpOfflineiHealthCloud"
								+ "= '"
								+ data_TB_BPOffLineResult.getBpoffline_iHealthCloud()
								.replace("'", "''") + "' and "
								+ "bpOfflineDataID"
								+ " = '"
								+ data_TB_BPOffLineResult.getBpoffline_bpDataID()
								.replace("'", "''")
								+ "'");

				// A null cursor counts as not found and leads to an insert; an existing row counts
				// as success without a second insert, so the record is still queued.
				if (cur == null || cur.getCount() == 0) {
					// 离线库中无此数据,就添加
					asd = db.addData("TB_BPOfflineResult",
							data_TB_BPOffLineResult);
				} else {
					cur.close();
					asd = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.i(TAG, "保存离线数据有异常了！！");
			}
			MyLog.i(TAG, "保存离线数据 ---asd=" + asd);

			// makeOfflineData_UP replaces any queued row with the same user and data ID, so saving
			// the same records twice leaves one queued row for each.
			if (asd) {
				MyLog.i(TAG, "已经有一条离线数据上传到离线---成功！！！！！！！！");

				boolean isUploaded = makeOfflineData_UP(
						data_TB_BPOffLineResult.getBpoffline_bpDataID(),
						data_TB_BPOffLineResult);
				// isSuc follows the last record that reached this step, so earlier failures don't
				// show in the result.
				isSuc = isUploaded;
				if (isUploaded) {
					MyLog.i(TAG,
							"已经有一条离线数据上传到离线待上传库成功！！！！！！！！");
				}
			}
		}
		return isSuc;
	}

	/** 离线体重数据删除:更新离线库中的UsedUserid,并写入离线待上传库 */
	public boolean deleteFromOfflineHS(DataBaseTools dataBaseTools, ArrayList<HashMap<String, Object>> listData)  {

		if (listData != null) {

			if (listData.size() > 0) {

				for (int i = 0; i < listData.size(); i++) {

					if (listData.get(i).get("flag").equals("true")) {

						// The content must be a Data_TB_WeightonLineResult; the lookup is by
						// PhoneDataID in the offline weight table.
						Data_TB_WeightonLineResult onLine_HSData = (Data_TB_WeightonLineResult) listData
								.get(i).get("content");
						Cursor cur = dataBaseTools.selectData("TB_WEIGHTOFFLINERESULT", null, "PhoneDataID='"
								+ ((Data_TB_WeightonLineResult) listData
								.get(i).get("content")).getPhoneDataID()
								.replace("'", "''") + "'");

						long nowTime = System.currentTimeMillis() / 1000;
						// Same used-user join as in deleteFromOfflineBP, starting from the list
						// bean's UsedUserid.
						String sql_userid = OfflineDataUtils.addUsedUserId(onLine_HSData.getUsedUserid(), ","
										+ AppsDeviceParameters.CurrentUser_UserID);
						String setValue = "UsedUserid = '"
								+ sql_userid
								+ "' , "
								+ "LastChangeTime"
								+ "= " + nowTime;

						Log.i(TAG, "查询到删除id！！！ = "
										+ ((Data_TB_WeightonLineResult) listData
										.get(i).get("content")).getPhoneDataID());
						// Only an existing offline row is updated; a missing one is logged and
						// nothing is queued.
						if (cur != null && cur.getCount() > 0) {

							// 更改离线数据库
							boolean is_success = dataBaseTools
									.updateData(
											"TB_WEIGHTOFFLINERESULT",
											"PhoneDataID" + "='"
													+ ((Data_TB_WeightonLineResult) listData
													.get(i).get("content"))
													.getPhoneDataID()
													.replace("'", "''") + "'",
											setValue);
							if (is_success) {
								// 写入离线待上传库
								Data_TB_WeightoffLineResult_Upload addToUpload = weightOnLineToOffline((Data_TB_WeightonLineResult) listData
										.get(i).get("content"));
								addToUpload.setUsedUserid(AppsDeviceParameters.CurrentUser_UserID
										+ "");
								addToUpload.setLastChangeTime(nowTime);
								boolean isuc = dataBaseTools
										.addData(
												"TB_WEIGHTOFFLINERESULT_UPLOAD",
												addToUpload);
								LogUtils.i("hs 离线数据库 转到了 离线数据库 待上传库 add:"
										+ isuc + "--:" + addToUpload.toString());
							}

						} else {
							Log.i(TAG, "找不到删除id！！！");
						}
						cur.close();
					}
				}
			}

		}

		// As in deleteFromOfflineBP, every normal end returns true whatever the table writes gave.
		return true;
	}

	/** 离线血氧数据删除:更新离线库中的UsedUserid,并写入离线待上传库 */
	public boolean deleteFromOfflinePO(DataBaseTools dataBaseTools, ArrayList<HashMap<String, Object>> listData)  {

		if (listData != null) {

			if (listData.size() > 0) {

				for (int i = 0; i < listData.size(); i++) {

					if (listData.get(i).get("flag").equals("true")) {

						Data_TB_Spo2Result onLine_POData = (Data_TB_Spo2Result) listData
								.get(i).get("content");
						Cursor cur = dataBaseTools.selectData("TB_Spo2OfflineResult", null, "PhoneDataID='"
								+ ((Data_TB_Spo2Result) listData
								.get(i).get("content")).getPhoneDataID()
								.replace("'", "''") + "'");

						long nowTime = System.currentTimeMillis() / 1000;
						String sql_userid = OfflineDataUtils.addUsedUserId(onLine_POData.getUsedUserid(), ","
										+ AppsDeviceParameters.CurrentUser_UserID);

						String setValue = "UsedUserid = '" + sql_userid
								+ "' , "
								+ "LastChangeTime"
								+ "= " + nowTime;

						// A missing offline row is skipped here without a log line.
						if (cur != null && cur.getCount() > 0) {

							// 更改离线数据库
							boolean is_success = dataBaseTools
									.updateData(
											"TB_Spo2OfflineResult",
											"PhoneDataID" + "='"
													+ ((Data_TB_Spo2Result) listData
													.get(i).get("content"))
													.getPhoneDataID()
													.replace("'", "''") + "'",
											setValue);
							// Unlike the BP and weight versions, the list's own bean is edited and
							// inserted, so after the call the caller's element carries the new
							// change time and the current user ID.
							if (is_success) {
								((Data_TB_Spo2Result) listData
										.get(i).get("content")).setLastChangeTime(nowTime);

								((Data_TB_Spo2Result) listData
										.get(i).get("content")).setUsedUserid("" + AppsDeviceParameters.CurrentUser_UserID);

								// 写入离线待上传库
								boolean isuc = dataBaseTools.addData("TB_Spo2OfflineResult_up", (Data_TB_Spo2Result) listData
										.get(i).get("content"));
								LogUtils.i("血样离线数据删除:" + isuc);
							}

						}
						cur.close();
					}

				}

			}

		}

		return true;

	}

	/** 体重在线结果转为离线待上传结果 */
	private Data_TB_WeightoffLineResult_Upload weightOnLineToOffline(Data_TB_WeightonLineResult data) {

		// Copy only, with no table access; measure time and type are set a second time further
		// down with the same values, which changes nothing.
		Data_TB_WeightoffLineResult_Upload result_Upload = new Data_TB_WeightoffLineResult_Upload();

		result_Upload.setBMI(data.getBMI());
		result_Upload.setMeasureTime(data.getMeasureTime());
		result_Upload.setMeasureType(data.getMeasureType());
		result_Upload.setBoneValue(data.getBoneValue());
		result_Upload.setChangeType(data.getChangeType());
		result_Upload.setDCI(data.getDCI());
		result_Upload.setMood(data.getMood());
		result_Upload.setFatValue(data.getFatValue());
		result_Upload.setiHealthID(data.getiHealthID());
		result_Upload.setLastChangeTime(data.getLastChangeTime());
		result_Upload.setLat(data.getLat());
		result_Upload.setLon(data.getLon());
		result_Upload.setMeasureTime(data.getMeasureTime());
		result_Upload.setMeasureType(data.getMeasureType());
		result_Upload.setMechineDeviceID(data.getMechineDeviceID());
		result_Upload.setMechineType(data.getMechineType());
		result_Upload.setMuscaleValue(data.getMuscaleValue());
		result_Upload.setNote(data.getNote());
		result_Upload.setNoteTS(data.getNoteTS());
		result_Upload.setPhoneCreateTime(data.getPhoneCreateTime());
		result_Upload.setPhoneDataID(data.getPhoneDataID());
		result_Upload.setTimeZone(data.getTimeZone());
		result_Upload.setVisceraFatLevel(data.getVisceraFatLevel());
		result_Upload.setWaterValue(data.getWaterValue());
		result_Upload.setWeightValue(data.getWeightValue());

		result_Upload.setActivity(data.getActivity());
		result_Upload.setHumidity(data.getHumidity());
		result_Upload.setTemp(data.getTemp());
		result_Upload.setVisibility(data.getVisibility());
		result_Upload.setWeather(data.getWeather());
		// The used-user value is copied as it stands; both callers here overwrite it with the
		// current user ID afterwards.
		result_Upload.setUsedUserid(data.getUsedUserid());

		return result_Upload;
	}

	/** 血压离线数据转为在线数据,并写入离线待上传库和在线待上传库 */
	public boolean deleteFromOffLineDatabaseAndUpload(
			DataBaseTools dataBaseTools, ArrayList<HashMap<String, Object>> listData)  {

		MyLog.i(TAG, "BP离线数据转化为在线数据");
		if (listData != null) {

			if (listData.size() > 0) {

				for (int i = 0; i < listData.size(); i++) {

					// The content is cast and converted before the flag test, so every row,
					// selected or not, must hold a Data_TB_BPMeasureResult.
					Data_TB_BPMeasureResult onlineData = (Data_TB_BPMeasureResult) listData
							.get(i).get("content");
					Data_TB_BPOffLineResult offlineData = getBpOfflineDataObject(onlineData);

					if (listData.get(i).get("flag").equals("true")) {

						long nowTime = System.currentTimeMillis() / 1000;
						// The offline row is found by the converted bean's data ID, which is the
						// online bean's data ID copied over.
						Cursor cur = dataBaseTools.selectData("TB_BPOfflineResult", null,
								"bpOfflineDataID='" + offlineData.getBpoffline_bpDataID() + "'");

						if (cur != null && cur.getCount() > 0) {

							// 1,更改离线数据库 changetype = 2 usedUserid + 当前UserId
							String whereClaus = "bpOfflineDataID = '"
									+ onlineData.getBpDataID().replace("'", "''") + "'";
							String sql_userid = OfflineDataUtils.addUsedUserId(onlineData.getUsedUserID(), ","
									+ AppsDeviceParameters.CurrentUser_UserID);
							LogUtils.i("bp离线库进行上传操作,saveUsedUserId" + sql_userid);
							// One UPDATE writes the joined used-user list, the change time and
							// change type 2 together, so the offline row takes all three in a
							// single statement.
							String setValue = "bpOfflineUsedUserid = '" + sql_userid
									+ "' , "
									+ "bpOfflineLastChangeTime"
									+ "= " + nowTime + " , "
									+ "bpOfflinechangeType"
									+ " = " + 2;
							// Any failed write returns false at once; writes already made for this
							// row and for earlier rows stay, and later rows are not handled.
							if (!dataBaseTools.updateData("TB_BPOfflineResult", whereClaus, setValue)) {
								return false;
							}

							// 2,写入离线待上传库
							offlineData.setBpoffline_usedUserID(AppsDeviceParameters.CurrentUser_UserID + "");
							offlineData.setBpoffline_lastChangeTime(nowTime);
							offlineData.setBpoffline_changeType(2);
							if (!dataBaseTools.addData("TB_BPOfflineResult_up", offlineData)) {
								return false;
							}

							// 3,在线库中无此条数据,就插入在线库和在线待上传库
							Cursor cur_online = dataBaseTools.selectData("TB_BPResult", null,
									"bpDataID='" + onlineData.getBpDataID().replace("'", "''") + "'");
							// Only when TB_BPResult has no row with this ID is the bean added
							// there with measure type 2, change type 1 and the current user name;
							// an existing online row is left as is and not queued.
							if (cur_online == null || cur_online.getCount() == 0) {
								onlineData.setMeasureType(2);
								onlineData.setChangeType(1);
								onlineData.setiHealthCloud(AppsDeviceParameters.CurrentUser_Name);
								if (!dataBaseTools.addData("TB_BPResult", onlineData)) {
									return false;
								}
								// This check filters on user name and data ID, while the online
								// check above uses the data ID alone.
								Cursor cur_up = dataBaseTools.selectData("TB_BPResult_up", null,
										"iHealthCloud = '"
												+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
												+ "' and " + "bpDataID" + "='"
												+ onlineData.getBpDataID().replace("'", "''") + "'");
								if (cur_up == null || cur_up.getCount() == 0) {
									if (!dataBaseTools.addData("TB_BPResult_up", onlineData)) {
										return false;
									}
									if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){

										Message msg = new Message();
										msg.what = ShealthHandler.SHEALTH_INSERT_BP;
										// bp测量结果对象
										msg.obj = onlineData;

										AppsDeviceParameters.shealthHandler.sendMessage(msg);
									}
								}
							}
							cur_online.close();
						}
						cur.close();
					}
				}
			}
		}

		// Returns true when every selected row finished or had no offline row; a row with no
		// offline match counts as done.
		return true;
	}

	/** 体重离线数据转为在线数据,并写入离线待上传库和在线待上传库 */
	public boolean deleteFromOffLineDatabaseAndUploadHS(
			DataBaseTools dataBaseTools, ArrayList<HashMap<String, Object>> listData)  {

		// Turns true once any row reaches a successful online upload insert and is never set back
		// to false; rows whose online copy already exists leave it unchanged.
		boolean isSuc = false;
		Log.i(TAG, "listData = " + listData);
		Log.i(TAG, "listData.size() = " + (listData != null ? listData.size() : 0));
		if (listData != null) {

			if (listData.size() > 0) {

				for (int i = 0; i < listData.size(); i++) {

					Log.i(TAG, i + " (flag)= " + listData.get(i).get("flag"));
					if (listData.get(i).get("flag").equals("true")) {

						Data_TB_WeightonLineResult onLine_HSData = (Data_TB_WeightonLineResult) listData
								.get(i).get("content");
						long nowTime = System.currentTimeMillis() / 1000;
						Cursor cur = dataBaseTools.selectData("TB_WEIGHTOFFLINERESULT", null, "PhoneDataID='"
								+ onLine_HSData.getPhoneDataID().replace("'", "''") + "'");
						Log.i(TAG, "cur = " + cur);

						if (cur != null && cur.getCount() > 0) {

							Log.i(TAG, "离线数据库中有此条数据 userid:"
									+ AppsDeviceParameters.CurrentUser_UserID);
							// 1,更改离线数据库 changetype = 2 usedUserid + 当前UserId
							String whereClaus = "PhoneDataID = '"
									+ onLine_HSData.getPhoneDataID().replace("'", "''") + "'";
							String sql_userid = OfflineDataUtils.addUsedUserId(onLine_HSData.getUsedUserid(), ","
									+ AppsDeviceParameters.CurrentUser_UserID);
							// Same single-UPDATE pattern as the BP version, with the weight
							// table's column names.
							String setValue = "UsedUserid= ' " + sql_userid
									+ "' , "
									+ "LastChangeTime"
									+ "= " + nowTime + ","
									+ "ChangeType" + "= " + 2;
							boolean is_success = dataBaseTools.updateData(
									"TB_WEIGHTOFFLINERESULT", whereClaus, setValue);
							Log.i(TAG, "hs updateData" + is_success);

							if (is_success) {
								// 2,写入离线待上传库
								Data_TB_WeightoffLineResult_Upload addToUpload = weightOnLineToOffline((Data_TB_WeightonLineResult) listData
										.get(i).get("content"));
								addToUpload.setLastChangeTime(nowTime);
								addToUpload.setUsedUserid(AppsDeviceParameters.CurrentUser_UserID + "");
								// Unlike deleteFromOfflineHS, the queued offline copy gets change
								// type 2.
								addToUpload.setChangeType(2);

								// A failed write here ends only this row and the loop moves on,
								// whereas the BP version returns false.
								if (dataBaseTools.addData("TB_WEIGHTOFFLINERESULT_UPLOAD", addToUpload)) {
									// 3,在线库中无此条数据,就插入在线库和在线待上传库
									Cursor cur_online = dataBaseTools.selectData("TB_WEIGHTONLINERESULT", null,
											"PhoneDataID='" + onLine_HSData.getPhoneDataID().replace("'", "''") + "'");
									// An online row that already exists is logged and left alone;
									// only a missing one is added and queued.
									if (cur_online != null && cur_online.getCount() != 0) {
										Log.i(TAG, "本地数据库yongyou此条数据"
												+ onLine_HSData.getPhoneDataID() + "-changetype-"
												+ onLine_HSData.getChangeType() + "--"
												+ onLine_HSData.toString());
									} else {
										Log.i(TAG, "本地数据库无此条数据");
										// The list bean itself is edited, so the caller's element
										// ends with measure type 2, change type 1 and the current
										// user name.
										onLine_HSData.setMeasureType(2);
										onLine_HSData.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
										onLine_HSData.setChangeType(1);
										boolean isAdded = dataBaseTools.addData("TB_WEIGHTONLINERESULT", onLine_HSData);
										Log.i(TAG, "本地数据库无此条数据-----添加数据=" + isAdded);

										if (isAdded) {
											Cursor cur_up = dataBaseTools.selectData("TB_WEIGHTONLINERESULT_UPLOAD", null,
													"PhoneDataID='" + onLine_HSData.getPhoneDataID().replace("'", "''") + "'");
											if (cur_up == null || cur_up.getCount() == 0) {
												boolean isUploaded = dataBaseTools.addData("TB_WEIGHTONLINERESULT_UPLOAD",
														HS_Tools.onLineToOnLineUploadResult(onLine_HSData));
												Log.i(TAG, "带上传库无此条数据-----添加数据=" + isUploaded);
												if (isUploaded) {
													Log.i("ShealthHandler", "上传到SHealth");
													LogUtils.i("hs4S仪器测量输入上传");
													if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){

														Message msg = new Message();
														// The insert message carries the weight bean itself,
														// gated by the same name check as the BP methods.
														msg.what = ShealthHandler.SHEALTH_INSERT_HS;
														msg.obj = onLine_HSData;

														AppsDeviceParameters.shealthHandler.sendMessage(msg);
													}
													isSuc = true;
												}
											}
											cur_up.close();
										}
									}
									cur_online.close();
								}
							}
						}
						cur.close();
					}
				}
			}
		}

		return isSuc;
	}

	/** 拷贝删除Spo2的离线数据库到在线待上传数据库 */
	public boolean deleteFromOffLineDatabaseAndUploadPO(
			DataBaseTools dataBaseTools, ArrayList<HashMap<String, Object>> listData)  {

		// Set true once a selected row gets through all steps without an early return, whether or
		// not it needed the online inserts.
		boolean isSuc = false;

		if (listData != null) {

			if (listData.size() > 0) {

				for (int i = 0; i < listData.size(); i++) {

					if (listData.get(i).get("flag").equals("true")) {

						// 1,更改离线数据库 changetype = 2 usedUserid + 当前UserId

						Data_TB_Spo2Result onlineData = (Data_TB_Spo2Result) listData
								.get(i).get("content");


						String sql_userid = OfflineDataUtils.addUsedUserId(onlineData.getUsedUserid(), ","
										+ AppsDeviceParameters.CurrentUser_UserID);
						long nowTime = System.currentTimeMillis() / 1000;
						String setValue = "UsedUserid = '" + sql_userid
								+ "' , "
								+ "LastChangeTime"
								+ "= " + nowTime + ", "
								+ "ChangeType"
								+ "= "
								+ 2;
						// No lookup comes first: the offline row is updated directly, and a failed
						// update returns false at once, like each later failed write here.
						if (!dataBaseTools.updateData(
								"TB_Spo2OfflineResult", "PhoneDataID = '"
										+ onlineData.getPhoneDataID()
										.replace("'", "''") + "'", setValue)) {
							return false;
						}

						// 2,将离线数据插入到离线数据待上传库,changetype为2,
						// usedUserid为当前userid
						onlineData
								.setChangeType(2);
						onlineData.setUsedUserid(AppsDeviceParameters.CurrentUser_UserID
								+ "");
						onlineData.setLastChangeTime(nowTime);

						if (!dataBaseTools.addData(
								"TB_Spo2OfflineResult_up",
								onlineData)) {
							return false;
						}

						// 3,将离线中的改过的数据插入正常测量库 changetype为1
						// usedUserid为当前userid
						Cursor cur = dataBaseTools.selectData("TB_Spo2Result", null, "PhoneDataID='"
								+ onlineData.getPhoneDataID()
								.replace("'", "''") + "'");
						// 如果正常测量库中无此条数据就直接插入
						if (cur == null || cur.getCount() == 0) {
							onlineData
									.setChangeType(1);
							onlineData
									.setResultSource(2);
							onlineData
									.setUsedUserid(AppsDeviceParameters.CurrentUser_UserID
											+ "");
							onlineData.setiHealthID(AppsDeviceParameters.CurrentUser_Name);

							if (!dataBaseTools.addData(
									"TB_Spo2Result", onlineData)) {
								return false;
							}

							// 4,将离线中的改过的数据插入正常测量待上传库
							Cursor cur_up = dataBaseTools.selectData("TB_Spo2Result_up", null, "PhoneDataID='"
									+ onlineData.getPhoneDataID()
									.replace("'", "''")
									+ "'");
							// The upload check uses PhoneDataID only; an existing queued row means
							// no insert and no SHealth message.
							if (cur_up == null
									|| cur_up.getCount() == 0) {

								if (!dataBaseTools.addData(
										"TB_Spo2Result_up",
										onlineData)) {
									return false;
								}
								Log.i("ShealthHandler", "上传到SHealth");
								LogUtils.i("po离线输入上传");
								if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){

									Message msg = new Message();
									msg.what = ShealthHandler.SHEALTH_INSERT_PO;
									msg.obj = onlineData;

									AppsDeviceParameters.shealthHandler.sendMessage(msg);
								}
							}
							cur_up.close();
						}

						cur.close();
						// Reached for each selected row that got this far, so a single such row
						// makes the result true.
						isSuc = true;
					}

				}

			}

		}

		return isSuc;

	}

	/** 拷贝删除血压的在线数据库到在线待上传数据库 */
	public boolean deleteFromOnlineAndUploadBP(DataBaseTools dataBaseTools,
											   ArrayList<HashMap<String, Object>> listData)  {

		MyLog.i(TAG, "离线数据库存在id删除并上传待上传库");
		// Starts true, so null, empty or unselected input returns true; later it reflects only the
		// last selected row found in TB_BPResult, and a row not found leaves it as it was.
		boolean isSuc = true;

		if (listData != null) {

			if (listData.size() > 0) {

				for (int i = 0; i < listData.size(); i++) {

					if (listData.get(i).get("flag").equals("true")) {

						Data_TB_BPMeasureResult onlineData = (Data_TB_BPMeasureResult) listData
								.get(i).get("content");

						// 1,查询TB_BPResult中是否有这条数据(根据bpDataID)
						Cursor cur = dataBaseTools.selectData("TB_BPResult", null, "bpDataID='"
								+ onlineData.getBpDataID().replace("'", "''") + "'");

						long nowTime = System.currentTimeMillis() / 1000;
						// Only change type and change time move; the row stays in TB_BPResult with
						// change type 2.
						String setValue = "changeType = 2 ,lastChangeTime= " + nowTime;

						if (cur != null && cur.getCount() > 0) {

							// 2,更改正常测量数据库
							boolean is_success = dataBaseTools.updateData("TB_BPResult",
									"bpDataID='" + onlineData.getBpDataID().replace("'", "''") + "'",
									setValue);
							boolean is_update_success;
							if (is_success) {

								// 3,更改待上传
								String whereClaus_up = "iHealthCloud = '"
										+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
										+ "' and " + "bpDataID" + "='"
										+ onlineData.getBpDataID().replace("'", "''") + "'";
								Cursor cur_up = dataBaseTools.selectData("TB_BPResult_up", null, whereClaus_up);
								// An existing upload row for this user and ID gets the same change
								// type and time; otherwise the bean with change type 2 is
								// inserted.
								if (cur_up != null && cur_up.getCount() > 0) {
									String setValue_up = "changeType = 2 ,lastChangeTime= " + nowTime;
									is_update_success = dataBaseTools.updateData("TB_BPResult_up",
											whereClaus_up, setValue_up);
								} else {
									onlineData.setChangeType(2);
									// This insert keeps the bean's own lastChangeTime, since only
									// setChangeType is called; the update branch writes nowTime.
									is_update_success = dataBaseTools.addData("TB_BPResult_up", onlineData);
								}
								cur_up.close();
							} else {
								is_update_success = false;
							}

							if (is_success && is_update_success) {
								Log.i(TAG, "删除待上传库成功！！！！");
								Log.i("ShealthHandler", "上传到SHealth");
								LogUtils.i("pb删除在线数据输入上传");
								LogUtils.i("时间：" + onlineData.getBpMeasureDate() + "");
								if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){

									Message msg = new Message();
									msg.what = ShealthHandler.SHEALTH_DELETE_BP;
									// The delete message carries only the measure date, not the
									// bean.
									msg.obj = onlineData.getBpMeasureDate();

									AppsDeviceParameters.shealthHandler.sendMessage(msg);
								}
								isSuc = true;
							} else {
								Log.i(TAG, "删除待上传库在线失败！！！！");
								isSuc = false;
							}
						} else {
							Log.i(TAG, "找不到删除id！！！");
						}
						cur.close();
					}
				}
			}
		}

		return isSuc;
	}

	/** 拷贝删除体重的在线数据库到在线待上传数据库 */
	public boolean deleteFromOnlineAndUploadHS(DataBaseTools dataBaseTools,
											   ArrayList<HashMap<String, Object>> listData)  {

		// Same result rule as deleteFromOnlineAndUploadBP: starts true and follows the last
		// selected row that was found.
		boolean isSuc = true;

		if (listData != null) {

			if (listData.size() > 0) {

				for (int i = 0; i < listData.size(); i++) {

					if (listData.get(i).get("flag").equals("true")) {

						long nowTime = System.currentTimeMillis() / 1000;
						// 1,查询TB_WEIGHTONLINERESULT中是否有这条数据(根据PhoneDataID)
						Cursor cur = dataBaseTools.selectData("TB_WEIGHTONLINERESULT", null, "PhoneDataID='"
								+ ((Data_TB_WeightonLineResult) listData
								.get(i).get("content")).getPhoneDataID()
								.replace("'", "''") + "'");

						if (cur != null && cur.getCount() > 0) {

							// 2,更改正常测量数据库
							String setValue = "ChangeType = 2 ,LastChangeTime= " + nowTime;
							boolean is_success = dataBaseTools.updateData("TB_WEIGHTONLINERESULT",
									"PhoneDataID='"
											+ ((Data_TB_WeightonLineResult) listData
											.get(i).get("content")).getPhoneDataID()
											.replace("'", "''") + "'", setValue);
							boolean is_update_success;
							if (is_success) {

								// 3,更改待上传
								Cursor cur_up = db.selectData("TB_WEIGHTONLINERESULT_UPLOAD", null,
										"PhoneDataID = '"
												+ ((Data_TB_WeightonLineResult) listData
												.get(i).get("content")).getPhoneDataID()
												.replace("'", "''") + "' ");
								if (cur_up != null && cur_up.getCount() > 0) {
									String setValue_up = "ChangeType = 2 ,LastChangeTime= " + nowTime;
									is_update_success = dataBaseTools.updateData("TB_WEIGHTONLINERESULT_UPLOAD",
											"PhoneDataID='"
													+ ((Data_TB_WeightonLineResult) listData
													.get(i).get("content")).getPhoneDataID()
													.replace("'", "''") + "'", setValue_up);
								} else {
									// The new object is replaced at once by the list's bean, so
									// the time and type edits land on the caller's element before
									// hsMeasureResultToUpload copies it.
									m_HSData = new Data_TB_WeightonLineResult();
									m_HSData = (Data_TB_WeightonLineResult) listData.get(i).get("content");
									m_HSData.setLastChangeTime(nowTime);
									m_HSData.setChangeType(2);
									is_update_success = dataBaseTools.addData("TB_WEIGHTONLINERESULT_UPLOAD",
											hsMeasureResultToUpload(m_HSData));
								}
								cur_up.close();
							} else {
								is_update_success = false;
							}

							if (is_success && is_update_success) {
								Log.i(TAG, "删除待上传库成功！！！！");
								Log.i("ShealthHandler", "上传到SHealth");
								if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){

									Message msg = new Message();
									msg.what = ShealthHandler.SHEALTH_DELETE_HS;
									// The message carries the measure time, as the BP version
									// carries the measure date.
									msg.obj = ((Data_TB_WeightonLineResult) listData
											.get(i).get("content")).getMeasureTime();

									AppsDeviceParameters.shealthHandler.sendMessage(msg);
								}
								isSuc = true;
							} else {
								Log.i(TAG, "删除待上传库在线失败！！！！");
								isSuc = false;
							}
						} else {
							Log.i(TAG, "找不到删除id！！！");
						}
						cur.close();
					}
				}
			}
		}

		return isSuc;
	}

	/** 拷贝删除Spo2的在线数据库到在线待上传数据库 */
	public boolean deleteFromOnlineAndUploadPO(DataBaseTools dataBaseTools,
											   ArrayList<HashMap<String, Object>> listData)  {

		// Same result rule as the BP and weight versions.
		boolean isSuc = true;

		if (listData != null) {

			if (listData.size() > 0) {

				for (int i = 0; i < listData.size(); i++) {

					if (listData.get(i).get("flag").equals("true")) {

						long nowTime = System.currentTimeMillis() / 1000;
						// 1,查询TB_Spo2Result中是否有这条数据(根据PhoneDataID)
						Cursor cur = dataBaseTools.selectData("TB_Spo2Result", null, "PhoneDataID='"
								+ ((Data_TB_Spo2Result) listData
								.get(i).get("content")).getPhoneDataID()
								.replace("'", "''") + "'");

						if (cur != null && cur.getCount() > 0) {

							String setValue = "ChangeType = 2 ,LastChangeTime= " + nowTime;

							// 2,更改正常测量数据库
							boolean is_success = dataBaseTools
									.updateData(
											"TB_Spo2Result",
											"PhoneDataID" + "='"
													+ ((Data_TB_Spo2Result) listData
													.get(i).get("content"))
													.getPhoneDataID()
													.replace("'", "''") + "'",
											setValue);
							boolean is_update_success;
							if (is_success) {

								// 3,更改待上传
								Cursor cur_up = dataBaseTools
										.selectData(
												"TB_Spo2Result_up",
												null,
												"PhoneDataID='"
														+ ((Data_TB_Spo2Result) listData
														.get(i).get("content"))
														.getPhoneDataID()
														.replace("'", "''")
														+ "'");
								if (cur_up != null && cur_up.getCount() > 0) {
									String setValue_up = "ChangeType = 2 ,LastChangeTime= " + nowTime;
									is_update_success = dataBaseTools
											.updateData(
													"TB_Spo2Result_up",
													"PhoneDataID" + "='"
															+ ((Data_TB_Spo2Result) listData
															.get(i).get("content"))
															.getPhoneDataID()
															.replace("'", "''")
															+ "'", setValue_up);
								} else {
									m_POData = new Data_TB_Spo2Result();
									// The list's own bean is edited and inserted directly, with no
									// conversion step.
									m_POData = (Data_TB_Spo2Result) listData.get(i).get("content");
									m_POData.setLastChangeTime(nowTime);
									m_POData.setChangeType(2);
									is_update_success = dataBaseTools
											.addData(
													"TB_Spo2Result_up",
													m_POData);
								}
								cur_up.close();
							} else {
								is_update_success = false;
							}

							if (is_success && is_update_success) {
								Log.i(TAG,
										"删除待上传库成功！！！！");

								Log.i("ShealthHandler", "上传到SHealth");
								LogUtils.i("po删除在线数据输入上传");
								LogUtils.i("时间："+((Data_TB_Spo2Result) listData
										.get(i).get("content")).getMeasureTime());
								if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){

									Message msg = new Message();
									msg.what = ShealthHandler.SHEALTH_DELETE_PO;
									msg.obj = ((Data_TB_Spo2Result) listData
											.get(i).get("content")).getMeasureTime();

									AppsDeviceParameters.shealthHandler.sendMessage(msg);

								}
								isSuc = true;
							} else {
								Log.i(TAG,
										"删除待上传库在线失败！！！！");
								isSuc = false;
							}

						} else {
							Log.i(TAG, "找不到删除id！！！");
						}
						cur.close();
					}

				}

			}

		}

		return isSuc;

	}

	/**
	 *  删除全部体重在线数据,并写入在线待上传数据库
	 */
	public boolean deleteAllDataFromOnlineAndUploadHS(DataBaseTools dataBaseTools, ArrayList<Data_TB_WeightonLineResult> onLineHSDatabase, ArrayList<HashMap<String, Object>> listData)  {
		boolean isSuc = true;
		boolean is_success;
		long nowTime = System.currentTimeMillis() / 1000;
		boolean is_uped = false;

		// 1,查询TB_WEIGHTONLINERESULT中的全部数据
		Cursor cur_onlineHS = dataBaseTools.selectData("TB_WEIGHTONLINERESULT", null, null);
		LogUtils.i("-------cursor-------" + cur_onlineHS.getCount() + "--" + onLineHSDatabase.size());

		String setValue = "ChangeType = 2 ,LastChangeTime= " + nowTime;

		// 2,将在线库全部置为删除
		is_success = dataBaseTools.updateData("TB_WEIGHTONLINERESULT", null, setValue);
		// 3,不能删除的数据恢复为新增
		for (int j = 0; j < listData.size(); j++) {
			// The bulk update before this loop marks every row in the table with change type 2;
			// rows flagged "false" then go back to 1. is_success ends as the last such update's
			// result, or the bulk update's when no row is flagged "false", and listData and each
			// flag must be non-null.
			if (((String) listData.get(j).get("flag")).equals("false")) {
				String base = "ChangeType = 1 ,LastChangeTime= " + nowTime;

				is_success = dataBaseTools.updateData("TB_WEIGHTONLINERESULT",
						"PhoneDataID" + "='"
								+ ((Data_TB_WeightonLineResult) listData
								.get(j).get("content"))
								.getPhoneDataID()
								.replace("'", "''") + "'", base);
			}
		}

		// Every entry of onLineHSDatabase is queued with change type 2; this loop does not consult
		// the listData flags.
		if (onLineHSDatabase.size() > 0) {

			for (int i = 0; i < onLineHSDatabase.size(); i++) {

				onLineHSDatabase.get(i).setChangeType(2);

				// With an empty online table at read time, nothing is queued or sent and isSuc
				// stays true.
				if (cur_onlineHS != null && cur_onlineHS.getCount() > 0) {

					if (is_success) {
						// 4,写入在线待上传库(置为删除)
						m_HSData = new Data_TB_WeightonLineResult();
						// The new object is replaced by the list entry, so the time and type edits
						// land on the caller's entry before the upload copy is made.
						m_HSData = onLineHSDatabase.get(i);
						m_HSData.setLastChangeTime(nowTime);
						m_HSData.setChangeType(2);
						is_uped = dataBaseTools.addData("TB_WEIGHTONLINERESULT_UPLOAD", hsMeasureResultToUpload(m_HSData));
					}

					// When is_success is false, is_uped keeps an earlier value, but this test
					// fails on is_success anyway; isSuc follows the last entry.
					if (is_success && is_uped) {
						Log.i(TAG,
								"删除待上传库成功！！！！");
						Log.i("ShealthHandler", "上传到SHealth");
						isSuc = true;
						if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){

							Message msg = new Message();
							msg.what = ShealthHandler.SHEALTH_DELETE_HS;
							msg.obj = onLineHSDatabase.get(i)
									.getMeasureTime();

							AppsDeviceParameters.shealthHandler.sendMessage(msg);

						}

					} else {
						isSuc = false;
						Log.i(TAG,
								"删除待上传库在线失败！！！！");
					}

				}
			}
		} else {
			Log.i(TAG, "找不到删除id！！！");
		}
		cur_onlineHS.close();

		return isSuc;
	}

	/**
	 * 体重在线结果转为在线待上传结果
	 */
	public static Data_TB_WeightonLineResult_Upload hsMeasureResultToUpload(Data_TB_WeightonLineResult data) {
		// Static and free of table access, so it needs no instance or init; machine type is set
		// twice from the same getter.
		Data_TB_WeightonLineResult_Upload result = new Data_TB_WeightonLineResult_Upload();

		result.setChangeType(data.getChangeType());
		result.setLastChangeTime(data.getLastChangeTime());
		result.setPhoneDataID(data.getPhoneDataID());

		result.setPhoneCreateTime(data.getPhoneCreateTime());
		result.setLat(data.getLat());
		result.setLon(data.getLon());
		result.setTimeZone(data.getTimeZone());
		result.setBMI(data.getBMI());
		result.setBoneValue(data.getBoneValue());
		result.setDCI(data.getDCI());
		result.setFatValue(data.getFatValue());
		result.setMuscaleValue(data.getMuscaleValue());
		result.setMechineType(data.getMechineType());
		result.setWaterValue(data.getWaterValue());
		result.setWeightValue(data.getWeightValue());
		result.setMeasureTime(data.getMeasureTime());
		result.setNote(data.getNote());
		result.setNoteTS(data.getNoteTS());
		result.setVisceraFatLevel(data.getVisceraFatLevel());
		result.setMechineType(data.getMechineType());
		result.setMechineDeviceID(data.getMechineDeviceID());
		result.setiHealthID(data.getiHealthID());
		result.setActivity(data.getActivity());
		result.setMood(data.getMood());
		result.setTemp(data.getTemp());
		result.setWeather(data.getWeather());
		result.setHumidity(data.getHumidity());
		result.setVisibility(data.getVisibility());
		result.setUsedUserid(data.getUsedUserid());
		return result;

	}

	/** 拷贝删除血压的在线数据库到在线待上传数据库 */
	public boolean deleteAllFromOnlineAndUploadBP(DataBaseTools dataBaseTools,
												  ArrayList<Data_TB_BPMeasureResult> OnlineBPList,
												  ArrayList<HashMap<String, Object>> listData)  {

		MyLog.i(TAG, "离线数据库存在id删除并上传待上传库");
		boolean isSuc = true;

		boolean is_success;
		long nowTime = System.currentTimeMillis() / 1000;
		boolean is_uped = false;

		// 1,查询TB_BPResult中的全部数据

		Cursor cur_onlineBP = dataBaseTools.selectData("TB_BPResult", null,
				null);

		String setValue = "changeType = 2 ,lastChangeTime= " + nowTime;
		// 2,将在线库全部置为删除
		is_success = dataBaseTools.updateData("TB_BPResult", null, setValue);

		// 3,不能删除的数据恢复为新增
		for (int j = 0; j < listData.size(); j++) {
			// Same restore-after-bulk-update order as the weight version: every TB_BPResult row
			// gets change type 2, then rows flagged "false" go back to 1, and is_success ends as
			// the last update's result.
			if (((String) listData.get(j).get("flag")).equals("false")) {
				String base = "changeType = 1 ,lastChangeTime= " + nowTime;

				is_success = dataBaseTools.updateData("TB_BPResult",
						"bpDataID" + "='"
								+ ((Data_TB_BPMeasureResult) listData
								.get(j).get("content"))
								.getBpDataID()
								.replace("'", "''") + "'", base);
			}
		}
		// A null or empty OnlineBPList queues nothing and returns true.
		if (OnlineBPList != null) {
			if (OnlineBPList.size() > 0) {

				for (int i = 0; i < OnlineBPList.size(); i++) {

					OnlineBPList.get(i).setChangeType(2);

					if (cur_onlineBP != null && cur_onlineBP.getCount() > 0) {

						if (is_success) {
							// The caller's bean gets change type 2 and nowTime and is inserted
							// into TB_BPResult_up as it is, with no conversion.
							OnlineBPList.get(i).setChangeType(2);
							OnlineBPList.get(i).setLastChangeTime(nowTime);
							// 4,写入待上传库
							is_uped = dataBaseTools.addData("TB_BPResult_up", OnlineBPList.get(i));
						}

						if (is_success && is_uped) {
							Log.i(TAG, "删除待上传库成功！！！！");

							Log.i("ShealthHandler", "上传到SHealth");
							LogUtils.i("pb删除在线数据输入上传");
							LogUtils.i("时间："+OnlineBPList.
									get(i).getBpMeasureDate()+"");
							isSuc = true;
							if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){
								Message msg = new Message();
								msg.what = ShealthHandler.SHEALTH_DELETE_BP;
								// bp测量结果对象
								msg.obj = OnlineBPList.get(i).getBpMeasureDate();
								AppsDeviceParameters.shealthHandler.sendMessage(msg);
							}

						} else {
							isSuc = false;
							Log.i(TAG, "删除待上传库在线失败！！！！");
						}
					} else {
						Log.i(TAG, "找不到删除id！！！");
					}
					cur_onlineBP.close();
				}

			}

		}
		return isSuc;
	}

	/** 删除全部血氧在线数据,并写入在线待上传数据库 */
	public boolean deleteAllFromOnlineAndUploadPO(DataBaseTools dataBaseTools,
												  ArrayList<Data_TB_Spo2Result> OnlinePOList,
												  ArrayList<HashMap<String, Object>> listData)  {

		boolean isSuc = true;

		boolean is_success;
		long nowTime = System.currentTimeMillis() / 1000;
		boolean is_uped = false;

		// 1,查询TB_Spo2Result中的全部数据
		Cursor cur_onlinePO = dataBaseTools.selectData("TB_Spo2Result", null,
				null);

		String setValue = "ChangeType = 2 ,LastChangeTime= " + nowTime;
		// 2,将在线库全部置为删除
		is_success = dataBaseTools.updateData("TB_Spo2Result", null, setValue);

		// 3,不能删除的数据恢复为新增
		for (int j = 0; j < listData.size(); j++) {
			// Same bulk-then-restore order for the SpO2 table, using its ChangeType and
			// LastChangeTime columns.
			if (((String) listData.get(j).get("flag")).equals("false")) {
				String base = "ChangeType = 1 ,LastChangeTime= " + nowTime;

				is_success = dataBaseTools.updateData("TB_Spo2Result",
						"PhoneDataID" + "='"
								+ ((Data_TB_Spo2Result) listData
								.get(j).get("content"))
								.getPhoneDataID()
								.replace("'", "''") + "'", base);
			}
		}
		// A null or empty OnlinePOList queues nothing and returns true.
		if (OnlinePOList != null) {
			if (OnlinePOList.size() > 0) {

				for (int i = 0; i < OnlinePOList.size(); i++) {

					OnlinePOList.get(i).setChangeType(2);

					if (cur_onlinePO != null && cur_onlinePO.getCount() > 0) {

						if (is_success) {
							// 4,写入待上传库
							m_POData = new Data_TB_Spo2Result();
							// The list entry itself is edited and inserted; the new object made
							// just before is replaced at once.
							m_POData = OnlinePOList.get(i);
							m_POData.setLastChangeTime(nowTime);
							m_POData.setChangeType(2);
							is_uped = dataBaseTools.addData("TB_Spo2Result_up", m_POData);
						}

						if (is_success && is_uped) {
							Log.i(TAG, "删除待上传库成功！！！！");

							Log.i("ShealthHandler", "上传到SHealth");
							LogUtils.i("po删除在线数据输入上传");
							isSuc = true;
							if(SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username").equals(AppsDeviceParameters.CurrentUser_Name)){
								Message msg = new Message();
								msg.what = ShealthHandler.SHEALTH_DELETE_PO;
								msg.obj = OnlinePOList.get(i).getMeasureTime();
								AppsDeviceParameters.shealthHandler.sendMessage(msg);
							}

						} else {
							isSuc = false;
							Log.i(TAG, "删除待上传库在线失败！！！！");
						}
					} else {
						Log.i(TAG, "找不到删除id！！！");
					}
					cur_onlinePO.close();
				}

			}

		}
		return isSuc;
	}

	/** 根据身高(cm)和体重计算BMI,保留一位小数 */
	private float getBMIValues(float height, float weight) {
		// Height in centimetres becomes metres and is squared: height 170 and weight 65 give 65 /
		// (1.7 × 1.7) ≈ 22.49, which rounds half up to 22.5.
		float bmi = weight / (height / 100.0F * (height / 100.0F));
		try {
			// new BigDecimal takes the float widened to double with its exact binary value. A zero
			// height makes bmi infinite, BigDecimal then throws NumberFormatException, and the
			// catch returns the unrounded value.
			return new BigDecimal(bmi).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		} catch (Exception e) {
			return bmi;
		}
	}

	/** 将SHealth的体重数据存入在线库和在线待上传库,并更新用户体重 */
	public String saveShealthHsData(long date, float weight, String remark, String shealthid) {
		Log.i(TAG, "ka开始保存体重数据");
		// Needs AppsDeviceParameters.currentUserBean and its user info to be set, since the height
		// comes from there.
		float bmi = getBMIValues(AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getHeight(), weight);
		// The returned ID is shealthid, the PhoneDataID of the stored rows. It is returned
		// whatever the inserts give.
		String weightDataID = shealthid;

		// Body-composition values are zero; only weight, BMI, date and note come from the import.
		Data_TB_WeightonLineResult onLine_HSData = new Data_TB_WeightonLineResult();
		onLine_HSData.setMeasureTime(date);
		onLine_HSData.setWeightValue(weight);
		onLine_HSData.setFatValue(0.0F);
		onLine_HSData.setBoneValue(0.0F);
		onLine_HSData.setWaterValue(0.0F);
		onLine_HSData.setMuscaleValue(0.0F);
		onLine_HSData.setDCI(0.0F);
		onLine_HSData.setVisceraFatLevel(0);
		onLine_HSData.setNote(remark);
		onLine_HSData.setNoteTS(date);
		onLine_HSData.setBMI(bmi);
		onLine_HSData.setMeasureType(5);
		onLine_HSData.setChangeType(1);
		onLine_HSData.setMood(0);
		onLine_HSData.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
		// The online row's change time is Method.getTS(), whereas the upload copy below uses date.
		onLine_HSData.setLastChangeTime(Method.getTS());
		onLine_HSData.setLat(AppsDeviceParameters.lat);
		onLine_HSData.setLon(AppsDeviceParameters.lon);
		onLine_HSData.setMeasureTime(date);
		onLine_HSData.setMechineDeviceID("saveShealthHsData");
		onLine_HSData.setMechineType("ShealthHS");
		onLine_HSData.setPhoneCreateTime(date);
		onLine_HSData.setPhoneDataID(shealthid);
		onLine_HSData.setTimeZone(Method.getTimeZone());
		onLine_HSData.setActivity(0);
		onLine_HSData.setHumidity(AppsDeviceParameters.humidity);
		onLine_HSData.setTemp(AppsDeviceParameters.temp);
		onLine_HSData.setVisibility(AppsDeviceParameters.pressure);
		onLine_HSData.setWeather(AppsDeviceParameters.code);
		onLine_HSData.setUsedUserid("0");
		onLine_HSData.setIsMeVisiable(0);

		// The upload bean is filled by hand with the same values instead of through
		// hsMeasureResultToUpload, and it has no IsMeVisiable setting.
		Data_TB_WeightonLineResult_Upload addToUpload = new Data_TB_WeightonLineResult_Upload();
		addToUpload.setMeasureTime(date);
		addToUpload.setWeightValue(weight);
		addToUpload.setFatValue(0.0F);
		addToUpload.setBoneValue(0.0F);
		addToUpload.setWaterValue(0.0F);
		addToUpload.setMuscaleValue(0.0F);
		addToUpload.setDCI(0.0F);
		addToUpload.setVisceraFatLevel(0);
		addToUpload.setNote(remark);
		addToUpload.setNoteTS(date);
		addToUpload.setBMI(bmi);
		addToUpload.setMeasureType(5);
		addToUpload.setChangeType(1);
		addToUpload.setMood(0);
		addToUpload.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
		addToUpload.setLastChangeTime(date);
		addToUpload.setLat(AppsDeviceParameters.lat);
		addToUpload.setLon(AppsDeviceParameters.lon);
		addToUpload.setMeasureTime(date);
		addToUpload.setMechineDeviceID("saveShealthHsData");
		addToUpload.setMechineType("ShealthHS");
		addToUpload.setPhoneCreateTime(date);
		addToUpload.setPhoneDataID(shealthid);
		addToUpload.setTimeZone(Method.getTimeZone());
		addToUpload.setActivity(0);
		addToUpload.setHumidity(AppsDeviceParameters.humidity);
		addToUpload.setTemp(AppsDeviceParameters.temp);
		addToUpload.setVisibility(AppsDeviceParameters.pressure);
		addToUpload.setWeather(AppsDeviceParameters.code);
		addToUpload.setUsedUserid("0");

		// Each step runs only if the one before succeeded: online insert, upload insert, then the
		// user weight update through SomeMethods; a later failure leaves the earlier rows in
		// place.
		if (db.addData("TB_WEIGHTONLINERESULT", onLine_HSData)) {
			Log.i(TAG, "手动输入HS4在线数据存储成功");
			if (db.addData("TB_WEIGHTONLINERESULT_UPLOAD", addToUpload)) {
				Log.i(TAG, "手动输入HS4在线待上传数据存储成功");
				if (SomeMethods.updateUserWeight(weight)) {
					Log.i(TAG, "手动输入更新用户表体重成功");
					return weightDataID;
				}
				Log.e(TAG, "手动输入更新用户表体重失败");
				return weightDataID;
			}
			Log.e(TAG, "手动输入HS4在线待上传数据存储失败");
			return weightDataID;
		}
		Log.e(TAG, "手动输入HS4在线数据存储失败");
		return weightDataID;
	}

}
