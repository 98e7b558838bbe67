/*
 * Checks the My Vitals summary on MainActivity, using readings that TrendsTestSupport writes
 * straight into the database. openMyVitals starts the app, taps the summary button and waits until
 * the progress bar is gone and either the BP card or the no-data notice shows, so every test reads
 * a finished screen. One test seeds a BP and an SpO2 device with readings and checks which cards
 * appear and what the BP card draws; the other seeds nothing.
 */
package com.ellelor.myvitals;

import static com.ellelor.trends.TrendsTestSupport.DAY;
import static com.ellelor.trends.TrendsTestSupport.bp;
import static com.ellelor.trends.TrendsTestSupport.device;
import static com.ellelor.trends.TrendsTestSupport.drawnTexts;
import static com.ellelor.trends.TrendsTestSupport.find;
import static com.ellelor.trends.TrendsTestSupport.now;
import static com.ellelor.trends.TrendsTestSupport.spo2;
import static com.ellelor.trends.TrendsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.ellelor.R;
import com.ellelor.main.MainActivity;
import com.ellelor.trends.TrendsTestSupport;
import com.ellelor.trends.screenOrientation.bp.BP_DateTrends_ViewOrientation;
import com.ellelor.trends.screenOrientation.po.PO_PITrends_ViewOrientation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * My Vitals shows the latest readings of each kind the user has and opens the
 * matching trends page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVitalsJobsTest {
    private SQLiteDatabase db;
    private MainActivity main;

    @Before
    public void setUp() {
        db = TrendsTestSupport.signIn();
    }

    private void openMyVitals() throws Exception {
        main = TrendsTestSupport.startApp().get();
        main.findViewById(R.id.btn_Summary).performClick();
        // progressbar_Rel is tested for null first, since the summary view may not yet be inflated
        // when polling starts.
        waitFor(() -> main.findViewById(R.id.progressbar_Rel) != null
                && main.findViewById(R.id.progressbar_Rel).getVisibility() == View.GONE
                && (main.findViewById(R.id.relBP_date).getVisibility() == View.VISIBLE
                || main.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
    }

    @Test
    public void showsTheLatestReadingsOfEachKindAndOpensTheMatchingTrend() throws Exception {
        // Only BP and SpO2 devices are seeded, so the weight card must stay hidden.
        device(db, "BPDEV", "BP5");
        device(db, "PODEV", "PO3");
        // A reading 30 days old, with a systolic value of 190 that must not be drawn.
        bp(db, "oldest", now() - 30 * DAY, 190, 100, 80);
        for (int i = 0; i < 7; i++) {
            // Seven readings, one per day back from now, with systolic values 130 to 136; each one
            // is 60 short of a whole number of days.
            bp(db, "b" + i, now() - i * DAY - 60, 130 + i, 80, 70);
        }
        spo2(db, "p1", now() - DAY, 97, 72);
        openMyVitals();
        waitFor(() -> main.findViewById(R.id.relPO_spo2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.relHS_weight).getVisibility());
        // drawnTexts gathers the strings drawn by the BP chart view inside the card.
        List<String> bpCard = drawnTexts(find(main.findViewById(R.id.relBP_date), BP_DateTrends_ViewOrientation.class));
        // 136, from six days back, is drawn, but 190, from 30 days back, is not.
        assertTrue(bpCard.contains("136"));
        assertFalse(bpCard.contains("190"));

        main.findViewById(R.id.relPO_spo2).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), PO_PITrends_ViewOrientation.class) != null);
        // Tapping the SpO2 card shows the PO trend view and sets the menu position to 3.
        assertEquals(3, MainActivity.getLeftChoosePosition());
    }

    @Test
    public void withoutDevicesSaysThereIsNoData() throws Exception {
        openMyVitals();
        // With no devices, the notice shows and the BP card stays hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_data).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.relBP_date).getVisibility());
    }
}
