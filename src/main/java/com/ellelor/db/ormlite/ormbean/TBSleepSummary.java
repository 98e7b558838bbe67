package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The Class TBSleepSummary.
 */
@DatabaseTable(tableName = "TB_SleepSummary")
public class TBSleepSummary {

    /** The ihealth cloud. */
    @DatabaseField(columnName = "sleepsummary_iHealthCloud", dataType = DataType.STRING, width = 128)
    public String iHealthCloud;

    /** The change type. */
    @DatabaseField(columnName = "sleepsummary_ChangeType", dataType = DataType.INTEGER, width = 4)
    public int changeType;

    /** The spend minutes. */
    @DatabaseField(columnName = "sleepsummary_SpendMinutes", dataType = DataType.INTEGER, width = 4)
    public int spendMinutes;

    /** The star time. */
    @DatabaseField(columnName = "sleepsummary_startime", dataType = DataType.LONG, width = 10)
    public long starTime;

    /** The end time. */
    @DatabaseField(columnName = "sleepsummary_Endtime", dataType = DataType.LONG, width = 10)
    public long endTime;

    /** The last change time. */
    @DatabaseField(columnName = "sleepsummary_LastChangeTime", dataType = DataType.LONG, width = 10)
    public long lastChangeTime;

    /** The is50min. */
    @DatabaseField(columnName = "sleepsummary_is50min", dataType = DataType.INTEGER, width = 4)
    public int is50Min;

    /** The sleep effciency. */
    @DatabaseField(columnName = "sleepsummary_SleepEffciency", dataType = DataType.INTEGER, width = 4)
    public int sleepEfficiency;

    /** The lat. */
    @DatabaseField(columnName = "sleepsummary_Lat", dataType = DataType.DOUBLE, width = 4)
    public double lat;

    /** The lon. */
    @DatabaseField(columnName = "sleepsummary_Lon", dataType = DataType.DOUBLE, width = 4)
    public double lon;

    /** The timezone. */
    @DatabaseField(columnName = "sleepsummary_TimeZone", dataType = DataType.FLOAT, width = 12)
    public float timezone;

    /** The phone create time. */
    @DatabaseField(columnName = "sleepsummary_PhoneCreateTime", dataType = DataType.LONG, width = 10)
    public long phoneCreateTime;

    /** The phone data id. */
    @DatabaseField(columnName = "sleepsummary_PhoneDataID", dataType = DataType.STRING, width = 128)
    public String phoneDataId;

    /**
     * Gets the i health cloud.
     *
     * @return the i health cloud
     */
    public String getiHealthCloud() {
	return iHealthCloud;
    }

    /**
     * Sets the i health cloud.
     *
     * @param iHealthCloud
     *            the new i health cloud
     */
    public void setiHealthCloud(String iHealthCloud) {
	// ORMLite uses the public fields, not these accessors, because useGetSet is not set. This
	// setter is bypassed when rows are loaded or saved.
	this.iHealthCloud = iHealthCloud;
    }

    /**
     * Gets the change type.
     *
     * @return the change type
     */
    public int getChangeType() {
	return changeType;
    }

    /**
     * Sets the change type.
     *
     * @param changeType
     *            the new change type
     */
    public void setChangeType(int changeType) {
	this.changeType = changeType;
    }

    /**
     * Gets the spend minutes.
     *
     * @return the spend minutes
     */
    public int getSpendMinutes() {
	return spendMinutes;
    }

    /**
     * Sets the spend minutes.
     *
     * @param spendMinutes
     *            the new spend minutes
     */
    public void setSpendMinutes(int spendMinutes) {
	// Not derived from starTime and endTime. It must be set separately and can disagree with them.
	this.spendMinutes = spendMinutes;
    }

    /**
     * Gets the star time.
     *
     * @return the star time
     */
    public long getStarTime() {
	return starTime;
    }

