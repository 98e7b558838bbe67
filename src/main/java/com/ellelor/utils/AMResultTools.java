/*
 * Reads the current user's activity records for one day and builds hourly step and calorie buckets
 * for a daily chart. It also checks whether a step count equals the user's highest stored daily
 * result. getAMListByDay returns the day's TB_ActivityDetailReport rows oldest first, and
 * dealWithDayMap sums them per hour. It then writes the day's maxima, minimum, record count and
 * calorie total into the hour-23 bucket. All queries share one lazily created database helper and
 * match the user name as a quoted SQL literal.
 */
package com.ellelor.utils;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_ActivityDetailReport;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;

public class AMResultTools 
{
    private static final String TAG = "AMResultTools";
    /**
     * Built from the first caller's context and shared by every method here.
     */
    private static DataBaseTools db = null;

    
    /**
     * 判断步数是否为数据库中的最大步数
     * @param context
     * @param step 要判断的步数
     * @return boolean false:非最大值 true代表最大值
     */
	public static boolean ScanDataBaseGetMaxStep(Context context, int step) 
	{
		// Scans every TB_AmalResult row of the current user for the largest amalSteps and returns
		// true only when step equals it. With no rows the maximum stays 0, so a step of 0 returns
		// true. The sort order does not change the result because all rows are read.
		boolean maxStep = false;
		if (db == null) {
			db = new DataBaseTools(context);
		}
		String conditionStr = "iHealthCloud = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' "
                + " Order By " + "amalMeasureTime" +" Desc";
       
		Cursor curMaxstep = db.selectData("TB_AmalResult", null, conditionStr);
		int ixDetail = 0;
		int maxStps = 0;
		int Steps;
		if (curMaxstep != null && curMaxstep.getCount() > 0) 
		{
			curMaxstep.moveToFirst();
			// Counts rows up to getCount rather than testing the cursor position; each pass
			// advances exactly one row.
			while (ixDetail < curMaxstep.getCount()) {

				Steps = curMaxstep.getInt(curMaxstep.getColumnIndex("amalSteps"));
				if (Steps > maxStps) {
					maxStps = Steps;
				}

				curMaxstep.moveToNext();
				ixDetail++;
			}
		}
		if (curMaxstep != null) {
			curMaxstep.close();
		}
		
		// A tie counts as the maximum, even when several rows share that value.
		if (maxStps == step) {
			maxStep = true;
		}
		return maxStep;
	}
	
	
	/**
     * 将一天的Data_TB_ActivityDetailReport集合按小时转换成LinkedHashMap集合
     * @param mContext
     * @param am5minList 一天的活动数据
     * @return LinkedHashMap<Integer, AMTrends> 
     */
    public static LinkedHashMap<Integer, AMTrends> dealWithDayMap(Context mContext,
            ArrayList<Data_TB_ActivityDetailReport> am5minList) {
        LinkedHashMap<Integer, AMTrends> trendsMap = new LinkedHashMap<Integer, AMTrends>();
        
        //初始化map
        for (int i = 0; i < 24; i++) {
            AMTrends trends = new AMTrends();
            trendsMap.put(i, trends);
        }
        
        Log.i(TAG, "trendsMap.size()="+trendsMap.size());

        // Zero marks step_min and the maxima as not yet set.
        int step_min = 0;
        int step_max = 0;
        
		float calories_max = 0;
		// Running count and sum over the whole day of records with positive calories.
		int am5MinIndex = 0;
		float calorier_h_total = 0;
		
        for (int ii = 0; ii < am5minList.size(); ii++) {
            Data_TB_ActivityDetailReport data = am5minList.get(ii);
            // 找到当前数据属于几点的数据。
            long time = data.getAmaMeasureTime();
            
            Calendar cal = Calendar.getInstance();
            // Measure times are in seconds and are converted to milliseconds. The hour is taken in
            // the default time zone.
            cal.setTimeInMillis(time*1000);
            
            int mapIndex = cal.get(Calendar.HOUR_OF_DAY);

            Log.i(TAG, "mapIndex="+mapIndex);
            
            AMTrends trends = null;
            
            try {
                trends = trendsMap.get(mapIndex);
            }
            catch(Exception e) {
                e.printStackTrace();
                continue;
            }
            
            if (trends != null) {
                //将 2015-01-10 14:15:45 转换为  2015-01-10 14:00:00 
                long indexTime = PublicMethod.String2TS(PublicMethod.TS2String(time).split(" ")[0] + " " + Method.unitFormat(mapIndex) + ":00:00");
                
                // indexTime is the start of the record's hour on the same date; for example
                // 14:15:45 gives 14:00:00. Every record in that hour writes the same value.
                trends.setIndexTime(indexTime);

                trends.step+=data.getAmaSteps();//当前小时内的时间段总步数值累加
                trends.calories+=data.getAmaCalories();
                
                Log.i(TAG, "trends.step="+trends.step);
                Log.i(TAG, "trends.calories="+trends.calories);
                
                Log.e(TAG, "indexTime=" + indexTime);
                Log.e(TAG, "indexTime转化后=" + PublicMethod.TS2String(indexTime));

                // Compares running hourly sums, so the final value is the largest hourly step
                // total of the day.
                if(step_max == 0)
                    step_max = trends.step;
                else if (step_max<trends.step)
                    step_max = trends.step;

                if (calories_max == 0) 
                	calories_max = trends.calories;
                else if (calories_max < trends.calories)
                	calories_max = trends.calories;
                
                // This minimum is taken per record, not per hour, and zero counts as unset. For
                // example, step counts 0, 5, 3 give 0, then 5, then 3.
                if(step_min == 0) 
                    step_min = data.getAmaSteps();
                else if (step_min > data.getAmaSteps()) 
                    step_min = data.getAmaSteps();
                
                if (data.getAmaCalories() > 0) 
                {
                	am5MinIndex++;
                	calorier_h_total=calorier_h_total+data.getAmaCalories();
                	// Each bucket receives the running day count, not its own count. For example,
                	// if hour 9 has 2 such records and hour 10 has 3, hour 10 holds 5.
                	trends.spend5MinuteSum=am5MinIndex;

                }
                
                
                // 找到最后时间段的数据
                Log.e(TAG, "ii="+ii);
                Log.i(TAG, "am5minList.size() ="+am5minList.size());
                if (ii==am5minList.size()-1) 
                {
                    // The summary always goes to key 23, whatever hour the last record falls in.
                    // step_num counts every record, including those with zero calories.
                    trends=trendsMap.get(trendsMap.size()-1);
                    trends.step_max=step_max;
                    trends.step_min=step_min;
                    trends.calories_max = calories_max;
                    trends.step_num = am5minList.size();
                    trends.caloriesTotal=calorier_h_total;
                }
            }
           
            
        }
        
        return trendsMap;
    }


