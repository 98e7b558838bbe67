/*
 * Lets the user pick an activity reminder interval on two wheels, with hours 0–23 and minutes 0 or
 * 30, and sends it to the device control found from the mac and type extras. onCreate reads the
 * extras and sets at most one of the three control fields. It then builds the wheels and, when
 * haveData is 1, preselects them from the activeAlarm extra, which is in minutes. Wheel listeners
 * force the minutes to 30 whenever hour 0 is the old or new hour. Done turns the wheels back into
 * minutes, calls setActivityRemind on the chosen control, returns the total as minBack with
 * RESULT_OK and finishes.
 */
package com.ellelor.mydevice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.WheelView.ArrayWheelAdapter;
import com.ellelor.WheelView.NumericWheelAdapter;
import com.ellelor.WheelView.OnWheelChangedListener;
import com.ellelor.WheelView.WheelView;
import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.control.Am4Control;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.utils.SharedPreferencesUtils;

import java.util.Locale;

public class ActiveAlarmActivity extends Activity {
	static String TAG = "ActiveAlarmActivity";
	private String mac;
	private String type;
	private int takes;
	private int hourValue = 0;
	private int minValue = 0;
	/**
	 * At most one of these three is set in onCreate, chosen by type; the Done handlers use the
	 * first non-null one, in this order.
	 */
	Am3Control am3Control = null;
	Am3sControl am3sControl = null;
	Am4Control am4Control = null;
	WheelView hours;
	WheelView minutes;

	private int haveData;
	/**
	 * Index 0 of the minute wheel shows 0 and index 1 shows 30; the Done handlers map the selected
	 * index, not this value, back to minutes.
	 */
	Integer[] arrayMinutes = new Integer[] { 00, 30 };

	private TextView done, result_back, title;

