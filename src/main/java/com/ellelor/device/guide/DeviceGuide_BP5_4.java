/*
 * Runs a timed step of the blood-pressure device setup guide: it spins a progress indicator while
 * waiting for the device to connect and reveals three instruction panels one after another.
 * onCreate reads the device type, registers a receiver for connection broadcasts and starts the
 * first timer. Each timer task posts a message to mHandler, which switches the visible panel and
 * schedules the next timer, after 8, 10 and 15 seconds, so panel three appears about 33 seconds
 * in. A matching connection, the back button or skip stops the timers and leaves the screen, and
 * onDestroy unregisters the receiver and drops pending messages.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;

import java.util.Timer;
import java.util.TimerTask;

/**
 * BP5设备引导
 * 
 */

public class DeviceGuide_BP5_4 extends Activity implements OnClickListener {
	protected static final String TAG = "DeviceGuide_BP5_4";
	ImageView back_Img;
	TextView skip_tv;
	private TextView title_tv, txt_tv, serching_tv;
	// 进度条
	private ProgressBar mProgressBar;
	/**
	 * Containers for the three instruction panels; only one is visible at a time once the timer
	 * chain starts.
	 */
	RelativeLayout bg_rel, txt_tv_1_rel, txt_tv_2_rel, txt_tv_3_rel;
	private TextView txt_tv_1, txt_tv2, txt_tv2_1, txt_tv2_2, txt_tv2_3,
			txt_tv3, txt_tv3_1, txt_tv3_2;

	/**
	 * One timer per stage; each fires once, then the handler cancels it and nulls the field.
	 */
	Timer mTimer1 = new Timer(), mTimer2 = new Timer(), mTimer3 = new Timer();
	/**
	 * Set from the "type" extra, compared against connection broadcasts and forwarded to the next
	 * and previous guide screens.
	 */
	String deviceType = "";
	/**
	 * Message codes posted by timerTask1, timerTask2 and timerTask3 in that order; despite the
	 * names, the delays are 8, 10 and 15 seconds.
	 */
	protected static final int UPDATE_8S_1 = 1;
	protected static final int UPDATE_8S_2 = 2;
	protected static final int UPDATE_8S_3 = 3;

	/**
	 * Nulling each field matters: the handler checks these fields for null, so a message already
	 * queued still switches panels but schedules no further stage. A second call does nothing more
	 * because each field is checked first.
	 */
	final void destroyTimer() {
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
	 * Replaces the empty default with the extra passed by the screen that started this one.
	 */
	private void getIntentParameters() {
		Intent intent = getIntent();
		deviceType = intent.getStringExtra("type");

	}

	/**
	 * Listens only for the connected action; the registration is undone by unReceiver in
	 * onDestroy.
	 */
	private void initReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.ellelor.msg.devicemanager.connected");
		registerReceiver(mReceiver, intentFilter);
	}

	private void unReceiver() {
		unregisterReceiver(mReceiver);
	}

