/*
 * Writes weight records, including height and comment, into the Samsung Health data store, singly
 * or as a batch in one request. Each method maps WeightData fields into HealthData, sets the local
 * device's UUID as the source and sends an InsertRequest for the weight type through a
 * HealthDataResolver on mStore. Like the temperature records, these entries carry only a start
 * time and no end time. The insert status arrives asynchronously at one shared listener that only
 * logs it.
 */
package com.ellelor.s_health.insert;

import android.content.Context;
import android.util.Log;

import com.ellelor.s_health.dataClass.WeightData;
import com.ellelor.s_health.tools.Method;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;
import com.samsung.android.sdk.healthdata.HealthResultHolder.BaseResult;

import java.util.ArrayList;

public class WeightInsert {
	private Context mContext;
	/**
	 * Backs every resolver and device manager this class creates; both constructors set it.
	 */
	private final HealthDataStore mStore;

	public WeightInsert(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}

	/**
	 * Leaves mContext null; the insert methods read only mStore.
	 */
	public WeightInsert(HealthDataStore mStore) {
		this.mStore = mStore;
	}

	@SuppressWarnings("deprecation")
	public void insertWt(WeightData mWeight) {

		HealthDataResolver resolver = new HealthDataResolver(mStore, null);
		HealthData data = new HealthData();
		data.putLong("create_time", mWeight.getCreateTime());
		data.putLong("start_time", mWeight.getStartTime());
		// The offset helper is given the record's time zone along with its start time.
		data.putLong("time_offset", Method.FromTimeZoneToOffent(mWeight.getTimeZone(),
				mWeight.getStartTime()));
		data.putFloat("weight", mWeight.getWeight());
		// Height is written with every weight entry, whatever value getHeight returns.
		data.putFloat("height", mWeight.getHeight());
		data.putString("comment", mWeight.getComment());

		HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
		// This lookup sits outside the try, so anything it throws goes to the caller instead of
		// being printed.
		data.setSourceDevice(mHealthDeviceManager.getLocalDevice().getUuid());

		HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
				.setDataType("com.samsung.health.weight").build();
		// Exceptions from addHealthData or insert are printed and swallowed, and the method
		// returns normally.
		try {
			request.addHealthData(data);
			HealthResultHolder<BaseResult> holder = resolver.insert(request);
			// The insert completes asynchronously, and its status goes to mResultListener rather
			// than to the caller.
			holder.setResultListener(mResultListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.e("aa", " has intert Weight Data");
	}

	@SuppressWarnings("deprecation")
	public void insertWtArr(ArrayList<WeightData> arr) {
		HealthDataResolver resolver = new HealthDataResolver(mStore, null);

		// The whole list becomes one request; an empty input skips the loop and still hands an
		// empty list to addHealthData.
		ArrayList<HealthData> dataList = new ArrayList<HealthData>();
		for (int i = 0; i < arr.size(); i++) {
			HealthData data = new HealthData();
			data.putLong("create_time", arr.get(i).getCreateTime());
			data.putLong("start_time", arr.get(i).getStartTime());
			data.putLong("time_offset", Method.FromTimeZoneToOffent(arr.get(i).getTimeZone(), arr
					.get(i).getStartTime()));
			data.putFloat("weight", arr.get(i).getWeight());
			data.putFloat("height", arr.get(i).getHeight());
			data.putString("comment", arr.get(i).getComment());

			HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
			// The source device is resolved again for every record inside the loop.
			data.setSourceDevice(mHealthDeviceManager.getLocalDevice().getUuid());
			dataList.add(data);

		}
		HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
				.setDataType("com.samsung.health.weight").build();
		try {
			request.addHealthData(dataList);
			HealthResultHolder<BaseResult> holder = resolver.insert(request);
			holder.setResultListener(mResultListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is logged whether or not the try threw, so it records only that an insert was
		// attempted.
		Log.e("aa", " has intert Weight Data");
	}

	/**
	 * Shared by both insert methods; a failed status shows up only in this log line.
	 */
	private final HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> mResultListener = new HealthResultHolder.ResultListener<HealthResultHolder.BaseResult>() {
		@Override
		public void onResult(BaseResult result) {
			Log.i("aa", "Weight Insert result --->" + result.getStatus());
		}
	};
}
