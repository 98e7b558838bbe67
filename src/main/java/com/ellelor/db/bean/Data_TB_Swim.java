/*
 * Mutable bean for one swim, with a private field and a getter and setter pair for almost every
 * value. Setters store their argument as given, and getters return it with no conversion or
 * checks. String fields start as "" and numeric fields as 0, so a new object reads back "" or 0
 * rather than null. The stroke is the one irregular pair: it is read through getSwim_Stroke but
 * written through setSwim_Storke, which fills two fields.
 */
package com.ellelor.db.bean;

/**
 * A swim of an activity tracker, a row of TB_Swim or TB_Swim_up.
 */
public class Data_TB_Swim {
	/**
	 * Text fields start as "" so that an untouched object returns empty strings. A setter given
	 * null stores null.
	 */
	private String swim_Atmosphere = "";
	/**
	 * A float, so fractional calorie values are kept. The count fields below are ints.
	 */
	private float swim_Calories;
	private int swim_ChangeType;
	private String swim_City = "";
	private String swim_CommentNote = "";
	private String swim_CommentPic = "";
	/**
	 * Stored as a long, independently of the note and picture text.
	 */
	private long swim_CommentTS;
	/**
	 * Both time differences are plain ints with no range placed on them. Negative values are
	 * stored as given.
	 */
	private int swim_CutInTimeDif;
	private int swim_CutOutTimeDif;
	/**
	 * Cycles and distance are independent ints. Setting one never recomputes the other.
	 */
	private int swim_Cycles;
	private int swim_Distance;
	/**
	 * Held as a String, like swim_Temperature and swim_WeatherCode, and kept exactly as passed
	 * with no parsing.
	 */
	private String swim_Humidity = "";
	/**
	 * The time fields are longs, so large values fit without int overflow.
	 */
	private long swim_LastChangeTime;
	/**
	 * Coordinates are doubles and start at 0.0 until set.
	 */
	private double swim_Lat;
	private double swim_Lon;
	private String swim_MechineDeviceID = "";
	private String swim_MechineType = "";
	private long swim_PhoneCreateTime;
	private String swim_PhoneDataID = "";
	/**
	 * Held as any int. This class gives no meaning to particular values.
	 */
	private int swim_ProcessFlag;
	private int swim_PullTimes;
	private int swim_SpendMinutes;
	private int swim_Stroke;
	private String swim_Temperature = "";
	/**
	 * A float, so a fractional offset such as 5.5 is kept exactly.
	 */
	private float swim_TimeZone;
	private String swim_WeatherCode = "";
	/**
	 * A long end time, stored without reference to swim_SpendMinutes. Neither value is derived
	 * from the other.
	 */
	private long swim_endtime;
	/**
	 * Starts as "". The name carries the swim_ prefix, unlike the plain iHealthCloud field of the
	 * sleep beans.
	 */
	private String swim_iHealthCloud = "";
	/**
	 * Written only by setSwim_Storke, together with swim_Stroke.
	 */
	private int swim_Storke;

	public String getSwim_Atmosphere() {
		return swim_Atmosphere;
	}

	public void setSwim_Atmosphere(String swim_Atmosphere) {
		this.swim_Atmosphere = swim_Atmosphere;
	}

	public float getSwim_Calories() {
		return swim_Calories;
	}

	public void setSwim_Calories(float swim_Calories) {
		this.swim_Calories = swim_Calories;
	}

	public int getSwim_ChangeType() {
		return swim_ChangeType;
	}

	public void setSwim_ChangeType(int swim_ChangeType) {
		this.swim_ChangeType = swim_ChangeType;
	}

	public String getSwim_City() {
		return swim_City;
	}

	public void setSwim_City(String swim_City) {
		this.swim_City = swim_City;
	}

	public String getSwim_CommentNote() {
		return swim_CommentNote;
	}

	public void setSwim_CommentNote(String swim_CommentNote) {
		this.swim_CommentNote = swim_CommentNote;
	}

	public String getSwim_CommentPic() {
		return swim_CommentPic;
	}

	public void setSwim_CommentPic(String swim_CommentPic) {
		this.swim_CommentPic = swim_CommentPic;
	}

	public long getSwim_CommentTS() {
		return swim_CommentTS;
	}

	public void setSwim_CommentTS(long swim_CommentTS) {
		this.swim_CommentTS = swim_CommentTS;
	}

	public int getSwim_CutInTimeDif() {
		return swim_CutInTimeDif;
	}

	public void setSwim_CutInTimeDif(int swim_CutInTimeDif) {
		this.swim_CutInTimeDif = swim_CutInTimeDif;
	}

	public int getSwim_CutOutTimeDif() {
		return swim_CutOutTimeDif;
	}

