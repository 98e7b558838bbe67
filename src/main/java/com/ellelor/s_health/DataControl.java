/*
 * Fills the health data store with fixed sample records for eight measurement kinds, one public
 * method per kind. Each method wraps the store passed to the constructor in the matching insert
 * helper, builds records with timestamps derived from Method.getTs(), and hands them to that
 * helper. Seven methods send one record through the single-record call and then five generated
 * records through the list call. The sleep method sends two records singly. The methods share only
 * the store reference and can be called in any order.
 */
package com.ellelor.s_health;

import com.ellelor.s_health.dataClass.BloodGlucoseData;
import com.ellelor.s_health.dataClass.BloodPressureData;
import com.ellelor.s_health.dataClass.PoData;
import com.ellelor.s_health.dataClass.PulseData;
import com.ellelor.s_health.dataClass.SleepData;
import com.ellelor.s_health.dataClass.StepCountData;
import com.ellelor.s_health.dataClass.TempData;
import com.ellelor.s_health.dataClass.WeightData;
import com.ellelor.s_health.insert.BloodGlucoseInstert;
import com.ellelor.s_health.insert.BloodPressureInstert;
import com.ellelor.s_health.insert.PoInsert;
import com.ellelor.s_health.insert.PulseInsert;
import com.ellelor.s_health.insert.SleepInsert;
import com.ellelor.s_health.insert.StepCountInsert;
import com.ellelor.s_health.insert.TempInsert;
import com.ellelor.s_health.insert.WeightInsert;
import com.ellelor.s_health.tools.Method;
import com.samsung.android.sdk.healthdata.HealthDataStore;

import java.util.ArrayList;

public class DataControl {

	/**
	 * Store handed to every insert helper; it is set once in the constructor and never replaced.
	 */
	private final HealthDataStore mStore;

	public DataControl(HealthDataStore mStore) {
		this.mStore = mStore;
	}

	// //--------write----------//
	public void BgDataControl() {
		// The single record is created at base minus 3600000 and started 60000 later, at base
		// minus 3540000, where base is Method.getTs() times 1000.
		BloodGlucoseInstert instert = new BloodGlucoseInstert(mStore);

		{
			BloodGlucoseData data = new BloodGlucoseData();
			data.setCreateTime(Method.getTs() * 1000 - 3600000);
			data.setStartTime(Method.getTs() * 1000 - 3540000);
			data.setValue(6.9F);
			data.setComment("BG_DataID:USERID");
			data.setMealType(1);
			data.setSourceType(1);
			data.setMeasureType(1);
			instert.insertBG(data);
		}
		{
			// Five records, i from 0 to 4. Creation time steps forward by 30000 per record while
			// start time steps back by 60000. For i = 2, creation is base minus 3540000, start is
			// base minus 120000 and the value is 22.
			ArrayList<BloodGlucoseData> list = new ArrayList<BloodGlucoseData>();
			for (int i = 0; i < 5; i++) {
				BloodGlucoseData data = new BloodGlucoseData();
				data.setCreateTime(Method.getTs() * 1000 - 3600000 + 30000 * i);
				data.setStartTime(Method.getTs() * 1000 - i * 1000 * 60);
				data.setValue(20 + i);
				// The index is appended so the five records differ in their comment text.
				data.setComment("BG_DATAID:USERID " + i);
				data.setMealType(i);
				data.setSourceType(i);
				data.setMeasureType(i);
				list.add(data);
			}
			// The whole list goes through one batch call after the loop, not record by record.
			instert.insertBGArr(list);
		}
	}

