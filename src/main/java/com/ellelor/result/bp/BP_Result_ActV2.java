/*
 * Shows one stored blood-pressure measurement on a result page and lets the user annotate and
 * share it. onCreate reads a record ID and an offline flag from the intent extras, loads the
 * record from the offline or the regular result table, and initView hands it to the bar, pulse,
 * classification, wave, mood and activity views. For regular records the user can add, edit or
 * delete a text note; each change is written to the result table, mirrored into the pending-upload
 * table, and forwarded to a health-sync handler when the stored health username matches the
 * current user. Tapping the result or wave view grows a thin strip below it, step by step through
 * a runnable reposted to the handler; scrolling collapses both strips. A share popup offers
 * targets that depend on the locale: most build text with shareText and send package-restricted
 * intents, email also attaches a CSV file, and the QQ targets upload a Base64-encoded screenshot
 * on background threads.
 */
package com.ellelor.result.bp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.baseclass.BaseActivityCommon;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPOffLineResult;
import com.ellelor.db.tools.Result_ReadData;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.shealth.ShealthHandler;
import com.ellelor.shealth.ShealthSendHandler;
import com.ellelor.test.bp.baseView.MethodBP;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.SharedPreferencesUtils;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to its own clicks through the OnClickListener interface and to the observable scroll
 * view through ScrollViewListener, so both tag strips can be reset whenever the page scrolls.
 */
public class BP_Result_ActV2 extends BaseActivityCommon implements OnClickListener, ScrollViewListener {
	/**
	 * Regular record loaded in onCreate when the offline extra is not "true"; it stays null on the
	 * offline path, and note editing, shareText and email all read it.
	 */
	private Data_TB_BPMeasureResult m_BPData;
	/**
	 * Offline record, assigned only when the "bpresult_upload" extra equals "true"; in that case
	 * the share icon and note rows are hidden.
	 */
	private Data_TB_BPOffLineResult m_BPDataOffline;
	private BP_Result_ViewV2 m_BP_Result_View;
	private BP_Result_ViewPulse m_BP_Result_ViewPulse;
	private BP_Who_ViewV2 m_BP_Who_View;
	private BP_Wave_View m_BP_Wave_View;
	private BP_Mood_View m_BP_Mood_View;
	private BP_Activity_View m_BP_Activity_View;
	/**
	 * Record ID from the "bpresult_currentItem" extra; it becomes null if the bundle lacks that
	 * key. It keys the load in onCreate and the where clause in LongClickDelete.
	 */
	private String str_dateID = "";
	TextView mTextViewTag, mTextviewTag_Wave;
	private RelativeLayout mRel_Wave;

	/**
	 * Static, so every instance shares it: the keyboard listener sets it false while the soft
	 * keyboard is shown and true when it hides, and hideSoftkeyboard also resets it to true.
	 */
	static boolean mIsDispath = true;
	/**
	 * Stays "" when there are no extras, and is null when the bundle lacks the key; the null check
	 * therefore comes before equals("true") everywhere it is read.
	 */
	private String str_isOffline = "";
	/**
	 * Flipped at the start of every ToEditNote call, so true means the edit box is visible and
	 * false means the plain note text is.
	 */
	private boolean isEdit;
	/**
	 * mRelNote and mRelNull are shown together when a note exists; mRelSend, the input row with
	 * the send button, is shown when there is none.
	 */
	private RelativeLayout mRelNote, mRelSend, mRelNull;
	private TextView mTV_note, mTV_Edit, mTV_noteContent;
	private EditText mEt_noteContent;
	EditText mEditText;
	Button mSend;
	private Context mContext;

	private ImageView mback, mshare;
	String TAG = "BP_Result_ActV2";

	/**
	 * Every bitmap captured by GetandSaveCurrentImage is appended here, and the list is never
	 * cleared in the shown code.
	 */
	private ArrayList<Object> cutScreeenlist = new ArrayList<Object>();
	/**
	 * Path of the most recent PNG written by GetandSaveCurrentImage; each share method attaches it
	 * only after checking that a regular file exists there.
	 */
	String filepath_img = "";
	PopupWindow pop;
	ProgressDialog progressDialog;

	RelativeLayout layout1, layout2, layout3, layout4, layout5, layoutPulse; // 第一行layout    //第二行layout
																			// //第三行layout
																			// //第四行layout
																			// //第五行layout
																			// //第六行layout
	// 第一行tag
	RelativeLayout.LayoutParams layoutParamsTag;

	// 第三行tag
	RelativeLayout.LayoutParams layoutParamsTagWave;

	RelativeLayout.LayoutParams para1, para2, para3, para4, para5, paraPulse; // 第一行//第二行//第三行//第四行//第五行//第六行
	private View view_share;

	ObservableScrollView mScrollView;
	/**
	 * Set when the share popup opens; the save entry clears it, so its toast appears at most once
	 * per opening of the popup.
	 */
	boolean is_share = false;

	/**
	 * Holds the screenshot bitmap from its creation in GetandSaveCurrentImage until it is recycled
	 * after compression.
	 */
	private Bitmap Bmp = null;

	boolean isFirstClick = true;

	/**
	 * Read once when the activity is constructed and used only by shareText and
	 * shareScreeenByEmail to choose between the mmHg and kPa text; initView reads the unit again
	 * on its own.
	 */
	private int unitBp = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getBPUnit();// 0 为 mmHg，否则为 kPa

	private TextView tvTitle;
	private String name = "";

	Tencent mTencent;

	/**
	 * 4097 is 0x1001. The handler switch compares against the literals 4097 and 0x1002, so
	 * changing either constant here also means changing those cases.
	 */
	private final int ADD_TAG_RESULT = 4097;
	private final int ADD_TAG_WAVE = 0x1002;

	/**
	 * Reference screen of 720 by 1280; onCreate divides the real screen height by its 1280 height
	 * to get ratioy.
	 */
	private Rect rRect = new Rect(0, 0, 720, 1280);

	/**
	 * Whether the strip under the result bar or under the wave view is expanded; onClick toggles
	 * them and onScrollChanged clears both.
	 */
	boolean isShowTag_result, isShowTag_Wave;
	/**
	 * These timestamps are declared here but nothing in the shown methods assigns or reads them.
	 */
	long ts_one, ts_two;

	/**
	 * Static accessor for the shared touch-dispatch flag, so it can be read without a reference to
	 * this activity.
	 */
	public static boolean getOnTouchEvent() {
		return BP_Result_ActV2.mIsDispath;
	}

	public static void setOnTouchEvent(boolean mIsDispath) {
		BP_Result_ActV2.mIsDispath = mIsDispath;
	}

	/**
	 * 读取图片文件并转为Base64字符串
	 */
	public static String GetImageStr(String imgFile) {
		InputStream in = null;
		byte[] data = null;
		try {
			in = new FileInputStream(imgFile);
			data = new byte[in.available()];
			in.read(data);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Base64Encoder.encode(data);
	}

	/**
	 * note编辑施行
	 */
	private void ToEditNote() {
		isEdit = !isEdit;

		if (isEdit) {
			LogUtils.i("处于编辑状态");
			mTV_Edit.setText(getResources().getString(R.string.preview));
			String str = mTV_noteContent.getText().toString();
			// Copies the note only when it has non-blank text, so the edit box keeps whatever it
			// already held when the displayed note is empty.
			if (!(str.trim().equals("")) && str.trim() != null) {
				mEt_noteContent.setText(str);

			}
			mTV_noteContent.setVisibility(View.GONE);
			mEt_noteContent.setVisibility(View.VISIBLE);
			mEt_noteContent.requestFocus();

			// Moving the selection to str.length() places the cursor after the existing text; for
			// "abc" the cursor lands at index 3.
			if (str != null && !str.trim().toString().equals("") && str.length() > 0) {
				mEt_noteContent.setSelection(str.length());
			}
			InputMethodManager inputManager =
					(InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE));
			// The flag value 1 is InputMethodManager.SHOW_IMPLICIT; the keyboard is requested for
			// the same edit box that just took focus.
			inputManager.showSoftInput(findViewById(R.id.et_bpnotecontent), 1);
		} else {
			LogUtils.i("编辑完成存储数据");
			mTV_Edit.setText(getResources().getString(R.string.bp_result_edit));
			this.hideSoftkeyboard();
			String editTStr = mEt_noteContent.getText().toString();
			// Any text made only of whitespace counts as empty, so saving "   " deletes the note
			// instead of storing spaces.
			if (editTStr.trim().equals("") || editTStr.trim() == null) {
				// 只需要进行删除操作就可以了。
				LongClickDelete();

				// LongClickDelete switches these layouts only after both database writes succeed,
				// but these lines switch them regardless of the result.
				mRelNote.setVisibility(View.GONE);
				mRelNull.setVisibility(View.GONE);
				mRelSend.setVisibility(View.VISIBLE);
			} else {
				// 修改数据库string
				ChangeDataBaseDataNote(editTStr);
				mTV_noteContent.setText(editTStr);
				mTV_noteContent.setVisibility(View.VISIBLE);
				mEt_noteContent.setVisibility(View.GONE);

			}
		}

	}

