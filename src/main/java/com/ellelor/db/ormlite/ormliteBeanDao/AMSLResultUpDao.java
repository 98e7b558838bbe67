/*
 * Maps one row of the TB_AmslResult_up table to a plain object for ORMLite. A row holds sleep
 * timings and counters, mood and activity values, location, weather text and sync fields. ORMLite
 * builds the columns from the @DatabaseField annotations and by default reads and writes the
 * public fields directly by reflection. The getters and setters therefore serve only application
 * code, and changing them does not change what is stored. No field is flagged as an id, so
 * ORMLite's id-based calls such as update, deleteById or queryForId cannot be used with this
 * table, and rows are found by column queries.
 */
package com.ellelor.db.ormlite.ormliteBeanDao;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table name is used verbatim by ORMLite's Dao and TableUtils calls, so changing it points the
 * class at a different table. No constructor is declared, so ORMLite creates instances from query
 * rows through Java's implicit public no-argument constructor. Declaring any other constructor
 * would remove that implicit one unless a no-argument constructor is written out.
 */
@DatabaseTable(tableName = "TB_AmslResult_up")
public class AMSLResultUpDao {
	
    /**
     * Every field here names its dataType explicitly, matching the Java type. Width is the column
     * size ORMLite writes into CREATE TABLE, which for a string column means a VARCHAR of that
     * many characters, here 4.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = "amslActivity", width = 4)
    public String amSLActivity;
    @DatabaseField(dataType = DataType.LONG, columnName = "amslCommentPic", width = 10)
    public long amSLCommentPic;
    @DatabaseField(dataType = DataType.STRING, columnName = "amslCommentTS", width = 32)
    public String amSLCommentTS;
    /**
     * Weather-related readings such as this one are stored as text, not numbers, so any sorting or
     * comparison in a query works on strings. For example, "9" sorts after "10".
     */
    @DatabaseField(dataType = DataType.STRING, columnName = "amslHumidity", width = 32)
    public String amSLHumidity;
    /**
     * Column names in this group begin with lower-case amsl while the Java fields use amSL.
     * QueryBuilder where clauses and raw SQL take the column name string, so they must say
     * amslMood, not amSLMood.
     */
    @DatabaseField(dataType = DataType.INTEGER, columnName = "amslMood", width = 4)
    public int amSLMood;
    @DatabaseField(dataType = DataType.STRING, columnName = "amslTemp", width = 32)
    public String amSLTemp;
    @DatabaseField(dataType = DataType.STRING, columnName = "amslVisibility", width = 32)
    public String amSLVisibility;
    @DatabaseField(dataType = DataType.STRING, columnName = "amslWeather", width = 32)
    public String amSLWeather;
    /**
     * Strings are written exactly as set, and a field left null is written as SQL NULL.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = "ihealthCloud", width = 128)
    public String ihealthCloud;
    /**
     * From here on, the columns carry a TB_ prefix that the Java names spell as tb. The link
     * between the two is only the columnName text, so queries must use TB_amslAwake and similar
     * names.
     */
    @DatabaseField(dataType = DataType.INTEGER, columnName = "TB_amslAwake", width = 4)
    public int tbAMSLAwake;
    @DatabaseField(dataType = DataType.INTEGER, columnName = "TB_amslAwakenTimes", width = 4)
    public int tbAMSLAwakenTimes;
    @DatabaseField(dataType = DataType.INTEGER, columnName = "TB_amslChangeType", width = 4)
    public int tbAMSLChangeType;
    @DatabaseField(dataType = DataType.STRING, columnName = "TB_amslCity", width = 32)
    public String tbAMSLCity;
    @DatabaseField(dataType = DataType.STRING, columnName = "TB_amslComment", width = 128)
    public String tbAMSLComment;
    @DatabaseField(dataType = DataType.INTEGER, columnName = "TB_amslDeepSleep", width = 4)
    public int tbAMSLDeepSleep;
    @DatabaseField(dataType = DataType.INTEGER, columnName = "TB_amslFallSleep", width = 4)
    public int tbAMSLFallSleep;
    /**
     * Time values are held in Java longs. An instance never given a value persists 0 here, because
     * primitive fields start at zero.
     */
    @DatabaseField(dataType = DataType.LONG, columnName = "TB_amslLastChangeTime", width = 10)
    public long tbAMSLLastChangeTime;
    /**
     * Latitude and longitude use doubles. Unset, both persist as 0.0, which is also a real
     * coordinate, so a stored 0.0 cannot be told apart from a value that was never set.
     */
    @DatabaseField(dataType = DataType.DOUBLE, columnName = "TB_amslLat", width = 64)
    public double tbAMSLLat;
    @DatabaseField(dataType = DataType.DOUBLE, columnName = "TB_amslLon", width = 64)
    public double tbAMSLLon;
    @DatabaseField(dataType = DataType.LONG, columnName = "TB_amslMeasureTime", width = 10)
    public long tbAMSLMeasureTime;
    /**
     * The column keeps the spelling Mechine, and any query must use that exact text.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = "TB_amslMechineDeviceID", width = 32)
    public String tbAMSLMechineDeviceID;
    @DatabaseField(dataType = DataType.STRING, columnName = "TB_amslMechineType", width = 32)
    public String tbAMSLMechineType;
    @DatabaseField(dataType = DataType.INTEGER, columnName = "TB_amslNap", width = 4)
    public int tbAMSLNap;
    @DatabaseField(dataType = DataType.LONG, columnName = "TB_amslPhoneCreatTime", width = 10)
    public long tbAMSLPhoneCreatTime;
    @DatabaseField(dataType = DataType.STRING, columnName = "TB_amslPhoneDataID", width = 128)
    public String tbAMSLPhoneDataID;
    @DatabaseField(dataType = DataType.INTEGER, columnName = "TB_amslSleep", width = 4)
    public int tbAMSLSleep;
    @DatabaseField(dataType = DataType.LONG, columnName = "TB_amslSleepEndTime", width = 10)
    public long tbAMSLSleepEndTime;
    @DatabaseField(dataType = DataType.LONG, columnName = "TB_amslSleepStartTime", width = 10)
    public long tbAMSLSleepStartTime;
    @DatabaseField(dataType = DataType.STRING, columnName = "TB_amslTimeSectionID", width = 32)
    public String tbAMSLTimeSectionID;
    /**
     * Held as a float, which represents a fractional value such as 5.5 or 5.75 exactly because
     * both are sums of powers of two. A value such as 0.1 is only approximated.
     */
    @DatabaseField(dataType = DataType.FLOAT, columnName = "TB_amslTimeZone", width = 8)
    public float tbAMSLTimeZone;

