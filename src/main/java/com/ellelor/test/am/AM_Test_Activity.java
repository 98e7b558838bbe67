/*
 * Takes band data from broadcasts while the tab is resumed: onResume and the connect broadcast
 * both call sync, which calls the sync methods of the band's control, and each MSG_AM_SYNC_DATA
 * broadcast carries one kind of record to save, chosen by its command. save decodes fixed-size
 * records with time and twoBytes. It merges each day or sleep section with the row stored for it
 * by reading that row, deleting it and writing it back in both the local table and the upload
 * table. It also adds to the counters that show puts on screen. The receiver is registered only
 * between onResume and onPause, so this tab does not save data broadcast while it is paused.
 */
package com.ellelor.test.am;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.ins.AaInsSet;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_ActivityDetailReport;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import com.ellelor.db.bean.Data_TB_Swim;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The activity tracker tab. When the user's band is connected it syncs the band's activity (9
 * bytes a record: year less 2000, month, day, hour, minute, steps and calories as two bytes each),
 * sleep (6 bytes: the time and the sleep level) and, on an AM3S or AM4, its stage reports with
 * swim sections (10 bytes: the time, minutes, strokes and calories as two bytes each), saves them
 * with their upload copies for the cloud, with a report of each day the activity covers (its steps
 * and calories, which the five-minute rows carry as running totals; a later sync of the day adds
 * to it) and of each sleep section (its five-minute marks by level; a later sync of the section
 * adds to it), and shows how much came in.
 */
public class AM_Test_Activity extends Fragment {

