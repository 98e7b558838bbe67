/*
 * Binds weight-scale results to timeline rows. Each entry of list_hs is a map whose "content"
 * holds a Data_TB_WeightonLineResult and whose "flag" holds "true" or "false" for its checkbox.
 * getView fills the row and shows a month header when the month differs from the row above. It
 * then calls getHSData, which colours the BMI marker and rewrites the weight in the user's unit,
 * using per-row fields that getView has just set. In edit state each row shows a checkbox whose
 * changes are counted to report all-selected; for offline lists the row icon opens a popup that
 * deletes the entry.
 */
package com.ellelor.timeline.ListHs;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.log.LogUtils;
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

public class DateAdapter_HS_upData extends BaseAdapter {
    private DataBaseTools mDataBaseTools;

    private ArrayList<Data_TB_WeightonLineResult> mList_hsUpload;

    /**
     * Returned as-is by getIScheckedList. This class only creates it and never fills it, and it
     * stays null when the four-argument constructor is used.
     */
    private ArrayList<Data_TB_WeightonLineResult> mList_hsIIScheck;

    private String mIdColumn;

    private int mLongPosition = 0;

    private boolean mISwho;
    private int mWHO_value = 6;

    private CancleSelectAllListener cancleselectalllistener;

    /**
     * Told after each checkbox change whether every row in the list is now checked.
     */
    public interface CancleSelectAllListener {
        public void callSelect(boolean isAllSelect);
    }

    /**
     * Notified each time an entry is deleted from the offline popup.
     */
    public interface OffLineDeleteListener {
        public void callBackOffLineDelete();
    }

    private boolean isEditState;
    private Context context;
    private BP_Test_SaveDataBase mBPTest_SaveDataBase;
    private BP_Test_SaveDataBase mHSTest_SaveDataBase;
    private ArrayList<HashMap<String, Object>> list_hs;
    private int checkedNum;
    private boolean isAllSelect;
    private String TAG = "DateAdapter_BP";

    /**
     * Sets up the helper collections and a DataBaseTools, but no list. The list arrives through
     * setIsEditState, and until then getCount reports zero.
     */
    public DateAdapter_HS_upData(Context context) {
        this.context = context;
        isCheckMap = new HashMap<>();
        mDataBaseTools = new DataBaseTools(context);
        mList_hsUpload = new ArrayList<>();
        mList_hsIIScheck = new ArrayList<>();
    }

    ArrayList<Integer> selection = new ArrayList<Integer>();
    public ArrayList<Data_TB_WeightonLineResult> getIScheckedList() {
        return mList_hsIIScheck;
    }
    /**
     * 用于显示编辑界面
     * @param list_hs
     * @param isEditState 是否显示编辑状态
     * @param isAllSelect 是否全选
     * @param isOffline 是为离线数据用
     */
    public void setIsEditState(ArrayList<HashMap<String, Object>> list_hs, boolean isEditState, boolean isAllSelect, boolean isOffline) {
        // Only stores the new list and flags. Nothing here calls notifyDataSetChanged, so the
        // caller must refresh the view for the rows to change.
        this.list_hs = list_hs;
        this.isEditState = isEditState;
        this.isAllSelect = isAllSelect;
        this.isOffline = isOffline;
    }

    /**
     * Unlike the one-argument constructor, this leaves isCheckMap, mDataBaseTools and both result
     * lists unset, so getIScheckedList returns null. isAllSelect keeps its default of false.
     */
    public DateAdapter_HS_upData(Context context,ArrayList<HashMap<String, Object>> list_hs, boolean isEditState,boolean isOffline) {
        this.context = context;
        this.list_hs = list_hs;
        this.isEditState = isEditState;
        this.isOffline = isOffline;
    }

    Map<Integer, Boolean> isCheckMap;
    public void setCancleSelectAllListener(
            CancleSelectAllListener cancleselectalllistener) {
        this.cancleselectalllistener = cancleselectalllistener;
    }

    private boolean isOffline=false;
    public void setOnOffLineDeleteListener(
            OffLineDeleteListener offLineDeleteListener) {
        this.mOffLineDeleteListener = offLineDeleteListener;
    }

