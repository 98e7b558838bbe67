/*
 * Overwrites the comment field of blood glucose records in the health data store. updateBG stamps
 * the local device's UUID as the source, selects every record whose start_time is at or after the
 * given time, and submits one update request; the outcome arrives later through the shared
 * listener, which only logs its status. The update uses only the store, and the context is kept
 * but never read here.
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
 * 血糖更新
 *
 */
public class BloodGlucoseUpdate {
/**　上下文　*/
	private Context mContext;
	/**
	 * One listener instance is reused by every updateBG call; it logs the status and reports
	 * nothing back to the caller.
	 */
	private final ResultListener<BaseResult> mResultListener = new ResultListener<BaseResult>() {
		@Override
		public void onResult(BaseResult result) {
			Log.i("S_Health", "更新 BG 状态-->" + result.getStatus());
		}
	};
	/**　存储空间　*/
	private final HealthDataStore mStore;

	/**　构造方法　*/
	public BloodGlucoseUpdate(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}
	/** 更新　 */
	public void updateBG(long startTime){
		HealthDataResolver mResolver = new HealthDataResolver(mStore, null);
		try {
			HealthData healthData = new HealthData();
			healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice().getUuid());	
			healthData.putString("comment","I am the update data");
			// The bound is inclusive and has no upper limit, so with startTime 1000, records
			// starting at 1000 and 5000 both change, while one at 999 does not.
			final Filter mfilter = Filter.and((Filter.greaterThanEquals("start_time",
			startTime)));
		UpdateRequest request = new UpdateRequest.Builder()
		.setDataType("com.samsung.health.blood_glucose")
		.setFilter(mfilter).setHealthData(healthData).build();
			mResolver.update(request).setResultListener(mResultListener);
		} catch (Exception e) {

		}
	}
}
