package com.ellelor.result.am;

import static org.junit.Assert.assertEquals;

import com.ellelor.R;
import com.ellelor.main.MainTestSupport;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.timeline.List_AMOnLine_Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Locale;

import javax.imageio.ImageIO;

/** Issue 14: the tracker day's Qzone share uploads the screen's picture and shares its address. */
@RunWith(RobolectricTestRunner.class)
public class AmResultShareTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        MainTestSupport.cloud.stop();
    }

    @Test
    public void qzoneUploadsTheScreensPictureAndShares() throws Exception {
        ResultTestSupport.signedIn();
        ResultTestSupport.saveAmDay("am-s", 1700000000L, 8421, 1850, "", 0);
        AM_Result_ActivityV3 activity = ResultTestSupport.openFromTimeline(R.id.btn_device_am, List_AMOnLine_Act.class, 0,
                AM_Result_ActivityV3.class);
        // Qzone is offered in China.
        Locale.setDefault(Locale.CHINA);
        activity.findViewById(R.id.am_walking_result_top_bar_imagebutton_share).performClick();
        activity.pop.getContentView().findViewById(R.id.qzone).performClick();

        MainTestSupport.waitFor(() -> !activity.progressDialog.isShowing());
        ResultTestSupport.assertPictureAt(activity.mCommCloudBPV5.Url, activity.filepath_img);
        assertEquals(activity.mScrollView.getWidth(), ImageIO.read(new File(activity.filepath_img)).getWidth());
    }
}
