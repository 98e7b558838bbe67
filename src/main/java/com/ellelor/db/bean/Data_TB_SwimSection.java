/*
 * Holds one swim section's values in plain fields, each with a getter that returns it as is and a
 * setter that stores whatever it is given, with no checks.
 */
package com.ellelor.db.bean;

/**
 * A swim section of an activity tracker, a row of TB_SwimSection or TB_SwimSection_up.
 */
public class Data_TB_SwimSection {
	/**
	 * String fields start as the empty string, so a new object returns no null string until a
	 * setter is passed null.
	 */
	private String swimSection_City = "";
	private String swimSection_DataID = "";
	private String swimSection_DeviceSource = "";
	/**
	 * Numeric fields start at zero, so a value that was never set cannot be told apart from a
	 * stored zero.
	 */
	private long swimSection_Endtime;
	private long swimSection_LastChangeTime;
	/**
	 * Lat and Lon are both 0.0 until set, so an object without a location reports the point 0,0.
	 */
	private double swimSection_Lat;
	private double swimSection_Lon;
	private String swimSection_Note = "";
	private long swimSection_NoteTS;
	private int swimSection_PoolLength;
	private int swimSection_SpendTimeBackStroke;
	private int swimSection_SpendTimeBreastStroke;
	private int swimSection_SpendTimeFreeStroke;
	private int swimSection_SpendTimeUnrecognized;
	private long swimSection_StartTime;
	/**
	 * Calories are a float while the other sums are ints, so fractional calories are kept here and
	 * nowhere else.
	 */
	private float swimSection_SumCalories;
	private int swimSection_SumThrashTimes;
	private int swimSection_SumTripCount;
	private int swimSection_SwimCoastTime;
	/**
	 * The time zone is a float, so a fractional value such as 5.5 is held exactly.
	 */
	private float swimSection_TimeZone;
	private String swimSection_Weather = "";
	private String swimSection_iHealthCloud = "";
	private String swimSection_DeviceID = "";

	public String getSwimSection_City() {
		return swimSection_City;
	}

	/**
	 * A setter also accepts null, and the matching getter then returns null instead of the empty
	 * default.
	 */
	public void setSwimSection_City(String swimSection_City) {
		this.swimSection_City = swimSection_City;
	}

	public String getSwimSection_DataID() {
		return swimSection_DataID;
	}

	public void setSwimSection_DataID(String swimSection_DataID) {
		this.swimSection_DataID = swimSection_DataID;
	}

	public String getSwimSection_DeviceSource() {
		return swimSection_DeviceSource;
	}

	public void setSwimSection_DeviceSource(String swimSection_DeviceSource) {
		this.swimSection_DeviceSource = swimSection_DeviceSource;
	}

	public long getSwimSection_Endtime() {
		return swimSection_Endtime;
	}

	public void setSwimSection_Endtime(long swimSection_Endtime) {
		this.swimSection_Endtime = swimSection_Endtime;
	}

	public long getSwimSection_LastChangeTime() {
		return swimSection_LastChangeTime;
	}

	public void setSwimSection_LastChangeTime(long swimSection_LastChangeTime) {
		this.swimSection_LastChangeTime = swimSection_LastChangeTime;
	}

	public double getSwimSection_Lat() {
		return swimSection_Lat;
	}

	public void setSwimSection_Lat(double swimSection_Lat) {
		this.swimSection_Lat = swimSection_Lat;
	}

	public double getSwimSection_Lon() {
		return swimSection_Lon;
	}

	public void setSwimSection_Lon(double swimSection_Lon) {
		this.swimSection_Lon = swimSection_Lon;
	}

	public String getSwimSection_Note() {
		return swimSection_Note;
	}

	public void setSwimSection_Note(String swimSection_Note) {
		this.swimSection_Note = swimSection_Note;
	}

	public long getSwimSection_NoteTS() {
		return swimSection_NoteTS;
	}

