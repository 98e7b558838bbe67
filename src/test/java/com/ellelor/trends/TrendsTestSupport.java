/*
 * Puts rows for one fixed user into the app's SQLite database and gives Robolectric tests helpers
 * to drive and inspect the app. signIn must run first: it sets the static current-user fields,
 * empties the tables and returns the handle that the row helpers (device, bp, bpOffline, weight,
 * spo2, steps, sleep) write into, each tagging its row with USER. startApp then goes from the
 * welcome screen to the main screen. waitFor pumps the main looper until a test's condition holds,
 * and drawnTexts and find read a rendered view tree. All times are whole seconds since the epoch,
 * as now() and DAY count them.
 */
package com.ellelor.trends;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.db.DataBaseOpenHelper;
import com.ellelor.login.dao.CurrentUserBean;
import com.ellelor.login.welcome.User_Welcome;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.LoginTools;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Readings in the app's database for the signed-in test user, and helpers to wait for the pages'
 * loader threads and to read what a chart draws.
 */
public final class TrendsTestSupport {
    /**
     * Every row helper writes this into the row's owner column, and signIn makes it the current
     * user name, so seeded rows belong to the signed-in user.
     */
    public static final String USER = "trends@test.example";
    public static final int USER_ID = 42;
    /**
     * One day in seconds (86400), to be added to or taken from now().
     */
    public static final long DAY = 24 * 60 * 60;

    private TrendsTestSupport() {
    }

    /**
     * Signs the test user in with no devices and no readings (the database handle is static and
     * outlives a test, so the tables are emptied).
     */
    public static SQLiteDatabase signIn() {
        AppsDeviceParameters.CurrentUser_Name = USER;
        AppsDeviceParameters.CurrentUser_UserID = USER_ID;
        com.ellelor.Host.noCloud();
        SQLiteDatabase db = DataBaseOpenHelper.getInstance(RuntimeEnvironment.getApplication());
        // Only these tables are emptied, so a table left off this list keeps rows from earlier
        // tests in the same run.
        for (String table : new String[]{"TB_Device", "TB_BPResult", "TB_BPResult_up", "TB_BPOfflineResult",
                "TB_BPOfflineResult_up", "TB_WEIGHTONLINERESULT", "TB_WEIGHTOFFLINERESULT", "TB_WEIGHTOFFLINERESULT_UPLOAD",
                "TB_Spo2OfflineResult", "TB_Spo2Result", "TB_AmalResult", "TB_AmslResult",
                "TB_ActivityDetailReport", "TB_AmsResult", "TB_GoalBP", "TB_UserInfo"}) {
            // A null where-clause deletes every row of the table.
            db.delete(table, null, null);
        }
        return db;
    }

