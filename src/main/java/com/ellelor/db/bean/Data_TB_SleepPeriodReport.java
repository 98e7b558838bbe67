/*
 * Mutable bean for one sleep period, with one private field and a getter and setter pair for each.
 * Every setter stores its argument as given, and every getter returns the stored value. Nothing
 * converts a value, checks a range or links one field to another. String fields start as "" and
 * numeric fields as 0. A just-built object therefore reads back "" or 0 everywhere, never null,
 * until a setter is called. A caller sets only the values it has, and the rest keep these
 * defaults.
 */
package com.ellelor.db.bean;

/**
 * One sleep period of an activity tracker, a row of TB_AmslResult or TB_AmslResult_up.
 */
public class Data_TB_SleepPeriodReport {
	/**
	 * The minute and count fields are plain ints with no range placed on them. Setting amslSleep,
	 * for example, does not change amslDeepSleep or amslAwake.
	 */
	private int amslActivity;
	private int amslAwake;
	private int amslAwakenTimes;
	private int amslChangeType;
	/**
	 * Text fields start as "" so that a getter on an untouched object returns an empty string. A
	 * setter given null replaces that default with null.
	 */
	private String amslCity = "";
	private String amslComment = "";
	private String amslCommentPic = "";
	/**
	 * Stored as a long, separately from amslComment and amslCommentPic. Setting one of the three
	 * leaves the other two as they were.
	 */
	private long amslCommentTS;
	private int amslDeepSleep;
	private int amslFallSleep;
	/**
	 * Held as a String rather than a number, like amslTemp, amslVisibility and amslWeather. Each
	 * is kept exactly as passed, with no parsing.
	 */
	private String amslHumidity = "";
	private long amslLastChangeTime;
	/**
	 * Coordinates are doubles and start at 0.0 until set.
	 */
	private double amslLat;
	private double amslLon;
	/**
	 * The time fields are longs, so large values fit without int overflow.
	 */
	private long amslMeasureTime;
	private String amslMechineDeviceID = "";
	private String amslMechineType = "";
	/**
	 * Held as any int. This class maps no value to a meaning.
	 */
	private int amslMood;
	private int amslNap;
	private long amslPhoneCreateTime;
	private String amslPhoneDataID = "";
	private int amslSleep;
	/**
	 * Start and end times are stored independently. Setting one never adjusts the other, and
	 * nothing compares them.
	 */
	private long amslSleepEndTime;
	private long amslSleepStartTime;
	private String amslTemp = "";
	private String amslTimeSectionID = "";
	/**
	 * A float, so a fractional offset such as 5.5 is kept as given.
	 */
	private float amslTimeZone;
	private String amslVisibility = "";
	private String amslWeather = "";
	/**
	 * This field is spelled iHealthCloud with a capital H, unlike the ihealthCloud field inherited
	 * by the ORM-based beans.
	 */
	private String iHealthCloud = "";

	public int getAmslActivity() {
		return amslActivity;
	}

	public void setAmslActivity(int amslActivity) {
		this.amslActivity = amslActivity;
	}

	public int getAmslAwake() {
		return amslAwake;
	}

	public void setAmslAwake(int amslAwake) {
		this.amslAwake = amslAwake;
	}

	public int getAmslAwakenTimes() {
		return amslAwakenTimes;
	}

	public void setAmslAwakenTimes(int amslAwakenTimes) {
		this.amslAwakenTimes = amslAwakenTimes;
	}

	public int getAmslChangeType() {
		return amslChangeType;
	}

	public void setAmslChangeType(int amslChangeType) {
		this.amslChangeType = amslChangeType;
	}

	public String getAmslCity() {
		return amslCity;
	}

	/**
	 * Stores the reference as given. A new object returns "" here until this is called.
	 */
	public void setAmslCity(String amslCity) {
		this.amslCity = amslCity;
	}

	public String getAmslComment() {
		return amslComment;
	}

	public void setAmslComment(String amslComment) {
		this.amslComment = amslComment;
	}

	public String getAmslCommentPic() {
		return amslCommentPic;
	}

	public void setAmslCommentPic(String amslCommentPic) {
		this.amslCommentPic = amslCommentPic;
	}

	public long getAmslCommentTS() {
		return amslCommentTS;
	}

	public void setAmslCommentTS(long amslCommentTS) {
		this.amslCommentTS = amslCommentTS;
	}

