/*
 * Turns a map of activity slots into day records and hands them to a fresh landscape step chart
 * shown inside this frame. toAM3S is shared with AM_Trends_Act, which feeds the same list to its
 * step, calorie and distance charts.
 */
package com.ellelor.trends.am;

import android.content.Context;
import android.util.AttributeSet;

import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.trends.screenOrientation.am.AM_StepTrends_ViewOrientation;
import com.ellelor.trends.utils.TrendsChartFrame;
import com.ellelor.utils.AMResultTools.AMTrends;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Step chart of the portrait screens: each slot of the map becomes one bar of the landscape step
 * chart, scaled into this view.
 */
public class AM_StepTrends_View extends TrendsChartFrame {

    public AM_StepTrends_View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setValue(LinkedHashMap<Integer, AMTrends> map) {
        AM_StepTrends_ViewOrientation chart = new AM_StepTrends_ViewOrientation(getContext());
        show(chart);
        // The chart is placed in the frame first and then filled, and its result is passed back as
        // is.
        return chart.setValue(toAM3S(map));
    }

    /**
     * One day record per slot of the map, in slot order, as the landscape activity charts take them.
     */
    public static ArrayList<Data_TB_AM3S> toAM3S(LinkedHashMap<Integer, AMTrends> map) {
        ArrayList<Data_TB_AM3S> list = new ArrayList<Data_TB_AM3S>();
        // Map values come in insertion order, so the records follow slot order; an empty map gives
        // an empty list.
        for (AMTrends trends : map.values()) {
            Data_TB_AM3S am = new Data_TB_AM3S();
            // Only date, steps and calories are set here; every other field keeps what a new
            // Data_TB_AM3S starts with.
            am.setDate(trends.getIndexTime());
            am.setSteps(trends.getStep());
            am.setCalories(trends.getCalories());
            list.add(am);
        }
        return list;
    }
}
