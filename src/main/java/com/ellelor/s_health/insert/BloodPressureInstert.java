/*
 * Writes blood pressure readings from BloodPressureData objects into the Samsung Health data
 * store, either singly or as a batch. Each reading becomes a HealthData record holding systolic,
 * diastolic, pulse and mean values. It also gets a time offset taken from the reading's own time
 * zone and the local device's UUID as its source. Inserts run asynchronously, and one shared
 * listener logs the status.
 */
package com.ellelor.s_health.insert;

import android.content.Context;
import android.util.Log;

import com.ellelor.s_health.dataClass.BloodPressureData;
import com.ellelor.s_health.tools.Method;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.ArrayList;

public class BloodPressureInstert {
    /**
     * The caller supplies this store. Each insert builds its resolver and device manager on it.
     */
    private final HealthDataStore mStore;
    private Context mContext;

    public BloodPressureInstert(Context mContext, HealthDataStore store) {
        this.mContext = mContext;
        this.mStore = store;
    }

    public BloodPressureInstert(HealthDataStore store) {
        this.mStore = store;
    }

    /**
     * Copies every field, including the reading's own comment, into one record and inserts it.
     * This method has no try block, so an exception from addHealthData or insert reaches the
     * caller.
     */
    public void insertBP(BloodPressureData data) {
        HealthDataResolver resolver = new HealthDataResolver(mStore, null);
        HealthData healthData = new HealthData();
        healthData.putString("comment", data.getComment());
        healthData.putLong("create_time", data.getCreateTime());
        healthData.putLong("start_time", data.getStartTime());
        // The offset is computed from the reading's time zone at its start_time, not from the
        // device's zone.
        healthData.putLong("time_offset", Method.FromTimeZoneToOffent(data.getTimeZone(), data.getStartTime()));
        healthData.putFloat("systolic", data.getSys());
        healthData.putFloat("diastolic", data.getDia());
        healthData.putInt("pulse", data.getPulse());
        healthData.putFloat("mean", data.getMean());
        healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice().getUuid());

        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
                .setDataType("com.samsung.health.blood_pressure")
                .build();
        request.addHealthData(healthData);
        resolver.insert(request).setResultListener(mResultListener);
        Log.e("aa", " has intert BP Data");
    }

    /**
     * Builds one record per element and sends them all in a single request, so only one status is
     * logged for the batch.
     */
    public void insertBPArr(ArrayList<BloodPressureData> datas) {
        HealthDataResolver mResolver;
        mResolver = new HealthDataResolver(mStore, null);

        ArrayList<HealthData> healthDataList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            HealthData healthData = new HealthData();
            // The comment comes from the loop position, not from the data. The third element, for
            // example, is stored with "BP:USERID 2".
            healthData.putString("comment", "BP:USERID " + i);
            healthData.putLong("create_time", datas.get(i).getCreateTime());
            healthData.putLong("start_time", datas.get(i).getStartTime());
            healthData.putLong("time_offset", Method.FromTimeZoneToOffent(datas.get(i).getTimeZone(), datas.get(i).getStartTime()));
            healthData.putFloat("systolic", datas.get(i).getSys());
            healthData.putFloat("diastolic", datas.get(i).getDia());
            healthData.putInt("pulse", datas.get(i).getPulse());
            healthData.putFloat("mean", datas.get(i).getMean());
            // A new HealthDeviceManager is created for each element to look up the local device's
            // UUID.
            healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice().getUuid());
            healthDataList.add(healthData);
        }

        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
                .setDataType("com.samsung.health.blood_pressure")
                .build();
        // Unlike insertBP, any exception here is printed and swallowed, and the log line after it
        // still runs.
        try {
            request.addHealthData(healthDataList);
            mResolver.insert(request).setResultListener(mResultListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("aa", " has intert BP Data");
    }

    /**
     * Shared by insertBP and insertBPArr. It only logs the status and reports nothing back to the
     * caller.
     */
    private final HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> mResultListener =
            new HealthResultHolder.ResultListener<HealthResultHolder.BaseResult>() {

                @Override
                public void onResult(HealthResultHolder.BaseResult result) {
                    Log.i("aa", " BP Insert result --->" + result.getStatus());
                }
            };
}
