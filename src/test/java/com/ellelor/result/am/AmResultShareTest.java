/*
 * Opens a tracker day's result screen through the timeline and exercises its share panel. setUp
 * saves one day with steps and calories but no comment or workout, so the list has a row 0 to tap.
 * One test reads the panel's labels and the drawable each target's icon was made from. The other
 * switches the default locale to China, taps Qzone and waits for the upload to end, then checks
 * the returned address and the saved picture. tearDown puts the locale back and stops
 * MainTestSupport.cloud.
 */
package com.ellelor.result.am;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.ellelor.R;
import com.ellelor.main.MainTestSupport;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.timeline.List_AMOnLine_Act;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The tracker day's Qzone share uploads the screen's picture and shares its address.
 * The share panel's targets show their pictures and words.
 */
@RunWith(RobolectricTestRunner.class)
public class AmResultShareTest {
    /**
     * The JVM-wide default locale as it was at construction; tearDown restores it because one test
     * sets China.
     */
    private final Locale locale = Locale.getDefault();
    private AM_Result_ActivityV3 activity;

    @Before
    public void setUp() throws Exception {
        ResultTestSupport.signedIn();
        ResultTestSupport.saveAmDay("am-s", 1700000000L, 8421, 1850, "", 0);
        activity = ResultTestSupport.openFromTimeline(R.id.btn_device_am, List_AMOnLine_Act.class, 0,
                AM_Result_ActivityV3.class);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        MainTestSupport.cloud.stop();
    }

    @Test
    public void sharePanelsTargetsShowTheirPicturesAndWords() {
        // Outside China the panel offers the international targets, each with its word and picture.
        assertEquals(Arrays.asList("Email", "Evernote", "Facebook", "Twitter", activity.getString(R.string.cancel)),
                ResultTestSupport.sharePanel(activity, R.id.am_walking_result_top_bar_imagebutton_share));
        // Icons are compared as a set of resource ids, so their order in the panel doesn't matter,
        // but each must come from its own share drawable.
        Set<Integer> pictures = new HashSet<Integer>();
        for (int target : new int[]{R.id.emailBox, R.id.evernote, R.id.facebook, R.id.twitter}) {
            ImageView picture = activity.pop.getContentView().findViewById(target);
            // getCreatedFromResId reports the resource the drawable was loaded from.
            pictures.add(shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(R.drawable.share_email, R.drawable.share_evernote,
                R.drawable.share_facebook, R.drawable.share_twitter)), pictures);
    }

    @Test
    public void qzoneUploadsTheScreensPictureAndShares() throws Exception {
        // Qzone is offered in China.
        Locale.setDefault(Locale.CHINA);
        activity.findViewById(R.id.am_walking_result_top_bar_imagebutton_share).performClick();
        activity.pop.getContentView().findViewById(R.id.qzone).performClick();

        // The progress dialog closing is taken as the end of the upload.
        MainTestSupport.waitFor(() -> !activity.progressDialog.isShowing());
        // mCommCloudBPV5.Url holds the address the upload returned, and filepath_img holds the
        // picture written from the screen.
        ResultTestSupport.assertPictureAt(activity.mCommCloudBPV5.Url, activity.filepath_img);
        // ImageIO decodes the saved file; its width must equal the scroll view's, so the picture
        // was captured at the screen's full width.
        assertEquals(activity.mScrollView.getWidth(), ImageIO.read(new File(activity.filepath_img)).getWidth());
    }
}
