/*
 * Maps one swim session row of TB_Swim to an object whose fields carry the swim_ column names
 * given in each annotation. SQL and ORMLite query conditions therefore use names such as
 * swim_Distance, while Java code uses swimDistance. ORMLite writes and reads the public fields
 * directly by reflection, and the accessors only expose the same fields to application code.
 * Session figures such as calories, distance, cycles, pulls and minutes sit in one flat row next
 * to weather, location, device and comment data, with no nested objects or relations. No field is
 * marked as an id, and no column declares a schema default.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite uses this tableName, not the class name, in the SQL it generates, so it must match the
 * table that other code queries.
 */
@DatabaseTable(tableName = "TB_Swim")
public class TBSwim {
    // swim_Atmosphere，天气情况
    @DatabaseField(columnName = "swim_Atmosphere", dataType = DataType.STRING, width = 128)
    public String swimAtmosphere;

    // swim_Calories，消耗卡路里
    @DatabaseField(columnName = "swim_Calories", dataType = DataType.FLOAT, width = 12)
    public float swimCalories;

    // swim_ChangeType，数据更改来源类型
    @DatabaseField(columnName = "swim_ChangeType", dataType = DataType.INTEGER, width = 4)
    public int swimChangeType;

    // swim_City，城市编码
    @DatabaseField(columnName = "swim_City", dataType = DataType.STRING, width = 128)
    public String swimCity;

    // swim_CommentNote，运动插入点评
    @DatabaseField(columnName = "swim_CommentNote", dataType = DataType.STRING, width = 200)
    public String swimCommentNote;

    // swim_CommentPic，运动插入图片
    @DatabaseField(columnName = "swim_CommentPic", dataType = DataType.STRING, width = 128)
    public String swimCommentPic;

    // swim_CommentTS，运动插入点评/图片时间
    @DatabaseField(columnName = "swim_CommentTS", dataType = DataType.STRING, width = 128)
    public String swimCommentTS;

    // swim_CutInDif，入水
    @DatabaseField(columnName = "swim_CutInDif", dataType = DataType.INTEGER, width = 4)
    public int swimCutInDif;

    // swim_CutOutDif，出水
    @DatabaseField(columnName = "swim_CutOutDif", dataType = DataType.INTEGER, width = 4)
    public int swimCutOutDif;

    // swim_Cycles，圈数
    @DatabaseField(columnName = "swim_Cycles", dataType = DataType.INTEGER, width = 4)
    public int swimCycles;

    // swim_Distance，距离
    @DatabaseField(columnName = "swim_Distance", dataType = DataType.INTEGER, width = 4)
    public int swimDistance;

    // swim_Endtime，结束时间
    @DatabaseField(columnName = "swim_Endtime", dataType = DataType.LONG, width = 128)
    public long swimEndtime;

    // swim_Humidity，湿度
    @DatabaseField(columnName = "swim_Humidity", dataType = DataType.STRING, width = 128)
    public String swimHumidity;

    // swim_LastChangeTime，数据最后一次更改的时间
    @DatabaseField(columnName = "swim_LastChangeTime", dataType = DataType.LONG, width = 10)
    public long swimLastChangeTime;

    // swim_Lat，纬度
    @DatabaseField(columnName = "swim_Lat", dataType = DataType.DOUBLE, width = 4)
    public double swimLat;

    // swim_Lon，经度
    @DatabaseField(columnName = "swim_Lon", dataType = DataType.DOUBLE, width = 4)
    public double swimLon;

    // swim_MechineDeviceID，硬件设备 id
    @DatabaseField(columnName = "swim_MechineDeviceID", dataType = DataType.STRING, width = 128)
    public String swimMechineDeviceID;

    // swim_MechineType，硬件设备的型号标示
    @DatabaseField(columnName = "swim_MechineType", dataType = DataType.STRING, width = 128)
    public String swimMechineType;

    // swim_PhoneCreateTime，app生成数据的时间戳
    @DatabaseField(columnName = "swim_PhoneCreateTime", dataType = DataType.LONG, width = 10)
    public long swimPhoneCreateTime;

    // swim_PhoneDataID，每条记录的id
    @DatabaseField(columnName = "swim_PhoneDataID", dataType = DataType.STRING, width = 128)
    public String swimPhoneDataID;

