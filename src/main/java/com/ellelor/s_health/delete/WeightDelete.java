/*
 * Removes weight records from the Samsung Health data store that start at exactly a given time.
 * deleteWeight builds a resolver over the stored HealthDataStore and sends a delete request
 * filtered on start_time. The request completes asynchronously, and a shared listener only logs
 * the resulting status.
 */
package com.ellelor.s_health.delete;

import android.content.Context;
import android.util.Log;

import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataResolver.Filter;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

public class WeightDelete {

    /**
     * The caller supplies this store, and each deleteWeight call builds a fresh resolver on it.
     */
    private final HealthDataStore mStore;
    private Context mContext;

    public WeightDelete(Context context, HealthDataStore store) {
        this.mContext = context;
        this.mStore = store;
    }

    public WeightDelete(HealthDataStore mStore) {
        this.mStore = mStore;
    }

    public void deleteWeight(long time) {
        HealthDataResolver resolver = new HealthDataResolver(mStore, null);
        HealthDataResolver.DeleteRequest request = null;
        try {
            // The match must be exact. With a time of 1000, a record starting at 1000 is deleted
            // but one starting at 1001 is kept.
            Filter filter = Filter.and(
                    Filter.eq("start_time", time));

            request = new HealthDataResolver.DeleteRequest.Builder()
                    .setDataType("com.samsung.health.weight")
                    .setFilter(filter)
                    .build();
            // delete returns at once. Only the logged status shows whether any record matched.
            resolver.delete(request).setResultListener(mResultListener);
        } catch (Exception e) {
            // Any exception while building or sending the request is dropped without a log line.
            return;
        }
    }

    private final HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> mResultListener =
            new HealthResultHolder.ResultListener<HealthResultHolder.BaseResult>() {
                @Override
                public void onResult(HealthResultHolder.BaseResult result) {
                    Log.i("S_Health", "WT 删除状态 ----> " + result.getStatus());
                }
            };


}
