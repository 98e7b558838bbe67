/*
 * Maps rows of the TB_WEIGHTONLINERESULT_UPLOAD table through ORMLite. It uses the same column
 * names and columnDefinition texts as TBWeightOnlineResult, except that isMeVisiable is absent.
 * Each annotated public field binds to one column, and by default ORMLite reads and writes those
 * fields directly, so the getters and setters only copy values in and out. No field is marked as
 * an id, so rows are reached by queries on column values rather than by key. The implicit
 * no-argument constructor lets ORMLite build objects when it reads rows.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * This is a separate table, so a row written here is stored apart from any TB_WEIGHTONLINERESULT
 * row with the same PhoneDataID, and nothing in this class links the two.
 */
@DatabaseTable(tableName = "TB_WEIGHTONLINERESULT_UPLOAD")
public class TBWeightOnlineResultUpload {
    /**
     * A new object holds 0 in every primitive field and null in every String field, so values that
     * are never set are saved as 0 or NULL.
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
    @DatabaseField(columnName = "humidity", columnDefinition = "varchar(128)")
    public String humidity;
    /**
     * Queries must name this column exactly as iHealthID. Casing varies across the columns, for
     * example BoneValue beside humidity, so field names cannot be used in their place.
     */
    @DatabaseField(columnName = "iHealthID", columnDefinition = "varchar(128)")
    public String iHealthID;
    /**
     * Long time columns carry no unit in this class; every writer and reader must use the same
     * one.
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
     * The 200 width appears only in the column text; the Java String has no length limit.
     */
    @DatabaseField(columnName = "Note", columnDefinition = "varchar(200)")
    public String note;
    @DatabaseField(columnName = "NoteTS", columnDefinition = "long(10,0)")
    public long noteTS;
    @DatabaseField(columnName = "PhoneCreateTime", columnDefinition = "long(10,0)")
    public long phoneCreateTime;
    /**
     * The annotation sets neither unique nor index, so ORMLite adds no constraint and two rows may
     * share one PhoneDataID.
     */
    @DatabaseField(columnName = "PhoneDataID", columnDefinition = "varchar(128)")
    public String phoneDataID;
    @DatabaseField(columnName = "temp", columnDefinition = "varchar(128)")
    public String temp;
    /**
     * Stored as a float, so fractional values such as 5.5 are kept exactly; an unset value stays
     * 0.
     */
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
     * Getters hand back the stored field value without copying or validation. Since the fields are
     * public, callers may also read them directly and get the same result.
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
     * The lowercase i after get follows the field name iHealthID, and bean introspection reports
     * that same property name.
     */
    public String getiHealthID() {
        return iHealthID;
    }

    /**
     * Setters accept any value, including null for String fields, and change only the object. The
     * table changes only when a DAO writes this object.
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

    /**
     * The parameter dCI and the field DCI differ only in case, and Java treats them as separate
     * names, so the assignment writes the field.
     */
    public void setDCI(float dCI) {
        this.DCI = dCI;
    }

    public void setFatValue(float fatValue) {
        this.fatValue = fatValue;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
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
     * Pairs with getiHealthID and follows the same lowercase-i naming.
     */
    public void setiHealthID(String iHealthID) {
        this.iHealthID = iHealthID;
    }
}
