/*
 * Builds Samsung Health HealthData records from caller values or BloodGlucoseData objects and
 * submits them to the HealthDataStore passed to the constructor, with one method per data type:
 * blood glucose, blood pressure, oxygen saturation, heart rate, sleep, step count, body
 * temperature and weight. Each method takes the same path. It fills a HealthData under string
 * field keys, stamps it with the local device's UUID from a HealthDeviceManager, wraps it in an
 * InsertRequest for the type string, and calls insert on a new HealthDataResolver. Inserts are
 * asynchronous, so the shared mResultListener only logs each outcome, and each method's closing
 * log runs once the request is handed off. Exceptions inside the try blocks are printed and
 * swallowed, so no method returns a failure to its caller.
 */
package com.ellelor.s_health.insert;

import android.content.Context;
import android.util.Log;

import com.ellelor.s_health.dataClass.BloodGlucoseData;
import com.ellelor.s_health.tools.Method;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDevice;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.ArrayList;

public class Manualnput {

    private Context mContext;

    /**
     * Shared by every HealthDataResolver and HealthDeviceManager that the insert methods create;
     * final, so it is fixed for the object's lifetime.
     */
    private final HealthDataStore mStore;

    /**
     * One listener is reused by every insert in this class. It only logs the result status, so a
     * rejected insert shows up in the log and nowhere else: nothing is retried or returned.
     */
    private final HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> mResultListener = new HealthResultHolder.ResultListener<HealthResultHolder.BaseResult>() {
        @Override
        public void onResult(HealthResultHolder.BaseResult result) {
            Log.i("aa", " result --->" + result.getStatus());
        }
    };

    public Manualnput(Context mContext, HealthDataStore store) {
        this.mContext = mContext;
        mStore = store;
    }

