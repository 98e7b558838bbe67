/*
 * A timed setup guide for a device type named "BP7S", shown as three stacked background panels in
 * one layout. onCreate inflates the layout, sets typefaces, and applies hard-coded pixel margins
 * and text sizes for specific screen resolutions and languages. timerTask asks the DeviceManager
 * whether a BP7S is online, then schedules either a 2-second or a 15-second Timer. timerTask1
 * schedules an 8-second Timer. Each Timer posts a message to mHandler, which either switches the
 * visible panel on the UI thread or hands off to the measurement screen. Clicks on back or skip
 * cancel every timer and close the screen, and the first-panel button moves on to
 * DeviceGuide_BP7S_2.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.DeviceMangerFactory;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.AdaptationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The Activity registers itself as the click listener for the back image, the skip text and the
 * panel buttons, so onClick tells them apart by view id.
 */
public class DeviceGuide_BP7S_1 extends Activity implements OnClickListener{
	/**
	 * Log tag for every Log.i call in this class.
	 */
	String TAG = "DeviceGuide_BP7S_1";
	ImageView back_Img;
	private TextView title_tv;
	private TextView txt_tv;
	private TextView txt_tv2;
	private TextView txt_tv3;

	private TextView rel1_txt;
	private TextView rel2_txt;
	private TextView rel1_btn1;
	private TextView rel2_btn1;
	private TextView rel2_btn2;
	private RelativeLayout rel2_1;
	private RelativeLayout rel2_2;

	private TextView rel4_txt1;
	private TextView rel4_txt2;
	private TextView rel4_txt3;
	private TextView rel4_txt4;
	private TextView rel4_txt5;
	private TextView rel4_txt6;
	private TextView rel4_btn;
	private RelativeLayout rel4;
	
	TextView skip_tv;
	/**
	 * Each timer is used for a single schedule call. After it fires, or after destroyTimer runs,
	 * it is cancelled and set to null, so its timerTaskN method can no longer schedule on it.
	 */
	Timer mTimer1 = new Timer();
	Timer mTimer2 = new Timer();
	Timer mTimer3 = new Timer();
	
	/**
	 * Three panels in the same layout. mHandler sets visibility so that only one is shown at a
	 * time.
	 */
	RelativeLayout device_guide_bp7s_2_background_rel;
	
	RelativeLayout device_guide_bp7s_1_background_rel;
	RelativeLayout device_guide_bp7s_4_background_rel;
	/**
	 * Message codes for mHandler, named after the delays their timers use: 8000, 15000 and 2000
	 * ms.
	 */
	protected static final int UPDATE_8S_1 = 1;
	protected static final int UPDATE_15S_2 = 2;
	protected static final int UPDATE_2S_3 = 3;
	
	private ProgressBar mProgressBar2;
	private ProgressBar mProgressBar3;
	private Animation operatingAnim;
	private LinearInterpolator lin;
	
