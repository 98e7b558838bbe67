/*
 * Exports blood pressure readings from the charts' share screen as XLS, PDF or CSV, and checks the
 * mailed attachment. setUp saves readings 30 days before DAY1, on DAY1 with a note, and on DAY2,
 * so a DAY1 to DAY2 range picks exactly two. share fills both date fields, chooses the format,
 * presses Done and runs the queued tasks; only after that are the mail intent and its attachment
 * read. A range with no readings starts no activity and shows a no-data toast.
 */
package com.ellelor.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class BpShareTest {
    private static final long DAY1 = 1700000000L;
    /**
     * Timestamps are in seconds, so DAY2 is one day of 86400 s after DAY1.
     */
    private static final long DAY2 = DAY1 + 86400;
    /**
     * 1700000000 − 30 × 86400 = 1697408000, well before any range the tests choose, so this
     * reading must never show up.
     */
    private static final long EARLIER = DAY1 - 30 * 86400;

    @Before
    public void setUp() {
        ResultTestSupport.signedIn();
        ResultTestSupport.saveUser();
        ResultTestSupport.saveBp("bp-a", EARLIER, 150, 95, 80, "");
        ResultTestSupport.saveBp("bp-b", DAY1, 128, 82, 71, "after a walk");
        ResultTestSupport.saveBp("bp-c", DAY2, 140, 88, 75, "");
        ResultTestSupport.phoneWithMailApp();
    }

    /** Opens the share screen, picks the days and the format, and presses Done. */
    private BpShareActivity share(long from, long to, int format) throws Exception {
        BpShareActivity activity = ResultTestSupport.shareFromCharts(R.id.btn_device_bp, BpShareActivity.class);
        ((EditText) activity.findViewById(R.id.et_bp_share_calender_from)).setText(PublicMethod.TS2DateString(from));
        ((EditText) activity.findViewById(R.id.et_bp_share_calender_to)).setText(PublicMethod.TS2DateString(to));
        activity.findViewById(format).performClick();
        activity.findViewById(R.id.btn_bp_share_done).performClick();
        // The export runs as queued work; without running it, no mail intent would have been
        // started yet.
        ResultTestSupport.runTasks(activity);
        return activity;
    }

    @Test
    public void spreadsheetOfTheChosenDaysIsMailed() throws Exception {
        BpShareActivity activity = share(DAY1, DAY2, R.id.iv_bp_data_share_xls);

        Sheet sheet = Workbook.getWorkbook(ResultTestSupport.attachment(ResultTestSupport.mailIntent(activity), ".xls")).getSheet(0);
        // Newest first, under the header row.
        assertEquals("140.0 mmHg", sheet.getCell(1, 2).getContents());
        assertEquals("88.0 mmHg", sheet.getCell(2, 2).getContents());
        assertEquals("128.0 mmHg", sheet.getCell(1, 3).getContents());
        assertEquals("after a walk", sheet.getCell(4, 3).getContents());
        // Two rows come before the data, so two readings give 4 rows; an included EARLIER reading
        // would give 5.
        assertEquals(4, sheet.getRows());
    }

    @Test
    public void pdfOfTheChosenDaysIsMailed() throws Exception {
        BpShareActivity activity = share(DAY1, DAY2, R.id.iv_bp_data_share_pdf);

        File pdf = ResultTestSupport.attachment(ResultTestSupport.mailIntent(activity), ".pdf");
        // The page drawn into the PDF holds one row per chosen reading.
        View page = ReflectionHelpers.getField(activity, "myView");
        LinearLayout rows = page.findViewById(R.id.oparation_bp_myresult_linearlayout_item);
        // The page the PDF is drawn from gets one child per reading in the range: two here.
        assertEquals(2, rows.getChildCount());
        List<String> drawn = ResultTestSupport.pdfPage(pdf, page);
        // In the drawn text, pressures have one decimal and the third value is whole, matching the
        // expected strings.
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("140.0", "88.0", "75", "128.0", "82.0", "71")));
    }

    @Test
    public void aNoteWithACommaStaysInTheNoteColumnOfTheCsv() throws Exception {
        // Saved the day after DAY2, alone in its range, so the CSV holds a single data line.
        ResultTestSupport.saveBp("bp-d", DAY2 + 86400, 118, 76, 64, "tired, after work");
        BpShareActivity activity = share(DAY2 + 86400, DAY2 + 86400, R.id.iv_bp_data_share_cvs);

        File csv = ResultTestSupport.attachment(ResultTestSupport.mailIntent(activity), ".csv");
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        // One header line plus one data line.
        assertEquals(2, lines.size());
        // The note is quoted because it contains a comma, so it stays in the last field and does
        // not split into two columns.
        assertTrue(lines.get(1), lines.get(1).endsWith(",\"tired, after work\""));
    }

    @Test
    public void noReadingInTheChosenDaysSaysSo() throws Exception {
        // The two days after DAY2 hold no reading; bp-d is saved only in the CSV test, and each
        // test starts with fresh data.
        BpShareActivity activity = share(DAY2 + 86400, DAY2 + 2 * 86400, R.id.iv_bp_data_share_xls);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.ih_bp_tip_nodata_share), ShadowToast.getTextOfLatestToast());
    }
}
