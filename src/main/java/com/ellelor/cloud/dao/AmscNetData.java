/*
 * Carries one record with sleep start and end times, six int sleep counters, activity, mood, city
 * and weather strings and a nested comment, plus measure, creation, change, location and device
 * fields. All fields are private and reached only through accessors that store and return values
 * unchanged. The comment object is built eagerly with this record as its parent, so getComment is
 * non-null until setComment is given null.
 */
package com.ellelor.cloud.dao;

public class AmscNetData {
	private String PhoneDataID = new String();
	private long PhoneCreateTime;
	private long MeasureTime;
	private String TimeSectionID = new String();
	/**
	 * SleepStartTime and SleepEndTime are stored separately; nothing here checks that the end
	 * follows the start or derives a duration from them.
	 */
	private long SleepStartTime;
	private long SleepEndTime;
	private float TimeZone;
	/**
	 * Sleep, AwakenTimes, FallSleep, Awake, Nap and DeepSleep are independent ints; no method sums
	 * them or compares them with the start and end times.
	 */
	private int Sleep;
	private int AwakenTimes;
	private int FallSleep;
	private int Awake;
	private int Nap;
	private int DeepSleep;
	private int Activity;
	/**
	 * City and the four weather fields start as empty Strings, so they read as non-null text
	 * before any setter runs.
	 */
	private String City = new String();
	private String temp = new String();
	private String weather = new String();
	private String humidity = new String();
	private String visibility= new String();
	private int Mood;
	private int ChangeType;
	private long LastChangeTime;
	private double Lon;
	private double Lat;
	/**
	 * The initializer passes this before the object is fully built; CommentAMSC's constructor only
	 * stores the reference and reads nothing from it.
	 */
	private AmscNetData$CommentAMSC comment = new AmscNetData$CommentAMSC(this);
	/**
	 * Each new instance reports "AM3" until setMechineType replaces it.
	 */
	private String MechineType = "AM3";
	private String MechineDeviceID = new String();
	public int getActivity() {
		return Activity;
	}
	public int getAwake() {
		return Awake;
	}
	public int getAwakenTimes() {
		return AwakenTimes;
	}
	public int getChangeType() {
		return ChangeType;
	}
	public String getCity() {
		return City;
	}
	/**
	 * Returns the held comment object itself, so edits through it change this record.
	 */
	public AmscNetData$CommentAMSC getComment() {
		return comment;
	}
	public int getDeepSleep() {
		return DeepSleep;
	}
	public int getFallSleep() {
		return FallSleep;
	}
	public String getHumidity() {
		return humidity;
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
	public int getMood() {
		return Mood;
	}
	public int getNap() {
		return Nap;
	}
	public long getPhoneCreateTime() {
		return PhoneCreateTime;
	}
	public String getPhoneDataID() {
		return PhoneDataID;
	}
	public int getSleep() {
		return Sleep;
	}
	public long getSleepEndTime() {
		return SleepEndTime;
	}
	public long getSleepStartTime() {
		return SleepStartTime;
	}
	public String getTemp() {
		return temp;
	}
	public String getTimeSectionID() {
		return TimeSectionID;
	}
	public float getTimeZone() {
		return TimeZone;
	}
	public String getVisibility() {
		return visibility;
	}
	public String getWeather() {
		return weather;
	}
	public void setActivity(int activity) {
		Activity = activity;
	}
	public void setAwake(int awake) {
		Awake = awake;
	}
	public void setAwakenTimes(int awakenTimes) {
		AwakenTimes = awakenTimes;
	}
	public void setChangeType(int changeType) {
		ChangeType = changeType;
	}
	public void setCity(String city) {
		City = city;
	}
	/**
	 * The parent of the given comment is not checked, so a comment from another record keeps its
	 * old back-reference.
	 */
	public void setComment(AmscNetData$CommentAMSC comment) {
		this.comment = comment;
	}
	public void setDeepSleep(int deepSleep) {
		DeepSleep = deepSleep;
	}
	public void setFallSleep(int fallSleep) {
		FallSleep = fallSleep;
	}
	public void setHumidity(String humidity) {
		this.humidity = humidity;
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
	public void setMood(int mood) {
		Mood = mood;
	}
	public void setNap(int nap) {
		Nap = nap;
	}
	public void setPhoneCreateTime(long phoneCreateTime) {
		PhoneCreateTime = phoneCreateTime;
	}
	public void setPhoneDataID(String phoneDataID) {
		PhoneDataID = phoneDataID;
	}
	public void setSleep(int sleep) {
		Sleep = sleep;
	}
	public void setSleepEndTime(long sleepEndTime) {
		SleepEndTime = sleepEndTime;
	}
	public void setSleepStartTime(long sleepStartTime) {
		SleepStartTime = sleepStartTime;
	}
	public void setTemp(String temp) {
		this.temp = temp;
	}
	public void setTimeSectionID(String timeSectionID) {
		TimeSectionID = timeSectionID;
	}
	public void setTimeZone(float timeZone) {
		TimeZone = timeZone;
	}
	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}
	public void setWeather(String weather) {
		this.weather = weather;
	}
}
