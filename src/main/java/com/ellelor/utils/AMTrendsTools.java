/*
 * Builds step charts for the current user. The day view reuses AMResultTools' hourly map; the
 * week, month and year views load day reports and sum them into slots. The class also holds
 * slotCount, startTime and slotIndex, which AMSleepTrendsTools uses as well, so both kinds of
 * chart cut and place data the same way. stepMaxValue is static and is overwritten by every
 * dealWithDayMap or dealWithWeekMonthYearMap call, so it follows whichever chart was built last.
 */
package com.ellelor.utils;

import android.content.Context;
import android.database.Cursor;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_ActivityDetailReport;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Step trends of the current user. The day view reuses the hourly grouping of AMResultTools; week,
 * month and year group the day reports (TB_AmalResult) into 7, 30 or 12 slots, the last slot being
 * today or this month.
 */
public class AMTrendsTools extends AMResultTools {

    /**
     * Largest slot value of the latest step load, 0 when that load found no steps.
     */
    public static int stepMaxValue = 0;

    /**
     * Today's five-minute activity records, oldest first.
     */
    public static ArrayList<Data_TB_ActivityDetailReport> getAMListByDay(Context context) {
        // Times in the tables are in seconds, so the current time is divided by 1000 before being
        // passed to the inherited overload.
        return getAMListByDay(context, System.currentTimeMillis() / 1000);
    }

    /**
     * Hourly map of one day, as AMResultTools builds it; also records the day's largest hour in
     * stepMaxValue.
     */
    public static LinkedHashMap<Integer, AMTrends> dealWithDayMap(Context context,
            ArrayList<Data_TB_ActivityDetailReport> am5minList) {
        LinkedHashMap<Integer, AMTrends> map = AMResultTools.dealWithDayMap(context, am5minList);
        // Reads the maximum from the entry with key size-1, the same place where
        // dealWithWeekMonthYearMap stores its own maximum.
        stepMaxValue = map.get(map.size() - 1).getStep_max();
        return map;
    }

    /**
     * Day reports of the last 7 days (1), 30 days (2) or year (3), oldest first.
     */
    public static ArrayList<Data_TB_ActivityDayReport> getAMListByeWeekMonthYear(Context context, int type) {
        ArrayList<Data_TB_ActivityDayReport> list = new ArrayList<Data_TB_ActivityDayReport>();
        // The cut-off is exclusive; rows of change type 2 are left out; sorting by measure time
        // ascending lets each slot's indexTime end on its latest report.
        Cursor cursor = new DataBaseTools(context).selectData("TB_AmalResult", null,
                "iHealthCloud = ? and TB_amalChangeType <> 2 and amalMeasureTime > ?",
                new String[]{AppsDeviceParameters.CurrentUser_Name, String.valueOf(startTime(type))},
                "amalMeasureTime Asc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Data_TB_ActivityDayReport report = new Data_TB_ActivityDayReport();
                report.setAmalMeasureTime(cursor.getLong(cursor.getColumnIndex("amalMeasureTime")));
                report.setAmalSteps(cursor.getInt(cursor.getColumnIndex("amalSteps")));
                report.setAmalCalories(cursor.getFloat(cursor.getColumnIndex("amalCalories")));
                list.add(report);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Sums the day reports into slots (7 week, 30 month, 12 year). Each slot keeps its step and
     * calorie sums and the time of its last report; the last slot also carries the largest slot
     * step sum in step_max, which goes to stepMaxValue too.
     */
    public static LinkedHashMap<Integer, AMTrends> dealWithWeekMonthYearMap(Context context, int type,
            ArrayList<Data_TB_ActivityDayReport> list) {
        // An unknown type gives 0 slots, an empty map and a stepMaxValue of 0.
        int count = slotCount(type);
        LinkedHashMap<Integer, AMTrends> map = new LinkedHashMap<Integer, AMTrends>();
        for (int i = 0; i < count; i++) {
            map.put(i, new AMTrends());
        }
        int stepMax = 0;
        for (Data_TB_ActivityDayReport report : list) {
            AMTrends trends = map.get(slotIndex(report.getAmalMeasureTime(), type, count));
            // Reports whose slot index falls outside the chart find no map entry and are skipped.
            if (trends == null) {
                continue;
            }
            trends.step += report.getAmalSteps();
            trends.calories += report.getAmalCalories();
            trends.step_num++;
            trends.indexTime = report.getAmalMeasureTime();
            // Compared after every addition, so with non-negative steps this ends as the largest
            // slot total. For example, slot 5 gets 3000 and 4000 steps and slot 6 gets 5000: the
            // maximum is 7000.
            if (trends.step > stepMax) {
                stepMax = trends.step;
            }
        }
        if (count > 0) {
            map.get(count - 1).step_max = stepMax;
        }
        stepMaxValue = stepMax;
        return map;
    }

    /**
     * Slots of a chart: 7 for the week, 30 for the month, 12 for the year, none otherwise.
     */
    static int slotCount(int type) {
        switch (type) {
            case 1:
                return 7;
            case 2:
                return 30;
            case 3:
                return 12;
            default:
                return 0;
        }
    }

    /**
     * Exclusive start of a week, month or year chart: the end of today less 7 or 30 days, or one
     * year back; 0 for any other type.
     */
    static long startTime(int type) {
        long now = System.currentTimeMillis() / 1000;
        // The end of today is found by formatting now, keeping the date part before the space and
        // parsing that date with 23:59:59. This relies on TS2String putting a space between date
        // and time.
        long endOfToday = PublicMethod.String2TS(PublicMethod.TS2String(now).split(" ")[0] + " 23:59:59");
        switch (type) {
            case 1:
                // Gives 23:59:59 seven days ago. Because the comparison is strict, the chart
                // covers the last seven calendar days, today included; for example, the day six
                // days back starts right after the cut-off.
                return endOfToday - 60 * 60 * 24 * 7;
            case 2:
                return endOfToday - 60 * 60 * 24 * 30;
            case 3:
                return PublicMethod.getOneYearAgo(now);
            default:
                return 0;
        }
    }

    /**
     * Slot of a time: whole calendar days back from the last slot for week and month, the month
     * slot for the year. Times outside the chart give an index outside 0..count-1.
     */
    static int slotIndex(long ts, int type, int count) {
        if (type == 3) {
            return PublicMethod.getIndex(ts, count);
        }
        // Both times are cut to midnight. The day difference is rounded rather than truncated, so
        // a day made shorter or longer by a clock shift still counts as one day.
        long day = PublicMethod.String2TS(PublicMethod.TS2String(ts).split(" ")[0] + " 00:00:00");
        long today = PublicMethod.String2TS(
                PublicMethod.TS2String(System.currentTimeMillis() / 1000).split(" ")[0] + " 00:00:00");
        // With count 7, today gives slot 6 and two days ago gives 4. Seven days ago gives -1, and
        // a future day gives 7 or more; both fall outside the map.
        return count - (int) Math.round((today - day) / (24.0 * 60 * 60)) - 1;
    }
}
