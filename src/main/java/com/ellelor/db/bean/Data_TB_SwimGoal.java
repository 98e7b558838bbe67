/*
 * Holds one goal row: a user id, a data id, start and end times, a target value, plus time-zone
 * and location values. A record is filled either through the eleven-argument constructor or
 * through setters after the no-argument constructor. Each getter returns the stored value
 * unchanged.
 */
package com.ellelor.db.bean;

public class Data_TB_SwimGoal {

    private int ChangeType = 0;

    private long LastChangeTime = 0;

    /**
     * Lat and Lon are public, so callers can write them directly as well as through setLat and
     * setLon; both default to 0.0.
     */
    public double Lat, Lon;

    private long PhoneCreateTime = 0;

    private String UserId = ""; // 用户id

    private String PhoneDataID = ""; // 数据的唯一标识

    private long StartTime = 0;// 开始的日
    private long EndTime = 0;// 结束的日期

    private int Target = 0;// 目标

    private float TimeZone = 0;
    /**
     * Leaves every field at its initializer: 0 for numbers, "" for UserId and PhoneDataID, and 0.0
     * for Lat and Lon.
     */
    public Data_TB_SwimGoal() {
    }

    /**
     * userId comes first here even though it is declared after the change fields, and lat and lon
     * come last, so positional arguments must follow this signature.
     */
    public Data_TB_SwimGoal(String userId, int changeType, long lastChangeTime, long phoneCreateTime,
                            String phoneDataID, long startTime,long endTime, int target, float timeZone, double lat, double lon) {
        super();
        UserId = userId;
        ChangeType = changeType;
        LastChangeTime = lastChangeTime;
        PhoneCreateTime = phoneCreateTime;
        PhoneDataID = phoneDataID;
        StartTime = startTime;
        EndTime = endTime;
        Target = target;
        TimeZone = timeZone;
        Lat = lat;
        Lon = lon;
    }


    public int getChangeType() {
        return ChangeType;
    }


    public long getEndTime() {
        return EndTime;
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
    public long getPhoneCreateTime() {
        return PhoneCreateTime;
    }


    public String getPhoneDataID() {
        return PhoneDataID;
    }
    public long getStartTime() {
        return StartTime;
    }

    public int getTarget() {
        return Target;
    }
    public float getTimeZone() {
        return TimeZone;
    }

    public String getUserId() {
        return UserId;
    }


    /**
     * Setters store the argument as given; a null passed to setUserId or setPhoneDataID replaces
     * the "" default.
     */
    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }
    public void setEndTime(long endTime) {
        EndTime = endTime;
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

    public void setPhoneCreateTime(long phoneCreateTime) {
        PhoneCreateTime = phoneCreateTime;
    }
    public void setPhoneDataID(String phoneDataID) {
        PhoneDataID = phoneDataID;
    }

    public void setStartTime(long startTime) {
        StartTime = startTime;
    }
    public void setTarget(int target) {
        Target = target;
    }
    public void setTimeZone(float timeZone) {
        TimeZone = timeZone;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
