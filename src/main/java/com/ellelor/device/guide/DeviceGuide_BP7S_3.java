/*
 * Waits for a BP7S monitor and decides where the guide goes next. onCreate registers a receiver
 * and calls timerTask. If a BP7S is already online, timerTask asks each one for its offline record
 * count and schedules a 2-second jump on mTimer3. Otherwise it starts a 15-second timer on mTimer2
 * that switches to a second panel. A later connection broadcast repeats the count query and
 * schedules a 2-second jump on mTimer1. Offline-count broadcasts add up in bp7s_Sync_Num, which
 * the handler reads on the main thread to choose between the measurement screen and
 * DeviceGuide_BP7S_5.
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
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.control.Bp7sControl;
import com.ellelor.communication.manager.BtDeviceManager;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.DeviceMangerFactory;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/****
 * BP7S 血压计的引导界面
 *
 */
public class DeviceGuide_BP7S_3 extends Activity implements OnClickListener {
	String TAG = "DeviceGuide_BP7S_3";
	RelativeLayout device_guide_bp7s_2_background_rel;
	RelativeLayout device_guide_bp7s_4_background_rel;
	TextView title_tv;
	TextView skip_tv;
	ImageView back_Img;
	/**
	 * Each Timer runs its task on its own background thread, so the tasks only post messages to
	 * mHandler. Once a timer is cancelled it cannot schedule again, so the fields are set to null
	 * and the null checks guard later cancels.
	 */
	Timer mTimer1 = new Timer(); // 操作倒计时
	Timer mTimer2 = new Timer(); // 15秒等待倒计时
	Timer mTimer3 = new Timer(); // 2秒倒计时

	private TextView rel1_txt;
	private TextView txt_tv2;
	private TextView txt_tv3;
	private TextView rel2_txt;
	private RelativeLayout rel2_1;
	private RelativeLayout rel2_2;
	private TextView rel1_btn1;
	private TextView rel2_btn1;
	private TextView rel2_btn2;
	private Animation operatingAnim;
	private LinearInterpolator lin;
	private RelativeLayout rel4;
	private TextView rel4_btn;
	private ProgressBar mProgressBar2;
	private ProgressBar mProgressBar3;
	private RelativeLayout device_guide_bp7s_4_1_rel;
	private RelativeLayout device_guide_bp7s_4_2_rel;
	private RelativeLayout device_guide_bp7s_4_3_rel;
	private RelativeLayout device_guide_bp7s_4_4_rel;
	private TextView rel4_txt1;
	private TextView rel4_txt2;
	private TextView rel4_txt3;
	private TextView rel4_txt4;
	private TextView rel4_txt5;
	private TextView rel4_txt6;

