/*
 * Shows one day's activity-tracker result with a note, sharing and a collapsible tag strip.
 * onCreate reads the day record, the sleep ids and the sleep efficiency from the intent. It loads
 * the day's 5-minute step rows and the sleep details, and initUI hands them to the three chart
 * views. The day's note is read from the local result table. Every save or clear writes that table
 * first and then updates or inserts the matching row in the upload table, reusing the
 * activityDayReport that getNoteFromDataBase filled. Sharing renders the whole scroll view to a
 * PNG, builds a text summary from the day record and note, and sends both through intents narrowed
 * to specific package names; the email path also writes a CSV. The tag strip grows in steps driven
 * by the handler and collapses on scroll or on a second showTag call.
 */
package com.ellelor.result.am;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.baseclass.BaseActivityCommon;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_ActivityDetailReport;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.bp.Base64Encoder;
import com.ellelor.result.bp.ObservableScrollView;
import com.ellelor.result.bp.ScrollViewListener;
import com.ellelor.test.am.GetAM3SData;
import com.ellelor.test.bp.baseView.MethodBP;
import com.ellelor.utils.AMResultTools;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * AM活动结果界面
 * 
 */
public class AM_Result_ActivityV2 extends BaseActivityCommon implements OnClickListener,ScrollViewListener{
	static  String TAG = "AM_Result_ActivityV2";

	public static long sleep_SectionDate;

	/**
	 * Both images are routed through onClick, which dispatches on view id to finish the screen or
	 * open the share popup.
	 */
	private ImageView mIma_back, mIma_share;

	/**
	 * Visibility is switched as a group: with a stored note, mRel_Note shows and mRel_Send is
	 * gone; without one, the reverse. mRelNull is set visible in every branch shown.
	 */
	private RelativeLayout mRel_Note, mRel_Send, mRelNull;// 底部bar

	/**
	 * The three chart views receive their data once, through getDataId_result in initUI, and are
	 * only invalidated in onResume.
	 */
	private AM_Result_TopViewV2 mAM_Result_TopView;

	private AM_Result_CenterViewV2 mAM_Result_CenterView;

	private AM_Result_BottomViewV2 mAM_Result_BottomView;

	/**
	 * Clickable only while mEditText holds non-blank text; the TextWatcher in initUI and the check
	 * at its end keep this in step.
	 */
	Button mbt_Done;

	private TextView mTV_edit;

	/**
	 * Read-only display of the saved note; ToEditNote swaps it with mEtNoteContent, so at most one
	 * of the two is meant to be visible.
	 */
	private TextView mTVNoteContent;

	/**
	 * Input of the send bar; ToSend saves its text as the note and then empties it.
	 */
	EditText mEditText;

	private EditText mEtNoteContent;

	/**
	 * Deserialized from the "amResult_currentItem" extra in onCreate. Nearly every method
	 * dereferences it, so it must be set before getStepData and initUI run.
	 */
	private Data_TB_AM3S amData = null;
	/**
	 * Replaced by getStepData with the day's 5-minute detail rows; the empty list made in onCreate
	 * is overwritten at once.
	 */
	private ArrayList<Data_TB_ActivityDetailReport> am5minList;

	Context mContext;

	/**
	 * Map built by AMResultTools.dealWithDayMap from the 5-minute rows and passed to the top view.
	 */
	private LinkedHashMap<Integer, AMResultTools.AMTrends> mStepMap;

	/**
	 * Sleep entries that initDatas builds from listSleep. Its size also sets layout3's height on
	 * 1080x1776 screens.
	 */
	ArrayList<GetAM3SData.GetSleepData> mSleepList;
	private ArrayList<Data_TB_SleepDetailReport> amSleepDetailData;

	/**
	 * Sleep ids from the "amSleep" extra; initDatas turns them into mSleepList and
	 * amSleepDetailData.
	 */
	private ArrayList<String> listSleep;

	private ArrayList<String> listSport;
	
	/**
	 * Read from the "sleepEfficiency" extra, defaulting to 0f when absent, and passed unchanged to
	 * the center view.
	 */
	private float sleepEfficiency;// 睡眠效率

	private TextView tvTitle;

	/**
	 * Containers whose heights initUI overrides for a particular device model and for several
	 * exact screen sizes.
	 */
	RelativeLayout layout1, layout2, layout3;
	
	private DataBaseTools db;
	
	/**
	 * Replaced on every getNoteFromDataBase call with the first matching local row, or with an
	 * empty object when none matches. LongClickDelete and SavaSportSleepTBDatas insert it into the
	 * upload table as the template row.
	 */
	private Data_TB_ActivityDayReport activityDayReport;

	private Data_TB_ActivityDayReport dayReport;
	
	/**
	 * Holds the screenshot only inside GetandSaveCurrentImage; it is recycled and set to null once
	 * the PNG is written.
	 */
	private Bitmap Bmp = null;
	/** true：点编辑时的状态，false：点保存时的状态 */
	private boolean isEdit = false;
	/** 是否首次点击中间视图 */
	boolean isFirstClick = true;

	private ArrayList<Object> cutScreeenlist = new ArrayList<Object>();
	/** 分享面板 */
	private View view_share;

	/**
	 * Shared by the two methods that build a spinner; a timer and a worker thread both check
	 * isShowing before dismissing it.
	 */
	ProgressDialog progressDialog;

	private String Note = "";
	/** 是否打开分享 */
	boolean is_share = false;

	RelativeLayout.LayoutParams para1, para2, para3;

	/**
	 * Reference canvas of 720x1280. onCreate divides the real screen size by it, so a
	 * 1776-pixel-high screen gives ratioy = 1776 / 1280 = 1.3875.
	 */
	private Rect rRect = new Rect(0, 0, 720, 1280);
	/**
	 * Source of every screenshot and the object that reports scrolls to onScrollChanged.
	 */
	ObservableScrollView mScrollView;

	private final int ADD_TAG_RESULT = 0X1000 + 1;

	long ts_one;
	long ts_two;

	// for screenshot
	String filepath_img="";
	// for tencent
	Tencent mTencent;
	CommCloudBPV5 mCommCloudBPV5;
	
	
	// Tag Text
	TextView mTextViewTag;
	
	/**
	 * True from the moment showTag starts expanding the strip until showTag or onScrollChanged
	 * collapses it.
	 */
	boolean isShowTag_result = false;
	boolean flag = false;
		
	/**
	 * Rebuilt at every resize step and anchored below the same layout id, so the strip stays under
	 * that container whatever its height.
	 */
	RelativeLayout.LayoutParams layoutParamsTag;
	
	
	
	
	// 标签条动画是否在运行
		boolean run = false;

		// 标签条当前高度（像素）
		int scaley = 2;

