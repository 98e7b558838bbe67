/*
 * Converts PulseData objects into Samsung Health heart rate records and inserts them, singly or as
 * one batched request. Each record copies its times, beat count and heart rate from the data
 * object and derives time_offset with Method.FromTimeZoneToOffent from the object's time zone and
 * start time. The local device's UUID is set as the source. Submission is asynchronous, the shared
 * listener only logs the status, and exceptions in the try blocks are printed and swallowed.
 */
package com.ellelor.s_health.insert;

import android.content.Context;
import android.util.Log;

import com.ellelor.s_health.dataClass.PulseData;
import com.ellelor.s_health.tools.Method;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDevice;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.ArrayList;

public class PulseInsert {
    private Context mContext;

    private final HealthDataStore mStore;

    /**
     * Logs each insert's status with a Pulse prefix; this is the only place a store-side failure
     * is reported.
     */
    private final HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> mResultListener = new HealthResultHolder.ResultListener<HealthResultHolder.BaseResult>() {
        @Override
        public void onResult(HealthResultHolder.BaseResult result) {
            Log.i("aa", " Pulse Insert result --->" + result.getStatus());
        }
    };

    public PulseInsert(Context mContext, HealthDataStore store) {
        this.mContext = mContext;
        mStore = store;
    }

    /**
     * Store-only constructor; mContext keeps its default null.
     */
    public PulseInsert(HealthDataStore store) {
        mStore = store;
    }

    /**
     * Maps one PulseData to a record and submits it. heart_beat_count and heart_rate are both
     * copied as given, with no check that they agree.
     */
    public void insertPulse(PulseData data) {
        HealthDataResolver mResolver_hr = new HealthDataResolver(mStore, null);
        HealthData insertData = new HealthData();

        insertData.putLong("create_time", data.getCreateTime());
        insertData.putLong("start_time", data.getStartTime());
        // end_time repeats the start time, so each record spans zero length.
        insertData.putLong("end_time", data.getStartTime());
        insertData.putLong("time_offset", Method.FromTimeZoneToOffent(data.getTimeZone(), data.getStartTime()));

        insertData.putInt("heart_beat_count", data.getHeartBeatCount());
        insertData.putFloat("heart_rate", data.getHeartRate());
        // This lookup is outside the try, so an exception from getLocalDevice reaches the caller
        // and nothing is sent.
        HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
        HealthDevice mLocalDevice = mHealthDeviceManager.getLocalDevice();
        insertData.setSourceDevice(mLocalDevice.getUuid());
        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.heart_rate").build();

        try {

            request.addHealthData(insertData);
            mResolver_hr.insert(request).setResultListener(mResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("aa", " has intert Pulse Data");


    }

    /**
     * Batch form of insertPulse: all converted records go in one InsertRequest. A null list throws
     * at size(), and an empty list sends a request with no records. A lookup failure on any
     * element stops the batch before submission.
     */
    public void insertPulseArr(ArrayList<PulseData> Arr) {

        HealthDataResolver mResolver_hr = new HealthDataResolver(mStore, null);
        ArrayList<HealthData> arr = new ArrayList<HealthData>();
        for (int i = 0; i < Arr.size(); i++) {
            HealthData insertData = new HealthData();
            insertData.putLong("create_time", Arr.get(i).getCreateTime());
            insertData.putLong("start_time", Arr.get(i).getStartTime());
            insertData.putLong("end_time", Arr.get(i).getStartTime());
            insertData.putLong("time_offset", Method.FromTimeZoneToOffent(Arr.get(i).getTimeZone(), Arr.get(i).getStartTime()));

            insertData.putInt("heart_beat_count", Arr.get(i).getHeartBeatCount());
            insertData.putFloat("heart_rate", Arr.get(i).getHeartRate());
            HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
            HealthDevice mLocalDevice = mHealthDeviceManager.getLocalDevice();
            insertData.setSourceDevice(mLocalDevice.getUuid());
            // Records are only gathered here; nothing is sent until the loop finishes.
            arr.add(insertData);

        }
        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.heart_rate").build();
        try {

            // The list is added in one call, so a single listener callback reports the whole
            // batch.
            request.addHealthData(arr);
            mResolver_hr.insert(request).setResultListener(mResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("aa", " has intert Pulse Data");

    }
}
