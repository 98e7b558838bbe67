/*
 * Deletes blood pressure records from the Samsung Health store whose start time equals a given
 * value exactly. After construction with a HealthDataStore, deleteBP submits one delete request,
 * and mResultListener later logs the status it returns.
 */
package com.ellelor.s_health.delete;

import android.content.Context;
import android.util.Log;

import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataResolver.Filter;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthResultHolder;
import com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener;

public class BloodPressureDelete {
	private Context mContext;
	/**
	 * 删除结果监听器
	 */

	private final ResultListener<HealthResultHolder.BaseResult> mResultListener = new ResultListener<HealthResultHolder.BaseResult>() {
		@Override
		public void onResult(HealthResultHolder.BaseResult result) {
			Log.i("S_Health", "BP 删除状态 ----> " + result.getStatus());
		}
	};

	private final HealthDataStore mStore;

	public BloodPressureDelete(Context context, final HealthDataStore mStore) {
		this.mContext = context;
		this.mStore = mStore;

	}

	/**
	 * mContext stays null with this constructor; deleteBP does not use it.
	 */
	public BloodPressureDelete(final HealthDataStore mStore) {
		this.mStore = mStore;

	}

	/**
	 * Delete Blood Pressure data
	 */

	public void deleteBP(long time) {

		HealthDataResolver mResolver = new HealthDataResolver(mStore, null);

		try {

			// Uses eq, not a range, so only records with start_time exactly equal to time go: with
			// time 1000, a record at 1000 is deleted and one at 1001 stays.
			Filter filter = Filter.and(Filter.eq("start_time", time));

			HealthDataResolver.DeleteRequest mDeleteRequest = new HealthDataResolver.DeleteRequest.Builder()
					.setDataType("com.samsung.health.blood_pressure")
					.setFilter(filter)
					.build();

			// delete returns at once; the status arrives later in mResultListener.
			mResolver.delete(mDeleteRequest).setResultListener(mResultListener);

		} catch (Exception e) {

		}

	}
}
