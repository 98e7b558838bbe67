/*
 * Deletes blood glucose records from the Samsung Health store whose start time is at or after a
 * given time. A caller builds the object around a HealthDataStore, then calls deleteBG, which
 * submits one asynchronous delete whose outcome goes to mResultListener.
 */
package com.ellelor.s_health.delete;

import android.content.Context;

import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataResolver.Filter;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthResultHolder;
import com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener;

public class BloodGlucoseDelete {
	private Context mContext;
	/**
	 * 删除结果监听器
	 */
	private final ResultListener<HealthResultHolder.BaseResult> mResultListener = new ResultListener<HealthResultHolder.BaseResult>() {
		@Override
		public void onResult(HealthResultHolder.BaseResult result) {

		}
	};

	private final HealthDataStore mStore;

	public BloodGlucoseDelete(Context context, final HealthDataStore mStore) {
		this.mContext = context;
		this.mStore = mStore;

	}

	/**
	 * With this constructor mContext stays null; deleteBG never reads it.
	 */
	public BloodGlucoseDelete(final HealthDataStore mStore) {
		this.mStore = mStore;

	}

	/**
	 * Delete Data
	 */
	public void deleteBG(long time) {
		// Each call makes its own resolver over the store given at construction.
		HealthDataResolver mResolver = new HealthDataResolver(mStore, null);

		try {

			// and() wraps a single condition here, start_time >= time: with time 1000, records
			// starting at 1000 or 5000 are removed and one at 999 is kept.
			Filter filter = Filter.and(
			// Sets minimum timestamp
					Filter.greaterThanEquals(
							"start_time", time)
					);

			HealthDataResolver.DeleteRequest mDeleteRequest = new HealthDataResolver.DeleteRequest.Builder()
					.setDataType("com.samsung.health.blood_glucose")
					.setFilter(filter)
					.build();

			mResolver.delete(mDeleteRequest).setResultListener(mResultListener);

		} catch (Exception e) {
		}

	}
}
