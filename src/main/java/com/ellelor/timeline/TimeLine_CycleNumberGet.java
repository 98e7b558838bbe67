/*
 * Works on the current user's offline pulse oximeter readings through a single shared instance.
 * getCycleNumber counts them and writes the count to a preferences file. deleteKstsdbData deletes
 * them all through BP_Test_SaveDataBase and writes 0 under the given key.
 */
package com.ellelor.timeline;

import android.content.Context;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.test.bp.BP_Test_SaveDataBase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the number of offline pulse oximeter readings still waiting for the current user (the
 * "cycle" of offline data) in the preferences, and clears that data.
 */
public class TimeLine_CycleNumberGet {
    private static final TimeLine_CycleNumberGet INSTANCE = new TimeLine_CycleNumberGet();

    public static TimeLine_CycleNumberGet getInstance() {
        return INSTANCE;
    }

    /**
     * Counts the offline readings still waiting and stores the count under key in the
     * preferences file name.
     */
    public int getCycleNumber(Context context, String name, String key) {
        // Counts with the same offline query the pulse oximeter timeline uses for its offline
        // rows.
        int count = TimeLine_ListData.getDataBasePO3Data_offline(context).size();
        // commit writes at once, so the count is stored before it is returned.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, count).commit();
        return count;
    }

    /**
     * Deletes every offline reading still waiting for the current user (the offline record is kept
     * for other users) and stores 0 as its count.
     */
    public void deleteKstsdbData(Context context, String key) {
        // Every waiting reading becomes a row flagged "true", the shape deleteFromOfflinePO
        // receives from the timeline's selection.
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        for (Data_TB_Spo2Result po : TimeLine_ListData.getDataBasePO3Data_offline(context)) {
            HashMap<String, Object> row = new HashMap<String, Object>();
            row.put("content", po);
            row.put("flag", "true");
            rows.add(row);
        }
        BP_Test_SaveDataBase.getInstance().deleteFromOfflinePO(new DataBaseTools(context), rows);
        // The zero always goes to the "poinfo" file, so it replaces a count from getCycleNumber
        // only when that count was stored under the name "poinfo" and the same key.
        context.getSharedPreferences("poinfo", Context.MODE_PRIVATE).edit().putInt(key, 0).commit();
    }
}
