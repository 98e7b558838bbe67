/*
 * Checks the BP result screen against readings saved with ResultTestSupport.saveBp. Some tests
 * open the screen through the BP timeline, where row 0 is the newest reading; others use open(),
 * which sends only the reading's data id. The note tests check what the screen shows and that an
 * accepted comment lands in both TB_BPResult and the upload table TB_BPResult_up. The mood tests
 * tap the mood row at design-canvas coordinates, scaled to the screen size that signedIn set, and
 * read the bpMood column back.
 */
package com.ellelor.result.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.result.ResultTestSupport;
import com.ellelor.timeline.ListBp.List_BPOnLine_Act;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BpResultTest {

    @Before
    public void setUp() {
        // Screen size and user name must be set before any screen opens; tapMood scales by this
        // size.
        ResultTestSupport.signedIn();
    }

    /** As the BP timeline opens a row: its data id, not an offline one. */
    private BP_Result_ActV2 open(String id) {
        // The extra is the reading's data id as a string.
        Intent intent = new Intent().putExtra("bpresult_currentItem", id);
        // The Intent names BP_Result_ActV2 under the app's package.
        intent.setClassName("com.ellelor", BP_Result_ActV2.class.getName());
        return Robolectric.buildActivity(BP_Result_ActV2.class, intent).setup().get();
    }


    @Test
    public void showsTheSavedReading() throws Exception {
        ResultTestSupport.saveBp("bp-0", 1690000000L, 150, 95, 80, "");
        // bp-1 is newer than bp-0, so row 0 is bp-1 and its note is shown.
        ResultTestSupport.saveBp("bp-1", 1700000000L, 128, 82, 71, "after a walk");
        BP_Result_ActV2 activity = ResultTestSupport.openFromTimeline(R.id.btn_device_bp, List_BPOnLine_Act.class, 0,
                BP_Result_ActV2.class);

        TextView note = activity.findViewById(R.id.tv_notecontent);
        assertEquals("after a walk", note.getText().toString());
        // With a note saved, layout_notexist is shown and the edit layout layout_note is hidden;
        // the next test sees the reverse for an empty note.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_notexist).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_note).getVisibility());
        String values = ResultTestSupport.drawnText(activity.findViewById(R.id.bp_result_view));
        // Systolic and diastolic must both appear in the drawn texts; the pulse is drawn in its
        // own view.
        assertTrue(values, values.contains("128") && values.contains("82"));
        assertTrue(ResultTestSupport.drawnText(activity.findViewById(R.id.bp_result_pulse_view)).contains("71"));
        // Outside China the panel offers the international targets, each with its word, and Close.
        assertEquals(Arrays.asList("Facebook", "Twitter", "Evernote", "QQ", "Close",
                activity.getString(R.string.cancel)),
                ResultTestSupport.sharePanel(activity, R.id.iv_share_share));
    }

    @Test
    public void aNewCommentIsSavedAndQueuedForUpload() throws Exception {
        ResultTestSupport.saveBp("bp-2", 1700000000L, 118, 76, 64, "");
        BP_Result_ActV2 activity = ResultTestSupport.openFromTimeline(R.id.btn_device_bp, List_BPOnLine_Act.class, 0,
                BP_Result_ActV2.class);
        // An empty note leaves the edit layout visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_note).getVisibility());

        ((EditText) activity.findViewById(R.id.ev_bianjikuangbacold)).setText("felt dizzy");
        ((Button) activity.findViewById(R.id.btn_bpnoteeccept)).performClick();

        assertEquals("felt dizzy", ((TextView) activity.findViewById(R.id.tv_notecontent)).getText().toString());
        // The comment is written both to the reading's row and to its row in the upload table.
        assertEquals("felt dizzy", note("TB_BPResult", "bp-2"));
        assertEquals("felt dizzy", note("TB_BPResult_up", "bp-2"));
    }

    @Test
    public void aTappedMoodIsSavedAndQueuedForUpload() {
        ResultTestSupport.saveBp("bp-3", 1700000000L, 131, 85, 77, "");
        BP_Result_ActV2 activity = open("bp-3");
        View mood = activity.findViewById(R.id.bp_mood_view);

        // The fourth face sits at 452..522 x 105..175 on the 720x1280 design canvas.
        tapMood(mood, 487);

        // Both tables store mood 4, read back as the text "4".
        assertEquals("4", column("TB_BPResult", "bp-3", "bpMood"));
        assertEquals("4", column("TB_BPResult_up", "bp-3", "bpMood"));
    }

    @Test
    public void aTouchBesideTheMoodsKeepsTheSavedMood() {
        ResultTestSupport.saveBp("bp-4", 1700000000L, 131, 85, 77, "");
        BP_Result_ActV2 activity = open("bp-4");
        View mood = activity.findViewById(R.id.bp_mood_view);

        // Left of the first face (69..139 on the 720x1280 design canvas): no mood is picked.
        tapMood(mood, 20);

        // The mood stays at 2, the value saveBp writes.
        assertEquals("2", column("TB_BPResult", "bp-4", "bpMood"));
    }

    private static String note(String table, String id) {
        return column(table, id, "bpNote");
    }

    private static String column(String table, String id, String column) {
        // Rows are matched by user and data id; if none exists, the assertion fails with the table
        // name as its message.
        Cursor c = new DataBaseTools().selectData(table, null,
                "iHealthCloud = ? and bpDataID = ?", new String[]{ResultTestSupport.USER, id}, null);
        assertTrue(table, c.moveToFirst());
        // getString returns numeric columns such as bpMood as text.
        String value = c.getString(c.getColumnIndex(column));
        c.close();
        return value;
    }

    /** Taps the mood row at x (on the 720x1280 design canvas) and y 140, then lets it draw. */
    private static void tapMood(View mood, int x) {
        // Design coordinates are scaled by the screen size; e.g. on a 1080x1920 screen, x 487
        // becomes 487 * 1080 / 720 = 730.5 and y 140 becomes 140 * 1920 / 1280 = 210.
        float screenX = x * AppsDeviceParameters.screenWidth / 720f;
        float screenY = 140 * AppsDeviceParameters.screenHeigh / 1280f;
        // A down and an up at the same point, 10 ms apart, make one tap.
        mood.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, screenX, screenY, 0));
        mood.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, screenX, screenY, 0));
        // Drawing the view after the tap runs its drawing code; the recorded texts are thrown
        // away.
        ResultTestSupport.drawnText(mood);
    }
}
