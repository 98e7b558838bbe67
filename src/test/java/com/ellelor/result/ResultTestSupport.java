package com.ellelor.result;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.bean.Data_TB_Workout;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.Frame_Center;
import com.ellelor.main.MainActivity;
import com.ellelor.main.MainTestSupport;
import com.ellelor.test.am.GetAM3SData;
import com.ellelor.timeline.TimelineListFragment;
import com.ellelor.trends.TrendsTestSupport;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.UIUtils;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** The state the start screen and the sign-in leave behind, and saved readings. */
public final class ResultTestSupport {
    public static final String USER = "anna@example.com";

    private ResultTestSupport() {
    }

    /**
     * Starts the app as the signed-in user meets it (User_Welcome to MainActivity, see
     * MainTestSupport), opens a device's list page from the left menu and taps the row at
     * position: the result screen the list starts, built from the Intent it sent.
     */
    public static <T extends Activity> T openFromTimeline(int menuButton,
            Class<? extends TimelineListFragment> listPage, int position, Class<T> screen) throws Exception {
        MainActivity main = openTab(menuButton, 1);
        Frame_Center frame = (Frame_Center) main.getSupportFragmentManager().findFragmentById(R.id.frame_fl_content);
        TimelineListFragment list = null;
        for (Fragment page : frame.getChildFragmentManager().getFragments()) {
            if (listPage.isInstance(page)) {
                list = (TimelineListFragment) page;
            }
        }
        final TimelineListFragment shown = list;
        MainTestSupport.waitFor(() -> shown.mListView.getAdapter() != null && shown.mListView.getAdapter().getCount() > position);
        shown.mListView.performItemClick(null, position, position);
        return MainTestSupport.follow(main, screen);
    }

    /** Starts the app as openFromTimeline does and taps the share button of a device's charts tab. */
    public static <T extends Activity> T shareFromCharts(int menuButton, Class<T> screen) throws Exception {
        MainActivity main = openTab(menuButton, 2);
        main.findViewById(R.id.frame_share).performClick();
        MainTestSupport.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        return MainTestSupport.follow(main, screen);
    }

