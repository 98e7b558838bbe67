/*
 * Receives offline records from an HS5 scale, broadcast as hex strings, and turns each one into a
 * weight and body-composition row stored in the weight online table and its upload table. init
 * must run first: it stores the Context, registers the receiver and opens the instance database;
 * destory unregisters the receiver. Each broadcast is handled on a new thread, which decodes the
 * hex and parses it with Hs5DataUtil into an int array. The first six values of that array give a
 * timestamp in seconds; later times than Method.getTS() are dropped, and the rest go to
 * saveBodyHSOnLineAndUpdateDB, which skips records whose phone data ID already exists. Callers
 * share one instance obtained from getInstance.
 */
package com.ellelor.communication.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.ellelor.communication.tools.ByteBufferUtil;
import com.ellelor.communication.tools.Hs5DataUtil;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult_Upload;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult_Upload;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.test.hs.HS_Tools;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class Hs5Offline {

    public static final String HAVE_NEW_HS_OFFLINE_DATA = "msg.hs.offline.newdata";

    private final static String TAG1 = "HS5Wifi";

    static String TAG = "Hs5Offline";

    Context mContext;

    /**
     * Every broadcast replaces this, with null if the extra is absent; the worker thread iterates
     * a local reference, so a later broadcast cannot swap the list it is walking.
     */
    ArrayList<String> offlineDataList = new ArrayList<>();

    /**
     * Only enables the extra error-level logs below.
     */
    boolean debug = false;

    /**
     * Opened in init and used only by addOnlineData; the broadcast path writes through its own
     * DataBaseTools.
     */
    private DataBaseTools db;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.ellelor.msg.a9insset.hs5.offlinedata")) {// HS5 离线数据广播
                Log.i(TAG1, TAG + "收到HS5离线广播MSG_HS5_OFFLINEDATA");
                final String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
                intent.getStringExtra("com.ellelor.msg.devicemanager.type");
                //获取离线数据
                offlineDataList = intent.getStringArrayListExtra("com.ellelor.msg.a9insset.hs5.offlinedata.extra");
                // A missing extra only logs in debug mode; an empty list starts a thread that does
                // nothing.
                if (offlineDataList != null) {
                    final ArrayList<String> dataList = offlineDataList;
                    // Parsing and database writes run off the thread that delivers the broadcast,
                    // so onReceive returns at once; the records of one broadcast are handled in
                    // list order on this single thread.
                    new Thread() {
                        @Override
                        public void run() {
                            Log.i(TAG1, "收到广播-mac = " + mac);

                            for (String offlinedata : dataList) {
                                int[] value = new int[13];

                                Log.d(TAG1, TAG + "offlinedata:" + offlinedata);

                                byte[] decodedBytes = ByteBufferUtil.hexStringToByte(offlinedata);

                                // intBuf must hold at least 13 values: indexes 0 to 5 are the time
                                // fields, and 6 to 12 are the measurements read by
                                // saveBodyHSOnLineAndUpdateDB.
                                int[] intBuf = Hs5DataUtil.parseData(decodedBytes);

                                int year = 2000 + intBuf[0];
                                int month = intBuf[1];
                                int day = intBuf[2];
                                int hour = intBuf[3];
                                int minute = intBuf[4];
                                int second = intBuf[5];

                                // intBuf[0] counts years since 2000, but this Date constructor
                                // wants years since 1900 and a zero-based month, hence the two
                                // subtractions; the fields are read in the device's default time
                                // zone, and dividing by 1000 gives seconds.
                                Date date = new Date(year - 1900, month - 1, day, hour, minute, second);
                                long measureTime = date.getTime() / 1000;

                                if (debug)
                                    Log.e(TAG1, year + "-" + month + "-" + day + "-" + hour + "-" + minute + "-" + second + "-mmmeasureTime:" + measureTime);

                                // Only times up to Method.getTS() are stored; later ones are
                                // logged and skipped.
                                if (measureTime <= Method.getTS()) {
                                    Log.i(TAG1, "保存HS5离线数据到在线库");

                                    float weight = intBuf[6] / 10F;

                                    // This ID becomes PhoneDataID, the key
                                    // saveBodyHSOnLineAndUpdateDB checks, so an ID it has already
                                    // stored is not added again.
                                    String ID = HS_Tools.GetID(mac, measureTime, weight);

                                    // mContext is the one saved by init; the static save builds
                                    // its own database helper from it.
                                    saveBodyHSOnLineAndUpdateDB(mContext, measureTime, intBuf, mac, "HS5", ID);
                                } else {
                                    Log.i(TAG1, "未来时间不加入数据库");
                                }
                            }
                        }
                    }.start();
                } else {
                    if (debug) {
                        Log.e(TAG1, TAG + "离线数据为空");
                    }
                }
            }
        }
    };

    /**
     * Package-private; code outside this package reaches the instance through getInstance.
     */
    Hs5Offline() {
    }

    /**
     * Builds one online weight row from a parsed buffer and writes it through db, so init must
     * have run. Unlike the broadcast path, it does no duplicate check, stores bone as the raw
     * intBuf[10] without dividing by 10, builds its ID with getID and sets isMeVisiable to 0.
     */
    private void addOnlineData(int[] intBuf, String mac, String deviceType) {
        long ts = Method.getTS();
        Data_TB_WeightonLineResult result = new Data_TB_WeightonLineResult();
        int year = 2000 + intBuf[0];
        int month = intBuf[1];
        int day = intBuf[2];
        int hour = intBuf[3];
        int minute = intBuf[4];
        int second = intBuf[5];
        float weight = intBuf[6] / 10F;
        // Needs a current user; the BMI uses that user's height in cm.
        float BMI = getBMIValues(AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getHeight(), weight);
        float fat = intBuf[7] / 10F;
        float water = intBuf[8] / 10F;
        float muscle = intBuf[9] / 10F;
        float bone = intBuf[10];
        float DCI = intBuf[12];
        long measureTime = new Date(year - 1900, month - 1, day, hour, minute, second).getTime() / 1000;
        Log.e(TAG1, year + "-" + month + "-" + day + "-" + hour + "-" + minute + "-" + second + "-mmmeasureTime:" + measureTime);
        // Rows are stored only up to ts; for a later time, the date and weight are logged and
        // nothing is written.
        if (measureTime <= ts) {
            result.setBMI(BMI);
            result.setMeasureTime(System.currentTimeMillis() / 1000);
            result.setMeasureType(2);
            result.setBoneValue(bone);
            result.setChangeType(1);
            result.setDCI(DCI);
            result.setMood(0);
            result.setFatValue(fat);
            result.setiHealthID("");
            result.setLastChangeTime(Method.getTS());
            result.setLat(AppsDeviceParameters.lat);
            result.setLon(AppsDeviceParameters.lon);
            // This second call overwrites the phone-time value set above, so the row keeps the
            // scale's measurement time.
            result.setMeasureTime(measureTime);
            result.setMeasureType(2);
            result.setMechineDeviceID(mac);
            result.setMechineType(deviceType);
            result.setMuscaleValue(muscle);
            result.setNote("");
            result.setNoteTS(0);
            result.setPhoneCreateTime(Method.getTS());
            // Colons are stripped here and again inside getID, so getID alone would give the same
            // ID.
            String deviceID = mac;
            if (mac.contains(":")) {
                deviceID = mac.replace(":", "");
            }
            result.setPhoneDataID(getID(deviceID, measureTime, weight));
            result.setTimeZone(Method.getTimeZone());
            result.setVisceraFatLevel(intBuf[11]);
            result.setWaterValue(water);
            result.setWeightValue(weight);
            result.setActivity(0);
            result.setHumidity(AppsDeviceParameters.humidity);
            result.setTemp(AppsDeviceParameters.temp);
            result.setVisibility(AppsDeviceParameters.pressure);
            result.setWeather(AppsDeviceParameters.code);
            result.setIsMeVisiable(0);
            result.setUsedUserid("0");
            boolean addResult = db.addData("TB_WEIGHTONLINERESULT", result);
            Log.e(TAG1, TAG + "离线数据保存到在线数据库：" + addResult);
            return;
        }
        Log.e(TAG1, TAG + "未来时间，不加入list");
        Log.e(TAG1, TAG + "不加入list的日期=" + PublicMethod.TS2String(measureTime));
        Log.e(TAG1, TAG + "不加入list的体重=" + weight);
    }

    /**
     * Rounds half-up to a whole number and keeps exactly two digits: 7.4 gives "07" and 72.5 gives
     * "73", while 105.3 rounds to 105 and keeps only "05".
     */
    private String get2bgValye(float value) {
        BigDecimal bdbmi = new BigDecimal(value);
        bdbmi = bdbmi.setScale(0, BigDecimal.ROUND_HALF_UP);
        String weight = "";
        int intWeight = bdbmi.intValue();
        if (intWeight < 10) {
            weight = "0" + intWeight;
        } else {
            weight = "" + intWeight;
            if (weight.length() != 2) {
                weight = weight.substring(weight.length() - 2, weight.length());
            }
        }
        return weight;
    }

    /**
     * The height is in cm. For 170 and 72.5: 72.5 / 2.89 ≈ 25.09, which rounds
     * half-up to 25.1. A zero height gives Infinity, BigDecimal throws, and the unrounded value is
     * returned.
     */
    private float getBMIValues(float height, float weight) {
        float bmi = weight / ((height / 100F) * (height / 100F));
        try {
            BigDecimal bdbmi = new BigDecimal(bmi);
            bdbmi = bdbmi.setScale(1, BigDecimal.ROUND_HALF_UP);

            return bdbmi.floatValue();
        } catch (Exception e) {

        }
        return bmi;
    }

    /**
     * The ID is the colon-free device ID, then the seconds timestamp, then the two-digit weight,
     * then eight zeros: "AA:BB", 12345 and 72.5 give "AABB123457300000000".
     */
    private String getID(String deviceID, long time, float g_weight) {
        if (deviceID.contains(":")) {
            deviceID = deviceID.replace(":", "");
        }
        return deviceID + time + get2bgValye(g_weight) + "00000000";
    }

    /**
     * The instance is created once, when SingletonHolder is first loaded, which happens on the
     * first call here.
     */
    public static Hs5Offline getInstance() {
        return Hs5Offline.SingletonHolder.INSTANCE;
    }

    /**
     * Uses mContext, so it must run after init has stored the context.
     */
    private void initReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.ellelor.msg.a9insset.hs5.offlinedata");
        // The flag exists from API 33 (TIRAMISU); with RECEIVER_NOT_EXPORTED the receiver does not
        // accept broadcasts from other apps, while older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, mFilter);
        }
    }

    /**
     * A field-by-field copy into the upload row type; any field not set here keeps the new
     * object's default.
     */
    private Data_TB_WeightoffLineResult_Upload offLineToOffLineUploadResult(Data_TB_WeightoffLineResult res) {
        Data_TB_WeightoffLineResult_Upload result = new Data_TB_WeightoffLineResult_Upload();
        result.setBMI(res.getBMI());
        result.setBoneValue(res.getBoneValue());
        result.setChangeType(res.getChangeType());
        result.setDCI(res.getDCI());
        result.setMood(res.getMood());
        result.setFatValue(res.getFatValue());
        result.setiHealthID(res.getiHealthID());
        result.setLastChangeTime(res.getLastChangeTime());
        result.setLat(res.getLat());
        result.setLon(res.getLon());
        result.setMeasureTime(res.getMeasureTime());
        result.setMeasureType(res.getMeasureType());
        result.setMechineDeviceID(res.getMechineDeviceID());
        result.setMechineType(res.getMechineType());
        result.setMuscaleValue(res.getMuscaleValue());
        result.setNote(res.getNote());
        result.setNoteTS(res.getNoteTS());
        result.setPhoneCreateTime(res.getPhoneCreateTime());
        result.setPhoneDataID(res.getPhoneDataID());
        result.setWeightValue(res.getWeightValue());
        result.setWaterValue(res.getWaterValue());
        result.setVisceraFatLevel(res.getVisceraFatLevel());
        result.setTimeZone(res.getTimeZone());
        result.setActivity(res.getActivity());
        result.setHumidity(res.getHumidity());
        result.setVisibility(res.getVisibility());
        result.setTemp(res.getTemp());
        result.setWeather(res.getWeather());
        result.setUsedUserid(res.getUsedUserid());
        return result;
    }

    /**
     * The same copy for the online types; the save path calls HS_Tools.onLineToOnLineUploadResult,
     * not this method.
     */
    private Data_TB_WeightonLineResult_Upload onLineToOnLineUploadResult(Data_TB_WeightonLineResult res) {
        Data_TB_WeightonLineResult_Upload result = new Data_TB_WeightonLineResult_Upload();
        result.setBMI(res.getBMI());
        result.setBoneValue(res.getBoneValue());
        result.setChangeType(res.getChangeType());
        result.setDCI(res.getDCI());
        result.setMood(res.getMood());
        result.setFatValue(res.getFatValue());
        result.setiHealthID(res.getiHealthID());
        result.setLastChangeTime(res.getLastChangeTime());
        result.setLat(res.getLat());
        result.setLon(res.getLon());
        result.setMeasureTime(res.getMeasureTime());
        result.setMeasureType(res.getMeasureType());
        result.setMechineDeviceID(res.getMechineDeviceID());
        result.setMechineType(res.getMechineType());
        result.setMuscaleValue(res.getMuscaleValue());
        result.setNote(res.getNote());
        result.setNoteTS(res.getNoteTS());
        result.setPhoneCreateTime(res.getPhoneCreateTime());
        result.setPhoneDataID(res.getPhoneDataID());
        result.setWeightValue(res.getWeightValue());
        result.setWaterValue(res.getWaterValue());
        result.setVisceraFatLevel(res.getVisceraFatLevel());
        result.setTimeZone(res.getTimeZone());
        result.setActivity(res.getActivity());
        result.setHumidity(res.getHumidity());
        result.setVisibility(res.getVisibility());
        result.setTemp(res.getTemp());
        result.setWeather(res.getWeather());
        result.setUsedUserid(res.getUsedUserid());
        return result;
    }

    /**
     * 保存体脂在线数据 并保存到在线表
     */
    public static void saveBodyHSOnLineAndUpdateDB(Context mContext, long measureTime, int[] intBuf, String mac, String deviceType, String ID) {
        // Measurements arrive in tenths: intBuf[6] = 725 gives 72.5 and intBuf[7] = 215 gives 21.5
        // fat, while DCI at index 12 and the visceral fat level at index 11 are stored unscaled.
        float weight = intBuf[6] / 10F;
        float BMI = HS_Tools.getBMIValues(AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getHeight(), weight);
        float fat = intBuf[7] / 10F;
        float water = intBuf[8] / 10F;
        float muscle = intBuf[9] / 10F;
        float bone = intBuf[10] / 10F;
        float DCI = intBuf[12];

        Data_TB_WeightonLineResult result = new Data_TB_WeightonLineResult();
        result.setBMI(BMI);
        result.setMeasureTime(measureTime);
        result.setMeasureType(2);
        result.setBoneValue(bone);
        result.setChangeType(1);
        result.setDCI(DCI);
        result.setMood(0);
        result.setFatValue(fat);
        // The row is tagged with the current user name, and the last-change and phone-creation
        // times both reuse the scale's measureTime rather than the phone's clock.
        result.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
        result.setLastChangeTime(measureTime);
        result.setLat(AppsDeviceParameters.lat);
        result.setLon(AppsDeviceParameters.lon);
        result.setMeasureTime(measureTime);
        result.setMechineDeviceID(mac);
        result.setMechineType(deviceType);
        result.setMuscaleValue(muscle);
        result.setNote("");
        result.setNoteTS(0);
        result.setPhoneCreateTime(measureTime);
        result.setPhoneDataID(ID);
        result.setTimeZone(Method.getTimeZone());// 时区
        result.setVisceraFatLevel(intBuf[11]);
        result.setWaterValue(water);
        result.setWeightValue(weight);
        result.setActivity(0);
        result.setHumidity(AppsDeviceParameters.humidity);
        result.setTemp(AppsDeviceParameters.temp);
        result.setVisibility(AppsDeviceParameters.pressure);
        result.setWeather(AppsDeviceParameters.code);
        result.setUsedUserid("0");
        // Marks the row visible, which addOnlineData does not.
        result.setIsMeVisiable(1);

        Log.i(TAG1, "结果数据 weight = " + weight);
        Log.i(TAG1, "结果数据 BMI = " + BMI);
        Log.i(TAG1, "结果数据 measureTime = " + measureTime);
        Log.i(TAG1, "结果数据 deviceMac = " + mac);
        Log.i(TAG1, "结果数据 deviceType = " + deviceType);


        // A fresh helper for each call lets this static method run on the worker thread without
        // the instance's db field.
        DataBaseTools mInnerDB = new DataBaseTools(mContext);

        // A row whose PhoneDataID already exists is skipped entirely, so neither table gets a
        // duplicate.
        if (!HS_Tools.isDataExist(mContext, "TB_WEIGHTONLINERESULT", result.getPhoneDataID())) {
            boolean addBodyResult = mInnerDB.addData("TB_WEIGHTONLINERESULT", result);

            if (addBodyResult) {
                Log.i(TAG1, "HS5在线数据存储成功");
            } else {
                Log.e(TAG1, "HS5在线数据存储失败");
            }

            // The upload copy is written even when the main insert failed, and its result is only
            // logged.
            boolean addBodyUploadResult = mInnerDB.addData("TB_WEIGHTONLINERESULT_UPLOAD", HS_Tools.onLineToOnLineUploadResult(result));

            if (addBodyUploadResult) {
                Log.i(TAG1, "HS5在线待上传数据存储成功");
            } else {
                Log.e(TAG1, "HS5在线待上传数据存储失败");
            }
        }

    }

    /**
     * Unregisters only once init has set a context; calling it again with no new init makes
     * Android throw IllegalArgumentException, because the receiver is no longer registered.
     */
    private void unReceiver() {
        if (mContext != null)
            mContext.unregisterReceiver(mReceiver);
    }

    public void destory() {
        unReceiver();
    }

    /**
     * The context must be stored before initReceiver uses it; db is opened after registration and
     * is not needed by the broadcast path, which opens its own helper.
     */
    public void init(Context context) {
        this.mContext = context;
        initReceiver();

        db = new DataBaseTools(mContext);
    }

    private static class SingletonHolder {
        static final Hs5Offline INSTANCE = new Hs5Offline();

        private SingletonHolder() {
        }
    }

    /**
     * A plain holder for two strings; as a non-static inner class, each instance is tied to an
     * Hs5Offline.
     */
    class Json_hs {
        String json_hs_data;
        String json_hs_weight;

        public String getJson_hs_data() {
            return json_hs_data;
        }

        public String getJson_hs_weight() {
            return json_hs_weight;
        }

        public void setJson_hs_data(String json_hs_data) {
            this.json_hs_data = json_hs_data;
        }

        public void setJson_hs_weight(String json_hs_weight) {
            this.json_hs_weight = json_hs_weight;
        }

    }
}