	/**
	 * Moves on to DeviceGuide_BP5_5 as soon as a device whose reported type contains this screen's
	 * type connects.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.ellelor.msg.devicemanager.connected".equals(intent.getAction())) {
				String Type = intent
						.getStringExtra("com.ellelor.msg.devicemanager.type");
				Log.i(TAG, "有设备类型为 " + Type + " 的设备连接上了, 匹配类型是 " + deviceType);
				// A substring match, so with deviceType "BP7" a broadcast type "BP7S" also
				// matches, since "BP7S" contains "BP7".
				if (Type.contains(deviceType)) {
					Log.i(TAG, "匹配上了!准备跳Start");
					// Stops the timers first so no later stage is scheduled after this screen is
					// left.
					destroyTimer();
					Intent startIntent = new Intent(DeviceGuide_BP5_4.this,
							DeviceGuide_BP5_5.class);
					startIntent.putExtra("type", deviceType);
					startActivity(startIntent);
					overridePendingTransition(R.anim.guide_zoom_enter_2,
							R.anim.guide_zoom_exit_2);
					DeviceGuide_BP5_4.this.finish();
				}
			}
		}
	};

	/**
	 * Back reopens DeviceGuide_BP5_2 with the same type and the reverse zoom animation; skip only
	 * closes this screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_Img:
			destroyTimer();
			Intent backIntent = new Intent(DeviceGuide_BP5_4.this,
					DeviceGuide_BP5_2.class);
			backIntent.putExtra("type", deviceType);
			startActivity(backIntent);
			overridePendingTransition(R.anim.guide_zoom_enter_1, R.anim.guide_zoom_exit_1);
			DeviceGuide_BP5_4.this.finish();
			break;

		case R.id.skip_tv:
			destroyTimer();
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Timer tasks run on the Timer's own thread, so they only post messages; all view changes
	 * happen here on the thread that created the handler.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_8S_1:
				txt_tv_1_rel.setVisibility(View.VISIBLE);
				txt_tv_2_rel.setVisibility(View.GONE);
				txt_tv_3_rel.setVisibility(View.GONE);
				// A null timer means destroyTimer already ran, so the chain stops here instead of
				// scheduling stage two.
				if (mTimer1 == null) break;
				mTimer1.cancel();
				mTimer1 = null;
				timerTask2();
				break;
			case UPDATE_8S_2:
				txt_tv_1_rel.setVisibility(View.GONE);
				txt_tv_2_rel.setVisibility(View.VISIBLE);
				txt_tv_3_rel.setVisibility(View.GONE);
				// Stage two replaces the type-specific background set in onCreate with a different
				// image.
				bg_rel.setBackgroundResource(R.drawable.guide_measure_bp2_humanbody);
				if (mTimer2 == null) break;
				mTimer2.cancel();
				mTimer2 = null;
				timerTask3();
				break;
			case UPDATE_8S_3:
				txt_tv_1_rel.setVisibility(View.GONE);
				txt_tv_2_rel.setVisibility(View.GONE);
				txt_tv_3_rel.setVisibility(View.VISIBLE);
				// The last stage offers skip and removes back, so the user can only leave forward
				// or by skipping.
				skip_tv.setVisibility(View.VISIBLE);
				back_Img.setVisibility(View.GONE);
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

	/**
	 * getIntentParameters must run before initReceiver and the type branches below, since both
	 * read deviceType.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide_measure_bp5_4);
		getIntentParameters();
		initReceiver();

		bg_rel = (RelativeLayout) findViewById(R.id.bg_rel);

		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		back_Img = (ImageView) findViewById(R.id.back_Img);
		back_Img.setOnClickListener(this);
		skip_tv = (TextView) findViewById(R.id.skip_tv);
		skip_tv.setTypeface(AppsDeviceParameters.typeFace);
		skip_tv.setText(getResources().getString(
				R.string.skip_setting_networkparam_points));
		skip_tv.setOnClickListener(this);
		skip_tv.setVisibility(View.GONE);
		txt_tv_1_rel = (RelativeLayout) findViewById(R.id.txt_tv_1_rel);
		txt_tv = (TextView) findViewById(R.id.txt_tv);
		txt_tv.setTypeface(AppsDeviceParameters.typeFace);
		txt_tv_1 = (TextView) findViewById(R.id.txt_tv_1);
		txt_tv_1.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv_2_rel = (RelativeLayout) findViewById(R.id.txt_tv_2_rel);
		txt_tv2 = (TextView) findViewById(R.id.txt_tv2);
		txt_tv2.setTypeface(AppsDeviceParameters.typeFace);
		txt_tv2_1 = (TextView) findViewById(R.id.txt_tv2_1);
		txt_tv2_1.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv2_2 = (TextView) findViewById(R.id.txt_tv2_2);
		txt_tv2_2.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv2_3 = (TextView) findViewById(R.id.txt_tv2_3);
		txt_tv2_3.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv_3_rel = (RelativeLayout) findViewById(R.id.txt_tv_3_rel);
		txt_tv3 = (TextView) findViewById(R.id.txt_tv3);
		txt_tv3.setTypeface(AppsDeviceParameters.typeFace);
		txt_tv3_1 = (TextView) findViewById(R.id.txt_tv3_1);
		txt_tv3_1.setTypeface(AppsDeviceParameters.typeFace_light);
		txt_tv3_2 = (TextView) findViewById(R.id.txt_tv3_2);
		txt_tv3_2.setTypeface(AppsDeviceParameters.typeFace_light);
		serching_tv = (TextView) findViewById(R.id.serching_tv);
		serching_tv.setText(getResources().getString(
				R.string.connecting_setting_networkparam_points));

		// The linear interpolator keeps the progress animation at a constant rate.
		Animation operatingAnim = AnimationUtils.loadAnimation(this,
				R.anim.tip_1000);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
		mProgressBar.startAnimation(operatingAnim);

		// All panels stay hidden until the first timer fires 8 seconds later.
		txt_tv_1_rel.setVisibility(View.GONE);
		txt_tv_2_rel.setVisibility(View.GONE);
		txt_tv_3_rel.setVisibility(View.GONE);

		// Sets background, title and the third panel's text per type; any other type keeps the
		// layout's defaults.
		if (deviceType.equals("BP5")) {
			bg_rel.setBackgroundResource(R.drawable.guide_measure_bp5_humanbody);
			title_tv.setText(getResources().getString(R.string.bp_bt5));
			// A title longer than 20 characters, for example one of 21, is shrunk to text size 14
			// to fit.
			if (getResources().getString(R.string.bp_bt5).length() > 20) {
				title_tv.setTextSize(14);
			}
			txt_tv3_1.setText(getResources().getString(R.string.power_Button));
		} else if (deviceType.equals("BP7S")) {
			bg_rel.setBackgroundResource(R.drawable.guide_measure_bp7s_humanbody);
			title_tv.setText(getResources().getString(R.string.bp_wrist7));
			if (getResources().getString(R.string.bp_wrist7).length() > 20) {
				title_tv.setTextSize(14);
			}
			txt_tv3_1
					.setText(getResources().getString(R.string.long_Power_Button));
		} else if (deviceType.equals("BP7")) {
			bg_rel.setBackgroundResource(R.drawable.guide_measure_bp7s_humanbody);
			title_tv.setText(getResources().getString(
					R.string.bp_multiple_users));
			if (getResources().getString(R.string.bp_multiple_users).length() > 20) {
				title_tv.setTextSize(14);
			}
			txt_tv3_1
					.setText(getResources().getString(R.string.long_Power_Button));
		}
		// Starts the chain only after every view it touches has been looked up.
		timerTask();

		// Only an exact 480x800 screen gets these fixed 110-pixel left margins, which also zero
		// the other three margins.
		if (AppsDeviceParameters.screenWidth == 480
				&& AppsDeviceParameters.screenHeigh == 800) {
			MarginLayoutParams marginParams;
			marginParams = (MarginLayoutParams) txt_tv2_1.getLayoutParams();
			marginParams.setMargins(110, 0, 0, 0);
			txt_tv2_1.setLayoutParams(marginParams);
			marginParams = (MarginLayoutParams) txt_tv2_2.getLayoutParams();
			marginParams.setMargins(110, 0, 0, 0);
			txt_tv2_2.setLayoutParams(marginParams);
			marginParams = (MarginLayoutParams) txt_tv2_3.getLayoutParams();
			marginParams.setMargins(110, 0, 0, 0);
			txt_tv2_3.setLayoutParams(marginParams);

			marginParams = (MarginLayoutParams) txt_tv3_1.getLayoutParams();
			marginParams.setMargins(110, 0, 0, 0);
			txt_tv3_1.setLayoutParams(marginParams);
			marginParams = (MarginLayoutParams) txt_tv3_2.getLayoutParams();
			marginParams.setMargins(110, 0, 0, 0);
			txt_tv3_2.setLayoutParams(marginParams);
			skip_tv.setTextSize(14);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unReceiver();
		destroyTimer();
		// Drops any queued stage message so the handler does not touch views after destruction.
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Entry point of the timer chain; later stages are started from the handler, not from here.
	 */
	public void timerTask() {
		timerTask1();
	}

	/**
	 * Runs once, 8000 ms after scheduling.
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
	 * Scheduled by the handler after stage one, 10000 ms after that.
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
	 * Scheduled by the handler after stage two; its message ends the chain.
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
}
