/*
 * Reads single maximum values for the current user from the activity and sleep result tables,
 * skipping rows whose change type is 2. Both public methods go through scanMax, which runs an
 * aggregate query and returns the first column of its first row as an int.
 */
package com.ellelor.utils;

import android.content.Context;
import android.database.Cursor;

import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

/**
 * Axis maxima of the landscape activity and sleep charts, over all of the current user's records.
 */
public class AMOrientationTrendsTools {

    /**
     * Largest day step count (TB_AmalResult), 0 with no records.
     */
    public static int ScanDBGetMaxStep(Context context) {
        return scanMax(context, "TB_AmalResult", "max(amalSteps)", "iHealthCloud = ? and TB_amalChangeType <> 2");
    }

    /**
     * Largest sleep period in five-minute units (awake + light + deep), 0 with no records.
     */
    public static int ScanDBGetMaxSleep(Context context) {
        return scanMax(context, "TB_AmslResult", "max(TB_amslAwake + TB_amslSleep + TB_amslDeepSleep)",
                "ihealthCloud = ? and TB_amslChangeType <> 2");
    }

    private static int scanMax(Context context, String table, String column, String condition) {
        int max = 0;
        Cursor cursor = new DataBaseTools(context).selectData(table, new String[]{column}, condition,
                new String[]{AppsDeviceParameters.CurrentUser_Name}, null);
        if (cursor != null) {
            // The first row's first column is taken as the maximum; when the cursor is null or
            // empty, max stays 0.
            if (cursor.moveToFirst()) {
                max = cursor.getInt(0);
            }
            cursor.close();
        }
        return max;
    }
}