	/**
	 * Each getter returns the field as it stands. There is no lazy loading, defaulting or
	 * conversion, so a String getter returns null whenever the column was NULL or the field was
	 * never set.
	 */
	public String getAmSLActivity()
    {
        return amSLActivity;
    }

    public long getAmSLCommentPic()
    {
        return amSLCommentPic;
    }

    public String getAmSLCommentTS()
    {
        return amSLCommentTS;
    }

    public String getAmSLHumidity()
    {
        return amSLHumidity;
    }

    public int getAmSLMood()
    {
        return amSLMood;
    }

    public String getAmSLTemp()
    {
        return amSLTemp;
    }

    public String getAmSLVisibility()
    {
        return amSLVisibility;
    }

    public String getAmSLWeather()
    {
        return amSLWeather;
    }

    public String getIhealthCloud()
    {
        return ihealthCloud;
    }

    public int getTbAMSLAwake()
    {
        return tbAMSLAwake;
    }

    public int getTbAMSLAwakenTimes()
    {
        return tbAMSLAwakenTimes;
    }

    public int getTbAMSLChangeType()
    {
        return tbAMSLChangeType;
    }

    public String getTbAMSLCity()
    {
        return tbAMSLCity;
    }

    public String getTbAMSLComment()
    {
        return tbAMSLComment;
    }

    public int getTbAMSLDeepSleep()
    {
        return tbAMSLDeepSleep;
    }

    public int getTbAMSLFallSleep()
    {
        return tbAMSLFallSleep;
    }

    public long getTbAMSLLastChangeTime()
    {
        return tbAMSLLastChangeTime;
    }

    public double getTbAMSLLat()
    {
        return tbAMSLLat;
    }

    public double getTbAMSLLon()
    {
        return tbAMSLLon;
    }

    public long getTbAMSLMeasureTime()
    {
        return tbAMSLMeasureTime;
    }

    public String getTbAMSLMechineDeviceID()
    {
        return tbAMSLMechineDeviceID;
    }

    public String getTbAMSLMechineType()
    {
        return tbAMSLMechineType;
    }

    public int getTbAMSLNap()
    {
        return tbAMSLNap;
    }

    public long getTbAMSLPhoneCreatTime()
    {
        return tbAMSLPhoneCreatTime;
    }

    public String getTbAMSLPhoneDataID()
    {
        return tbAMSLPhoneDataID;
    }

    public int getTbAMSLSleep()
    {
        return tbAMSLSleep;
    }

    public long getTbAMSLSleepEndTime()
    {
        return tbAMSLSleepEndTime;
    }

    public long getTbAMSLSleepStartTime()
    {
        return tbAMSLSleepStartTime;
    }

    public String getTbAMSLTimeSectionID()
    {
        return tbAMSLTimeSectionID;
    }

    public float getTbAMSLTimeZone()
    {
        return tbAMSLTimeZone;
    }

    /**
     * Setters store the argument unchanged, with no validation, trimming or range check. Whatever
     * a setter receives is what ORMLite later writes.
     */
    public void setAmSLActivity(String amslactivity)
    {
        amSLActivity = amslactivity;
    }