		/**
		 * One resize step, doing nothing once run is false. The bound is (CalculatMaxHeight + 3)
		 * scaled by the Y ratio; with 100 and 1.5 it is 154 px. While the measured height stays
		 * below the bound, scaley is only clamped down to TagView_FINnalHeight. Once the bound is
		 * reached, scaley grows by TagView_FINnalHeight. The strip takes the full screen width and
		 * height scaley, then message 1 asks the handler whether another step is due.
		 */
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				if (run) {
					int heightMax_valueTag = (int) ((artUtils.CalculatMaxHeight + 3) * AdaptationUtils
							.getcomponentSizeRatioY());
					if (mTextViewTag.getHeight() < heightMax_valueTag) {
						if (scaley >= artUtils.TagView_FINnalHeight) {
							scaley = artUtils.TagView_FINnalHeight;
						}
					} else {
						scaley += artUtils.TagView_FINnalHeight;
					}
					// 高度
					layoutParamsTag = new RelativeLayout.LayoutParams(
							AppsDeviceParameters.screenWidth, scaley);
					layoutParamsTag.addRule(RelativeLayout.BELOW,
							2131624661);
					mTextViewTag.setLayoutParams(layoutParamsTag);
					handler.sendEmptyMessage(1);
				}
			}
		};

		/**
		 * Decides after each step whether the strip keeps animating. The stop height is
		 * CalculatMaxHeight scaled by the Y ratio without the +3 margin, so with 100 and 1.5 it
		 * stops at 150 px. Below that the runnable is reposted after 5 ms, which means every step
		 * after the first runs on this handler's thread.
		 */
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:

					int stopHeight = (int) (artUtils.CalculatMaxHeight * AdaptationUtils.getcomponentSizeRatioY());
					if (mTextViewTag.getHeight() >= stopHeight) {
						run = false;
					} else {
						handler.removeMessages(0);
						handler.postDelayed(runnable, 5);
					}
				}
			}
		};
		// Tag_end
	
	public static String GetImageStr(String imgFile) {//将图片文件转化为字节数组字符串，并对其进行Base64编码处理 
        // Reads the whole file into one buffer sized by available() and returns its Base64 text.
        // On an IOException the trace is printed and data stays null, and that null is what
        // reaches encode.
        InputStream in = null; 
        byte[] data = null; 
      // 读取图片字节数组 
        try { 
            in = new FileInputStream(imgFile); 
            
          data = new byte[in.available()]; 
    
          in.read(data); 
          in.close(); 
        } catch (IOException e) { 
          e.printStackTrace(); 
        } 
        // 对字节数组Base64编码 
        return Base64Encoder.encode(data);// 返回Base64编码过的字节数组字符串 
    } 
	
	//生成本页面截屏，并保存到相应目录
		final String GetandSaveCurrentImage(ScrollView scrollView) {//生成截图 
			// Height of the full scrolled content, summed over the children, because
			// scrollView.getHeight only covers the visible viewport. A scroll view with one
			// 3000-pixel child yields a bitmap 3000 pixels tall.
			int h = 0; 
			for (int i = 0; i < scrollView.getChildCount(); i++) { 
				h += scrollView.getChildAt(i).getHeight(); 
			} 
	
    		Log.d("Act_BPResult", "实际高度:" + h);                          
    		Log.d("Act_BPResult", " 高度:" + scrollView.getHeight());          
			// 创建对应大小的bitmap
			
			Bmp = Bitmap.createBitmap(scrollView.getWidth(), h,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(Bmp);
			// 防止锯齿
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			// Fills white first so that areas the views leave transparent come out white in the
			// PNG.
			canvas.drawColor(Color.WHITE);//画背景
			scrollView.draw(canvas);
			cutScreeenlist.add(Bmp);
			String filepath_dir = "";
			// The target folder is on external storage when MethodBP reports a card, and otherwise
			// under the app's private files directory.
			if(MethodBP.isHaveSdcard())
			filepath_dir = MethodBP.getSDPath() + "/iHealth/AM_Screeen_";
			else
			filepath_dir = this.getFilesDir() + "/iHealth/AM_Screeen_";
			
	
			try {
				File prefixFile = new File(filepath_dir);
				// The image name is the prefix path plus the current epoch milliseconds plus
				// ".png". The image is a sibling of the directory that mkdirs creates under the
				// prefix name, and that call also creates the parent folder the image is written
				// into.
				filepath_img = prefixFile + String.valueOf(System.currentTimeMillis()) + ".png";
				File file = new File(filepath_img);
				if (!prefixFile.exists())
					prefixFile.mkdirs();
				if (!file.exists())
					file.createNewFile();
	
				FileOutputStream fos = new FileOutputStream(file);
				if (fos != null) {
					// PNG is lossless, so the quality value 90 has no effect on the output.
					Bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
					fos.flush();
					fos.close();
				}
				if (Bmp != null) {
					if (!Bmp.isRecycled()) {
						Bmp.recycle();
						Bmp = null;
					}
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			// Returns the prefix path, not the image path. Share code therefore reads the image
			// from filepath_img, which this call must have set first.
			return filepath_dir;
		}
	
	
	
	
	/**
	 * 长按删除
	 */
	final void LongClickDelete() {
		// Clears the stored note in three guarded stages, each running only if the previous one
		// succeeded: the local result row, then the upload row, then the UI switch to the send
		// bar. If the user has no local row for this day, nothing is written and the UI stays as
		// it was.
		boolean flag = false;
		long lastChangeTime = System.currentTimeMillis() / 1000;
		// Single quotes are doubled before being spliced into SQL, so a value a'b becomes a''b
		// inside the literal.
		String where = "iHealthCloud = '"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "' and amalPhoneDataID = '"
				+ amData.getSportDataId().replace("'", "''") + "' ";

		Cursor resultCursor = db.selectData("TB_AmalResult",
				null, where, true);
		if (resultCursor != null && resultCursor.getCount() > 0) {
			Log.i(TAG,"本地有此条id的数据");
			// Time values are epoch seconds, since the current time was divided by 1000. The
			// comment timestamp is reset to 0 on an update.
			String cv = "amalComment='',TB_amalLastChangeTime=" + lastChangeTime
					+ " ," + "amalCommentTS" + "= " + 0 + " ";
			flag = db.updateData("TB_AmalResult", where,
					cv);
			resultCursor.close();
		}

		if (flag) {
			Log.i(TAG,"更新本地数据库成功！");
			flag = false;
			String where1 = "iHealthCloud = '"
					+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
					+ "' and amalPhoneDataID = '"
					+ amData.getSportDataId().replace("'", "''") + "' ";
			Cursor cursor = db.selectData("TB_AmalResult_up",
					null, where1, true);

			if (cursor != null && cursor.getCount() > 0) { // 存在，更新该数据
				Log.i(TAG,"查询带上传库有此条id的数据并更新带上传库");
				String cv = "amalComment='',TB_amalLastChangeTime= " + lastChangeTime
						+ " ," + "amalCommentTS" + "= " + 0 + " ";
				flag = db.updateData(
						"TB_AmalResult_up", where1, cv);
				cursor.close();
			} else {
				// On the insert path the comment timestamp becomes the current seconds value
				// rather than 0, unlike the update path above.
				Log.i(TAG,"查看待上传库没有此条数据的----添加到待上传数据库");
				activityDayReport.setAmalComment("");
				activityDayReport.setAmalCommentTS(lastChangeTime);
				activityDayReport.setAmalLastChangeTime(lastChangeTime);
				flag = db.addData("TB_AmalResult_up",
						activityDayReport);

			}
		}
		if (flag) {
			Log.i(TAG,"更新待上传数据库成功！");
			 mRel_Note.setVisibility(View.GONE);
			 mEtNoteContent.setVisibility(View.VISIBLE);
			 mRel_Send.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 点编辑时调用
	 */
	private void ToEditNote() {

		// isEdit flips on every tap of mTV_edit, so taps alternate between opening the inline
		// editor and saving from it.
		isEdit = !isEdit;
		if (isEdit) {
			/** 点编辑时的状态 */
			mTV_edit.setText(getResources().getString(2131296618));
			// A blank displayed note is not copied, so the editor keeps whatever text it already
			// held.
			String aa = mTVNoteContent.getText().toString();
			if (!aa.trim().equals("") && aa.trim() != null) {
				mEtNoteContent.setText(aa);
			}
			mTVNoteContent.setVisibility(View.GONE);
			mEtNoteContent.setVisibility(View.VISIBLE);

			mEtNoteContent.requestFocus();
			// Places the cursor after the last character, so typing continues the existing note.
			if (aa != null && !aa.trim().toString().equals("")
					&& aa.length() > 0) {
				mEtNoteContent.setSelection(aa.length());
			}
			
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(findViewById(2131624946),
					InputMethodManager.SHOW_IMPLICIT);
		} else {
			/** 点保存时的状态 */
			mTV_edit.setText(getResources().getString(2131296561));

			// Leaving edit mode saves non-blank text. Blank text clears the note through
			// LongClickDelete and then shows the send bar again.
			hideSoftkeyboard();

			String changedStr = mEtNoteContent.getText().toString();
			if (!changedStr.trim().equals("") && changedStr.trim() != null) {
				SavaSportSleepTBDatas(changedStr);
				mTVNoteContent.setText(changedStr);
				mTVNoteContent.setVisibility(View.VISIBLE);
				mEtNoteContent.setVisibility(View.GONE);
			}else {
				LongClickDelete();
				mRel_Note.setVisibility(View.GONE);
				mRelNull.setVisibility(View.VISIBLE);
				mRel_Send.setVisibility(View.VISIBLE);
			}
		    hideSoftkeyboard();
		}
	}


   /**
    * 发送note
    */
	private void ToSend() {
		// Only non-blank input is saved. SavaSportSleepTBDatas returns nothing, so the display
		// switches to the saved-note view whatever the database outcome, and the input is emptied
		// in both branches.
		if (!mEditText.getText().toString().trim().equals("")
				&& mEditText.getText().toString().trim() != null) {
			String sendString = mEditText.getText().toString();
			SavaSportSleepTBDatas(sendString);
			mTVNoteContent.setText(sendString);
			mTVNoteContent.setVisibility(View.VISIBLE);
			mEtNoteContent.setVisibility(View.GONE);
			mRelNull.setVisibility(View.VISIBLE);
			mRel_Note.setVisibility(View.VISIBLE);
			mRel_Send.setVisibility(View.GONE);
			mEditText.setText("");
		}else {
			mEditText.setText("");
		}
	    hideSoftkeyboard();
	}

	/**
	 * 删除note时提示
	 */
	final void  deleteDialog() {
		// The dialog cannot be dismissed by back or by an outside tap. Only the positive button
		// clears the note, and it then shows the send bar and empties the inline editor whether or
		// not LongClickDelete wrote anything.
		new AlertDialog.Builder(AM_Result_ActivityV2.this)
				.setMessage(getResources().getString(2131296663))
				.setCancelable(false)
				// 设置对话框是否可以取消
				.setPositiveButton(2131296331,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								LongClickDelete();
								mRel_Note.setVisibility(View.GONE);
								mRel_Send.setVisibility(View.VISIBLE);
								mEtNoteContent.setText("");
								
							}

						})
				.setNegativeButton(2131296880,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								
							}
						}).create().show();
	}

	/**
	 * 加载数据库的note
	 * 
	 * @return note内容，没有时为null
	 * 
	 */
	private String getNoteFromDataBase(String amalPhoneDataID) {
		// Returns the amalComment of the first row matching the current user and data id, or null
		// when no row matches. As a side effect it replaces activityDayReport with that row's
		// values, or with an empty object. The ordering text is appended to the where clause, so
		// the earliest amalMeasureTime comes first when several rows match.
		String result = null;
		String where = "iHealthCloud = '"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "' and amalPhoneDataID = '"
				+ amalPhoneDataID.replace("'", "''") + "' " +
				" order by " + "amalMeasureTime" + " ASC";
		Cursor cursor = db.selectData("TB_AmalResult", null,
				where, true);
		activityDayReport = new Data_TB_ActivityDayReport();
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// Several columns differ from the setter names: TB_amalChangeType,
				// TB_amalLastChangeTime, MechineDeviceID and amalComLocations. Keep them aligned
				// with the table when adding fields.
				activityDayReport.setAmalCalories(cursor.getFloat(cursor
						.getColumnIndex("amalCalories")));
				activityDayReport.setAmalChangeType(cursor.getInt(cursor
						.getColumnIndex("TB_amalChangeType")));
				activityDayReport.setAmalCity(cursor.getString(cursor
						.getColumnIndex("amalCity")));
				activityDayReport.setAmalComment(cursor.getString(cursor
						.getColumnIndex("amalComment")));
				activityDayReport.setiHealthCloud(cursor.getString(cursor
						.getColumnIndex("iHealthCloud")));
				activityDayReport
						.setAmalLastChangeTime(cursor.getLong(cursor
								.getColumnIndex("TB_amalLastChangeTime")));
				activityDayReport.setAmalLat(cursor.getDouble(cursor
						.getColumnIndex("amalLat")));
				activityDayReport.setAmalLon(cursor.getDouble(cursor
						.getColumnIndex("amalLon")));
				activityDayReport.setAmalMeasureTime(cursor.getLong(cursor
						.getColumnIndex("amalMeasureTime")));
				activityDayReport
						.setAmalMechineDeviceID(cursor.getString(cursor
								.getColumnIndex("MechineDeviceID")));
				activityDayReport.setAmalMechineType(cursor.getString(cursor
						.getColumnIndex("amalMechineType")));
				activityDayReport
						.setAmalPhoneCreateTime(cursor.getLong(cursor
								.getColumnIndex("amalPhoneCreateTime")));
				activityDayReport
						.setAmalPhoneDataID(cursor.getString(cursor
								.getColumnIndex("amalPhoneDataID")));
				activityDayReport.setAmalPlanCalories(cursor.getFloat(cursor
						.getColumnIndex("amalPlanCalories")));
				activityDayReport.setAmalPlanSteps(cursor.getInt(cursor
						.getColumnIndex("amalPlanSteps")));
				activityDayReport.setAmalStepLength(cursor.getInt(cursor
						.getColumnIndex("amalStepLength")));
				activityDayReport.setAmalSteps(cursor.getInt(cursor
						.getColumnIndex("amalSteps")));
				activityDayReport.setAmalTimeZone(cursor.getFloat(cursor
						.getColumnIndex("amalTimeZone")));
				activityDayReport.setAmalMood(cursor.getInt(cursor
						.getColumnIndex("amalMood")));
				activityDayReport.setAmalComLocation(cursor.getFloat(cursor
						.getColumnIndex("amalComLocations")));
				activityDayReport.setAmalTemp(cursor.getString(cursor
						.getColumnIndex("amalTemp")));
				activityDayReport.setAmalHumidity(cursor.getString(cursor
						.getColumnIndex("amalHumidity")));
				activityDayReport.setAmalVisibility(cursor.getString(cursor
						.getColumnIndex("amalVisibility")));
				activityDayReport.setAmalActivity(cursor.getInt(cursor
						.getColumnIndex("amalActivity")));
				activityDayReport.setAmalCommentTS(cursor.getLong(cursor
						.getColumnIndex("amalCommentTS")));
				activityDayReport
						.setAmalCommentPic(cursor.getString(cursor
								.getColumnIndex("amalCommentPic")));
				activityDayReport.setAmalWeather(cursor.getString(cursor
						.getColumnIndex("amalWeather")));

				result = cursor.getString(cursor
						.getColumnIndex("amalComment"));
			}
		}
		if (cursor != null)
			cursor.close();
		return result;
	}


	/*** 按天走步列表 */
	private LinkedHashMap<Integer, AMResultTools.AMTrends> getStepData(long date) {
		// Loads the 5-minute rows for the given day into am5minList, then groups them into the map
		// used by the top chart view.
		Log.i(TAG,"step 按天");
		
		am5minList = AMResultTools.getAMListByDay(mContext, date);
		return AMResultTools.dealWithDayMap(mContext, am5minList);
	}


	/**
	 * Binds the views, feeds the chart views, restores the saved note and applies size fixes for
	 * particular screens. It relies on onCreate having already set amData, mStepMap, mSleepList,
	 * amSleepDetailData, sleepEfficiency and ratioy.
	 */
	private void initUI() {
		mIma_back = (ImageView) findViewById(2131624652);
		mIma_share = (ImageView) findViewById(2131624654);

		mRel_Send = (RelativeLayout) findViewById(2131624655);
		mRel_Note = (RelativeLayout) findViewById(2131624666);
		mRelNull = (RelativeLayout) findViewById(2131624665);

		mbt_Done = (Button) findViewById(2131624657);
		// The Done label shrinks by length: 10 or more characters give 8sp, 7 to 9 give 12sp, and
		// shorter labels keep the layout size. A 9-character label therefore gets 12sp.
		if (this.getResources().getString(2131296618).length() >= 7) {
			if (this.getResources().getString(2131296618).length() >= 10) {
				mbt_Done.setTextSize(8.0f);
			} else {
				mbt_Done.setTextSize(12.0f);
			}
		}

		mEditText = (EditText) findViewById(2131624656);
		mTV_edit = (TextView) findViewById(2131624668);
		mTVNoteContent = (TextView) findViewById(2131624670);
		mEtNoteContent = (EditText) findViewById(2131624671);

		layout1 = (RelativeLayout) findViewById(2131624659);
		layout2 = (RelativeLayout) findViewById(2131624661);
		layout3 = (RelativeLayout) findViewById(2131624663);

		mAM_Result_TopView = (AM_Result_TopViewV2) findViewById(2131624660);

		mAM_Result_CenterView = (AM_Result_CenterViewV2) findViewById(2131624662);

		mAM_Result_BottomView = (AM_Result_BottomViewV2) findViewById(2131624664);
		
		mTextViewTag = (TextView) findViewById(2131624672);
		
		// Must come after initDatas, because the center and bottom views take mSleepList and
		// amSleepDetailData from it.
		mAM_Result_TopView.getDataId_result(amData, mStepMap);
		mAM_Result_CenterView.getDataId_result(amData, mSleepList, amSleepDetailData);
		mAM_Result_BottomView.getDataId_result(amData, mSleepList);
		mAM_Result_CenterView.getSleepEfficiency(sleepEfficiency);
		
		// Returning true consumes every touch on the center view, so the view's own touch handling
		// never runs. isFirstClick flips to false on the first touch only.
		mAM_Result_CenterView.setOnTouchListener(new OnTouchListener() {	
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				/** 容错处理 */
				if (isFirstClick) {
					AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f,
							0.0f);
					alphaAnimation1.setDuration(800);
					alphaAnimation1.setFillAfter(true);
					isFirstClick = false;
				}
				return true;
			}
		});

		
		mEditText.setTypeface(AppsDeviceParameters.typeFace);
		mTV_edit.setTypeface(AppsDeviceParameters.typeFace);
		mTVNoteContent.setTypeface(AppsDeviceParameters.typeFace);
		mEtNoteContent.setTypeface(AppsDeviceParameters.typeFace);
		
		
		// Also fills activityDayReport, which later note saves and clears use as their insert
		// template.
		String aa = getNoteFromDataBase(amData.getSportDataId());
		if (aa!=null&&!aa.trim().toString().equals("")) {
			 mRel_Note.setVisibility(View.VISIBLE);
		    mTVNoteContent.setText(aa);
		    mRelNull.setVisibility(View.VISIBLE);
	        mRel_Send.setVisibility(View.GONE);
		} else {
			
		    mRel_Note.setVisibility(View.GONE);
		    mRelNull.setVisibility(View.VISIBLE);
	        mRel_Send.setVisibility(View.VISIBLE);
	        // With no saved note the Done button starts in its inactive look: grey text on the
	        // given background.
	        mbt_Done.setBackgroundResource(2130838269);
	        mbt_Done.setTextColor(Color.parseColor("#989898"));
		}
		mEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Keeps Done enabled only while the input holds non-whitespace text, restoring the
				// inactive grey look when it does not. Note records the latest non-blank text.
				if (!mEditText.getText().toString().trim().equals("")
						&& mEditText.getText().toString().trim() != null) {
					Note = mEditText.getText().toString();

					mbt_Done.setClickable(true);
					mbt_Done.setTextColor(Color.parseColor("#FFFFFF"));
				
				} else {
					mbt_Done.setClickable(false);
					mbt_Done.setBackgroundResource(2130838269);
					mbt_Done.setTextColor(Color.parseColor("#989898"));
				}
			}
		});

		// Long-pressing the displayed note asks for confirmation before clearing it. Returning
		// false leaves the long click unconsumed.
		mTVNoteContent.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				deleteDialog();
				
				return false;
			}
		});
		mIma_back.setOnClickListener(this);
		mIma_share.setOnClickListener(this);
		mbt_Done.setOnClickListener(this);
		mTV_edit.setOnClickListener(this);
		
        
        
        
		// Sets the starting clickable state, since the watcher only reacts to later edits.
		if (!mEditText.getText().toString().trim().equals("") && mEditText.getText().toString().trim()!=null) {
			mbt_Done.setClickable(true);
		} else {
			mbt_Done.setClickable(false);
		}
		 
		tvTitle = (TextView) AM_Result_ActivityV2.this
				.findViewById(2131624653);

		Log.e(TAG,
				"AM题目长度："
						+ getResources().getString(2131296505)
								.length());
		// Titles of 28 or more characters are drawn at 12sp.
		if (getResources().getString(2131296505).length() >= 28) {
			tvTitle.setTextSize(12.0f);
		}

		// Extra right and bottom margins on the input, applied only on 480x800 screens when
		// AdaptationUtils reports the "ar" language.
		if (AppsDeviceParameters.screenWidth == 480
				&& AppsDeviceParameters.screenHeigh == 800 && AdaptationUtils.equal2L("ar")) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mEditText
					.getLayoutParams();
			params.setMargins(0, 0, 130, 10);
			mEditText.setLayoutParams(params);
		}

		Locale locale = Locale.getDefault();
		// On any 800-pixel-high screen with Arabic or Persian as the default language, the inline
		// editor gets side margins.
		if (AppsDeviceParameters.screenHeigh == 800
				&& (locale.getLanguage().equals("ar") || locale.getLanguage()
						.equals("fa"))) {
			Log.i(TAG, "进入了！");
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mEtNoteContent
					.getLayoutParams();
			params.setMargins(150, 0, 100, 0);
			mEtNoteContent.setLayoutParams(params);
		}
		// Only the first matching branch applies: the device model check wins over the exact
		// screen sizes, and those win over the AdaptationUtils size helpers. The model branch and
		// the 480x800 branch use fixed pixel heights; the later branches scale their base heights
		// by ratioy.
		if (Build.MODEL.equals("GT-I9200")) {
			// 上，中，下的布局
			ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) layout1
					.getLayoutParams();
			layoutParams1.height = 772;
			layout1.setLayoutParams(layoutParams1);

			ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layout2
					.getLayoutParams();
			layoutParams2.height = 400;
			layout2.setLayoutParams(layoutParams2);

			// 中间开始线
			View stage = this.findViewById(2131624669);
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) stage
					.getLayoutParams();
			lp.width = 660;
			stage.setLayoutParams(lp);
		} else if (AppsDeviceParameters.screenWidth == 480
				&& AppsDeviceParameters.screenHeigh == 800) {
			// 上，中，下的布局
			ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) layout1
					.getLayoutParams();
			layoutParams1.height = 485;
			layout1.setLayoutParams(layoutParams1);

			ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layout2
					.getLayoutParams();
			layoutParams2.height = 245;
			layout2.setLayoutParams(layoutParams2);

			// 中间开始线
			View stage = this.findViewById(2131624669);
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) stage
					.getLayoutParams();
			lp.width = 420;
			stage.setLayoutParams(lp);

			if (locale.getLanguage().equals("fr")) {
				tvTitle.setTextSize(10.0f);
			} else if (locale.getLanguage().equals("ro")) {
				tvTitle.setTextSize(12.0f);
			} else {
				tvTitle.setTextSize(14.0f);
			}
		} else if (AppsDeviceParameters.screenWidth == 1080
				&& AppsDeviceParameters.screenHeigh == 1776) {
			// 上，中，下的布局
			ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) layout1
					.getLayoutParams();
			// On 1080x1776, ratioy = 1776 / 1280 = 1.3875, so layout1 = (int)(772 * 1.3875) = 1071
			// and layout2 = (int)(398 * 1.3875) = 552.
			layoutParams1.height = (int) (772 * ratioy);
			layout1.setLayoutParams(layoutParams1);

			ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layout2
					.getLayoutParams();
			layoutParams2.height = (int) (398 * ratioy);
			layout2.setLayoutParams(layoutParams2);

			// 中间睡眠数大小
			ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) layout3
					.getLayoutParams();
			// Grows with the number of sleep entries; two entries give (int)(2 * 260 * 1.3875) =
			// 721 pixels.
			layoutParams3.height = (int) (mSleepList.size() * 260 * ratioy);
			layout3.setLayoutParams(layoutParams3);

		} else if (AppsDeviceParameters.screenWidth == 720
				&& AppsDeviceParameters.screenHeigh == 1184) {
			// On 720x1184, ratioy = 0.925, giving heights (int)(778 * 0.925) = 719 and (int)(400 *
			// 0.925) = 370.
			AdaptationUtils.setLayoutParams(layout1,
					ViewGroup.LayoutParams.MATCH_PARENT, (int) (778 * ratioy));
			AdaptationUtils.setLayoutParams(layout2,
					ViewGroup.LayoutParams.MATCH_PARENT, (int) (400 * ratioy));
		} else if (AdaptationUtils.is1080_1920()) {
			// 上，中，下的布局
			AdaptationUtils.setLayoutParams(layout1,
					ViewGroup.LayoutParams.MATCH_PARENT, (int) (772 * ratioy));
		} else if (AdaptationUtils.is1440_2392()) {
			// Here the base heights match the 720x1184 case, with ratioy taken from this screen's
			// height.
			AdaptationUtils.setLayoutParams(layout1,
					ViewGroup.LayoutParams.MATCH_PARENT, (int) (778 * ratioy));
			AdaptationUtils.setLayoutParams(layout2,
					ViewGroup.LayoutParams.MATCH_PARENT, (int) (400 * ratioy));
		}
	}

	/** 展开或收起标签条 */
	final void showTag() {
		// Toggles the strip. Expanding sets run and runs one resize step on a new thread, after
		// which the handler repeats steps until the stop height. Collapsing clears run, drops any
		// pending step and resets the strip to its 2-pixel starting height.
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
			scaley = 2;
			layoutParamsTag = new RelativeLayout.LayoutParams(
					AppsDeviceParameters.screenWidth, scaley);
			layoutParamsTag.addRule(RelativeLayout.BELOW, 2131624661);
			mTextViewTag.setLayoutParams(layoutParamsTag);
		}
	}

	float ratioy;
	float ratiox;
	/** 分享弹出框 */
	PopupWindow pop;

	/** 去分享 */
	private void showShareDialag() 

	{
		// Fills and shows the share popup from view_share and attaches the listeners again on
		// every opening. Each share listener takes a fresh screenshot, calls its share method and
		// then dismisses the popup and sets pop to null.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

		TextView tvShareFacebook = (TextView) view_share
				.findViewById(2131625857);
		TextView tvShareEmail = (TextView) view_share
				.findViewById(2131625858);
		TextView tvShareTwitter = (TextView) view_share
				.findViewById(2131625859);
		TextView tvShareBlur = (TextView) view_share
				.findViewById(2131625860);
		TextView tvShareSina = (TextView) view_share
				.findViewById(2131625861);
		TextView tvShareTencent = (TextView) view_share
				.findViewById(2131625862);
		TextView tvShareWeTill = (TextView) view_share
				.findViewById(2131625864);
		TextView tvShareQQ = (TextView) view_share
				.findViewById(2131625865);
		TextView tvShareQQzone = (TextView) view_share
				.findViewById(2131624880);
		TextView tvShareAdn = (TextView) view_share
				.findViewById(2131625866);

		ImageView ivShareFacebook = (ImageView) view_share
				.findViewById(2131625846);
		ImageView ivShareEmail = (ImageView) view_share
				.findViewById(2131625847);
		ImageView ivShareTwitter = (ImageView) view_share
				.findViewById(2131625848);
		ImageView ivShareBlur = (ImageView) view_share
				.findViewById(2131625849);
		ImageView ivShareSina = (ImageView) view_share
				.findViewById(2131625850);
		ImageView ivShareTencent = (ImageView) view_share
				.findViewById(2131625851);
		ImageView ivShareWeTill = (ImageView) view_share
				.findViewById(2131625853);
		ImageView ivShareQQ = (ImageView) view_share
				.findViewById(2131625854);
		ImageView ivShareQQzone = (ImageView) view_share
				.findViewById(2131625855);
		ImageView ivShareAdn = (ImageView) view_share
				.findViewById(2131625856);
		Locale locale = Locale.getDefault();

		// The device country selects which set of share targets stays visible. CN, TW and HK hide
		// the first group of four, and every other country hides the six targets below them.
		if (!locale.getCountry().equals("CN") && !locale.getCountry().equals("TW") && !locale.getCountry().equals("HK")) {
			/** 国外 */
			ivShareSina.setVisibility(View.GONE);
			ivShareTencent.setVisibility(View.GONE);
			ivShareWeTill.setVisibility(View.GONE);//微信
			ivShareQQ.setVisibility(View.GONE);//QQ
			ivShareQQzone.setVisibility(View.GONE);//QQ空间
			ivShareAdn.setVisibility(View.GONE);

			tvShareSina.setVisibility(View.GONE);
			tvShareTencent.setVisibility(View.GONE);
			tvShareWeTill.setVisibility(View.GONE);
			tvShareQQ.setVisibility(View.GONE);
			tvShareQQzone.setVisibility(View.GONE);
			tvShareAdn.setVisibility(View.GONE);
		} else {
			/** 国内 */
			ivShareFacebook.setVisibility(View.GONE);
			ivShareEmail.setVisibility(View.GONE);
			ivShareTwitter.setVisibility(View.GONE);
			ivShareBlur.setVisibility(View.GONE);

			tvShareFacebook.setVisibility(View.GONE);
			tvShareEmail.setVisibility(View.GONE);
			tvShareTwitter.setVisibility(View.GONE);
			tvShareBlur.setVisibility(View.GONE);
		}
		view_share.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		// Alpha 80 of 255 makes the black backdrop about 31% opaque over the result screen.
		view_share.setBackgroundColor(Color.BLACK);
		view_share.getBackground().setAlpha(80);

		if (pop == null)
			pop = new PopupWindow(view_share, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
		pop.setAnimationStyle(2131361814);

		// A background drawable together with outside-touchable lets a tap outside the content
		// dismiss the popup.
		pop.setBackgroundDrawable(new BitmapDrawable());

		pop.setOutsideTouchable(true);

		pop.showAtLocation((View) findViewById(2131624651), Gravity.BOTTOM, 0, 0);

		TextView cancelButton = (TextView) view_share
				.findViewById(2131624989);
		cancelButton.setTypeface(AppsDeviceParameters.typeFace);// 字体
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					}
					pop = null;
				}
			}
		});

		ivShareFacebook.setOnClickListener(new OnClickListener() {

			@SuppressLint("SdCardPath")
			@Override
			public void onClick(View v) {
				// The screenshot is taken while the argument list is evaluated, before the share
				// method body reads filepath_img, so the new image is the one attached.
				String textContent = generateSharedString();
				shareScreeenByFaceBook(
						AM_Result_ActivityV2.this,
						"", textContent, GetandSaveCurrentImage(mScrollView),
						"");
				
				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					}
					pop = null;
				}
			}
		});
		ivShareEmail.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				shareScreeenByEmail(AM_Result_ActivityV2.this, "",
						generateSharedString(), GetandSaveCurrentImage(mScrollView), "");

				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					}
					pop = null;
				}
			}
		});
		ivShareTwitter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String textContent = generateSharedString();

				shareScreeenByTwitter(AM_Result_ActivityV2.this, "",
						textContent, GetandSaveCurrentImage(mScrollView), "");

				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					}
					pop = null;
				}
			}
		});
		ivShareBlur.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String shareContent = generateSharedString();
				shareScreeenByEvernote(
						AM_Result_ActivityV2.this,
						"",
						shareContent,GetandSaveCurrentImage(mScrollView),
						"");
				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					}
					pop = null;
				}
			}
		});
		ivShareSina.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String textContent = generateSharedString();

				shareScreeenBySinaBlog(
						AM_Result_ActivityV2.this,
						"", textContent, GetandSaveCurrentImage(mScrollView),
						"");
				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					}
					pop = null;
				}
			}
		});
		ivShareTencent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String textContent = generateSharedString();

				shareScreeenByTencentBlog(
						AM_Result_ActivityV2.this,
						"", textContent, GetandSaveCurrentImage(mScrollView),
						"");

				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					}
					pop = null;
				}
			}
		});
		// This handler and the one for ivShareAdn below only close the popup and share nothing.
		ivShareWeTill.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					}
					pop = null;
				    
				}
			}
		});
		ivShareQQ.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The capture is again evaluated first, so shareScreeenByQQ encodes the image that
				// was just written.
				shareScreeenByQQ(GetandSaveCurrentImage(mScrollView));

				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					}
					pop = null;
				}
			}
		});
		ivShareQQzone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				shareScreeenByQQZone(GetandSaveCurrentImage(mScrollView));

				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					}
					pop = null;
				}
			}
		});
		ivShareAdn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					}
					pop = null;
				}
			}
		});

	}

	/**
	 * Dispatches the clicks of the four views that registered this activity as listener, by their
	 * view id; any other id is ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131624652:// 返回
			hideSoftkeyboard();
			this.finish();
			break;
		case 2131624654:// 分享
			is_share = true;
			showShareDialag();
			break;
			
		case 2131624657:// 发送按钮
			ToSend();
			break;
			
		case 2131624668:// 编辑
			ToEditNote();
			break;
      
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, which the platform requires for
		// window features.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130968666);
		mContext = this;

		db = new DataBaseTools(this);
		// Both ratios must exist before initUI, which scales layout heights by ratioy.
		ratioy = (float) AppsDeviceParameters.screenHeigh / rRect.height();
		ratiox = (float) AppsDeviceParameters.screenWidth / rRect.width();
		
		Intent intent = getIntent();// 获取传过来的值
		amData = (Data_TB_AM3S) intent.getSerializableExtra("amResult_currentItem");

		listSleep = intent.getStringArrayListExtra("amSleep");
		sleepEfficiency = intent.getFloatExtra("sleepEfficiency", 0f);
		Log.i(TAG,"sleepEfficiency=" + sleepEfficiency);

		am5minList = new ArrayList<Data_TB_ActivityDetailReport>();
	    // amData has to be read from the intent first, since its date selects the day's step rows.
	    mStepMap = getStepData(amData.getDate());

		// initDatas before initUI, because initUI hands the sleep lists to the chart views.
		initDatas();
		initUI();
		
		mScrollView = (ObservableScrollView) findViewById(2131624658);
		mScrollView.setScrollViewListener(this);//设置监听
		
		view_share = this.getLayoutInflater().inflate(2130968842, null);
		// The popup is created only when inflation returned a view; showShareDialag makes it
		// again after a share item has dropped it.
		if(view_share != null)
		pop = new PopupWindow(view_share, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		
		mCommCloudBPV5 = new CommCloudBPV5(mContext);
		
		
	}
	
	public void initDatas() {
		// Builds the sleep entry list and the sleep detail rows from the ids in listSleep, using
		// its own DataBaseTools instance rather than db.
		GetAM3SData amls = new GetAM3SData(new DataBaseTools(mContext));
		mSleepList = amls.getSleepDataIdList(listSleep);//初始化
		amSleepDetailData = GetAM3SData.getAMSleepDetailData(mContext, listSleep);

		Log.i(TAG,"amSleepDetailData.SIZE() = " + amSleepDetailData.size());
		Log.i(TAG," mSleepList.size() = " + mSleepList.size());
		
	}
	
	@Override
    public void onDestroy() {
        // The bitmap reference is only cleared here, without calling recycle.
        super.onDestroy();
        
        if (Bmp != null) {
			if (!Bmp.isRecycled()) {
				Bmp = null;
			}
		}

    }
	
	/**
	 * 返回键：隐藏软键盘并关闭页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key code, so all key presses are reported as handled, not just
		// back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideSoftkeyboard();
			this.finish();
		}
		return true;
	}

	@Override
	protected void onResume() 
	{
		// Hides any keyboard left open and invalidates the three chart views so they redraw when
		// the screen comes back.
		super.onResume();
		hideSoftkeyboard();

		mAM_Result_TopView.invalidate();
		mAM_Result_CenterView.invalidate();
		mAM_Result_BottomView.invalidate();
		
	}

	/** 滚动时收起标签条 */
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
		// Any scroll while the strip is expanded or growing collapses it, exactly as the collapse
		// branch of showTag does.
		if (isShowTag_result) {
			run = false;
			handler.removeCallbacks(runnable);
			isShowTag_result = false;
			scaley = 2;
			layoutParamsTag = new RelativeLayout.LayoutParams(
					AppsDeviceParameters.screenWidth, scaley);
			layoutParamsTag.addRule(RelativeLayout.BELOW, 2131624661);
			mTextViewTag.setLayoutParams(layoutParamsTag);
		}
	}

	/**
	 * 隐藏软键盘
	 */
	public void hideSoftkeyboard() {
		// 隐藏软键盘
		try {
			// A NullPointerException, for instance when this is called before mEditText is bound,
			// is swallowed so that closing the screen still works.
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
		} catch (NullPointerException e) {
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// A touch reaching the activity closes an open share popup and drops it. The next
		// showShareDialag creates it again.
		if (pop != null && pop.isShowing()) {
			pop.dismiss();
			pop = null;
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Forwards every result to the Tencent instance, which showShareDialag creates.
		mTencent.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 通过邮箱分享
	 * **/
	
	public void shareScreeenByEmail(Context context, String subject,
			String text, String outloadImage, String Package_Name_Alter) {
		// Collects the user's email address, the text summary, a one-row CSV and the screenshot,
		// then offers them only to a fixed set of mail-client package names. If the user has no
		// TB_UserInfo row, Email[0] stays null.
		String Email[] = new String[1];
		Cursor cursor;
	    String where_email = "UserName == '"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";

       cursor = db.selectData("TB_UserInfo", null, where_email);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();

			Email[0] = cursor.getString(cursor
					.getColumnIndex("Email"));
			cursor.close();
		}
		String shareContent = generateSharedString();

		String temp = "";
		// The unit comes from the current user bean here, while generateSharedString reads it
		// through Method.getLengthUnit.
		int unit = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
		String aa = "";
		String Data_T = PublicMethod.TS2String(amData.getDate());
		int hourSleep = getSleepHours(amData);
		int minuteSleep = getSleepMininute(amData);
		int hourSport = getWorkOutHours(amData);
		int minuteSport = getWorkOutMininute(amData);
		// Distance is stored in units of 1/100000 km, so 523400 becomes 5.234 km, formatted by
		// ChangeFloat with argument 4.
		String AM_Distance = PublicMethod.ChangeFloat(
				amData.getDistance() / 100000F, 4);
		int AM_Calories = (int) amData.getCalories();
		int AM_Steps = amData.getSteps();
		String AM_Note = getNoteFromDataBase(amData.getSportDataId());

		// Header row of seven labels; each is followed by a comma, and the data row below lists
		// the values in the same order.
		aa = getString(2131296820) + ", "
				+ getString(2131296366) + ", "
				+ getString(2131296367) + ", "
				+ getString(2131296986) + ", "
				+ getString(2131296469) + ", "
				+ getString(2131296398) + ", "
				+ getString(2131296614) + ", " + "\n";
		// Unit 1 writes kilometres. Any other unit parses the formatted km text back, converts it
		// to miles and reformats with argument 2. If any step throws, temp keeps only the header
		// row.
		if (unit == 1) {
			temp = aa + Data_T + "," + hourSleep + "hr " + minuteSleep + " min,"
					+ hourSport + "hr " + minuteSport + " min,"
					+ AM_Distance + " km," + AM_Calories + " kcal,"
					+ AM_Steps + "," + AM_Note + "," + "\n";
		} else {
			temp = aa;
			try {
				temp = aa + Data_T + "," + hourSleep + "hr " + minuteSleep + " min,"
						+ hourSport + "hr " + minuteSport + " min,"
						+ PublicMethod.ChangeFloat(Method.kmToMile(Float.parseFloat(AM_Distance)), 2) + " mile(s),"
						+ AM_Calories + " kcal,"
						+ AM_Steps + "," + AM_Note + "," + "\n";
			} catch (Exception e) {
			}
		}

		File file;
		// The CSV is named from a prefix plus the epoch milliseconds plus ".csv", in the same
		// folder as the screenshots.
		if(Method.isHaveSdcard())
	    	file = new File((Method.getSDPath() + "/iHealth/AM_") 
	    		+ String.valueOf(System.currentTimeMillis()) +".csv");
		else
			file = new File((this.getFilesDir() + "/iHealth/AM_") 
		    		+ String.valueOf(System.currentTimeMillis()) +".csv");

		try {
			// Arabic and Persian locales are written as UTF-8 and every other locale as GBK, so
			// the receiving program must read the file with the matching encoding.
			if (Locale.getDefault().getLanguage().equals("ar")
					|| Locale.getDefault().getLanguage().equals("fa")) {
				
				OutputStreamWriter fwwi = new OutputStreamWriter(
						new FileOutputStream(file, false), "UTF-8");

				fwwi.write(temp);
				fwwi.close();

			} else {
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
						new FileOutputStream(file, false),
						Charset.forName("gbk"));
				outputStreamWriter.write(temp);
				outputStreamWriter.close();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
		intent.setType("text/plain"); // 分享发送的数据类型

		// If no activity at all handles a multiple send of text, the method ends silently: no
		// toast and no chooser.
		List<ResolveInfo> resInfo = context.getPackageManager()
				.queryIntentActivities(intent, 0);
		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(
						android.content.Intent.ACTION_SEND_MULTIPLE);
				targeted.setType("text/plain");

				ActivityInfo activityInfo = info.activityInfo;
				ArrayList<Uri> attachments = new ArrayList<Uri>();
				// The screenshot is attached only when filepath_img names an existing file; the
				// CSV is always attached. Both are wrapped as content URIs through FileProvider.
				File file_img = new File(filepath_img);
				if(file_img!=null&&file_img.exists()&&file_img.isFile())
					attachments.add(FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file_img));
				
				attachments.add(FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file));
				targeted.putExtra(android.content.Intent.EXTRA_STREAM,
						attachments);

				targeted.putExtra(android.content.Intent.EXTRA_TEXT,
						shareContent);
				// 只保留邮件客户端
				if (activityInfo.packageName.equals("com.android.email")
						|| activityInfo.packageName.equals("com.htc.android.mail")
						|| activityInfo.packageName.equals("com.google.android.gm")
						|| activityInfo.packageName.equals("com.lge.email")
						|| activityInfo.packageName.equals("com.samsung.android.email.composer")) {


					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, Email);

				}

			}
			Intent chooserIntent = null;
			// With no matching mail client a toast is shown. Otherwise the first matched intent
			// becomes the chooser target and the rest go in as initial intents, so each matched
			// app appears once.
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(AM_Result_ActivityV2.this,
						getResources().getString(2131296953), Toast.LENGTH_SHORT)
						.show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(
						targetedShareIntents.remove(0),
						getResources().getString(2131296969));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[] {}));

				try {
					startActivity(chooserIntent);

				} catch (ActivityNotFoundException ex) {
					Toast.makeText(
							AM_Result_ActivityV2.this,
							getResources().getString(
									2131296953), Toast.LENGTH_SHORT).show();
				}
			}

		}
	}
	public String generateSharedString() {

		String textContent = new String();
		// Unit 1 gives kilometres; any other value switches the distance line to miles, formatted
		// with argument 4.
		int unit = Method.getLengthUnit(getApplicationContext());
		
		// Data_T already ends with a newline, so the date line needs no extra break.
		String Data_T = PublicMethod.TS2String(amData.getDate()) + "\n";
		String AM_Distance = PublicMethod.ChangeFloat(
				amData.getDistance() / 100000F, 4);
		int AM_Calories = (int) amData.getCalories();
		int AM_Steps = amData.getSteps();

		if (unit == 1) {
			// The workout line appears only when the workout time is positive or isHasFourSection
			// reports true. The four return branches differ only in that line and in the distance
			// unit.
			if (amData.countWorkOutTime() > 0
					|| amData.isHasFourSection()) {
				return textContent
						+ getString(2131296465) + "\n"
						+ getString(2131296820)+ ": " + Data_T
						+ getString(2131296366) + ": "
						+ getSleepHours(amData) + " hr"
						+ getSleepMininute(amData) + "min" + " \n"
						+ getString(2131296367) + ": "
						+ getWorkOutHours(amData) + " hr"
						+ getWorkOutMininute(amData) + "min" + " \n"
						+ getString(2131296986) + ": "
						+ AM_Distance + " km" + "\n"
						+ getString(2131296469)+ ": " + AM_Calories + " kcal" + "\n"
						+ getString(2131296398) + ": " + AM_Steps
						+ "\n"
						+ getString(2131296614)
						+ ": "
						+ getNoteFromDataBase(amData.getSportDataId())
						+ "\n\n";
			} else {
				return textContent
						+ getString(2131296465)+ "\n"
						+ getString(2131296820)+ ": " + Data_T
						+ getString(2131296366) + ": "
						+ getSleepHours(amData) + " hr"
						+ getSleepMininute(amData) + "min"
						+ " \n"
						+ getString(2131296986) + ": "
						+ AM_Distance + " km" + "\n"
						+ getString(2131296469)+ ": " + AM_Calories + " kcal" + "\n"
						+ getString(2131296398) + ": " + AM_Steps
						+ "\n"
						+ getString(2131296614)
						+ ": "
						+ getNoteFromDataBase(amData.getSportDataId())
						+ "\n\n";
			}

		} else {
			// The stored distance is converted to km first and then to miles before formatting.
			AM_Distance = PublicMethod.ChangeFloat(Method.kmToMile(amData
					.getDistance() / 100000F), 4);
			if (amData.countWorkOutTime() > 0
					|| amData.isHasFourSection()) {
				return textContent
						+ getString(2131296465) + "\n"
						+ getString(2131296820)+ ": " + Data_T
						+ getString(2131296366) + ": "
						+ getSleepHours(amData) + " hr"
						+ getSleepMininute(amData) + "min"
						+ " \n"
						+ getString(2131296367) + ": "
						+ getWorkOutHours(amData) + " hr"
						+ getWorkOutMininute(amData) + "min"
						+ " \n"
						+ getString(2131296986) + ": "
						+ AM_Distance + " mile(s)" + "\n"
						+ getString(2131296469) + ": " + AM_Calories
						+ "kcal" + "\n"
						+ getString(2131296398) + ": " + AM_Steps
						+ "\n"
						+ getString(2131296614)
						+ ": "
						+ getNoteFromDataBase(amData.getSportDataId())
						+ "\n\n";
			} else {
				return textContent
						+ getString(2131296465)+ "\n"
						+ getString(2131296820)+ ": " + Data_T
						+ getString(2131296366) + ": "
						+ getSleepHours(amData) + " hr"
						+ getSleepMininute(amData) + "min"
						+ " \n"
						+ getString(2131296986) + ": "
						+ AM_Distance + " mile(s)" + "\n"
						+ getString(2131296469) + ": " + AM_Calories
						+ " kcal" + "\n"
						+ getString(2131296398) + ": " + AM_Steps
						+ "\n"
						+ getString(2131296614)
						+ ": "
						+ getNoteFromDataBase(amData.getSportDataId())
						+ "\n\n";
			}

		}
	}
	/**
	 * 通过facebook分享
	 * **/
	public void shareScreeenByFaceBook(Context context, String subject,
			String text, String outloadImage, String Package_Name_Alter) {
		// Queries the handlers of a plain-text send and builds one intent per handler carrying the
		// summary and, if it exists, the screenshot URI. Only the handler whose package name
		// equals the one in the check is kept, and it is offered through a chooser. The subject,
		// text, image and package parameters are not read; the text is rebuilt here.
		String shareContent = generateSharedString();
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain"); // 分享发送的数据类型

		List<ResolveInfo> resInfo = context.getPackageManager()
				.queryIntentActivities(intent, 0);
		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(
						android.content.Intent.ACTION_SEND);
				targeted.setType("image/plain");

				ActivityInfo activityInfo = info.activityInfo;
				File file_img = new File(filepath_img);
				if(file_img!=null&&file_img.exists()&&file_img.isFile())
					targeted.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file_img));

				targeted.putExtra(android.content.Intent.EXTRA_TEXT,
						shareContent);

				if (activityInfo.packageName.equals("com.facebook.katana")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");
				}

			}
			Intent chooserIntent = null;
			// Either zero intents, which produces a toast, or one kept package that becomes the
			// chooser target; the remaining list passed as initial intents is empty.
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(AM_Result_ActivityV2.this,
						getResources().getString(2131296953), Toast.LENGTH_SHORT)
						.show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(
						targetedShareIntents.remove(0),
						getResources().getString(2131296969));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[] {}));

				try {
					startActivity(chooserIntent);

				} catch (ActivityNotFoundException ex) {
					Toast.makeText(
							AM_Result_ActivityV2.this,
							getResources().getString(
									2131296953), Toast.LENGTH_SHORT).show();
				}
			}

		}

	}
	/**
	 * 通过Evernote分享
	 * **/
	public void shareScreeenByEvernote(Context context, String subject,
			String text, String outloadImage, String Package_Name_Alter) {

		// Same flow as shareScreeenByFaceBook: plain-text type on each targeted intent, kept only
		// for the single package name in the check.
		String shareContent = generateSharedString();

		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain"); // 分享发送的数据类型

		List<ResolveInfo> resInfo = context.getPackageManager()
				.queryIntentActivities(intent, 0);
		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(
						android.content.Intent.ACTION_SEND);
				targeted.setType("text/plain");

				ActivityInfo activityInfo = info.activityInfo;
				File file_img = new File(filepath_img);
				if(file_img!=null&&file_img.exists()&&file_img.isFile())
					targeted.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file_img));


				targeted.putExtra(android.content.Intent.EXTRA_TEXT,
						shareContent);
				if (activityInfo.packageName.equals("com.evernote")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");

				}

			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(AM_Result_ActivityV2.this,
						getResources().getString(2131296953), Toast.LENGTH_SHORT)
						.show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(
						targetedShareIntents.remove(0),
						getResources().getString(2131296969));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[] {}));

				try {
					startActivity(chooserIntent);

				} catch (ActivityNotFoundException ex) {
					Toast.makeText(
							AM_Result_ActivityV2.this,
							getResources().getString(
									2131296953), Toast.LENGTH_SHORT).show();
				}
			}

		}

	}

	/**
	 * 通过QQ分享
	 * **/
	public void shareScreeenByQQ(String s) {
		// Shows a spinner that cannot be cancelled, then Base64-encodes the screenshot at
		// filepath_img on the calling thread. A worker thread posts a dismiss at once, and the
		// 10-second timer dismisses it too if it is still showing. The parameter s is not read.
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setTitle(getResources().getString(2131296967));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				// 超时后关闭进度框
				timer.cancel();
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}
				});
			}
		}, 10000L);
		ArrayList<String> list = new ArrayList<String>();
		list.add(GetImageStr(filepath_img).trim());
		new Thread() {

			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}
				});
			}
		}.start();
	}

	/**
	 * 通过QQ空间分享
	 * **/
	public void shareScreeenByQQZone(String s) {
		// Same flow as shareScreeenByQQ: spinner, synchronous Base64 encoding of the screenshot,
		// an immediate dismiss from a worker thread and the 10-second timer as a second dismiss.
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setTitle(getResources().getString(2131296967));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				// 超时后关闭进度框
				timer.cancel();
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}
				});
			}
		}, 10000L);
		ArrayList<String> list = new ArrayList<String>();
		list.add(GetImageStr(filepath_img).trim());
		new Thread() {

			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}
				});
			}
		}.start();
	}

	/******
	 * 通过新浪微博分享
	 * **/
	public void shareScreeenBySinaBlog(Context context, String subject,
			String text, String outloadImage, String Package_Name_Alter) {
		// Same filtering flow as the other single-package share methods, with the targeted intents
		// typed as PNG images.
		String shareContent = generateSharedString();
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain"); // 分享发送的数据类型

		List<ResolveInfo> resInfo = context.getPackageManager()
				.queryIntentActivities(intent, 0);
		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(
						android.content.Intent.ACTION_SEND);
				targeted.setType("image/png");

				ActivityInfo activityInfo = info.activityInfo;
				File file_img = new File(filepath_img);
				if(file_img!=null&&file_img.exists()&&file_img.isFile())
					targeted.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file_img));

				targeted.putExtra(android.content.Intent.EXTRA_TEXT,
						shareContent);

				if (activityInfo.packageName.equals("com.sina.weibo")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");
				}

			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(AM_Result_ActivityV2.this,
						getResources().getString(2131296953), Toast.LENGTH_SHORT)
						.show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(
						targetedShareIntents.remove(0),
						getResources().getString(2131296969));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[] {}));

				try {
					startActivity(chooserIntent);

				} catch (ActivityNotFoundException ex) {
					Toast.makeText(
							AM_Result_ActivityV2.this,
							getResources().getString(
									2131296953), Toast.LENGTH_SHORT).show();
				}
			}

		}

	}
	/******
	 * 通过腾讯微博分享
	 * **/
	public void shareScreeenByTencentBlog(Context context, String subject,
			String text, String outloadImage, String Package_Name_Alter) {
		// Same filtering flow with PNG-typed targeted intents, kept only for the single package
		// name in the check.
		String shareContent = generateSharedString();
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain"); // 分享发送的数据类型

		List<ResolveInfo> resInfo = context.getPackageManager()
				.queryIntentActivities(intent, 0);
		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(
						android.content.Intent.ACTION_SEND);
				targeted.setType("image/png");

				ActivityInfo activityInfo = info.activityInfo;
				File file_img = new File(filepath_img);
				if(file_img!=null&&file_img.exists()&&file_img.isFile())
					targeted.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file_img));
				targeted.putExtra(android.content.Intent.EXTRA_TEXT,
						shareContent);

				if (activityInfo.packageName.equals("com.tencent.WBlog")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");

				}

			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(AM_Result_ActivityV2.this,
						getResources().getString(2131296953), Toast.LENGTH_SHORT)
						.show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(
						targetedShareIntents.remove(0),
						getResources().getString(2131296969));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[] {}));

				try {
					startActivity(chooserIntent);

				} catch (ActivityNotFoundException ex) {
					Toast.makeText(
							AM_Result_ActivityV2.this,
							getResources().getString(
									2131296953), Toast.LENGTH_SHORT).show();
				}
			}

		}

	}
	
	/**
	 * 通过twitter分享
	 * **/
	public void shareScreeenByTwitter(Context context, String subject,
			String text, String outloadImage, String Package_Name_Alter) {
		// Same filtering flow with plain-text-typed targeted intents, kept only for the single
		// package name in the check.
		String shareContent = generateSharedString();
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain"); // 分享发送的数据类型

		List<ResolveInfo> resInfo = context.getPackageManager()
				.queryIntentActivities(intent, 0);
		if (!resInfo.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
				Intent targeted = new Intent(
						android.content.Intent.ACTION_SEND);
				targeted.setType("text/plain");

				ActivityInfo activityInfo = info.activityInfo;
				File file_img = new File(filepath_img);
				if(file_img!=null&&file_img.exists()&&file_img.isFile())
					targeted.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file_img));
				targeted.putExtra(android.content.Intent.EXTRA_TEXT,
						shareContent);

				if (activityInfo.packageName.equals("com.twitter.android")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");

				}

			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(AM_Result_ActivityV2.this,
						getResources().getString(2131296953), Toast.LENGTH_SHORT)
						.show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(
						targetedShareIntents.remove(0),
						getResources().getString(2131296969));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetedShareIntents.toArray(new Parcelable[] {}));

				try {
					startActivity(chooserIntent);

				} catch (ActivityNotFoundException ex) {
					Toast.makeText(
							AM_Result_ActivityV2.this,
							getResources().getString(
									2131296953), Toast.LENGTH_SHORT).show();
				}
			}

		}

	}

	

	// 写入数据到数据库方法
	/**
	 * 保存 TB_AmalResult_up 表中的 amalComment字符， 和 update TB_AmalResult 表中 的
	 * amalComment
	 */
	public void SavaSportSleepTBDatas(String UpdateStrContent) {
		// Saves the note in two stages, both timestamped with the current epoch seconds. The local
		// result row gets the comment and amalCommentTS. Only if that update succeeds is the
		// upload row updated, or inserted from activityDayReport when it is missing. Failures are
		// only logged, and nothing is returned to the caller.
		long L_t = System.currentTimeMillis() / 1000;
		boolean flagUpdate = false;// 保存note时是否成功
		String where1 = "iHealthCloud"
				+ " = '"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'",
						"''")
				+ "' and "
				+ "amalPhoneDataID"
				+ " = '"
				+ amData.getSportDataId()
						.replace("'", "''") + "' ";
		StringBuffer whereStr1 = new StringBuffer();
		// Quotes inside the note are doubled before splicing, so the text it's is stored as it''s
		// inside the SQL literal.
		whereStr1.append("amalComment").append("='")
				.append(UpdateStrContent.replace("'", "''"))
				.append("',").append("amalCommentTS")
				.append("= ").append(L_t).append(" ");
		if (db.updateData("TB_AmalResult", where1, whereStr1
				.toString()))// 先保存到本地数据库
		{
			Log.i(TAG,
					"保存note到本地库-------成功！！！！");
			StringBuffer whereStr = new StringBuffer();// 然后将其保存到待上传库
			Cursor cursor = db.selectData(
					"TB_AmalResult_up", null,
					where1);

			if (cursor != null && cursor.getCount() > 0) { // 存在，更新该数据
				Log.i(TAG,"查看待上传库有此条数据的----更新带上传数据库");
				whereStr.setLength(0);
				// Unlike the local update, the upload update also sets TB_amalLastChangeTime.
				whereStr.append("amalComment")
						.append("='")
						.append(UpdateStrContent.replace("'", "''"))
						.append("',")
						.append("TB_amalLastChangeTime")
						.append("= ").append(L_t).append(" ,")
						.append("amalCommentTS")
						.append("= ").append(L_t).append(" ");

				flagUpdate = db.updateData(
						"TB_AmalResult_up", where1,
						whereStr.toString());

				cursor.close();

				Log.i(TAG,"更新待上传数据库=" + flagUpdate);
			} else {
				Log.i(TAG,"查看待上传库没有此条数据的----添加到待上传数据库");
				// The insert relies on activityDayReport already holding this day's row, which
				// getNoteFromDataBase loads during initUI.
				activityDayReport.setAmalComment(UpdateStrContent);
				activityDayReport.setAmalCommentTS(L_t);
				activityDayReport.setAmalLastChangeTime(L_t);
				flagUpdate = db.addData(
						"TB_AmalResult_up",
						activityDayReport); // 不存在，就新增一条数据

				Log.i(TAG,"没此条数据更新待上传数据库=" + flagUpdate);
			}

		} else {
			Log.i(TAG,"保存note到本地库-------失败！！！！");

		}
	}


	
    /** 睡眠时长：小时 */
	public int getSleepHours(Data_TB_AM3S amDataValue) {
	
		// Removing the leftover minutes before dividing gives the same result as plain integer
		// division: 437 minutes gives 437 % 60 = 17 and (437 - 17) / 60 = 7, so 7 h 17 min.
		int minu = getSleepMininute(amDataValue);
		return (amDataValue.getTotalSleep() - minu) / 60;
	}
		
	/** 睡眠时长：分钟 */
	public int getSleepMininute(Data_TB_AM3S amDataValue) {
		
		// The minutes past the last full hour; for 437 that is 17.
		return amDataValue.getTotalSleep() % 60;
	}
	
    /** 运动时长：小时 */
	public int getWorkOutHours(Data_TB_AM3S amDataValue) {
		
		// Whole workout hours computed the same way; 95 minutes gives (95 - 35) / 60 = 1.
		int minu = getWorkOutMininute(amDataValue);
		return (amDataValue.countWorkOutTime() - minu) / 60;
	}
		
	/** 运动时长：分钟 */
	public int getWorkOutMininute(Data_TB_AM3S amDataValue) {
		
		// Workout minutes past the last full hour; for 95 that is 35.
		return amDataValue.countWorkOutTime() % 60;
	}
	
}
