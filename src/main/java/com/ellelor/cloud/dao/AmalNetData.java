/*
 * Carries one record with most of AmaNetData's fields, but not its two Sun totals, plus plan
 * values, an outdoor ratio, city and weather strings, activity, mood and a nested comment. Every
 * field is private, so unlike AmaNetData it is reachable only through its getters and setters,
 * which store and return values unchanged. The comment is created eagerly with this record as its
 * parent, so getComment returns a non-null object unless setComment was given null.
 */
package com.ellelor.cloud.dao;

public class AmalNetData {
	private String PhoneDataID = new String();
	private long PhoneCreateTime;
	private long MeasureTime;
	private float Calories;
	private int Steps;
	private int StepLength;
	private int PlanSteps;
	private float PlanCalories;
	private float TimeZone;
	/**
	 * An int with no range enforced by setOutDoorRatio.
	 */
	private int OutDoorRatio;
	/**
	 * City and the four weather fields start as empty Strings, so a record that never received
	 * them still returns non-null text.
	 */
	private String City = new String();
	private String temp = new String();
	private String weather = new String();
	private String humidity = new String();
	private String visibility= new String();
	private int Activity;
	private int Mood;
	private int ChangeType;
	private long LastChangeTime;
	private double Lon;
	private double Lat;
	/**
	 * The initializer passes this before the object is fully built; CommentAMAL's constructor only
	 * stores the reference and reads nothing from it.
	 */
	private AmalNetData$CommentAMAL comment = new AmalNetData$CommentAMAL(this);
	/**
	 * Each new instance reports "AM3" until setMechineType replaces it.
	 */
	private String MechineType = "AM3";
	private String MechineDeviceID = new String();
	public int getActivity() {
		return Activity;
	}
	public float getCalories() {
		return Calories;
	}
	public int getChangeType() {
		return ChangeType;
	}
	public String getCity() {
		return City;
	}
	/**
	 * Returns the held comment object itself, so changes made through it show up in this record.
	 */
	public AmalNetData$CommentAMAL getComment() {
		return comment;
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
	public int getOutDoorRatio() {
		return OutDoorRatio;
	}
	public long getPhoneCreateTime() {
		return PhoneCreateTime;
	}
	public String getPhoneDataID() {
		return PhoneDataID;
	}
	public float getPlanCalories() {
		return PlanCalories;
	}
	public int getPlanSteps() {
		return PlanSteps;
	}
	public int getStepLength() {
		return StepLength;
	}
	public int getSteps() {
		return Steps;
	}
	public String getTemp() {
		return temp;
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
	public void setCalories(float calories) {
		Calories = calories;
	}
	public void setChangeType(int changeType) {
		ChangeType = changeType;
	}
	public void setCity(String city) {
		City = city;
	}
	/**
	 * The parent of the given comment is not checked, so a comment built for another record keeps
	 * pointing at that record after being attached here.
	 */
	public void setComment(AmalNetData$CommentAMAL comment) {
		this.comment = comment;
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
	public void setOutDoorRatio(int outDoorRatio) {
		OutDoorRatio = outDoorRatio;
	}
	public void setPhoneCreateTime(long phoneCreateTime) {
		PhoneCreateTime = phoneCreateTime;
	}
	public void setPhoneDataID(String phoneDataID) {
		PhoneDataID = phoneDataID;
	}
	public void setPlanCalories(float planCalories) {
		PlanCalories = planCalories;
	}
	public void setPlanSteps(int planSteps) {
		PlanSteps = planSteps;
	}
	public void setStepLength(int stepLength) {
		StepLength = stepLength;
	}
	public void setSteps(int steps) {
		Steps = steps;
	}
	public void setTemp(String temp) {
		this.temp = temp;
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
