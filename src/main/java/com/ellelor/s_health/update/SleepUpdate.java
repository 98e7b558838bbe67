/*
 * Replaces the comment on sleep records in the health data store with a fixed text. updateSleep
 * stamps the local device's UUID as the source, filters for records whose start_time is at or
 * after the given time, and submits the update request. The shared listener receives the
 * asynchronous result and only logs its status. Only the store is needed, so either constructor
 * works for updating.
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
 * 睡眠多数据
 * 
 *
 */
public class SleepUpdate {
	/**　上下文　*/
	private Context mContext;
	/** 监听　*/
	private final ResultListener<BaseResult> mResultListener = new ResultListener<BaseResult>() {
		@Override
		public void onResult(BaseResult result) {
			Log.i("S_Health", "更新 Sleep 状态-->" + result.getStatus());
		}
	};
	/** 存储空间　*/
	private final HealthDataStore mStore;
	/**
	 * 构造方法
	 * 
	 * @param mContext
	 *            上下文
	 * @param mStore
	 *            存储空间
	 */
	public SleepUpdate(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}

	/**
	 * mContext is left null here; updateSleep does not touch it.
	 */
	public SleepUpdate(HealthDataStore store) {
		this.mStore = store;
	}

	/**　更新睡眠　 */
	public void updateSleep(long startTime) {
		HealthDataResolver mResolver = new HealthDataResolver(mStore, null);
		try {
			HealthData healthData = new HealthData();
			healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice().getUuid());
			healthData.putString("comment", "I am the update data");
			// Because the filter has only a lower bound, every record from startTime onward is
			// changed; with startTime 1000, records at 1000 and at 9000 are both updated.
			final Filter mfilter = Filter.and((Filter.greaterThanEquals("start_time", startTime)));
			UpdateRequest request = new UpdateRequest.Builder()
					.setDataType("com.samsung.health.sleep").setFilter(mfilter)
					.setHealthData(healthData).build();
			mResolver.update(request).setResultListener(mResultListener);
		} catch (Exception e) {
		}
	}
}