	public void BpDataControl() {
		// Follows the blood glucose pattern. Each loop record raises systolic, diastolic, mean and
		// pulse by one per index, so i = 4 gives 115, 95, 85 and 84.
		BloodPressureInstert instert = new BloodPressureInstert(mStore);

		{
			BloodPressureData data = new BloodPressureData();
			data.setCreateTime(Method.getTs() * 1000 - 3600000);
			data.setStartTime(Method.getTs() * 1000 - 3540000);
			// Every record built in this class uses time zone 8.
			data.setTimeZone(8F);
			data.setSys(110F);
			data.setDia(90F);
			data.setMean(80F);
			data.setComment("BP_DATAID:USERID");
			data.setPulse(70);
			instert.insertBP(data);
		}
		{
			ArrayList<BloodPressureData> list = new ArrayList<BloodPressureData>();
			for (int i = 0; i < 5; i++) {
				BloodPressureData data = new BloodPressureData();
				data.setCreateTime(Method.getTs() * 1000 - 3600000 + i * 30000);
				data.setStartTime(Method.getTs() * 1000 - i * 1000 * 60);
				data.setTimeZone(8F);
				data.setSys(111 + i);
				data.setDia(91 + i);
				data.setMean(81 + i);
				data.setComment("DATAID:USERID " + i);
				data.setPulse(80 + i);
				list.add(data);
			}
			instert.insertBPArr(list);
		}
	}

	public void PoDataControl() {
		// Loop record i gets oxygen saturation 86.9 plus i and heart rate 50 plus i, so the last
		// one carries 90.9 and 54.
		PoInsert insert = new PoInsert(mStore);
		{
			PoData poData = new PoData();
			poData.setCreateTime(Method.getTs() * 1000 - 3600000);
			poData.setStartTime(Method.getTs() * 1000 - 3540000);
			poData.setSpo2(85.9F);
			poData.setTimeZone(8F);
			poData.setComment("Po_Data:USERID");
			poData.setHeartRate(49F);
			insert.insertPo(poData);

		}
		{
			ArrayList<PoData> list = new ArrayList<PoData>();
			for (int i = 0; i < 5; i++) {
				PoData data = new PoData();
				data.setCreateTime(Method.getTs() * 1000 - 3600000 + i * 30000);
				data.setStartTime(Method.getTs() * 1000 - i * 1000 * 60);
				data.setTimeZone(8F);
				data.setSpo2(86.9F + i);
				data.setComment("Po_Data:USERID " + i);
				data.setHeartRate(50F + i);
				list.add(data);
			}
			insert.insertPoArr(list);
		}
	}

	public void PulseDataControl() {
		// Loop records carry heart rate 80 plus i and beat count 81 plus i; the single record sits
		// just below them at 79 and 80.
		PulseInsert insert = new PulseInsert(mStore);
		{
			PulseData data = new PulseData();
			data.setCreateTime(Method.getTs() * 1000 - 3600000);
			data.setStartTime(Method.getTs() * 1000 - 3540000);
			data.setTimeZone(8F);
			data.setHeartRate(79F);
			data.setHeartBeatCount(80);
			data.setComment("Po_Data:USERID");
			insert.insertPulse(data);
		}
		{
			ArrayList<PulseData> list = new ArrayList<PulseData>();
			for (int i = 0; i < 5; i++) {
				PulseData data = new PulseData();
				data.setCreateTime(Method.getTs() * 1000 - 3600000 + i * 30000);
				data.setStartTime(Method.getTs() * 1000 - i * 1000 * 60);
				data.setTimeZone(8F);
				data.setHeartRate(80F + i);
				data.setHeartBeatCount(81 + i);
				data.setComment("Po_Data:USERID " + i);
				list.add(data);
			}
			insert.insertPulseArr(list);
		}
	}

	/**
	 * Sends two intervals of 1800000 each with no batch call. The first runs from base minus
	 * 5400000 to base minus 3600000, the second from base minus 1800000 to base.
	 */
	public void SleepDataControl() {
		SleepInsert insert = new SleepInsert(mStore);
		{
			SleepData data = new SleepData();
			data.setStartTime(Method.getTs() * 1000 - 3600000 - 1800000);
			data.setEndTime(Method.getTs() * 1000 - 3600000);
			data.setTimeZone(8F);
			data.setComment("Sleep_Data:USERID 1");
			insert.insertSleep(data);
		}
		{
			SleepData data = new SleepData();
			data.setStartTime(Method.getTs() * 1000 - 1800000);
			data.setEndTime(Method.getTs() * 1000 - 0);
			data.setTimeZone(8F);
			data.setComment("Sleep_Data:USERID 2");
			insert.insertSleep(data);
		}

	}

