/*
 * Holds one record: a phone-side data ID, a long creation time and six int view counts, each with
 * a getter and a setter that store and return the value unchanged. Until a setter runs, the ID is
 * null and every number is zero, because no field has an initializer.
 */
package com.ellelor.cloud.dao;

public class AMUserSituationModel {
	/**
	 * Starts as null, not as a new empty String like the ID in the other record classes of this
	 * package, so getPhoneDataID can return null on a fresh instance.
	 */
	private String PhoneDataID;
	/**
	 * A long while the counts are ints; setPhoneCreateTime stores whatever it is given, with no
	 * unit or range check.
	 */
	private long PhoneCreateTime;
	private int DistanceViewCount;
	private int StepViewCount;
	private int CalariesViewCount;
	private int SwimSumViewCount;
	private int SwimGoalViewCount;
	private int TargetViewCount;

	public int getCalariesViewCount() {
		return CalariesViewCount;
	}

	public int getDistanceViewCount() {
		return DistanceViewCount;
	}

	public long getPhoneCreateTime() {
		return PhoneCreateTime;
	}

	public String getPhoneDataID() {
		return PhoneDataID;
	}

	public int getStepViewCount() {
		return StepViewCount;
	}

	public int getSwimGoalViewCount() {
		return SwimGoalViewCount;
	}

	public int getSwimSumViewCount() {
		return SwimSumViewCount;
	}

	public int getTargetViewCount() {
		return TargetViewCount;
	}

	public void setCalariesViewCount(int calariesViewCount) {
		CalariesViewCount = calariesViewCount;
	}

	public void setDistanceViewCount(int distanceViewCount) {
		DistanceViewCount = distanceViewCount;
	}

	public void setPhoneCreateTime(long phoneCreateTime) {
		PhoneCreateTime = phoneCreateTime;
	}

	public void setPhoneDataID(String phoneDataID) {
		PhoneDataID = phoneDataID;
	}

	public void setStepViewCount(int stepViewCount) {
		StepViewCount = stepViewCount;
	}

	public void setSwimGoalViewCount(int swimGoalViewCount) {
		SwimGoalViewCount = swimGoalViewCount;
	}

	public void setSwimSumViewCount(int swimSumViewCount) {
		SwimSumViewCount = swimSumViewCount;
	}

	public void setTargetViewCount(int targetViewCount) {
		TargetViewCount = targetViewCount;
	}
	
}
