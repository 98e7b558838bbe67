/*
 * Shows the second step of the 550BT pairing guide: a searching spinner while the app waits for
 * the device, then a help screen if nothing matching has connected within eight seconds. Two paths
 * complete the guide. One is a non-empty 550BT control map in BleDeviceManager, checked once in
 * onCreate. The other is a connected broadcast whose type contains the expected device type. Both
 * cancel the timers, notify MainActivity.mDeviceGuideToMeasure, call guide_Start and finish. The
 * timeout runs on a Timer thread and reaches the views only through mHandler, and onDestroy tears
 * down the receiver, the timers and any pending messages.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.DeviceMangerFactory;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceGuide_550BT_2 extends Activity implements View.OnClickListener{
	private static final String TAG = "DeviceGuide_550BT_2";
/**
 * Message codes that the timer tasks send to mHandler; UPDATE_8S_1 switches the screen to the help
 * section.
 */
protected static final int UPDATE_8S_1 = 1;
protected static final int UPDATE_2S_2 = 2;

private DeviceMangerFactory mDeviceMangerFactory;
private DeviceManager mDeviceManager;
private BleDeviceManager mBleDeviceManager;

ImageView back_Img;
TextView  skip_tv;
TextView title_tv;
private TextView txt_tv3;
private TextView txt_tv,txt_tv_1,serching_tv;
private TextView txt_tv2,txt_tv2_1,txt_tv2_2,txt_tv2_3;
private TextView txt_tv3_1,txt_tv3_2,txt_tv3_3,txt_tv3_4;
RelativeLayout bg_rel;
RelativeLayout txt_tv_1_rel;
RelativeLayout txt_tv_2_rel;
RelativeLayout txt_tv_3_rel;
private TextView txt_tv3_5;
private ProgressBar mProgressBar;
/**
 * Both timers are created with the activity. destroyTimer cancels and nulls them, and a cancelled
 * Timer accepts no new tasks.
 */
