/*
 * Shows the blood-pressure results that were measured offline and not yet uploaded, and lets the
 * user open one, upload them all, or select and delete some. Each time the screen resumes, a
 * worker thread reads the offline records and converts them. It wraps each record in a row map
 * with the keys "content", "flag" and "offMsgId", and the main thread then swaps that list in as
 * mList_BP and refreshes the adapter. Selection is stored as the strings "true" or "false" under
 * "flag" in those maps. The long-press, cancel, select-all and delete handlers all read and
 * rewrite that flag. A delete runs on a worker and then goes through callBackOffLineDelete, which
 * reloads everything from the database.
 */
package com.ellelor.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.bp.BP_Result_ActV2;
import com.ellelor.test.bp.BPTestOfflineTools;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.timeline.ListBp.DateAdapter_BP_upData;
import com.ellelor.timeline.ListBp.DateAdapter_BP_upData.CancleSelectAllListener;
import com.ellelor.timeline.ListBp.DateAdapter_BP_upData.OffLineDeleteListener;
import com.ellelor.timeline.ListBp.DateAdapter_BP_upData.ViewHolder;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.ListUtils;
import com.ellelor.utils.ThreadManager;
import com.ellelor.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers itself with the adapter as the OffLineDeleteListener, so a delete made from a single
 * row also ends in a full reload.
 */
public class List_BPUpdate_Act extends Activity implements OffLineDeleteListener {


    /**
     * Log tag used only by the long-press log line.
     */
    String TAG = "TimeLineActivity";
    /**
     * 列表控件
     */
    ListView lvList;

    /**
     * 数据源
     */
    ArrayList<HashMap<String, Object>> mList_BP;
    /**
     * Created once in initAdapter and reused; later loads only hand it a new list and notify it.
     */
    DateAdapter_BP_upData adapter_BPUpdate;
    /**
     * 上下文对象
     */
    Context context;
    /**
     * 标题头布局控件
     */
    private ImageView mback;//返回
    private TextView mTitle;
    RelativeLayout mRel_edit;
    private RelativeLayout mRel_cancel, mRel_delete, mRel_title;
    private TextView m_tv_upload, tv_all;
    private TextView m_tv_edit;
    private Button btn_All_Upload;
    /**
     * 复选按钮
     **/
    CheckBox mCheckBox_all;
    /**
     * 标识编辑状态
     **/
    public boolean isEditState = false;
    private ProgressBar progressBar;
    /**
     * 记录所有的勾都没有
     **/
    boolean cancleAllSelect;
    /**
     * 标识全选状态
     */
    boolean isAllSelect = false;//默认不全是选状态
    public View viewTimeLine;
    /**
     * 勾选次数
     */
    int mCheckNum;

    /** 血压离线数据*/
    ArrayList<Data_TB_BPMeasureResult> list_BP;
    /**
     * Holds the raw offline rows only while a load runs and is cleared afterwards; list_BP keeps
     * their converted form, and upload all sends that on.
     */
    ArrayList<Data_TB_BPOffLineResult> list_BPOffline;
    private BPTestOfflineTools mBPTestOfflineTools;
  private AlertDialog alertDialog;
    private RelativeLayout rel_delete;
    private DialogUtil dialogUtil;

    /**
     * The first call builds the adapter and binds it to the ListView; later calls only pass the
     * current list and flags and notify it. The last argument to setIsEditState is true on every
     * call in this class.
     */
    private void initAdapter() {
        if (adapter_BPUpdate == null) {
            adapter_BPUpdate = new DateAdapter_BP_upData(context);
            /** 初始化离线数据 先设置数据源 */
            adapter_BPUpdate.setIsEditState(mList_BP, isEditState, isAllSelect, true);
            adapter_BPUpdate.setOnOffLineDeleteListener(this);
            lvList.setAdapter(adapter_BPUpdate);
        } else {
            adapter_BPUpdate.setIsEditState(mList_BP, isEditState, isAllSelect, true);
            adapter_BPUpdate.notifyDataSetChanged();
        }

        //设置全选按钮
        if (adapter_BPUpdate != null) {
            // The adapter calls this when a row's check makes all rows selected or not. setChecked
            // fires mCheckBox_all's own listener whenever the state really changes, so the row
            // flags and mCheckNum are rewritten there as well.
            adapter_BPUpdate.setCancleSelectAllListener(new CancleSelectAllListener() {
                @Override
                public void callSelect(boolean isSelect) {
                    if (!isSelect) {
                        cancleAllSelect = isSelect;
                    }
                    mCheckBox_all.setChecked(isSelect);
                }
            });
        }
    }

