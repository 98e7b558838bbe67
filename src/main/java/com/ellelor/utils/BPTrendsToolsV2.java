/*
 * Loads the current user's blood-pressure readings for a chosen period and folds them into chart
 * slots. getBPTrendsDate queries TB_BPResult from a start time picked by Type, returns the rows
 * oldest first, and stores the newest systolic and diastolic values in static fields.
 * dealWithForDate, dealWithForDay and getAllDataRang then turn such a list into an index-keyed map
 * of Trends and read those static fields, so the query should run first. Each map holds per-slot
 * ranges in its slots and whole-list ranges in its last slot, and one lazily created static
 * database helper serves every query.
 */
package com.ellelor.utils;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class BPTrendsToolsV2 {
	private static final String TAG = "BPTrendsToolsV2";
	/**
	 * Created on the first query with that call's Context and reused by every later call.
	 */
	private static DataBaseTools db = null;
	/**
	 * Systolic value of the newest reading from the last getBPTrendsDate call that returned rows;
	 * 0 until then, and copied into the last slot by the two dealWith methods.
	 */
	private static float last_sys = 0;
	private static float last_dia = 0;
	/**
	 * 趋势图数据取值
	 * @param ctx
	 * @param Type
	 */
	public static ArrayList<Data_TB_BPMeasureResult> getBPTrendsDate(Context ctx,int Type) {
		// Rows in ascending date order; for Type 0 this list is trimmed to the newest seven at the
		// end.
		ArrayList<Data_TB_BPMeasureResult> bpList = new ArrayList<Data_TB_BPMeasureResult>();
		ArrayList<Data_TB_BPMeasureResult> bpListTemp = new ArrayList<Data_TB_BPMeasureResult>();
		// Lower bound in seconds for bpMeasureDate; it stays 0 for Type 0 and for unknown types,
		// so the query then matches every reading with a positive date.
		long LocalTimeNow = 0;
		long currenttime = System.currentTimeMillis()/1000;
		switch (Type) {
		case 0:
			//不限开始时间，之后取最近7条
			break;
		case 1:
			// Takes the text before the first space of the formatted time and pins it to 23:59:59,
			// then subtracts 7 × 86400 = 604800 seconds; with the strict > in the query this keeps
			// seven calendar days counting today.
			String startDate_0 = PublicMethod.TS2String(currenttime);
			String[] split_0 = startDate_0.split(" ");
			LocalTimeNow = PublicMethod.String2TS(split_0[0] + " " + "23:59:59") - 60 * 60 * 24 * 7;
			break;
		case 2:
			String startDate_m = PublicMethod.TS2String(currenttime);
			String[] split_m = startDate_m.split(" ");
			// Same scheme with 30 × 86400 = 2592000 seconds, covering thirty calendar days ending
			// today.
			LocalTimeNow = PublicMethod.String2TS(split_m[0] + " " + "23:59:59") -  60 * 60 * 24 * 30;
			break;
		case 3:
			// The start time is whatever getOneYearAgo derives from the current time.
			LocalTimeNow = PublicMethod.getOneYearAgo(currenttime);
			break;
		default:
			break;
		}
		
		String StartTimeStr = PublicMethod.TS2String(LocalTimeNow);
		Log.i(TAG, "取数开始日期 = "+StartTimeStr);
		Cursor cur = null;
		if (db == null) {
			db = new DataBaseTools(ctx);
		}
		// Doubling each apostrophe keeps a user name that contains one inside the SQL string
		// literal; rows with changeType 2 are left out, and descending date order puts the oldest
		// reading on the cursor's last row.
		String condition = "iHealthCloud = '"+AppsDeviceParameters.CurrentUser_Name.replace("'", "''")+"' and bpMeasureDate > "+LocalTimeNow+" and changeType <> 2 Order By bpMeasureDate Desc";
		Log.i(TAG, "趋势图取数条件 conditionStr = "+condition);
		cur = db.selectData("TB_BPResult", null,  condition );

		if (cur!=null) {
			if (cur.getCount()>0) {
					// Walking from the last row back to the first reverses the descending query
					// order, so bpList ends up oldest first.
					cur.moveToLast();
					while(!cur.isBeforeFirst()){
					Data_TB_BPMeasureResult res = new Data_TB_BPMeasureResult();
					res.setBpMeasureID(cur.getString(cur.getColumnIndex("bpMeasureID")));
					res.setiHealthCloud(cur.getString(cur.getColumnIndex("iHealthCloud")));
					float sysTemp = cur.getFloat(cur.getColumnIndex("sys"));
					res.setSys(cur.getFloat(cur.getColumnIndex("sys")));
					float diaTemp = cur.getFloat(cur.getColumnIndex("dia"));
					res.setDia(cur.getFloat(cur.getColumnIndex("dia")));
					res.setPulse(cur.getInt(cur.getColumnIndex("pulse")));
					int bpLevelTemp = cur.getInt(cur.getColumnIndex("bpLevel"));
					// A stored level of 0 counts as missing and is recomputed from the truncated
					// diastolic and systolic values.
					if (bpLevelTemp == 0) {
						bpLevelTemp = BPtest_PublicMethod.getPressureLevel((int)diaTemp, (int)sysTemp);
					}
					res.setBpLevel(bpLevelTemp);
					res.setIsIHB(cur.getInt(cur.getColumnIndex("isIHB")));
					res.setWavelet(cur.getString(cur.getColumnIndex("wavelet")));
					res.setMeasureType(cur.getInt(cur.getColumnIndex("measureType")));
					res.setBpMeasureDate(cur.getLong(cur.getColumnIndex("bpMeasureDate")));
					res.setBpNote(cur.getString(cur.getColumnIndex("bpNote")));
					res.setDeviceType(cur.getString(cur.getColumnIndex("deviceType")));
					res.setBpmDeviceID(cur.getString(cur.getColumnIndex("bpmDeviceID")));
					res.setwHO(cur.getInt(cur.getColumnIndex("wHO")));					
					res.setChangeType(cur.getInt(cur.getColumnIndex("changeType")));
					res.setLastChangeTime(cur.getLong(cur.getColumnIndex("lastChangeTime")));
					res.setBpDataID(cur.getString(cur.getColumnIndex("bpDataID")));
					res.setDataCreatTime(cur.getLong(cur.getColumnIndex("dataCreatTime")));
					res.setLat(cur.getDouble(cur.getColumnIndex("lat")));
					res.setLon(cur.getDouble(cur.getColumnIndex("lon")));
					res.setTimeZone(cur.getFloat(cur.getColumnIndex("timeZone")));
					res.setBpMood(cur.getInt(cur.getColumnIndex("bpMood")));
					res.setTemp(cur.getString(cur.getColumnIndex("temp")));
					res.setWeather(cur.getString(cur.getColumnIndex("weather")));
					res.setHumidity(cur.getString(cur.getColumnIndex("humidity")));
					res.setVisibility(cur.getString(cur.getColumnIndex("visibility")));
					res.setBpActivity(cur.getInt(cur.getColumnIndex("bpActivity")));
					res.setNoteChangeTime(cur.getLong(cur.getColumnIndex("NoteChangeTime")));
					bpList.add(res);
					cur.moveToPrevious();
					}
				// The tail of bpList is the newest reading; its values go into the static fields
				// that the dealWith methods copy into their last slot.
				if (bpList!=null&&bpList.size()>0) {
					last_sys = bpList.get(bpList.size()-1).getSys();
					last_dia = bpList.get(bpList.size()-1).getDia();
				}
				
				// Type 0 has no date bound, so only the seven newest readings are kept: with 10
				// rows, i runs from 9 down to 3 and collects seven readings newest first, then the
				// second loop reverses them back to oldest first. With seven or fewer rows all are
				// kept.
				if (Type == 0) {
					if (bpList!=null&&bpList.size()>7) {
						for (int i = bpList.size()-1; i >= bpList.size()-7; i--) {
							bpListTemp.add(bpList.get(i));
						}
					}else {
						for (int i = bpList.size()-1; i >= 0; i--) {
							bpListTemp.add(bpList.get(i));
						}
					}
					bpList.clear();
					if (bpListTemp!=null&&bpListTemp.size()>0) {
						for (int i = bpListTemp.size()-1; i >= 0; i--) {
							bpList.add(bpListTemp.get(i));
						}		
					}
					Log.i(TAG, "Type == 0 取最近7条 bpList.size() = "+bpList.size());
				}
			}else {
				Log.e(TAG,"趋势图取数成功,但没有数据");
				}
			// With no matching rows bpList stays empty and the static last values keep whatever an
			// earlier query set.
			cur.close();
		 }
		
		
		Log.i(TAG, "趋势图取数成功,准备返回-List.size = "+ bpList.size());
		return bpList;
	}
	
	
	/**
	 * 日期处理
	 * @param ctx
	 * @param Type
	 * @param Records
	 * @return
	 */
	public static LinkedHashMap<Integer, Trends> dealWithForDate(Context ctx,int Type,ArrayList<Data_TB_BPMeasureResult> Records){
		// Keys 0..count-1 are slots ordered oldest to newest; count is 7 for Types 0 and 1, 30 for
		// Type 2, 12 for Type 3, and 0 for any other Type, which returns an empty map because
		// every lookup misses.
		LinkedHashMap<Integer, Trends> datemap  = new LinkedHashMap<Integer, Trends>();
			int count = 0;
			switch (Type) {
			case 0:
				count = 7;
				break;
			case 1:
				count = 7;
				break;
			case 2:
				count = 30;
				break;
			case 3:
				count = 12;
				break;
			default:
				break;
			}
			//地址空出来
			for(int i = 0;i<count;i++){
				datemap.put(i, new Trends());
			}
			// Whole-list ranges, where 0 means no value yet, so the first record to reach a slot
			// seeds each one.
			float sys_max_all = 0;
			float sys_min_all = 0;
			float dia_max_all = 0;
			float dia_min_all = 0;
			for (int index = 0; index < Records.size(); index++) {
				
				Data_TB_BPMeasureResult data_TB_BPMeasureResult = Records.get(index);
				long TS = data_TB_BPMeasureResult.getBpMeasureDate();
				String dateStr = PublicMethod.TS2String(TS);
				int TSIndex = 0;
				if (Type == 0) {
					// Type 0 assigns slots by list position, so record i lands in slot i and
					// records past the seventh are dropped.
					TSIndex = index;
				}else{
					switch (Type) {
					case 3:
						 // Type 3 lets getIndex pick the slot from the timestamp and the slot
						 // count.
						 TSIndex = PublicMethod.getIndex(TS,count);
						break;
					case 2:
						String[] split = dateStr.split(" ");
						String today = split[0] + " " + "00:00:00";
						long TS_today = PublicMethod.String2TS(today);
						
						String LocalTimeNow = PublicMethod.TS2String(System.currentTimeMillis()/1000);
						String[] split_now = LocalTimeNow.split(" ");
						String today_now = split_now[0] + " " + "00:00:00";
						long TS_today_now = PublicMethod.String2TS(today_now);
						// The slot is count minus the whole days between the reading's midnight
						// and today's midnight, minus 1: a reading from today gives 29, one from
						// 29 days ago gives 0, and older ones go negative and are skipped.
						// Rounding to the nearest day absorbs a gap that is not an exact multiple
						// of 86400 seconds.
						TSIndex = count-(int)Math.round((TS_today_now - TS_today)/(24*60*60.0))-1;
						break;
					case 1:
						String[] split_week = dateStr.split(" ");
						String today_week = split_week[0] + " " + "00:00:00";
						long TS_today_week = PublicMethod.String2TS(today_week);
						
						String LocalTimeNow_week = PublicMethod.TS2String(System.currentTimeMillis()/1000);
						String[] split_now_week = LocalTimeNow_week.split(" ");
						String today_now_week = split_now_week[0] + " " + "00:00:00";
						long TS_today_now_week = PublicMethod.String2TS(today_now_week);
						// Same day-distance formula over seven slots: today gives slot 6, six days
						// ago gives slot 0.
						TSIndex = count-(int)Math.round((TS_today_now_week - TS_today_week)/(24*60*60.0))-1;
						break;
					}
				}
				
				// Negative slots are skipped; a slot equal to count passes this check but has no
				// map entry, so the null test below skips it.
				if (TSIndex <= 0) {
					if (TSIndex != 0) {
						continue;
					}
				}else if (TSIndex >= count) {
					if (TSIndex != count) {
						continue;
					}
				}
				Trends trends;
				try {
					trends = datemap.get(TSIndex);
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}
					if (trends==null) {
						continue;
					}
					// The minimums treat 0 as unset, so any later reading replaces a stored 0 even
					// when it is larger.
					if (data_TB_BPMeasureResult.getSys()>trends.getSys_max()) {
						trends.setSys_max(data_TB_BPMeasureResult.getSys());
					}
					if (trends.getSys_min() == 0||data_TB_BPMeasureResult.getSys()<trends.getSys_min()) {
						trends.setSys_min(data_TB_BPMeasureResult.getSys());				}
					
					if (data_TB_BPMeasureResult.getDia()>trends.getDia_max()) {
						trends.setDia_max(data_TB_BPMeasureResult.getDia());
					}
					if (trends.getDia_min() == 0||data_TB_BPMeasureResult.getDia()<trends.getDia_min()) {
						trends.setDia_min(data_TB_BPMeasureResult.getDia());	
					}
					
					// The pulse sum and count feed the integer average computed after this loop.
					trends.setPr_Sum(trends.getPr_Sum()+data_TB_BPMeasureResult.getPulse());
					trends.setPr_Num(trends.getPr_Num()+1);
					if (sys_max_all==0) {
						sys_max_all = data_TB_BPMeasureResult.getSys();
					}else if (sys_max_all < data_TB_BPMeasureResult.getSys()) {
						sys_max_all = data_TB_BPMeasureResult.getSys();
					}
					if (dia_min_all==0) {
						dia_min_all = data_TB_BPMeasureResult.getDia();
					}else if (dia_min_all>data_TB_BPMeasureResult.getDia()) {
						dia_min_all = data_TB_BPMeasureResult.getDia();
					}
					if (sys_min_all==0) {
						sys_min_all = data_TB_BPMeasureResult.getSys();
					}else if (sys_min_all > data_TB_BPMeasureResult.getSys()) {
						sys_min_all = data_TB_BPMeasureResult.getSys();
					}
					if (dia_max_all==0) {
						dia_max_all = data_TB_BPMeasureResult.getDia();
					}else if (dia_max_all < data_TB_BPMeasureResult.getDia()) {
						dia_max_all = data_TB_BPMeasureResult.getDia();
					}
					//初始化
					if (trends.getPr_Max()<data_TB_BPMeasureResult.getPulse()) {
						trends.setPr_Max(data_TB_BPMeasureResult.getPulse());
					}
					//初始化
					if (trends.getPr_Min()==0||trends.getPr_Min()>data_TB_BPMeasureResult.getPulse()) {
						trends.setPr_Min(data_TB_BPMeasureResult.getPulse());
					}					
					// Later records overwrite the time and level, so with oldest-first input each
					// slot keeps its newest reading's values.
					trends.setTS(data_TB_BPMeasureResult.getBpMeasureDate());
					trends.setBPLevel(data_TB_BPMeasureResult.getBpLevel());
					// Whole-list ranges and the newest pressure go only into the last slot, and
					// only when the final record reached a slot; if that record was skipped they
					// are not written.
					if (index==Records.size()-1) {
						Trends trends_last = datemap.get(datemap.size()-1);
						trends_last.setSys_max_all(sys_max_all);
						trends_last.setDia_min_all(dia_min_all);
						trends_last.setSys_min_all(sys_min_all);
						trends_last.setDia_max_all(dia_max_all);
						trends_last.setLast_sys(last_sys);
						trends_last.setLast_dia(last_dia);
					}
			}
			float pr_min = 0;
			float pr_max = 0;
			int babyi = 0;
			// Second pass over the slots in key order: each filled slot gets its average by
			// integer division (pulses 70 and 75 give 145 / 2 = 72), the pulse range is gathered
			// over filled slots, and that range then replaces the last slot's own pulse max and
			// min.
			for (Map.Entry<Integer, Trends> entry:datemap.entrySet()) {
				Trends trends = entry.getValue();
				int pr_Num = trends.getPr_Num();
				if (pr_Num>0) {
					trends.setPr_Average(trends.getPr_Sum()/pr_Num);
					if (pr_max<trends.getPr_Max()) {
						pr_max = trends.getPr_Max();
					}
					if (pr_min!=0) {
						if (pr_min>trends.getPr_Min()) {
							pr_min = trends.getPr_Min();
						}
					}else {
						pr_min = trends.getPr_Min();
					}
				}
				if (babyi == count-1) {
					trends.setPr_Max(pr_max);	
					trends.setPr_Min(pr_min);
				}
				babyi++;
			}
		return datemap;
	}
	
	
	/**
	 * 天处理
	 * @param ctx
	 * @param Type
	 * @param Records
	 * @return
	 */
	public static LinkedHashMap<Integer, Trends> dealWithForDay(Context ctx,int Type,ArrayList<Data_TB_BPMeasureResult> Records){
		Log.i(TAG, "type ----dealWithForDay= "+Type);
		// Same aggregation as dealWithForDate but by hour of day: 24 slots for Types 1 to 3, seven
		// positional slots for Type 0, and none for other types.
		LinkedHashMap<Integer, Trends> datemap  = new LinkedHashMap<Integer, Trends>();
			int count = 0;
			switch (Type) {
			case 0:
				count = 7;
				break;
			case 1:
				count = 24;
				break;
			case 2:
				count = 24;
				break;
			case 3:
				count = 24;
				break;
			default:
				break;
			}
			for(int i = 0;i<count;i++){
				datemap.put(i, new Trends());
			}
			float sys_max_all = 0;
			float sys_min_all = 0;
			float dia_max_all = 0;
			float dia_min_all = 0;
			for (int index = 0; index < Records.size(); index++) {
				
				Data_TB_BPMeasureResult data_TB_BPMeasureResult = Records.get(index);
				long TS = data_TB_BPMeasureResult.getBpMeasureDate();
	            String dateStr = PublicMethod.TS2String(TS);
	           Log.i(TAG, "获取数据时间---dealWithForDay = "+dateStr);
			int TSIndex = 0;
				if (Type == 0) {
					TSIndex = index;
				}else{
					//按测量时间的小时取下标
					Calendar calendar = Calendar.getInstance();
					// Timestamps are in seconds, hence the ×1000; the hour comes from the default
					// time zone, so a reading at 14:30 local time lands in slot 14 and readings
					// from different days share a slot.
					calendar.setTimeInMillis(TS*1000);
					TSIndex = calendar.get(Calendar.HOUR_OF_DAY);
				}
				Log.i(TAG, "MAP索引dealWithForDay = "+TSIndex);
				// Hours are always 0..23 here, so this check only drops Type 0 positions past the
				// last slot.
				if (TSIndex <= 0) {
					if (TSIndex != 0) {
						continue;
					}
				}else if (TSIndex >= count) {
					if (TSIndex !=     count) {
						continue;
					}
				}
				Trends trends;
				try {
					trends = datemap.get(TSIndex);
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}
					if (trends==null) {
						continue;
					}
					if (data_TB_BPMeasureResult.getSys()>trends.getSys_max()) {
						trends.setSys_max(data_TB_BPMeasureResult.getSys());
					}
					if (trends.getSys_min() == 0||data_TB_BPMeasureResult.getSys()<trends.getSys_min()) {
						trends.setSys_min(data_TB_BPMeasureResult.getSys());				}
					
					if (data_TB_BPMeasureResult.getDia()>trends.getDia_max()) {
						trends.setDia_max(data_TB_BPMeasureResult.getDia());
					}
					if (trends.getDia_min() == 0||data_TB_BPMeasureResult.getDia()<trends.getDia_min()) {
						trends.setDia_min(data_TB_BPMeasureResult.getDia());	
					}
					
					trends.setPr_Sum(trends.getPr_Sum()+data_TB_BPMeasureResult.getPulse());
					trends.setPr_Num(trends.getPr_Num()+1);
					if (sys_max_all==0) {
						sys_max_all = data_TB_BPMeasureResult.getSys();
					}else if (sys_max_all < data_TB_BPMeasureResult.getSys()) {
						sys_max_all = data_TB_BPMeasureResult.getSys();
					}
					if (dia_min_all==0) {
						dia_min_all = data_TB_BPMeasureResult.getDia();
					}else if (dia_min_all>data_TB_BPMeasureResult.getDia()) {
						dia_min_all = data_TB_BPMeasureResult.getDia();
					}
					if (sys_min_all==0) {
						sys_min_all = data_TB_BPMeasureResult.getSys();
					}else if (sys_min_all > data_TB_BPMeasureResult.getSys()) {
						sys_min_all = data_TB_BPMeasureResult.getSys();
					}
					if (dia_max_all==0) {
						dia_max_all = data_TB_BPMeasureResult.getDia();
					}else if (dia_max_all < data_TB_BPMeasureResult.getDia()) {
						dia_max_all = data_TB_BPMeasureResult.getDia();
					}
					//初始化
					if (trends.getPr_Max()<data_TB_BPMeasureResult.getPulse()) {
						trends.setPr_Max(data_TB_BPMeasureResult.getPulse());
					}
					
					//初始化
					if (trends.getPr_Min()==0||trends.getPr_Min()>data_TB_BPMeasureResult.getPulse()) {
						trends.setPr_Min(data_TB_BPMeasureResult.getPulse());
					}					
					trends.setTS(data_TB_BPMeasureResult.getBpMeasureDate());
					trends.setBPLevel(data_TB_BPMeasureResult.getBpLevel());
					if (index==Records.size()-1) {
						Trends trends_last = datemap.get(datemap.size()-1);
						trends_last.setSys_max_all(sys_max_all);
						trends_last.setDia_min_all(dia_min_all);
						trends_last.setSys_min_all(sys_min_all);
						trends_last.setDia_max_all(dia_max_all);
						
						trends_last.setLast_sys(last_sys);
						trends_last.setLast_dia(last_dia);
					}
			}
			// As in dealWithForDate, the last slot ends up holding the pulse range across every
			// hour that has readings.
			float pr_min = 0;
			float pr_max = 0;
			int babyi = 0;
			for (Map.Entry<Integer, Trends> entry:datemap.entrySet()) {
				Trends trends = entry.getValue();
				int pr_Num = trends.getPr_Num();
				if (pr_Num>0) {
					trends.setPr_Average(trends.getPr_Sum()/pr_Num);
					if (pr_max<trends.getPr_Max()) {
						pr_max = trends.getPr_Max();
					}
					if (pr_min!=0) {
						if (pr_min>trends.getPr_Min()) {
							pr_min = trends.getPr_Min();
						}
					}else {
						pr_min = trends.getPr_Min();
					}
				}
				if (babyi == count-1) {
					trends.setPr_Max(pr_max);	
					trends.setPr_Min(pr_min);
				}
				babyi++;
			}
		return datemap;
	}
	
	
	/**
	 * 得到当前查询条件全部数据的最大最小值
	 * @return
	 */
	public static LinkedHashMap<Integer, Trends> getAllDataRang(Context ctx,ArrayList<Data_TB_BPMeasureResult> Records){
		// One slot per record in list order, each holding that record's own values; an empty list
		// returns an empty map.
		LinkedHashMap<Integer, Trends> datemap  = new LinkedHashMap<Integer, Trends>();
			int count = Records.size();
			//地址空出来
			for(int i = 0;i<count;i++){
				datemap.put(i, new Trends());
			}
			Log.i(TAG, "bpList.size()="+Records.size());
			float sys_max_all = 0;
			float sys_min_all = 0;
			float dia_max_all = 0;
			float dia_min_all = 0;
			float pr_max = 0;
			float pr_min = 0;
			for (int index = 0; index < Records.size(); index++) {
				int TSIndex = index;
				Data_TB_BPMeasureResult data_TB_BPMeasureResult = Records.get(index);
				Trends trends;
				try {
					trends = datemap.get(TSIndex);
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}
					if (trends==null) {
						continue;
					}
						// A single reading's systolic is stored in sys_max and its diastolic in
						// dia_min, while sys_min, dia_max and the pulse count stay 0.
						trends.setSys_max(data_TB_BPMeasureResult.getSys());
						trends.setDia_min(data_TB_BPMeasureResult.getDia());
					trends.setTS(data_TB_BPMeasureResult.getBpMeasureDate());
					trends.setBPLevel(data_TB_BPMeasureResult.getBpLevel());
					// The pulse itself serves as the average because each slot holds one reading.
					trends.setPr_Average(data_TB_BPMeasureResult.getPulse());
					if (sys_max_all==0) {
						sys_max_all = data_TB_BPMeasureResult.getSys();
					}else if (sys_max_all < data_TB_BPMeasureResult.getSys()) {
						sys_max_all = data_TB_BPMeasureResult.getSys();
					}
					if (dia_min_all==0) {
						dia_min_all = data_TB_BPMeasureResult.getDia();
					}else if (dia_min_all>data_TB_BPMeasureResult.getDia()) {
						dia_min_all = data_TB_BPMeasureResult.getDia();
					}
					if (sys_min_all==0) {
						sys_min_all = data_TB_BPMeasureResult.getSys();
					}else if (sys_min_all > data_TB_BPMeasureResult.getSys()) {
						sys_min_all = data_TB_BPMeasureResult.getSys();
					}
					if (dia_max_all==0) {
						dia_max_all = data_TB_BPMeasureResult.getDia();
					}else if (dia_max_all < data_TB_BPMeasureResult.getDia()) {
						dia_max_all = data_TB_BPMeasureResult.getDia();
					}
					//脉率
					if (pr_max==0) {
						pr_max = data_TB_BPMeasureResult.getPulse();
					}else if (pr_max<data_TB_BPMeasureResult.getPulse()) {
						pr_max = data_TB_BPMeasureResult.getPulse();
					}
					// The first pulse seeds the minimum even when it is 0; after that only
					// positive pulses can lower it.
					if (pr_min==0) {
						pr_min = data_TB_BPMeasureResult.getPulse();
					}else if (data_TB_BPMeasureResult.getPulse()>0&&pr_min>data_TB_BPMeasureResult.getPulse()) {
						pr_min = data_TB_BPMeasureResult.getPulse();
					}
					
					// Unlike the other two methods, last_sys and last_dia are not written here;
					// the last slot gets the overall pressure ranges and the overall pulse range.
					if (index==Records.size()-1) {
						Trends trends_last = datemap.get(datemap.size()-1);
						trends_last.setSys_max_all(sys_max_all);
						trends_last.setDia_min_all(dia_min_all);
						trends_last.setSys_min_all(sys_min_all);
						trends_last.setDia_max_all(dia_max_all);
						
						trends_last.setPr_Max(pr_max);
						trends_last.setPr_Min(pr_min);
					}
				
			}
			
		return datemap;
	}
	
	/**
	 * One chart slot: its own pressure and pulse ranges plus the fields ending in _all and
	 * last_sys and last_dia, which the builders fill only in the last slot of a map.
	 */
	public static class Trends{
		/**
		 * 血压等级
		 */
		private int BPLevel;
		/**
		 * 日期
		 */
		private long TS;
		/**
		 * 最大收缩压
		 */
		private float sys_max;
		/**
		 * 最小收缩压
		 */
		private float sys_min;
		/**
		 * 最大舒张压
		 */
		private float dia_max;
		/**
		 * 最小舒张压
		 */
		private float dia_min;
		/**
		 * 平均脉率
		 */
		private float pr_Average;
		/**
		 * Count and integer sum of the pulses added to the slot; the builders divide them to get
		 * pr_Average.
		 */
		private int pr_Num;
		private int pr_Sum;
		/**
		 * 最大脉率
		 */
		private float pr_Max;
		/**
		 * 最小脉率
		 */
		private float pr_Min;
		/**
		 * 最大收缩压
		 */
		private float sys_max_all;
		/**
		 * 最小收缩压
		 */
		private float sys_min_all;
		/**
		 * 最大舒张压
		 */
		private float dia_max_all;
		/**
		 * 最小舒张压
		 */
		private float dia_min_all;
		/**
		 * 最新血压
		 */
		private float last_sys;
		/**
		 * Diastolic of the newest reading, set together with last_sys.
		 */
		private float last_dia;
		
		public float getLast_sys() {
			return last_sys;
		}


		public void setLast_sys(float last_sys) {
			this.last_sys = last_sys;
		}


		public float getLast_dia() {
			return last_dia;
		}


		public void setLast_dia(float last_dia) {
			this.last_dia = last_dia;
		}


		public float getSys_max_all() {
			return sys_max_all;
		}


		public void setSys_max_all(float sys_max_all) {
			this.sys_max_all = sys_max_all;
		}


		public float getSys_min_all() {
			return sys_min_all;
		}


		public void setSys_min_all(float sys_min_all) {
			this.sys_min_all = sys_min_all;
		}


		public float getDia_max_all() {
			return dia_max_all;
		}


		public void setDia_max_all(float dia_max_all) {
			this.dia_max_all = dia_max_all;
		}


		public float getDia_min_all() {
			return dia_min_all;
		}


		public void setDia_min_all(float dia_min_all) {
			this.dia_min_all = dia_min_all;
		}


		public float getPr_Max() {
			return pr_Max;
		}


		public void setPr_Max(float pr_Max) {
			this.pr_Max = pr_Max;
		}


		public float getPr_Min() {
			return pr_Min;
		}


		public void setPr_Min(float pr_Min) {
			this.pr_Min = pr_Min;
		}


		public int getPr_Num() {
			return pr_Num;
		}


		public void setPr_Num(int pr_Num) {
			this.pr_Num = pr_Num;
		}


		public int getPr_Sum() {
			return pr_Sum;
		}


		public void setPr_Sum(int pr_Sum) {
			this.pr_Sum = pr_Sum;
		}


		public int getBPLevel() {
			return BPLevel;
		}


		public void setBPLevel(int bPLevel) {
			BPLevel = bPLevel;
		}


		public long getTS() {
			return TS;
		}


		public void setTS(long tS) {
			TS = tS;
		}


		public float getSys_max() {
			return sys_max;
		}


		public void setSys_max(float sys_max) {
			this.sys_max = sys_max;
		}


		public float getSys_min() {
			return sys_min;
		}


		public void setSys_min(float sys_min) {
			this.sys_min = sys_min;
		}


		public float getDia_max() {
			return dia_max;
		}


		public void setDia_max(float dia_max) {
			this.dia_max = dia_max;
		}


		public float getDia_min() {
			return dia_min;
		}


		public void setDia_min(float dia_min) {
			this.dia_min = dia_min;
		}


		public float getPr_Average() {
			return pr_Average;
		}


		public void setPr_Average(float f) {
			this.pr_Average = f;
		}

		
	}
}