Timer mTimer1 = new Timer();
private Timer mTimer2 = new Timer();
String deviceType = "";
private int[] ids = new int[] {R.drawable.btn_bt};
private String str_blu= "";
private String[] name = { "[upto]"};

	//handler信息通知处理
		public Handler mHandler = new Handler(){
			public void handleMessage(Message msg) {
				switch (msg.what) {
				//8秒延时-不出现配对画面
				case UPDATE_8S_1:
					// On timeout the searching state is replaced by the third help section. Skip
					// is shown and the back arrow hidden, which leaves skip as the on-screen way
					// out.
					txt_tv_1_rel.setVisibility(View.GONE);
					txt_tv_2_rel.setVisibility(View.GONE);
					txt_tv_3_rel.setVisibility(View.VISIBLE);
					skip_tv.setVisibility(View.VISIBLE);
					// title_tv.length() counts the characters of its text, and a title longer than
					// 22 characters is shrunk to 16sp.
					if(title_tv.length()>22){
						title_tv.setTextSize(16);
					}
					back_Img.setVisibility(View.GONE);
			    	bg_rel.setBackgroundResource(R.drawable.iv_finsh_bg);
					// Nulling mTimer1 here makes any later destroyTimer call skip it.
					if(mTimer1!=null){
						mTimer1.cancel();
						mTimer1=null;
					}
					break;
				//2秒延时-跳转同步
				case UPDATE_2S_2:
					
					break;
				}
				super.handleMessage(msg);
			};
		};
	
	private void checkGoToMain(){
		mDeviceMangerFactory = DeviceMangerFactory.getInstance();
		mDeviceManager = mDeviceMangerFactory.getDeviceManager();
		mBleDeviceManager = BleDeviceManager.getInstance();
	    Map bp550btControlMap = mBleDeviceManager.getBp550btControlMap();//获取控制
		
		// A non-empty map means a 550BT is already connected, so the guide completes at once
		// without waiting for the broadcast or the timeout.
		if(bp550btControlMap!=null&&bp550btControlMap.size()>0){//有550bt连上了
			Log.i(TAG, "有550bt连上,直接跳转主架构");
			// Cancelling first keeps the eight-second task from firing for a guide that has
			// already completed.
			destroyTimer();
			MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1,1);
			ExitApplication.getInstance().guide_Start();
			this.finish();
			return;
		}
		if(bp550btControlMap!=null){
			return;
		}
	}
	/**
	 * Called from skip, back, both completion paths and onDestroy; the null checks make every call
	 * after the first do nothing for a timer already cleared.
	 */
	final void destroyTimer()
	{
		if(mTimer1 != null)
		{
			mTimer1.cancel();
			mTimer1 = null;
		}
		
		if(mTimer2 != null)
		{
			mTimer2.cancel();
			mTimer2 = null;
		}
	}
	
	private void getIntentParameters()
	{
		Intent intent = getIntent();
		// deviceType is the value mReceiver matches connected devices against; it is null if the
		// extra is missing.
		deviceType = intent.getStringExtra("type");
	}
	
	private void initReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ellelor.msg.devicemanager.connected");
		// Registered here and unregistered in onDestroy. The two calls must stay paired, since
		// unregisterReceiver throws for a receiver that is not registered.
		registerReceiver(mReceiver, filter);
	}
	
	@SuppressWarnings("deprecation")
	private void setScrollView(){
		RelativeLayout headRel = (RelativeLayout) findViewById(R.id.header_rel);
		LayoutParams headIns = (LayoutParams)headRel.getLayoutParams();
		int headerHeigh = headIns.height;
		
		headRel.setLayoutParams(headIns);
		
		RelativeLayout bottomRel = (RelativeLayout) findViewById(R.id.bottom_rel);
    	LayoutParams bottomIns = (LayoutParams)bottomRel.getLayoutParams();
    	int bottomHeigh = bottomIns.height;
    	int bottom_Margin = bottomIns.bottomMargin;
    	
    	bottomRel.setLayoutParams(bottomIns);
    	
    	ScrollView scrollView= (ScrollView)findViewById(R.id.scrollView_guide1); 
    	LayoutParams scrollViewParm = (LayoutParams)scrollView.getLayoutParams();
    	scrollViewParm.height = AppsDeviceParameters.screenHeigh - bottomHeigh - bottom_Margin - headerHeigh - bottom_Margin;
    	
    	scrollView.setLayoutParams(scrollViewParm);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.devic_guide_550bt_2);
        getIntentParameters();
        initReceiver();
		bg_rel = (RelativeLayout) findViewById(R.id.bg_rel);
        title_tv = (TextView) findViewById(R.id.guide_tv_title);
        title_tv.setTypeface(AppsDeviceParameters.typeFace);
        back_Img= (ImageView) findViewById(R.id.guide_back_img);
        back_Img.setOnClickListener(this);
        
        skip_tv= (TextView) findViewById(R.id.guide_skip_tv);
        if(getResources().getString(R.string.skip).length()>6){
			skip_tv.setTextSize(14);
		}
        skip_tv.setTypeface(AppsDeviceParameters.typeFace);
        skip_tv.setText(getResources().getString(R.string.skip));
        skip_tv.setOnClickListener(this);
        skip_tv.setVisibility(View.GONE);
      /*判断机型屏幕分辨率设置scrollView-start*/
        setScrollView();
        /*判断机型屏幕分辨率设置scrollView-end*/
        
        txt_tv_1_rel = (RelativeLayout) findViewById(R.id.txt_rel_1);
        txt_tv = (TextView) findViewById(R.id.guide_tv_txt);
        txt_tv.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv_1 = (TextView) findViewById(R.id.guide_tv_1_txt);
        txt_tv_1.setTypeface(AppsDeviceParameters.typeFace);
        txt_tv_2_rel = (RelativeLayout) findViewById(R.id.txt_rel_2);
        txt_tv2 = (TextView) findViewById(R.id.guide_tv2_txt);
        txt_tv2.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv2_1 = (TextView) findViewById(R.id.guide_tv2_1_txt);
        txt_tv2_1.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv2_2 = (TextView) findViewById(R.id.guide_tv2_2_txt);
        txt_tv2_2.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv2_3 = (TextView) findViewById(R.id.guide_tv2_3_txt);
        txt_tv2_3.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv_3_rel = (RelativeLayout) findViewById(R.id.txt_rel_3);
        txt_tv3 = (TextView) findViewById(R.id.guide_tv3_txt);
        txt_tv3.setTypeface(AppsDeviceParameters.typeFace);
        txt_tv3_1 = (TextView) findViewById(R.id.guide_tv3_1_txt);
        txt_tv3_1.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv3_2 = (TextView) findViewById(R.id.guide_tv3_2_txt);
        txt_tv3_2.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv3_3 = (TextView) findViewById(R.id.guide_tv3_3_txt);
        txt_tv3_3.setTypeface(AppsDeviceParameters.typeFace_light);
        txt_tv3_4 = (TextView) findViewById(R.id.guide_tv3_4_txt);
        txt_tv3_4.setTypeface(AppsDeviceParameters.typeFace_light);
        // Same token-to-image replacement as in step 1, applied to the blu_off string shown in the
        // third section.
        str_blu=getResources().getString(R.string.blu_off);
        txt_tv3_5 = (TextView) findViewById(R.id.guide_tv3_5_txt);
        showImageFace(str_blu,txt_tv3_5);
        txt_tv3_5.setTypeface(AppsDeviceParameters.typeFace_light);
        serching_tv = (TextView) findViewById(R.id.guide_tv_serching_txt);
    	serching_tv.setText(getResources().getString(R.string.serch));
    	Animation mAnimation = AnimationUtils.loadAnimation(this,R.anim.progressbar);
        // The linear interpolator makes the progressbar animation run at a constant rate instead
        // of easing in and out.
        mAnimation.setInterpolator(new LinearInterpolator());
       
    	mProgressBar = (ProgressBar)findViewById(R.id.progressBar);
    	mProgressBar.startAnimation(mAnimation);
    	// All three text sections start hidden, so only the searching view shows until the timeout
    	// or a match.
    	txt_tv_1_rel.setVisibility(View.GONE);
    	txt_tv_2_rel.setVisibility(View.GONE);
    	txt_tv_3_rel.setVisibility(View.GONE);
    	// The timer starts before checkGoToMain. When a device is already connected, the
    	// destroyTimer call inside checkGoToMain cancels it again at once.
    	timerTask();
		checkGoToMain();
		//适配不同手机
		if(AppsDeviceParameters.screenWidth==540 && AppsDeviceParameters.screenHeigh==888){
			ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) txt_tv3_3.getLayoutParams();  
			mp.setMargins(110, 0, 50, 0); 
			txt_tv3_3.setLayoutParams(mp);
		}
		else if(AppsDeviceParameters.screenWidth==480 && AppsDeviceParameters.screenHeigh==800){
			ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) txt_tv3_3.getLayoutParams();  
			mp.setMargins(110, 0, 0, 10); 
			txt_tv3_3.setLayoutParams(mp);
			txt_tv3_3.setTextSize(13);
			return;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Unregistering the receiver, cancelling the timers and clearing mHandler's queue stop any
        // late broadcast, timer tick or queued message from reaching this activity's views after
        // destroy.
        unReceiver();
		destroyTimer();
		mHandler.removeCallbacksAndMessages(null);
	}
	public void timerTask(){
		timerTask1();
	}
	public void timerTask1(){
		/*1.延时一*/
		TimerTask task = new TimerTask() {
			public void run() {
				Log.i(TAG, "延时8秒*1-设备是否连上");
            	mHandler.sendEmptyMessage(UPDATE_8S_1);
            	}
        	};
        // Schedules one run 8000 ms from now; it needs mTimer1 still set, so it must run before
        // any destroyTimer call.
        this.mTimer1.schedule(task, 8000);
	}
	public void timerTask2(){
		TimerTask task = new TimerTask() {
			public void run() {
				Log.i(TAG, "延时2秒*1-跳转同步");
				mHandler.sendEmptyMessage(UPDATE_2S_2);
            	}
        	};
        // Posts UPDATE_2S_2 to mHandler 2000 ms later through mTimer1, so it also needs that timer
        // not yet cancelled.
        this.mTimer1.schedule(task, 2000);
	}
	
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			
			if("com.ellelor.msg.devicemanager.connected".equals(action)){
				String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
				Log.i(TAG, "有设备类型为 "+type+" 的设备连接上了, 匹配类型是 "+deviceType);
				// Matching is by substring: the broadcast type only has to contain deviceType, so
				// "A550BT-2" matches "550BT". Broadcasts with other actions or non-matching types
				// are ignored, and the guide keeps waiting.
				if(type.contains(deviceType)){//连接的设备正是待连接的
					Log.i(TAG, "匹配上了!准备跳Start");
					destroyTimer();
					// Same completion steps as in checkGoToMain.
					MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1,1);
					ExitApplication.getInstance().guide_Start();
					finish();
				}
			}
		}
	};
	
	
	private void unReceiver(){
	     unregisterReceiver(mReceiver);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.guide_skip_tv:
			destroyTimer();
			finish();
			break;
		case R.id.guide_back_img:
			destroyTimer();
			// Back rebuilds step 1 with the same type extra, because step 1 finished itself when
			// it opened this screen.
			Intent intent = new Intent(DeviceGuide_550BT_2.this,
					DeviceGuide_550BT_1.class);
			intent.putExtra("type", deviceType);
			startActivity(intent);
			overridePendingTransition(R.anim.back_in,R.anim.back_out);
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 设置文本框内容，并将表情显示在文本框内。
	 */
	private void showImageFace(String text, View view) {
		// Same scan as in step 1: each occurrence of name[i] in text is covered by an image span
		// of ids[i], and the full string is then set on the view.
		SpannableString spanStr = new SpannableString(text);
		int begin = 0;
		for (int i = 0; i < name.length; i++) {
			int length = name[i].length();
			while (text.indexOf(name[i], begin) >= 0) {
				int indexof = text.indexOf(name[i], begin);
				Bitmap bitmap = BitmapFactory
						.decodeResource(getResources(), ids[i]);
				ImageSpan image = new ImageSpan(this, bitmap);
				spanStr.setSpan(image, indexof, indexof + length,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				begin = indexof + length;
			}
		}
		((TextView) view).setText(spanStr);
	}
}