    // swim_ProcessFlag，处理标记
    @DatabaseField(columnName = "swim_ProcessFlag", dataType = DataType.INTEGER, width = 4)
    public int swimProcessFlag;

    // swim_PullTimes，划水次数
    @DatabaseField(columnName = "swim_PullTimes", dataType = DataType.INTEGER, width = 4)
    public int swimPullTimes;

    // swim_SpendMinutes，运动耗时
    @DatabaseField(columnName = "swim_SpendMinutes", dataType = DataType.INTEGER, width = 4)
    public int swimSpendMinutes;

    // swim_Stroke，泳姿
    @DatabaseField(columnName = "swim_Stroke", dataType = DataType.INTEGER, width = 4)
    public int swimStroke;

    // swim_Temperature，温度
    @DatabaseField(columnName = "swim_Temperature", dataType = DataType.STRING, width = 128)
    public String swimTemperature;

    // swim_TimeZone，时区
    @DatabaseField(columnName = "swim_TimeZone", dataType = DataType.FLOAT, width = 12)
    public float swimTimeZone;

    // swim_WeatherCode，天气编码
    @DatabaseField(columnName = "swim_WeatherCode", dataType = DataType.STRING, width = 128)
    public String swimWeatherCode;

    // swim_iHealthCloud，云端数据 id
    @DatabaseField(columnName = "swim_iHealthCloud", dataType = DataType.STRING, width = 128)
    public String swimiHealthCloud;

    /**
     * The accessors are direct reads and writes with no range checks, so negative distances or
     * cycle counts pass through unchanged.
     */
    public String getSwimAtmosphere() {
        return swimAtmosphere;
    }

    /**
     * swimCalories is a float column, unlike the integer distance and cycle counts, so fractional
     * calorie values survive storage at float precision.
     */
    public float getSwimCalories() {
        return swimCalories;
    }

    public int getSwimChangeType() {
        return swimChangeType;
    }

    public String getSwimCity() {
        return swimCity;
    }

    public String getSwimCommentNote() {
        return swimCommentNote;
    }

    public String getSwimCommentPic() {
        return swimCommentPic;
    }

    /**
     * swimCommentTS is a string column of width 128, while every other time value in this class is
     * a long. Comparing it with swimEndtime or swimLastChangeTime therefore needs parsing first.
     */
    public String getSwimCommentTS() {
        return swimCommentTS;
    }

    /**
     * swimCutInDif and swimCutOutDif are plain ints with no unit fixed by this class; it stores
     * whatever the producer computed.
     */
    public int getSwimCutInDif() {
        return swimCutInDif;
    }

    public int getSwimCutOutDif() {
        return swimCutOutDif;
    }

    public int getSwimCycles() {
        return swimCycles;
    }

    public int getSwimDistance() {
        return swimDistance;
    }

    /**
     * swimEndtime is stored through DataType.LONG. Its annotation's width of 128 matters mainly
     * for string columns in ORMLite, not for this numeric value.
     */
    public long getSwimEndtime() {
        return swimEndtime;
    }

    public String getSwimHumidity() {
        return swimHumidity;
    }

    public long getSwimLastChangeTime() {
        return swimLastChangeTime;
    }

    /**
     * Latitude and longitude are doubles with no range check, so an out-of-range pair such as 200,
     * 200 is stored as given.
     */
    public double getSwimLat() {
        return swimLat;
    }

    public double getSwimLon() {
        return swimLon;
    }

    public String getSwimMechineDeviceID() {
        return swimMechineDeviceID;
    }

    public String getSwimMechineType() {
        return swimMechineType;
    }

    public long getSwimPhoneCreateTime() {
        return swimPhoneCreateTime;
    }

    public String getSwimPhoneDataID() {
        return swimPhoneDataID;
    }

    /**
     * swimProcessFlag is a bare int whose values are not enumerated here; any meaning lives in the
     * code that sets or reads it.
     */
    public int getSwimProcessFlag() {
        return swimProcessFlag;
    }

    public int getSwimPullTimes() {
        return swimPullTimes;
    }

    /**
     * swimSpendMinutes is a whole-minute int set by the writer. It is not derived from any
     * timestamps inside this class, and the table has an end time but no start time column.
     */
    public int getSwimSpendMinutes() {
        return swimSpendMinutes;
    }

