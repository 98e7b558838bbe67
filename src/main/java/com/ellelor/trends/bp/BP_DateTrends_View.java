/*
 * Shows the landscape blood pressure chart inside a scaled frame, and picks dot colors for
 * readings. setValue builds a fresh chart for each data set and passes the map, goal pair and unit
 * straight to it. getBPColor picks one of the two color tables according to the scale setting in
 * PublicMethod.
 */
package com.ellelor.trends.bp;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.ellelor.trends.screenOrientation.bp.BP_DateTrends_ViewOrientation;
import com.ellelor.trends.utils.TrendsChartFrame;
import com.ellelor.utils.BPTrendsToolsV2.Trends;
import com.ellelor.utils.PublicMethod;

import java.util.LinkedHashMap;

/**
 * Blood pressure chart of the portrait screens: the landscape chart scaled into this view.
 */
public class BP_DateTrends_View extends TrendsChartFrame {
    // WHO levels 1 to 6, then JNC ranges 1 to 4
    private static final int[] WHO_COLORS = {Color.parseColor("#3fbc57"), Color.parseColor("#8fcd3d"),
            Color.parseColor("#f4d73b"), Color.parseColor("#f5a623"), Color.parseColor("#ef6f2e"),
            Color.parseColor("#e23b33")};
    /**
     * Four entries, indexed by JNC range minus one.
     */
    private static final int[] JNC_COLORS = {Color.parseColor("#3fbc57"), Color.parseColor("#f4d73b"),
            Color.parseColor("#f5a623"), Color.parseColor("#e23b33")};

    public BP_DateTrends_View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setValue(LinkedHashMap<Integer, Trends> map, int[] goalBP, int unitBP) {
        BP_DateTrends_ViewOrientation chart = new BP_DateTrends_ViewOrientation(getContext());
        show(chart);
        return chart.setValue(map, goalBP, unitBP);
    }

    /**
     * Dot color of a reading: its WHO level (1 to 6) when the WHO scale is chosen, else its JNC
     * range (1 to 4) from the pressures. Anything else is grey.
     */
    public static int getBPColor(int level, int sys, int dia) {
        // With the WHO scale only the stored level is used and the pressures are ignored; for
        // example, level 3 picks WHO_COLORS[2] and level 0 or 7 gives grey.
        if (PublicMethod.isWHO()) {
            return level >= 1 && level <= 6 ? WHO_COLORS[level - 1] : Color.GRAY;
        }
        // Otherwise the level is ignored and the range comes from the two pressures; a range
        // outside 1 to 4 falls back to grey.
        int rang = PublicMethod.getJNCrang(sys, dia);
        return rang >= 1 && rang <= 4 ? JNC_COLORS[rang - 1] : Color.GRAY;
    }
}