	/**
	 * note发送按钮确认
	 */
	private void ToSend() {
		String str = mEditText.getText().toString();// mEditText
		if ((!(str.trim().equals(""))) && (str.trim() != null)) {
			// Rereads the input without trimming, so leading and trailing spaces are stored as
			// typed.
			String trimStr = mEditText.getText().toString();

			// 修改数据库string
			LogUtils.i("pbedit 内容："+trimStr);
			ChangeDataBaseDataNote(trimStr);
			mTV_noteContent.setText(trimStr);
			mTV_noteContent.setVisibility(View.VISIBLE);
			mEt_noteContent.setVisibility(View.GONE);

			// Showing mRelNote and mRelNull while hiding mRelSend matches the layout initView
			// picks for a record that already has a note.
			mRelNull.setVisibility(View.VISIBLE);
			mRelNote.setVisibility(View.VISIBLE);
			mRelSend.setVisibility(View.GONE);
			mEditText.setText("");
		} else {
			mEditText.setText("");
		}
		this.hideSoftkeyboard();
	}

	/**
	 * 删除Note
	 */
	final void LongClickDelete() {
		DataBaseTools dbTools = new DataBaseTools(mContext);
		String cValues;
		String strWhere;
		boolean isOk;
		long notChangeTimt;
		long lastChangeTime;

		// Times are kept in seconds since the epoch, so the millisecond clock is divided by 1000;
		// for example 1500000 ms becomes 1500.
		long currentTimt = System.currentTimeMillis() / 1000;
		notChangeTimt = 0;
		lastChangeTime = currentTimt;
		//修改本地
		cValues = "bpNote='" + "',lastChangeTime= " + lastChangeTime + " ," +
				"NoteChangeTime" + "= " + notChangeTimt + " ";
		// Doubling every single quote keeps the value inside the SQL string literal; a user name
		// a'b is written as 'a''b'.
		strWhere = "iHealthCloud = " + "'"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
				+ "bpDataID" + " = " + "'" + str_dateID.replace("'", "''")
				+ "'";
		// Everything after this, both the pending-table write and the layout switch, depends on
		// this update reporting success.
		isOk = dbTools.updateData("TB_BPResult", strWhere, cValues);
		if (isOk) {
			//同步更新本地未上传云端的数据库里面也获取并且修改里面的值
			Cursor cursor =
					dbTools.selectData("TB_BPResult_up", null, "iHealthCloud = " + "'" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and " + "bpDataID" + " = " + "'" + m_BPData.getBpDataID().replace("'", "''") + "' ");
			if (cursor != null && cursor.getCount() > 0) {
				//本地修改数据库的值
				String strWhereTemp = "iHealthCloud = " + "'" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and " + "bpDataID" + " = " + "'" + (str_dateID.replace("'", "''")) + "' ";
				String contentTemp = "bpNote=" + "'" + "',lastChangeTime= " + lastChangeTime + " ," + "NoteChangeTime" + "= " + notChangeTimt + " ";
				isOk = dbTools.updateData("TB_BPResult_up", strWhereTemp, contentTemp);
				// The cursor is closed only on this branch; when the query returns an empty cursor
				// it is left open.
				cursor.close();
			} else {
				//直接设置新的值
				m_BPData.setBpNote("");
				m_BPData.setLastChangeTime(lastChangeTime);
				m_BPData.setNoteChangeTime(currentTimt);
				// Inserting the whole record object gives the pending-upload table a complete row
				// rather than just the changed note columns.
				isOk = dbTools.addData("TB_BPResult_up", m_BPData);
			}

			// The layout switch and sync message happen only when the pending-table write
			// succeeded as well.
			if (isOk) {
				mRelNote.setVisibility(View.GONE);
				mRelNull.setVisibility(View.GONE);
				mRelSend.setVisibility(View.VISIBLE);

				// Notifies the health-sync handler only when the username stored under the login
				// preferences equals the current user; the message carries the measurement time as
				// "startTime" and an empty "note".
				if(SharedPreferencesUtils
						.getPreferenceString(
						Constants.ISLOGIN,
						"shealth_username")
						.equals(AppsDeviceParameters.CurrentUser_Name)){
					//shealth
					Bundle sHealthBundle = new Bundle();
					sHealthBundle.putLong("startTime",m_BPData.getBpMeasureDate());
					sHealthBundle.putString("note","");
					Message sHealthmessage = new Message();
					sHealthmessage.what = ShealthHandler.SHEALTH_UPDATE_BP;
					sHealthmessage.setData(sHealthBundle);
					AppsDeviceParameters.shealthHandler.sendMessage(sHealthmessage);
				}
			}
		}
	}

	/**
	 * 数据库修改存储note
	 */
	private void ChangeDataBaseDataNote(String trimStr) {
		DataBaseTools dbTools = new DataBaseTools(mContext);
		String cValues;
		String strWhere;
		boolean isOk;
		long notChangeTimt;
		long lastChangeTime;

		long currentTimt = System.currentTimeMillis() / 1000;
		notChangeTimt = currentTimt;
		lastChangeTime = currentTimt;
		//先修改本地数据库
		cValues = "bpNote=" + "'" + (trimStr.replace("'", "''")) + "'," + "lastChangeTime" + "= " + lastChangeTime + " ," + "NoteChangeTime" + "= " + notChangeTimt + " ";
		strWhere = "iHealthCloud = " + "'" + (AppsDeviceParameters.CurrentUser_Name.replace("'", "''")) + "' and " + "bpDataID" + " = " + "'" + (m_BPData.getBpDataID().replace("'", "''")) + "' ";
		isOk = dbTools.updateData("TB_BPResult", strWhere, cValues);
		if (isOk) {
			//同步更新本地未上传云端的数据库里面也获取并且修改里面的值
			Cursor cursor = dbTools.selectData("TB_BPResult_up", null, "iHealthCloud = " + "'" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and " + "bpDataID" + " = " + "'" + m_BPData.getBpDataID().replace("'", "''") + "' ");
			if (cursor != null && cursor.getCount() > 0) {
				//本地修改数据库的值
				String strWhereTemp = "iHealthCloud = " + "'" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and " + "bpDataID" + " = " + "'" + (m_BPData.getBpDataID().replace("'", "''")) + "' ";
				String contentTemp = "bpNote=" + "'" + (trimStr.replace("'", "''")) + "'," + "lastChangeTime" + "= " + lastChangeTime + " ," + "NoteChangeTime" + "= " + notChangeTimt + " ";
				// The result of this second update is not checked, so the method carries on to the
				// sync step regardless of it.
				dbTools.updateData("TB_BPResult_up", strWhereTemp, contentTemp);
				// Keeps m_BPData in step with the database so that sharing right after an edit
				// uses the new text.
				m_BPData.setBpNote(trimStr);
				m_BPData.setLastChangeTime(lastChangeTime);
				m_BPData.setNoteChangeTime(notChangeTimt);
				cursor.close();
			} else {
				//直接设置新的值
				m_BPData.setBpNote(trimStr);
				m_BPData.setLastChangeTime(lastChangeTime);
				m_BPData.setNoteChangeTime(notChangeTimt);
				dbTools.addData("TB_BPResult_up", m_BPData);
			}
			LogUtils.i("bp结果卡node上传数据库");
			Log.i(TAG, "getBpNote = " + m_BPData.getBpNote());

			// Same user match as in LongClickDelete; here the full record is passed to
			// ShealthSendHandler.updatePbNode with the argument 2.
			if(SharedPreferencesUtils.getPreferenceString(
					Constants.ISLOGIN,
					"shealth_username")
					.equals(AppsDeviceParameters.CurrentUser_Name)){
				ShealthSendHandler.updatePbNode(m_BPData, 2);
			}
		}
	}

	/**
	 * Hides the keyboard through the window token of the input row's edit text, then resets the
	 * static touch flag. A NullPointerException anywhere in the try block is swallowed, and then
	 * the flag is not reset.
	 */
	public void hideSoftkeyboard() {
		try {
			InputMethodManager inputManager =
					(InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE));
			inputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);

			BP_Result_ActV2.setOnTouchEvent(true);
		} catch (NullPointerException e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView; Android rejects window
		// feature requests after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bp_result_page_new_v2);

		mContext = BP_Result_ActV2.this;

		// Float division gives the vertical scale against the 1280 reference; a 1920 pixel tall
		// screen gives 1920 / 1280 = 1.5.
		ratioy = AppsDeviceParameters.screenHeigh / (float) rRect.height();

		Bundle bpBundle = getIntent().getExtras();
		if (bpBundle != null) {
			str_dateID = bpBundle.getString("bpresult_currentItem");
			str_isOffline = bpBundle.getString("bpresult_upload");
		}
		LogUtils.i("str_dateID:" + str_dateID + "-str_isOffline-" + str_isOffline);
		// Offline path: only m_BPDataOffline is filled and m_BPData stays null, which initView's
		// offline branch works around by not touching the regular record.
		if (str_isOffline != null && str_isOffline.equals("true")) {
			m_BPDataOffline = new Data_TB_BPOffLineResult();
			// The object created on the line above is replaced by the reader's result, so whatever
			// getBPItemDataOffline returns is what initView receives.
			m_BPDataOffline = Result_ReadData.getBPItemDataOffline(mContext, str_dateID);
			initView(m_BPDataOffline, m_BPData);
		} else {
			m_BPData = new Data_TB_BPMeasureResult();
			// As on the offline path, the new instance is discarded in favour of the record read
			// for str_dateID, and the next line calls toString on that result.
			m_BPData = Result_ReadData.getBPItemData(mContext, str_dateID);
			LogUtils.i("-m_BPData-" + m_BPData.toString());
			initView(m_BPDataOffline, m_BPData);

		}

		mScrollView = (ObservableScrollView) findViewById(R.id.ll_result_page);
		mScrollView.setScrollViewListener(this);
		// The share layout is inflated once and wrapped in a full-screen popup that
		// showShareDialag reuses on every opening.
		view_share = getLayoutInflater().inflate(R.layout.share_dialog, null);
		if (view_share != null) {
			pop = new PopupWindow(view_share, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		mCommCloudBPV5 = new CommCloudBPV5(mContext);
		LogUtils.i("oncreate");
	}

	CommCloudBPV5 mCommCloudBPV5;

	/**
	 * 初始化
	 */
	@SuppressWarnings("unused")
	private void initView(Data_TB_BPOffLineResult bpOffLineData, Data_TB_BPMeasureResult bpData) {

		mRel_Wave = (RelativeLayout) findViewById(R.id.relwave);
		mback = (ImageView) findViewById(R.id.iv_share_back);
		mshare = (ImageView) findViewById(R.id.iv_share_share);
		layout1 = (RelativeLayout) findViewById(R.id.ll_bpresult_bar);
		mTextViewTag = (TextView) findViewById(R.id.textview_tag);
		mTextViewTag.setTypeface(AppsDeviceParameters.typeFace);
		mTextviewTag_Wave = (TextView) findViewById(R.id.textview_tag_im);
		mTextviewTag_Wave.setTypeface(AppsDeviceParameters.typeFace);
		layoutPulse = (RelativeLayout) findViewById(R.id.rel_bp_pulse);
		layout2 = (RelativeLayout) findViewById(R.id.ll_bp_result);
		layout3 = (RelativeLayout) findViewById(R.id.relwave);
		layout4 = (RelativeLayout) findViewById(R.id.line_bp_who);
		layout5 = (RelativeLayout) findViewById(R.id.line_paper);
		KeyBoardLayout kbdLayout = (KeyBoardLayout) findViewById(R.id.keyboard_activity);
		m_BP_Result_View = (BP_Result_ViewV2) findViewById(R.id.bp_result_view);
		m_BP_Result_ViewPulse = (BP_Result_ViewPulse) findViewById(R.id.bp_result_pulse_view);
		m_BP_Who_View = (BP_Who_ViewV2) findViewById(R.id.bp_who_view);
		m_BP_Wave_View = (BP_Wave_View) findViewById(R.id.bp_wave_view);
		m_BP_Mood_View = (BP_Mood_View) findViewById(R.id.bp_mood_view);
		m_BP_Activity_View = (BP_Activity_View) findViewById(R.id.bp_activity_view);

		// The BP unit is read again here rather than taken from unitBp, and passed with the WHO
		// flag to the result, pulse and classification views.
		int unitBP = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getBPUnit();

		boolean isWHO =
				PublicMethod.isWHO();

		Log.i(TAG, "isWHO =" + isWHO);

		mRelNote = (RelativeLayout) findViewById(R.id.layout_notexist);
		mRelNull = (RelativeLayout) findViewById(R.id.rl_notelineshow);
		mTV_note = (TextView) findViewById(R.id.tv_bpnote);
		mTV_Edit = (TextView) findViewById(R.id.tv_bpbianji);
		mTV_noteContent = (TextView) findViewById(R.id.tv_notecontent);
		mEt_noteContent = (EditText) findViewById(R.id.et_bpnotecontent);
		mRelSend = (RelativeLayout) findViewById(R.id.layout_note);
		mEditText = (EditText) findViewById(R.id.ev_bianjikuangbacold);
		mSend = (Button) findViewById(R.id.btn_bpnoteeccept);

		// Shrinks the send button text by the length of the preview string: 10 or more characters
		// gives 8sp, 7 to 9 gives 12sp, and shorter keeps the layout size; a length of 8 gets
		// 12sp.
		if (getResources().getString(R.string.preview).length() >= 7) {
			if (getResources().getString(R.string.preview).length() >= 10) {
				mSend.setTextSize(8);
			} else {
				mSend.setTextSize(12);
			}
		}
		mSend.setTypeface(AppsDeviceParameters.typeFace);
		mEditText.setTypeface(AppsDeviceParameters.typeFace);
		mTV_Edit.setTypeface(AppsDeviceParameters.typeFace);
		mTV_noteContent.setTypeface(AppsDeviceParameters.typeFace);// mTV_noteContent
		mEt_noteContent.setTypeface(AppsDeviceParameters.typeFace);// mEt_noteContent

		// Offline records get no share icon, no note rows and none of the classification and paper
		// rows; only the result, pulse, mood, activity and wave views receive data.
		if (str_isOffline != null && str_isOffline.equals("true")) {
			mshare.setVisibility(View.GONE);

			mRelNote.setVisibility(View.GONE);
			mRelNull.setVisibility(View.GONE);
			mRelSend.setVisibility(View.GONE);
			layout4.setVisibility(View.GONE);
			layout5.setVisibility(View.GONE);

			m_BP_Result_View.getDataId_resultOffline(bpOffLineData, unitBP, isWHO);
			m_BP_Result_ViewPulse.getDataId_resultOffline(bpOffLineData, unitBP, isWHO);
			m_BP_Who_View.getDataId_whoOffline(bpOffLineData, unitBP, isWHO);
			m_BP_Mood_View.getDataId_moodOffline(bpOffLineData, str_isOffline);
			m_BP_Activity_View.getDataId_activityOffline(bpOffLineData, str_isOffline);

			Log.i(TAG, "m_BPData.getWavelet() = " + bpOffLineData.getBpoffline_wavelet());
			// The wave section is hidden when the stored wavelet string contains "wave" or is
			// empty, and shown otherwise; the wave view is given the record either way.
			if (bpOffLineData.getBpoffline_wavelet().contains("wave")
					|| bpOffLineData.getBpoffline_wavelet().equals("")
					|| (bpOffLineData.getBpoffline_wavelet()) == null) {
				mRel_Wave.setVisibility(View.GONE);
			} else {
				mRel_Wave.setVisibility(View.VISIBLE);
			}

			m_BP_Wave_View.getDataId_waveOffline(bpOffLineData);
		} else {
			// Regular path: the same views receive the regular record through their non-offline
			// methods, with the unit and WHO flag read above.
			m_BP_Result_View.getDataId_result(bpData, unitBP, isWHO);
			m_BP_Result_ViewPulse.getDataId_result(bpData, unitBP, isWHO);
			m_BP_Who_View.getDataId_who(bpData, unitBP, isWHO);
			m_BP_Mood_View.getDataId_mood(bpData);
			m_BP_Activity_View.getDataId_activity(bpData);

			Log.i(TAG, "m_BPData.getWavelet() = " + bpData.getWavelet());
			if (bpData.getWavelet().contains("wave") || bpData.getWavelet().equals("")
					|| bpData.getWavelet() == null) {
				mRel_Wave.setVisibility(View.GONE);
			} else {
				mRel_Wave.setVisibility(View.VISIBLE);
			}

			m_BP_Wave_View.getDataId_wave(bpData);

			LogUtils.i("bpnote 内容:" + bpData.getBpNote().toString());
			// An empty or whitespace-only note shows the input row with a bordered, grey-text send
			// button; otherwise the saved note is displayed and the input row is hidden.
			if (bpData.getBpNote().trim().toString().equals("") || bpData.getBpNote() == null) {
				mRelNote.setVisibility(View.GONE);
				mRelNull.setVisibility(View.GONE);
				mRelSend.setVisibility(View.VISIBLE);
				mSend.setBackgroundResource(R.drawable.button_border2);
				mSend.setTextColor(Color.parseColor("#989898"));
			} else {
				LogUtils.i("bpnote 内容:" + bpData.getBpNote().toString());
				mRelNote.setVisibility(View.VISIBLE);
				mTV_noteContent.setText(bpData.getBpNote());
				mRelNull.setVisibility(View.VISIBLE);
				mRelSend.setVisibility(View.GONE);
			}

		}

		// Only on 480 by 800 screens: Arabic moves the input's right margin to 130 px with 10 px
		// at the bottom, and German drops its text size to 12sp.
		if (AdaptationUtils.is480_800()) {
			if (AdaptationUtils.equal2L("ar")) {
				// 修改margin
				MarginLayoutParams mEditTextParams = (MarginLayoutParams) mEditText.getLayoutParams();
				mEditTextParams.setMargins(0, 0, 130, 10);
				mEditText.setLayoutParams(mEditTextParams);
			} else if (AdaptationUtils.equal2L("de")) {
				mEditText.setTextSize(12);
			}
		}

		mEditText.addTextChangedListener(new EditTextWatcher(this));

		// Mirrors the keyboard state into the static touch flag: false while the keyboard is
		// shown, true once it hides.
		kbdLayout.setOnkbdStateListener(new KeyBoardLayout.onKybdsChangeListener() {
			@Override
			public void onKeyBoardStateChange(int state) {

				switch (state) {
					case KeyBoardLayout.KEYBOARD_STATE_HIDE:
						BP_Result_ActV2.setOnTouchEvent(true);
						break;

					case KeyBoardLayout.KEYBOARD_STATE_SHOW:
						BP_Result_ActV2.setOnTouchEvent(false);
						break;

				}
			}
		});
		//note内容替换，长按事件
		mTV_noteContent.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				deleteDialog();
				return true;
			}
		});

		mback.setOnClickListener(this);
		mshare.setOnClickListener(this);
		mTV_Edit.setOnClickListener(this);
		mEditText.setOnClickListener(this);

		mSend.setOnClickListener(this);

		// The result and wave views share onClick with the buttons; their cases there start or
		// stop the strip growth.
		m_BP_Result_View.setOnClickListener(this);
		m_BP_Wave_View.setOnClickListener(this);

		// Sets the send button's initial clickable state from the input's current text: clickable
		// only if it holds non-blank text.
		if ((!(mEditText.getText().toString().trim().equals("")))
				&& (mEditText.getText().toString().trim() != null)) {
			mSend.setClickable(true);
		} else {
			mSend.setClickable(false);
		}
		tvTitle = (TextView) findViewById(R.id.title2);
		// Title strings of 30 or more characters get 14sp; on a 480 by 800 screen the next check
		// sets 12sp, which wins when both apply.
		if (getResources().getString(R.string.bp_result_title).length() >= 30) {
			tvTitle.setTextSize(14);
		}
		if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
			tvTitle.setTextSize(12);
		}
		// For this one device model the six row heights and the width of the rl_bpdo view are set
		// to fixed pixel values instead of the layout's own.
		if (Build.MODEL.equals("GT-I9200")) {
			// 第一行
			MarginLayoutParams layout1p = (MarginLayoutParams) layout1.getLayoutParams();
			layout1p.height = 570;
			layout1.setLayoutParams(layout1p);

			// 第六行
			MarginLayoutParams layoutPulsep = (MarginLayoutParams) layoutPulse.getLayoutParams();
			layoutPulsep.height = 200;
			layoutPulse.setLayoutParams(layoutPulsep);

			// 第二行
			MarginLayoutParams layout2p = (MarginLayoutParams) layout2.getLayoutParams();
			layout2p.height = 600;
			layout2.setLayoutParams(layout2p);

			// 第三行
			MarginLayoutParams layout3p = (MarginLayoutParams) layout3.getLayoutParams();
			layout3p.height = 440;
			layout3.setLayoutParams(layout3p);

			// 第四行
			MarginLayoutParams layout4p = (MarginLayoutParams) layout4.getLayoutParams();
			layout4p.height = 270;
			layout4.setLayoutParams(layout4p);

			// 第五行
			MarginLayoutParams layout5p = (MarginLayoutParams) layout5.getLayoutParams();
			layout5p.height = 270;
			layout5.setLayoutParams(layout5p);

			View relDo = (View) findViewById(R.id.rl_bpdo);
			MarginLayoutParams relDop = (MarginLayoutParams) relDo.getLayoutParams();
			relDop.width = 660;
			relDo.setLayoutParams(relDop);

		} else {
			// Other devices: 480 by 800 screens get a fixed first-row height and rl_bpdo width;
			// 1080 by 1920 screens scale the first two rows by ratioy, so at 1.5 they become 825
			// and 876 px tall.
			if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
				// 第一行
				MarginLayoutParams layout1p = (MarginLayoutParams) layout1.getLayoutParams();
				layout1p.height = 340;
				layout1.setLayoutParams(layout1p);

				View relDo = (View) findViewById(R.id.rl_bpdo);
				MarginLayoutParams relDop = (MarginLayoutParams) relDo.getLayoutParams();
				relDop.width = 420;
				relDo.setLayoutParams(relDop);
			}else if(AdaptationUtils.is1080_1920()){
				AdaptationUtils.setLayoutParams(layout1,LayoutParams.MATCH_PARENT,(int)(550*ratioy));
				AdaptationUtils.setLayoutParams(layout2,LayoutParams.MATCH_PARENT,(int)(584*ratioy));
			}
		}
	}
	/**
	 * Screen height divided by the 1280 reference height, set in onCreate before initView reads
	 * it.
	 */
	float ratioy;
	@Override
	public void onClick(View v) {

		Log.i(TAG, "v.getId() =" + v.getId());
		switch (v.getId()) {
			case R.id.iv_share_back:
				hideSoftkeyboard();
				BP_Result_ActV2.this.finish();

				break;

			case R.id.iv_share_share:
				// Marks the popup as freshly opened so the save entry can show its toast once.
				is_share = true;
				showShareDialag();
				break;

			// First tap sets run and starts the runnable on a new thread; a second tap clears run,
			// removes queued posts and shrinks the wave strip back to 2 px.
			case R.id.bp_wave_view:
				if (!isShowTag_Wave) {

					run = true;
					isShowTag_Wave = !isShowTag_Wave;
					new Thread(runnable).start();
				} else {

					// Clearing run stops the runnable from reposting itself, and removeCallbacks
					// drops a run already queued on the handler.
					run = false;
					handler.removeCallbacks(runnable);
					isShowTag_Wave = !isShowTag_Wave;


					// 2 px is the same starting height as the field's initial value, so a later
					// tap grows the strip from the start again.
					scaleyWave = 2;
					layoutParamsTagWave = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyWave);
					layoutParamsTagWave.addRule(RelativeLayout.BELOW, R.id.relwave);
					mTextviewTag_Wave.setLayoutParams(layoutParamsTagWave);
				}

				break;

			case R.id.bp_result_view:
				Log.i(TAG, "bp_result_view----isShowTag = " + isShowTag_result);
				if (!isShowTag_result) {
					Log.i(TAG, "开启线程 ");
					run = true;
					isShowTag_result = !isShowTag_result;
					new Thread(runnable).start();
				} else {
					Log.i(TAG, "销毁线程 ");
					run = false;
					handler.removeCallbacks(runnable);
					isShowTag_result = !isShowTag_result;

					// Same reset for the strip under the result bar, anchored below
					// ll_bpresult_bar.
					scaley = 2;
					layoutParamsTag = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaley);
					layoutParamsTag.addRule(RelativeLayout.BELOW, R.id.ll_bpresult_bar);
					mTextViewTag.setLayoutParams(layoutParamsTag);
				}
				break;

			case R.id.tv_bpbianji:
				ToEditNote();
				break;
			case R.id.btn_bpnoteeccept:// 完成
				ToSend();
				break;
		}
	}

	/**
	 * This first runs on a worker thread started from onClick and is then reposted to the handler.
	 * It only computes the next strip height, 5 px more per run, and leaves the setLayoutParams
	 * call to the handler on the main thread.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (run) {
				Message msg = new Message();
				// The wave strip grows only while its tag is shown and its height is at most 40;
				// in every other case the result strip's height grows. For example, the wave
				// height goes 2, 7, … 37, 42, and the handler stops the loop on 42.
				if (isShowTag_Wave && scaleyWave <= 40) {
					scaleyWave += 5;
					Log.i(TAG, "scaleyWave = " + scaleyWave);
					msg.what = ADD_TAG_WAVE;
				} else {
					scaley += 5;
					layoutParamsTag = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaley);
					layoutParamsTag.addRule(RelativeLayout.BELOW, R.id.ll_bpresult_bar);
					Log.i(TAG, "scaley = " + scaley);
					msg.what = ADD_TAG_RESULT;
				}
				// The message is queued before the repost, so the handler applies or stops this
				// step before the next run of the runnable begins.
				handler.sendMessage(msg);
				handler.post(this);
			} else {
				handler.removeCallbacks(runnable);
			}
		}
	};

	/**
	 * Current strip heights in pixels; both start at 2 and are reset to 2 when a strip closes.
	 */
	int scaley = 2,scaleyWave = 2;

	/**
	 * ResultHandler subclass bound to this activity; 4097 and 0x1002 are the values of
	 * ADD_TAG_RESULT and ADD_TAG_WAVE, and every other message goes to ResultHandler.
	 */
	Handler handler = new ResultHandler(this) {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 4097:
					// Applies heights up to 40 and stops at the first one above. From 2 in steps
					// of 5 the applied heights are 7 through 37, and 42 clears run, so the strip
					// ends at 37 px.
					if (scaley <= 40) {
						layoutParamsTag = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaley);
						layoutParamsTag.addRule(RelativeLayout.BELOW, R.id.ll_bpresult_bar);
						mTextViewTag.setLayoutParams(layoutParamsTag);

					} else {

						run = false;
					}
					break;
				case 0x1002:
					if (scaleyWave <= 40) {
						layoutParamsTagWave = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyWave);
						layoutParamsTagWave.addRule(RelativeLayout.BELOW, R.id.relwave);
						mTextviewTag_Wave.setLayoutParams(layoutParamsTagWave);

					} else {
						run = false;
					}
					break;
				default:
					// 1 and 2: the picture's upload for QQ and Qzone ended.
					super.handleMessage(msg);
			}
		}
	};

	/**
	 * Shared between the runnable, the handler and the click and scroll callbacks; false stops the
	 * growth loop at its next run.
	 */
	boolean run = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		mTencent.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BP_Result_ActV2.this.finish();
		}
		return true;
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtils.i("onSaveInstanceState");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(runnable);
		if (Bmp != null && !Bmp.isRecycled()) {
			Bmp = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.hideSoftkeyboard();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Captures the whole scroll view content, not just its visible part: the height is the sum of
	 * its children's heights, and it is drawn onto a white ARGB_8888 bitmap. The PNG goes to
	 * external storage when present, else to app files. filepath_img gets the full path, while the
	 * return value is only the directory prefix.
	 */
	final String GetandSaveCurrentImage(ScrollView s) {

		String dirStr = "";
		int h = 0;
		for (int i = 0; i < s.getChildCount(); i++) {
			h += s.getChildAt(i).getHeight();
		}
		// Each pixel takes 4 bytes, so a 720 by 3000 capture needs about 8.6 MB of memory.
		Bmp = Bitmap.createBitmap(s.getWidth(), h, Config.ARGB_8888);
		Canvas c = new Canvas(Bmp);
		c.drawColor(Color.WHITE);
		s.draw(c);

		cutScreeenlist.add(Bmp);

		if (MethodBP.isHaveSdcard()) {
			dirStr = MethodBP.getSDPath() + "/VitalsApp/BP_Screen_";

		} else {
			dirStr = this.getFilesDir() + "/VitalsApp/BP_Screen_";

		}
		try {
			File file = new File(dirStr);
			// File concatenation with the prefix gives names such as BP_Screen_123.png, where 123
			// stands for the current millisecond time.
			filepath_img = file + String.valueOf(System.currentTimeMillis()) + ".png";

			file = new File(filepath_img);
			File file_parent = new File(dirStr);
			if (!file_parent.exists()) {
				file_parent.mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}

			FileOutputStream fos = new FileOutputStream(file);
			if (null != fos) {
				// PNG is lossless, so the quality value of 90 is ignored by Bitmap.compress.
				Bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
				fos.close();
			}
			// The bitmap is recycled right after writing, so only the file remains for the share
			// methods.
			if (Bmp != null && !Bmp.isRecycled()) {
				Bmp.recycle();
				Bmp = null;
			}
			// Returns the prefix, not the PNG path; callers needing the image read filepath_img.
			return dirStr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dirStr;

	}

	/**
	 * Shows a confirmation that cannot be dismissed by back or an outside tap; OK runs
	 * LongClickDelete and Cancel does nothing.
	 */
	final void deleteDialog() {
		new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.delete_notes))
				.setCancelable(false)
				.setPositiveButton(R.string.okay,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								// 去修改数据库。
								LongClickDelete();

							}
						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {

							}
						})
				.create()
				.show();
	}

	/**
	 * 显示分享Dialog
	 */
	private void showShareDialag() {

		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		TextView sharefacebook = (TextView) view_share.findViewById(R.id.share_to_facebook);
		TextView shareTwitter = (TextView) view_share.findViewById(R.id.share_to_Twitter);
		TextView shareEvernote = (TextView) view_share.findViewById(R.id.share_to_evernote);
		TextView shareQQ = (TextView) view_share.findViewById(R.id.share_to_qq);
		TextView shareQZone = (TextView) view_share.findViewById(R.id.share_to_qzone);
		TextView sharTencentBlog = (TextView) view_share.findViewById(R.id.share_to_tencentBlog);
		TextView Save_to_sdcard = (TextView) view_share.findViewById(R.id.save_to_Sdcard);
		TextView sharEmail = (TextView) view_share.findViewById(R.id.share_to_Email);
		TextView shareWeiXin = (TextView) view_share.findViewById(R.id.share_to_weixin);
		TextView shareSinaBlog = (TextView) view_share.findViewById(R.id.share_to_sinaBlog);

		ImageView shareToFaceBook = (ImageView) view_share.findViewById(R.id.share_to_facebook_img);
		ImageView shareToTwitter = (ImageView) view_share.findViewById(R.id.share_to_Twitter_img);
		ImageView shareToEvernote = (ImageView) view_share.findViewById(R.id.share_to_evernote_img);
		ImageView shareToQQ = (ImageView) view_share.findViewById(R.id.share_to_qq_img);
		ImageView shareToQzone = (ImageView) view_share.findViewById(R.id.share_to_qzone_img);
		ImageView shareToTencentBlog =
				(ImageView) view_share.findViewById(R.id.share_to_tencentBlog_img);
		ImageView shareToEmail = (ImageView) view_share.findViewById(R.id.share_to_Email_img);
		ImageView shareToWeiXin = (ImageView) view_share.findViewById(R.id.share_to_weixin_img);
		ImageView shareToSinaBlog = (ImageView) view_share.findViewById(R.id.share_to_sinaBlog_img);
		ImageView shareToSdcard = (ImageView) view_share.findViewById(R.id.save_to_Sdcard_img);

		Locale locale = Locale.getDefault();

		// The local set (Qzone, Tencent blog, email, WeChat, Sina, save) is shown when the country
		// is CN, or TW unless equal2L("tw") holds; any other country, such as US, shows the
		// Facebook, Twitter, Evernote and QQ set instead.
		if (!(locale.getCountry().equals("CN") || (locale.getCountry().equals("TW") && (!(AdaptationUtils.equal2L("tw")))))) {
			shareToQzone.setVisibility(View.GONE);
			shareToTencentBlog.setVisibility(View.GONE);
			shareToEmail.setVisibility(View.GONE);
			shareToWeiXin.setVisibility(View.GONE);
			shareToSinaBlog.setVisibility(View.GONE);
			shareToSdcard.setVisibility(View.GONE);
			shareQZone.setVisibility(View.GONE);
			sharTencentBlog.setVisibility(View.GONE);
			Save_to_sdcard.setVisibility(View.GONE);
			sharEmail.setVisibility(View.GONE);
			shareWeiXin.setVisibility(View.GONE);
			shareSinaBlog.setVisibility(View.GONE);
		} else {
			shareToFaceBook.setVisibility(View.GONE);
			shareToTwitter.setVisibility(View.GONE);
			shareToEvernote.setVisibility(View.GONE);
			shareToQQ.setVisibility(View.GONE);
			sharefacebook.setVisibility(View.GONE);
			shareTwitter.setVisibility(View.GONE);
			shareEvernote.setVisibility(View.GONE);
			shareQQ.setVisibility(View.GONE);
		}

		view_share.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		view_share.setBackgroundColor(Color.BLACK);
		// Alpha 80 of 255 makes the black backdrop about 31 percent opaque.
		view_share.getBackground().setAlpha(80);
		pop.setAnimationStyle(R.style.shareAnimStyle1);
		// An empty BitmapDrawable background lets the popup react to outside touches, so tapping
		// outside it closes it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.showAtLocation((View) findViewById(R.id.keyboard_activity), Gravity.BOTTOM, 0, 0);

		TextView BtnXiaoYi = (TextView) view_share.findViewById(R.id.btn_share_circle_CB);
		BtnXiaoYi.setTypeface(AppsDeviceParameters.typeFace);

		// 取消显示分享
		BtnXiaoYi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel closes the popup.
				pop.dismiss();
			}
		});

		// *******************facebook分享*************************
		shareToFaceBook.setOnClickListener(new BP_Result_ShareFacebookListener(this));

		// *******************twitter分享*************************
		shareToTwitter.setOnClickListener(new BP_Result_ShareTwitterListener(this));

		// *******************evernote分享*************************
		shareToEvernote.setOnClickListener(new ShareEvernoteClickListener(this));

		// *******************QQ分享*************************
		shareToQQ.setOnClickListener(new ShareQQClickListener(this));

		// *******************QQZone分享*************************
		shareToQzone.setOnClickListener(new ShareQZoneClickListener(this));

		// *******************腾讯微博分享*************************
		shareToTencentBlog.setOnClickListener(new ShareTencentBlogClickListener(this));

		((ImageView) view_share.findViewById(2131625852)).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				pop.dismiss();
			}
		});

		// *******************SinaBlog分享*************************
		shareSinaBlog.setOnClickListener(new ShareSinaBlogClickListener(this));

		// *******************EmailBlog分享*************************
		shareToEmail.setOnClickListener(new ShareEmailThrottleClickListener(this));

		// *******************微信分享*************************
		shareToWeiXin.setOnClickListener(new ShareWeChatClickListener(this));

		// *******************save_to_sdcard*************************
		shareToSdcard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Consumes the flag set when the popup opened; a second tap before the popup is
				// reopened returns without doing anything.
				if (is_share) {
					is_share = false;
				} else {
					return;
				}

				Runnable r = new Runnable() {

					@Override
					public void run() {

						String saveCecss = getString(R.string.cecss_save);
						Toast.makeText(BP_Result_ActV2.this, saveCecss, Toast.LENGTH_SHORT)
								.show();

					}
				};
				// The success toast is posted to the handler 100 ms later; this listener itself
				// writes no file.
				handler.postDelayed(r, 100);

			}
		});

	}

	/**
	 * Builds one ACTION_SEND intent per activity that handles plain text, each carrying shareText
	 * and, if it exists, the screenshot, but keeps only those whose package matches the Facebook
	 * app. With no match a toast is shown; otherwise a chooser opens. The Twitter, Evernote, Sina
	 * and Tencent blog methods follow the same pattern with their own package names.
	 */
	public void shareScreeenByFaceBook(Context context, String subject, String packageNames,
									   String extraEmail, String intentSource) {

		String message =
				shareText();
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share, 0);
		if (!resInfo.isEmpty()) {

			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
				targetedShare.setType("image/plain"); // put here your mime type
				ActivityInfo activityInfo = info.activityInfo;

				File file = new File(filepath_img);
				if (file != null) {
					if (file.exists()) {
						if (file.isFile()) {
							// The authority string must match the FileProvider declared by the
							// app, or getUriForFile throws.
							targetedShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file));
						}
					}
				}

				targetedShare.putExtra(android.content.Intent.EXTRA_TEXT, message);

				if (activityInfo.packageName.equals("com.facebook.katana")) {
					// needed to not exclude this app
					targetedShare.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targetedShare);
					// The intent was already added to the list, but the list holds the same
					// object, so this extra still reaches the chooser.
					targetedShare.putExtra(android.content.Intent.EXTRA_EMAIL, "");
				}

			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {

				Log.e("", "targetedShareIntents size is 0");
				String notFound = getString(R.string.share_AppNotFound);
				Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				// Removing the first match makes it the chooser's base intent so it does not
				// appear again among the initial intents.
				chooserIntent =
						Intent.createChooser(targetedShareIntents.remove(0),
								getResources().getString(R.string.share_select));

			}
			if (chooserIntent != null) {
				// The matches left after the removal become extra chooser entries; with two
				// matches there is one base intent and one initial intent.
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[]{}));
				try {
					// If no activity can handle the chooser, the same not-found toast is shown
					// instead of a crash.
					startActivity(chooserIntent);
				} catch (ActivityNotFoundException e) {
					String notFound = getString(R.string.share_AppNotFound);
					Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
				}

			}
		}

	}

	/**
	 * Same flow as the Facebook share, keeping only intents for the Twitter package and sending
	 * them as text/plain.
	 */
	public void shareScreeenByTwitter(Context context, String subject, String packageNames,
									  String extraEmail, String intentSource) {

		String message =
				shareText();
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share, 0);
		if (!resInfo.isEmpty()) {

			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
				targetedShare.setType("text/plain"); // put here your mime type
				ActivityInfo activityInfo = info.activityInfo;

				File file = new File(filepath_img);
				if (file != null) {
					if (file.exists()) {
						if (file.isFile()) {
							targetedShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file));
						}
					}
				}

				targetedShare.putExtra(android.content.Intent.EXTRA_TEXT, message);

				if (activityInfo.packageName.equals("com.twitter.android")) {
					// needed to not exclude this app
					targetedShare.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targetedShare);
					targetedShare.putExtra(android.content.Intent.EXTRA_EMAIL, "");
				}

			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {

				Log.e("", "targetedShareIntents size is 0");
				String notFound = getString(R.string.share_AppNotFound);
				Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent =
						Intent.createChooser(targetedShareIntents.remove(0),
								getResources().getString(R.string.share_select));

			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[]{}));
				try {
					startActivity(chooserIntent);
				} catch (ActivityNotFoundException e) {
					String notFound = getString(R.string.share_AppNotFound);
					Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
				}

			}
		}

	}

	/**
	 * Same flow again, restricted to the Evernote package.
	 */
	public void shareScreeenByEvernote(Context context, String subject, String packageNames,
									   String extraEmail, String intentSource) {

		String message =
				shareText();
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share, 0);
		if (!resInfo.isEmpty()) {

			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
				targetedShare.setType("text/plain"); // put here your mime type
				ActivityInfo activityInfo = info.activityInfo;

				File file = new File(filepath_img);
				if (file != null) {
					if (file.exists()) {
						if (file.isFile()) {
							targetedShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file));
						}
					}
				}
				targetedShare.putExtra(android.content.Intent.EXTRA_TEXT, message);

				if (activityInfo.packageName.equals("com.evernote")) {
					// needed to not exclude this app
					targetedShare.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targetedShare);
					targetedShare.putExtra(android.content.Intent.EXTRA_EMAIL, "");
				}

			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {

				Log.e("", "targetedShareIntents size is 0");
				String notFound = getString(R.string.share_AppNotFound);
				Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent =
						Intent.createChooser(targetedShareIntents.remove(0),
								getResources().getString(R.string.share_select));

			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[]{}));
				try {
					startActivity(chooserIntent);
				} catch (ActivityNotFoundException e) {
					String notFound = getString(R.string.share_AppNotFound);
					Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
				}

			}
		}

	}

	// 发送邮件
	public void shareScreeenByEmail(Context context, String subject, String packageNames,
									String extraEmail, String intentSource) {
		// One-element recipient array; its element stays null when the user table has no matching
		// row.
		String[] email = new String[1];
		DataBaseTools dBase = new DataBaseTools(context);
		String infoSel =
				"UserName == '" + (AppsDeviceParameters.CurrentUser_Name.replace("'", "''")) + "'";
		Cursor cPersonalInfo = dBase.selectData("TB_UserInfo", null, infoSel);

		if (cPersonalInfo != null && cPersonalInfo.getCount() > 0) {
			cPersonalInfo.moveToFirst();
			email[0] = cPersonalInfo.getString(cPersonalInfo.getColumnIndex("Email"));
			cPersonalInfo.close();

		}

		String date0 = "";
		String date1 = "";
		String date2 = "";
		String date3 = "";
		// date3 is the raw converted timestamp used in the CSV row, and date0 is the formatted
		// time in style 3 used in the body.
		date3 = PublicMethod.TS2String(m_BPData.getBpMeasureDate());
		date0 = PublicMethod.getDefaultTimerStr(this,
				PublicMethod.TS2String(m_BPData.getBpMeasureDate()), 3);
		date1 = PublicMethod.getDefaultTimerStr(this,
				PublicMethod.TS2String(m_BPData.getBpMeasureDate()), 2);
		date2 = PublicMethod.getDefaultTimerStr(this,
				PublicMethod.TS2String(m_BPData.getBpMeasureDate()), 1);

		// Casting to int drops the fraction before any kPa conversion, so a systolic of 120.7 is
		// written as 120 or as the kPa value of 120.
		int sys = (int) (m_BPData.getSys());
		int dia = (int) (m_BPData.getDia());
		int pulse = m_BPData.getPulse();

		StringBuffer result = new StringBuffer();
		String sys_ = getString(R.string.systolic);
		String dia_ = getString(R.string.diastolic);
		String pulse_ = getString(R.string.bpm);

		String time_ = getString(R.string.time);

		String unit_bpm_ = getString(R.string.unit_bpm);
		String bpNote = m_BPData.getBpNote();
		String EmailBody;
		// Without a note the CSV has four columns, time, systolic, diastolic and pulse; with a
		// note a fifth column holds the note text.
		if (bpNote.equals("")) {//note为空
			result.append(time_ + ", " +//time
					sys_ + ", " + //sys
					dia_ + ", " + //dia
					pulse_ + ", " + //pulse
					"\n");

			if (unitBp == 0) {//单位为mmHg
				String unit_sys_to_dia = getString(R.string.unit_sys_to_dia);

				StringBuilder str = new StringBuilder();

				String recomend = getString(R.string.bp_recommendation);

				str.append(recomend).append("\n")
				.append(time_ + ": " + date0).append("\n")//date
				.append(sys_ + ": " + sys + " " + unit_sys_to_dia).append("\n")//sys
				.append(dia_ + ": " + dia + " " + unit_sys_to_dia).append("\n")//dia
				.append(pulse_ + ": " + " " + pulse + " " + unit_bpm_)
				.append("\n");

				// Two blank lines end the body, exactly as in shareText.
				for (int i = 0; i < 2; i++) {
					str.append("\n");
				}
				//email的主体，时间，内容等
				EmailBody = str.toString();

				String str_dat = date3 + ",";
				String str_sys = sys + unit_sys_to_dia + ",";
				String str_dia = dia + unit_sys_to_dia + ",";
				String str_pulse = pulse + unit_bpm_ + "\n";

				// The data row is comma separated with units attached, for example date,120 plus
				// unit,80 plus unit,72 plus pulse unit, and then a newline.
				result.append(str_dat).append(str_sys).append(str_dia).append(str_pulse);
			} else {//单位为kpa
				String unit_kpa = getString(R.string.unit_kpa);
				String recomend = getString(R.string.bp_recommendation);
				StringBuilder str = new StringBuilder();
				// kPa values come from MethodBP.Mmgh2Kpa applied to the truncated mmHg numbers.
				str.append(recomend).append("\n")
				.append(time_ + ": " + date0).append("\n")//date
				.append(sys_ + ": " + MethodBP.Mmgh2Kpa(sys) + " " + unit_kpa).append("\n")//sys
				.append(dia_ + ": " + MethodBP.Mmgh2Kpa(dia) + " " + unit_kpa).append("\n")//dia
				.append(pulse_ + ": " + " " + pulse + " " + unit_bpm_)
				.append("\n");
				for (int i = 0; i < 2; i++) {
					str.append("\n");
				}
				EmailBody = str.toString();

				String str_dat = date3 + ",";
				String str_sys = MethodBP.Mmgh2Kpa(sys) + unit_kpa + ",";
				String str_dia = MethodBP.Mmgh2Kpa(dia) + unit_kpa + ",";
				String str_pulse = pulse + unit_bpm_ + "\n";
				result.append(str_dat).append(str_sys).append(str_dia).append(str_pulse);
			}
		} else {//有note
			String bpNote_ = getString(R.string.bp_note);
			result.append(time_ + ", " +//time
					sys_ + ", " + //sys
					dia_ + ", " + //dia
					pulse_ + ", " +//pulse
					bpNote_ +//notes

					"\n");

			// With a note the pulse field ends in a comma and the note text closes the CSV row.
			if (unitBp == 0) {//毫米汞柱
				String unit_sys_to_dia = getString(R.string.unit_sys_to_dia);

				StringBuilder str = new StringBuilder();

				String recomend = getString(R.string.bp_recommendation);

				str.append(recomend).append("\n")
				.append(time_ + ": " + date0).append("\n")//date
				.append(sys_ + ": " + sys + " " + unit_sys_to_dia).append("\n")//sys
				.append(dia_ + ": " + dia + " " + unit_sys_to_dia).append("\n")//dia
				.append(pulse_ + ": " + " " + pulse + " " + unit_bpm_).append("\n")//pulse
				.append(bpNote_ + ": " + bpNote);//note

				for (int i = 0; i < 2; i++) {
					str.append("\n");
				}

				EmailBody = str.toString();

				String str_dat = date3 + ",";
				String str_sys = sys + unit_sys_to_dia + ",";
				String str_dia = dia + unit_sys_to_dia + ",";
				String str_pulse = pulse + unit_bpm_ + ",";
				String str_note = bpNote + "\n";
				result.append(str_dat).append(str_sys).append(str_dia).append(str_pulse)
						.append(str_note);
			} else {
				String unit_kpa = getString(R.string.unit_kpa);
				String recomend = getString(R.string.bp_recommendation);
				StringBuilder str = new StringBuilder();
				str.append(recomend).append("\n")
				.append(time_ + ": " + date0).append("\n")//date
				.append(sys_ + ": " + MethodBP.Mmgh2Kpa(sys) + " " + unit_kpa).append("\n")//sys
				.append(dia_ + ": " + MethodBP.Mmgh2Kpa(dia) + " " + unit_kpa).append("\n")//dia
				.append(pulse_ + ": " + " " + pulse + " " + unit_bpm_)//pulse
				.append("\n")
				.append(bpNote_ + ": " + bpNote)
				;

				for (int i = 0; i < 2; i++) {
					str.append("\n");
				}
				EmailBody = str.toString();

				String str_dat = date3 + ",";
				String str_sys = MethodBP.Mmgh2Kpa(sys) + unit_kpa + ",";
				String str_dia = MethodBP.Mmgh2Kpa(dia) + unit_kpa + ",";
				String str_pulse = pulse + unit_bpm_ + ",";
				String str_note = bpNote + "\n";
				result.append(str_dat).append(str_sys).append(str_dia).append(str_pulse)
						.append(str_note);
			}

		}


		File file = null;
		OutputStreamWriter osw = null;
		// The CSV is written beside the screenshots with a BP_ prefix and the current millisecond
		// time in its name, under external storage when present.
		if (MethodBP.isHaveSdcard()) {
			String dirStr = MethodBP.getSDPath() + "/VitalsApp/BP_";
			file = new File(dirStr + String.valueOf(System.currentTimeMillis()) + ".csv");

		} else {
			String dirStr = this.getFilesDir() + "/VitalsApp/BP_";
			file = new File(dirStr + String.valueOf(System.currentTimeMillis()) + ".csv");
		}
		try {
			// Creating the parent folders first lets the FileOutputStream open a new file inside a
			// missing folder.
			file.getParentFile().mkdirs();
			// Arabic and Persian locales get UTF-8; every other language writes the CSV in GBK.
			if (Locale.getDefault().getLanguage().equals("ar") || Locale.getDefault().getLanguage().equals("fa")) {
				osw = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8");
				osw.write(result.toString());
				osw.close();
			} else {
				osw = new OutputStreamWriter(new FileOutputStream(file,
						false), Charset.forName("gbk"));
				osw.write(result.toString());
				osw.close();
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			// On any write failure file is set to null, so only the screenshot, if any, is
			// attached.
			file = null;
		} catch (IOException e) {
			e.printStackTrace();
			file = null;
		}

		Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
		share.setType("text/plain");
		List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share, 0);
		if (!resInfo.isEmpty()) {

			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targetedShare = new Intent(Intent.ACTION_SEND_MULTIPLE);
				targetedShare.setType("text/plain"); // put here your mime type
				ActivityInfo activityInfo = info.activityInfo;

				ArrayList<Uri> uris = new ArrayList<Uri>();
				File imageFile = new File(filepath_img);
				if (imageFile != null) {
					if (imageFile.exists()) {
						if (imageFile.isFile()) {
							// The screenshot is added first and the CSV second, each only when
							// available, so the list can hold zero, one or two URIs.
							uris.add(FileProvider.getUriForFile(this, "com.ellelor.fileprovider", imageFile));
						}
					}
				}
				if (file != null) {
					uris.add(FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file));
				}
				targetedShare.putExtra(Intent.EXTRA_STREAM, uris);
				targetedShare.putExtra(android.content.Intent.EXTRA_TEXT, EmailBody);

				// Only these four mail package names are kept; other apps that accept multiple
				// sends are dropped.
				if (activityInfo.packageName.equals("com.android.email") || activityInfo.packageName.equals("com.htc.android.mail")||activityInfo.packageName.equals("com.google.android.gm") || activityInfo.packageName.equals("com.samsung.android.email.composer")) {
					targetedShare.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targetedShare);
					targetedShare.putExtra(android.content.Intent.EXTRA_EMAIL, email);

				}

			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				String notFound = getString(R.string.share_AppNotFound);
				Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent =
						Intent.createChooser(targetedShareIntents.remove(0),
								getResources().getString(R.string.share_select));

			}

			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[]{}));
				try {
					startActivity(chooserIntent);
				} catch (ActivityNotFoundException ex) {
					String notFound = getString(R.string.share_AppNotFound);
					Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
				}
			}
		}

	}

	/**
	 * Shows a non-cancelable spinner, schedules a timer to close it, encodes the screenshot to
	 * Base64, and hands that single string to UploadForQQThread.
	 */
	public void shareScreeenByQQ(String subject) {
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setTitle(getResources().getString(R.string.share_wait));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.show();

		final Timer timer = new Timer();
		// After 10000 ms the task cancels the dialog if it is still showing, then cancels its own
		// timer so the timer thread ends.
		timer.schedule(new TimerTask() {

			@Override
			public void run() {

				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				timer.cancel();

			}
		}, 10000);

		final ArrayList<String> al = new ArrayList<String>();
		// The list holds one Base64 string, trimmed, for the upload thread.
		al.add(GetImageStr(filepath_img).trim());

		new UploadForQQThread(this, al).start();
	}

	/**
	 * Same steps as shareScreeenByQQ, but the encoded image goes to UploadForQzoneThread.
	 */
	public void shareScreeenByQQZone(String subject) {
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setTitle(getResources().getString(R.string.share_wait));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.show();

		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {

				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				timer.cancel();

			}
		}, 10000);

		final ArrayList<String> al = new ArrayList<String>();
		al.add(GetImageStr(filepath_img).trim());

		new UploadForQzoneThread(this, al).start();

	}

	@SuppressWarnings("deprecation")
	public void shareScreeenBySinaBlog(Context context, String subject, String packageNames,
									   String extraEmail, String intentSource) {

		String message =
				shareText();
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share, 0);
		if (!resInfo.isEmpty()) {

			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
				targetedShare.setType("image/png"); // put here your mime type
				ActivityInfo activityInfo = info.activityInfo;
				File file = new File(filepath_img);
				if (file != null) {
					if (file.exists()) {
						if (file.isFile()) {
							targetedShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file));
						}
					}
				}
				targetedShare.putExtra(android.content.Intent.EXTRA_TEXT, message);

				if (activityInfo.packageName.equals("com.sina.weibo")) {

					targetedShare.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targetedShare);
					targetedShare.putExtra(android.content.Intent.EXTRA_EMAIL, "");
				}

			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {

				Log.e("", "targetedShareIntents size is 0");
				String notFound = getString(R.string.share_AppNotFound);
				Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent =
						Intent.createChooser(targetedShareIntents.remove(0),
								getResources().getString(R.string.share_select));

			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[]{}));
				try {
					startActivity(chooserIntent);
				} catch (ActivityNotFoundException e) {
					String notFound = getString(R.string.share_AppNotFound);
					Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
				}
			}
		}

	}

	/**
	 * Same filtering flow, typed image/png and kept only for the Tencent blog package.
	 */
	public void shareScreeenByTencentBlog(Context context, String subject, String packageNames,
										  String extraEmail, String intentSource) {

		String message =
				shareText();
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share, 0);
		if (!resInfo.isEmpty()) {

			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
				targetedShare.setType("image/png"); // put here your	mime type
				ActivityInfo activityInfo = info.activityInfo;

				File file = new File(filepath_img);
				if (file != null) {
					if (file.exists()) {
						if (file.isFile()) {
							targetedShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file));
						}
					}
				}
				targetedShare.putExtra(android.content.Intent.EXTRA_TEXT, message);

				if (activityInfo.packageName.equals("com.tencent.WBlog")) {
					// needed to not exclude this app
					targetedShare.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targetedShare);
					targetedShare.putExtra(android.content.Intent.EXTRA_EMAIL, "");
				}

			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {

				Log.e("", "targetedShareIntents size is 0");
				String notFound = getString(R.string.share_AppNotFound);
				Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent =
						Intent.createChooser(targetedShareIntents.remove(0),
								getResources().getString(R.string.share_select));

			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[]{}));
				try {
					startActivity(chooserIntent);
				} catch (ActivityNotFoundException e) {
					String notFound = getString(R.string.share_AppNotFound);
					Toast.makeText(this, notFound, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Returns the share text for m_BPData in one of four forms, chosen by empty note versus note
	 * and by mmHg versus kPa. Each form lists a recommendation line, the time in style 3, systolic
	 * and diastolic with their unit, pulse, the note when present, and two trailing newlines.
	 */
	public String shareText() {
		String date0 = "";

		date0 = PublicMethod.getDefaultTimerStr(this,
				PublicMethod.TS2String(m_BPData.getBpMeasureDate()), 3);

		int sys = (int) (m_BPData.getSys());
		int dia = (int) (m_BPData.getDia());
		int pulse = m_BPData.getPulse();

		String unit_bpm_ = getString(R.string.unit_bpm);
		String bpNote = m_BPData.getBpNote();
		String message = null;

		// equals("") alone decides the no-note form, so a note of only spaces takes the with-note
		// branch.
		if (bpNote.equals("")) {
			if (unitBp == 0) {
				String unit_bp = getString(R.string.unit_sys_to_dia);
				StringBuilder str = new StringBuilder();

				String recomend = getString(R.string.bp_recommendation);
				String time_ = getString(R.string.time);
				String sys_ = getString(R.string.systolic);
				String dia_ = getString(R.string.diastolic);
				String pulse_ = getString(R.string.bpm);

				// The pulse line has two spaces after its label, as in Pulse: then two spaces, 72
				// and the pulse unit.
				str.append(recomend).append("\n")
				.append(time_ + ": " + date0).append("\n")//date
				.append(sys_ + ": " + sys + " " + unit_bp).append("\n")//sys
				.append(dia_ + ": " + dia + " " + unit_bp).append("\n")//dia
				.append(pulse_ + ": " + " " + pulse + " " + unit_bpm_).append("\n");//pulse

				for (int i = 0; i < 2; i++) {
					str.append("\n");
				}
				message = str.toString();
			} else {
				String unit_bp = getString(R.string.unit_kpa);
				String recomend = getString(R.string.bp_recommendation);
				StringBuilder str = new StringBuilder();
				str.append(recomend).append("\n")
				.append(getString(R.string.time) + ": " + date0).append("\n")//date
				.append(getString(R.string.systolic) + ": " + MethodBP.Mmgh2Kpa(sys) + " " + unit_bp).append("\n")//sys
				.append(getString(R.string.diastolic) + ": " + MethodBP.Mmgh2Kpa(dia) + " " + unit_bp).append("\n")//dia
				.append(getString(R.string.bpm) + ": " + " " + pulse + " " + unit_bpm_).append("\n");//pulse
				for (int i = 0; i < 2; i++) {
					str.append("\n");
				}
				message = str.toString();
			}
		} else {
			if (unitBp == 0) {
				String unit_bp = getString(R.string.unit_sys_to_dia);

				StringBuilder str = new StringBuilder();

				String recomend = getString(R.string.bp_recommendation);
				String time_ = getString(R.string.time);
				String sys_ = getString(R.string.systolic);
				String dia_ = getString(R.string.diastolic);
				String pulse_ = getString(R.string.bpm);
				String bpNote_ = getString(R.string.bp_note);

				// In the note forms the note line has no newline of its own; the two trailing
				// newlines follow it directly.
				str.append(recomend).append("\n")
				.append(time_ + ": " + date0).append("\n")//date
				.append(sys_ + ": " + sys + " " + unit_bp).append("\n")//sys
				.append(dia_ + ": " + dia + " " + unit_bp).append("\n")//dia
				.append(pulse_ + ": " + " " + pulse + " " + unit_bpm_).append("\n")//pulse
				.append(bpNote_ + ": " + bpNote);//note

				for (int i = 0; i < 2; i++) {
					str.append("\n");
				}

				message = str.toString();
			} else {
				String unit_bp = getString(R.string.unit_kpa);
				String recomend = getString(R.string.bp_recommendation);
				StringBuilder str = new StringBuilder();
				str.append(recomend).append("\n")
				.append(getString(R.string.time) + ": " + date0).append("\n")
				.append(getString(R.string.systolic) + ": " + MethodBP.Mmgh2Kpa(sys) + " " + unit_bp)
				.append("\n")
				.append(getString(R.string.diastolic) + ": " + MethodBP.Mmgh2Kpa(dia) + " " + unit_bp)
				.append("\n").append(getString(R.string.bpm) + ": " + " " + pulse + " " + unit_bpm_)
				.append("\n").append(getString(R.string.bp_note) + ": " + bpNote);
				for (int i = 0; i < 2; i++) {
					str.append("\n");
				}
				message = str.toString();
			}

		}
		return message;

	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity closes the share popup.
		if (pop != null && pop.isShowing()) {
			pop.dismiss();

		}
		// The event still goes to the default handling after the popup is closed, and its result
		// is returned.
		return super.onTouchEvent(event);
	}

	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {

		if(isShowTag_result||isShowTag_Wave){
			Log.i(TAG,"销毁线程，tag消失");

			run = false;
			handler.removeCallbacks(runnable);

			isShowTag_result = false;

			isShowTag_Wave = false;

			scaley = 2;
			scaleyWave = 2;
			layoutParamsTag = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaley);
			layoutParamsTag.addRule(RelativeLayout.BELOW, R.id.ll_bpresult_bar);
			mTextViewTag.setLayoutParams(layoutParamsTag);

			layoutParamsTagWave = new RelativeLayout.LayoutParams(AppsDeviceParameters.screenWidth, scaleyWave);
			layoutParamsTagWave.addRule(RelativeLayout.BELOW, R.id.relwave);
			mTextviewTag_Wave.setLayoutParams(layoutParamsTagWave);
		}
	}
}
