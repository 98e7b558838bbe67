/*
 * Carries one record with a time section ID and an int sleep level, together with measure and
 * creation times, time zone, change type and time, coordinates, and the device type and ID. Fields
 * have no access modifier, so code in com.ellelor.cloud.dao can bypass the accessors, which only
 * store and return values.
 */
package com.ellelor.cloud.dao;

public class AmsNetData {
	String PhoneDataID = new String();
	long PhoneCreateTime;
	long MeasureTime;
	/**
	 * Starts as an empty String, so getTimeSectionID returns non-null text until a caller sets
	 * null.
	 */
	String TimeSectionID = new String();
	/**
	 * An int defaulting to zero; setSleepLevel accepts any value unchecked.
	 */
	int SleepLevel;
	float TimeZone;
	int ChangeType;
	long LastChangeTime;
	double Lon;
	double Lat;
	/**
	 * Each new instance reports "AM3" until setMechineType replaces it.
	 */
	String MechineType = "AM3";
	String MechineDeviceID = new String();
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
	public int getSleepLevel() {
		return SleepLevel;
	}
	public String getTimeSectionID() {
		return TimeSectionID;
	}
	public float getTimeZone() {
		return TimeZone;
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
	public void setSleepLevel(int sleepLevel) {
		SleepLevel = sleepLevel;
	}
	public void setTimeSectionID(String timeSectionID) {
		TimeSectionID = timeSectionID;
	}
	public void setTimeZone(float timeZone) {
		TimeZone = timeZone;
	}
}
