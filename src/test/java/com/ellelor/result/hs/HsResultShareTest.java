/*
 * Drives the share panel of the weight result screen, which is opened from the weight timeline's
 * first row after one weighing is saved. One test closes the panel with Cancel and then reopens
 * it. The other switches to the China locale, picks a target and waits for the progress dialog to
 * close. It then checks that the address the cloud returned serves the saved picture, and that the
 * picture is exactly as wide as the scroll view. The default locale is restored and the shared
 * cloud helper is stopped after every test.
 */
package com.ellelor.result.hs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellelor.R;
import com.ellelor.main.MainTestSupport;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.timeline.ListHs.List_HSOnLine_Act;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * The weight result's QQ share uploads the screen's picture and shares its address.
 * The share panel opens again after Cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class HsResultShareTest {
    /**
     * Read when JUnit builds the test instance, which happens once per test and before any test
     * changes the default, so tearDown always restores the value the run started with.
     */
    private final Locale locale = Locale.getDefault();
    private HS_Result_ActV2 activity;

    @Before
    public void setUp() throws Exception {
        ResultTestSupport.signedIn();
        ResultTestSupport.saveHs("hs-s", 1700000000L, 70.5f, 23.1f, 18.4f, "");
        activity = ResultTestSupport.openFromTimeline(R.id.btn_device_weight, List_HSOnLine_Act.class, 0,
                HS_Result_ActV2.class);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        MainTestSupport.cloud.stop();
    }

    @Test
    public void shareAgainAfterCancelOpensThePanel() {
        activity.findViewById(R.id.hs_result_share_iv).performClick();
        // The panel's content view is reached through the activity's pop field, so Cancel is
        // pressed on the same window the first click opened.
        activity.pop.getContentView().findViewById(R.id.bp_result_share_cancel).performClick();
        activity.findViewById(R.id.hs_result_share_iv).performClick();
        assertTrue(activity.pop.isShowing());
    }

    @Test
    public void qqUploadsTheScreensPictureAndShares() throws Exception {
        // QQ is offered in China.
        Locale.setDefault(Locale.CHINA);
        activity.findViewById(R.id.hs_result_share_iv).performClick();
        activity.pop.getContentView().findViewById(R.id.id_7f0e077d).performClick();

        // Polls until the progress dialog closes; only after that are the URL and the image path
        // read, so reading them earlier could see unset values.
        MainTestSupport.waitFor(() -> !activity.progressDialog.isShowing());
        ResultTestSupport.assertPictureAt(activity.mCommCloudBPV5.Url, activity.filepath_img);
        // Ties the uploaded picture to the scroll view: a capture of any other view, or a scaled
        // one, would fail this width check.
        assertEquals(activity.mScrollView.getWidth(), ImageIO.read(new File(activity.filepath_img)).getWidth());
    }
}
