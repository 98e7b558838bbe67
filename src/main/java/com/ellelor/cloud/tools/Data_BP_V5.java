/*
 * Mutable record of one reading. It holds sys, dia and pulse values, a level, measurement type and
 * date, device strings, note text and times, location, time zone, weather strings, and mood and
 * activity codes. An instance can be built empty and filled by setters, or filled in one call
 * through the full constructor, whose argument order differs from the field order. Every field is
 * private, so the getter and setter pairs are the only access. None of them validates, converts or
 * rejects a value, null included.
 */
package com.ellelor.cloud.tools;

public class Data_BP_V5
{
    /**
     * Numeric fields stay at 0 or 0.0 until a setter or the full constructor assigns them.
     */
    private int bpActivity;
    /**
     * The only string field that the no-argument constructor leaves null.
     */
    private String bpDataID;
    private int bpLevel;
    private long bpMeasureDate;
    private String bpMeasureID;
    private int bpMood;
    private int changeType;
    private long dataCreatTime;
    private float dia;
    private String humidity;
    private String iHealthCloud;
    private int isIHB;
    private long lastChangeTime;
    private double lat;
    private double lon;
    private int measureType;
    private String MechineDeviceID;
    private String MechineType;
    private String Note;
    private long NoteChangeTime;
    private long NoteTS;
    private int pulse;
    private float sys;
    private String temp;
    private float timeZone;
    private int UsedUserid;
    private String visibility;
    private String wavelet;
    private String weather;
    private int wHO;
    
    /**
     * Sets ten string fields to empty strings, so their getters return non-null values right after
     * construction. bpDataID is not among them and stays null, and every number stays 0.
     */
    public Data_BP_V5() {
        this.iHealthCloud = new String();
        this.wavelet = new String();
        this.Note = new String();
        this.MechineType = new String();
        this.MechineDeviceID = new String();
        this.temp = new String();
        this.weather = new String();
        this.humidity = new String();
        this.visibility = new String();
        this.bpMeasureID = new String();
    }
    
    /**
     * Copies all 30 arguments straight into fields with no checks. Parameter order is not field
     * order. bpMeasureID and the string after it come first, then sys, dia, pulse, bpLevel and
     * isIHB, and the last three are bpActivity, usedUserid and noteChangeTime. Values passed
     * positionally in field order would land silently in the wrong fields wherever the types
     * happen to match.
     */
    public Data_BP_V5(final String bpMeasureID, final String iHealthCloud, final float sys, final float dia, final int pulse, final int bpLevel, final int isIHB, final String wavelet, final int measureType, final long bpMeasureDate, final String note, final long noteTS, final String mechineType, final String mechineDeviceID, final int wHO, final int changeType, final long lastChangeTime, final String bpDataID, final long dataCreatTime, final double lat, final double lon, final float timeZone, final int bpMood, final String temp, final String weather, final String humidity, final String visibility, final int bpActivity, final int usedUserid, final long noteChangeTime) {
        this.bpMeasureID = bpMeasureID;
        this.iHealthCloud = iHealthCloud;
        this.sys = sys;
        this.dia = dia;
        this.pulse = pulse;
        this.bpLevel = bpLevel;
        this.isIHB = isIHB;
        this.wavelet = wavelet;
        this.measureType = measureType;
        this.bpMeasureDate = bpMeasureDate;
        // Lowercase parameters feed the capitalised Note, NoteTS and Mechine fields. A null string
        // passed here is stored as null, so the empty-string defaults of the other constructor do
        // not apply.
        this.Note = note;
        this.NoteTS = noteTS;
        this.MechineType = mechineType;
        this.MechineDeviceID = mechineDeviceID;
        this.wHO = wHO;
        this.changeType = changeType;
        this.lastChangeTime = lastChangeTime;
        this.bpDataID = bpDataID;
        this.dataCreatTime = dataCreatTime;
        this.lat = lat;
        this.lon = lon;
        this.timeZone = timeZone;
        this.bpMood = bpMood;
        this.temp = temp;
        this.weather = weather;
        this.humidity = humidity;
        this.visibility = visibility;
        this.bpActivity = bpActivity;
        this.UsedUserid = usedUserid;
        this.NoteChangeTime = noteChangeTime;
    }
    
    public int getBpActivity() {
        return this.bpActivity;
    }
    
    /**
     * Can return null when the instance came from the no-argument constructor and setBpDataID was
     * never called.
     */
    public String getBpDataID() {
        return this.bpDataID;
    }
    
    public int getBpLevel() {
        return this.bpLevel;
    }
    
    public long getBpMeasureDate() {
        return this.bpMeasureDate;
    }
    
    public String getBpMeasureID() {
        return this.bpMeasureID;
    }
    
    public int getBpMood() {
        return this.bpMood;
    }
    
    public int getChangeType() {
        return this.changeType;
    }
    
    public long getDataCreatTime() {
        return this.dataCreatTime;
    }
    