	/* 监听闹钟同步数据的广播 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.msg.am.remind".equals(action)) {// 发送广播的消息值
			} else if ("com.msg.am.remind.extra"
					.equals(action)) {// 发送广播的消息值
			}
		}
	};

	/**
	 * Paired with unReceiver, which onDestroy calls, so each instance that registers in onCreate
	 * unregisters once when it is destroyed.
	 */
	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.msg.am.remind");
		filter.addAction("com.msg.am.remind.extra");
		this.registerReceiver(mReceiver, filter);
	}

	private void unReceiver() {
		unregisterReceiver(mReceiver);
	}

	public void cancel(View v) {
		finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_wheelview_activealarm);
		initReceiver(); // 初始化广播监听

		title = (TextView) findViewById(R.id.activealarm_title);
		mac = this.getIntent().getExtras().getString("mac");
		type = this.getIntent().getExtras().getString("type");

		// A type matching none of these branches leaves all three controls null, so Done still
		// returns the result but sends nothing to a device.
		if (type.equals("AM3")) {
			am3Control = BleDeviceManager.getInstance().getAm3Control(mac);
		} else if (type.equals("AM3S") || type.equals("Edge")
				|| type.equals("AM3s")) {
			am3sControl = BleDeviceManager.getInstance().getAm3sControl(mac);
		} else if (type.equals("AM4")) {
			am4Control = BleDeviceManager.getInstance().getAm4Control(mac);
		}

		hours = (WheelView) findViewById(R.id.activealarm_hours);
		minutes = (WheelView) findViewById(R.id.activealarm_mins);
		done = (TextView) findViewById(R.id.activealarm_done);
		result_back = (TextView) findViewById(R.id.activealarm_back);

		// Text sizes change only when the localized title string is 11 characters or longer: Greek
		// gets the smallest sizes, German and Portuguese a middle size, and other languages only
		// set the title size.
		if (getResources().getString(R.string.active_alarm).length() >= 11) {
			if (Locale.getDefault().getLanguage().equals("el")) {
				done.setTextSize(10);
				result_back.setTextSize(12);
				title.setTextSize(12);
			} else if (Locale.getDefault().getLanguage().equals("de")
					|| Locale.getDefault().getLanguage().equals("pt")) {
				done.setTextSize(14);
				result_back.setTextSize(14);// 字体适配,德语、葡萄牙语同用此适配设计
				title.setTextSize(14);
			} else {
				title.setTextSize(18);
			}
		}
		result_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		haveData = this.getIntent().getIntExtra("haveData", 0);

		// haveData 1 means an earlier interval came in the activeAlarm extra and is preselected;
		// any other value starts at 0:30.
		if (haveData == 1) {// 老的闹钟数据
			Log.e(TAG, "havaData = 1,之前有老数据!");
			hours.setAdapter(new NumericWheelAdapter(0, 23));
			minutes.setAdapter(new ArrayWheelAdapter<Integer>(arrayMinutes, 2));

			hours.addChangingListener(new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {

					// Moving onto or off hour 0 forces minutes to index 1 (30), so 0:00 can't stay
					// selected.
					if (newValue == 0 || oldValue == 0) {
						minutes.setCurrentItem(1);
					} else {
						minutes.setAdapter(new ArrayWheelAdapter<Integer>(arrayMinutes, 2));
					}
				}
			});
			minutes.addChangingListener(new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (hours.getCurrentItem() == 0) {
						minutes.setCurrentItem(1);
					} else {
						minutes.setAdapter(new ArrayWheelAdapter<Integer>(arrayMinutes, 2));
					}
				}
			});
			try {

				takes = this.getIntent().getIntExtra("activeAlarm", 0);// 分钟

				Log.e(TAG, "havaData == 1, sp = true,  takes=" + takes + ",小时="
						+ takes / 60 + ",分钟=" + takes % 60);

				// Values under 60 are decremented first: 30 becomes 29, giving hour 0 and minute
				// index 1, and 0 becomes -1, which also lands on hour 0 with index 1 because -1 %
				// 60 is -1. A value of 1 becomes 0 and skips the block below.
				if (takes / 60 == 0) {
					takes = takes - 1;
				}
				// Example: 150 selects hour 2 and index 1 (2:30), while 120 selects hour 2 and
				// index 0 (2:00).
				if (takes != 0) {
					hours.setCurrentItem(takes / 60); // 设为当前时间
					if (takes % 60 == 0) {
						minutes.setCurrentItem(0);
					} else {
						minutes.setCurrentItem(1);
					}
				}

				// Re-applies the hour-0 rule to whatever the wheels now show, including when the
				// block above was skipped.
				if (hours.getCurrentItem() == 0) {
					minutes.setCurrentItem(1);
				} else {
					minutes.setAdapter(new ArrayWheelAdapter<Integer>(
							arrayMinutes, 2)); // 数据适配
				}
			} catch (Exception e) {
				// Returning here leaves onCreate before the Done handler below is attached.
				e.printStackTrace();
				return;
			}
			/* 点击保存，设置闹钟 */
			done.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					int h = hours.getCurrentItem();
					int m = minutes.getCurrentItem();
					int total;
					// Only the minute index matters: for h = 2 and m = 1 the total is 150, sent as
					// hour 2 and minute 30 and returned as minBack 150.
					if (m == 0) {
						total = h * 60 + 0;
					} else {
						total = h * 60 + 30;
					}
					Log.e(TAG, "h=" + h + ",m=" + m);
					if (am3Control != null) {
						am3Control.setActivityRemind(total / 60, total % 60,true);
					} else if (am3sControl != null) {
						am3sControl.setActivityRemind(total / 60, total % 60,true);
					} else if (am4Control != null) {
						am4Control.setActivityRemind(total / 60, total % 60,true);
					}

					Intent intent = new Intent();
					intent.putExtra("minBack", total);
					ActiveAlarmActivity.this.setResult(Activity.RESULT_OK,
							intent);
					ActiveAlarmActivity.this.finish();
				}
			});

		} else {// 初始化--没有老的闹钟数据。
			Log.e(TAG, "havaData = 0,之前没有老数据!");
			// Marks the reminder as modified in shared preferences, and does so only on this
			// first-time path.
			SharedPreferencesUtils.savePreferenceBoolean("alarmUpdate",
					"modify", true);
			hours.setAdapter(new NumericWheelAdapter(0, 23));
			minutes.setAdapter(new ArrayWheelAdapter<Integer>(arrayMinutes, 2));

			hours.addChangingListener(new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {

					if (newValue == 0 || oldValue == 0) {
						minutes.setCurrentItem(1);
					} else {
						minutes.setAdapter(new ArrayWheelAdapter<Integer>(arrayMinutes, 2));
					}
				}
			});
			minutes.addChangingListener(new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (hours.getCurrentItem() == 0) {
						minutes.setCurrentItem(1);
					} else {
						minutes.setAdapter(new ArrayWheelAdapter<Integer>(arrayMinutes, 2));
					}
				}
			});

			takes = this.getIntent().getIntExtra("activeAlarm", 0);
			// The first-time default is 0:30, which already obeys the hour-0 rule.
			hours.setCurrentItem(0);
			minutes.setCurrentItem(1);

			/* 点击保存，设置闹钟 */
			done.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					int h = hours.getCurrentItem();
					int m = minutes.getCurrentItem();
					int total;
					if (m == 0) {
						total = h * 60 + 0;
					} else {
						total = h * 60 + 30;
					}
					Log.e(TAG, "h=" + h + ",m=" + m);
					if (am3Control != null) {
						am3Control.setActivityRemind(total / 60, total % 60, true);
					} else if (am3sControl != null) {
						am3sControl.setActivityRemind(total / 60, total % 60, true);
					} else if (am4Control != null) {
						am4Control.setActivityRemind(total / 60, total % 60, true);
					}
					Intent intent = new Intent();
					intent.putExtra("minBack", total);
					ActiveAlarmActivity.this.setResult(Activity.RESULT_OK, intent);
					ActiveAlarmActivity.this.finish();
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Must match the registerReceiver call in onCreate, because Android throws
		// IllegalArgumentException when a receiver that was never registered is unregistered.
		unReceiver();

	}

}