    /**
     * Null until onCreateView, which is why show checks it.
     */
    private TextView mText;
    /**
     * Running totals since this fragment was created; they are never reset on resume or per sync
     * and are not read back from the database.
     */
    private int steps;
    private int sleepMinutes;
    private int swims;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing command extra reads as 0, which matches no record kind, so only show runs;
            // any other action is the connect broadcast, the only other one in the filter.
            if (AaInsSet.MSG_AM_SYNC_DATA.equals(intent.getAction())) {
                save(context, intent.getIntExtra(AaInsSet.MSG_AM_SYNC_DATA_COMMAND, 0),
                        intent.getByteArrayExtra(AaInsSet.MSG_AM_SYNC_DATA_EXTRA),
                        intent.getStringExtra("com.ellelor.msg.devicemanager.mac"),
                        intent.getStringExtra("com.ellelor.msg.devicemanager.type"));
            } else {
                sync();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mText = new TextView(getActivity());
        show();
        return mText;
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(AaInsSet.MSG_AM_SYNC_DATA);
        filter.addAction("com.ellelor.msg.bledevicemanager.ble.connected");
        // From TIRAMISU on, the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mReceiver, filter);
        }
        // after any connect broadcast already on its way, so a band that has just connected is
        // found
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                sync();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on this tab saves no sync data, but the counters keep their values.
        getActivity().unregisterReceiver(mReceiver);
    }

    /** Called when a band has just been added: sync it. */
    public void setMearsureParamter(int deviceType, int deviceModel) {
        // Both arguments are unused; the band is looked up again from the current user's mac.
        sync();
    }

    /** Asks the user's band, if connected, for its data. */
    final void sync() {
        // The lookup tries the AM4 control, then AM3S, then AM3, and the first one found wins;
        // when none is found for the mac, nothing is asked.
        String mac = AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getCloudUserMac();
        BleDeviceManager manager = BleDeviceManager.getInstance();
        Am3Control control = manager.getAm4Control(mac);
        if (control == null) {
            control = manager.getAm3sControl(mac);
        }
        if (control == null) {
            control = manager.getAm3Control(mac);
        }
        if (control == null) {
            return;
        }
        // These calls return nothing; the records arrive later as MSG_AM_SYNC_DATA broadcasts and
        // are handled in save.
        control.syncActivityDatas();
        control.syncSeepDatas();
        // Stage reports, which carry the swim records, are asked only of a control that is an
        // Am3sControl.
        if (control instanceof Am3sControl) {
            ((Am3sControl) control).syncStageReportData();
        }
    }

    private static long time(byte[] data, int i) {
        // clear() zeroes the seconds and milliseconds, and the month byte is lowered by one
        // because Calendar counts months from 0, so a month byte of 3 sets Calendar's 2; the time
        // is read in the phone's default time zone and returned in seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2000 + (data[i] & 0xff), (data[i + 1] & 0xff) - 1, data[i + 2] & 0xff, data[i + 3] & 0xff,
                data[i + 4] & 0xff);
        return calendar.getTimeInMillis() / 1000;
    }

    private static int twoBytes(byte[] data, int i) {
        // Big-endian unsigned 16 bits: bytes 0x01 and 0x2C give 256 + 44 = 300, so values run from
        // 0 to 65535.
        return ((data[i] & 0xff) << 8) + (data[i + 1] & 0xff);
    }

    final void save(Context context, int command, byte[] data, String mac, String type) {
        // A tail shorter than one record is ignored, and an unknown command saves nothing but
        // still refreshes the text.
        DataBaseTools db = new DataBaseTools(context);
        long now = Method.getTS();
        String user = AppsDeviceParameters.CurrentUser_Name;
        if (command == 0xac) {
            ArrayList<Data_TB_ActivityDetailReport> list = new ArrayList<Data_TB_ActivityDetailReport>();
            ArrayList<Data_TB_ActivityDayReport> days = new ArrayList<Data_TB_ActivityDayReport>();
            Data_TB_ActivityDayReport day = null;
            // Consecutive records with the same date share one day report; a new one starts when a
            // record's date differs from that of the day's last record.
            for (int i = 0; i + 9 <= data.length; i += 9) {
                Data_TB_ActivityDetailReport report = new Data_TB_ActivityDetailReport();
                long ts = time(data, i);
                if (day == null
                        || !PublicMethod.TS2DateString(ts).equals(PublicMethod.TS2DateString(day.getAmalMeasureTime()))) {
                    day = new Data_TB_ActivityDayReport();
                    day.setAmalChangeType(1);
                    day.setAmalLastChangeTime(now);
                    day.setAmalPhoneCreateTime(now);
                    // The ID is the mac followed by the day's midnight in seconds, so every sync
                    // of that day from this band maps to the same row.
                    String id = mac + PublicMethod.String2TS(PublicMethod.TS2DateString(ts) + " 00:00:00");
                    day.setAmalPhoneDataID(id);
                    // a later sync of the same day goes on from the day's stored report and its note
                    Cursor stored = db.selectData("TB_AmalResult", null, "amalPhoneDataID = ?", new String[] { id }, null);
                    if (stored.moveToFirst()) {
                        day.setAmalSteps(stored.getInt(stored.getColumnIndex("amalSteps")));
                        day.setAmalCalories(stored.getFloat(stored.getColumnIndex("amalCalories")));
                        day.setAmalComment(stored.getString(stored.getColumnIndex("amalComment")));
                        day.setAmalCommentTS(stored.getLong(stored.getColumnIndex("amalCommentTS")));
                    }
                    stored.close();
                    // The stored day is deleted from both tables after its totals are read, so the
                    // report written at the end replaces it and no second row with the same ID is
                    // added.
                    db.deleteData("TB_AmalResult", "amalPhoneDataID = ?", new String[] { id });
                    db.deleteData("TB_AmalResult_up", "amalPhoneDataID = ?", new String[] { id });
                    day.setAmalTimeZone(Method.getTimeZone());
                    day.setAmalMechineDeviceID(mac);
                    day.setAmalMechineType(type);
                    day.setiHealthCloud(user);
                    days.add(day);
                }
                report.setAmaMeasureTime(ts);
                report.setAmaSteps(twoBytes(data, i + 5));
                report.setAmaCalories(twoBytes(data, i + 7));
                report.setAmaChangeType(1);
                report.setAmaLastChangeTime(now);
                report.setAmaPhoneCreateTime(now);
                report.setAmaPhoneDataID(mac + ts);
                report.setAmaTimeZone(Method.getTimeZone());
                report.setMechineDeviceID(mac);
                report.setMechineType(type);
                report.setiHealthCloud(user);
                // Example: with 1000 steps stored and records of 200 and 300 steps, the detail
                // rows carry 1200 and 1500 and the day ends at 1500; the calorie total is cut to
                // an int for each row.
                day.setAmalMeasureTime(ts);
                day.setAmalSteps(day.getAmalSteps() + report.getAmaSteps());
                day.setAmalCalories(day.getAmalCalories() + report.getAmaCalories());
                report.setAmaSunSteps(day.getAmalSteps());
                report.setAmaSunCalories((int) day.getAmalCalories());
                list.add(report);
                steps += report.getAmaSteps();
            }
            // Detail rows are saved before the day reports, each to its own table and to its
            // upload copy.
            db.addAmaBigData(list);
            db.addAmaBigDataUP(list);
            db.addAmalBigData(days);
            db.addAmalBigDataUP(days);
        } else if (command == 0xb0) {
            ArrayList<Data_TB_SleepDetailReport> list = new ArrayList<Data_TB_SleepDetailReport>();
            ArrayList<Data_TB_SleepPeriodReport> periods = new ArrayList<Data_TB_SleepPeriodReport>();
            Data_TB_SleepPeriodReport period = null;
            // A whole batch is one sleep section, named by the mac and the first record's time, so
            // a later batch that starts at the same time merges with the stored section; with
            // fewer than 6 bytes no section exists and empty lists are saved.
            String section = data.length >= 6 ? mac + time(data, 0) : "";
            for (int i = 0; i + 6 <= data.length; i += 6) {
                Data_TB_SleepDetailReport report = new Data_TB_SleepDetailReport();
                long ts = time(data, i);
                // The period is built on the first record only; each later record of the batch
                // only adds to it.
                if (period == null) {
                    period = new Data_TB_SleepPeriodReport();
                    // a later sync of the same section goes on from the section's stored report
                    Cursor stored = db.selectData("TB_AmslResult", null, "TB_amslPhoneDataID = ?", new String[] { section }, null);
                    if (stored.moveToFirst()) {
                        period.setAmslAwake(stored.getInt(stored.getColumnIndex("TB_amslAwake")));
                        period.setAmslSleep(stored.getInt(stored.getColumnIndex("TB_amslSleep")));
                        period.setAmslDeepSleep(stored.getInt(stored.getColumnIndex("TB_amslDeepSleep")));
                    }
                    stored.close();
                    db.deleteData("TB_AmslResult", "TB_amslPhoneDataID = ?", new String[] { section });
                    db.deleteData("TB_AmslResult_up", "TB_amslPhoneDataID = ?", new String[] { section });
                    period.setAmslPhoneDataID(section);
                    period.setAmslTimeSectionID(section);
                    // This batch's first record, the same time that is in the section's ID.
                    period.setAmslSleepStartTime(ts);
                    period.setAmslChangeType(1);
                    period.setAmslLastChangeTime(now);
                    period.setAmslPhoneCreateTime(now);
                    period.setAmslTimeZone(Method.getTimeZone());
                    period.setAmslMechineDeviceID(mac);
                    period.setAmslMechineType(type);
                    period.setiHealthCloud(user);
                    periods.add(period);
                }
                report.setAmsMeasureTime(ts);
                report.setAmsSleepLevel(data[i + 5] & 0xff);
                report.setAmsTimeSectionID(section);
                report.setAmsChangeType(1);
                report.setAmsLastChangeTime(now);
                report.setAmsPhoneCreateTime(now);
                report.setAmsPhoneDataID(mac + ts);
                report.setAmsTimeZone(Method.getTimeZone());
                report.setAmsMechineDeviceID(mac);
                report.setAmsMechineType(type);
                report.setiHealthCloud(user);
                list.add(report);
                // five-minute marks by level (0 awake, 1 light, 2 deep); the section ends with its last mark's five minutes
                period.setAmslAwake(period.getAmslAwake() + (report.getAmsSleepLevel() == 0 ? 1 : 0));
                period.setAmslSleep(period.getAmslSleep() + (report.getAmsSleepLevel() == 1 ? 1 : 0));
                period.setAmslDeepSleep(period.getAmslDeepSleep() + (report.getAmsSleepLevel() == 2 ? 1 : 0));
                period.setAmslMeasureTime(ts);
                // Example: marks of levels 1, 1 and 2 at t, t+300 and t+600 give sleep 2, deep 1
                // and an end of t+900.
                period.setAmslSleepEndTime(ts + 300);
                // Each mark counts five minutes on screen whatever its level, even a level outside
                // 0 to 2 that none of the three totals counts.
                sleepMinutes += 5;
            }
            db.addAmsBigData(list);
            db.addAmsBigDataUP(list);
            db.addAmscBigData(periods);
            db.addAmscBigDataUP(periods);
        } else if (command == 0x0a) {
            // The record's time is stored as the swim's end time, and byte 5 holds the minutes in
            // a single byte; each row is written to TB_Swim and TB_Swim_up straight away, not as a
            // batch.
            for (int i = 0; i + 10 <= data.length; i += 10) {
                Data_TB_Swim swim = new Data_TB_Swim();
                long ts = time(data, i);
                swim.setSwim_endtime(ts);
                swim.setSwim_SpendMinutes(data[i + 5] & 0xff);
                swim.setSwim_PullTimes(twoBytes(data, i + 6));
                swim.setSwim_Calories(twoBytes(data, i + 8));
                swim.setSwim_ChangeType(1);
                swim.setSwim_LastChangeTime(now);
                swim.setSwim_PhoneCreateTime(now);
                swim.setSwim_PhoneDataID(mac + ts);
                swim.setSwim_TimeZone(Method.getTimeZone());
                swim.setSwim_MechineDeviceID(mac);
                swim.setSwim_MechineType(type);
                swim.setSwim_iHealthCloud(user);
                db.addData("TB_Swim", swim);
                db.addData("TB_Swim_up", swim);
                swims++;
            }
        }
        show();
    }

    private void show() {
        // Counts that grow before the view exists appear once onCreateView calls show.
        if (mText != null) {
            mText.setText(steps + " steps, " + sleepMinutes + " min sleep, " + swims + " swims");
        }
    }
}
