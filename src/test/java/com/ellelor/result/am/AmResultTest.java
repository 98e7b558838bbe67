/*
 * Checks the tracker day's result screens against a day saved with 8421 steps, 1850 calories, a
 * comment and a 75-minute workout. setUp saves that day and reloads it as the Data_TB_AM3S bean;
 * open() builds a screen directly from that bean with the extras the timeline sends, while other
 * tests go through ResultTestSupport.openFromTimeline. The tests cover the three screen classes,
 * the workout and swim panels, how a new comment copies the day into TB_AmalResult_up, and the
 * yard display for miles. Tests that save a later day reload day, since amDays lists newest first.
 */
package com.ellelor.result.am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_SwimSection;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.timeline.List_AMOnLine_Act;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmResultTest {
    /**
     * The newest saved day; open() sends it, so a test that saves another day must reassign it
     * before opening.
     */
    private Data_TB_AM3S day;

    @Before
    public void setUp() {
        ResultTestSupport.signedIn();
        ResultTestSupport.saveAmDay("am-1", 1700000000L, 8421, 1850, "park loop", 75);
        day = ResultTestSupport.amDays().get(0);
    }

    /** As the activity timeline opens a day. */
    private <T extends Activity> T open(Class<T> screen) {
        // The day bean and its sleep data ids travel as the extras the screens read.
        Intent intent = new Intent().putExtra("amResult_currentItem", day)
                .putStringArrayListExtra("amSleep", day.getSleepDataId());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dayScreenShowsTheSavedDay() throws Exception {
        AM_Result_ActivityV3 activity = ResultTestSupport.openFromTimeline(R.id.btn_device_am, List_AMOnLine_Act.class, 0,
                AM_Result_ActivityV3.class);

        // No five-minute details: the whole day's calories are the resting (BMR) share.
        assertEquals("1850", text(activity, R.id.am_result_totalCalories_value));
        assertEquals("1850", text(activity, R.id.am_result_currentBMR_value));
        assertEquals("0", text(activity, R.id.am_result_activityCalories_value));
        // 75 workout minutes show as 1 h 15 min.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.am_result_workout_tag).getVisibility());
        assertEquals("1", text(activity, R.id.am_result_workout_tag_value_num_h));
        assertEquals("15", text(activity, R.id.am_result_workout_tag_value_num));
        assertEquals("park loop", text(activity, R.id.am_result_content));
    }

    @Test
    public void panelsOfWorkoutAndSwimOpenAndDraw() throws Exception {
        // One day (86400 s) later than am-1, so it becomes row 0 and am-1 becomes row 1.
        ResultTestSupport.saveAmDay("am-2", 1700000000L + 86400, 5012, 1700, "", 0);
        Data_TB_SwimSection swim = new Data_TB_SwimSection();
        swim.setSwimSection_DataID("swim-1");
        swim.setSwimSection_iHealthCloud(ResultTestSupport.USER);
        // The swim ends at am-1's time, and the test expects it on that day.
        swim.setSwimSection_Endtime(1700000000L);
        // 25 * 60 = 1500 s of swimming, expected on screen as 25 minutes.
        swim.setSwimSection_SwimCoastTime(25 * 60);
        swim.setSwimSection_Note("");
        new DataBaseTools().addData("TB_SwimSection", swim);
        // Newest first: a day with steps only; its closed panels draw nothing.
        AM_Result_ActivityV3 activity = ResultTestSupport.openFromTimeline(R.id.btn_device_am, List_AMOnLine_Act.class, 0,
                AM_Result_ActivityV3.class);
        String drawn = ResultTestSupport.drawnText(activity.getWindow().getDecorView());
        // The pipes around 5012 make the match a whole drawn value, not part of a longer number.
        assertTrue(drawn, drawn.contains("|5012|"));

        // The day before: its 75 workout minutes and 25 swimming minutes, once their panels open.
        activity = ResultTestSupport.openFromTimeline(R.id.btn_device_am, List_AMOnLine_Act.class, 1,
                AM_Result_ActivityV3.class);
        // The workout and swim panels draw their values only once their arrows open them.
        activity.findViewById(R.id.am_result_workout_tag_arrow).performClick();
        activity.findViewById(R.id.am_result_swim_tag_arrow).performClick();
        drawn = ResultTestSupport.drawnText(activity.getWindow().getDecorView());
        assertTrue(drawn, drawn.contains("|8421|"));
        // Workout minutes appear as 75 followed by the unit_min label, swim minutes as 25 followed
        // by the Minutes label.
        assertTrue(drawn, drawn.contains("|75|" + activity.getString(R.string.unit_min) + "|"));
        assertTrue(drawn, drawn.contains("|25|" + activity.getString(R.string.Minutes) + "|"));
    }

    @Test
    public void firstDayScreenShowsStepsAndComment() {
        AM_Result_Activity activity = open(AM_Result_Activity.class);

        assertEquals("park loop", text(activity, R.id.Tv_Note_Content));
        String top = ResultTestSupport.drawnText(activity.findViewById(R.id.am_result_topview));
        // On the first screen 8421 ends a drawn text in the top view.
        assertTrue(top, top.contains("8421|"));
    }

    @Test
    public void secondDayScreenShowsStepsAndComment() {
        AM_Result_ActivityV2 activity = open(AM_Result_ActivityV2.class);

        assertEquals("park loop", text(activity, R.id.id_7f0e02de));
        // The second screen shows the comment in its own text view and draws the step count in its
        // top view.
        String top = ResultTestSupport.drawnText(activity.findViewById(R.id.id_7f0e02d4));
        assertTrue(top, top.contains("8421"));
    }

    @Test
    public void aNewCommentQueuesTheDaysPlanForUpload() {
        // A newer day, so it becomes row 0; saveAmDay writes no plan, so the plan columns are set
        // directly on its row.
        ResultTestSupport.saveAmDay("am-3", 1700000000L + 86400, 5012, 1700, "", 0);
        ContentValues plan = new ContentValues();
        plan.put("amalPlanCalories", 420);
        plan.put("amalPlanSteps", 10000);
        new DataBaseTools().updateData("TB_AmalResult", plan, "amalPhoneDataID = ?", new String[]{"am-3"});
        // Reloaded, so day, and with it open(), carries the plan values.
        day = ResultTestSupport.amDays().get(0);
        AM_Result_ActivityV3 activity = open(AM_Result_ActivityV3.class);

        ((EditText) activity.findViewById(R.id.am_result_et_note)).setText("swam too");
        activity.findViewById(R.id.am_result_bt_done).performClick();

        // The upload queue row for am-3 must hold the new comment together with the plan values
        // copied from the day.
        Cursor up = new DataBaseTools().selectData("TB_AmalResult_up", null, "amalPhoneDataID = ?",
                new String[]{"am-3"}, null);
        assertTrue(up.moveToFirst());
        assertEquals("swam too", up.getString(up.getColumnIndex("amalComment")));
        assertEquals(420, up.getInt(up.getColumnIndex("amalPlanCalories")));
        assertEquals(10000, up.getInt(up.getColumnIndex("amalPlanSteps")));
        up.close();
    }

    @Test
    public void aShortWorkoutShowsInYardsForMiles() {
        // Length unit 0 is miles (unit settings); 500 m is 0.31 mi, shown in yards under the yd label.
        AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setLengthUnit(0);
        try {
            ContentValues distance = new ContentValues();
            // The workout row that saveAmDay wrote as "am-1-w" gets a distance of 500 m.
            distance.put("workout_Distance", 500);
            new DataBaseTools().updateData("TB_WorkOut", distance, "workout_PhoneDataID = ?", new String[]{"am-1-w"});
            AM_Result_ActivityV3 activity = open(AM_Result_ActivityV3.class);

            activity.findViewById(R.id.am_result_workout_tag_arrow).performClick();
            String drawn = ResultTestSupport.drawnText(activity.findViewById(R.id.am_result_workout_view));
            assertTrue(drawn, drawn.contains("|" + activity.getString(R.string.commmon_disance_yd) + "|"));
            // 500 m / 0.9144 m per yard ≈ 546.8 yd, so the drawn value starts with "546.".
            assertTrue(drawn, drawn.contains("|546."));
        } finally {
            AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setLengthUnit(1);
        }
    }
}
