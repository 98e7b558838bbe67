/*
 * Converts PoData objects into Samsung Health oxygen saturation records and inserts them, either
 * one at a time or as a list in a single request. Each record takes its times, SpO2, heart rate
 * and comment from the data object and its time_offset from Method.FromTimeZoneToOffent, applied
 * to the object's time zone and start time. The local device's UUID is set as the source. Results
 * arrive asynchronously at the shared logging listener, and exceptions during submission are
 * printed and swallowed.
 */
package com.ellelor.s_health.insert;

import android.content.Context;
import android.util.Log;

import com.ellelor.s_health.dataClass.PoData;
import com.ellelor.s_health.tools.Method;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDevice;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.ArrayList;

public class PoInsert {

    private Context mContext;

    private final HealthDataStore mStore;

    /**
     * Logs each insert's status with a Po prefix; a failure reported by the store is visible only
     * here.
     */
    private final HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> mResultListener = new HealthResultHolder.ResultListener<HealthResultHolder.BaseResult>() {
        @Override
        public void onResult(HealthResultHolder.BaseResult result) {
            Log.i("aa", "Po Insert result --->" + result.getStatus());
        }
    };

    public PoInsert(Context mContext, HealthDataStore store) {
        this.mContext = mContext;
        mStore = store;
    }

    /**
     * Store-only constructor; mContext keeps its default null.
     */
    public PoInsert(HealthDataStore store) {
        mStore = store;
    }

    /**
     * Maps one PoData to a record and submits it. A null argument throws at the first getter. The
     * device lookup below sits outside the try, so an exception from getLocalDevice propagates to
     * the caller.
     */
    public void insertPo(PoData data) {
        HealthDataResolver mResolver_ox = new HealthDataResolver(mStore, null);
        HealthData insertData = new HealthData();

        insertData.putLong("create_time", data.getCreateTime());
        insertData.putLong("start_time", data.getStartTime());
        // end_time is given the start time, so the stored record spans zero length.
        insertData.putLong("end_time", data.getStartTime());
        // The offset is derived from the reading's own time zone at its start time, so records in
        // one batch can carry different offsets.
        insertData.putLong("time_offset", Method.FromTimeZoneToOffent(data.getTimeZone(),data.getStartTime()));

        insertData.putFloat("spo2", data.getSpo2());
        insertData.putFloat("heart_rate", data.getHeartRate());

        insertData.putString("comment",data.getComment());
        HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
        HealthDevice mLocalDevice = mHealthDeviceManager.getLocalDevice();
        insertData.setSourceDevice(mLocalDevice.getUuid());
        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.oxygen_saturation").build();

        try {
            request.addHealthData(insertData);
            mResolver_ox.insert(request).setResultListener(mResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("aa", " has intert PO Data");
    }

    /**
     * Batch form of insertPo: each element is converted the same way, then all records go in one
     * InsertRequest with a single listener callback. A null list throws at size(). An empty list
     * sends a request with no records. A device lookup failure for any element aborts the batch
     * before submission.
     */
    public void insertPoArr(ArrayList<PoData> Arr) {

        HealthDataResolver mResolver_ox = new HealthDataResolver(mStore, null);
        ArrayList<HealthData> arr = new ArrayList<HealthData>();
        for (int i = 0; i < Arr.size(); i++) {
            HealthData insertData = new HealthData();
            insertData.putLong("create_time", Arr.get(i).getCreateTime());
            insertData.putLong("start_time", Arr.get(i).getStartTime());
            insertData.putLong("end_time", Arr.get(i).getStartTime());
            insertData.putLong("time_offset", Method.FromTimeZoneToOffent(Arr.get(i).getTimeZone(), Arr.get(i).getStartTime()));

            insertData.putFloat("spo2", Arr.get(i).getSpo2());
            insertData.putFloat("heart_rate", Arr.get(i).getHeartRate());
            insertData.putString("comment", Arr.get(i).getComment());
            HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
            HealthDevice mLocalDevice = mHealthDeviceManager.getLocalDevice();
            insertData.setSourceDevice(mLocalDevice.getUuid());
            arr.add(insertData);

        }
        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.oxygen_saturation").build();

        try {
            // The whole list goes into one request, so the store answers once for the batch, not
            // once per element.
            request.addHealthData(arr);
            mResolver_ox.insert(request).setResultListener(mResultListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("aa", " has intert PO Data");

    }


}