    /**
     * swimStroke is an integer code; this class neither maps it to a stroke name nor rejects
     * unknown codes.
     */
    public int getSwimStroke() {
        return swimStroke;
    }

    public String getSwimTemperature() {
        return swimTemperature;
    }

    /**
     * swimTimeZone is a float, so an offset such as 5.5 keeps its fraction here, unlike the int
     * TimeZone column of the blood-oxygen tables.
     */
    public float getSwimTimeZone() {
        return swimTimeZone;
    }

    public String getSwimWeatherCode() {
        return swimWeatherCode;
    }

    /**
     * Both the field and the accessor use a lower-case i after Swim, matching the column
     * swim_iHealthCloud.
     */
    public String getSwimiHealthCloud() {
        return swimiHealthCloud;
    }

    public void setSwimAtmosphere(String swimAtmosphere) {
        this.swimAtmosphere = swimAtmosphere;
    }

    public void setSwimCalories(float swimCalories) {
        this.swimCalories = swimCalories;
    }

    public void setSwimChangeType(int swimChangeType) {
        this.swimChangeType = swimChangeType;
    }

    public void setSwimCity(String swimCity) {
        this.swimCity = swimCity;
    }

    public void setSwimCommentNote(String swimCommentNote) {
        this.swimCommentNote = swimCommentNote;
    }

    public void setSwimCommentPic(String swimCommentPic) {
        this.swimCommentPic = swimCommentPic;
    }

    public void setSwimCommentTS(String swimCommentTS) {
        this.swimCommentTS = swimCommentTS;
    }

    public void setSwimCutInDif(int swimCutInDif) {
        this.swimCutInDif = swimCutInDif;
    }

    public void setSwimCutOutDif(int swimCutOutDif) {
        this.swimCutOutDif = swimCutOutDif;
    }

    public void setSwimCycles(int swimCycles) {
        this.swimCycles = swimCycles;
    }

    public void setSwimDistance(int swimDistance) {
        this.swimDistance = swimDistance;
    }

    public void setSwimEndtime(long swimEndtime) {
        this.swimEndtime = swimEndtime;
    }

    public void setSwimHumidity(String swimHumidity) {
        this.swimHumidity = swimHumidity;
    }

    public void setSwimLastChangeTime(long swimLastChangeTime) {
        this.swimLastChangeTime = swimLastChangeTime;
    }

    public void setSwimLat(double swimLat) {
        this.swimLat = swimLat;
    }

    public void setSwimLon(double swimLon) {
        this.swimLon = swimLon;
    }

    public void setSwimMechineDeviceID(String swimMechineDeviceID) {
        this.swimMechineDeviceID = swimMechineDeviceID;
    }

    public void setSwimMechineType(String swimMechineType) {
        this.swimMechineType = swimMechineType;
    }

    public void setSwimPhoneCreateTime(long swimPhoneCreateTime) {
        this.swimPhoneCreateTime = swimPhoneCreateTime;
    }

    public void setSwimPhoneDataID(String swimPhoneDataID) {
        this.swimPhoneDataID = swimPhoneDataID;
    }

    public void setSwimProcessFlag(int swimProcessFlag) {
        this.swimProcessFlag = swimProcessFlag;
    }

    public void setSwimPullTimes(int swimPullTimes) {
        this.swimPullTimes = swimPullTimes;
    }

    public void setSwimSpendMinutes(int swimSpendMinutes) {
        this.swimSpendMinutes = swimSpendMinutes;
    }

    public void setSwimStroke(int swimStroke) {
        this.swimStroke = swimStroke;
    }

    public void setSwimTemperature(String swimTemperature) {
        this.swimTemperature = swimTemperature;
    }

    /**
     * setSwimTimeZone accepts any float, including NaN, and stores it without checking.
     */
    public void setSwimTimeZone(float swimTimeZone) {
        this.swimTimeZone = swimTimeZone;
    }

    public void setSwimWeatherCode(String swimWeatherCode) {
        this.swimWeatherCode = swimWeatherCode;
    }

    /**
     * Like every setter here, this one only assigns. A null argument clears the field, and a later
     * insert then writes NULL to the column.
     */
    public void setSwimiHealthCloud(String swimiHealthCloud) {
        this.swimiHealthCloud = swimiHealthCloud;
    }
}
