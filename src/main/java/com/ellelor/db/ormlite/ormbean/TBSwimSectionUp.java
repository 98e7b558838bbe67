/*
 * Maps one row of the TB_SwimSection_up table to a plain object through ORMLite annotations,
 * holding the same set of values as TBSwimSection with every column name carrying an _up suffix.
 * ORMLite binds each public field to its annotated column and reads and writes the fields
 * directly, while the getters and setters expose them to other code. Pool length is the only value
 * whose type differs: it is an int in an INTEGER column here, against a long in a LONG column in
 * TBSwimSection. With no field marked id or generatedId, ORMLite's id-based DAO operations are not
 * available for this class.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_SwimSection_up")
public class TBSwimSectionUp {

    /**
     * The Java name uses an upper-case ID while the column keeps DataID. ORMLite matches on
     * columnName, so these spellings do not need to agree.
     */
    @DatabaseField(columnName = "swimSection_DataID_up", dataType = DataType.STRING, width = 128)
    public String dataIDUp;

    @DatabaseField(columnName = "swimSection_Note_up", dataType = DataType.STRING, width = 200)
    public String noteUp;

    @DatabaseField(columnName = "swimSection_Lon_up", dataType = DataType.DOUBLE, width = 4)
    public double lonUp;

    @DatabaseField(columnName = "swimSection_Lat_up", dataType = DataType.DOUBLE, width = 4)
    public double latUp;

    @DatabaseField(columnName = "swimSection_City_up", dataType = DataType.STRING, width = 128)
    public String cityUp;

    @DatabaseField(columnName = "swimSection_Weather_up", dataType = DataType.STRING, width = 128)
    public String weatherUp;

    @DatabaseField(columnName = "swimSection_NoteTS_up", dataType = DataType.LONG, width = 10)
    public long notetsUp;

    /**
     * A FLOAT column read into a float, so a fractional value such as 5.5 is kept as is rather
     * than rounded.
     */
    @DatabaseField(columnName = "swimSection_TimeZone_up", dataType = DataType.FLOAT, width = 12)
    public float timezoneUp;

    @DatabaseField(columnName = "swimSection_Endtime_up", dataType = DataType.LONG, width = 10)
    public long endTimeUp;

    @DatabaseField(columnName = "swimSection_StartTime_up", dataType = DataType.LONG, width = 10)
    public long startTimeUp;

    @DatabaseField(columnName = "swimSection_SumThrashTimes_up", dataType = DataType.INTEGER, width = 4)
    public int sumThrashTimesUp;

    @DatabaseField(columnName = "swimSection_SumCalories_up", dataType = DataType.FLOAT, width = 12)
    public float sumCaloriesUp;

    /**
     * Counts here are INTEGER columns on int fields, so they hold whole values up to
     * Integer.MAX_VALUE. sumCaloriesUp above is the only FLOAT among the summed values.
     */
    @DatabaseField(columnName = "swimSection_SumTripCount_up", dataType = DataType.INTEGER, width = 4)
    public int sumTripCountUp;

    @DatabaseField(columnName = "swimSection_SwimCoastTime_up", dataType = DataType.INTEGER, width = 4)
    public int swimCoastTimeUp;

    /**
     * An int in an INTEGER column, while TBSwimSection.poolLength is a long. A value copied from
     * there that is past Integer.MAX_VALUE, for example 2147483648, wraps to -2147483648 after a
     * cast to int.
     */
    @DatabaseField(columnName = "swimSection_PoolLength_up", dataType = DataType.INTEGER, width = 4)
    public int poolLengthUp;

    @DatabaseField(columnName = "swimSection_SpendTimeBackStroke_up", dataType = DataType.INTEGER, width = 4)
    public int spendTimeBackStrokeUp;

    @DatabaseField(columnName = "swimSection_SpendTimeFreeStroke_up", dataType = DataType.INTEGER, width = 4)
    public int spendTimeFreeStrokeUp;

    @DatabaseField(columnName = "swimSection_SpendTimeBreastStroke_up", dataType = DataType.INTEGER, width = 4)
    public int spendTimeBreastStrokeUp;

    @DatabaseField(columnName = "swimSection_SpendTimeUnrecognized_up", dataType = DataType.INTEGER, width = 4)
    public int spendTimeUnrecognizedUp;

    /**
     * The field and its accessors are spelled devicIDUp, while the column is
     * swimSection_DeviceID_up. ORMLite uses the column name, so only Java callers see the field
     * spelling.
     */
    @DatabaseField(columnName = "swimSection_DeviceID_up", dataType = DataType.STRING, width = 128)
    public String devicIDUp;

    /**
     * Held as a long in a LONG column like the other time values here, so values past the int
     * range are stored without truncation.
     */
    @DatabaseField(columnName = "swimSection_LastChangeTime_up", dataType = DataType.LONG, width = 10)
    public long lastChangeTimeUp;

    @DatabaseField(columnName = "swimSection_iHealthCloud_up", dataType = DataType.STRING, width = 128)
    public String iHealthCloudUp;

    @DatabaseField(columnName = "swimSection_DeviceSource_up", dataType = DataType.STRING, width = 128)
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

    /**
     * Returns the int copy. A caller comparing it with TBSwimSection.getPoolLength gets a long
     * there, and Java widens this int for the comparison.
     */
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
     * The accessor names keep the field's leading lower-case i, matching getiHealthCloud in
     * TBSwimSection.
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

    /**
     * Like every setter here, it assigns only its own field. No setter updates lastChangeTimeUp,
     * so that value changes only through setLastChangeTimeUp or a direct field write.
     */
    public void setDeviceSourceUp(String deviceSourceUp) {
        this.deviceSourceUp = deviceSourceUp;
    }

}
