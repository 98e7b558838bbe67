/*
 * Shows and edits the settings of an AM3 or AM3S wristband: its identity, versions, battery,
 * display picture, activity reminder and up to three sleep alarms, plus a reset that unbinds it.
 * onCreate reads the device extras, looks up the Bluetooth control object for macReal and starts a
 * request chain. Each device reply arrives as a broadcast to mReceiver, which updates the views
 * and asks for the next item: picture, then reminder, then alarm count, then each alarm in turn.
 * Edits go to AddAlarmActivity or ActiveAlarmActivity and return through onActivityResult; long
 * presses delete alarms or the reminder on the device.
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
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.manager.AmDeviceManager;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The three sleep alarm slots are rows 1 to 3, and a row's visibility marks whether its slot is in
 * use. Adding an alarm fills the lowest hidden row, deleting one hides its row again, and the add
 * button is hidden once all three rows are shown.
 */
public class SettingMyDeviceDetailsAM extends Activity implements View.OnClickListener {

    String TAG = "SettingMyDeviceDetailsAM";
    CommCloudAMV5 commCloudAM;
    Context mContext;

    private TextView mTVTitle;
    private RelativeLayout mReset;
    private ImageView mBack;

    private TextView mTV_activealarm;
    private TextView mTV_sleepalarm;
    TextView mTV_sleep1, mTV_sleep2, mTV_sleep3;
    TextView mTV_every;
    private TextView mTV_deviceskin, mTV_devicebattery, mTV_reset;

    private TextView mValue_id, mTV_id, mTV_hardware, mValue_hardware, mTV_firmware, mValue_firmware,
            mValue_battery_percent;
    ImageView mIma_skin_man, mIma_skin_frog, mIma_activealarm_add, mIma_activealarm_stopwatch;
    private ImageView mIma_sleepalarm_add, mIma_battery_full, mIma_battery;

    RelativeLayout mRel_sleepalarm_1, mRel_sleepalarm_2, mRel_sleepalarm_3;
    private RelativeLayout mRel_am_sleepalarm, mRel_update, rl_battery, mRel_am_skin;
    TextView mTV_sleepalarm_1, mTV_sleepalarm_2, mTV_sleepalarm_3;

    private View viewLine4;
    private View viewLine5;
    private View viewLine6;
    private View viewLine7;

    /**
     * hour and min are shared by several paths. The reminder broadcast, every alarm result and
     * every reminder result overwrite them, and the stopwatch click sends hour * 60 + min to the
     * reminder editor, so they hold whatever time was handled last.
     */
    int hour;
    int min;
    String str;
    /**
     * mac and type come from the "mac" and "type" extras; they are displayed and passed to the
     * editing activities and the disconnect broadcast. macReal and typeReal come from the "_real"
     * extras and are used to find the control objects and to unbind.
     */
    String mac;
    String type;
    String typeReal;
    String macReal;
    private String hversion;
    private String fversion;

    private int bar_width;

    /**
     * A percentage set in onCreate. It stays 0 when the device is offline or no control object is
     * found, and initValue hides every battery view when it is 0.
     */
    private int battery;
    private int connectState;
    /**
     * Minutes handed to ActiveAlarmActivity as "activeAlarm": 30 for a new reminder, or the
     * current reminder interval when editing.
     */
    private int takes = 0;
    /**
     * Set by the alarm count broadcast and read by the alarm data broadcast, so a data broadcast
     * is only handled correctly after a count broadcast has arrived.
     */
    int[] mAlarmIds;
    /**
     * Only the control object matching type is looked up in onCreate; both stay null when the
     * device is offline or BleDeviceManager has no control for macReal.
     */
    Am3Control am3Control = null;
    Am3sControl am3sControl = null;
    /**
     * Assigned only on the connected path. ResetConfirmListener uses whether it is null to choose
     * between the manager unbind and the offline cloud unbind.
     */
    AmDeviceManager mAmDeviceManager;
    private int mSleepAlarm = 0;
    UserDeviceDBTools userDevice = null;

    /**
     * Written by the AMCloudUnbind thread. If the cloud call throws, it keeps its previous value.
     */
    boolean isunbinded = false;
    /**
     * Shared state: ResetConfirmListener creates and shows this dialog, and the receiver's unbind
     * branches dismiss it.
     */
    ProgressDialog waitUnbindProgress = null;

