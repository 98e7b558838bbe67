/*
 * Loads the current user's sleep periods and five-minute sleep levels from the local database and
 * turns them into fixed-size maps of chart slots. The getSleep methods and getAMSleepByDay only
 * read rows into lists. dealWithSleepDayMap and sleepWeekMonthYearMap then fill the slots that
 * newMap creates, using add. The week, month and year cut-off and the slot of each period come
 * from AMTrendsTools.startTime, slotCount and slotIndex, so sleep and step charts share the same
 * day and month boundaries. Every call builds new slot objects; nothing is kept between calls.
 */
package com.ellelor.utils;

import android.content.Context;
import android.database.Cursor;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Sleep trends of the current user from the sleep periods (TB_AmslResult) and their five-minute
 * levels (TB_AmsResult: 0 awake, 1 light, 2 deep). Stage values count five-minute units.
 */
public class AMSleepTrendsTools {

    /**
     * Sleep periods ending in the chart: the seven newest for type 0, else those ending after the
     * start of the week, month or year. Oldest first.
     */
    public static ArrayList<Data_TB_SleepPeriodReport> getSleepByRecentView(Context context, int type) {
        // For type 0, startTime returns 0, so the query yields every period of the user. The loop
        // then drops the oldest until seven remain: 10 periods lose the first three. Other types
        // come back unchanged.
        ArrayList<Data_TB_SleepPeriodReport> list = getSleepByWeekMonthYear(context, type);
        while (type == 0 && list.size() > 7) {
            list.remove(0);
        }
        return list;
    }

