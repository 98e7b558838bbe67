/*
 * Exports one saved weighing from the weight charts' share screen as a spreadsheet or PDF sent to
 * a mail app, and checks the values written. The share helper sets both date fields to the
 * weighing's day, picks the format, presses Done and runs the queued tasks before the attachment
 * is taken from the mail intent. The saved user, created by saveUser, weighs in pounds, so the
 * stored kilograms come out converted.
 */
package com.ellelor.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ellelor.R;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.utils.PublicMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class HsShareTest {

    @Before
    public void setUp() {
        ResultTestSupport.signedIn();
        ResultTestSupport.saveUser();
        // One weighing: 70.5 kg, BMI 23.1, body fat 18.4, with a note.
        ResultTestSupport.saveHs("hs-a", 1700000000L, 70.5f, 23.1f, 18.4f, "before breakfast");
        ResultTestSupport.phoneWithMailApp();
    }

    /** Opens the share screen from the weight charts, picks the day and the format, and presses Done. */
    private HsShareActivity share(int format) throws Exception {
        HsShareActivity activity = ResultTestSupport.shareFromCharts(R.id.btn_device_weight, HsShareActivity.class);
        ((EditText) activity.findViewById(R.id.et_share_from)).setText(PublicMethod.TS2DateString(1700000000L));
        ((EditText) activity.findViewById(R.id.et_share_to)).setText(PublicMethod.TS2DateString(1700000000L));
        activity.findViewById(format).performClick();
        activity.findViewById(R.id.btn_express_done).performClick();
        ResultTestSupport.runTasks(activity);
        return activity;
    }

    @Test
    public void spreadsheetOfTheChosenWeighingsIsMailed() throws Exception {
        HsShareActivity activity = share(R.id.iv_shareXLS);

        Sheet sheet = Workbook.getWorkbook(
                ResultTestSupport.attachment(ResultTestSupport.mailIntent(activity), ".xls")).getSheet(0);
        // An HS5 weighing fills all ten columns: weight (in the user's pounds), BMI, water, bone,
        // fat, DCI, muscle, visceral fat and the note.
        assertEquals("155.4" + activity.getString(R.string.my_lb), sheet.getCell(1, 2).getContents());
        assertEquals("23.1", sheet.getCell(2, 2).getContents());
        assertEquals("18.4%", sheet.getCell(5, 2).getContents());
        // The DCI cell carries the unit text "Kcal", while the PDF draws the same figure as
        // 1650.0.
        assertEquals("1650 Kcal", sheet.getCell(6, 2).getContents());
        assertEquals("before breakfast", sheet.getCell(9, 2).getContents());
    }

    @Test
    public void pdfOfTheChosenWeighingsIsMailed() throws Exception {
        HsShareActivity activity = share(R.id.iv_sharePDF);

        // The view the PDF is drawn from is read by reflection and handed to pdfPage along with
        // the file.
        View page = ReflectionHelpers.getField(activity, "myView");
        List<String> drawn = ResultTestSupport.pdfPage(
                ResultTestSupport.attachment(ResultTestSupport.mailIntent(activity), ".pdf"), page);
        // containsAll checks only that each value appears on the page, not its position or order.
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("155.4", "23.1", "18.4%", "1650.0")));
    }
}
