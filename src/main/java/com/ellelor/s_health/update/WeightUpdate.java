/*
 * Writes a caller-supplied comment into weight records in the health data store whose start_time
 * is at or after a given time. updateHS marks the local device as the source, logs the filter
 * field and start time, then builds and submits one update request. The shared listener receives
 * the asynchronous result and logs only its status. The context is stored by one constructor but
 * is never used when updating.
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
 * 体重多数据
 *
 */
public class WeightUpdate {

	private Context mContext;

	private final ResultListener<BaseResult> mResultListener = new ResultListener<BaseResult>() {
		@Override
		public void onResult(BaseResult result) {
			Log.i("S_Health", "更新 WT 状态-->" + result.getStatus());
		}
	};
	private final HealthDataStore mStore;
	/**
	 * 构造方法
	 * 
	 * @param mContext
	 *            上下文
	 * @param mStore
	 *            存储空间
	 */
	public WeightUpdate(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}

	/**
	 * Leaves mContext null, which updateHS never reads.
	 */
	public WeightUpdate(HealthDataStore store) {
		this.mStore = store;
	}

	/**
	 * 更新体重
	 * 
	 * @param startTime
	 *            开始时间
	 */
	public void updateHS(long startTime, String comment) 
	{
		HealthDataResolver mResolver = new HealthDataResolver(mStore, null);
		try 
		{
			HealthData healthData = new HealthData();
			healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice().getUuid());
			healthData.putString("comment", comment);
			// Matching is inclusive and open-ended: with startTime 1000, weight records starting
			// at 1000 and every later one receive the comment.
			final Filter mfilter = Filter.and((Filter.greaterThanEquals("start_time", startTime)));
			// Logs the literal field name that the filter uses, not a constant looked up at run
			// time.
			Log.i("S_Health", "HealthConstants.Weight.START_TIME-->start_time");
			Log.i("S_Health", "startTime-->" + startTime);
			UpdateRequest request = new UpdateRequest.Builder()
			.setDataType("com.samsung.health.weight")
			.setFilter(mfilter)
			.setHealthData(healthData)
			.build();
			mResolver.update(request).setResultListener(mResultListener);
		} 
		catch (Exception e) 
		{

		}
	}
}
