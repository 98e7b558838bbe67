package com.ellelor.cloud;

import static com.ellelor.mydevice.DevicesUiSupport.USER;
import static com.ellelor.mydevice.DevicesUiSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ellelor.Host;
import com.ellelor.R;
import com.ellelor.background.timer.LoopControl;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.communication.base.StandInDevice;
import com.ellelor.BleRadio;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.main.Frame_Center;
import com.ellelor.main.MainActivity;
import com.ellelor.main.MainTestSupport;
import com.ellelor.mydevice.DevicesUiSupport;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.result.am.AM_Result_ActivityV3;
import com.ellelor.share.AmShareActivity;
import com.ellelor.stub.CloudServer;
import com.ellelor.test.am.AM_Test_Activity;
import com.ellelor.timeline.List_AMOnLine_Act;
import com.ellelor.trends.TrendsTestSupport;
import com.ellelor.trends.am.AM_Trends_Act;
import com.ellelor.trends.screenOrientation.am.AM_StepTrends_ViewOrientation;

import java.util.Calendar;

import jxl.Workbook;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * What the user's activity tracker syncs reaches the user's cloud account with the
 * upload timer that the main screen starts. The synced day shows in the Data tab, its
 * result screen, the Charts tab and the share screen, and its report reaches the cloud too.
 * So do the day's sleep in the Data tab and its section's report on the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerUploadTest {

    private final StandInDevice am4 = new StandInDevice("AM4", "AM4 0061", "8C:DE:52:00:00:61");
    private CloudServer server;

    @After
    public void tearDown() throws Exception {
        // Dropping the device first and waiting until the manager has no control for it leaves no
        // connection that could reach the radio after clearRange.
        am4.drop(); // out of range: the app's device managers outlive the test
        waitFor(() -> BleDeviceManager.getInstance().getAm4Control("8CDE52000061") == null);
        BleRadio.clearRange();
        LoopControl.getInstance().cancelTimerLoop();
        // The server is stopped only after no timer thread is left, so an upload still in flight
        // can't outlive the test.
        waitFor(() -> !TimerSyncTest.timerRunning());
        server.stop();
    }

    @Test
    public void trackerSyncReachesTheCloudWithTheUploadTimer() throws Exception {
        SQLiteDatabase db = DevicesUiSupport.signIn();
        // Emptied so that the exact cloud counts waited for at the end come only from this sync's
        // records.
        for (String table : new String[]{"TB_ActivityDetailReport_up", "TB_AmsResult_up", "TB_Swim_up", "TB_AmalResult_up"}) {
            db.delete(table, null, null);
        }
        server = new CloudServer().start();
        DevicesUiSupport.useCloud(server).amMacs.add("8CDE52000061");
        DevicesUiSupport.bluetoothOn();
        DevicesUiSupport.trackerBound("8CDE52000061");
        ContentValues password = new ContentValues();
        password.put("PassWord", "secret"); // the account's: the main screen checks it and then starts the timers
        db.update("TB_UserInfo", password, null, null);
        Calendar now = Calendar.getInstance();
        // Calendar's MONTH is 0-based, hence the +1; the year is stored less 2000, so the records
        // fall on today, which the Data tab and the week chart show.
        byte y = (byte) (now.get(Calendar.YEAR) - 2000), m = (byte) (now.get(Calendar.MONTH) + 1),
                d = (byte) now.get(Calendar.DAY_OF_MONTH);
        am4.userId = 42;
        // Two records that start with today's date; 0x03e8 is 1000 and 0x07d0 is 2000, which gives
        // the 3000 steps asserted below, and 40 + 75 gives the 115 kcal.
        am4.activity = new byte[]{y, m, d, 8, 0, 0x03, (byte) 0xe8, 0, 40, y, m, d, 9, 0, 0x07, (byte) 0xd0, 0, 75};
        // Three records, matched by the cloud's three amsleep rows and the one period report
        // checked at the end.
        am4.sleep = new byte[]{y, m, d, 1, 0, 2, y, m, d, 1, 5, 1, y, m, d, 1, 10, 0};
        // 200 is over a byte's 127, hence the cast; this single swim is what " 1 swims" and the
        // swimActivity count of 1 wait for.
        am4.swim = new byte[]{y, m, d, 7, 30, 25, 0, 120, 0, (byte) 200};
        // Clearing first means no device left from another test can be linked.
        BleRadio.clearRange();
        BleRadio.inRange(am4);
        Host.bindDeviceManager();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        Host.accountChecked(main);

        main.findViewById(R.id.btn_device_am).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_fl_content) instanceof Frame_Center);
        Frame_Center.mIndicator.setCurrentItem(0);
        final Frame_Center frame = (Frame_Center) main.getSupportFragmentManager().findFragmentById(R.id.frame_fl_content);
        waitFor(() -> {
            for (Fragment tab : frame.getChildFragmentManager().getFragments()) {
                // The test tab's text ending in " 1 swims" is taken as the sign that the whole
                // record transfer is done.
                if (tab instanceof AM_Test_Activity && ((TextView) tab.getView()).getText().toString().endsWith(" 1 swims")) {
                    return true;
                }
            }
            return false;
        });
        am4.activity = am4.sleep = am4.swim = new byte[0]; // a tracker hands its records over once

        // the day in the Data tab; its result screen: 1000 + 2000 steps, 40 + 75 active kcal
        Frame_Center.mIndicator.setCurrentItem(1);
        final List_AMOnLine_Act list = page(frame, List_AMOnLine_Act.class);
        waitFor(() -> list.mListView.getAdapter() != null && list.mListView.getAdapter().getCount() > 0);
        assertEquals("15", ((TextView) list.mListView.getAdapter().getView(0, null, list.mListView)
                .findViewById(R.id.timeline_am_sleep)).getText().toString()); // three five-minute marks
        list.mListView.performItemClick(null, 0, 0);
        AM_Result_ActivityV3 result = MainTestSupport.follow(main, AM_Result_ActivityV3.class);
        assertTrue(ResultTestSupport.drawnText(result.getWindow().getDecorView()).contains("|3000|"));
        assertEquals("115", DevicesUiSupport.text(result, R.id.am_result_activityCalories_value));
        // the Charts tab's week and its share screen's spreadsheet
        Frame_Center.mIndicator.setCurrentItem(2);
        final AM_Trends_Act charts = page(frame, AM_Trends_Act.class);
        charts.getView().findViewById(R.id.tv_week).performClick();
        waitFor(() -> charts.getView().findViewById(R.id.tv_week).isSelected());
        assertTrue(TrendsTestSupport.drawnTexts(TrendsTestSupport.find(charts.getView(),
                AM_StepTrends_ViewOrientation.class)).contains("3000"));
        // Gives the share screen a mail app to hand its attachment to.
        ResultTestSupport.phoneWithMailApp();
        main.findViewById(R.id.frame_share).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        AmShareActivity share = MainTestSupport.follow(main, AmShareActivity.class);
        share.findViewById(R.id.iv_excel_xls).performClick();
        share.findViewById(R.id.btn_share_done).performClick();
        waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        // The started activity is a chooser, and the mail intent rides in its EXTRA_INTENT.
        Intent mail = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // jxl takes column then row, both 0-based, so this is the fifth column of the third row.
        assertEquals("3000", Workbook.getWorkbook(ResultTestSupport.attachment(mail, ".xls")).getSheet(0)
                .getCell(4, 2).getContents());

        // the user leaves the app and comes back: the main screen's check starts the timers again
        controller.pause().resume();
        // The check is needed again because pause and resume alone don't start the timers.
        Host.accountChecked(main);
        // Two activity records, three sleep records, one swim, one daily summary and one sleep
        // section: exactly the counts made from the bytes above.
        waitFor(() -> server.count("amsport", USER) == 2 && server.count("amsleep", USER) == 3
                && server.count("swimActivity", USER) == 1 && server.count("amsportdaily", USER) == 1
                && server.count("amsleepperiodreport", USER) == 1);
        CommCloudAMV5 cloud = new CommCloudAMV5(main);
        cloud.amsleepperiodreport_download(USER, AppsDeviceParameters.AccessToken, 50, 0);
        Data_TB_SleepPeriodReport report = cloud.amscArrReturn.get(0);
        assertEquals("1 1 1", report.getAmslAwake() + " " + report.getAmslSleep() + " " + report.getAmslDeepSleep());
    }

    /**
     * Returns the first child fragment of the given type, or fails the test and names the type.
     */
    private static <T extends Fragment> T page(Frame_Center frame, Class<T> type) {
        for (Fragment page : frame.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
