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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.main.Frame_Center;
import com.ellelor.main.MainActivity;
import com.ellelor.main.MainTestSupport;
import com.ellelor.timeline.ListBp.List_BPOnLine_Act;
import com.ellelor.timeline.ListHs.List_HSOnLine_Act;
import com.ellelor.trends.TrendsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/**
 * Issue 8, job 2: each timeline lists the stored readings newest first; selecting and deleting
 * removes them from the database, offline ones too; select-all and cancel work. Issue 29: the BP
 * offline screen's upload all and a row's own delete.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineJobsTest {
    private SQLiteDatabase db;
    private MainActivity main;

    @Before
    public void setUp() {
        db = TrendsTestSupport.signIn();
    }

    /** Opens the list tab of a device's page from the left menu. */
    @SuppressWarnings("unchecked")
    private <T extends TimelineListFragment> T openList(int menuButton, Class<T> type) throws Exception {
        main = TrendsTestSupport.startApp().get();
        main.findViewById(menuButton).performClick();
        TrendsTestSupport.waitFor(() -> Frame_Center.mIndicator != null);
        Frame_Center.mIndicator.setCurrentItem(1);
        Frame_Center frame = (Frame_Center) main.getSupportFragmentManager().findFragmentById(R.id.frame_fl_content);
        for (Fragment f : frame.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no list page");
    }

    private static Object content(TimelineListFragment list, int position) {
        return ((HashMap<?, ?>) list.mListView.getAdapter().getItem(position)).get("content");
    }

    private String column(String sql) {
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        return value;
    }

    /** A reading a BP5 kept, as BP_Test_SaveDataBase.makeOfflineData stores it: the user's name, taken by no one. */
    private void kept(String id, long time) {
        bpOffline(db, id, time, 133, 85);
        ContentValues v = new ContentValues();
        v.put("bpOfflineiHealthCloud", TrendsTestSupport.USER);
        v.put("bpOfflineUsedUserid", "null");
        v.put("bpOfflinechangeType", 1);
        db.update("TB_BPOfflineResult", v, "bpOfflineDataID = ?", new String[]{id});
    }

    /** Taps the offline line over the blood pressure Data tab; the screen it opens, once it lists rows readings. */
    private List_BPUpdate_Act openOfflineScreen(View line, int rows) throws Exception {
        waitFor(() -> line.getVisibility() == View.VISIBLE);
        line.performClick();
        List_BPUpdate_Act screen = MainTestSupport.follow(main, List_BPUpdate_Act.class);
        waitFor(() -> screen.lvList.getAdapter().getCount() == rows);
        return screen;
    }

    @Test
    public void uploadAllMakesTheKeptReadingsTheUsersAndQueuesThem() throws Exception {
        device(db, "BPDEV", "BP5");
        kept("k1", now() - DAY);
        kept("k2", now() - 2 * DAY);
        List_BPUpdate_Act screen = openOfflineScreen(openList(R.id.btn_device_bp, List_BPOnLine_Act.class)
                .getView().findViewById(R.id.timeline_offline), 2);
        screen.findViewById(R.id.btn_all_upload).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        New_BPUpActivity up = MainTestSupport.follow(screen, New_BPUpActivity.class);
        waitFor(up::isFinishing);
        MainTestSupport.resume(screen);
        waitFor(() -> screen.lvList.getAdapter().getCount() == 0);
        assertEquals(View.GONE, screen.findViewById(R.id.pb_offine_load).getVisibility());
        for (String id : new String[]{"k1", "k2"}) {
            assertEquals(TrendsTestSupport.USER, column("select iHealthCloud from TB_BPResult where bpDataID = '" + id + "'"));
            assertEquals(id, column("select bpDataID from TB_BPResult_up where bpDataID = '" + id + "'"));
        }
    }

    @Test
    public void aRowsOwnDeleteRemovesTheKeptReadingForGood() throws Exception {
        device(db, "BPDEV", "BP5");
        kept("k1", now() - DAY);
        kept("k2", now() - 2 * DAY);
        View line = openList(R.id.btn_device_bp, List_BPOnLine_Act.class).getView().findViewById(R.id.timeline_offline);
        List_BPUpdate_Act screen = openOfflineScreen(line, 2);
        String gone = ((Data_TB_BPMeasureResult) ((HashMap<?, ?>) screen.lvList.getAdapter().getItem(0)).get("content")).getBpDataID();
        screen.lvList.getChildAt(0).findViewById(R.id.iv_list_offline_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.lvList.getAdapter().getCount() == 1);
        assertEquals("2", column("select bpOfflinechangeType from TB_BPOfflineResult where bpOfflineDataID = '" + gone + "'"));
        screen.findViewById(R.id.back).performClick();
        List_BPUpdate_Act again = openOfflineScreen(line, 1);
        assertTrue(!gone.equals(((Data_TB_BPMeasureResult) ((HashMap<?, ?>) again.lvList.getAdapter().getItem(0)).get("content")).getBpDataID()));
    }

    @Test
    public void bloodPressureListIsNewestFirstAndDeletesSelectedOnlineAndOfflineReadings() throws Exception {
        device(db, "BPDEV", "BP5");
        bp(db, "old", now() - 3 * DAY, 121, 79, 66);
        bp(db, "new", now() - 3600, 152, 95, 70);
        bpOffline(db, "off", now() - 2 * DAY, 133, 85);
        final List_BPOnLine_Act list = openList(R.id.btn_device_bp, List_BPOnLine_Act.class);
        waitFor(() -> list.mListView.getAdapter().getCount() == 3);
        assertEquals("new", ((com.ellelor.db.bean.Data_TB_BPMeasureResult) content(list, 0)).getBpDataID());
        assertEquals("off", ((com.ellelor.db.bean.Data_TB_BPMeasureResult) content(list, 1)).getBpDataID());
        assertEquals("old", ((com.ellelor.db.bean.Data_TB_BPMeasureResult) content(list, 2)).getBpDataID());

        list.mListView.getOnItemLongClickListener().onItemLongClick(list.mListView, null, 0, 0);
        View root = list.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.timeline_edit).getVisibility());
        root.findViewById(R.id.timeline_select_all).performClick();
        assertTrue(list.isAllCheckedTemp);
        root.findViewById(R.id.timeline_cancel).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.timeline_edit).getVisibility());
        assertEquals(0, list.selected().size());

        list.mListView.getOnItemLongClickListener().onItemLongClick(list.mListView, null, 1, 1);
        list.mListView.performItemClick(null, 2, 2);
        root.findViewById(R.id.timeline_delete).performClick();
        waitFor(() -> list.mListView.getAdapter().getCount() == 1);
        assertEquals("new", ((com.ellelor.db.bean.Data_TB_BPMeasureResult) content(list, 0)).getBpDataID());
        assertEquals("2", column("select changeType from TB_BPResult where bpDataID = 'old'"));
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
        main.findViewById(R.id.frame_share).performClick();
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.timeline_edit).getVisibility());
        list.getView().findViewById(R.id.timeline_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.frame_share).performClick();
        waitFor(() -> list.mListView.getAdapter().getCount() == 0);
        assertEquals("0", column("select count(*) from TB_WEIGHTONLINERESULT where ChangeType <> 2"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.frame_share).getVisibility());
    }

    @Test
    public void activityListDeletesTheSelectedDay() throws Exception {
        device(db, "AMDEV", "AM3S");
        steps(db, "d1", now() - DAY, 5000);
        steps(db, "d2", now() - 3 * DAY, 9000);
        sleep(db, "n2", now() - 3 * DAY, 4, 50, 20);
        final List_AMOnLine_Act list = openList(R.id.btn_device_am, List_AMOnLine_Act.class);
        waitFor(() -> list.mListView.getAdapter().getCount() == 2);
        list.mListView.getOnItemLongClickListener().onItemLongClick(list.mListView, null, 1, 1);
        list.getView().findViewById(R.id.timeline_delete).performClick();
        waitFor(() -> list.mListView.getAdapter().getCount() == 1);
        assertEquals("2", column("select TB_amalChangeType from TB_AmalResult where amalPhoneDataID = 'd2'"));
        assertEquals("2", column("select TB_amslChangeType from TB_AmslResult where TB_amslPhoneDataID = 'n2'"));
    }
}
