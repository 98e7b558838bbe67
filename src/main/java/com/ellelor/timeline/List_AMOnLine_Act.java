/*
 * Fills the shared timeline page with activity tracker days from GetAM3SData, which are all online
 * rows. It supplies its own adapter, which draws from mRows, the copy showRows hands over, with a
 * check box shown only while selecting. Deletion does not remove rows; it updates the change-type
 * column of the day's activity record and of each of its sleep records. refrush and
 * isFastDoubleTitle let the frame reload or scroll the page.
 */
package com.ellelor.timeline;

import android.content.ContentValues;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.main.Frame_Center;
import com.ellelor.result.am.AM_Result_ActivityV3;
import com.ellelor.test.am.GetAM3SData;
import com.ellelor.utils.PublicMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Activity timeline: one row per day with its steps and sleep, newest first. Deleting a day marks
 * its activity and sleep records deleted (change type 2).
 */
public class List_AMOnLine_Act extends TimelineListFragment {
    /**
     * The list the adapter draws. It is replaced by showRows, which selectionChanged calls before
     * notifyDataSetChanged, so the adapter never reads a list it has not been handed.
     */
    private ArrayList<HashMap<String, Object>> mRows = new ArrayList<HashMap<String, Object>>();
    private boolean mEdit = false;

    /**
     * Announces the title bar button first, then reloads without scrolling; the reload's
     * selectionChanged sends the button's state again once the new rows are in.
     */
    public void refrush() {
        sendShare();
        loadData(false);
    }

    /**
     * Only moves to the top when scroll is true and the list view exists.
     */
    public void isFastDoubleTitle(boolean scroll) {
        scrollTop(scroll);
    }

    @Override
    protected ArrayList<HashMap<String, Object>> loadRows() {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        // Only one source, every row online: offlineScreen keeps its null default, so the offline
        // bar stays hidden and deleteRows is always handed an empty offline list.
        for (Data_TB_AM3S am : new GetAM3SData(new DataBaseTools(getActivity())).getDatabaseAM3S()) {
            rows.add(row(am, false));
        }
        Collections.sort(rows, new Comparator<HashMap<String, Object>>() {
            @Override
            public int compare(HashMap<String, Object> a, HashMap<String, Object> b) {
                // Days sort descending by date.
                return Long.compare(((Data_TB_AM3S) b.get("content")).getDate(), ((Data_TB_AM3S) a.get("content")).getDate());
            }
        });
        return rows;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return mRows.size();
            }

            @Override
            public Object getItem(int position) {
                return mRows.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The id is just the position, since the rows carry no stable id.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled row views are reused; every field below is set on each call, so old
                // values never show.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.timeline_am_item, parent, false);
                }
                Data_TB_AM3S am = (Data_TB_AM3S) mRows.get(position).get("content");
                ((TextView) convertView.findViewById(R.id.timeline_am_date)).setText(PublicMethod.TS2DateString(am.getDate()));
                ((TextView) convertView.findViewById(R.id.timeline_am_steps)).setText(am.getSteps() + "");
                ((TextView) convertView.findViewById(R.id.timeline_am_sleep)).setText(am.getTotalSleep() + "");
                CheckBox check = (CheckBox) convertView.findViewById(R.id.timeline_am_check);
                // The box shows only while selecting, so a stale checked state is not visible
                // outside edit mode.
                check.setVisibility(mEdit ? View.VISIBLE : View.GONE);
                // A row counts as checked only when flag is exactly the string "true".
                check.setChecked("true".equals(mRows.get(position).get("flag")));
                return convertView;
            }
        };
    }

    @Override
    protected void showRows(ArrayList<HashMap<String, Object>> rows, boolean edit, boolean allSelect) {
        mRows = rows;
        mEdit = edit;
    }

    @Override
    protected void deleteRows(ArrayList<HashMap<String, Object>> online, ArrayList<HashMap<String, Object>> offline) {
        DataBaseTools db = new DataBaseTools(getActivity());
        for (HashMap<String, Object> row : online) {
            Data_TB_AM3S am = (Data_TB_AM3S) row.get("content");
            ContentValues activity = new ContentValues();
            // Each selected day's activity record gets change type 2 and a last-change time in
            // seconds (milliseconds divided by 1000), keyed by its sport data id.
            activity.put("TB_amalChangeType", 2);
            activity.put("TB_amalLastChangeTime", System.currentTimeMillis() / 1000);
            db.updateData("TB_AmalResult", activity, "amalPhoneDataID = ?", new String[]{am.getSportDataId()});
            // A day can hold several sleep records, and each is marked the same way by its own id;
            // a day with no sleep ids marks only the activity record.
            for (String sleepId : am.getSleepDataId()) {
                ContentValues sleep = new ContentValues();
                sleep.put("TB_amslChangeType", 2);
                sleep.put("TB_amslLastChangeTime", System.currentTimeMillis() / 1000);
                db.updateData("TB_AmslResult", sleep, "TB_amslPhoneDataID = ?", new String[]{sleepId});
            }
        }
    }

    @Override
    protected void openResult(HashMap<String, Object> row) {
        Data_TB_AM3S am = (Data_TB_AM3S) row.get("content");
        Intent intent = new Intent(getActivity(), AM_Result_ActivityV3.class);
        // The whole day record goes to the result screen, with its sleep ids as a separate string
        // list.
        intent.putExtra("amResult_currentItem", am);
        intent.putStringArrayListExtra("amSleep", am.getSleepDataId());
        startActivity(intent);
    }

    @Override
    protected String shareAction() {
        return Frame_Center.LIST_SHARE_AM;
    }
}
