/*
 * Shows one day's activity-monitor result: calorie totals, workout, swim and sleep summaries with
 * detail views that fold open, a note for the day, and sharing. onCreate reads the day record and
 * sleep ids from the Intent, loads the step and swim-calorie maps and the database lists
 * (initDatas), then initUI binds views and calls initValue to fill them; initValue reads
 * everything loaded before it, so that order must hold. The note lives in a result table and an
 * upload table, written by SavaSportSleepTBDatas and LongClickDelete, and activityDayReport,
 * filled by getNoteFromDataBase, is the row inserted when the upload table has none. Sharing first
 * draws the scroll view into a PNG at filepath_img. It then either hands that image and a text
 * summary to one chosen app through a filtered chooser, or, for QQ and Qzone, uploads it on a
 * worker thread and finishes the share in the main-thread handler.
 */
package com.ellelor.result.am;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.baseclass.BaseActivityCommon;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_ActivityDetailReport;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_Swim;
import com.ellelor.db.bean.Data_TB_SwimSection;
import com.ellelor.db.bean.Data_TB_Workout;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.bp.Base64Encoder;
import com.ellelor.setting.SomeMethods;
import com.ellelor.test.am.GetAM3SData;
import com.ellelor.test.am.GetAM3SData.GetSleepData;
import com.ellelor.test.bp.baseView.MethodBP;
import com.ellelor.utils.AMResultSwimTools;
import com.ellelor.utils.AMResultSwimTools.AMSwimTrends;
import com.ellelor.utils.AMResultTools;
import com.ellelor.utils.AMResultTools.AMTrends;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.MyAnimationUtils;
import com.ellelor.utils.PublicMethod;
import com.ellelor.widget_view.stretchtextview;
import com.tencent.tauth.Tencent;
import com.ellelor.share.qq.BaseUiListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click listener for the back and share icons, the Edit label, the Done
 * button and the three section arrows; onClick tells them apart by view id.
 */
public class AM_Result_ActivityV3 extends BaseActivityCommon implements OnClickListener {
	Context mContext;
	static String TAG = "AM_Result_ActivityV3";

	private ImageView mIma_back;
	private ImageView mIma_share;
	private TextView tvTitle;
	// totalCalories
	private TextView mtvTotalCalories, mtvTotalCaloriesTitle, mtvTotalCaloriesUnit;
	private TextView mtvCurrentBMR, mtvCurrentBMRTitle, mtvCurrentBMRUnit;
	private TextView mtvActiveCalories, mtvActiveCaloriesTitle, mtvActiveCaloriesUnit;

	// WorkoutTag
	private RelativeLayout mWorkoutTag, mSwimTag, mTotalSleepTag;
	private RelativeLayout mWorkOutTag_null, mSwimTag_null;
	private LinearLayout mSwimTag_value, mTotalSleepTag_value;
	private RelativeLayout mSwimTag_value_s;
	private TextView mSwimTag_value_null, mTotalSleepTag_value_null;
	private TextView mWorkoutTag_tv, mWorkoutTag_unit, mWorkoutTag_num, mWorkoutTag_unit_h, mWorkoutTag_num_h, mSwimTag_tv, mSwimTag_unit_min, mSwimTag_unit_h, mSwimTag_num_min,
			mSwimTag_num_h, mTotalSleepTag_num_min, mTotalSleepTag_num_h, mTotalSleepTag_unit_min, mTotalSleepTag_unit_h, mSwimTag_unit_s, mSwimTag_num_s;
	private ImageView mImag_WorkoutTag_arrow, mImag_SwimTag_arrow, mImag_TotalSleepTag_arrow;
	private RelativeLayout mRel_WorkoutView, mRel_SwimView, mRel_TotalSleepView;
	/**
	 * Each flag is true while its detail section is folded; the next tap on that arrow opens the
	 * section and sets the flag to false, and the tap after that folds it and sets it back to
	 * true.
	 */
	private boolean flagWorkout = true, flagSwim = true, flagTotalSleep = true;

	private AM_Result_TopUtil mAM_Result_TopUtil;
	private AM_Result_ActivityView mAM_result_activity_view;
	private AM_Result_WorkOut mAM_result_workout_view;
	private AM_Result_Swim mAM_result_swim_view;
	private AM_Result_SectionSleepNew am_result_TotalSleep;

	Button mbt_Done;
	EditText mEditText;
	private DataBaseTools db;
	private ArrayList<String> listSleep;
	private ArrayList<Data_TB_Workout> listWorkOut;
	private ArrayList<Data_TB_SwimSection> listSwimSection;
	/**
	 * Filled from the "amResult_currentItem" extra in onCreate and dereferenced at once by
	 * getStepData and nearly every later step, so the activity needs that extra to be present.
	 */
	private Data_TB_AM3S amData = null;
	private Data_TB_ActivityDayReport dayReport;
	/**
	 * A fresh object is made on every getNoteFromDataBase call, and its fields are copied in only
	 * when a matching result row exists; SavaSportSleepTBDatas and LongClickDelete insert it into
	 * the upload table when that table has no row for this day.
	 */
	private Data_TB_ActivityDayReport activityDayReport;
	private GetAM3SData AM3SDataDB;
	/**
	 * mSleepList holds per-id sleep records for the top summary view, and mSleepListSection holds
	 * the section form passed to the total-sleep view; both are built from listSleep in initDatas.
	 */
	private ArrayList<GetSleepData> mSleepList, mSleepListSection;
	private ArrayList<Data_TB_Swim> amSwimList;
	private ArrayList<Data_TB_ActivityDetailReport> am5minList;
	private ArrayList<Data_TB_SleepDetailReport> amSleepDetailData;

	Tencent mTencent;
	private RelativeLayout.LayoutParams para1;
	private RelativeLayout.LayoutParams para2;
	private RelativeLayout.LayoutParams para3;
	private RelativeLayout.LayoutParams layoutParamsTag;
	private TextView mTV_edit, mTVNoteContent;
	private EditText mEtNoteContent;
	private RelativeLayout layout1, layout2, layout3, mRel_Note, mRel_Send, mRelNull;

	private View view_share;
	PopupWindow pop;
	private View view_Cover;
	private PopupWindow pop_cover;

	ProgressDialog progressDialog;

	private float swimCalories;
	private int swimGoal;
	private float sleepEfficiency;
	boolean is_share = false;
	/**
	 * Path of the most recent screenshot PNG; it stays empty until GetandSaveCurrentImage first
	 * runs, and every share button runs that capture before it shares so the path points at a
	 * fresh file.
	 */
	String filepath_img = "";

	private Bitmap Bmp = null;

	private LinkedHashMap<Integer, AMTrends> mStepMap;

	ScrollView mScrollView;
	boolean isFirstClick = true;
	/**
	 * Each capture appends its bitmap here before the bitmap is written to disk and recycled.
	 */
	private ArrayList<Object> cutScreeenlist = new ArrayList<Object>();
	private String Note = "";

	/**
	 * Reference 720 by 1280 frame used to scale to the real screen, e.g. a 1080 by 1920 screen
	 * gives ratiox = 1080/720 = 1.5 and ratioy = 1920/1280 = 1.5.
	 */
	private Rect rRect = new Rect(0, 0, 720, 1280);

	private stretchtextview mTotalSleepTag_tv;

	/**
	 * Message code the 10-second timer posts to the handler; it differs from codes 1 and 2 so
	 * handleMessage can tell the timeout apart from a finished QQ or Qzone upload.
	 */
	private final int ADD_TAG_RESULT = 4097;

	CommCloudBPV5 mCommCloudBPV5;
	private LinkedHashMap<Integer, AMSwimTrends> mSwimMap, mSwimColorieMap;
	private TextView mLapsExplanationTxt;

	private float ratiox, ratioy;
	private int scaley = 2;
	boolean run = false;
	boolean isShowTag_result = false;

	boolean flag = false;

	public static long sleep_SectionDate;

	/**
	 * The three shown figures come from the fields below: active = list calories + swim calories,
	 * BMR = day calories minus list calories (scaled for today), and total = active + BMR, all
	 * computed in initValue.
	 */
	private int intTotalCalories = 0;
	private int intCurrentBMR = 0;
	private int intActiveCalories = 0;
	private int intActivityViewCalories = 0;
	private int intActViewCaloriesForList = 0;
	private int intWorkoutViewCalories = 0;
	private int intSwimViewCalories = 0;
	/**
	 * All three are Unix times in seconds: the day's latest activity measurement, the moment this
	 * screen opened, and local midnight of the opening day.
	 */
	private long latestMeasuredTime = 0;
	private long currentEnterTime = 0;
	private long currentDayStartTime = 0;
	/**
	 * True while the existing note is open in its edit box; ToEditNote flips it on each tap of the
	 * Edit label.
	 */
	private boolean isEdit = false;
	long ts_one;
	long ts_two;