    /**
     * 数据库查询当天的数据。
     * @param mContext 
     * @param alstTime  要查询的日期所对应的时间戳。
     * @return 当天的活动数据，按测量时间升序排列。
     */
    public static ArrayList<Data_TB_ActivityDetailReport> getAMListByDay(Context mContext, long alstTime) 
    {
        // Stays empty if the cursor is null or has no rows.
        ArrayList<Data_TB_ActivityDetailReport> resultList=new ArrayList<Data_TB_ActivityDetailReport>();
        
        // 计算出要查询的日期所对应的开始时间和结束时间。
        long startTime = PublicMethod.String2TS(PublicMethod.TS2String(alstTime).split(" ")[0] + " 00:00:00");
        // Both bounds are inclusive in the query, so a record at exactly 00:00:00 or
        // 23:59:59 is returned.
        long endTime = PublicMethod.String2TS(PublicMethod.TS2String(alstTime).split(" ")[0] + " 23:59:59");
        Log.i(TAG, "startTime=" + PublicMethod.TS2String(alstTime).split(" ")[0] + " 00:00:00");
        Log.i(TAG, "endTime=" + PublicMethod.TS2String(alstTime).split(" ")[0] + " 23:59:59");
        
        if (db == null) {
            db = new DataBaseTools(mContext);
        }
        // 计算出一天的所有数据。
        String conditionStr = "iHealthCloud = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
                + "' and " + "amaMeasureTime" + " >= " + startTime + " And " 
                + "amaMeasureTime" + " <= " + endTime
                + " Order By " + "amaMeasureTime" + " Desc";
        Log.i(TAG, "conditionStr=" + conditionStr);
        // 查询数据库，得到查询游标。
        Cursor amDayCur = db.selectData("TB_ActivityDetailReport", null, conditionStr);
        Log.i(TAG, "amDayCur=" + amDayCur);
        // 将数据保存进List
        if (amDayCur != null && amDayCur.getCount() > 0) {
            // The query sorts newest first, so walking from the last row backwards yields the list
            // oldest first.
            amDayCur.moveToLast();
            while (!amDayCur.isBeforeFirst()) {
                Data_TB_ActivityDetailReport amListData = new Data_TB_ActivityDetailReport();
                amListData.setAmaMeasureTime(amDayCur.getLong(amDayCur.getColumnIndex("amaMeasureTime")));
                amListData.setAmaSteps(amDayCur.getInt(amDayCur.getColumnIndex("amaSteps")));
                amListData.setAmaCalories(amDayCur.getFloat(amDayCur.getColumnIndex("amaCalories")));
                resultList.add(amListData);
                amDayCur.moveToPrevious();
            }
        }
        
        if (amDayCur != null) {
            amDayCur.close();
        }

        return resultList;
    }
	

