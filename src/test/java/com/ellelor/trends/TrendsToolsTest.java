/*
 * Robolectric tests for how AMTrendsTools and AMSleepTrendsTools place readings into chart slots.
 * Each test starts from the empty tables that signIn leaves, inserts rows through
 * TrendsTestSupport or DataBaseTools, and reads them back through the tools' list methods and
 * their dealWith methods. The assertions pin the slot order: the week map has seven slots with
 * today in slot 6 and six days back in slot 0, and the recent-sleep map puts the newest night in
 * slot 6.
 */
package com.ellelor.trends;

import static com.ellelor.trends.TrendsTestSupport.DAY;
import static com.ellelor.trends.TrendsTestSupport.now;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_ActivityDetailReport;
import com.ellelor.db.bean.Data_TB_SleepDetailReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;
import com.ellelor.utils.AMResultTools.AMTrends;
import com.ellelor.utils.AMSleepTrendsTools;
import com.ellelor.utils.AMSleepTrendsTools.AMSleepTrends;
import com.ellelor.utils.AMTrendsTools;
import com.ellelor.utils.PublicMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The slot rules of the activity and sleep trends.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendsToolsTest {
    /**
     * A fresh handle from signIn before each test, with all the seeded tables emptied.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = TrendsTestSupport.signIn();
    }

    @Test
    public void weekSlotsCountDaysBackFromTodayAndDropOlderReports() {
        // today's two readings stay today also in a run's first minutes after midnight
        long today = PublicMethod.String2TS(PublicMethod.TS2String(now()).split(" ")[0] + " 00:00:00");
        TrendsTestSupport.steps(db, "a", Math.max(now() - 60, today), 3000);
        TrendsTestSupport.steps(db, "b", Math.max(now() - 120, today), 1500);
        // Six days back lands in slot 0, while eight days back is outside the seven slots, so its
        // 9999 steps count neither in a slot nor in the maximum.
        TrendsTestSupport.steps(db, "c", now() - 6 * DAY, 700);
        TrendsTestSupport.steps(db, "d", now() - 8 * DAY, 9999);
        // Mode 1 is the week view, as the seven slots asserted below show.
        LinkedHashMap<Integer, AMTrends> week = AMTrendsTools.dealWithWeekMonthYearMap(
                RuntimeEnvironment.getApplication(), 1,
                AMTrendsTools.getAMListByeWeekMonthYear(RuntimeEnvironment.getApplication(), 1));
        assertEquals(7, week.size());
        // Slot 6 sums today's two reports: 3000 + 1500 = 4500.
        assertEquals(4500, week.get(6).getStep());
        assertEquals(700, week.get(0).getStep());
        // stepMaxValue is a static field that the dealWith call sets as a side effect; it holds
        // the largest slot total, 4500, not the dropped 9999.
        assertEquals(4500, AMTrendsTools.stepMaxValue);
    }

    @Test
    public void aFiveMinuteRecordAtMidnightCountsInTodaysFirstHour() {
        Data_TB_ActivityDetailReport first = new Data_TB_ActivityDetailReport();
        first.setiHealthCloud(TrendsTestSupport.USER);
        // The measure time is exactly today's local midnight in seconds, the edge between
        // yesterday's last hour and today's first.
        first.setAmaMeasureTime(PublicMethod.String2TS(PublicMethod.TS2String(now()).split(" ")[0] + " 00:00:00"));
        first.setAmaSteps(120);
        new DataBaseTools().addData("TB_ActivityDetailReport", first);
        LinkedHashMap<Integer, AMTrends> day = AMTrendsTools.dealWithDayMap(RuntimeEnvironment.getApplication(),
                AMTrendsTools.getAMListByDay(RuntimeEnvironment.getApplication()));
        assertEquals(120, day.get(0).getStep());
    }

    @Test
    public void recentSleepPutsTheNewestNightLastAndCountsItsFiveMinuteLevels() {
        // The first night ends two days ago and the second ends ten minutes ago, so the second is
        // the newest.
        TrendsTestSupport.sleep(db, "n1", now() - 2 * DAY, 2, 40, 20);
        TrendsTestSupport.sleep(db, "n2", now() - 600, 3, 50, 25);
        // With both lists empty the map still has a slot 6, holding zero.
        LinkedHashMap<Integer, AMSleepTrends> empty = AMSleepTrendsTools.dealWithSleepDayMap(
                RuntimeEnvironment.getApplication(), new ArrayList<Data_TB_SleepDetailReport>(),
                new ArrayList<Data_TB_SleepPeriodReport>());
        assertEquals(0, empty.get(6).getSleepNum());

        ArrayList<Data_TB_SleepPeriodReport> nights =
                AMSleepTrendsTools.getSleepByRecentView(RuntimeEnvironment.getApplication(), 0);
        ArrayList<Data_TB_SleepDetailReport> levels = new ArrayList<>();
        // Levels 0, 1, 1 and 2 are expected to give two light-sleep units and one deep-sleep unit;
        // level 0 counts toward neither.
        for (int level : new int[]{0, 1, 1, 2}) {
            Data_TB_SleepDetailReport detail = new Data_TB_SleepDetailReport();
            detail.setAmsSleepLevel(level);
            levels.add(detail);
        }
        LinkedHashMap<Integer, AMSleepTrends> recent = AMSleepTrendsTools.dealWithSleepDayMap(
                RuntimeEnvironment.getApplication(), levels, nights);
        assertEquals(2, recent.get(6).getSleepNum());
        assertEquals(2, recent.get(6).getLightSleep());
        assertEquals(1, recent.get(6).getDeepSleep());
        // Slot 5 is the night before the newest, and its light sleep of 40 comes from the stored
        // period, not from the level list.
        assertEquals(40, recent.get(5).getLightSleep());
    }
}
