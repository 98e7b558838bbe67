/*
 * Exports SpO2 readings from the oximeter charts' share screen and checks the mailed spreadsheet
 * and PDF, along with the no-data case. setUp saves a reading 30 days before DAY1, one on DAY1
 * with a note and one on DAY2, so a DAY1 to DAY2 range holds two. open only fills the dates; the
 * format and Done are chosen later, by mailedFile or by the test itself.
 */
package com.ellelor.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.ellelor.R;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.utils.PublicMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class PoShareTest {
    private static final long DAY1 = 1700000000L;
    /**
     * Timestamps are in seconds, so DAY2 is one day of 86400 s after DAY1.
     */
    private static final long DAY2 = DAY1 + 86400;

    @Before
    public void setUp() {
        ResultTestSupport.signedIn();
        ResultTestSupport.saveUser();
        // 30 days before DAY1, outside every range used here; the row count below would grow if it
        // were included.
        ResultTestSupport.savePo("po-a", DAY1 - 30 * 86400, 91, 88, "");
        ResultTestSupport.savePo("po-b", DAY1, 97, 64, "at rest");
        ResultTestSupport.savePo("po-c", DAY2, 95, 72, "");
        ResultTestSupport.phoneWithMailApp();
    }

    /** Opens the SpO2 share screen from the oximeter's charts tab and picks the days. */
    private static PoShareActivity open(long from, long to) throws Exception {
        PoShareActivity activity = ResultTestSupport.shareFromCharts(R.id.btn_device_bo, PoShareActivity.class);
        ((EditText) activity.findViewById(R.id.et_bp_share_calender_from)).setText(PublicMethod.TS2DateString(from));
        ((EditText) activity.findViewById(R.id.et_bp_share_calender_to)).setText(PublicMethod.TS2DateString(to));
        return activity;
    }

    @Test
    public void spreadsheetAndPdfOfTheChosenDaysAreMailed() throws Exception {
        PoShareActivity activity = open(DAY1, DAY2);

        // mailedFile presses the format icon and then Done, and returns the attachment whose name
        // ends in the given suffix.
        Sheet sheet = Workbook.getWorkbook(ResultTestSupport.mailedFile(activity, R.id.iv_bp_data_share_xls,
                R.id.btn_bp_share_done, ".xls")).getSheet(0);
        // Newest first, under the header row; the reading before the range is left out.
        assertEquals("95%", sheet.getCell(1, 2).getContents());
        // Pulse is written with a space before the heart-rate label, while oxygen has "%" appended
        // directly.
        assertEquals("72 " + activity.getString(R.string.my_HR), sheet.getCell(2, 2).getContents());
        assertEquals("97%", sheet.getCell(1, 3).getContents());
        assertEquals("at rest", sheet.getCell(4, 3).getContents());
        // Two rows come before the data, so the two readings in range give 4 rows.
        assertEquals(4, sheet.getRows());

        // The same activity is reused: the dates set by open still apply to the second export.
        File pdf = ResultTestSupport.mailedFile(activity, R.id.iv_bp_data_share_pdf, R.id.btn_bp_share_done, ".pdf");
        View page = ReflectionHelpers.getField(activity, "myView");
        List<String> drawn = ResultTestSupport.pdfPage(pdf, page);
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("95%", "72", "97%", "64")));
    }

    @Test
    public void noReadingInTheChosenDaysSaysSo() throws Exception {
        // Two days after DAY2, a range that holds no reading.
        PoShareActivity activity = open(DAY2 + 86400, DAY2 + 2 * 86400);
        // Done is pressed without choosing a format, and the no-data message still follows, so the
        // empty range is what the test hinges on.
        activity.findViewById(R.id.btn_bp_share_done).performClick();
        ResultTestSupport.runTasks(activity);

        // No activity is started, so nothing is handed to a mail app.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.ih_bp_tip_nodata_share), ShadowToast.getTextOfLatestToast());
    }
}