    private static MainActivity openTab(int menuButton, int tab) throws Exception {
        MainActivity main = MainTestSupport.startLoggedIn(USER);
        main.findViewById(menuButton).performClick();
        MainTestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_fl_content)
                instanceof Frame_Center);
        Frame_Center.mIndicator.setCurrentItem(tab);
        return main;
    }

    /** As IUserWelcomePresenter and the sign-in set them. */
    public static void signedIn() {
        AppsDeviceParameters.screenWidth = AdaptationUtils.getScreenWidth();
        AppsDeviceParameters.screenHeigh = AdaptationUtils.getScreenHeigh();
        AppsDeviceParameters.CurrentUser_Name = USER;
    }

    /** The account row the sign-in stores: name and e-mail address. */
    public static void saveUser() {
        Data_TB_UserInfo user = new Data_TB_UserInfo();
        user.setUserName(USER);
        user.setEmail(USER);
        user.setName("Anna");
        user.setBirthDay(403804800L);
        new DataBaseTools().addData("TB_UserInfo", user);
    }

    /** Saves a reading of the signed-in user through the app's own table writer. */
    public static Data_TB_BPMeasureResult saveBp(String id, long ts, float sys, float dia, int pulse, String note) {
        Data_TB_BPMeasureResult bp = new Data_TB_BPMeasureResult();
        bp.setBpDataID(id);
        bp.setiHealthCloud(USER);
        bp.setBpMeasureDate(ts);
        bp.setSys(sys);
        bp.setDia(dia);
        bp.setPulse(pulse);
        bp.setBpNote(note);
        bp.setWavelet("");
        bp.setBpMood(2);
        new DataBaseTools().addData("TB_BPResult", bp);
        return bp;
    }

    /** Saves an HS5 weighing (kg) of the signed-in user. */
    public static Data_TB_WeightonLineResult saveHs(String id, long ts, float kg, float bmi, float fat, String note) {
        Data_TB_WeightonLineResult hs = new Data_TB_WeightonLineResult();
        hs.setPhoneDataID(id);
        hs.setiHealthID(USER);
        hs.setMeasureTime(ts);
        hs.setWeightValue(kg);
        hs.setBMI(bmi);
        hs.setFatValue(fat);
        hs.setWaterValue(55.2f);
        hs.setMuscaleValue(30.1f);
        hs.setBoneValue(3.2f);
        hs.setDCI(1650);
        hs.setVisceraFatLevel(7);
        hs.setMechineType("HS5");
        hs.setNote(note);
        new DataBaseTools().addData("TB_WEIGHTONLINERESULT", hs);
        return hs;
    }

    /** Saves an oximeter reading of the signed-in user. */
    public static Data_TB_Spo2Result savePo(String id, long ts, int spo2, int pr, String note) {
        Data_TB_Spo2Result po = new Data_TB_Spo2Result();
        po.setPhoneDataID(id);
        po.setiHealthID(USER);
        po.setMeasureTime(ts);
        po.setResult(spo2);
        po.setPR(pr);
        po.setPI(4.5f);
        po.setWave("[]");
        po.setMechineType("PO3");
        po.setNote(note);
        new DataBaseTools().addData("TB_Spo2Result", po);
        return po;
    }

    /** Saves a tracker day (steps, calories, comment) and one workout of that day, if it has minutes. */
    public static void saveAmDay(String id, long ts, int steps, float calories, String comment, int workoutMinutes) {
        Data_TB_ActivityDayReport day = new Data_TB_ActivityDayReport();
        day.setAmalPhoneDataID(id);
        day.setiHealthCloud(USER);
        day.setAmalMeasureTime(ts);
        day.setAmalSteps(steps);
        day.setAmalCalories(calories);
        day.setAmalComment(comment);
        day.setAmalLat(0d);
        day.setAmalLon(0d);
        new DataBaseTools().addData("TB_AmalResult", day);
        if (workoutMinutes == 0) {
            return;
        }
        Data_TB_Workout workout = new Data_TB_Workout();
        workout.setWorkout_PhoneDataID(id + "-w");
        workout.setWorkout_iHealthCloud(USER);
        workout.setWorkout_PhoneCreateTime(ts);
        workout.setWorkout_SpendMinutes(workoutMinutes);
        workout.setWorkout_CommentNote("");
        ArrayList<Data_TB_Workout> list = new ArrayList<Data_TB_Workout>();
        list.add(workout);
        new DataBaseTools().addWOBigData(list);
    }

    /** The tracker days as the activity timeline lists them, newest first. */
    public static ArrayList<Data_TB_AM3S> amDays() {
        return new GetAM3SData(new DataBaseTools()).getDatabaseAM3S();
    }

    public static Context context() {
        return UIUtils.getContext();
    }

    /**
     * Lets the screen's background tasks finish until it has started a screen or shown a
     * message.
     */
    public static void runTasks(Activity activity) throws Exception {
        MainTestSupport.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
    }

    /**
     * A phone with its SD card in, the app's folder on it (made at start by
     * Method.createImageSaveDirectory: /mnt/sdcard/iHealth3 on a device) and a mail app that
     * takes text with attachments.
     */
    public static void phoneWithMailApp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "iHealth3").mkdirs();
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.google.android.gm";
        mail.activityInfo.name = "com.google.android.gm.ComposeActivity";
        Shadows.shadowOf(context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain"), mail);
    }

    /** The mail app's intent, to the user, inside the chooser that the screen started. */
    public static Intent mailIntent(Activity activity) {
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{USER}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        return mail;
    }

    /** Picks the share screen's format and presses its Done; the file attached to the mail. */
    public static File mailedFile(Activity activity, int format, int done, String suffix) throws Exception {
        activity.findViewById(format).performClick();
        activity.findViewById(done).performClick();
        runTasks(activity);
        return attachment(mailIntent(activity), suffix);
    }

    /** The file attached last to the mail, as the mail app reads it through its link. */
    public static File attachment(Intent mail, String suffix) throws Exception {
        ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        Uri link = files.get(files.size() - 1);
        File file = new File(context().getCacheDir(), link.getLastPathSegment());
        // Not closed: closing a provider's stream needs java.io opened to Robolectric on this JDK.
        Files.copy(context().getContentResolver().openInputStream(link), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        assertTrue(file.getName(), file.getName().endsWith(suffix));
        return file;
    }

    /**
     * Reads the mailed PDF back with the PDF library: one page holding one picture, the size of the
     * page view it was drawn from; returns the texts that view draws.
     */
    public static List<String> pdfPage(File pdf, View page) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(1, reader.getNumberOfPages());
        PdfDictionary pictures = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        assertEquals(1, pictures.size());
        PdfDictionary picture = (PdfDictionary) PdfReader.getPdfObject(pictures.get(pictures.getKeys().iterator().next()));
        assertEquals(page.getWidth(), picture.getAsNumber(PdfName.WIDTH).intValue());
        assertEquals(page.getHeight(), picture.getAsNumber(PdfName.HEIGHT).intValue());
        reader.close();
        return TrendsTestSupport.drawnTexts(page);
    }

    /** The share's address is the stand-in's and serves the saved picture. */
    public static void assertPictureAt(String url, String file) throws Exception {
        assertTrue(url, url.startsWith(MainTestSupport.cloud.baseUrl() + "/share/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(file).toPath()), in.readAllBytes());
        }
    }

    /** Taps the result screen's share button: what its share panel draws. */
    public static List<String> sharePanel(Activity screen, int shareButton) {
        screen.findViewById(shareButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return TrendsTestSupport.drawnTexts((View) ReflectionHelpers.getField(screen, "view_share"));
    }

    /** The texts a view draws, in order, "|" after each. */
    public static String drawnText(View view) {
        final StringBuilder texts = new StringBuilder();
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.append(text).append('|');
            }
        };
        view.draw(canvas);
        return texts.toString();
    }
}
