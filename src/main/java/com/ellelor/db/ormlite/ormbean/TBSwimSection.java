package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * Holds one swim section: its totals, time per stroke, position, note and device details. Every
 * field is public, and the accessors copy values through unchecked, so null strings and negative
 * counts pass through unchanged.
 */
@a_2(a = "TB_SwimSection")
public class TBSwimSection {

    @e(a = "swimSection_DataID", b = d.STRING, d = 128)
    public String dataId;

    @e(a = "swimSection_Note", b = d.STRING, d = 200)
    public String note;

    /**
     * lon and lat default to 0.0, which is also a valid coordinate, so an unset position looks the
     * same as a real one.
     */
    @e(a = "swimSection_Lon", b = d.DOUBLE, d = 4)
    public double lon;

    @e(a = "swimSection_Lat", b = d.DOUBLE, d = 4)
    public double lat;

    @e(a = "swimSection_City", b = d.STRING, d = 128)
    public String city;

    @e(a = "swimSection_Weather", b = d.STRING, d = 128)
    public String weather;

    @e(a = "swimSection_NoteTS", b = d.LONG, d = 10)
    public long notets;

    @e(a = "swimSection_TimeZone", b = d.FLOAT, d = 12)
    public float timezone;

    @e(a = "swimSection_Endtime", b = d.LONG, d = 10)
    public long endTime;

    @e(a = "swimSection_StartTime", b = d.LONG, d = 10)
    public long startTime;

    @e(a = "swimSection_SumThrashTimes", b = d.INTEGER, d = 4)
    public int sumThrashTimes;

    @e(a = "swimSection_SumCalories", b = d.FLOAT, d = 12)
    public float sumCalories;

    @e(a = "swimSection_SumTripCount", b = d.INTEGER, d = 4)
    public int sumTripCount;

    @e(a = "swimSection_SwimCoastTime", b = d.INTEGER, d = 4)
    public int swimCoastTime;

    /**
     * poolLength is a long, while TBSwimSectionUp.poolLengthUp is an int. Copying this value
     * across needs an explicit narrowing cast, and anything above Integer.MAX_VALUE wraps in the
     * copy.
     */
    @e(a = "swimSection_PoolLength", b = d.INTEGER, d = 4)
    public long poolLength;

    /**
     * Nothing here ties the four spendTime fields to each other, to sumTripCount, or to the span
     * from startTime to endTime. Any consistency between them has to be kept by the code that
     * fills them.
     */
    @e(a = "swimSection_SpendTimeBackStroke", b = d.INTEGER, d = 4)
    public int spendTimeBackStroke;

    @e(a = "swimSection_SpendTimeFreeStroke", b = d.INTEGER, d = 4)
    public int spendTimeFreeStroke;

    @e(a = "swimSection_SpendTimeBreastStroke", b = d.INTEGER, d = 4)
    public int spendTimeBreastStroke;

    @e(a = "swimSection_SpendTimeUnrecognized", b = d.INTEGER, d = 4)
    public int spendTimeUnrecognized;

    @e(a = "swimSection_DeviceID", b = d.STRING, d = 128)
    public String deviceID;

    /**
     * No setter in this class touches lastChangeTime. Code that edits other fields must update it
     * itself if it is meant to follow those edits.
     */
    @e(a = "swimSection_LastChangeTime", b = d.LONG, d = 10)
    public long lastChangeTime;

    @e(a = "swimSection_iHealthCloud", b = d.STRING, d = 128)
    public String iHealthCloud;

    @e(a = "swimSection_DeviceSource", b = d.STRING, d = 128)
    public String deviceSource;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public long getNotets() {
        return notets;
    }

    public void setNotets(long notets) {
        this.notets = notets;
    }

    public float getTimezone() {
        return timezone;
    }

    public void setTimezone(float timezone) {
        this.timezone = timezone;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getSumThrashTimes() {
        return sumThrashTimes;
    }

    public void setSumThrashTimes(int sumThrashTimes) {
        this.sumThrashTimes = sumThrashTimes;
    }

    public float getSumCalories() {
        return sumCalories;
    }

    public void setSumCalories(float sumCalories) {
        this.sumCalories = sumCalories;
    }

    public int getSumTripCount() {
        return sumTripCount;
    }

    public void setSumTripCount(int sumTripCount) {
        this.sumTripCount = sumTripCount;
    }

    public int getSwimCoastTime() {
        return swimCoastTime;
    }

    public void setSwimCoastTime(int swimCoastTime) {
        this.swimCoastTime = swimCoastTime;
    }

    public long getPoolLength() {
        return poolLength;
    }

    public void setPoolLength(long poolLength) {
        this.poolLength = poolLength;
    }

    public int getSpendTimeBackStroke() {
        return spendTimeBackStroke;
    }

    public void setSpendTimeBackStroke(int spendTimeBackStroke) {
        this.spendTimeBackStroke = spendTimeBackStroke;
    }

    public int getSpendTimeFreeStroke() {
        return spendTimeFreeStroke;
    }

    public void setSpendTimeFreeStroke(int spendTimeFreeStroke) {
        this.spendTimeFreeStroke = spendTimeFreeStroke;
    }

    public int getSpendTimeBreastStroke() {
        return spendTimeBreastStroke;
    }

    public void setSpendTimeBreastStroke(int spendTimeBreastStroke) {
        this.spendTimeBreastStroke = spendTimeBreastStroke;
    }

    public int getSpendTimeUnrecognized() {
        return spendTimeUnrecognized;
    }

    public void setSpendTimeUnrecognized(int spendTimeUnrecognized) {
        this.spendTimeUnrecognized = spendTimeUnrecognized;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public long getLastChangeTime() {
        return lastChangeTime;
    }

    public void setLastChangeTime(long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }

    /**
     * The lowercase i keeps JavaBeans naming in line with the field, giving the property name
     * iHealthCloud. A getter named getIHealthCloud would instead give the property IHealthCloud.
     */
    public String getiHealthCloud() {
        return iHealthCloud;
    }

    public void setiHealthCloud(String iHealthCloud) {
        this.iHealthCloud = iHealthCloud;
    }

    public String getDeviceSource() {
        return deviceSource;
    }

    public void setDeviceSource(String deviceSource) {
        this.deviceSource = deviceSource;
    }
}
