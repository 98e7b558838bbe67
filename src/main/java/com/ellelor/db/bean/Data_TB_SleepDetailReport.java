/*
 * Mutable bean with one private field and a getter and setter pair for each value of a sample.
 * Setters store their argument as given, and getters return it with no conversion or range check.
 * String fields start as "" and numeric fields as 0. A freshly built object therefore reads back
 * "" or 0 rather than null until a setter runs.
 */
package com.ellelor.db.bean;

/**
 * A sleep-level sample of an activity tracker, a row of TB_AmsResult or TB_AmsResult_up.
 */
public class Data_TB_SleepDetailReport {
	private int amsChangeType;
	private long amsLastChangeTime;
	/**
	 * Coordinates are doubles, while amsTimeZone is a float. An offset with a fraction, such as
	 * 5.5, is therefore held exactly as given.
	 */
	private double amsLat;
	private double amsLon;
	/**
	 * The time values are longs, so values beyond the int range fit without overflow.
	 */
	private long amsMeasureTime;
	/**
	 * Starts as "". Passing null to its setter stores null, because setters do not check their
	 * argument.
	 */
	private String amsMechineDeviceID = "";
	private String amsMechineType = "";
	private long amsPhoneCreateTime;
	private String amsPhoneDataID = "";
	/**
	 * Held as any int. This class places no range on the level.
	 */
	private int amsSleepLevel;
	private String amsTimeSectionID = "";
	private float amsTimeZone;
	private String iHealthCloud = "";

	public int getAmsChangeType() {
		return amsChangeType;
	}

	public void setAmsChangeType(int amsChangeType) {
		this.amsChangeType = amsChangeType;
	}

	public long getAmsLastChangeTime() {
		return amsLastChangeTime;
	}

	public void setAmsLastChangeTime(long amsLastChangeTime) {
		this.amsLastChangeTime = amsLastChangeTime;
	}

	public double getAmsLat() {
		return amsLat;
	}

	public void setAmsLat(double amsLat) {
		this.amsLat = amsLat;
	}

	public double getAmsLon() {
		return amsLon;
	}

	public void setAmsLon(double amsLon) {
		this.amsLon = amsLon;
	}

	public long getAmsMeasureTime() {
		return amsMeasureTime;
	}

	public void setAmsMeasureTime(long amsMeasureTime) {
		this.amsMeasureTime = amsMeasureTime;
	}

	public String getAmsMechineDeviceID() {
		return amsMechineDeviceID;
	}

	public void setAmsMechineDeviceID(String amsMechineDeviceID) {
		this.amsMechineDeviceID = amsMechineDeviceID;
	}

	public String getAmsMechineType() {
		return amsMechineType;
	}

	public void setAmsMechineType(String amsMechineType) {
		this.amsMechineType = amsMechineType;
	}

	public long getAmsPhoneCreateTime() {
		return amsPhoneCreateTime;
	}

	public void setAmsPhoneCreateTime(long amsPhoneCreateTime) {
		this.amsPhoneCreateTime = amsPhoneCreateTime;
	}

	public String getAmsPhoneDataID() {
		return amsPhoneDataID;
	}

	public void setAmsPhoneDataID(String amsPhoneDataID) {
		this.amsPhoneDataID = amsPhoneDataID;
	}

	public int getAmsSleepLevel() {
		return amsSleepLevel;
	}

	public void setAmsSleepLevel(int amsSleepLevel) {
		this.amsSleepLevel = amsSleepLevel;
	}

	public String getAmsTimeSectionID() {
		return amsTimeSectionID;
	}

	public void setAmsTimeSectionID(String amsTimeSectionID) {
		this.amsTimeSectionID = amsTimeSectionID;
	}

	public float getAmsTimeZone() {
		return amsTimeZone;
	}

	public void setAmsTimeZone(float amsTimeZone) {
		this.amsTimeZone = amsTimeZone;
	}

	/**
	 * This field is spelled iHealthCloud with a capital H, unlike the ihealthCloud field inherited
	 * by the ORM-based beans.
	 */
	public String getiHealthCloud() {
		return iHealthCloud;
	}

	public void setiHealthCloud(String iHealthCloud) {
		this.iHealthCloud = iHealthCloud;
	}
}
