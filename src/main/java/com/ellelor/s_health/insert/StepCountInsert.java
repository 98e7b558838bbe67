/*
 * Writes step-count records into the Samsung Health data store, either singly or as a batch in one
 * request. Each method copies the count, calorie, distance and timing fields into HealthData,
 * stamps each entry with the local device's UUID and submits an InsertRequest for the step-count
 * type through a HealthDataResolver on mStore. The batch path also translates each record's
 * position type into one of four fixed codes. Results come back asynchronously to one shared
 * listener that only logs them.
 */
package com.ellelor.s_health.insert;

import android.content.Context;
import android.util.Log;

import com.ellelor.s_health.dataClass.StepCountData;
import com.ellelor.s_health.tools.Method;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthDeviceManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;
import com.samsung.android.sdk.healthdata.HealthResultHolder.BaseResult;

import java.util.ArrayList;

public class StepCountInsert {
	private Context mContext;
	/**
	 * Backs every resolver and device manager this class creates; both constructors set it.
	 */
	private final HealthDataStore mStore;

	public StepCountInsert(Context mContext, HealthDataStore mStore) {
		this.mContext = mContext;
		this.mStore = mStore;
	}

	/**
	 * Leaves mContext null; the insert methods read only mStore.
	 */
	public StepCountInsert(HealthDataStore mStore) {
		this.mStore = mStore;
	}

	@SuppressWarnings("deprecation")
	public void insertStepCount(StepCountData mPree) {

		HealthDataResolver resolver = new HealthDataResolver(mStore, null);
		HealthData data = new HealthData();
		data.putLong("create_time", mPree.getCreateTime());
		data.putLong("start_time", mPree.getStartTime());
		// end_time is not taken from the StepCountData but from Method.getTs() scaled by 1000, so
		// it depends on when the insert runs.
		data.putLong("end_time", Method.getTs() * 1000L);
		// The offset helper receives the record's time zone together with its start time.
		data.putLong("time_offset", Method.FromTimeZoneToOffent(mPree.getTimeZone(), mPree.getStartTime()));
		data.putInt("count", mPree.getCount());
		data.putFloat("calorie", mPree.getCalorie());
		data.putFloat("distance", mPree.getDistance());

		HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
		// The source-device lookup is outside the try, so anything it throws propagates to the
		// caller.
		data.setSourceDevice(mHealthDeviceManager.getLocalDevice().getUuid());

		HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
				.setDataType("com.samsung.health.step_count").build();
		// Exceptions from addHealthData or insert are printed and swallowed, and the caller gets
		// no signal of failure.
		try {
			request.addHealthData(data);
			HealthResultHolder<BaseResult> holder = resolver.insert(request);
			// The status is delivered later to mResultListener, so this method returns before the
			// insert completes.
			holder.setResultListener(mResultListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.e("aa", " has intert StepCount Data");
	}

	@SuppressWarnings("deprecation")
	public void insertStepCountArr(ArrayList<StepCountData> mArr) {
		HealthDataResolver resolver = new HealthDataResolver(mStore, null);
		// Every record goes into one list that is submitted as a single request; an empty input
		// still passes an empty list to addHealthData.
		ArrayList<HealthData> dataList = new ArrayList<HealthData>();
		for (int i = 0; i < mArr.size(); i++) {
			HealthData data = new HealthData();
			data.putLong("create_time", mArr.get(i).getCreateTime());
			data.putLong("start_time", mArr.get(i).getStartTime());
			// As in insertStepCount, end_time comes from Method.getTs() times 1000, so every
			// record in the batch gets essentially the same end time regardless of its own data.
			data.putLong("end_time",Method.getTs() * 1000L);
			data.putLong("time_offset",Method.FromTimeZoneToOffent(mArr.get(i).getTimeZone(), mArr.get(i).getStartTime()));
			data.putInt("count", mArr.get(i).getCount());
			data.putFloat("calorie",mArr.get(i).getCalorie());
			data.putFloat("distance",mArr.get(i).getDistance());
			// map the app's position type to the Samsung Health sample position codes
			switch(mArr.get(i).getSamplePositionType()){
			case 1:data.putInt("sample_position_type", 230002);break;
			case 2:data.putInt("sample_position_type", 230004);break;
			case 3:data.putInt("sample_position_type", 230003);break;
			// default is placed before case 4 and falls through into it, so any value other than
			// 1, 2 or 3 maps to 230001; for example, 0 or 7 yields 230001, and 3 yields 230003.
			default:
			case 4:data.putInt("sample_position_type", 230001);break;
			}

			HealthDeviceManager mHealthDeviceManager = new HealthDeviceManager(mStore);
			// The source device is looked up again for every record inside the loop.
			data.setSourceDevice(mHealthDeviceManager.getLocalDevice().getUuid());

			dataList.add(data);
		}
		HealthDataResolver.InsertRequest request = new HealthDataResolver.InsertRequest.Builder()
				.setDataType("com.samsung.health.step_count").build();
		try {
			request.addHealthData(dataList);
			HealthResultHolder<BaseResult> holder = resolver.insert(request);
			holder.setResultListener(mResultListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs whether or not the try threw, so it marks only an attempt.
		Log.e("aa", " has intert StepCount Data");
	}

	/**
	 * Shared by both insert methods; it only logs the status, so a failure is visible only in the
	 * log.
	 */
	private final HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> mResultListener = new HealthResultHolder.ResultListener<HealthResultHolder.BaseResult>() {
		@Override
		public void onResult(BaseResult result) {
			Log.i("aa", "StepCount Insert result --->" + result.getStatus());
		}
	};
}
