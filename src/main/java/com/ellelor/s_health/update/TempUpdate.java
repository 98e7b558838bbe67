/*
 * Sets a fixed comment text on body temperature records in the health data store. updateTemp
 * stamps the local device's UUID as the source, matches records whose start_time is at or after
 * the given time, and submits one update request. The request finishes asynchronously, and the
 * shared listener only logs its status. Only the store is used, so either constructor is enough.
 */
package com.ellelor.s_health.update;

import android.content.Context;
import android.util.Log;

import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataResolver.Filter;
import com.samsung.android.sdk.healthdata.HealthDataResolver.UpdateRequest;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder.BaseResult;
import com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener;

/**
 * 体温温度
 * 
 *
 */
public class TempUpdate {
	/** 上下文 */
	private Context mContext;
	/** 监听 */
	private final ResultListener<BaseResult> mResultListener = new ResultListener<BaseResult>() {
		@Override
		public void onResult(BaseResult result) {
			Log.i("S_Health", "更新 Temp 状态-->" + result.getStatus());
		}
	};
	/** 存储空间 */
	private final HealthDataStore mStore;

	/**
	 * 构造
	 * 
	 * @param mContext
	 *            上下文
	 * @param mStore
	 *            存储空间
	 */
	public TempUpdate(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}

	/**
	 * Store-only constructor; mContext stays null, which updateTemp does not depend on.
	 */
	public TempUpdate(HealthDataStore store) {
		this.mStore = store;
	}

	// 更改体温
	public void updateTemp(long startTime) {
		HealthDataResolver mResolver = new HealthDataResolver(mStore, null);
		try {
			HealthData healthData = new HealthData();
			healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice()
					.getUuid());
			healthData.putString("comment", "I am the update data");
			// Inclusive lower bound with no upper limit: with startTime 1000, records at 1000 and
			// every later time receive the same comment.
			final Filter mfilter = Filter.and((Filter
					.greaterThanEquals("start_time", startTime)));
			UpdateRequest request = new UpdateRequest.Builder()
			.setDataType("com.samsung.health.body_temperature")
			.setFilter(mfilter).setHealthData(healthData).build();
			mResolver.update(request).setResultListener(mResultListener);
		} catch (Exception e) {

		}
	}
}
