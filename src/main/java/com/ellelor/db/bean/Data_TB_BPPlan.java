/*
 * Holds one blood-pressure plan for a user as a mutable record: a start and end time, two integer
 * targets, location, time zone, device type and ID, and change-tracking values. It has only a
 * no-argument constructor, so every value comes in through the setters, and each getter returns
 * what was last stored.
 */
package com.ellelor.db.bean;

public class Data_TB_BPPlan {

	/**
	 * Starts as an empty string at declaration, so getUserID never returns null unless null is
	 * set.
	 */
	private String userID="";
	private double Lat,Lon;
	private long StartTime;
	private long EndTime;
	private String MechineType;
	private String MechineDeviceID;
	private float TimeZone;
	private long PhoneCreateTime;
	private long LastChangeTime;
	private int ChangeType;
	private String PhoneDataID;
	/**
	 * The two targets are plain ints with no check that one is above the other.
	 */
	private int TargetHP;
	private int TargetLP;
	
	
	

	/**
	 * Numeric fields keep Java's default of zero; only the ID and type strings get empty values
	 * here.
	 */
	public Data_TB_BPPlan() {
		super();
		PhoneDataID="";
		MechineType="";
		MechineDeviceID="";
		// Both fields already hold "" from the lines above; these assignments leave them empty as
		// well.
		this.PhoneDataID = new String();
		this.MechineDeviceID = new String();
	}




	public int getChangeType() {
		return ChangeType;
	}

	public long getEndTime() {
		return EndTime;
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

	public long getStartTime() {
		return StartTime;
	}

	public int getTargetHP() {
		return TargetHP;
	}

	public int getTargetLP() {
		return TargetLP;
	}



	public float getTimeZone() {
		return TimeZone;
	}



	public String getUserID() {
		return userID;
	}

	public void setChangeType(int changeType) {
		ChangeType = changeType;
	}

	public void setEndTime(long endTime) {
		EndTime = endTime;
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

	public void setStartTime(long startTime) {
		StartTime = startTime;
	}

	public void setTargetHP(int targetHP) {
		TargetHP = targetHP;
	}

	public void setTargetLP(int targetLP) {
		TargetLP = targetLP;
	}

	public void setTimeZone(float timeZone) {
		TimeZone = timeZone;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

}
