/*
 * Overwrites the count field of step count records in the health data store. updateStepCount marks
 * the local device as the source, selects records whose start_time is at or after the given time,
 * and submits one update request. The result is delivered later to the shared listener, which logs
 * its status. The context is kept by one constructor but plays no part in the update.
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
 * 更新运动多数据
 *
 */
public class StepCountUpdate {
	/**　上下文*/
	private Context mContext;
	/** 监听　*/
	private final ResultListener<BaseResult> mResultListener = new ResultListener<BaseResult>() {
		@Override
		public void onResult(BaseResult result) {
			Log.i("S_Health", "更新 StepCount 状态-->" + result.getStatus());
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
	public StepCountUpdate(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}

	/**
	 * Leaves mContext null, which updateStepCount does not read.
	 */
	public StepCountUpdate(HealthDataStore store) {
		this.mStore = store;
	}

	/**
	 * 更新
	 * 
	 * @param startTime
	 *            开始时间
	 */
	public void updateStepCount(long startTime) {
		HealthDataResolver mResolver = new HealthDataResolver(mStore, null);
		try {
			HealthData healthData = new HealthData();
			healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice()
					.getUuid());
			// Every matching record gets count 999, whatever value it held before; this class sets
			// no comment field.
			healthData.putInt("count", 999);
			// The start bound is inclusive: with startTime 1000, records starting at 1000 and
			// later are set to 999, and one at 999 keeps its count.
			final Filter mfilter = Filter.and((Filter
					.greaterThanEquals("start_time", startTime)));
			UpdateRequest request = new UpdateRequest.Builder()
					.setDataType("com.samsung.health.step_count").setFilter(mfilter)
					.setHealthData(healthData).build();
			mResolver.update(request).setResultListener(mResultListener);
		} catch (Exception e) {
		}
	}
}