    /**
     * Primitive setters such as this one can only hold a number, so columns filled from int, long,
     * float or double fields are never NULL after an insert from this class.
     */
    public void setAmSLCommentPic(long amslcommentpic)
    {
        amSLCommentPic = amslcommentpic;
    }

    public void setAmSLCommentTS(String amslcommentts)
    {
        amSLCommentTS = amslcommentts;
    }

    public void setAmSLHumidity(String amslhumidity)
    {
        amSLHumidity = amslhumidity;
    }

    public void setAmSLMood(int amslmood)
    {
        amSLMood = amslmood;
    }

    public void setAmSLTemp(String amsltemp)
    {
        amSLTemp = amsltemp;
    }

    public void setAmSLVisibility(String amslvisibility)
    {
        amSLVisibility = amslvisibility;
    }

    public void setAmSLWeather(String amslweather)
    {
        amSLWeather = amslweather;
    }

    public void setIhealthCloud(String ihealthcloud)
    {
        ihealthCloud = ihealthcloud;
    }

    /**
     * Here the parameter has the same name as the field, so this. is what makes the assignment
     * reach the field. Without it the parameter would be assigned to itself and the field would
     * keep its old value.
     */
    public void setTbAMSLAwake(int tbAMSLAwake)
    {
        this.tbAMSLAwake = tbAMSLAwake;
    }

    public void setTbAMSLAwakenTimes(int tbAMSLAwakenTimes)
    {
        this.tbAMSLAwakenTimes = tbAMSLAwakenTimes;
    }

    public void setTbAMSLChangeType(int tbAMSLChangeType)
    {
        this.tbAMSLChangeType = tbAMSLChangeType;
    }

    public void setTbAMSLCity(String tbAMSLCity)
    {
        this.tbAMSLCity = tbAMSLCity;
    }

    public void setTbAMSLComment(String tbAMSLComment)
    {
        this.tbAMSLComment = tbAMSLComment;
    }

    public void setTbAMSLDeepSleep(int tbAMSLDeepSleep)
    {
        this.tbAMSLDeepSleep = tbAMSLDeepSleep;
    }

    public void setTbAMSLFallSleep(int tbAMSLFallSleep)
    {
        this.tbAMSLFallSleep = tbAMSLFallSleep;
    }

    public void setTbAMSLLastChangeTime(long tbAMSLLastChangeTime)
    {
        this.tbAMSLLastChangeTime = tbAMSLLastChangeTime;
    }

    /**
     * Accepts any double, including values outside the usual coordinate ranges and NaN.
     */
    public void setTbAMSLLat(double tbAMSLLat)
    {
        this.tbAMSLLat = tbAMSLLat;
    }

    public void setTbAMSLLon(double tbAMSLLon)
    {
        this.tbAMSLLon = tbAMSLLon;
    }

    public void setTbAMSLMeasureTime(long tbAMSLMeasureTime)
    {
        this.tbAMSLMeasureTime = tbAMSLMeasureTime;
    }

    public void setTbAMSLMechineDeviceID(String tbAMSLMechineDeviceID)
    {
        this.tbAMSLMechineDeviceID = tbAMSLMechineDeviceID;
    }

    public void setTbAMSLMechineType(String tbAMSLMechineType)
    {
        this.tbAMSLMechineType = tbAMSLMechineType;
    }

    public void setTbAMSLNap(int tbAMSLNap)
    {
        this.tbAMSLNap = tbAMSLNap;
    }

    public void setTbAMSLPhoneCreatTime(long tbAMSLPhoneCreatTime)
    {
        this.tbAMSLPhoneCreatTime = tbAMSLPhoneCreatTime;
    }

    public void setTbAMSLPhoneDataID(String tbAMSLPhoneDataID)
    {
        this.tbAMSLPhoneDataID = tbAMSLPhoneDataID;
    }

    public void setTbAMSLSleep(int tbAMSLSleep)
    {
        this.tbAMSLSleep = tbAMSLSleep;
    }

    public void setTbAMSLSleepEndTime(long tbAMSLSleepEndTime)
    {
        this.tbAMSLSleepEndTime = tbAMSLSleepEndTime;
    }

    /**
     * Start and end times are set independently. Nothing here checks that one comes before the
     * other.
     */
    public void setTbAMSLSleepStartTime(long tbAMSLSleepStartTime)
    {
        this.tbAMSLSleepStartTime = tbAMSLSleepStartTime;
    }

    public void setTbAMSLTimeSectionID(String tbAMSLTimeSectionID)
    {
        this.tbAMSLTimeSectionID = tbAMSLTimeSectionID;
    }

    /**
     * Last setter of the class. Like the others, it only assigns, so a caller that skips it leaves
     * 0.0 in the column.
     */
    public void setTbAMSLTimeZone(float tbAMSLTimeZone)
    {
        this.tbAMSLTimeZone = tbAMSLTimeZone;
    }

}
