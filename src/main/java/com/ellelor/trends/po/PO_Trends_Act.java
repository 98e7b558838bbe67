/*
 * Loads pulse oximeter slots for the chosen tab, or every reading in landscape, and draws the
 * SpO2, pulse rate and PI charts from the same map. TrendsFragment calls loadData on a pool thread
 * and hands its result to showCharts on the main thread.
 */
package com.ellelor.trends.po;

import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.main.Frame_Center;
import com.ellelor.share.PoShareActivity;
import com.ellelor.trends.screenOrientation.po.PO_PITrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.po.PO_PRTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.po.PO_Spo2Trends_ViewOrientation;
import com.ellelor.trends.utils.TrendsFragment;
import com.ellelor.utils.POTrendsToolsV2;
import com.ellelor.utils.POTrendsToolsV2.POTrends;

import java.util.LinkedHashMap;

/**
 * Pulse oximeter trends page: SpO2, pulse rate and PI charts. In landscape each chart holds every
 * reading.
 */
public class PO_Trends_Act extends TrendsFragment<LinkedHashMap<Integer, POTrends>> {

    public void POTrendsRefrush() {
        refresh();
    }

    /** The charts tab's share button (Frame_Center) opens the share screen. */
    public PO_Trends_Act() {
        super(Frame_Center.TRENDS_SHARE_PO, PoShareActivity.class);
    }

    @Override
    protected LinkedHashMap<Integer, POTrends> loadData(int type, boolean landscape) {
        if (landscape) {
            // Landscape ignores the tab and arranges every stored reading with getAllDataRang.
            return POTrendsToolsV2.getAllDataRang(getActivity(), TimeLine_ListData.getDataBasePO3Data(getActivity()));
        }
        return POTrendsToolsV2.dealWithForDay(getActivity(), type, POTrendsToolsV2.getPOTrendsDate(getActivity(), type));
    }

    @Override
    protected void showCharts(LinkedHashMap<Integer, POTrends> mPOMap, boolean landscape) {
        // Charts are added in this order, which is also their order on the page.
        PO_Spo2Trends_ViewOrientation spo2 = new PO_Spo2Trends_ViewOrientation(getActivity());
        spo2.setValue(mPOMap);
        addChart(spo2, landscape);
        PO_PRTrends_ViewOrientation pr = new PO_PRTrends_ViewOrientation(getActivity());
        pr.setValue(mPOMap);
        addChart(pr, landscape);
        PO_PITrends_ViewOrientation pi = new PO_PITrends_ViewOrientation(getActivity());
        pi.setValue(mPOMap);
        addChart(pi, landscape);
    }
}
