/*
 * Maps one swim target row of TB_SwimGoal, which holds a target value for the period between a
 * start and an end timestamp, together with the owning user id, location and change-tracking
 * times. Field names drop the SwimGoal_ prefix and in one case differ outright, so queries must
 * use the column names from the annotations while Java code uses the fields. ORMLite reads and
 * writes the public fields directly, and the accessors are plain pass-throughs.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_SwimGoal")
public class TBSwimGoal {
    // SwimGoal_ChangeType，数据更改来源类型
    @DatabaseField(columnName = "SwimGoal_ChangeType", dataType = DataType.INTEGER, width = 4)
    public int changeType;

    // SwimGoal_EndTime，target 结束时间戳
    @DatabaseField(columnName = "SwimGoal_EndTime", dataType = DataType.LONG, width = 10)
    public long endTime;

    // SwimGoal_LastChangeTime，数据最后一次更改的时间
    @DatabaseField(columnName = "SwimGoal_LastChangeTime", dataType = DataType.LONG, width = 10)
    public long lastChangeTime;

    // SwimGoal_Lat，纬度
    @DatabaseField(columnName = "SwimGoal_Lat", dataType = DataType.DOUBLE, width = 4)
    public double lat;

    // SwimGoal_Lon，经度
    @DatabaseField(columnName = "SwimGoal_Lon", dataType = DataType.DOUBLE, width = 4)
    public double lon;

    // SwimGoal_PhoneCreateTime，app生成数据的时间戳
    @DatabaseField(columnName = "SwimGoal_PhoneCreateTime", dataType = DataType.LONG, width = 10)
    public long phoneCreateTime;

    // SwimGoal_PhoneDataID，每条记录的id
    @DatabaseField(columnName = "SwimGoal_PhoneDataID", dataType = DataType.STRING, width = 128)
    public String appDataId;

    // SwimGoal_StartTime，target 开始时间戳
    @DatabaseField(columnName = "SwimGoal_StartTime", dataType = DataType.LONG, width = 10)
    public long startTime;

    // SwimGoal_TargetSwimGoal，目标值
    @DatabaseField(columnName = "SwimGoal_TargetSwimGoal", dataType = DataType.INTEGER, width = 4)
    public int targetSwimGoal;

    // SwimGoal_TimeZone，时区
    @DatabaseField(columnName = "SwimGoal_TimeZone", dataType = DataType.FLOAT, width = 12)
    public float timezone;

    // SwimGoal_UserID，用户uid
    @DatabaseField(columnName = "SwimGoal_UserID", dataType = DataType.STRING, width = 128)
    public String userID;

    /**
     * appDataId is the Java name for the SwimGoal_PhoneDataID column. A query builder condition
     * must name SwimGoal_PhoneDataID, because appDataId does not match any column.
     */
    public String getAppDataId() {
        return appDataId;
    }

    public int getChangeType() {
        return changeType;
    }

    public long getEndTime() {
        return endTime;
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

    public long getPhoneCreateTime() {
        return phoneCreateTime;
    }

    /**
     * startTime and endTime are independent longs; nothing here checks that startTime is not after
     * endTime.
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * targetSwimGoal is an int with no unit fixed by this class.
     */
    public int getTargetSwimGoal() {
        return targetSwimGoal;
    }

    public float getTimezone() {
        return timezone;
    }

    public String getUserID() {
        return userID;
    }

    public void setAppDataId(String appDataId) {
        this.appDataId = appDataId;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public void setPhoneCreateTime(long phoneCreateTime) {
        this.phoneCreateTime = phoneCreateTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTargetSwimGoal(int targetSwimGoal) {
        this.targetSwimGoal = targetSwimGoal;
    }

    /**
     * timezone is a float like swimTimeZone in TBSwim, so fractional offsets such as 5.5 are kept.
     * Note the lower-case z in both the field and accessor names.
     */
    public void setTimezone(float timezone) {
        this.timezone = timezone;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
