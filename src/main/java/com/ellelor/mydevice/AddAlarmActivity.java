/*
 * Screen for editing one of three numbered alarms on a device found by MAC through
 * BleDeviceManager. It reads the device type, preset time and alarm slot from the launching
 * Intent, then shows a time picker and a multi-choice dialog for repeat days. On Done it sends the
 * alarm to the matching control. The repeat days exist in three forms that must agree: the
 * selected day labels in list, the label shown in alarmdays, and a 7-slot 0/1 array running from
 * Sunday to Saturday. initalViews builds days, list and the reference arrays that every later
 * method reads, so it must run before any click. Saving stores the days in the slot's
 * SharedPreferences file under keys "0" to "6" and returns the time to the caller in minutes after
 * midnight.
 */
package com.ellelor.mydevice;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.TimePicker.OnTimeChangedListener;

import com.ellelor.R;
import com.google.gson.Gson;
import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.control.Am4Control;
import com.ellelor.communication.manager.BleDeviceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Handles its own clicks for the time row, Back and Done. After onCreate at most one of the three
 * control fields is non-null, chosen by the type extra.
 */
public class AddAlarmActivity extends Activity implements OnClickListener {

	private TimePicker picker;
	private TextView result_back, result_done;
	private boolean repeat;
	private String mac;
	TextView alarmdays;
	private int id = 0;
	/**
	 * onCreate sets at most one of these three. onClick checks them in this order. An unrecognised
	 * type leaves all three null, so Done then sends nothing and writes no preferences.
	 */
	private Am3Control am3Control = null;
	private Am3sControl am3sControl = null;
	private Am4Control am4Control = null;
	/**
	 * Holds the alarm sent on Done. The picker listener updates its hour and minute as the wheels
	 * move.
	 */
	AlarmParameters ap;
	/**
	 * Created once and reused by every showDialog, so the items and listeners are set again on the
	 * same builder each time.
	 */
	private AlertDialog.Builder builder;
	private int week;
	String[] days;
	static String TAG = "AddAlarmActivity";
	/**
	 * Preselection for the dialog checkboxes, with indexes matching days. digits2Week and int2Week
	 * only ever set entries to true and never back to false.
	 */
	private boolean[] checkeds;

	// 当前选择的闹钟时间
	private int alarmTimeHour;
	private int alarmTimeMinute;
	private SharedPreferences pre1, pre2, pre3;
	private String type;
	private TextView title;
	private RelativeLayout timerelativeLayout;
	private AlertDialog dialog;
	/**
	 * Reference sets for isWeekday and isWeekend. weekendArray pairs the Saturday label with
	 * days[0], which is the Sunday slot.
	 */
	private String weekdayArray[];
	private String weekendArray[];
	/**
	 * Alarm slot from the num extra. The values 1, 2 and 3 pick the SleepAlarm preference file and
	 * are sent as the device alarm id. Other values load no saved days and skip the preference
	 * writes.
	 */
	private int number;
	/**
	 * Repeat flags passed to the device, from index 0 for Sunday to index 6 for Saturday, where 1
	 * means the alarm repeats that day. The dialog toggles entries, and addAlarmMethod rewrites
	 * them on save.
	 */
	int[] weekNumberSelected = new int[7];

