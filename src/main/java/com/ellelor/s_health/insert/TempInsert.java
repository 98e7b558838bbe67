/*
 * Writes body-temperature readings into the Samsung Health data store, one reading per call or a
 * list in one request. Each method copies the start time, time offset, temperature value and
 * comment into HealthData and sets the local device's UUID as the source. It then submits an
 * InsertRequest for the body-temperature type through a HealthDataResolver on mStore. No end_time
 * is written, so each entry is a single point in time. The insert result reaches a shared listener
 * asynchronously and is only logged.
 */
package com.ellelor.s_health.insert;

import android.content.Context;
import android.util.Log;

import com.ellelor.s_health.dataClass.TempData;
import com.ellelor.s_health.tools.Method;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;
import com.samsung.android.sdk.healthdata.HealthResultHolder.BaseResult;

import java.util.ArrayList;

public class TempInsert {
	private Context mContext;
	/**
	 * Backs every resolver and device manager this class creates; both constructors set it.
	 */
	private final HealthDataStore mStore;

	public TempInsert(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}

	/**
	 * Leaves mContext null; the insert methods read only mStore.
	 */
	public TempInsert(HealthDataStore mStore) {
		this.mStore = mStore;
	}

	@SuppressWarnings("deprecation")
	public void insertTemp(TempData mTemp) {

		HealthDataResolver resolver = new HealthDataResolver(mStore, null);
		HealthData data = new HealthData();
		data.putLong("create_time", mTemp.getCreateTime());
		data.putLong("start_time", mTemp.getStartTime());
		// The offset helper gets the reading's time zone and its start time, not the current time.
		data.putLong("time_offset", Method.FromTimeZoneToOffent(mTemp.getTimeZone(),
				mTemp.getStartTime()));
		// The value comes from TempData.getValue() and is stored as a float under temperature.
		data.putFloat("temperature", mTemp.getValue());
		data.putString("comment", mTemp.getComment());

		HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
		// The source-device lookup is outside the try, so an exception there is not caught here
		// and reaches the caller.
		data.setSourceDevice(mHealthDeviceManager.getLocalDevice().getUuid());

		HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
				.setDataType("com.samsung.health.body_temperature").build();
		// Exceptions from adding the data or from insert are printed and swallowed, so the caller
		// cannot distinguish failure from success.
		try {
			request.addHealthData(data);
			HealthResultHolder<BaseResult> holder = resolver.insert(request);
			// The outcome is reported later to mResultListener; this method does not wait for it.
			holder.setResultListener(mResultListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.e("aa", " has intert TEMP Data");
	}

	@SuppressWarnings("deprecation")
	public void insertTempArr(ArrayList<TempData> mTempArr) {
		HealthDataResolver resolver = new HealthDataResolver(mStore, null);
		// All readings share one list and one request; with an empty input the loop is skipped,
		// and an empty list is still passed to addHealthData.
		ArrayList<HealthData> dataList = new ArrayList<HealthData>();
		for (int i = 0; i < mTempArr.size(); i++) {
			HealthData data = new HealthData();
			data.putLong("create_time", mTempArr.get(i).getCreateTime());
			data.putLong("start_time", mTempArr.get(i).getStartTime());
			data.putLong("time_offset", Method.FromTimeZoneToOffent(mTempArr.get(i).getTimeZone(),
					mTempArr.get(i).getStartTime()));
			data.putFloat("temperature", mTempArr.get(i).getValue());
			data.putString("comment", mTempArr.get(i).getComment());

			HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
			// The local device is looked up anew for each reading inside the loop.
			data.setSourceDevice(mHealthDeviceManager.getLocalDevice().getUuid());
			dataList.add(data);

		}
		HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
				.setDataType("com.samsung.health.body_temperature").build();
		try {
			request.addHealthData(dataList);
			HealthResultHolder<BaseResult> holder = resolver.insert(request);
			holder.setResultListener(mResultListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This logs after the try regardless of outcome, so it shows that an attempt was made, not
		// that the insert succeeded.
		Log.e("aa", " has intert TEMP Data");
	}

	/**
	 * Shared by both insert methods; because it only logs the status, errors never reach the
	 * caller.
	 */
	private final HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> mResultListener = new HealthResultHolder.ResultListener<HealthResultHolder.BaseResult>() {
		@Override
		public void onResult(BaseResult result) {
			Log.i("aa", "Temp Instert result --->" + result.getStatus());
		}
	};
}
