/*
 * Fills the shared timeline page with blood pressure readings. Online rows come from
 * TimeLine_ListData, and offline rows are first passed through offlineToOnline, then marked
 * offline. Both kinds are sorted into one list. Deletion splits into an online path and an offline
 * path of BP_Test_SaveDataBase, and a tap opens BP_Result_ActV2 with the reading's id.
 */
package com.ellelor.timeline.ListBp;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.main.Frame_Center;
import com.ellelor.result.bp.BP_Result_ActV2;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.timeline.List_BPUpdate_Act;
import com.ellelor.timeline.TimelineListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Blood pressure timeline: the user's online and offline readings together, newest first.
 */
public class List_BPOnLine_Act extends TimelineListFragment {
    public List_BPOnLine_Act mIListBpPrescent = this;

    @Override
    protected ArrayList<HashMap<String, Object>> loadRows() {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        for (Data_TB_BPMeasureResult bp : TimeLine_ListData.getBPData(getActivity())) {
            rows.add(row(bp, false));
        }
        // init is called with the activity before every use of the shared BP_Test_SaveDataBase
        // instance in these pages.
        BP_Test_SaveDataBase base = BP_Test_SaveDataBase.getInstance();
        base.init(getActivity());
        // The offline readings go through offlineToOnline before they become rows, and the rows
        // carry offline=true so deleteSelected can route them to deleteFromOfflineBP.
        for (Data_TB_BPMeasureResult bp : base.offlineToOnline(TimeLine_ListData.getBPData_offline(getActivity()))) {
            rows.add(row(bp, true));
        }
        Collections.sort(rows, new Comparator<HashMap<String, Object>>() {
            @Override
            public int compare(HashMap<String, Object> a, HashMap<String, Object> b) {
                // b is compared before a, so the order is descending: dates 300, 100 and 200
                // become 300, 200, 100, giving newest first whether a row is online or offline.
                return Long.compare(((Data_TB_BPMeasureResult) b.get("content")).getBpMeasureDate(),
                        ((Data_TB_BPMeasureResult) a.get("content")).getBpMeasureDate());
            }
        });
        return rows;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new DateAdapter_BP_upData(getActivity());
    }

    @Override
    protected void showRows(ArrayList<HashMap<String, Object>> rows, boolean edit, boolean allSelect) {
        ((DateAdapter_BP_upData) mAdapter).setIsEditState(rows, edit, allSelect, false);
    }

    @Override
    protected void deleteRows(ArrayList<HashMap<String, Object>> online, ArrayList<HashMap<String, Object>> offline) {
        BP_Test_SaveDataBase base = BP_Test_SaveDataBase.getInstance();
        base.init(getActivity());
        // Online and offline selections go to separate calls; either list may be empty.
        base.deleteFromOnlineAndUploadBP(new DataBaseTools(getActivity()), online);
        base.deleteFromOfflineBP(new DataBaseTools(getActivity()), offline);
    }

    @Override
    protected void openResult(HashMap<String, Object> row) {
        Intent intent = new Intent(getActivity(), BP_Result_ActV2.class);
        intent.putExtra("bpresult_currentItem", ((Data_TB_BPMeasureResult) row.get("content")).getBpDataID());
        // The flag travels as the string "true" or "false", not as a boolean extra; a row without
        // an offline entry gives "false".
        intent.putExtra("bpresult_upload", Boolean.TRUE.equals(row.get("offline")) + "");
        startActivity(intent);
    }

    @Override
    protected Class<?> offlineScreen() {
        return List_BPUpdate_Act.class;
    }

    @Override
    protected String shareAction() {
        return Frame_Center.LIST_SHARE_BP;
    }
}
