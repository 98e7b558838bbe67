/*
 * Checks the trends pages. Each test seeds readings, opens a page as a My Vitals card would
 * through openTrends (or from the main screen), waits for a chart view of the expected class, and
 * inspects the texts it draws. A tab switch is detected by a new chart instance replacing the old
 * one. Landscape is checked by following the activity started on a configuration change. Taps are
 * sent as raw touch events. The controller and main fields are set when the app starts and are
 * read by the chart, tab and page helpers.
 */
package com.ellelor.trends;

import static com.ellelor.trends.TrendsTestSupport.DAY;
import static com.ellelor.trends.TrendsTestSupport.bp;
import static com.ellelor.trends.TrendsTestSupport.device;
import static com.ellelor.trends.TrendsTestSupport.drawnTexts;
import static com.ellelor.trends.TrendsTestSupport.find;
import static com.ellelor.trends.TrendsTestSupport.now;
import static com.ellelor.trends.TrendsTestSupport.sleep;
import static com.ellelor.trends.TrendsTestSupport.spo2;
import static com.ellelor.trends.TrendsTestSupport.steps;
import static com.ellelor.trends.TrendsTestSupport.waitFor;
import static com.ellelor.trends.TrendsTestSupport.weight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.Frame_Center;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.Method;
import com.ellelor.utils.ThreadManager;
import com.ellelor.trends.screenOrientation.am.AM_SleepTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.am.AM_StepTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.bp.BP_DateTrends_Orientation;
import com.ellelor.trends.screenOrientation.bp.BP_DateTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.hs.HS_BMITrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.hs.HS_WeightTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.po.PO_PITrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.po.PO_Spo2Trends_ViewOrientation;
import com.ellelor.trends.utils.TrendsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Each trends page draws the stored readings for its tabs, shows the landscape
 * charts when turned, and the empty chart without readings.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendsJobsTest {
    private SQLiteDatabase db;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Each test starts from the signed-in database that the seeding helpers write to.
        db = TrendsTestSupport.signIn();
    }

    /** Opens a trends page the way a My Vitals card does. */
    private void openTrends(int kind) {
        controller = TrendsTestSupport.startApp();
        main = controller.get();
        // Set before the callback is called. The callback takes the kind of page, and the tests
        // use 1 for blood pressure, 2 for activity, 3 for the oximeter and 4 for weight.
        Frame_Center.ChangeToTrends = true;
        MainActivity.mMyVitalsToTrends.onMyVitalsToTrends(kind);
    }

    private <T extends View> T chart(Class<T> type) {
        // Searches the whole window's view tree, not just the trends page.
        return find(main.getWindow().getDecorView(), type);
    }

    private void tab(int id, final Class<? extends View> type) throws Exception {
        // The chart shown before the click is kept, because the new tab is recognised by a
        // different chart instance appearing. A tab that reused its chart would make this wait
        // time out.
        final View before = chart(type);
        main.findViewById(id).performClick();
        waitFor(() -> chart(type) != null && chart(type) != before);
    }

    @Test
    public void bloodPressureTabsDrawTheirReadingsAndTurningOpensTheLandscapeChart() throws Exception {
        device(db, "BPDEV", "BP5");
        bp(db, "b1", now() - 3600, 152, 95, 70);
        bp(db, "b2", now() - 3 * DAY, 121, 79, 66);
        bp(db, "b3", now() - 20 * DAY, 181, 99, 80);
        openTrends(1);
        waitFor(() -> chart(BP_DateTrends_ViewOrientation.class) != null);
        // The default tab draws 181, a reading from twenty days back.
        assertTrue(drawnTexts(chart(BP_DateTrends_ViewOrientation.class)).contains("181"));
        tab(R.id.tv_week, BP_DateTrends_ViewOrientation.class);
        assertTrue(drawnTexts(chart(BP_DateTrends_ViewOrientation.class)).contains("152"));
        // On the week tab, the hour-old 152 shows but the twenty-day-old 181 does not.
        assertFalse(drawnTexts(chart(BP_DateTrends_ViewOrientation.class)).contains("181"));
        tab(R.id.tv_month, BP_DateTrends_ViewOrientation.class);
        assertTrue(drawnTexts(chart(BP_DateTrends_ViewOrientation.class)).contains("181"));

        // Switching the qualifiers and then handing the new configuration to the controller turns
        // the main screen, which starts the landscape activity.
        RuntimeEnvironment.setQualifiers("+land");
        Configuration land = new Configuration(main.getResources().getConfiguration());
        controller.configurationChange(land);
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && BP_DateTrends_Orientation.class.getName().equals(next.getComponent().getClassName());
        });
        // The started intent is reused, so the landscape activity is built with the same extras
        // the app gave it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final BP_DateTrends_Orientation turned = Robolectric.buildActivity(BP_DateTrends_Orientation.class, intent)
                .setup().get();
        waitFor(() -> find(turned.findViewById(R.id.bp_date_trends_myTrendsCurve), BP_DateTrends_ViewOrientation.class) != null);
        assertTrue(drawnTexts(find(turned.findViewById(R.id.bp_date_trends_myTrendsCurve),
                BP_DateTrends_ViewOrientation.class)).contains("181"));
    }

    /** The trends page showing: the main screen keeps My Vitals' views, which have tabs of their own ids. */
    private View page() {
        // The trends page is looked for among the frame's child fragments, skipping any that have
        // no view yet.
        Fragment frame = main.getSupportFragmentManager().findFragmentById(R.id.frame_fl_content);
        if (frame instanceof Frame_Center) {
            for (Fragment page : frame.getChildFragmentManager().getFragments()) {
                if (page instanceof TrendsFragment && page.getView() != null) {
                    return page.getView();
                }
            }
        }
        return null;
    }

    private <T extends View> T pageChart(Class<T> type) {
        // Returns null until a trends page with a view exists.
        return page() == null ? null : find(page(), type);
    }

    /** On a day in December the year's window starts in January of this year. */
    @Test
    @Config(instrumentedPackages = {"com.ellelor.utils", "com.ellelor.trends"}) // their clock is Robolectric's
    public void yearTabInDecemberDrawsThisYearsReadings() throws Exception {
        Calendar december = Calendar.getInstance();
        // Noon on 15 December of the current year.
        december.set(december.get(Calendar.YEAR), Calendar.DECEMBER, 15, 12, 0);
        // Both now() and the chart's window read this moved clock, so the reading one hour back
        // also falls in December.
        SystemClock.setCurrentTimeMillis(december.getTimeInMillis());
        device(db, "BPDEV", "BP5");
        bp(db, "b1", now() - 3600, 152, 95, 70);
        openTrends(1);
        waitFor(() -> pageChart(BP_DateTrends_ViewOrientation.class) != null);
        final View before = pageChart(BP_DateTrends_ViewOrientation.class);
        // The click goes to the page's own view, because the main screen still holds My Vitals'
        // views with other ids.
        page().findViewById(R.id.tv_quarter).performClick();
        // A new chart instance means the clicked tab has been drawn.
        waitFor(() -> pageChart(BP_DateTrends_ViewOrientation.class) != before);
        assertTrue(drawnTexts(pageChart(BP_DateTrends_ViewOrientation.class)).contains("152"));
    }

    /** Of two tabs chosen in quick succession, only the second is drawn, with its own readings. */
    @Test
    public void quicklySwitchedTabsDrawOnlyTheChosenTabsReadings() throws Exception {
        device(db, "BPDEV", "BP5");
        bp(db, "b1", now() - 3600, 152, 95, 70);
        bp(db, "b2", now() - 20 * DAY, 181, 99, 80);
        openTrends(1);
        waitFor(() -> pageChart(BP_DateTrends_ViewOrientation.class) != null);
        page().findViewById(R.id.tv_week).performClick();
        page().findViewById(R.id.tv_month).performClick();
        // The tab loads run on this pool.
        final ThreadPoolExecutor loads = (ThreadPoolExecutor) ThreadManager.getShortPool();
        // Waits until every submitted load has finished, so a late result for the week tab would
        // already have arrived.
        waitFor(() -> loads.getCompletedTaskCount() == loads.getTaskCount());
        // Results posted to the main thread run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page().findViewById(R.id.tv_month).isSelected());
        // The month tab shows 181 from twenty days back, which the week tab would leave out.
        assertTrue(drawnTexts(pageChart(BP_DateTrends_ViewOrientation.class)).contains("181"));
    }

    /** A user who weighs in lb sees "lb" on My Vitals' weight card and the weight chart. */
    @Test
    public void weightInPoundsIsLabelledLb() throws Exception {
        device(db, "HSDEV", "HS4S");
        weight(db, "w1", now() - DAY, 70f);
        main = TrendsTestSupport.startApp().get();
        // The unit is changed on the current user before the summary opens, so the card and the
        // chart draw with it. The value 1 is what this test expects to show as lb.
        AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setWeightUnit(1);
        main.findViewById(R.id.btn_Summary).performClick();
        waitFor(() -> main.findViewById(R.id.relHS_weight) != null
                && main.findViewById(R.id.relHS_weight).getVisibility() == View.VISIBLE);
        String lb = main.getString(R.string.unit_lb);
        // The unit label is drawn inside the card's chart.
        assertTrue(drawnTexts(find(main.findViewById(R.id.relHS_weight), HS_WeightTrends_ViewOrientation.class)).contains(lb));
        main.findViewById(R.id.relHS_weight).performClick();
        waitFor(() -> pageChart(HS_WeightTrends_ViewOrientation.class) != null);
        assertTrue(drawnTexts(pageChart(HS_WeightTrends_ViewOrientation.class)).contains(lb));
    }

    @Test
    public void weightWithoutReadingsDrawsTheEmptyChart() throws Exception {
        device(db, "HSDEV", "HS4S");
        // Only the weight device is set up, with no readings.
        openTrends(4);
        waitFor(() -> chart(HS_WeightTrends_ViewOrientation.class) != null);
        // the empty weight chart: no points on the 0 to 450 axis
        assertTrue(drawnTexts(chart(HS_WeightTrends_ViewOrientation.class)).contains(Method.weightConvert3("450.0", 0)));
    }

    /** Taps a chart at (x, y) of its 1280x720 design grid; returns how often it then draws value. */
    private static int tapAndCount(View chart, float x, float y, String value) {
        // Down at time 0 and up at 10 ms at the same point: a tap with no movement.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Counts occurrences, because the same value is also drawn as an axis label.
        return Collections.frequency(drawnTexts(chart), value);
    }

    /** A first tap on a point shows its value over the axis label (BMI 22.5 and PI 4.5, each the axis maximum). */
    @Test
    public void tappingABmiOrPiPointShowsItsValue() throws Exception {
        device(db, "HSDEV", "HS4S");
        weight(db, "w1", now() - DAY, 70f);
        device(db, "PODEV", "PO3");
        spo2(db, "p1", now() - DAY, 97, 72);
        openTrends(4);
        waitFor(() -> chart(HS_BMITrends_ViewOrientation.class) != null);
        // Two copies of 22.5 are expected: the axis maximum and the tapped point's value.
        assertEquals(2, tapAndCount(chart(HS_BMITrends_ViewOrientation.class), 1107, 212, "22.5"));
        main.findViewById(R.id.btn_device_bo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Frame_Center.mIndicator.getChildAt(2).performClick(); // the oximeter's charts tab
        waitFor(() -> chart(PO_PITrends_ViewOrientation.class) != null);
        // The same pattern for PI: the axis maximum plus the tapped point, 4.5.
        assertEquals(2, tapAndCount(chart(PO_PITrends_ViewOrientation.class), 247, 212, "4.5"));
    }

    @Test
    public void oximeterYearTabDrawsItsReadings() throws Exception {
        device(db, "PODEV", "PO3");
        spo2(db, "p1", now() - 2 * DAY, 97, 72);
        // Readings from two and forty days back.
        spo2(db, "p2", now() - 40 * DAY, 93, 80);
        openTrends(3);
        waitFor(() -> chart(PO_Spo2Trends_ViewOrientation.class) != null);
        tab(R.id.tv_quarter, PO_Spo2Trends_ViewOrientation.class);
        // The chart shows data instead of the no-data text.
        assertFalse(drawnTexts(chart(PO_Spo2Trends_ViewOrientation.class)).contains(main.getString(R.string.nodata)));
    }

    @Test
    public void activityWeekTabDrawsStepsAndSleep() throws Exception {
        device(db, "AMDEV", "AM3S");
        steps(db, "s1", now() - DAY, 8123);
        sleep(db, "n1", now() - DAY, 6, 60, 30);
        openTrends(2);
        waitFor(() -> chart(AM_StepTrends_ViewOrientation.class) != null);
        tab(R.id.tv_week, AM_StepTrends_ViewOrientation.class);
        // The week tab draws the step count from yesterday.
        assertTrue(drawnTexts(chart(AM_StepTrends_ViewOrientation.class)).contains("8123"));
        // a tap on the bar (the only one, at 247) shows its count over it, beside the axis' top
        assertEquals(2, tapAndCount(chart(AM_StepTrends_ViewOrientation.class), 247, 500, "8123"));
        // 96 five-minute units: 8 hours on the sleep axis
        assertTrue(drawnTexts(chart(AM_SleepTrends_ViewOrientation.class)).contains("8.0"));
    }
}