    String offLineNum_Txt;

    /**
     * 请求离线数据
     */
    private void initOfflineData() {
        // Database work runs on the long pool so the UI thread is not blocked. Only the posted
        // runnable touches views or mList_BP.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                    //请求血压离线
                    BP_Test_SaveDataBase base = BP_Test_SaveDataBase.getInstance();
                    base.init(context);
                    list_BPOffline = TimeLine_ListData.getBPData_offline(context);
                    // Offline records become Data_TB_BPMeasureResult objects here, which is the
                    // type the rows, the detail screen and the upload screen all use.
                    list_BP = base.offlineToOnline(list_BPOffline);
                    //获取离线数据的个数。
                    int newSize = list_BP != null ? list_BP.size() : 0;
                    // The hint text is formatted on the worker and read later by the main-thread
                    // runnable; with no records, list_BP is null and the count shown is 0.
                    offLineNum_Txt = setOffLineDataSize(newSize);
                    // A fresh local list is filled, so the adapter's current list is never changed
                    // from this thread.
                    final ArrayList<HashMap<String, Object>> newList = new ArrayList<>();
                    newList.clear();
                    if (list_BP != null && list_BP.size() > 0) {
                        // 血压
                        for (int i = 0; i < list_BP.size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // A new row starts unselected. Its bpDataID is stored as offMsgId, and
                            // the delete handler passes it to the database calls.
                            map.put("content", list_BP.get(i));
                            map.put("flag", "false");
                            map.put("offMsgId", list_BP.get(i).getBpDataID());
                            newList.add(map);
                        }
                    }




                    //血压离线
                    LogUtils.i("血压离线数据 mList_BP:" + newList.size());
                    // Drops repeated row maps, keeping the first of each. The two log lines show
                    // the size before and after.
                    ListUtils.removeDuplicateWithOrder(newList);
                    LogUtils.i("血压离线数据 mList_BP:" + newList.size());
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The list is swapped on the main thread, where every handler reads
                            // mList_BP.
                            mList_BP = newList;
                            notifyData();
                            m_tv_upload.setText(offLineNum_Txt);
                            mTitle.setText(UIUtils.getResources().getString(R.string.BPtimeline_edit));
                            mRel_title.setVisibility(View.VISIBLE);
                            mRel_edit.setVisibility(View.GONE);
                            // The adapter gets the new list here; setAdapter then rebinds the
                            // ListView so the rows are drawn again from it.
                            adapter_BPUpdate.setIsEditState(mList_BP, isEditState, isAllSelect, true);
                            lvList.setAdapter(adapter_BPUpdate);
                            closeProgress();
                        }
                    });
                    // Runs on the worker right after posting; the posted runnable does not read
                    // list_BPOffline.
                    list_BPOffline = null;
                }


        });
    }

    /**
     * Looks up the views and applies text-size rules by string length. The progress bar is shown
     * at once and is hidden at the end of the first load.
     */
    private void initUI() {
        progressBar = (ProgressBar) findViewById(R.id.pb_offine_load);
        showProgress();
        mRel_edit = (RelativeLayout) findViewById(R.id.rel_edit);
        mCheckBox_all = (CheckBox) findViewById(R.id.blood_checked_Box_delete);
        mBPTestOfflineTools = new BPTestOfflineTools();
        mBPTestOfflineTools.setUploadFlag(context, 0);
        // 对标题头进行布局
        mRel_title = (RelativeLayout) findViewById(R.id.layout_head);
        mRel_title.setVisibility(View.VISIBLE);
        mback = (ImageView) findViewById(R.id.back);
        mTitle = (TextView) findViewById(R.id.title_txt);

        // A title of 28 or more characters gets size 16; one over 30 is set to 12 further down,
        // and that later call wins.
        if (getResources().getString(R.string.BP_timeline_detail_edit).length() >= 28) {
            mTitle.setTextSize(16);
        }
        m_tv_upload = (TextView) findViewById(R.id.tv_upload);
        m_tv_edit = (TextView) findViewById(R.id.top_edit);
        //无编辑状态
        rel_delete = (RelativeLayout) findViewById(R.id.rel_delete);
        tv_all = (TextView) findViewById(R.id.tv_all);
        // rel_delete is looked up twice, so rel_delete and mRel_delete refer to the same view.
        mRel_delete = (RelativeLayout) findViewById(R.id.rel_delete);    //在编辑状态时删除按钮
        mRel_cancel = (RelativeLayout) findViewById(R.id.rel_cancel);    //在编辑状态时取消按钮
        lvList = (ListView) findViewById(R.id.lv);
        btn_All_Upload = (Button) findViewById(R.id.btn_all_upload);


        // An upload hint over 30 characters is shrunk to 14 on every screen; the 480×800 French
        // case below also re-centres it and adjusts the layout.
        if (getResources().getString(R.string.Offline_Hint_title_upload).length() > 30) {
           m_tv_upload.setTextSize(14);
        }

        // Only a 480 by 800 screen with the French locale gets this: the hint is centred and 55
        // pixels tall, and the upload button gets a top margin of 20 pixels.
        if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
            if (AdaptationUtils.equal2L("fr")) {
                if (getResources().getString(R.string.Offline_Hint_title_upload).length() > 30) {
                    m_tv_upload.setTextSize(14);
                    m_tv_upload.setGravity(Gravity.CENTER);
                   LayoutParams headparames = m_tv_upload.getLayoutParams();
                    headparames.height = 55;
                    m_tv_upload.setLayoutParams(headparames);
                    MarginLayoutParams parames = (MarginLayoutParams) btn_All_Upload.getLayoutParams();
                    parames.setMargins(0, 20, 0, 0);
                    btn_All_Upload.setLayoutParams(parames);
                }
            }
        }

        // Applied after the 28-character rule, so a title of 31 characters ends at size 12, not
        // 16.
        if (getResources().getString(R.string.BP_timeline_detail_edit).length() > 30) {
            mTitle.setTextSize(12);
        }
    }


    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void closeProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 格式化离线数据个数的提示文字
     */
    final String setOffLineDataSize(int size) {
        // The resource string is used as a format pattern, and the record count is its single
        // argument.
        String offLine = getResources().getString(R.string.Offline_Hint_title_upload);
        return String.format(offLine, size);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = List_BPUpdate_Act.this;
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_list_upload);
        initUI();
        // The load started in onResume has not run yet, so mList_BP is still null when the
        // adapter first gets it. The load's main-thread callback hands the filled list to the
        // adapter again.
        initAdapter();
        mback.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();

            }
        });

        btn_All_Upload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is uploaded before the first load has set mList_BP.
                if (mList_BP == null) {
                    return;
                }
                // Every row is marked selected, which matches sending the whole list_BP below.
                for (int i = 0; i < mList_BP.size(); i++) {
                    mList_BP.get(i).put("flag", "true");
                }
                showProgress();
                // The progress bar stays visible while the upload screen is open. When this
                // activity resumes, onResume reloads the list and closeProgress hides it.
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {                        //如果选中血压条目点击上传

                            String sdate = UIUtils.getResources().getString(R.string.BP_timeline_share_delete);
                            sdate = sdate + "  " + UIUtils.getResources().getString(R.string.BP_timeline_offline_upload);
                            //SDK上传
                            Intent intent = new Intent(context, New_BPUpActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("BP_timeline_upload", "list_up");

                            // The whole converted list is passed as one Serializable extra;
                            // "list_up" under "BP_timeline_upload" tells the next screen it is a
                            // list upload.
                            bundle.putSerializable("up_bpdata", list_BP);
                            bundle.putString("uptxt", sdate);
                            intent.putExtras(bundle);
                            startActivity(intent);


                    }
                });
            }
        });

        lvList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, BP_Result_ActV2.class);
                Bundle bundle = new Bundle();
                // A row's "content" is always a Data_TB_BPMeasureResult, built in initOfflineData;
                // the detail screen gets its bpDataID and an upload flag of "true".
                Data_TB_BPMeasureResult bp = (Data_TB_BPMeasureResult) mList_BP.get(position).get("content");
                String lineBpDataID = bp.getBpDataID();
                bundle.putString("bpresult_currentItem", lineBpDataID);
                bundle.putString("bpresult_upload", "true");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


        lvList.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's ViewHolder comes from the view tag, and toggling its checkbox updates
                // the visible tick.
                ViewHolder vh = (ViewHolder) view.getTag();
                vh.bpListCheckout.toggle();
                // The long-pressed row is stored as selected whether the toggle turned its tick on
                // or off, and mCheckNum goes up by one each time.
                mList_BP.get(position).put("flag", "true");
                mCheckNum++;
                isEditState = true;
                Log.i(TAG, "长按List - position  " + position + ", 数据源数据量为 = " + mList_BP.size());
                mRel_edit.setVisibility(View.VISIBLE);

                adapter_BPUpdate.setIsEditState(mList_BP, isEditState, isAllSelect, true);
                adapter_BPUpdate.notifyDataSetChanged();
                return true;
            }
        });

        // Clears every selected flag and lowers mCheckNum once per cleared row, then leaves edit
        // mode and hides the edit bar.
        mRel_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = 0;
                for (i = 0; i < mList_BP.size(); i++) {
                    if (mList_BP.get(i).get("flag").equals("true")) {
                        mList_BP.get(i).put("flag", "false");
                        mCheckNum--;
                    }

                }
                // If select-all was checked, this fires its listener, which clears the flags as
                // well and sets mCheckNum to 0.
                mCheckBox_all.setChecked(false);
                isEditState = false;
                mRel_edit.setVisibility(View.GONE);
                adapter_BPUpdate.setIsEditState(mList_BP, isEditState, isAllSelect, true);
                lvList.setAdapter(adapter_BPUpdate);
                notifyData();
            }
        });

        // When checked, every row is selected and mCheckNum becomes the row count. When unchecked,
        // mCheckNum is set to 0, but the row flags are cleared only if Constants.BP_FLAG_UP is
        // true.
        mCheckBox_all.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int i = 0;
                if (isChecked) {

                    for (i = 0; i < mList_BP.size(); i++) {
                        mList_BP.get(i).put("flag", "true");
                    }
                    mCheckNum = mList_BP.size();

                } else {
                    // With the static flag false, unchecking keeps the current row flags. The flag
                    // is set back to true after every change, so this affects just one uncheck.
                    if (Constants.BP_FLAG_UP) {
                        for (i = 0; i < mList_BP.size(); i++) {
                            mList_BP.get(i).put("flag", "false");
                        }
                    }
                    mCheckNum = 0;
                }
                Constants.BP_FLAG_UP = true;
                notifyData();

            }
        });
        mRel_delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the selected rows are deleted, each as a row's own delete does it.
                final ArrayList<String> msgIds = new ArrayList<String>();
                // The ids are collected on the main thread before the worker starts, so the worker
                // never reads mList_BP.
                for (int i = 0; i < mList_BP.size(); i++) {
                    if (mList_BP.get(i).get("flag").equals("true")) {
                        msgIds.add((String) mList_BP.get(i).get("offMsgId"));
                    }
                }
                showProgress();
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {

                            // Both delete calls are made for each selected id, using the id stored
                            // as offMsgId when the row was built.
                            BP_Test_SaveDataBase base = new BP_Test_SaveDataBase(context);
                            for (String msgId : msgIds) {
                                base.deleteBPTestResultByOffLineId(msgId);
                                base.deleteMsgIdFromTestBPTable(msgId);
                            }
                            UIUtils.runInMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Unchecking select-all here fires its listener, which may
                                    // clear the flags of rows that were about to be reloaded
                                    // anyway.
                                    isEditState = false;
                                    mCheckBox_all.setChecked(false);
                                    callBackOffLineDelete();
                                }
                            });

                    }
                });


            }
        });



    }

    @Override
    public void callBackOffLineDelete() {
        // The rows, the count and list_BP (what upload all hands over) are read again after the
        // adapter or the edit bar deletes entries.
        initOfflineData();
    }

    /**
     * Only redraws from the list the adapter already holds; it does not pass it a new mList_BP.
     */
    final void notifyData() {
        adapter_BPUpdate.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // isAllSelect is only ever set to false in this class, so the adapter always receives
        // false for it.
        isAllSelect = false;
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including a return from the upload or detail screen, so rows
        // handled there drop out of the list.
        super.onResume();
        initOfflineData();
    }

    /***
     * 设置上传标记
     */
    public void setUploadFlag(int flag) {
        // Stores the value under "flag" in the private "uploadflag" preferences; commit writes it
        // synchronously before returning.
        SharedPreferences.Editor edit = context.getSharedPreferences("uploadflag", Context.MODE_PRIVATE).edit();
        edit.putInt("flag", flag);
        edit.commit();
    }
}