	public void setSwim_CutOutTimeDif(int swim_CutOutTimeDif) {
		this.swim_CutOutTimeDif = swim_CutOutTimeDif;
	}

	public int getSwim_Cycles() {
		return swim_Cycles;
	}

	public void setSwim_Cycles(int swim_Cycles) {
		this.swim_Cycles = swim_Cycles;
	}

	public int getSwim_Distance() {
		return swim_Distance;
	}

	public void setSwim_Distance(int swim_Distance) {
		this.swim_Distance = swim_Distance;
	}

	public String getSwim_Humidity() {
		return swim_Humidity;
	}

	public void setSwim_Humidity(String swim_Humidity) {
		this.swim_Humidity = swim_Humidity;
	}

	public long getSwim_LastChangeTime() {
		return swim_LastChangeTime;
	}

	public void setSwim_LastChangeTime(long swim_LastChangeTime) {
		this.swim_LastChangeTime = swim_LastChangeTime;
	}

	public double getSwim_Lat() {
		return swim_Lat;
	}

	public void setSwim_Lat(double swim_Lat) {
		this.swim_Lat = swim_Lat;
	}

	public double getSwim_Lon() {
		return swim_Lon;
	}

	public void setSwim_Lon(double swim_Lon) {
		this.swim_Lon = swim_Lon;
	}

	public String getSwim_MechineDeviceID() {
		return swim_MechineDeviceID;
	}

	public void setSwim_MechineDeviceID(String swim_MechineDeviceID) {
		this.swim_MechineDeviceID = swim_MechineDeviceID;
	}

	public String getSwim_MechineType() {
		return swim_MechineType;
	}

	public void setSwim_MechineType(String swim_MechineType) {
		this.swim_MechineType = swim_MechineType;
	}

	public long getSwim_PhoneCreateTime() {
		return swim_PhoneCreateTime;
	}

	public void setSwim_PhoneCreateTime(long swim_PhoneCreateTime) {
		this.swim_PhoneCreateTime = swim_PhoneCreateTime;
	}

	public String getSwim_PhoneDataID() {
		return swim_PhoneDataID;
	}

	public void setSwim_PhoneDataID(String swim_PhoneDataID) {
		this.swim_PhoneDataID = swim_PhoneDataID;
	}

	public int getSwim_ProcessFlag() {
		return swim_ProcessFlag;
	}

	public void setSwim_ProcessFlag(int swim_ProcessFlag) {
		this.swim_ProcessFlag = swim_ProcessFlag;
	}

	public int getSwim_PullTimes() {
		return swim_PullTimes;
	}

	public void setSwim_PullTimes(int swim_PullTimes) {
		this.swim_PullTimes = swim_PullTimes;
	}

	public int getSwim_SpendMinutes() {
		return swim_SpendMinutes;
	}

	public void setSwim_SpendMinutes(int swim_SpendMinutes) {
		this.swim_SpendMinutes = swim_SpendMinutes;
	}

	/**
	 * Returns swim_Stroke, which only setSwim_Storke writes. An object whose setSwim_Storke was
	 * never called returns 0.
	 */
	public int getSwim_Stroke() {
		return swim_Stroke;
	}

	public String getSwim_Temperature() {
		return swim_Temperature;
	}

	public void setSwim_Temperature(String swim_Temperature) {
		this.swim_Temperature = swim_Temperature;
	}

	public float getSwim_TimeZone() {
		return swim_TimeZone;
	}

	public void setSwim_TimeZone(float swim_TimeZone) {
		this.swim_TimeZone = swim_TimeZone;
	}

	public String getSwim_WeatherCode() {
		return swim_WeatherCode;
	}

	public void setSwim_WeatherCode(String swim_WeatherCode) {
		this.swim_WeatherCode = swim_WeatherCode;
	}

	/**
	 * Returns the end time exactly as last set. It is not computed from any start time or
	 * duration.
	 */
	public long getSwim_endtime() {
		return swim_endtime;
	}

	public void setSwim_endtime(long swim_endtime) {
		this.swim_endtime = swim_endtime;
	}

	public String getSwim_iHealthCloud() {
		return swim_iHealthCloud;
	}

	public void setSwim_iHealthCloud(String swim_iHealthCloud) {
		this.swim_iHealthCloud = swim_iHealthCloud;
	}

	/**
	 * Writes the argument to both swim_Stroke and swim_Storke. For example, setSwim_Storke(2)
	 * makes getSwim_Stroke() return 2.
	 */
	public void setSwim_Storke(int swim_Storke) {
		this.swim_Stroke = swim_Storke;
		this.swim_Storke = swim_Storke;
	}
}
