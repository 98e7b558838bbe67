package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * One blood-oxygen record per row of "TB_Spo2Result". TBSpo2ResultUp declares the same fields,
 * types and settings under "TB_Spo2Result_up". A field added or changed here needs the same change
 * there to keep the two classes in step.
 */
@a_2(a = "TB_Spo2Result")
public class TBSpo2Result {

    // PI，血氧灌注指数
    @e(a = "PI", c = "0", b = d.FLOAT, d = 12)
    public float PI;

    // PR，脉率
    @e(a = "PR", c = "120", b = d.INTEGER, d = 4)
    public int PR;

    // 使用人的id
    @e(a = "UsedUserid", c = "0", b = d.INTEGER, d = 4)
    public String usedUserid;

    // 运动量
    @e(a = "Activity", b = d.INTEGER, d = 4)
    public int activity;

    // 更改来源类型
    @e(a = "ChangeType", c = "1", b = d.INTEGER, d = 4)
    public int changeType;

    // Code
    @e(a = "Code", c = "", b = d.STRING, d = 128)
    public String code;

    // 流速
    @e(a = "FlowRate", b = d.INTEGER, c = "0", d = 4)
    public int flowRate;

    // 湿度
    @e(a = "Humidity", c = "", b = d.STRING, d = 128)
    public String humidity;

    // 最后一次数据更改的时间
    @e(a = "LastChangeTime", b = d.LONG, d = 10)
    public long lastChangeTime;

    // 纬度
    @e(a = "Lat", b = d.DOUBLE, d = 4)
    public double lat;

    // 经度
    @e(a = "Lon", b = d.DOUBLE, d = 4)
    public double lon;

    // MeasureTime，测量时间戳
    @e(a = "MeasureTime", b = d.LONG, d = 10)
    public long measureTime;

    // MechineDeviceID，产生数据的设备 id
    @e(a = "MechineDeviceID", c = "", b = d.STRING, d = 128)
    public String mechineDeviceID;

    // 设备型号标识
    @e(a = "MechineType", c = "", b = d.STRING, d = 128)
    public String mechineType;

    // 心情
    @e(a = "Mood", b = d.INTEGER, d = 4)
    public int mood;

    // Note，备注数据
    @e(a = "Note", b = d.STRING, d = 200)
    public String note;

    // Note 更改的时间
    @e(a = "NoteTS", b = d.LONG, d = 10)
    public long noteTS;

    // PhoneCreateTime，手机端创建数据的时间戳
    @e(a = "PhoneCreateTime", b = d.LONG, d = 10)
    public long phoneCreateTime;

    // PhoneDataID，每条记录的id
    @e(a = "PhoneDataID", b = d.STRING, d = 128)
    public String phoneDataID;

    // 气压
    @e(a = "Pressure", c = "", b = d.STRING, d = 128)
    public String pressure;

    // 测量结果，默认为 80
    @e(a = "Result", c = "80", b = d.INTEGER, d = 4)
    public int result;

    // 结果来源
    @e(a = "ResultSource", b = d.INTEGER, d = 4)
    public int resultSource;

    // 温度
    @e(a = "Temp", c = "", b = d.STRING, d = 128)
    public String temp;

    // TimeZone，时区
    @e(a = "TimeZone", c = "8", b = d.INTEGER, d = 4)
    public int timeZone;

    // iHealthID
    @e(a = "iHealthID", b = d.STRING, d = 128)
    public String iHealthID;

    /**
     * Declared as text with width 128 and default "", like Code, Humidity, Pressure and Temp.
     */
    @e(a = "Wave", c = "", b = d.STRING, d = 128)
    public String wave;

    /**
     * The accessors below read or write the public fields directly, with no checks or conversion.
     * Code that uses the fields directly sees the same values.
     */
    public int getActivity() {
        return activity;
    }

    /**
     * A new object holds 0 here. The "1" declared for ChangeType is not applied by this class.
     */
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

    /**
     * Note is declared with width 200, wider than the 128 of the other text fields. The setter
     * does not shorten longer text.
     */
    public String getNote() {
        return note;
    }

    public long getNoteTS() {
        return noteTS;
    }

    public float getPI() {
        return PI;
    }

    /**
     * A new object holds 0 here, not the "120" declared for PR. Set it explicitly when a real
     * pulse rate is known.
     */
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

    /**
     * A new object likewise holds 0 here, not the declared "80".
     */
    public int getResult() {
        return result;
    }

    public int getResultSource() {
        return resultSource;
    }

    public String getTemp() {
        return temp;
    }

    /**
     * Whole numbers only: an offset such as 5.5 becomes 5 when cast to int, while TBSwim and
     * TBSwimGoal keep their time zone as a float. A new object holds 0, not the declared "8".
     */
    public int getTimeZone() {
        return timeZone;
    }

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

    /**
     * No setter updates lastChangeTime or noteTS. A caller that changes a value, including the
     * note, must set these itself.
     */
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

    public void setUsedUserid(String usedUserid) {
        this.usedUserid = usedUserid;
    }

    public void setWave(String wave) {
        this.wave = wave;
    }

    public void setiHealthID(String iHealthID) {
        this.iHealthID = iHealthID;
    }
}
