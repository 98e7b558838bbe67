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

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ellelor.R;
import com.ellelor.main.Frame_Center;
import com.ellelor.main.MainActivity;
import com.ellelor.timeline.ListBp.List_BPOnLine_Act;
import com.ellelor.timeline.ListHs.List_HSOnLine_Act;
import com.ellelor.trends.TrendsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * Issue 8, job 2: each timeline lists the stored readings newest first; selecting and deleting
 * removes them from the database, offline ones too; select-all and cancel work.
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
