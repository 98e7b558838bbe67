/*
 * Loads one day of the current user's swim records from the local database and folds them into 24
 * hourly buckets for a daily chart. getAMListByDay reads the TB_Swim rows whose end time falls on
 * the given day and returns them oldest first; dealWithDayMap then adds each record's calories and
 * minutes into the bucket for its hour. Day-wide figures are written into particular buckets once
 * the last record has been processed. Both methods share one lazily created database helper.
 */
package com.ellelor.utils;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Swim;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;

public class AMResultSwimTools {
	private static final String TAG = "AMResultSwimTools";
	/**
	 * Created on the first query from that call's context and reused by every later call.
	 */
	private static DataBaseTools db = null;

	/**
	 * 数据库查询当天的数据。
	 * @param context 
	 * @param alstTime  要查询的日期所对应的时间戳。
	 * @return 当天的游泳数据，按结束时间升序排列。
	 */
	public static ArrayList<Data_TB_Swim> getAMListByDay(Context context, long alstTime) {
		ArrayList<Data_TB_Swim> resultList = new ArrayList<Data_TB_Swim>();

		// 计算出要查询的日期所对应的开始时间和结束时间。
		long startTime = PublicMethod.String2TS(PublicMethod.TS2String(alstTime).split(" ")[0] + " 00:00:00");
		// Both bounds are inclusive in the query, so a record ending exactly at 00:00:00 or
		// 23:59:59 is returned.
		long endTime = PublicMethod.String2TS(PublicMethod.TS2String(alstTime).split(" ")[0] + " 23:59:59");
		Log.i(TAG, "startTime=" + PublicMethod.TS2String(alstTime).split(" ")[0] + " 00:00:00");
		Log.i(TAG, "endTime=" + PublicMethod.TS2String(alstTime).split(" ")[0] + " 23:59:59");
		
		// The helper is built only once; later contexts passed in are ignored.
		if (db == null) 
		{
			db = new DataBaseTools(context);
		}

		// 计算出一天的所有数据。
		String conditionStr = "swim_iHealthCloud = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "' and " + "swim_Endtime" + " >= " + startTime + " And " + "swim_Endtime" + " <= " + endTime
				+ " Order By " + "swim_Endtime" + " Desc";
		Log.i(TAG, "conditionStr=" + conditionStr);
		// 查询数据库，得到查询游标。
		Cursor amDayCur = db.selectData("TB_Swim", null, conditionStr);
		Log.i(TAG, "amDayCur=" + amDayCur);
		// 将数据保存进List
		if (amDayCur != null && amDayCur.getCount() > 0) 
		{
			// The query sorts newest first, so walking from the last row back to the first builds
			// the list oldest first. For example, rows ending at 18:00 and 09:00 come back as
			// 09:00, 18:00.
			amDayCur.moveToLast();
			while (!amDayCur.isBeforeFirst()) 
			{
				Data_TB_Swim amListData = new Data_TB_Swim();
				amListData.setSwim_endtime(amDayCur.getLong(amDayCur.getColumnIndex("swim_Endtime")));
				amListData.setSwim_Calories(amDayCur.getFloat(amDayCur.getColumnIndex("swim_Calories")));
				amListData.setSwim_SpendMinutes(amDayCur.getInt(amDayCur.getColumnIndex("swim_SpendMinutes")));
				resultList.add(amListData);
				amDayCur.moveToPrevious();
			}
		}

		if (amDayCur != null) 
		{
			amDayCur.close();
		}

		return resultList;
	}
	
	
	/**
     * 将一天的Data_TB_Swim集合按小时转换成LinkedHashMap集合
     * @param am5minList 一天的游泳数据
     * @return LinkedHashMap<Integer, AMSwimTrends> 
     */
    public static LinkedHashMap<Integer, AMSwimTrends> dealWithDayMap(Context mContext,
            ArrayList<Data_TB_Swim> am5minList) {
        LinkedHashMap<Integer, AMSwimTrends> trendsMap = new LinkedHashMap<Integer, AMSwimTrends>();

        // 初始化map
        for (int i = 0; i < 24; i++) {
            // Keys 0 to 23 are inserted in order, so the map iterates from midnight to 23:00 and
            // every hour has a bucket even when it has no records.
            AMSwimTrends trends = new AMSwimTrends();
            trendsMap.put(i, trends);
        }

        Log.i(TAG, "trendsMap.size()=" + trendsMap.size());

        int calorieRecordCount = 0;

        int spendTimeMax = 0;
        float calories_max = 0;

        for (int ii = 0; ii < am5minList.size(); ii++) {
        	Data_TB_Swim data = am5minList.get(ii);
            // 找到当前数据属于几点的数据。
            long time = data.getSwim_endtime();

            Calendar cal = Calendar.getInstance();
            // End times are stored in seconds and Calendar needs milliseconds; the hour is taken
            // in the device's default time zone, so a record ending at 14:20 goes to key 14.
            cal.setTimeInMillis(time * 1000);

            int mapIndex = cal.get(Calendar.HOUR_OF_DAY);

            Log.i(TAG, "mapIndex=" + mapIndex);

            AMSwimTrends trends = null;

            try {
                trends = trendsMap.get(mapIndex);
            }
            catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            if (trends != null) {
                Log.i(TAG, "trends.measurtime=" + PublicMethod.TS2String(data.getSwim_endtime()));
                // 当前小时内的卡路里累加
                trends.calories += data.getSwim_Calories();
                Log.i(TAG, "trends.calories=" + trends.calories);

                // 找到最大卡路里
                if (calories_max == 0) {
                    // Zero means no maximum yet. Because each hourly sum only grows, the final
                    // value is the largest hourly calorie total of the day.
                    calories_max = trends.calories;
                }
                else if (calories_max < trends.calories) {
                    calories_max = trends.calories;
                }
                
                // 当前小时内的游泳时间累加
                trends.spendTime += data.getSwim_SpendMinutes();
                Log.i(TAG, "trends.spendTime=" + trends.spendTime);

                if (spendTimeMax == 0) {
                    spendTimeMax = trends.spendTime;
                }
                else if (spendTimeMax < trends.spendTime) {
                    spendTimeMax = trends.spendTime;
                }

                // Counts the day's records with positive calories, whichever hour they fall in.
                if (data.getSwim_Calories() > 0) {
                    calorieRecordCount++;
                }

                // 找到最后时间段的数据
                if (ii == am5minList.size() - 1) {
                    // Key 23, the last hour, carries the day summary. Its spendTime is replaced by
                    // the largest hourly minute sum. For example, hourly sums of 30 and 45 make
                    // hour 23 show 45.
                    AMSwimTrends lastTrends = trendsMap.get(trendsMap.size() - 1);
                    lastTrends.calories_max = calories_max;
                    
                    lastTrends.spendTime = spendTimeMax;

                    // calorieRecordCount记录卡路里大于0的记录个数，写入当前数据所在的小时。
                    trends.calorieRecordCount = calorieRecordCount;
                    Log.i(TAG, "caloriesMax=" + calories_max);
                    Log.i(TAG, "spendTimeMax=" + spendTimeMax);
                }
            }

        }

        return trendsMap;
    }
    
    /**
     * One hour of swimming: its calorie and minute sums; the day's maxima and count of records
     * with calories go into the buckets that dealWithDayMap names.
     */
    public static class AMSwimTrends {
        /**
         * Fields are package-private and written directly by dealWithDayMap.
         */
        float calories;

        /**
         * Set only on the hour-23 bucket, and only when the list is non-empty.
         */
        float calories_max;

        int spendTime;

        /**
         * Set only on the bucket of the last record's hour.
         */
        int calorieRecordCount;

        public float getCalories() {
            return calories;
        }

        public int getSpendTime() {
            return spendTime;
        }
    }
}