	private RelativeLayout device_guide_bp7s_4_1_rel;
	private RelativeLayout device_guide_bp7s_4_2_rel;
	private RelativeLayout device_guide_bp7s_4_3_rel;
	private RelativeLayout device_guide_bp7s_4_4_rel;
	private TextView device_guide_bp7s_4_txt1;
	private TextView device_guide_bp7s_4_txt2;
	private TextView device_guide_bp7s_4_txt3;
	private TextView device_guide_bp7s_4_txt4;
	private TextView device_guide_bp7s_4_txt5;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.device_guide_bp7s_1);

		device_guide_bp7s_1_background_rel = (RelativeLayout)this.findViewById(R.id.device_guide_bp7s_1_background_rel);
		device_guide_bp7s_2_background_rel = (RelativeLayout)this.findViewById(R.id.device_guide_bp7s_2_background_rel);
		device_guide_bp7s_4_background_rel = (RelativeLayout)this.findViewById(R.id.device_guide_bp7s_4_background_rel);
		title_tv = (TextView)this.findViewById(R.id.device_guide_bp7s_title_tv);
		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		title_tv.setText(getResources().getString(R.string.device_guide_bp7s_1_title));
		
		txt_tv = (TextView)this.findViewById(R.id.device_guide_bp7s_1_tv1);
		txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv2 = (TextView)this.findViewById(R.id.device_guide_bp7s_1_tv2);
		txt_tv2.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv3 = (TextView)this.findViewById(R.id.device_guide_bp7s_2_txt);
		txt_tv3.setTypeface(AppsDeviceParameters.typeFace_light);
		
		// Pixel margins for exact screen sizes, where the first matching branch wins. For example,
		// on 480x800 txt_tv sits 100 px from the top and txt_tv2 345 px, with 37 px side margins.
		// Screens not listed keep the margins from the layout XML.
		if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
			MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2.getLayoutParams();
			params.setMargins(37,100,37,0);
			params1.setMargins(37,345,37,0);
			txt_tv.setLayoutParams(params);
			txt_tv2.setLayoutParams(params1);
		}else if (AppsDeviceParameters.screenWidth == 720 && AppsDeviceParameters.screenHeigh == 1184) {
			MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
			params.setMargins(74,105,74,0);
			txt_tv.setLayoutParams(params);
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2.getLayoutParams();
			params1.setMargins(74,550,74,0);
			txt_tv2.setLayoutParams(params1);
		}else if (AppsDeviceParameters.screenWidth == 1440 && AppsDeviceParameters.screenHeigh == 2392) {
			MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
			params.setMargins(148,220,148,0);
			txt_tv.setLayoutParams(params);
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2.getLayoutParams();
			params1.setMargins(148,1150,148,0);
			txt_tv2.setLayoutParams(params1);
		}else if (Build.MODEL.equals("GT-I9200")) {
			MarginLayoutParams params1 = (MarginLayoutParams)txt_tv2.getLayoutParams();
			params1.setMargins(74, 620, 0, 0); 
			txt_tv2.setLayoutParams(params1); 
		}else if (AppsDeviceParameters.screenWidth == 1080 && AppsDeviceParameters.screenHeigh == 1920) {
			MarginLayoutParams params1 = (MarginLayoutParams)txt_tv2.getLayoutParams();
			params1.setMargins(74, 600, 74, 0); 
			txt_tv2.setLayoutParams(params1); 
		}else if (AppsDeviceParameters.screenWidth == 720 && AppsDeviceParameters.screenHeigh == 1280 ) {
			MarginLayoutParams params1 = (MarginLayoutParams)txt_tv2.getLayoutParams();
			params1.setMargins(74, 620, 74, 0); 
			txt_tv2.setLayoutParams(params1); 
		}
		
		// The views on the fourth panel. Only txt2 to txt6 get the light typeface, and rel4_txt1
		// keeps the layout default.
		rel4_txt1 = (TextView)this.findViewById(R.id.device_guide_bp7s_4_txt1);
		rel4_txt2 = (TextView)this.findViewById(R.id.device_guide_bp7s_4_txt2);
		rel4_txt2.setTypeface(AppsDeviceParameters.typeFace_light);
		rel4_txt3 = (TextView)this.findViewById(R.id.device_guide_bp7s_4_txt3);
		rel4_txt3.setTypeface(AppsDeviceParameters.typeFace_light);
		rel4_txt4 = (TextView)this.findViewById(R.id.device_guide_bp7s_4_txt4);
		rel4_txt4.setTypeface(AppsDeviceParameters.typeFace_light);
		rel4_txt5 = (TextView)this.findViewById(R.id.device_guide_bp7s_4_txt5);
		rel4_txt5.setTypeface(AppsDeviceParameters.typeFace_light);
		rel4_txt6 = (TextView)this.findViewById(R.id.device_guide_bp7s_4_txt6);
		rel4_txt6.setTypeface(AppsDeviceParameters.typeFace_light);
		
		back_Img = (ImageView)this.findViewById(R.id.device_guide_bp7s_back_img);
		back_Img.setOnClickListener(this);
		skip_tv = (TextView)this.findViewById(R.id.device_guide_bp7s_skip_tv);
		skip_tv.setTypeface(AppsDeviceParameters.typeFace);
		skip_tv.setText(getResources().getString(R.string.device_guide_bp7s_skip));
		skip_tv.setOnClickListener(this);
		// Skip stays hidden until the 15-second message shows the tip panel.
		skip_tv.setVisibility(View.GONE);
		
		rel2_2 = (RelativeLayout)this.findViewById(R.id.device_guide_bp7s_2_rel);
		rel4 = (RelativeLayout)this.findViewById(R.id.device_guide_bp7s_4_rel);
		rel1_btn1 = (TextView)this.findViewById(R.id.device_guide_bp7s_1_btn1);
		rel1_btn1.setOnClickListener(this);
		rel2_btn2 = (TextView)this.findViewById(R.id.device_guide_bp7s_2_btn2);
		rel2_btn2.setOnClickListener(this);
		rel4_btn = (TextView)this.findViewById(R.id.device_guide_bp7s_4_btn1);
		rel4_btn.setOnClickListener(this);
	
		// 加载动画
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
        lin = new LinearInterpolator();//设置动画匀速运动
        operatingAnim.setInterpolator(lin);
		mProgressBar2 = (ProgressBar)this.findViewById(R.id.device_guide_bp7s_2_pb);
        mProgressBar2.startAnimation(operatingAnim);
        
        mProgressBar3 = (ProgressBar)this.findViewById(R.id.device_guide_bp7s_3_pb);
        mProgressBar3.startAnimation(operatingAnim);
        
        device_guide_bp7s_4_1_rel = (RelativeLayout)this.findViewById(R.id.device_guide_bp7s_4_1_relative);
        device_guide_bp7s_4_2_rel = (RelativeLayout)this.findViewById(R.id.device_guide_bp7s_4_2_relative);
        device_guide_bp7s_4_3_rel = (RelativeLayout)this.findViewById(R.id.device_guide_bp7s_4_3_relative);
        device_guide_bp7s_4_4_rel = (RelativeLayout)this.findViewById(R.id.device_guide_bp7s_4_4_relative);
        
        // The ids are offset by one: device_guide_bp7s_4_txt1 looks up id txt2, and so on up to
        // txt6. These fields therefore point at the same views as rel4_txt2 to rel4_txt6, so text
        // sizes set through them change those views.
        device_guide_bp7s_4_txt1 = (TextView)this.findViewById( R.id.device_guide_bp7s_4_txt2);
        device_guide_bp7s_4_txt2 = (TextView)this.findViewById( R.id.device_guide_bp7s_4_txt3);
        device_guide_bp7s_4_txt3 = (TextView)this.findViewById( R.id.device_guide_bp7s_4_txt4);
        device_guide_bp7s_4_txt4 = (TextView)this.findViewById( R.id.device_guide_bp7s_4_txt5);
        device_guide_bp7s_4_txt5 = (TextView)this.findViewById( R.id.device_guide_bp7s_4_txt6);
        
		// A second pass over screen sizes that runs after the first, so its margins win. On
		// 720x1184, txt_tv2 ends at 570 px, not the 550 set above. On 480x800 it reapplies the
		// same margins and adds 15 px top spacing between the fourth panel's rows.
		if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
			MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2.getLayoutParams();
			params.setMargins(37,100,37,0);
			params1.setMargins(37,345,37,0);
			txt_tv.setLayoutParams(params);
			txt_tv2.setLayoutParams(params1);
			
		    MarginLayoutParams p4_2 = (MarginLayoutParams) device_guide_bp7s_4_2_rel.getLayoutParams();
		    p4_2.setMargins(0, 15, 0, 0);
		    device_guide_bp7s_4_2_rel.setLayoutParams(p4_2);
		    
		    MarginLayoutParams p4_3 = (MarginLayoutParams) device_guide_bp7s_4_3_rel.getLayoutParams();
		    p4_3.setMargins(0, 15, 0, 0);
		    device_guide_bp7s_4_3_rel.setLayoutParams(p4_3);
		    
		    MarginLayoutParams p4_4 = (MarginLayoutParams) device_guide_bp7s_4_4_rel.getLayoutParams();
		    p4_4.setMargins(0, 15, 0, 0);
		    device_guide_bp7s_4_4_rel.setLayoutParams(p4_4);

		    // Text sizes are given in sp, which is the default unit of setTextSize(float). On
		    // 480x800 the row text is 12 for German, 13 for French and 14 otherwise. German and
		    // French also force the title and skip text to 16.
		    if (Locale.getDefault().getLanguage().equals("de")) {
		    	Log.i(TAG, "小手机  德语");
		    	device_guide_bp7s_4_txt1.setTextSize(12);
		    	device_guide_bp7s_4_txt2.setTextSize(12);
		    	device_guide_bp7s_4_txt3.setTextSize(12);
		    	device_guide_bp7s_4_txt4.setTextSize(12);
		    	device_guide_bp7s_4_txt5.setTextSize(12);
		    	
		    	title_tv.setTextSize(16);
		    	skip_tv.setTextSize(16);
			}else if (Locale.getDefault().getLanguage().equals("fr")) {
				device_guide_bp7s_4_txt1.setTextSize(13);
		    	device_guide_bp7s_4_txt2.setTextSize(13);
		    	device_guide_bp7s_4_txt3.setTextSize(13);
		    	device_guide_bp7s_4_txt4.setTextSize(13);
		    	device_guide_bp7s_4_txt5.setTextSize(13);
		    	
		    	title_tv.setTextSize(16);
		    	skip_tv.setTextSize(16);
			}else {
				device_guide_bp7s_4_txt1.setTextSize(14);
		    	device_guide_bp7s_4_txt2.setTextSize(14);
		    	device_guide_bp7s_4_txt3.setTextSize(14);
		    	device_guide_bp7s_4_txt4.setTextSize(14);
		    	device_guide_bp7s_4_txt5.setTextSize(14);
		    	
				// The title size depends on the length of the loaded string. Up to 17 characters
				// it keeps the layout size. At 18 or 19 characters it becomes 18, and above 19 it
				// becomes 15. For example, a 20-character title gets 15.
				if (title_tv.getText().toString().length() > 17) {
					if (title_tv.getText().toString().length() > 19) {
						title_tv.setTextSize(15);	
					}else {
						title_tv.setTextSize(18);
					}
				}
				// Skip text longer than 6 characters drops to 15, and shorter text keeps the
				// layout size.
				if (skip_tv.getText().toString().length() > 6) {
					skip_tv.setTextSize(15);	
				}
			}
		}else if (AppsDeviceParameters.screenWidth == 720 && AppsDeviceParameters.screenHeigh == 1184) {
			MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
			params.setMargins(74,105,74,0);
			txt_tv.setLayoutParams(params);
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2.getLayoutParams();
			params1.setMargins(74,570,74,0);
			txt_tv2.setLayoutParams(params1);
		}else if (AppsDeviceParameters.screenWidth == 720 && AppsDeviceParameters.screenHeigh == 1208) {
			MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
			params.setMargins(74,105,74,0);
			txt_tv.setLayoutParams(params);
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2.getLayoutParams();
			params1.setMargins(74,600,74,0);
			txt_tv2.setLayoutParams(params1);
		}else if (AppsDeviceParameters.screenWidth == 1440 && AppsDeviceParameters.screenHeigh == 2392) {
			MarginLayoutParams params = (MarginLayoutParams) txt_tv.getLayoutParams();
			params.setMargins(148,220,148,0);
			txt_tv.setLayoutParams(params);
			MarginLayoutParams params1 = (MarginLayoutParams) txt_tv2.getLayoutParams();
			params1.setMargins(148,1150,148,0);
			txt_tv2.setLayoutParams(params1);
		}else if (Build.MODEL.equals("GT-I9200")) {
			MarginLayoutParams params1 = (MarginLayoutParams)txt_tv2.getLayoutParams();
			params1.setMargins(74, 620, 0, 0); 
			txt_tv2.setLayoutParams(params1); 
		}else if (AdaptationUtils.is1080_1920()) {
			AdaptationUtils.viewToMargin(txt_tv2, -1, -1, 148, 950, 148, 0);
		}else {
			if (Locale.getDefault().getLanguage().equals("de")) {
		    	device_guide_bp7s_4_txt1.setTextSize(14);
		    	device_guide_bp7s_4_txt2.setTextSize(14);
		    	device_guide_bp7s_4_txt3.setTextSize(14);
		    	device_guide_bp7s_4_txt4.setTextSize(14);
		    	device_guide_bp7s_4_txt5.setTextSize(14);
			}else if (Locale.getDefault().getLanguage().equals("it")) {
				title_tv.setTextSize(16);
				skip_tv.setTextSize(16);
			}else {
				if (title_tv.getText().toString().length() > 17) {
					if (title_tv.getText().toString().length() > 19) {
						title_tv.setTextSize(15);	
					}else {
						title_tv.setTextSize(18);
					}
				}
				if (skip_tv.getText().toString().length() > 6) {
					skip_tv.setTextSize(15);	
				}
			}
		}
	}
	
	/**
	 * Cancels any pending task so that no message reaches mHandler after the user leaves. The null
	 * checks let it run safely after the handler has already cleared a timer.
	 */
	private void destroyTimer(){
		if (mTimer1 != null) {
			mTimer1.cancel();
			mTimer1 = null;
		}
		if (mTimer2 != null) {
			mTimer2.cancel();
			mTimer2 = null;
		}
		if (mTimer3 != null) {
			mTimer3.cancel();
			mTimer3 = null;
		}
	}
	/**
	 * Asks the shared DeviceManager for online devices of type "BP7S". It returns true only for a
	 * non-null, non-empty list. The ArrayList created first is replaced by the returned list.
	 */
	private boolean getConnectedBP7S(){
		DeviceManager mDeviceManager = DeviceMangerFactory.getInstance().getDeviceManager();
		List<DeviceManager.DeviceInfo> macList = new ArrayList<DeviceManager.DeviceInfo>();
		macList = mDeviceManager.getOnLineDevice("BP7S");
		if (macList != null && macList.size() > 0) {
			Log.i(TAG, "找到此类设备,跳转到测量页,此类型共有可用设备 = "+macList.size()+" 个");
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Skip and back both stop the timers before finishing, so a later timer cannot switch
		// panels or start the measurement screen.
		case R.id.device_guide_bp7s_skip_tv:	
			destroyTimer();
			finish();
			break;
		case R.id.device_guide_bp7s_back_img:	
			destroyTimer();
			finish();
			break;
			
		// Opens the next guide step with a zoom transition. finish removes this screen, so
		// pressing back from the next step does not return here.
		case R.id.device_guide_bp7s_1_btn1:	
			startActivity(new Intent(this, DeviceGuide_BP7S_2.class));
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			finish();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	
	
	/**
	 * The online check runs once, at call time. If a BP7S is already online, the 2-second timer
	 * leads to the measurement screen. Otherwise the 15-second timer shows the tip panel, even if
	 * a device connects in the meantime.
	 */
	public void timerTask(){
		//判断是否已有BP7S在线
		boolean isConnect = getConnectedBP7S();		
		if (isConnect) {//跳转
			timerTask3();
		}else {
			timerTask2();
		}
	}
	/**
	 * Timer tasks run on the Timer's own thread, where views must not be touched. So each task
	 * only posts a code to mHandler.
	 */
	public void timerTask1(){
		//延时8秒,显示第二页
		mTimer1.schedule(new TimerTask() {
			
			@Override
			public void run() {
				Log.i(TAG, "延时8秒*1-设备是否连上");
				android.os.Message msg = mHandler.obtainMessage();
				msg.what = DeviceGuide_BP7S_1.UPDATE_8S_1;
				mHandler.sendMessage(msg);
			}
		}, 8000);
	}
	/**
	 * After 15 seconds, the UPDATE_15S_2 message switches to the fourth panel.
	 */
	public void timerTask2(){
		//延时15秒,设备还没有连上时显示提示页
		mTimer2.schedule(new TimerTask() {
			
			@Override
			public void run() {
				Log.i(TAG, "延时15秒-设备是否连上");
				android.os.Message msg = mHandler.obtainMessage();
				msg.what = DeviceGuide_BP7S_1.UPDATE_15S_2;
				mHandler.sendMessage(msg);
			}
		}, 15000);
	}
	
	/**
	 * After 2 seconds, the UPDATE_2S_3 message leaves the guide for the measurement flow.
	 */
	public void timerTask3(){
		//已有BP7S连接，延时2秒后跳转到测量页
		mTimer3.schedule(new TimerTask() {
			
			@Override
			public void run() {
				Log.i(TAG, "已有BP3L连接，延时2秒-显示start球");
				android.os.Message msg = mHandler.obtainMessage();
				msg.what = DeviceGuide_BP7S_1.UPDATE_2S_3;
				mHandler.sendMessage(msg);
			}
		}, 2000);
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the Activity, which is
	 * the main thread, so handleMessage may change views.
	 */
	public Handler mHandler = new Handler(){

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// After 8 seconds, only the second panel is shown. Its timer is cleared so
			// destroyTimer skips it later.
			case UPDATE_8S_1:
				device_guide_bp7s_1_background_rel.setVisibility(View.GONE);
				device_guide_bp7s_2_background_rel.setVisibility(View.VISIBLE);
				device_guide_bp7s_4_background_rel.setVisibility(View.GONE);
				if (mTimer1 != null) {
					mTimer1.cancel();
					mTimer1 = null;
				}
				break;
			// After 15 seconds, the fourth panel appears and the back image is replaced in the
			// header by the skip text.
			case UPDATE_15S_2:
				device_guide_bp7s_1_background_rel.setVisibility(View.GONE);
				device_guide_bp7s_2_background_rel.setVisibility(View.GONE);
				device_guide_bp7s_4_background_rel.setVisibility(View.VISIBLE);
				skip_tv.setVisibility(View.VISIBLE);
				back_Img.setVisibility(View.GONE);
				if (mTimer2 != null) {
					mTimer2.cancel();
					mTimer2 = null;
				}
				break;
			// The timer is cleared before finish, and control passes to MainActivity's static
			// mDeviceGuideToMeasure listener with the arguments 1 and 15. After that,
			// ExitApplication's guide_Start is called and this screen closes.
			case UPDATE_2S_3:
				if (mTimer3 != null) {
					mTimer3.cancel();
					mTimer3 = null;
				}
				//跳转到测量页
				MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1,15);
				ExitApplication.getInstance().guide_Start();
				finish();
				break;
			}
			// Runs for every code, including any not handled in the switch.
			super.handleMessage(msg);
		}
	};

}
