/*
 * Carries one record with int PR, Activity, Result, ResultSource and FlowRate values, a Wave
 * string and a note, plus measure and creation times, time zone, change type and time,
 * coordinates, and the device type and ID. Fields have no access modifier, so package code can
 * bypass the accessors, which only store and return values.
 */
package com.ellelor.cloud.dao;

public class BoNetData {
	 String PhoneDataID = new String();   
	 long PhoneCreateTime   ;
	 long MeasureTime;   
	 float TimeZone ;
	 int PR ;
	 int Activity ;
	 /**
	  * Result and ResultSource are set separately; nothing here ties one to the other.
	  */
	 int Result ;
	 int ResultSource;   
	 int FlowRate ;
	 /**
	  * Wave starts as an empty String and is stored and returned as given, with no parsing or
	  * length check.
	  */
	 String Wave = new String();   
	 String Note  = new String();  
	 int ChangeType;   
	 long LastChangeTime;   
	 double Lon ;
	 double Lat ;
	 /**
	  * Starts as an empty String rather than "AM3", so a record reports no type until
	  * setMechineType runs.
	  */
	 String MechineType  = new String(); 
	 String MechineDeviceID  = new String();
	public int getActivity() {
		return Activity;
	}
	public int getChangeType() {
		return ChangeType;
	}
	public int getFlowRate() {
		return FlowRate;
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
	public String getNote() {
		return Note;
	}
	public int getPR() {
		return PR;
	}
	public long getPhoneCreateTime() {
		return PhoneCreateTime;
	}
	public String getPhoneDataID() {
		return PhoneDataID;
	}
	public int getResult() {
		return Result;
	}
	public int getResultSource() {
		return ResultSource;
	}
	public float getTimeZone() {
		return TimeZone;
	}
	public String getWave() {
		return Wave;
	}
	public void setActivity(int activity) {
		Activity = activity;
	}
	public void setChangeType(int changeType) {
		ChangeType = changeType;
	}
	public void setFlowRate(int flowRate) {
		FlowRate = flowRate;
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
	public void setNote(String note) {
		Note = note;
	}
	public void setPR(int pR) {
		PR = pR;
	}
	public void setPhoneCreateTime(long phoneCreateTime) {
		PhoneCreateTime = phoneCreateTime;
	}
	public void setPhoneDataID(String phoneDataID) {
		PhoneDataID = phoneDataID;
	}
	public void setResult(int result) {
		Result = result;
	}
	public void setResultSource(int resultSource) {
		ResultSource = resultSource;
	}
	public void setTimeZone(float timeZone) {
		TimeZone = timeZone;
	}
	public void setWave(String wave) {
		Wave = wave;
	} 
}
