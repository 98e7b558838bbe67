/*
 * Shows SpO2 results that are waiting offline, lets the user upload all of them or select some and
 * delete them, then returns to the timeline screen. Records load on a pool thread, duplicates are
 * removed, and the main thread wraps them into row maps in mList_PO that the adapter draws. Each
 * row's selection is the string "true" or "false" under its "flag" key, and the long-click,
 * cancel, select-all and delete handlers all share it. Database and upload work runs on
 * ThreadManager's long pool, and view changes are posted back through UIUtils.runInMainThread.
 * initUI must bind the progress bar before showProgress is first called.
 */
package com.ellelor.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.po.PO_Result_ActV2;
import com.ellelor.test.bp.BPTestOfflineTools;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.timeline.ListPo.DateAdapter_PO_upData;
import com.ellelor.timeline.ListPo.DateAdapter_PO_upData.CancleSelectAllListener;
import com.ellelor.timeline.ListPo.DateAdapter_PO_upData.OffLineDeleteListener;
import com.ellelor.timeline.ListPo.DateAdapter_PO_upData.ViewHolder;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.ListUtils;
import com.ellelor.utils.ThreadManager;
import com.ellelor.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the adapter's OffLineDeleteListener, so the adapter can ask it to refresh the count
 * label.
 */
