/*
 * Holds one weight plan row as public fields with matching getters and setters. The class has only
 * a no-argument constructor, so a record is built empty and filled one field at a time. Strings
 * start as "", numbers as 0, and Lat and lon as 0.0.
 */
package com.ellelor.db.bean;

public class Data_TB_WeightPlan {

	public int ChangeType = 0;
	public long LastChangeTime = 0;
	public String PhoneDataID = "";
	public long PhoneCreateTime = 0;
	public float TimeZone = 0;
	/**
	 * Lat has an upper-case name while lon is lower-case; getLon and setLon read and write lon.
	 */
	public double Lat;
	public double lon;
	public String OwnerId = "";
	public String PlanName = "";
	public long StartTime = 0;
	public long EndTime = 0;
	public float StartWeight = 0;
	public float TargetWeight = 0;

	/**
	 * super() runs Object's constructor and sets nothing; the field initializers run after this
	 * call returns.
	 */
	public Data_TB_WeightPlan() {
		super();
	}


	/**
	 * Getters return the fields as stored; because the fields are public, code that writes them
	 * directly also changes what these return.
	 */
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
		return lon;
	}

	public String getOwnerId() {
		return OwnerId;
	}

	public long getPhoneCreateTime() {
		return PhoneCreateTime;
	}

	public String getPhoneDataID() {
		return PhoneDataID;
	}

	public String getPlanName() {
		return PlanName;
	}

	public long getStartTime() {
		return StartTime;
	}

	public float getStartWeight() {
		return StartWeight;
	}

	public float getTargetWeight() {
		return TargetWeight;
	}

	public float getTimeZone() {
		return TimeZone;
	}

	


	/**
	 * Each setter parameter has the same name as its field, so the this. prefix is required to
	 * assign the field rather than the parameter.
	 */
	public void setChangeType(int ChangeType) {
		this.ChangeType = ChangeType;
	}

	public void setEndTime(long EndTime) {
		this.EndTime = EndTime;
	}

	public void setLastChangeTime(long LastChangeTime) {
		this.LastChangeTime = LastChangeTime;
	}

	public void setLat(double Lat) {
		this.Lat = Lat;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public void setOwnerId(String OwnerId) {
		this.OwnerId = OwnerId;
	}

	public void setPhoneCreateTime(long PhoneCreateTime) {
		this.PhoneCreateTime = PhoneCreateTime;
	}

	public void setPhoneDataID(String PhoneDataID) {
		this.PhoneDataID = PhoneDataID;
	}

	public void setPlanName(String PlanName) {
		this.PlanName = PlanName;
	}

	public void setStartTime(long StartTime) {
		this.StartTime = StartTime;
	}

	public void setStartWeight(float StartWeight) {
		this.StartWeight = StartWeight;
	}

	public void setTargetWeight(float TargetWeight) {
		this.TargetWeight = TargetWeight;
	}

	public void setTimeZone(float TimeZone) {
		this.TimeZone = TimeZone;
	}

}
