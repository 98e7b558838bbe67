package com.ellelor.result;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_Workout;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.test.am.GetAM3SData;

import java.util.ArrayList;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.UIUtils;

import org.robolectric.Shadows;

/** The state the start screen and the sign-in leave behind, and saved readings. */
public final class ResultTestSupport {
    public static final String USER = "anna@example.com";

    private ResultTestSupport() {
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

    /** Saves a tracker day (steps, calories, comment) and one workout of that day. */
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
     * Lets the screen's background tasks finish and delivers their results on the main thread.
     */
    public static void runTasks(Activity activity) {
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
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
