/*
 * Exercises the oximeter result screen. The tests cover showing a saved reading and its note, the
 * share targets per locale, queuing a typed comment together with its timestamp, and a share that
 * uploads the page picture to the test cloud. Screens are opened through the PO timeline's first
 * row or directly with the extras that row sets. The private fields view_share, mCommCloudBPV5 and
 * filepath_img are read by reflection, so renaming them in the activity breaks these tests at run
 * time rather than at compile time.
 */
package com.ellelor.result.po;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.MainTestSupport;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.timeline.ListPo.List_POOnLine_Act;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PoResultTest {

    @Before
    public void setUp() {
        ResultTestSupport.signedIn();
    }

    /** As the PO timeline opens an online row. */
    private PO_Result_ActV2 open(String id) {
        // Same pattern as the weight screen: string extras, with the upload flag passed as the
        // text "false".
        Intent intent = new Intent().putExtra("poresult_currentItem", id).putExtra("poresult_upload", "false");
        return Robolectric.buildActivity(PO_Result_ActV2.class, intent).setup().get();
    }

    @Test
    public void aResultSharedToQQIsKeptAndServedByTheCloud() throws Exception {
        ResultTestSupport.savePo("po-4", 1700000000L, 96, 70, "");
        // Captured before the switch so the finally block can put it back even if an assertion
        // fails.
        Locale locale = Locale.getDefault();
        // In China the panel offers QQ.
        Locale.setDefault(Locale.CHINA);
        try {
            PO_Result_ActV2 activity = ResultTestSupport.openFromTimeline(R.id.btn_device_bo, List_POOnLine_Act.class, 0,
                    PO_Result_ActV2.class);
            // A snapshot of the live threads taken before the share, so the timer threads the
            // share starts can be told apart from existing ones later.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            assertTrue(ResultTestSupport.sharePanel(activity, R.id.bp_result_v2_share).contains("QQ"));
            ((View) ReflectionHelpers.getField(activity, "view_share")).findViewById(R.id.share_ivevernote).performClick();
            // The cloud client is the activity's own instance, so its Url field is the address
            // this upload produced.
            CommCloudBPV5 cloud = ReflectionHelpers.getField(activity, "mCommCloudBPV5");
            // Url starts out empty and is set when the upload answers; polling on it avoids a
            // fixed sleep.
            MainTestSupport.waitFor(() -> !cloud.Url.isEmpty());

            // The address the cloud gave serves the picture of the result card.
            InputStream kept = new URL(cloud.Url).openStream();
            // A byte-for-byte comparison: the file at filepath_img must equal what the returned
            // address serves, so a re-encoded or different picture fails.
            assertArrayEquals(Files.readAllBytes(Paths.get((String) ReflectionHelpers.getField(activity, "filepath_img"))),
                    kept.readAllBytes());
            kept.close();
            // The screen's upload timer closes its dialog after 10 s; its thread ends with this test.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Only threads that are new since the snapshot and named "Timer-" are waited for.
                // Waiting up to 15 s exceeds the 10 s timer, so its task normally finishes before
                // the next test starts.
                if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                    thread.join(15000);
                }
            }
        } finally {
            // Runs on success and on failure alike, so a failed assertion never leaves
            // Locale.CHINA in place for later tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void showsTheSavedReading() throws Exception {
        ResultTestSupport.savePo("po-1", 1700000000L, 97, 66, "at rest");
        PO_Result_ActV2 activity = ResultTestSupport.openFromTimeline(R.id.btn_device_bo, List_POOnLine_Act.class, 0,
                PO_Result_ActV2.class);

        assertEquals("at rest", ((TextView) activity.findViewById(R.id.po_tv_Notecontent)).getText().toString());
        String values = ResultTestSupport.drawnText(activity.findViewById(R.id.test_po_result_view8));
        // contains is used because the drawn text's order and separators are not pinned here, only
        // that both values appear.
        assertTrue(values, values.contains("97") && values.contains("66"));
        // 97 % is not low, so the low-oxygen introduction stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.id_orx_result_introduce).getVisibility());
        // Outside China the panel offers the international targets, each with its word.
        assertEquals(Arrays.asList("E-mail", "Twitter", "Facebook", "Evernote", "Close", activity.getString(R.string.cancel)),
                ResultTestSupport.sharePanel(activity, R.id.bp_result_v2_share));
    }

    @Test
    public void aCommentIsQueuedWithTheTimeItWasWritten() {
        ResultTestSupport.savePo("po-3", 1700000000L, 98, 60, "");
        // Opened directly with id po-3, the id the column helper and the query below are fixed to.
        PO_Result_ActV2 activity = open("po-3");

        ((EditText) activity.findViewById(R.id.po_et_Send)).setText("cold hands");
        // Pressing the button with text in po_et_Send is what writes the comment; the assertions
        // below read the database immediately afterwards.
        activity.findViewById(R.id.po_bt_SendOrWarning).performClick();

        // The main table's timestamp must be set, greater than zero, and match the queued row's
        // timestamp.
        long noteTs = column("TB_Spo2Result", "NoteTS");
        assertTrue(noteTs > 0);
        // TB_Spo2Result_up holds the queued copy; both its Note and its NoteTS must agree with
        // what was written, so the same timestamp goes into both tables.
        Cursor up = new DataBaseTools().selectData("TB_Spo2Result_up", null, "PhoneDataID = 'po-3'", true);
        assertTrue(up.moveToFirst());
        assertEquals("cold hands", up.getString(up.getColumnIndex("Note")));
        assertEquals(noteTs, up.getLong(up.getColumnIndex("NoteTS")));
        up.close();
    }

    /**
     * Reads one long column of the po-3 row in the named table. The moveToFirst assertion makes
     * the test fail if no such row exists.
     */
    private static long column(String table, String column) {
        Cursor c = new DataBaseTools().selectData(table, null, "PhoneDataID = 'po-3'", true);
        assertTrue(c.moveToFirst());
        long value = c.getLong(c.getColumnIndex(column));
        c.close();
        return value;
    }

    @Test
    public void qqShareUploadsThePageAndReportsThatQqIsMissing() throws Exception {
        ResultTestSupport.savePo("po-2", 1700000000L, 95, 72, "");
        PO_Result_ActV2 activity = ResultTestSupport.openFromTimeline(R.id.btn_device_bo, List_POOnLine_Act.class, 0,
                PO_Result_ActV2.class);
        // The test cloud's base address; the upload URL must start with it, which shows the page
        // went to this server.
        String cloud = MainTestSupport.cloud.baseUrl();

        activity.findViewById(R.id.bp_result_v2_share).performClick();
        // The QQ icon of the share panel.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_ivevernote).performClick();
        // The latest dialog right after the click is the progress dialog. It must be showing at
        // first, then the test polls until it closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        MainTestSupport.waitFor(() -> !progress.isShowing());

        // The page went up to the cloud, the QQ stand-in answered that there is no QQ client,
        // and the app's listener logged it; the progress dialog is gone.
        assertTrue(((String) ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mCommCloudBPV5"), "Url"))
                .startsWith(cloud));
        boolean logged = false;
        // Scans every entry logged under the BaseUiListener tag; |= keeps the flag set once any
        // entry matches, whatever its position.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseUiListener")) {
            logged |= item.msg.equals("\u6ca1\u6709\u5b89\u88c5QQ");
        }
        assertTrue(logged);
    }
}
