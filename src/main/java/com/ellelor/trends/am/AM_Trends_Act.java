/*
 * Loads activity and sleep day records for the chosen tab and orientation, then draws four charts
 * from them. TrendsFragment calls loadData on a pool thread and later passes its result to
 * showCharts on the main thread. Element 0 of that pair feeds the step, calorie and distance
 * charts, and element 1 feeds the sleep chart. Portrait data is grouped by the AMTrendsTools and
 * AMSleepTrendsTools helpers and converted with the views' toAM3S methods.
 */
package com.ellelor.trends.am;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import com.ellelor.main.Frame_Center;
import com.ellelor.share.AmShareActivity;
import com.ellelor.test.am.GetAM3SData;
import com.ellelor.trends.screenOrientation.am.AM_CalTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.am.AM_DistanceTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.am.AM_SleepTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.am.AM_StepTrends_ViewOrientation;
import com.ellelor.trends.utils.TrendsFragment;
import com.ellelor.utils.AMSleepTrendsTools;
import com.ellelor.utils.AMTrendsTools;

import java.util.ArrayList;

/**
 * Activity trends page: steps, calories, distance and sleep charts. The latest-readings tab shows
 * today by hour and the seven latest nights; week, month and year sum days into slots. In
 * landscape the charts hold every day.
 */
public class AM_Trends_Act extends TrendsFragment<Object[]> {

    /**
     * Public entry for reloading the page; refresh returns early until the view exists.
     */
    public void AMTrendsRefrush() {
        refresh();
    }

    /** The charts tab's share button (Frame_Center) opens the share screen. */
    public AM_Trends_Act() {
        super(Frame_Center.TRENDS_SHARE_AM, AmShareActivity.class);
    }

    @Override
    protected Object[] loadData(int type, boolean landscape) {
        ArrayList<Data_TB_AM3S> mActivityList;
        ArrayList<Data_TB_AM3S> mSleepList;
        // In landscape every stored record is read once, and the same list serves both the
        // activity charts and the sleep chart.
        if (landscape) {
            mActivityList = new GetAM3SData(new DataBaseTools(getActivity())).getDatabaseAM3S();
            mSleepList = mActivityList;
        } else if (type == 0) {
            // Tab 0 groups activity by day, and toAM3S then turns that map into records in slot
            // order.
            mActivityList = AM_StepTrends_View.toAM3S(AMTrendsTools.dealWithDayMap(getActivity(),
                    AMTrendsTools.getAMListByDay(getActivity())));
            ArrayList<Data_TB_SleepPeriodReport> sleepList = AMSleepTrendsTools.getSleepByRecentView(getActivity(), 0);
            ArrayList<Data_TB_SleepDetailReport> sleepDay = new ArrayList<Data_TB_SleepDetailReport>();
            // Sleep detail is read only for the last period in the recent list; with no periods,
            // dealWithSleepDayMap gets an empty detail list.
            if (sleepList.size() > 0) {
                Data_TB_SleepPeriodReport last = sleepList.get(sleepList.size() - 1);
                sleepDay = AMSleepTrendsTools.getAMSleepByDay(getActivity(), last.getAmslSleepStartTime(),
                        last.getAmslSleepEndTime());
            }
            mSleepList = AM_SleepTrends_View.toAM3S(AMSleepTrendsTools.dealWithSleepDayMap(getActivity(), sleepDay, sleepList));
        } else {
            // Tabs 1 to 3 pass the same type to both the query and the grouping, so the activity
            // and sleep slots are built the same way.
            mActivityList = AM_StepTrends_View.toAM3S(AMTrendsTools.dealWithWeekMonthYearMap(getActivity(), type,
                    AMTrendsTools.getAMListByeWeekMonthYear(getActivity(), type)));
            mSleepList = AM_SleepTrends_View.toAM3S(AMSleepTrendsTools.sleepWeekMonthYearMap(getActivity(), type,
                    AMSleepTrendsTools.getSleepByWeekMonthYear(getActivity(), type)));
        }
        // The two lists travel through the base class as one Object array, and showCharts unpacks
        // them by these same positions.
        return new Object[]{mActivityList, mSleepList};
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void showCharts(Object[] data, boolean landscape) {
        // These unchecked casts rely on the order used in loadData: index 0 holds activity and
        // index 1 holds sleep.
        ArrayList<Data_TB_AM3S> mActivityList = (ArrayList<Data_TB_AM3S>) data[0];
        ArrayList<Data_TB_AM3S> mSleepList = (ArrayList<Data_TB_AM3S>) data[1];
        // Each chart is filled before addChart wraps or adds it, and the order of these calls is
        // the order of the charts on the page.
        AM_StepTrends_ViewOrientation step = new AM_StepTrends_ViewOrientation(getActivity());
        step.setValue(mActivityList);
        addChart(step, landscape);
        AM_CalTrends_ViewOrientation cal = new AM_CalTrends_ViewOrientation(getActivity());
        cal.setValue(mActivityList);
        addChart(cal, landscape);
        AM_DistanceTrends_ViewOrientation distance = new AM_DistanceTrends_ViewOrientation(getActivity());
        distance.setValue(mActivityList);
        addChart(distance, landscape);
        AM_SleepTrends_ViewOrientation sleep = new AM_SleepTrends_ViewOrientation(getActivity());
        sleep.setValue(mSleepList);
        addChart(sleep, landscape);
    }
}
