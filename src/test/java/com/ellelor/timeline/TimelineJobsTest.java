/*
 * Robolectric tests that drive the timeline list pages and their offline screens through real
 * clicks, then check both the list adapters and the SQLite rows behind them. Each test seeds the
 * signed-in user's database with TrendsTestSupport helpers and opens a device's list page through
 * openList. Offline cases then go on through openOffline, which taps the list's offline line and
 * follows the screen it starts. Results are read back with column(); a deleted online reading
 * stays in its table with change type 2 rather than being removed. openOffline and the weight
 * share test read the main field, so openList must run first in each test.
 */
package com.ellelor.timeline;

import static com.ellelor.trends.TrendsTestSupport.DAY;
import static com.ellelor.trends.TrendsTestSupport.bp;
import static com.ellelor.trends.TrendsTestSupport.bpOffline;
import static com.ellelor.trends.TrendsTestSupport.device;
import static com.ellelor.trends.TrendsTestSupport.now;
import static com.ellelor.trends.TrendsTestSupport.sleep;
import static com.ellelor.trends.TrendsTestSupport.steps;
import static com.ellelor.trends.TrendsTestSupport.waitFor;
import static com.ellelor.trends.TrendsTestSupport.weight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.main.Frame_Center;
import com.ellelor.main.MainActivity;
import com.ellelor.main.MainTestSupport;
import com.ellelor.timeline.ListBp.List_BPOnLine_Act;
import com.ellelor.timeline.ListHs.List_HSOnLine_Act;
import com.ellelor.timeline.ListPo.List_POOnLine_Act;
import com.ellelor.trends.TrendsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/**
 * Each timeline lists the stored readings newest first; selecting and deleting
 * removes them from the database, offline ones too; select-all and cancel work. The
 * offline screens opened from the Data tab: the BP screen's row delete (its upload all: DeviceJobsTest), the
 * weight and SpO2 screens.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineJobsTest {
    /**
     * Database handle returned by signIn; every seeding helper and every column() query in a test
     * uses it.
     */
    private SQLiteDatabase db;
    /**
     * Set by openList; openOffline and the share-button test read it, so they work only after
     * openList has run.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before each test, so each test's seeding and queries go through the database this
        // sign-in returns.
        db = TrendsTestSupport.signIn();
    }

    /** Opens the list tab of a device's page from the left menu. */
    @SuppressWarnings("unchecked")
    private <T extends TimelineListFragment> T openList(int menuButton, Class<T> type) throws Exception {
        // Starts the app, keeps its main activity in the field, and clicks the device's button in
        // the left menu.
        main = TrendsTestSupport.startApp().get();
        main.findViewById(menuButton).performClick();
        // The device page is built after the menu click, so this waits for the frame's static
        // indicator to exist before switching it to the second tab, the list.
        TrendsTestSupport.waitFor(() -> Frame_Center.mIndicator != null);
        Frame_Center.mIndicator.setCurrentItem(1);
        // Searches the content frame's child fragments for the first one of the requested type;
        // the unchecked cast below is backed by the isInstance check.
        Frame_Center frame = (Frame_Center) main.getSupportFragmentManager().findFragmentById(R.id.frame_fl_content);
        for (Fragment f : frame.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        // Reached when no child fragment of the requested type is present, which fails the calling
        // test.
        throw new AssertionError("no list page");
    }

    private static Object content(TimelineListFragment list, int position) {
        // Adapter items are HashMaps whose "content" entry holds the row's bean; callers cast it
        // to the bean type they expect.
        return ((HashMap<?, ?>) list.mListView.getAdapter().getItem(position)).get("content");
    }

    /**
     * Returns the first column of the first row as a string. Callers pass aggregate queries such
     * as count(*) or group_concat, which yield exactly one row.
     */
    private String column(String sql) {
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        return value;
    }

    /** A reading a BP5 kept, as BP_Test_SaveDataBase.makeOfflineData stores it: the user's name, taken by no one. */
    private void kept(String id, long time) {
        // Stores the offline BP reading with systolic 133 and diastolic 85, then rewrites its
        // owner fields below.
        bpOffline(db, id, time, 133, 85);
        ContentValues v = new ContentValues();
        v.put("bpOfflineiHealthCloud", TrendsTestSupport.USER);
        v.put("bpOfflineUsedUserid", "null");
        // Change type 1 together with the literal string "null" as the user marks the reading as
        // kept and not yet taken by anyone.
        v.put("bpOfflinechangeType", 1);
        // Matching on the data ID updates only the reading that was just stored.
        db.update("TB_BPOfflineResult", v, "bpOfflineDataID = ?", new String[]{id});
    }

    @Test
    public void aRowsOwnDeleteRemovesTheKeptReadingForGood() throws Exception {
        device(db, "BPDEV", "BP5");
        // k1 is one day old and k2 two days old; the test reads the ID from row 0 instead of
        // assuming which of them is listed first.
        kept("k1", now() - DAY);
        kept("k2", now() - 2 * DAY);
        List_BPOnLine_Act list = openList(R.id.btn_device_bp, List_BPOnLine_Act.class);
        List_BPUpdate_Act screen = openOffline(list, List_BPUpdate_Act.class);
        waitFor(() -> screen.lvList.getAdapter().getCount() == 2);
        String gone = ((Data_TB_BPMeasureResult) ((HashMap<?, ?>) screen.lvList.getAdapter().getItem(0)).get("content")).getBpDataID();
        // Taps the first row's own delete icon, then confirms in the dialog it opens.
        screen.lvList.getChildAt(0).findViewById(R.id.iv_list_offline_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.lvList.getAdapter().getCount() == 1);
        // The deleted reading stays in the table and is marked with change type 2.
        assertEquals("2", column("select bpOfflinechangeType from TB_BPOfflineResult where bpOfflineDataID = '" + gone + "'"));
        // Going back and reopening the screen shows that the marked reading stays hidden after a
        // fresh load, not just after the adapter changes.
        screen.findViewById(R.id.back).performClick();
        List_BPUpdate_Act again = openOffline(list, List_BPUpdate_Act.class);
        waitFor(() -> again.lvList.getAdapter().getCount() == 1);
        assertTrue(!gone.equals(((Data_TB_BPMeasureResult) ((HashMap<?, ?>) again.lvList.getAdapter().getItem(0)).get("content")).getBpDataID()));
    }

    @Test
    public void theEditBarsDeleteRemovesOnlyTheSelectedKeptReading() throws Exception {
        device(db, "BPDEV", "BP5");
        kept("k1", now() - DAY);
        kept("k2", now() - 2 * DAY);
        List_BPUpdate_Act screen = openOffline(openList(R.id.btn_device_bp, List_BPOnLine_Act.class), List_BPUpdate_Act.class);
        waitFor(() -> screen.lvList.getAdapter().getCount() == 2);
        String gone = ((Data_TB_BPMeasureResult) ((HashMap<?, ?>) screen.lvList.getAdapter().getItem(0)).get("content")).getBpDataID();
        // A long click on row 0 starts selection with that row selected; rel_delete then deletes
        // only what is selected.
        screen.lvList.getOnItemLongClickListener().onItemLongClick(screen.lvList, screen.lvList.getChildAt(0), 0, 0);
        screen.findViewById(R.id.rel_delete).performClick();
        waitFor(() -> screen.lvList.getAdapter().getCount() == 1);
        // group_concat of every reading with change type 2 equals the one ID, so the other kept
        // reading is untouched.
        assertEquals(gone, column("select group_concat(bpOfflineDataID) from TB_BPOfflineResult where bpOfflinechangeType = 2"));
    }

    @Test
    public void bloodPressureListIsNewestFirstAndDeletesSelectedOnlineAndOfflineReadings() throws Exception {
        device(db, "BPDEV", "BP5");
        // An online reading three days old, an online reading one hour old, and an offline one two
        // days old; newest first gives the order new, off, old.
        bp(db, "old", now() - 3 * DAY, 121, 79, 66);
        bp(db, "new", now() - 3600, 152, 95, 70);
        bpOffline(db, "off", now() - 2 * DAY, 133, 85);
        final List_BPOnLine_Act list = openList(R.id.btn_device_bp, List_BPOnLine_Act.class);
        waitFor(() -> list.mListView.getAdapter().getCount() == 3);
        assertEquals("new", ((com.ellelor.db.bean.Data_TB_BPMeasureResult) content(list, 0)).getBpDataID());
        assertEquals("off", ((com.ellelor.db.bean.Data_TB_BPMeasureResult) content(list, 1)).getBpDataID());
        assertEquals("old", ((com.ellelor.db.bean.Data_TB_BPMeasureResult) content(list, 2)).getBpDataID());

        // A long click puts the page into edit mode, which shows the edit bar.
        list.mListView.getOnItemLongClickListener().onItemLongClick(list.mListView, null, 0, 0);
        View root = list.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.timeline_edit).getVisibility());
        // Select all sets the flag; cancel must both hide the bar and clear the selection.
        root.findViewById(R.id.timeline_select_all).performClick();
        assertTrue(list.isAllCheckedTemp);
        root.findViewById(R.id.timeline_cancel).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.timeline_edit).getVisibility());
        assertEquals(0, list.selected().size());

        // A long click on position 1 selects "off", and an item click on position 2 adds "old", so
        // the delete leaves only "new".
        list.mListView.getOnItemLongClickListener().onItemLongClick(list.mListView, null, 1, 1);
        list.mListView.performItemClick(null, 2, 2);
        root.findViewById(R.id.timeline_delete).performClick();
        waitFor(() -> list.mListView.getAdapter().getCount() == 1);
        assertEquals("new", ((com.ellelor.db.bean.Data_TB_BPMeasureResult) content(list, 0)).getBpDataID());
        // The online reading is marked with change type 2.
        assertEquals("2", column("select changeType from TB_BPResult where bpDataID = 'old'"));
        // The offline reading is instead claimed by writing the user's ID into its used-user
        // column.
        assertTrue(column("select bpOfflineUsedUserid from TB_BPOfflineResult where bpOfflineDataID = 'off'")
                .contains(String.valueOf(TrendsTestSupport.USER_ID)));
    }

    @Test
    public void weightListSelectAllDeletesEveryReading() throws Exception {
        device(db, "HSDEV", "HS4S");
        weight(db, "w1", now() - DAY, 71.5f);
        weight(db, "w2", now() - 2 * DAY, 72f);
        final List_HSOnLine_Act list = openList(R.id.btn_device_weight, List_HSOnLine_Act.class);
        waitFor(() -> list.mListView.getAdapter().getCount() == 2);
        // the frame's echo of the page's own share broadcast must not start selecting
        assertEquals(View.GONE, list.getView().findViewById(R.id.timeline_edit).getVisibility());
        // On the weight page the frame's share button starts selection; after select all, a second
        // tap deletes.
        main.findViewById(R.id.frame_share).performClick();
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.timeline_edit).getVisibility());
        list.getView().findViewById(R.id.timeline_select_all).performClick();
        // Runs the work that select all posted to the main looper before the second share tap, so
        // the delete sees the full selection.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.frame_share).performClick();
        waitFor(() -> list.mListView.getAdapter().getCount() == 0);
        // No reading is left with a change type other than 2, so every reading was marked deleted.
        assertEquals("0", column("select count(*) from TB_WEIGHTONLINERESULT where ChangeType <> 2"));
        // With the list empty, the frame hides its share button.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.frame_share).getVisibility());
    }

    @Test
    public void activityListDeletesTheSelectedDay() throws Exception {
        device(db, "AMDEV", "AM3S");
        // d2 and the sleep record n2 share the day three days back, so the list shows two days,
        // and position 1 is that older day.
        steps(db, "d1", now() - DAY, 5000);
        steps(db, "d2", now() - 3 * DAY, 9000);
        sleep(db, "n2", now() - 3 * DAY, 4, 50, 20);
        final List_AMOnLine_Act list = openList(R.id.btn_device_am, List_AMOnLine_Act.class);
        waitFor(() -> list.mListView.getAdapter().getCount() == 2);
        list.mListView.getOnItemLongClickListener().onItemLongClick(list.mListView, null, 1, 1);
        list.getView().findViewById(R.id.timeline_delete).performClick();
        waitFor(() -> list.mListView.getAdapter().getCount() == 1);
        // Deleting the day marks both its step row and its sleep row with change type 2.
        assertEquals("2", column("select TB_amalChangeType from TB_AmalResult where amalPhoneDataID = 'd2'"));
        assertEquals("2", column("select TB_amslChangeType from TB_AmslResult where TB_amslPhoneDataID = 'n2'"));
    }

    /** Three readings the device kept (k1 newest), stored as its offline save does: in the table and queued in its upload copy. */
    private void kept(String table, String upload, String device, String column) {
        // k1 is one day old with value 91, k2 two days old with 92, k3 three days old with 93.
        for (int i = 1; i <= 3; i++) {
            ContentValues v = new ContentValues();
            v.put("PhoneDataID", "k" + i);
            v.put("iHealthID", TrendsTestSupport.USER);
            v.put(column, 90 + i);
            v.put("MeasureTime", now() - i * DAY);
            v.put("ChangeType", 1);
            v.put("UsedUserid", "0");
            v.put("MechineDeviceID", device);
            v.put("Note", "");
            // The same values go into the device table and into its upload copy, as the offline
            // save leaves them.
            db.insert(table, null, v);
            db.insert(upload, null, v);
        }
    }

    /** The Data tab's line over the list, shown while it holds offline readings, opens the offline screen of its kind. */
    private <A extends Activity> A openOffline(TimelineListFragment list, Class<A> screen) throws Exception {
        View line = list.getView().findViewById(R.id.timeline_offline);
        // The offline line shows only once the list has found offline readings, so this waits
        // before tapping it.
        waitFor(() -> line.getVisibility() == View.VISIBLE);
        line.performClick();
        // Returns the screen the tap started, as an instance of the requested class.
        return MainTestSupport.follow(main, screen);
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void weightOfflineUploadAllTakesTheReadingsOverAndShowsNoneLeft() throws Exception {
        device(db, "HSDEV", "HS4S");
        kept("TB_WEIGHTOFFLINERESULT", "TB_WEIGHTOFFLINERESULT_UPLOAD", "HSDEV", "WeightValue");
        final List_HSUpdate_Act screen = openOffline(openList(R.id.btn_device_weight, List_HSOnLine_Act.class),
                List_HSUpdate_Act.class);
        // Waits for the three kept readings to load and for the count label to end in " 3".
        waitFor(() -> screen.lvList.getCount() == 3 && text(screen, R.id.m_tv_upload).endsWith(" 3"));

        screen.findViewById(R.id.btn_all_upload).performClick();
        // Upload all is finished once the list is empty and the progress view is gone.
        waitFor(() -> screen.lvList.getCount() == 0 && screen.findViewById(R.id.list_progress).getVisibility() == View.GONE);
        assertTrue(text(screen, R.id.m_tv_upload).endsWith(" 0"));
        // All three readings now sit in the online table for this user with change type 1, and all
        // three are queued in its upload copy.
        assertEquals("3", column("select count(*) from TB_WEIGHTONLINERESULT where iHealthID = '"
                + TrendsTestSupport.USER + "' and ChangeType = 1 and PhoneDataID like 'k_'"));
        assertEquals("3", column("select count(*) from TB_WEIGHTONLINERESULT_UPLOAD where PhoneDataID like 'k_'"));
    }

    @Test
    public void weightOfflineDeleteDropsTheReadingAndItsQueuedCopy() throws Exception {
        device(db, "HSDEV", "HS4S");
        kept("TB_WEIGHTOFFLINERESULT", "TB_WEIGHTOFFLINERESULT_UPLOAD", "HSDEV", "WeightValue");
        final List_HSUpdate_Act screen = openOffline(openList(R.id.btn_device_weight, List_HSOnLine_Act.class),
                List_HSUpdate_Act.class);
        // getChildCount counts the rendered rows, so this waits until all three are on screen.
        waitFor(() -> screen.lvList.getChildCount() == 3);
        // selected and deleted from the edit bar
        screen.lvList.getOnItemLongClickListener().onItemLongClick(screen.lvList, screen.lvList.getChildAt(0), 0, 0);
        // Deletes the row selected by the long click above.
        screen.findViewById(R.id.off_bp_delete).performClick();
        waitFor(() -> screen.lvList.getChildCount() == 2);
        // a row's own delete
        screen.lvList.getChildAt(0).findViewById(R.id.list_icon).performClick();
        // The row icon opens a popup window, and its textView1 entry deletes that row.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.textView1).performClick();
        // the popup closes, so no second tap on it deletes the row that moved up
        assertFalse(pop.isShowing());
        waitFor(() -> screen.lvList.getChildCount() == 1);
        // After both deletions only k1 is left, in the table and in its queued copy alike.
        assertEquals("k1", column("select group_concat(PhoneDataID) from TB_WEIGHTOFFLINERESULT"));
        assertEquals("k1", column("select group_concat(PhoneDataID) from TB_WEIGHTOFFLINERESULT_UPLOAD"));
    }

    @Test
    public void spo2OfflineDeleteRemovesOnlyTheSelectedReading() throws Exception {
        device(db, "PODEV", "PO3");
        kept("TB_Spo2OfflineResult", "TB_Spo2OfflineResult_up", "PODEV", "Result");
        final List_POUpdate_Act screen = openOffline(openList(R.id.btn_device_bo, List_POOnLine_Act.class),
                List_POUpdate_Act.class);
        waitFor(() -> screen.lvList.getChildCount() == 3);
        screen.lvList.getOnItemLongClickListener().onItemLongClick(screen.lvList, screen.lvList.getChildAt(0), 0, 0);
        screen.findViewById(R.id.btn_delete).performClick();
        // Deleting on the SpO2 screen starts another activity; once that start is seen, two of the
        // three readings remain.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(2, com.ellelor.db.tools.TimeLine_ListData.getDataBasePO3Data_offline(screen).size());
    }

    @Test
    public void spo2OfflineScreenShowsTheCountAndUploadAllTakesTheReadingsOver() throws Exception {
        device(db, "PODEV", "PO3");
        kept("TB_Spo2OfflineResult", "TB_Spo2OfflineResult_up", "PODEV", "Result");
        final List_POUpdate_Act screen = openOffline(openList(R.id.btn_device_bo, List_POOnLine_Act.class),
                List_POUpdate_Act.class);
        waitFor(() -> screen.lvList.getCount() == 3 && text(screen, R.id.tv_offLine).endsWith(" 3"));

        // Upload all on the SpO2 screen ends by starting the Data_timeline activity.
        screen.findViewById(R.id.btn_alloffline).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(Data_timeline.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // All three readings are now in the online SpO2 table for this user and in its upload
        // table.
        assertEquals("3", column("select count(*) from TB_Spo2Result where iHealthID = '"
                + TrendsTestSupport.USER + "' and PhoneDataID like 'k_'"));
        assertEquals("3", column("select count(*) from TB_Spo2Result_up where PhoneDataID like 'k_'"));
    }
}