    /**
     * A dynamically registered receiver runs onReceive on the main thread, so each branch can
     * touch views directly. Each branch handles one device reply and often requests the next one.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Reached after the manager unbind succeeds. It clears the user's stored device MAC in
            // the database and in memory, tells the BLE layer to disconnect, and closes the
            // progress dialog.
            if ("com.ellelor.am.manager.unbind.success".equals(action)) {

                Log.i(TAG, "解绑AM后用户-AMC上云成功-开始清理本地数据库");
                // Doubling apostrophes keeps the name valid inside the quoted SQL literal; for
                // example, ab'c becomes 'ab''c'.
                String value = "UserName='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
                Log.i(TAG, "清理个人信息-MAC: 条件 = " + value);

                DataBaseTools dbTools = new DataBaseTools(context);
                // The column is cleared only when a matching user row exists. The second query
                // only logs the stored value to confirm the update.
                Cursor c = dbTools.selectData("TB_UserInfo", null, value);
                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();

                    dbTools.updateData("TB_UserInfo",
                            "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'", "cloudUserMac = ''");
                    Log.i(TAG, "更新数据库完成--再取一次验证是否成功");
                    Cursor c2 = dbTools.selectData("TB_UserInfo", null, value);
                    if (c2 != null && c2.getCount() > 0) {
                        c2.moveToFirst();
                        String natxt = c2.getString(c2.getColumnIndex("cloudUserMac"));
                        Log.i(TAG, "再次取数后-名下MAC = " + natxt);
                    }
                } else {
                    Log.e(TAG, "不存在用户 = " + AppsDeviceParameters.CurrentUser_Name);
                }
                // The in-memory copies are cleared whether or not the database row existed.
                AppsDeviceParameters.cloudUserMac = "";
                AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setCloudUserMac("");
                Log.i(TAG, "云和本地数据库解绑成功");

                String Device_Type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
                Intent intent3 = new Intent("com.ellelor.msg.bledevicemanager.ble.disconnect");

                // The disconnect broadcast names the device "Activity" when the manager reports
                // AM3 and "AM3S" for any other type. It carries mac, not macReal.
                String mType = "Activity";
                if (Device_Type.equals("AM3")) {
                    mType = "Activity";
                } else {
                    mType = "AM3S";
                }

                intent3.putExtra("com.ellelor.msg.devicemanager.mac", mac);
                intent3.putExtra("com.ellelor.msg.devicemanager.name", mType);
                sendBroadcast(intent3);

                if (waitUnbindProgress != null) {
                    if (waitUnbindProgress.isShowing()) {
                        waitUnbindProgress.dismiss();
                    }
                }
            } else if ("com.ellelor.am.manager.unbind.fail".equals(action)) {

                // On failure, only the progress dialog is closed. The returns end a handler that
                // has nothing after them, so they change no state.
                if (waitUnbindProgress != null) {
                    if (waitUnbindProgress.isShowing()) {
                        waitUnbindProgress.dismiss();
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else if ("com.am.msg.pic".equals(action)) {
                // A value of 0 selects the frog picture and any other value selects the man,
                // matching the two click handlers. For AM3S, this reply continues the chain by
                // asking for the activity reminder.
                int data = intent.getIntExtra("com.am.msg.pic.extra", 0);
                if (data == 0) {
                    mIma_skin_frog
                            .setBackgroundResource(R.drawable.ic_icon_frogselect);
                    mIma_skin_man
                            .setBackgroundResource(R.drawable.ic_icon_humanunselect);
                } else {
                    mIma_skin_frog
                            .setBackgroundResource(R.drawable.ic_icon_frogunselect);
                    mIma_skin_man
                            .setBackgroundResource(R.drawable.ic_icon_humanselect);
                }
                if (am3sControl != null) {
                    am3sControl.getActivityRemind();
                }
            } else if ("com.msg.alarm.num".equals(action)) {
                // alarm_id is one more than the index of the first entry equal to 1. For example,
                // [0, 1, 0] gives 2, and an array with no 1 gives its length plus one. When the
                // device reports a count of 0, nothing is requested and the chain stops here.
                int data = intent.getIntExtra("com.msg.alarm.num.extra", 0);
                mAlarmIds = intent.getIntArrayExtra("com.msg.alarm.id.extra");
                Log.e(TAG, "AaInsSet.MSG_AM_ALARM_NUM 闹钟总数：" + data);
                int alarm_id = 1;
                for (int i = 0; i < mAlarmIds.length; i++) {
                    if (mAlarmIds[i] == 1) {
                        break;
                    } else {
                        alarm_id++;
                    }

                }

                // A type of "AM3" uses am3Control; every other type uses am3sControl. Either call
                // is skipped while its control is null.
                if (type.equals("AM3") && am3Control != null) {
                    if (data != 0) {
                        am3Control.getAlarmClock(alarm_id);
                    }

                } else if (am3sControl != null) {
                    if (data != 0) {
                        am3sControl.getAlarmClock(alarm_id);
                    }
                }

            } else if ("com.msg.alarm.data".equals(action)) {
                // Each alarm reply asks for the next alarm. Counting starts at a[0] + 1 and goes
                // up by one for each entry from index a[0] that is not 1, until a 1 is found. For
                // example, a[0] = 1 with mAlarmIds [1, 0, 1] checks index 1 (0, so 3), stops at
                // index 2, and requests alarm 3.
                byte a[] = intent
                        .getByteArrayExtra("com.msg.alarm.data.extra");
                if (a != null) {
                    int num = a[0];
                    int alarm_num = num + 1;
                    int alarm_id = num;
                    for (int i = alarm_id; i < mAlarmIds.length; i++) {
                        if (mAlarmIds[i] == 1) {
                            break;
                        } else {
                            alarm_num++;
                        }
                    }
                    // A number of 4 or more is past the third slot, so the chain of alarm requests
                    // ends.
                    if (alarm_num < 4) {
                        if (type.equals("AM3") && am3Control != null) {
                            am3Control.getAlarmClock(alarm_num);
                        } else if (am3sControl != null) {
                            am3sControl.getAlarmClock(alarm_num);
                        }
                    }

                    Log.i(TAG, "睡眠闹钟广播中a[0]=" + a[0]);


                    // Byte 0 picks the slot whose day flags are saved. Values other than 1 to 3
                    // save nothing.
                    switch (a[0]) {
                        case 1:
                            saveSleepAlarm1(a);
                            break;

                        case 2:
                            saveSleepAlarm2(a);
                            break;

                        case 3:
                            saveSleepAlarm3(a);
                            break;

                    }
                }

                // The same extra is read again to fill the slot's row. Byte 1 is shown as the hour
                // and byte 2 as the minute, padded to two digits, so 7 and 5 show as "7:05"; the
                // hour is not padded. Byte 4 is shown in mTV_sleepN as a decimal number.
                byte a_data[] = intent
                        .getByteArrayExtra("com.msg.alarm.data.extra");
                if (a_data != null) {
                    Log.i(TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[0]=" + a_data[0]);
                    Log.i(TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[1]=" + a_data[1]);
                    Log.i(TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[2]=" + a_data[2]);
                    Log.i(TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[3]=" + a_data[3]);
                    Log.i(TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[4]=" + a_data[4]);
                    Log.i(TAG, "睡眠闹钟广播！MSG_AM_ALARM_DATA_EXTRA a[5]=" + a_data[5]);
                    Log.v(TAG, "-----------------------------------------------------------");
                    if (a_data[0] == 1) {
                        mRel_sleepalarm_1.setVisibility(View.VISIBLE);
                        mTV_sleepalarm_1.setVisibility(View.VISIBLE);
                        if (a_data[2] < 10) {
                            String zero = "0" + a_data[2];
                            mTV_sleepalarm_1.setText(a_data[1] + ":" + zero);
                        } else {
                            mTV_sleepalarm_1.setText(a_data[1] + ":" + a_data[2]);
                        }
                        mTV_sleep1.setText(String.valueOf(a_data[4]));
                    } else if (a_data[0] == 2) {
                        mRel_sleepalarm_2.setVisibility(View.VISIBLE);
                        mTV_sleepalarm_2.setVisibility(View.VISIBLE);
                        if (a_data[2] < 10) {
                            String zero = "0" + a_data[2];
                            mTV_sleepalarm_2.setText(a_data[1] + ":" + zero);
                        } else {
                            mTV_sleepalarm_2.setText(a_data[1] + ":" + a_data[2]);
                        }
                        mTV_sleep2.setText(String.valueOf(a_data[4]));
                    } else if (a_data[0] == 3) {
                        mRel_sleepalarm_3.setVisibility(View.VISIBLE);
                        mTV_sleepalarm_3.setVisibility(View.VISIBLE);
                        if (a_data[2] < 10) {
                            String zero = "0" + a_data[2];
                            mTV_sleepalarm_3.setText(a_data[1] + ":" + zero);
                        } else {
                            mTV_sleepalarm_3.setText(a_data[1] + ":" + a_data[2]);
                        }
                        mTV_sleep3.setText(String.valueOf(a_data[4]));
                    }

                    // If this reply filled the third row, the add button is hidden.
                    addSleepAlarmInvisible();
                } else {
                    Log.e(TAG, "睡眠闹钟数据为空");
                }
            } else if ("com.msg.am.remind".equals(action)) {
                // When byte 2 is 1, the reminder is shown with byte 0 as hours and byte 1 as
                // minutes in the every_am_activealarm format. Otherwise the add button is shown
                // instead. Either way, the chain then asks the device with getAlarmClock().
                byte a[] = intent
                        .getByteArrayExtra("com.msg.am.remind.extra");
                if (a[2] == 1) {
                    hour = a[0];
                    min = a[1];
                    mTV_every.setVisibility(View.VISIBLE);
                    mIma_activealarm_stopwatch.setVisibility(View.VISIBLE);
                    mIma_activealarm_add.setVisibility(View.GONE);
                    str = getResources().getString(R.string.every_am_activealarm);
                    mTV_every.setText(String.format(str, hour, min));
                } else {
                    mTV_every.setVisibility(View.GONE);
                    mIma_activealarm_stopwatch.setVisibility(View.GONE);
                    mIma_activealarm_add.setVisibility(View.VISIBLE);
                }
                if (type.equals("AM3") && am3Control != null) {
                    am3Control.getAlarmClock();
                } else if (am3sControl != null) {
                    am3sControl.getAlarmClock();
                }
            } else if ("com.msg.realtime".equals(action)) {
            } else if ("com.msg.am.reset".equals(action)) {
                // A reset broadcast closes this screen.
                finish();
            }
        }

    };

    /**
     * Converts a time in seconds to milliseconds and formats it as "hh:mm" in the default time
     * zone. num 0 returns the 12-hour hour and num 1 returns the minute; any other num is outside
     * the two-element split. For example, 14:05 formats as "02:05", so num 0 gives 2 and num 1
     * gives 5.
     */
    @SuppressLint("SimpleDateFormat")
    public static int TS2StringHourMinInt(long time, int num) {
        Date date = new Date();
        long i = time;
        SimpleDateFormat simpleDateFormat = null;
        i = i * 1000;
        date.setTime(i);

        simpleDateFormat = new SimpleDateFormat("hh:mm");
        String timeStr = simpleDateFormat.format(date).split(":")[num];
        return Integer.parseInt(timeStr);
    }

