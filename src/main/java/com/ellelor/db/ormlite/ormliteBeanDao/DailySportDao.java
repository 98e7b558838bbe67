/*
 * Maps one row of the TB_DAILYSPORT table to an object for ORMLite. A row holds a sport entry with
 * start and end times, time zone, location, source id and kind, calorie figures and sync fields.
 * Several column names match those of the custom-sport entity, such as amountSelect, ChangeType,
 * sportName and the calorie columns, but this class maps to its own table. ORMLite infers column
 * types from the Java types, writes the public fields by reflection and creates instances through
 * the no-argument constructor. No field is an id, so rows are located by column queries.
 */
package com.ellelor.db.ormlite.ormliteBeanDao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_DAILYSPORT")
public class DailySportDao
{
    /**
     * ORMLite calls this no-argument constructor when turning query rows into objects. Adding
     * another constructor without keeping it would remove Java's implicit one.
     */
    public DailySportDao()
    {
    }

    public int getAmountSelect()
    {
        return amountSelect;
    }

    public float getAmountSportTime()
    {
        return amountSportTime;
    }

    public int getChangeType()
    {
        return changeType;
    }

    public String getIhealthCloud()
    {
        return ihealthCloud;
    }

    public long getInputTimeStamp()
    {
        return inputTimeStamp;
    }

    /**
     * Returns 0.0 when the value was never set, which is indistinguishable from a real zero
     * coordinate.
     */
    public double getLat()
    {
        return lat;
    }

    public double getLon()
    {
        return lon;
    }

    public String getPhoneDataID()
    {
        return phoneDataID;
    }

    /**
     * Returns the field SourceID, whose capital S differs from most other fields. The getter and
     * setter use the usual getSourceID and setSourceID spelling.
     */
    public String getSourceID()
    {
        return SourceID;
    }

    public int getSourceKind()
    {
        return sourceKind;
    }

    public long getSportEndTime()
    {
        return sportEndTime;
    }

    public String getSportName()
    {
        return sportName;
    }

    public long getSportStartTime()
    {
        return sportStartTime;
    }

    public long getTimeStamp()
    {
        return timeStamp;
    }

    public float getTimeZone()
    {
        return timeZone;
    }

    public float getTotalCalore()
    {
        return totalCalore;
    }

    public float getUnitCalore()
    {
        return unitCalore;
    }

    public void setAmountSelect(int amountSelect)
    {
        this.amountSelect = amountSelect;
    }

    public void setAmountSportTime(float amountSportTime)
    {
        this.amountSportTime = amountSportTime;
    }

    public void setChangeType(int changeType)
    {
        this.changeType = changeType;
    }

    public void setIhealthCloud(String ihealthCloud)
    {
        this.ihealthCloud = ihealthCloud;
    }

    public void setInputTimeStamp(long inputTimeStamp)
    {
        this.inputTimeStamp = inputTimeStamp;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public void setLon(double lon)
    {
        this.lon = lon;
    }

    public void setPhoneDataID(String phoneDataID)
    {
        this.phoneDataID = phoneDataID;
    }

    /**
     * Assigns without this. because Java names are case sensitive: the parameter sourceID and the
     * field SourceID are different names.
     */
    public void setSourceID(String sourceID)
    {
        SourceID = sourceID;
    }

    public void setSourceKind(int sourceKind)
    {
        this.sourceKind = sourceKind;
    }

    /**
     * Start and end times are set separately. This class does not check their order or compute a
     * duration from them.
     */
    public void setSportEndTime(long sportEndTime)
    {
        this.sportEndTime = sportEndTime;
    }

    public void setSportName(String sportName)
    {
        this.sportName = sportName;
    }

    public void setSportStartTime(long sportStartTime)
    {
        this.sportStartTime = sportStartTime;
    }

    public void setTimeStamp(long timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    /**
     * Stored as a float, so a fractional value such as 5.5 is kept exactly.
     */
    public void setTimeZone(float timeZone)
    {
        this.timeZone = timeZone;
    }

    public void setTotalCalore(float totalCalore)
    {
        this.totalCalore = totalCalore;
    }

    public void setUnitCalore(float unitCalore)
    {
        this.unitCalore = unitCalore;
    }

    @DatabaseField(columnName = "amountSelect")
    public int amountSelect;

    @DatabaseField(columnName = "amountSportTime")
    public float amountSportTime;

    @DatabaseField(columnName = "ChangeType")
    public int changeType;

    @DatabaseField(columnName = "ihealthCloud")
    public String ihealthCloud;

    @DatabaseField(columnName = "inputTimeStamp")
    public long inputTimeStamp;

    @DatabaseField(columnName = "lat")
    public double lat;

    @DatabaseField(columnName = "lon")
    public double lon;

    @DatabaseField(columnName = "phoneDataID")
    public String phoneDataID;

    /**
     * Field and column are both spelled SourceID, and ORMLite matches them through this columnName
     * string.
     */
    @DatabaseField(columnName = "SourceID")
    public String SourceID;

    @DatabaseField(columnName = "sourceKind")
    public int sourceKind;

    /**
     * The column name begins with a capital S while the field does not. Queries must use
     * SportEndTime, and likewise SportStartTime and TimeZone below.
     */
    @DatabaseField(columnName = "SportEndTime")
    public long sportEndTime;

    @DatabaseField(columnName = "sportName")
    public String sportName;

    @DatabaseField(columnName = "SportStartTime")
    public long sportStartTime;

    @DatabaseField(columnName = "timeStamp")
    public long timeStamp;

    /**
     * The float column defaults to 0.0 when never set.
     */
    @DatabaseField(columnName = "TimeZone")
    public float timeZone;

    @DatabaseField(columnName = "totalCalore")
    public float totalCalore;

    /**
     * The last mapped column, a float that is written as 0.0 if its setter is never called.
     */
    @DatabaseField(columnName = "unitCalore")
    public float unitCalore;
}
