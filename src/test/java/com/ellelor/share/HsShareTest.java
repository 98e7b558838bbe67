package com.ellelor.share;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.utils.PublicMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class HsShareTest {

    @Test
    public void spreadsheetOfTheChosenWeighingsIsMailed() throws Exception {
        ResultTestSupport.signedIn();
        AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setWeightUnit(0);
        ResultTestSupport.saveUser();
        ResultTestSupport.saveHs("hs-a", 1700000000L, 70.5f, 23.1f, 18.4f, "before breakfast");
        ResultTestSupport.phoneWithMailApp();

        HsShareActivity activity = Robolectric.buildActivity(HsShareActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_share_from)).setText(PublicMethod.TS2DateString(1700000000L));
        ((EditText) activity.findViewById(R.id.et_share_to)).setText(PublicMethod.TS2DateString(1700000000L));
        activity.findViewById(R.id.iv_shareXLS).performClick();
        activity.findViewById(R.id.btn_express_done).performClick();
        ResultTestSupport.runTasks(activity);

        Sheet sheet = Workbook.getWorkbook(
                ResultTestSupport.attachment(ResultTestSupport.mailIntent(activity), ".xls")).getSheet(0);
        // An HS5 weighing fills all ten columns: weight, BMI, water, bone, fat, DCI, muscle,
        // visceral fat and the note.
        assertEquals("70.5" + activity.getString(R.string.my_kg), sheet.getCell(1, 2).getContents());
        assertEquals("23.1", sheet.getCell(2, 2).getContents());
        assertEquals("18.4%", sheet.getCell(5, 2).getContents());
        assertEquals("1650 Kcal", sheet.getCell(6, 2).getContents());
        assertEquals("before breakfast", sheet.getCell(9, 2).getContents());
    }
}
