package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * Matches TBSwimSection field for field, and each string key adds "_up". The names do not line up
 * letter for letter (dataIDUp against dataId, devicIDUp against deviceID), so any name-based copy
 * between the two classes needs an explicit mapping. The types also differ in one place:
 * poolLengthUp is an int where TBSwimSection.poolLength is a long.
 */
@a_2(a = "TB_SwimSection_up")
public class TBSwimSectionUp {

    /**
     * dataIDUp starts as null, and nothing in this class requires it to be set or unique before
     * the object is used.
     */
    @e(a = "swimSection_DataID_up", b = d.STRING, d = 128)
    public String dataIDUp;

    @e(a = "swimSection_Note_up", b = d.STRING, d = 200)
    public String noteUp;

    @e(a = "swimSection_Lon_up", b = d.DOUBLE, d = 4)
    public double lonUp;

    @e(a = "swimSection_Lat_up", b = d.DOUBLE, d = 4)
    public double latUp;

    @e(a = "swimSection_City_up", b = d.STRING, d = 128)
    public String cityUp;

    @e(a = "swimSection_Weather_up", b = d.STRING, d = 128)
    public String weatherUp;

    @e(a = "swimSection_NoteTS_up", b = d.LONG, d = 10)
    public long notetsUp;

    @e(a = "swimSection_TimeZone_up", b = d.FLOAT, d = 12)
    public float timezoneUp;

    @e(a = "swimSection_Endtime_up", b = d.LONG, d = 10)
    public long endTimeUp;

    @e(a = "swimSection_StartTime_up", b = d.LONG, d = 10)
    public long startTimeUp;

    @e(a = "swimSection_SumThrashTimes_up", b = d.INTEGER, d = 4)
    public int sumThrashTimesUp;

    /**
     * float keeps about seven significant digits, so a calorie total built from many small
     * additions loses precision beyond that.
     */
    @e(a = "swimSection_SumCalories_up", b = d.FLOAT, d = 12)
    public float sumCaloriesUp;

    @e(a = "swimSection_SumTripCount_up", b = d.INTEGER, d = 4)
    public int sumTripCountUp;

    @e(a = "swimSection_SwimCoastTime_up", b = d.INTEGER, d = 4)
    public int swimCoastTimeUp;

    /**
     * Being an int, this field cannot hold every value of TBSwimSection.poolLength. The narrowing
     * cast needed to fill it keeps only the low 32 bits.
     */
    @e(a = "swimSection_PoolLength_up", b = d.INTEGER, d = 4)
    public int poolLengthUp;

    @e(a = "swimSection_SpendTimeBackStroke_up", b = d.INTEGER, d = 4)
    public int spendTimeBackStrokeUp;

    @e(a = "swimSection_SpendTimeFreeStroke_up", b = d.INTEGER, d = 4)
    public int spendTimeFreeStrokeUp;

    @e(a = "swimSection_SpendTimeBreastStroke_up", b = d.INTEGER, d = 4)
    public int spendTimeBreastStrokeUp;

    @e(a = "swimSection_SpendTimeUnrecognized_up", b = d.INTEGER, d = 4)
    public int spendTimeUnrecognizedUp;

    /**
     * The accessors follow this exact spelling, getDevicIDUp and setDevicIDUp, so a search for
     * "deviceID" in this class finds nothing.
     */
    @e(a = "swimSection_DeviceID_up", b = d.STRING, d = 128)
    public String devicIDUp;

    /**
     * No setter here updates lastChangeTimeUp. Callers that change other fields must set it
     * themselves if it is meant to follow those changes.
     */
    @e(a = "swimSection_LastChangeTime_up", b = d.LONG, d = 10)
    public long lastChangeTimeUp;

    @e(a = "swimSection_iHealthCloud_up", b = d.STRING, d = 128)
    public String iHealthCloudUp;

    @e(a = "swimSection_DeviceSource_up", b = d.STRING, d = 128)
    public String deviceSourceUp;

    public String getDataIDUp() {
        return dataIDUp;
    }

    public void setDataIDUp(String dataIDUp) {
        this.dataIDUp = dataIDUp;
    }

    public String getNoteUp() {
        return noteUp;
    }

    public void setNoteUp(String noteUp) {
        this.noteUp = noteUp;
    }

    public double getLonUp() {
        return lonUp;
    }

    public void setLonUp(double lonUp) {
        this.lonUp = lonUp;
    }

