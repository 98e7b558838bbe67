/*
 * Mutable bean for one workout, with a private field and a getter and setter pair for each value.
 * Every setter stores its argument as given, and every getter returns the stored value with no
 * conversion, range check or link between fields. String fields start as "" and numeric fields as
 * 0, so an object that was just built reads back "" or 0 rather than null. A caller fills only the
 * fields it has, and the others keep these defaults.
 */
package com.ellelor.db.bean;

/**
 * A workout of an activity tracker, a row of TB_WorkOut or TB_WorkOut_up.
 */
public class Data_TB_Workout {
	/**
	 * Text fields start as "" so that an untouched object returns empty strings. A setter given
	 * null stores null.
	 */
	private String workout_Atmosphere = "";
	/**
	 * A float, so fractional calorie values are kept. The count fields are ints.
	 */
	private float workout_Calories;
	/**
	 * Held as any int. This class gives no meaning to particular values.
	 */
	private int workout_ChangeType;
	private String workout_City = "";
	private String workout_CommentNote = "";
	private String workout_CommentPic = "";
	/**
	 * Stored as a long, independently of the note and picture text.
	 */
	private long workout_CommentTS;
	/**
	 * Distance and steps are independent ints. Setting one never recomputes the other.
	 */
	private int workout_Distance;
	/**
	 * Held as a String, like workout_Temperature and workout_WeatherCode, and kept exactly as
	 * passed with no parsing.
	 */
	private String workout_Humidity = "";
	/**
	 * The time fields are longs, so large values fit without int overflow.
	 */
	private long workout_LastChangeTime;
	/**
	 * Coordinates are doubles and start at 0.0 until set.
	 */
	private double workout_Lat;
	private double workout_Lon;
	private String workout_MechineDeviceID = "";
	private String workout_MechineType = "";
	private long workout_PhoneCreateTime;
	private String workout_PhoneDataID = "";
	/**
	 * An int held separately from workout_endtime. Neither is derived from the other.
	 */
	private int workout_SpendMinutes;
	private int workout_Steps;
	private String workout_Temperature = "";
	/**
	 * A float, so a fractional offset such as 5.5 is kept exactly.
	 */
	private float workout_TimeZone;
	private String workout_WeatherCode = "";
	private long workout_endtime;
	/**
	 * Starts as "". The name carries the workout_ prefix, unlike the plain iHealthCloud of the
	 * sleep beans.
	 */
	private String workout_iHealthCloud = "";

	public String getWorkout_Atmosphere() {
		return workout_Atmosphere;
	}

	public void setWorkout_Atmosphere(String workout_Atmosphere) {
		this.workout_Atmosphere = workout_Atmosphere;
	}

	public float getWorkout_Calories() {
		return workout_Calories;
	}

	public void setWorkout_Calories(float workout_Calories) {
		this.workout_Calories = workout_Calories;
	}

	public int getWorkout_ChangeType() {
		return workout_ChangeType;
	}

	public void setWorkout_ChangeType(int workout_ChangeType) {
		this.workout_ChangeType = workout_ChangeType;
	}

	public String getWorkout_City() {
		return workout_City;
	}

	public void setWorkout_City(String workout_City) {
		this.workout_City = workout_City;
	}

	public String getWorkout_CommentNote() {
		return workout_CommentNote;
	}

	public void setWorkout_CommentNote(String workout_CommentNote) {
		this.workout_CommentNote = workout_CommentNote;
	}

	public String getWorkout_CommentPic() {
		return workout_CommentPic;
	}

	public void setWorkout_CommentPic(String workout_CommentPic) {
		this.workout_CommentPic = workout_CommentPic;
	}

	public long getWorkout_CommentTS() {
		return workout_CommentTS;
	}

	public void setWorkout_CommentTS(long workout_CommentTS) {
		this.workout_CommentTS = workout_CommentTS;
	}

	public int getWorkout_Distance() {
		return workout_Distance;
	}

	public void setWorkout_Distance(int workout_Distance) {
		this.workout_Distance = workout_Distance;
	}

	public String getWorkout_Humidity() {
		return workout_Humidity;
	}

	public void setWorkout_Humidity(String workout_Humidity) {
		this.workout_Humidity = workout_Humidity;
	}

	public long getWorkout_LastChangeTime() {
		return workout_LastChangeTime;
	}

	public void setWorkout_LastChangeTime(long workout_LastChangeTime) {
		this.workout_LastChangeTime = workout_LastChangeTime;
	}

	public double getWorkout_Lat() {
		return workout_Lat;
	}

	public void setWorkout_Lat(double workout_Lat) {
		this.workout_Lat = workout_Lat;
	}

	public double getWorkout_Lon() {
		return workout_Lon;
	}

	public void setWorkout_Lon(double workout_Lon) {
		this.workout_Lon = workout_Lon;
	}

	public String getWorkout_MechineDeviceID() {
		return workout_MechineDeviceID;
	}

	public void setWorkout_MechineDeviceID(String workout_MechineDeviceID) {
		this.workout_MechineDeviceID = workout_MechineDeviceID;
	}

	public String getWorkout_MechineType() {
		return workout_MechineType;
	}

	public void setWorkout_MechineType(String workout_MechineType) {
		this.workout_MechineType = workout_MechineType;
	}

	public long getWorkout_PhoneCreateTime() {
		return workout_PhoneCreateTime;
	}

	public void setWorkout_PhoneCreateTime(long workout_PhoneCreateTime) {
		this.workout_PhoneCreateTime = workout_PhoneCreateTime;
	}

	public String getWorkout_PhoneDataID() {
		return workout_PhoneDataID;
	}

	public void setWorkout_PhoneDataID(String workout_PhoneDataID) {
		this.workout_PhoneDataID = workout_PhoneDataID;
	}

	public int getWorkout_SpendMinutes() {
		return workout_SpendMinutes;
	}

	public void setWorkout_SpendMinutes(int workout_SpendMinutes) {
		this.workout_SpendMinutes = workout_SpendMinutes;
	}

	/**
	 * Returns the step count as last set, or 0 on a new object.
	 */
	public int getWorkout_Steps() {
		return workout_Steps;
	}

	public void setWorkout_Steps(int workout_Steps) {
		this.workout_Steps = workout_Steps;
	}

	public String getWorkout_Temperature() {
		return workout_Temperature;
	}

	public void setWorkout_Temperature(String workout_Temperature) {
		this.workout_Temperature = workout_Temperature;
	}

	public float getWorkout_TimeZone() {
		return workout_TimeZone;
	}

	public void setWorkout_TimeZone(float workout_TimeZone) {
		this.workout_TimeZone = workout_TimeZone;
	}

	public String getWorkout_WeatherCode() {
		return workout_WeatherCode;
	}

	public void setWorkout_WeatherCode(String workout_WeatherCode) {
		this.workout_WeatherCode = workout_WeatherCode;
	}

	/**
	 * Returns the end time as last set. It is not computed from a start time plus
	 * workout_SpendMinutes.
	 */
	public long getWorkout_endtime() {
		return workout_endtime;
	}

	public void setWorkout_endtime(long workout_endtime) {
		this.workout_endtime = workout_endtime;
	}

	public String getWorkout_iHealthCloud() {
		return workout_iHealthCloud;
	}

	/**
	 * Stores the reference as passed. No other field changes.
	 */
	public void setWorkout_iHealthCloud(String workout_iHealthCloud) {
		this.workout_iHealthCloud = workout_iHealthCloud;
	}
}
