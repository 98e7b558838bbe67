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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.ellelor.R;
import com.ellelor.main.Frame_Center;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.Method;
import com.ellelor.trends.screenOrientation.am.AM_SleepTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.am.AM_StepTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.bp.BP_DateTrends_Orientation;
import com.ellelor.trends.screenOrientation.bp.BP_DateTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.hs.HS_WeightTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.po.PO_Spo2Trends_ViewOrientation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Issue 8, job 1: each trends page draws the stored readings for its tabs, shows the landscape
 * charts when turned, and the empty chart without readings.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendsJobsTest {
    private SQLiteDatabase db;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        db = TrendsTestSupport.signIn();
    }

    /** Opens a trends page the way a My Vitals card does. */
    private void openTrends(int kind) {
        controller = TrendsTestSupport.startApp();
        main = controller.get();
        Frame_Center.ChangeToTrends = true;
        MainActivity.mMyVitalsToTrends.onMyVitalsToTrends(kind);
    }

    private <T extends View> T chart(Class<T> type) {
        return find(main.getWindow().getDecorView(), type);
    }

    private void tab(int id, final Class<? extends View> type) throws Exception {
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
        assertTrue(drawnTexts(chart(BP_DateTrends_ViewOrientation.class)).contains("181"));
        tab(R.id.tv_week, BP_DateTrends_ViewOrientation.class);
        assertTrue(drawnTexts(chart(BP_DateTrends_ViewOrientation.class)).contains("152"));
        assertFalse(drawnTexts(chart(BP_DateTrends_ViewOrientation.class)).contains("181"));
        tab(R.id.tv_month, BP_DateTrends_ViewOrientation.class);
        assertTrue(drawnTexts(chart(BP_DateTrends_ViewOrientation.class)).contains("181"));

        RuntimeEnvironment.setQualifiers("+land");
        Configuration land = new Configuration(main.getResources().getConfiguration());
        controller.configurationChange(land);
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && BP_DateTrends_Orientation.class.getName().equals(next.getComponent().getClassName());
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final BP_DateTrends_Orientation turned = Robolectric.buildActivity(BP_DateTrends_Orientation.class, intent)
                .setup().get();
        waitFor(() -> find(turned.findViewById(R.id.bp_date_trends_myTrendsCurve), BP_DateTrends_ViewOrientation.class) != null);
        assertTrue(drawnTexts(find(turned.findViewById(R.id.bp_date_trends_myTrendsCurve),
                BP_DateTrends_ViewOrientation.class)).contains("181"));
    }

    @Test
    public void weightWithoutReadingsDrawsTheEmptyChart() throws Exception {
        device(db, "HSDEV", "HS4S");
        openTrends(4);
        waitFor(() -> chart(HS_WeightTrends_ViewOrientation.class) != null);
        // the empty weight chart: no points on the 0 to 450 axis
        assertTrue(drawnTexts(chart(HS_WeightTrends_ViewOrientation.class)).contains(Method.weightConvert3("450.0", 0)));
    }

    @Test
    public void oximeterYearTabDrawsItsReadings() throws Exception {
        device(db, "PODEV", "PO3");
        spo2(db, "p1", now() - 2 * DAY, 97, 72);
        spo2(db, "p2", now() - 40 * DAY, 93, 80);
        openTrends(3);
        waitFor(() -> chart(PO_Spo2Trends_ViewOrientation.class) != null);
        tab(R.id.tv_quarter, PO_Spo2Trends_ViewOrientation.class);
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
        assertTrue(drawnTexts(chart(AM_StepTrends_ViewOrientation.class)).contains("8123"));
        // 96 five-minute units: 8 hours on the sleep axis
        assertTrue(drawnTexts(chart(AM_SleepTrends_ViewOrientation.class)).contains("8.0"));
    }
}
