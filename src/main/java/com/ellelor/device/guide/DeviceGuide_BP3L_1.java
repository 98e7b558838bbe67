/*
 * Walks the user through pairing a BP3L device by showing one of three background panels at a time
 * and moving to DeviceGuide_BP5_5 with the extra type "BP3L" once such a device is connected.
 * onCreate registers a receiver for the device-manager connected broadcast, binds the views,
 * starts the timer chain, then sizes text for the screen and language. Timer tasks run on their
 * own threads and only post message codes to mHandler, which does every panel switch and the move
 * to the next screen on the main thread. If a BP3L is already connected the screen moves on after
 * 2 s. Otherwise panel 2 appears after 8 s, and its first button starts a 15 s wait that shows
 * panel 4 and the skip link. destroyTimer and onDestroy stop all pending work.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.main.AppsDeviceParameters;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceGuide_BP3L_1 extends Activity implements OnClickListener {	
	private ImageView back_Img;
	private TextView rel1_txt;
	private TextView rel2_txt;
	private TextView rel1_btn1,rel2_btn1,rel2_btn2,rel4_btn;
	private RelativeLayout rel2_1,rel2_2,rel4;
	private Animation operatingAnim ;
	private LinearInterpolator lin;
	private ProgressBar mProgressBar,mProgressBar2,mProgressBar3;
	private RelativeLayout device_guide_bp3L_4_1_rel,device_guide_bp3L_4_2_rel,
	device_guide_bp3L_4_3_rel,device_guide_bp3L_4_4_rel;
	private TextView device_guide_bp3L_4_txt1,device_guide_bp3L_4_txt2,device_guide_bp3L_4_txt3,
	device_guide_bp3L_4_txt4;
	private TextView title_tv;
	RelativeLayout device_guide_bp3L_1_background_rel;
	RelativeLayout device_guide_bp3L_2_background_rel;
	RelativeLayout device_guide_bp3L_4_background_rel;
	TextView skip_tv;
	String TAG=DeviceGuide_BP3L_1.class.getSimpleName();

	/**
	 * Each timer serves one delayed task; once destroyTimer or mHandler cancels it and sets it to
	 * null, its timerTask method cannot schedule on it again.
	 */
	Timer mTimer1 = new Timer(); 
	Timer mTimer2 = new Timer(); 
	Timer mTimer3 = new Timer(); 
	/**
	 * Message codes the timer tasks send to mHandler; the real delays are the values passed to
	 * schedule, not these numbers.
	 */
	protected static final int UPDATE_8S_1 = 1;	//delay 8s
	protected static final int UPDATE_15S_2 = 2;	//delay 15s
	protected static final int UPDATE_2S_3 = 3;	//delay 2s
	
	/**
	 * Cancels pending tasks so none posts a message after the user leaves; the null checks let it
	 * run more than once, for example from onClick and again from onDestroy.
	 */
	final void destroyTimer(){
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
	 * A count of zero or less means no BP3L is connected.
	 */
	private boolean getConnectedBP3L(){
		int count = BleDeviceManager.getInstance().getBp3lConnectedNum();
		if(count>0)
			return true;
		else
			return false;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.device_guide_setting_back_img:
				destroyTimer();
				finish();
			break;
		case R.id.device_guide_txt_skip:
				destroyTimer();	
				finish();
			break;
		// Swaps the panel-2 sub-views and starts the 15 s wait for panel 4.
		case R.id.device_guide_bp3L_2_1_btn:
			rel2_1.setVisibility(View.GONE);
			rel2_2.setVisibility(View.VISIBLE);
			timerTask2();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_device_guide_bp3l);
		// The receiver stays registered until onDestroy, so a connection can still move the guide
		// on while this screen is in the background.
		initReceiver();
		device_guide_bp3L_1_background_rel=(RelativeLayout) findViewById(R.id.device_guide_bp3L_1_background_rel);
		device_guide_bp3L_2_background_rel=(RelativeLayout) findViewById(R.id.device_guide_bp3L_2_background_rel);
		device_guide_bp3L_4_background_rel=(RelativeLayout) findViewById(R.id.device_guide_bp3L_4_background_rel);
		
		title_tv = (TextView) findViewById(R.id.title_txt_main);
		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		title_tv.setText(getResources().getString(
				R.string.add_device_guide_title_BP3));
		rel1_txt=(TextView) findViewById(R.id.device_guide_bp3L_1_txt);	
		rel1_txt.setTypeface(AppsDeviceParameters.typeFace_light);
		rel2_txt=(TextView) findViewById(R.id.device_guide_bp3L_2_txt);	
		rel2_txt.setTypeface(AppsDeviceParameters.typeFace_light);
		back_Img = (ImageView) findViewById(R.id.device_guide_setting_back_img);
		back_Img.setOnClickListener(this);
		skip_tv=(TextView) findViewById(R.id.device_guide_txt_skip);		
		skip_tv.setTypeface(AppsDeviceParameters.typeFace);
		skip_tv.setText(getResources().getString(
				R.string.device_guide_txt_skip));
		skip_tv.setOnClickListener(this);
		skip_tv.setVisibility(View.GONE);
		rel2_1=(RelativeLayout) findViewById(R.id.device_guide_bp3L_2_1_rel);	
		rel2_2=(RelativeLayout) findViewById(R.id.device_guide_bp3L_2_2_rel);	
		rel4=(RelativeLayout) findViewById(R.id.device_guide_bp3L_4_rel);	
		
		rel1_btn1=(TextView) findViewById(R.id.device_guide_bp3L_1_1_btn);
		rel1_btn1.setOnClickListener(this);
		rel2_btn1=(TextView) findViewById(R.id.device_guide_bp3L_2_1_btn);
		rel2_btn1.setOnClickListener(this);
		rel2_btn2=(TextView) findViewById(R.id.device_guide_bp3L_2_2_btn);
		rel2_btn2.setOnClickListener(this);
		rel4_btn=(TextView) findViewById(R.id.device_guide_bp3L_4_btn);
		rel4_btn.setOnClickListener(this);
		
		// One animation object drives all three progress bars, so they rotate in step; the linear
		// interpolator keeps the speed constant.
		operatingAnim = AnimationUtils.loadAnimation(this, R.anim.device_guide_rotate);
		
		lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		mProgressBar = (ProgressBar) findViewById(R.id.device_guide_bp3l_progressbar);
		mProgressBar.startAnimation(operatingAnim);
		mProgressBar2 = (ProgressBar) findViewById(R.id.device_guide_bp32_2_progressbar);
		mProgressBar2.startAnimation(operatingAnim);
		mProgressBar3 = (ProgressBar) findViewById(R.id.device_guide_bp32_4_progressbar);
		mProgressBar3.startAnimation(operatingAnim);
		device_guide_bp3L_4_1_rel=(RelativeLayout) findViewById(R.id.device_guide_bp3L_4_1_rel);	
		device_guide_bp3L_4_2_rel=(RelativeLayout) findViewById(R.id.device_guide_bp3L_4_2_rel);
		device_guide_bp3L_4_3_rel=(RelativeLayout) findViewById(R.id.device_guide_bp3L_4_3_rel);
		device_guide_bp3L_4_4_rel=(RelativeLayout) findViewById(R.id.device_guide_bp3L_4_4_rel);		
		
		device_guide_bp3L_4_txt1=(TextView) findViewById(R.id.device_guide_bp32_4_1_txt);
		device_guide_bp3L_4_txt2=(TextView) findViewById(R.id.device_guide_bp32_4_2_txt);
		device_guide_bp3L_4_txt3=(TextView) findViewById(R.id.device_guide_bp32_4_3_txt);
		device_guide_bp3L_4_txt4=(TextView) findViewById(R.id.device_guide_bp32_4_4_txt);
		
		device_guide_bp3L_4_txt1.setTypeface(AppsDeviceParameters.typeFace_light);
		device_guide_bp3L_4_txt2.setTypeface(AppsDeviceParameters.typeFace_light);
		device_guide_bp3L_4_txt3.setTypeface(AppsDeviceParameters.typeFace_light); 
		device_guide_bp3L_4_txt4.setTypeface(AppsDeviceParameters.typeFace_light); 
		// Messages from the timers are handled on the main thread, so none can act before onCreate
		// returns and the sizing below is done.
		timerTask();	
		// Only an exact 480x800 screen gets the 15 px top margins on the panel-4 rows and the
		// smaller sizes; setTextSize(float) values are in sp.
		if (AppsDeviceParameters.screenWidth == 480
				&& AppsDeviceParameters.screenHeigh == 800) {
			MarginLayoutParams l = (MarginLayoutParams) device_guide_bp3L_4_2_rel.getLayoutParams();
			l.setMargins(0, 15,0, 0);	
			device_guide_bp3L_4_2_rel.setLayoutParams(l);
			MarginLayoutParams l2 = (MarginLayoutParams) device_guide_bp3L_4_3_rel.getLayoutParams();
			l2.setMargins(0, 15,0, 0);	
			device_guide_bp3L_4_3_rel.setLayoutParams(l2);	
			MarginLayoutParams l4 = (MarginLayoutParams) device_guide_bp3L_4_4_rel.getLayoutParams();
			l4.setMargins(0, 15,0, 0);	
			device_guide_bp3L_4_4_rel.setLayoutParams(l4);	
			if(Locale.getDefault().getLanguage().equals("de")){
				Log.i(TAG,"小手机  德语");
				device_guide_bp3L_4_txt1.setTextSize(12);	
				device_guide_bp3L_4_txt2.setTextSize(12);
				device_guide_bp3L_4_txt3.setTextSize(12);
				device_guide_bp3L_4_txt4.setTextSize(12);
				title_tv.setTextSize(16);
				skip_tv.setTextSize(16);
			}else if(Locale.getDefault().getLanguage().equals("fr")){
				device_guide_bp3L_4_txt1.setTextSize(13);	
				device_guide_bp3L_4_txt2.setTextSize(13);
				device_guide_bp3L_4_txt3.setTextSize(13);
				device_guide_bp3L_4_txt4.setTextSize(13);
				title_tv.setTextSize(16);	
				skip_tv.setTextSize(16);
			}else{
				device_guide_bp3L_4_txt1.setTextSize(14);	
				device_guide_bp3L_4_txt2.setTextSize(14);
				device_guide_bp3L_4_txt3.setTextSize(14);
				device_guide_bp3L_4_txt4.setTextSize(14);
				// Title by length: 18 or 19 characters gives 18 sp, 20 or more gives 15 sp, 17 or
				// fewer keeps the layout size.
				if(title_tv.getText().toString().length()>17){
					if(title_tv.getText().toString().length()>19)
						title_tv.setTextSize(15);
					else
						title_tv.setTextSize(18);		
				}
				// A skip label longer than 6 characters drops to 15 sp.
				if(skip_tv.getText().toString().length()>6){
					skip_tv.setTextSize(15);
				}
			}	
			
		}else{
			// On other screens German shrinks only the four panel-4 texts, Italian only the title
			// and skip link, and other languages use the same length rules as above.
			if(Locale.getDefault().getLanguage().equals("de")){
				device_guide_bp3L_4_txt1.setTextSize(14);	
				device_guide_bp3L_4_txt2.setTextSize(14);
				device_guide_bp3L_4_txt3.setTextSize(14);
				device_guide_bp3L_4_txt4.setTextSize(14);
			}else if(Locale.getDefault().getLanguage().equals("it")){
				title_tv.setTextSize(16);	
				skip_tv.setTextSize(16);
			}else{				
				if(title_tv.getText().toString().length()>17){
					if(title_tv.getText().toString().length()>19)
						title_tv.setTextSize(15);
					else
						title_tv.setTextSize(18);	
				}

				if(skip_tv.getText().toString().length()>6){
					skip_tv.setTextSize(15);
				}
			}	
		}
		
	}
	/**
	 * Any type extra containing "BP3L" counts as a match; the timers are stopped first so the 2 s
	 * task cannot start the next screen a second time.
	 */
	BroadcastReceiver mReceiver =new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if("com.ellelor.msg.devicemanager.connected".equals(intent.getAction())){
				String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
				Log.i(TAG, "有设备类型为 "+type+" 的设备连接上了, 匹配类型是 "+"BP3L");
				if(type.contains("BP3L")){
					Log.i(TAG, "匹配上了!准备跳Start");
					destroyTimer();
					Intent i = new Intent(DeviceGuide_BP3L_1.this,DeviceGuide_BP5_5.class);
					i.putExtra("type", "BP3L");
					startActivity(i);
					overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
					finish();
				}
			}
		}
	};
	private void initReceiver(){
		IntentFilter inFilter = new IntentFilter();		
		inFilter.addAction("com.ellelor.msg.devicemanager.connected");
		registerReceiver(mReceiver, inFilter);
	}
	private void unReceiver(){
		unregisterReceiver(mReceiver);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyTimer();
		mHandler.removeCallbacksAndMessages(null);
		unReceiver();
	}	
	/**
	 * Built with the no-argument constructor while the activity is constructed, so it uses the
	 * main thread's looper.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {	
			switch (msg.what) {
			// 8 s passed with no connection: show panel 2 and drop the used timer.
			case UPDATE_8S_1:
				device_guide_bp3L_1_background_rel.setVisibility(View.GONE);
				device_guide_bp3L_2_background_rel.setVisibility(View.VISIBLE);
				device_guide_bp3L_4_background_rel.setVisibility(View.GONE);
				if (mTimer1 != null) {  
					mTimer1.cancel();  
					mTimer1 = null;  
				}  
				break;
			// 15 s after the panel-2 button: show panel 4 and make the skip link visible.
			case UPDATE_15S_2:
				device_guide_bp3L_1_background_rel.setVisibility(View.GONE);
				device_guide_bp3L_2_background_rel.setVisibility(View.GONE);
				device_guide_bp3L_4_background_rel.setVisibility(View.VISIBLE);
				skip_tv.setVisibility(View.VISIBLE);
				if (mTimer2 != null) {  
					mTimer2.cancel();  
					mTimer2 = null;  
				}  
				break;
			// A BP3L was already connected when the screen opened: go to the same next screen the
			// receiver opens.
			case UPDATE_2S_3:

				if (mTimer3 != null) {  
					mTimer3.cancel();  
					mTimer3 = null;  
				}  
				Intent i = new Intent(DeviceGuide_BP3L_1.this,DeviceGuide_BP5_5.class);
				i.putExtra("type", "BP3L");
				startActivity(i);
				overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
				finish();
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * The path is chosen once, from the connection count at creation: 2 s when a BP3L is
	 * connected, else 8 s.
	 */
	public void timerTask() {		
		if(getConnectedBP3L()){
			timerTask3();
		}else
			timerTask1();
	}
	public void timerTask1() {
		// 第一个timer											
		mTimer1.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.i(TAG,"延时8秒*1-设备是否连上");
				mHandler.sendEmptyMessage(UPDATE_8S_1);
			}
		}, 8000);
	}
	public void timerTask2() {
		mTimer2.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.i(TAG,"延时15秒-设备是否连上");
				mHandler.sendEmptyMessage(UPDATE_15S_2);
			}
		}, 15000);
	}
	
	public void timerTask3() {
		mTimer3.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.i(TAG,"已有BP3L连接，延时2秒-显示start球");
				mHandler.sendEmptyMessage(UPDATE_2S_3);
			}
		}, 2000);
	}
}