	/**
	 * getExtras and the type extra must be non-null, or this throws NullPointerException. Missing
	 * hour, min and num extras read as 0.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addalarm);
		mac = this.getIntent().getExtras().getString("mac");
		type = this.getIntent().getExtras().getString("type");
		if (type.equals("AM3")) {
			am3Control = BleDeviceManager.getInstance().getAm3Control(mac);
		} else if (type.equals("AM3S") || type.equals("Edge")
				|| type.equals("AM3s")) {
			am3sControl = BleDeviceManager.getInstance().getAm3sControl(mac);
		} else if (type.equals("AM4")) {
			am4Control = BleDeviceManager.getInstance().getAm4Control(mac);
		}
		ap = new AlarmParameters();
		alarmTimeHour = this.getIntent().getExtras().getInt("hour");
		alarmTimeMinute = this.getIntent().getExtras().getInt("min");
		number = this.getIntent().getExtras().getInt("num");
		Log.e(TAG, "number=" + number);
		// Both values being 0 is taken as no preset, so an alarm passed in at exactly 00:00 opens
		// at the current time instead. For example, opening at 14:05 shows 14:05.
		if (alarmTimeHour == 0 && alarmTimeMinute == 0) {
			Date date = new Date();
			alarmTimeHour = date.getHours();
			alarmTimeMinute = date.getMinutes();
		}

		// Runs last because it reads alarmTimeHour, alarmTimeMinute and number, which are set
		// above.
		initalViews();
	}

	// 初始化控件
	public void initalViews() {
		// Clears the dialog preselection. The saved-day load below then marks the stored days
		// through digits2Week.
		checkeds = new boolean[] { false, false, false, false, false, false,
				false, };
		timerelativeLayout = (RelativeLayout) findViewById(R.id.alarm_timefrag);
		timerelativeLayout.setOnClickListener(this);
		alarmdays = (TextView) findViewById(R.id.addalarm_days);
		// week keeps its default 0 in this class, so the repeat_timing label is shown first. The
		// switch below replaces it for slots 1 to 3.
		if (week == 0) {
			alarmdays.setText(R.string.repeat_timing);
		}
		result_back = (TextView) findViewById(R.id.result_back); // 返回
		result_back.setOnClickListener(this);
		result_done = (TextView) findViewById(R.id.result_done); // 完成
		result_done.setOnClickListener(this);
		title = (TextView) findViewById(R.id.add_alarm_tv);
		// Shrinks the header texts when the Timing string is 11 chars or longer, with sizes chosen
		// per language. Shorter strings keep their layout sizes.
		if (getResources().getString(R.string.Timing).length() >= 11) {
			if (Locale.getDefault().getLanguage().equals("el")) {
				result_back.setTextSize(12.0f);
				title.setTextSize(12.0f);
				result_done.setTextSize(10.0f);
			} else if (Locale.getDefault().getLanguage().equals("de")
					|| Locale.getDefault().getLanguage().equals("pt")) {
				result_done.setTextSize(14.0f);
				result_back.setTextSize(14.0f);
				title.setTextSize(14.0f);
			} else {
				title.setTextSize(18.0f);
			}
		}
		picker = (TimePicker) findViewById(R.id.picker);
		// Mirrors wheel changes into ap. Done reads the picker again before sending, so the sent
		// time does not depend on this listener.
		picker.setOnTimeChangedListener(new OnTimeChangedListener() {

			@Override
			public void onTimeChanged(TimePicker view, int hourOfDay,
					int minute) {
				ap.setHour(hourOfDay);
				ap.setMinute(minute);
			}
		});
		picker.setCurrentHour(alarmTimeHour);
		picker.setCurrentMinute(alarmTimeMinute);

		// Dialog labels in slot order, from index 0 (the Sunday slot) to index 6 (Saturday). The
		// order matches preference keys "0" to "6" and weekNumberSelected, and every lookup by
		// label compares against these strings.
		days = new String[] { this.getString(R.string.repeat_everyday),
				this.getString(R.string.last_last_monday),
				this.getString(R.string.repeat_tuesday),
				this.getString(R.string.repeat_wednesday),
				this.getString(R.string.repeat_thursday),
				this.getString(R.string.repeat_friday),
				this.getString(R.string.repeat_saturday) };
		// Selected day labels, shared by the load below, the dialog listener, addAlarmMethod,
		// isWeekday and isWeekend.
		list = new ArrayList<String>();
		weekdayArray = new String[] { this.getString(R.string.last_last_monday),
				this.getString(R.string.repeat_tuesday),
				this.getString(R.string.repeat_wednesday),
				this.getString(R.string.repeat_thursday),
				this.getString(R.string.repeat_friday) };
		weekendArray = new String[] { this.getString(R.string.repeat_saturday),
				this.getString(R.string.repeat_everyday) };

		// 读取已保存的闹钟重复日期
		switch (number) {
		case 1:
			pre1 = getSharedPreferences("SleepAlarm1", Context.MODE_PRIVATE);
			if (pre1.getInt("0", 0) == 1) {
				list.add(days[0]);
			} // 加入周日

			if (pre1.getInt("1", 0) == 1) {
				list.add(days[1]);

			}

			if (pre1.getInt("2", 0) == 1) {
				list.add(days[2]);

			}

			if (pre1.getInt("3", 0) == 1) {
				list.add(days[3]);

			}

			if (pre1.getInt("4", 0) == 1) {
				list.add(days[4]);

			}

			if (pre1.getInt("5", 0) == 1) {
				list.add(days[5]);

			}

			if (pre1.getInt("6", 0) == 1) {
				list.add(days[6]);

			}

			String w1 = String.valueOf(pre1.getInt("0", 0));
			String w2 = String.valueOf(pre1.getInt("1", 0));
			String w3 = String.valueOf(pre1.getInt("2", 0));
			String w4 = String.valueOf(pre1.getInt("3", 0));
			String w5 = String.valueOf(pre1.getInt("4", 0));
			String w6 = String.valueOf(pre1.getInt("5", 0));
			String w7 = String.valueOf(pre1.getInt("6", 0));
			Log.i(TAG, "闹钟一  周几呢=" + w1 + w2 + w3 + w4 + w5 + w6 + w7);
			// The digits2Week call inside this log also fills checkeds. For the weekday and
			// weekend patterns it is the only such call, so the dialog preselection depends on
			// this line.
			Log.i(TAG,
					"闹钟一  周几呢？？？？"
							+ digits2Week(w1 + w2 + w3 + w4 + w5 + w6 + w7));
			String ws1 = w1 + w2 + w3 + w4 + w5 + w6 + w7;
			// Only exactly Monday to Friday and exactly Saturday plus Sunday get a summary label.
			// Any other pattern, all seven days included, lists the day labels with the trailing
			// comma removed; for example, "0100100" shows days[1] and days[4] separated by a
			// comma.
			if (ws1.equals("0111110")) {
				alarmdays.setText(R.string.repeat_weekday);
			} else if (ws1.equals("1000001")) {
				alarmdays.setText(R.string.repeat_weekend);

			} else {
				alarmdays.setText(removeComma(digits2Week(w1 + w2 + w3 + w4 + w5
						+ w6 + w7)));

			}

			break;
		// Same as slot 1, using SleepAlarm2.
		case 2:
			pre2 = getSharedPreferences("SleepAlarm2", Context.MODE_PRIVATE);
			if (pre2.getInt("0", 0) == 1) {
				list.add(days[0]);
			}

			if (pre2.getInt("1", 0) == 1) {
				list.add(days[1]);

			}

			if (pre2.getInt("2", 0) == 1) {
				list.add(days[2]);

			}

			if (pre2.getInt("3", 0) == 1) {
				list.add(days[3]);

			}

			if (pre2.getInt("4", 0) == 1) {
				list.add(days[4]);

			}

			if (pre2.getInt("5", 0) == 1) {
				list.add(days[5]);

			}

			if (pre2.getInt("6", 0) == 1) {
				list.add(days[6]);

			}

			String weeks1 = String.valueOf(pre2.getInt("0", 0));
			String weeks2 = String.valueOf(pre2.getInt("1", 0));
			String weeks3 = String.valueOf(pre2.getInt("2", 0));
			String weeks4 = String.valueOf(pre2.getInt("3", 0));
			String weeks5 = String.valueOf(pre2.getInt("4", 0));
			String weeks6 = String.valueOf(pre2.getInt("5", 0));
			String weeks7 = String.valueOf(pre2.getInt("6", 0));
			String stringss = weeks1 + weeks2 + weeks3 + weeks4 + weeks5
					+ weeks6 + weeks7;
			Log.i(TAG, "闹钟二  周几呢=" + weeks1 + weeks2 + weeks3 + weeks4 + weeks5
					+ weeks6 + weeks7);
			// As in slot 1, this log call is what fills checkeds for the weekday and weekend
			// patterns.
			Log.i(TAG,
					"闹钟二  周几呢？？？？"
							+ digits2Week(weeks1 + weeks2 + weeks3 + weeks4
									+ weeks5 + weeks6 + weeks7));
			if (stringss.equals("0111110")) {
				alarmdays.setText(R.string.repeat_weekday);
			} else if (stringss.equals("1000001")) {
				alarmdays.setText(R.string.repeat_weekend);

			} else {
				alarmdays.setText(removeComma(digits2Week(weeks1 + weeks2
						+ weeks3 + weeks4 + weeks5 + weeks6 + weeks7)));

			}

			break;

		// Same as slot 1, using SleepAlarm3.
		case 3:
			pre3 = getSharedPreferences("SleepAlarm3", Context.MODE_PRIVATE);
			if (pre3.getInt("0", 0) == 1) {
				list.add(days[0]);
			}

			if (pre3.getInt("1", 0) == 1) {
				list.add(days[1]);

			}

			if (pre3.getInt("2", 0) == 1) {
				list.add(days[2]);

			}

			if (pre3.getInt("3", 0) == 1) {
				list.add(days[3]);

			}

			if (pre3.getInt("4", 0) == 1) {
				list.add(days[4]);

			}

			if (pre3.getInt("5", 0) == 1) {
				list.add(days[5]);

			}

			if (pre3.getInt("6", 0) == 1) {
				list.add(days[6]);

			}
			String week1 = String.valueOf(pre3.getInt("0", 0));
			String week2 = String.valueOf(pre3.getInt("1", 0));
			String week3 = String.valueOf(pre3.getInt("2", 0));
			String week4 = String.valueOf(pre3.getInt("3", 0));
			String week5 = String.valueOf(pre3.getInt("4", 0));
			String week6 = String.valueOf(pre3.getInt("5", 0));
			String week7 = String.valueOf(pre3.getInt("6", 0));
			String strings = week1 + week2 + week3 + week4 + week5 + week6
					+ week7;
			Log.i(TAG, "闹钟三  周几呢=" + week1 + week2 + week3 + week4 + week5
					+ week6 + week7);
			// As in slot 1, this log call is what fills checkeds for the weekday and weekend
			// patterns.
			Log.i(TAG,
					"闹钟三  周几呢？？？？"
							+ digits2Week(week1 + week2 + week3 + week4 + week5
									+ week6 + week7));
			if (strings.equals("0111110")) {
				alarmdays.setText(R.string.repeat_weekday);
			} else if (strings.equals("1000001")) {
				alarmdays.setText(R.string.repeat_weekend);

			} else {
				alarmdays.setText(removeComma(digits2Week(week1 + week2 + week3
						+ week4 + week5 + week6 + week7)));

			}
			break;
		// Any other slot loads nothing, so list stays empty and the label keeps its default.
		default:
			break;
		}

	}

	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.alarm_timefrag:
			showDialog();
			break;
		// Back finishes without setResult, so the caller receives RESULT_CANCELED and nothing is
		// stored.
		case R.id.result_back:
			finish();
			break;
		case R.id.result_done:

			// Takes the time straight from the picker, so ap holds the shown time even if the
			// listener never fired.
			ap.setHour(picker.getCurrentHour());
			ap.setMinute(picker.getCurrentMinute());
			ap.setOpen(true);
			ap.setId(number); // 闹钟id：闹钟1、闹钟2、闹钟3 。。。
			// Any non-empty label, summary labels included, marks the alarm as repeating. This
			// line only ever sets true.
			if (!alarmdays.getText().toString().equals("")) {
				ap.setRepeat(true);
			}
			int hour = ap.getHour();
			int min = ap.getMinute();
			boolean repeat = ap.isRepeat();
			Log.i(TAG, "小时分钟： " + hour + ":" + min);
			Log.i(TAG, "是否重复？ " + repeat);
			Log.i(TAG, "是否开启了此闹钟？ " + ap.isOpen());
			Log.i(TAG, "am3Control= " + am3Control);
			Log.i(TAG, "am3sControl= " + am3sControl);
			Log.i(TAG, "number=" + number);
			Log.i(TAG, "Done按钮ap.getId():" + ap.getId());
			// addAlarmMethod runs only inside a branch that has a control, so preferences are
			// written only when a control was found. It must run before setAlarmClock because it
			// produces the week flags.
			int[] week;
			if (am3Control != null) {
				week = addAlarmMethod();
				Log.i(TAG, "AM3设置闹钟!!!!!!!!!!");
				am3Control.setAlarmClock(ap.getId(), hour, min, repeat, week,
						true);
			} else if (am3sControl != null) {
				week = addAlarmMethod();
				Log.i(TAG, "AM3S设置闹钟!!!!!!!!");
				am3sControl.setAlarmClock(ap.getId(), hour, min, repeat, week,
						true);
			} else if (am4Control != null) {
				week = addAlarmMethod();
				Log.i(TAG, "AM4设置闹钟!!!!!!!!");
				am4Control.setAlarmClock(ap.getId(), hour, min, repeat, week,
						true);
			}

			// Returns the time as minutes after midnight; for example, 07:30 gives 7 * 60 + 30 =
			// 450. The result is sent even when no control was found.
			Intent intent = new Intent();
			intent.putExtra("sleepClockBack", hour * 60 + min);
			this.setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}

	}

	/*
	 * am3设备闹钟参数信息 week[0] 周日，week[1]周一，week[2] 周二，week[3]
	 * 周三，week[4]周四，week[5]周五，week[6]周六
	 */
	private int[] addAlarmMethod() {
		// Turns the displayed label back into day flags. Each case tests whether the text of
		// alarmdays contains each day label as a substring, writes 0 or 1 under keys "0" to "6" of
		// the slot's file, and copies the same value into weekNumberSelected.
		switch (ap.getId()) {
		case 1:
			SharedPreferences.Editor editor1 = getSharedPreferences(
					"SleepAlarm1", 0).edit();

			if (alarmdays.getText().toString().contains(days[0])) { // "周日"
				editor1.putInt("0", 1);// 第一天为星期天，最后一天为星期六
				weekNumberSelected[0] = 1;

			} else {
				editor1.putInt("0", 0);
				weekNumberSelected[0] = 0;
			}
			if (alarmdays.getText().toString().contains(days[1])) { // "周一"
				editor1.putInt("1", 1);
				weekNumberSelected[1] = 1;
			} else {
				editor1.putInt("1", 0);
				weekNumberSelected[1] = 0;

			}
			if (alarmdays.getText().toString().contains(days[2])) { // "周二"
				editor1.putInt("2", 1);
				weekNumberSelected[2] = 1;

			} else {
				editor1.putInt("2", 0);

				weekNumberSelected[2] = 0;
			}
			if (alarmdays.getText().toString().contains(days[3])) { // "周三"
				editor1.putInt("3", 1);
				weekNumberSelected[3] = 1;
			} else {
				editor1.putInt("3", 0);

				weekNumberSelected[3] = 0;
			}
			if (alarmdays.getText().toString().contains(days[4])) { // "周四"
				editor1.putInt("4", 1);
				weekNumberSelected[4] = 1;
			} else {
				editor1.putInt("4", 0);

				weekNumberSelected[4] = 0;
			}
			if (alarmdays.getText().toString().contains(days[5])) { // "周五"
				editor1.putInt("5", 1);
				weekNumberSelected[5] = 1;
			} else {
				editor1.putInt("5", 0);
				weekNumberSelected[5] = 0;
			}
			if (alarmdays.getText().toString().contains(days[6])) { // "周六"
				editor1.putInt("6", 1);
				weekNumberSelected[6] = 1;
			} else {
				editor1.putInt("6", 0);

				weekNumberSelected[6] = 0;
			}
			// A summary label does not contain the individual day names, so the checks above
			// cannot find them. These overrides rebuild the flags from list instead, in the same
			// order the dialog uses to pick its label: weekdays, then all seven, then weekend.
			if (this.isWeekday()) { // 工作日
				editor1.putInt("0", 0);
				editor1.putInt("1", 1);
				editor1.putInt("2", 1);
				editor1.putInt("3", 1);
				editor1.putInt("4", 1);
				editor1.putInt("5", 1);
				editor1.putInt("6", 0);
				weekNumberSelected[0] = 0;
				weekNumberSelected[1] = 1;
				weekNumberSelected[2] = 1;
				weekNumberSelected[3] = 1;
				weekNumberSelected[4] = 1;
				weekNumberSelected[5] = 1;
				weekNumberSelected[6] = 0;
			} else if (list.size() == 7) { // 每天
				editor1.putInt("0", 1);
				editor1.putInt("1", 1);
				editor1.putInt("2", 1);
				editor1.putInt("3", 1);
				editor1.putInt("4", 1);
				editor1.putInt("5", 1);
				editor1.putInt("6", 1);

				weekNumberSelected[0] = 1;
				weekNumberSelected[1] = 1;
				weekNumberSelected[2] = 1;
				weekNumberSelected[3] = 1;
				weekNumberSelected[4] = 1;
				weekNumberSelected[5] = 1;
				weekNumberSelected[6] = 1;

			} else if (this.isWeekend()) { // 周末
				editor1.putInt("0", 1);
				editor1.putInt("6", 1);
				weekNumberSelected[0] = 1;
				weekNumberSelected[6] = 1;

			}
			// commit writes synchronously, so the preferences are stored before the device call
			// that follows.
			editor1.commit();
			break;
		// Same as slot 1, using SleepAlarm2.
		case 2:
			SharedPreferences.Editor editor2 = getSharedPreferences(
					"SleepAlarm2", 0).edit();
			if (alarmdays.getText().toString().contains(days[0])) { // "周日"
				editor2.putInt("0", 1);
				weekNumberSelected[0] = 1;

			} else {
				editor2.putInt("0", 0);
				weekNumberSelected[0] = 0;
			}
			if (alarmdays.getText().toString().contains(days[1])) { // "周一"
				editor2.putInt("1", 1);
				weekNumberSelected[1] = 1;
			} else {
				editor2.putInt("1", 0);
				weekNumberSelected[1] = 0;

			}
			if (alarmdays.getText().toString().contains(days[2])) { // "周二"
				editor2.putInt("2", 1);
				weekNumberSelected[2] = 1;

			} else {
				editor2.putInt("2", 0);

				weekNumberSelected[2] = 0;
			}
			if (alarmdays.getText().toString().contains(days[3])) { // "周三"
				editor2.putInt("3", 1);
				weekNumberSelected[3] = 1;
			} else {
				editor2.putInt("3", 0);

				weekNumberSelected[3] = 0;
			}
			if (alarmdays.getText().toString().contains(days[4])) { // "周四"
				editor2.putInt("4", 1);
				weekNumberSelected[4] = 1;
			} else {
				editor2.putInt("4", 0);
				weekNumberSelected[4] = 0;
			}
			if (alarmdays.getText().toString().contains(days[5])) { // "周五"
				editor2.putInt("5", 1);
				weekNumberSelected[5] = 1;
			} else {
				editor2.putInt("5", 0);
				weekNumberSelected[5] = 0;
			}
			if (alarmdays.getText().toString().contains(days[6])) { // "周六"
				editor2.putInt("6", 1);
				weekNumberSelected[6] = 1;
			} else {
				editor2.putInt("6", 0);

				weekNumberSelected[6] = 0;
			}
			if (this.isWeekday()) { // 工作日
				editor2.putInt("0", 0);
				editor2.putInt("1", 1);
				editor2.putInt("2", 1);
				editor2.putInt("3", 1);
				editor2.putInt("4", 1);
				editor2.putInt("5", 1);
				editor2.putInt("6", 0);
				weekNumberSelected[0] = 0;
				weekNumberSelected[1] = 1;
				weekNumberSelected[2] = 1;
				weekNumberSelected[3] = 1;
				weekNumberSelected[4] = 1;
				weekNumberSelected[5] = 1;
				weekNumberSelected[6] = 0;
			} else if (list.size() == 7) { // 每天
				editor2.putInt("0", 1);
				editor2.putInt("1", 1);
				editor2.putInt("2", 1);
				editor2.putInt("3", 1);
				editor2.putInt("4", 1);
				editor2.putInt("5", 1);
				editor2.putInt("6", 1);
				weekNumberSelected[0] = 1;
				weekNumberSelected[1] = 1;
				weekNumberSelected[2] = 1;
				weekNumberSelected[3] = 1;
				weekNumberSelected[4] = 1;
				weekNumberSelected[5] = 1;
				weekNumberSelected[6] = 1;
			} else if (this.isWeekend()) { // 周末
				editor2.putInt("0", 1);
				editor2.putInt("6", 1);
				weekNumberSelected[0] = 1;
				weekNumberSelected[6] = 1;
			}
			editor2.commit(); // 提交所有修改
			break;
		// Same as slot 1, using SleepAlarm3.
		case 3:
			SharedPreferences.Editor editor3 = getSharedPreferences(
					"SleepAlarm3", 0).edit();
			if (alarmdays.getText().toString().contains(days[0])) { // "周日"
				editor3.putInt("0", 1);
				weekNumberSelected[0] = 1;
			} else {
				editor3.putInt("0", 0);
				weekNumberSelected[0] = 0;

			}
			if (alarmdays.getText().toString().contains(days[1])) { // "周一"
				editor3.putInt("1", 1);
				weekNumberSelected[1] = 1;
			} else {
				editor3.putInt("1", 0);
				weekNumberSelected[1] = 0;

			}
			if (alarmdays.getText().toString().contains(days[2])) { // "周二"
				editor3.putInt("2", 1);
				weekNumberSelected[2] = 1;

			} else {
				editor3.putInt("2", 0);
				weekNumberSelected[2] = 0;

			}
			if (alarmdays.getText().toString().contains(days[3])) { // "周三"
				editor3.putInt("3", 1);
				weekNumberSelected[3] = 1;

			} else {
				editor3.putInt("3", 0);
				weekNumberSelected[3] = 0;

			}
			if (alarmdays.getText().toString().contains(days[4])) { // "周四"
				editor3.putInt("4", 1);
				weekNumberSelected[4] = 1;

			} else {
				editor3.putInt("4", 0);
				weekNumberSelected[4] = 0;

			}
			if (alarmdays.getText().toString().contains(days[5])) { // "周五"
				editor3.putInt("5", 1);
				weekNumberSelected[5] = 1;

			} else {
				editor3.putInt("5", 0);
				weekNumberSelected[5] = 0;

			}
			if (alarmdays.getText().toString().contains(days[6])) { // "周六"
				editor3.putInt("6", 1);
				weekNumberSelected[6] = 1;

			} else {
				editor3.putInt("6", 0);
				weekNumberSelected[6] = 0;

			}
			if (this.isWeekday()) { // 工作日
				editor3.putInt("0", 0);
				editor3.putInt("1", 1);
				editor3.putInt("2", 1);
				editor3.putInt("3", 1);
				editor3.putInt("4", 1);
				editor3.putInt("5", 1);
				editor3.putInt("6", 0);
				weekNumberSelected[0] = 0;
				weekNumberSelected[1] = 1;
				weekNumberSelected[2] = 1;
				weekNumberSelected[3] = 1;
				weekNumberSelected[4] = 1;
				weekNumberSelected[5] = 1;
				weekNumberSelected[6] = 0;

			} else if (list.size() == 7) { // 每天
				editor3.putInt("0", 1);
				editor3.putInt("1", 1);
				editor3.putInt("2", 1);
				editor3.putInt("3", 1);
				editor3.putInt("4", 1);
				editor3.putInt("5", 1);
				editor3.putInt("6", 1);
				weekNumberSelected[0] = 1;
				weekNumberSelected[1] = 1;
				weekNumberSelected[2] = 1;
				weekNumberSelected[3] = 1;
				weekNumberSelected[4] = 1;
				weekNumberSelected[5] = 1;
				weekNumberSelected[6] = 1;

			} else if (this.isWeekend()) { // 周末
				editor3.putInt("0", 1);
				editor3.putInt("6", 1);
				weekNumberSelected[0] = 1;
				weekNumberSelected[6] = 1;

			}
			editor3.commit();
			break;

		// For other ids nothing is written, and weekNumberSelected keeps whatever the dialog
		// toggles left in it.
		default:
			break;
		}
		Log.e(TAG, "weekNumberSelected[0]=" + weekNumberSelected[0]);
		Log.e(TAG, "weekNumberSelected[1]=" + weekNumberSelected[1]);
		Log.e(TAG, "weekNumberSelected[2]=" + weekNumberSelected[2]);
		Log.e(TAG, "weekNumberSelected[3]=" + weekNumberSelected[3]);
		Log.e(TAG, "weekNumberSelected[4]=" + weekNumberSelected[4]);
		Log.e(TAG, "weekNumberSelected[5]=" + weekNumberSelected[5]);
		Log.e(TAG, "weekNumberSelected[6]=" + weekNumberSelected[6]);
		Log.v(TAG,
				"------------------------------------------------------------------------");
		// 传递到底层的
		ap.setWeek(weekNumberSelected);
		// Passes the flags through ap, so ap and the device call carry the same week value.
		return ap.getWeek();

	}

