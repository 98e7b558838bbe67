/*
 * Loads a user's stored health readings from local SQLite tables into bean lists for a timeline.
 * Kinds covered are blood pressure, weight scales, SpO2 and activity, and the current user is
 * taken from AppsDeviceParameters on every call. Online readers query a result table by the user's
 * name. Offline readers first collect the user's device IDs from UserDeviceDBTools by device-type
 * substring, then query each device, keep only readings not yet assigned to the current user and
 * drop repeated data IDs before sorting by measure time. The remaining helpers count rows, find
 * the next row's ID in a time-ordered list, delete an offline weight reading, and pass every
 * offline weight reading to BP_Test_SaveDataBase for upload.
 */
package com.ellelor.db.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.DataBaseOpenHelper;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.utils.BPtest_PublicMethod;
import com.ellelor.communication.manager.DeviceManager.DeviceInfo;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TimeLine数据获取工具类
 */
public class TimeLine_ListData {

	/**
	 * Log tag for the HS and PO3 offline readers; the other methods log under "Brave" or through
	 * LogUtils.
	 */
	private static final String TAG = "TimeLine_ListData";

	/**
	 * Reads every stored blood pressure result of the current user into beans, newest first, and
	 * fills in a missing level from the pressure values.
	 */
	public static ArrayList<Data_TB_BPMeasureResult> getBPData(Context context) {
		ArrayList<Data_TB_BPMeasureResult> ShowDataListBP = new ArrayList<Data_TB_BPMeasureResult>();
		Cursor cur = null;
		DataBaseTools base = new DataBaseTools(context);
		// The user name sits inside a quoted SQL literal, so each apostrophe is doubled first:
		// O'Neil becomes 'O''Neil'. Every name-based query in this class escapes it the same way.
		Cursor cur2 = base.selectData("TB_UserInfo", null,
				"UserName == '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"); // 查询TB_UserInfo表格
		String TempIHealthCloud = "";
		if (cur2 != null) {
			if (cur2.getCount() > 0) {
				cur2.moveToFirst();
				TempIHealthCloud = cur2.getString(cur2.getColumnIndex("UserName"));
			}
			cur2.close();
		}
		// Any exception while reading rows is only logged, and the rows gathered up to that point
		// are still returned; the finally block closes the cursor either way.
		try {

				// Rows with changeType 2 are left out, and the SQL ORDER BY alone gives the
				// newest-first order, since this method does no sort in memory.
				cur = base.selectData("TB_BPResult", null,
						"iHealthCloud='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and "
								+ "changeType" + " <> 2 " + " order by " + "bpMeasureDate" + " DESC", true);
				if (cur != null && cur.getCount() > 0) {
					cur.moveToFirst();
					while (!cur.isAfterLast()) { // 如果游标没有到最后就继续获取数据
						Data_TB_BPMeasureResult bpm = new Data_TB_BPMeasureResult();
						String bpMeasureID = cur.getString(cur.getColumnIndex("bpMeasureID"));
						String iHealthCloud = cur.getString(cur.getColumnIndex("iHealthCloud"));
						// The blood pressure columns are read as ints and widened to float for the
						// bean, so a stored 120 becomes 120.0f.
						float sys = cur.getInt(cur.getColumnIndex("sys"));
						float dia = cur.getInt(cur.getColumnIndex("dia"));
						int bpLevel = cur.getInt(cur.getColumnIndex("bpLevel"));
						int pulse = cur.getInt(cur.getColumnIndex("pulse"));
						int isIHB = cur.getInt(cur.getColumnIndex("isIHB"));
						String wavelet = cur.getString(cur.getColumnIndex("wavelet"));
						int measureType = cur.getInt(cur.getColumnIndex("measureType"));
						long bpMeasureDate = cur.getLong(cur.getColumnIndex("bpMeasureDate"));
						String bpNote = cur.getString(cur.getColumnIndex("bpNote"));
						String deviceType = cur.getString(cur.getColumnIndex("deviceType"));
						String bpmDeviceID = cur.getString(cur.getColumnIndex("bpmDeviceID"));
						int wHO = cur.getInt(cur.getColumnIndex("wHO"));
						int changeType = cur.getInt(cur.getColumnIndex("changeType"));
						long lastChangeTime = cur.getLong(cur.getColumnIndex("lastChangeTime"));
						String bpDataID = cur.getString(cur.getColumnIndex("bpDataID"));

						long dataCreatTime = cur.getLong(cur.getColumnIndex("dataCreatTime"));
						double lat = cur.getDouble(cur.getColumnIndex("lat"));
						double lon = cur.getDouble(cur.getColumnIndex("lon"));
						float timeZone = cur.getFloat(cur.getColumnIndex("timeZone"));
						int bpMood = cur.getInt(cur.getColumnIndex("bpMood"));
						String temp = cur.getString(cur.getColumnIndex("temp"));
						String weather = cur.getString(cur.getColumnIndex("weather"));
						String humidity = cur.getString(cur.getColumnIndex("humidity"));
						String visibility = cur.getString(cur.getColumnIndex("visibility"));
						int bpActivity = cur.getInt(cur.getColumnIndex("bpActivity"));

						String usedUserID = cur.getString(cur.getColumnIndex("bpUsedUserid"));
						long changeTime = cur.getLong(cur.getColumnIndex("NoteChangeTime"));

						// A stored level of 0 means none was saved, so it is derived from the
						// readings; note that the argument order is diastolic first, then
						// systolic.
						if (bpLevel == 0) {// 没有级别时根据血压值计算
							bpLevel = BPtest_PublicMethod.getPressureLevel((int) dia, (int) sys);
						}

						bpm.setBpMeasureID(bpMeasureID);
						bpm.setiHealthCloud(iHealthCloud);
						bpm.setSys(sys);
						bpm.setDia(dia);
						bpm.setBpLevel(bpLevel);
						bpm.setPulse(pulse);
						bpm.setIsIHB(isIHB);
						bpm.setWavelet(wavelet);
						bpm.setMeasureType(measureType);
						bpm.setBpMeasureDate(bpMeasureDate);
						bpm.setBpNote(bpNote);
						bpm.setDeviceType(deviceType);
						bpm.setBpmDeviceID(bpmDeviceID);
						bpm.setwHO(wHO);
						bpm.setChangeType(changeType);
						bpm.setLastChangeTime(lastChangeTime);
						bpm.setBpDataID(bpDataID);
						bpm.setDataCreatTime(dataCreatTime);
						bpm.setLat(lat);
						bpm.setLon(lon);
						bpm.setTimeZone(timeZone);
						bpm.setBpMood(bpMood);
						bpm.setTemp(temp);
						bpm.setWeather(weather);
						bpm.setHumidity(humidity);
						bpm.setVisibility(visibility);
						bpm.setBpActivity(bpActivity);
						bpm.setUsedUserID(usedUserID);
						bpm.setNoteChangeTime(changeTime);
						// Every row starts unticked, so a list that offers selection shows nothing
						// selected at first.
						bpm.setListCheck(false);
						ShowDataListBP.add(bpm);
						cur.moveToNext();

					}
					Log.i("Brave", "ShowDataListBP.size() = " + ShowDataListBP.size());
				} else {
					Log.i("Brave", "cursorday = null 或 0 ");
				}
		} catch (Exception e) {
			Log.i("Brave", "进入Catch");
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
				cur = null;
			}
		}
		return ShowDataListBP;
	}

	/**
	 * Counts the current user's blood pressure rows with changeType other than 2, matching by user
	 * name. It opens the shared database through UIUtils.getContext() rather than the context
	 * argument.
	 */
	public static long getBPDataCount(Context context) {
		SQLiteDatabase instance = DataBaseOpenHelper.getInstance(UIUtils.getContext());
		String sql = "Select count(*) FROM TB_BPResult WHERE changeType <> 2 AND iHealthCloud = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";

		Cursor cur = instance.rawQuery(sql, null);
		long count = 0;
		// count(*) yields one row, so count takes that value; it stays 0 only when the cursor has
		// no row.
		if (cur.moveToNext() && cur != null) {
			count = cur.getLong(0);
			cur.close();
		}
		return count;

	}

	/**
	 * 获得bp离线数据
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<Data_TB_BPOffLineResult> getBPData_offline(Context context) {
		// Builds the offline blood pressure list from the user's BP devices, one query per device,
		// then sorts the merged list newest first. The rows returned are those not yet assigned to
		// the current user.
		ArrayList<Data_TB_BPOffLineResult> ShowDataListBP = new ArrayList<Data_TB_BPOffLineResult>();
		DataBaseTools base = new DataBaseTools(context);
		// Device IDs come from getUserDeviceBP, so a device whose type contains "BP" or "550bt"
		// counts; with no such device, the result is empty.
		ArrayList<String> deviceBP = getUserDeviceBP(context);
		
		LogUtils.i("deviceBP size:"+deviceBP.size());
		Cursor cur = null;
		for (int i = 0; i < deviceBP.size(); i++) {
			// The device ID is placed in a quoted literal without escaping, and rows with
			// bpOfflinechangeType 2 are skipped.
			cur = base.selectData("TB_BPOfflineResult", null,
					"bpOfflinemDeviceID" + " = '" + deviceBP.get(i) + "'" + " and " + "bpOfflinechangeType" + " <> 2 ", true);
			
			LogUtils.i("离线bp的数量:"+cur.getCount());
			
			// The set is rebuilt for each device, so a data ID repeated within one device's rows
			// is kept once, but the same ID under two devices appears twice.
			Set<String> tempSet = new HashSet<>();
			
			
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					Data_TB_BPOffLineResult bpm = new Data_TB_BPOffLineResult();

					String usedUserId = cur.getString(cur.getColumnIndex("bpOfflineUsedUserid"));
					String dataId = cur.getString(cur.getColumnIndex("bpOfflineDataID"));
					

					LogUtils.i("循环展示 bp 获取了离线数据id:"+usedUserId);
					
					// UsedUserid holds comma-separated user IDs. If any entry is empty or equals
					// the current user ID, flai becomes true and the row is hidden. With current
					// user 45, "12,45" is hidden and "12" is shown. An empty UsedUserid splits
					// into one empty entry and is hidden too.
					String[] userids = usedUserId.split(",");
					boolean flai = false;
					for (String str : userids) {
						if (str.equals("") || str.equals("" + AppsDeviceParameters.CurrentUser_UserID)) {
							flai = true;
						}

					}
					LogUtils.i("添加次bp离线数据:"+flai);
					
					if (!flai) {
						
						// add returns false when this device has already produced the data ID, so
						// only the first such row becomes a bean.
						boolean add = tempSet.add(dataId);
						if(add){
							String bpMeasureID = cur.getString(cur.getColumnIndex("bpOfflineMeasureID"));
							String iHealthCloud = cur.getString(cur.getColumnIndex("bpOfflineiHealthCloud"));
							int pulse = cur.getInt(cur.getColumnIndex("bpOfflinePulse"));
							float sys = cur.getInt(cur.getColumnIndex("bpOfflineSys"));
							float dia = cur.getInt(cur.getColumnIndex("bpOfflineDia"));
							int bpLevel = cur.getInt(cur.getColumnIndex("bpOfflineLevel"));
							int isIHB = cur.getInt(cur.getColumnIndex("bpOfflineIsIHB"));
							String wavelet = cur.getString(cur.getColumnIndex("bpOfflinewavelet"));
							int measureType = cur.getInt(cur.getColumnIndex("bpOfflinemeasureType"));
							long bpMeasureDate = cur.getLong(cur.getColumnIndex("bpOfflineMeasureDate"));
							Log.i("getBPData_offline", "DATE = " + bpMeasureDate);
							String bpNote = cur.getString(cur.getColumnIndex("bpOfflineNote"));
							String deviceType = cur.getString(cur.getColumnIndex("bpOfflinedeviceType"));
							String bpmDeviceID = cur.getString(cur.getColumnIndex("bpOfflinemDeviceID"));
							int wHO = cur.getInt(cur.getColumnIndex("bpOfflineWho"));
							int changeType = cur.getInt(cur.getColumnIndex("bpOfflinechangeType"));
							long lastChangeTime = cur.getLong(cur.getColumnIndex("bpOfflineLastChangeTime"));
							String bpDataID = cur.getString(cur.getColumnIndex("bpOfflineDataID"));
							long dataCreatTime = cur.getLong(cur.getColumnIndex("bpOfflinedataCreatTime"));
							double lat = cur.getDouble(cur.getColumnIndex("bpOfflineLat"));
							double lon = cur.getDouble(cur.getColumnIndex("bpOfflineLon"));
							float timeZone = cur.getFloat(cur.getColumnIndex("bpOfflineTimeZone"));
							long changeTime = cur.getLong(cur.getColumnIndex("bpOfflineNoteChangeTime"));
							int bpMood = cur.getInt(cur.getColumnIndex("bpOfflineMood"));
							String temp = cur.getString(cur.getColumnIndex("bpOfflineTemp"));
							String weather = cur.getString(cur.getColumnIndex("bpOfflineWeather"));
							String humidity = cur.getString(cur.getColumnIndex("bpOfflineHumidity"));
							String visibility = cur.getString(cur.getColumnIndex("bpOfflineVisibility"));
							int bpActivity = cur.getInt(cur.getColumnIndex("bpOfflineActivity"));
							String UserID = cur.getString(cur.getColumnIndex("bpOfflineUsedUserid"));
							// Same fallback as the online reader: a level of 0 is derived from
							// diastolic and systolic.
							if (bpLevel == 0) {// 没有级别时根据血压值计算
								bpLevel = BPtest_PublicMethod.getPressureLevel((int) dia, (int) sys);
							}
							bpm.setBpoffline_bpMeasureID(bpMeasureID);
							bpm.setBpoffline_iHealthCloud(iHealthCloud);
							bpm.setBpoffline_sys(sys);
							bpm.setBpoffline_dia(dia);
							bpm.setBpoffline_pulse(pulse);
							bpm.setBpoffline_bpLevel(bpLevel);
							bpm.setBpoffline_isIHB(isIHB);
							bpm.setBpoffline_wavelet(wavelet);
							bpm.setBpoffline_measureType(measureType);
							bpm.setBpoffline_bpMeasureDate(bpMeasureDate);
							bpm.setBpoffline_bpNote(bpNote);
							bpm.setBpoffline_deviceType(deviceType);
							bpm.setBpoffline_bpmDeviceID(bpmDeviceID);
							bpm.setBpoffline_wHO(wHO);
							// The bean's change type is set to 1 whatever the row holds; the
							// stored value is only used in the log line below.
							bpm.setBpoffline_changeType(1);
							bpm.setBpoffline_lastChangeTime(lastChangeTime);
							bpm.setBpoffline_bpDataID(bpDataID);
							bpm.setBpoffline_dataCreatTime(dataCreatTime);
							bpm.setBpoffline_lat(lat);
							bpm.setBpoffline_lon(lon);
							bpm.setBpoffline_timeZone(timeZone);
							bpm.setBpoffline_bpMood(bpMood);
							bpm.setBpoffline_temp(temp);
							bpm.setBpoffline_weather(weather);
							bpm.setBpoffline_humidity(humidity);
							bpm.setBpoffline_visibility(visibility);
							bpm.setBpoffline_bpActivity(bpActivity);
							bpm.setBpoffline_usedUserID(UserID);
							bpm.setBpoffline_noteChangeTime(changeTime);
							ShowDataListBP.add(bpm);
							LogUtils.i("bp ihealthid:"+iHealthCloud+"--userid:"+UserID+"--用户的userid:"+AppsDeviceParameters.CurrentUser_UserID+"-changetype:"+changeType);
						}
						
						
					}else{
						// This branch is reached for rows the user filter hides; repeated data IDs
						// are skipped above without logging.
						LogUtils.i("bp 离线出现了重复数据"+dataId) ;
					}
					cur.moveToNext();
				}
			}
			// Each device's cursor is closed before the next loop pass replaces it.
			if (cur != null) {
				cur.close();
			}
		}
		
		LogUtils.i("--用户的userid:"+AppsDeviceParameters.CurrentUser_UserID);
		// The comparator puts the later measure date first: for dates 1000 and 2000, compare(1000,
		// 2000) returns 1, so 2000 comes before 1000. Equal dates also return -1.
		Collections.sort(ShowDataListBP, new Comparator<Data_TB_BPOffLineResult>() {

			@Override
			public int compare(Data_TB_BPOffLineResult lhs, Data_TB_BPOffLineResult rhs) {

				double ldate = Double.valueOf(lhs.getBpoffline_bpMeasureDate());
				double rdate = Double.valueOf(rhs.getBpoffline_bpMeasureDate());
				if (rdate > ldate) {
					return 1;
				} else {
					return -1;
				}
			}
		});
		return ShowDataListBP;
	}

	/**
	 * 获得体脂离线数据
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<Data_TB_WeightonLineResult> getHSOfflineData(Context context) {
		// Builds the offline weight list from the user's HS devices the same way as the offline BP
		// reader, but returns it oldest first.
		ArrayList<Data_TB_WeightonLineResult> ShowDataListHS = new ArrayList<Data_TB_WeightonLineResult>();
		ShowDataListHS.clear();

		DataBaseTools base = new DataBaseTools(context);
		Log.i(TAG, "取离线库测试");
		DataBaseOpenHelper.getInstance(context);
		ArrayList<String> deviceHS = getUserDeviceHS(context);

		for (int i = 0; i < deviceHS.size(); i++) {
			Log.i(TAG, "deviceHS.get(" + i + ")=" + deviceHS.get(i));
			// Rows with ChangeType 2 are skipped; the device ID is matched against
			// MechineDeviceID.
			Cursor cur_hs = base.selectData("TB_WEIGHTOFFLINERESULT", null,
					"MechineDeviceID" + " = '" + deviceHS.get(i) + "'" + " and " + "ChangeType" + " <> 2 ", true);

			// Per-device set of PhoneDataID values, so a repeated reading within one device is
			// kept once.
			Set<String> tempSet = new HashSet<>();

			if (cur_hs != null && cur_hs.getCount() > 0) {
				Log.i(TAG, "cur_hs.getCount() = " + cur_hs.getCount());
				cur_hs.moveToFirst();
				while (!cur_hs.isAfterLast()) {
					Data_TB_WeightonLineResult weight = new Data_TB_WeightonLineResult();

					String usedUserId = cur_hs.getString(cur_hs.getColumnIndex("UsedUserid"));
					String dataId = cur_hs.getString(cur_hs.getColumnIndex("PhoneDataID"));
					
					
					boolean flai = false;
					// Rows whose UsedUserid list contains the current user ID or an empty entry
					// are hidden; only readings not yet assigned to this user stay in the list.
					String[] userids = usedUserId.split(",");
					for (String str : userids) {
						if (str.equals("") || str.equals("" + AppsDeviceParameters.CurrentUser_UserID)) {
							flai = true;
						}
					}

					if (!flai) {	
						// Only the first row with a given PhoneDataID in this device's rows is
						// turned into a bean.
						boolean add = tempSet.add(dataId);
						if(add){
						int ChangeType = cur_hs.getInt(cur_hs.getColumnIndex("ChangeType"));
						long LastChangeTime = cur_hs.getLong(cur_hs.getColumnIndex("LastChangeTime"));
						String PhoneDataID = cur_hs.getString(cur_hs.getColumnIndex("PhoneDataID"));
						long PhoneCreateTime = cur_hs.getLong(cur_hs.getColumnIndex("PhoneCreateTime"));
						double Lat = cur_hs.getDouble(cur_hs.getColumnIndex("Lat"));
						double Lon = cur_hs.getDouble(cur_hs.getColumnIndex("Lon"));
						float TimeZone = cur_hs.getFloat(cur_hs.getColumnIndex("TimeZone"));
						float BMI = cur_hs.getFloat(cur_hs.getColumnIndex("BMI"));
						float BoneValue = cur_hs.getFloat(cur_hs.getColumnIndex("BoneValue"));
						float DCI = cur_hs.getFloat(cur_hs.getColumnIndex("DCI"));
						float FatValue = cur_hs.getFloat(cur_hs.getColumnIndex("FatValue"));
						float MuscaleValue = cur_hs.getFloat(cur_hs.getColumnIndex("MuscaleValue"));
						int MeasureType = cur_hs.getInt(cur_hs.getColumnIndex("MeasureType"));
						float WaterValue = cur_hs.getFloat(cur_hs.getColumnIndex("WaterValue"));
						float WeightValue = cur_hs.getFloat(cur_hs.getColumnIndex("WeightValue"));
						long MeasureTime = cur_hs.getLong(cur_hs.getColumnIndex("MeasureTime"));
						String Note = cur_hs.getString(cur_hs.getColumnIndex("Note"));
						long NoteTS = cur_hs.getLong(cur_hs.getColumnIndex("NoteTS"));
						int VisceraFatLevel = cur_hs.getInt(cur_hs.getColumnIndex("VisceraFatLevel"));
						String MechineType = cur_hs.getString(cur_hs.getColumnIndex("MechineType"));
						String MechineDeviceID = cur_hs.getString(cur_hs.getColumnIndex("MechineDeviceID"));
						String iHealthID = cur_hs.getString(cur_hs.getColumnIndex("iHealthID"));
						int Mood = cur_hs.getInt(cur_hs.getColumnIndex("Mood"));
						int Activity = cur_hs.getInt(cur_hs.getColumnIndex("Activity"));
						String temp = cur_hs.getString(cur_hs.getColumnIndex("temp"));
						String weather = cur_hs.getString(cur_hs.getColumnIndex("weather"));
						String humidity = cur_hs.getString(cur_hs.getColumnIndex("humidity"));
						String visibility = cur_hs.getString(cur_hs.getColumnIndex("visibility"));
						String UsedUserid = cur_hs.getString(cur_hs.getColumnIndex("UsedUserid"));
						int isMeVisiable = cur_hs.getInt(cur_hs.getColumnIndex("isMeVisiable"));

						weight.setChangeType(ChangeType);
						weight.setLastChangeTime(LastChangeTime);
						weight.setPhoneDataID(PhoneDataID);
						weight.setPhoneCreateTime(PhoneCreateTime);
						weight.setLat(Lat);
						weight.setLon(Lon);
						weight.setTimeZone(TimeZone);
						weight.setBMI(BMI);
						weight.setBoneValue(BoneValue);
						weight.setDCI(DCI);
						weight.setFatValue(FatValue);
						weight.setMuscaleValue(MuscaleValue);
						weight.setMeasureType(MeasureType);
						weight.setWaterValue(WaterValue);
						weight.setWeightValue(WeightValue);
						weight.setMeasureTime(MeasureTime);
						weight.setNote(Note);
						weight.setNoteTS(NoteTS);
						weight.setVisceraFatLevel(VisceraFatLevel);
						weight.setMechineType(MechineType);
						weight.setMechineDeviceID(MechineDeviceID);
						weight.setiHealthID(iHealthID);
						weight.setMood(Mood);
						weight.setActivity(Activity);
						weight.setTemp(temp);
						weight.setWeather(weather);
						weight.setHumidity(humidity);
						weight.setVisibility(visibility);
						weight.setUsedUserid(UsedUserid);
						weight.setIsMeVisiable(isMeVisiable);
						ShowDataListHS.add(weight);
						}else{
							LogUtils.i("数据出现重复了:"+dataId);
						}
					}

					cur_hs.moveToNext();
				}
			}
			if (cur_hs != null) {
				cur_hs.close();
			}
		}

		// The sort gives newest first and the reverse then makes it oldest first: times 100, 300,
		// 200 sort to 300, 200, 100 and end as 100, 200, 300.
		if (ShowDataListHS != null && ShowDataListHS.size() > 0) {
			Collections.sort(ShowDataListHS, new Comparator<Data_TB_WeightonLineResult>() {

				@Override
				public int compare(Data_TB_WeightonLineResult lhs, Data_TB_WeightonLineResult rhs) {
					double ldate = Double.valueOf(lhs.getMeasureTime());
					double rdate = Double.valueOf(rhs.getMeasureTime());
					if (rdate > ldate) {
						return 1;
					} else {
						return -1;
					}
				}
			});
			Collections.reverse(ShowDataListHS);
			Log.e(TAG, "getHSOfflineData: " + ShowDataListHS.size());
		}
		return ShowDataListHS;
	}

	/**
	 * Counts the online weight rows with ChangeType other than 2. Unlike the other online queries
	 * it matches iHealthID against the current user ID, not the user name.
	 */
	public static long getHSDataCount(Context context) {
		SQLiteDatabase instance = DataBaseOpenHelper.getInstance(context);
		String sql = "Select count(*) FROM TB_WEIGHTONLINERESULT WHERE ChangeType <> 2 AND iHealthID = '"
				+ AppsDeviceParameters.CurrentUser_UserID + "'";
		long count = 0;
		Cursor cur = instance.rawQuery(sql, null);
		// count(*) yields a single row, so count comes from the first row and the following loop
		// finds no further rows.
		if (cur != null && cur.getCount() > 0) {
			cur.moveToFirst();
			count = cur.getLong(0);
			while (cur.moveToNext()) {
				LogUtils.i( cur.getString(cur.getColumnIndex("ChangeType"))+"-id-"+ cur.getString(cur.getColumnIndex("iHealthID")));
			}
			cur.close();
		}
		return count;
	}

	/**
	 * Returns the mDeviceId of each device of the user whose type contains "PO". The match is
	 * case-sensitive, and the list keeps the order that selectDevice gives.
	 */
	public static ArrayList<String> getUserDevicePO(Context context) {
		ArrayList<String> data = new ArrayList<>();
		UserDeviceDBTools deviceDBTools = UserDeviceDBTools.getInstance();
		deviceDBTools.init(context);
		List<Data_TB_Device> selectDevice = deviceDBTools.selectDevice();
		for (int i = 0; i < selectDevice.size(); i++) {
			if (selectDevice.get(i).getDeviceType().contains("PO")) {
				data.add(selectDevice.get(i).getmDeviceId());
			}
		}
		return data;
	}

	/**
	 * 获取用户下的hs设备id
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<String> getUserDeviceHS(Context context) {
		ArrayList<String> data = new ArrayList<>();
		UserDeviceDBTools deviceDBTools = UserDeviceDBTools.getInstance();
		deviceDBTools.init(context);
		List<Data_TB_Device> selectDevice = deviceDBTools.selectDevice();
		for (int i = 0; i < selectDevice.size(); i++) {
			// Case-sensitive substring test, so any type containing "HS" counts.
			if (selectDevice.get(i).getDeviceType().contains("HS")) {
				data.add(selectDevice.get(i).getmDeviceId());
			}
		}
		return data;
	}

	/**
	 * Returns the IDs of the user's blood pressure devices, used by getBPData_offline.
	 */
	public static ArrayList<String> getUserDeviceBP(Context context) {
		ArrayList<String> data = new ArrayList<>();
		UserDeviceDBTools deviceDBTools = UserDeviceDBTools.getInstance();
		deviceDBTools.init(context);
		List<Data_TB_Device> selectDevice = deviceDBTools.selectDevice();
		for (int i = 0; i < selectDevice.size(); i++) {
			// A device qualifies if its type contains "BP" in that case, or contains "550bt" in
			// any case, because the second test lower-cases the type first.
			if (selectDevice.get(i).getDeviceType().contains("BP") || selectDevice.get(i).getDeviceType().toLowerCase().contains("550bt")) {
				data.add(selectDevice.get(i).getmDeviceId());
			}
		}
		return data;
	}

	/**
	 * 获得血氧在线数据
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<Data_TB_Spo2Result> getDataBasePO3Data(Context context) {
		// Reads every stored SpO2 result of the current user, matched by user name, into beans and
		// returns them newest first.
		ArrayList<Data_TB_Spo2Result> ShowDataListPO3 = new ArrayList<Data_TB_Spo2Result>();
		DataBaseTools base = new DataBaseTools(context);
		// There is no changeType filter here, so rows of every change type are returned.
		Cursor cur = base.selectData("TB_Spo2Result", null,
				"iHealthID" + "='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " order by " + "MeasureTime" + " DESC", true);

		if (cur != null) {
			if (cur.getCount() > 0) {
				cur.moveToFirst();
				while (!cur.isAfterLast()) {// 如果游标没有到最后就继续获取数据
					Data_TB_Spo2Result spo2Result = new Data_TB_Spo2Result();
					spo2Result.setChangeType(cur.getInt(cur.getColumnIndex("ChangeType")));
					spo2Result.setLastChangeTime(cur.getLong(cur.getColumnIndex("LastChangeTime")));
					spo2Result.setPhoneDataID(cur.getString(cur.getColumnIndex("PhoneDataID")));
					spo2Result.setPhoneCreateTime(cur.getLong(cur.getColumnIndex("PhoneCreateTime")));
					spo2Result.setLat(cur.getDouble(cur.getColumnIndex("Lat")));
					spo2Result.setLon(cur.getDouble(cur.getColumnIndex("Lon")));
					// TimeZone is read with getInt, so a fractional stored value loses its
					// fraction.
					spo2Result.setTimeZone(cur.getInt(cur.getColumnIndex("TimeZone")));
					spo2Result.setActivity(cur.getInt(cur.getColumnIndex("Activity")));
					spo2Result.setWave(cur.getString(cur.getColumnIndex("Wave")));
					spo2Result.setPR(cur.getInt(cur.getColumnIndex("PR")));
					spo2Result.setResult(cur.getInt(cur.getColumnIndex("Result")));
					spo2Result.setFlowRate(cur.getInt(cur.getColumnIndex("FlowRate")));
					spo2Result.setResultSource(cur.getInt(cur.getColumnIndex("ResultSource")));
					spo2Result.setNote(cur.getString(cur.getColumnIndex("Note")));
					spo2Result.setNoteTS(cur.getLong(cur.getColumnIndex("NoteTS")));
					spo2Result.setMeasureTime(cur.getLong(cur.getColumnIndex("MeasureTime")));
					spo2Result.setMechineType(cur.getString(cur.getColumnIndex("MechineType")));
					spo2Result.setMechineDeviceID(cur.getString(cur.getColumnIndex("MechineDeviceID")));
					spo2Result.setMood(cur.getInt(cur.getColumnIndex("Mood")));
					spo2Result.setiHealthID(cur.getString(cur.getColumnIndex("iHealthID")));
					spo2Result.setTemp(cur.getString(cur.getColumnIndex("Temp")));
					spo2Result.setHumidity(cur.getString(cur.getColumnIndex("Humidity")));
					spo2Result.setPressure(cur.getString(cur.getColumnIndex("Pressure")));
					spo2Result.setCode(cur.getString(cur.getColumnIndex("Code")));
					spo2Result.setPI(cur.getFloat(cur.getColumnIndex("PI")));
					spo2Result.setUsedUserid(cur.getString(cur.getColumnIndex("UsedUserid")));
					ShowDataListPO3.add(spo2Result);
					cur.moveToNext(); // 游标向后移动一行
				}
			}
			cur.close();
		}
		// Sorts again newest first in memory, which keeps the SQL order; equal times compare as
		// -1.
		Collections.sort(ShowDataListPO3, new Comparator<Data_TB_Spo2Result>() {

			@Override
			public int compare(Data_TB_Spo2Result lhs, Data_TB_Spo2Result rhs) {
				double ldate = Double.valueOf(lhs.getMeasureTime());
				double rdate = Double.valueOf(rhs.getMeasureTime());
				if (rdate > ldate) {
					return 1;
				} else {
					return -1;
				}
			}
		});
		return ShowDataListPO3;
	}

	/**
	 * 获得离线血氧数据
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<Data_TB_Spo2Result> getDataBasePO3Data_offline(Context context) {
		
		// Builds the offline SpO2 list from the user's PO devices, one query per device, keeping
		// only readings not yet assigned to the current user, then sorts newest first.
		ArrayList<Data_TB_Spo2Result> ShowDataListPO3 = new ArrayList<Data_TB_Spo2Result>();
		DataBaseTools base = new DataBaseTools(context);
		ArrayList<String> deviceLists = getUserDevicePO(context);
		
		LogUtils.i("devicePo size:"+deviceLists.size());
		Cursor cur_offline = null;
		for (int i = 0; i < deviceLists.size(); i++) {
			Log.i(TAG, "PO3Data_offline----devicePO.get( " + i + ") = " + deviceLists.get(i) + "--" + AppsDeviceParameters.CurrentUser_UserID);
			// This query uses the selectData overload without the boolean flag that the other
			// queries pass, and skips rows with ChangeType 2.
			cur_offline = base.selectData("TB_Spo2OfflineResult", null,
					"MechineDeviceID" + " = '" + deviceLists.get(i) + "'" + " and " + "ChangeType" + " <> 2 ");
			
			LogUtils.i("po离线数据 size:"+cur_offline.getCount());
			Set<String> tempSet = new HashSet<>();
			if (cur_offline != null) {
				if (cur_offline.getCount() > 0) {
					Log.i(TAG, "PO3Data_offline----cur_offline.getCount() = " + cur_offline.getCount());
					cur_offline.moveToFirst();
					while (!cur_offline.isAfterLast()) {
						Data_TB_Spo2Result spo2Result = new Data_TB_Spo2Result();

						String usedUserId = cur_offline.getString(cur_offline.getColumnIndex("UsedUserid"));
						
						String dataId = cur_offline.getString(cur_offline.getColumnIndex("PhoneDataID"));
						
						LogUtils.i("循环展示 po userid:"+usedUserId);
						// An empty UsedUserid becomes "0", so unlike the BP and HS readers, such a
						// row is shown unless the current user ID is 0.
						if(StringUtils.isEmpty(usedUserId)){
							usedUserId = "0";
						}
						
						// Same rule as the other offline readers: any entry equal to the current
						// user ID, or any empty entry, hides the row. "0,7" with user 7 is hidden,
						// while "0" with user 7 is shown.
						String[] userids = usedUserId.split(",");

						boolean flai = false;
						for (String str : userids) {
							if (str.equals("") || str.equals("" + AppsDeviceParameters.CurrentUser_UserID)) {
								flai = true;
							}
						}
						
						LogUtils.i("是否存改数据:"+flai);
						
						if (!flai) {
							// Per-device deduplication by PhoneDataID; later rows with the same ID
							// are logged and dropped.
							boolean add = tempSet.add(dataId);
							if(add){
								spo2Result.setChangeType(cur_offline.getInt(cur_offline.getColumnIndex("ChangeType")));
								spo2Result.setLastChangeTime(cur_offline.getLong(cur_offline.getColumnIndex("LastChangeTime")));
								spo2Result.setPhoneDataID(cur_offline.getString(cur_offline.getColumnIndex("PhoneDataID")));
								spo2Result.setPhoneCreateTime(cur_offline.getLong(cur_offline.getColumnIndex("PhoneCreateTime")));
								spo2Result.setLat(cur_offline.getDouble(cur_offline.getColumnIndex("Lat")));
								spo2Result.setLon(cur_offline.getDouble(cur_offline.getColumnIndex("Lon")));
								spo2Result.setTimeZone(cur_offline.getInt(cur_offline.getColumnIndex("TimeZone")));
								spo2Result.setActivity(cur_offline.getInt(cur_offline.getColumnIndex("Activity")));
								spo2Result.setWave(cur_offline.getString(cur_offline.getColumnIndex("Wave")));
								spo2Result.setPR(cur_offline.getInt(cur_offline.getColumnIndex("PR")));
								spo2Result.setResult(cur_offline.getInt(cur_offline.getColumnIndex("Result")));
								spo2Result.setFlowRate(cur_offline.getInt(cur_offline.getColumnIndex("FlowRate")));
								spo2Result.setResultSource(cur_offline.getInt(cur_offline.getColumnIndex("ResultSource")));
								spo2Result.setNote(cur_offline.getString(cur_offline.getColumnIndex("Note")));
								spo2Result.setNoteTS(cur_offline.getLong(cur_offline.getColumnIndex("NoteTS")));
								spo2Result.setMeasureTime(cur_offline.getLong(cur_offline.getColumnIndex("MeasureTime")));
								spo2Result.setMechineType(cur_offline.getString(cur_offline.getColumnIndex("MechineType")));
								spo2Result.setMechineDeviceID(cur_offline.getString(cur_offline.getColumnIndex("MechineDeviceID")));
								spo2Result.setMood(cur_offline.getInt(cur_offline.getColumnIndex("Mood")));
								spo2Result.setiHealthID(cur_offline.getString(cur_offline.getColumnIndex("iHealthID")));
								spo2Result.setTemp(cur_offline.getString(cur_offline.getColumnIndex("Temp")));
								spo2Result.setHumidity(cur_offline.getString(cur_offline.getColumnIndex("Humidity")));
								spo2Result.setPressure(cur_offline.getString(cur_offline.getColumnIndex("Pressure")));
								spo2Result.setCode(cur_offline.getString(cur_offline.getColumnIndex("Code")));
								spo2Result.setPI(cur_offline.getFloat(cur_offline.getColumnIndex("PI")));
								spo2Result.setUsedUserid(cur_offline.getString(cur_offline.getColumnIndex("UsedUserid")));
								ShowDataListPO3.add(spo2Result);
								LogUtils.i("用户的userid:"+AppsDeviceParameters.CurrentUser_UserID);
							}else{
								LogUtils.i("数据重复了 :"+dataId);
							}
						}
						cur_offline.moveToNext();
					}
				} else {
					Log.i(TAG, "PO3Data_offline----cur_offline.getCount() === 0");
				}
			}
			if (cur_offline != null) {
				cur_offline.close();
			}
		}

		// Newest first by MeasureTime, using the same comparator shape as the other readers.
		if (ShowDataListPO3 != null && ShowDataListPO3.size() > 0) {
			Collections.sort(ShowDataListPO3, new Comparator<Data_TB_Spo2Result>() {

				@Override
				public int compare(Data_TB_Spo2Result lhs, Data_TB_Spo2Result rhs) {
					double ldate = Double.valueOf(lhs.getMeasureTime());
					double rdate = Double.valueOf(rhs.getMeasureTime());
					if (rdate > ldate) {
						return 1;
					} else {
						return -1;
					}
				}
			});
		}
		return ShowDataListPO3;
	}

	/**
	 * 获得体脂在线数据
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<Data_TB_WeightonLineResult> getDataBaseHSData(Context context) {
		// Reads the current user's online weight rows, matched by user name with changeType 2 left
		// out, and returns them newest first with all fields filled.
		ArrayList<Data_TB_WeightonLineResult> ShowDataListHS = new ArrayList<Data_TB_WeightonLineResult>();
		DataBaseTools base = new DataBaseTools(context);
		Cursor cur2 = base.selectData("TB_UserInfo", null,
				"UserName" + " == '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'");
		String TempIHealthCloud = "";
		int tempuserId = 0;
		if (cur2 != null && cur2.getCount() > 0) {
			cur2.moveToFirst();
			TempIHealthCloud = cur2.getString(cur2.getColumnIndex("UserName"));
			tempuserId = cur2.getInt(cur2.getColumnIndex("UserId"));
			cur2.close();
		}

		// The SQL orders by MeasureTime descending, and the in-memory sort below keeps that order.
		Cursor cur = base.selectData("TB_WEIGHTONLINERESULT", null,
				"iHealthID" + "='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and " + "changeType" + " <> 2 "
						+ " order by " + "MeasureTime" + " DESC", true);
		if (cur != null) {
			// A fresh cursor starts before the first row, so moveToNext visits row 0 first and the
			// loop ends after the last row.
			while (cur.moveToNext()) {
				Data_TB_WeightonLineResult weight = new Data_TB_WeightonLineResult();
				int ChangeType = cur.getInt(cur.getColumnIndex("ChangeType"));
				long LastChangeTime = cur.getLong(cur.getColumnIndex("LastChangeTime"));
				String PhoneDataID = cur.getString(cur.getColumnIndex("PhoneDataID"));
				long PhoneCreateTime = cur.getLong(cur.getColumnIndex("PhoneCreateTime"));
				double Lat = cur.getDouble(cur.getColumnIndex("Lat"));
				double Lon = cur.getDouble(cur.getColumnIndex("Lon"));
				float TimeZone = cur.getFloat(cur.getColumnIndex("TimeZone"));
				float BMI = cur.getFloat(cur.getColumnIndex("BMI"));
				float BoneValue = cur.getFloat(cur.getColumnIndex("BoneValue"));
				float DCI = cur.getFloat(cur.getColumnIndex("DCI"));
				float FatValue = cur.getFloat(cur.getColumnIndex("FatValue"));
				float MuscaleValue = cur.getFloat(cur.getColumnIndex("MuscaleValue"));
				int MeasureType = cur.getInt(cur.getColumnIndex("MeasureType"));
				float WaterValue = cur.getFloat(cur.getColumnIndex("WaterValue"));
				float WeightValue = cur.getFloat(cur.getColumnIndex("WeightValue"));
				long MeasureTime = cur.getLong(cur.getColumnIndex("MeasureTime"));
				String Note = cur.getString(cur.getColumnIndex("Note"));
				long NoteTS = cur.getLong(cur.getColumnIndex("NoteTS"));
				int VisceraFatLevel = cur.getInt(cur.getColumnIndex("VisceraFatLevel"));
				String MechineType = cur.getString(cur.getColumnIndex("MechineType"));
				String MechineDeviceID = cur.getString(cur.getColumnIndex("MechineDeviceID"));
				String iHealthID = cur.getString(cur.getColumnIndex("iHealthID"));
				int Mood = cur.getInt(cur.getColumnIndex("Mood"));
				int Activity = cur.getInt(cur.getColumnIndex("Activity"));
				String temp = cur.getString(cur.getColumnIndex("temp"));
				String weather = cur.getString(cur.getColumnIndex("weather"));
				String humidity = cur.getString(cur.getColumnIndex("humidity"));
				String visibility = cur.getString(cur.getColumnIndex("visibility"));
				String UsedUserid = cur.getString(cur.getColumnIndex("UsedUserid"));
				int isMeVisiable = cur.getInt(cur.getColumnIndex("isMeVisiable"));

				weight.setChangeType(ChangeType);
				weight.setLastChangeTime(LastChangeTime);
				weight.setPhoneDataID(PhoneDataID);
				weight.setPhoneCreateTime(PhoneCreateTime);
				weight.setLat(Lat);
				weight.setLon(Lon);
				weight.setTimeZone(TimeZone);
				weight.setBMI(BMI);
				weight.setBoneValue(BoneValue);
				weight.setDCI(DCI);
				weight.setFatValue(FatValue);
				weight.setMuscaleValue(MuscaleValue);
				weight.setMeasureType(MeasureType);
				weight.setWaterValue(WaterValue);
				weight.setWeightValue(WeightValue);
				weight.setMeasureTime(MeasureTime);
				weight.setNote(Note);
				weight.setNoteTS(NoteTS);
				weight.setVisceraFatLevel(VisceraFatLevel);
				weight.setMechineType(MechineType);
				weight.setMechineDeviceID(MechineDeviceID);
				weight.setiHealthID(iHealthID);
				weight.setMood(Mood);
				weight.setActivity(Activity);
				weight.setTemp(temp);
				weight.setWeather(weather);
				weight.setHumidity(humidity);
				weight.setVisibility(visibility);
				weight.setUsedUserid(UsedUserid);
				weight.setIsMeVisiable(isMeVisiable);
				ShowDataListHS.add(weight);
			}
		}
		if (cur != null) {
			cur.close();
		}
		// Newest first; equal times compare as -1.
		Collections.sort(ShowDataListHS, new Comparator<Data_TB_WeightonLineResult>() {

			@Override
			public int compare(Data_TB_WeightonLineResult lhs, Data_TB_WeightonLineResult rhs) {
				double ldate = Double.valueOf(lhs.getMeasureTime());
				double rdate = Double.valueOf(rhs.getMeasureTime());
				if (rdate > ldate) {
					return 1;
				} else {
					return -1;
				}

			}
		});
		return ShowDataListHS;
	}

	/**
	 * 获得体脂仪离线数据
	 * 
	 * @param context
	 * @return
	 */

	public static List<Data_TB_WeightonLineResult> getHS5OfflineData(Context context, DeviceInfo[] devices) {

		// Returns offline HS5 and HS6 readings already assigned to the current user, from the
		// given devices, newest first as ordered by the SQL.
		DataBaseTools base = new DataBaseTools(context);
		// The user's numeric ID comes from TB_UserInfo by user name; if no row matches it stays 0,
		// and the query then matches UsedUserid=0.
		Cursor cur2 = base.selectData("TB_UserInfo", null,
				"UserName" + " == '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'");
		int userId = 0;
		if (cur2 != null && cur2.getCount() > 0) {
			cur2.moveToFirst();
			userId = cur2.getInt(cur2.getColumnIndex("UserId"));
			cur2.close();
		}
		ArrayList<Data_TB_WeightonLineResult> ShowDataListHS = new ArrayList<>();

		// The rows of the given scales: one ? per device, bound to its MAC.
		String[] macs = new String[devices.length];
		// One placeholder per device, each bound to that device's MAC in order: two devices give
		// marks "?,?" and macs {mac0, mac1}.
		String marks = "";
		for (int i = 0; i < devices.length; i++) {
			macs[i] = devices[i].getMac();
			marks += i == 0 ? "?" : ",?";
		}
		// UsedUserid must equal the user ID exactly, so a comma-separated list containing the ID
		// does not match. MechineType must be HS5 or start with HS6, and ChangeType 2 is left out.
		Cursor cur_hs_offline = base.selectData(
				"TB_WEIGHTOFFLINERESULT",
				null,
				"ChangeType <> 2 and (MechineType='HS5' or MechineType like'HS6%') and UsedUserid=" + userId + " and " + "MechineDeviceID" + " in (" + marks + ")",
				macs, "MeasureTime" + " DESC");

		if (cur_hs_offline != null) {
			while (cur_hs_offline.moveToNext()) {
				// Only the fields the scale list uses are copied into the bean; the rest keep the
				// bean's defaults.
				Data_TB_WeightonLineResult weightResult = new Data_TB_WeightonLineResult();
				long LastChangeTime_Weight = cur_hs_offline.getLong(cur_hs_offline.getColumnIndex("LastChangeTime"));
				String PhoneDataID_Weight = cur_hs_offline.getString(cur_hs_offline.getColumnIndex("PhoneDataID"));
				long PhoneCreateTime_Weight = cur_hs_offline.getLong(cur_hs_offline.getColumnIndex("PhoneCreateTime"));
				float BMI_Weight = cur_hs_offline.getFloat(cur_hs_offline.getColumnIndex("BMI"));
				float TimeZone_Weight = cur_hs_offline.getFloat(cur_hs_offline.getColumnIndex("TimeZone"));
				long MeasureTime_Weight = cur_hs_offline.getLong(cur_hs_offline.getColumnIndex("MeasureTime"));
				int MeasureType_Weight = cur_hs_offline.getInt(cur_hs_offline.getColumnIndex("MeasureType"));
				float WaterValue_Weitht = cur_hs_offline.getFloat(cur_hs_offline.getColumnIndex("WaterValue"));
				float WeightValue_Weight = cur_hs_offline.getFloat(cur_hs_offline.getColumnIndex("WeightValue"));
				String MechineDeviceID_Weight = cur_hs_offline.getString(cur_hs_offline.getColumnIndex("MechineDeviceID"));
				String iHealthID_Weight = cur_hs_offline.getString(cur_hs_offline.getColumnIndex("iHealthID"));
				int isMeVisiable_Weight = cur_hs_offline.getInt(cur_hs_offline.getColumnIndex("isMeVisiable"));

				weightResult.setBMI(BMI_Weight);
				weightResult.setiHealthID(iHealthID_Weight);
				weightResult.setLastChangeTime(LastChangeTime_Weight);
				weightResult.setMeasureTime(MeasureTime_Weight);
				weightResult.setMeasureType(MeasureType_Weight);
				weightResult.setMechineDeviceID(MechineDeviceID_Weight);
				weightResult.setPhoneCreateTime(PhoneCreateTime_Weight);
				weightResult.setPhoneDataID(PhoneDataID_Weight);
				weightResult.setWeightValue(WeightValue_Weight);
				weightResult.setWaterValue(WaterValue_Weitht);
				weightResult.setTimeZone(TimeZone_Weight);
				weightResult.setIsMeVisiable(isMeVisiable_Weight);

				ShowDataListHS.add(weightResult);

			}
		}
		if (cur_hs_offline != null) {
			cur_hs_offline.close();
		}

		return ShowDataListHS;
	}

	/**
	 * 获得体脂仪在线数据
	 * 
	 * @param context
	 * @return
	 */

	public static ArrayList<Data_TB_WeightonLineResult> getHS5OnlineData(Context context) {

		// Returns the current user's online scale readings of type HS5, any type starting with
		// HS6, or A9, newest first as ordered by the SQL.
		DataBaseTools base = new DataBaseTools(context);
		/**
		 * 获取在线数据(HS5、HS6、A9)
		 */

		ArrayList<Data_TB_WeightonLineResult> ShowDataListHS_Online = new ArrayList<Data_TB_WeightonLineResult>();

		// There is no ChangeType filter here, unlike the offline scale query.
		Cursor cur_HS_Online = base.selectData(
				"TB_WEIGHTONLINERESULT",
				null,
				"iHealthID" + "='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' And (" + "MechineType" + "='HS5'" + " or " + "MechineType"
						+ " like'HS6%'" + " or " + "MechineType" + "='A9')" + " order by " + "MeasureTime" + " DESC", true);

		if (cur_HS_Online != null) {

			while (cur_HS_Online.moveToNext()) {
				Data_TB_WeightonLineResult onlineResult = new Data_TB_WeightonLineResult();

				long LastChangeTime = cur_HS_Online.getLong(cur_HS_Online.getColumnIndex("LastChangeTime"));
				String PhoneDataID = cur_HS_Online.getString(cur_HS_Online.getColumnIndex("PhoneDataID"));
				long PhoneCreateTime = cur_HS_Online.getLong(cur_HS_Online.getColumnIndex("PhoneCreateTime"));
				float BMI = cur_HS_Online.getFloat(cur_HS_Online.getColumnIndex("BMI"));
				float TimeZone = cur_HS_Online.getFloat(cur_HS_Online.getColumnIndex("TimeZone"));
				long MeasureTime = cur_HS_Online.getLong(cur_HS_Online.getColumnIndex("MeasureTime"));
				int MeasureType = cur_HS_Online.getInt(cur_HS_Online.getColumnIndex("MeasureType"));
				float WaterValue = cur_HS_Online.getFloat(cur_HS_Online.getColumnIndex("WaterValue"));
				float WeightValue = cur_HS_Online.getFloat(cur_HS_Online.getColumnIndex("WeightValue"));
				String MechineDeviceID = cur_HS_Online.getString(cur_HS_Online.getColumnIndex("MechineDeviceID"));
				String iHealthID = cur_HS_Online.getString(cur_HS_Online.getColumnIndex("iHealthID"));
				int isMeVisiable = cur_HS_Online.getInt(cur_HS_Online.getColumnIndex("isMeVisiable"));

				onlineResult.setBMI(BMI);
				onlineResult.setiHealthID(iHealthID);
				onlineResult.setLastChangeTime(LastChangeTime);
				onlineResult.setMeasureTime(MeasureTime);
				onlineResult.setMeasureType(MeasureType);
				onlineResult.setMechineDeviceID(MechineDeviceID);
				onlineResult.setPhoneCreateTime(PhoneCreateTime);
				onlineResult.setPhoneDataID(PhoneDataID);
				onlineResult.setWeightValue(WeightValue);
				onlineResult.setWaterValue(WaterValue);
				onlineResult.setTimeZone(TimeZone);
				onlineResult.setIsMeVisiable(isMeVisiable);

				ShowDataListHS_Online.add(onlineResult);

			}
		}

		if (cur_HS_Online != null) {
			cur_HS_Online.close();
		}

		return ShowDataListHS_Online;
	}

	/**
	 * 将在线和离线数据放在一起，进行排序。
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<Data_TB_WeightonLineResult> getAndSortAllHS5Data(Context context, DeviceInfo[] device) {

		// Merges the online and offline scale readings for the given devices into one list, newest
		// first. A reading present in both tables appears twice.
		ArrayList<Data_TB_WeightonLineResult> hsOnlineList = getHS5OnlineData(context);

		List<Data_TB_WeightonLineResult> hsOfflineList = getHS5OfflineData(context, device);

		// 在线和离线数据的集合
		ArrayList<Data_TB_WeightonLineResult> showDataListHS = new ArrayList<>();

		// Online rows are added first, then offline rows; the sort below then decides the final
		// order.
		showDataListHS.addAll(hsOnlineList);

		showDataListHS.addAll(hsOfflineList);

		// Later MeasureTime comes first: 500 and 900 end as 900, 500.
		Collections.sort(showDataListHS, new Comparator<Data_TB_WeightonLineResult>() {

			@Override
			public int compare(Data_TB_WeightonLineResult left, Data_TB_WeightonLineResult right) {
				double ldate = Double.valueOf(left.getMeasureTime());
				double rdate = Double.valueOf(right.getMeasureTime());
				if (rdate > ldate) {
					return 1;
				} else {
					return -1;
				}
			}
		});

		return showDataListHS;

	}

	/**
	 * 查询运动测量数据的数量
	 * 
	 * @return 数据条数
	 */
	public static int getAmWalkDataCount() {
		// Counts the current user's activity rows by fetching them all and reading the cursor
		// count; with no cursor it returns 0.
		int queryAM_DataCount = 0;
		DataBaseTools amBase = new DataBaseTools();
		String whereClause = "iHealthCloud" + "='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
		String orderBy = "amalMeasureTime" + " DESC";
		// There is no change-type filter, so every row of the user is counted.
		Cursor cursorAm = amBase.selectData("TB_AmalResult", null, whereClause + " order by " + orderBy, true);
		if (cursorAm != null) {
			queryAM_DataCount = cursorAm.getCount();
			cursorAm.close();
		}
		return queryAM_DataCount;
	}

	/**
	 * Takes every offline weight reading of the user's scales over as the user's own (the list's
	 * "upload all"): the same path as a ticked row, BP_Test_SaveDataBase.deleteFromOffLineDatabaseAndUploadHS.
	 */
	public static boolean uploadOfflineHsData(Context context) {
		// Rows come from getHSOfflineData, so readings already assigned to the current user and
		// repeated PhoneDataIDs per device are left out before upload.
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		for (Data_TB_WeightonLineResult weight : getHSOfflineData(context)) {
			HashMap<String, Object> row = new HashMap<String, Object>();
			row.put("content", weight);
			row.put("flag", "true");
			rows.add(row);
		}
		BP_Test_SaveDataBase save = BP_Test_SaveDataBase.getInstance();
		save.init(context);
		// Returns whatever deleteFromOffLineDatabaseAndUploadHS reports for these rows.
		return save.deleteFromOffLineDatabaseAndUploadHS(new DataBaseTools(context), rows);
	}

	/**
	 * Deletes the offline weight reading whose PhoneDataID is phoneDataID, and its copy queued
	 * for upload.
	 */
	public static boolean deleteOffLineData(String phoneDataID) {
		// Uses the shared database from UIUtils.getContext(), so no context argument is needed.
		SQLiteDatabase db = DataBaseOpenHelper.getInstance(UIUtils.getContext());
		// The upload-queue copy is deleted first, and the count from that delete is ignored.
		db.delete("TB_WEIGHTOFFLINERESULT_UPLOAD", "PhoneDataID = ?", new String[]{phoneDataID});
		// Returns true only when the main offline table lost at least one row.
		return db.delete("TB_WEIGHTOFFLINERESULT", "PhoneDataID = ?", new String[]{phoneDataID}) > 0;
	}

	/**
	 * 获取下一条离线体重数据的id
	 * 
	 * @param context
	 * @return 下一条数据的PhoneDataID，没有则为空字符串
	 */
	public static String getNextOffLineDataId(Context context, String id) {
		// Walks the user's offline weight rows, newest first, and returns the PhoneDataID of the
		// row just after the one matching id. For rows A, B, C and id "b", B matches at position
		// 1; 3 > 2 holds, so the cursor moves to C and returns its ID.
		DataBaseTools base = new DataBaseTools(context);
		String newPhoneDataID = "";
		Cursor cur = base.selectData("TB_WEIGHTOFFLINERESULT", null,
				"iHealthID" + "='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " order by " + "MeasureTime" + " DESC", true);
		if (cur != null && cur.getCount() > 0) {
			while (cur.moveToNext()) {
				// The comparison ignores case, so "b" and "B" both match.
				if (id.equalsIgnoreCase(cur.getString(cur.getColumnIndex("PhoneDataID")))) {
					// For the last row no next row exists, so the loop runs out and the empty
					// string is returned.
					if (cur.getCount() > cur.getPosition() + 1) {
						cur.moveToPosition(cur.getPosition() + 1);
						newPhoneDataID = cur.getString(cur.getColumnIndex("PhoneDataID"));
						break;
					}
				}
			}
		}
		if (cur != null) {
			cur.close();
		}
		return newPhoneDataID;
	}

	/**
	 * Unlike its neighbours this is an instance method: it finds the ID after id among the user's
	 * online rows whose type is exactly HS5, newest first.
	 */
	public String getNextHS5OnLineDataId(String id, Context context) {
		DataBaseTools base = new DataBaseTools(context);
		String newPhoneDataID = "";
		// Only MechineType 'HS5' is searched, so HS6 and A9 rows neither match id nor count as the
		// next row.
		Cursor cur = base.selectData(
				"TB_WEIGHTONLINERESULT",
				null,
				"iHealthID" + "='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' And " + "MechineType" + "='HS5' "
						+ " order by " + "MeasureTime" + " DESC", true);
		if (cur != null && cur.getCount() > 0) {
			while (cur.moveToNext()) {
				if (id.equalsIgnoreCase(cur.getString(cur.getColumnIndex("PhoneDataID")))) {
					if (cur.getCount() > cur.getPosition() + 1) {
						cur.moveToPosition(cur.getPosition() + 1);
						newPhoneDataID = cur.getString(cur.getColumnIndex("PhoneDataID"));
						break;
					}
				}
			}
		}
		if (cur != null) {
			cur.close();
		}
		return newPhoneDataID;
	}

	/**
	 * 获取下一条在线体重数据的id
	 * 
	 * @param context
	 * @return 下一条数据的PhoneDataID，没有则为空字符串
	 */
	public static String getNextOnLineDataId(Context context, String id) {
		// Returns the PhoneDataID of the online weight row just after the one matching id in
		// newest-first order, or the empty string if id is missing or is the last row.
		DataBaseTools base = new DataBaseTools(context);
		String newPhoneDataID = "";
		// All online weight rows of the user are searched, with no type or change-type filter.
		Cursor cur = base.selectData("TB_WEIGHTONLINERESULT", null,
				"iHealthID" + "='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " order by " + "MeasureTime" + " DESC", true);
		if (cur != null && cur.getCount() > 0) {
			while (cur.moveToNext()) {
				if (id.equalsIgnoreCase(cur.getString(cur.getColumnIndex("PhoneDataID")))) {
					if (cur.getCount() > cur.getPosition() + 1) {
						cur.moveToPosition(cur.getPosition() + 1);
						newPhoneDataID = cur.getString(cur.getColumnIndex("PhoneDataID"));
						break;
					}
				}
			}
		}
		if (cur != null) {
			cur.close();
		}
		return newPhoneDataID;
	}
}
