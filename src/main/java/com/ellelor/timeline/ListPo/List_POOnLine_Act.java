/*
 * Fills the shared timeline page with pulse oximeter readings. Online and offline PO3 readings are
 * read from TimeLine_ListData, marked as such, and merged newest first by measure time. Deletions
 * and the result screen go through BP_Test_SaveDataBase and PO_Result_ActV2, and List_POUpdate_Act
 * is the screen behind the offline bar.
 */
package com.ellelor.timeline.ListPo;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.main.Frame_Center;
import com.ellelor.result.po.PO_Result_ActV2;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.timeline.List_POUpdate_Act;
import com.ellelor.timeline.TimelineListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Pulse oximeter timeline: the user's online and offline readings together, newest first.
 */
public class List_POOnLine_Act extends TimelineListFragment {
    public List_POOnLine_Act mIListPoPrescent = this;

    @Override
    protected ArrayList<HashMap<String, Object>> loadRows() {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        for (Data_TB_Spo2Result po : TimeLine_ListData.getDataBasePO3Data(getActivity())) {
            rows.add(row(po, false));
        }
        // The offline readings are the same query whose size TimeLine_CycleNumberGet stores as the
        // waiting count.
        for (Data_TB_Spo2Result po : TimeLine_ListData.getDataBasePO3Data_offline(getActivity())) {
            rows.add(row(po, true));
        }
        Collections.sort(rows, new Comparator<HashMap<String, Object>>() {
            @Override
            public int compare(HashMap<String, Object> a, HashMap<String, Object> b) {
                // Reversed arguments sort newest first: times 10, 30 and 20 become 30, 20, 10.
                return Long.compare(((Data_TB_Spo2Result) b.get("content")).getMeasureTime(),
                        ((Data_TB_Spo2Result) a.get("content")).getMeasureTime());
            }
        });
        return rows;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new DateAdapter_PO_upData(getActivity());
    }

    @Override
    protected void showRows(ArrayList<HashMap<String, Object>> rows, boolean edit, boolean allSelect) {
        ((DateAdapter_PO_upData) mAdapter).setIsEditState(rows, edit, allSelect, false);
    }

    @Override
    protected void deleteRows(ArrayList<HashMap<String, Object>> online, ArrayList<HashMap<String, Object>> offline) {
        BP_Test_SaveDataBase base = BP_Test_SaveDataBase.getInstance();
        base.init(getActivity());
        // Online rows go to the online-and-upload deletion, and offline rows to
        // deleteFromOfflinePO.
        base.deleteFromOnlineAndUploadPO(new DataBaseTools(getActivity()), online);
        base.deleteFromOfflinePO(new DataBaseTools(getActivity()), offline);
    }

    @Override
    protected void openResult(HashMap<String, Object> row) {
        Intent intent = new Intent(getActivity(), PO_Result_ActV2.class);
        intent.putExtra("poresult_currentItem", ((Data_TB_Spo2Result) row.get("content")).getPhoneDataID());
        // The offline state is passed as the string "true" or "false".
        intent.putExtra("poresult_upload", Boolean.TRUE.equals(row.get("offline")) + "");
        startActivity(intent);
    }

    @Override
    protected Class<?> offlineScreen() {
        return List_POUpdate_Act.class;
    }

    @Override
    protected String shareAction() {
        return Frame_Center.LIST_SHARE_PO;
    }
}
