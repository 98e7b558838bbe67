/*
 * Maps rows of the TB_WorkOut_up table through ORMLite. Every column name carries a workout_
 * prefix and an _up suffix, and every Java field carries an Up suffix. Each annotated public field
 * binds to one column, and ORMLite uses the columnDefinition text as the type when it creates the
 * table. By default ORMLite reads and writes the fields directly, so the accessor pairs just copy
 * values. No field is marked as an id, so rows are reached by queries on column values, and the
 * implicit no-argument constructor lets ORMLite create objects on reads.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Query calls must use the full column string, for example workout_Steps_up for the field stepsUp;
 * the bare field name matches no column.
 */
@DatabaseTable(tableName = "TB_WorkOut_up")
public class TBWorkOutUp {
    /**
     * Unset String fields stay null and unset numeric fields stay 0, and they are saved that way.
     */
    @DatabaseField(columnName = "workout_Atmosphere_up", columnDefinition = "varchar(128,0)")
    public String atmosphereUp;
    @DatabaseField(columnName = "workout_Calories_up", columnDefinition = "float(12,0)")
    public float caloriesUp;
    @DatabaseField(columnName = "workout_ChangeType_up", columnDefinition = "int(4,0)")
    public int changeTypeUp;
    @DatabaseField(columnName = "workout_City_up", columnDefinition = "varchar(128,0)")
    public String cityUp;
    @DatabaseField(columnName = "workout_CommentNote_up", columnDefinition = "varchar(200,0)")
    public String commentNoteUp;
    @DatabaseField(columnName = "workout_CommentPic_up", columnDefinition = "varchar(128,0)")
    public String commentPicUp;
    /**
     * Unlike the long columns for end, last change and phone create time, this one is a String.
     * Callers must convert any numeric value to and from text themselves.
     */
    @DatabaseField(columnName = "workout_CommentTS_up", columnDefinition = "varchar(128,0)")
    public String commentTsUp;
    @DatabaseField(columnName = "workout_Distance_up", columnDefinition = "int(4,0)")
    public int distanceUp;
    /**
     * These long time columns fix no unit here, so all code writing and reading them must agree on
     * one.
     */
    @DatabaseField(columnName = "workout_Endtime_up", columnDefinition = "long(10,0)")
    public long endTimeUp;
    @DatabaseField(columnName = "workout_Humidity_up", columnDefinition = "varchar(128,0)")
    public String humidityUp;
    @DatabaseField(columnName = "workout_iHealthCloud_up", columnDefinition = "varchar(128,0)")
    public String iHealthCloudUp;
    @DatabaseField(columnName = "workout_LastChangeTime_up", columnDefinition = "long(10,0)")
    public long lastChangeTimeUp;
    /**
     * The field is a Java double; the (4,0) in the column text does not reduce the precision the
     * object holds.
     */
    @DatabaseField(columnName = "workout_Lat_up", columnDefinition = "double(4,0)")
    public double latUp;
    @DatabaseField(columnName = "workout_Lon_up", columnDefinition = "double(4,0)")
    public double lonUp;
    @DatabaseField(columnName = "workout_MechineDeviceID_up", columnDefinition = "varchar(128,0)")
    public String mechineDeviceIdUp;
    @DatabaseField(columnName = "workout_MechineType_up", columnDefinition = "varchar(128,0)")
    public String mechineTypeUp;
    @DatabaseField(columnName = "workout_PhoneCreateTime_up", columnDefinition = "long(10,0)")
    public long phoneCreateTimeUp;
    /**
     * No unique or index flag is set, so ORMLite enforces nothing and duplicate PhoneDataID values
     * can be stored.
     */
    @DatabaseField(columnName = "workout_PhoneDataID_up", columnDefinition = "varchar(128,0)")
    public String phoneDataIdUp;
    @DatabaseField(columnName = "workout_SpendMinutes_up", columnDefinition = "int(4,0)")
    public int spendMinutesUp;
    @DatabaseField(columnName = "workout_Steps_up", columnDefinition = "int(4,0)")
    public int stepsUp;
    @DatabaseField(columnName = "workout_Temperature_up", columnDefinition = "varchar(128,0)")
    public String temperatureUp;
    /**
     * Stored as a float, so fractional values such as 5.5 round-trip unchanged; unset, it is 0.
     */
    @DatabaseField(columnName = "workout_TimeZone_up", columnDefinition = "float(12,0)")
    public float timezoneUp;
    @DatabaseField(columnName = "workout_WeatherCode_up", columnDefinition = "varchar(128,0)")
    public String weatherCodeUp;

    /**
     * Getters return the field as stored, with no copy or fallback. Because the fields are public,
     * direct reads give the same values.
     */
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

    /**
     * The lowercase i after get mirrors the field name, so bean introspection sees the property as
     * iHealthCloudUp.
     */
    public String getiHealthCloudUp() {
        return iHealthCloudUp;
    }

    /**
     * Setters store any value unchecked, including null and negative numbers. Nothing reaches the
     * table until a DAO writes this object.
     */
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

    /**
     * Pairs with getiHealthCloudUp; a null here becomes NULL in workout_iHealthCloud_up on the
     * next write.
     */
    public void setiHealthCloudUp(String iHealthCloudUp) {
        this.iHealthCloudUp = iHealthCloudUp;
    }
}