    private OffLineDeleteListener mOffLineDeleteListener;
    @Override
    public int getCount() {
        return list_hs == null ? 0 : list_hs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole row map rather than the result bean, so callers read "content" and
        // "flag" from it.
        return list_hs == null ? null : list_hs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Scratch values for the row being bound. getView writes them and getHSData reads mWeight and
     * mBMI right after, so they only hold meaning during a single bind.
     */
    float mWeight;// 体重
    float mBMI;
    float BodyFat_value;
    int mResultSource;
    int mUnit;
    String hsnote;

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        list_hs.get(position).get("content");
        final ViewHolder holder;
        // Views are inflated and looked up only for a new row. Recycled rows reuse the holder
        // stored as the tag, so every view state set below must be set again on each bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.hs_list, parent, false);
            holder.time_block_layout = (LinearLayout) convertView.findViewById(R.id.time_block_layout);
            holder.time_block = (TextView) convertView.findViewById(R.id.time_block);
            holder.hsListCheckout = (CheckBox) convertView.findViewById(R.id.hs_list_checkout);
            holder.hsListday = (TextView) convertView.findViewById(R.id.hs_list_day);
            holder.mySign = (myline) convertView.findViewById(R.id.hs_list_sign);
            holder.liHsListWeight = (MyTextViewType) convertView.findViewById(R.id.li_hs_list_weight);
            holder.liHsListBmi = (MyTextViewType) convertView.findViewById(R.id.li_hs_list_bmi);
            holder.liHsListbf = (MyTextViewType) convertView.findViewById(R.id.li_hs_list_bf);
            holder.listIcon = (ImageView) convertView.findViewById(R.id.list_icon);
            holder.text_hs_unit = (TextView) convertView.findViewById(R.id.text_hs_unit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every entry must carry a Data_TB_WeightonLineResult under "content", since any other
        // type fails this cast.
        Data_TB_WeightonLineResult result = (Data_TB_WeightonLineResult) list_hs.get(position).get("content");
        mWeight = result.getWeightValue();
        mBMI = Method.getFloat(result.getBMI());
        BodyFat_value = result.getFatValue();
        mResultSource = result.getMeasureType();
        hsnote = result.getNote();
        String degree = PublicMethod.getDefaultTimerStr(context, PublicMethod.TS2String(result.getMeasureTime()), 2);
        // getHSData replaces this plain weight text with the value converted to the user's unit.
        holder.liHsListWeight.setText(mWeight + "");
        holder.liHsListBmi.setText(mBMI + "");
        holder.liHsListbf.setText(Method.isNullZero(BodyFat_value + ""));
        holder.hsListday.setText(degree);
        getHSData(holder);
        // 记录位于几月几日的第一条，此处显示“几月”
        String month;
        // The header logic assumes the list is ordered by time, so that rows of one month sit next
        // to each other. The first row always gets a header.
        if (position == 0) {
            String times = PublicMethod.TS2String(result.getMeasureTime());
            holder.time_block_layout.setVisibility(View.VISIBLE);
            month = PublicMethod.getDefaultTimerStr(context, times, 1);
            holder.time_block.setText(month);
        } else {
            // Compares this row's month text with the previous row's. For example, if rows 4 and 5
            // give the same month text, row 5 hides its header, while a different text starts a
            // new block.
            if (PublicMethod.getDefaultTimerStr(context, PublicMethod.TS2String(result.getMeasureTime()), 1)
                    .equals(PublicMethod.getDefaultTimerStr(context, PublicMethod.TS2String(((Data_TB_WeightonLineResult) list_hs.get(position - 1).get("content")).getMeasureTime()), 1))) {
                holder.time_block_layout.setVisibility(View.GONE);
            } else {
                String times = PublicMethod.getDefaultTimerStr(context, PublicMethod.TS2String(result.getMeasureTime()), 1);
                holder.time_block_layout.setVisibility(View.VISIBLE);
                holder.time_block.setText(times);
            }
        }
        LogUtils.i(TAG, "isEditState:" + isEditState);
        // Edit state swaps the trailing icon for the checkbox.
        holder.hsListCheckout.setVisibility(isEditState ? View.VISIBLE : View.GONE);
        holder.listIcon.setVisibility(isEditState ? View.GONE : View.VISIBLE);

        // The delete popup is wired only for offline lists; for other lists no click listener is
        // set on the icon here.
        if (isOffline) {
            holder.listIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //弹出popopwindow离线数据删除选项
                    View popView = LayoutInflater.from(context)
                            .inflate(
                                    R.layout.timline_listview_offlinedataitem,
                                    null);

                    int screenW = context.getResources().getDisplayMetrics().widthPixels;
                    // The popup is half the screen width plus dip2px(context, 25) wide, and
                    // dip2px(context, 50) tall. On a 1080-pixel-wide screen the base width is 540
                    // plus the converted 25.
                    final PopupWindow popWin = new PopupWindow(popView, screenW / 2
                            + PublicMethod.dip2px(context, 25), PublicMethod.dip2px(context, 50));

                    TextView deleteFile = (TextView) popView.findViewById(R.id.textView1);
                    deleteFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popWin.dismiss();
                            // Looks up the map by the position captured when this row was bound,
                            // then removes that map. Its phone data ID is read afterwards for the
                            // offline delete.
                            HashMap<String, Object> map = list_hs.get(position);
                            list_hs.remove(map);
                            if (null != mOffLineDeleteListener) {
                                // The listener runs before the view refresh and before the
                                // database row and its queued copy are deleted.
                                mOffLineDeleteListener.callBackOffLineDelete();
                            }
                            notifyDataSetChanged();
                            TimeLine_ListData.deleteOffLineData(((Data_TB_WeightonLineResult) map
                                    .get("content")).getPhoneDataID());
                        }
                    });

