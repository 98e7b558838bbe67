/*
 * Checks what the weight result screen shows for a saved weighing. This covers the note, the
 * weight on the meter in the user's unit, body fat, BMI with its band, and the share targets
 * offered outside China. Screens are reached either through the weight timeline's first row or
 * directly through open, which builds the activity with the same intent extras that row sets. The
 * assertions look for values followed by a "|" separator in the text that
 * ResultTestSupport.drawnText reports for the custom views.
 */
package com.ellelor.result.hs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.timeline.ListHs.List_HSOnLine_Act;
import com.ellelor.utils.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HsResultTest {

    @Before
    public void setUp() {
        ResultTestSupport.signedIn();
    }

    /** As the HS timeline opens an online row. */
    private HS_Result_ActV2 open(String id) {
        // Both extras are strings, including the upload flag, so the activity receives the saved
        // row's id and the text "false".
        Intent intent = new Intent().putExtra("hsresult_currentItem", id).putExtra("hsresult_upload", "false");
        // setup() takes the activity through creation, start and resume, so its views are laid out
        // and filled before the caller asserts.
        return Robolectric.buildActivity(HS_Result_ActV2.class, intent).setup().get();
    }

    @Test
    public void showsTheSavedWeighing() throws Exception {
        ResultTestSupport.saveHs("hs-1", 1700000000L, 70.5f, 23.1f, 18.4f, "before breakfast");
        HS_Result_ActV2 activity = ResultTestSupport.openFromTimeline(R.id.btn_device_weight, List_HSOnLine_Act.class, 0,
                HS_Result_ActV2.class);

        assertEquals("before breakfast",
                ((TextView) activity.findViewById(R.id.hs_result_tv_note_content)).getText().toString());
        String meter = ResultTestSupport.drawnText(activity.findViewById(R.id.hs_result_meter));
        // In the signed-in user's weight unit.
        int unit = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getWeightUnit();
        // The expected text is converted with the app's own Method.weightConvert3, so this holds
        // whatever weight unit the signed-in user has.
        assertTrue(meter, meter.contains(Method.weightConvert3("70.5", unit) + "|"));
        String fat = ResultTestSupport.drawnText(activity.findViewById(R.id.hs_result_bodyfat_view));
        assertTrue(fat, fat.contains("18.4"));
        // Beside the BMI its name, and the band a BMI of 23.1 falls in.
        String bmi = ResultTestSupport.drawnText(activity.findViewById(R.id.hs_rang_view));
        // startsWith fixes the order of the drawn pieces: label first, then the value, then the
        // band name.
        assertTrue(bmi, bmi.startsWith("BMI|23.1|Normal|"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hs_result3).getVisibility());
        // Outside China the panel offers the international targets, each with its word, and Close.
        assertEquals(Arrays.asList("E-mail", "Twitter", "Facebook", "Evernote", "Close",
                activity.getString(R.string.cancel)),
                ResultTestSupport.sharePanel(activity, R.id.hs_result_share_iv));
    }

    @Test
    public void meterNamesTheUnitOfTheWeightItShows() {
        // Weight unit 0 is kg all over the app (unit settings, weightConvert3): 70.5 kg.
        AppsDeviceParameters.currentUserBean.getCurrentUserUnit().setWeightUnit(0);
        ResultTestSupport.saveHs("hs-2", 1700000000L, 70.5f, 23.1f, 18.4f, "");
        // Opened directly by id, so the unit set just before is the one the screen reads on
        // creation.
        HS_Result_ActV2 activity = open("hs-2");

        String meter = ResultTestSupport.drawnText(activity.findViewById(R.id.hs_result_meter));
        // The unit label must come right before a separator, not merely appear somewhere in the
        // drawing.
        assertTrue(meter, meter.contains(activity.getString(R.string.unit_kg) + "|"));
        assertTrue(meter, meter.contains("70.5|"));
    }
}
