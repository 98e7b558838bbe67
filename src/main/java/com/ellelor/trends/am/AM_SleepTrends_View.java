/*
 * Turns a map of sleep slots into day records and hands them to a fresh landscape sleep chart
 * shown inside this frame. setValue builds the chart, places it with show, then fills it through
 * toAM3S, which AM_Trends_Act also calls to feed its own sleep chart.
 */
package com.ellelor.trends.am;

import android.content.Context;
import android.util.AttributeSet;

import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.trends.screenOrientation.am.AM_SleepTrends_ViewOrientation;
import com.ellelor.trends.utils.TrendsChartFrame;
import com.ellelor.utils.AMSleepTrendsTools.AMSleepTrends;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Sleep chart of the portrait screens: each slot of the map becomes one bar of the landscape sleep
 * chart, scaled into this view.
 */
public class AM_SleepTrends_View extends TrendsChartFrame {

    public AM_SleepTrends_View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setValue(LinkedHashMap<Integer, AMSleepTrends> map) {
        AM_SleepTrends_ViewOrientation chart = new AM_SleepTrends_ViewOrientation(getContext());
        show(chart);
        // The chart is placed in the frame before it gets its data, and its own result is returned
        // unchanged.
        return chart.setValue(toAM3S(map));
    }

    /**
     * One day record per slot of the map, in slot order, as the landscape activity charts take them.
     */
    public static ArrayList<Data_TB_AM3S> toAM3S(LinkedHashMap<Integer, AMSleepTrends> map) {
        ArrayList<Data_TB_AM3S> list = new ArrayList<Data_TB_AM3S>();
        // LinkedHashMap values come in insertion order, so the records follow the order the slots
        // were put in; an empty map gives an empty list.
        for (AMSleepTrends trends : map.values()) {
            Data_TB_AM3S am = new Data_TB_AM3S();
            am.setDate(trends.getTS());
            am.setAwake(trends.getAwake());
            am.setLightSleep(trends.getLightSleep());
            am.setDeepSleep(trends.getDeepSleep());
            // The record computes its total from the three phases set just above, so this call
            // must come after them.
            am.setTotalSleep(am.countTotalSleep());
            list.add(am);
        }
        return list;
    }
}
