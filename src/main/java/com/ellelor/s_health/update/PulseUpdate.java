/*
 * Rewrites the comment of heart rate records in the health data store to a fixed text, even though
 * the class and method names refer to pulse. updatePulse sets the local device as the source,
 * matches records whose start_time is at or after the given time, and submits one update request.
 * The shared listener logs the status of that request when the store replies.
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
 * 脉搏
 * 
 *
 */
public class PulseUpdate {
	/**　上下文　*/
	private Context mContext;
	/** 监听　*/
	private final ResultListener<BaseResult> mResultListener = new ResultListener<BaseResult>() {
		@Override
		public void onResult(BaseResult result) {
			Log.i("S_Health", "更新 Pulse 状态-->" + result.getStatus());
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
	public PulseUpdate(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}
	
	/**
	 * Store-only constructor; mContext remains null, which updatePulse tolerates because it never
	 * reads the field.
	 */
	public PulseUpdate(HealthDataStore store)
	{
		this.mStore = store;
	}

	/**　更新脉搏　*/
	public void updatePulse(long startTime){
		HealthDataResolver mResolver = new HealthDataResolver(mStore, null);
		try {
			HealthData healthData = new HealthData();
			healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice().getUuid());	
			healthData.putString("comment","I am the update data");
			// Inclusive, open-ended bound: with startTime 1000, every record starting at 1000 or
			// later receives the same fixed comment.
			final Filter mfilter = Filter.and((Filter.greaterThanEquals("start_time",
			startTime)));
			UpdateRequest request = new UpdateRequest.Builder()
			.setDataType("com.samsung.health.heart_rate")
			.setFilter(mfilter).setHealthData(healthData).build();
			mResolver.update(request).setResultListener(mResultListener);
		} catch (Exception e) {

		}
	}
}
