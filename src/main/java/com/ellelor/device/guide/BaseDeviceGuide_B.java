/*
 * An activity that guides the user through connecting a device, with a rotating progress
 * indicator, while it waits for a "device connected" broadcast. Callers or subclasses provide the
 * page title, hint texts, background image and the next and back activities through the setters,
 * and updateViewValue writes them into the views. onCreate starts a chain of one-shot timers whose
 * tasks post messages to mHandler. Hint panel 1 appears at 8 s, panel 2 about 10 s later, and
 * panel 3 with the skip button about 15 s after that. If a connected device's type contains
 * mDeviceType, every timer is cancelled and the activity either opens the next class or calls
 * GoToMain. Back and skip also cancel the timers before the activity finishes.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.ImageTools;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class BaseDeviceGuide_B extends Activity implements OnClickListener {

	RelativeLayout mReldevice_guide_B;
	TextView skip_tv;
	private TextView title_tv;
	private RelativeLayout device_guide_b_title_rel, device_guide_b_button_rel;
	private ScrollView device_guide_scrollview;
	private TextView txt_tv, txt_tv_1;
	RelativeLayout txt_tv_1_rel, txt_tv_2_rel, txt_tv_3_rel;
	private RelativeLayout txt_tv_2_3_rel, txt_tv_3_3_rel;
	private TextView txt_tv2, txt_tv2_1, txt_tv2_2, txt_tv2_3;
	private TextView txt_tv3, txt_tv3_1, txt_tv3_2, txt_tv3_3;
	private TextView serching_tv;
	ImageView back_Img;
	// 转轴图片
	private ProgressBar mProgressBar;
	/**
	 * One one-shot timer per hint stage. Each is cancelled and set to null when its stage fires or
	 * in destroyTimer, so null means that stage is over. A cancelled Timer cannot be scheduled
	 * again.
	 */
	Timer mTimer1 = new Timer();
	Timer mTimer2 = new Timer();
	Timer mTimer3 = new Timer();
	protected static final String TAG = "BaseDeviceGuide_B";
	/** 发送更新8s提示1页面的消息 */
	protected static final int UPDATE_8S_1 = 1;
	/**
	 * Sent by timerTask2 after its 10 s delay; the handler shows panel 2 and swaps the background
	 * to the step-2 image.
	 */
	protected static final int UPDATE_8S_2 = 2;
	/**
	 * Sent by timerTask3 after its 15 s delay; the handler shows panel 3 and the skip button and
	 * hides back.
	 */
	protected static final int UPDATE_8S_3 = 3;
	/**
	 * Bitmap behind the current background. getBackGroundResource and the stage-2 handler
	 * overwrite it, and onDestroy recycles whichever one is held last.
	 */
	Bitmap readBitMap;
	BitmapDrawable bd;

	/**
	 * Read from the intent's "type" extra. It is matched as a substring of each connected
	 * broadcast's type and passed on as "type" to the next and back activities.
	 */
	String mDeviceType = "";
	private String mFromActivity = "";// 上一个页面的类名
	/**
	 * Stays 0 until setBackGroundResource is called; getBackGroundResource decodes whatever id is
	 * stored here.
	 */
	private int backGroundResId = 0;
	private String mTitle = null;
	private String mViewText1, mViewText1_1;
	private String mViewText2, mViewText2_1, mViewText2_2, mViewText2_3;
	private String mViewText3, mViewText3_1, mViewText3_2, mViewText3_3;
	private Class<?> mNextClassName = null;// 下一个activity类名
	private Class<?> mBackClassName = null;// 返回activity类名
	private String mMyClassName = null;// 当前activity类名

	private Class<?> getBackClass() {
		return mBackClassName;
	}
	
	/**
	 * Decodes a new bitmap on every call and stores it in readBitMap and bd, so onDestroy recycles
	 * the latest one.
	 */
	private BitmapDrawable getBackGroundResource() {
		readBitMap = ImageTools.readBitMap(BaseDeviceGuide_B.this, backGroundResId);
		bd = new BitmapDrawable(getResources(), readBitMap);
		return bd;
	}

	private void getIntentParameters() {
		mDeviceType = getIntent().getStringExtra("type");
	}

	private String getMyClassName() {
		return mMyClassName;
	}

	final Class<?> getNextClass() {
		return mNextClassName;
	}

	private String getPagerTitle() {
		return mTitle;
	}

	private String getmViewText1() {
		return mViewText1;
	}

	private String getmViewText1_1() {
		return mViewText1_1;
	}

	private String getmViewText2() {
		return mViewText2;
	}

	private String getmViewText2_1() {
		return mViewText2_1;
	}

	private String getmViewText2_2() {
		return mViewText2_2;
	}

	/**
	 * With no stage-2 third line set, this hides that row and returns "" so setText still receives
	 * a non-null value.
	 */
	private String getmViewText2_3() {
		if (mViewText2_3 == null) {
			txt_tv_2_3_rel.setVisibility(View.GONE);
			return "";
		}
		return mViewText2_3;
	}

	private String getmViewText3() {
		return mViewText3;
	}

	private String getmViewText3_1() {
		return mViewText3_1;
	}

	private String getmViewText3_2() {
		return mViewText3_2;
	}

	/**
	 * Same rule as getmViewText2_3: with no text set, the stage-3 third row is hidden and "" is
	 * returned.
	 */
	private String getmViewText3_3() {
		if (mViewText3_3 == null) {
			txt_tv_3_3_rel.setVisibility(View.GONE);
			return "";
		}
		return mViewText3_3;
	}

	/**
	 * Only the connected action is added to the filter. onDestroy unregisters the same mReceiver
	 * instance.
	 */
	private void initReceiver() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("com.ellelor.msg.devicemanager.connected");
		registerReceiver(mReceiver, iFilter);
	}

	/**
	 * Title size depends on the length of the device_guide_B_txt1_1 string: 30 or more characters
	 * gives 12sp, 24–29 gives 16sp, and shorter keeps the layout size. For example, 27 characters
	 * gives 16sp. On 480x800 screens, German and Portuguese settings then override the title size,
	 * and the six sub-lines get a 110 px left margin.
	 */
	private void screenAdaption() {
		LogUtils.i("------screenAdaption------------" + Locale.getDefault().getLanguage());
		setScrollView();
		if ((getResources().getString(R.string.device_guide_B_txt1_1)).length() >= 24) {
			if ((getResources().getString(R.string.device_guide_B_txt1_1)).length() >= 30) {
				title_tv.setTextSize(12.0f);
			} else {
				title_tv.setTextSize(16.0f);
			}
		}
		if (AdaptationUtils.is480_800()) {

			LogUtils.i("------is480_800--------" + Locale.getDefault().getLanguage());

			if (Locale.getDefault().getLanguage().equals("de")) {
				txt_tv_1.setTextSize(12.0f);
				title_tv.setTextSize(12.0f);
			} else if (AdaptationUtils.equal2L("pt")) {
				LogUtils.i("-------------------" + Locale.getDefault().getLanguage());
				MarginLayoutParams lp2 = (MarginLayoutParams) title_tv.getLayoutParams();
				lp2.leftMargin = 60;
				title_tv.setLayoutParams(lp2);
				title_tv.setTextSize(12.0f);
			} else {
				txt_tv_1.setTextSize(14.0f);
				txt_tv_1.setTextSize(12.0f);
			}

			MarginLayoutParams lp = (MarginLayoutParams) txt_tv2_1.getLayoutParams();
			lp.setMargins(110, 0, 0, 0);
			txt_tv2_1.setLayoutParams(lp);

			MarginLayoutParams lp1 = (MarginLayoutParams) txt_tv2_2.getLayoutParams();
			lp1.setMargins(110, 0, 0, 0);
			txt_tv2_2.setLayoutParams(lp1);

			MarginLayoutParams lp2 = (MarginLayoutParams) txt_tv2_3.getLayoutParams();
			lp2.setMargins(110, 0, 0, 0);
			txt_tv2_3.setLayoutParams(lp2);

			MarginLayoutParams lp3 = (MarginLayoutParams) txt_tv3_1.getLayoutParams();
			lp3.setMargins(110, 0, 0, 0);
			txt_tv3_1.setLayoutParams(lp3);

			MarginLayoutParams lp4 = (MarginLayoutParams) txt_tv3_2.getLayoutParams();
			lp4.setMargins(110, 0, 0, 0);
			txt_tv3_2.setLayoutParams(lp4);

			MarginLayoutParams lp5 = (MarginLayoutParams) txt_tv3_3.getLayoutParams();
			lp5.setMargins(110, 0, 0, 0);
			txt_tv3_3.setLayoutParams(lp5);

			skip_tv.setTextSize(12.0f);
		} else {
			LogUtils.i("--------elseelse-----------" + Locale.getDefault().getLanguage());
		}
	}

	/**
	 * Sets the scroll view height to the screen height minus the title height, the button height
	 * and twice the button bottom margin. For example, 800 − 80 − 20 − 100 − 20 = 580 for a screen
	 * of 800, a button of 80, a margin of 20 and a title of 100.
	 */
	private void setScrollView() {
		device_guide_b_title_rel = (RelativeLayout) findViewById(R.id.device_guide_b_title_rel);
		LayoutParams para0 = (LayoutParams) device_guide_b_title_rel.getLayoutParams();
		int mTitleHeigh = para0.height;
		device_guide_b_title_rel.setLayoutParams(para0);

		device_guide_b_button_rel = (RelativeLayout) findViewById(R.id.device_guide_b_button_rel);
		LayoutParams para1 = (LayoutParams) device_guide_b_button_rel.getLayoutParams();
		int mButtonHeigh = para1.height;
		int mButtonMargBot = para1.bottomMargin;
		device_guide_b_button_rel.setLayoutParams(para1);

		device_guide_scrollview = (ScrollView) findViewById(R.id.device_guide_scrollview);

		LayoutParams para2 = (LayoutParams) device_guide_scrollview.getLayoutParams();

		para2.height = AppsDeviceParameters.screenHeigh - mButtonHeigh - mButtonMargBot - mTitleHeigh - mButtonMargBot;
		device_guide_scrollview.setLayoutParams(para2);
	}

	private void unReceiver() {
		unregisterReceiver(mReceiver);
	}

	/**
	 * Empty hook for subclasses. onReceive calls it when a matching device connects and no next
	 * class is set.
	 */
	protected void GoToMain() {
	}

	/**
	 * Timers are cancelled first so no stage message arrives after leaving. When a back class is
	 * set, it is started with "fromActivity" and "type" extras. finish runs in both branches.
	 */
	protected void back() {
		destroyTimer();
		if (getBackClass() != null) {
			Log.i(TAG, "getBackClass() != null 进入跳转");
			Log.i(TAG, "getMyClassName() = " + getMyClassName());
			Log.i(TAG, "mDeviceType = " + mDeviceType);
			Intent intent = new Intent(BaseDeviceGuide_B.this, getBackClass());
			intent.putExtra("fromActivity", getMyClassName());
			intent.putExtra("type", mDeviceType);
			startActivity(intent);
			this.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_right_out);
		} else {
			Log.e(TAG, "getBackClass() == null  不进入跳转  直接结束当前页面");
		}
		finish();
	}

	/**
	 * Empty hook called as the last step of onCreate, after the first timer has started.
	 */
	protected void checkGoToMain() {

	}

	/**
	 * Each timer is cancelled and set to null. Null timers are skipped, so repeated calls do
	 * nothing more, and the handler sees null and stops the stage chain.
	 */
	public void destroyTimer() {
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
	 * 广播接收器
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
		// A type matches when the connected device's type string contains mDeviceType; for
		// example, "KN550BT" matches "550". On a match, the timers stop first. With no next class,
		// GoToMain runs. Otherwise every type except "HS5" opens the next class and finishes. For
		// "HS5", only the timers stop and the page stays open.
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.ellelor.msg.devicemanager.connected".equals(action)) {
				String strType = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
				Log.i(TAG, "有设备类型为 " + strType + " 的设备连接上了, 匹配类型是 " + mDeviceType);
				// 匹配==根据类型进行跳转
				if (strType.contains(mDeviceType)) {
					Log.i(TAG, "匹配上了!准备跳Start");
					destroyTimer();
					if (getNextClass() == null) {
						Log.e(TAG, "无下一个引导,直接跳主架构");
						GoToMain();
						return;
					} else if (!mDeviceType.equals("HS5")) {
						Log.i(TAG, "跳转下一引导页");
						Intent startMain = new Intent(BaseDeviceGuide_B.this, getNextClass());
						startMain.putExtra("type", mDeviceType);
						startActivity(startMain);
						overridePendingTransition(R.anim.base_slide_right_in_1, R.anim.base_slide_right_out_1);
						finish();
					}
				}
			} else if ("com.ellelor.msg.btdevicemanager.bt.hs5.".equals(action)) {
				Log.i(TAG, "发现HS5-需要弹出BT设置WIFI的Dialog页面");
				destroyTimer();
			}

		}
	};

	/**
	 * Only the back image and the skip text register this listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			back();
			break;
		case R.id.skip_tv:
			skip();
			break;
		}
	}

	/**
	 * Setup order matters: the content view must be set before findViewById, and the views must be
	 * found before screenAdaption and the typefaces use them. All three panels start hidden, and
	 * nothing shows until timerTask1's 8 s message arrives.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.device_guide_b);

		getIntentParameters();
		initReceiver();

		mReldevice_guide_B = (RelativeLayout) findViewById(R.id.device_guide_b_rel);

		title_tv = (TextView) findViewById(R.id.title_tv);

		back_Img = (ImageView) findViewById(R.id.back_img);
		skip_tv = (TextView) findViewById(R.id.skip_tv);

		txt_tv_1_rel = (RelativeLayout) findViewById(R.id.txt_tv_1_rel);
		txt_tv = (TextView) findViewById(R.id.txt_tv);
		txt_tv_1 = (TextView) findViewById(R.id.txt_tv_1);

		txt_tv_2_rel = (RelativeLayout) findViewById(R.id.txt_tv_2_rel);
		txt_tv2 = (TextView) findViewById(R.id.txt_tv2);
		txt_tv2_1 = (TextView) findViewById(R.id.txt_tv2_1);
		txt_tv2_2 = (TextView) findViewById(R.id.txt_tv2_2);
		txt_tv_2_3_rel = (RelativeLayout) findViewById(R.id.txt_tv_2_3_rel);
		txt_tv2_3 = (TextView) findViewById(R.id.txt_tv2_3);

		txt_tv_3_rel = (RelativeLayout) findViewById(R.id.txt_tv_3_rel);
		txt_tv3 = (TextView) findViewById(R.id.txt_tv3);
		txt_tv3_1 = (TextView) findViewById(R.id.txt_tv3_1);
		txt_tv3_2 = (TextView) findViewById(R.id.txt_tv3_2);
		txt_tv_3_3_rel = (RelativeLayout) findViewById(R.id.txt_tv_3_3_rel);
		txt_tv3_3 = (TextView) findViewById(R.id.txt_tv3_3);

		serching_tv = (TextView) findViewById(R.id.serching_tv);
		mProgressBar = (ProgressBar) findViewById(R.id.change_int_pro);

		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		skip_tv.setTypeface(AppsDeviceParameters.typeFace);

		txt_tv.setTypeface(AppsDeviceParameters.typeFace);
		txt_tv_1.setTypeface(AppsDeviceParameters.typeFace_light);

		txt_tv2.setTypeface(AppsDeviceParameters.typeFace);
		txt_tv2_1.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv2_2.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv2_3.setTypeface(AppsDeviceParameters.typeFace_light);

		txt_tv3.setTypeface(AppsDeviceParameters.typeFace);
		txt_tv3_1.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv3_2.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv3_3.setTypeface(AppsDeviceParameters.typeFace_light);

		back_Img.setOnClickListener(this);
		skip_tv.setOnClickListener(this);

		// Starts a linear, constant-speed rotation on the progress bar using the demo_rotate_hs2s
		// animation.
		Animation operatingAnim = AnimationUtils.loadAnimation(BaseDeviceGuide_B.this, R.anim.demo_rotate_hs2s);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		mProgressBar.startAnimation(operatingAnim);

		screenAdaption();

		txt_tv_1_rel.setVisibility(View.GONE);
		txt_tv_2_rel.setVisibility(View.GONE);
		txt_tv_3_rel.setVisibility(View.GONE);

		timerTask1();

		checkGoToMain();
	}

	/**
	 * Unregisters the receiver, cancels the timers and drops pending handler messages, so no stage
	 * or navigation runs after destruction. Then it recycles the held bitmap.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unReceiver();
		destroyTimer();
		mHandler.removeCallbacksAndMessages(null);
		if (!readBitMap.isRecycled()) {
			readBitMap.recycle();
			System.gc();
		}
		readBitMap = null;
		bd = null;
	}

	public void setBackClass(Class<?> backClass) {
		this.mBackClassName = backClass;
	}

	public void setBackGroundResource(int resId) {
		this.backGroundResId = resId;
	}

	public void setMyClassName(String nName) {
		this.mMyClassName = nName;
	}

	public void setNextClass(Class<?> nextClass) {
		this.mNextClassName = nextClass;
	}

	/**
	 * The setters resolve resource ids to strings right away; updateViewValue reads the stored
	 * strings later.
	 */
	public void setPagerTitle(int resId) {
		this.mTitle = getResources().getString(resId);
	}

	public void setmViewText1(int resId) {
		this.mViewText1 = getResources().getString(resId);
	}

	public void setmViewText1_1(int resId) {
		this.mViewText1_1 = getResources().getString(resId);
	}

	public void setmViewText2(int resId) {
		this.mViewText2 = getResources().getString(resId);
	}

	public void setmViewText2_1(int resId) {
		this.mViewText2_1 = getResources().getString(resId);
	}

	public void setmViewText2_2(int resId) {
		this.mViewText2_2 = getResources().getString(resId);
	}

	public void setmViewText2_3(int resId) {
		this.mViewText2_3 = getResources().getString(resId);
	}

	public void setmViewText3(int resId) {
		this.mViewText3 = getResources().getString(resId);
	}

	public void setmViewText3_1(int resId) {
		this.mViewText3_1 = getResources().getString(resId);
	}

	public void setmViewText3_2(int resId) {
		this.mViewText3_2 = getResources().getString(resId);
	}

	public void setmViewText3_3(int resId) {
		this.mViewText3_3 = getResources().getString(resId);
	}

	protected void skip() {
		destroyTimer();
		finish();
	}

	/**
	 * Timer tasks run on the Timer's own thread, so they only post a message; all view changes
	 * happen in mHandler.
	 */
	public void timerTask1() {
		mTimer1.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.i(TAG, "延时8秒*1-设备是否连上");
				mHandler.sendEmptyMessage(UPDATE_8S_1);
			}
		}, 8000);
	}

	/**
	 * The delay counts from when stage 1 is handled, so stage 2 appears about 18 s after onCreate.
	 */
	public void timerTask2() {
		mTimer2.schedule(new TimerTask() {

			@Override
			public void run() {
				Log.i(TAG, "延时10秒-设备是否连上");

				mHandler.sendEmptyMessage(UPDATE_8S_2);
			}
		}, 10000);
	}

	/**
	 * The delay counts from when stage 2 is handled, so stage 3 appears about 33 s after onCreate.
	 */
	public void timerTask3() {
		mTimer3.schedule(new TimerTask() {

			@Override
			public void run() {
				Log.i(TAG, "延时15秒-设备是否连上");

				mHandler.sendEmptyMessage(UPDATE_8S_3);
			}
		}, 15000);
	}

	/**
	 * Copies the values from the setters into the views and hides skip until stage 3. It must run
	 * after onCreate has found the views, and after the setters, because unset texts show as empty
	 * or hide their row.
	 */
	public void updateViewValue() {
		skip_tv.setVisibility(View.GONE);

		mReldevice_guide_B.setBackgroundDrawable(getBackGroundResource());
		title_tv.setText(getPagerTitle());
		txt_tv.setText(getmViewText1());
		txt_tv_1.setText(getmViewText1_1());

		txt_tv2.setText(getmViewText2());
		txt_tv2_1.setText(getmViewText2_1());
		txt_tv2_2.setText(getmViewText2_2());
		txt_tv2_3.setText(getmViewText2_3());

		txt_tv3.setText(getmViewText3());
		txt_tv3_1.setText(getmViewText3_1());
		txt_tv3_2.setText(getmViewText3_2());
		txt_tv3_3.setText(getmViewText3_3());
	}

	/**
	 * Runs each timer stage on the thread that created the activity and advances the chain 1 → 2 →
	 * 3.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_8S_1:
				txt_tv_1_rel.setVisibility(View.VISIBLE);
				txt_tv_2_rel.setVisibility(View.GONE);
				txt_tv_3_rel.setVisibility(View.GONE);

				// A null timer means destroyTimer already ran, so the chain stops and no later
				// stage is scheduled.
				if (mTimer1 == null) break;
				mTimer1.cancel();
				mTimer1 = null;

				timerTask2();

				break;

			case UPDATE_8S_2:
				txt_tv_1_rel.setVisibility(View.GONE);
				txt_tv_2_rel.setVisibility(View.VISIBLE);
				txt_tv_3_rel.setVisibility(View.GONE);

				// Stage 2 replaces the background with a fixed step-2 image, regardless of the
				// resource set with setBackGroundResource.
				readBitMap = ImageTools.readBitMap(BaseDeviceGuide_B.this, R.drawable.device_connect_8s_step2);
				bd = new BitmapDrawable(getResources(), readBitMap);
				mReldevice_guide_B.setBackgroundDrawable(bd);

				if (mTimer2 == null) break;
				mTimer2.cancel();
				mTimer2 = null;

				timerTask3();

				break;
			case UPDATE_8S_3:
				txt_tv_1_rel.setVisibility(View.GONE);
				txt_tv_2_rel.setVisibility(View.GONE);
				txt_tv_3_rel.setVisibility(View.VISIBLE);
				skip_tv.setVisibility(View.VISIBLE);
				back_Img.setVisibility(View.GONE);

				// length() counts the skip text's characters. Labels longer than 5 characters get
				// 15sp under Romanian and 18sp otherwise.
				if (skip_tv.length() > 5) {
					if (Locale.getDefault().getLanguage().equals("ro")) {
						skip_tv.setTextSize(15.0f);
					} else {
						skip_tv.setTextSize(18.0f);
					}
				}
				// This is the last stage, so the timer is only cleared and nothing further is
				// scheduled.
				if (mTimer3 == null) break;
				mTimer3.cancel();
				mTimer3 = null;

				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
}
