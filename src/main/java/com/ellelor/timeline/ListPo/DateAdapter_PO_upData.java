/*
 * Adapter that turns a list of maps into list rows. Each map holds a Data_TB_Spo2Result under
 * "content" and a selection string under "flag". getView shows the record's PO, PR and PI values,
 * its measure time, and a line colored by PO level. It adds a date header only when the day
 * differs from the row above. Checkbox clicks write the selection back into the same map, and the
 * next bind reads it from there. setIsEditState swaps in a new list and new edit, select-all and
 * offline modes, which later getView calls use.
 */
package com.ellelor.timeline.ListPo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.tools.Result_ReadData;
import com.ellelor.log.LogUtils;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.UIUtils;
import com.ellelor.widget_view.MyTextViewType;
import com.ellelor.widget_view.myline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DateAdapter_PO_upData extends BaseAdapter {

	private Context context;

	/**
	 * These hold the values of the row being bound. getView overwrites them for every row, and
	 * lineColor reads mPO_Level, so they only mean something during a getView call.
	 */
	private int mPO_Level = 1;
	private int mPO_value = 97, mPR_value = 79;
	private float mPI_value = 0;
	private boolean isEditState;
	private boolean isAllSelect = false;
	private String TAG = "DateAdapter_PO";
	private DataBaseTools mDataBaseTools;
	private BP_Test_SaveDataBase mBPTest_SaveDataBase;
	private String mIdColumn;
	private ArrayList<Data_TB_Spo2Result> mList_poUpload;
	private ArrayList<Data_TB_Spo2Result> mList_poIIScheck;// 选中的离线数据
	private int mLongPosition = 0;
	Map<Integer, Boolean> isCheckMap;
	private OffLineDeleteListener mOffLineDeleteListener;
	private boolean isOffline = false;
	private int checkedNum;
	ArrayList<Integer> selection = new ArrayList<Integer>();
	private ArrayList<HashMap<String, Object>> list_po;

	private CancleSelectAllListener cancleselectalllistener;


	int mResultSource;
	String ponote;

	/**
	 * With this constructor isCheckMap, mDataBaseTools and both result lists stay null.
	 */
	public DateAdapter_PO_upData(Context context, ArrayList<HashMap<String, Object>> list_po, boolean isEditState, boolean isOffline) {
		this.context = context;
		this.list_po = list_po;
		this.isEditState = isEditState;
		this.isOffline = isOffline;
	}

	/**
	 * list_po stays null here, so getCount returns 0 until setIsEditState supplies a list.
	 */
	public DateAdapter_PO_upData(Context context) {
		this.context = context;
		isCheckMap = new HashMap<Integer, Boolean>();
		mDataBaseTools = new DataBaseTools(this.context);
		mList_poUpload = new ArrayList<Data_TB_Spo2Result>();
		mList_poIIScheck = new ArrayList<Data_TB_Spo2Result>();
	}

	@Override
	public int getCount() {
		// A null list counts as an empty list.
		if (list_po == null) {
			return 0;
		} else {
			return list_po.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (list_po == null) {
			return null;
		} else {
			return list_po.get(position);// 获得list
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * @param isEditState
	 *            是否为编辑模式
	 * @param isAllSelect
	 *            是否全选
	 * @param isOffline
	 *            是否离线数据
	 */
	public void setIsEditState(ArrayList<HashMap<String, Object>> list_po, boolean isEditState, boolean isAllSelect, boolean isOffline) {
		// Stores the caller's list itself, so the checkbox listener's "flag" and "isChecked"
		// writes land in the caller's maps.
		this.list_po = list_po;
		this.isEditState = isEditState;
		this.isAllSelect = isAllSelect;
		this.isOffline = isOffline;
	}

	public void setOnOffLineDeleteListener(OffLineDeleteListener preferenceListener) {
		mOffLineDeleteListener = preferenceListener;
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup arg2) {
		ViewHolder holder = null;
		// Each map needs a Data_TB_Spo2Result under "content" and a String under "flag". A map
		// without "flag" makes the equals call further down throw NullPointerException.
		HashMap<String, Object> mMap = list_po.get(position);
		final Data_TB_Spo2Result mSpo2Result = (Data_TB_Spo2Result) mMap.get("content");

		// A recycled row reuses its ViewHolder from the tag, so every view field below must be set
		// again for each row.
		if (arg1 == null) {
			arg1 = LayoutInflater.from(context).inflate(R.layout.adapter_date_bo, arg2, false);
			holder = new ViewHolder();

			holder.ly = (LinearLayout) arg1.findViewById(R.id.adapter_date_po_ly);
			holder.txt_content = (TextView) arg1.findViewById(R.id.adapter_date_po_txt_content);
			holder.poListCheckout = (CheckBox) arg1.findViewById(R.id.poList_checkout);
			holder.rightTime = (TextView) arg1.findViewById(R.id.adapter_time_rihgttime);
			holder.myline = (myline) arg1.findViewById(R.id.adapter_date_myline);
			holder.img_updata = (ImageView) arg1.findViewById(R.id.po_img_updata);
			holder.txt_poValue = (MyTextViewType) arg1.findViewById(R.id.time_date_po_value_myTextViewType);
			holder.txt_prValue = (MyTextViewType) arg1.findViewById(R.id.time_date_pr_value_myTextViewType);
			holder.txt_piValue = (MyTextViewType) arg1.findViewById(R.id.time_date_pi_value_myTextViewType);

			arg1.setTag(holder);
		} else {
			holder = (ViewHolder) arg1.getTag();
		}

		mPO_value = mSpo2Result.getResult();
		// mPO_Level has to be updated before lineColor runs below, or the line would take the
		// previous row's color.
		mPO_Level = Result_ReadData.getPOLevel(mPO_value);
		mPR_value = mSpo2Result.getPR();
		mPI_value = mSpo2Result.getPI();
		mResultSource = mSpo2Result.getResultSource();
		ponote = mSpo2Result.getNote();
		String poTime = PublicMethod.TS2String(mSpo2Result.getMeasureTime());
		// Mode 2 gives the per-row time text, while mode 1 gives the day text used for the header
		// and for comparing rows.
		String poDetailStr = PublicMethod.getDefaultTimerStr(context, poTime, 2);

		holder.txt_poValue.setText(mPO_value+"");
		holder.txt_prValue.setText(mPR_value+"");
		LogUtils.i("Method.getFloat (mPI_value ):"+ Method.getFloat(mPI_value));
		// PI is formatted by Method.getFloat and then passed through Method.isNullZero before
		// display.
		holder.txt_piValue.setText(Method.isNullZero(Method.getFloat(mPI_value)+""));
		holder.rightTime.setText(poDetailStr);

		lineColor(holder);

		/*
		 * 首行或日期变化时显示日期头部
		 */
		if (position == 0) {

			String detailTime = PublicMethod.TS2String(mSpo2Result.getMeasureTime());
			holder.ly.setVisibility(View.VISIBLE);
			holder.txt_content.setText(PublicMethod.getDefaultTimerStr(context,detailTime,1));

		} else {
			// The header is hidden when this row's mode-1 day string equals the previous row's.
			// For example, two readings on the same day show one header above the first. Same-day
			// rows must be adjacent in list_po to share a header.
			if (PublicMethod.getDefaultTimerStr(context, PublicMethod.TS2String(mSpo2Result.getMeasureTime()), 1).equals(PublicMethod.getDefaultTimerStr(context, PublicMethod.TS2String(((Data_TB_Spo2Result) (list_po.get(position - 1).get("content"))).getMeasureTime()), 1))) {
				holder.ly.setVisibility(View.GONE);
			} else {

				String detailTime = PublicMethod.getDefaultTimerStr(context, PublicMethod.TS2String(mSpo2Result.getMeasureTime()), 1);
				holder.ly.setVisibility(View.VISIBLE);
				holder.txt_content.setText(detailTime);

			}
		}

		LogUtils.i(TAG, "isEditState:" + isEditState);
		holder.poListCheckout.setVisibility(isEditState == true ? View.VISIBLE : View.GONE);

		// The listener is replaced before setChecked is called below. The programmatic check
		// therefore writes this row's own value back into its own map. If the order were reversed,
		// a recycled box would fire the old listener and change another row's map.
		holder.poListCheckout.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// "flag" is stored as the string "true" or "false", which is the form compared in
				// the setChecked step below. "isChecked" is stored as a Boolean.
				list_po.get(position).put("flag", isChecked + "");
				list_po.get(position).put("isChecked", isChecked);
			}
		});
		/**
		 * 离线数据显示同步按钮
		 */
		if (isOffline) {
			holder.img_updata.setVisibility(View.VISIBLE);
			holder.img_updata.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
		}
		/**
		 * 编辑状态中多选框
		 */
		if (isEditState) {
			// This runs after the offline block and decides the final visibility. Edit mode hides
			// the sync image, and non-edit mode shows it whether or not the data is offline.
			holder.poListCheckout.setVisibility(View.VISIBLE);
			holder.img_updata.setVisibility(View.GONE);
		} else {
			holder.poListCheckout.setVisibility(View.GONE);
			holder.img_updata.setVisibility(View.VISIBLE);

		}
		// Restores the saved checked state because a recycled CheckBox keeps the previous row's
		// state.
		if (list_po.get(position).get("flag").equals("true")) {
			holder.poListCheckout.setChecked(true);
		} else {
			holder.poListCheckout.setChecked(false);
		}

		return arg1;
	}

	public interface CancleSelectAllListener {
		public void callSelect(boolean isUnSelectAll);
	}

	public interface OffLineDeleteListener {
		void callBackOffLineDelete();
	}

	/**
	 * Caches a row's child views so findViewById runs only when a row is first inflated.
	 */
	public class ViewHolder {

		TextView rightTime;// 测量时间
		TextView txt_content;// 日期头部
		public CheckBox poListCheckout;// 多选框
		myline myline;
		LinearLayout ly;
		ImageView img_updata; // 同步
		MyTextViewType txt_poValue;
		MyTextViewType txt_prValue;
		MyTextViewType txt_piValue;
	}

	/**
	 * Levels 0 to 3 each pick a color. Any other level leaves the line's existing color, which on
	 * a recycled row is the previous row's.
	 */
	private void lineColor(ViewHolder viewHolder) {
		switch (mPO_Level) {
		case 0:
			viewHolder.myline.setColor(UIUtils.getColor(R.color.time_date_bo_line_case_2));
			break;

		case 1:
			viewHolder.myline.setColor(UIUtils.getColor(R.color.time_date_bo_line_case_3));
			break;
		case 2:
			viewHolder.myline.setColor(UIUtils.getColor(R.color.time_date_bo_line_case_4));
			break;
		case 3:
			viewHolder.myline.setColor(UIUtils.getColor(R.color.time_date_bo_line_case_5));
			break;

		}
	}

	public void setCancleSelectAllListener(CancleSelectAllListener cancleSelect) {
		this.cancleselectalllistener = cancleSelect;
	}

	/**
	 * Returns the list itself, not a copy. It is null when the four-argument constructor was used.
	 */
	public ArrayList<Data_TB_Spo2Result> getIScheckedList() {
		return mList_poIIScheck;
	}

}