    /**
     * Sets the star time.
     *
     * @param starTime
     *            the new star time
     */
    public void setStarTime(long starTime) {
	// The field starTime maps to column sleepsummary_startime. Nothing here checks it against
	// endTime, so a start after the end is stored as is.
	this.starTime = starTime;
    }

    /**
     * Gets the end time.
     *
     * @return the end time
     */
    public long getEndTime() {
	return endTime;
    }

    /**
     * Sets the end time.
     *
     * @param endTime
     *            the new end time
     */
    public void setEndTime(long endTime) {
	this.endTime = endTime;
    }

    /**
     * Gets the last change time.
     *
     * @return the last change time
     */
    public long getLastChangeTime() {
	return lastChangeTime;
    }

    /**
     * Sets the last change time.
     *
     * @param lastChangeTime
     *            the new last change time
     */
    public void setLastChangeTime(long lastChangeTime) {
	this.lastChangeTime = lastChangeTime;
    }

    /**
     * Gets the is50min.
     *
     * @return the is50min
     */
    public int getIs50Min() {
	return is50Min;
    }

    /**
     * Sets the is50min.
     *
     * @param is50min
     *            the new is50min
     */
    public void setIs50Min(int is50min) {
	// The parameter is50min differs from the field is50Min only in case, which is why the
	// unqualified assignment reaches the field. Renaming the parameter to the field's exact name
	// would turn this into a self-assignment and leave the field unchanged.
	is50Min = is50min;
    }

    /**
     * Gets the sleep effciency.
     *
     * @return the sleep effciency
     */
    public int getSleepEfficiency() {
	return sleepEfficiency;
    }

    /**
     * Sets the sleep effciency.
     *
     * @param sleepEffciency
     *            the new sleep effciency
     */
    public void setSleepEfficiency(int sleepEffciency) {
	// Method and field say sleepEfficiency, while the column keeps the name
	// sleepsummary_SleepEffciency. The column name is what existing databases hold, so it must not
	// be changed along with the field.
	this.sleepEfficiency = sleepEffciency;
    }

    /**
     * Gets the lat.
     *
     * @return the lat
     */
    public double getLat() {
	return lat;
    }

    /**
     * Sets the lat.
     *
     * @param lat
     *            the new lat
     */
    public void setLat(double lat) {
	// A new instance holds 0.0 here until set. Once stored, that cannot be told apart from a real
	// 0.0 value.
	this.lat = lat;
    }

    /**
     * Gets the lon.
     *
     * @return the lon
     */
    public double getLon() {
	return lon;
    }

    /**
     * Sets the lon.
     *
     * @param lon
     *            the new lon
     */
    public void setLon(double lon) {
	this.lon = lon;
    }

    /**
     * Gets the timezone.
     *
     * @return the timezone
     */
    public float getTimezone() {
	return timezone;
    }

    /**
     * Sets the timezone.
     *
     * @param timezone
     *            the new timezone
     */
    public void setTimezone(float timezone) {
	// Float column, unlike the int timezone in TBHs6UserBindInfo and TBSpo2OfflineResult. A
	// fractional offset such as 5.5 survives here but is cut to 5 when cast into those tables.
	this.timezone = timezone;
    }

    /**
     * Gets the phone create time.
     *
     * @return the phone create time
     */
    public long getPhoneCreateTime() {
	return phoneCreateTime;
    }

    /**
     * Sets the phone create time.
     *
     * @param phoneCreateTime
     *            the new phone create time
     */
    public void setPhoneCreateTime(long phoneCreateTime) {
	this.phoneCreateTime = phoneCreateTime;
    }

    /**
     * Gets the phone data id.
     *
     * @return the phone data id
     */
    public String getPhoneDataId() {
	return phoneDataId;
    }

    /**
     * Sets the phone data id.
     *
     * @param phoneDataId
     *            the new phone data id
     */
    public void setPhoneDataId(String phoneDataId) {
	this.phoneDataId = phoneDataId;
    }
}