	/**
	 * Draws the whole scroll view into a PNG when run, the same capture the share buttons perform
	 * directly.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			GetandSaveCurrentImage(mScrollView);
		}
	};

	/**
	 * The order of steps matters: the maps and lists built by getStepData, getSwimCalData and
	 * initDatas must exist before initUI, because initUI ends by calling initValue, which reads
	 * all of them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.am_result_layout_v3);
		mContext = this;
		db = new DataBaseTools(this);
		// Scale factors from the 720 by 1280 reference frame to the actual screen size held in
		// AppsDeviceParameters.
		ratioy = (float) AppsDeviceParameters.screenHeigh / rRect.height();
		ratiox = (float) AppsDeviceParameters.screenWidth / rRect.width();

		amData = (Data_TB_AM3S) getIntent().getSerializableExtra("amResult_currentItem");
		listSleep = getIntent().getStringArrayListExtra("amSleep");
		sleepEfficiency = getIntent().getFloatExtra("sleepEfficiency", 0);
		Log.i(TAG, "sleepEfficiency=" + sleepEfficiency);
		swimCalories = getIntent().getFloatExtra("swimCalories", 0);
		// The swim goal falls back to 30 when the Intent lacks it; initValue passes it on
		// multiplied by 60, so the default becomes 1800.
		swimGoal = getIntent().getIntExtra("swimGoal", 30);
		Log.i(TAG, "swimCalories=" + swimCalories);
		am5minList = new ArrayList<Data_TB_ActivityDetailReport>();
		// getStepData also replaces am5minList with the day's detail rows, so the empty list made
		// on the line above is overwritten here.
		mStepMap = getStepData(amData.getDate());
		mSwimColorieMap = getSwimCalData(amData.getDate());
		initDatas();
		initUI();

		mScrollView = (ScrollView) findViewById(R.id.am_result_sv);
		// share popup
		view_share = getLayoutInflater().inflate(R.layout.am_share_layout, null);
		// The popup exists only if inflation returned a view. showShareDialag makes it again
		// after a touch has dropped it.
		if (view_share != null) {
			pop = new PopupWindow(view_share, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}

		// A second full-screen popup holding the cover layout; showCoverPager shows it as a dimmed
		// overlay.
		view_Cover = getLayoutInflater().inflate(R.layout.am_cover_layout, null);
		if (view_Cover != null) {
			pop_cover = new PopupWindow(view_Cover, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		// Cloud client used by the QQ and Qzone upload threads; its Url field is read afterwards
		// in the handler as the share target.
		mCommCloudBPV5 = new CommCloudBPV5(mContext);
	}

	/**
	 * Binds every view, sets typefaces and language-dependent text sizes, chooses the note panel
	 * from what the database holds, wires listeners, and finally fills in all values through
	 * initValue.
	 */
	private void initUI() {
		mIma_back = (ImageView) findViewById(R.id.am_walking_result_top_bar_imagebutton_back);
		mIma_share = (ImageView) findViewById(R.id.am_walking_result_top_bar_imagebutton_share);

		mtvTotalCalories = (TextView) findViewById(R.id.am_result_totalCalories_value);
		mtvTotalCaloriesTitle = (TextView) findViewById(R.id.am_result_totalCalories_item);
		mtvTotalCaloriesUnit = (TextView) findViewById(R.id.am_result_totalCalories_unit);

		mtvCurrentBMR = (TextView) findViewById(R.id.am_result_currentBMR_value);
		mtvCurrentBMRTitle = (TextView) findViewById(R.id.am_result_currentBMR_item);
		mtvCurrentBMRUnit = (TextView) findViewById(R.id.am_result_currentBMR_unit);

		mtvActiveCalories = (TextView) findViewById(R.id.am_result_activityCalories_value);
		mtvActiveCaloriesTitle = (TextView) findViewById(R.id.am_result_activityCalories_item);
		mtvActiveCaloriesUnit = (TextView) findViewById(R.id.am_result_activityCalories_unit);

		// WorkoutTag
		mWorkoutTag = (RelativeLayout) findViewById(R.id.am_result_workout_tag);
		mSwimTag = (RelativeLayout) findViewById(R.id.am_result_swim_tag);
		mTotalSleepTag = (RelativeLayout) findViewById(R.id.am_result_totalsleep_tag);
		mWorkOutTag_null = (RelativeLayout) findViewById(R.id.am_result_workout_tag_null);
		mSwimTag_null = (RelativeLayout) findViewById(R.id.am_result_swim_tag_null);
		mSwimTag_value = (LinearLayout) findViewById(R.id.am_result_swim_tag_value);
		mSwimTag_value_s = (RelativeLayout) findViewById(R.id.am_result_swim_tag_value_s);
		mSwimTag_value_null = (TextView) findViewById(R.id.am_result_swim_tag_value_null);
		mTotalSleepTag_value = (LinearLayout) findViewById(R.id.am_result_totalsleep_tag_value);
		mTotalSleepTag_value_null = (TextView) findViewById(R.id.am_result_totalsleep_tag_value_null);

		mWorkoutTag_tv = (TextView) findViewById(R.id.am_result_workout_tag_value_tv);
		mWorkoutTag_unit = (TextView) findViewById(R.id.am_result_workout_tag_value_unit);
		mWorkoutTag_num = (TextView) findViewById(R.id.am_result_workout_tag_value_num);
		mWorkoutTag_unit_h = (TextView) findViewById(R.id.am_result_workout_tag_value_unit_h);
		mWorkoutTag_num_h = (TextView) findViewById(R.id.am_result_workout_tag_value_num_h);
		mSwimTag_tv = (TextView) findViewById(R.id.am_result_swim_tag_value_tv);
		mSwimTag_unit_min = (TextView) findViewById(R.id.am_result_swim_tag_value_unit_min);
		mSwimTag_unit_h = (TextView) findViewById(R.id.am_result_swim_tag_value_unit_h);
		mSwimTag_num_min = (TextView) findViewById(R.id.am_result_swim_tag_value_num_min);
		mSwimTag_num_h = (TextView) findViewById(R.id.am_result_swim_tag_value_num_h);
		mTotalSleepTag_tv = (stretchtextview) findViewById(R.id.am_result_totalsleep_tag_value_tv);
		mTotalSleepTag_unit_min = (TextView) findViewById(R.id.am_result_totalsleep_tag_value_unit_min);
		mTotalSleepTag_unit_h = (TextView) findViewById(R.id.am_result_totalsleep_tag_value_unit_h);
		mTotalSleepTag_num_min = (TextView) findViewById(R.id.am_result_totalsleep_tag_value_num_min);
		mTotalSleepTag_num_h = (TextView) findViewById(R.id.am_result_totalsleep_tag_value_num_h);

		mSwimTag_unit_s = (TextView) findViewById(R.id.am_result_swim_tag_value_unit_s);
		mSwimTag_num_s = (TextView) findViewById(R.id.am_result_swim_tag_value_num_s);

		mImag_WorkoutTag_arrow = (ImageView) findViewById(R.id.am_result_workout_tag_arrow);
		mImag_SwimTag_arrow = (ImageView) findViewById(R.id.am_result_swim_tag_arrow);
		mImag_TotalSleepTag_arrow = (ImageView) findViewById(R.id.am_result_totalsleep_tag_arrow);

		mRel_WorkoutView = (RelativeLayout) findViewById(R.id.am_result_workout_sample);
		mRel_SwimView = (RelativeLayout) findViewById(R.id.am_result_swim_sample);
		mRel_TotalSleepView = (RelativeLayout) findViewById(R.id.am_result_totalsleep_sample);
		mWorkoutTag_tv.setTypeface(AppsDeviceParameters.typeFace_light);
		mSwimTag_tv.setTypeface(AppsDeviceParameters.typeFace_light);
		mTotalSleepTag_tv.setTypeface(AppsDeviceParameters.typeFace_light);
		mWorkoutTag_unit.setTypeface(AppsDeviceParameters.typeFace_Medium);
		mWorkoutTag_unit_h.setTypeface(AppsDeviceParameters.typeFace_Medium);
		mSwimTag_unit_min.setTypeface(AppsDeviceParameters.typeFace_Medium);
		mSwimTag_unit_h.setTypeface(AppsDeviceParameters.typeFace_Medium);
		mSwimTag_unit_s.setTypeface(AppsDeviceParameters.typeFace_Medium);
		mTotalSleepTag_unit_min.setTypeface(AppsDeviceParameters.typeFace_Medium);
		mTotalSleepTag_unit_h.setTypeface(AppsDeviceParameters.typeFace_Medium);

		mtvTotalCalories.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		mtvCurrentBMR.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		mtvActiveCalories.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		mtvTotalCaloriesTitle.setTypeface(AppsDeviceParameters.typeFace_light);
		mtvTotalCaloriesUnit.setTypeface(AppsDeviceParameters.typeFace_light);
		mtvCurrentBMRTitle.setTypeface(AppsDeviceParameters.typeFace_light);
		mtvCurrentBMRUnit.setTypeface(AppsDeviceParameters.typeFace_light);
		mtvActiveCaloriesTitle.setTypeface(AppsDeviceParameters.typeFace_light);
		mtvActiveCaloriesUnit.setTypeface(AppsDeviceParameters.typeFace_light);

		mWorkoutTag_num.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		mWorkoutTag_num_h.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		mSwimTag_num_min.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		mSwimTag_num_h.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		mSwimTag_num_s.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		mTotalSleepTag_num_min.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);
		mTotalSleepTag_num_h.setTypeface(AppsDeviceParameters.typeFace_BebasNeue);

		mRel_Send = (RelativeLayout) findViewById(R.id.am_result_rel_send);
		mRel_Note = (RelativeLayout) findViewById(R.id.am_result_rel_note);
		mRelNull = (RelativeLayout) findViewById(R.id.am_result_rel_null);

		mbt_Done = (Button) findViewById(R.id.am_result_bt_done);
		// Longer translations of the Save label shrink the Done button text: 10 or more characters
		// gives size 8, 7 to 9 characters gives size 12, and shorter ones keep the layout size.
		String push = getResources().getString(R.string.AM_Save);
		if (push.length() >= 7) {
			if (push.length() >= 10) {
				mbt_Done.setTextSize(8);
			} else {
				mbt_Done.setTextSize(12);
			}
		}

		mEditText = (EditText) findViewById(R.id.am_result_et_note);
		mTV_edit = (TextView) findViewById(R.id.am_result_tv_edit);
		mTVNoteContent = (TextView) findViewById(R.id.am_result_content);
		mEtNoteContent = (EditText) findViewById(R.id.am_result_et_note_content);

		layout1 = (RelativeLayout) findViewById(R.id.am_result_duduniao1);
		layout2 = (RelativeLayout) findViewById(R.id.am_result_duduniao2);
		layout3 = (RelativeLayout) findViewById(R.id.am_result_duduniao3);
		mAM_Result_TopUtil = (AM_Result_TopUtil) findViewById(R.id.am_result_top_am);
		mAM_result_activity_view = (AM_Result_ActivityView) findViewById(R.id.am_result_activity_view);
		mAM_result_workout_view = (AM_Result_WorkOut) findViewById(R.id.am_result_workout_view);
		mAM_result_swim_view = (AM_Result_Swim) findViewById(R.id.am_result_swim_view);
		am_result_TotalSleep = (AM_Result_SectionSleepNew) findViewById(R.id.am_result_totaltime_view);
		mEditText.setTypeface(AppsDeviceParameters.typeFace);
		mTV_edit.setTypeface(AppsDeviceParameters.typeFace);
		mTVNoteContent.setTypeface(AppsDeviceParameters.typeFace);
		mEtNoteContent.setTypeface(AppsDeviceParameters.typeFace);
		// Besides returning the stored note, this call fills activityDayReport, which the later
		// save and delete paths insert, so it has to run before either of them.
		String note = getNoteFromDataBase(amData.getSportDataId());

