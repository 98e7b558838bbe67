/*
 * Maps one row of the TB_SwimSection table to a plain object through ORMLite annotations. The row
 * covers position, city and weather text, a note with its own timestamp, start and end times,
 * summed counts and calories, per-stroke time values, pool length and device fields. ORMLite binds
 * each public field to the column named in its annotation and accesses the fields directly, while
 * the getters and setters expose the same values to other code. TBSwimSectionUp has one field per
 * column here, named with an _up suffix, and pool length is the only value whose type differs
 * between the two. No field is marked id or generatedId, so ORMLite's id-based DAO operations are
 * not available for this class.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_SwimSection")
public class TBSwimSection {

    /**
     * Width 128 sets the declared size of this string column for tables that ORMLite creates.
     * Leaving width at 0 would make ORMLite fall back to its default string width and change the
     * generated table definition.
     */
    @DatabaseField(columnName = "swimSection_DataID", dataType = DataType.STRING, width = 128)
    public String dataId;

    /**
     * The note gets a wider column than the other strings, 200 against 128. Its timestamp notets
     * is a separate LONG column, so the note text and its time are stored and set independently.
     */
    @DatabaseField(columnName = "swimSection_Note", dataType = DataType.STRING, width = 200)
    public String note;

    @DatabaseField(columnName = "swimSection_Lon", dataType = DataType.DOUBLE, width = 4)
    public double lon;

    @DatabaseField(columnName = "swimSection_Lat", dataType = DataType.DOUBLE, width = 4)
    public double lat;

    @DatabaseField(columnName = "swimSection_City", dataType = DataType.STRING, width = 128)
    public String city;

    @DatabaseField(columnName = "swimSection_Weather", dataType = DataType.STRING, width = 128)
    public String weather;

    @DatabaseField(columnName = "swimSection_NoteTS", dataType = DataType.LONG, width = 10)
    public long notets;

    @DatabaseField(columnName = "swimSection_TimeZone", dataType = DataType.FLOAT, width = 12)
    public float timezone;

    @DatabaseField(columnName = "swimSection_Endtime", dataType = DataType.LONG, width = 10)
    public long endTime;

    @DatabaseField(columnName = "swimSection_StartTime", dataType = DataType.LONG, width = 10)
    public long startTime;

    @DatabaseField(columnName = "swimSection_SumThrashTimes", dataType = DataType.INTEGER, width = 4)
    public int sumThrashTimes;

    /**
     * A FLOAT column holding a Java float, so fractional calories are kept, while the summed
     * counts on either side are whole numbers in INTEGER columns.
     */
    @DatabaseField(columnName = "swimSection_SumCalories", dataType = DataType.FLOAT, width = 12)
    public float sumCalories;

    @DatabaseField(columnName = "swimSection_SumTripCount", dataType = DataType.INTEGER, width = 4)
    public int sumTripCount;

    @DatabaseField(columnName = "swimSection_SwimCoastTime", dataType = DataType.INTEGER, width = 4)
    public int swimCoastTime;

    /**
     * This is the one value here whose type differs from TBSwimSectionUp: it is stored as LONG
     * into a long, while the matching poolLengthUp is an int, so copying it across needs a
     * narrowing cast.
     */
    @DatabaseField(columnName = "swimSection_PoolLength", dataType = DataType.LONG, width = 4)
    public long poolLength;

    /**
     * The four spend-time values are separate INTEGER columns. Nothing in this class ties their
     * sum to startTime and endTime, so each is exactly what a caller set.
     */
    @DatabaseField(columnName = "swimSection_SpendTimeBackStroke", dataType = DataType.INTEGER, width = 4)
    public int spendTimeBackStroke;

    @DatabaseField(columnName = "swimSection_SpendTimeFreeStroke", dataType = DataType.INTEGER, width = 4)
    public int spendTimeFreeStroke;

    @DatabaseField(columnName = "swimSection_SpendTimeBreastStroke", dataType = DataType.INTEGER, width = 4)
    public int spendTimeBreastStroke;

    @DatabaseField(columnName = "swimSection_SpendTimeUnrecognized", dataType = DataType.INTEGER, width = 4)
    public int spendTimeUnrecognized;

    @DatabaseField(columnName = "swimSection_DeviceID", dataType = DataType.STRING, width = 128)
    public String deviceID;

    @DatabaseField(columnName = "swimSection_LastChangeTime", dataType = DataType.LONG, width = 10)
    public long lastChangeTime;

    @DatabaseField(columnName = "swimSection_iHealthCloud", dataType = DataType.STRING, width = 128)
    public String iHealthCloud;

    @DatabaseField(columnName = "swimSection_DeviceSource", dataType = DataType.STRING, width = 128)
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

    /**
     * Only stores the value it is given. Nothing here stamps lastChangeTime when other fields
     * change, so it moves only when a caller sets it.
     */
    public long getLastChangeTime() {
        return lastChangeTime;
    }

    public void setLastChangeTime(long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }

    /**
     * The accessor names keep the field's leading lower-case i, so getiHealthCloud and
     * setiHealthCloud are the names callers must use.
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
