/*
 * Deletes oxygen saturation records from the Samsung Health store whose start time matches a given
 * value. deletePO builds an exact-match filter, submits an asynchronous delete on the store passed
 * to the constructor, and mResultListener logs the returned status.
 */
package com.ellelor.s_health.delete;

import android.content.Context;
import android.util.Log;

import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataResolver.Filter;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthResultHolder;
import com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener;

public class PoDelete {
	private Context mContext;
	/**
	 * 删除结果监听器
	 */

	private final ResultListener<HealthResultHolder.BaseResult> mResultListener = new ResultListener<HealthResultHolder.BaseResult>() {
		@Override
		public void onResult(HealthResultHolder.BaseResult result) {
			Log.i("S_Health", "PO 删除状态 ----> " + result.getStatus());

		}
	};

	private final HealthDataStore mStore;

	public PoDelete(Context context, final HealthDataStore mStore) {
		this.mContext = context;
		this.mStore = mStore;

	}

	/**
	 * mContext stays null with this constructor; deletePO does not read it.
	 */
	public PoDelete(final HealthDataStore mStore) {
		this.mStore = mStore;
	}

	/**
	 * Delete Po Data
	 */
	public void deletePO(long time) {

		HealthDataResolver mResolver = new HealthDataResolver(mStore, null);

		try {

			// Exact match: only records whose start_time equals time are removed, unlike the range
			// filter used for heart rate, so time must equal the stored start_time exactly.
			Filter filter = Filter.and(Filter.eq("start_time", time));

			HealthDataResolver.DeleteRequest mDeleteRequest = new HealthDataResolver.DeleteRequest.Builder()
					.setDataType("com.samsung.health.oxygen_saturation")
					.setFilter(filter)
					.build();

			mResolver.delete(mDeleteRequest).setResultListener(mResultListener);

		} catch (Exception e) {

		}
	}
}
