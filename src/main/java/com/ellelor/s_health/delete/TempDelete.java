/*
 * Removes body temperature records from the Samsung Health data store, starting at a given time
 * and covering everything after it. deleteTemp builds a resolver over the stored HealthDataStore
 * and sends a delete request filtered on start_time. The request completes asynchronously, and a
 * shared listener only logs the resulting status.
 */
package com.ellelor.s_health.delete;

import android.content.Context;
import android.util.Log;

import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataResolver.Filter;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

public class TempDelete {

    /**
     * The caller supplies this store, and each deleteTemp call builds a fresh resolver on it.
     */
    private final HealthDataStore mStore;
    private Context mContext;

    public TempDelete(Context mContext, HealthDataStore store) {
        this.mContext = mContext;
        this.mStore = store;
    }

    public TempDelete(HealthDataStore store) {
        this.mStore = store;
    }

    public void deleteTemp(long time) {
        HealthDataResolver resolver = new HealthDataResolver(mStore, null);
        HealthDataResolver.DeleteRequest request = null;
        try {
            // The filter is inclusive. With a time of 1000, records starting at 1000, 1001 and
            // later are all deleted.
            Filter filter = Filter.and(
                    Filter.greaterThanEquals("start_time", time));
            request = new HealthDataResolver.DeleteRequest.Builder()
                    .setDataType("com.samsung.health.body_temperature")
                    .setFilter(filter)
                    .build();
            // delete returns at once. The outcome reaches only mResultListener, so callers get no
            // status back.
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
                    Log.i("S_Health", "TEMP 删除状态 ----> " + result.getStatus());
                }
            };


}
