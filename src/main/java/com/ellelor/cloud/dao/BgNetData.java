/*
 * Carries one record with an int BGValue, measure type, medication and MTimeType codes, a bottle
 * ID and a note, plus measure and creation times, time zone, change type and time, coordinates,
 * and the device type and ID. Fields have no access modifier, so package code can bypass the
 * accessors, which only store and return values with no checks.
 */
package com.ellelor.cloud.dao;

public class BgNetData {

	String PhoneDataID = new String();
	long PhoneCreateTime;
	long MeasureTime;
	float TimeZone;
	/**
	 * An int, so it holds whole numbers only; setBGValue accepts any value.
	 */
	int BGValue;
	int MeasureType;
	int Medication;
	int MTimeType;
	/**
	 * BottleId and Note start as empty Strings, so their getters return non-null text on a fresh
	 * record.
	 */
	String BottleId = new String();
	String Note = new String();
	int ChangeType;
	long LastChangeTime;
	double Lon;
	double Lat;
	/**
	 * Unlike the Am records, this starts as an empty String rather than "AM3", so a record reports
	 * no type until setMechineType runs.
	 */
	String MechineType = new String();
	String MechineDeviceID = new String();

	public int getBGValue() {
		return BGValue;
	}

	public String getBottleId() {
		return BottleId;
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

	public int getMTimeType() {
		return MTimeType;
	}

	public long getMeasureTime() {
		return MeasureTime;
	}

	public int getMeasureType() {
		return MeasureType;
	}

	public String getMechineDeviceID() {
		return MechineDeviceID;
	}

	public String getMechineType() {
		return MechineType;
	}

	public int getMedication() {
		return Medication;
	}

	public String getNote() {
		return Note;
	}

	public long getPhoneCreateTime() {
		return PhoneCreateTime;
	}

	public String getPhoneDataID() {
		return PhoneDataID;
	}

	public float getTimeZone() {
		return TimeZone;
	}

	public void setBGValue(int bGValue) {
		BGValue = bGValue;
	}

	public void setBottleId(String bottleId) {
		BottleId = bottleId;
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

	public void setMTimeType(int mTimeType) {
		MTimeType = mTimeType;
	}

	public void setMeasureTime(long measureTime) {
		MeasureTime = measureTime;
	}

	public void setMeasureType(int measureType) {
		MeasureType = measureType;
	}

	public void setMechineDeviceID(String mechineDeviceID) {
		MechineDeviceID = mechineDeviceID;
	}

	public void setMechineType(String mechineType) {
		MechineType = mechineType;
	}

	public void setMedication(int medication) {
		Medication = medication;
	}

	public void setNote(String note) {
		Note = note;
	}

	public void setPhoneCreateTime(long phoneCreateTime) {
		PhoneCreateTime = phoneCreateTime;
	}

	public void setPhoneDataID(String phoneDataID) {
		PhoneDataID = phoneDataID;
	}

	public void setTimeZone(float timeZone) {
		TimeZone = timeZone;
	}

}
