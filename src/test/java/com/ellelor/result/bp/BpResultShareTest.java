package com.ellelor.result.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ellelor.R;
import com.ellelor.main.MainTestSupport;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.timeline.ListBp.List_BPOnLine_Act;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import javax.imageio.ImageIO;

import iHealthMyVitals.V2.wxapi.WXEntryActivity;

/**
 * The BP result's QQ, Qzone and WeChat shares carry the screen's picture.
 * The share panel opens again after Cancel; its Close cell closes it. Mail gets the picture and the
 * reading's CSV as content links.
 */
@RunWith(RobolectricTestRunner.class)
public class BpResultShareTest {
    private final Locale locale = Locale.getDefault();
    private BP_Result_ActV2 activity;

    @Before
    public void setUp() throws Exception {
        ResultTestSupport.signedIn();
        ResultTestSupport.saveBp("bp-s", 1700000000L, 128, 82, 71, "");
        activity = ResultTestSupport.openFromTimeline(R.id.btn_device_bp, List_BPOnLine_Act.class, 0,
                BP_Result_ActV2.class);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        MainTestSupport.cloud.stop();
    }

    /** Opens the share panel and taps a target. */
    private void share(int target) {
        activity.findViewById(R.id.iv_share_share).performClick();
        activity.pop.getContentView().findViewById(target).performClick();
    }

    /** The picture saved last is the screen's: as wide as the result page. */
    private void assertScreensPicture(String path) throws Exception {
        assertEquals(activity.mScrollView.getWidth(), ImageIO.read(new File(path)).getWidth());
    }

    /** The upload reached the stand-in (its address came back) and the share call was answered. */
    private void assertUploadedAndShared() throws Exception {
        MainTestSupport.waitFor(() -> !activity.progressDialog.isShowing());
        ResultTestSupport.assertPictureAt(activity.mCommCloudBPV5.Url, activity.filepath_img);
        assertScreensPicture(activity.filepath_img);
        assertFalse(activity.pop.isShowing());
    }

    @Test
    public void shareAgainAfterCancelOpensThePanel() {
        share(R.id.btn_share_circle_CB);
        activity.findViewById(R.id.iv_share_share).performClick();
        assertTrue(activity.pop.isShowing());
        // The panel's Close cell closes it too.
        activity.pop.getContentView().findViewById(R.id.id_7f0e077c).performClick();
        assertFalse(activity.pop.isShowing());
    }

    @Test
    public void qqUploadsTheScreensPictureAndShares() throws Exception {
        share(R.id.share_to_qq_img);
        assertUploadedAndShared();
    }

    @Test
    public void qzoneAndWeChatShareTheScreensPicture() throws Exception {
        // Qzone and WeChat are offered in China.
        Locale.setDefault(Locale.CHINA);
        share(R.id.share_to_qzone_img);
        assertUploadedAndShared();

        share(R.id.share_to_weixin_img);
        WXEntryActivity entry = MainTestSupport.follow(activity, WXEntryActivity.class);
        Intent toWeChat = shadowOf(entry).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getPackage());
        Uri picture = toWeChat.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        assertEquals(activity.mScrollView.getWidth(),
                ImageIO.read(activity.getContentResolver().openInputStream(picture)).getWidth());
    }

    @Test
    public void mailAttachesLinksTheMailAppCanOpen() throws Exception {
        ResultTestSupport.phoneWithMailApp();
        share(R.id.share_to_Email_img);
        ArrayList<Uri> files = ResultTestSupport.mailIntent(activity).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, files.size());
        for (Uri file : files) {
            assertEquals("content", file.getScheme());
            assertTrue(activity.getContentResolver().openInputStream(file).read() >= 0);
        }
    }
}
