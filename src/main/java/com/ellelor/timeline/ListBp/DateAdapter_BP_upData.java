/*
 * Feeds a list view of blood-pressure records, each row a map whose "content" entry is a
 * Data_TB_BPMeasureResult and whose "flag" entry holds the row's check state as "true" or "false".
 * getView binds a row by copying the record's values into shared fields, which setValueAndUnit and
 * initWhoColor then read to fill the value texts, unit labels and coloured line, so those fields
 * only hold the row currently being bound. In edit state a checkbox tracks selection through a
 * position-keyed map, a counter and two record lists. Otherwise a delete icon shows, and in
 * offline mode it removes the record from storage and from the list after confirmation.
 */
package com.ellelor.timeline.ListBp;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.UIUtils;
import com.ellelor.widget_view.MyTextViewType;
import com.ellelor.widget_view.myline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DateAdapter_BP_upData extends BaseAdapter {

    private String TAG = "DateAdapter_BP";
    private Context context;
    private ArrayList<HashMap<String, Object>> list_bp;

    private boolean isEditState;
    private boolean isOffline = false;
    private boolean isAllSelect = false;
    private int mLongPosition = 0;
    ArrayList<Integer> selection = new ArrayList<>();

    private DataBaseTools mDataBaseTools;
    /**
     * Gets the same adds and removes as mList_bpIIScheck in the checkbox listener; only the latter
     * is handed out, through getIScheckedList.
     */
    private ArrayList<Data_TB_BPMeasureResult> mList_bpUpload;// 上传
    private ArrayList<Data_TB_BPMeasureResult> mList_bpIIScheck;
    /**
     * Keys are list positions and presence means checked; the containsKey checks in the listener
     * keep a position from being counted or added twice.
     */
    Map<Integer, Boolean> isCheckMap; // 记录列表listview选择状态
    private BP_Test_SaveDataBase mBPTest_SaveDataBase;
    private String mIdColumn;
    private OffLineDeleteListener mOffLineDeleteListener;

    public interface OffLineDeleteListener {
        void callBackOffLineDelete();
    }

    /**
     * A listener set here is called after each confirmed offline deletion, once the row is already
     * gone from the list and before the list is redrawn.
     */
    public void setOnOffLineDeleteListener(OffLineDeleteListener mOffLineDeleteListener) {
        this.mOffLineDeleteListener = mOffLineDeleteListener;
    }

    /**
     * Takes the row list and both display modes at once, and unlike the context-only constructor
     * creates no DataBaseTools. The list is kept by reference, so rows removed by the offline
     * delete also disappear from the caller's list.
     */
    public DateAdapter_BP_upData(Context context, ArrayList<HashMap<String, Object>> list, boolean isEditState, boolean isOffline) {
        this.context = context;
        this.list_bp = list;
        this.isEditState = isEditState;
        this.isOffline = isOffline;
        isCheckMap = new HashMap<>();
        mList_bpUpload = new ArrayList<>();
        mList_bpIIScheck = new ArrayList<>();

    }

    /**
     * Creates the check map, the two selection lists and the database tools.
     */
    public DateAdapter_BP_upData(Context context) {
        this.context = context;
        isCheckMap = new HashMap<>();
        mDataBaseTools = new DataBaseTools(context);
        mList_bpUpload = new ArrayList<>();
        mList_bpIIScheck = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // With the context-only constructor list_bp stays null until setIsEditState supplies one,
        // so no rows show in the meantime.
        if (list_bp == null) {
            return 0;
        }
        return list_bp.size();
    }

    @Override
    public Object getItem(int position) {
        if (list_bp == null) {
            return null;
        }
        return list_bp.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so a row's id shifts when rows before it are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HashMap<String, Object> bpRecordMap = list_bp.get(position);
        Data_TB_BPMeasureResult _Data_TB_BPMeasureResult = (Data_TB_BPMeasureResult) bpRecordMap.get("content");
        ViewHolder holder = null;

        // Child views are inflated and looked up only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.record_bp_listitem_, parent, false);
            holder.data_model = (LinearLayout) convertView
                    .findViewById(R.id.list_bp_data_timeline);
            holder.list_time = (TextView) convertView.findViewById(R.id.list_bp_timeline_time);
            holder.bpListCheckout = (CheckBox) convertView.findViewById(R.id.list_bp_checkout);
            holder.tv_date = (TextView) convertView.findViewById(R.id.list_bp_timeline_date);
            holder.bpline = (myline) convertView.findViewById(R.id.bpline);
            holder.bpListHighTextValue = (MyTextViewType) convertView.findViewById(R.id.bp_list_high);
            holder.bpListLowTextValue = (MyTextViewType) convertView.findViewById(R.id.bp_list_low);
            holder.bpListHeartTextValue = (MyTextViewType) convertView.findViewById(R.id.bp_list_heart);
            holder.deleteOnLine = (ImageView) convertView.findViewById(R.id.iv_list_offline_delete);
            holder.tv_heart = (TextView) convertView.findViewById(R.id.list_bp_tv_heart);
            holder.tv_mmhg = (TextView) convertView.findViewById(R.id.list_bp_mmhg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These writes go to instance fields, not locals: initWhoColor reads mISwho, mWHO_value,
        // sys and dia directly, so all of them must be set before it runs. The unit comes from the
        // current user and is read again for every row.
        mBPUnit = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getBPUnit();
        mWHO_value = _Data_TB_BPMeasureResult.getBpLevel();
        dia = (int) _Data_TB_BPMeasureResult.getDia();
        sys = (int) _Data_TB_BPMeasureResult.getSys();
        pluse = _Data_TB_BPMeasureResult.getPulse();
        mResultSource = _Data_TB_BPMeasureResult.getMeasureType();
        isIHB = _Data_TB_BPMeasureResult.getIsIHB();
        bpnote = _Data_TB_BPMeasureResult.getBpNote();
        mISwho = PublicMethod.isWHO();

        String bpTimes = PublicMethod.TS2String(_Data_TB_BPMeasureResult.getBpMeasureDate());
        // Format 2 of the measure time fills each row's own date text, while format 1 below
        // decides whether the group header shows.
        String slot = PublicMethod.getDefaultTimerStr(context, bpTimes, 2);
        holder.bpListHeartTextValue.setText(pluse + "");
        holder.tv_date.setText(slot);
        setValueAndUnit(mBPUnit, holder, dia, sys);
        initWhoColor(holder);

        /**
         * 设置time、date的显示规则-start
         */
        if (position == 0) {
            String timeLine = PublicMethod.TS2String(_Data_TB_BPMeasureResult.getBpMeasureDate());
            holder.data_model.setVisibility(View.VISIBLE);
            holder.list_time.setText(PublicMethod.getDefaultTimerStr(context, timeLine, 1));
        } else {
            // A header shows above a row only when its format-1 time string differs from the
            // previous row's, and row 0 always shows it. For example, if rows 4 and 5 produce the
            // same format-1 string, the header shows at row 4 and is hidden at row 5.
            String dataPonit = PublicMethod.getDefaultTimerStr(context, PublicMethod.TS2String(_Data_TB_BPMeasureResult.getBpMeasureDate()), 1);
            String dataPonitUp = PublicMethod.getDefaultTimerStr(context, PublicMethod.TS2String(((Data_TB_BPMeasureResult) list_bp.get(position - 1).get("content")).getBpMeasureDate()), 1);
            if (!dataPonit.equals(dataPonitUp)) {
                String time = PublicMethod.getDefaultTimerStr(context, PublicMethod.TS2String(_Data_TB_BPMeasureResult.getBpMeasureDate()), 1);
                holder.data_model.setVisibility(View.VISIBLE);
                holder.list_time.setText(time);
            } else {
                holder.data_model.setVisibility(View.GONE);
            }
        }
        /**
         * 设置time、date的显示规则-end
         */

        /**
         * 编辑状态显示checkbox,非编辑状态显示删除按钮
         */
        if (isEditState) {
            //显示checkbox
            holder.bpListCheckout.setVisibility(View.VISIBLE);
            // The checkbox and the delete icon are never visible together. Outside edit state the
            // icon shows even when isOffline is false, but then no click handler is set on it
            // here.
            holder.deleteOnLine.setVisibility(View.GONE);
        } else {
            holder.bpListCheckout.setVisibility(View.GONE);
            holder.deleteOnLine.setVisibility(View.VISIBLE);
        }


        //离线血压数据删除
        if (isOffline) {
            holder.deleteOnLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublicMethod.showConfirmAlertDialog(context,
                            UIUtils.getString(R.string.warning_will_permanently_delete_these_records),
                            UIUtils.getString(R.string.btn_ok),
                            UIUtils.getString(R.string.btn_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // An exception in any step skips the steps after it, such as
                                    // the list removal and the redraw.
                                    try {
                                        // The record's offline message id links it to both stores:
                                        // the result is deleted by offline id first, then the
                                        // message id is deleted from the test table.
                                        HashMap<String, Object> raw = list_bp.get(position);
                                        String msgId = (String) raw.get("offMsgId");
                                        if (mBPTest_SaveDataBase == null) {
                                            // The saver is created on the first deletion and kept
                                            // for later ones.
                                            mBPTest_SaveDataBase = new BP_Test_SaveDataBase(context);
                                        }
                                        mBPTest_SaveDataBase.deleteBPTestResultByOffLineId(msgId);
                                        mBPTest_SaveDataBase.deleteMsgIdFromTestBPTable(msgId);
                                        // Removing from list_bp shortens the shared list before
                                        // the listener runs. getCount reads the list's size, so
                                        // the listener and the following redraw both see the new
                                        // count.
                                        list_bp.remove(position);
                                        if (mOffLineDeleteListener != null) {
                                            mOffLineDeleteListener.callBackOffLineDelete();
                                        }
                                        notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }
                                }
                            }, null
                    );
                }
            });
        }


        // setChecked below fires this listener whenever the box changes state; restoring a row's
        // "flag" adds or removes its record in the check map and both lists only where they differ
        // from it. The listener is set first so that this fires for the current position, not for
        // the row the recycled view showed before.
        holder.bpListCheckout.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The row's "flag" is written on every change so that a recycled view restores the
                // right state; the map, counter and lists change only on a real transition. For
                // example, checking row 3 adds key 3, raises checkedNum from 0 to 1 and appends
                // the record to both lists, and unchecking it reverses all three.
                list_bp.get(position).put("flag", isChecked ? "true" : "false");
                if (isChecked && !isCheckMap.containsKey(position)) {
                    isCheckMap.put(position, true);
                    checkedNum++;
                    mList_bpUpload.add(_Data_TB_BPMeasureResult);
                    mList_bpIIScheck.add(_Data_TB_BPMeasureResult);
                } else if (!isChecked && isCheckMap.containsKey(position)) {
                    isCheckMap.remove(position);
                    checkedNum--;
                    // ArrayList.remove(Object) drops the first element that equals this record,
                    // leaving any others in place.
                    mList_bpUpload.remove(_Data_TB_BPMeasureResult);
                    mList_bpIIScheck.remove(_Data_TB_BPMeasureResult);
                }
            }
        });

        // Every row map must hold a "flag" value, since equals is called on it; any value other
        // than "true" leaves the box unchecked.
        if (list_bp.get(position).get("flag").equals("true")) {
            holder.bpListCheckout.setChecked(true);
        } else {
            holder.bpListCheckout.setChecked(false);
        }
        return convertView;
    }

    /**
     * Returns the live list rather than a copy, so its contents keep changing as boxes are
     * toggled.
     */
    public ArrayList<Data_TB_BPMeasureResult> getIScheckedList() {
        return mList_bpIIScheck;
    }

    /**
     * Replaces the rows and modes but does not redraw, so the caller has to call
     * notifyDataSetChanged. The check map, the counter and both record lists keep their current
     * contents.
     */
    public void setIsEditState(ArrayList<HashMap<String, Object>> list, boolean isEdit,
                               boolean isAllSelect, boolean isOffline) {
        this.list_bp = list;
        this.isEditState = isEdit;
        this.isAllSelect = isAllSelect;
        this.isOffline = isOffline;
    }

    private CancleSelectAllListener cancleselectalllistener;
    int sys;
    int dia;
    int pluse;
    private boolean mISwho = false;
    /**
     * Starts at 6, but getView overwrites it from each record's level before initWhoColor reads
     * it.
     */
    private int mWHO_value = 6;
    /**
     * In setValueAndUnit, 0 means values are shown as whole mmHg numbers; any other value switches
     * to converted kPa.
     */
    private int mBPUnit = 0;
    int mResultSource;
    int isIHB;
    String bpnote;
    /**
     * Goes up when a position enters the check map and down when it leaves it, so it follows the
     * "flag" values.
     */
    private int checkedNum;

    public void setCancleSelectAllListener(CancleSelectAllListener cancleselectalllistener) {
        this.cancleselectalllistener = cancleselectalllistener;
    }

    public interface CancleSelectAllListener {
        public void callSelect(boolean flag);
    }

    /**
     * Colours the row's line from the fields getView set. When PublicMethod.isWHO() is true it
     * maps levels 1 to 6 to one colour resource each; otherwise it maps the
     * PublicMethod.getJNCrang(sys, dia) result from 1 to 4. Any other value sets no colour, so the
     * line keeps whatever colour the view had before.
     */
    private void initWhoColor(ViewHolder holder) {
        if (mISwho) {
            switch (mWHO_value) {
                case 1:
                    holder.bpline.setColor(UIUtils.getResources().getColor(2131558484));
                    break;
                case 2:
                    holder.bpline.setColor(UIUtils.getResources().getColor(2131558485));
                    break;
                case 3:
                    holder.bpline.setColor(UIUtils.getResources().getColor(2131558486));
                    break;
                case 4:
                    holder.bpline.setColor(UIUtils.getResources().getColor(2131558487));
                    break;
                case 5:
                    holder.bpline.setColor(UIUtils.getResources().getColor(2131558488));
                    break;
                case 6:
                    holder.bpline.setColor(UIUtils.getResources().getColor(2131558489));
                    break;
            }
        } else {
            switch (PublicMethod.getJNCrang(sys, dia)) {
                case 1:
                    holder.bpline.setColor(UIUtils.getResources().getColor(2131558476));
                    break;
                case 2:
                    holder.bpline.setColor(UIUtils.getResources().getColor(2131558477));
                    break;
                case 3:
                    holder.bpline.setColor(UIUtils.getResources().getColor(2131558478));
                    break;
                case 4:
                    holder.bpline.setColor(UIUtils.getResources().getColor(2131558479));
                    break;
                default:
                    break;
            }
        }
    }

    // 单位换算
    private void setValueAndUnit(int bandUnit, ViewHolder holder, float dia, float sys) {
        // sys and dia arrive as floats. With unit 0 they are cast to int and print as whole
        // numbers; otherwise Method.MmghToKpa converts each one and the float prints in Java's
        // default format. In both cases the same unit text goes to both labels, tv_heart and
        // tv_mmhg.
        String unit = "";
        if (bandUnit == 0) {
            holder.bpListLowTextValue.setText((int) dia + "");
            holder.bpListHighTextValue.setText((int) sys + "");
            unit = UIUtils.getString(R.string.bp_single_mmhg_unit);
        } else {
            float highV = Method.MmghToKpa(sys);
            float lowV = Method.MmghToKpa(dia);
            holder.bpListLowTextValue.setText(lowV + "");
            holder.bpListHighTextValue.setText(highV + "");
            unit = UIUtils.getString(R.string.bp_single_kpa_unit);
        }
        holder.tv_heart.setText(unit);
        holder.tv_mmhg.setText(unit);
    }

    /**
     * Holds each row's child views so that findViewById runs once per inflated view; getView
     * stores the holder as the view's tag.
     */
    public static class ViewHolder {
        private LinearLayout data_model;
        private TextView list_time;
        public CheckBox bpListCheckout;
        private TextView tv_date;
        private myline bpline;
        private MyTextViewType bpListHighTextValue;
        private MyTextViewType bpListLowTextValue;
        private MyTextViewType bpListHeartTextValue;

        private ImageView deleteOnLine;
        private TextView tv_heart;
        private TextView tv_mmhg;
    }
}
