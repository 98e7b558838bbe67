/*
 * Carries one weight record for upload: the user id and a record id, measure and change times,
 * body-composition values, a note, the measuring device, location and weather. The fields are read
 * and written only through accessors that store values unchanged. No value is derived from
 * another.
 */
package com.ellelor.cloud.dao;

/**
 * 上传体重
 */
public class WeightNetData {
	/**
	 * Has no initializer and is not set in the constructor, so it stays null until setiHealthID is
	 * called. The string fields set in the constructor start as "" instead.
	 */
	private String iHealthID;// 用户云ID
	String PhoneDataID = new String();// 体重数据唯一ID
	long MeasureTime;// 测量时间
	long PhoneCreateTime;
	float BMI;
	float BoneValue;
	int MeasureType;// 测量去钙方式T=3全身，T=5左手左脚
	private int Mood;
	float FatValue;
	float DCI;
	private int Activity;
	String Note;
	private int UsedUserid;
	long LastChangeTime;
	int ChangeType;
	long NoteTS;
	float MuscaleValue;
	float WaterValue;
	float WeightValue;
	/**
	 * Stored as a float, so fractional values are kept as given.
	 */
	float TimeZone;
	String MechineDeviceID;
	String MechineType;
	
	/**
	 * Lon and Lat default to 0.0 when never set.
	 */
	double Lon ;//经度
	double Lat;//纬度
	String Weather;
	
	int VisceraFatLevel;//内脏脂肪过城等级

	/**
	 * Sets Note, MechineType, MechineDeviceID and Weather to empty strings; PhoneDataID is already
	 * empty from its declaration. Every numeric field, including the float readings and the
	 * coordinates, starts at 0.
	 */
	public WeightNetData(){
		Note = new String();
		MechineType = new String();
		MechineDeviceID = new String();
		Weather = new String();
  }
	public int getActivity() {
		return Activity;
	}
	/**
	 * BMI is returned as it was stored. It is never computed here from WeightValue or from any
	 * height.
	 */
	public float getBMI() {
		return BMI;
	}
	public float getBoneValue() {
		return BoneValue;
	}
	public int getChangeType() {
		return ChangeType;
	}
	public float getDCI() {
		return DCI;
	}
	public float getFatValue() {
		return FatValue;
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
	public int getMeasureType() {
		return MeasureType;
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
	public float getMuscaleValue() {
		return MuscaleValue;
	}
	public String getNote() {
		return Note;
	}
	public long getNoteTS() {
		return NoteTS;
	}
	public long getPhoneCreateTime() {
		return PhoneCreateTime;
	}
	public String getPhoneDataID() {
		return PhoneDataID;
	}
	public float getTimeZone() {
		return TimeZone;
	}
	public int getUsedUserid() {
		return UsedUserid;
	}
	public int getVisceraFatLevel() {
		return VisceraFatLevel;
	}
	public float getWaterValue() {
		return WaterValue;
	}
	public String getWeather() {
		return Weather;
	}
	public float getWeightValue() {
		return WeightValue;
	}
	public String getiHealthID() {
		return iHealthID;
	}
	/**
	 * Setters take any value without range checks. For example, setMeasureType stores 4 as readily
	 * as the 3 or 5 described on its field.
	 */
	public void setActivity(int activity) {
		Activity = activity;
	}
	public void setBMI(float bMI) {
		BMI = bMI;
	}
	public void setBoneValue(float boneValue) {
		BoneValue = boneValue;
	}
	public void setChangeType(int changeType) {
		ChangeType = changeType;
	}
	public void setDCI(float dCI) {
		DCI = dCI;
	}
	public void setFatValue(float fatValue) {
		FatValue = fatValue;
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
	public void setMeasureType(int measureType) {
		MeasureType = measureType;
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
	public void setMuscaleValue(float muscaleValue) {
		MuscaleValue = muscaleValue;
	}
	public void setNote(String note) {
		Note = note;
	}
	public void setNoteTS(long noteTS) {
		NoteTS = noteTS;
	}
	public void setPhoneCreateTime(long phoneCreateTime) {
		PhoneCreateTime = phoneCreateTime;
	}
	/**
	 * Accepts null, which replaces the empty-string default.
	 */
	public void setPhoneDataID(String phoneDataID) {
		PhoneDataID = phoneDataID;
	}
	public void setTimeZone(float timeZone) {
		TimeZone = timeZone;
	}
	public void setUsedUserid(int usedUserid) {
		UsedUserid = usedUserid;
	}
	public void setVisceraFatLevel(int visceraFatLevel) {
		VisceraFatLevel = visceraFatLevel;
	}
	public void setWaterValue(float waterValue) {
		WaterValue = waterValue;
	}
	public void setWeather(String weather) {
		Weather = weather;
	}
	public void setWeightValue(float weightValue) {
		WeightValue = weightValue;
	}
	public void setiHealthID(String iHealthID) {
		this.iHealthID = iHealthID;
	}

}
