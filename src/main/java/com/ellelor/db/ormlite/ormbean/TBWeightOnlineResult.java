package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * One weight record held in plain fields. Each field is public and also has a getter and setter,
 * so writes through either path reach the same field. No setter checks, converts or rejects its
 * value, and null Strings are stored as given.
 */
@a_2(a = "TB_WEIGHTONLINERESULT")
public class TBWeightOnlineResult {
    @e(a = "Activity", y = "int(4,0)")
    public int activity;
    @e(a = "BMI", y = "float(8,0")
    public float BMI;
    @e(a = "BoneValue", y = "float(8,0)")
    public float boneValue;
    @e(a = "ChangeType", y = "int(4,0)")
    public int changeType;
    @e(a = "DCI", y = "float(8,0)")
    public float DCI;
    @e(a = "FatValue", y = "float(8,0)")
    public float fatValue;
    @e(a = "humidity", y = "varchar(128)")
    public String humidity;
    /**
     * TBWeightOnlineResultUpload has no isMeVisiable field. Any copy from this class into that one
     * leaves this value behind.
     */
    @e(a = "isMeVisiable", y = "int(1,1)")
    public int isMeVisiable;
    @e(a = "iHealthID", y = "varchar(128)")
    public String iHealthID;
    @e(a = "LastChangeTime", y = "long(10,0)")
    public long lastChangeTime;
    /**
     * Lat and Lon are double, while the body measures are float. A float keeps only about 7
     * significant digits, so 123.4567891 would come back as roughly 123.45679.
     */
    @e(a = "Lat", y = "double(8,0)")
    public double lat;
    @e(a = "Lon", y = "double(8,0)")
    public double lon;
    @e(a = "MechineType", y = "varchar(128)")
    public String mechineType;
    @e(a = "MechineDeviceID", y = "varchar(128)")
    public String mechineDeviceID;
    @e(a = "MeasureTime", y = "long(10,0)")
    public long measureTime;
    @e(a = "MeasureType", y = "int(4,0)")
    public int measureType;
    @e(a = "Mood", y = "int(4,0)")
    public int mood;
    @e(a = "MuscaleValue", y = "float(8,0)")
    public float muscaleValue;
    @e(a = "Note", y = "varchar(200)")
    public String note;
    @e(a = "NoteTS", y = "long(10,0)")
    public long noteTS;
    @e(a = "PhoneCreateTime", y = "long(10,0)")
    public long phoneCreateTime;
    @e(a = "PhoneDataID", y = "varchar(128)")
    public String phoneDataID;
    @e(a = "temp", y = "varchar(128)")
    public String temp;
    /**
     * Because timeZone is a float, a fractional offset such as 5.5 keeps its .5. An int would drop
     * it.
     */
    @e(a = "TimeZone", y = "float(8,0)")
    public float timeZone;
    @e(a = "UsedUserid", y = "int(10,0)")
    public String usedUserid;
    @e(a = "VisceraFatLevel", y = "int(4,0)")
    public int visceraFatLevel;
    @e(a = "visibility", y = "varchar(128)")
    public String visibility;
    @e(a = "WaterValue", y = "float(8,0)")
    public float waterValue;
    @e(a = "weather", y = "varchar(128)")
    public String weather;
    @e(a = "WeightValue", y = "float(8,0)")
    public float weightValue;

    public int getActivity() {
        return activity;
    }

    public float getBMI() {
        return BMI;
    }

    public float getBoneValue() {
        return boneValue;
    }

    public int getChangeType() {
        return changeType;
    }

    public float getDCI() {
        return DCI;
    }

    public float getFatValue() {
        return fatValue;
    }

    public String getHumidity() {
        return humidity;
    }

    public int getIsMeVisiable() {
        return isMeVisiable;
    }

    public long getLastChangeTime() {
        return lastChangeTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public int getMeasureType() {
        return measureType;
    }

    public String getMechineDeviceID() {
        return mechineDeviceID;
    }

    public String getMechineType() {
        return mechineType;
    }

    public int getMood() {
        return mood;
    }

    public float getMuscaleValue() {
        return muscaleValue;
    }

    public String getNote() {
        return note;
    }

    public long getNoteTS() {
        return noteTS;
    }

    public long getPhoneCreateTime() {
        return phoneCreateTime;
    }

    public String getPhoneDataID() {
        return phoneDataID;
    }

    public String getTemp() {
        return temp;
    }

    public float getTimeZone() {
        return timeZone;
    }

    public String getUsedUserid() {
        return usedUserid;
    }

    public int getVisceraFatLevel() {
        return visceraFatLevel;
    }

    public String getVisibility() {
        return visibility;
    }

    public float getWaterValue() {
        return waterValue;
    }

    public String getWeather() {
        return weather;
    }

    public float getWeightValue() {
        return weightValue;
    }

    public String getiHealthID() {
        return iHealthID;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setBMI(float BMI) {
        this.BMI = BMI;
    }

    public void setBoneValue(float boneValue) {
        this.boneValue = boneValue;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setDCI(float DCI) {
        this.DCI = DCI;
    }

    public void setFatValue(float fatValue) {
        this.fatValue = fatValue;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    /**
     * Any int is accepted here, not just 0 and 1.
     */
    public void setIsMeVisiable(int vis) {
        this.isMeVisiable = vis;
    }

    public void setLastChangeTime(long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }

    public void setMechineDeviceID(String mechineDeviceID) {
        this.mechineDeviceID = mechineDeviceID;
    }

    public void setMechineType(String mechineType) {
        this.mechineType = mechineType;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public void setMuscaleValue(float muscaleValue) {
        this.muscaleValue = muscaleValue;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteTS(long noteTS) {
        this.noteTS = noteTS;
    }

    public void setPhoneCreateTime(long phoneCreateTime) {
        this.phoneCreateTime = phoneCreateTime;
    }

    public void setPhoneDataID(String phoneDataID) {
        this.phoneDataID = phoneDataID;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTimeZone(float timeZone) {
        this.timeZone = timeZone;
    }

    public void setUsedUserid(String usedUserid) {
        this.usedUserid = usedUserid;
    }

    public void setVisceraFatLevel(int visceraFatLevel) {
        this.visceraFatLevel = visceraFatLevel;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWaterValue(float waterValue) {
        this.waterValue = waterValue;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWeightValue(float weightValue) {
        this.weightValue = weightValue;
    }

    public void setiHealthID(String iHealthID) {
        this.iHealthID = iHealthID;
    }
}
