/*
 * Finds, for the current user, the earliest and latest measurement dates in four local history
 * tables (weight, blood pressure, body motion and blood oxygen), with one start and one end method
 * per table. Every method opens a DataBaseTools on the given context, selects the user's rows
 * ordered by that table's time column, walks the cursor to its last row and keeps that row's time.
 * Descending order therefore leaves the smallest time and ascending order the largest. The time is
 * turned into text by PublicMethod.TS2String, and only the part before the first space is
 * returned.
 */
package com.ellelor.utils;

import android.content.Context;
import android.database.Cursor;

import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

public class StartEndTimeUtils {

    private static String TAG = "StartEndTimeUtils";

    /**
     * 历史记录体重的开始时间
     */
    public static String startTimeHsData(Context context) {
        DataBaseTools dataBaseTools  = new DataBaseTools(context);
        // Stays 0 when the cursor is null or empty, so a user with no weight rows still gets a
        // date string, built from timestamp 0.
        long time = 0;
        // The user name is inlined into the where clause with each single quote doubled, so a name
        // such as a'b stays one SQL string literal; the order clause rides on the same selection
        // string.
        Cursor mHSCursor = dataBaseTools.selectData("TB_WEIGHTONLINERESULT", null, "iHealthID='"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' order by " + "MeasureTime" + " DESC", true);

        if (mHSCursor != null && mHSCursor.getCount() > 0){
            mHSCursor.moveToFirst();
            // Every row overwrites time, so after the loop it holds the last row; with DESC order
            // that is the oldest MeasureTime, which makes this the start date. Rows 300, 200, 100
            // leave 100.
            while (!mHSCursor.isAfterLast()) {
                time = mHSCursor.getLong(mHSCursor.getColumnIndex("MeasureTime"));
                mHSCursor.moveToNext();
            }
        }
        // Closed on every path that got a cursor, including an empty one, before the value is
        // formatted.
        if (mHSCursor != null) {
            mHSCursor.close();
        }

        String _time = PublicMethod.TS2String(time);
        // Only element 0 is kept, the text before the first space; if TS2String returns no space,
        // the whole string comes back.
        String[] times = _time.split(" ");
        return times[0];
    }

    /**
     * 历史记录体重的结束时间
     */
    public static String endTimeHsData(Context context) {

        DataBaseTools dataBaseTools  = new DataBaseTools(context);
        long time = 0;
        Cursor mHSCursor = dataBaseTools.selectData("TB_WEIGHTONLINERESULT", null, "iHealthID='"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' order by " + "MeasureTime" + " ASC", true);

        if (mHSCursor != null && mHSCursor.getCount() > 0){
            mHSCursor.moveToFirst();
            // ASC order makes the last row visited the newest MeasureTime, so rows 100, 200, 300
            // leave 300 and this returns the end date.
            while (!mHSCursor.isAfterLast()) {
                time = mHSCursor.getLong(mHSCursor.getColumnIndex("MeasureTime"));
                mHSCursor.moveToNext();
            }
        }
        if (mHSCursor != null) {
            mHSCursor.close();
        }

        String _time = PublicMethod.TS2String(time);
        String[] times = _time.split(" ");
        return times[0];
    }

    /**
     * 历史记录血压的开始时间
     */
    public static String startTimeBpData(Context context) {
        DataBaseTools dataBaseTools  = new DataBaseTools(context);
        long time = 0;
        // Blood pressure rows match on iHealthCloud rather than iHealthID and are timed by
        // bpMeasureDate; DESC plus the keep-last loop gives the earliest date.
        Cursor mBPCursor = dataBaseTools.selectData("TB_BPResult", null, "iHealthCloud='"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' order by " + "bpMeasureDate" + " DESC", true);

        if (mBPCursor != null && mBPCursor.getCount() > 0){
            mBPCursor.moveToFirst();
            while (!mBPCursor.isAfterLast()) {
                time = mBPCursor.getLong(mBPCursor.getColumnIndex("bpMeasureDate"));
                mBPCursor.moveToNext();
            }
        }
        if (mBPCursor != null) {
            mBPCursor.close();
        }

        String _time = PublicMethod.TS2String(time);
        String[] times = _time.split(" ");
        return times[0];
    }

    /**
     * 历史记录血压的结束时间
     */
    public static String endTimeBpData(Context context) {
        DataBaseTools dataBaseTools  = new DataBaseTools(context);
        long time = 0;
        // Same query with ASC, so the loop ends on the latest bpMeasureDate.
        Cursor mBPCursor = dataBaseTools.selectData("TB_BPResult", null, "iHealthCloud='"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' order by " + "bpMeasureDate" + " ASC", true);

        if (mBPCursor != null && mBPCursor.getCount() > 0){
            mBPCursor.moveToFirst();
            while (!mBPCursor.isAfterLast()) {
                time = mBPCursor.getLong(mBPCursor.getColumnIndex("bpMeasureDate"));
                mBPCursor.moveToNext();
            }
        }
        if (mBPCursor != null) {
            mBPCursor.close();
        }

        String _time = PublicMethod.TS2String(time);
        String[] times = _time.split(" ");
        return times[0];
    }

    /**
     * 历史记录体动的开始时间
     */
    public static String startTimeAmData(Context context) {
        DataBaseTools dataBaseTools  = new DataBaseTools(context);
        long time = 0;
        // Body-motion rows in TB_AmalResult also filter on iHealthCloud and sort by
        // amalMeasureTime; DESC yields the start date.
        Cursor mAMCursor = dataBaseTools.selectData("TB_AmalResult", null, "iHealthCloud='"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' order by " + "amalMeasureTime" + " DESC", true);

        if (mAMCursor != null && mAMCursor.getCount() > 0){
            mAMCursor.moveToFirst();
            while (!mAMCursor.isAfterLast()) {
                time = mAMCursor.getLong(mAMCursor.getColumnIndex("amalMeasureTime"));
                mAMCursor.moveToNext();
            }
        }
        if (mAMCursor != null) {
            mAMCursor.close();
        }

        String _time = PublicMethod.TS2String(time);
        String[] times = _time.split(" ");
        return times[0];
    }

    /**
     * 历史记录体动的结束时间
     */
    public static String endTimeAmData(Context context) {
        DataBaseTools dataBaseTools  = new DataBaseTools(context);
        long time = 0;
        // ASC here, so the latest amalMeasureTime is kept.
        Cursor mAMCursor = dataBaseTools.selectData("TB_AmalResult", null, "iHealthCloud='"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' order by " + "amalMeasureTime" + " ASC", true);

        if (mAMCursor != null && mAMCursor.getCount() > 0){
            mAMCursor.moveToFirst();
            while (!mAMCursor.isAfterLast()) {
                time = mAMCursor.getLong(mAMCursor.getColumnIndex("amalMeasureTime"));
                mAMCursor.moveToNext();
            }
        }
        if (mAMCursor != null) {
            mAMCursor.close();
        }

        String _time = PublicMethod.TS2String(time);
        String[] times = _time.split(" ");
        return times[0];
    }

    /**
     * 历史记录血氧的开始时间
     */
    public static String startTimePoData(Context context) {
        DataBaseTools dataBaseTools  = new DataBaseTools(context);
        long time = 0;
        // Oxygen rows go back to the iHealthID column and MeasureTime, like the weight table.
        Cursor mSPOCursor = dataBaseTools.selectData("TB_Spo2Result", null, "iHealthID='"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' order by " + "MeasureTime" + " DESC", true);

        if (mSPOCursor != null && mSPOCursor.getCount() > 0){
            mSPOCursor.moveToFirst();
            while (!mSPOCursor.isAfterLast()) {
                time = mSPOCursor.getLong(mSPOCursor.getColumnIndex("MeasureTime"));
                mSPOCursor.moveToNext();
            }
        }
        if (mSPOCursor != null) {
            mSPOCursor.close();
        }

        String _time = PublicMethod.TS2String(time);
        String[] times = _time.split(" ");
        return times[0];
    }

    /**
     * 历史记录血氧的结束时间
     */
    public static String endTimePoData(Context context) {
        DataBaseTools dataBaseTools  = new DataBaseTools(context);
        long time = 0;
        // ASC here, so the newest oxygen reading sets the end date.
        Cursor mSPOCursor = dataBaseTools.selectData("TB_Spo2Result", null, "iHealthID='"
                + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' order by " + "MeasureTime" + " ASC", true);

        if (mSPOCursor != null && mSPOCursor.getCount() > 0){
            mSPOCursor.moveToFirst();
            while (!mSPOCursor.isAfterLast()) {
                time = mSPOCursor.getLong(mSPOCursor.getColumnIndex("MeasureTime"));
                mSPOCursor.moveToNext();
            }
        }
        if (mSPOCursor != null) {
            mSPOCursor.close();
        }

        String _time = PublicMethod.TS2String(time);
        String[] times = _time.split(" ");
        return times[0];
    }

}
