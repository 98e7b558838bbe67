/*
 * Deletes sleep records from the Samsung Health store whose start time is at or after a given
 * time. deleteSleep wraps one range condition in a filter, submits the delete through a resolver
 * over the constructor's store, and mResultListener logs the status when it arrives.
 */
package com.ellelor.s_health.delete;

import android.content.Context;
import android.util.Log;

import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataResolver.Filter;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthResultHolder;
import com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener;

public class SleepDelete {
    private Context mContext;
    /**
     * 删除结果监听器
     */

    private final ResultListener<HealthResultHolder.BaseResult> mResultListener = new ResultListener<HealthResultHolder.BaseResult>() {
        @Override
        public void onResult(HealthResultHolder.BaseResult result) {
            Log.i("S_Health", "SLEEP 删除状态 ----> " + result.getStatus());

        }
    };

    private final HealthDataStore mStore;

    public SleepDelete(Context context, final HealthDataStore mStore) {
        this.mContext = context;
        this.mStore = mStore;

    }

    /**
     * mContext stays null with this constructor; deleteSleep only reads mStore.
     */
    public SleepDelete(final HealthDataStore mStore) {
        this.mStore = mStore;
    }

    /**
     * Delete Sleep data
     */
    public void deleteSleep(long time) {
        HealthDataResolver mResolver = new HealthDataResolver(mStore, null);

        try {

            // start_time >= time: with time 1000, a sleep record starting at 1000 or later is
            // removed and one starting at 999 is kept; time must use the same unit as the stored
            // start_time.
            Filter filter = Filter.and(Filter.greaterThanEquals("start_time", time));

            HealthDataResolver.DeleteRequest mDeleteRequest = new HealthDataResolver.DeleteRequest.Builder()
                    .setDataType("com.samsung.health.sleep")
                    .setFilter(filter)
                    .build();

            // Returns immediately; success or failure is seen only in the log line from
            // mResultListener.
            mResolver.delete(mDeleteRequest).setResultListener(mResultListener);

        } catch (Exception e) {

        }

    }
}
