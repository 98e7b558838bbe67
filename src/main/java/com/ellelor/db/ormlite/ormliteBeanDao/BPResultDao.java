/*
 * Maps one row of the TB_BPResult table to an object for ORMLite. A row holds the readings,
 * measurement settings, note, device and user ids, location, weather text and sync fields of one
 * record. No @DatabaseField here gives a dataType or width, so ORMLite infers each column type
 * from the Java field type and applies its default string width. ORMLite sets the public fields
 * directly by reflection, and the getters and setters serve application code. No field is marked
 * as an id, so id-based Dao operations are unavailable and rows are located by column queries.
 */
package com.ellelor.db.ormlite.ormliteBeanDao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite uses this table name verbatim for creating, querying and inserting.
 */
@DatabaseTable(tableName = "TB_BPResult")
public class BPResultDao
{
    /**
     * ORMLite calls this no-argument constructor to build each object from a query row. It must
     * stay if other constructors are added, because declaring any constructor removes Java's
     * implicit one.
     */
    public BPResultDao()
    {
    }

    public int getBpActivity()
    {
        return bpActivity;
    }

    public String getBpDataID()
    {
        return bpDataID;
    }

    public int getBpLevel()
    {
        return bpLevel;
    }

    public long getBpMeasureDate()
    {
        return bpMeasureDate;
    }

    public String getBpMeasureID()
    {
        return bpMeasureID;
    }

    public int getBpMood()
    {
        return bpMood;
    }

    public String getBpNote()
    {
        return bpNote;
    }

    public int getBpUsedUserid()
    {
        return bpUsedUserid;
    }

    public String getBpmDeviceID()
    {
        return bpmDeviceID;
    }

    public int getChangeType()
    {
        return changeType;
    }

    public long getDataCreatTime()
    {
        return dataCreatTime;
    }

    public int getDeviceType()
    {
        return deviceType;
    }

    /**
     * Returns the float exactly as stored. A whole number such as 80 round-trips exactly, while a
     * decimal such as 0.1 comes back as its nearest float.
     */
    public float getDia()
    {
        return dia;
    }

    public int getHSD()
    {
        return HSD;
    }

    public String getHumidity()
    {
        return humidity;
    }

    public int getIsIHB()
    {
        return isIHB;
    }

    public long getLastChangeTime()
    {
        return lastChangeTime;
    }

    public double getLat()
    {
        return lat;
    }

    public double getLon()
    {
        return lon;
    }

    public int getMeasureAngleVariation()
    {
        return measureAngleVariation;
    }

    public int getMeasureHands()
    {
        return measureHands;
    }

    public int getMeasureType()
    {
        return measureType;
    }

    public long getNoteChangeTime()
    {
        return noteChangeTime;
    }

    public int getPulse()
    {
        return pulse;
    }

    public int getStartMeasureAngle()
    {
        return startMeasureAngle;
    }

    public float getSys()
    {
        return sys;
    }

    public String getTemp()
    {
        return temp;
    }

    public float getTimeZone()
    {
        return timeZone;
    }

    public String getVisibility()
    {
        return visibility;
    }

    public String getWavelet()
    {
        return wavelet;
    }

    public String getWeather()
    {
        return weather;
    }

    /**
     * The lower-case letter after get and set follows the field name iHealthCloud, and getwHO and
     * setwHO do the same for wHO. Callers must use exactly these spellings.
     */
    public String getiHealthCloud()
    {
        return iHealthCloud;
    }

    public int getwHO()
    {
        return wHO;
    }

    /**
     * Setters whose parameter is spelled in lower case, such as bpactivity, assign without this.
     * because the names differ. Those that reuse the field name, such as setDia, rely on this. to
     * reach the field.
     */
    public void setBpActivity(int bpactivity)
    {
        bpActivity = bpactivity;
    }

    public void setBpDataID(String bpdataid)
    {
        bpDataID = bpdataid;
    }

    public void setBpLevel(int bplevel)
    {
        bpLevel = bplevel;
    }

    public void setBpMeasureDate(long bpmeasuredate)
    {
        bpMeasureDate = bpmeasuredate;
    }

    public void setBpMeasureID(String bpmeasureid)
    {
        bpMeasureID = bpmeasureid;
    }

    public void setBpMood(int bpmood)
    {
        bpMood = bpmood;
    }

    public void setBpNote(String bpnote)
    {
        bpNote = bpnote;
    }

    public void setBpUsedUserid(int bpuseduserid)
    {
        bpUsedUserid = bpuseduserid;
    }

    public void setBpmDeviceID(String bpmdeviceid)
    {
        bpmDeviceID = bpmdeviceid;
    }

    public void setChangeType(int changetype)
    {
        changeType = changetype;
    }

    public void setDataCreatTime(long datacreattime)
    {
        dataCreatTime = datacreattime;
    }

    public void setDeviceType(int devicetype)
    {
        deviceType = devicetype;
    }

    /**
     * Without this. the parameter dia would be assigned to itself and the field would be
     * unchanged.
     */
    public void setDia(float dia)
    {
        this.dia = dia;
    }

    public void setHSD(int hsd)
    {
        HSD = hsd;
    }