	private TextView device_guide_bp7s_4_txt1;
	private TextView device_guide_bp7s_4_txt2;
	private TextView device_guide_bp7s_4_txt3;
	private TextView device_guide_bp7s_4_txt4;
	private TextView device_guide_bp7s_4_txt5;
	/**
	 * Message codes: timerTask1 posts UPDATE_2S_1, timerTask2 posts UPDATE_15S_2, and timerTask3
	 * posts UPDATE_2S_3.
	 */
	protected static final int UPDATE_15S_2 = 2;
	protected static final int UPDATE_2S_1 = 1;
	protected static final int UPDATE_2S_3 = 3;
	/**
	 * Registered without a handler, so onReceive runs on the main thread, the same thread that
	 * reads bp7s_Sync_Num in mHandler.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if ("com.ellelor.msg.devicemanager.connected".equals(action)) {
				String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");

				// contains matches any type string that includes "BP7S", not only an exact match.
				if (type.contains(("BP7S"))) {

					// Asks for the counts first, then waits 2 seconds before reading the total, so
					// counts that arrive within that window are included.
					getConnectedBP7S();
					// 延时2秒钟
					timerTask1();
				}
			} else if ("com.msg.bp.offline.num".equals(action)) {
				// 获取此条离线数据的条数
				Log.i(TAG, "bp7s离线数据接收=" + intent.getExtras().getInt("com.msg.bp.offline.num.extra"));
				// The counts add up across devices and across repeated broadcasts, and nothing
				// resets them. For example, two monitors reporting 3 and 0 give 3, and any value
				// above 0 leads to measurement.
				bp7s_Sync_Num = bp7s_Sync_Num + intent.getExtras().getInt("com.msg.bp.offline.num.extra");
				Log.i(TAG, "bp7s离线数据的总条数 bp7s_Sync_Num =" + bp7s_Sync_Num);

			}

		}
	};

	/**
	 * Starts at 0. It stays 0 when no count broadcast arrives, which sends the guide to page 5.
	 */
	int bp7s_Sync_Num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_deviceguide_bp7s_2);

		// 注册广播
		initReceiver();
		device_guide_bp7s_2_background_rel = (RelativeLayout) this.findViewById(R.id.device_guide_bp7s_2_background_rel);
		device_guide_bp7s_4_background_rel = (RelativeLayout) this.findViewById(R.id.device_guide_bp7s_4_background_rel);
		title_tv = (TextView) this.findViewById(R.id.title_tv);
		title_tv.setTypeface(AppsDeviceParameters.typeFace);
		title_tv.setText(this.getResources().getString(R.string.bp7s));

		txt_tv3 = (TextView) this.findViewById(R.id.txt_tv3);
		txt_tv3.setTypeface(AppsDeviceParameters.typeFace_light);

		rel4_txt1 = (TextView) this.findViewById(R.id.device_guide_bp7s_4_txt1);
		rel4_txt2 = (TextView) this.findViewById(R.id.device_guide_bp7s_4_txt2);
		rel4_txt2.setTypeface(AppsDeviceParameters.typeFace_light);
		rel4_txt3 = (TextView) this.findViewById(R.id.device_guide_bp7s_4_txt3);
		rel4_txt3.setTypeface(AppsDeviceParameters.typeFace_light);
		rel4_txt4 = (TextView) this.findViewById(R.id.device_guide_bp7s_4_txt4);
		rel4_txt4.setTypeface(AppsDeviceParameters.typeFace_light);
		rel4_txt5 = (TextView) this.findViewById(R.id.device_guide_bp7s_4_txt5);
		rel4_txt5.setTypeface(AppsDeviceParameters.typeFace_light);
		rel4_txt6 = (TextView) this.findViewById(R.id.device_guide_bp7s_4_txt6);
		rel4_txt6.setTypeface(AppsDeviceParameters.typeFace_light);

		back_Img = (ImageView) this.findViewById(R.id.back_Img);
		back_Img.setOnClickListener(this);

		skip_tv = (TextView) this.findViewById(R.id.skip_tv);
		skip_tv.setTypeface(AppsDeviceParameters.typeFace);
		skip_tv.setText(this.getResources().getString(R.string.start2));
		// Labels longer than 6 characters are drawn at 13sp.
		if (skip_tv.length() > 6) {
			skip_tv.setTextSize(13);
		}
		skip_tv.setOnClickListener(this);
		// Hidden until the 15-second timeout shows it.
		skip_tv.setVisibility(View.GONE);
		rel2_2 = (RelativeLayout) this.findViewById(R.id.rel2_2);
		rel4 = (RelativeLayout) this.findViewById(R.id.rel4);

		rel1_btn1 = (TextView) this.findViewById(R.id.device_guide_bp7s_2_rel1_btn1);
		rel1_btn1.setOnClickListener(this);
		rel2_btn2 = (TextView) this.findViewById(R.id.rel2_btn2);
		rel2_btn2.setOnClickListener(this);

		rel4_btn = (TextView) this.findViewById(R.id.rel4_btn);
		rel4_btn.setOnClickListener(this);

		operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_image_view_anim);
		lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		mProgressBar2 = (ProgressBar) this.findViewById(R.id.mProgressBar2);
		// One Animation instance drives both progress bars.
		mProgressBar2.startAnimation(operatingAnim);
		mProgressBar3 = (ProgressBar) this.findViewById(R.id.mProgressBar3);
		mProgressBar3.startAnimation(operatingAnim);
		device_guide_bp7s_4_1_rel = (RelativeLayout) this.findViewById(R.id.device_guide_bp7s_4_1_rel);
		device_guide_bp7s_4_2_rel = (RelativeLayout) this.findViewById(R.id.device_guide_bp7s_4_2_rel);
		device_guide_bp7s_4_3_rel = (RelativeLayout) this.findViewById(R.id.device_guide_bp7s_4_3_rel);
		device_guide_bp7s_4_4_rel = (RelativeLayout) this.findViewById(R.id.device_guide_bp7s_4_4_rel);
		// These fields are bound to ids one higher than their own names, so they are the same
		// views as rel4_txt2 to rel4_txt6.
		device_guide_bp7s_4_txt1 = (TextView) this.findViewById(R.id.device_guide_bp7s_4_txt2);
		device_guide_bp7s_4_txt2 = (TextView) this.findViewById(R.id.device_guide_bp7s_4_txt3);
		device_guide_bp7s_4_txt3 = (TextView) this.findViewById(R.id.device_guide_bp7s_4_txt4);
		device_guide_bp7s_4_txt4 = (TextView) this.findViewById(R.id.device_guide_bp7s_4_txt5);
		device_guide_bp7s_4_txt5 = (TextView) this.findViewById(R.id.device_guide_bp7s_4_txt6);

		// Runs last because the handler messages it leads to use the views bound above.
		timerTask();

	}

	/**
	 * Cancels and nulls only timers that are still set, so calling it again, for example after a
	 * click and then from onDestroy, does nothing more.
	 */
	private void destroyTimer() {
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
	 * Returns true when at least one BP7S is online. A null manager leaves the list empty, which
	 * gives false. For each online device it fetches the control by MAC and requests its offline
	 * count. The count is not returned here; bp7s_Sync_Num changes only through the receiver's
	 * offline-count action.
	 */
	final boolean getConnectedBP7S() {
		boolean flag = false;

		DeviceManager mDeviceManager = DeviceMangerFactory.getInstance().getDeviceManager();

		List<DeviceManager.DeviceInfo> oldData = new ArrayList<DeviceManager.DeviceInfo>();
		BtDeviceManager btManage = BtDeviceManager.getInstance();
		if (mDeviceManager != null)
			oldData = mDeviceManager.getOnLineDevice("BP7S");

		if (oldData != null && oldData.size() > 0) {
			Bp7sControl mBp7sControl;
			Log.i(TAG, "找到此类设备,跳转到测量页,此类型共有可用设备 = " + oldData.size() + " 个");
			for (int i = 0; i < oldData.size(); i++) {
				mBp7sControl = btManage.getBp7sControl((oldData.get(i).getMac()));
				Log.i(TAG, "getConnectedBP7S ----->bp7sControl = " + mBp7sControl);

				// 获取离线数据的条数，
				// 如果有数据有通知应用，并跳转到测量页
				// 没有则跳转到开始按钮页
				mBp7sControl.getOfflineDataNum();
			}

			flag = true;
		}

		return flag;
	}

	// 注册广播
	private void initReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.ellelor.msg.devicemanager.connected");
		intentFilter.addAction("com.msg.bp.offline.num");

		// 注册广播
		this.registerReceiver(mReceiver, intentFilter);
	}

	// 取消广播的注册
	private void unReceiver() {
		// 取消广播注册
		this.unregisterReceiver(mReceiver);
	}

	/**********************************
	 * 按键监听
	 ***********************************/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back_Img:
			/****页面跳转****/
			destroyTimer();
			Intent intent2 = new Intent(DeviceGuide_BP7S_3.this, DeviceGuide_BP7S_2.class);

			startActivity(intent2);
			overridePendingTransition(R.anim.guide_back_anim, R.anim.transferl);
			finish();
			break;

		case R.id.skip_tv:
			destroyTimer();
			// Leaves the guide with no further navigation.
			finish();
			break;

		}
	}

	/**********************************
	 * Activity销毁
	 ***********************************/
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with initReceiver. destroyTimer also covers exits made by the handler's own finish
		// calls, and removing every queued message stops a jump that is already posted.
		unReceiver();
		destroyTimer();
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * handler接收信息
	 */

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// Timeout with no BP7S found: hides the waiting panel, shows the second panel, shows
			// skip and hides back. Titles longer than 22 characters drop to 16sp.
			case UPDATE_15S_2:
				// 15秒来判断是否连接上
				if (title_tv.length() > 22) {
					title_tv.setTextSize(16);
				}
				device_guide_bp7s_2_background_rel.setVisibility(View.GONE);
				device_guide_bp7s_4_background_rel.setVisibility(View.VISIBLE);
				skip_tv.setVisibility(View.VISIBLE);
				back_Img.setVisibility(View.GONE);

				if (mTimer2 != null) {
					mTimer2.cancel();
					mTimer2 = null;
				}

				break;

			// Fired 2 seconds after a connection broadcast. A total above 0 hands off to
			// measurement; a total of 0 opens page 5. In both cases this activity finishes.
			case UPDATE_2S_1:

				if (bp7s_Sync_Num > 0) {
					// 第一个参数为 1 ：表示血压
					// 第二个参数为 1 ：表示只有1条离线数据
					MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1, 1);
					ExitApplication.getInstance().guide_Start();
					finish();
				}
				// 离线数据的条数等于0的时候
				else {
					// 跳转到界面5
					Intent intent2 = new Intent(DeviceGuide_BP7S_3.this, DeviceGuide_BP7S_5.class);
					startActivity(intent2);
					overridePendingTransition(R.anim.transfer, R.anim.guide_next_anim_out);
					finish();
				}
				// mTimer2 may still be running here, but finishing leads to onDestroy, which
				// cancels it and clears queued messages.
				if (mTimer1 != null) {
					mTimer1.cancel();
					mTimer1 = null;
				}

				break;

			// Same decision as UPDATE_2S_1, for a monitor that was already online when the page
			// opened. The timer is stopped first.
			case UPDATE_2S_3:
				// 停止计时器
				if (mTimer3 != null) {
					mTimer3.cancel();
					mTimer3 = null;
				}

				// For example, if no count broadcast arrives within the 2 seconds, the total is
				// still 0 and page 5 opens.
				if (bp7s_Sync_Num > 0) {
					// 第一个参数为 1 ：表示血压
					// 第二个参数为 1 ：表示只有1条离线数据
					MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(1, 1);
					ExitApplication.getInstance().guide_Start();
					finish();
				}
				// 离线数据的条数等于0的时候
				else {
					// 跳转到界面5
					Intent intent2 = new Intent(DeviceGuide_BP7S_3.this, DeviceGuide_BP7S_5.class);
					startActivity(intent2);
					overridePendingTransition(R.anim.transfer, R.anim.guide_next_anim_out);
					finish();
				}
				break;

			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 计算15秒钟
	 */
	public void timerTask() {
		// Starts exactly one of the two timers, depending on whether a BP7S is already online.
		if (getConnectedBP7S()) {
			// 2秒钟之后页面跳转
			timerTask3();
		}
		// 未连接上显示
		else {
			// 15秒如果没有连接上，显示对应文本和按键
			timerTask2();
		}

	}

	/**
	 * 2秒钟之后获取离线数据对应的条数
	 */
	public void timerTask1() {

		// One-shot delay of 2 × 1000 = 2000 ms. Each matching connection broadcast schedules
		// another task on the same timer.
		mTimer1.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.i(TAG, "延时2秒*1-设备是否有离线数据");
				// 发消息给主线程
				mHandler.sendEmptyMessage(UPDATE_2S_1);
			}
		}, 2 * 1000);
	}

	/***
	 * 15秒计算
	 */
	public void timerTask2() {

		// One-shot delay of 15 × 1000 = 15000 ms. A connection at 5 s posts UPDATE_2S_1 at 7 s,
		// and that finish cancels this timer before it fires.
		mTimer2.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.i(TAG, "延时15秒-设备是否连上");
				// 发消息给主线程
				mHandler.sendEmptyMessage(UPDATE_15S_2);
			}
		}, 15 * 1000);
	}

	/****
	 * 2秒钟之后页面跳转到最后一个界面
	 */
	public void timerTask3() {

		// One-shot delay of 2000 ms, started only when a BP7S was online at onCreate.
		mTimer3.schedule(new TimerTask() {
			@Override
			public void run() {
				Log.i(TAG, "已有BP3L连接，延时2秒-显示start球");
				// 发消息给主线程
				mHandler.sendEmptyMessage(UPDATE_2S_3);
			}
		}, 2 * 1000);
	}

}
