/*
 * Shows one activity-monitor record passed in the launching intent across three result views, lets
 * the user add, edit or clear a note on it, and shares a screenshot of the page. onCreate reads
 * the record, the sleep list and the efficiency from the intent; initUI then sets which note views
 * show and wires the listeners, and initDatas feeds the three views. Saving a note writes
 * TB_AmalResult and mirrors the note into TB_AmalResult_up through SavaSportSleepTBDatas, while
 * clearing it goes through LongClickDelete. Sharing opens a popup panel. Each target that goes
 * ahead first draws the scroll view into a PNG whose path is kept in filepath_img. It then either
 * sends intents pinned to specific packages or, for QQ and QQ Zone, uploads text and image on a
 * worker thread that posts to a Handler, which calls the Tencent share API.
 */
package com.ellelor.result.am;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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
import android.view.ViewGroup.LayoutParams;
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

import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.tools.PublicVariables;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.bp.Base64Encoder;
import com.ellelor.share.qq.BaseUiListener;
import com.ellelor.test.am.GetAM3SData;
import com.ellelor.test.bp.baseView.MethodBP;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.tencent.tauth.Tencent;

import iHealthMyVitals.V2.R;
import iHealthMyVitals.V2.wxapi.WXEntryActivity;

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
 * Serves as the click listener for the back icon, share icon, Done button and Edit label, so
 * onClick dispatches all four by view id.
 */
public class AM_Result_Activity extends Activity implements OnClickListener{
	static String TAG="AM_Result_Activity";
	
	//---------顶部相关
	private ImageView mIma_back,mIma_share;
	
	
	//---------发送NOTE相关
	private RelativeLayout mRel_Send,mRel_Note,mRelNull;
	/**
	 * Done is made clickable only while mEditText holds non-blank text; the TextWatcher set up in
	 * initUI keeps its look and clickability in step with the field.
	 */
	Button mbt_Done;		//发送按钮
	EditText 	mEditText;	//编辑框
	private TextView mTV_edit;		//TextView形式编辑按钮
	private TextView mTVNoteContent;//TextView形式note
	private EditText mEtNoteContent;//EditText形式note
	//---------三个模块view
	private AM_Result_TopView mAM_Result_TopView;
	private AM_Result_CenterView mAM_Result_CenterView;
	private AM_Result_BottomView mAM_Result_BottomView;
	
	//---------上下文
	private Context mContext;
	//---------数据库
	private DataBaseTools db;
	
	/**
	 * Comes from the intent extra "amResult_currentItem" and must be present, because initUI calls
	 * getComment on it without a null check. Every note query here matches rows on the current
	 * user name plus this record's getSportDataId.
	 */
	private Data_TB_AM3S amData=null;
	/**
	 * Filled from the "amSleep" extra and handed to GetAM3SData to build both the sleep detail
	 * data and the sleep id list used by the center and bottom views.
	 */
	private ArrayList<String> listSleep ;// 睡眠时间温区
	private ArrayList<String> listSport;// 运动时间温区
	/**
	 * Falls back to 0 when the launching intent has no "sleepEfficiency" extra.
	 */
	private float sleepEfficiency;// 睡眠效率
	private Data_TB_ActivityDayReport dayReport;
	//---------QQ分享上传相关
	CommCloudBPV5 mCommCloudBPV5;
	
	//---------腾讯分享相关
	Tencent mTencent;
	
