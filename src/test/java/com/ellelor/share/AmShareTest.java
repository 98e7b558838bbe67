/*
 * Exports one day of activity-monitor data from the charts' share screen, as a spreadsheet and as
 * a PDF handed to a mail app, and checks both files. While the exports run, the default
 * uncaught-exception handler is replaced so crashes on any thread are collected instead of lost.
 * The test then sleeps past the screen's loading timeout. A late failure or a timeout toast would
 * therefore be caught before the contents are read with jxl and ResultTestSupport.pdfPage.
 */
package com.ellelor.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class AmShareTest {

    @Before
    public void setUp() {
        ResultTestSupport.signedIn();
        ResultTestSupport.saveUser();
        // The last value, 75, is the duration: 75 minutes is 1 h 15 min, the text both exports are
        // checked for below.
        ResultTestSupport.saveAmDay("am-a", 1700000000L, 8421, 1850, "park loop", 75);
        ResultTestSupport.phoneWithMailApp();
    }

    @Test
    public void spreadsheetAndPdfOfTheChosenDaysAreMailedWithoutATimeoutMessage() throws Exception {
        AmShareActivity activity = ResultTestSupport.shareFromCharts(R.id.btn_device_am, AmShareActivity.class);
        ((EditText) activity.findViewById(R.id.et_from)).setText(PublicMethod.TS2DateString(1700000000L));
        ((EditText) activity.findViewById(R.id.et_to)).setText(PublicMethod.TS2DateString(1700000000L));
        final List<Throwable> crashes = new ArrayList<Throwable>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Crashes are recorded instead of ending the run; the list must still be empty at the end.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        File xls;
        File pdf;
        try {
            xls = ResultTestSupport.mailedFile(activity, R.id.iv_excel_xls, R.id.btn_share_done, ".xls");
            // The same activity and dates are reused for the second format; mailedFile picks the
            // format, presses Done and returns the attachment with the given suffix.
            pdf = ResultTestSupport.mailedFile(activity, R.id.iv_excel_pdf, R.id.btn_share_done, ".pdf");
            // Past the screen's 5 s loading timeout: the data came in time, so no thread fails
            // and no "cannot be loaded" message follows the shares.
            Thread.sleep(5500);
            // Runs anything the timeout posted to the main looper, so a timeout toast would
            // already be showing when it is asserted.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored even if an export throws, so later tests get the original handler back.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
        assertNotEquals(activity.getString(R.string.Data_cannot_be_loaded), ShadowToast.getTextOfLatestToast());

        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        // The first data row is row 2; the cells checked are date in column 0, duration in column
        // 2, steps in column 4 and note in column 5.
        assertEquals(PublicMethod.TS2DateString(1700000000L), sheet.getCell(0, 2).getContents());
        assertEquals("1hr 15min", sheet.getCell(2, 2).getContents());
        assertEquals("8421", sheet.getCell(4, 2).getContents());
        assertEquals("park loop", sheet.getCell(5, 2).getContents());
        List<String> drawn = ResultTestSupport.pdfPage(pdf, (View) ReflectionHelpers.getField(activity, "myView"));
        // The PDF writes the duration as "1h 15min" while the sheet writes "1hr 15min"; each
        // format is checked for its own text.
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("1h 15min", "8421", "1850")));
    }
}