    /**
     * Periods of the current user whose end time is strictly after startTime(type), with rows of
     * change type 2 left out. The list is sorted by end time ascending, which the callers rely on
     * for slot order and for which period gives TS.
     */
    public static ArrayList<Data_TB_SleepPeriodReport> getSleepByWeekMonthYear(Context context, int type) {
        ArrayList<Data_TB_SleepPeriodReport> list = new ArrayList<Data_TB_SleepPeriodReport>();
        Cursor cursor = new DataBaseTools(context).selectData("TB_AmslResult", null,
                "ihealthCloud = ? and TB_amslChangeType <> 2 and TB_amslSleepEndTime > ?",
                new String[]{AppsDeviceParameters.CurrentUser_Name, String.valueOf(AMTrendsTools.startTime(type))},
                "TB_amslSleepEndTime Asc");
        // A null cursor gives an empty list rather than an error. The cursor is closed only after
        // every row has been copied.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Data_TB_SleepPeriodReport period = new Data_TB_SleepPeriodReport();
                period.setAmslSleepStartTime(cursor.getLong(cursor.getColumnIndex("TB_amslSleepStartTime")));
                period.setAmslSleepEndTime(cursor.getLong(cursor.getColumnIndex("TB_amslSleepEndTime")));
                period.setAmslAwake(cursor.getInt(cursor.getColumnIndex("TB_amslAwake")));
                period.setAmslSleep(cursor.getInt(cursor.getColumnIndex("TB_amslSleep")));
                period.setAmslDeepSleep(cursor.getInt(cursor.getColumnIndex("TB_amslDeepSleep")));
                list.add(period);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Five-minute sleep levels measured from start to end inclusive, oldest first.
     */
    public static ArrayList<Data_TB_SleepDetailReport> getAMSleepByDay(Context context, long start, long end) {
        ArrayList<Data_TB_SleepDetailReport> list = new ArrayList<Data_TB_SleepDetailReport>();
        // Both bounds are inclusive here, unlike the strict cut-off of the period query; rows of
        // change type 2 are left out.
        Cursor cursor = new DataBaseTools(context).selectData("TB_AmsResult", null,
                "ihealthCloud = ? and TB_amsChangeType <> 2 and TB_amsMeasureTime >= ? and TB_amsMeasureTime <= ?",
                new String[]{AppsDeviceParameters.CurrentUser_Name, String.valueOf(start), String.valueOf(end)},
                "TB_amsMeasureTime Asc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Data_TB_SleepDetailReport detail = new Data_TB_SleepDetailReport();
                detail.setAmsMeasureTime(cursor.getLong(cursor.getColumnIndex("TB_amsMeasureTime")));
                detail.setAmsSleepLevel(cursor.getInt(cursor.getColumnIndex("TB_amsSleepLevel")));
                list.add(detail);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Recent view: seven slots, the newest period in the last one and older ones before it. The
     * newest period's stages are counted from its five-minute levels when those were loaded.
     * The last slot carries the number of periods in the chart.
     */
    public static LinkedHashMap<Integer, AMSleepTrends> dealWithSleepDayMap(Context context,
            ArrayList<Data_TB_SleepDetailReport> sleepDayList, ArrayList<Data_TB_SleepPeriodReport> sleepList) {
        // All seven slots always exist, even with fewer periods; unused slots keep zero sums and a
        // TS of 0.
        LinkedHashMap<Integer, AMSleepTrends> map = newMap(7);
        // Places the newest first, from the end of the list. With periods p0, p1, p2 (oldest
        // first), p2 goes to slot 6, p1 to slot 5 and p0 to slot 4, and slots 0 to 3 stay empty.
        for (int i = 0; i < sleepList.size() && i < 7; i++) {
            add(map.get(6 - i), sleepList.get(sleepList.size() - 1 - i));
        }
        // The period sums of slot 6 are replaced by counts of level entries. Levels other than 0,
        // 1 and 2 are counted nowhere. The method does not check that sleepDayList belongs to the
        // newest period.
        if (sleepList.size() > 0 && sleepDayList.size() > 0) {
            AMSleepTrends last = map.get(6);
            last.awake = 0;
            last.lightSleep = 0;
            last.deepSleep = 0;
            for (Data_TB_SleepDetailReport detail : sleepDayList) {
                if (detail.getAmsSleepLevel() == 0) {
                    last.awake++;
                } else if (detail.getAmsSleepLevel() == 1) {
                    last.lightSleep++;
                } else if (detail.getAmsSleepLevel() == 2) {
                    last.deepSleep++;
                }
            }
        }
        // Overwrites the 1 that add gave the last slot with the chart total, capped at seven
        // because only seven are placed: 10 periods give 7.
        map.get(6).sleepNum = Math.min(sleepList.size(), 7);
        return map;
    }

    /**
     * Week (7 days), month (30 days) or year (12 months): each period is summed into the slot of
     * its end time. The last slot carries the number of periods in the chart.
     */
    public static LinkedHashMap<Integer, AMSleepTrends> sleepWeekMonthYearMap(Context context, int type,
            ArrayList<Data_TB_SleepPeriodReport> sleepList) {
        // A type outside 1 to 3 gives 0 slots, so the map is empty and no sleepNum is set.
        int count = AMTrendsTools.slotCount(type);
        LinkedHashMap<Integer, AMSleepTrends> map = newMap(count);
        int nights = 0;
        for (Data_TB_SleepPeriodReport period : sleepList) {
            // An index outside 0..count-1 finds no key, so the map returns null and the period is
            // neither summed nor counted. For the week view, a period ending yesterday goes to
            // slot 5.
            AMSleepTrends trends = map.get(AMTrendsTools.slotIndex(period.getAmslSleepEndTime(), type, count));
            if (trends != null) {
                add(trends, period);
                nights++;
            }
        }
        if (count > 0) {
            // The last slot's own period count is replaced by the total, so its per-slot count is
            // no longer available.
            map.get(count - 1).sleepNum = nights;
        }
        return map;
    }

    /**
     * Keys 0..count-1 are put in order, so iterating the LinkedHashMap follows the chart from the
     * oldest slot to the newest.
     */
    private static LinkedHashMap<Integer, AMSleepTrends> newMap(int count) {
        LinkedHashMap<Integer, AMSleepTrends> map = new LinkedHashMap<Integer, AMSleepTrends>();
        for (int i = 0; i < count; i++) {
            map.put(i, new AMSleepTrends());
        }
        return map;
    }

    private static void add(AMSleepTrends trends, Data_TB_SleepPeriodReport period) {
        // Each add overwrites TS. Because callers add periods in ascending end order, a slot ends
        // up with the end time of its newest period.
        trends.TS = period.getAmslSleepEndTime();
        trends.awake += period.getAmslAwake();
        trends.lightSleep += period.getAmslSleep();
        trends.deepSleep += period.getAmslDeepSleep();
        trends.sleepNum++;
    }

    /**
     * One chart slot: stage sums in five-minute units, the end time of its newest period and the
     * number of periods in it (in the last slot: in the whole chart).
     */
    public static class AMSleepTrends {
        /**
         * The fields are package-private so the tools above can fill them directly; other code
         * reads them through the getters.
         */
        long TS;
        int awake;
        int lightSleep;
        int deepSleep;
        int sleepNum;

        public long getTS() {
            return TS;
        }

        public int getAwake() {
            return awake;
        }

        public int getLightSleep() {
            return lightSleep;
        }

        public int getDeepSleep() {
            return deepSleep;
        }

        public int getSleepNum() {
            return sleepNum;
        }
    }
}
