/*
 * Shows the HS weight records that have not been uploaded yet, lets the user open, select, delete
 * or upload them all, and keeps a count label in step. initOfflineData reads the records on a pool
 * thread, wraps each one in a row map with "content" (the record) and "flag" (a "true"/"false"
 * selection string), then hands the rows to the main thread as mList_HS and rebuilds the adapter.
 * Long press enters edit mode; the cancel, select-all and delete controls all work on the same
 * "flag" values in mList_HS, and the adapter is told about each change. Delete and upload run on
 * the pool and finish with main-thread updates.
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
import android.view.ViewGroup;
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
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.hs.HS_Result_ActV2;
import com.ellelor.test.bp.BPTestOfflineTools;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.timeline.ListHs.DateAdapter_HS_upData;
import com.ellelor.timeline.ListHs.DateAdapter_HS_upData.CancleSelectAllListener;
import com.ellelor.timeline.ListHs.DateAdapter_HS_upData.OffLineDeleteListener;
import com.ellelor.timeline.ListHs.DateAdapter_HS_upData.ViewHolder;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.ListUtils;
import com.ellelor.utils.ThreadManager;
import com.ellelor.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * HS未上传数据页面
 */
public class List_HSUpdate_Act extends Activity implements OffLineDeleteListener {

	ListView lvList;

	Context context;
	/**
	 * Adapter over mList_HS; it is created once and then only given new state through
	 * setIsEditState.
	 */
	DateAdapter_HS_upData adapter_HSUpdate;
	/**
	 * Rows backing the list; each map holds "content" and a "flag" string, and the click handlers
	 * read it by list position.
	 */
	ArrayList<HashMap<String, Object>> mList_HS;
	/**
	 * Records as read from the database, used only on the loading thread and set to null once
	 * copied into row maps.
	 */
	ArrayList<Data_TB_WeightonLineResult> list_HSOffline;
	private TextView m_tv_upload;
	private RelativeLayout mRel_title;
	private ImageView mback;
	private RelativeLayout rel_delete;
	private BPTestOfflineTools mBPTestOfflineTools;
	private Button btn_All_Upload;
	private RelativeLayout mRel_cancel;
	CheckBox mCheckBox_all;
	RelativeLayout mRel_edit;
	private RelativeLayout mRel_delete;
	private ProgressBar progressBar;

	// 是否为编辑状态，默认false
	public boolean isEditState = false;

	private TextView tv_all;
	String offLineNum_Txt;
	// 是否是全选
	boolean cancleAllSelect;
	// 显示第二大标题
	private TextView mTV_title;
	private TextView m_tv_edit;

	public View viewTimeLine;

	// 是否全选
	boolean isAllSelect = false;
	private AlertDialog alertDialog;
	// 记录勾选中的条目数
	int mCheckNum;
	private boolean cancleSelect;
	private DialogUtil dialogUtil;