    public double getLatUp() {
        return latUp;
    }

    public void setLatUp(double latUp) {
        this.latUp = latUp;
    }

    public String getCityUp() {
        return cityUp;
    }

    public void setCityUp(String cityUp) {
        this.cityUp = cityUp;
    }

    public String getWeatherUp() {
        return weatherUp;
    }

    public void setWeatherUp(String weatherUp) {
        this.weatherUp = weatherUp;
    }

    public long getNotetsUp() {
        return notetsUp;
    }

    public void setNotetsUp(long notetsUp) {
        this.notetsUp = notetsUp;
    }

    public float getTimezoneUp() {
        return timezoneUp;
    }

    public void setTimezoneUp(float timezoneUp) {
        this.timezoneUp = timezoneUp;
    }

    public long getEndTimeUp() {
        return endTimeUp;
    }

    public void setEndTimeUp(long endTimeUp) {
        this.endTimeUp = endTimeUp;
    }

    public long getStartTimeUp() {
        return startTimeUp;
    }

    public void setStartTimeUp(long startTimeUp) {
        this.startTimeUp = startTimeUp;
    }

    public int getSumThrashTimesUp() {
        return sumThrashTimesUp;
    }

    public void setSumThrashTimesUp(int sumThrashTimesUp) {
        this.sumThrashTimesUp = sumThrashTimesUp;
    }

    public float getSumCaloriesUp() {
        return sumCaloriesUp;
    }

    public void setSumCaloriesUp(float sumCaloriesUp) {
        this.sumCaloriesUp = sumCaloriesUp;
    }

    public int getSumTripCountUp() {
        return sumTripCountUp;
    }

    public void setSumTripCountUp(int sumTripCountUp) {
        this.sumTripCountUp = sumTripCountUp;
    }

    public int getSwimCoastTimeUp() {
        return swimCoastTimeUp;
    }

    public void setSwimCoastTimeUp(int swimCoastTimeUp) {
        this.swimCoastTimeUp = swimCoastTimeUp;
    }

    public int getPoolLengthUp() {
        return poolLengthUp;
    }

    public void setPoolLengthUp(int poolLengthUp) {
        this.poolLengthUp = poolLengthUp;
    }

    public int getSpendTimeBackStrokeUp() {
        return spendTimeBackStrokeUp;
    }

    public void setSpendTimeBackStrokeUp(int spendTimeBackStrokeUp) {
        this.spendTimeBackStrokeUp = spendTimeBackStrokeUp;
    }

    public int getSpendTimeFreeStrokeUp() {
        return spendTimeFreeStrokeUp;
    }

    public void setSpendTimeFreeStrokeUp(int spendTimeFreeStrokeUp) {
        this.spendTimeFreeStrokeUp = spendTimeFreeStrokeUp;
    }

    public int getSpendTimeBreastStrokeUp() {
        return spendTimeBreastStrokeUp;
    }

    public void setSpendTimeBreastStrokeUp(int spendTimeBreastStrokeUp) {
        this.spendTimeBreastStrokeUp = spendTimeBreastStrokeUp;
    }

    public int getSpendTimeUnrecognizedUp() {
        return spendTimeUnrecognizedUp;
    }

    public void setSpendTimeUnrecognizedUp(int spendTimeUnrecognizedUp) {
        this.spendTimeUnrecognizedUp = spendTimeUnrecognizedUp;
    }

    public String getDevicIDUp() {
        return devicIDUp;
    }

    public void setDevicIDUp(String devicIDUp) {
        this.devicIDUp = devicIDUp;
    }

    public long getLastChangeTimeUp() {
        return lastChangeTimeUp;
    }

    public void setLastChangeTimeUp(long lastChangeTimeUp) {
        this.lastChangeTimeUp = lastChangeTimeUp;
    }

    /**
     * Keeping the lowercase i makes JavaBeans naming give the property iHealthCloudUp, matching
     * the field. A getter named getIHealthCloudUp would give IHealthCloudUp instead.
     */
    public String getiHealthCloudUp() {
        return iHealthCloudUp;
    }

    public void setiHealthCloudUp(String iHealthCloudUp) {
        this.iHealthCloudUp = iHealthCloudUp;
    }

    public String getDeviceSourceUp() {
        return deviceSourceUp;
    }

    public void setDeviceSourceUp(String deviceSourceUp) {
        this.deviceSourceUp = deviceSourceUp;
    }

}
