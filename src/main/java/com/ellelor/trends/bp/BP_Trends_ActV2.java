/*
 * Loads blood pressure slots and the current goal for the chosen tab, then draws the pressure and
 * pulse charts. loadData runs on a pool thread and returns {slot map, goal pair}, which showCharts
 * unpacks on the main thread. In landscape nothing is loaded and showCharts opens
 * BP_DateTrends_Orientation instead of adding charts, so data is null on that path and is never
 * read.
 */
package com.ellelor.trends.bp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.Frame_Center;
import com.ellelor.share.BpShareActivity;
import com.ellelor.trends.screenOrientation.bp.BP_DateTrends_Orientation;
import com.ellelor.trends.screenOrientation.bp.BP_DateTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.bp.BP_PulseTrends_ViewOrientation;
import com.ellelor.trends.utils.TrendsFragment;
import com.ellelor.utils.BPTrendsToolsV2;
import com.ellelor.utils.BPTrendsToolsV2.Trends;

import java.util.LinkedHashMap;

/**
 * Blood pressure trends page: pressure and pulse charts. Turned to landscape it opens the
 * landscape pressure chart of all readings.
 */
public class BP_Trends_ActV2 extends TrendsFragment<Object[]> {

    public void BPTrendsRefrush() {
        refresh();
    }

    /** The charts tab's share button (Frame_Center) opens the share screen. */
    public BP_Trends_ActV2() {
        super(Frame_Center.TRENDS_SHARE_BP, BpShareActivity.class);
    }

    @Override
    protected Object[] loadData(int type, boolean landscape) {
        if (landscape) {
            // Returning null here is safe to rely on only because showCharts leaves before reading
            // data when landscape is true.
            return null;
        }
        return new Object[]{BPTrendsToolsV2.dealWithForDate(getActivity(), type,
                BPTrendsToolsV2.getBPTrendsDate(getActivity(), type)), ScanBPDataBase(getActivity())};
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void showCharts(Object[] data, boolean landscape) {
        if (landscape) {
            // Landscape opens a separate screen, and this page adds no charts of its own.
            startActivity(new Intent(getActivity(), BP_DateTrends_Orientation.class));
            return;
        }
        LinkedHashMap<Integer, Trends> mBPMap = (LinkedHashMap<Integer, Trends>) data[0];
        int[] mGoalBP = (int[]) data[1];
        // The unit is read from the current user when the charts are drawn, and both charts get
        // the same value.
        int unit = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getBPUnit();
        BP_DateTrends_ViewOrientation date = new BP_DateTrends_ViewOrientation(getActivity());
        date.setValue(mBPMap, mGoalBP, unit);
        addChart(date, false);
        BP_PulseTrends_ViewOrientation pulse = new BP_PulseTrends_ViewOrientation(getActivity());
        pulse.setValue(mBPMap, unit);
        addChart(pulse, false);
    }

    /**
     * The current user's blood pressure goal that has not ended yet, {systolic, diastolic}; both 0
     * without one. With several, the last row read wins.
     */
    public static int[] ScanBPDataBase(Context context) {
        // Index 0 holds systolic and index 1 diastolic; both stay 0 when the cursor is null or has
        // no rows.
        int[] goalBP = new int[2];
        // Rows are matched by the current user name and by an end time not before now; the
        // millisecond clock is divided by 1000 so the comparison is in whole seconds.
        Cursor cursor = new DataBaseTools(context).selectData("TB_GoalBP", null,
                "GoalBP_UserID = ? and GoalBP_EndTime >= ?", new String[]{AppsDeviceParameters.CurrentUser_Name,
                        String.valueOf(System.currentTimeMillis() / 1000)}, null);
        if (cursor != null) {
            // moveToLast returns false on an empty result, which leaves both zeros in place.
            if (cursor.moveToLast()) {
                goalBP[0] = cursor.getInt(cursor.getColumnIndex("GoalBP_TargetHP"));
                goalBP[1] = cursor.getInt(cursor.getColumnIndex("GoalBP_TargetLP"));
            }
            // The cursor is closed on every non-null path, whether or not a row was found.
            cursor.close();
        }
        return goalBP;
    }
}