		// A non-blank stored note is shown read-only in the note panel and the send row is hidden;
		// otherwise the note panel is hidden and the send row is shown with a greyed Done button.
		if (note != null && (!note.trim().toString().equals(""))) {
			mRel_Note.setVisibility(View.VISIBLE);
			mTVNoteContent.setText(note);
			mRelNull.setVisibility(View.VISIBLE);
			mRel_Send.setVisibility(View.GONE);

		} else {
			mRel_Note.setVisibility(View.GONE);
			mRelNull.setVisibility(View.VISIBLE);
			mRel_Send.setVisibility(View.VISIBLE);
			mbt_Done.setBackgroundResource(R.drawable.wt_share_notclick);
			mbt_Done.setTextColor(Color.parseColor("#989898"));
		}
		// Keeps the Done button in step with the input: non-blank text turns it clickable with
		// white text, blank or whitespace-only text turns it grey and unclickable.
		mEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!mEditText.getText().toString().trim().equals("") && mEditText.getText().toString().trim() != null) {
					mbt_Done.setBackgroundResource(2130838270);
					mbt_Done.setTextColor(Color.parseColor("#ffffff"));
					mbt_Done.setClickable(true);
				} else {
					mbt_Done.setBackgroundResource(2130838269);
					mbt_Done.setTextColor(Color.parseColor("#989898"));
					mbt_Done.setClickable(false);
				}
			}

		});
		// Long-pressing the shown note asks for confirmation before clearing it; returning false
		// reports the long click as not handled.
		mTVNoteContent.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {

				deleteDialog();
				return false;
			}
		});
		mIma_back.setOnClickListener(this);
		mIma_share.setOnClickListener(this);
		mbt_Done.setOnClickListener(this);
		mTV_edit.setOnClickListener(this);
		mImag_WorkoutTag_arrow.setOnClickListener(this);
		mImag_SwimTag_arrow.setOnClickListener(this);
		mImag_TotalSleepTag_arrow.setOnClickListener(this);

		// Sets the starting click state of Done from the input box, which is empty at this point,
		// so the button starts unclickable until the watcher above sees text.
		if (!mEditText.getText().toString().trim().equals("") && mEditText.getText().toString().trim() != null) {
			mbt_Done.setClickable(true);
		} else {
			mbt_Done.setClickable(false);
		}

		// Runs after every view above is bound, because initValue writes into those views.
		initValue();
		tvTitle = (TextView) findViewById(R.id.am_walking_result_top_bar_textview);
		Log.e(TAG, "AM题目长度：" + getResources().getString(R.string.am_wt_activity).length());
		// Titles of 28 or more characters drop to text size 12 so they fit the top bar.
		if (getResources().getString(R.string.am_wt_activity).length() >= 28) {
			tvTitle.setTextSize(12);
		}
		// Only on a 480 by 800 screen with Arabic as the language does the note input get a fixed
		// right margin of 130 and bottom margin of 10.
		if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800 && AdaptationUtils.equal2L("ar")) {
			MarginLayoutParams layoutParams = (MarginLayoutParams) mEditText.getLayoutParams();
			layoutParams.setMargins(0, 0, 130, 10);
			mEditText.setLayoutParams(layoutParams);
		}
		TextView tvTopText = (TextView) findViewById(R.id.am_result_currentBMR_item);
		// Arabic, Greek and French use smaller dimension resources for the BMR and
		// activity-calorie titles.
		if (AdaptationUtils.equal2L("ar") || AdaptationUtils.equal2L("el") || AdaptationUtils.equal2L("fr")) {
			tvTopText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.am_ar_title_text));
		}
		TextView tvBottomText = (TextView) findViewById(R.id.am_result_activityCalories_item);
		if (AdaptationUtils.equal2L("ar") || AdaptationUtils.equal2L("el") || AdaptationUtils.equal2L("fr")) {
			tvBottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.am_ar_title_text2L));
		}

		mLapsExplanationTxt = (TextView) findViewById(R.id.am_wtree_tv_1);
		mLapsExplanationTxt.setTypeface(AppsDeviceParameters.typeFace);
		if (AdaptationUtils.equal2L("de") || AdaptationUtils.equal2L("es") || AdaptationUtils.equal2L("el")) {
			mLapsExplanationTxt.setTextSize(12);

		}
	}

	/**
	 * Fills the top summary and activity views, then the workout and swim tags, computes the three
	 * calorie figures, and finally the sleep tag and total-sleep view.
	 */
	private void initValue() {
		mAM_Result_TopUtil.getDataId_result(amData, mStepMap, mSwimColorieMap, mSleepList, amSleepDetailData);
		mAM_result_activity_view.getDataId_result(AM3SDataDB, amData, mStepMap, swimCalories);
		// intActivityViewCalories sums the step map, while intActViewCaloriesForList takes the day
		// sum from the detail table; only the second feeds the shown calorie figures.
		intActivityViewCalories = getActivityViewCalories();
		intActViewCaloriesForList = getActivityViewCaloriesV2(AM3SDataDB, amData.getDate());
		// A null list leaves the workout tag as the layout defines it and intWorkoutViewCalories
		// at 0; an empty list hides the tag.
		if (listWorkOut != null) {
			if (listWorkOut.size() > 0) {
				mWorkoutTag.setVisibility(View.VISIBLE);
				int countMin = 0;
				for (int i = 0; i < listWorkOut.size(); i++) {
					countMin += listWorkOut.get(i).getWorkout_SpendMinutes();
				}
				// Minutes are split into hours and remainder, e.g. 135 minutes gives 2 h and 15
				// min; a zero part hides both its number and its unit.
				int hour = countMin / 60;
				int min = countMin % 60;
				if (min > 0) {
					mWorkoutTag_num.setText(min + "");
				} else {
					mWorkoutTag_num.setVisibility(View.GONE);
					mWorkoutTag_unit.setVisibility(View.GONE);
				}
				if (hour > 0) {

					mWorkoutTag_num_h.setText(hour + "");

				} else {
					mWorkoutTag_num_h.setVisibility(View.GONE);
					mWorkoutTag_unit_h.setVisibility(View.GONE);
				}
				mAM_result_workout_view.getDataId_result(amData, listWorkOut);
				intWorkoutViewCalories = getWorkoutViewCalories(listWorkOut);
			} else {
				mWorkoutTag.setVisibility(View.GONE);
				intWorkoutViewCalories = 0;
			}

		}
		// Swim time is summed in seconds across sections and shown as hours, minutes and seconds,
		// hiding each zero part.
		if (listSwimSection != null) {
			int hour = 0;
			int min = 0;
			int sec = 0;
			if (listSwimSection.size() > 0) {
				mSwimTag.setVisibility(View.VISIBLE);
				mSwimTag_null.setVisibility(View.VISIBLE);
				int countsec = 0;
				for (int i = 0; i < listSwimSection.size(); i++) {
					countsec += listSwimSection.get(i).getSwimSection_SwimCoastTime();
				}
				// Example: 3725 seconds gives hour = 1, min = (3725 % 3600) / 60 = 2 and sec = 125
				// % 60 = 5, which takes the all-nonzero branch below.
				hour = countsec / 3600;
				min = countsec % 3600 / 60;
				sec = countsec % 3600 % 60;
				Log.i(TAG, "hour=" + hour + " min=" + min + "  sec=" + sec + " costTime=" + (countsec));
				if (countsec > 0) {
					// The seven branches cover each combination of nonzero parts exactly once, so
					// for any positive total one branch hides the zero parts and fills the rest.
					if (hour > 0 && min > 0 && sec == 0) {
						mSwimTag_num_h.setText(hour + "");
						mSwimTag_num_min.setText(min + "");
						mSwimTag_num_s.setVisibility(View.GONE);
						mSwimTag_unit_s.setVisibility(View.GONE);
					} else if (hour == 0 && min > 0 && sec > 0) {
						mSwimTag_num_min.setText(min + "");
						mSwimTag_num_s.setText(sec + "");
						mSwimTag_unit_h.setVisibility(View.GONE);
						mSwimTag_num_h.setVisibility(View.GONE);
					} else if (hour > 0 && min == 0 && sec > 0) {
						mSwimTag_num_h.setText(hour + "");
						mSwimTag_num_s.setText(sec + "");
						mSwimTag_unit_min.setVisibility(View.GONE);
						mSwimTag_num_min.setVisibility(View.GONE);
					} else if (hour > 0 && min > 0 && sec > 0) {
						mSwimTag_num_h.setText(hour + "");
						mSwimTag_num_min.setText(min + "");
						mSwimTag_num_s.setText(sec + "");
					} else if (hour > 0 && min == 0 && sec == 0) {
						mSwimTag_num_h.setText(hour + "");
						mSwimTag_num_s.setVisibility(View.GONE);
						mSwimTag_num_min.setVisibility(View.GONE);
						mSwimTag_unit_s.setVisibility(View.GONE);
						mSwimTag_unit_min.setVisibility(View.GONE);
					} else if (hour == 0 && min > 0 && sec == 0) {
						mSwimTag_num_min.setText(min + "");
						mSwimTag_num_s.setVisibility(View.GONE);
						mSwimTag_num_h.setVisibility(View.GONE);
						mSwimTag_unit_s.setVisibility(View.GONE);
						mSwimTag_unit_h.setVisibility(View.GONE);
					} else if (hour == 0 && min == 0 && sec > 0) {
						mSwimTag_num_s.setText(sec + "");
						mSwimTag_num_min.setVisibility(View.GONE);
						mSwimTag_num_h.setVisibility(View.GONE);
						mSwimTag_unit_min.setVisibility(View.GONE);
						mSwimTag_unit_h.setVisibility(View.GONE);
					}
				} else {
					// A non-empty section list whose times add up to 0 seconds still hides both
					// swim tags.
					mSwimTag.setVisibility(View.GONE);
					mSwimTag_null.setVisibility(View.GONE);
				}
				// The swim view gets the split time and the goal multiplied by 60, e.g. a 30 goal
				// arrives as 1800; it is called even when the total is 0 and the tags are hidden.
				mAM_result_swim_view.getDataId_result(amData, listSwimSection, hour, min, sec, swimGoal * 60);

			} else {
				mSwimTag.setVisibility(View.GONE);
				mSwimTag_null.setVisibility(View.GONE);
			}

			// Swim calories are rounded to the nearest integer after a round trip through a
			// string, e.g. 45.6 becomes 46; this runs whenever the section list is non-null, even
			// if it is empty.
			float calory_ = Method.stringToFloat(String.valueOf(swimCalories));
			intSwimViewCalories = Math.round(calory_);
		}

		// Active calories are the detail-table sum plus the swim calories; workout calories are
		// computed above but not added here.
		intActiveCalories = intActViewCaloriesForList + intSwimViewCalories;
		// Midnight of the day of the latest measurement, found by formatting the timestamp,
		// keeping the part before the space and parsing it back with 00:00:00.
		long latestTimeMonning = PublicMethod.String2TS(PublicMethod.TS2String(latestMeasuredTime).split(" ")[0] + " 00:00:00");
		// Fraction of that day already passed at the latest measurement, using 1440 minutes times
		// 60 = 86400 seconds per day; e.g. a 12:00 measurement gives 0.5.
		float calorieArea = ((float) (latestMeasuredTime - latestTimeMonning)) / (1440 * 60);
		// By default BMR is the day's recorded calories minus the detail-table calories, e.g. 1500
		// - 300 = 1200.
		intCurrentBMR = (int) amData.getCalories() - intActViewCaloriesForList;

		if (latestMeasuredTime >= currentDayStartTime) { // measured today: scale BMR to the elapsed part of the day
			float timeStamp = currentEnterTime - currentDayStartTime;
			// Example: a latest measurement at 12:00 gives calorieArea 0.5, and opening at 18:00
			// gives a 0.75 share of the day, so BMR = 1200 / 0.5 * 0.75 = 1800, stretching the
			// measured rate to the current time.
			intCurrentBMR = (int) ((float) ((int) amData.getCalories() - intActViewCaloriesForList) / calorieArea * (timeStamp / (1440 * 60)));
		}
		intTotalCalories = intActiveCalories + intCurrentBMR;

		mtvTotalCalories.setText(String.valueOf(intTotalCalories));
		mtvCurrentBMR.setText(String.valueOf(intCurrentBMR));
		mtvActiveCalories.setText(String.valueOf(intActiveCalories));

		// totalsleep
		int totalSleepHalfDay = amData.getTotalSleep();
		Log.i(TAG, "totalSleep==" + totalSleepHalfDay);
		if (totalSleepHalfDay > 0) {
			mTotalSleepTag_value.setVisibility(View.VISIBLE);
			mTotalSleepTag_value_null.setVisibility(View.GONE);
			int h = totalSleepHalfDay / 60;
			int m = totalSleepHalfDay % 60;
			mTotalSleepTag_num_h.setText(h + "");
			mTotalSleepTag_num_min.setText(m + "");
		} else {
			mTotalSleepTag_value.setVisibility(View.GONE);
			mTotalSleepTag_value_null.setVisibility(View.VISIBLE);
			mImag_TotalSleepTag_arrow.setBackgroundResource(R.drawable.am_updown_arrow_d);
			mImag_TotalSleepTag_arrow.setClickable(false);
		}
		// The total-sleep view always gets its data and the efficiency from the Intent, whether or
		// not the tag above shows a value.
		am_result_TotalSleep.getDataId_result(amData, mSleepListSection, amSleepDetailData);
		am_result_TotalSleep.getSleepEfficiency(sleepEfficiency);
	}

	/**
	 * Shows the cover layout as a full-screen popup pinned to the bottom of the root layout, with
	 * a black background at alpha 80 of 255.
	 */
	private void showCoverPager() {
		view_Cover.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		view_Cover.setBackgroundColor(Color.BLACK);
		view_Cover.getBackground().setAlpha(80);
		pop_cover.setAnimationStyle(R.style.mypopwindow_anim_style);
		// An empty BitmapDrawable background together with outside-touchable lets touches outside
		// the popup close it.
		pop_cover.setBackgroundDrawable(new BitmapDrawable());
		pop_cover.setOutsideTouchable(true);
		pop_cover.showAtLocation((View) findViewById(R.id.am_result_rel), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Creates the QQ SDK instance, remakes the share popup if a touch dropped it, shows either the
	 * domestic or the international set of share targets, and wires each target to capture the
	 * screen first and then share.
	 */
	private void showShareDialag() {
		// mTencent is assigned only here, so onActivityResult and the QQ and Qzone handler paths
		// depend on this method having run.
		mTencent = Tencent.createInstance("TENCENT_APP_ID", this);
		if (pop == null) {
			pop = new PopupWindow(view_share, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}

		TextView emailText = (TextView) view_share.findViewById(R.id.send_by_email);
		TextView evernoteText = (TextView) view_share.findViewById(R.id.send_by_evernote);
		TextView facebookText = (TextView) view_share.findViewById(R.id.send_by_facebook);
		TextView twitterText = (TextView) view_share.findViewById(R.id.send_by_twitter);
		TextView emailCnText = (TextView) view_share.findViewById(R.id.send_by_email_cn);
		TextView roNotText = (TextView) view_share.findViewById(R.id.send_by_ronot);
		TextView sinaText = (TextView) view_share.findViewById(R.id.send_by_Sina_Blog);
		TextView tencentText = (TextView) view_share.findViewById(R.id.send_by_Tencent_Blog);
		TextView qqText = (TextView) view_share.findViewById(R.id.send_by_QQ);
		TextView qzoneText = (TextView) view_share.findViewById(R.id.send_by_QZone);
		ImageView emailUrl = (ImageView) view_share.findViewById(R.id.emailBox);
		ImageView evernoteUrl = (ImageView) view_share.findViewById(R.id.evernote);
		ImageView facebookUrl = (ImageView) view_share.findViewById(R.id.facebook);
		ImageView twitterUrl = (ImageView) view_share.findViewById(R.id.twitter);
		ImageView emailCnUrl = (ImageView) view_share.findViewById(R.id.emailBox_cn);
		ImageView roNotUrl = (ImageView) view_share.findViewById(R.id.ronot);
		ImageView sinaUrl = (ImageView) view_share.findViewById(R.id.sinaBlog);
		ImageView tencentUrl = (ImageView) view_share.findViewById(R.id.tencentBlgo);
		ImageView qqUrl = (ImageView) view_share.findViewById(R.id.qq);
		ImageView qzoneUrl = (ImageView) view_share.findViewById(R.id.qzone);

		// Country codes CN, TW and HK show the email-cn, second-note, Sina, Tencent blog, QQ and
		// Qzone targets; any other country shows email, Evernote, Facebook and Twitter.
		Locale lan = Locale.getDefault();
		if (lan.getCountry().equals("CN") || lan.getCountry().equals("TW") || lan.getCountry().equals("HK")) {
			emailUrl.setVisibility(View.GONE);
			evernoteUrl.setVisibility(View.GONE);
			facebookUrl.setVisibility(View.GONE);
			twitterUrl.setVisibility(View.GONE);
			emailText.setVisibility(View.GONE);
			evernoteText.setVisibility(View.GONE);
			facebookText.setVisibility(View.GONE);
			twitterText.setVisibility(View.GONE);
		} else {
			emailCnUrl.setVisibility(View.GONE);
			roNotUrl.setVisibility(View.GONE);
			sinaUrl.setVisibility(View.GONE);
			tencentUrl.setVisibility(View.GONE);
			qqUrl.setVisibility(View.GONE);
			qzoneUrl.setVisibility(View.GONE);
			emailCnText.setVisibility(View.GONE);
			roNotText.setVisibility(View.GONE);
			sinaText.setVisibility(View.GONE);
			tencentText.setVisibility(View.GONE);
			qqText.setVisibility(View.GONE);
			qzoneText.setVisibility(View.GONE);
		}

		// The popup root fills the screen with a translucent black background at alpha 80, so the
		// content behind stays faintly visible.
		view_share.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		view_share.setBackgroundColor(Color.BLACK);
		view_share.getBackground().setAlpha(80);
		pop.setAnimationStyle(R.style.mypopwindow_anim_style);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.showAtLocation((View) findViewById(R.id.am_result_rel), Gravity.BOTTOM, 0, 0);
		TextView cancelText = (TextView) view_share.findViewById(R.id.btn_cancel);
		cancelText.setTypeface(AppsDeviceParameters.typeFace);
		cancelText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (pop != null && pop.isShowing()) {
					pop.dismiss();
				}
			}
		});

		// Each share target captures the scroll view before sharing so that filepath_img names the
		// image the share methods attach.
		emailUrl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GetandSaveCurrentImage(mScrollView);
				shareScreeenByEmail(mContext, null, null, null, null);
			}
		});

		evernoteUrl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GetandSaveCurrentImage(mScrollView);
				shareScreeenByEvernote(mContext, null, null, null, null);
			}
		});

		facebookUrl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GetandSaveCurrentImage(mScrollView);
				shareScreeenByFaceBook(mContext, null, null, null, null);
			}
		});

		twitterUrl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GetandSaveCurrentImage(mScrollView);
				shareScreeenByTwitter(mContext, null, null, null, null);
			}
		});

		// The domestic email target uses the same email share as the international one.
		emailCnUrl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GetandSaveCurrentImage(mScrollView);
				shareScreeenByEmail(mContext, null, null, null, null);
			}
		});

		// The domestic second-note target shares through the Evernote path.
		roNotUrl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GetandSaveCurrentImage(mScrollView);
				shareScreeenByEvernote(mContext, null, null, null, null);
			}
		});

		sinaUrl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GetandSaveCurrentImage(mScrollView);
				shareScreeenBySinaBlog(mContext, null, null, null, null);
			}
		});

		tencentUrl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GetandSaveCurrentImage(mScrollView);
				shareScreeenByTencentBlog(mContext, null, null, null, null);
			}
		});

		// QQ and Qzone read and upload the captured image instead of attaching a file URI, so the
		// capture must finish before they start.
		qqUrl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GetandSaveCurrentImage(mScrollView);
				shareScreeenByQQ(null);
			}
		});

		qzoneUrl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GetandSaveCurrentImage(mScrollView);
				shareScreeenByQQZone(null);
			}
		});
	}

	/**
	 * Reads the whole file into one byte array sized by available() and returns it Base64-encoded;
	 * an IOException is only printed.
	 */
	public static String GetImageStr(String imgFilePath) {
		byte[] data = null;
		try {
			InputStream in = new FileInputStream(imgFilePath);
			data = new byte[in.available()];
			in.read(data);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Base64Encoder.encode(data);
	}

	/**
	 * Draws the full content of the scroll view, not just its visible part, onto a white ARGB_8888
	 * bitmap, writes it as a PNG named by the current millisecond, and stores that path in
	 * filepath_img.
	 */
	final String GetandSaveCurrentImage(ScrollView sr) {
		int h = 0;
		// Summing the children's heights covers the content scrolled off screen, which
		// sr.getHeight() alone would cut off.
		for (int i = 0; i < sr.getChildCount(); i++) {
			h += sr.getChildAt(i).getHeight();
		}
		Log.d("Act_BPResult", "实际高度:" + h);
		Log.d("Act_BPResult", " 高度:" + sr.getHeight());

		Bmp = Bitmap.createBitmap(sr.getWidth(), h, Config.ARGB_8888);
		Canvas canvas = new Canvas(Bmp);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		canvas.drawColor(Color.WHITE);
		sr.draw(canvas);
		cutScreeenlist.add(Bmp);
		// External storage is preferred when MethodBP reports a card; otherwise the app's files
		// directory is used.
		String dir = "";
		if (MethodBP.isHaveSdcard()) {
			dir = MethodBP.getSDPath() + "/iHealth/AM_Screeen_";
		} else {
			dir = getFilesDir() + "/iHealth/AM_Screeen_";
		}
		try {
			File prefixFile = new File(dir);
			long time = System.currentTimeMillis();
			// The directory prefix ends in "AM_Screeen_", so the millisecond time and ".png" are
			// appended directly to it, e.g. AM_Screeen_1700000000000.png; mkdirs makes the whole
			// prefix path as a directory before the file is created.
			filepath_img = prefixFile + String.valueOf(time) + ".png";
			File file = new File(filepath_img);
			if (!prefixFile.exists()) {
				prefixFile.mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(file);
			if (fos != null) {
				Bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
				fos.close();
			}
			// The bitmap is recycled once written so the large capture does not stay in memory;
			// the field is reset to null.
			if (Bmp != null) {
				if (!Bmp.isRecycled()) {
					Bmp.recycle();
					Bmp = null;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns the directory prefix, not the file path; callers that need the file read
		// filepath_img.
		return dir;
	}

	/**
	 * Confirmation dialog that cannot be dismissed by back or outside touch; OK clears the note
	 * through LongClickDelete and Cancel does nothing.
	 */
	final void deleteDialog() {
		new AlertDialog.Builder(AM_Result_ActivityV3.this).setMessage(getResources().getString(R.string.am_wt_Delete_Msg)).setCancelable(false)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						LongClickDelete();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create().show();

	}

	/**
	 * Clears the note in the result table, then mirrors the change into the upload table by
	 * updating its row or inserting activityDayReport; the note panel is swapped for the edit box
	 * and send row only when the upload-table step succeeds.
	 */
	final void LongClickDelete() {
		// Change times are stored in seconds.
		final long TimeNos = System.currentTimeMillis() / 1000;
		boolean isUpdateSuccese = false;
		boolean isUpLoadSuccese = false;
		// The row is matched by current user and this day's data id, with single quotes doubled so
		// the values stay valid SQL string literals.
		Cursor cursorLocal = db.selectData("TB_AmalResult", null, "iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and "
				+ "amalPhoneDataID" + " = '" + amData.getSportDataId().replace("'", "''") + "' ", true);
		if (cursorLocal != null && cursorLocal.getCount() > 0) {
			Log.i(TAG, "本地有此条id的数据");
			// Empties the comment, stamps the change time, and sets the comment time to 0.
			String values = "amalComment=" + "''" + "," + "TB_amalLastChangeTime" + "=" + TimeNos + " ," + "amalCommentTS" + "= " + 0 + " ";
			isUpdateSuccese = db.updateData("TB_AmalResult", "iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and "
					+ "amalPhoneDataID" + " = '" + amData.getSportDataId().replace("'", "''") + "' ", values);
			cursorLocal.close();
		}
		// The upload table is touched only when the local update succeeded.
		if (isUpdateSuccese) {
			Log.i(TAG, "更新本地数据库成功！");
			Cursor cursorUp = db.selectData("TB_AmalResult_up", null, "iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and "
					+ "amalPhoneDataID" + " = '" + amData.getSportDataId().replace("'", "''") + "' ", true);
			if (cursorUp != null && cursorUp.getCount() > 0) {
				Log.i(TAG, "查询带上传库有此条id的数据并更新带上传库");
				String values = "amalComment=" + "''" + "," + "TB_amalLastChangeTime" + "= " + TimeNos + " ," + "amalCommentTS" + "= " + 0 + " ";
				isUpLoadSuccese = db.updateData("TB_AmalResult_up", "iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and "
						+ "amalPhoneDataID" + " = '" + amData.getSportDataId().replace("'", "''") + "' ", values);
				cursorUp.close();

			} else {
				Log.i(TAG, "查看待上传库没有此条数据的----添加到待上传数据库");
				// When the upload table has no row, the cached report is inserted with an empty
				// comment and the comment time set to now, unlike the update branch, which sets it
				// to 0.
				activityDayReport.setAmalComment("");
				activityDayReport.setAmalCommentTS(TimeNos);
				activityDayReport.setAmalLastChangeTime(TimeNos);
				isUpLoadSuccese = db.addData("TB_AmalResult_up", activityDayReport);
			}
		}
		if (isUpLoadSuccese) {
			Log.i(TAG, "更新待上传数据库成功！");
			mRel_Note.setVisibility(View.GONE);
			mEtNoteContent.setVisibility(View.VISIBLE);
			mRel_Send.setVisibility(View.VISIBLE);
		}
	}

	private void ToEditNote() {
		// Each tap flips between editing and viewing: entering copies the shown note into the edit
		// box with the cursor at its end; leaving saves non-blank text or clears the note when
		// blank.
		isEdit = !isEdit;
		if (isEdit) {
			mTV_edit.setText(getResources().getString(R.string.AM_Save));
			String str = mTVNoteContent.getText().toString();
			if (!str.trim().equals("") && str.trim() != null) {
				mEtNoteContent.setText(str);
			}
			mTVNoteContent.setVisibility(View.GONE);
			mEtNoteContent.setVisibility(View.VISIBLE);
			mEtNoteContent.requestFocus();
			if (str != null && !(str.trim().toString().equals("")) && str.length() > 0) {
				mEtNoteContent.setSelection(str.length());
			}

			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(findViewById(R.id.edit_note_content), InputMethodManager.SHOW_IMPLICIT);

		} else {
			mTV_edit.setText(getResources().getString(R.string.am_wt_Edit));
			hideSoftkeyboard();
			String str = mEtNoteContent.getText().toString();
			// A non-blank edit is saved to both tables and shown as the note text.
			if (!str.trim().equals("") && str.trim() != null) {
				SavaSportSleepTBDatas(str);
				mTVNoteContent.setText(str);
				mTVNoteContent.setVisibility(View.VISIBLE);
				mEtNoteContent.setVisibility(View.GONE);
			} else {
				// Saving blank text counts as deleting: the note is cleared in the database and
				// the empty-note layout is restored.
				LongClickDelete();
				mRel_Note.setVisibility(View.GONE);
				mRelNull.setVisibility(View.VISIBLE);
				mRel_Send.setVisibility(View.VISIBLE);
			}
			hideSoftkeyboard();

		}
	}

	/**
	 * Saves the new-note input when it is not blank, shows it in the note panel, hides the send
	 * row and empties the input; blank input is just cleared.
	 */
	private void ToSend() {
		if (!mEditText.getText().toString().trim().equals("") && mEditText.getText().toString().trim() != null) {
			String str = mEditText.getText().toString();
			SavaSportSleepTBDatas(str);
			mTVNoteContent.setText(str);
			mTVNoteContent.setVisibility(View.VISIBLE);
			mEtNoteContent.setVisibility(View.GONE);
			mRelNull.setVisibility(View.VISIBLE);
			mRel_Note.setVisibility(View.VISIBLE);
			mRel_Send.setVisibility(View.GONE);
			mEditText.setText("");
		} else {
			mEditText.setText("");
		}
		hideSoftkeyboard();
	}

	private int allAwake() {
		int awake = 0;
		for (int i = 0; i < mSleepList.size(); i++) {
			awake = mSleepList.get(i).getAwake();
		}
		return awake;
	}

	private int allDeepSleep() {
		int deepSleep = 0;
		for (int i = 0; i < mSleepList.size(); i++) {
			deepSleep = mSleepList.get(i).getDeepSleep();
		}
		return deepSleep;
	}

	private int allSleep() {
		int sleep = 0;
		for (int i = 0; i < mSleepList.size(); i++) {
			sleep = mSleepList.get(i).getSleep();
		}
		return sleep;
	}

	/**
	 * Writes the note and comment time into the result row; only if that succeeds does it update
	 * the upload row, or insert activityDayReport with the note when no upload row exists.
	 */
	public void SavaSportSleepTBDatas(String note) {
		final long TimeNos = System.currentTimeMillis() / 1000;
		// 写数据
		boolean isUpdateSuccese = db.updateData("TB_AmalResult", "iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and "
				+ "amalPhoneDataID" + " = '" + amData.getSportDataId().replace("'", "''") + "' ", "amalComment=" + "'" + note.replace("'", "''") + "'" + "," + "amalCommentTS"
				+ "= " + TimeNos + " ");
		if (isUpdateSuccese) {
			Log.i(TAG, "保存note到本地库-------成功！！！！");
			boolean isUpLoadSuccese = false;
			Cursor cursor = db.selectData("TB_AmalResult_up", null, "iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and "
					+ "amalPhoneDataID" + " = '" + amData.getSportDataId().replace("'", "''") + "' ");
			if (cursor != null && cursor.getCount() > 0) {
				Log.i(TAG, "查看待上传库有此条数据的----更新带上传数据库");
				String whereValue1 = "amalComment=" + "'" + note.replace("'", "''") + "'" + "," + "TB_amalLastChangeTime" + "= " + TimeNos + " ," + "amalCommentTS" + "= "
						+ TimeNos + " ";
				isUpLoadSuccese = db.updateData("TB_AmalResult_up", "iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and "
						+ "amalPhoneDataID" + " = '" + amData.getSportDataId().replace("'", "''") + "' ", whereValue1);
				cursor.close();
				Log.i(TAG, "更新待上传数据库=" + isUpLoadSuccese);
			} else {
				Log.i(TAG, "查看待上传库没有此条数据的----添加到待上传数据库");
				activityDayReport.setAmalComment(note);
				activityDayReport.setAmalCommentTS(TimeNos);
				activityDayReport.setAmalLastChangeTime(TimeNos);
				isUpLoadSuccese = db.addData("TB_AmalResult_up", activityDayReport);
				Log.i(TAG, "没此条数据更新待上传数据库=" + isUpLoadSuccese);
			}
		} else {
			Log.i(TAG, "保存note到本地库-------失败！！！！");
		}
	}

	/**
	 * Loads the result row for this user and day id, ordered by measure time so the earliest row
	 * is read, copies every column into a fresh activityDayReport, and returns its comment, or
	 * null when no row matches.
	 */
	private String getNoteFromDataBase(String sportId) {
		Cursor cursor = db.selectData("TB_AmalResult", null, "iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and "
				+ "amalPhoneDataID" + " = '" + sportId.replace("'", "''") + "' " + " order by" + " " + "amalMeasureTime" + " ASC", true);
		String note = null;
		activityDayReport = new Data_TB_ActivityDayReport();
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			activityDayReport.setAmalCalories(cursor.getFloat(cursor.getColumnIndex("amalCalories")));
			activityDayReport.setAmalChangeType(cursor.getInt(cursor.getColumnIndex("TB_amalChangeType")));
			activityDayReport.setAmalCity(cursor.getString(cursor.getColumnIndex("amalCity")));
			activityDayReport.setAmalComment(cursor.getString(cursor.getColumnIndex("amalComment")));
			activityDayReport.setiHealthCloud(cursor.getString(cursor.getColumnIndex("iHealthCloud")));
			activityDayReport.setAmalLastChangeTime(cursor.getLong(cursor.getColumnIndex("TB_amalLastChangeTime")));
			activityDayReport.setAmalLat(cursor.getDouble(cursor.getColumnIndex("amalLat")));
			activityDayReport.setAmalLon(cursor.getDouble(cursor.getColumnIndex("amalLon")));
			activityDayReport.setAmalMeasureTime(cursor.getLong(cursor.getColumnIndex("amalMeasureTime")));
			activityDayReport.setAmalMechineDeviceID(cursor.getString(cursor.getColumnIndex("MechineDeviceID")));
			activityDayReport.setAmalMechineType(cursor.getString(cursor.getColumnIndex("amalMechineType")));
			activityDayReport.setAmalPhoneCreateTime(cursor.getLong(cursor.getColumnIndex("amalPhoneCreateTime")));
			activityDayReport.setAmalPhoneDataID(cursor.getString(cursor.getColumnIndex("amalPhoneDataID")));
			activityDayReport.setAmalPlanCalories(cursor.getFloat(cursor.getColumnIndex("amalPlanCalories")));
			activityDayReport.setAmalPlanSteps(cursor.getInt(cursor.getColumnIndex("amalPlanSteps")));
			activityDayReport.setAmalStepLength(cursor.getInt(cursor.getColumnIndex("amalStepLength")));
			activityDayReport.setAmalSteps(cursor.getInt(cursor.getColumnIndex("amalSteps")));
			activityDayReport.setAmalTimeZone(cursor.getFloat(cursor.getColumnIndex("amalTimeZone")));
			activityDayReport.setAmalMood(cursor.getInt(cursor.getColumnIndex("amalMood")));
			activityDayReport.setAmalComLocation(cursor.getFloat(cursor.getColumnIndex("amalComLocations")));
			activityDayReport.setAmalTemp(cursor.getString(cursor.getColumnIndex("amalTemp")));
			activityDayReport.setAmalHumidity(cursor.getString(cursor.getColumnIndex("amalHumidity")));
			activityDayReport.setAmalVisibility(cursor.getString(cursor.getColumnIndex("amalVisibility")));
			activityDayReport.setAmalActivity(cursor.getInt(cursor.getColumnIndex("amalActivity")));
			activityDayReport.setAmalCommentTS(cursor.getLong(cursor.getColumnIndex("amalCommentTS")));
			activityDayReport.setAmalCommentPic(cursor.getString(cursor.getColumnIndex("amalCommentPic")));
			activityDayReport.setAmalWeather(cursor.getString(cursor.getColumnIndex("amalWeather")));
			note = cursor.getString(cursor.getColumnIndex("amalComment"));
		}
		// The cursor is closed whether or not a row was found.
		if (cursor != null) {
			cursor.close();
		}
		return note;
	}

	/***************************************************************
	 * 处理每天AM数据
	 **************************************************************/
	private LinkedHashMap<Integer, AMTrends> getStepData(long date) {
		// Loads the day's detail rows into am5minList and turns them into the ordered step-trend
		// map used by the top and activity views.
		Log.i(TAG, "step 按天");
		am5minList = AMResultTools.getAMListByDay(mContext, date);
		LinkedHashMap<Integer, AMTrends> am5minMap = AMResultTools.dealWithDayMap(mContext, am5minList);
		return am5minMap;
	}

	private LinkedHashMap<Integer, AMSwimTrends> getSwimCalData(long date) {
		// Same pattern for swim data: fills amSwimList and builds the map of swim calories for the
		// day.
		Log.i(TAG, "游泳卡路里  按天");
		amSwimList = AMResultSwimTools.getAMListByDay(mContext, date);
		LinkedHashMap<Integer, AMSwimTrends> am5minMap2 = AMResultSwimTools.dealWithDayMap(mContext, amSwimList);
		return am5minMap2;
	}

	/**
	 * Loads workout and swim-section lists for the day, the three time markers used by the BMR
	 * scaling, and the sleep lists for the ids passed in the Intent.
	 */
	public void initDatas() {
		DataBaseTools db_ = new DataBaseTools(mContext);
		AM3SDataDB = new GetAM3SData(db_);
		listWorkOut = AM3SDataDB.getAmWorkOutDatas(amData.getDate());
		listSwimSection = AM3SDataDB.getAmSwimSectionDatas(amData.getDate());

		latestMeasuredTime = AM3SDataDB.getLatestActivityMeasuredTime(mContext, amData.getDate());
		// Both values are seconds; currentDayStartTime is local midnight of today, got by
		// formatting, cutting at the space and parsing back with 00:00:00.
		currentEnterTime = System.currentTimeMillis() / 1000;
		currentDayStartTime = PublicMethod.String2TS(PublicMethod.TS2String(currentEnterTime).split(" ")[0] + " 00:00:00");

		mSleepList = new GetAM3SData(db_).getSleepDataIdList(listSleep);
		mSleepListSection = new GetAM3SData(db_).getSleepDataIdSectionList(listSleep);
		amSleepDetailData = GetAM3SData.getAMSleepDetailData(mContext, listSleep);
		Log.i(TAG, "amSleepDetailData.size() = " + amSleepDetailData.size());
		Log.i(TAG, " mSleepList.size() = " + mSleepList.size());
	}

	/**
	 * Whole hours of sleep after removing the remainder, e.g. 435 minutes gives (435 - 15) / 60 =
	 * 7.
	 */
	public int getSleepHours(Data_TB_AM3S amData) {
		int min = getSleepMininute(amData);
		return (amData.getTotalSleep() - min) / 60;
	}

	public int getSleepMininute(Data_TB_AM3S amData) {
		return amData.getTotalSleep() % 60;
	}

	/**
	 * Same split for the record's workout minutes, e.g. 95 gives 1 hour and 35 minutes.
	 */
	public int getWorkOutHours(Data_TB_AM3S amData) {
		int min = getWorkOutMininute(amData);
		return (amData.countWorkOutTime() - min) / 60;
	}

	public int getWorkOutMininute(Data_TB_AM3S amData) {
		return amData.countWorkOutTime() % 60;
	}

	/**
	 * Back hides the keyboard and closes the screen; share sets is_share and opens the panel; each
	 * arrow flips its section with a turn animation; Edit and Done go to the note handlers.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.am_walking_result_top_bar_imagebutton_back:
			hideSoftkeyboard();
			finish();
			break;
		case R.id.am_walking_result_top_bar_imagebutton_share:

			is_share = true;
			showShareDialag();

			break;
		case R.id.am_result_workout_tag_arrow:
			if (flagWorkout) {
				MyAnimationUtils.RevolveDown2Up(mImag_WorkoutTag_arrow);
				mRel_WorkoutView.setVisibility(View.VISIBLE);
				mWorkOutTag_null.setVisibility(View.GONE);
				flagWorkout = false;
			} else {
				MyAnimationUtils.RevolveUp2Down(mImag_WorkoutTag_arrow);
				mRel_WorkoutView.setVisibility(View.GONE);
				mWorkOutTag_null.setVisibility(View.VISIBLE);
				flagWorkout = true;
			}
			break;
		case R.id.am_result_swim_tag_arrow:
			if (flagSwim) {
				MyAnimationUtils.RevolveDown2Up(mImag_SwimTag_arrow);
				mRel_SwimView.setVisibility(View.VISIBLE);
				mSwimTag_null.setVisibility(View.GONE);
				flagSwim = false;
			} else {
				MyAnimationUtils.RevolveUp2Down(mImag_SwimTag_arrow);
				mRel_SwimView.setVisibility(View.GONE);
				mSwimTag_null.setVisibility(View.VISIBLE);
				flagSwim = true;
			}
			break;
		// The sleep section has no folded placeholder, so only its detail view is shown or hidden.
		case R.id.am_result_totalsleep_tag_arrow:
			if (flagTotalSleep) {
				MyAnimationUtils.RevolveDown2Up(mImag_TotalSleepTag_arrow);
				mRel_TotalSleepView.setVisibility(View.VISIBLE);
				flagTotalSleep = false;
			} else {
				MyAnimationUtils.RevolveUp2Down(mImag_TotalSleepTag_arrow);
				mRel_TotalSleepView.setVisibility(View.GONE);
				flagTotalSleep = true;
			}
			break;
		case R.id.am_result_tv_edit:
			ToEditNote();
			break;
		case R.id.am_result_bt_done:
			ToSend();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (Bmp != null && !Bmp.isRecycled()) {
			Bmp = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back hides the keyboard and finishes; the method returns true for every key, so all key
		// presses are reported as handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideSoftkeyboard();
			finish();
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides the soft keyboard each time the screen returns to the front.
		hideSoftkeyboard();
	}

	/**
	 * Any touch that reaches the activity closes the share panel and drops the reference to it;
	 * showShareDialag makes it again.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pop != null && pop.isShowing()) {
			pop.dismiss();
			pop = null;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Builds a one-row CSV of the day, writes it next to the screenshot location, and offers the
	 * screenshot plus the CSV, with the text summary, to a fixed set of mail apps, addressed to
	 * the user's stored email.
	 */
	public void shareScreeenByEmail(Context context, String title, String content, String uriOne, String uriTwo) {
		String[] to1 = new String[1];
		// The recipient comes from the user-info row of the current user; without that row the
		// single address slot stays null.
		String where = "UserName == '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
		Cursor c = db.selectData("TB_UserInfo", null, where);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			to1[0] = c.getString(c.getColumnIndex("Email"));
			c.close();
		}

		String sharedText = generateSharedString();
		String format = new String();
		// The unit is read from the current user's profile here, while generateSharedString reads
		// it through Method.getLengthUnit.
		int unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
		String dateAM = " ";
		int sleepHourAM = 0;
		int sleepMinAM = 0;
		int workHourAM = 0;
		int workMinAM = 0;
		float distance = 0;
		int calorieTotal = 0;
		int stepCount = 0;
		String note = "";

		dateAM = PublicMethod.TS2DateString(amData.getDate());
		sleepHourAM = getSleepHours(amData);
		sleepMinAM = getSleepMininute(amData);
		workHourAM = getWorkOutHours(amData);
		workMinAM = getWorkOutMininute(amData);
		distance = SomeMethods.getDistance(mContext, amData.getSteps(), amData.getDate());
		// The distance from SomeMethods is divided by 100000 and rounded to 4 places by
		// ChangeFloat, and the result is labelled km.
		String distanceChange = String.valueOf(PublicMethod.ChangeFloat(distance / 100000, 4));
		calorieTotal = intTotalCalories;
		stepCount = amData.getSteps();
		note = getNoteFromDataBase(amData.getSportDataId());

		Log.e(TAG, "amData.getSteps()===" + amData.getSteps());
		Log.e(TAG, "distance===" + distanceChange);
		Log.e(TAG, "unitAM===" + unitAM);

		// Unit 1 writes kilometres; any other unit converts to miles, labelled "mile" up to 1 and
		// "miles" above, e.g. 0.8 mile but 2.5 miles.
		if (unitAM == 1) {
			format = getString(R.string.am_wt_Start_Time) + ", " + getString(R.string.am_sleep) + ", " + getString(R.string.am_walking) + ", " + getString(R.string.am_sport_AM_Distance_Walked)
					+ ", " + getString(R.string.am_CalorieTotal) + ", " + getString(R.string.am_sport_Steps) + ", " + getString(R.string.am_wt_note) + ", " + "\n";
			format += dateAM + "," + sleepHourAM + " h " + sleepMinAM + " min," + workHourAM + " h " + workMinAM + " min," + distanceChange + " km," + calorieTotal + " kcal,"
					+ stepCount + "," + note + ",\n";

		} else {
			format = getString(R.string.am_wt_Start_Time) + ", " + getString(R.string.am_sleep) + ", " + getString(R.string.am_walking) + ", " + getString(R.string.am_sport_AM_Distance_Walked)
					+ ", " + getString(R.string.am_CalorieTotal) + ", " + getString(R.string.am_sport_Steps) + ", " + getString(R.string.am_wt_note) + ", " + "\n";
			try {
				float distanceFloat = Method.stringToFloat(PublicMethod.ChangeFloat(Method.kmToMile(SomeMethods.getDistance(mContext, stepCount, amData.getDate()) / 100000.0F), 4));
				if (distanceFloat <= 1f) {
					format += dateAM + "," + sleepHourAM + " h " + sleepMinAM + " min," + workHourAM + " h " + workMinAM + " min," + distanceFloat + " mile," + calorieTotal + " kcal,"
							+ stepCount + "," + note + ",\n";
				} else {
					format += dateAM + "," + sleepHourAM + " h " + sleepMinAM + " min," + workHourAM + " h " + workMinAM + " min," + distanceFloat + " miles," + calorieTotal + " kcal,"
							+ stepCount + "," + note + ",\n";
				}
			} catch (Exception e) {
			}

		}

		File file_ = null;
		String dir = "";
		// The CSV name is the directory prefix plus the current milliseconds and ".csv".
		if (Method.isHaveSdcard()) {
			dir = Method.getSDPath() + "/iHealth/AM_";
		} else {
			dir = getFilesDir() + "/iHealth/AM_";
		}
		file_ = new File(dir + String.valueOf(System.currentTimeMillis()) + ".csv");
		try {
			// Arabic and Farsi are written as UTF-8; every other language is written with the GBK
			// charset.
			if (Locale.getDefault().getLanguage().equals("ar") || Locale.getDefault().getLanguage().equals("fa")) {
				OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file_, false), "UTF-8");
				out.write(format);
				out.close();
			} else {
				OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file_, false), Charset.forName("gbk"));
				out.write(format);
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Finds every activity accepting the share intent, keeps copies aimed at the wanted
		// packages, and opens a chooser whose first target is the first kept copy and whose others
		// are added as initial intents.
		Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
		share.setType("text/plain");
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(Intent.ACTION_SEND_MULTIPLE);
				targeted.setType("text/plain");

				ActivityInfo activityInfo = info.activityInfo;
				// 图片
				ArrayList<Uri> uris = new ArrayList<Uri>();
				File f = new File(filepath_img);
				if (f != null && f.exists() && f.isFile()) {
					Uri uri = FileProvider.getUriForFile(this, "com.ellelor.fileprovider", f);
					uris.add(uri);
				}
				Uri uri = FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file_);
				uris.add(uri);
				targeted.putExtra(Intent.EXTRA_STREAM, uris);
				targeted.putExtra(Intent.EXTRA_TEXT, sharedText);
				// Only five known mail app packages are kept, each with the recipient address
				// added.
				if (activityInfo.packageName.equals("com.android.email") || activityInfo.packageName.equals("com.htc.android.mail") || activityInfo.packageName.equals("com.google.android.gm")
						|| activityInfo.packageName.equals("com.lge.email") || activityInfo.packageName.equals("com.samsung.android.email.composer")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, to1);
				}
			}
			Intent chooserIntent = null;
			// No matching mail app leads to a toast instead of a chooser.
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				// remove(0) takes the first intent out so it is not also listed among the initial
				// intents.
				chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getString(R.string.nox_setting_share_hint));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				try {
					startActivity(chooserIntent);
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Hides the keyboard using the note input's window token; a NullPointerException, e.g. from a
	 * missing service, is ignored.
	 */
	public void hideSoftkeyboard() {
		try {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
		} catch (NullPointerException e) {

		}
	}

	/**
	 * Builds the multi-line text summary shared with the image: title, date, sleep, optional
	 * workout, distance, total calories, steps and note.
	 */
	public String generateSharedString() {
		int unitAM = 0;
		String dateAM;
		int sleepHourAM, sleepMinAM, workHourAM, workMinAM;
		float distance;
		int calorieTotal, stepCount;
		String note;
		String Smain = new String();
		String distanceChange = "";
		// Unit 1 means kilometres here too; other values switch to miles.
		unitAM = Method.getLengthUnit(getApplicationContext());
		dateAM = PublicMethod.TS2DateString(amData.getDate());
		sleepHourAM = getSleepHours(amData);
		sleepMinAM = getSleepMininute(amData);
		workHourAM = getWorkOutHours(amData);
		workMinAM = getWorkOutMininute(amData);
		distance = SomeMethods.getDistance(mContext, amData.getSteps(), amData.getDate());
		distanceChange = String.valueOf(PublicMethod.ChangeFloat(distance / 100000, 4));
		calorieTotal = intTotalCalories;
		stepCount = amData.getSteps();
		// The note is read again from the database, so an edit saved since opening the screen is
		// included.
		note = getNoteFromDataBase(amData.getSportDataId());
		if (unitAM == 1) {
			// The workout line is added only when the record has workout time or reports four
			// sections.
			if (amData.countWorkOutTime() > 0 || amData.isHasFourSection()) {
				Smain = Smain + getString(R.string.am_share_title) + "\n" + getString(R.string.am_wt_Start_Time) + ": " + dateAM + "\n" + getString(R.string.am_sleep) + ": " + sleepHourAM + " h"
						+ sleepMinAM + "min \n" + getString(R.string.am_walking) + ": " + workHourAM + " h" + workMinAM + "min \n" + getString(R.string.am_sport_AM_Distance_Walked) + ": "
						+ distanceChange + " km\n" + getString(R.string.am_CalorieTotal) + ": " + calorieTotal + " kcal\n" + getString(R.string.am_sport_Steps) + ": " + stepCount + "\n"
						+ getString(R.string.am_wt_note) + ": " + note + "\n\n";
			} else {
				Smain = Smain + getString(R.string.am_share_title) + "\n" + getString(R.string.am_wt_Start_Time) + ": " + dateAM + "\n" + getString(R.string.am_sleep) + ": " + sleepHourAM + " h"
						+ sleepMinAM + "min \n" + getString(R.string.am_sport_AM_Distance_Walked) + ": " + distanceChange + " km\n" + getString(R.string.am_CalorieTotal) + ": " + calorieTotal
						+ " kcal\n" + getString(R.string.am_sport_Steps) + ": " + stepCount + "\n" + getString(R.string.am_wt_note) + ": " + note + "\n\n";
			}
		} else {
			// Miles use the same 100000 divisor before conversion, rounded to 4 places, and the
			// singular "mile" covers values up to 1.
			String distanceMile = PublicMethod.ChangeFloat(Method.kmToMile(SomeMethods.getDistance(mContext, amData.getSteps(), amData.getDate()) / 100000.0F), 4);
			float distanceFloat = Method.stringToFloat(distanceMile);
			if (amData.countWorkOutTime() > 0 || amData.isHasFourSection()) {
				if (distanceFloat <= 1f) {
					Smain = Smain + getString(R.string.am_share_title) + "\n" + getString(R.string.am_wt_Start_Time) + ": " + dateAM + "\n" + getString(R.string.am_sleep) + ": " + sleepHourAM
							+ "h" + sleepMinAM + "min \n" + getString(R.string.am_walking) + ": " + workHourAM + "h" + workMinAM + "min \n" + getString(R.string.am_sport_AM_Distance_Walked) + ": "
							+ distanceMile + " mile\n" + getString(R.string.am_CalorieTotal) + ": " + calorieTotal + "kcal\n" + getString(R.string.am_sport_Steps) + ": " + stepCount + "\n"
							+ getString(R.string.am_wt_note) + ": " + note + "\n\n";
				} else {
					Smain = Smain + getString(R.string.am_share_title) + "\n" + getString(R.string.am_wt_Start_Time) + ": " + dateAM + "\n" + getString(R.string.am_sleep) + ": " + sleepHourAM
							+ "h" + sleepMinAM + "min \n" + getString(R.string.am_walking) + ": " + workHourAM + "h" + workMinAM + "min \n" + getString(R.string.am_sport_AM_Distance_Walked) + ": "
							+ distanceMile + " miles\n" + getString(R.string.am_CalorieTotal) + ": " + calorieTotal + "kcal\n" + getString(R.string.am_sport_Steps) + ": " + stepCount + "\n"
							+ getString(R.string.am_wt_note) + ": " + note + "\n\n";
				}
			} else {
				if (distanceFloat <= 1f) {
					Smain = Smain + getString(R.string.am_share_title) + "\n" + getString(R.string.am_wt_Start_Time) + ": " + dateAM + "\n" + getString(R.string.am_sleep) + ": " + sleepHourAM
							+ "h" + sleepMinAM + "min \n" + getString(R.string.am_sport_AM_Distance_Walked) + ": " + distanceMile + " mile\n" + getString(R.string.am_CalorieTotal) + ": "
							+ calorieTotal + " kcal\n" + getString(R.string.am_sport_Steps) + ": " + stepCount + "\n" + getString(R.string.am_wt_note) + ": " + note + "\n\n";
				} else {
					Smain = Smain + getString(R.string.am_share_title) + "\n" + getString(R.string.am_wt_Start_Time) + ": " + dateAM + "\n" + getString(R.string.am_sleep) + ": " + sleepHourAM
							+ "h" + sleepMinAM + "min \n" + getString(R.string.am_sport_AM_Distance_Walked) + ": " + distanceMile + " miles\n" + getString(R.string.am_CalorieTotal) + ": "
							+ calorieTotal + " kcal\n" + getString(R.string.am_sport_Steps) + ": " + stepCount + "\n" + getString(R.string.am_wt_note) + ": " + note + "\n\n";
				}
			}

		}
		return Smain;
	}

	/**
	 * Shares the captured image and summary text to the Facebook app alone, using the same
	 * filtered chooser pattern as email.
	 */
	public void shareScreeenByFaceBook(Context context, String title, String content, String uriOne, String uriTwo) {
		String sharedText = generateSharedString();
		Intent share = null;
		share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(Intent.ACTION_SEND);
				// The targeted intent uses the type "image/plain", while the query above matched
				// "text/plain" handlers.
				targeted.setType("image/plain");

				ActivityInfo activityInfo = info.activityInfo;
				File f = new File(filepath_img);
				if (f != null && f.exists() && f.isFile()) {
					Uri uri = FileProvider.getUriForFile(this, "com.ellelor.fileprovider", f);
					targeted.putExtra(Intent.EXTRA_STREAM, uri);
				}
				targeted.putExtra(Intent.EXTRA_TEXT, sharedText);
				if (activityInfo.packageName.equals("com.facebook.katana")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");
				}
			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getString(R.string.nox_setting_share_hint));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				try {
					startActivity(chooserIntent);
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Shares the image and text to the Sina Weibo app with type image/png, using the same filtered
	 * chooser.
	 */
	public void shareScreeenBySinaBlog(Context context, String title, String content, String uriOne, String uriTwo) {
		String sharedText = generateSharedString();
		Intent share = null;
		share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(Intent.ACTION_SEND);
				targeted.setType("image/png");
				ActivityInfo activityInfo = info.activityInfo;
				File f = new File(filepath_img);
				if (f != null && f.exists() && f.isFile()) {
					Uri uri = FileProvider.getUriForFile(this, "com.ellelor.fileprovider", f);
					targeted.putExtra(Intent.EXTRA_STREAM, uri);
				}
				targeted.putExtra(Intent.EXTRA_TEXT, sharedText);
				if (activityInfo.packageName.equals("com.sina.weibo")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");
				}
			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getString(R.string.nox_setting_share_hint));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				try {
					startActivity(chooserIntent);
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Shares to the Twitter app with type text/plain and the image as a stream extra.
	 */
	public void shareScreeenByTwitter(Context context, String title, String content, String uriOne, String uriTwo) {
		String sharedText = generateSharedString();
		Intent share = null;
		share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(Intent.ACTION_SEND);
				targeted.setType("text/plain");
				ActivityInfo activityInfo = info.activityInfo;
				File f = new File(filepath_img);
				if (f != null && f.exists() && f.isFile()) {
					Uri uri = FileProvider.getUriForFile(this, "com.ellelor.fileprovider", f);
					targeted.putExtra(Intent.EXTRA_STREAM, uri);

				}
				targeted.putExtra(Intent.EXTRA_TEXT, sharedText);
				if (activityInfo.packageName.equals("com.twitter.android")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");
				}
			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getString(R.string.nox_setting_share_hint));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				try {
					startActivity(chooserIntent);
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Shares to the Tencent blog app with type image/png, using the same filtered chooser.
	 */
	public void shareScreeenByTencentBlog(Context context, String title, String content, String uriOne, String uriTwo) {
		String sharedText = generateSharedString();
		Intent share = null;
		share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(Intent.ACTION_SEND);
				targeted.setType("image/png");
				ActivityInfo activityInfo = info.activityInfo;
				File f = new File(filepath_img);
				if (f != null && f.exists() && f.isFile()) {
					Uri uri = FileProvider.getUriForFile(this, "com.ellelor.fileprovider", f);
					targeted.putExtra(Intent.EXTRA_STREAM, uri);
				}
				targeted.putExtra(Intent.EXTRA_TEXT, sharedText);
				if (activityInfo.packageName.equals("com.tencent.WBlog")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");
				}
			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getString(R.string.nox_setting_share_hint));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				try {
					startActivity(chooserIntent);
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Shares to the Evernote app, used by both the Evernote and the domestic second-note targets.
	 */
	public void shareScreeenByEvernote(Context context, String title, String content, String uriOne, String uriTwo) {
		String sharedText = generateSharedString();
		Intent share = null;
		share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(Intent.ACTION_SEND);
				targeted.setType("text/plain");

				ActivityInfo activityInfo = info.activityInfo;
				File f = new File(filepath_img);
				if (f != null && f.exists() && f.isFile()) {
					Uri uri = FileProvider.getUriForFile(this, "com.ellelor.fileprovider", f);
					targeted.putExtra(Intent.EXTRA_STREAM, uri);
				}
				targeted.putExtra(Intent.EXTRA_TEXT, sharedText);
				if (activityInfo.packageName.equals("com.evernote")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");
				}
			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getString(R.string.nox_setting_share_hint));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				try {
					startActivity(chooserIntent);
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(this, getResources().getString(R.string.BP_Share_No_Account), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Shows a non-cancelable spinner. After 10 s the timer posts ADD_TAG_RESULT if the spinner is
	 * still showing; an upload that ends first closes it and shares. The image is read and
	 * Base64-encoded on the calling thread before the upload thread starts.
	 */
	public void shareScreeenByQQ(String text) {
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setTitle(getResources().getString(R.string.CloudLoading));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.show();

		// The timer fires once after 10 seconds and cancels itself; it posts the timeout only
		// while the spinner is still showing.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				if (progressDialog != null && progressDialog.isShowing()) {
					handler.sendEmptyMessage(ADD_TAG_RESULT);
				}
				this.cancel();
				timer.cancel();
			}
		}, 10 * 1000);
		final ArrayList<String> list = new ArrayList<String>();
		// Only the captured image is sent, as one trimmed Base64 string.
		list.add(GetImageStr(filepath_img).trim());

		new Thread() {
			@Override
			public void run() {
				// The text summary is built on the worker thread; a result of 100 sends message 1
				// so the handler finishes the QQ share on the main thread, and any other result
				// sends nothing.
				if (mCommCloudBPV5.imageword_upload(generateSharedString(), list) == 100) {
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
	}

	/**
	 * Same flow as shareScreeenByQQ, but a result of 100 sends message 2 so the handler finishes
	 * with a Qzone share.
	 */
	public void shareScreeenByQQZone(String text) {
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setTitle(getResources().getString(R.string.CloudLoading));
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
					handler.sendEmptyMessage(ADD_TAG_RESULT);
				}
				this.cancel();
				timer.cancel();
			}
		}, 10 * 1000);
		final ArrayList<String> list = new ArrayList<String>();
		list.add(GetImageStr(filepath_img).trim());

		new Thread() {
			@Override
			public void run() {
				if (mCommCloudBPV5.imageword_upload(generateSharedString(), list) == 100) {
					handler.sendEmptyMessage(2);
				}
			}
		}.start();

	}

	/**
	 * Created on the main thread with the activity, so messages posted from the timer and upload
	 * threads are handled on the UI thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case ADD_TAG_RESULT:
				// The timeout dismisses the spinner but leaves the reference set, so an upload
				// that finishes later still passes the null check below and goes on to share.
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				break;
			// The picture's upload ended: the QQ (1) or Qzone (2) share gets its address.
			case 1:
			case 2:
				if (progressDialog != null) {
					progressDialog.dismiss();
					Bundle bundle = new Bundle();
					// Bundle for the QQ SDK share calls: share type 1, a title from a string
					// resource, and the uploaded page address from the cloud client as the target
					// URL.
					bundle.putInt("req_type", 1);
					bundle.putString("title", getResources().getString(2131296465));
					bundle.putString("targetUrl", mCommCloudBPV5.Url);
					if (msg.what == 1) {
						mTencent.shareToQQ(AM_Result_ActivityV3.this, bundle, new BaseUiListener());
					} else {
						// Qzone also gets the local screenshot path in its image list.
						ArrayList<String> imageUrls = new ArrayList<String>();
						imageUrls.add(filepath_img);
						bundle.putStringArrayList("imageUrl", imageUrls);
						bundle.putInt("cflag", 1);
						mTencent.shareToQzone(AM_Result_ActivityV3.this, bundle, new BaseUiListener());
					}
				}
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Adds up each workout's calories after Method.floatToInt converts them to integers.
	 */
	private int getWorkoutViewCalories(ArrayList<Data_TB_Workout> listWorkOut) {
		int totalWorkoutCalories = 0;
		for (int i = 0; i < listWorkOut.size(); i++) {
			Data_TB_Workout data = listWorkOut.get(i);
			totalWorkoutCalories = totalWorkoutCalories + Method.floatToInt(data.getWorkout_Calories());
		}
		return totalWorkoutCalories;
	}

	/**
	 * Reads the step map by keys 0 to size-1 and truncates each entry's calories before adding,
	 * e.g. 12.9 and 3.4 sum to 15; the map's keys must run from 0 without gaps.
	 */
	private int getActivityViewCalories() {
		int Calories_ = 0;
		for (int i = 0; i < mStepMap.size(); i++) {
			float calories0 = mStepMap.get(i).getCalories();
			Calories_ = Calories_ + (int) calories0;
		}
		return Calories_;
	}

	/**
	 * Returns the calorie sum the database helper computes from the detail table for the given
	 * day.
	 */
	private int getActivityViewCaloriesV2(GetAM3SData dbData, long startDate) {
		int sportsKcal = 0;
		sportsKcal = dbData.getSumCaloriesFromDetailDB(mContext, startDate);
		return sportsKcal;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands the result to the QQ SDK so its share listener gets the outcome; mTencent is set
		// only once the share panel has been opened.
		mTencent.onActivityResult(requestCode, resultCode, data);

	}
}