	// arraylist是闹钟的天数集合。闹钟的贮存一般一个闹钟占用一个Preference
	ArrayList<String> list;

	/**
	 * Reuses one builder. Each call attaches days, checkeds and all three listeners again, so the
	 * dialog opens with checkeds as its preselection.
	 */
	private AlertDialog.Builder getAlertDialog() {
		if (builder == null) {
			builder = new AlertDialog.Builder(this);
		}
		builder.setCancelable(true)
				.setMultiChoiceItems(days, checkeds,
						new DialogInterface.OnMultiChoiceClickListener() {
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {
								// A label is added only when it is checked and not yet in list,
								// which keeps list free of duplicates. The flag index equals the
								// item index; for example, tapping item 3 sets slot 3.
								if (isChecked && !list.contains(days[which])) {
									Log.i(TAG, "which===" + which);
									list.add(days[which]);
									weekNumberSelected[which] = 1;
									for (int i = 0; i < weekNumberSelected.length; i++) {
										Log.e(TAG,
												"weekNumberSelected[i]====="
														+ weekNumberSelected[i]);
									}
								} else {
									// Unchecking removes the label and clears its flag. Removing a
									// label that is not in list leaves list unchanged.
									list.remove(days[which]);
									weekNumberSelected[which] = 0;
								}
							}
						})
				.setNegativeButton(R.string.cancle,
						new DialogInterface.OnClickListener() {
							// Cancel only closes the dialog. Labels and flags toggled while it was
							// open stay in list and weekNumberSelected.
							public void onClick(
									DialogInterface dialogInterface, int which) {
								dialogInterface.dismiss();
							}
						})
				.setPositiveButton(R.string.alertdialog_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialogInterface, int which) {
								Log.e(TAG, "点击的对话框确定按钮");
								Log.e(TAG, "list:" + new Gson().toJson(list));
								Log.e(TAG, "确定按钮中的which=" + which);

								// Must keep the same order as the overrides in addAlarmMethod
								// (weekdays, then all seven, then weekend), or the saved flags
								// stop matching the label.
								if (isWeekday()) { // 工作日: 周一至周五
									alarmdays
											.setText(R.string.repeat_weekday); // 工作周
								} else if (list.size() == 7) { // 每天数组元素为7
									alarmdays.setText(R.string.repeat_daily); // 每日
								} else if (isWeekend()) { // 周末 saturday and sunday
									alarmdays.setText(R.string.repeat_weekend); // 休息日
								} else {
									// Lists labels in tap order, not weekday order. The JSON array
									// ["A","B"] loses its quotes and brackets and becomes A,B.
									alarmdays
											.setText(new Gson()
													.toJson(list)
													.replace("\"", "")
													.replace("[", "")
													.replace("]", "")); // 设置字符串显示

									// Labels longer than 35 chars drop to 10sp. The size is not
									// restored when a shorter label is set later.
									if (alarmdays.length() > 35) {
										alarmdays.setTextSize(10);
									}
								}
								dialogInterface.dismiss();
							}
						});
		return builder;
	}

	public void showDialog() {
		// Builds a fresh dialog from the shared builder on each tap and keeps it in dialog.
		dialog = getAlertDialog().create();
		dialog.show();
	}

	public String removeComma(String str) {
		String str_af_str = str;
		// Removes at most one trailing comma; for example, "Mon,Fri," becomes "Mon,Fri". An empty
		// string comes back unchanged.
		if (str.endsWith(",")) {
			str_af_str = str.substring(0, str.length() - 1);
		}
		return str_af_str;

	}

	/**
	 * int 型 的闹钟代码转换成对应的星期
	 * 
	 * @param Code
	 *            闹钟代码
	 */
	public String int2Week(int Code) {
		String week1 = "";
		String week2 = "";
		String week3 = "";
		String week4 = "";
		String week5 = "";
		String week6 = "";
		String week7 = "";
		// Code passes through DeToHex, HToB and addZeroFront to become an 8-char binary string.
		// Its first char is ignored, and chars 1 to 7 map to days[0] to days[6]. For example, 65
		// gives "00000041", then "1000001", padded to "01000001", which selects days[0] and
		// days[6]. Codes above 255 give more than 8 bits, so the padding adds nothing and the
		// positions read the high bits.
		if (addZeroFront(HToB(DeToHex(Code)), 8).substring(1, 2).equals("1")) {
			week1 = days[0];// 周日
			checkeds[0] = true;
		}
		if (addZeroFront(HToB(DeToHex(Code)), 8).substring(2, 3).equals("1")) {
			week2 = days[1];// 周一
			checkeds[1] = true;
		}
		if (addZeroFront(HToB(DeToHex(Code)), 8).substring(3, 4).equals("1")) {
			week3 = days[2];
			checkeds[2] = true;
		}
		if (addZeroFront(HToB(DeToHex(Code)), 8).substring(4, 5).equals("1")) {
			week4 = days[3];
			checkeds[3] = true;
		}

		if (addZeroFront(HToB(DeToHex(Code)), 8).substring(5, 6).equals("1")) {
			week5 = days[4];
			checkeds[4] = true;
		}
		if (addZeroFront(HToB(DeToHex(Code)), 8).substring(6, 7).equals("1")) {
			week6 = days[5];
			checkeds[5] = true;
		}
		if (addZeroFront(HToB(DeToHex(Code)), 8).substring(7, 8).equals("1")) {
			week7 = days[6];
			checkeds[6] = true;
		}

		// Joins the labels in reverse, Saturday slot first, with no separator.
		return week7 + week6 + week5 + week4 + week3 + week2 + week1;

	}

	/**
	 * 十六进制数字字符
	 */
	static final char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * Produces a fixed 8-digit uppercase hex string. buf starts as all '0' and is filled from the
	 * right one nibble at a time; for example, 65 gives "00000041". The unsigned shift makes
	 * negative input stop after 8 nibbles, so -1 gives "FFFFFFFF".
	 */
	public String DeToHex(int i) {
		String str = "";
		char[] buf = new char[8];
		buf[0] = '0';
		buf[1] = '0';
		buf[2] = '0';
		buf[3] = '0';
		buf[4] = '0';
		buf[5] = '0';
		buf[6] = '0';
		buf[7] = '0';
		int charPos = 8;
		do {
			buf[--charPos] = digits[i & 0xF];
			i >>>= 4;
		} while (i != 0);
		// Copies buf char by char into the result string.
		for (int j = 0; j < buf.length; j++) {
			char string = buf[j];
			str = str + string;
		}
		return str;
	}

	/**
	 * 十六进制的字符串转为二进制的字符串
	 * 
	 * @param str
	 *            十六进制的字符串
	 */
	public String HToB(String str) {
		// Parses through toD rather than Integer.parseInt, so unknown characters count as 0. The
		// binary form has no leading zeros; for example, "00000041" gives "1000001".
		int decimal = Integer.valueOf(toD(str, 16));
		String binaryString = Integer.toBinaryString(decimal);
		return binaryString;
	}

	/**
	 * fromx 进制的字符串转为十进制的字符串
	 * 
	 * @param str
	 *            fromx 进制的字符串
	 * @return 十进制
	 */
	public String toD(String str, int fromx) {
		// Adds each digit times the base raised to its place, working in a double. For example,
		// "41" in base 16 gives 4 * 16 + 1 = 65. The final int cast caps values above
		// Integer.MAX_VALUE at that maximum.
		double andiFromi = 0;
		// 位数
		int mi = str.length();
		for (int i = 0; i < str.length(); i++) {

			String forString = str.substring(i, i + 1);
			// 指数 = 位数 - 1
			mi = str.length() - i - 1;
			andiFromi += formatting(forString) * Math.pow(fromx, mi);

		}
		return String.valueOf((int) andiFromi);
	}

	/**
	 * 补0（位数不够的话，前面补0）
	 * 
	 * @param str
	 *            转换成二进制的数据
	 * @param max
	 *            转成二进制后一共有多少位
	 */
	public String addZeroFront(String str, int max) {
		// When str is already max chars or longer, len is 0 or negative and str is returned
		// unchanged.
		int len = max - str.length();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			sb.append("0");
		}
		sb.append(str);
		return sb.toString();
	}

	/**
	 * Maps one hex digit to its value. Any other string, including an empty or multi-char one,
	 * yields 0.
	 */
	public int formatting(String string) {
		int value = 0;
		if (string.equals("0")) {
			value = 0;
		}
		if (string.equals("1")) {
			value = 1;
		}
		if (string.equals("2")) {
			value = 2;
		}
		if (string.equals("3")) {
			value = 3;
		}
		if (string.equals("4")) {
			value = 4;
		}
		if (string.equals("5")) {
			value = 5;
		}
		if (string.equals("6")) {
			value = 6;
		}
		if (string.equals("7")) {
			value = 7;
		}
		if (string.equals("8")) {
			value = 8;
		}
		if (string.equals("9")) {
			value = 9;
		}
		// DeToHex 输出大写字母，这里大小写都接受
		if (string.equalsIgnoreCase("a")) {
			value = 10;
		}
		if (string.equalsIgnoreCase("b")) {
			value = 11;
		}
		if (string.equalsIgnoreCase("c")) {
			value = 12;
		}
		if (string.equalsIgnoreCase("d")) {
			value = 13;
		}
		if (string.equalsIgnoreCase("e")) {
			value = 14;
		}
		if (string.equalsIgnoreCase("f")) {
			value = 15;
		}
		return value;
	}

	// 传入由 0 和 1 组成的七位字符串，第一位为周日
	public String digits2Week(String str) {
		String week1 = "";
		String week2 = "";
		String week3 = "";
		String week4 = "";
		String week5 = "";
		String week6 = "";
		String week7 = "";
		// str needs at least 7 chars, or substring throws. Each '1' appends its label and a comma
		// and marks checkeds; for example, "1000001" gives days[0], a comma, days[6] and a comma.
		if (str.substring(0, 1).equals("1")) {
			week1 = days[0] + ",";// 周日
			checkeds[0] = true;// 选择状态
		}
		if (str.substring(1, 2).equals("1")) {
			week2 = days[1] + ",";// 周一
			checkeds[1] = true;
		}
		if (str.substring(2, 3).equals("1")) {
			week3 = days[2] + ",";// 周二
			checkeds[2] = true;
		}
		if (str.substring(3, 4).equals("1")) {
			week4 = days[3] + ",";// 周三
			checkeds[3] = true;
		}

		if (str.substring(4, 5).equals("1")) {
			week5 = days[4] + ",";// 周四
			checkeds[4] = true;
		}
		if (str.substring(5, 6).equals("1")) {
			week6 = days[5] + ",";// 周五
			checkeds[5] = true;
		}
		if (str.substring(6, 7).equals("1")) {
			week7 = days[6] + ",";// 周六
			checkeds[6] = true;
		}
		return week1 + week2 + week3 + week4 + week5 + week6 + week7;

	}

	// 判断是否是工作日
	public boolean isWeekday() {
		boolean isxingoqigong = false;
		// True only for exactly five labels, all from Monday to Friday. A sixth day makes it
		// false, so six days fall through to the plain list.
		if (list.size() == 5) {
			if (list.containsAll(Arrays.asList(weekdayArray))) {
				isxingoqigong = true;
			}
		}
		return isxingoqigong;

	}

	// 判断是否是周末
	public boolean isWeekend() {
		boolean isweekend = false;
		// True only for exactly two labels, Saturday and days[0].
		if (list.size() == 2) {
			if (list.containsAll(Arrays.asList(weekendArray))) {
				isweekend = true;
			}
		}
		return isweekend;

	}
}