	public void StepCountDataControl() {
		// Unlike most other kinds, step records also get an end time, fixed at base for every
		// record, including the loop ones.
		StepCountInsert insert = new StepCountInsert(mStore);
		{
			StepCountData data = new StepCountData();
			data.setCreateTime(Method.getTs() * 1000 - 3600000);
			data.setStartTime(Method.getTs() * 1000 - 3540000);
			data.setTimeZone(8F);
			data.setCount(1000);
			data.setComment("StepCount_Data:USERID");
			data.setEndTime(Method.getTs() * 1000);
			data.setDistance(80F);
			data.setSpeed(80F);
			data.setSamplePositionType(1);
			data.setCalorie(180F);
			insert.insertStepCount(data);
		}
		{
			ArrayList<StepCountData> list = new ArrayList<StepCountData>();
			for (int i = 0; i < 5; i++) {
				StepCountData data = new StepCountData();
				data.setCreateTime(Method.getTs() * 1000 - 3600000 + i * 30000);
				data.setStartTime(Method.getTs() * 1000 - i * 1000 * 60);
				data.setTimeZone(8F);
				// Count, distance and calorie grow linearly with i. For i = 4 the record holds
				// 1500 steps, distance 80 + 5 + 120 = 205 and calorie 180 + 20 + 160 = 360.
				data.setCount(1100 + 100 * i);
				data.setComment("StepCount_Data:USERID " + i);
				data.setEndTime(Method.getTs() * 1000);
				data.setDistance(80F + 5 + 30 * i);
				data.setSpeed(80F + 1 + i);
				data.setSamplePositionType(1 + i);
				data.setCalorie(180F + 20 + i * 40);
				list.add(data);
			}
			insert.insertStepCountArr(list);
		}

	}

	public void TempDataControl() {
		// Each temperature record carries one value: 20 for the single record, 21 plus i in the
		// loop.
		TempInsert insert = new TempInsert(mStore);

		{
			TempData data = new TempData();
			data.setCreateTime(Method.getTs() * 1000 - 3600000);
			data.setStartTime(Method.getTs() * 1000 - 3540000);
			data.setTimeZone(8F);
			data.setValue(20F);
			data.setComment("Temp_Data:USERID");
			insert.insertTemp(data);
		}
		{
			ArrayList<TempData> list = new ArrayList<TempData>();
			for (int i = 0; i < 5; i++) {
				TempData data = new TempData();
				data.setCreateTime(Method.getTs() * 1000 - 3600000 + i * 30000);
				data.setStartTime(Method.getTs() * 1000 - i * 1000 * 60);
				data.setTimeZone(8F);
				data.setValue(20F + 1 + i);
				data.setComment("Temp_Data:USERID " + i);
				list.add(data);
			}
			insert.insertTempArr(list);
		}
	}

	public void WeightDataControl() {
		// Weight and height rise together in the loop as 71 plus i and 183 plus i, so i = 4 gives
		// 75 and 187.
		WeightInsert insert = new WeightInsert(mStore);
		{
			WeightData data = new WeightData();
			data.setCreateTime(Method.getTs() * 1000 - 3600000);
			data.setStartTime(Method.getTs() * 1000 - 3540000);
			data.setTimeZone(8F);
			data.setWeight(70F);
			data.setComment("Weight_Data:USERID");
			data.setHeight(182F);
			insert.insertWt(data);
		}
		{
			ArrayList<WeightData> list = new ArrayList<WeightData>();
			for (int i = 0; i < 5; i++) {
				WeightData data = new WeightData();
				data.setCreateTime(Method.getTs() * 1000 - 3600000 + i * 30000);
				data.setStartTime(Method.getTs() * 1000 - i * 1000 * 60);
				data.setTimeZone(8F);
				data.setWeight(71F + i);
				data.setComment("Weight_Data:USERID " + i);
				data.setHeight(182F + 1 + i);
				list.add(data);
			}
			insert.insertWtArr(list);
		}
	}
}
