/*
 * Shows a fresh landscape SpO2 chart inside this scaled frame each time data arrives. The map goes
 * straight to the chart, and the chart's result comes back unchanged.
 */
package com.ellelor.trends.po;

import android.content.Context;
import android.util.AttributeSet;

import com.ellelor.trends.screenOrientation.po.PO_Spo2Trends_ViewOrientation;
import com.ellelor.trends.utils.TrendsChartFrame;
import com.ellelor.utils.POTrendsToolsV2.POTrends;

import java.util.LinkedHashMap;

/**
 * SpO2 chart of the portrait screens: the landscape chart scaled into this view.
 */
public class PO_Spo2Trends_View extends TrendsChartFrame {

    public PO_Spo2Trends_View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setValue(LinkedHashMap<Integer, POTrends> map) {
        PO_Spo2Trends_ViewOrientation chart = new PO_Spo2Trends_ViewOrientation(getContext());
        // Each call replaces the previous chart, so nothing carries over between data sets.
        show(chart);
        return chart.setValue(map);
    }
}