                    popWin.setBackgroundDrawable(new BitmapDrawable());

                    popWin.setOutsideTouchable(true);
                    // 设置点击窗口外边窗口消失
                    popWin.setFocusable(true);
                    // 设置此参数获得焦点，否则无法点击
                    popWin.showAtLocation(v, Gravity.CENTER, 0, 0);
                }
            });
        }
        // This listener is attached before the checkbox state is restored below, so restoring the
        // state also fires it. It then rewrites the same flag and reports the all-selected state
        // again.
        holder.hsListCheckout.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                list_hs.get(position).put("content", (Data_TB_WeightonLineResult) list_hs.get(position).get("content"));
                if (isChecked) {
                    list_hs.get(position).put("flag", "true");
                } else {
                    list_hs.get(position).put("flag", "false");
                }
                // 统计已勾选的条数
                checkedNum = 0;
                for (HashMap<String, Object> item : list_hs) {
                    if ("true".equals(item.get("flag"))) {
                        checkedNum++;
                    }
                }
                // All-selected is reported only when every entry's flag is "true": 3 checked out
                // of 3 sends true, and 2 out of 3 sends false. cancleselectalllistener is called
                // without a null check, so it must be set before any row is bound.
                if (checkedNum == getCount()) {
                    cancleselectalllistener.callSelect(true);
                } else {
                    cancleselectalllistener.callSelect(false);
                }
            }
        });
        LogUtils.i("flag状态:" + list_hs.get(position).get("flag"));
        // Each map needs a non-null "flag". The checkbox follows its string, and any value other
        // than "true" leaves the box unchecked.
        if (list_hs.get(position).get("flag").equals("true")) {
            holder.hsListCheckout.setChecked(true);
        } else {
            holder.hsListCheckout.setChecked(false);
        }
        return convertView;
    }

    /**
     * Caches a row's child views so that a recycled row skips findViewById. mySign is the BMI
     * colour marker set in getHSData.
     */
    public final static class ViewHolder {
        private LinearLayout time_block_layout;// 时间块
        private TextView time_block;// 时间块
        public CheckBox hsListCheckout;
        private TextView hsListday;
        private myline mySign;
        private MyTextViewType liHsListWeight;
        private MyTextViewType liHsListBmi;
        private MyTextViewType liHsListbf;
        private ImageView listIcon;
        private TextView text_hs_unit;
    }
    /**
     * Labels indexed by the weight-unit code used in getHSData: 0, 1 and 2 map to the kg_, lib and
     * stone_lib strings. They are read from resources when the adapter is constructed.
     */
    private String[] mUnits = new String[]{UIUtils.getContext().getResources().getString(R.string.kg_),
            UIUtils.getContext().getResources().getString(R.string.lib),
            UIUtils.getContext().getResources().getString(R.string.stone_lib)};

    /**
     * Relies on mBMI and mWeight having just been set by getView for the same row, so it is only
     * meaningful when called from there.
     */
    public void getHSData(ViewHolder holder) {
        // BMI bands are: below 18.5; 18.5 up to but not including 24.9; 24.9 through 29.9
        // inclusive; and everything else, including values above 29.9 and any negative value. For
        // example, 24.9 gets the overweight colour and 30 falls to the last colour.
        if(mBMI >= 0 && mBMI <18.5){
            holder.mySign.setColor(UIUtils.getColor(R.color.hs_bmi_diet));
        }
        else if (mBMI >= 18.5 && mBMI < 24.9) {
            holder.mySign.setColor(UIUtils.getColor(R.color.hs_bmi_health));
        }else if(mBMI >= 24.9 && mBMI <= 29.9){
            holder.mySign.setColor(UIUtils.getColor(R.color.hs_bmi_overweight));
        }else holder.mySign.setColor(UIUtils.getColor(R.color.hs_bmi_fat));

        // The unit is read from the current user on every bind, so a unit change shows on the next
        // refresh. currentUserBean must not be null at this point.
        mUnit = AppsDeviceParameters.currentUserBean.getCurrentUserUnit()
                .getWeightUnit();

        switch (mUnit) {
            case 0: {
                // kg
                holder.text_hs_unit.setText(mUnits[0]);
                holder.liHsListWeight.setText(Method.weightConvert3(mWeight + "", 0));
                break;
            }
            case 1:
            {
                holder.text_hs_unit.setText(mUnits[1]);
                holder.liHsListWeight.setText(Method.weightConvert3(mWeight + "", 1));
                break;
            }
            case 2:// st
            {
                holder.text_hs_unit.setText(mUnits[2]);
                holder.liHsListWeight.setText(Method.weightConvert3(mWeight + "", 2));
                break;
            }
            // Any unknown unit code falls back to kilograms, the same as case 0.
            default:
                holder.text_hs_unit.setText(mUnits[0]);
                holder.liHsListWeight.setText(Method.weightConvert3(mWeight + "", 0));

                break;
        }
    }
}
