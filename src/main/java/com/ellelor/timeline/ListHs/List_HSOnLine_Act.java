/*
 * Fills the shared timeline page with weight readings. Online rows come from the database query
 * and offline rows from the offline query, and the two are merged newest first by measure time.
 * The adapter reports back when every row is checked, and the select-all box follows it. Deletion
 * and the result screen go by online or offline, with the phone data id as the key.
 */
package com.ellelor.timeline.ListHs;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.main.Frame_Center;
import com.ellelor.result.hs.HS_Result_ActV2;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.timeline.List_HSUpdate_Act;
import com.ellelor.timeline.TimelineListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Weight timeline: the user's online and offline readings together, newest first.
 */
public class List_HSOnLine_Act extends TimelineListFragment {
    public List_HSOnLine_Act mIListHsPrescent = this;

    @Override
    protected ArrayList<HashMap<String, Object>> loadRows() {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        for (Data_TB_WeightonLineResult hs : TimeLine_ListData.getDataBaseHSData(getActivity())) {
            rows.add(row(hs, false));
        }
        // The offline readings are turned into rows as they are, with no conversion step, unlike
        // the blood pressure page.
        for (Data_TB_WeightonLineResult hs : TimeLine_ListData.getHSOfflineData(getActivity())) {
            rows.add(row(hs, true));
        }
        Collections.sort(rows, new Comparator<HashMap<String, Object>>() {
            @Override
            public int compare(HashMap<String, Object> a, HashMap<String, Object> b) {
                // Descending by measure time: times 50 and 70 sort as 70, 50.
                return Long.compare(((Data_TB_WeightonLineResult) b.get("content")).getMeasureTime(),
                        ((Data_TB_WeightonLineResult) a.get("content")).getMeasureTime());
            }
        });
        return rows;
    }

    @Override
    protected BaseAdapter createAdapter() {
        DateAdapter_HS_upData adapter = new DateAdapter_HS_upData(getActivity());
        // Goes through rowsChecked rather than setting the box directly, so mFollowRows keeps the
        // box's listener from rewriting every row's flag.
        adapter.setCancleSelectAllListener(new DateAdapter_HS_upData.CancleSelectAllListener() {
            @Override
            public void callSelect(boolean all) {
                rowsChecked(all);
            }
        });
        return adapter;
    }

    @Override
    protected void showRows(ArrayList<HashMap<String, Object>> rows, boolean edit, boolean allSelect) {
        ((DateAdapter_HS_upData) mAdapter).setIsEditState(rows, edit, allSelect, false);
    }

    @Override
    protected void deleteRows(ArrayList<HashMap<String, Object>> online, ArrayList<HashMap<String, Object>> offline) {
        // The weight deletions also go through BP_Test_SaveDataBase, through its HS methods, after
        // the same init.
        BP_Test_SaveDataBase base = BP_Test_SaveDataBase.getInstance();
        base.init(getActivity());
        base.deleteFromOnlineAndUploadHS(new DataBaseTools(getActivity()), online);
        base.deleteFromOfflineHS(new DataBaseTools(getActivity()), offline);
    }

    @Override
    protected void openResult(HashMap<String, Object> row) {
        Intent intent = new Intent(getActivity(), HS_Result_ActV2.class);
        intent.putExtra("hsresult_currentItem", ((Data_TB_WeightonLineResult) row.get("content")).getPhoneDataID());
        // "true" for offline rows, else "false", as a string.
        intent.putExtra("hsresult_upload", Boolean.TRUE.equals(row.get("offline")) + "");
        startActivity(intent);
    }

    @Override
    protected Class<?> offlineScreen() {
        return List_HSUpdate_Act.class;
    }

    @Override
    protected String shareAction() {
        return Frame_Center.LIST_SHARE_HS;
    }
}