    /**
     * Hourly bucket filled by dealWithDayMap. The *_max, step_min, step_num and caloriesTotal
     * fields carry day-wide values and are set only on the hour-23 bucket.
     */
    public static class AMTrends {
        long indexTime;
        
        long measureTime;
        
        int step;
        
        int step_max;
        
        int step_min;
        
        int step_month;
        
        int step_num;//记录数
        
        float calories;
        
        float calories_max;
        /**
         * Sum of calories from records with positive calories.
         */
        float caloriesTotal;
        
        /**
         * The running day count of positive-calorie records, up to this hour's last such record.
         */
        int spend5MinuteSum;
        
        public long getIndexTime() {
            return indexTime;
        }

        public void setIndexTime(long indexTime) {
            this.indexTime = indexTime;
        }

        public int getStep() {
            return step;
        }

        public int getStep_max() {
            return step_max;
        }

        public int getStep_min() {
            return step_min;
        }

        public int getStep_month() {
            return step_month;
        }
        
        public int getStep_num() {
            return step_num;
        }

        public float getCalories() {
            return calories;
        }

        
        public float getCalories_max() {
            return calories_max;
        }

        public long getMeasureTime() {
            return measureTime;
        }

        public int getSpend5MinuteSum() {
            return spend5MinuteSum;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setStep_max(int step_max) {
            this.step_max = step_max;
        }

        public void setStep_min(int step_min) {
            this.step_min = step_min;
        }

        public void setStep_month(int step_month) {
            this.step_month = step_month;
        }
        
        public void setStep_num(int step_num) {
            this.step_num = step_num;
        }

        public void setCalories(float calories) {
            this.calories = calories;
        }

        public void setCalories_max(float calories_max) {
            this.calories_max = calories_max;
        }

        public void setMeasureTime(long measureTime) {
            this.measureTime = measureTime;
        }

        public void setSpend5MinuteSum(int spend5MinuteSum) {
            this.spend5MinuteSum = spend5MinuteSum;
        }

        public float getCaloriesTotal() {
            return caloriesTotal;
        }

        public void setCaloriesTotal(int caloriesTotal) {
            this.caloriesTotal = caloriesTotal;
        }
        
    }

}