    /**
     * Runs only when all three slot rows are visible. INVISIBLE hides the add button but keeps its
     * space. On 480x800 screens, AdaptationUtils also changes the three rows' margins.
     */
    final void addSleepAlarmInvisible() {
        if (mRel_sleepalarm_1.getVisibility() == View.VISIBLE
                && mRel_sleepalarm_2.getVisibility() == View.VISIBLE
                && mRel_sleepalarm_3.getVisibility() == View.VISIBLE) {
            mIma_sleepalarm_add.setVisibility(View.INVISIBLE);
            if (AdaptationUtils.is480_800()) {
                AdaptationUtils.viewToMargin(mRel_sleepalarm_3, -1, -1,
                        0, 0, 5, 0);
                AdaptationUtils.viewToMargin(mRel_sleepalarm_2, -1, -1,
                        0, 0, 5, 0);
                AdaptationUtils.viewToMargin(mRel_sleepalarm_1, -1, -1,
                        0, 0, 5, 0);
            }
        }
    }

    /**
     * Shows the add button again as soon as any slot row is GONE, after a deletion.
     */
    final void addSleepAlarmVisible() {
        if (mRel_sleepalarm_1.getVisibility() == View.GONE
                || mRel_sleepalarm_2.getVisibility() == View.GONE
                || mRel_sleepalarm_3.getVisibility() == View.GONE) {
            mIma_sleepalarm_add.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The button labelled cancel only closes the dialog; the one labelled smssdk_ok deletes. The
     * delete command is sent to the device first, and the local slot is then cleared without
     * waiting for a reply. An id of 1 to 3 matches the slot row.
     */
    final void deleteAlarmDialog(final int id) {

        new AlertDialog.Builder(SettingMyDeviceDetailsAM.this)
                .setMessage(getResources().getString(R.string.delete_alarm))
                .setCancelable(false)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(R.string.smssdk_ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (type.equals("AM3")) {
                                    Log.i(TAG, "长按事件中AM3删除睡眠闹钟" + id);
                                    am3Control.deleteAlarmClock(id);
                                    if (id == 1) {
                                        deleteSleepAlarm1();
                                    } else if (id == 2) {
                                        deleteSleepAlarm2();
                                    } else if (id == 3) {
                                        deleteSleepAlarm3();
                                    }

                                } else {
                                    am3sControl.deleteAlarmClock(id);
                                    Log.i(TAG, "长按事件中AM3S删除睡眠闹钟" + id);
                                    if (id == 1) {
                                        deleteSleepAlarm1();
                                    } else if (id == 2) {
                                        deleteSleepAlarm2();
                                    } else if (id == 3) {
                                        deleteSleepAlarm3();
                                    }
                                }
                                addSleepAlarmVisible();
                                dialog.dismiss();
                            }
                        }).create().show();
    }

