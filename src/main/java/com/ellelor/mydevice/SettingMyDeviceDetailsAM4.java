/*
 * Shows and edits the settings of one paired activity tracker of type AM3, AM3S or AM4, which is
 * identified by macReal. onCreate reads the intent extras and registers mReceiver, then runs
 * initUI, initConnectStatus and initValue in that order. initConnectStatus fetches the matching
 * control object from BleDeviceManager and sends it queries such as battery, picture and swim
 * parameters. The replies come back as broadcasts that mReceiver turns into view updates,
 * SharedPreferences entries for alarms and database rows for swim goals. A reset goes from a
 * dialog to the device, then comes back as a reset broadcast, then runs a cloud unbind on a worker
 * thread whose success or failure broadcast closes the screen.
 */
package com.ellelor.mydevice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.control.Am4Control;
import com.ellelor.communication.manager.AmDeviceManager;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_SwimGoal;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// 包括AM4
public class SettingMyDeviceDetailsAM4 extends Activity implements
		View.OnClickListener {

	/**
	 * Log tag used by every LogUtils call in this activity.
	 */
	String TAG = "SettingMyDeviceDetailsAM4";

	/**
	 * type and mac are only shown to the user in the title and id row; typeReal and macReal pick
	 * the control object and filter incoming broadcasts.
	 */
	String type;
	String mac;
	String typeReal;
	String macReal;
	private String hversion;
	String fversion;
	/**
	 * 0 means disconnected; initConnectStatus treats any other value as connected. It is set from
	 * the extras and then by the connect and disconnect broadcasts.
	 */
	int connectState;
	/**
	 * Filled with 11, 12 and 13 according to the alarm-count broadcast. These are the same values
	 * that the alarm-data broadcast carries as its type.
	 */
	int mAlarmIds[];
	/**
	 * Written on the AMCloudUnbind worker thread and read on the main thread when the
	 * unbind-success broadcast arrives.
	 */
	boolean isunbinded=false;
	boolean disConnectFlag = true;
	/**
	 * Minutes handed to ActiveAlarmActivity as "activeAlarm".
	 */
	private int takes = 0;
	/**
	 * hour and min are scratch values shared by the receiver, onActivityResult and the stopwatch
	 * click. The stopwatch click sends whatever was written to them last.
	 */
	int hour;
	int min;
	/**
	 * Full width of the battery gap image, read from its layout params in initValue.
	 */
	private int bar_width = 0;
	/**
	 * Raw swim-parameter bytes from the device; bytes 2 and 3 hold the goal in minutes, high byte
	 * first.
	 */
	byte[] swim;
	/**
	 * tempSwimGoal is the goal last reported by the device or read from the global value.
	 * intSwimGoalFromDevice is the value passed to the goal picker.
	 */
	int tempSwimGoal, intSwimGoalFromDevice;// 控制UI的游泳目标值
	/**
	 * Set once the goal picker returns a value; from then on that value takes priority over the
	 * device value when the picker is reopened.
	 */
	private boolean flagFromWheelView=false;// 是否手动改变了轮盘设置的游泳目标
	private int intSwimGoalFromSetting;
	/**
	 * Battery percentage computed as (level + 1) * 10; 0 is treated as unknown, and initValue then
	 * hides the battery row.
	 */
	private int battery = 0;
	String str;

	private int mSleepAlarm = 0;
	/**
	 * Preference key under which "no" records, per user, that the AM4 cover overlay was dismissed.
	 */
	public static String sp_am4Cover = "am4_cover";

	private DataBaseTools db;
	private BleDeviceManager mBleDeviceManager;

	AmDeviceManager mAmDeviceManager;
	Am3Control am3Control = null;
	Am3sControl am3sControl = null;
	Am4Control am4Control = null;

	private ImageView mBack, mIma_battery, mIma_battery_full, mIma_sleepalarm_add;
	ImageView mIma_skin_frog, mIma_skin_man, mIma_activealarm_add,
			mIma_activealarm_stopwatch;
	private TextView mTVTitle, mTV_deviceskin, mTV_activealarm,
			mValue_battery_percent, mValue_firmware, mValue_id, mValue_hardware,
			mTV_id, mTV_sleepalarm, mTV_devicebattery, mTV_firmware,
			mTV_hardware, mTV_reset, mTV_reset_notconnected;
	TextView mTV_sleep1, mTV_sleep2, mTV_sleep3, mTV_every, mTV_sleepalarm_1,
			mTV_sleepalarm_2, mTV_sleepalarm_3;
	private RelativeLayout mRel_update, mRel_battery, mRel_am_skin,
			mRel_am_sleepalarm, mRel_am_activityalarm, mRel_settings;
	RelativeLayout mRel_sleepalarm_3, mRel_sleepalarm_2, mRel_sleepalarm_1;

	private LinearLayout llAmSettingBattery, llAmSettingSettings,
			llAmSettingDeviceSkin, llAmSettingSleepAlarm, llAmSettingActiveAlarm,
			llAmSettingReset;
	LinearLayout llAmSettingSwimGoal;
	private RelativeLayout rlAmSettingResetNotconnected, rlCover;
	private RelativeLayout mSwimMode, mSwimGoal;
	ToggleButton tg_switch;// 自动根据佩戴模式开关

	private TextView mAboutTxt;
	private TextView tvSwimGoalTitle;
	TextView tvSwimGoalValue;
	private TextView mSettingTxt;
	private TextView mTv_am4cover_title;
	LinearLayout llAmSettingSwimMode;

	/**
	 * Broadcast both sent and received by this activity: it is sent after a successful cloud
	 * unbind and handled by calling forgetDevice.
	 */
	public static final String MSG_AM_UNBIND_SUCCESS = "com.ellelor.mydevice.unbind.success";
	/**
	 * Request code for WaveSwimGoalActivity; it must differ from codes 0 to 6, which are used by
	 * the alarm screens.
	 */
	private static final int REQUEST_CODE_SET_SWIM_GOAL = 7;

	/**
	 * Dispatches on the intent action. Every callback runs on the main thread, so it can touch
	 * views directly.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.ellelor.msg.devicemanager.disconnect"
					.equals(intent.getAction())) {
				LogUtils.i(TAG, "ACTION_GATT_DISCONNECTED");
				final String mac = intent
						.getStringExtra(DeviceManager.MSG_MAC);
				LogUtils.i(TAG, "mac=" + mac);
				LogUtils.i(TAG, "disConnectedMac=" + macReal);
				// Connection events for other trackers are ignored, so only macReal changes this
				// screen.
				if (!mac.equals(macReal)) {
					return;
				}
				// connectState must be updated before initConnectStatus, which reads it to choose
				// the layout.
				connectState = 0;
				LogUtils.i(TAG, "disConnected(" + mac + ")");

				initConnectStatus();
			} else if ("com.ellelor.msg.devicemanager.connected"
					.equals(intent.getAction ())) {
				LogUtils.i(TAG, "ACTION_GATT_CONNECTED");
				final String mac = intent
						.getStringExtra(DeviceManager.MSG_MAC);
				LogUtils.i(TAG, "mac=" + mac);
				if (!mac.equals(macReal)) {
					LogUtils.i(TAG, " macnum not same, return");
					return;
				}
				LogUtils.i(TAG, "connected(" + mac + ")");
				// On connect, the current user's profile is pushed to the device first, then the
				// layout is rebuilt for the connected state, which also starts the device queries.
				connectState = 1;
				// 设备连接后更新设备中的用户信息
				downloadAmUserInfo();
				initConnectStatus();
			}else if ("com.ellelor.am.manager.unbind.success".equals(intent.getAction())) {
				if (waitUnbindProgress != null) {
					waitUnbindProgress.dismiss();
				}
				// Only a completed unbind closes the screen. The re-broadcast action is also in
				// this activity's filter, where it triggers forgetDevice.
				if (isunbinded) {
					Intent resultIntent = new Intent();
					resultIntent.setAction(MSG_AM_UNBIND_SUCCESS);
					sendBroadcast(resultIntent);

					SettingMyDeviceDetailsAM4.this.finish();
					overridePendingTransition(R.anim.push_right_in,
							R.anim.push_right_out);
				}
			} else if ("com.ellelor.am.manager.unbind.fail".equals(intent.getAction())) {
				if (waitUnbindProgress != null) {
					waitUnbindProgress.dismiss();
				}
			} else if ("com.am.msg.pic".equals(intent.getAction())) {
				LogUtils.i(TAG, "entry UserDeviceManager.AM_MSG_PICTURE");
				String mac = intent.getStringExtra("ExtraActionRefrence");
				int picNumber = intent.getIntExtra("ExtraActionValue", 0);
				// picNumber 0 selects the frog image and 1 selects the man image; any other value
				// leaves both images unchanged.
				if (mac.equals(macReal)) {
					LogUtils.i(TAG, "picNumber=" + picNumber);
					if (picNumber == 0) {
						mIma_skin_frog
								.setBackgroundResource(R.drawable.frog_choose);
						mIma_skin_man
								.setBackgroundResource(R.drawable.man_unchoose);
					} else if (picNumber == 1) {
						mIma_skin_frog
								.setBackgroundResource(R.drawable.frog_unchoose);
						mIma_skin_man
								.setBackgroundResource(R.drawable.man_choose);
					}
				}

			} else if ("com.msg.alarm.num".equals(intent.getAction())) {
				LogUtils.i(TAG, "entry UserDeviceManager.AM_MSG_GETALARMCOUNT");
				int num = intent.getIntExtra("ExtraActionValue", 0);
				LogUtils.i(TAG, "num=" + num);
				// A count of 2, for example, gives ids {11, 12}; counts outside 1 to 3 leave
				// mAlarmIds as it was.
				if (num == 1) {
					mAlarmIds = new int[1];
					mAlarmIds[0] = 11;
				} else if (num == 2) {
					mAlarmIds = new int[2];
					mAlarmIds[0] = 11;
					mAlarmIds[1] = 12;
				} else if (num == 3) {
					mAlarmIds = new int[3];
					mAlarmIds[0] = 11;
					mAlarmIds[1] = 12;
					mAlarmIds[2] = 13;

				}
				LogUtils.i(TAG, "mAlarmIds=" + mAlarmIds);

			} else if ("com.msg.alarm.data".equals(intent.getAction())) {
				// The default of 123 matches no branch below, so an intent without a type only
				// logs.
				int typeInt = intent.getIntExtra("ExtraActionType", 123);

				LogUtils.i(TAG, "entry UserDeviceManager.AM_MSG_GETALARMDATA,type=" + typeInt);
				byte[] alarm = intent.getByteArrayExtra("ExtraActionValue");
				// The reads below assume at least 7 bytes for an activity alarm and at least 6 for
				// a sleep alarm.
				if (alarm == null) {
					return;
				}
				LogUtils.i(TAG, "alarm[0]=" + (int) alarm[0]);
				LogUtils.i(TAG, "alarm[3]=" + (int) alarm[3]);
				LogUtils.i(TAG, "alarm[4]=" + (int) alarm[4]);

				if (typeInt == 11) {
					/************* 睡眠闹钟1 *****************/
					mTV_sleepalarm_1.setVisibility(View.VISIBLE);
					// For sleep alarms, byte 1 is the hour and byte 2 the minute; byte 4 is the
					// weekday mask that saveSleepAlarm1 stores.
					hour = alarm[1];
					min = alarm[2];
					// Only minutes are zero-padded, so hour 7 and minute 5 display as "7:05".
					if (min < 10) {
						String minFormat = "0" + min;
						mTV_sleepalarm_1.setText(hour + ":" + minFormat);
					} else {
						mTV_sleepalarm_1.setText(hour + ":" + min);
					}
					mRel_sleepalarm_1.setVisibility(View.VISIBLE);
					saveSleepAlarm1(alarm);
				} else if (typeInt == 12) {
					/************* 睡眠闹钟2 ****************/
					mTV_sleepalarm_2.setVisibility(View.VISIBLE);
					hour = alarm[1];
					min = alarm[2];
					if (min < 10) {
						String minFormat = "0" + min;
						mTV_sleepalarm_2.setText(hour + ":" + minFormat);
					} else {
						mTV_sleepalarm_2.setText(hour + ":" + min);
					}
					mRel_sleepalarm_2.setVisibility(View.VISIBLE);
					saveSleepAlarm2(alarm);
				} else if (typeInt == 13) {
					/************** 睡眠闹钟3 ******************/
					mTV_sleepalarm_3.setVisibility(View.VISIBLE);
					hour = alarm[1];
					min = alarm[2];

					LogUtils.e(TAG, "闹钟=" + hour + ":" + min);

					if (min < 10) {
						String minFormat = "0" + min;
						mTV_sleepalarm_3.setText(hour + ":" + minFormat);
					} else {
						mTV_sleepalarm_3.setText(hour + ":" + min);
					}

					mRel_sleepalarm_3.setVisibility(View.VISIBLE);

					saveSleepAlarm3(alarm);

				} else if (typeInt == 0) {
					/******************** 活动闹钟 **********************/
					LogUtils.i(TAG, "btn about 0x30 activity alarm------------->several days when alarm[2]="
							+ alarm[2]);
					// 从几点开始
					int intStartHour = alarm[1];
					int intStartMin = alarm[2];
					// 到几点结束
					int intEndHour = alarm[3];
					int intEndMin = alarm[4];
					// 剩余时间
					int minTimeFarthest = alarm[5];

					SharedPreferences sp = getSharedPreferences(
							"ActivityAlarm", MODE_PRIVATE);
					SharedPreferences.Editor ed = sp.edit();
					// 是否开启 0-off,1-on
					int intIsOpen = alarm[6];
					// These locals shadow the hour and min fields, so this branch doesn't change
					// what the stopwatch click sends. A byte 5 of 90 gives 1 h 30 min.
					int hour = minTimeFarthest / 60;
					int min = minTimeFarthest % 60;

					// 活动提醒闹钟的名称：显示从几点开始到几点结束，星号表示开启状态，否则为关闭
					ed.putInt("startHour", intStartHour);
					ed.putInt("startMin", intStartMin);
					ed.putInt("endHour", intEndHour);
					ed.putInt("endMin", intEndMin);
					// commit writes synchronously, so the start and end times are on disk before
					// the views change.
					ed.commit();

					// An open reminder gets a trailing "*" and shows the stopwatch and the
					// interval text; a closed one shows the add button instead.
					if (intIsOpen == 1) {
						mRel_am_activityalarm
								.setBackgroundResource(R.drawable.alarm_back_shape);
						mTV_activealarm.setText(getResources()
								.getString(R.string.am3_activity_alarm)
								+ getResources().getString(R.string.am_startAlarm)
								+ "："
								+ intStartHour
								+ ":"
								+ alarm[2]
								+ "-"
								+ intEndHour
								+ ":"
								+ intEndMin
								+ getResources().getString(
										R.string.am_endAlarm) + "*");
						mIma_activealarm_stopwatch.setVisibility(View.VISIBLE);
						mTV_every.setVisibility(View.VISIBLE);
						mTV_every.setText(String.format(
								getResources().getString(R.string.am_every),
								hour, min));
						mIma_activealarm_add.setVisibility(View.GONE);
						llAmSettingActiveAlarm.setVisibility(View.VISIBLE);
					} else {
						mRel_am_activityalarm
								.setBackgroundResource(R.drawable.alarm_back_shape);
						mTV_activealarm.setText(getResources()
								.getString(R.string.am3_activity_alarm)
								+ getResources().getString(R.string.am_startAlarm)
								+ "："
								+ intStartHour
								+ ":"
								+ intStartMin
								+ "-"
								+ intEndHour
								+ ":"
								+ intEndMin
								+ getResources().getString(
										R.string.am_endAlarm));
						mIma_activealarm_stopwatch.setVisibility(View.GONE);
						mTV_every.setVisibility(View.GONE);
						mIma_activealarm_add.setVisibility(View.VISIBLE);
						llAmSettingActiveAlarm.setVisibility(View.VISIBLE);
						LogUtils.i(TAG, "intIsOpen 没执行 ==0 ");
					}
				}

			} else if ("com.am.msg.swim".equals(intent.getAction())) {
				LogUtils.i(TAG, "游泳模式 测试6");
				swim = intent.getByteArrayExtra("ExtraActionValue");
				if (swim == null) {
					LogUtils.e(TAG, "swim == null");
					return;
				}
				// Both bytes are masked to unsigned. For example, 0x01 and 0x2C give 1 * 256 + 44
				// = 300 minutes, which displays as "5 h".
				tempSwimGoal = (swim[2] & 0xff) * 256
						+ (swim[3] & 0xff);
				// The global value lets initUI show this goal the next time the screen opens,
				// before the device answers.
				AppsDeviceParameters.fullScopeSwimGoal = tempSwimGoal;
				intSwimGoalFromDevice = tempSwimGoal;
				// Under 60 minutes shows minutes only; exact hours show "h" only; anything else
				// shows both, so 90 displays as "1 h 30 min".
				if (tempSwimGoal / 60 == 0) {
					tvSwimGoalValue.setText(String.valueOf(tempSwimGoal)
							+ " min");
				} else {
					if (tempSwimGoal % 60 == 0) {
						tvSwimGoalValue.setText(String
								.valueOf(tempSwimGoal / 60) + " h");
					} else {
						tvSwimGoalValue.setText(String
								.valueOf(tempSwimGoal / 60)
								+ " h "
								+ String.valueOf(tempSwimGoal % 60) + " min");
					}
				}

				LogUtils.i(TAG, "游泳模式 测试4,tempSwimGoal = " + tempSwimGoal);
				// 保存到本地db
				saveSwimGoalToDatabase(tempSwimGoal);
				// then the activity reminder
				if (am4Control != null) {
					am4Control.getActivityRemind();
				}
			} else if ("com.msg.am.remind".equals(intent.getAction())) {
				// Bytes 0 and 1 are the interval as hours and minutes, and byte 2 is 1 when the
				// reminder is on. Unlike the alarm-data branch, this one writes the hour and min
				// fields.
				byte[] remind = intent.getByteArrayExtra("com.msg.am.remind.extra");
				if (remind[2] == 1) {
					hour = remind[0];
					min = remind[1];
					mTV_every.setVisibility(View.VISIBLE);
					mIma_activealarm_stopwatch.setVisibility(View.VISIBLE);
					mIma_activealarm_add.setVisibility(View.GONE);
					mTV_every.setText(String.format(getResources().getString(R.string.am_every), hour, min));
				} else {
					mTV_every.setVisibility(View.GONE);
					mIma_activealarm_stopwatch.setVisibility(View.GONE);
					mIma_activealarm_add.setVisibility(View.VISIBLE);
				}
			} else if (MSG_AM_UNBIND_SUCCESS.equals(intent.getAction())) {
				// unbound: the tracker is forgotten here too
				userDevice.forgetDevice(AppsDeviceParameters.CurrentUser_Name.replace("'", "''"), macReal, typeReal);
			} else if ("com.msg.am.reset".equals(intent.getAction())) {
				// The device reports a factory reset: views go back to defaults, the stored sleep
				// alarms are zeroed, and then the cloud unbind starts. Its result arrives as one
				// of the unbind broadcasts.
				LogUtils.i(TAG, "ACTION_PEDOMETERRESET2");

				// 恢复出厂设置
				mIma_battery_full.setBackground(getResources().getDrawable(R.drawable.battery_full));
				mRel_am_activityalarm.setBackgroundResource(R.drawable.alarm_back_shape);
				mRel_am_sleepalarm.setBackgroundResource(R.drawable.alarm_back_shape);
				mRel_am_skin.setBackgroundResource(R.drawable.alarm_back_shape);
				mRel_battery.setBackgroundResource(R.drawable.alarm_back_shape);
				mRel_settings.setBackgroundResource(R.drawable.alarm_back_shape);
				// Display defaults after a reset: 100 percent battery, and the placeholder times
				// 8:00, 12:00 and 18:00 in the hidden alarm rows.
				battery = 100;
				hour = 0;
				min = 0;
				mIma_sleepalarm_add.setVisibility(View.VISIBLE);
				mAlarmIds = null;
				mTV_every.setVisibility(View.GONE);
				mTV_activealarm.setText(getResources().getString(
						R.string.am3_activity_alarm));
				mTV_sleepalarm_1.setVisibility(View.GONE);
				mTV_sleepalarm_1.setText("8:00");
				mTV_sleepalarm_2.setVisibility(View.GONE);
				mTV_sleepalarm_2.setText("12:00");
				mTV_sleepalarm_3.setVisibility(View.GONE);
				mTV_sleepalarm_3.setText("18:00");
				mRel_sleepalarm_1.setVisibility(View.GONE);
				mRel_sleepalarm_2.setVisibility(View.GONE);
				mRel_sleepalarm_3.setVisibility(View.GONE);
				mIma_battery.setVisibility(View.GONE);
				mTVTitle.setText(type
						+ ""
						+ getResources().getString(
								R.string.label_action_bar_title_mydevice_setting));
				mTV_hardware.setText(fversion);
				mTV_devicebattery.setText(getResources().getString(
						R.string.label_device_battery)
						+ "100%");
				// 清空本地闹钟数据
				deleteSleepAlarm1();
				deleteSleepAlarm2();
				deleteSleepAlarm3();
				// 云端解绑
				AMCloudUnbind();
			}
		}
	};

	/**
	 * 初始化UI
	 */
	final void initUI() {
		// The cover overlay is shown for AM4 unless this user has dismissed it before; for other
		// types it stays as inflated until initConnectStatus hides it.
		rlCover = (RelativeLayout) findViewById(R.id.am4_cover);
		if (typeReal.equals("AM4")) {
			String value = SharedPreferencesUtils.getPreferenceString(
					sp_am4Cover, AppsDeviceParameters.CurrentUser_Name
							.replace("'", "''"));
			if (value.equals("no")) {
				rlCover.setVisibility(View.GONE);
			}
		}
		llAmSettingBattery = (LinearLayout) findViewById(R.id.ll_am_setting_battery);
		llAmSettingSettings = (LinearLayout) findViewById(R.id.ll_am_setting_settings);
		llAmSettingDeviceSkin = (LinearLayout) findViewById(R.id.ll_am_setting_device_skin);
		llAmSettingSleepAlarm = (LinearLayout) findViewById(R.id.ll_am_setting_sleep_alram);
		llAmSettingActiveAlarm = (LinearLayout) findViewById(R.id.ll_am_setting_active_alarm);
		llAmSettingSwimMode = (LinearLayout) findViewById(R.id.ll_am_setting_swim_mode);
		llAmSettingSwimGoal = (LinearLayout) findViewById(R.id.ll_am_setting_swim_target);
		mAboutTxt = (TextView) findViewById(R.id.tv_about);
		mSettingTxt = (TextView) findViewById(R.id.TV_settings);
		
		mSwimGoal = (RelativeLayout) findViewById(R.id.rl_swim_goal);
		mSwimMode = (RelativeLayout) findViewById(R.id.rl_swim_mode);
		tvSwimGoalValue = (TextView) findViewById(R.id.tv_swim_goal_value);
		tg_switch = (ToggleButton) findViewById(R.id.tg_switch);

		
		// Starts from the last globally known goal, because the device's swim reply only arrives
		// after initConnectStatus sends its query.
		tempSwimGoal = AppsDeviceParameters.fullScopeSwimGoal;
		if (tempSwimGoal / 60 == 0) {
			tvSwimGoalValue.setText(String.valueOf(tempSwimGoal) + " min");
		} else {
			if (tempSwimGoal % 60 == 0) {
				tvSwimGoalValue.setText(String.valueOf(tempSwimGoal / 60)
						+ " h");
			} else {
				tvSwimGoalValue.setText(String.valueOf(tempSwimGoal / 60)
						+ " h " + String.valueOf(tempSwimGoal % 60) + " min");
			}
		}
		
		mTv_am4cover_title = (TextView) findViewById(R.id.am4_cover_title);
		// Greek text gets a smaller size so the cover title fits.
		if (Locale.getDefault().getLanguage().equals("el")) {
			mTv_am4cover_title.setTextSize(10);
		}

		mBack = (ImageView) findViewById(R.id.back_img);

		mTVTitle = (TextView) findViewById(R.id.TV_setting_title);

		mTV_id = (TextView) findViewById(R.id.TV_am_id);
		// Long translations of these labels get a smaller font so they fit their rows.
		if (getResources().getString(R.string.am_version).length() >= 16) {
			mTV_id.setTextSize(10);
		}
		mTV_hardware = (TextView) findViewById(R.id.TV_hardware);
		mTV_firmware = (TextView) findViewById(R.id.TV_firmware);
		mTV_devicebattery = (TextView) findViewById(R.id.TV_device_battery);
		mTV_deviceskin = (TextView) findViewById(R.id.TV_device_skin);
		mTV_sleepalarm = (TextView) findViewById(R.id.TV_sleepalarm);
		tvSwimGoalTitle = (TextView) findViewById(R.id.tv_swim_target);
		if (getResources().getString(R.string.am_sleep_alarm).length() >= 15) {
			mTV_sleepalarm.setTextSize(12);
		}
		mTV_activealarm = (TextView) findViewById(R.id.TV_activealarm);

		mTV_sleep1 = (TextView) findViewById(R.id.TV_sleep1);
		mTV_sleep2 = (TextView) findViewById(R.id.TV_sleep2);
		mTV_sleep3 = (TextView) findViewById(R.id.TV_sleep3);
		mValue_id = (TextView) findViewById(R.id.value_id);
		mValue_hardware = (TextView) findViewById(R.id.value_hardware);
		mValue_firmware = (TextView) findViewById(R.id.value_firmware);
		mValue_battery_percent = (TextView) findViewById(R.id.value_battery_percent);

		mRel_update = (RelativeLayout) findViewById(R.id.Rel_update);
		mIma_battery_full = (ImageView) findViewById(R.id.Ima_battery_full);
		mIma_battery = (ImageView) findViewById(R.id.Ima_battery);
		mRel_battery = (RelativeLayout) findViewById(R.id.rel_battery);
		mRel_settings=(RelativeLayout) findViewById(R.id.rl_settings);
		mRel_am_skin = (RelativeLayout) findViewById(R.id.rel_am_skin);
		mIma_skin_frog = (ImageView) findViewById(R.id.Ima_skin_frog);
		mIma_skin_man = (ImageView) findViewById(R.id.Ima_skin_man);
		mIma_sleepalarm_add = (ImageView) findViewById(R.id.Ima_sleepalarm_add);
		mRel_sleepalarm_1 = (RelativeLayout) findViewById(R.id.rel_sleepalarm_1);
		mRel_sleepalarm_2 = (RelativeLayout) findViewById(R.id.rel_sleepalarm_2);
		mRel_sleepalarm_3 = (RelativeLayout) findViewById(R.id.rel_sleepalarm_3);
		mRel_am_sleepalarm = (RelativeLayout) findViewById(R.id.rel_am_sleepalarm);
		mTV_sleepalarm_1 = (TextView) findViewById(R.id.TV_sleepalarm_1);
		mTV_sleepalarm_2 = (TextView) findViewById(R.id.TV_sleepalarm_2);
		mTV_sleepalarm_3 = (TextView) findViewById(R.id.TV_sleepalarm_3);
		mRel_am_activityalarm = (RelativeLayout) findViewById(R.id.rel_am_activityalarm);
		mIma_activealarm_stopwatch = (ImageView) findViewById(R.id.Ima_activealarm_stopwatch);
		mIma_activealarm_add = (ImageView) findViewById(R.id.Ima_activealarm_add);
		mTV_every = (TextView) findViewById(R.id.TV_every);
		mTV_reset = (TextView) findViewById(R.id.TV_reset);
		// 未连接时占位用
		mTV_reset_notconnected = (TextView) findViewById(R.id.TV_reset_nowconnected);

		/**
		 * 新UI布局
		 */
		llAmSettingReset = (LinearLayout) findViewById(R.id.ll_am_setting_reset);
		rlAmSettingResetNotconnected = (RelativeLayout) findViewById(R.id.rl_am_setting_reset_notconnected);
		

		rlCover.setOnClickListener(this);
		mBack.setOnClickListener(this);
		mRel_update.setOnClickListener(this);

		mIma_skin_frog.setOnClickListener(this);
		mIma_skin_man.setOnClickListener(this);

		mIma_activealarm_add.setOnClickListener(this);
		mIma_activealarm_stopwatch.setOnClickListener(this);

		mSwimGoal.setOnClickListener(this);
		mSwimMode.setOnClickListener(this);
		
		// 恢复出厂设置点击事件
		mTV_reset.setOnClickListener(this);
		mTV_reset_notconnected.setOnClickListener(this);
		
		llAmSettingReset.setOnClickListener(this);

		mIma_sleepalarm_add.setOnClickListener(this);
		mRel_sleepalarm_1.setOnClickListener(this);
		mRel_sleepalarm_2.setOnClickListener(this);
		mRel_sleepalarm_3.setOnClickListener(this);

		// A long press marks the row as pressed and asks whether to delete that alarm slot.
		// Returning false leaves the long press unconsumed, so normal click handling still applies
		// when the finger lifts.
		mRel_sleepalarm_1
				.setOnLongClickListener(new View.OnLongClickListener() {
					public boolean onLongClick(View v) {
						v.setBackgroundResource(R.drawable.alarm_back_shape_down);
						deleteAlarmDialog(1);
						return false;
					}
				});

		mRel_sleepalarm_2
				.setOnLongClickListener(new View.OnLongClickListener() {
					public boolean onLongClick(View v) {
						v.setBackgroundResource(R.drawable.alarm_back_shape_down);
						deleteAlarmDialog(2);
						return false;
					}
				});

		mRel_sleepalarm_3
				.setOnLongClickListener(new View.OnLongClickListener() {
					public boolean onLongClick(View v) {
						v.setBackgroundResource(R.drawable.alarm_back_shape_down);
						deleteAlarmDialog(3);
						return false;
					}
				});

		// A long press on the stopwatch offers to delete the activity reminder.
		if (mIma_activealarm_stopwatch != null) {
			mIma_activealarm_stopwatch
					.setOnLongClickListener(new View.OnLongClickListener() {
						public boolean onLongClick(View v) {
							// 改变闹钟背景为当前选中状态样式
							mRel_am_activityalarm.setBackgroundResource(R.drawable.alarm_back_shape_down);
							deleteRemindDialog();
							return false;
						}
					});
		}

			// The toggle switches the tracker between auto and temporary mode through a static
			// call. It stores the choice as a boolean keyed by the escaped user name followed by
			// macReal.
			tg_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked) {
						CommAsyncTaskForAsusAM.setAutoMode(macReal);
						SharedPreferencesUtils.savePreferenceBoolean(SettingMyDeviceDetailsAM4.this,
								AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + macReal,
								true);
					} else {
						CommAsyncTaskForAsusAM.setTempMode(macReal);
						SharedPreferencesUtils.savePreferenceBoolean(SettingMyDeviceDetailsAM4.this,
								AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + macReal,
								false);
					}
				}
			});

		// These helpers must exist before the reset and unbind broadcasts arrive. CommCloudAMV5
		// needs mContext, which onCreate sets before calling initUI.
		userDevice = UserDeviceDBTools
				.getInstance();
		userDevice.init(SettingMyDeviceDetailsAM4.this);
		commCloudAM = new CommCloudAMV5(mContext);
	}

	/**
	 * 根据连接状态初始化界面
	 * 
	 */
	final void initConnectStatus() {
		// Disconnected: every device-backed section is hidden, battery is cleared, and only the
		// not-connected reset row may show. That row is hidden for AM3, which is checked on type
		// rather than typeReal.
		if (connectState == 0) {
			battery = 0;
			llAmSettingBattery.setVisibility(View.GONE);
			llAmSettingSettings.setVisibility(View.GONE);
			llAmSettingDeviceSkin.setVisibility(View.GONE);
			llAmSettingSleepAlarm.setVisibility(View.GONE);
			llAmSettingActiveAlarm.setVisibility(View.GONE);
			llAmSettingSwimMode.setVisibility(View.GONE);
			llAmSettingSwimGoal.setVisibility(View.GONE);
			llAmSettingReset.setVisibility(View.GONE);
			if (type.equals("AM3")) {
				rlAmSettingResetNotconnected.setVisibility(View.GONE);
			} else {
				rlAmSettingResetNotconnected.setVisibility(View.VISIBLE);
			}
			// 未连接时隐藏电池、皮肤、闹钟、活动闹钟
			mRel_battery.setVisibility(View.INVISIBLE);
			mRel_am_skin.setVisibility(View.INVISIBLE);
			mRel_settings.setVisibility(View.INVISIBLE);
			mRel_am_sleepalarm.setVisibility(View.INVISIBLE);
			mRel_am_activityalarm.setVisibility(View.GONE);

			// The section backgrounds are reset to a flat colour, so a pressed-state background
			// left by a dialog doesn't persist.
			mRel_am_activityalarm.setBackgroundColor(Color.parseColor("#f8f8f8"));
			mRel_am_sleepalarm.setBackgroundColor(Color.parseColor("#f8f8f8"));
			mRel_am_skin.setBackgroundColor(Color.parseColor("#f8f8f8"));
			mRel_battery.setBackgroundColor(Color.parseColor("#f8f8f8"));
			mRel_settings.setBackgroundColor(Color.parseColor("#f8f8f8"));
			rlCover.setVisibility(View.GONE);


		} else {

			rlAmSettingResetNotconnected.setVisibility(View.GONE);
			llAmSettingReset.setVisibility(View.VISIBLE);
			/********************* AM3工程 *********************/

			if (typeReal.equals("AM3")) {
				llAmSettingDeviceSkin.setVisibility(View.GONE);
				am3Control = BleDeviceManager.getInstance().getAm3Control(
						macReal);
				if (am3Control != null) {
					// The device level maps to a percentage as (level + 1) * 10, so level 4 gives
					// 50 percent.
					battery = (am3Control.getBattery() + 1) * 10;
					am3Control.getActivityRemind();
					llAmSettingBattery.setVisibility(View.VISIBLE);
					llAmSettingSwimMode.setVisibility(View.GONE);
					llAmSettingSwimGoal.setVisibility(View.GONE);
				}
				rlCover.setVisibility(View.GONE);
			}

			/********************* AM3S工程 *********************/
			else if (typeReal.equals("AM3S")) {
				am3sControl = BleDeviceManager.getInstance().getAm3sControl(
						macReal);
				LogUtils.i(TAG, "am3sControl=" + am3sControl);
				if (am3sControl != null) {
					battery = (am3sControl.getBattery() + 1) * 10;
					// For AM3S, the picture query returns through the com.am.msg.pic broadcast,
					// which selects the frog or man image.
					am3sControl.getPicture();
					llAmSettingBattery.setVisibility(View.VISIBLE);
					llAmSettingSwimMode.setVisibility(View.GONE);
					llAmSettingSwimGoal.setVisibility(View.GONE);
				}
				rlCover.setVisibility(View.GONE);
			}
			/********************* AM4工程 *********************/
			else if (typeReal.equals("AM4")) {

				am4Control = BleDeviceManager.getInstance().getAm4Control(macReal);

				if (am4Control != null) {
					battery = (am4Control.getBattery() + 1) * 10;
					// checkSwimPara starts the AM4 chain: the swim broadcast, then the reminder
					// query, then the remind broadcast.
					am4Control.checkSwimPara();
					llAmSettingBattery.setVisibility(View.VISIBLE);
				}
				llAmSettingSwimMode.setVisibility(View.VISIBLE);
				// The swim goal row needs firmware that normalises to 138 or more; the swim mode
				// row shows for every AM4.
				if(getAm4Firmware(fversion)) {
					llAmSettingSwimGoal.setVisibility(View.VISIBLE);
				}
				llAmSettingDeviceSkin.setVisibility(View.GONE);
			}

			mAmDeviceManager = AmDeviceManager.getInstance();

			// isShown also requires every parent to be visible, so the add button appears when no
			// alarm row is actually on screen.
			if (mRel_sleepalarm_1.isShown() || mRel_sleepalarm_2.isShown()
					|| mRel_sleepalarm_3.isShown()) {

			} else {
				mIma_sleepalarm_add.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 注册接收连接状态、闹钟、游泳目标、重置及解绑等广播
	 */
	private void initReceiver() {
		LogUtils.i(TAG, "注册广播！！！！！！！");

		// The filter must list every action that mReceiver switches on, or that branch never runs.
		IntentFilter filter = new IntentFilter();

		filter.addAction("com.ellelor.msg.devicemanager.connected");
		filter.addAction("com.ellelor.msg.devicemanager.disconnect");
		filter.addAction("com.ellelor.am.manager.unbind.success");
		filter.addAction("com.ellelor.am.manager.unbind.fail");
		filter.addAction("com.am.msg.pic");
		filter.addAction("com.msg.alarm.num");
		filter.addAction("com.msg.alarm.data");
		filter.addAction("com.msg.am.remind");
		filter.addAction("com.msg.am.reset");
		filter.addAction("com.am.msg.swim");
		// 游泳目标
		filter.addAction("com.am.msg.swim.target");
		// 解绑
		filter.addAction(MSG_AM_UNBIND_SUCCESS);

		// Registered in onCreate and unregistered in onDestroy, so the two calls stay paired for
		// the activity's lifetime.
		registerReceiver(mReceiver, filter);

	}

	/********************************** 初始化值 **********************************/
	final void initValue() {

		// Word order of the title depends on the language: the label comes first for Portuguese,
		// Spanish and Greek, and Dutch joins the parts with a hyphen.
		if (AdaptationUtils.equal2L(Constants.LANGUAGE_PORTUGUESE)
				|| AdaptationUtils.equal2L(Constants.LANGUAGE_SPANISH)
				|| AdaptationUtils.equal2L(Constants.LANGUAGE_GREEK)) {
			mTVTitle.setText(getResources().getString(
					R.string.label_device_setting)
					+ " " + type);
		} else if (AdaptationUtils.equal2L(Constants.LANGUAGE_DUTCH)){
			mTVTitle.setText(type + "-"
					+ getResources().getString(
							R.string.label_device_setting));

		}else{
			mTVTitle.setText(type + " "
					+ getResources().getString(
							R.string.label_device_setting));
		}

		
		mValue_id.setText(type + " " + mac);

		// Versions longer than 6 characters take the characters at indexes 1, 4 and 7. A
		// 3-character version such as "138" becomes "1.3.8". Any other non-empty value is shown
		// unchanged.
		if (!(hversion.equals("")) && hversion.length() > 6) {
			String hubs = hversion.substring(1, 2);
			String hubc = hversion.substring(4, 5);
			String hube = hversion.substring(7, 8);
			mValue_hardware.setText(hubs + "." + hubc + "." + hube);
		} else if (hversion.length() == 3) {
			String hubs = hversion.substring(0, 1);
			String hubc = hversion.substring(1, 2);
			String hube = hversion.substring(2, 3);
			mValue_hardware.setText(hubs + "." + hubc + "." + hube);
		} else if (hversion.equals("")) {
			mValue_hardware.setText("");
		} else {
			mValue_hardware.setText(hversion);
		}

		if (!(fversion.equals("")) && fversion.length() > 6) {
			String fubs = fversion.substring(1, 2);
			String fubc = fversion.substring(4, 5);
			String fube = fversion.substring(7, 8);
			mValue_firmware.setText(fubs + "." + fubc + "." + fube);
		} else if (fversion.length() == 3) {
			String fubs = fversion.substring(0, 1);
			String fubc = fversion.substring(1, 2);
			String fube = fversion.substring(2, 3);
			mValue_firmware.setText(fubs + "." + fubc + "." + fube);
		} else if (fversion.equals("")) {
			mValue_firmware.setText("");
		} else {
			mValue_firmware.setText(fversion);
		}

		LogUtils.i(TAG, "电量获取到了=" + battery);
		// Runs after initConnectStatus, which sets battery; 0 means no control was found or the
		// device is disconnected, and the row is hidden.
		if (battery == 0) {
			llAmSettingBattery.setVisibility(View.GONE);
		} else {
			mIma_battery_full.setImageDrawable(this.getResources().getDrawable(
					R.drawable.battery_full2));
			bar_width = mIma_battery.getLayoutParams().width;
			llAmSettingBattery.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams layout = mIma_battery.getLayoutParams();
			// The gap image shrinks to the uncharged share of its width: with a width of 200 and
			// 70 percent charge it becomes 60.
			layout.width = bar_width * (100 - battery) / 100;
			mIma_battery.setLayoutParams(layout);
			mValue_battery_percent.setText(battery + "%");
		}
	}

	/*********************************************** 对话框 ***********************************************/
	// 删除睡眠闹钟
	final void deleteAlarmDialog(final int alarmPosition) {
		// The positive slot carries the cancel label and only restores the row backgrounds; the
		// negative slot carries OK and performs the deletion.
		new AlertDialog.Builder(SettingMyDeviceDetailsAM4.this)
				.setMessage(getResources().getString(R.string.clear_data))
				.setCancelable(false)
				.setPositiveButton(R.string.btn_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								mRel_sleepalarm_1.setBackgroundResource(R.drawable.alarm_back_shape);
								mRel_sleepalarm_2.setBackgroundResource(R.drawable.alarm_back_shape);
								mRel_sleepalarm_3.setBackgroundResource(R.drawable.alarm_back_shape);
								return;
							}
						})
				.setNegativeButton(R.string.btn_ok, new
						DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Only the first non-null control receives the delete. Arguments
								// (position, 0) address a sleep alarm, while deleteRemindDialog
								// uses (0, 1) for the activity reminder.
								if (am3Control != null) {
									mAmDeviceManager.AmcallDeleteAlarm(am3Control, alarmPosition, 0);
								} else if (am3sControl != null) {
									mAmDeviceManager.AmcallDeleteAlarm(am3sControl, alarmPosition, 0);
								} else if (am4Control != null) {
									mAmDeviceManager.AmcallDeleteAlarm(am4Control, alarmPosition, 0);
								}

								switch (alarmPosition) {
								case 1:
									deleteSleepAlarm1();
									break;
								case 2:
									deleteSleepAlarm2();
									break;
								case 3:
									deleteSleepAlarm3();
									break;
								}

								// After a local delete there is a free slot again, so the add
								// button may reappear.
								addSleepAlarmVisible();
								dialog.dismiss();
							}
						}).create().show();

	}

	// 删除活动提醒闹钟
	final void deleteRemindDialog() {
		// Same swapped button layout as deleteAlarmDialog; OK deletes the reminder on the device
		// and resets its texts to the plain labels.
		new AlertDialog.Builder(SettingMyDeviceDetailsAM4.this)
				.setMessage(getResources().getString(R.string.clear_data))
				.setCancelable(false)
				.setPositiveButton(R.string.btn_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.dismiss();
								mRel_am_activityalarm.setBackgroundResource(R.drawable.alarm_back_shape);
								return;
							}
						})
				.setNegativeButton(R.string.btn_ok, new
						DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								if (am3Control != null) {
									mAmDeviceManager.AmcallDeleteAlarm(am3Control, 0, 1);
								} else if (am3sControl != null) {
									mAmDeviceManager.AmcallDeleteAlarm(am3sControl, 0, 1);
								} else if (am4Control != null) {
									mAmDeviceManager.AmcallDeleteAlarm(am4Control, 0, 1);
								}
								mTV_every.setVisibility(View.GONE);
								mIma_activealarm_stopwatch
										.setVisibility(View.GONE);
								mIma_activealarm_add.setVisibility(View.VISIBLE);
								mTV_every.setText(getResources().getString(
										R.string.am_every));
								mTV_activealarm.setText(getResources()
										.getString(R.string.am3_activity_alarm));
								dialog.dismiss();
							}
						}).create().show();
	}

	/**
	 * userDevice and commCloudAM are created at the end of initUI and used by the unbind paths.
	 */
	UserDeviceDBTools userDevice;
	CommCloudAMV5 commCloudAM;

	ProgressDialog waitUnbindProgress;
	Context mContext;

	/**
	 * Controls are looked up by the current user's cloud MAC rather than macReal. The three
	 * control fields are overwritten here, which changes which control later dialogs address.
	 */
	final void downloadAmUserInfo() {
		mAmDeviceManager = AmDeviceManager.getInstance();
		if (mAmDeviceManager != null) {
			am3Control = mBleDeviceManager.getAm3Control(AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getCloudUserMac());
			am3sControl = mBleDeviceManager.getAm3sControl(AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getCloudUserMac());
			am4Control = mBleDeviceManager.getAm4Control(AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getCloudUserMac());
			// Only the first non-null control receives the user name update.
			if (am3Control != null) {
				mAmDeviceManager.commandUpdateUserForAM(
						AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserName(), am3Control);
			} else if (am3sControl != null) {
				mAmDeviceManager.commandUpdateUserForAM(
						AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserName(), am3sControl);
			} else if (am4Control != null) {
				mAmDeviceManager.commandUpdateUserForAM(
						AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserName(), am4Control);
			}
		}
	}

	/********************************** 解绑 **********************************/

	public void AMCloudUnbind() {
		// The network call runs off the main thread; its result comes back to mReceiver as a
		// broadcast rather than as a return value.
		new Thread() {
			@Override
			public void run() {
				commCloudAM.setBaseURL(Constants.BASE_URL);
				String mUserName = AppsDeviceParameters.currentUserBean
						.getCurrentUserInfo().getUserName();
				String mProductName = "YOUR_PRODUCT_NAME";
				String mProductPwd = "YOUR_PRODUCT_PASSWORD";
				String strSC = UserInfoSingleton.getInstance()
						.getStrSC();
				String strSV = UserInfoSingleton.getInstance()
						.getStrSV();
				String strMac = macReal;
				String oldVersionData = commCloudAM.callUserUnbind(
						mUserName, mProductName, mProductPwd, strSC, strSV,
						strMac);
				LogUtils.e(TAG + "解绑:", "strMac = " +strMac);
				LogUtils.e(TAG + "解绑:", "oldVersionData = " +oldVersionData);
				// 返回null表示解绑成功
				isunbinded = oldVersionData == null;
				Intent resultIntent = new Intent();
				if (isunbinded) {
					resultIntent.setAction("com.ellelor.am.manager.unbind.success");
				} else {
					resultIntent.setAction("com.ellelor.am.manager.unbind.fail");
				}
				sendBroadcast(resultIntent);
			}
		}.start();
	}

	/**
	 * Hides slot 1 and writes 0 to each weekday key "0" to "6" in its preference file, the same
	 * keys that saveSleepAlarm1 fills.
	 */
	final void deleteSleepAlarm1() {
		mRel_sleepalarm_1.setVisibility(View.GONE);
		mTV_sleepalarm_1.setVisibility(View.GONE);
		SharedPreferences.Editor editor = getSharedPreferences(
				"SleepAlarm1", MODE_PRIVATE).edit();
		editor.putInt("0", 0);
		editor.putInt("1", 0);
		editor.putInt("2", 0);
		editor.putInt("3", 0);
		editor.putInt("4", 0);
		editor.putInt("5", 0);
		editor.putInt("6", 0);
		editor.commit();
	}

	/**
	 * Slot 2 counterpart of deleteSleepAlarm1, using the SleepAlarm2 file.
	 */
	final void deleteSleepAlarm2() {
		mRel_sleepalarm_2.setVisibility(View.GONE);
		mTV_sleepalarm_2.setVisibility(View.GONE);
		SharedPreferences.Editor editor = getSharedPreferences(
				"SleepAlarm2", MODE_PRIVATE).edit();
		editor.putInt("0", 0);
		editor.putInt("1", 0);
		editor.putInt("2", 0);
		editor.putInt("3", 0);
		editor.putInt("4", 0);
		editor.putInt("5", 0);
		editor.putInt("6", 0);
		editor.commit();
	}

	/**
	 * Slot 3 counterpart of deleteSleepAlarm1, using the SleepAlarm3 file.
	 */
	final void deleteSleepAlarm3() {
		mRel_sleepalarm_3.setVisibility(View.GONE);
		mTV_sleepalarm_3.setVisibility(View.GONE);
		SharedPreferences.Editor editor = getSharedPreferences(
				"SleepAlarm3", MODE_PRIVATE).edit();
		editor.putInt("0", 0);
		editor.putInt("1", 0);
		editor.putInt("2", 0);
		editor.putInt("3", 0);
		editor.putInt("4", 0);
		editor.putInt("5", 0);
		editor.putInt("6", 0);
		editor.commit();
	}

	/**
	 * Expands the weekday bitmask in byte 4 into seven 0/1 flags stored under keys "0" to "6". For
	 * example, 0x41 sets keys "0" and "6" to 1; bit 0x80 is ignored.
	 */
	final void saveSleepAlarm1(byte[] alarm) {
		if (alarm[3] == 1) {

		}
		int[] arrayOfInt = new int[7];
		// Masking with 0xFF stops a negative byte from sign-extending before the bit tests.
		int i = alarm[4] & 0xFF;
		if ((i & 0x1) != 0)
			arrayOfInt[0] = 1;
		if ((i & 0x2) != 0)
			arrayOfInt[1] = 1;
		if ((i & 0x4) != 0)
			arrayOfInt[2] = 1;
		if ((i & 0x8) != 0)
			arrayOfInt[3] = 1;
		if ((i & 0x10) != 0)
			arrayOfInt[4] = 1;
		if ((i & 0x20) != 0)
			arrayOfInt[5] = 1;
		if ((i & 0x40) != 0)
			arrayOfInt[6] = 1;
		if (alarm[5] == 1) {

		}
		@SuppressWarnings("static-access")
		SharedPreferences.Editor editor = getSharedPreferences(
				"SleepAlarm1", this.MODE_PRIVATE).edit();
		editor.putInt("0", arrayOfInt[0]);
		editor.putInt("1", arrayOfInt[1]);
		editor.putInt("2", arrayOfInt[2]);
		editor.putInt("3", arrayOfInt[3]);
		editor.putInt("4", arrayOfInt[4]);
		editor.putInt("5", arrayOfInt[5]);
		editor.putInt("6", arrayOfInt[6]);
		editor.commit();

	}

	/**
	 * Same bitmask expansion as saveSleepAlarm1, stored in the SleepAlarm2 file.
	 */
	final void saveSleepAlarm2(byte[] alarm) {
		if (alarm[3] == 1) {

		}
		int[] arrayOfInt = new int[7];
		int i = alarm[4] & 0xFF;
		if ((i & 0x1) != 0)
			arrayOfInt[0] = 1;
		if ((i & 0x2) != 0)
			arrayOfInt[1] = 1;
		if ((i & 0x4) != 0)
			arrayOfInt[2] = 1;
		if ((i & 0x8) != 0)
			arrayOfInt[3] = 1;
		if ((i & 0x10) != 0)
			arrayOfInt[4] = 1;
		if ((i & 0x20) != 0)
			arrayOfInt[5] = 1;
		if ((i & 0x40) != 0)
			arrayOfInt[6] = 1;
		if (alarm[5] == 1) {
		}
		@SuppressWarnings("static-access")
		SharedPreferences.Editor editor = getSharedPreferences(
				"SleepAlarm2", this.MODE_PRIVATE).edit();
		editor.putInt("0", arrayOfInt[0]);
		editor.putInt("1", arrayOfInt[1]);
		editor.putInt("2", arrayOfInt[2]);
		editor.putInt("3", arrayOfInt[3]);
		editor.putInt("4", arrayOfInt[4]);
		editor.putInt("5", arrayOfInt[5]);
		editor.putInt("6", arrayOfInt[6]);
		editor.commit();

	}

	/**
	 * Same bitmask expansion as saveSleepAlarm1, stored in the SleepAlarm3 file.
	 */
	final void saveSleepAlarm3(byte[] alarm) {
		if (alarm[3] == 1) {

		}
		int[] arrayOfInt = new int[7];
		int i = alarm[4] & 0xFF;
		if ((i & 0x1) != 0)
			arrayOfInt[0] = 1;
		if ((i & 0x2) != 0)
			arrayOfInt[1] = 1;
		if ((i & 0x4) != 0)
			arrayOfInt[2] = 1;
		if ((i & 0x8) != 0)
			arrayOfInt[3] = 1;
		if ((i & 0x10) != 0)
			arrayOfInt[4] = 1;
		if ((i & 0x20) != 0)
			arrayOfInt[5] = 1;
		if ((i & 0x40) != 0)
			arrayOfInt[6] = 1;
		if (alarm[5] == 1) {

		}
		@SuppressWarnings("static-access")
		SharedPreferences.Editor editor = getSharedPreferences(
				"SleepAlarm3", this.MODE_PRIVATE).edit();
		editor.putInt("0", arrayOfInt[0]);
		editor.putInt("1", arrayOfInt[1]);
		editor.putInt("2", arrayOfInt[2]);
		editor.putInt("3", arrayOfInt[3]);
		editor.putInt("4", arrayOfInt[4]);
		editor.putInt("5", arrayOfInt[5]);
		editor.putInt("6", arrayOfInt[6]);
		editor.commit();

	}

	/*********************************** 交互效果 ***********************************/
	@Override
	public void onClick(View v) {
		// Created up front because both activity-alarm cases fill the same intent.
		Intent activeAlarmIntent = new Intent();
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			return;
		case R.id.Ima_skin_man:
			mIma_skin_frog.setBackgroundResource(R.drawable.frog_chooseable);
			mIma_skin_man.setBackgroundResource(R.drawable.man_unchooseable);
			if (am3sControl != null) {
				LogUtils.i(TAG, "am3sControl设置小人！");
				am3sControl.setPicture(1);
			} else if (am3Control != null) {
				LogUtils.i(TAG, "am3Control设置小人！");
				am3sControl.setPicture(1);
			}
			return;
		case R.id.Ima_skin_frog:
			mIma_skin_frog.setBackgroundResource(R.drawable.frog_unchooseable);
			mIma_skin_man.setBackgroundResource(R.drawable.man_chooseable);
			if (am3sControl != null) {
				LogUtils.i(TAG, "am3sControl设置青蛙！");
				am3sControl.setPicture(0);
			} else if (am3Control != null) {
				LogUtils.i(TAG, "am3Control设置青蛙！");
				am3sControl.setPicture(0);
			}
			return;
		case R.id.Ima_sleepalarm_add:
			Intent newAlarmIntent = new Intent();
			// Picks the first free slot: 1 if row 1 is not shown, 2 if only row 1 is shown,
			// otherwise 3. Request code 0 lets onActivityResult fill the same slot.
			if (mRel_sleepalarm_1.isShown()) {
				if (mRel_sleepalarm_2.isShown()) {
					newAlarmIntent.putExtra("num", 3);
				} else {
					newAlarmIntent.putExtra("num", 2);
				}
			} else {
				newAlarmIntent.putExtra("num", 1);
			}
			newAlarmIntent.putExtra("type", typeReal);
			newAlarmIntent.putExtra("mac", macReal);
			newAlarmIntent.putExtra("hour", 0);
			newAlarmIntent.putExtra("min", 0);
			newAlarmIntent.setClass(this, AddAlarmActivity.class);
			startActivityForResult(newAlarmIntent, 0);
			return;
		case R.id.rel_sleepalarm_1:
			Intent Intent1 = new Intent();
			Intent1.putExtra("num", 1);
			Intent1.putExtra("type", typeReal);
			Intent1.putExtra("mac", macReal);
			// The current time is parsed back from the row's "H:MM" text, so "7:05" sends hour 7
			// and min 5. Request codes 1 to 3 match the slot.
			Intent1.putExtra("hour", Integer.parseInt(mTV_sleepalarm_1.getText()
					.toString().split(":")[0]));
			Intent1.putExtra("min", Integer.parseInt(mTV_sleepalarm_1.getText()
					.toString().split(":")[1]));
			Intent1.setClass(this, AddAlarmActivity.class);
			startActivityForResult(Intent1, 1);
			return;
		case R.id.rel_sleepalarm_2:
			Intent Intent2 = new Intent();
			Intent2.putExtra("num", 2);
			Intent2.putExtra("type", typeReal);
			Intent2.putExtra("mac", macReal);
			Intent2.putExtra("hour", Integer.parseInt(mTV_sleepalarm_2.getText()
					.toString().split(":")[0]));
			Intent2.putExtra("min", Integer.parseInt(mTV_sleepalarm_2.getText()
					.toString().split(":")[1]));
			Intent2.setClass(this, AddAlarmActivity.class);
			startActivityForResult(Intent2, 2);
			return;
		case R.id.rel_sleepalarm_3:
			Intent Intent3 = new Intent();
			Intent3.putExtra("num", 3);
			Intent3.putExtra("type", typeReal);
			Intent3.putExtra("mac", macReal);
			Intent3.putExtra("hour", Integer.parseInt(mTV_sleepalarm_3.getText()
					.toString().split(":")[0]));
			Intent3.putExtra("min", Integer.parseInt(mTV_sleepalarm_3.getText()
					.toString().split(":")[1]));
			Intent3.setClass(this, AddAlarmActivity.class);
			startActivityForResult(Intent3, 3);
			return;
		case R.id.Ima_activealarm_add:
			activeAlarmIntent.putExtra("mac", macReal);
			activeAlarmIntent.putExtra("type", typeReal);
			// A new reminder starts from a default of 30 minutes, with haveData 0 marking that no
			// reminder exists yet.
			takes = 30;
			activeAlarmIntent.putExtra("haveData", 0);
			activeAlarmIntent.putExtra("activeAlarm", takes);
			activeAlarmIntent.setClass(this, ActiveAlarmActivity.class);
			startActivityForResult(activeAlarmIntent, 5);
			return;
		case R.id.Ima_activealarm_stopwatch:
			activeAlarmIntent.putExtra("mac", macReal);
			activeAlarmIntent.putExtra("type", typeReal);
			// An existing reminder sends its interval in minutes, for example 1 h 30 min gives 90,
			// taken from the shared hour and min fields.
			takes = hour * 60 + min;
			activeAlarmIntent.putExtra("haveData", 1);
			activeAlarmIntent.putExtra("activeAlarm", takes);
			activeAlarmIntent.setClass(this, ActiveAlarmActivity.class);
			startActivityForResult(activeAlarmIntent, 6);
			return;
			
		case R.id.rl_swim_goal:
			// 优先使用轮盘设置的值，否则使用设备的值
			if (flagFromWheelView) {
				intSwimGoalFromDevice = intSwimGoalFromSetting;
			} else if (intSwimGoalFromDevice != tempSwimGoal) {
				intSwimGoalFromDevice = tempSwimGoal;
			}

			Intent swimGoalIntent = new Intent();
			swimGoalIntent.putExtra("mac", macReal);
			swimGoalIntent.putExtra("swim_goal_device", intSwimGoalFromDevice);
			Log.i("ptt", intSwimGoalFromDevice + "");
			swimGoalIntent.setClass(SettingMyDeviceDetailsAM4.this,
					WaveSwimGoalActivity.class);
			startActivityForResult(swimGoalIntent, REQUEST_CODE_SET_SWIM_GOAL);
			return;

		case R.id.rl_swim_mode:
			Intent poolLengthIntent = new Intent();
			poolLengthIntent.putExtra("mac", macReal);
			poolLengthIntent.setClass(SettingMyDeviceDetailsAM4.this, AM4PoolLength.class);
			startActivity(poolLengthIntent);
			return;

		case R.id.TV_reset:
		case R.id.ll_am_setting_reset:
		case R.id.TV_reset_nowconnected:
			// 恢复出厂设置

			if (Method.isNetworkConnected(mContext)) {
				resetDialog();
			} else {
				Toast.makeText(mContext,
						getResources().getString(R.string.menu_my_no_net),
						Toast.LENGTH_SHORT).show();
			}
			return;
		// Dismissing the cover is remembered per user, so initUI hides it on later visits.
		case R.id.am4_cover:
			if (typeReal.equals("AM4")) {
				rlCover.setVisibility(View.GONE);
				SharedPreferencesUtils.savePreferenceString(
						sp_am4Cover,
						AppsDeviceParameters.CurrentUser_Name
								.replace("'", "''"), "no");
			}
			return;
		default:
			return;
		}
	}

	/**
	 * Converts a timestamp in seconds to milliseconds and formats it as 12-hour "hh:mm" in the
	 * default time zone. mark 0 returns the hour and 1 the minute, so 13:45 local time with mark 0
	 * gives 1.
	 */
	@SuppressLint("SimpleDateFormat")
	public static int TS2StringHourMinInt(long timeStamp, int mark) {
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
		Date d = new Date();
		d.setTime(timeStamp * 1000);
		return Integer.parseInt(sdf.format(d).split(":")[mark]);
	}


	/*********************************** 生命周期 ***********************************/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 0:
			if (data != null && resultCode == RESULT_OK) {
				// "sleepClockBack" is minutes since midnight: 485 gives hour 8 and minute 5, which
				// displays as "8:05".
				hour = data.getIntExtra("sleepClockBack", 0) / 60;
				min = data.getIntExtra("sleepClockBack", 0) % 60;
				// Fills the same first free slot that the add click chose, checking rows 1 and 2
				// the same way.
				if (mRel_sleepalarm_1.getVisibility() == View.VISIBLE) {
					if (mRel_sleepalarm_2.getVisibility() == View.VISIBLE) {
						mRel_sleepalarm_3.setVisibility(View.VISIBLE);
						mTV_sleepalarm_3.setVisibility(View.VISIBLE);
						if (min < 10) {
							String minFormat = "0" + min;
							mTV_sleepalarm_3.setText(hour + ":" + minFormat);
						} else {
							mTV_sleepalarm_3.setText(hour + ":" + min);
						}
						mIma_sleepalarm_add.setVisibility(View.INVISIBLE);
						LogUtils.i(TAG, "case 0 睡眠闹钟3 时间:" + hour + ":" + min);

					} else {
						mRel_sleepalarm_2.setVisibility(View.VISIBLE);
						mTV_sleepalarm_2.setVisibility(View.VISIBLE);
						if (min < 10) {
							String minFormat = "0" + min;
							mTV_sleepalarm_2.setText(hour + ":" + minFormat);
						} else {
							mTV_sleepalarm_2.setText(hour + ":" + min);
						}
						LogUtils.i(TAG, "case 0 睡眠闹钟2 时间:" + hour + ":" + min);

					}
				} else {
					mRel_sleepalarm_1.setVisibility(View.VISIBLE);
					mTV_sleepalarm_1.setVisibility(View.VISIBLE);
					if (min < 10) {
						String minFormat = "0" + min;
						mTV_sleepalarm_1.setText(hour + ":" + minFormat);
					} else {
						mTV_sleepalarm_1.setText(hour + ":" + min);
					}
					LogUtils.i(TAG, "case 0 睡眠闹钟1 时间:" + hour + ":" + min);

				}
			}
			// Runs even when the picker was cancelled; it only hides the add button once all three
			// rows are visible.
			addSleepAlarmInvisible();

			return;
		case 1:
			if (data != null && resultCode == RESULT_OK) {
				// Editing an existing slot only changes its text; visibility stays as it was.
				hour = data.getIntExtra("sleepClockBack", 0) / 60;
				min = data.getIntExtra("sleepClockBack", 0) % 60;
				if (min < 10) {
					String minFormat = "0" + min;
					mTV_sleepalarm_1.setText(hour + ":" + minFormat);
				} else {
					mTV_sleepalarm_1.setText(hour + ":" + min);
				}
				LogUtils.i(TAG, "case 1 睡眠闹钟1 时间:" + hour + ":" + min);
			}
			return;

		case 2:
			if (data != null && resultCode == RESULT_OK) {
				hour = data.getIntExtra("sleepClockBack", 0) / 60;
				min = data.getIntExtra("sleepClockBack", 0) % 60;
				if (min < 10) {
					String minFormat = "0" + min;
					mTV_sleepalarm_2.setText(hour + ":" + minFormat);
				} else {
					mTV_sleepalarm_2.setText(hour + ":" + min);
				}
				LogUtils.i(TAG, "case 2 睡眠闹钟2 时间:" + hour + ":" + min);

			}
			return;

		case 3:
			if (data != null && resultCode == RESULT_OK) {
				hour = data.getIntExtra("sleepClockBack", 0) / 60;
				min = data.getIntExtra("sleepClockBack", 0) % 60;

				if (min < 10) {
					String minFormat = "0" + min;
					mTV_sleepalarm_3.setText(hour + ":" + minFormat);
				} else {
					mTV_sleepalarm_3.setText(hour + ":" + min);
				}
				LogUtils.i(TAG, "case 3 睡眠闹钟3 时间:" + hour + ":" + min);
			}
			return;

		case 5:
			if (data != null && resultCode == RESULT_OK) {
				// "minBack" is the reminder interval in minutes, split into hours and minutes for
				// the am_every text.
				hour = data.getIntExtra("minBack", 0) / 60;
				min = data.getIntExtra("minBack", 0) % 60;
				LogUtils.e(TAG, "h=" + hour + ",m=" + min);
				mTV_every.setVisibility(View.VISIBLE);
				mIma_activealarm_stopwatch.setVisibility(View.VISIBLE);
				mIma_activealarm_add.setVisibility(View.GONE);
				str = getResources().getString(R.string.am_every);
				mTV_every.setText(String.format(str, hour, min));
			} else {
				mTV_every.setVisibility(View.GONE);
				mIma_activealarm_stopwatch.setVisibility(View.GONE);
				mIma_activealarm_add.setVisibility(View.VISIBLE);
			}
			return;
		case 6:
			// Cancelling an edit leaves the existing reminder display untouched.
			if (data != null && resultCode == RESULT_OK) {
				hour = data.getIntExtra("minBack", 0) / 60;
				min = data.getIntExtra("minBack", 0) % 60;
				LogUtils.e(TAG, "h=" + hour + ",m=" + min);
				mTV_every.setVisibility(View.VISIBLE);
				mIma_activealarm_stopwatch.setVisibility(View.VISIBLE);
				mIma_activealarm_add.setVisibility(View.GONE);
				str = getResources().getString(R.string.am_every);
				mTV_every.setText(String.format(str, hour, min));
			}

			return;
		case REQUEST_CODE_SET_SWIM_GOAL:
			if (data != null && resultCode == RESULT_OK) {
				// If the extra is missing, 30 minutes is used. Setting flagFromWheelView makes
				// this value the one sent the next time the picker opens.
				intSwimGoalFromSetting = data.getIntExtra("swim_goal_int",30);
				if (intSwimGoalFromSetting / 60 == 0) {
					tvSwimGoalValue.setText(String.valueOf(intSwimGoalFromSetting) + " min");
				} else {
					if (intSwimGoalFromSetting % 60 == 0) {
						tvSwimGoalValue.setText(String.valueOf(intSwimGoalFromSetting/ 60)+ " h");
					} else {
						tvSwimGoalValue.setText(String.valueOf(intSwimGoalFromSetting/ 60) + " h " + String.valueOf(intSwimGoalFromSetting % 60) + " min");
					}
				}
				flagFromWheelView = true;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting_mydevice_am4);

		// mContext must be set before initUI, because initUI builds CommCloudAMV5 and onClick uses
		// it for the network check.
		mContext = this;
		db = new DataBaseTools(mContext);

		initReceiver();

		// All six values are read from the launching intent; the real type and MAC drive device
		// lookups, while type and mac are only shown.
		Bundle extras = getIntent().getExtras();
		type = extras.getString("type");
		mac = extras.getString("mac");
		typeReal = extras.getString("type_real");
		macReal = extras.getString("mac_real");
		hversion = extras.getString("hversion");
		fversion = extras.getString("fversion");
		connectState = extras.getInt("connectState");
		mBleDeviceManager = BleDeviceManager.getInstance();

		
		// Order matters: initUI binds the views, initConnectStatus sets battery and visibility,
		// and initValue then reads battery and fills the texts.
		initUI();
		initConnectStatus();
		initValue();

		takes = 0;
		LogUtils.i(TAG, "onCreate执行了！macReal======" + macReal);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unReceiver();
	}

	private void unReceiver() {
		LogUtils.i(TAG, "解除广播！！！！！！！");
		// Pairs with registerReceiver in initReceiver.
		unregisterReceiver(mReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key is reported as consumed; only Back acts, by finishing the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			finish();
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.i(TAG, "OnResume执行了！macReal======" + macReal);

	}

	/********************************** 睡眠闹钟添加按钮的显示与隐藏 **********************************/

	final void addSleepAlarmInvisible() {
		// All three slots are filled, so the add button is hidden; on 480x800 screens the rows'
		// margins are also adjusted to fit.
		if (mRel_sleepalarm_1.getVisibility() == View.VISIBLE
				&& mRel_sleepalarm_2.getVisibility() == View.VISIBLE
				&& mRel_sleepalarm_3.getVisibility() == View.VISIBLE) {
			mIma_sleepalarm_add.setVisibility(View.INVISIBLE);
			
			if (AdaptationUtils.is480_800()) {
				AdaptationUtils.viewToMargin(mRel_sleepalarm_3, -1, -1, 0, 0, 5, 0);
				AdaptationUtils.viewToMargin(mRel_sleepalarm_2, -1, -1, 0, 0, 5, 0);
				AdaptationUtils.viewToMargin(mRel_sleepalarm_1, -1, -1, 0, 0, 5, 0);
			}
			
		}
	}

	/**
	 * Any empty slot brings the add button back.
	 */
	final void addSleepAlarmVisible() {
		if (mRel_sleepalarm_1.getVisibility() == View.GONE
				|| mRel_sleepalarm_2.getVisibility() == View.GONE
				|| mRel_sleepalarm_3.getVisibility() == View.GONE) {
			mIma_sleepalarm_add.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Normalises the version the same way initValue does, then removes the dots and compares the
	 * result as an integer. "138" gives 138 and returns true, "137" returns false, and "" becomes
	 * 0. Other lengths keep the raw string, so "1.4.0" gives 140. Characters other than digits and
	 * dots make Integer.valueOf throw.
	 */
	public boolean getAm4Firmware(String ver) {
		
		if (!(ver.equals("")) && ver.length() > 6) {
			String fubs = ver.substring(1, 2);
			String fubc = ver.substring(4, 5);
			String fube = ver.substring(7, 8);
			ver = fubs + "." + fubc + "." + fube;
		} else if (ver.length() == 3) {
			String fubs = ver.substring(0, 1);
			String fubc = ver.substring(1, 2);
			String fube = ver.substring(2, 3);
			ver = fubs + "." + fubc + "." + fube;
		} else if (ver.equals("")) {
			ver = "0";
		}
		if (Integer.valueOf(ver.replace(".", "")) >= 138) {
			return true;
		} else {
			return false;
		}
	}

	
	/**
	 *  获取当前用户在本地db中的设备ID
	 */
	public String getDeviceID() {
		// Returns the DeviceId of the first TB_Device row for the current user, or the empty
		// string when there is none.
		String mDeviceID = "";
		String strUser_Name = AppsDeviceParameters.CurrentUser_Name.replace(
				"'", "''");
		String strSQL = "Device_iHealthCloud='" + strUser_Name + "'";
		Cursor cur = db.selectData("TB_Device", null, strSQL);
		if (cur != null) {
			if (cur.getCount() > 0) {
				cur.moveToFirst();
				mDeviceID = cur.getString(cur.getColumnIndex("DeviceId"));
			}
			cur.close();
		}
		return mDeviceID;
	}
	
	/**
	 * Records a new swim goal in three steps. Open rows are closed at the current time; the latest
	 * existing row is copied into or refreshed in TB_SwimGoal_up; then a new row running from now
	 * to two years ahead is added to both tables. It returns true only when every step succeeds,
	 * so the first goal ever saved returns false because b1 and b2 stay false.
	 */
	final boolean saveSwimGoalToDatabase(int intSwimGoal) {
		long timeNowTs = System.currentTimeMillis()/1000;
		long endTimeLong = PublicMethod.String2TS(Method.afterTwoYears());
		
		boolean b1 = false;
		boolean b2 = false;
		
		// 查询当前日期 SwimGoal 值
		String strUserName = AppsDeviceParameters.CurrentUser_Name.replace("'","''");
		// Rows with change type 0 are excluded, and ordering by start time ascending lets
		// moveToLast land on the most recent goal.
		String strSwimSQL = "SwimGoal_UserID" + " = '"+ strUserName + "'" + " AND "+ "SwimGoal_ChangeType" + " !=0" 
							+ " order by " + "SwimGoal_StartTime" + " ASC";
		Cursor cur = db.selectData("TB_SwimGoal", null, strSwimSQL);
		
		// 得到数据库上一条的数据的值 之后更新到待上传库
		Data_TB_SwimGoal goal_up = new Data_TB_SwimGoal();
		
		Data_TB_SwimGoal mSwimGoal = new Data_TB_SwimGoal();
		
		if (cur != null && cur.getCount() > 0) {
			cur.moveToLast();
			// 更新本地数据库
			String strSQL = "SwimGoal_UserID" + " = '"+ strUserName + "'" + " AND "+ "SwimGoal_EndTime" + " > " + timeNowTs;
			LogUtils.i(TAG, "ResetAM4 1.更新本地库:更新前一条数据的endtime为当前时间 条件 = " + strSQL);
			b1 = db.updateData("TB_SwimGoal", strSQL, "SwimGoal_EndTime" + " = "+ timeNowTs);
			if (b1) {
				LogUtils.i(TAG, "ResetAM4 1.更新本地库:更新本地数据库成功！");
			} else {
				LogUtils.e(TAG, "ResetAM4 1.更新本地库:更新本地数据库失败！");
			}
			cur.moveToLast();
			LogUtils.e(TAG, "ResetAM4 2.取数至待上传库:SwimGoal的值："+ cur.getFloat(cur.getColumnIndex("SwimGoal_TargetSwimGoal")));
			goal_up.setUserId(cur.getString(cur.getColumnIndex("SwimGoal_UserID")));
			goal_up.setChangeType(1);
			goal_up.setLastChangeTime(timeNowTs);
			goal_up.setPhoneCreateTime(cur.getLong(cur.getColumnIndex("SwimGoal_PhoneCreateTime")));
			String phonedataIDStr = cur.getString(cur.getColumnIndex("SwimGoal_PhoneDataID"));
			goal_up.setPhoneDataID(phonedataIDStr);
			goal_up.setStartTime(cur.getLong(cur.getColumnIndex("SwimGoal_StartTime")));
			goal_up.setEndTime(timeNowTs);
			goal_up.setTarget(cur.getInt(cur.getColumnIndex("SwimGoal_TargetSwimGoal")));
			goal_up.setTimeZone(cur.getFloat(cur.getColumnIndex("SwimGoal_TimeZone")));
			goal_up.setLat(cur.getDouble(cur.getColumnIndex("SwimGoal_Lat")));
			goal_up.setLon(cur.getDouble(cur.getColumnIndex("SwimGoal_Lon")));
			// 如果待上传库已经有该条数据则更新，否则添加
			String strExistUpdateSQL = "SwimGoal_UserID_up" + " = '"+ strUserName+"' AND "
									   + "SwimGoal_PhoneDataID_up" + " = '"+ phonedataIDStr + "'";
			
			String strUpdateSQL = "SwimGoal_LastChangeTime_up" + "="+ timeNowTs + ","+ "SwimGoal_EndTime_up" + "="+ timeNowTs;
			
			Cursor cur_up = db.selectData("TB_SwimGoal_up", null, strExistUpdateSQL);
			if (cur_up!= null&& cur_up.getCount() > 0) {
				b2 = db.updateData("TB_SwimGoal_up", strExistUpdateSQL, strUpdateSQL);
			} else {
				b2 = db.addData("TB_SwimGoal_up", goal_up);
			}

			if (b2) {
				LogUtils.i(TAG, "ResetAM4 2.取数至待上传库:添加待上传库成功!");
			} else {
				LogUtils.e(TAG, "ResetAM4 2.取数至待上传库:添加待上传库失败!");
			}
			if(cur_up != null){
				cur_up.close();
			}
		} else {
			LogUtils.i(TAG, "ResetAM4 1.更新本地库:初始化时数据库还没有数据,  cur.getCount() = 0");
		}		
				
		mSwimGoal.setUserId(AppsDeviceParameters.CurrentUser_Name);
		mSwimGoal.setChangeType(1);
		mSwimGoal.setLastChangeTime(timeNowTs);
		mSwimGoal.setPhoneCreateTime(timeNowTs);
		// The phone data id is the device id followed by the timestamp in seconds, which keeps ids
		// unique per second for each device.
		mSwimGoal.setPhoneDataID(getDeviceID()+timeNowTs);
		mSwimGoal.setStartTime(timeNowTs);
		mSwimGoal.setEndTime(endTimeLong);
		mSwimGoal.setTarget(intSwimGoal);
		mSwimGoal.setTimeZone(Method.getTimeZone());
		mSwimGoal.setLat(AppsDeviceParameters.lat);
		mSwimGoal.setLon(AppsDeviceParameters.lon);

		// 添加到本地和准备上传
		boolean b3 = false;
		boolean b4 = false;
		boolean blAddSwimGoalData;
		blAddSwimGoalData = db.addData("TB_SwimGoal",mSwimGoal);
		if (blAddSwimGoalData) {
			LogUtils.i(TAG, "ResetAM4 3.向本地和待上传加数据:游泳目标保存本地库成功!");
			b3 = db.addData("TB_SwimGoal_up", mSwimGoal);
			if (b3) {
				LogUtils.i(TAG,	"ResetAM4 3.向本地和待上传加数据:游泳目标保存待上传库成功!");
			} else {
				LogUtils.e(TAG,	"ResetAM4 3.向本地和待上传加数据:游泳目标保存待上传库失败!");
			}
		} else {
			LogUtils.e(TAG, "ResetAM4 3.向本地和待上传加数据:游泳目标保存本地库失败！");
			// When the local insert fails, the upload insert is skipped and b3 stays false.
			b3 = b4;
		}

		if(cur != null){
		cur.close();
		}
		if (b1 && b2 && b3&& blAddSwimGoalData) {
			return true;
		}
		return false;
	}
	
	/******************************** 重置 ********************************/
	private void resetDialog() {
		// Same swapped button layout as the delete dialogs: OK sends the reset to the first
		// non-null control. The device's answer arrives later as the com.msg.am.reset broadcast.
		// mAmDeviceManager is only assigned by the connected branch of initConnectStatus or by
		// downloadAmUserInfo.
		new AlertDialog.Builder(SettingMyDeviceDetailsAM4.this)
				.setTitle(getResources().getString(R.string.am_resetDialogTitle))
				.setMessage(getResources().getString(R.string.mb_set_reset))
				.setCancelable(false)
				.setPositiveButton(R.string.btn_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int id) {
								dialog.dismiss();
								return;
							}
						}).setNegativeButton(R.string.btn_ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										if (am3Control != null) {
											mAmDeviceManager.AMCallRest(am3Control);
										} else if (am3sControl != null) {
											mAmDeviceManager.AMCallRest(am3sControl);
										} else if (am4Control != null) {
											mAmDeviceManager.AMCallRest(am4Control);
										}
									}
								}).create().show();
	}


}