	public void setSwimSection_NoteTS(long swimSection_NoteTS) {
		this.swimSection_NoteTS = swimSection_NoteTS;
	}

	public int getSwimSection_PoolLength() {
		return swimSection_PoolLength;
	}

	public void setSwimSection_PoolLength(int swimSection_PoolLength) {
		this.swimSection_PoolLength = swimSection_PoolLength;
	}

	public int getSwimSection_SpendTimeBackStroke() {
		return swimSection_SpendTimeBackStroke;
	}

	public void setSwimSection_SpendTimeBackStroke(int swimSection_SpendTimeBackStroke) {
		this.swimSection_SpendTimeBackStroke = swimSection_SpendTimeBackStroke;
	}

	public int getSwimSection_SpendTimeBreastStroke() {
		return swimSection_SpendTimeBreastStroke;
	}

	public void setSwimSection_SpendTimeBreastStroke(int swimSection_SpendTimeBreastStroke) {
		this.swimSection_SpendTimeBreastStroke = swimSection_SpendTimeBreastStroke;
	}

	public int getSwimSection_SpendTimeFreeStroke() {
		return swimSection_SpendTimeFreeStroke;
	}

	public void setSwimSection_SpendTimeFreeStroke(int swimSection_SpendTimeFreeStroke) {
		this.swimSection_SpendTimeFreeStroke = swimSection_SpendTimeFreeStroke;
	}

	public int getSwimSection_SpendTimeUnrecognized() {
		return swimSection_SpendTimeUnrecognized;
	}

	public void setSwimSection_SpendTimeUnrecognized(int swimSection_SpendTimeUnrecognized) {
		this.swimSection_SpendTimeUnrecognized = swimSection_SpendTimeUnrecognized;
	}

	public long getSwimSection_StartTime() {
		return swimSection_StartTime;
	}

	public void setSwimSection_StartTime(long swimSection_StartTime) {
		this.swimSection_StartTime = swimSection_StartTime;
	}

	public float getSwimSection_SumCalories() {
		return swimSection_SumCalories;
	}

	public void setSwimSection_SumCalories(float swimSection_SumCalories) {
		this.swimSection_SumCalories = swimSection_SumCalories;
	}

	public int getSwimSection_SumThrashTimes() {
		return swimSection_SumThrashTimes;
	}

	public void setSwimSection_SumThrashTimes(int swimSection_SumThrashTimes) {
		this.swimSection_SumThrashTimes = swimSection_SumThrashTimes;
	}

	public int getSwimSection_SumTripCount() {
		return swimSection_SumTripCount;
	}

	public void setSwimSection_SumTripCount(int swimSection_SumTripCount) {
		this.swimSection_SumTripCount = swimSection_SumTripCount;
	}

	public int getSwimSection_SwimCoastTime() {
		return swimSection_SwimCoastTime;
	}

	public void setSwimSection_SwimCoastTime(int swimSection_SwimCoastTime) {
		this.swimSection_SwimCoastTime = swimSection_SwimCoastTime;
	}

	public float getSwimSection_TimeZone() {
		return swimSection_TimeZone;
	}

	public void setSwimSection_TimeZone(float swimSection_TimeZone) {
		this.swimSection_TimeZone = swimSection_TimeZone;
	}

	public String getSwimSection_Weather() {
		return swimSection_Weather;
	}

	public void setSwimSection_Weather(String swimSection_Weather) {
		this.swimSection_Weather = swimSection_Weather;
	}

	public String getSwimSection_iHealthCloud() {
		return swimSection_iHealthCloud;
	}

	public void setSwimSection_iHealthCloud(String swimSection_iHealthCloud) {
		this.swimSection_iHealthCloud = swimSection_iHealthCloud;
	}

	public String getSwimSection_DeviceID() {
		return swimSection_DeviceID;
	}

	public void setSwimSection_DeviceID(String swimSection_DeviceID) {
		this.swimSection_DeviceID = swimSection_DeviceID;
	}
}
