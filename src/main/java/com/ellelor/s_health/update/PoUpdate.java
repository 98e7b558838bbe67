/*
 * Writes a caller-supplied comment into oxygen saturation records in the health data store.
 * updatePO marks the local device as the source and matches every record whose start_time is at or
 * after the given time. It then sends a single update request whose asynchronous result is only
 * logged by the shared listener. The context is stored by one constructor but is not used when
 * updating.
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
 * 血氧
 * 
 */
public class PoUpdate {
	private Context mContext;
	/**　监听　*/
	private final ResultListener<BaseResult> mResultListener = new ResultListener<BaseResult>() {
		// Runs once per submitted request when the store finishes it; the status is written to the
		// log and nothing else happens.
		@Override
		public void onResult(BaseResult result) {
			Log.i("S_Health", "更新 PO 状态-->" + result.getStatus());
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
	public PoUpdate(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}

	/**
	 * Leaves mContext null, which does not affect updatePO because that method only needs the
	 * store.
	 */
	public PoUpdate(HealthDataStore mStore) {
		this.mStore = mStore;
	}

	/**
	 * 更新血氧
	 * 
	 * @param startTime
	 *            开始时间
	 */
	public void updatePO(long startTime, String comment) {
		HealthDataResolver mResolver = new HealthDataResolver(mStore, null);
		try {
			HealthData healthData = new HealthData();
			healthData.setSourceDevice(new HealthDeviceManager(mStore).getLocalDevice()
					.getUuid());
			healthData.putString("comment", comment);
			// Matching is inclusive: with startTime 1000, a record starting at 1000 is updated
			// along with every later one, but a record at 999 is left unchanged.
			final Filter mfilter = Filter.and((Filter
					.greaterThanEquals( "start_time", startTime)));
			UpdateRequest request = new UpdateRequest.Builder()
					.setDataType("com.samsung.health.oxygen_saturation")
					.setFilter(mfilter).setHealthData(healthData).build();
			mResolver.update(request).setResultListener(mResultListener);
		} catch (Exception e) {

		}
	}
}
