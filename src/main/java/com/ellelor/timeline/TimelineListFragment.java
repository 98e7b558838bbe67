/*
 * Runs every timeline page. A subclass supplies the rows, the adapter, deletion and the result
 * screen, while this class owns the list of row maps and the selecting state. Reads happen on a
 * pool thread and land in mList on the main thread, after which setEditState and selectionChanged
 * refresh the rows, the select-all box, the empty view and the frame's button. Changes to the
 * button are announced by broadcast, and setShare receives the frame's calls, with mShareEchoes
 * skipping the page's own values coming back.
 */
package com.ellelor.timeline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.ellelor.R;
import com.ellelor.utils.ThreadManager;
import com.ellelor.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Timeline page of one kind of reading: the stored readings, newest first. Each row is a map with
 * "content" (the reading), "flag" ("true" when selected) and "offline" (true for a reading still
 * held offline). A long press, or the title bar's button, starts selecting; the bar under the list
 * selects all, cancels, or deletes the selected readings from the database. The title bar's button
 * follows the page through the share broadcasts: 1 select, 2 delete the selection, 3 cancel.
 */
public abstract class TimelineListFragment extends Fragment {
    /**
     * Null until onCreateView; loadData and setShare treat that as "no view yet" and do nothing.
     */
    public ListView mListView;
    /**
     * True while every row is selected.
     */
    public boolean isAllCheckedTemp = false;
    /**
     * Replaced as a whole on the main thread by loadData. The same maps are handed to the adapter,
     * so a flag change here shows after notifyDataSetChanged.
     */
    protected ArrayList<HashMap<String, Object>> mList = new ArrayList<HashMap<String, Object>>();
    protected boolean isEditState = false;
    protected BaseAdapter mAdapter;
    private View mEditBar;
    private View mEmpty;
    private View mOffline;
    private CheckBox mCheckBox_all;
    /**
     * Share broadcasts sent whose echo (the frame hands the value back through setShare) has not
     * come back yet.
     */
    private int mShareEchoes = 0;
    /**
     * Stays false until the frame first calls sendShare, so a page the pager built but never
     * showed sends no broadcasts.
     */
    private boolean mFrameShowsShare = false;
    /**
     * Set while the select-all box follows the rows, so that its listener leaves the flags alone.
     */
    private boolean mFollowRows = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.timeline_list, container, false);
        mListView = (ListView) view.findViewById(R.id.timeline_list);
        mEditBar = view.findViewById(R.id.timeline_edit);
        mEmpty = view.findViewById(R.id.timeline_empty);
        mCheckBox_all = (CheckBox) view.findViewById(R.id.timeline_select_all);
        mOffline = view.findViewById(R.id.timeline_offline);
        // The bar is shown only when offlineScreen is not null (see loadData), so a click never
        // starts a null class.
        mOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), offlineScreen()));
            }
        });
        // mCheckBox_all is found before createAdapter runs, which matters because an adapter may
        // report back through rowsChecked.
        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (isEditState) {
                    HashMap<String, Object> row = mList.get(position);
                    // Toggles the row: "true" becomes "false", and anything else, including a
                    // missing flag, becomes "true".
                    row.put("flag", "true".equals(row.get("flag")) ? "false" : "true");
                    selectionChanged();
                } else {
                    openResult(mList.get(position));
                }
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                // The pressed row is flagged before selecting starts, so the first
                // selectionChanged already counts it; setEditState(true) keeps existing flags.
                mList.get(position).put("flag", "true");
                setEditState(true);
                return true;
            }
        });
        mCheckBox_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without this guard, following the rows would rewrite them. With 3 rows all
                // selected, unticking one makes rowsChecked uncheck the box, and the listener
                // would then clear the other two as well.
                if (!mFollowRows) {
                    for (HashMap<String, Object> row : mList) {
                        row.put("flag", isChecked + "");
                    }
                    selectionChanged();
                }
            }
        });
        view.findViewById(R.id.timeline_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving selecting clears every flag.
                setEditState(false);
            }
        });
        view.findViewById(R.id.timeline_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        return view;
    }

    /**
     * Reads the rows again whenever the page comes (back) into sight, as after the offline screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Also the first load after onCreateView, since loadData did nothing while mListView was
        // null.
        loadData(false);
    }

    /**
     * The pager made this page the one showing: read the rows again (the frame's tab switch skips
     * that the first time, but readings may have been added since the pager built the page).
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the turn to visible reloads; becoming hidden leaves the rows as they are.
        if (isVisibleToUser) {
            loadData(false);
        }
    }

    /**
     * Reads the rows again on a pool thread and shows them; leaves selecting. scroll moves the
     * list back to its top. Before the page has its view, onCreateView loads.
     */
    public void loadData(final boolean scroll) {
        // Nothing is read before onCreateView; the onResume that follows it does the first load.
        if (mListView == null) {
            return;
        }
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                // loadRows runs on the pool thread; only the result reaches the main thread, where
                // every view is touched.
                final ArrayList<HashMap<String, Object>> rows = loadRows();
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The new maps start unselected, and setEditState(false) below clears
                        // flags again in any case.
                        mList = rows;
                        boolean offline = false;
                        for (HashMap<String, Object> row : rows) {
                            // One offline row is enough to show the offline bar, and only if the
                            // subclass names a screen for it.
                            offline |= Boolean.TRUE.equals(row.get("offline"));
                        }
                        mOffline.setVisibility(offline && offlineScreen() != null ? View.VISIBLE : View.GONE);
                        // Always leaves selecting after a reload, including the reload after a
                        // delete. Through selectionChanged this also refreshes the adapter, the
                        // box and the frame's button.
                        setEditState(false);
                        scrollTop(scroll);
                    }
                });
            }
        });
    }

    public void scrollTop(boolean scroll) {
        if (scroll && mListView != null) {
            mListView.setSelection(0);
        }
    }

    /**
     * The title bar's button: starts selecting; while selecting, deletes the selection, or
     * cancels when nothing is selected. A value that echoes this page's own broadcast is skipped.
     */
    public void setShare(int share) {
        // Every valued broadcast from updateShare raised the counter. When the frame hands such a
        // value back, say 2 after a selection, this call only lowers the counter and is ignored.
        if (mShareEchoes > 0) {
            mShareEchoes--;
            return;
        }
        // Only the value 1 acts; every other value, and any call before the view exists, is
        // ignored.
        if (share != 1 || mListView == null) {
            return;
        }
        if (!isEditState) {
            setEditState(true);
        } else if (selected().size() > 0) {
            deleteSelected();
        } else {
            setEditState(false);
        }
    }

    /**
     * Tells the frame how to show its button: hidden with no rows, else the value of the next
     * step (1 select, 2 delete, 3 cancel). The frame calls this when it shows the page; from
     * then on the page keeps the button up to date itself.
     */
    public void sendShare() {
        // From this call on, every selection change also updates the frame's button.
        mFrameShowsShare = true;
        updateShare();
    }

    private void updateShare() {
        if (!mFrameShowsShare || getActivity() == null) {
            return;
        }
        // An empty page asks for the button to be hidden through the ".no" action; this broadcast
        // carries no value, so mShareEchoes is not raised.
        if (mList.size() == 0) {
            getActivity().sendBroadcast(new Intent(shareAction() + ".no"));
            return;
        }
        mShareEchoes++;
        // The value is the next step of a press: not selecting gives 1, selecting with 2 rows
        // flagged gives 2, and selecting with none flagged gives 3.
        getActivity().sendBroadcast(new Intent(shareAction())
                .putExtra("delete", !isEditState ? 1 : selected().size() > 0 ? 2 : 3));
    }

    protected void setEditState(boolean edit) {
        // Only leaving clears the flags; entering keeps the row a long press just flagged.
        if (!edit) {
            for (HashMap<String, Object> row : mList) {
                row.put("flag", "false");
            }
        }
        isEditState = edit;
        mEditBar.setVisibility(edit ? View.VISIBLE : View.GONE);
        // The empty view follows the row count in both states.
        mEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        selectionChanged();
    }

    /**
     * Shows the flags in the rows and the select-all box, and the frame's button.
     */
    protected void selectionChanged() {
        // An empty list counts as not all selected: with 0 rows, 0 == 0 alone would have ticked
        // the box.
        rowsChecked(mList.size() > 0 && selected().size() == mList.size());
        // rowsChecked runs first, so isAllCheckedTemp is current when it reaches the adapter.
        showRows(mList, isEditState, isAllCheckedTemp);
        mAdapter.notifyDataSetChanged();
        updateShare();
    }

    /**
     * The adapter reports whether every row is checked; the select-all box follows it.
     */
    protected void rowsChecked(boolean all) {
        // The box's listener is kept from touching the flags for the length of setChecked, which
        // fires it only when the state changes.
        isAllCheckedTemp = all;
        mFollowRows = true;
        mCheckBox_all.setChecked(all);
        mFollowRows = false;
    }

    protected ArrayList<HashMap<String, Object>> selected() {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        for (HashMap<String, Object> row : mList) {
            // Only the exact string "true" selects; "false" or a missing flag does not.
            if ("true".equals(row.get("flag"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Deletes the selected rows on a pool thread (online and offline ones each their own way),
     * then reads the list again.
     */
    private void deleteSelected() {
        final ArrayList<HashMap<String, Object>> online = new ArrayList<HashMap<String, Object>>();
        final ArrayList<HashMap<String, Object>> offline = new ArrayList<HashMap<String, Object>>();
        for (HashMap<String, Object> row : selected()) {
            (Boolean.TRUE.equals(row.get("offline")) ? offline : online).add(row);
        }
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                // The database work runs on the pool thread, and only after it ends is the reload
                // posted to the main thread, so the list never shows rows that are about to go.
                deleteRows(online, offline);
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                    }
                });
            }
        });
    }

    /**
     * A row map for a reading; every row starts unselected.
     */
    protected static HashMap<String, Object> row(Object content, boolean offline) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("content", content);
        map.put("flag", "false");
        // offline is stored boxed, which is why readers test it with Boolean.TRUE.equals.
        map.put("offline", offline);
        return map;
    }

    /**
     * Rows of the page, newest first (called on a pool thread).
     */
    protected abstract ArrayList<HashMap<String, Object>> loadRows();

    protected abstract BaseAdapter createAdapter();

    /**
     * Hands the rows and the selecting state to the adapter.
     */
    protected abstract void showRows(ArrayList<HashMap<String, Object>> rows, boolean edit, boolean allSelect);

    /**
     * Deletes the given selected rows from the database (called on a pool thread).
     */
    protected abstract void deleteRows(ArrayList<HashMap<String, Object>> online,
            ArrayList<HashMap<String, Object>> offline);

    /**
     * Opens the result screen of a row.
     */
    protected abstract void openResult(HashMap<String, Object> row);

    /**
     * The screen that lists this kind's offline readings (upload all, delete), or null.
     */
    protected Class<?> offlineScreen() {
        // Null keeps the offline bar hidden even when offline rows exist.
        return null;
    }

    /**
     * The frame's share broadcast of this kind of reading.
     */
    protected abstract String shareAction();
}