public class List_POUpdate_Act extends Activity implements
        OffLineDeleteListener {
    String TAG = "List_POUpdate_Act";
    private ProgressBar progressBar;
    private RelativeLayout rel_delete;
    private TextView tv_all,mTV_title;
    /**
     * Each row map holds "title" and "time" (both the record's data time), "content" (the
     * Data_TB_Spo2Result itself) and "flag". The list is null until the background load posts its
     * result.
     */
    ArrayList<HashMap<String, Object>> mList_PO;
    /**
     * Raw records from the database after duplicate removal; the upload loop walks this list by
     * index.
     */
    ArrayList<Data_TB_Spo2Result> list_POOffline;
    public View viewTimeLine;
    /**
     * Number of selected rows. Select-all sets it to the row count, and cancel or uncheck bring it
     * down.
     */
    int mCheckNum;
    private RelativeLayout mRel_cancel;
    Context context;
    ListView lvList;
    private RelativeLayout mRel_delete;
    DateAdapter_PO_upData adapter_POUpdate;
    private Button btn_All_Upload;
    CheckBox mCheckBox_all;
    RelativeLayout mRel_edit;
    boolean isAllSelect = false;
    /**
     * True while the selection bar (mRel_edit) is shown; it is passed to the adapter on each
     * refresh.
     */
    public boolean isEditState = false;
    private BPTestOfflineTools mBPTestOfflineTools;
    private TextView m_tv_upload;
    private ImageView mback;
    boolean cancleAllSelect;
    private RelativeLayout mRel_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is stored before initUI because initUI's setUploadFlag call uses it.
        context = this;
        // requestWindowFeature has to come before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_list_poupdate);
        initUI();
        initOfflineData();
        // initOfflineData returns at once with mList_PO still null, so this first call creates the
        // adapter with no rows. The background load calls initAdapter again to supply them.
        initAdapter();
        mback.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_All_Upload.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The final main-thread post closes the progress bar, and that post runs only when
                // there is at least one record.
                showProgress();
                ThreadManager.getLongPool().execute(new Runnable() {

                    public void run() {
                        if (list_POOffline != null && list_POOffline.size() > 0) {
                            // Sets the tools' upload flag to 1; initUI set it to 0.
                            mBPTestOfflineTools.setUploadFlag(context, 1);
                            List<Data_TB_Spo2Result> listData3base_all = list_POOffline;
                            // The list is assigned to the tools before the loop, because the loop
                            // passes only the index j to uploadDataPO.
                            mBPTestOfflineTools.mList_spo2_Result = listData3base_all;
                            for (int j = 0; j < listData3base_all.size(); j++) {
                                mBPTestOfflineTools
                                        .uploadDataPO(j, context);
                                // Each record gets its own post. When a post reads the shared
                                // number_uploading counter as 0, it re-initialises the database
                                // helper and refreshes the "pocycle" count. With three records, up
                                // to three such refreshes can run.
                                UIUtils.runInMainThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (AppsDeviceParameters.number_uploading == 0) {
                                            BP_Test_SaveDataBase.getInstance().init(context);
                                            TimeLine_CycleNumberGet.getInstance().getCycleNumber(
                                                    context, "poinfo", "pocycle");
                                        }
                                    }
                                });
                            }
                            // all records sent: lock the upload button and go back to the timeline
                            UIUtils.runInMainThread(new Runnable() {

                                @Override
                                public void run() {
                                    mRel_edit.setVisibility(View.GONE);
                                    btn_All_Upload.setEnabled(false);
                                    btn_All_Upload.setBackgroundResource(R.drawable.circle_50x50_unchecked);
                                    // Unlike the delete path, this path does not finish the
                                    // screen, so it stays on the back stack under the timeline.
                                    Intent intent = new Intent(context,Data_timeline.class);
                                    context.startActivity(intent);
                                    closeProgress();
                                }
                            });
                        }
                    }
                });
            }
        });
        lvList.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Opens the detail screen for the tapped row, keyed by the record's phone data ID.
                // "poresult_upload" is passed as the string "true", not as a boolean.
                Intent intent = new Intent(context, PO_Result_ActV2.class);
                Bundle bundle = new Bundle();
                bundle.putString("poresult_currentItem",
                        ((Data_TB_Spo2Result) mList_PO.get(position).get("content")).getPhoneDataID());
                bundle.putString("poresult_upload", "true");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        lvList.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // The row view's tag is the adapter's ViewHolder, so its checkbox can be toggled
                // directly.
                ViewHolder holder = (ViewHolder) view.getTag();
                holder.poListCheckout.toggle();
                mList_PO.get(position).put("flag", "true");
                mCheckNum++;

                // A long press both selects the row and switches the whole list into edit mode,
                // which shows the selection bar.
                isEditState = true;
                mRel_edit.setVisibility(View.VISIBLE);
                // The adapter receives the same list object, so the flag written above is what it
                // draws after the notify.
                adapter_POUpdate.setIsEditState(mList_PO, isEditState,
                        isAllSelect, true);
                adapter_POUpdate.notifyDataSetChanged();
                return true;
            }
        });

        mRel_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears each flagged row and lowers the count once per row, so with four rows
                // selected mCheckNum drops by 4.
                for (int i = 0; i < mList_PO.size(); i++) {
                    if (mList_PO.get(i).get("flag").equals("true")) {
                        mList_PO.get(i).put("flag", "false");
                        mCheckNum--;
                    }
                }
                // Unchecking select-all fires its change listener only if the box was checked.
                // That listener then sets mCheckNum to 0 and may clear the flags again.
                mCheckBox_all.setChecked(false);
                isEditState = false;
                mRel_edit.setVisibility(View.GONE);
                adapter_POUpdate.setIsEditState(mList_PO, isEditState,
                        isAllSelect, true);
                // Setting the adapter again makes the ListView drop its current row views and ask
                // for new ones.
                lvList.setAdapter(adapter_POUpdate);
                lvList.setOnItemSelectedListener(onItemSelectedListener);
                notifyData();
            }
        });

        mCheckBox_all
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Checking selects every row; with 5 rows mCheckNum becomes 5.
                        if (isChecked) {
                            for (int i = 0; i < mList_PO.size(); i++) {
                                mList_PO.get(i).put("flag", "true");
                            }
                            mCheckNum = mList_PO.size();
                        } else {
                            // When Constants.PO_FLAG_UP is false, unchecking keeps each row's flag
                            // and only zeroes the count. The flag is set back to true below, so
                            // the next uncheck clears every row.
                            if (Constants.PO_FLAG_UP) {
                                for (int i = 0; i < mList_PO.size(); i++) {
                                    mList_PO.get(i).put("flag", "false");
                                }
                            }
                            mCheckNum = 0;
                        }
                        Constants.PO_FLAG_UP = true;
                        notifyData();
                    }
                });

        mRel_delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showProgress();
                // Deletion of the selected rows and the refresh of the "pocycle" count run off the
                // UI thread. The screen finishes and returns to the timeline only if
                // number_uploading is 0 when the result is posted back.
                ThreadManager.getLongPool().execute(new Runnable() {

                    public void run() {
                        BP_Test_SaveDataBase.getInstance().init(context);
                        // Hands the whole row list, flags included, to the database helper.
                        BP_Test_SaveDataBase.getInstance().deleteFromOfflinePO(new DataBaseTools(context), mList_PO);
                        // Refreshes the "pocycle" count in the same background task, after the
                        // delete has returned.
                        TimeLine_CycleNumberGet.getInstance().getCycleNumber(
                                context, "poinfo", "pocycle");
                        UIUtils.runInMainThread(new Runnable() {

                            @Override
                            public void run() {
                                if (AppsDeviceParameters.number_uploading == 0) {
                                    isEditState = false;
                                    mRel_edit.setVisibility(View.GONE);
                                    List_POUpdate_Act.this.finish();
                                    Intent intent = new Intent(context,
                                            Data_timeline.class);
                                    context.startActivity(intent);
                                }
                            }
                        });
                    }
                });
            }
        });

    }

    private void initUI() {
        // The progress bar is bound first because showProgress on the next line uses it.
        progressBar = (ProgressBar) findViewById(R.id.pb);
        showProgress();
        mRel_edit = (RelativeLayout) findViewById(R.id.rel_poupdate_delete);
        mCheckBox_all = (CheckBox) findViewById(R.id.checkbox_delete_all);
        mBPTestOfflineTools= new BPTestOfflineTools();
        // Resets the tools' upload flag to 0 each time the screen is created.
        mBPTestOfflineTools.setUploadFlag(context, 0);
        mRel_title =(RelativeLayout) findViewById(R.id.rl_title);
        mTV_title = (TextView) findViewById(R.id.tv_title);
        // The size check measures the uploadpodata_offLine_From string, not the title text that is
        // set below.
        if(getResources().getString(R.string.uploadpodata_offLine_From).length()>=28){
            mTV_title.setTextSize(16);
        }
        mTV_title.setText(getResources().getString(R.string.title_uploadpodata));
        mRel_title.setVisibility(View.VISIBLE);
        mback = (ImageView) findViewById(R.id.imgbtn_back);
        m_tv_upload =  (TextView) findViewById(R.id.tv_offLine);
        // rel_delete and mRel_delete are bound to the same btn_delete view; only mRel_delete gets
        // a click listener.
        rel_delete = (RelativeLayout) findViewById(R.id.btn_delete);
        tv_all = (TextView) findViewById(R.id.btn_all);
        mRel_delete = (RelativeLayout) findViewById(R.id.btn_delete);
        mRel_cancel = (RelativeLayout) findViewById(R.id.rel_poupdate_cancel);
        lvList = (ListView) findViewById(R.id.listView_list);
        btn_All_Upload = (Button) findViewById(R.id.btn_alloffline);
        // Long translations of the count label get a smaller font: above 30 characters the size
        // drops to 14.
        if (getResources().getString(R.string.uploadpodata_offLine).length() > 30)
        {m_tv_upload.setTextSize(14);} ;
        // Adds a further layout tweak only on a 480×800 screen where AdaptationUtils.equal2L("fr")
        // holds and the label is long. The text is centred, the label is 55 pixels tall and the
        // upload button gets a 20-pixel top margin.
        if(AppsDeviceParameters. screenWidth == 480 && AppsDeviceParameters. screenHeigh == 800){
            if(AdaptationUtils.equal2L("fr")){
                if(getResources().getString(R.string.uploadpodata_offLine).length() > 30){
                    m_tv_upload.setTextSize(14);
                    m_tv_upload.setGravity(Gravity.CENTER);
                    LayoutParams lp = m_tv_upload.getLayoutParams();
                    lp.height = 55;
                    m_tv_upload.setLayoutParams(lp);
                    MarginLayoutParams mLayoutParams = (MarginLayoutParams) btn_All_Upload.getLayoutParams();
                    mLayoutParams.setMargins(0, 20, 0, 0);
                    btn_All_Upload.setLayoutParams(mLayoutParams);
                }
            };
        }

    }

    private void initOfflineData() {
        BP_Test_SaveDataBase.getInstance().init(context);
        // Clears earlier records if this runs again; the background load then replaces the list
        // reference anyway.
        if(list_POOffline!=null){
            list_POOffline.clear();
        }
        ThreadManager.getLongPool().execute(new Runnable() {

            public void run() {
                // The query runs on a pool thread so the UI thread is not blocked while the
                // database is read.
                list_POOffline = TimeLine_ListData
                        .getDataBasePO3Data_offline(context);
                Log.i(TAG,"list_POOffline .size = " + list_POOffline.size());
                // Duplicates are removed before rows are built, so each remaining record gets one
                // row and one upload index.
                ListUtils.removeDuplicateWithOrder(list_POOffline);
                UIUtils.runInMainThread(new Runnable() {

                    @Override
                    public void run() {
                        // wrap each offline record into a list row
                        mList_PO = new ArrayList<HashMap<String, Object>>();
                        for (int i = 0; i < list_POOffline.size(); i++) {
                            HashMap<String, Object> item = new HashMap<String, Object>();
                            item.put("title",
                                    list_POOffline.get(i).getDataTime());
                            item.put("content", list_POOffline.get(i));
                            item.put("time", list_POOffline.get(i).getDataTime());
                            item.put("flag", "false");
                            mList_PO.add(item);
                        }
                        closeProgress();
                        Log.i(TAG, "mList_PO.size = " + mList_PO.size());
                        // With no records, the upload button is disabled and shown with the
                        // unchecked drawable.
                        if (mList_PO.size() == 0) {
                            btn_All_Upload.setEnabled(false);
                            btn_All_Upload.setBackgroundResource(R.drawable.circle_50x50_unchecked);
                        }
                        String offLineSize = setOffLineDataSize(mList_PO.size());
                        m_tv_upload.setText(offLineSize);
                        // On this second call the adapter already exists, so it only gets the new
                        // list and redraws.
                        initAdapter();
                    }
                });

            }
        });
    }

    private void closeProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void initAdapter() {
        // Only the first call creates the adapter and registers this activity as its delete
        // listener.
        if (adapter_POUpdate == null) {
            adapter_POUpdate = new DateAdapter_PO_upData(context);
            adapter_POUpdate.setIsEditState(mList_PO, isEditState, isAllSelect,
                    true);
            adapter_POUpdate.setOnOffLineDeleteListener(this);
            lvList.setAdapter(adapter_POUpdate);
            lvList.setOnItemSelectedListener(onItemSelectedListener);
        } else {
            adapter_POUpdate.setIsEditState(mList_PO, isEditState, isAllSelect,
                    true);
            adapter_POUpdate.notifyDataSetChanged();
        }
        if (adapter_POUpdate != null) {
            // The select-all callback is registered again on each call. It copies the adapter's
            // all-selected state onto mCheckBox_all, which then runs that checkbox's change
            // listener whenever the state changes.
            adapter_POUpdate
                    .setCancleSelectAllListener(new CancleSelectAllListener() {

                        @Override
                        public void callSelect(boolean isSelect) {
                            if (isSelect == false) {
                                cancleAllSelect = isSelect;
                            }
                            mCheckBox_all.setChecked(isSelect);
                        }
                    });
        }
    }

    final void notifyData() {
        adapter_POUpdate.notifyDataSetChanged();
    }

    /**
     * Fills the count into the uploadpodata_offLine format string; a size of 3 puts 3 in place of
     * its placeholder.
     */
    private String setOffLineDataSize(int size) {
        return String.format(
                getResources().getString(R.string.uploadpodata_offLine), size);
    }

    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void callBackOffLineDelete() {
        // Recomputes the label from the current size of mList_PO.
        String offLineSize = setOffLineDataSize(mList_PO.size());
        m_tv_upload.setText(offLineSize);
    }

    OnItemSelectedListener onItemSelectedListener = new OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // FOCUS_BEFORE_DESCENDANTS gives the ListView focus before its row children, such as
            // the row checkbox.
            parent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            parent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        }
    };

    /**
     * Stores the value under "flag" in the private "uploadflag" preferences. commit writes
     * synchronously on the calling thread.
     */
    public void setUploadFlag(int flag) {
        SharedPreferences preferences = context.getSharedPreferences(
                "uploadflag", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("flag", flag);
        editor.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the select-all state field when the activity is destroyed.
        isAllSelect = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
