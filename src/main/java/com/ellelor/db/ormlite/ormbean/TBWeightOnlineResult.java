/*
 * Maps one row of the TB_WEIGHTONLINERESULT table to a Java object through ORMLite. The class
 * annotation names the table, each annotated field binds to one column, and ORMLite uses the
 * columnDefinition text as the column type when it creates the table. By default ORMLite reads and
 * writes the public fields directly, so the getter and setter pairs serve other callers and add no
 * checks or conversion. No field is marked as an id, so rows are found through queries on column
 * values rather than by key. The implicit no-argument constructor lets ORMLite create objects when
 * it reads rows.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Queries built with ORMLite must use these column strings, not the field names, and their case
 * differs. For example, the field muscaleValue is the column MuscaleValue, while humidity, temp,
 * visibility and weather stay lowercase.
 */
@DatabaseTable(tableName = "TB_WEIGHTONLINERESULT")
public class TBWeightOnlineResult {
    /**
     * Primitive fields start at 0 on a new object, so any number that is never set is written as 0
     * rather than NULL. String fields left unset are null.
     */
    @DatabaseField(columnName = "Activity", columnDefinition = "int(4,0)")
    public int activity;
    @DatabaseField(columnName = "BMI", columnDefinition = "float(8,0)")
    public float BMI;
    @DatabaseField(columnName = "BoneValue", columnDefinition = "float(8,0)")
    public float boneValue;
    @DatabaseField(columnName = "ChangeType", columnDefinition = "int(4,0)")
    public int changeType;
    @DatabaseField(columnName = "DCI", columnDefinition = "float(8,0)")
    public float DCI;
    @DatabaseField(columnName = "FatValue", columnDefinition = "float(8,0)")
    public float fatValue;
    /**
     * Stored as text, like temp, visibility and weather below, so a number kept here reaches
     * callers as a string and must be parsed before any arithmetic.
     */
    @DatabaseField(columnName = "humidity", columnDefinition = "varchar(128)")
    public String humidity;
    /**
     * This is the only column here with no counterpart in TBWeightOnlineResultUpload, so a row
     * copied field by field into that class has nowhere to put it.
     */
    @DatabaseField(columnName = "isMeVisiable", columnDefinition = "int(1,1)")
    public int isMeVisiable;
    @DatabaseField(columnName = "iHealthID", columnDefinition = "varchar(128)")
    public String iHealthID;
    /**
     * Time values in this class are longs and the class fixes no unit. Writers and readers of
     * LastChangeTime, MeasureTime, NoteTS and PhoneCreateTime must agree on one.
     */
    @DatabaseField(columnName = "LastChangeTime", columnDefinition = "long(10,0)")
    public long lastChangeTime;
    @DatabaseField(columnName = "Lat", columnDefinition = "double(8,0)")
    public double lat;
    @DatabaseField(columnName = "Lon", columnDefinition = "double(8,0)")
    public double lon;
    @DatabaseField(columnName = "MechineType", columnDefinition = "varchar(128)")
    public String mechineType;
    @DatabaseField(columnName = "MechineDeviceID", columnDefinition = "varchar(128)")
    public String mechineDeviceID;
    @DatabaseField(columnName = "MeasureTime", columnDefinition = "long(10,0)")
    public long measureTime;
    @DatabaseField(columnName = "MeasureType", columnDefinition = "int(4,0)")
    public int measureType;
    @DatabaseField(columnName = "Mood", columnDefinition = "int(4,0)")
    public int mood;
    @DatabaseField(columnName = "MuscaleValue", columnDefinition = "float(8,0)")
    public float muscaleValue;
    /**
     * The 200-character width exists only in the columnDefinition text; the Java field accepts a
     * String of any length.
     */
    @DatabaseField(columnName = "Note", columnDefinition = "varchar(200)")
    public String note;
    @DatabaseField(columnName = "NoteTS", columnDefinition = "long(10,0)")
    public long noteTS;
    @DatabaseField(columnName = "PhoneCreateTime", columnDefinition = "long(10,0)")
    public long phoneCreateTime;
    @DatabaseField(columnName = "PhoneDataID", columnDefinition = "varchar(128)")
    public String phoneDataID;
    @DatabaseField(columnName = "temp", columnDefinition = "varchar(128)")
    public String temp;
    @DatabaseField(columnName = "TimeZone", columnDefinition = "float(8,0)")
    public float timeZone;
    @DatabaseField(columnName = "UsedUserid", columnDefinition = "int(10,0)")
    public String usedUserid;
    @DatabaseField(columnName = "VisceraFatLevel", columnDefinition = "int(4,0)")
    public int visceraFatLevel;
    @DatabaseField(columnName = "visibility", columnDefinition = "varchar(128)")
    public String visibility;
    @DatabaseField(columnName = "WaterValue", columnDefinition = "float(8,0)")
    public float waterValue;
    @DatabaseField(columnName = "weather", columnDefinition = "varchar(128)")
    public String weather;
    @DatabaseField(columnName = "WeightValue", columnDefinition = "float(8,0)")
    public float weightValue;

    /**
     * Accessors return the field as stored, with no copy and no default substituted. Because the
     * fields are public, a getter and a direct field read always see the same value.
     */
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

    /**
     * The name keeps the field's lowercase i after get, so bean tools that derive property names
     * from accessors see the property as iHealthID.
     */
    public String getiHealthID() {
        return iHealthID;
    }

    /**
     * Setters store the argument as given, with no range or null check. A negative value or a null
     * string therefore reaches the database unchanged on the next DAO create or update.
     */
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
     * Any int is accepted here; no bound is applied to match the column text.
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

    /**
     * A null argument leaves the iHealthID column NULL on the next write.
     */
    public void setiHealthID(String iHealthID) {
        this.iHealthID = iHealthID;
    }
}