    /**
     * Maps one BloodGlucoseData to a blood glucose record and submits it. The switches below
     * translate the data object's small type codes into the integer constants written to the
     * record. A null argument throws a NullPointerException at the first getter, before any try
     * block.
     */
    public void insertBG(BloodGlucoseData data) {
        HealthDataResolver mResolver_gl = new HealthDataResolver(mStore, null);
        HealthData insertData = new HealthData();
        insertData.putLong("create_time", data.getCreateTime());
        insertData.putLong("start_time", data.getStartTime());
        insertData.putFloat("glucose", data.getValue());

        // Only measure type 1 has a mapping, to 90002. Every other value, including 0, is written
        // as -1, so measurement_type is present on every record.
        switch (data.getMeasureType()) {
            case 1:
                insertData.putInt("measurement_type", 90002);
                break;

            default:
                insertData.putInt("measurement_type", -1);
                break;
        }

        insertData.putString("comment", data.getComment());

        // A source type of 0 leaves sample_source_type out of the record entirely. 1 becomes
        // 90002, and any other non-zero value becomes -1.
        if (data.getSourceType() != 0) {
            switch (data.getSourceType()) {
                case 1:
                    insertData.putInt("sample_source_type", 90002);
                    break;

                default:
                    insertData.putInt("sample_source_type", -1);
                    break;
            }
        }
        // Meal types 1 through 8 map to the consecutive constants 80003 through 80010, so 3 gives
        // 80005. A 0 skips the field. A value outside 1..8 matches no case and has no default, so
        // meal_type is also left unset for it.
        if (data.getMealType() != 0) {
            switch (data.getMealType()) {
                case 1:
                    insertData.putInt("meal_type", 80003);

                    break;
                case 2:
                    insertData.putInt("meal_type", 80004);

                    break;
                case 3:
                    insertData.putInt("meal_type", 80005);

                    break;
                case 4:
                    insertData.putInt("meal_type", 80006);

                    break;
                case 5:
                    insertData.putInt("meal_type", 80007);

                    break;
                case 6:
                    insertData.putInt("meal_type", 80008);

                    break;
                case 7:
                    insertData.putInt("meal_type", 80009);

                    break;
                case 8:
                    insertData.putInt("meal_type", 80010);

                    break;
            }

        }

        // time_offset comes from Method.getTimeOffent() at call time, not from any field of the
        // data object.
        insertData.putLong("time_offset", Method.getTimeOffent());
        // This lookup runs outside the try block, so an exception thrown by getLocalDevice here
        // reaches the caller instead of being printed.
        HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
        HealthDevice mLocalDevice = mHealthDeviceManager.getLocalDevice();
        insertData.setSourceDevice(mLocalDevice.getUuid());
        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.blood_glucose").build();

        try {

            // The device is looked up a second time, and setSourceDevice replaces the UUID set
            // above with this one. The record carries the value from the later call.
            HealthDeviceManager mgr = new HealthDeviceManager(mStore);
            HealthDevice local = mgr.getLocalDevice();

            insertData.setSourceDevice(local.getUuid());
            request.addHealthData(insertData);
            // insert returns at once and the store's answer arrives later at mResultListener, so
            // the log below prints whether or not the insert succeeds.
            mResolver_gl.insert(request).setResultListener(mResultListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("aa", " has intert BG Data");
    }

    /**
     * Batch form of insertBG: each element is converted with the same mapping rules, then all
     * records go out in one InsertRequest with a single listener callback. A null list throws at
     * size() before anything is sent. Each element's device lookup runs inside the loop and
     * outside any try, so a failure there aborts the whole batch before any record is submitted.
     */
    public void insertBGArr(ArrayList<BloodGlucoseData> dataarr) {
        HealthDataResolver mResolver_gl = new HealthDataResolver(mStore, null);

        ArrayList<HealthData> arr = new ArrayList<HealthData>();

        for (int i = 0; i < dataarr.size(); i++) {
            HealthData insertData = new HealthData();
            insertData.putLong("create_time", dataarr.get(i).getCreateTime());
            insertData.putLong("start_time", dataarr.get(i).getStartTime());
            insertData.putFloat("glucose", dataarr.get(i).getValue());

            switch (dataarr.get(i).getMeasureType()) {
                case 1:
                    insertData.putInt("measurement_type", 90002);
                    break;

                default:
                    insertData.putInt("measurement_type", -1);
                    break;
            }

            insertData.putString("comment", dataarr.get(i).getComment());

            if (dataarr.get(i).getSourceType() != 0) {
                switch (dataarr.get(i).getSourceType()) {
                    case 1:
                        insertData.putInt("sample_source_type", 90002);
                        break;

                    default:
                        insertData.putInt("sample_source_type", -1);
                        break;
                }
            }
            if (dataarr.get(i).getMealType() != 0) {
                switch (dataarr.get(i).getMealType()) {
                    case 1:
                        insertData.putInt("meal_type", 80003);

                        break;
                    case 2:
                        insertData.putInt("meal_type", 80004);

                        break;
                    case 3:
                        insertData.putInt("meal_type", 80005);

                        break;
                    case 4:
                        insertData.putInt("meal_type", 80006);

                        break;
                    case 5:
                        insertData.putInt("meal_type", 80007);

                        break;
                    case 6:
                        insertData.putInt("meal_type", 80008);

                        break;
                    case 7:
                        insertData.putInt("meal_type", 80009);

                        break;
                    case 8:
                        insertData.putInt("meal_type", 80010);

                        break;
                }

            }

            insertData.putLong("time_offset", Method.getTimeOffent());
            HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
            HealthDevice mLocalDevice = mHealthDeviceManager.getLocalDevice();
            insertData.setSourceDevice(mLocalDevice.getUuid());

            // Records are only collected here; the whole list is submitted in one request after
            // the loop.
            arr.add(insertData);

        }

        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.blood_glucose").build();

        try {

            // The full list is added at once. With an empty input list, the request carries no
            // records.
            request.addHealthData(arr);
            mResolver_gl.insert(request).setResultListener(mResultListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("aa", " has intert BG Data");
    }


    /**
     * Writes one blood pressure reading. Unlike insertBG, the caller supplies the start time and
     * time offset directly. create_time is taken from Method.getTs() at call time, and the comment
     * is always the fixed text shown.
     */
    public void insertBP(long starttime, long timeoffent, float sys, float dia, int pul, float mean) {

        HealthDataResolver mResolver_hp = new HealthDataResolver(mStore, null);
        HealthData insertData = new HealthData();

        insertData.putString("comment", "I am Comment");
        insertData.putLong("create_time", Method.getTs());
        insertData.putLong("start_time", starttime);
        insertData.putLong("time_offset", timeoffent);

        insertData.putFloat("systolic", sys);
        insertData.putFloat("diastolic", dia);

        insertData.putInt("pulse", pul);
        insertData.putFloat("mean", mean);

        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.blood_pressure").build();

        try {

            HealthDeviceManager mgr = new HealthDeviceManager(mStore);
            HealthDevice local = mgr.getLocalDevice();

            insertData.setSourceDevice(local.getUuid());

            request.addHealthData(insertData);

            mResolver_hp.insert(request).setResultListener(mResultListener);


        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("aa", " has intert BP Data");
    }

    /**
     * Oxygen saturation record with explicit start and end times. The pr argument is stored under
     * heart_rate.
     */
    public void insertPO(long starttime, long endtime, long timeoffent, float spo2, float pr) {

        HealthDataResolver mResolver_ox = new HealthDataResolver(mStore, null);
        HealthData insertData = new HealthData();

        insertData.putLong("create_time", Method.getTs());
        insertData.putLong("start_time", starttime);
        insertData.putLong("end_time", endtime);
        insertData.putLong("time_offset", timeoffent);

        insertData.putFloat("spo2", spo2);
        insertData.putFloat("heart_rate", pr);

        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.oxygen_saturation").build();

        try {
            HealthDeviceManager mgr = new HealthDeviceManager(mStore);
            HealthDevice local = mgr.getLocalDevice();
            insertData.setSourceDevice(local.getUuid());
            request.addHealthData(insertData);
            mResolver_ox.insert(request).setResultListener(mResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("aa", " has intert PO Data");
    }


    /**
     * Heart rate record that spans one minute from starttime. Its time offset comes from
     * Method.getTimeOffent(), and no create_time is set.
     */
    public void insertPulse(long starttime, int beatCount) {
        HealthDataResolver mResolver_hr = new HealthDataResolver(mStore, null);

        HealthData insertData = new HealthData();

        insertData.putLong("start_time", starttime);
        // 60 * 1000 is 60000 ms, so a start of 1000 gives an end of 61000. The product is computed
        // as an int, well inside its range, and then added to the long start.
        insertData.putLong("end_time", starttime + 60 * 1000);
        insertData.putLong("time_offset", Method.getTimeOffent());
        insertData.putInt("heart_beat_count", beatCount);

        insertData.putFloat("heart_rate", 10 + beatCount);

        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.heart_rate").build();
        try {
            HealthDeviceManager mgr = new HealthDeviceManager(mStore);
            HealthDevice local = mgr.getLocalDevice();
            insertData.setSourceDevice(local.getUuid());
            request.addHealthData(insertData);
            mResolver_hr.insert(request).setResultListener(mResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("aa", " has intert Pulse Data");

    }

    /**
     * Sleep record that holds only create, start and end times and the offset; no other sleep
     * fields are written.
     */
    public void insertSleep(long starttime, long endtime, long timeoffent) {
        HealthDataResolver mResolver_sp = new HealthDataResolver(mStore, null);

        HealthData insertData = new HealthData();

        insertData.putLong("create_time", Method.getTs());
        insertData.putLong("start_time", starttime);
        insertData.putLong("end_time", endtime);
        insertData.putLong("time_offset", timeoffent);

        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.sleep").build();
        try {
            HealthDeviceManager mgr = new HealthDeviceManager(mStore);
            HealthDevice local = mgr.getLocalDevice();
            insertData.setSourceDevice(local.getUuid());
            request.addHealthData(insertData);
            mResolver_sp.insert(request).setResultListener(mResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("aa", " has intert SLEEP Data");


    }

    /**
     * Step count record. speed is always written as 3, whatever the caller's distance and times
     * are.
     */
    public void insertStepCount(long starttime, long endtime, long timeoffent, int count, float calorie, float distance) {
        HealthDataResolver mResolver_st = new HealthDataResolver(mStore, null);

        HealthData insertData = new HealthData();

        insertData.putLong("create_time", Method.getTs());
        insertData.putLong("start_time", starttime);
        insertData.putLong("end_time", endtime);
        insertData.putLong("time_offset", timeoffent);

        insertData.putInt("count", count);
        insertData.putFloat("calorie", calorie);
        insertData.putFloat("distance", distance);
        insertData.putFloat("speed", 3);
        // sample_position_type is written with putLong as the fixed value 230003L, not with
        // putInt.
        insertData.putLong("sample_position_type", 230003L);

        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.step_count").build();
        try {
            HealthDeviceManager mgr = new HealthDeviceManager(mStore);
            HealthDevice local = mgr.getLocalDevice();
            insertData.setSourceDevice(local.getUuid());
            request.addHealthData(insertData);

            mResolver_st.insert(request).setResultListener(mResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("aa", " has intert StepCount Data");

    }


    /**
     * Single body temperature reading. After submission it also logs the id of the calling thread.
     */
    public void insertTemp(long starttime, long timeoffent, float temp) {
        HealthDataResolver mResolver_tp = new HealthDataResolver(mStore, null);

        HealthData insertData = new HealthData();

        insertData.putLong("create_time", Method.getTs());
        insertData.putLong("start_time", starttime);
        insertData.putLong("time_offset", timeoffent);

        insertData.putFloat("temperature", temp);


        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.body_temperature").build();
        try {
            HealthDeviceManager mgr = new HealthDeviceManager(mStore);
            HealthDevice local = mgr.getLocalDevice();
            insertData.setSourceDevice(local.getUuid());
            request.addHealthData(insertData);
            mResolver_tp.insert(request).setResultListener(mResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("aa", "intert " + Thread.currentThread().getId());
        Log.e("aa", " has intert TEMP Data");
    }

    /**
     * Builds and submits the same single body temperature record as insertTemp, and adds timing
     * logs around the two phases.
     */
    public void insertTempArr(long starttime, long timeoffent, float temp) {

        long start = System.currentTimeMillis();
        HealthDataResolver mResolver_tp = new HealthDataResolver(mStore, null);

        HealthData insertData = new HealthData();

        insertData.putLong("create_time", Method.getTs());
        insertData.putLong("start_time", starttime);
        insertData.putLong("time_offset", timeoffent);

        insertData.putFloat("temperature", temp);


        // aa splits the timings. start to aa covers building the HealthData; aa to cc covers
        // building the request, looking up the device and handing off the insert.
        long aa = System.currentTimeMillis();

        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.body_temperature").build();

        try {
            HealthDeviceManager mgr = new HealthDeviceManager(mStore);
            HealthDevice local = mgr.getLocalDevice();
            insertData.setSourceDevice(local.getUuid());
            request.addHealthData(insertData);
            mResolver_tp.insert(request).setResultListener(mResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        long cc = System.currentTimeMillis();

        // Logs the submission time first, then the build time, both in milliseconds. For example,
        // start=100, aa=103 and cc=120 print "17    3". Because insert is asynchronous, cc - aa
        // does not include the store's own processing.
        Log.e("aa", (cc - aa) + "    " + (aa - start));
        Log.e("aa", "intert " + Thread.currentThread().getId());
        Log.e("aa", " has intert TEMP Data");
    }


    /**
     * Weight record; height is written into the same sample as weight.
     */
    public void insertWt(long starttime, long timeoffent, float weight, float height) {
        HealthDataResolver mResolver_hp = new HealthDataResolver(mStore, null);
        HealthData insertData = new HealthData();

        insertData.putLong("create_time", Method.getTs());
        insertData.putLong("start_time", starttime);
        insertData.putLong("time_offset", timeoffent);
        insertData.putFloat("weight", weight);
        insertData.putFloat("height", height);


        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.weight").build();

        try {

            HealthDeviceManager mgr = new HealthDeviceManager(mStore);
            HealthDevice local = mgr.getLocalDevice();

            insertData.setSourceDevice(local.getUuid());

            request.addHealthData(insertData);

            mResolver_hp.insert(request).setResultListener(mResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("aa", " has intert Weight Data");
    }


}