    public void setHumidity(String humidity)
    {
        this.humidity = humidity;
    }

    public void setIsIHB(int isihb)
    {
        isIHB = isihb;
    }

    public void setLastChangeTime(long lastchangetime)
    {
        lastChangeTime = lastchangetime;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public void setLon(double lon)
    {
        this.lon = lon;
    }

    public void setMeasureAngleVariation(int measureanglevariation)
    {
        measureAngleVariation = measureanglevariation;
    }

    public void setMeasureHands(int measurehands)
    {
        measureHands = measurehands;
    }

    public void setMeasureType(int measuretype)
    {
        measureType = measuretype;
    }

    public void setNoteChangeTime(long notechangetime)
    {
        noteChangeTime = notechangetime;
    }

    public void setPulse(int pulse)
    {
        this.pulse = pulse;
    }

    public void setStartMeasureAngle(int startmeasureangle)
    {
        startMeasureAngle = startmeasureangle;
    }

    public void setSys(float sys)
    {
        this.sys = sys;
    }

    public void setTemp(String temp)
    {
        this.temp = temp;
    }

    public void setTimeZone(float timeZone)
    {
        this.timeZone = timeZone;
    }

    public void setVisibility(String visibility)
    {
        this.visibility = visibility;
    }

    public void setWavelet(String wavelet)
    {
        this.wavelet = wavelet;
    }

    public void setWeather(String weather)
    {
        this.weather = weather;
    }

    public void setiHealthCloud(String ihealthcloud)
    {
        iHealthCloud = ihealthcloud;
    }

    public void setwHO(int who)
    {
        wHO = who;
    }

    /**
     * The fields sit after the methods, which does not affect ORMLite. It discovers annotated
     * fields by reflection wherever they are declared.
     */
    @DatabaseField(columnName = "bpActivity")
    public int bpActivity;

    /**
     * String columns without a width get ORMLite's default VARCHAR size when the table is created.
     * A null String is written as SQL NULL.
     */
    @DatabaseField(columnName = "bpDataID")
    public String bpDataID;

    @DatabaseField(columnName = "bpLevel")
    public int bpLevel;

    @DatabaseField(columnName = "bpMeasureDate")
    public long bpMeasureDate;

    @DatabaseField(columnName = "bpMeasureID")
    public String bpMeasureID;
    
    @DatabaseField(columnName = "bpMood")
    public int bpMood;

    @DatabaseField(columnName = "bpNote")
    public String bpNote;

    @DatabaseField(columnName = "bpUsedUserid")
    public int bpUsedUserid;

    @DatabaseField(columnName = "bpmDeviceID")
    public String bpmDeviceID;

    @DatabaseField(columnName = "changeType")
    public int changeType;

    @DatabaseField(columnName = "dataCreatTime")
    public long dataCreatTime;

    @DatabaseField(columnName = "deviceType")
    public int deviceType;

    @DatabaseField(columnName = "dia")
    public float dia;

    /**
     * An all-capital field and column, mapped one to one. Queries must use HSD in capitals.
     */
    @DatabaseField(columnName = "HSD")
    public int HSD;
    
    @DatabaseField(columnName = "humidity")
    public String humidity;

    /**
     * Kept as an int, not a boolean, so the column holds whatever number the caller sets.
     */
    @DatabaseField(columnName = "isIHB")
    public int isIHB;

    @DatabaseField(columnName = "lastChangeTime")
    public long lastChangeTime;

    /**
     * An unset double persists as 0.0, which cannot be told apart from a real zero coordinate.
     */
    @DatabaseField(columnName = "lat")
    public double lat;

    @DatabaseField(columnName = "lon")
    public double lon;

    @DatabaseField(columnName = "measureAngleVariation")
    public int measureAngleVariation;

    @DatabaseField(columnName = "measureHands")
    public int measureHands;

    @DatabaseField(columnName = "measureType")
    public int measureType;

    /**
     * The column name starts with a capital N while the field starts with a lower-case n. Query
     * builders must use NoteChangeTime, since ORMLite matches columns by this string.
     */
    @DatabaseField(columnName = "NoteChangeTime")
    public long noteChangeTime;

    @DatabaseField(columnName = "pulse")
    public int pulse;

    @DatabaseField(columnName = "startMeasureAngle")
    public int startMeasureAngle;

    /**
     * Stored as a float, like dia above, with the same exact whole numbers and approximated
     * decimals.
     */
    @DatabaseField(columnName = "sys")
    public float sys;

    @DatabaseField(columnName = "temp")
    public String temp;

    /**
     * A float column. A fractional value such as 5.5 is stored exactly.
     */
    @DatabaseField(columnName = "timeZone")
    public float timeZone;

    @DatabaseField(columnName = "visibility")
    public String visibility;

    @DatabaseField(columnName = "wavelet")
    public String wavelet;

    @DatabaseField(columnName = "weather")
    public String weather;

    @DatabaseField(columnName = "iHealthCloud")
    public String iHealthCloud;
    
    /**
     * The last mapped column. Like every primitive field here it defaults to 0 when never set, so
     * an inserted row always has a number in this column.
     */
    @DatabaseField(columnName = "wHO")
    public int wHO;

}
