/*
 * Shows a fresh landscape weight chart inside this scaled frame each time data arrives. The map
 * and goal go straight to the chart, and the chart's result is returned.
 */
package com.ellelor.trends.hs;

import android.content.Context;
import android.util.AttributeSet;

import com.ellelor.trends.screenOrientation.hs.HS_WeightTrends_ViewOrientation;
import com.ellelor.trends.utils.TrendsChartFrame;
import com.ellelor.utils.HSTrendsToolsV2.HSTrends;

import java.util.LinkedHashMap;

/**
 * Weight chart of the portrait screens: the landscape chart scaled into this view.
 */
public class HS_WeightTrends_View extends TrendsChartFrame {

    public HS_WeightTrends_View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setValue(LinkedHashMap<Integer, HSTrends> map, float goal) {
        HS_WeightTrends_ViewOrientation chart = new HS_WeightTrends_ViewOrientation(getContext());
        // The chart is placed in the frame before it is filled, as in the other chart frames.
        show(chart);
        return chart.setValue(map, goal);
    }
}
