/*
 * Writes blood glucose readings from BloodGlucoseData objects into the Samsung Health data store,
 * either one at a time or as a batch. Each reading becomes a HealthData record with its fields
 * copied directly. The app's measure, source and meal codes are translated into fixed store
 * values. The time offset comes from the reading's own time zone, and the record is tagged with
 * the local device's UUID. Both methods send the insert asynchronously and share one listener that
 * only logs the status.
 */
package com.ellelor.s_health.insert;

import android.content.Context;
import android.util.Log;

import com.ellelor.s_health.dataClass.BloodGlucoseData;
import com.ellelor.s_health.tools.Method;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.ArrayList;

public class BloodGlucoseInstert {
    /**
     * The caller supplies this store. The resolver and the device lookup in both insert methods go
     * through it.
     */
    private final HealthDataStore mStore;
    private Context mContext;

    public BloodGlucoseInstert(Context mContext, HealthDataStore store) {
        this.mContext = mContext;
        this.mStore = store;
    }

    public BloodGlucoseInstert(HealthDataStore store) {
        this.mStore = store;
    }

    /**
     * Builds one record and sends it in a single-item insert request. The method returns before
     * the store reports a result.
     */
    public void insertBG(BloodGlucoseData data) {
        HealthDataResolver resolver = new HealthDataResolver(mStore, null);

        HealthData healthData = new HealthData();
        healthData.putLong("create_time", data.getCreateTime());
        healthData.putLong("start_time", data.getStartTime());
        healthData.putFloat("glucose", data.getValue());
        // Only measure code 1 maps to 90002. Every other code, including 0, is stored as -1, so
        // measurement_type is always present.
        switch (data.getMeasureType()) {
            case 1:
                healthData.putInt("measurement_type", 90002);
                break;

            default:
                healthData.putInt("measurement_type", -1);
                break;
        }
        healthData.putString("comment", data.getComment());
        // A source code of 0 leaves sample_source_type out of the record entirely. Code 1 maps to
        // 90002, and any other non-zero code maps to -1.
        if (data.getSourceType() != 0) {
            switch (data.getSourceType()) {
                case 1:
                    healthData.putInt("sample_source_type", 90002);
                    break;

                default:
                    healthData.putInt("sample_source_type", -1);
                    break;
            }
        }
        // Map the app's meal type codes to Samsung Health meal type values
        if (data.getMealType() != 0) {
            // Codes 1 to 8 map in order to 80003 through 80010. For example, code 4 becomes 80006.
            switch (data.getMealType()) {
                case 1:
                    healthData.putInt("meal_type", 80003);
                    break;
                case 2:
                    healthData.putInt("meal_type", 80004);
                    break;
                case 3:
                    healthData.putInt("meal_type", 80005);
                    break;
                case 4:
                    healthData.putInt("meal_type", 80006);
                    break;
                case 5:
                    healthData.putInt("meal_type", 80007);
                    break;
                case 6:
                    healthData.putInt("meal_type", 80008);
                    break;
                case 7:
                    healthData.putInt("meal_type", 80009);
                    break;
                case 8:
                    healthData.putInt("meal_type", 80010);
                    break;

                // A code outside 1 to 8 leaves meal_type unset, just as 0 does.
                default:
                    break;
            }
        }
        // The offset is computed from the reading's own time zone, evaluated at its start_time.
        // The device's current zone is not used.
        healthData.putLong("time_offset", Method.FromTimeZoneToOffent(data.getTimeZone(), data.getStartTime()));
        healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice().getUuid());

        // The builder only sets the data type. The record is attached afterwards with
        // addHealthData.
        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
                .setDataType("com.samsung.health.blood_glucose")
                .build();
        try {
            healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice().getUuid());
            request.addHealthData(healthData);
            // Any exception thrown while attaching or sending is printed and then ignored. The log
            // line below runs either way, before the listener has fired.
            resolver.insert(request).setResultListener(mResultListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("aa", " has intert BG Data");
    }

    /**
     * Applies the same field mapping as insertBG to every element, then sends all records in one
     * insert request. As a result, mResultListener reports a single status for the whole batch.
     */
    public void insertBGArr(ArrayList<BloodGlucoseData> datas) {
        HealthDataResolver mResolver;
        mResolver = new HealthDataResolver(mStore, null);

        ArrayList<HealthData> healthDataList = new ArrayList<HealthData>();
        for (int i = 0; i < datas.size(); i++) {
            HealthData healthData = new HealthData();
            healthData.putLong("create_time", datas.get(i).getCreateTime());
            healthData.putLong("start_time", datas.get(i).getStartTime());
            healthData.putFloat("glucose", datas.get(i).getValue());
            switch (datas.get(i).getMeasureType()) {
                case 1:
                    healthData.putInt("measurement_type", 90002);
                    break;

                default:
                    healthData.putInt("measurement_type", -1);
                    break;
            }
            healthData.putString("comment", datas.get(i).getComment());
            if (datas.get(i).getSourceType() != 0) {
                switch (datas.get(i).getSourceType()) {
                    case 1:
                        healthData.putInt("sample_source_type", 90002);
                        break;

                    default:
                        healthData.putInt("sample_source_type", -1);
                        break;
                }
            }
            if (datas.get(i).getMealType() != 0) {
                switch (datas.get(i).getMealType()) {
                    case 1:
                        healthData.putInt("meal_type", 80003);
                        break;
                    case 2:
                        healthData.putInt("meal_type", 80004);
                        break;
                    case 3:
                        healthData.putInt("meal_type", 80005);
                        break;
                    case 4:
                        healthData.putInt("meal_type", 80006);
                        break;
                    case 5:
                        healthData.putInt("meal_type", 80007);
                        break;
                    case 6:
                        healthData.putInt("meal_type", 80008);
                        break;
                    case 7:
                        healthData.putInt("meal_type", 80009);
                        break;
                    case 8:
                        healthData.putInt("meal_type", 80010);
                        break;

                    default:
                        break;
                }
            }
            healthData.putLong("time_offset", Method.FromTimeZoneToOffent(datas.get(i).getTimeZone(), datas.get(i).getStartTime()));
            // A new HealthDeviceManager is created for each element to look up the local device's
            // UUID.
            healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice().getUuid());

            healthDataList.add(healthData);
        }

        HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
                .setDataType("com.samsung.health.blood_glucose")
                .build();
        try {
            // All records share the blood glucose data type, so one request can carry the whole
            // list.
            request.addHealthData(healthDataList);
            mResolver.insert(request).setResultListener(mResultListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("aa", " has intert BG Data");
    }

    /**
     * Shared by both insert methods, so a logged status does not show whether a single reading or
     * a batch produced it.
     */
    private final HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> mResultListener =
            new HealthResultHolder.ResultListener<HealthResultHolder.BaseResult>() {
                @Override
                public void onResult(HealthResultHolder.BaseResult result) {
                    Log.i("aa", "Bg Insert result --->" + result.getStatus());
                }
            };

}
