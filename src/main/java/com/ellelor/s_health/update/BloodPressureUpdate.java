/*
 * Sets a caller-supplied comment on blood pressure records in the health data store whose
 * start_time is at or after a given time. updateBP stamps the local device's UUID as the source,
 * builds the filter and update request, and submits it. The result comes back asynchronously
 * through the shared listener, which logs its status. Either constructor is enough for updating,
 * because only the store is used; the store-only constructor leaves the context null.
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
 * 血压更新数据库
 *
 */
public class BloodPressureUpdate {
	/**　上下文　*/
	private Context mContext;
	private final ResultListener<BaseResult> mResultListener = new ResultListener<BaseResult>() {
		@Override
		public void onResult(BaseResult result) {
			Log.i("S_Health", "更新 BP 状态--=============>" + result.getStatus());
		}
	};
	private final HealthDataStore mStore;
	/** 构造方法　 */
	public BloodPressureUpdate(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}

	public BloodPressureUpdate(HealthDataStore mStore) {
		this.mStore = mStore;
	}
	/** 更新 　*/
	public void updateBP(long startTime, String comment) {
		HealthDataResolver mResolver = new HealthDataResolver(mStore, null);
		try {
			HealthData healthData = new HealthData();
			healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice()
					.getUuid());
			healthData.putString("comment", comment);
			// The range is inclusive and open-ended: with startTime 1000, records at 1000 and at
			// 5000 both receive the same comment.
			final Filter mfilter = Filter.and((Filter.greaterThanEquals(
					"start_time", startTime)));
			Log.i("S_Health", "HealthConstants.BloodPressure.START_TIME-->start_time");
			Log.i("S_Health", "startTime-->" + startTime);
			UpdateRequest request = new UpdateRequest.Builder()
					.setDataType("com.samsung.health.blood_pressure")
					.setFilter(mfilter).setHealthData(healthData).build();
			mResolver.update(request).setResultListener(mResultListener);
		} catch (Exception e) {
			// If building or submitting the request throws, the message is logged under the same
			// tag and no result reaches the listener, because the listener is attached as the last
			// step.
			Log.i("S_Health", "更新 BP 状态-->" + e.toString());
		}
	}
}
