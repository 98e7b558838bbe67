/*
 * Writes sleep records into the Samsung Health data store, either one at a time or as a batch in a
 * single request. Both insert methods copy SleepData fields into HealthData entries and tag each
 * entry with the local device's UUID as its source. They then wrap the entries in an InsertRequest
 * for the sleep data type and hand it to a HealthDataResolver built on the shared mStore. The
 * outcome arrives later at the one shared listener, which only logs the status, so callers get no
 * return value.
 */
package com.ellelor.s_health.insert;

import android.content.Context;
import android.util.Log;

import com.ellelor.s_health.dataClass.SleepData;
import com.ellelor.s_health.tools.Method;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;
import com.samsung.android.sdk.healthdata.HealthResultHolder.BaseResult;

import java.util.ArrayList;

public class SleepInsert {
	private Context mContext;
	/**
	 * Backs every resolver and device manager this class creates; both constructors set it.
	 */
	private final HealthDataStore mStore;

	public SleepInsert(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}

	/**
	 * Leaves mContext null; the insert methods read only mStore.
	 */
	public SleepInsert(HealthDataStore mStore) {
		this.mStore = mStore;
	}

	@SuppressWarnings("deprecation")
	public void insertSleep(SleepData mSleep) {

		HealthDataResolver resolver = new HealthDataResolver(mStore, null);
		HealthData data = new HealthData();
		data.putLong("create_time", mSleep.getCreateTime());
		data.putLong("start_time", mSleep.getStartTime());
		data.putLong("end_time", mSleep.getEndTime());
		// The offset helper is given the record's own time zone together with its start time, not
		// the current time.
		data.putLong("time_offset", Method.FromTimeZoneToOffent(mSleep.getTimeZone(),mSleep.getStartTime()));

		HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
		// The source-device lookup sits outside the try, so anything it throws reaches the caller
		// rather than being printed.
		data.setSourceDevice(mHealthDeviceManager.getLocalDevice().getUuid());

		HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
		.setDataType("com.samsung.health.sleep").build();
		// An exception from adding the data or from insert is printed and swallowed, so the caller
		// cannot tell a failed request from a sent one.
		try {
			request.addHealthData(data);
			HealthResultHolder<BaseResult> holder = resolver.insert(request);
			// The insert finishes asynchronously and its status goes to mResultListener, so this
			// method returns before the outcome is known.
			holder.setResultListener(mResultListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This line runs whatever happened in the try, so it shows the request was attempted, not
		// that it succeeded.
		Log.e("aa", " has intert SLEEP Data");
	}
	@SuppressWarnings("deprecation")
	public void insertSleepArr(ArrayList<SleepData> mSleepArr) {
		HealthDataResolver resolver = new HealthDataResolver(mStore, null);
		// All records are collected into one list and sent in a single request.
		ArrayList<HealthData> dataList = new ArrayList<HealthData>();
		// An empty list skips the loop, and the empty list still reaches addHealthData.
		for (int i = 0; i < mSleepArr.size(); i++) {
			HealthData data = new HealthData();
			data.putLong("create_time", mSleepArr.get(i).getCreateTime());
			data.putLong("start_time", mSleepArr.get(i).getStartTime());
			data.putLong("end_time", mSleepArr.get(i).getEndTime());
			data.putLong("time_offset", Method.FromTimeZoneToOffent(mSleepArr.get(i).getTimeZone(),mSleepArr.get(i).getStartTime()));
			// Unlike insertSleep, each batch record also carries a comment.
			data.putString("comment", mSleepArr.get(i).getComment());
			
			HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
			data.setSourceDevice(mHealthDeviceManager.getLocalDevice().getUuid());
			dataList.add(data);
		}
		HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
		.setDataType("com.samsung.health.sleep").build();
		try {
			request.addHealthData(dataList);
			HealthResultHolder<BaseResult> holder = resolver.insert(request);
			holder.setResultListener(mResultListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.e("aa", "Sleep has intert  Data");
	}
	/**
	 * Both insert methods share this listener, so a failed status appears only in the log.
	 */
	private final HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> mResultListener = new HealthResultHolder.ResultListener<HealthResultHolder.BaseResult>() {
		@Override
		public void onResult(BaseResult result) {
			Log.i("aa", "Sleep Insert result --->" + result.getStatus());
		}
	};
}
