package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * Workout record in which every Java field ends in Up and every name string reads
 * workout_<Name>_up. New fields follow the same pattern as the rest.
 */
@a_2(a = "TB_WorkOut_up")
public class TBWorkOutUp {
    @e(a = "workout_Atmosphere_up", y = "varchar(128,0)")
    public String atmosphereUp;
    @e(a = "workout_Calories_up", y = "float(12,0)")
    public float caloriesUp;
    @e(a = "workout_ChangeType_up", y = "int(4,0)")
    public int changeTypeUp;
    @e(a = "workout_City_up", y = "varchar(128,0)")
    public String cityUp;
    @e(a = "workout_CommentNote_up", y = "varchar(200,0)")
    public String commentNoteUp;
    @e(a = "workout_CommentPic_up", y = "varchar(128,0)")
    public String commentPicUp;
    /**
     * commentTsUp is a String, while endTimeUp, lastChangeTimeUp and phoneCreateTimeUp are long.
     * Ordering by it compares text, so "9" sorts after "10" unless it is parsed first.
     */
    @e(a = "workout_CommentTS_up", y = "varchar(128,0)")
    public String commentTsUp;
    /**
     * distanceUp is an int, while caloriesUp is a float. A float distance must be cast to fit, and
     * the cast drops the fraction: 2.9 becomes 2.
     */
    @e(a = "workout_Distance_up", y = "int(4,0)")
    public int distanceUp;
    @e(a = "workout_Endtime_up", y = "long(10,0)")
    public long endTimeUp;
    @e(a = "workout_Humidity_up", y = "varchar(128,0)")
    public String humidityUp;
    @e(a = "workout_iHealthCloud_up", y = "varchar(128,0)")
    public String iHealthCloudUp;
    @e(a = "workout_LastChangeTime_up", y = "long(10,0)")
    public long lastChangeTimeUp;
    /**
     * Coordinates are double here too. Narrowing them to float would round away the trailing
     * digits.
     */
    @e(a = "workout_Lat_up", y = "double(4,0)")
    public double latUp;
    @e(a = "workout_Lon_up", y = "double(4,0)")
    public double lonUp;
    @e(a = "workout_MechineDeviceID_up", y = "varchar(128,0)")
    public String mechineDeviceIdUp;
    @e(a = "workout_MechineType_up", y = "varchar(128,0)")
    public String mechineTypeUp;
    @e(a = "workout_PhoneCreateTime_up", y = "long(10,0)")
    public long phoneCreateTimeUp;
    @e(a = "workout_PhoneDataID_up", y = "varchar(128,0)")
    public String phoneDataIdUp;
    @e(a = "workout_SpendMinutes_up", y = "int(4,0)")
    public int spendMinutesUp;
    @e(a = "workout_Steps_up", y = "int(4,0)")
    public int stepsUp;
    @e(a = "workout_Temperature_up", y = "varchar(128,0)")
    public String temperatureUp;
    /**
     * A float, so a fractional zone value such as 5.5 is kept whole.
     */
    @e(a = "workout_TimeZone_up", y = "float(12,0)")
    public float timezoneUp;
    @e(a = "workout_WeatherCode_up", y = "varchar(128,0)")
    public String weatherCodeUp;

    public String getAtmosphereUp() {
        return atmosphereUp;
    }

    public float getCaloriesUp() {
        return caloriesUp;
    }

    public int getChangeTypeUp() {
        return changeTypeUp;
    }

    public String getCityUp() {
        return cityUp;
    }

    public String getCommentNoteUp() {
        return commentNoteUp;
    }

    public String getCommentPicUp() {
        return commentPicUp;
    }

    public String getCommentTsUp() {
        return commentTsUp;
    }

    public int getDistanceUp() {
        return distanceUp;
    }

    public long getEndTimeUp() {
        return endTimeUp;
    }

    public String getHumidityUp() {
        return humidityUp;
    }

    public long getLastChangeTimeUp() {
        return lastChangeTimeUp;
    }

    public double getLatUp() {
        return latUp;
    }

    public double getLonUp() {
        return lonUp;
    }

    public String getMechineDeviceIdUp() {
        return mechineDeviceIdUp;
    }

    public String getMechineTypeUp() {
        return mechineTypeUp;
    }

    public long getPhoneCreateTimeUp() {
        return phoneCreateTimeUp;
    }

    public String getPhoneDataIdUp() {
        return phoneDataIdUp;
    }

    public int getSpendMinutesUp() {
        return spendMinutesUp;
    }

    public int getStepsUp() {
        return stepsUp;
    }

    public String getTemperatureUp() {
        return temperatureUp;
    }

    public float getTimezoneUp() {
        return timezoneUp;
    }

    public String getWeatherCodeUp() {
        return weatherCodeUp;
    }

    public String getiHealthCloudUp() {
        return iHealthCloudUp;
    }

    public void setAtmosphereUp(String atmosphereUp) {
        this.atmosphereUp = atmosphereUp;
    }

    public void setCaloriesUp(float caloriesUp) {
        this.caloriesUp = caloriesUp;
    }

    public void setChangeTypeUp(int changeTypeUp) {
        this.changeTypeUp = changeTypeUp;
    }

    public void setCityUp(String cityUp) {
        this.cityUp = cityUp;
    }

    public void setCommentNoteUp(String commentNoteUp) {
        this.commentNoteUp = commentNoteUp;
    }

    public void setCommentPicUp(String commentPicUp) {
        this.commentPicUp = commentPicUp;
    }

    public void setCommentTsUp(String commentTsUp) {
        this.commentTsUp = commentTsUp;
    }

    public void setDistanceUp(int distanceUp) {
        this.distanceUp = distanceUp;
    }

    public void setEndTimeUp(long endTimeUp) {
        this.endTimeUp = endTimeUp;
    }

    public void setHumidityUp(String humidityUp) {
        this.humidityUp = humidityUp;
    }

    public void setLastChangeTimeUp(long lastChangeTimeUp) {
        this.lastChangeTimeUp = lastChangeTimeUp;
    }

    public void setLatUp(double latUp) {
        this.latUp = latUp;
    }

    public void setLonUp(double lonUp) {
        this.lonUp = lonUp;
    }

    public void setMechineDeviceIdUp(String mechineDeviceIdUp) {
        this.mechineDeviceIdUp = mechineDeviceIdUp;
    }

    public void setMechineTypeUp(String mechineTypeUp) {
        this.mechineTypeUp = mechineTypeUp;
    }

    public void setPhoneCreateTimeUp(long phoneCreateTimeUp) {
        this.phoneCreateTimeUp = phoneCreateTimeUp;
    }

    public void setPhoneDataIdUp(String phoneDataIdUp) {
        this.phoneDataIdUp = phoneDataIdUp;
    }

    public void setSpendMinutesUp(int spendMinutesUp) {
        this.spendMinutesUp = spendMinutesUp;
    }

    public void setStepsUp(int stepsUp) {
        this.stepsUp = stepsUp;
    }

    public void setTemperatureUp(String temperatureUp) {
        this.temperatureUp = temperatureUp;
    }

    public void setTimezoneUp(float timezoneUp) {
        this.timezoneUp = timezoneUp;
    }

    public void setWeatherCodeUp(String weatherCodeUp) {
        this.weatherCodeUp = weatherCodeUp;
    }

    public void setiHealthCloudUp(String iHealthCloudUp) {
        this.iHealthCloudUp = iHealthCloudUp;
    }
}
