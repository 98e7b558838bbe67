/*
 * Maps rows of the TB_Spo2Result_up table to objects that have the same columns, types, widths and
 * schema defaults as TBSpo2Result, under a separate table name. The two tables therefore store
 * identically shaped blood-oxygen records independently. ORMLite fills the public fields directly
 * by reflection, and the accessors are plain pass-throughs over the same fields. There is no
 * shared base class or conversion method here, so a column change in one class has to be repeated
 * in the other wherever code moves values between them field by field.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Only this table name separates these objects from TBSpo2Result rows; a DAO created for this
 * class reads and writes TB_Spo2Result_up alone.
 */
@DatabaseTable(tableName = "TB_Spo2Result_up")
public class TBSpo2ResultUp {

    // PI，血氧灌注指数
    @DatabaseField(columnName = "PI", defaultValue = "0", dataType = DataType.FLOAT, width = 12)
    public float PI;

    // PR，脉率
    @DatabaseField(columnName = "PR", defaultValue = "120", dataType = DataType.INTEGER, width = 4)
    public int PR;

    // 使用人的id
    @DatabaseField(columnName = "UsedUserid", defaultValue = "0", dataType = DataType.STRING, width = 4)
    public String usedUserid;

    // 运动量
    @DatabaseField(columnName = "Activity", dataType = DataType.INTEGER, width = 4)
    public int activity;

    // 更改来源类型
    @DatabaseField(columnName = "ChangeType", defaultValue = "1", dataType = DataType.INTEGER, width = 4)
    public int changeType;

    // Code
    @DatabaseField(columnName = "Code", defaultValue = "", dataType = DataType.STRING, width = 128)
    public String code;

    // 流速
    @DatabaseField(columnName = "FlowRate", dataType = DataType.INTEGER, defaultValue = "0", width = 4)
    public int flowRate;

    // 湿度
    @DatabaseField(columnName = "Humidity", defaultValue = "", dataType = DataType.STRING, width = 128)
    public String humidity;

    // 最后一次数据更改的时间
    @DatabaseField(columnName = "LastChangeTime", dataType = DataType.LONG, width = 10)
    public long lastChangeTime;

    // 纬度
    @DatabaseField(columnName = "Lat", dataType = DataType.DOUBLE, width = 4)
    public double lat;

    // 经度
    @DatabaseField(columnName = "Lon", dataType = DataType.DOUBLE, width = 4)
    public double lon;

    // MeasureTime，测量时间戳
    @DatabaseField(columnName = "MeasureTime", dataType = DataType.LONG, width = 10)
    public long measureTime;

    // MechineDeviceID，产生数据的设备 id
    @DatabaseField(columnName = "MechineDeviceID", defaultValue = "", dataType = DataType.STRING, width = 128)
    public String mechineDeviceID;

    // 设备型号标识
    @DatabaseField(columnName = "MechineType", defaultValue = "", dataType = DataType.STRING, width = 128)
    public String mechineType;

    // 心情
    @DatabaseField(columnName = "Mood", dataType = DataType.INTEGER, width = 4)
    public int mood;

    // Note，备注数据
    @DatabaseField(columnName = "Note", dataType = DataType.STRING, width = 200)
    public String note;

    // Note 更改的时间
    @DatabaseField(columnName = "NoteTS", dataType = DataType.LONG, width = 10)
    public long noteTS;

    // PhoneCreateTime，手机端创建数据的时间戳
    @DatabaseField(columnName = "PhoneCreateTime", dataType = DataType.LONG, width = 10)
    public long phoneCreateTime;

    // PhoneDataID，每条记录的id
    @DatabaseField(columnName = "PhoneDataID", dataType = DataType.STRING, width = 128)
    public String phoneDataID;

    // 气压
    @DatabaseField(columnName = "Pressure", defaultValue = "", dataType = DataType.STRING, width = 128)
    public String pressure;

    // 测量结果，默认为 80
    @DatabaseField(columnName = "Result", defaultValue = "80", dataType = DataType.INTEGER, width = 4)
    public int result;

    // 结果来源
    @DatabaseField(columnName = "ResultSource", dataType = DataType.INTEGER, width = 4)
    public int resultSource;

    // 温度
    @DatabaseField(columnName = "Temp", defaultValue = "", dataType = DataType.STRING, width = 128)
    public String temp;

    // TimeZone，时区
    @DatabaseField(columnName = "TimeZone", defaultValue = "8", dataType = DataType.INTEGER, width = 4)
    public int timeZone;

    // iHealthID
    @DatabaseField(columnName = "iHealthID", dataType = DataType.STRING, width = 128)
    public String iHealthID;

    /**
     * Wave is a text column with declared width 128. Nothing here limits the string's length on
     * the Java side, so handling of longer values is left to the database.
     */
    @DatabaseField(columnName = "Wave", defaultValue = "", dataType = DataType.STRING, width = 128)
    public String wave;

    /**
     * None of the accessors validate, copy or convert. A String getter returns null when the
     * column was NULL or the field was never set.
     */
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

    /**
     * Time values are stored as raw longs with DataType.LONG. Pairing them with the integer
     * TimeZone column is left to callers, since no method here combines the two.
     */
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

    /**
     * PI is persisted as a float, so precision is lost on assignment; for example, 1.23456789 cast
     * to float is kept as about 1.2345679.
     */
    public float getPI() {
        return PI;
    }

    /**
     * PR and Result carry schema defaults of 120 and 80, yet the Java fields start at 0 in a new
     * object. Those defaults only appear for rows the database fills in itself.
     */
    public int getPR() {
        return PR;
    }

    public long getPhoneCreateTime() {
        return phoneCreateTime;
    }

    /**
     * PhoneDataID has neither a schema default nor a uniqueness constraint here, so two objects
     * with the same value can both be inserted, and a lookup by this column may return more than
     * one row.
     */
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

    /**
     * UsedUserid is text, so callers pass it as a String even when it holds a number.
     */
    public String getUsedUserid() {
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

    /**
     * setTimeZone takes an int, so a fractional offset such as 5.5 cannot be represented; the
     * caller's cast decides whether it becomes 5.
     */
    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setUsedUserid(String usedUserid) {
        this.usedUserid = usedUserid;
    }

    public void setWave(String wave) {
        this.wave = wave;
    }

    /**
     * setiHealthID keeps the field's lower-case first letter, so bean-style property lookup
     * resolves to iHealthID.
     */
    public void setiHealthID(String iHealthID) {
        this.iHealthID = iHealthID;
    }
}