    /**
     * Starts the app as a person does: the welcome screen of a signed-in user opens the main
     * screen, which Android gives its device service.
     */
    public static ActivityController<MainActivity> startApp() {
        Application app = RuntimeEnvironment.getApplication();
        AppsDeviceParameters.currentUserBean = new CurrentUserBean();
        UserNetData user = new UserNetData();
        user.ID = USER_ID;
        LoginTools.saveUserInfoToDB(app, USER, "secret1", user, "");
        LoginTools.saveCurrentUser(app);
        AppsDeviceParameters.CurrentUser_Name = "";
        User_Welcome welcome = Robolectric.buildActivity(User_Welcome.class).setup().get();
        // Runs the main-looper tasks due within the next second of Robolectric's clock, so a
        // delayed start of the next screen happens before its intent is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Robolectric returns null here if the welcome screen started no activity.
        Intent main = shadowOf(welcome).getNextStartedActivity();
        com.ellelor.Host.bindDeviceManager();
        // setup() takes the main screen through create, start, post-create, resume and visible, so
        // it is fully shown when returned.
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    public static long now() {
        // Whole seconds, truncated, the unit every timestamp column here is filled with.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The device name is set to its type, and the change type is 0 as in every helper.
     */
    public static void device(SQLiteDatabase db, String id, String type) {
        ContentValues v = new ContentValues();
        v.put("DeviceId", id);
        v.put("DeviceType", type);
        v.put("DeviceName", type);
        v.put("DeviceChangetype", 0);
        v.put("Device_iHealthCloud", USER);
        db.insert("TB_Device", null, v);
    }

    /**
     * The id is used as both the data ID and the measure ID, so each call needs a distinct id;
     * time is in seconds like now().
     */
    public static void bp(SQLiteDatabase db, String id, long time, int sys, int dia, int pulse) {
        ContentValues v = new ContentValues();
        v.put("iHealthCloud", USER);
        v.put("bpDataID", id);
        v.put("bpMeasureID", id);
        v.put("sys", sys);
        v.put("dia", dia);
        v.put("pulse", pulse);
        v.put("bpLevel", 1);
        v.put("bpMeasureDate", time);
        v.put("changeType", 0);
        v.put("bpNote", "");
        // This is the same device id that bpOffline writes, so online and offline readings come
        // from one monitor.
        v.put("bpmDeviceID", "BPDEV");
        v.put("deviceType", "BP5");
        db.insert("TB_BPResult", null, v);
    }

    /** An offline reading of the user's BP monitor, taken by another user so far. */
    public static void bpOffline(SQLiteDatabase db, String id, long time, int sys, int dia) {
        ContentValues v = new ContentValues();
        v.put("bpOfflineDataID", id);
        v.put("bpOfflineMeasureID", id);
        // An empty owner and a user id of 7, which differs from USER_ID 42, keep this row off the
        // test user's account.
        v.put("bpOfflineiHealthCloud", "");
        v.put("bpOfflineSys", sys);
        v.put("bpOfflineDia", dia);
        v.put("bpOfflinePulse", 70);
        v.put("bpOfflineMeasureDate", time);
        v.put("bpOfflinemDeviceID", "BPDEV");
        v.put("bpOfflinedeviceType", "BP5");
        v.put("bpOfflinechangeType", 0);
        v.put("bpOfflineUsedUserid", "7");
        v.put("bpOfflineNote", "");
        db.insert("TB_BPOfflineResult", null, v);
    }

    public static void weight(SQLiteDatabase db, String id, long time, float kg) {
        ContentValues v = new ContentValues();
        v.put("PhoneDataID", id);
        v.put("iHealthID", USER);
        v.put("WeightValue", kg);
        // BMI and fat are fixed, so only the weight and time vary between rows.
        v.put("BMI", 22.5f);
        v.put("FatValue", 20f);
        v.put("MeasureTime", time);
        v.put("ChangeType", 0);
        v.put("Note", "");
        v.put("MechineDeviceID", "HSDEV");
        db.insert("TB_WEIGHTONLINERESULT", null, v);
    }

    public static void spo2(SQLiteDatabase db, String id, long time, int spo2, int pr) {
        ContentValues v = new ContentValues();
        v.put("PhoneDataID", id);
        v.put("iHealthID", USER);
        v.put("Result", spo2);
        v.put("PR", pr);
        v.put("PI", 4.5f);
        v.put("MeasureTime", time);
        v.put("ChangeType", 0);
        v.put("Note", "");
        v.put("MechineDeviceID", "PODEV");
        db.insert("TB_Spo2Result", null, v);
    }

    /** A day report of the activity tracker. */
    public static void steps(SQLiteDatabase db, String id, long time, int steps) {
        ContentValues v = new ContentValues();
        v.put("iHealthCloud", USER);
        v.put("amalPhoneDataID", id);
        v.put("amalMeasureTime", time);
        v.put("amalSteps", steps);
        // Calories are derived by integer division: 3000 steps give 150 and 1500 give 75.
        v.put("amalCalories", steps / 20);
        v.put("TB_amalChangeType", 0);
        v.put("amalComment", "");
        v.put("amalMechineType", "AM3S");
        db.insert("TB_AmalResult", null, v);
    }

    /** A sleep period in five-minute units. */
    public static void sleep(SQLiteDatabase db, String id, long end, int awake, int light, int deep) {
        ContentValues v = new ContentValues();
        v.put("ihealthCloud", USER);
        v.put("TB_amslPhoneDataID", id);
        v.put("TB_amslTimeSectionID", id);
        // The start is the end minus all units times 300 s; for 2 awake, 40 light and 20 deep that
        // is 62 × 300 = 18600 s earlier. The 300L keeps the product in long arithmetic.
        v.put("TB_amslSleepStartTime", end - (awake + light + deep) * 300L);
        v.put("TB_amslSleepEndTime", end);
        v.put("TB_amslMeasureTime", end);
        v.put("TB_amslAwake", awake);
        v.put("TB_amslSleep", light);
        v.put("TB_amslDeepSleep", deep);
        v.put("TB_amslChangeType", 0);
        v.put("TB_amslComment", "");
        v.put("TB_amslMechineType", "AM3S");
        db.insert("TB_AmslResult", null, v);
    }

    /** Runs the main looper until done holds (the pages load on pool threads, which a busy machine may keep a while). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // 1500 rounds with a 10 ms sleep give the condition at least 15 s before the test fails
        // with "timed out".
        for (int i = 0; i < 1500; i++) {
            // Runs every task queued on the main looper, including results that loader threads
            // posted there, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked first in each round, so no sleep follows once it holds.
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** The texts a view draws. */
    public static List<String> drawnTexts(View view) {
        // The canvas only has to be large enough for the view to draw into; the view's text calls
        // are recorded no matter where they land.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The shadow records every drawText call in order, and the loop collects each one's text.
        ShadowCanvas shadow = Shadow.extract(canvas);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /** The first view of the given class in the tree, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        // A depth-first search in child order that counts the root itself, so a matching root is
        // returned before any child.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