	public int getAmslDeepSleep() {
		return amslDeepSleep;
	}

	public void setAmslDeepSleep(int amslDeepSleep) {
		this.amslDeepSleep = amslDeepSleep;
	}

	public int getAmslFallSleep() {
		return amslFallSleep;
	}

	public void setAmslFallSleep(int amslFallSleep) {
		this.amslFallSleep = amslFallSleep;
	}

	public String getAmslHumidity() {
		return amslHumidity;
	}

	public void setAmslHumidity(String amslHumidity) {
		this.amslHumidity = amslHumidity;
	}

	public long getAmslLastChangeTime() {
		return amslLastChangeTime;
	}

	public void setAmslLastChangeTime(long amslLastChangeTime) {
		this.amslLastChangeTime = amslLastChangeTime;
	}

	public double getAmslLat() {
		return amslLat;
	}

	public void setAmslLat(double amslLat) {
		this.amslLat = amslLat;
	}

	public double getAmslLon() {
		return amslLon;
	}

	public void setAmslLon(double amslLon) {
		this.amslLon = amslLon;
	}

	public long getAmslMeasureTime() {
		return amslMeasureTime;
	}

	public void setAmslMeasureTime(long amslMeasureTime) {
		this.amslMeasureTime = amslMeasureTime;
	}

	public String getAmslMechineDeviceID() {
		return amslMechineDeviceID;
	}

	public void setAmslMechineDeviceID(String amslMechineDeviceID) {
		this.amslMechineDeviceID = amslMechineDeviceID;
	}

	public String getAmslMechineType() {
		return amslMechineType;
	}

	public void setAmslMechineType(String amslMechineType) {
		this.amslMechineType = amslMechineType;
	}

	public int getAmslMood() {
		return amslMood;
	}

	public void setAmslMood(int amslMood) {
		this.amslMood = amslMood;
	}

	public int getAmslNap() {
		return amslNap;
	}

	public void setAmslNap(int amslNap) {
		this.amslNap = amslNap;
	}

	public long getAmslPhoneCreateTime() {
		return amslPhoneCreateTime;
	}

	public void setAmslPhoneCreateTime(long amslPhoneCreateTime) {
		this.amslPhoneCreateTime = amslPhoneCreateTime;
	}

	public String getAmslPhoneDataID() {
		return amslPhoneDataID;
	}

	public void setAmslPhoneDataID(String amslPhoneDataID) {
		this.amslPhoneDataID = amslPhoneDataID;
	}

	public int getAmslSleep() {
		return amslSleep;
	}

	public void setAmslSleep(int amslSleep) {
		this.amslSleep = amslSleep;
	}

	public long getAmslSleepEndTime() {
		return amslSleepEndTime;
	}

	public void setAmslSleepEndTime(long amslSleepEndTime) {
		this.amslSleepEndTime = amslSleepEndTime;
	}

	public long getAmslSleepStartTime() {
		return amslSleepStartTime;
	}

	public void setAmslSleepStartTime(long amslSleepStartTime) {
		this.amslSleepStartTime = amslSleepStartTime;
	}

	public String getAmslTemp() {
		return amslTemp;
	}

	public void setAmslTemp(String amslTemp) {
		this.amslTemp = amslTemp;
	}

	public String getAmslTimeSectionID() {
		return amslTimeSectionID;
	}

	public void setAmslTimeSectionID(String amslTimeSectionID) {
		this.amslTimeSectionID = amslTimeSectionID;
	}

	public float getAmslTimeZone() {
		return amslTimeZone;
	}

	public void setAmslTimeZone(float amslTimeZone) {
		this.amslTimeZone = amslTimeZone;
	}

	public String getAmslVisibility() {
		return amslVisibility;
	}

	public void setAmslVisibility(String amslVisibility) {
		this.amslVisibility = amslVisibility;
	}

	public String getAmslWeather() {
		return amslWeather;
	}

	/**
	 * Stores the text as passed. Like the other text setters, it does not reject null.
	 */
	public void setAmslWeather(String amslWeather) {
		this.amslWeather = amslWeather;
	}

	public String getiHealthCloud() {
		return iHealthCloud;
	}

	/**
	 * Writes only this object's field. No other field in the class is derived from it.
	 */
	public void setiHealthCloud(String iHealthCloud) {
		this.iHealthCloud = iHealthCloud;
	}
}