	/**
	 * Inflated once in onCreate and reused as the content of every PopupWindow, including one
	 * rebuilt after onTouchEvent sets pop to null.
	 */
	private View view_share;
	PopupWindow pop;
	/**
	 * Whole-second timestamps for the share throttle: ts_one is the last accepted share and ts_two
	 * the current click.
	 */
	long ts_one,ts_two;
	//----------截屏传文件相关
	String filepath_img ="";//截屏分享时，保存在本地的截屏图片的路径
	/**
	 * Holds the capture only between its creation and the recycle call inside
	 * GetandSaveCurrentImage.
	 */
	private Bitmap Bmp = null;
	/**
	 * Set to true when the share panel opens and back to false when a share target closes it.
	 */
	boolean is_share = false;
	ScrollView mScrollView;
	/**
	 * Only the email, Twitter, Facebook and Evernote handlers read this flag; the WeChat, Sina,
	 * Tencent blog, QQ and QQ Zone handlers share on every click.
	 */
	boolean isFirstClick = true;//防止连续点击：第一次点击直接分享并记录时间戳(以秒为单位)，之后的点击与上次分享的时间戳相差超过3秒才会再次分享
	/**
	 * Created afresh by each QQ or QQ Zone share and closed either by that share's 5-second timer
	 * or by the Handler once the upload succeeds.
	 */
	ProgressDialog progressDialog;	//分享时的进度提示
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_amall_result);
		
		
		mContext=this;
		
		db=new DataBaseTools(this);
		// The extras are read before initUI because initUI shows amData's comment. initDatas runs
		// after initUI because it uses the views that initUI looks up.
		amData=(Data_TB_AM3S) getIntent().getSerializableExtra("amResult_currentItem");
		listSleep = getIntent().getStringArrayListExtra("amSleep");// 睡眠温区
		sleepEfficiency = getIntent().getFloatExtra("sleepEfficiency", 0);
		initUI();
		initDatas();
		// This ScrollView is the view every share target captures.
		mScrollView = (ScrollView) findViewById(R.id.ScrollView);
		view_share = getLayoutInflater().inflate(R.layout.showmoreshare, null);
		// A full-screen popup whose dimmed background covers the page; showShareDialag fills and
		// shows it.
		pop = new PopupWindow(view_share, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mCommCloudBPV5 = new CommCloudBPV5(mContext);
		

}
	/**
	 * 对于字符编码用Base64Encoder        
	 */        
	public static String GetImageStr(String imgPath){//将图片文件转化为字节数组字符串，并对其进行Base64编码处理
		// Reads the whole file into a buffer sized by available() and Base64-encodes it for the QQ
		// upload. If opening or reading throws, the exception is printed and data stays null when
		// it is passed to the encoder.
		byte[] data=null;
		try {
			InputStream in=new FileInputStream(imgPath);
			data=new byte[in.available()];
			in.read(data);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return Base64Encoder.encode(data);

		}	
	/**
	 * 获取并保存截屏，截屏路径保存在filepath_img中，返回截屏文件名的前缀
	 */
	final String GetandSaveCurrentImage(ScrollView mscrollView)
	{
		// Adds up the children's heights so the bitmap covers the whole scrolling content, not
		// just the visible part. For example, a 2400 px child inside a 1600 px tall ScrollView
		// gives a bitmap 2400 px high; the two log lines print both heights.
		int h = 0;
		
	    for (int i = 0; i < mscrollView.getChildCount(); i++) {
	     h += mscrollView.getChildAt(i).getHeight();
	    }
	    
		Log.d("Act_BPResult", "实际高度:" +h);
		Log.d("Act_BPResult", " 高度:" + mscrollView.getHeight());
		// ARGB_8888 uses 4 bytes per pixel, so a 1080 × 2400 capture takes about 10.4 MB until it
		// is recycled below.
		Bmp = Bitmap.createBitmap(mscrollView.getWidth(), h, Bitmap.Config.ARGB_8888);   
	    Canvas canvas = new Canvas(Bmp);   
	    // Painting white first stops areas the views leave transparent from coming out transparent
	    // in the PNG.
	    canvas.drawColor(Color.WHITE);
	    mscrollView.draw(canvas);
	    cutScreeenlist.add(Bmp);
	    String filePath = null;
		// The base path sits on external storage when MethodBP reports an SD card and under the
		// app's files directory otherwise. It ends in "_" because it is a file-name prefix, not a
		// folder.
		if (MethodBP.isHaveSdcard()) {
			filePath = MethodBP.getSDPath() + "/iHealth/AM_Screeen_"+ getResources().getString(R.string.am_)+"_";
		} else {
			filePath = getFilesDir() + "/iHealth/AM_Screeen_"+ getResources().getString(R.string.am_)+"_";
		}
	    try {
			File dir = new File(filePath);
		    // The image path is the prefix plus the current milliseconds plus ".png", so every
		    // capture gets its own file.
		    filepath_img = dir + String.valueOf(System.currentTimeMillis()) + ".png";
			File imgFile = new File(filepath_img);
			// mkdirs on the prefix also creates its parent iHealth folder, which both the image
			// and the CSV written later by shareScreeenByEmail need.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			if (!imgFile.exists()) {
				imgFile.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(imgFile);
			if (fos != null) {
				// PNG is lossless, so Android ignores the quality value of 90.
				this.Bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
				fos.close();
			}
			// Recycling right after the write frees the pixel memory, and setting Bmp to null lets
			// onDestroy skip it.
			if (Bmp != null && !Bmp.isRecycled()) {
				Bmp.recycle();
				Bmp = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	    // Returns the prefix, not the PNG path. Code that needs the actual image reads
	    // filepath_img.
	    return filePath;
	}
	/**
	 * Each capture appends its bitmap here, so the list grows by one for every share made during
	 * the activity's life.
	 */
	private ArrayList<Object> cutScreeenlist = new ArrayList<Object>();
	/**
	 * 删除longnote
	 */
	final void LongClickDelete(){
		// The change time is stored in whole seconds since the epoch.
		long tsLong = System.currentTimeMillis()/1000;
		boolean success = false;
		// Single quotes in the user name and data id are doubled so they stay inside the SQL
		// string literals built here.
		Cursor cursor = db.selectData(
				"TB_AmalResult",
				null,
				"iHealthCloud = '"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "' and "
				+ "amalPhoneDataID"
				+ " = '"
				+ amData.getSportDataId().replace("'",
						"''") + "' ", true);
		// The comment is blanked and the change time stamped only when a matching row exists;
		// TB_AmalResult_up is not touched here.
		if(null != cursor && cursor.getCount()>0){
			success = db.updateData("TB_AmalResult", 
					"iHealthCloud = '"
							+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
							+ "' and "
							+ "amalPhoneDataID"
							+ " = '"
							+ amData.getSportDataId().replace("'",
									"''") + "' " ,
					"amalComment" +"='',"+
					"TB_amalLastChangeTime" +"='"+tsLong+"'"								
					);
		
		}
		if(null != cursor)
			cursor.close();

		// The note area switches back to input mode only when the update reports success; with no
		// row or a failed update the views stay as they were.
		if(success){
			mRel_Note.setVisibility(View.GONE);
			mEtNoteContent.setVisibility(View.VISIBLE);
			mRel_Send.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 点击编辑按钮时，EditText与TextView状态变换逻辑
	 */
	private boolean isEdit = false;
	private void ToEditNote(){
		isEdit = !isEdit;
		if(isEdit){
			mTV_edit.setText(getResources().getString(R.string.save));
			// The shown note is copied into the editor only when it is non-blank, so a blank note
			// leaves whatever the editor already holds.
			String sTmp = mTVNoteContent.getText().toString();
			if(!sTmp.trim().equals("") && sTmp.trim() != null){
				mEtNoteContent.setText(sTmp);
			}
			mTVNoteContent.setVisibility(View.GONE);
			mEtNoteContent.setVisibility(View.VISIBLE);
			
			mEtNoteContent.requestFocus();
			// Puts the cursor after the last character so typing continues the existing note.
			if(sTmp != null && !sTmp.trim().toString().equals("") && sTmp.length()>0){
				mEtNoteContent.setSelection(sTmp.length());
			}
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);    
			imm.showSoftInput(findViewById(R.id.linearlayout), InputMethodManager.SHOW_IMPLICIT);
		}else{
			mTV_edit.setText(getResources().getString(R.string.edit));
			hideSoftkeyboard();
			
			String sTemp =((TextView) (mEtNoteContent)).getText().toString();
			// Saving with non-blank text stores the text exactly as typed and shows it read-only.
			// Saving a blank editor clears the stored note through LongClickDelete and shows the
			// empty state, whether or not that update succeeded.
			if(!sTemp.trim().equals("") && sTemp.trim() != null){
				SavaSportSleepTBDatas(sTemp);
				mTVNoteContent.setText(sTemp);
				mTVNoteContent.setVisibility(View.VISIBLE);
				mEtNoteContent.setVisibility(View.GONE);
			}else{
				LongClickDelete();
				mRel_Note.setVisibility(View.GONE);
				mRelNull.setVisibility(View.VISIBLE);
				mRel_Send.setVisibility(View.VISIBLE);
			}
			hideSoftkeyboard();
		}
	}
		
	/**
	 * 点击发送时，EditText与TextView状态变换逻辑
	 */
	
	private void ToSend(){
		// Only non-blank input is saved, and it is saved untrimmed: "  hi " is stored with its
		// spaces. Blank input is simply cleared.
		if(!mEditText.getText().toString().trim().equals("") &&mEditText.getText().toString().trim() != null){
			String sTemp =mEditText.getText().toString();
			
			SavaSportSleepTBDatas(sTemp);
			
			mTVNoteContent.setText(sTemp);
			mTVNoteContent.setVisibility(View.VISIBLE);
			mEtNoteContent.setVisibility(View.GONE);
			// After a successful send the read-only note replaces the input row, so the page holds
			// at most one note.
			mRel_Note.setVisibility(View.VISIBLE);
			mRel_Send.setVisibility(View.GONE);
			mEditText.setText("");
		}else{
			mEditText.setText("");
		}
		
		hideSoftkeyboard();
	}
	


	final void deleteDialog() {
		// Opened by a long press on the note text. Because it is not cancelable, only its two
		// buttons close it, and only the positive one clears the note.
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.delete_comment1))
				.setCancelable(false)
				.setPositiveButton(R.string.delete_confirm,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								LongClickDelete();
								
							}
						})
				.setNegativeButton(R.string.delete_cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								
							}
						}).create().show();
	}

	/**
	 * 初始页面
	 */
	private void initUI() {
		mIma_back = (ImageView)findViewById(R.id.title_back_aboutus);
		mIma_share = (ImageView)findViewById(R.id.ima_share);
		mRel_Send = (RelativeLayout) findViewById(R.id.rel_send);//发送注释
		mRel_Note = (RelativeLayout) findViewById(R.id.Relative_Note);//显示Note
		mRelNull = (RelativeLayout) findViewById(R.id.Relative_Note_null);//没有Note
		mbt_Done = (Button)findViewById(R.id.btn_done);
		mEditText=(EditText)findViewById(R.id.edittext_note);
		mTV_edit = (TextView) findViewById(R.id.Edit);//编辑
		mTVNoteContent = (TextView) findViewById(R.id.Tv_Note_Content);
		mEtNoteContent = (EditText) findViewById(R.id.Edt_Note_Content);
		
		// These casts require the layout ids to be declared with the three custom view classes.
		mAM_Result_TopView = (AM_Result_TopView) findViewById(R.id.am_result_topview);
		mAM_Result_CenterView = (AM_Result_CenterView) findViewById(R.id.am_result_centerview);
		mAM_Result_BottomView = (AM_Result_BottomView) findViewById(R.id.am_result_bottomview);
		//------设置字体
		mbt_Done.setTypeface(AppsDeviceParameters.typeFace);
		mEditText.setTypeface(AppsDeviceParameters.typeFace);	
		mTV_edit.setTypeface(AppsDeviceParameters.typeFace);	
		mTVNoteContent.setTypeface(AppsDeviceParameters.typeFace);	
		mEtNoteContent.setTypeface(AppsDeviceParameters.typeFace);	
		//---------获取AmalCommnet,根据不同情况显示隐藏对应的TextView/EditText
		Log.i(TAG, "get到Note===="+amData.getComment());
		// A null or blank comment shows the empty state and the input row, with Done greyed out
		// until the user types.
		if(amData.getComment()==null || amData.getComment().trim().toString().equals("")){//无Note的情况
			mRel_Note.setVisibility(View.GONE);
			mRelNull.setVisibility(View.VISIBLE);
			mRel_Send.setVisibility(View.VISIBLE);
			mbt_Done.setBackgroundResource(R.drawable.balance_shape1);
			mbt_Done.setTextColor(Color.parseColor("#989898"));
		}else{
			mRel_Note.setVisibility(View.VISIBLE);
			mTVNoteContent.setText(amData.getComment());
			mRelNull.setVisibility(View.GONE);
			mRel_Send.setVisibility(View.GONE);
		}
		

        // Runs after every edit and restyles Done. For example, typing "a" makes it
        // white-on-filled and clickable, and deleting back to spaces greys it out again.
        mEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				Log.i(TAG, "afterTextChanged");
				if(mEditText.getText().toString().trim().equals("") )
				{
					mbt_Done.setBackgroundResource(R.drawable.balance_shape1);
					mbt_Done.setTextColor(Color.parseColor("#989898"));
					mbt_Done.setClickable(false);
				}else{
					mbt_Done.setBackgroundResource(R.drawable.bp_control_shape2);
					mbt_Done.setTextColor(Color.parseColor("#ffffff"));
					mbt_Done.setClickable(true);
				}
			}
		});

        // Returning true consumes the long press so it does not also count as a normal click.
        mTVNoteContent.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				
				deleteDialog();
				return true;
			}
		});

		//---------设置监听
		mIma_back.setOnClickListener(this);
		mIma_share.setOnClickListener(this);
		mbt_Done.setOnClickListener(this);
		mTV_edit.setOnClickListener(this);
   
		// Sets Done's starting clickability from whatever text the field holds when the layout
		// loads, because the TextWatcher only reacts to later edits.
		if(!mEditText.getText().toString().trim().equals("") && mEditText.getText().toString().trim() != null){
			mbt_Done.setClickable(true);
		}else{
			mbt_Done.setClickable(false);
		}
	}

	private void reGetNote(){
		// Selects all of the current user's rows ordered by measurement time, then reads the
		// comment at the row index held in PublicVariables.amalDataBasePosition into Note.
		String where = "iHealthCloud" + "='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") +"'";
		Cursor cursor = db.selectData("TB_AmalResult",null, where + " order by " + "amalMeasureTime" + " ASC", true);
		if(null != cursor && cursor.getCount()>0){
				cursor.moveToPosition(PublicVariables.amalDataBasePosition);
				Note = cursor.getString(cursor.getColumnIndex("amalComment"));
		}
		if(null != cursor)
			cursor.close();
	}
	private String Note = "";
	/**
	 * 点击分享图标时弹出分享面板
	 */	
	private void showShareDialag(){
		// The Tencent instance is created each time the panel opens; onActivityResult and the
		// QQ/QQ Zone Handler branches use it later.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		// pop is null after onTouchEvent has dismissed it, so it is rebuilt here around the same
		// view_share.
		if (pop == null) {
			pop = new PopupWindow(view_share, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
			
		TextView email_text = (TextView) view_share.findViewById(R.id.email_text);
		TextView twitter_text = (TextView) view_share.findViewById(R.id.Twitter_text);
		TextView facebook_text = (TextView) view_share.findViewById(R.id.facebook_text);
		TextView evernote_text = (TextView) view_share.findViewById(R.id.evernote_text);
		TextView wechat_text = (TextView) view_share.findViewById(R.id.wechat_text);
		TextView sina_blog_text = (TextView) view_share.findViewById(R.id.sina_blog_text);
		TextView tencent_blog_text = (TextView) view_share.findViewById(R.id.tencent_blog_text);
		TextView qq_text = (TextView) view_share.findViewById(R.id.qq_text);
		TextView qzone_text = (TextView) view_share.findViewById(R.id.qzone_text);
		
		
		ImageView email_image = (ImageView) view_share.findViewById(R.id.email_ima);
		ImageView twitter_image = (ImageView) view_share.findViewById(R.id.Twitter_ima);
		ImageView facebook_image = (ImageView) view_share.findViewById(R.id.facebook_ima);
		ImageView evernote_image = (ImageView) view_share.findViewById(R.id.evernote_ima);
		ImageView wechat_image = (ImageView) view_share.findViewById(R.id.wechat_ima);
		ImageView sina_blog_image = (ImageView) view_share.findViewById(R.id.sina_blog_ima);
		ImageView tencent_blog_image = (ImageView) view_share.findViewById(R.id.tencent_blog_ima);
		ImageView qq_image = (ImageView) view_share.findViewById(R.id.qq_ima);
		ImageView qzone_image = (ImageView) view_share.findViewById(R.id.qzone_ima);
		
		Locale l = Locale.getDefault();
		// For the CN and TW countries the panel hides the Twitter, Facebook and Evernote targets
		// and labels email in Chinese; every other locale hides WeChat, Sina, Tencent blog, QQ and
		// QQ Zone.
		if(l.getCountry().equals("CN")||l.getCountry().equals("TW")){
			//-------中文twitter,facebook,evernote必须隐藏
			twitter_image.setVisibility(View.GONE);
			facebook_image.setVisibility(View.GONE);	
			evernote_image.setVisibility(View.GONE);
			twitter_text.setVisibility(View.GONE);
			facebook_text.setVisibility(View.GONE);	
			evernote_text.setVisibility(View.GONE);
			email_text.setText("邮件");
		}else{
			wechat_image.setVisibility(View.GONE);
			sina_blog_image.setVisibility(View.GONE);
			tencent_blog_image.setVisibility(View.GONE);
			qq_image.setVisibility(View.GONE);
			qzone_image.setVisibility(View.GONE);
			
			wechat_text.setVisibility(View.GONE);
			sina_blog_text.setVisibility(View.GONE);
			tencent_blog_text.setVisibility(View.GONE);
			qq_text.setVisibility(View.GONE);
			qzone_text.setVisibility(View.GONE);
		}
		//------分享面板动画及其他操作
		view_share.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		view_share.setBackgroundColor(Color.BLACK);
		// An alpha of 80 out of 255 (about 31%) turns the black background into a translucent dim
		// over the page.
		view_share.getBackground().setAlpha(80);
		pop.setAnimationStyle(R.style.popShare);
		// Giving the popup a background drawable is what lets setOutsideTouchable dismiss it on
		// older platform versions.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.showAtLocation((View) findViewById(R.id.mainLayout), Gravity.BOTTOM, 0, 0);
		
		TextView cancel_text = (TextView) view_share.findViewById(R.id.cancel_text);
		cancel_text.setTypeface(AppsDeviceParameters.typeFace);
		//--------取消
		cancel_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop.isShowing()) {
					pop.dismiss();
				}
			}
		});
		//--------邮件分享
		email_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//----防止狂点
				if(isFirstClick){
					isFirstClick = false;
					ts_one = System.currentTimeMillis()/1000;
					String path = GetandSaveCurrentImage(mScrollView);
					shareScreeenByEmail(AM_Result_Activity.this,"", "email", "", path);
				}else{
					ts_two = System.currentTimeMillis()/1000;
					if( ts_two -  ts_one > 3){
						String path = GetandSaveCurrentImage(mScrollView);
						shareScreeenByEmail(AM_Result_Activity.this,"", "email", "", path);
						ts_one = ts_two;
					}
				}
				
				
				// The panel closes even when the throttle ignored the click.
				if (pop.isShowing()) {
					is_share = false;
					pop.dismiss();
				} 
			}
		});
		//--------twitter分享
		twitter_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(isFirstClick){
					isFirstClick = false;
					ts_one = System.currentTimeMillis()/1000;
					String path = GetandSaveCurrentImage(mScrollView);
					shareScreeenByTwitter(AM_Result_Activity.this,"", "email", "", path);
				}else{
					ts_two = System.currentTimeMillis()/1000;
					if( ts_two -  ts_one > 3){
						String path = GetandSaveCurrentImage(mScrollView);
						shareScreeenByTwitter(AM_Result_Activity.this,"", "email", "", path);
						ts_one = ts_two;
					}
				}
				
				
				if (pop.isShowing()) {
					is_share = false;
					pop.dismiss();
				} 
			}
		});
		//--------FaceBook分享
		facebook_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				

				if(isFirstClick){
					isFirstClick = false;
					ts_one = System.currentTimeMillis()/1000;
					String path = GetandSaveCurrentImage(mScrollView);
					shareScreeenByFaceBook(AM_Result_Activity.this,"", "email", "", path);
				}else{
					ts_two = System.currentTimeMillis()/1000;
					if( ts_two -  ts_one > 3){
						String path = GetandSaveCurrentImage(mScrollView);
						shareScreeenByFaceBook(AM_Result_Activity.this,"", "email", "", path);
						ts_one = ts_two;
					}
				}
				if (pop.isShowing()) {
					is_share = false;
					pop.dismiss();
				} 
			}
		});
		//--------Evernote分享
		evernote_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(isFirstClick){
					isFirstClick = false;
					ts_one = System.currentTimeMillis()/1000;
					String path = GetandSaveCurrentImage(mScrollView);
					shareScreeenByEvernote(AM_Result_Activity.this,"", "email", "", path);
				}else{
					ts_two = System.currentTimeMillis()/1000;
					if( ts_two -  ts_one > 3){
						String path = GetandSaveCurrentImage(mScrollView);
						shareScreeenByEvernote(AM_Result_Activity.this,"", "email", "", path);
						ts_one = ts_two;
					}
				}
				
				if (pop.isShowing()) {
					is_share = false;
					pop.dismiss();
				} 
			}
		});
		//--------WeChat分享
		wechat_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The returned prefix is not used here; WeChat gets the exact PNG path from
				// filepath_img plus an isShare flag of 1.
				GetandSaveCurrentImage(mScrollView);
				Intent intent = new Intent();
				intent.putExtra("image", filepath_img);
    			intent.putExtra("isShare", 1);
    			intent.setClass(AM_Result_Activity.this,WXEntryActivity.class);
    			startActivity(intent);
    			if (pop.isShowing()) {
    				is_share = false;
					pop.dismiss();
				} 
			}
		});
		//--------SinaBlog分享
		sina_blog_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// No throttle applies here, so each tap captures a new PNG and opens a new
				// chooser.
				String path = GetandSaveCurrentImage(mScrollView);
				shareScreeenBySinaBlog(AM_Result_Activity.this,"", "email", "", path);
				if (pop.isShowing()) {
					is_share = false;
					pop.dismiss();
				} 
			}
		});
		//--------腾讯微博分享
		tencent_blog_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String path = GetandSaveCurrentImage(mScrollView);
				shareScreeenByTencentBlog(AM_Result_Activity.this,"", "email", "", path);
				if (pop.isShowing()) {
					is_share = false;
					pop.dismiss();
				}
			}
		});
		//--------QQ分享
		qq_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Captures first so that shareScreeenByQQ can encode the new image from
				// filepath_img.
				String path = GetandSaveCurrentImage(mScrollView);
				shareScreeenByQQ(path);
				if (pop.isShowing()) {
					is_share = false;
					pop.dismiss();
				} 
			}
		});
		//--------QQZONE分享
		qzone_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String path = GetandSaveCurrentImage(mScrollView);
				shareScreeenByQQZone(path);
				if (pop.isShowing()) {
					is_share = false;
					pop.dismiss();
				} 
			}
		});
	}

	/**
	 * 把note保存到本地数据库和待上传库
	 */
		public void SavaSportSleepTBDatas(String s){
			// Writes the main table first and only mirrors the note into the upload table when
			// that update reports success.
			Log.i(TAG,"保存note到本地库和待上传库");
			boolean succeed = true;
			long tsLong = System.currentTimeMillis()/1000;
				// Apostrophes in the note are doubled so the text stays one SQL literal;
				// amalCommentTS receives the same seconds timestamp used for the upload row.
				succeed = db.updateData("TB_AmalResult",
						"iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and " + "amalPhoneDataID" +  " = '" + amData.getSportDataId().replace("'", "''") + "' ",
						"amalComment" + "='" + s.replace("'", "''") + "'," +
						"amalCommentTS" + "= " + tsLong + " "
						);
				
			if(succeed){
				Log.i(TAG,"保存note到本地库-------成功！！！！");
				Cursor cursor = db.selectData("TB_AmalResult_up", null, 
						"iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and " + "amalPhoneDataID" +  " = '" + amData.getSportDataId().replace("'", "''") + "' "
								);
				// If the record is already waiting in the upload table, only its comment and
				// timestamps are updated there.
				if(null != cursor && cursor.getCount()>0){
					Log.i(TAG,"查看待上传库有此条数据的----更新带上传数据库");
						db.updateData("TB_AmalResult_up",
								"iHealthCloud" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and " + "amalPhoneDataID" +  " = '" + amData.getSportDataId().replace("'", "''") + "' " ,
								"amalComment" + "='" + s.replace("'", "''") + "'," +
								"TB_amalLastChangeTime" + "= " + tsLong + " ,"+
								"amalCommentTS" + "= " + tsLong + " "
								);
						cursor.close();
						LogUtils.i("时间1："+amData.getDate());


				}else{
					Log.i(TAG,"查看待上传库没有此条数据的----添加到待上传数据库");
					// Otherwise the in-memory record is given the note and timestamps and inserted
					// whole, so amData now carries the new comment; the update branch above leaves
					// amData unchanged.
					amData.setComment(s);
					amData.setCommentTS(tsLong);
					amData.setLastChangeTS(tsLong);
					db.addData("TB_AmalResult_up",
							amData
							);
				}
				LogUtils.i("时间2："+amData.getDate());

			}else{
				Log.i(TAG,"保存note到本地库-------失败！！！！");
			}
		}
		
	/**
	 * 初始化数据显示页面
	 */
	public void initDatas() {
		// The top view needs only the record. The center and bottom views also get the sleep id
		// list, which each one computes through its own GetAM3SData call on the local db.
		mAM_Result_TopView.getDataId_result(amData);

		// ----------睡眠时间
		DataBaseTools db = new DataBaseTools(mContext);
		ArrayList amSleepDetailData = GetAM3SData.getAMSleepDetailData(mContext,listSleep);
		Log.i(TAG, "amSleepDetailData.SIZE() = " + amSleepDetailData.size());
		mAM_Result_CenterView.getDataId_result(amData,new GetAM3SData(db).getSleepDataIdList(listSleep), amSleepDetailData);
		
		mAM_Result_BottomView.getDataId_result(amData,new GetAM3SData(db).getSleepDataIdList(listSleep));
		// Efficiency is pushed to the center view after its data, as a separate call.
		mAM_Result_CenterView.getSleepEfficiency(sleepEfficiency);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands every activity result to the Tencent SDK so the listener passed to shareToQQ or
		// shareToQzone receives the outcome.
		mTencent.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 分享拼接内容
	 * @return
	 */
	public String generateSharedString() {
		String sharedString = new String();
    	// A value of 1 selects metric output; any other value gives miles.
    	int lengthUnit = Method.getLengthUnit(getApplicationContext());//获取距离单位
		String dateString = "";
		String distance = "";
		String calories = "";
		dateString = PublicMethod.TS2String(amData.getDate());
		// Dividing by 100000 turns the stored distance into kilometres, so it is kept in
		// centimetres: 523000 becomes 5.23 before ChangeFloat formats it with 4.
		distance = PublicMethod.ChangeFloat(amData.getDistance()/100000f,4);
		calories = String.valueOf(amData.getCalories());
				
		if (lengthUnit == 1) {//公制
			// The workout line is left out only when the record has no workout minutes and
			// isHasFourSection is false; in every other case the longer text with workout time is
			// built.
			if(amData.countWorkOutTime() <= 0  && !amData.isHasFourSection())
				sharedString = sharedString
				+ getString(R.string.IWannaShare) + "\n"
				+getString(R.string.time)
				+ ": "
				+ dateString
				+ "\n"
				+ getString(R.string.sleep_time)
				+ ": "
				+ getSleepHours(amData)
				+ " hr"
				+ getSleepMininute(amData)
				+ "min "
				+ "\n"
				+ getString(R.string.amal_distance)
				+ ": "
				+ distance
				+ " km"
				+ "\n"
				+ getString(R.string.calories)
				+ ": "
				+ calories
				+ "kcal"
				+ "\n"
				+ getString(R.string.amal_step_count)
				+ ": "
				+ amData.getSteps()
				+ "\n" + "\n";
			else{
				
				sharedString = sharedString
						+ getString(R.string.IWannaShare) + "\n"
						+getString(R.string.time)
						+ ": "
						+ dateString
						+ "\n"
						+ getString(R.string.sleep_time)
						+ ": "
						+ getSleepHours(amData)
						+ " hr"
						+ getSleepMininute(amData)
						+ "min "
						+ "\n"
						+ getString(R.string.workout_time1)
						+ ": " + getWorkOutHours(amData) + " hr"
						+ getWorkOutMininute(amData) + " min" + "\n"
						+ getString(R.string.amal_distance)
						+ ": "
						+ distance
						+ " km"
						+ "\n"
						+ getString(R.string.calories)
						+ ": "
						+ calories
						+ "kcal"
						+ "\n"
						+ getString(R.string.amal_step_count)
						+ ": "
						+ amData.getSteps()
						+ "\n" + "\n";
			}
		} else {//英制
			// The imperial branch recomputes distance by converting the same kilometre value with
			// kmToMile before formatting.
			distance = PublicMethod.ChangeFloat(Method.kmToMile(amData.getDistance()/100000f), 4);
			if(amData.countWorkOutTime() <= 0 && !amData.isHasFourSection())
				sharedString = sharedString
				+ getString(R.string.IWannaShare) + "\n"
				+getString(R.string.time)
				+ ": "
				+ dateString
				+ "\n"
				+ getString(R.string.sleep_time)
				+ ": "
				+ getSleepHours(amData)
				+ " hr"
				+ getSleepMininute(amData)
				+ "min "
				+ "\n"
				+ getString(R.string.amal_distance)
				+ ": "
				+ distance
				+ " mile(s)"
				+ "\n"
				+ getString(R.string.calories)
				+ ": "
				+ calories
				+ "kcal"
				+ "\n"
				+ getString(R.string.amal_step_count)
				+ ": "
				+ amData.getSteps() + "\n" + "\n";
			else
				sharedString = sharedString
				+ getString(R.string.IWannaShare) + "\n"
				+getString(R.string.time)
				+ ": "
				+ dateString
				+ "\n"
				+ getString(R.string.sleep_time)
				+ ": "
				+ getSleepHours(amData)
				+ " hr"
				+ getSleepMininute(amData)
				+ "min "
				+ "\n"
				+ getString(R.string.workout_time1)
				+ ": "
				+ getWorkOutHours(amData)
				+ " hr"
				+ getWorkOutMininute(amData)
				+ " min" + "\n"
				+ getString(R.string.amal_distance)
				+ ": "
				+ distance
				+ " mile(s)" + "\n"
				+ getString(R.string.calories)
				+ ": " + calories
				+ "kcal" + "\n"
				+ getString(R.string.amal_step_count)
				+ ": "
				+ amData.getSteps() + "\n" + "\n";
		}
	
		// One more newline is appended, so the text ends with three line breaks.
		sharedString = sharedString + "\n";
		return sharedString;
	}

	/**
	 * Takes the leftover minutes off the total before dividing, so 437 minutes gives 17 minutes
	 * and (437 - 17) / 60 = 7 hours.
	 */
	public int getSleepHours(Data_TB_AM3S a) {
		int sleepMin = getSleepMininute(a);
		int totalTime = a.getTotalSleep();
		int sleepHour = (totalTime - sleepMin) / 60;
		return sleepHour;
	}

	public int getSleepMininute(Data_TB_AM3S a) {
		int totalTime = a.getTotalSleep();
		// Java's % keeps the sign, so a negative total such as -70 gives -10 here and -1 from
		// getSleepHours.
		int sleepMin = totalTime % 60;
		return sleepMin;
	}

	/**
	 * Same split as the sleep helpers, applied to countWorkOutTime: 95 minutes gives 1 hour and 35
	 * minutes.
	 */
	public int getWorkOutHours(Data_TB_AM3S a) {
		int workOutMin = getWorkOutMininute(a);
		int totalTime = a.countWorkOutTime();
		int workOutHour = (totalTime - workOutMin) / 60;
		return workOutHour;
	}

	public int getWorkOutMininute(Data_TB_AM3S a) {
		int totalTime = a.countWorkOutTime();
		int workOutMin = totalTime % 60;
		return workOutMin;
	}

	
	@Override
	public void onClick(View v) {
		// The ids match the four views that initUI gives this listener; clicks from any other view
		// fall through to default.
		switch (v.getId()) {
		case R.id.title_back_aboutus:
			hideSoftkeyboard();
			finish();
			break;
		case R.id.ima_share:
			// Marks a share as in progress before the panel is built and shown.
			is_share = true;
			showShareDialag();
			break;
		case R.id.btn_done://发送按钮
			ToSend();
			break;
		case R.id.Edit://编辑按钮
			ToEditNote();
			break;
		default:
			break;
		}
	}

	public void hideSoftkeyboard(){
		try{
			// A NullPointerException, for example from a missing service or a field not yet set,
			// is swallowed so that hiding the keyboard never stops finish or onResume.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);	
		}catch(NullPointerException e){

		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity closes the share panel and drops the reference to
		// it; showShareDialag makes it again.
		if (pop != null && pop.isShowing()) {
			pop.dismiss();
			pop = null;
		}
		return super.onTouchEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back hides the keyboard and finishes. The method returns true for every key, so no key
		// event reaches the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			hideSoftkeyboard();
			finish();
		}
		return true;
	}
	//----------------邮件分享--------------------------
	public void shareScreeenByEmail(Context ctx, String subject, String mimeType, String mail_address, String imagePath) {
		//获取邮箱地址
		String[] emails=new String[1];
		// Looks up the signed-in user's email address. If no row matches, emails[0] stays null and
		// the mail intents carry a null address.
		String  selection = "UserName" + " == '"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
		Cursor cursor_user = db.selectData( "TB_UserInfo", null, selection);
		if(cursor_user!=null&&cursor_user.getCount()>0){
			cursor_user.moveToFirst();
			emails[0] = cursor_user.getString(cursor_user.getColumnIndex("Email"));
			cursor_user.close();
		}
		//-----文字
		String shareStr = "";
		shareStr = generateSharedString();

		//------拼接CSV文件内容
		String csvString;
		// The unit here comes from the current user bean, while generateSharedString asks
		// Method.getLengthUnit, so the CSV and the message text read it from different sources.
		int lengthUnit = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
		String time = PublicMethod.TS2String(amData.getDate());
		// The CSV carries only whole hours of sleep and workout: 437 minutes is written as 7.
		int sleepHours = getSleepHours(amData);
		int workOutHours = getWorkOutHours(amData);
		String distance = PublicMethod.ChangeFloat(amData.getDistance()/100000f,4);
		float calories = amData.getCalories();
		int steps = amData.getSteps();
		//标题行
		String titleString = getString(R.string.time) + ", " + getString(R.string.sleep_time) + ", "
				+ getString(R.string.workout_time1) + ", " + getString(R.string.amal_distance) + ", "
				+ getString(R.string.calories) + ", " + getString(R.string.amal_step_count) + ", \n";
		if (lengthUnit == 1) {//公制
			csvString = titleString + time + "," + sleepHours + "," + workOutHours + "," + distance + ","
					+ calories + "," + steps + "," + "\n";
		} else {//英制
			// The imperial row parses the formatted kilometre string back into a float, converts
			// it with kmToMile and formats it with 2.
			csvString = titleString + time + "," + sleepHours + "," + workOutHours + ","
					+ PublicMethod.ChangeFloat(Method.kmToMile(Float.parseFloat(distance)), 2) + ","
					+ calories + "," + steps + "," + "\n";
		}
		
		String dirPath = "";
		
		//保存CSV文件
		if (Method.isHaveSdcard()) {
			 // The CSV name is this prefix plus the current milliseconds plus ".csv", written into
			 // the iHealth folder that the screenshot step creates.
			 dirPath = Method.getSDPath() + "/iHealth/AM_"+ getResources().getString(R.string.time)+"_";
		} else  {
			 dirPath = getFilesDir() + "/iHealth/AM_"+ getResources().getString(R.string.time)+"_";

		}

		File file_csv = new File(dirPath + String.valueOf(System.currentTimeMillis()) +".csv");
		try {
			// The file is written in GBK, not UTF-8, so the receiving app must read it as GBK; any
			// write failure is printed and the mail still goes out.
			OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file_csv,false), Charset.forName("gbk"));
			osw.write(csvString);
			osw.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//-----发送邮件
		Intent it = new Intent("android.intent.action.SEND_MULTIPLE");
		it.setType("text/plain");
		// will show application list
		List<ResolveInfo> appList = ctx.getPackageManager().queryIntentActivities(it, 0);
	    if (!appList.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			// A pinned intent is built for every resolved app, but only those whose package is one
			// of the three listed mail clients are kept, each with the user's address attached.
			for (ResolveInfo info : appList) {
				Intent targeted = new Intent("android.intent.action.SEND_MULTIPLE");
				targeted.setType("text/plain");
				ActivityInfo activityInfo = info.activityInfo;

				ArrayList<Uri> uriList = new ArrayList<Uri>();
				File imageFilePath = new File(filepath_img);
				// The screenshot is attached only if its file exists, while the CSV is always
				// attached; both go through the FileProvider authority, which must match the one
				// declared in the manifest.
				if (imageFilePath != null && imageFilePath.exists() && imageFilePath.isFile()) {
					uriList.add(FileProvider.getUriForFile(this, "com.ellelor.fileprovider", imageFilePath));
				
				}
				uriList.add(FileProvider.getUriForFile(this, "com.ellelor.fileprovider", file_csv));
				targeted.putExtra(Intent.EXTRA_STREAM, uriList);
				targeted.putExtra(Intent.EXTRA_TEXT, shareStr);
				if (activityInfo.packageName.equals("com.android.email") || activityInfo.packageName.equals("com.htc.android.mail") || activityInfo.packageName.equals("com.google.android.gm")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, emails);
				}
			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(AM_Result_Activity.this, getResources().getString(R.string.notPreinstallFunction),Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				// The first matching intent becomes the chooser's main target and the rest go in
				// as initial intents, so the chooser lists only the filtered apps. With two
				// matching clients, one is the target and the other the single extra entry.
				chooserIntent = Intent.createChooser(targetedShareIntents.remove(0),
						getResources().getString(R.string.mail_sendReport));

			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents
						.toArray(new Parcelable[] {}));
				try {
					startActivity(chooserIntent);
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(
							AM_Result_Activity.this,
							getResources().getString(R.string.notPreinstallFunction),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	//---------EverNote分享--------------------------
	public void shareScreeenByEvernote(Context ctx, String subject, String mimeType, String mail_address, String imagePath) {
		String shareStr = "";
		shareStr = generateSharedString();
		// Same filtering as email, but with a single-item ACTION_SEND that carries only the
		// screenshot and keeps only the Evernote package.
		Intent it = new Intent(Intent.ACTION_SEND);
		it.setType("text/plain");
		// will show application list
		List<ResolveInfo> appList = ctx.getPackageManager().queryIntentActivities(it, 0);
		if (!appList.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : appList) {
			
				Intent targeted = new Intent(Intent.ACTION_SEND);
				targeted.setType("text/plain");
				ActivityInfo activityInfo = info.activityInfo;
				File imageFilePath = new File(filepath_img);
				if (imageFilePath != null && imageFilePath.exists() && imageFilePath.isFile()) {
					targeted.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", imageFilePath));
				}
				targeted.putExtra(Intent.EXTRA_TEXT, shareStr);
				if (activityInfo.packageName.equals("com.evernote")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");
				}
			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(AM_Result_Activity.this, getResources().getString(R.string.notPreinstallFunction),Toast.LENGTH_SHORT).show();

			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getString(R.string.mail_sendReport));

			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				try {
					startActivity(chooserIntent);
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(
							AM_Result_Activity.this,
							getResources().getString(R.string.notPreinstallFunction),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	//---------FaceBook分享--------------------------
	public void shareScreeenByFaceBook(Context ctx, String subject, String mimeType, String mail_address, String imagePath) {
		String shareStr = "";
		shareStr = generateSharedString();
		// Same filtering flow as Evernote, keeping only the Facebook app package.
		Intent it = new Intent(Intent.ACTION_SEND);
		it.setType("text/plain");
		// will show application list
		List<ResolveInfo> appList = ctx.getPackageManager().queryIntentActivities(it, 0);
		if (!appList.isEmpty()) {
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : appList) {
					
				Intent targeted = new Intent(Intent.ACTION_SEND);
				targeted.setType("image/plain");
				ActivityInfo activityInfo = info.activityInfo;
				File imageFilePath = new File(filepath_img);
				if (imageFilePath != null && imageFilePath.exists() && imageFilePath.isFile()) {
					targeted.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", imageFilePath));
				}
				targeted.putExtra(Intent.EXTRA_TEXT, shareStr);
				if (activityInfo.packageName.equals("com.facebook.katana")) {
					targeted.setPackage(activityInfo.packageName);
					targetedShareIntents.add(targeted);
					targeted.putExtra(Intent.EXTRA_EMAIL, "");
				}
			}
			Intent chooserIntent = null;
			if (targetedShareIntents.size() == 0) {
				Log.e("", "targetedShareIntents size is 0");
				Toast.makeText(AM_Result_Activity.this, getResources().getString(R.string.notPreinstallFunction),Toast.LENGTH_SHORT).show();
			} else {
				Log.e("", "targetedShareIntents size is not 0");
				chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getString(R.string.mail_sendReport));
			}
			if (chooserIntent != null) {
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				try {
					startActivity(chooserIntent);
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(
							AM_Result_Activity.this,
							getResources().getString(R.string.notPreinstallFunction),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	//---------QQ分享--------------------------
		public void shareScreeenByQQ(final String imagePath) {
		 	// The dialog cannot be dismissed by the user, so it stays up until the timer below or
		 	// the Handler closes it.
		 	progressDialog = new ProgressDialog(mContext); 
	        progressDialog.setTitle(getResources().getString(R.string.profile_shareing));    
	        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);  
	        progressDialog.setIndeterminate(false);    
	        progressDialog.setCanceledOnTouchOutside(false);    
	        progressDialog.setCancelable(false);  
	        progressDialog.show(); 
			//---------5秒后progressdialog消失，关闭计时器停止计时
			final Timer timer = new Timer();
			// After 5000 ms the timer dismisses the dialog and cancels itself, whether or not the
			// upload has finished.
			timer.schedule(new TimerTask() {
				public void run() {
					progressDialog.dismiss();
					timer.cancel();
				}
			}, 5000);
			//-----------调用分享
	         final ArrayList<String> imagePath_List = new ArrayList<String>();
	         // The PNG is read and Base64-encoded on the calling thread before the worker starts;
	         // the list holds that encoded text, not a path.
	         String Image = GetImageStr(filepath_img).trim();
 			 imagePath_List.add(Image);			
	    	new Thread() {
				public void run() {
					try {
						// ---------上传返回100才弹出分享窗口
						boolean uplosePhoto = mCommCloudBPV5.imageword_upload(generateSharedString(), imagePath_List) == 100 ? true : false;
						if (uplosePhoto) {
							handler.sendEmptyMessage(1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				};
			}.start();
		}
		//---------QQ Zone分享--------------------------
		public void shareScreeenByQQZone( final String imagePath) {
			
		 	progressDialog = new ProgressDialog(mContext); 
	        progressDialog.setTitle(getResources().getString(R.string.profile_shareing));    
	        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);  
	        progressDialog.setIndeterminate(false);    
	        progressDialog.setCanceledOnTouchOutside(false);    
	        progressDialog.setCancelable(false);  
	        progressDialog.show(); 
			//---------5秒后progressdialog消失，关闭计时器停止计时
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {
					progressDialog.dismiss();
					timer.cancel();
				}
			}, 5000);
			//-----------调用分享
	         final ArrayList<String> imagePath_List = new ArrayList<String>();
	         String Image = GetImageStr(filepath_img).trim();
 			 imagePath_List.add(Image);			
	    	new Thread() {
				public void run() {
					try {
						// ---------上传返回100才弹出分享窗口
						boolean uplosePhoto = mCommCloudBPV5.imageword_upload(generateSharedString(), imagePath_List) == 100 ? true : false;
						if (uplosePhoto) {
							// Same upload as shareScreeenByQQ, but success posts message 2 so the
							// Handler shares to QQ Zone instead.
							handler.sendEmptyMessage(2);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				};
			}.start();
		}
		//--------新浪微博分享--------------------------
		public void shareScreeenBySinaBlog(Context ctx, String subject, String mimeType, String mail_address, String imagePath) {
			String shareStr = "";
			shareStr = generateSharedString();
			
			// Same filtering flow as Evernote with an image/png type, keeping only the Sina Weibo
			// package.
			Intent it = new Intent(Intent.ACTION_SEND);
			it.setType("text/plain");
			// will show application list
			List<ResolveInfo> appList = ctx.getPackageManager().queryIntentActivities(it, 0);
			if (!appList.isEmpty()) {
				List<Intent> targetedShareIntents = new ArrayList<Intent>();
				for (ResolveInfo info : appList) {
				
					Intent targeted = new Intent(Intent.ACTION_SEND);
					targeted.setType("image/png");
					ActivityInfo activityInfo = info.activityInfo;
					File imageFilePath = new File(filepath_img);
					if (imageFilePath != null && imageFilePath.exists() && imageFilePath.isFile()) {
						targeted.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", imageFilePath));
					}
					targeted.putExtra(Intent.EXTRA_TEXT, shareStr);
					if (activityInfo.packageName.equals("com.sina.weibo")) {
						targeted.setPackage(activityInfo.packageName);
						targetedShareIntents.add(targeted);
						targeted.putExtra(Intent.EXTRA_EMAIL, "");
					}
				}
				Intent chooserIntent = null;
				if (targetedShareIntents.size() == 0) {
					Log.e("", "targetedShareIntents size is 0");
					Toast.makeText(AM_Result_Activity.this, getResources().getString(R.string.notPreinstallFunction),Toast.LENGTH_SHORT).show();
				} else {
					Log.e("", "targetedShareIntents size is not 0");
					chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getString(R.string.mail_sendReport));
				}
				if (chooserIntent != null) {
					chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
					try {
						startActivity(chooserIntent);
					} catch (android.content.ActivityNotFoundException ex) {
						Toast.makeText(
								AM_Result_Activity.this,
								getResources().getString(R.string.notPreinstallFunction),Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
			
		//------腾讯微博分享--------------------------
		public void shareScreeenByTencentBlog(Context ctx, String subject, String mimeType, String mail_address, String imagePath) {
			String shareStr = "";
			shareStr = generateSharedString();
			// Same filtering flow as Sina, keeping only the Tencent Weibo package.
			Intent it = new Intent(Intent.ACTION_SEND);
			it.setType("text/plain");
			// will show application list
			List<ResolveInfo> appList = ctx.getPackageManager().queryIntentActivities(it, 0);
			if (!appList.isEmpty()) {
				List<Intent> targetedShareIntents = new ArrayList<Intent>();	
				for (ResolveInfo info : appList) {
					
					Intent targeted = new Intent(Intent.ACTION_SEND);
					targeted.setType("image/png");
					ActivityInfo activityInfo = info.activityInfo;
					File imageFilePath = new File(filepath_img);
					if (imageFilePath != null && imageFilePath.exists() && imageFilePath.isFile()) {
						targeted.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", imageFilePath));
					}
					targeted.putExtra(Intent.EXTRA_TEXT, shareStr);
					if (activityInfo.packageName.equals("com.tencent.WBlog")) {
						targeted.setPackage(activityInfo.packageName);
						targetedShareIntents.add(targeted);
						targeted.putExtra(Intent.EXTRA_EMAIL, "");
					}
				}
				Intent chooserIntent = null;
				if (targetedShareIntents.size() == 0) {
					Log.e("", "targetedShareIntents size is 0");
					Toast.makeText(AM_Result_Activity.this, getResources().getString(R.string.notPreinstallFunction),Toast.LENGTH_SHORT).show();
				} else {
					Log.e("", "targetedShareIntents size is not 0");
					chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getString(R.string.mail_sendReport));
				}
				if (chooserIntent != null) {
					chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
					try {
						startActivity(chooserIntent);
					} catch (android.content.ActivityNotFoundException ex) {
						Toast.makeText(
								AM_Result_Activity.this,
								getResources().getString(R.string.notPreinstallFunction),Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
			//---------twitter分享--------------------------
			public void shareScreeenByTwitter(Context ctx, String subject, String mimeType, String mail_address, String imagePath) {
				String shareStr = "";
				shareStr = generateSharedString();
				// Same filtering flow as Evernote with a text/plain type, keeping only the Twitter
				// package.
				Intent it = new Intent(Intent.ACTION_SEND);
				it.setType("text/plain");
				// will show application list
				List<ResolveInfo> appList = ctx.getPackageManager().queryIntentActivities(it, 0);
				if (!appList.isEmpty()) {
					List<Intent> targetedShareIntents = new ArrayList<Intent>();
					for (ResolveInfo info : appList) {
					
						Intent targeted = new Intent(Intent.ACTION_SEND);
						targeted.setType("text/plain");
						ActivityInfo activityInfo = info.activityInfo;
						File imageFilePath = new File(filepath_img);
						if (imageFilePath != null && imageFilePath.exists() && imageFilePath.isFile()) {
							targeted.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", imageFilePath));
						}
						targeted.putExtra(Intent.EXTRA_TEXT, shareStr);
						if (activityInfo.packageName.equals("com.twitter.android")) {
							targeted.setPackage(activityInfo.packageName);
							targetedShareIntents.add(targeted);
							targeted.putExtra(Intent.EXTRA_EMAIL, "");
						}
					}
					Intent chooserIntent = null;
					if (targetedShareIntents.size() == 0) {
						Log.e("", "targetedShareIntents size is 0");
						Toast.makeText(AM_Result_Activity.this, getResources().getString(R.string.notPreinstallFunction),Toast.LENGTH_SHORT).show();
					} else {
						Log.e("", "targetedShareIntents size is not 0");
						chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getString(R.string.mail_sendReport));

					}
					if (chooserIntent != null) {
						chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
						try {
							startActivity(chooserIntent);
						} catch (android.content.ActivityNotFoundException ex) {
							Toast.makeText(
									AM_Result_Activity.this,
									getResources().getString(R.string.notPreinstallFunction),Toast.LENGTH_SHORT).show();
						}
					}
				}
			}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Bmp is normally already null, because the capture step recycles it; this only drops a
		// reference that is still held.
		if(null != Bmp &&  !Bmp.isRecycled()){
			Bmp = null;
		}
		
		
	}



	@Override
	protected void onResume() {
		super.onResume();
		// Redrawing the three result views on every resume refreshes them after the user returns
		// from a share app.
		hideSoftkeyboard();
		mAM_Result_TopView.invalidate();
		mAM_Result_CenterView.invalidate();
		mAM_Result_BottomView.invalidate();
	}




	public static long sleep_SectionDate=0;


	
			//---------QQ/QQ空间分享：上传成功后调起分享---------------------
				Handler handler =  new Handler(){
					@Override
					public void handleMessage(Message msg){
						super.handleMessage(msg);
						switch (msg.what) {

						case 1:
							// The share starts only if a dialog exists. It passes req_type 1, the
							// share title and the Url field that mCommCloudBPV5 holds after the
							// upload.
							if(progressDialog != null){
								progressDialog.dismiss();
								Bundle bundle = new Bundle();
								bundle.putInt("req_type", 1);
								bundle.putString("title", getResources().getString(R.string.IWannaShare));
								bundle.putString("targetUrl", mCommCloudBPV5.Url);
								mTencent.shareToQQ(AM_Result_Activity.this, bundle, new BaseUiListener());
							}
							break;
						case 2:
							if(progressDialog != null){
								progressDialog.dismiss();
								Bundle params = new Bundle();
								params.putInt("req_type", 1);
								params.putString("title", getResources().getString(R.string.IWannaShare));
								params.putString("targetUrl", mCommCloudBPV5.Url);
								
								// QQ Zone also gets the local PNG path in the imageUrl list,
								// together with a cflag of 1.
								ArrayList<String> imageUrls = new ArrayList<String>();
								imageUrls.add(filepath_img);
								params.putStringArrayList("imageUrl", imageUrls);
								params.putInt("cflag", 1);
								mTencent.shareToQzone(AM_Result_Activity.this, params, new BaseUiListener());
							}
							break;
						default:
							break;
						}
					}
				};
}