    /**
     * Returns the stored float unchanged; dia and sys are never compared or checked against each
     * other.
     */
    public float getDia() {
        return this.dia;
    }
    
    public String getHumidity() {
        return this.humidity;
    }
    
    public int getIsIHB() {
        return this.isIHB;
    }
    
    public long getLastChangeTime() {
        return this.lastChangeTime;
    }
    
    public double getLat() {
        return this.lat;
    }
    
    public double getLon() {
        return this.lon;
    }
    
    public int getMeasureType() {
        return this.measureType;
    }
    
    public String getMechineDeviceID() {
        return this.MechineDeviceID;
    }
    
    public String getMechineType() {
        return this.MechineType;
    }
    
    public String getNote() {
        return this.Note;
    }
    
    /**
     * Only the full constructor and setNoteChangeTime assign this value, so it reads 0 otherwise.
     */
    public long getNoteChangeTime() {
        return this.NoteChangeTime;
    }
    
    public long getNoteTS() {
        return this.NoteTS;
    }
    
    public int getPulse() {
        return this.pulse;
    }
    
    public float getSys() {
        return this.sys;
    }
    
    public String getTemp() {
        return this.temp;
    }
    
    /**
     * The time zone is kept as a float, and nothing limits its range or step.
     */
    public float getTimeZone() {
        return this.timeZone;
    }
    
    public int getUsedUserid() {
        return this.UsedUserid;
    }
    
    public String getVisibility() {
        return this.visibility;
    }
    
    public String getWavelet() {
        return this.wavelet;
    }
    
    public String getWeather() {
        return this.weather;
    }
    
    public String getiHealthCloud() {
        return this.iHealthCloud;
    }
    
    public int getwHO() {
        return this.wHO;
    }
    
    public void setBpActivity(final int bpActivity) {
        this.bpActivity = bpActivity;
    }
    
    public void setBpDataID(final String bpDataID) {
        this.bpDataID = bpDataID;
    }
    
    public void setBpLevel(final int bpLevel) {
        this.bpLevel = bpLevel;
    }
    
    public void setBpMeasureDate(final long bpMeasureDate) {
        this.bpMeasureDate = bpMeasureDate;
    }
    
    /**
     * Accepts null, which replaces the empty default that the no-argument constructor set.
     */
    public void setBpMeasureID(final String bpMeasureID) {
        this.bpMeasureID = bpMeasureID;
    }
    
    public void setBpMood(final int bpMood) {
        this.bpMood = bpMood;
    }
    
    public void setChangeType(final int changeType) {
        this.changeType = changeType;
    }
    
    public void setDataCreatTime(final long dataCreatTime) {
        this.dataCreatTime = dataCreatTime;
    }
    
    /**
     * Stores any float unchanged, including a negative value or NaN; setSys behaves the same way.
     */
    public void setDia(final float dia) {
        this.dia = dia;
    }
    
    public void setHumidity(final String humidity) {
        this.humidity = humidity;
    }
    
    public void setIsIHB(final int isIHB) {
        this.isIHB = isIHB;
    }
    
    public void setLastChangeTime(final long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }
    
    public void setLat(final double lat) {
        this.lat = lat;
    }
    
    public void setLon(final double lon) {
        this.lon = lon;
    }
    
    public void setMeasureType(final int measureType) {
        this.measureType = measureType;
    }
    
    public void setMechineDeviceID(final String mechineDeviceID) {
        this.MechineDeviceID = mechineDeviceID;
    }
    
    public void setMechineType(final String mechineType) {
        this.MechineType = mechineType;
    }
    
    /**
     * Overwrites the Note string without touching NoteTS or NoteChangeTime; callers must update
     * those separately if they need to stay in step.
     */
    public void setNote(final String note) {
        this.Note = note;
    }
    
    public void setNoteChangeTime(final long noteChangeTime) {
        this.NoteChangeTime = noteChangeTime;
    }
    
    public void setNoteTS(final long noteTS) {
        this.NoteTS = noteTS;
    }
    
    public void setPulse(final int pulse) {
        this.pulse = pulse;
    }
    
    public void setSys(final float sys) {
        this.sys = sys;
    }
    
    public void setTemp(final String temp) {
        this.temp = temp;
    }
    
    public void setTimeZone(final float timeZone) {
        this.timeZone = timeZone;
    }
    
    /**
     * The parameter is lowercase, but it writes the capitalised UsedUserid field.
     */
    public void setUsedUserid(final int usedUserid) {
        this.UsedUserid = usedUserid;
    }
    
    public void setVisibility(final String visibility) {
        this.visibility = visibility;
    }
    
    public void setWavelet(final String wavelet) {
        this.wavelet = wavelet;
    }
    
    public void setWeather(final String weather) {
        this.weather = weather;
    }
    
    public void setiHealthCloud(final String iHealthCloud) {
        this.iHealthCloud = iHealthCloud;
    }
    
    /**
     * Stores the int unchanged, and no set of allowed codes is enforced.
     */
    public void setwHO(final int wHO) {
        this.wHO = wHO;
    }
}
