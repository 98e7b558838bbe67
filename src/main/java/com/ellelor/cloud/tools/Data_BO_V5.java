/*
 * Mutable record of one measurement entry: readings, device strings, location, time zone, weather
 * strings and note data. Each field is read and written through a plain getter and setter pair. No
 * method checks or converts a value, so whatever a caller stores comes back unchanged, including
 * null or an out-of-range number. Most fields are package-private, so other code in this package
 * can also reach them directly. Mood, NoteTS, UsedUserid and the four weather strings are private
 * and can only be reached through their accessors.
 */
package com.ellelor.cloud.tools;

public class Data_BO_V5
{
    /**
     * Numeric fields that no setter has assigned keep the Java default of 0 or 0.0.
     */
    int Activity;
    int ChangeType;
    int FlowRate;
    long LastChangeTime;
    double Lat;
    double Lon;
    long MeasureTime;
    String MechineDeviceID;
    String MechineType;
    /**
     * Private, unlike the fields around it, so code in this package must go through getMood and
     * setMood.
     */
    private int Mood;
    String Note;
    private long NoteTS;
    int PR;
    long PhoneCreateTime;
    String PhoneDataID;
    int Result;
    int ResultSource;
    float TimeZone;
    private int UsedUserid;
    String Wave;
    /**
     * The constructor does not touch these four strings, so they stay null until their setters
     * run.
     */
    private String humidity;
    private String temp;
    private String visibility;
    private String weather;
    
    /**
     * Gives PhoneDataID, Wave, Note, MechineType and MechineDeviceID a non-null empty starting
     * value, so their getters never return null on a fresh instance; every number starts at 0.
     */
    public Data_BO_V5() {
        this.PhoneDataID = new String();
        this.Wave = new String();
        this.Note = new String();
        this.MechineType = new String();
        this.MechineDeviceID = new String();
    }
    
    public int getActivity() {
        return this.Activity;
    }
    
    public int getChangeType() {
        return this.ChangeType;
    }
    
    public int getFlowRate() {
        return this.FlowRate;
    }
    
    /**
     * Returns null when setHumidity was never called, because the constructor leaves this field
     * unset; getTemp, getVisibility and getWeather behave the same way.
     */
    public String getHumidity() {
        return this.humidity;
    }
    
    public long getLastChangeTime() {
        return this.LastChangeTime;
    }
    
    public double getLat() {
        return this.Lat;
    }
    
    public double getLon() {
        return this.Lon;
    }
    
    public long getMeasureTime() {
        return this.MeasureTime;
    }
    
    public String getMechineDeviceID() {
        return this.MechineDeviceID;
    }
    
    public String getMechineType() {
        return this.MechineType;
    }
    
    public int getMood() {
        return this.Mood;
    }
    
    public String getNote() {
        return this.Note;
    }
    
    public long getNoteTS() {
        return this.NoteTS;
    }
    
    public int getPR() {
        return this.PR;
    }
    
    public long getPhoneCreateTime() {
        return this.PhoneCreateTime;
    }
    
    public String getPhoneDataID() {
        return this.PhoneDataID;
    }
    
    public int getResult() {
        return this.Result;
    }
    
    public int getResultSource() {
        return this.ResultSource;
    }
    
    public String getTemp() {
        return this.temp;
    }
    
    /**
     * Returns the float exactly as stored; no range or unit is enforced here.
     */
    public float getTimeZone() {
        return this.TimeZone;
    }
    
    public int getUsedUserid() {
        return this.UsedUserid;
    }
    
    public String getVisibility() {
        return this.visibility;
    }
    
    public String getWave() {
        return this.Wave;
    }
    
    public String getWeather() {
        return this.weather;
    }
    
    public void setActivity(final int activity) {
        this.Activity = activity;
    }
    
    public void setChangeType(final int changeType) {
        this.ChangeType = changeType;
    }
    
    public void setFlowRate(final int flowRate) {
        this.FlowRate = flowRate;
    }
    
    public void setHumidity(final String humidity) {
        this.humidity = humidity;
    }
    
    public void setLastChangeTime(final long lastChangeTime) {
        this.LastChangeTime = lastChangeTime;
    }
    
    /**
     * Stored as given with no range check; the same holds for setLon.
     */
    public void setLat(final double lat) {
        this.Lat = lat;
    }
    
    public void setLon(final double lon) {
        this.Lon = lon;
    }
    
    public void setMeasureTime(final long measureTime) {
        this.MeasureTime = measureTime;
    }
    
    /**
     * Replaces the constructor's empty default; null is accepted, and getMechineDeviceID then
     * returns null.
     */
    public void setMechineDeviceID(final String mechineDeviceID) {
        this.MechineDeviceID = mechineDeviceID;
    }
    
    public void setMechineType(final String mechineType) {
        this.MechineType = mechineType;
    }
    
    public void setMood(final int mood) {
        this.Mood = mood;
    }
    
    public void setNote(final String note) {
        this.Note = note;
    }
    
    public void setNoteTS(final long noteTS) {
        this.NoteTS = noteTS;
    }
    
    public void setPR(final int pr) {
        this.PR = pr;
    }
    
    public void setPhoneCreateTime(final long phoneCreateTime) {
        this.PhoneCreateTime = phoneCreateTime;
    }
    
    /**
     * Stores the reference as passed; nothing here checks that the value is unique or non-empty.
     */
    public void setPhoneDataID(final String phoneDataID) {
        this.PhoneDataID = phoneDataID;
    }
    
    public void setResult(final int result) {
        this.Result = result;
    }
    
    public void setResultSource(final int resultSource) {
        this.ResultSource = resultSource;
    }
    
    public void setTemp(final String temp) {
        this.temp = temp;
    }
    
    public void setTimeZone(final float timeZone) {
        this.TimeZone = timeZone;
    }
    
    /**
     * Writes the private UsedUserid field, which code in this package cannot set directly.
     */
    public void setUsedUserid(final int usedUserid) {
        this.UsedUserid = usedUserid;
    }
    
    public void setVisibility(final String visibility) {
        this.visibility = visibility;
    }
    
    public void setWave(final String wave) {
        this.Wave = wave;
    }
    
    /**
     * Last of the weather string setters; like the other three, it is the only way to move its
     * field off null.
     */
    public void setWeather(final String weather) {
        this.weather = weather;
    }
}