    /**
     * The long press that opens this dialog belongs to the stopwatch. Cancelling re-shows the
     * reminder views; confirming turns the reminder off on the device and restores the add button.
     */
    final void deleteRemindDialog() {

        new AlertDialog.Builder(SettingMyDeviceDetailsAM.this)
                .setMessage(getResources().getString(R.string.delete_alarm))
                .setCancelable(false)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mIma_activealarm_add.setVisibility(View.GONE);
                                mTV_every.setVisibility(View.VISIBLE);
                                mIma_activealarm_stopwatch.setVisibility(View.VISIBLE);
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(R.string.smssdk_ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (type.equals("AM3")) {

                                    // The current hour and minute are sent along with false.
                                    // Because TS2StringHourMinInt uses a 12-hour format, at 14:05
                                    // this sends h = 2, m = 5.
                                    int h = TS2StringHourMinInt(
                                            System.currentTimeMillis() / 1000, 0);
                                    int m = TS2StringHourMinInt(
                                            System.currentTimeMillis() / 1000, 1);
                                    am3Control.setActivityRemind(h, m, false);
                                    Log.i(TAG, "AM3删除运动提醒");
                                } else {
                                    int h = TS2StringHourMinInt(
                                            System.currentTimeMillis() / 1000, 0);
                                    int m = TS2StringHourMinInt(
                                            System.currentTimeMillis() / 1000, 1);
                                    am3sControl.setActivityRemind(h, m, false);
                                    Log.i(TAG, "AM3S删除运动提醒");
                                }

                                mIma_activealarm_add.setVisibility(View.VISIBLE);
                                mTV_every.setVisibility(View.GONE);
                                mIma_activealarm_stopwatch.setVisibility(View.GONE);
                                dialog.dismiss();
                            }
                        }).create().show();
    }

    // 删除睡眠闹钟1
    final void deleteSleepAlarm1() {
        // Hiding the row frees slot 1 for the next add. The seven day flags stored under keys "0"
        // to "6" are reset to 0.
        mRel_sleepalarm_1.setVisibility(View.GONE);
        mTV_sleepalarm_1.setVisibility(View.GONE);
        SharedPreferences.Editor editor1 = getSharedPreferences("SleepAlarm1",
                MODE_PRIVATE).edit();
        editor1.putInt("0", 0);
        editor1.putInt("1", 0);
        editor1.putInt("2", 0);
        editor1.putInt("3", 0);
        editor1.putInt("4", 0);
        editor1.putInt("5", 0);
        editor1.putInt("6", 0);
        editor1.commit();
    }

    // 删除2睡眠闹钟
    final void deleteSleepAlarm2() {
        // Same as deleteSleepAlarm1, for row 2 and the "SleepAlarm2" preferences.
        mRel_sleepalarm_2.setVisibility(View.GONE);
        mTV_sleepalarm_2.setVisibility(View.GONE);
        SharedPreferences.Editor editor2 = getSharedPreferences("SleepAlarm2",
                MODE_PRIVATE).edit();
        editor2.putInt("0", 0);
        editor2.putInt("1", 0);
        editor2.putInt("2", 0);
        editor2.putInt("3", 0);
        editor2.putInt("4", 0);
        editor2.putInt("5", 0);
        editor2.putInt("6", 0);
        editor2.commit();
    }

    // 删除3睡眠闹钟
    final void deleteSleepAlarm3() {
        // Same as deleteSleepAlarm1, for row 3 and the "SleepAlarm3" preferences.
        mRel_sleepalarm_3.setVisibility(View.GONE);
        mTV_sleepalarm_3.setVisibility(View.GONE);
        SharedPreferences.Editor editor3 = getSharedPreferences("SleepAlarm3",
                MODE_PRIVATE).edit();
        editor3.putInt("0", 0);
        editor3.putInt("1", 0);
        editor3.putInt("2", 0);
        editor3.putInt("3", 0);
        editor3.putInt("4", 0);
        editor3.putInt("5", 0);
        editor3.putInt("6", 0);
        editor3.commit();
    }

    /**
     * 初始化广播监听器
     */
    private void initReceiver() {
        // This registration in onCreate is paired with the single unregisterReceiver call made
        // from onDestroy through unReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ellelor.am.manager.unbind.success");
        intentFilter.addAction("com.ellelor.am.manager.unbind.fail");
        intentFilter.addAction("com.am.msg.pic");
        intentFilter.addAction("com.msg.alarm.num");
        intentFilter.addAction("com.msg.alarm.data");
        intentFilter.addAction("com.msg.am.remind");
        intentFilter.addAction("com.msg.am.reset");
        registerReceiver(mReceiver, intentFilter);
    }

    // 初始化整个界面
    private void initUI() {
        // Must run after setContentView, so findViewById finds the views, and after mContext is
        // set, because CommCloudAMV5 is built from mContext at the end.
        viewLine4 = findViewById(R.id.viewline_4);
        viewLine5 = findViewById(R.id.viewline_5);
        viewLine6 = findViewById(R.id.viewline_6);
        viewLine7 = findViewById(R.id.viewline_7);
        mBack = (ImageView) findViewById(R.id.back);
        mTVTitle = (TextView) findViewById(R.id.index_common_title_tv);
        mTV_id = (TextView) findViewById(R.id.am_id);

        // Long translations get a smaller text size. A label of 16 or more characters drops to
        // size 10, and the sleep alarm label drops to 12 at 15 or more characters.
        String checkTxt = getResources().getString(R.string.am);
        if (checkTxt.length() >= 16) {
            mTV_id.setTextSize(10);
        }

        mTV_hardware = (TextView) findViewById(R.id.am_hardware);
        mTV_firmware = (TextView) findViewById(R.id.am_firmware);
        mTV_devicebattery = (TextView) findViewById(R.id.am_devicebattery);
        mTV_deviceskin = (TextView) findViewById(R.id.am_deviceskin);
        mTV_sleepalarm = (TextView) findViewById(R.id.am_sleepalarm);

        String checkTxt2 = getResources().getString(R.string.am_sleepalarm);
        if (checkTxt2.length() >= 15) {
            mTV_sleepalarm.setTextSize(12);
        }


        mTV_activealarm = (TextView) findViewById(R.id.am_activealarm);
        mTV_sleep1 = (TextView) findViewById(R.id.am_sleep_1);
        mTV_sleep2 = (TextView) findViewById(R.id.am_sleep_2);
        mTV_sleep3 = (TextView) findViewById(R.id.am_sleep_3);
        mValue_id = (TextView) findViewById(R.id.am_id_value);
        mValue_hardware = (TextView) findViewById(R.id.am_hardware_value);
        mValue_firmware = (TextView) findViewById(R.id.am_firmware_value);
        mValue_battery_percent = (TextView) findViewById(R.id.am_batterypercent_value);
        mRel_update = (RelativeLayout) findViewById(R.id.version_update_rel);
        mIma_battery_full = (ImageView) findViewById(R.id.am_battery_full);
        mIma_battery = (ImageView) findViewById(R.id.am_battery);
        rl_battery = (RelativeLayout) findViewById(R.id.am_battery_rel);
        mRel_am_skin = (RelativeLayout) findViewById(R.id.am_skin_rel);
        mIma_skin_frog = (ImageView) findViewById(R.id.am_skin_frog);
        mIma_skin_man = (ImageView) findViewById(R.id.am_skin_man);
        mIma_sleepalarm_add = (ImageView) findViewById(R.id.am_sleepalarm_add);
        mRel_sleepalarm_1 = (RelativeLayout) findViewById(R.id.am_sleepalarm_rel_1);
        mRel_sleepalarm_2 = (RelativeLayout) findViewById(R.id.am_sleepalarm_rel_2);
        mRel_sleepalarm_3 = (RelativeLayout) findViewById(R.id.am_sleepalarm_rel_3);
        mRel_am_sleepalarm = (RelativeLayout) findViewById(R.id.am_sleepalarm_rel);
        mTV_sleepalarm_1 = (TextView) findViewById(R.id.am_sleepalarm_value_1);
        mTV_sleepalarm_2 = (TextView) findViewById(R.id.am_sleepalarm_value_2);
        mTV_sleepalarm_3 = (TextView) findViewById(R.id.am_sleepalarm_value_3);
        mIma_activealarm_stopwatch = (ImageView) findViewById(R.id.am_activealarm_stopwatch);
        mIma_activealarm_add = (ImageView) findViewById(R.id.am_activealarm_add);
        mTV_every = (TextView) findViewById(R.id.am_activealarm_every);
        mTV_reset = (TextView) findViewById(R.id.am_reset);
        mReset = (RelativeLayout) findViewById(R.id.am_reset_rel);
        mBack.setOnClickListener(this);
        mRel_update.setOnClickListener(this);
        mIma_skin_frog.setOnClickListener(this);
        mIma_skin_man.setOnClickListener(this);
        mIma_activealarm_add.setOnClickListener(this);
        mIma_activealarm_stopwatch.setOnClickListener(this);
        mTV_reset.setOnClickListener(this);
        mIma_sleepalarm_add.setOnClickListener(this);
        mRel_sleepalarm_1.setOnClickListener(this);
        mRel_sleepalarm_2.setOnClickListener(this);
        mRel_sleepalarm_3.setOnClickListener(this);

        // Returning true consumes the long press, so releasing it does not also run the row's
        // click handler and open the editor.
        mRel_sleepalarm_1.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                deleteAlarmDialog(1);
                return true;
            }
        });
        mRel_sleepalarm_2.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                deleteAlarmDialog(2);
                return true;
            }
        });
        mRel_sleepalarm_3.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                deleteAlarmDialog(3);
                return true;
            }
        });

        if (mIma_activealarm_stopwatch != null) {
            mIma_activealarm_stopwatch
                    .setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            // Returning false leaves the long press unconsumed, so the stopwatch's
                            // click handler can still run when the press is released.
                            deleteRemindDialog();
                            return false;
                        }
                    });
        }

        // userDevice is the UserDeviceDBTools instance, initialised with this activity;
        // ResetConfirmListener later calls its forgetDevice.
        userDevice = UserDeviceDBTools.getInstance();
        userDevice.init(this);
        commCloudAM = new CommCloudAMV5(mContext);
    }

    /**
     * Depends on type, mac, hversion, fversion and battery being set, so onCreate calls it last.
     * The word order of the title follows the language: setting name first for Portuguese, Spanish
     * and Greek, hyphenated for Dutch, and type first otherwise.
     */
    private void initValue() {
        if (AdaptationUtils.equal2L(Constants.LANGUAGE_PORTUGUESE)
                || AdaptationUtils.equal2L(Constants.LANGUAGE_SPANISH)
                || AdaptationUtils.equal2L(Constants.LANGUAGE_GREEK)) {
            mTVTitle.setText(getResources().getString(
                    R.string.settings_am_setting)
                    + " " + type);
        } else if (AdaptationUtils.equal2L(Constants.LANGUAGE_DUTCH)) {
            mTVTitle.setText(type + "-"
                    + getResources().getString(R.string.settings_am_setting));
        } else {
            mTVTitle.setText(type
                    + " "
                    + getResources().getString(R.string.settings_am_setting));
        }
        mValue_id.setText(type + " " + mac);
        // Versions longer than 6 characters take the characters at indexes 1, 4 and 7. For
        // example, "A1.B2.C3" shows as "1.2.3".
        if (!hversion.equals("") && hversion.length() > 6) {
            String hard1 = hversion.substring(1, 2);
            String hard2 = hversion.substring(4, 5);
            String hard3 = hversion.substring(7, 8);
            mValue_hardware.setText(hard1 + "." + hard2 + "." + hard3);
        } else if (hversion.length() == 3) {
            String hard1 = hversion.substring(0, 1);
            String hard2 = hversion.substring(1, 2);
            String hard3 = hversion.substring(2, 3);
            mValue_hardware.setText(hard1 + "." + hard2 + "." + hard3);
        } else if (hversion.equals("")) {
            mValue_hardware.setText("");
        } else {
            mValue_hardware.setText(hversion);
        }

        if (!fversion.equals("") && fversion.length() > 6) {
            String firm1 = fversion.substring(1, 2);
            String firm2 = fversion.substring(4, 5);
            String firm3 = fversion.substring(7, 8);
            mValue_firmware.setText(firm1 + "." + firm2 + "." + firm3);
        } else if (fversion.length() == 3) {
            String firm1 = fversion.substring(0, 1);
            String firm2 = fversion.substring(1, 2);
            String firm3 = fversion.substring(2, 3);
            mValue_firmware.setText(firm1 + "." + firm2 + "." + firm3);
        } else if (fversion.equals("")) {
            mValue_firmware.setText("");
        } else {
            mValue_firmware.setText(fversion);
        }

        Log.i(TAG, "电量获取到了=" + battery);
        // A battery of 0 hides the icon, the bar and the percentage together.
        if (battery == 0) {
            mIma_battery_full.setVisibility(View.GONE);
            mIma_battery.setVisibility(View.GONE);
            mValue_battery_percent.setVisibility(View.GONE);
        } else {
            mIma_battery_full.setImageDrawable(getResources().getDrawable(
                    R.drawable.ic_icon_electricity));
            // bar_width is read from the bar's current layout width each time. The bar is then set
            // to the share that battery does not cover; for example, a width of 200 with battery
            // 30 becomes 200 * 70 / 100 = 140.
            bar_width = mIma_battery.getLayoutParams().width;
            mIma_battery.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = mIma_battery.getLayoutParams();
            lp.width = bar_width * (100 - battery) / 100;
            mIma_battery.setLayoutParams(lp);

            mValue_battery_percent.setText(battery + "%");
        }
    }

    /**
     * The confirming action sits on the negative button labelled smssdk_ok and is handled by
     * ResetConfirmListener; the button labelled cancel only closes the dialog.
     */
    private void resetDialog() {

        new AlertDialog.Builder(SettingMyDeviceDetailsAM.this)
                .setTitle(getResources().getString(R.string.am_set_reset))
                .setMessage(getResources().getString(R.string.am_reset))
                .setCancelable(false)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(R.string.smssdk_ok, new ResetConfirmListener(this)).create()
                .show();
    }

    // 存储sharedPreferences数据 睡眠闹钟1
    final void saveSleepAlarm1(byte[] a_data) {
        int on = a_data[3];
        if (on == 1) {
        }

        int day[] = new int[7];
        // Masking with 0xff gives 0 to 255, so a negative byte does not sign-extend. Bits 0 to 6
        // set day[0] to day[6]; for example, 0x05 sets day[0] and day[2].
        int a4 = a_data[4] & 0xff;
        if ((a4 & 0x01) != 0) {
            day[0] = 1;
        }
        if ((a4 & 0x02) != 0) {
            day[1] = 1;
        }
        if ((a4 & 0x04) != 0) {
            day[2] = 1;
        }
        if ((a4 & 0x08) != 0) {
            day[3] = 1;
        }
        if ((a4 & 0x10) != 0) {
            day[4] = 1;
        }
        if ((a4 & 0x20) != 0) {
            day[5] = 1;
        }
        if ((a4 & 0x40) != 0) {
            day[6] = 1;
        }

        int vibration = a_data[5];
        if (vibration == 1) {
        }

        // The flags are stored under keys "0" to "6" in "SleepAlarm1". commit writes them
        // synchronously on the calling thread.
        SharedPreferences.Editor editor1 = getSharedPreferences("SleepAlarm1",
                MODE_PRIVATE).edit();
        editor1.putInt("0", day[0]);
        editor1.putInt("1", day[1]);
        editor1.putInt("2", day[2]);
        editor1.putInt("3", day[3]);
        editor1.putInt("4", day[4]);
        editor1.putInt("5", day[5]);
        editor1.putInt("6", day[6]);
        editor1.commit();
    }

    // 存储sharedPreferences数据 睡眠闹钟2
    final void saveSleepAlarm2(byte[] a_data) {
        int on = a_data[3];
        if (on == 1) {
        }

        int day[] = new int[7];
        // Same bit decoding as saveSleepAlarm1, stored under "SleepAlarm2".
        int a4 = a_data[4] & 0xff;
        if ((a4 & 0x01) != 0) {
            day[0] = 1;
        }
        if ((a4 & 0x02) != 0) {
            day[1] = 1;
        }
        if ((a4 & 0x04) != 0) {
            day[2] = 1;
        }
        if ((a4 & 0x08) != 0) {
            day[3] = 1;
        }
        if ((a4 & 0x10) != 0) {
            day[4] = 1;
        }
        if ((a4 & 0x20) != 0) {
            day[5] = 1;
        }
        if ((a4 & 0x40) != 0) {
            day[6] = 1;
        }

        int vibration = a_data[5];
        if (vibration == 1) {
        }

        SharedPreferences.Editor editor2 = getSharedPreferences("SleepAlarm2",
                MODE_PRIVATE).edit();
        editor2.putInt("0", day[0]);
        editor2.putInt("1", day[1]);
        editor2.putInt("2", day[2]);
        editor2.putInt("3", day[3]);
        editor2.putInt("4", day[4]);
        editor2.putInt("5", day[5]);
        editor2.putInt("6", day[6]);
        editor2.commit();
    }

    // 存储sharedPreferences数据 睡眠闹钟3
    final void saveSleepAlarm3(byte[] a_data) {
        int on = a_data[3];
        if (on == 1) {
        }

        int day[] = new int[7];
        // Same bit decoding as saveSleepAlarm1, stored under "SleepAlarm3".
        int a4 = a_data[4] & 0xff;
        if ((a4 & 0x01) != 0) {
            day[0] = 1;
        }
        if ((a4 & 0x02) != 0) {
            day[1] = 1;
        }
        if ((a4 & 0x04) != 0) {
            day[2] = 1;
        }
        if ((a4 & 0x08) != 0) {
            day[3] = 1;
        }
        if ((a4 & 0x10) != 0) {
            day[4] = 1;
        }
        if ((a4 & 0x20) != 0) {
            day[5] = 1;
        }
        if ((a4 & 0x40) != 0) {
            day[6] = 1;
        }

        int vibration = a_data[5];
        if (vibration == 1) {
        }

        SharedPreferences.Editor editor3 = getSharedPreferences("SleepAlarm3",
                MODE_PRIVATE).edit();
        editor3.putInt("0", day[0]);
        editor3.putInt("1", day[1]);
        editor3.putInt("2", day[2]);
        editor3.putInt("3", day[3]);
        editor3.putInt("4", day[4]);
        editor3.putInt("5", day[5]);
        editor3.putInt("6", day[6]);
        editor3.commit();
    }

    private void unReceiver() {

        // onDestroy calls this exactly once, matching the single registration in initReceiver.
        unregisterReceiver(mReceiver);

    }

    /**
     * 调用 com.ellelor.cloud 类 解绑
     */
    public void AMCloudUnbind() {

        // The cloud call runs on a new thread, off the main thread. ResetConfirmListener goes on
        // without waiting for it, so isunbinded and the cleared MAC are set later.
        new Thread() {

            @Override
            public void run() {
                try {
                    // 调用 com.ellelor.cloud 类 解绑
                    isunbinded = commCloudAM.amunbinding(
                            AppsDeviceParameters.CurrentUser_Name,
                            new String[]{macReal},
                            AppsDeviceParameters.AccessToken) == 100;
                } catch (Exception e) {
                    e.printStackTrace();
                }


                Log.i(TAG, "isunbinded = " + isunbinded);

                if (isunbinded) {

                    // 上云解绑成功 开始清理本地数据库
                    String value = "UserName='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
                    Log.i(TAG, "AMCloudUnbind()----清理个人信息-MAC: 条件 = " + value);
                    DataBaseTools dbTools = new DataBaseTools(mContext);

                    Cursor c = dbTools.selectData("TB_UserInfo", null, value);
                    if (c != null && c.getCount() > 0) {
                        c.moveToFirst();

                        dbTools.updateData("TB_UserInfo", "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'", "cloudUserMac = ''");
                        Log.i(TAG, "AMCloudUnbind()---更新数据库完成--再取一次验证是否成功");
                        Cursor c2 = dbTools.selectData("TB_UserInfo", null, value);
                        if (c2 != null && c2.getCount() > 0) {
                            c2.moveToFirst();
                            String natxt = c2.getString(c2.getColumnIndex("cloudUserMac"));
                            Log.i(TAG, "AMCloudUnbind()---再次取数后-名下MAC = " + natxt);
                        }
                    } else {
                        Log.e(TAG, "AMCloudUnbind()----不存在用户 = " + AppsDeviceParameters.CurrentUser_Name);
                    }

                    // Only the first cursor is closed here.
                    if (c != null) {
                        c.close();
                    }

                    AppsDeviceParameters.cloudUserMac = "";
                    AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setCloudUserMac("");
                    Log.i(TAG, "AMCloudUnbind()----云和本地数据库解绑成功");
                } else {
                    Log.e(TAG, "isunbinded = false");
                }

            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 adds a sleep alarm, 1 to 3 edit the matching slot, 5 adds the activity
        // reminder and 6 edits it. "sleepClockBack" and "minBack" are minute totals split into
        // hour and min.
        switch (requestCode) {
            case 0:
                if (data != null && resultCode == RESULT_OK) {
                    // For example, 545 gives hour 9 and min 5, shown as "9:05".
                    hour = data.getIntExtra("sleepClockBack", 0) / 60;
                    min = data.getIntExtra("sleepClockBack", 0) % 60;

                    Log.i(TAG, "mRel_sleepalarm_1.getVisibility():" + mRel_sleepalarm_1.getVisibility());

                    // A new alarm goes into the lowest hidden row, checked in the order 1, 2, 3.
                    // Filling row 3 hides the add button.
                    if (mRel_sleepalarm_1.getVisibility() == View.VISIBLE) {
                        if (mRel_sleepalarm_2.getVisibility() == View.VISIBLE) {
                            mRel_sleepalarm_3.setVisibility(View.VISIBLE);
                            mTV_sleepalarm_3.setVisibility(View.VISIBLE);
                            if (min < 10) {
                                String zero = "0" + min;
                                mTV_sleepalarm_3.setText(hour + ":" + zero);
                            } else {
                                mTV_sleepalarm_3.setText(hour + ":" + min);
                            }

                            mIma_sleepalarm_add.setVisibility(View.INVISIBLE);

                            Log.i(TAG, "case 0 睡眠闹钟3 时间:" + hour + ":" + min);
                        } else {
                            mRel_sleepalarm_2.setVisibility(View.VISIBLE);
                            mTV_sleepalarm_2.setVisibility(View.VISIBLE);
                            if (min < 10) {
                                String zero = "0" + min;
                                mTV_sleepalarm_2.setText(hour + ":" + zero);
                            } else {
                                mTV_sleepalarm_2.setText(hour + ":" + min);
                            }

                            Log.i(TAG, "case 0 睡眠闹钟2 时间:" + hour + ":" + min);
                        }
                    } else {
                        mRel_sleepalarm_1.setVisibility(View.VISIBLE);
                        mTV_sleepalarm_1.setVisibility(View.VISIBLE);
                        if (min < 10) {
                            String zero = "0" + min;
                            mTV_sleepalarm_1.setText(hour + ":" + zero);
                        } else {
                            mTV_sleepalarm_1.setText(hour + ":" + min);
                        }
                        Log.i(TAG, "case 0 睡眠闹钟1 时间:" + hour + ":" + min);
                        Log.i(TAG, "mRel_sleepalarm_1.getVisibility():" + mRel_sleepalarm_1.getVisibility());

                    }
                }
                // Runs even when the result was cancelled, so the add button's state is rechecked
                // either way.
                addSleepAlarmInvisible();
                break;

            case 1:
                if (data != null && resultCode == RESULT_OK) {
                    hour = data.getIntExtra("sleepClockBack", 0) / 60;
                    min = data.getIntExtra("sleepClockBack", 0) % 60;
                    if (min < 10) {
                        String zero = "0" + min;
                        mTV_sleepalarm_1.setText(hour + ":" + zero);
                    } else {
                        mTV_sleepalarm_1.setText(hour + ":" + min);
                    }
                    Log.i(TAG, "case 1 睡眠闹钟1 时间:" + hour + ":" + min);
                }
                break;

            case 2:
                if (data != null && resultCode == RESULT_OK) {
                    hour = data.getIntExtra("sleepClockBack", 0) / 60;
                    min = data.getIntExtra("sleepClockBack", 0) % 60;
                    if (min < 10) {
                        String zero = "0" + min;
                        mTV_sleepalarm_2.setText(hour + ":" + zero);
                    } else {
                        mTV_sleepalarm_2.setText(hour + ":" + min);
                    }
                    Log.i(TAG, "case 2 睡眠闹钟2 时间:" + hour + ":" + min);
                }
                break;

            case 3:
                if (data != null && resultCode == RESULT_OK) {
                    hour = data.getIntExtra("sleepClockBack", 0) / 60;
                    min = data.getIntExtra("sleepClockBack", 0) % 60;
                    if (min < 10) {
                        String zero = "0" + min;
                        mTV_sleepalarm_3.setText(hour + ":" + zero);
                    } else {
                        mTV_sleepalarm_3.setText(hour + ":" + min);
                    }
                    Log.i(TAG, "case 3 睡眠闹钟3 时间:" + hour + ":" + min);
                }
                break;

            case 5:
                // 运动时间
                if (data != null && resultCode == RESULT_OK) {
                    // For example, 90 gives hour 1 and min 30, which the every_am_activealarm
                    // format then shows.
                    hour = data.getIntExtra("minBack", 0) / 60;
                    min = data.getIntExtra("minBack", 0) % 60;
                    Log.e(TAG, "h=" + hour + "," + "m=" + min);
                    // 运动时间
                    mTV_every.setVisibility(View.VISIBLE);
                    mIma_activealarm_stopwatch.setVisibility(View.VISIBLE);
                    mIma_activealarm_add.setVisibility(View.GONE);
                    str = getResources().getString(R.string.every_am_activealarm);
                    mTV_every.setText(String.format(str, hour, min));
                    break;
                } else {
                    // A cancelled new reminder leaves the add button visible and the reminder
                    // views hidden.
                    mTV_every.setVisibility(View.GONE);
                    mIma_activealarm_stopwatch.setVisibility(View.GONE);
                    mIma_activealarm_add.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                // 运动时间
                if (data != null && resultCode == RESULT_OK) {
                    hour = data.getIntExtra("minBack", 0) / 60;
                    min = data.getIntExtra("minBack", 0) % 60;
                    Log.e(TAG, "h=" + hour + "," + "m=" + min);
                    mTV_every.setVisibility(View.VISIBLE);
                    mIma_activealarm_stopwatch.setVisibility(View.VISIBLE);
                    mIma_activealarm_add.setVisibility(View.GONE);
                    str = getResources().getString(R.string.every_am_activealarm);
                    // There is no break after this case; execution continues into default, which
                    // only breaks. A cancelled edit changes nothing.
                    mTV_every.setText(String.format(str, hour, min));
                }

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // The shared intent i is used only by the two activity reminder cases.
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.back:
                // 返回事件
                finish();
                break;
            case R.id.am_skin_frog:
                // 皮肤设置-青蛙
                mIma_skin_frog.setBackgroundResource(R.drawable.ic_icon_frogselect);
                mIma_skin_man.setBackgroundResource(R.drawable.ic_icon_humanunselect);
                if (am3sControl != null) {
                    Log.i(TAG, "am3sControl设置青蛙！");
                    am3sControl.setPicture(0);
                } else if (am3Control != null) {
                    Log.i(TAG, "am3Control设置青蛙！");
                    am3sControl.setPicture(0);
                }
                break;

            case R.id.am_skin_man:
                // 皮肤设置-小人
                mIma_skin_frog.setBackgroundResource(R.drawable.ic_icon_frogunselect);
                mIma_skin_man.setBackgroundResource(R.drawable.ic_icon_humanselect);
                if (am3sControl != null) {
                    Log.i(TAG, "am3sControl设置小人！");
                    am3sControl.setPicture(1);
                } else if (am3Control != null) {
                    Log.i(TAG, "am3Control设置小人！");
                    am3sControl.setPicture(1);
                }
                break;

            case R.id.am_sleepalarm_add:
                // 闹钟设置--增加闹钟
                Intent intent = new Intent();
                // The slot number sent to AddAlarmActivity is the lowest row not shown: 1 if row 1
                // is hidden, otherwise 2 if row 2 is hidden, otherwise 3.
                if (mRel_sleepalarm_1.isShown()) {
                    if (mRel_sleepalarm_2.isShown()) {
                        intent.putExtra("num", 3);
                    } else {
                        intent.putExtra("num", 2);
                    }
                } else {
                    intent.putExtra("num", 1);
                }

                intent.putExtra("type", type);
                intent.putExtra("mac", mac);
                intent.putExtra("hour", 0);
                intent.putExtra("min", 0);
                intent.setClass(SettingMyDeviceDetailsAM.this, AddAlarmActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.am_sleepalarm_rel_1:
                Intent intent2 = new Intent();
                intent2.putExtra("num", 1);
                intent2.putExtra("type", type);
                intent2.putExtra("mac", mac);
                // The hour and minute are parsed back from the row's "H:MM" text, so "7:05" gives
                // 7 and 5. This depends on every writer of that text using this format.
                intent2.putExtra("hour", Integer.parseInt(mTV_sleepalarm_1.getText().toString().split(":")[0]));
                intent2.putExtra("min", Integer.parseInt(mTV_sleepalarm_1.getText().toString().split(":")[1]));
                intent2.setClass(SettingMyDeviceDetailsAM.this, AddAlarmActivity.class);
                startActivityForResult(intent2, 1);
                break;

            case R.id.am_sleepalarm_rel_2:
                Intent intent3 = new Intent();
                intent3.putExtra("num", 2);
                intent3.putExtra("type", type);
                intent3.putExtra("mac", mac);
                intent3.putExtra("hour", Integer.parseInt(mTV_sleepalarm_2.getText().toString().split(":")[0]));
                intent3.putExtra("min", Integer.parseInt(mTV_sleepalarm_2.getText().toString().split(":")[1]));
                intent3.setClass(SettingMyDeviceDetailsAM.this, AddAlarmActivity.class);
                startActivityForResult(intent3, 2);
                break;

            case R.id.am_sleepalarm_rel_3:
                Intent intent4 = new Intent();
                intent4.putExtra("num", 3);
                intent4.putExtra("type", type);
                intent4.putExtra("mac", mac);
                intent4.putExtra("hour", Integer.parseInt(mTV_sleepalarm_3.getText().toString().split(":")[0]));
                intent4.putExtra("min", Integer.parseInt(mTV_sleepalarm_3.getText().toString().split(":")[1]));
                intent4.setClass(SettingMyDeviceDetailsAM.this, AddAlarmActivity.class);
                startActivityForResult(intent4, 3);
                break;

            case R.id.am_activealarm_add:
                // 闹钟设置-运动提醒-增加
                i.putExtra("mac", mac);
                i.putExtra("type", type);
                // A new reminder opens the editor with 30 minutes.
                takes = 30;
                i.putExtra("activeAlarm", takes);
                i.setClass(this, ActiveAlarmActivity.class);
                startActivityForResult(i, 5);
                break;

            case R.id.am_activealarm_stopwatch:
                // 闹钟设置-运动提醒
                i.putExtra("mac", mac);
                i.putExtra("type", type);
                // Editing sends the current interval; for example, hour 1 and min 30 give 90.
                takes = hour * 60 + min;
                i.putExtra("activeAlarm", takes);
                i.setClass(this, ActiveAlarmActivity.class);
                startActivityForResult(i, 6);
                break;

            case R.id.am_reset:
                // 重置
                resetDialog();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings_mydevice_details_am);
        mContext = this;
        initReceiver();
        // getExtras must not be null here. The reset and unbind code uses "type_real" and
        // "mac_real"; the display uses the plain values.
        type = getIntent().getExtras().getString("type");
        mac = getIntent().getExtras().getString("mac");

        typeReal = getIntent().getExtras().getString("type_real");
        macReal = getIntent().getExtras().getString("mac_real");

        hversion = getIntent().getExtras().getString("hversion");

        fversion = getIntent().getExtras().getString("fversion");

        connectState = getIntent().getExtras().getInt("connectState");

        initUI();
        // connectState 0 hides every control that needs the device. The reset row is also hidden
        // for AM3, so an offline AM3 cannot be reset from here.
        if (connectState == 0) {// 离线状态
            battery = 0;
            mTV_deviceskin.setVisibility(View.GONE);
            mTV_sleepalarm.setVisibility(View.GONE);
            mTV_activealarm.setVisibility(View.GONE);
            mIma_skin_frog.setVisibility(View.GONE);
            mIma_skin_man.setVisibility(View.GONE);
            mIma_sleepalarm_add.setVisibility(View.GONE);
            mIma_activealarm_add.setVisibility(View.GONE);
            mTV_sleepalarm.setVisibility(View.GONE);
            viewLine5.setVisibility(View.GONE);
            viewLine6.setVisibility(View.GONE);
            viewLine7.setVisibility(View.GONE);
            if (type.equals("AM3")) {
                mReset.setVisibility(View.GONE);
            }

            rl_battery.setVisibility(View.GONE);
            viewLine4.setVisibility(View.GONE);
        } else {
            if (type.equals("AM3")) {
                viewLine4.setVisibility(View.GONE);
                mRel_am_skin.setVisibility(View.GONE);
                am3Control = BleDeviceManager.getInstance().getAm3Control(
                        macReal);
                if (am3Control != null) {
                    // getBattery is turned into a percentage in steps of ten: 4 gives 50, and 9
                    // gives 100.
                    battery = (am3Control.getBattery() + 1) * 10;
                    // For AM3, the chain starts with the activity reminder, whose broadcast then
                    // asks for the alarms.
                    am3Control.getActivityRemind();
                    rl_battery.setVisibility(View.VISIBLE);
                }

            } else if (type.equals("AM3S") || type.equals("Edge")
                    || type.equals("AM3s")) {
                am3sControl = BleDeviceManager.getInstance().getAm3sControl(
                        macReal);
                Log.i(TAG, "am3sControl=" + am3sControl);
                if (am3sControl != null) {
                    battery = (am3sControl.getBattery() + 1) * 10;
                    // For AM3S, the chain starts with the picture; its broadcast asks for the
                    // reminder, which asks for the alarms.
                    am3sControl.getPicture();
                    rl_battery.setVisibility(View.VISIBLE);
                    viewLine4.setVisibility(View.VISIBLE);
                }

            }
            // Set only here, which is what steers ResetConfirmListener to the manager unbind when
            // the device is connected.
            mAmDeviceManager = AmDeviceManager.getInstance();

            if (!mRel_sleepalarm_1.isShown() && !mRel_sleepalarm_2.isShown()
                    && !mRel_sleepalarm_3.isShown()) {
                mIma_sleepalarm_add.setVisibility(View.VISIBLE);

            }
        }

        // Runs after battery is known; takes is reset because nothing has been edited yet.
        initValue();
        takes = 0;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Unregistering here stops broadcasts from reaching a destroyed activity's views.
        unReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen, and returning true for every key means no key event reaches
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }
}
