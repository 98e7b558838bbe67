/*
 * Checks how repeated saves through AM_Test_Activity.save merge. Two saves for the same day leave
 * one row in TB_AmalResult, holding the summed totals and keeping the comment set between the
 * saves. The newest row of TB_ActivityDetailReport carries the same totals. Two saves for the same
 * sleep section leave one row in TB_AmslResult. The tables are cleared first so that the row
 * counts start from zero.
 */
package com.ellelor.test.am;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ellelor.mydevice.DevicesUiSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A second sync of the same day adds to the day's one report, keeping its note.
 * A second sync of the same sleep section adds to the section's one report.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerDayReportTest {

    @Test
    public void aLaterSyncOfTheDayAddsToItsReport() {
        // signIn returns the database the app writes to, so the tables can be cleared and queried
        // directly.
        SQLiteDatabase db = DevicesUiSupport.signIn();
        db.delete("TB_AmalResult", null, null);
        db.delete("TB_ActivityDetailReport", null, null);
        AM_Test_Activity tab = new AM_Test_Activity();
        tab.save(RuntimeEnvironment.getApplication(), 0xac, new byte[]{26, 3, 4, 8, 0, 0x03, (byte) 0xe8, 0, 40}, "8CDE52000061", "AM4");
        // Set between the two saves, so a surviving comment shows that the second save updated the
        // row rather than replacing it.
        db.execSQL("update TB_AmalResult set amalComment = 'run'");
        // Uses the same device id and type as the first save.
        tab.save(RuntimeEnvironment.getApplication(), 0xac, new byte[]{26, 3, 4, 9, 0, 0x07, (byte) 0xd0, 0, 75}, "8CDE52000061", "AM4");

        Cursor day = db.rawQuery("select amalSteps, amalCalories, amalComment from TB_AmalResult", null);
        // One row means the second sync was merged into the first instead of being inserted beside
        // it.
        assertEquals(1, day.getCount());
        day.moveToFirst();
        // The totals are the sums of both saves, 3000 steps and 115 calories.
        assertEquals(3000, day.getInt(0));
        assertEquals(115, day.getInt(1));
        assertEquals("run", day.getString(2));
        // Ordered newest first, so the first row read is the latest report.
        Cursor rows = db.rawQuery("select amaSunSteps, amaSunCalories from TB_ActivityDetailReport order by amaMeasureTime desc", null);
        rows.moveToFirst();
        assertEquals(3000, rows.getInt(0));
        assertEquals(115, rows.getInt(1));
    }

    @Test
    public void aLaterSyncOfTheSleepSectionAddsToItsReport() {
        SQLiteDatabase db = DevicesUiSupport.signIn();
        db.delete("TB_AmslResult", null, null);
        AM_Test_Activity tab = new AM_Test_Activity();
        // The two saves differ only in their last byte.
        tab.save(RuntimeEnvironment.getApplication(), 0xb0, new byte[]{26, 3, 4, 2, 0, 1}, "8CDE52000061", "AM4");
        tab.save(RuntimeEnvironment.getApplication(), 0xb0, new byte[]{26, 3, 4, 2, 0, 2}, "8CDE52000061", "AM4");

        Cursor section = db.rawQuery("select TB_amslSleep, TB_amslDeepSleep from TB_AmslResult", null);
        // Still a single row after the second save.
        assertEquals(1, section.getCount());
        section.moveToFirst();
        assertEquals(1, section.getInt(0));
        assertEquals(1, section.getInt(1));
    }
}
