/*
 * Holds one blood-oxygen result as a row of the ORMLite table TB_Spo2Result_up, which the class
 * comment marks as the client-to-server direction. Each public field is bound by @DatabaseField to
 * a column of the same name, and ORMLite fills or reads these fields by reflection. The accessor
 * pairs only copy values in and out. No constructor is declared, so ORMLite creates instances
 * through the compiler's implicit public no-argument constructor.
 */
package com.ellelor.db.ormlite.ormliteBeanDao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 血氧表 客户端->服务端
 */
@DatabaseTable(tableName = "TB_Spo2Result_up")
public class Spo2ResultUpDao {
    /**
     * As in GoalBPDao, no field is flagged id or generatedId. Rows cannot go through ORMLite's
     * id-based query, update or delete calls and must be matched on column values such as this
     * one.
     */
    @DatabaseField(columnName = "PhoneDataID")
    public String phoneDataID;

    /**
     * The field keeps the upper-case name PR, so its accessors are getPR and setPR, and its column
     * name matches the field name exactly.
     */
    @DatabaseField(columnName = "PR")
    public int PR;


    @DatabaseField(columnName = "FlowRate")
    public int flowRate;

    /**
     * Humidity, Temp and Pressure are stored as text rather than numbers. Any arithmetic on them
     * needs parsing first, and a null or non-numeric string goes to the database unchanged.
     */
    @DatabaseField(columnName = "Humidity")
    public String humidity;

    @DatabaseField(columnName = "Temp")
    public String temp;

    @DatabaseField(columnName = "Pressure")
    public String pressure;

    /**
     * Like every primitive field here, the long time fields default to 0 when never set and are
     * stored as 0. A zero in these columns therefore cannot be told apart from a missing time.
     */
    @DatabaseField(columnName = "NoteTS")
    public long noteTS;

    @DatabaseField(columnName = "Note")
    public String note;

    @DatabaseField(columnName = "Lon")
    public double lon;

    @DatabaseField(columnName = "Lat")
    public double lat;

    @DatabaseField(columnName = "UsedUserid")
    public int usedUserid;

    @DatabaseField(columnName = "Result")
    public int result;

    /**
     * This field is declared int, whereas GoalBPDao keeps its time zone as a float. A fractional
     * offset such as 5.5 cannot be held here and is cut to 5 if cast from that float.
     */
    @DatabaseField(columnName = "TimeZone")
    public int timeZone;

    @DatabaseField(columnName = "PhoneCreateTime")
    public long phoneCreateTime;

    @DatabaseField(columnName = "MeasureTime")
    public long measureTime;

    @DatabaseField(columnName = "Mood")
    public int mood;

    @DatabaseField(columnName = "ChangeType")
    public int changeType;

    @DatabaseField(columnName = "Code")
    public String code;

    /**
     * Wave is a single String column, so any waveform data must already be encoded as text before
     * it is set.
     */
    @DatabaseField(columnName = "Wave")
    public String wave;

    /**
     * PI is the only float field in this class. Like PR, it keeps an upper-case name, with getPI
     * and setPI as its accessors.
     */
    @DatabaseField(columnName = "PI")
    public float PI;

    @DatabaseField(columnName = "MechineDeviceID")
    public String mechineDeviceID;

    @DatabaseField(columnName = "ResultSource")
    public int resultSource;

    @DatabaseField(columnName = "LastChangeTime")
    public long lastChangeTime;

    @DatabaseField(columnName = "Activity")
    public int activity;

    /**
     * The accessors keep the field's lower-case i, as in getiHealthID and setiHealthID, so code
     * that derives a property name from them gets iHealthID rather than IHealthID.
     */
    @DatabaseField(columnName = "iHealthID")
    public String iHealthID;

    @DatabaseField(columnName = "MechineType")
    public String mechineType;

    public int getActivity() {
        return activity;
    }

    public int getChangeType() {
        return changeType;
    }

    public String getCode() {
        return code;
    }

    public int getFlowRate() {
        return flowRate;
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

    public String getMechineDeviceID() {
        return mechineDeviceID;
    }

    public String getMechineType() {
        return mechineType;
    }

    public int getMood() {
        return mood;
    }

    public String getNote() {
        return note;
    }

    public long getNoteTS() {
        return noteTS;
    }

    public float getPI() {
        return PI;
    }

    public int getPR() {
        return PR;
    }

    public long getPhoneCreateTime() {
        return phoneCreateTime;
    }

    public String getPhoneDataID() {
        return phoneDataID;
    }

    public String getPressure() {
        return pressure;
    }

    public int getResult() {
        return result;
    }

    public int getResultSource() {
        return resultSource;
    }

    public String getTemp() {
        return temp;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public int getUsedUserid() {
        return usedUserid;
    }

    public String getWave() {
        return wave;
    }

    public String getiHealthID() {
        return iHealthID;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlowRate(int flowRate) {
        this.flowRate = flowRate;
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

    public void setMechineDeviceID(String mechineDeviceID) {
        this.mechineDeviceID = mechineDeviceID;
    }

    public void setMechineType(String mechineType) {
        this.mechineType = mechineType;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteTS(long noteTS) {
        this.noteTS = noteTS;
    }

    public void setPI(float PI) {
        this.PI = PI;
    }

    public void setPR(int PR) {
        this.PR = PR;
    }

    public void setPhoneCreateTime(long phoneCreateTime) {
        this.phoneCreateTime = phoneCreateTime;
    }

    public void setPhoneDataID(String phoneDataID) {
        this.phoneDataID = phoneDataID;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setResultSource(int resultSource) {
        this.resultSource = resultSource;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setUsedUserid(int usedUserid) {
        this.usedUserid = usedUserid;
    }

    public void setWave(String wave) {
        this.wave = wave;
    }

    public void setiHealthID(String iHealthID) {
        this.iHealthID = iHealthID;
    }
}
