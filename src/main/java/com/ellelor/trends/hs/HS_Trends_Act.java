/*
 * Loads weight-scale slots for the chosen tab, or every reading in landscape, and draws six charts
 * from that one map. TrendsFragment runs loadData on a pool thread and passes the map to
 * showCharts on the main thread. There each chart is built, filled and added in page order, and
 * all six get the same map object.
 */
package com.ellelor.trends.hs;

import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.main.Frame_Center;
import com.ellelor.share.HsShareActivity;
import com.ellelor.trends.screenOrientation.hs.HS_BMITrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.hs.HS_BodyFatTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.hs.HS_BodyWaterTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.hs.HS_BoneMassTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.hs.HS_MuscleMassTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.hs.HS_WeightTrends_ViewOrientation;
import com.ellelor.trends.utils.TrendsFragment;
import com.ellelor.utils.HSTrendsToolsV2;
import com.ellelor.utils.HSTrendsToolsV2.HSTrends;

import java.util.LinkedHashMap;

/**
 * Weight trends page: weight, BMI, body fat, body water, muscle and bone charts. In landscape
 * each chart holds every reading.
 */
public class HS_Trends_Act extends TrendsFragment<LinkedHashMap<Integer, HSTrends>> {

    public void HSTrendsRefrush() {
        refresh();
    }

    /** The charts tab's share button (Frame_Center) opens the share screen. */
    public HS_Trends_Act() {
        super(Frame_Center.TRENDS_SHARE_HS, HsShareActivity.class);
    }

    @Override
    protected LinkedHashMap<Integer, HSTrends> loadData(int type, boolean landscape) {
        // Landscape ignores the tab: it reads every stored reading and lets getAllDataRang arrange
        // them.
        if (landscape) {
            return HSTrendsToolsV2.getAllDataRang(getActivity(), TimeLine_ListData.getDataBaseHSData(getActivity()));
        }
        // Portrait queries readings for the tab type and groups them with dealWithForDay, using
        // that same type.
        return HSTrendsToolsV2.dealWithForDay(getActivity(), type, HSTrendsToolsV2.getHSTrendsDate(getActivity(), type));
    }

    @Override
    protected void showCharts(LinkedHashMap<Integer, HSTrends> mHSMap, boolean landscape) {
        HS_WeightTrends_ViewOrientation weight = new HS_WeightTrends_ViewOrientation(getActivity());
        // The weight chart takes a second argument, and 0 is passed here.
        weight.setValue(mHSMap, 0);
        addChart(weight, landscape);
        HS_BMITrends_ViewOrientation bmi = new HS_BMITrends_ViewOrientation(getActivity());
        bmi.setValue(mHSMap);
        addChart(bmi, landscape);
        HS_BodyFatTrends_ViewOrientation fat = new HS_BodyFatTrends_ViewOrientation(getActivity());
        fat.setValue(mHSMap);
        addChart(fat, landscape);
        HS_BodyWaterTrends_ViewOrientation water = new HS_BodyWaterTrends_ViewOrientation(getActivity());
        water.setValue(mHSMap);
        addChart(water, landscape);
        HS_MuscleMassTrends_ViewOrientation muscle = new HS_MuscleMassTrends_ViewOrientation(getActivity());
        muscle.setValue(mHSMap);
        addChart(muscle, landscape);
        HS_BoneMassTrends_ViewOrientation bone = new HS_BoneMassTrends_ViewOrientation(getActivity());
        bone.setValue(mHSMap);
        addChart(bone, landscape);
    }
}
