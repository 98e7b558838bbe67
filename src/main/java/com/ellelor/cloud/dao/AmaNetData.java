/*
 * Carries one record of measure and creation times, calories, steps, step length, time zone, the
 * two Sun totals, a change type with its last change time, coordinates, and the device type and
 * ID. Callers fill it through setters and read it back through getters; no method computes,
 * converts or validates anything.
 */
package com.ellelor.cloud.dao;

/**
 * Fields have no access modifier, so code in com.ellelor.cloud.dao can read and write them without
 * the accessors. The setters store values unchecked.
 */
public class AmaNetData {
	/**
	 * Starts as a new empty String rather than null, so getPhoneDataID returns non-null text until
	 * a caller passes null to the setter.
	 */
	String PhoneDataID = new String();
	long PhoneCreateTime;
	long MeasureTime;
	float Calories;
	int Steps;
	int StepLength;
	/**
	 * A float, so it can hold non-whole values; nothing here limits its range.
	 */
	float TimeZone;
	/**
	 * SunSteps and SunCalories are ints while Calories is a float, so these totals hold whole
	 * numbers only.
	 */
	int SunSteps;
	int SunCalories;
	/**
	 * ChangeType and LastChangeTime are set separately; no code here keeps them in step.
	 */
	int ChangeType;
	long LastChangeTime;
	/**
	 * Lon and Lat default to 0.0, which reads the same as a coordinate that really is zero.
	 */
	double Lon;
	double Lat;
	/**
	 * Each new instance reports "AM3" until setMechineType replaces it.
	 */
	String MechineType = "AM3";
	String MechineDeviceID = new String();
	public float getCalories() {
		return Calories;
	}
	public int getChangeType() {
		return ChangeType;
	}
	public long getLastChangeTime() {
		return LastChangeTime;
	}
	public double getLat() {
		return Lat;
	}
	public double getLon() {
		return Lon;
	}
	public long getMeasureTime() {
		return MeasureTime;
	}
	public String getMechineDeviceID() {
		return MechineDeviceID;
	}
	public String getMechineType() {
		return MechineType;
	}
	public long getPhoneCreateTime() {
		return PhoneCreateTime;
	}
	public String getPhoneDataID() {
		return PhoneDataID;
	}
	public int getStepLength() {
		return StepLength;
	}
	public int getSteps() {
		return Steps;
	}
	public int getSunCalories() {
		return SunCalories;
	}
	public int getSunSteps() {
		return SunSteps;
	}
	public float getTimeZone() {
		return TimeZone;
	}
	public void setCalories(float calories) {
		Calories = calories;
	}
	public void setChangeType(int changeType) {
		ChangeType = changeType;
	}
	public void setLastChangeTime(long lastChangeTime) {
		LastChangeTime = lastChangeTime;
	}
	public void setLat(double lat) {
		Lat = lat;
	}
	public void setLon(double lon) {
		Lon = lon;
	}
	public void setMeasureTime(long measureTime) {
		MeasureTime = measureTime;
	}
	public void setMechineDeviceID(String mechineDeviceID) {
		MechineDeviceID = mechineDeviceID;
	}
	public void setMechineType(String mechineType) {
		MechineType = mechineType;
	}
	public void setPhoneCreateTime(long phoneCreateTime) {
		PhoneCreateTime = phoneCreateTime;
	}
	public void setPhoneDataID(String phoneDataID) {
		PhoneDataID = phoneDataID;
	}
	public void setStepLength(int stepLength) {
		StepLength = stepLength;
	}
	public void setSteps(int steps) {
		Steps = steps;
	}
	public void setSunCalories(int sunCalories) {
		SunCalories = sunCalories;
	}
	public void setSunSteps(int sunSteps) {
		SunSteps = sunSteps;
	}
	public void setTimeZone(float timeZone) {
		TimeZone = timeZone;
	}
}