	/**
	 * FOCUS_BEFORE_DESCENDANTS lets the ListView take focus before its child views, such as the
	 * row checkboxes; it is installed when edit mode is cancelled.
	 */
	AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent,
				View view, int position, long id) {
			parent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			parent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		}
	};

	/**
	 * Called after row flags change so the adapter redraws the checkboxes from mList_HS.
	 */
	final void notifyData() {
		adapter_HSUpdate.notifyDataSetChanged();
	}

	String TAG = "List_HSUpdate_Act";

	private void closeProgress() {
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Runs twice during start-up: from onCreate before the rows are loaded, then from the loading
	 * callback with the rows in place. The first call builds the adapter and binds it to the list;
	 * later calls only pass the current rows and edit state and refresh.
	 */
	private void initAdapter() {
		if (adapter_HSUpdate == null) {
			adapter_HSUpdate = new DateAdapter_HS_upData(context);
			adapter_HSUpdate.setIsEditState(mList_HS, isEditState, isAllSelect,
					true);
			adapter_HSUpdate.setOnOffLineDeleteListener(this);
			lvList.setAdapter(adapter_HSUpdate);
		} else {
			adapter_HSUpdate.setIsEditState(mList_HS, isEditState, isAllSelect,
					true);
			adapter_HSUpdate.notifyDataSetChanged();
		}
		// The adapter reports select-all changes here; setChecked fires the select-all checkbox
		// listener in onCreate, so the row flags follow.
		if (adapter_HSUpdate != null) {
			adapter_HSUpdate
					.setCancleSelectAllListener(new CancleSelectAllListener() {
						@Override
						public void callSelect(boolean selectAll) {
							// Only a deselect is written to cancleAllSelect, so a later select-all
							// does not reset it.
							if (!selectAll) {
								cancleAllSelect = selectAll;
							}
							mCheckBox_all.setChecked(selectAll);
						}
					});
		}
	}

	/**
	 * Loading runs on the long-task pool, and all view work is posted back to the main thread. The
	 * method is also called from the upload thread to reload what is left after uploading.
	 */
	private void initOfflineData() {
		ThreadManager.getLongPool().execute(new Runnable() {
			
			@Override
			public void run() {
				// Sets up the database helper with this context before TimeLine_ListData reads
				// from it.
				BP_Test_SaveDataBase.getInstance().init(context);
				list_HSOffline = TimeLine_ListData.getHSOfflineData(context);
				Log.i(TAG, "list_HSOffline .size = " + list_HSOffline.size());
				LogUtils.i("list_HSOffline .size = " + list_HSOffline.size());
				// The label text is built here, off the main thread, and applied in the posted
				// runnable; a null list counts as 0.
				offLineNum_Txt = setOffLineDataSize((list_HSOffline != null ? list_HSOffline
						.size() : 0));

				// Rows are built in a local list and published only on the main thread, so the
				// adapter never sees a half-filled list. Each new row starts unselected with flag
				// "false".
				final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
				if (list_HSOffline != null && list_HSOffline.size() > 0) {
					for (int i = 0; i < list_HSOffline.size(); i++) {

						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("content", list_HSOffline.get(i));
						map.put("flag", "false");
						rows.add(map);

					}
				}
				// Rows pass through ListUtils.removeDuplicateWithOrder before they are shown.
				ListUtils.removeDuplicateWithOrder(rows);
				// From here on, the rows exist only inside rows, which the main thread makes mList_HS.
				list_HSOffline = null;
				
				 // The reference swap, adapter refresh, label update and hiding of the progress
				 // bar all happen together here, so the list and the count shown agree.
				 UIUtils.runInMainThread(new Runnable() {
		               @Override
		               public void run() {
		                  mList_HS = rows;
		                  initAdapter();
		                  m_tv_upload.setText(offLineNum_Txt);
		                  closeProgress();
		               }
		           });
			}
		});

	}

	/**
	 * Fills the count into the data_updat_fail format string, for example count 3 gives that text
	 * with 3 in its placeholder.
	 */
	final String setOffLineDataSize(int count) {
		return String.format(getResources().getString(R.string.data_updat_fail),
				count);
	}

	/**
	 * Only finds views and adjusts sizes; the progress bar is found and shown first, so it stays
	 * up until loading ends.
	 */
	private void initUI() {
		progressBar = (ProgressBar) findViewById(R.id.list_progress);
		showProgress();
		mRel_edit = (RelativeLayout) findViewById(R.id.rel_edit);
		mCheckBox_all = (CheckBox) findViewById(R.id.select_all_HS);
		mBPTestOfflineTools = new BPTestOfflineTools();
		// Resets the shared upload flag to 0 through BPTestOfflineTools each time the page opens.
		mBPTestOfflineTools.setUploadFlag(context, 0);
		mRel_title = (RelativeLayout) findViewById(R.id.offline_top_tab);
		mTV_title = (TextView) findViewById(R.id.top_title);
		mTV_title.setText(getResources().getString(R.string.string_hs));
		mRel_title.setVisibility(View.VISIBLE);
		mback = (ImageView) findViewById(R.id.topback);
		m_tv_upload = (TextView) findViewById(R.id.m_tv_upload);
		m_tv_edit = (TextView) findViewById(R.id.top_edit);		
		rel_delete = (RelativeLayout) findViewById(R.id.off_bp_delete);
		tv_all = (TextView) findViewById(R.id.tip_tv);
		mRel_delete = (RelativeLayout) findViewById(R.id.off_bp_delete);
		mRel_cancel = (RelativeLayout) findViewById(R.id.off_bp_cancel);
		lvList = (ListView) findViewById(R.id.list_all_distance);
		
		// 全部上传按钮
		btn_All_Upload = (Button) findViewById(R.id.btn_all_upload);

		// A format string longer than 30 characters gets 14sp text so it fits the label.
		if (getResources().getString(R.string.data_updat_fail).length() > 30)
			m_tv_upload.setTextSize(14);

		// On a 480x800 screen, when AdaptationUtils.equal2L("fr") holds and the text is long, the
		// label is centred and given a fixed height, and the upload button is pushed down.
		if (AppsDeviceParameters.screenWidth == 480
				&& AppsDeviceParameters.screenHeigh == 800) {
			if (AdaptationUtils.equal2L("fr")) {
				if (getResources().getString(R.string.data_updat_fail).length() > 30) {
					m_tv_upload.setTextSize(14);
					m_tv_upload.setGravity(Gravity.CENTER);
					LayoutParams params = m_tv_upload
							.getLayoutParams();
					// Layout sizes and margins set this way are in pixels, not dp.
					params.height = 55;
					m_tv_upload.setLayoutParams(params);

					// The cast requires the button's parent layout to use margin layout params.
					MarginLayoutParams lp = (MarginLayoutParams) btn_All_Upload
							.getLayoutParams();
					lp.setMargins(0, 20, 0, 0);
					btn_All_Upload.setLayoutParams(lp);

				}
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_heightscale);

		// 初始化数据
		initUI();
		initOfflineData();
		// Called before the background load has finished, so the list starts with whatever
		// mList_HS holds at this point.
		initAdapter();

		mback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Shows the progress bar, uploads every offline HS record on the pool, then reloads the
		// list; the reload hides the progress bar when it is done.
		btn_All_Upload.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 全部上传时，显示进度条
				showProgress();
                 ThreadManager.getLongPool().execute(new Runnable() {
					
					@Override
					public void run() {
						  TimeLine_ListData.uploadOfflineHsData(context);
						  // reads the list again: shows what is left and closes the progress bar
						  initOfflineData();
						
					}
				});
                    
				

			}

		});

		// Opens the result screen for the tapped record, passing its phone data id, the id that
		// TimeLine_ListData gives as the next offline record, and "hsresult_upload" set to "true".
		lvList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				LogUtils.i(TAG, "hs 离线数据点击事件");

				Intent intent = new Intent(context, HS_Result_ActV2.class);
				Bundle bundle = new Bundle();
				bundle.putString("hsresult_currentItem",
						((Data_TB_WeightonLineResult) mList_HS
								.get(position).get("content")).getPhoneDataID());

				String dataId = ((Data_TB_WeightonLineResult) mList_HS
						.get(position).get("content")).getPhoneDataID();
				bundle.putString("lastResultDataId",
						TimeLine_ListData.getNextOffLineDataId(
								context, dataId));
				bundle.putString("hsresult_upload", "true");

				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});

		// item长按事件
		lvList.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row's ViewHolder comes from the view tag set by the adapter. The flag is set
				// to "true" whatever the toggle gives, and mCheckNum rises by one for each long
				// press.
				ViewHolder holder = (ViewHolder) view
						.getTag();
				holder.hsListCheckout.toggle();
				// 将CheckBox的选中状况记录下来
				mList_HS.get(position).put("flag",
						"true");
				// 调整选定条目
				mCheckNum++;
				// 设置内容页面为编辑状态
				isEditState = true;
				// 显示顶部取消和删除标题
				mRel_edit.setVisibility(View.VISIBLE);
				// 通知管理器状态改变
				adapter_HSUpdate.setIsEditState(mList_HS, isEditState,
						isAllSelect, true);
				adapter_HSUpdate.notifyDataSetChanged();

				return true;
			}
		});

		// 取消监听
		mRel_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears every selected row and lowers mCheckNum once per row cleared. Then edit
				// mode is left and the top edit bar is hidden.
				for (int i = 0; i < mList_HS.size(); i++) {
					if (mList_HS.get(i).get("flag").equals("true")) {
						mList_HS.get(i).put("flag",
								"false");
						// 调整记录中选定条目
						mCheckNum--;
					}
				}
				mCheckBox_all.setChecked(false);
				isEditState = false;
				// 隐藏顶部取消和删除标题
				mRel_edit.setVisibility(View.GONE);
				// 通知管理器状态改变
				adapter_HSUpdate.setIsEditState(mList_HS, isEditState,
						isAllSelect, true);
				lvList.setOnItemSelectedListener(onItemSelectedListener);
				notifyData();

			}
		});

		// 全选监听
		mCheckBox_all.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checking selects every row and sets mCheckNum to the row count. Unchecking
				// clears the flags only while Constants.HS_FLAG_UP is true, and the flag is then
				// set back to true, so the next uncheck clears them.
				if (isChecked) {
					for (int i = 0; i < mList_HS.size(); i++) {
						mList_HS.get(i).put("flag",
								"true");
					}
					// 记录中选定条目数为mList_HS的长度
					mCheckNum = mList_HS.size();
				} else if (Constants.HS_FLAG_UP) {
					for (int i = 0; i < mList_HS.size(); i++) {
						mList_HS.get(i).put("flag",
								"false");
					}
				}
				Constants.HS_FLAG_UP = true;
				notifyData();
			}

		});

		// 删除监听
		mRel_delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showProgress();
				ThreadManager.getLongPool().execute(new Runnable() {
					
					@Override
					public void run() {

		            	// Selected rows are gathered first, so rows are not removed from mList_HS
		            	// while it is being scanned by index.
		            	final LinkedList<HashMap<String, Object>> newList = new LinkedList<HashMap<String, Object>>();
						for (int i = 0; i < mList_HS.size(); i++) {
							if (mList_HS.get(i).get("flag").equals("true")) {
								newList.add(mList_HS
										.get(i));
							}
						}
						for (int i = 0; i < newList.size(); i++) {
							// 删除离线数据
							final HashMap<String, Object> item = newList.get(i);
							// Each record is deleted from the database on this thread. Its row is
							// then removed from mList_HS through the main thread, so the adapter's
							// list changes only there.
							TimeLine_ListData.deleteOffLineData(((Data_TB_WeightonLineResult) item
									.get("content")).getPhoneDataID());
							UIUtils.runInMainThread(new Runnable() {
								@Override
								public void run() {							
									mList_HS.remove(item);
								}
							});
							
						}
						// The final update refreshes the count and adapter, leaves edit mode,
						// unticks select-all, closes any open dialog and hides the progress bar.
						UIUtils.runInMainThread(new Runnable() {
							@Override
							public void run() {	
								callBackOffLineDelete();
								adapter_HSUpdate.notifyDataSetChanged();
								newList.clear();
								isEditState = false;
								// 隐藏顶部取消和删除标题
								mRel_edit.setVisibility(View.GONE);
								// 通知管理器状态改变
								adapter_HSUpdate.setIsEditState(mList_HS, isEditState,
										isAllSelect, true);
								mCheckBox_all.setChecked(false);
								if (dialogUtil != null && dialogUtil.isShowing()) {
									dialogUtil.dismiss();
								}
								mCheckBox_all.setChecked(false);
								// Uses mList_HS after the removals, so the label shows how many
								// records remain.
								String offLineNum_Txt = setOffLineDataSize((mList_HS != null ? mList_HS
										.size() : 0));
								m_tv_upload.setText(offLineNum_Txt);
								// 删除完进度条消失
								closeProgress();
							}
						});
					}
				});
				

			}
		});

	}

	/**
	 * Clears the select-all state when the activity goes away.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		isAllSelect = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	/**
	 * Called by the adapter through OffLineDeleteListener, which this activity registers in
	 * initAdapter, and after a bulk delete. It rewrites the label with the current row count.
	 */
	@Override
	public void callBackOffLineDelete() {
			String offLineNum_Txt = setOffLineDataSize(mList_HS.size());
			m_tv_upload.setText(offLineNum_Txt);
			
		}

	/**
	 * Stores the value under "flag" in the private "uploadflag" preferences; commit writes it at
	 * once, on the calling thread.
	 */
	public void setUploadFlag(int i) {
		SharedPreferences settings = context
				.getSharedPreferences("uploadflag", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("flag", i);
		editor.commit();
	}

	/**
	 * Paired with closeProgress; loading, deleting and uploading each show the bar, and their
	 * main-thread callbacks hide it.
	 */
	final void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

}
