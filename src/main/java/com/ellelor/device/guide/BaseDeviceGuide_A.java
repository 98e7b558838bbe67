/*
 * Shows one step of a device guide: a title, an upper and a lower description, a background image,
 * and back, skip and next buttons. onCreate reads the "type" and "fromActivity" extras, finds the
 * views, colours the page for some device types and shifts the texts for a few exact screen sizes.
 * The content comes from the public setters, which store string values or resource IDs and the
 * back and next target classes. updateViewValue then copies that state into the views, so it must
 * run after onCreate. Back and next start the chosen activity with this page's name and the device
 * type, then finish this one.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.ImageTools;

public class BaseDeviceGuide_A extends Activity implements View.OnClickListener {

	private static final String TAG = "BaseDeviceGuide_A";

	/** 外部 传递Intent值 */
	private String mDeviceType ="";
	/**
	 * getIntentParameters overwrites both empty defaults with the extras, so a missing extra
	 * leaves the field null.
	 */
	private String mFromActivity ="";

	/** 标题 **/
	private TextView mTV_title;
	/** 上部描述 **/
	private TextView mTV_txt;
	/** 下部描述 **/
	private TextView mTV_txt1;
	/** 背景 **/
	private RelativeLayout mReldevice_guide_A;

	/** 跳过 按钮 **/
	private TextView mTV_skip;
	/** 下一步按钮 **/
	private TextView mTV_next;
	/** 返回 按钮 **/
	private ImageView mIma_back;

	/** 标题文字 **/
	private String mTitle = null;
	/** 界面 上部文字 **/
	private String mPagerTopDesc = null;
	/** 界面 下部文字 **/
	private String mPagerMiddleDesc = null;

	/** 背景图片资源ID **/
	private int backGroundResId = 0;

	/** 下一个按钮 点击事件 的需要 跳转的 class**/
	private Class<?> mNextClassName = null;

	/** 上一个按钮  点击事件的需要 跳转的 class**/
	private Class<?> mBackClassName = null;

	/** 本页面 的Class **/
	private String mMyClassName = null;

	/** 读取  Bitmap 对象 **/
	private Bitmap readBitMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android rejects window features once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.other_plugin_irregular_activity_device_guide_a);

		//接收Intent值
		getIntentParameters();

		/** 获得控件 **/
		mReldevice_guide_A = (RelativeLayout) findViewById(R.id.device_guide_A);
		mTV_title = (TextView) findViewById(R.id.txt_device_guide_A_title);

		// The size check measures a fixed string resource, not mTitle: if that resource is 30
		// characters long, every title on this page is shrunk to 14sp, and at 24 or fewer the
		// layout's size is kept.
		if(BaseDeviceGuide_A.this.getResources().
				getString(R.string.other_plugin_device_guide_hs6_bleedinvnum).length()>24){
			mTV_title.setTextSize(14);
		}

		mTV_txt = (TextView) findViewById(R.id.txt_txt);
		mTV_txt1 = (TextView) findViewById(R.id.txt_txt1);
		mIma_back = (ImageView) findViewById(R.id.ima_device_guide_A_back);
		mTV_skip = (TextView) findViewById(R.id.txt_device_guide_A_skip);

		//屏蔽跳过按钮
		mTV_skip.setVisibility(View.GONE);
		mTV_next = (TextView) findViewById(R.id.txt_device_guide_A_next);

		/** 设置字体 **/
		mTV_title.setTypeface(AppsDeviceParameters.typeFace);

		mTV_txt.setTypeface(AppsDeviceParameters.typeFace_light);
		mTV_txt1.setTypeface(AppsDeviceParameters.typeFace_light);

		mTV_skip.setTypeface(AppsDeviceParameters.typeFace);

		/** 设置 点击事件 **/
		mIma_back.setOnClickListener(this);
		mTV_skip.setOnClickListener(this);
		mTV_next.setOnClickListener(this);

		mTV_skip.setVisibility(View.GONE);
		// Both device types get the same colours and every other type keeps the layout's colours.
		// equals is called on mDeviceType, so the "type" extra must be present.
		if(mDeviceType.equals("HS6")){
			RelativeLayout mRealtxt = (RelativeLayout) findViewById(R.id.txt_top);
			mRealtxt.setBackgroundColor(Color.parseColor("#48a0dc"));
			mTV_txt.setTextColor(Color.parseColor("#666666"));
			mTV_next.setBackgroundColor(Color.parseColor("#f8f8f8"));
		}else if(mDeviceType.equals("HS5S")){
			RelativeLayout mRealtxt = (RelativeLayout) findViewById(R.id.txt_top);
			mRealtxt.setBackgroundColor(Color.parseColor("#48a0dc"));
			mTV_txt.setTextColor(Color.parseColor("#666666"));
			mTV_next.setBackgroundColor(Color.parseColor("#f8f8f8"));
		}

		// ----------对不同分辨率进行适配---------//
		//480 800 540 888 720 1184 1080 1776 1440 2392
		if(AppsDeviceParameters.screenWidth == 480 &&
				AppsDeviceParameters.screenHeigh == 800){
			//480 800的
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mTV_txt.getLayoutParams();
			// setMargins takes pixels in left, top, right, bottom order, so each branch fits only
			// its exact width and height. On 480x800 the upper text gets a top margin of 100 and
			// the lower text 360. This is the only branch that also moves the upper text.
			mlp.setMargins(50,100,35,0); 
			mTV_txt.setLayoutParams(mlp);

			mlp = (ViewGroup.MarginLayoutParams) mTV_txt1.getLayoutParams();
			mlp.setMargins(50,360,35,0);
			mTV_txt1.setLayoutParams(mlp);
		}else if(AppsDeviceParameters.screenWidth == 540 &&
				AppsDeviceParameters.screenHeigh == 888){
			//540 888 的（大致坐标）
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mTV_txt1.getLayoutParams();
			mlp.setMargins(50,400,0,0); 
			mTV_txt1.setLayoutParams(mlp);
		}else if(AppsDeviceParameters.screenWidth == 720 &&
				AppsDeviceParameters.screenHeigh == 1184){
			//720 1184 的（大致坐标）
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mTV_txt1.getLayoutParams();
			mlp.setMargins(70,550,0,0); 
			mTV_txt1.setLayoutParams(mlp);
		}else if(AppsDeviceParameters.screenWidth == 1080 &&
				AppsDeviceParameters.screenHeigh == 1776){
			//1080 1776 的
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mTV_txt1.getLayoutParams();
			mlp.setMargins(110,780,0,0); 
			mTV_txt1.setLayoutParams(mlp);
		}else if(AppsDeviceParameters.screenWidth == 1440 &&
				AppsDeviceParameters.screenHeigh == 2392){
			//1440 2392 的（大致坐标）
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mTV_txt1.getLayoutParams();
			mlp.setMargins(140,1100,0,0); 
			mTV_txt1.setLayoutParams(mlp);
		}else if(Build.MODEL.equals("GT-I9200")){
			//三星I9200 要占满全屏
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mTV_txt1.getLayoutParams();
			mlp.setMargins(70,620,0,0); 
			mTV_txt1.setLayoutParams(mlp);
		}
	}

	/**
	 * 通过  intent  获取传递的参数
	 */
	private void getIntentParameters(){
		// Called in onCreate before any view is set up, so the device-type checks below can see
		// mDeviceType.
		Intent mIntent = getIntent();
		mDeviceType = mIntent.getStringExtra("type");
		mFromActivity = mIntent.getStringExtra("fromActivity");

	}

	/**
	 *  更新数值
	 */
	public void updateViewValue(){
		/** 设置背景 **/
		mReldevice_guide_A.setBackgroundDrawable(getBackGroundResource());

		/** 设置标题 **/
		mTV_title.setText(getPagerTitle());
		/** 设置上部描述 **/
		mTV_txt.setText(getPagerTopDesc());
		/** 设置跳过 **/
		mTV_skip.setText(getResources().getString(R.string.other_plugin_device_guide_skip));
		/** 设置下一步 **/
		mTV_next.setText(getResources().getString(R.string.other_plugin_device_guide_next));
		/** 设置 中部描述 **/
		mTV_txt1.setText(getPagerMiddleDesc());

	}


	/**
	 * 	返回 需要  跳转的 类 类名
	 */
	private Class<?> getNextClass(){
		return mNextClassName;
	}

	/**
	 * 	返回 需要  跳转的 类 类名
	 */
	private Class<?> getBackClass(){
		return mBackClassName;
	}

	/**
	 * 	返回 本界面 类 的名字 
	 */
	private String getMyClassName(){
		return mMyClassName;
	}

	/**
	 * 	返回 设备类型
	 */
	public String getDeviceType(){
		return mDeviceType;
	}


	/**
	 * 从资源文件 获取 背景图片 
	 * @return
	 */
	private BitmapDrawable getBackGroundResource(){
		// A new bitmap is decoded on every call. It is kept in readBitMap so that onDestroy can
		// recycle it, which means updateViewValue must have run at least once before the activity
		// is destroyed.
		readBitMap = ImageTools.readBitMap(BaseDeviceGuide_A.this, backGroundResId);
		return new BitmapDrawable(getResources(),readBitMap);
	}

	/** 设置 背景 ID**/
	public void setBackGroundResource(int mId){
		// Only the ID is stored. The image is loaded on the next updateViewValue.
		this.backGroundResId = mId;
	}

	/**
	 * 返回最上方的标题
	 * @return
	 */
	private String getPagerTitle(){
		return mTitle;
	}

	/**
	 * 设置   中部描述
	 * @param mId
	 */
	public void setPagerMiddleDesc(int mId){
		// The string is looked up at once, so this needs a valid string ID. Android throws
		// Resources.NotFoundException otherwise.
		mPagerMiddleDesc = getResources().getString(mId);
	}

	/**
	 * 返回 中部描述 值
	 * @return
	 */
	private String getPagerMiddleDesc(){
		//如果没有值则 隐藏
		if(mPagerMiddleDesc == null){
			// A null value hides the lower text and returns "" for setText. Nothing here makes the
			// view visible again, so set the middle description before the first updateViewValue.
			mTV_txt1.setVisibility(View.GONE);
			return "";
		}
		return mPagerMiddleDesc;
	}

	/**
	 * 设置 最上方的标题
	 * @param mId
	 */
	public void setPagerTitle(int mId) {
		// The title is stored here and reaches the view only through updateViewValue.
		mTitle = BaseDeviceGuide_A.this.getResources().getString(mId);
	}

	/**
	 * 返回 上部描述 值
	 * @return
	 */
	private String getPagerTopDesc(){
		return mPagerTopDesc;
	}

	/**
	 * 设置 上部描述 值
	 * @param mId
	 */
	public void setPagerTopDesc(int mId){
		mPagerTopDesc = getResources().getString(mId);
	}

	public void setNextClass(Class<?> mNextClass){
		this.mNextClassName = mNextClass;
	}

	public void setBackClass(Class<?> mBackClass){
		this.mBackClassName = mBackClass;
	}

	public void setMyClassName(String mClass){
		this.mMyClassName = mClass;
	}

	/**
	 * 返回上一步
	 */
	protected void back(){

		// If no back class is set, the page just finishes and the activity below it shows.
		if (getBackClass() != null ) {
			Log.i(TAG, "getBackClass() != null 进入跳转") ;
			Log.i(TAG, "getMyClassName() = "+getMyClassName());
			Log.i(TAG, "mDeviceType = "+mDeviceType);
			Intent mIntent = new Intent(BaseDeviceGuide_A.this,getBackClass()); 
			// The "fromActivity" and "type" extras are what the target page's getIntentParameters
			// reads, so the device type is carried through every step.
			mIntent.putExtra("fromActivity", getMyClassName());
			mIntent.putExtra("type", mDeviceType);
			startActivity(mIntent);
			// The back animation pair replaces the default transition for this startActivity and
			// the finish that follows.
			overridePendingTransition(R.anim.other_plugin_back_in, R.anim.other_plugin_back_out);

		}else{
			Log.e(TAG, "getBackClass() == null  不进入跳转  直接结束当前页面") ;
		}
		// finish runs in both branches, so this page never stays on the back stack after a back
		// press.
		finish();
	}

	/**
	 * 下一步
	 */
	protected void next(){

		// Unlike back, there is no null check here, so setNextClass must have been called before
		// the next button is pressed.
		Intent mIntent = new Intent(BaseDeviceGuide_A.this,getNextClass());
		mIntent.putExtra("fromActivity", getMyClassName());
		mIntent.putExtra("type", mDeviceType);
		startActivity(mIntent);
		overridePendingTransition(R.anim.other_plugin_in, R.anim.other_plugin_out);
		finish();
	}

	/**
	 * 跳过
	 */
	protected void skip(){
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// recycle releases the bitmap's pixel memory. The isRecycled check stops a second recycle,
		// and System.gc only asks for a collection.
		if(!readBitMap.isRecycled()){
			readBitMap.recycle();
			System.gc();
		}
	}

	@Override
	public void onClick(View v) {
		// Buttons are told apart by view ID, and any other view that uses this listener falls to
		// the default case and does nothing.
		switch (v.getId()) {
		case R.id.ima_device_guide_A_back://上一步
			back();
			break;

		case R.id.txt_device_guide_A_skip:  //跳过
			skip();
			break;
		case R.id.txt_device_guide_A_next: //下一步
			next();
			break;
		default:
			break;
		}
	}
}
