/*
 * A serializable holder for one weight reading with the same fields as the offline reading bean.
 * The difference is that isMeVisiable starts at 1 instead of 0, and an extra setLastName writes
 * into the iHealthID field. Callers build it through the no-arg or full constructor, adjust it
 * with setters and read it with getters. Because it implements Serializable, an instance can be
 * written out and read back as a whole, with serialVersionUID fixing the stream identity.
 */
package com.ellelor.db.bean;

import java.io.Serializable;

public class Data_TB_WeightonLineResult implements Serializable {
    /**
     * Fixed at 1L, so serialized forms stay readable as long as the field layout stays compatible.
     * Changing fields without considering this value can make older serialized data fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Its value is only stored and returned, and its meaning is set by the callers that fill it.
     */
    private int ChangeType;
    
    private long LastChangeTime;
    
    /**
     * The no-arg constructor starts this as an empty string, while the full constructor stores the
     * argument as given, including null.
     */
    private String PhoneDataID;
    
    private long PhoneCreateTime;
    
    private double Lat;
    
    private double Lon;
            
    /**
     * Stored as a float, so a value such as 5.5 survives without rounding.
     */
    private float TimeZone;
            
    private float BMI;
            
    private float BoneValue;
    
    private float DCI;
            
    private float FatValue;
            
    private float MuscaleValue;
            
    private int MeasureType;
            
    private float WaterValue;
            
    private float WeightValue;
            
    private long MeasureTime;
            
    private String Note;
    
    /**
     * Separate from MeasureTime, and absent from toString, so only getNoteTS exposes it.
     */
    private long NoteTS;
            
    private int VisceraFatLevel;
            
    private String MechineType;
            
    private String MechineDeviceID;
            
    private String iHealthID;
    
    /**
     * This is the one String field that the no-arg constructor leaves null.
     */
    private String UsedUserid;
	
    private int Mood;
    
    /**
     * Starts at 1 in both constructors, because the full constructor has no parameter for it; only
     * setIsMeVisiable changes it. This is the one default that separates this bean from the
     * offline one.
     */
    private int isMeVisiable = 1;
    
    private int Activity;
    
    private String temp;
    
    private String weather;
    
    /**
     * No constructor parameter covers humidity, so the full constructor leaves it null and the
     * no-arg constructor leaves it empty until setHumidity runs.
     */
    private String humidity;
    
    private String visibility;
    

    /**
     * Every String except UsedUserid becomes an empty string, so most getters return "" on a fresh
     * object. The numeric fields stay zero.
     */
    public Data_TB_WeightonLineResult(){
        this.PhoneDataID = new String();
        this.Note = new String();
        this.MechineType = new String();
        this.MechineDeviceID = new String();
        this.iHealthID = new String();
        this.temp = new String();
        this.weather = new String();
        this.humidity = new String();
        this.visibility = new String();
    }
    
    /**
     * The positional order differs from the field order: Mood precedes UsedUserid, followed by
     * Activity, temp, weather and visibility. humidity and isMeVisiable are not taken at all, so
     * they keep their null and 1 defaults.
     */
    public Data_TB_WeightonLineResult(int ChangeType,
            long LastChangeTime,
            String PhoneDataID,
            long PhoneCreateTime,
            double Lat,
            double Lon,
            float TimeZone,
            float BMI,
            float BoneValue,
            float DCI,
            float FatValue,
            float MuscaleValue,
            int MeasureType,
            float WaterValue,
            float WeightValue,
            long MeasureTime,
            String Note,
            long NoteTS,
            int VisceraFatLevel,
            String MechineType,
            String MechineDeviceID,
            String iHealthID,
            int Mood,
            String UsedUserid,
            int Activity,
            String temp,
            String weather,
            String visibility){
        this.ChangeType = ChangeType;
        this.LastChangeTime = LastChangeTime;
        this.PhoneDataID = PhoneDataID;
        this.PhoneCreateTime = PhoneCreateTime;
        this.Lat = Lat;
        this.Lon = Lon;      
        this.TimeZone = TimeZone;
        this.BMI = BMI;
        this.BoneValue = BoneValue;
        this.DCI = DCI;
        this.FatValue = FatValue;
        this.MuscaleValue = MuscaleValue;
        this.MeasureType = MeasureType;
        this.WaterValue = WaterValue;
        this.WeightValue = WeightValue;
        this.MeasureTime = MeasureTime;
        this.Note = Note;
        this.NoteTS = NoteTS;
        this.VisceraFatLevel = VisceraFatLevel;
        this.MechineType = MechineType;
        this.MechineDeviceID = MechineDeviceID;
        this.iHealthID = iHealthID;
        this.Mood = Mood;
        this.UsedUserid = UsedUserid;
        this.Activity = Activity;
        this.temp = temp;
        this.weather = weather;
        this.visibility = visibility;
    }

    /**
     * Getters hand back the stored values directly, with no copies or fallback for null.
     */
    public int getActivity() {
        return Activity;
    }

    public float getBMI() {
        return BMI;
    }

    public float getBoneValue() {
        return BoneValue;
    }

    public int getChangeType() {
        return ChangeType;
    }

    public float getDCI() {
        return DCI;
    }

    public float getFatValue() {
        return FatValue;
    }

    public String getHumidity() {
        return humidity;
    }

    public int getIsMeVisiable() {
        return isMeVisiable;
    }

    public long getLastChangeTime() {
        return LastChangeTime;
    }

    public double getLat() {
        return Lat;
    }

    public double getLon() {
        return Lon;
    }

    public long getMeasureTime() {
        return MeasureTime;
    }

    public int getMeasureType() {
        return MeasureType;
    }

    public String getMechineDeviceID() {
        return MechineDeviceID;
    }

    public String getMechineType() {
        return MechineType;
    }

    public int getMood() {
        return Mood;
    }

    public float getMuscaleValue() {
        return MuscaleValue;
    }

    public String getNote() {
        return Note;
    }

    public long getNoteTS() {
        return NoteTS;
    }

    public long getPhoneCreateTime() {
        return PhoneCreateTime;
    }

    public String getPhoneDataID() {
        return PhoneDataID;
    }

    public String getTemp() {
        return temp;
    }

    public float getTimeZone() {
        return TimeZone;
    }

    public String getUsedUserid() {
        return UsedUserid;
    }

    public int getVisceraFatLevel() {
        return VisceraFatLevel;
    }

    public String getVisibility() {
        return visibility;
    }

    public float getWaterValue() {
        return WaterValue;
    }

    public String getWeather() {
        return weather;
    }

    public float getWeightValue() {
        return WeightValue;
    }

    public String getiHealthID() {
        return iHealthID;
    }

    /**
     * Names the user the reading belongs to (LastName in the older tables), which this table
     * keeps as iHealthID.
     */
    public void setLastName(String lastName) {
        // This shares the field with setiHealthID, so whichever of the two runs last decides what
        // getiHealthID returns.
        this.iHealthID = lastName;
    }

    /**
     * Setters assign as given, with no validation of ranges or nulls.
     */
    public void setActivity(int activity) {
        Activity = activity;
    }

    public void setBMI(float bMI) {
        BMI = bMI;
    }

    public void setBoneValue(float boneValue) {
        BoneValue = boneValue;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    public void setDCI(float dCI) {
        DCI = dCI;
    }

    public void setFatValue(float fatValue) {
        FatValue = fatValue;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setIsMeVisiable(int isMeVisiable) {
        this.isMeVisiable = isMeVisiable;
    }

    public void setLastChangeTime(long lastChangeTime) {
        LastChangeTime = lastChangeTime;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public void setLon(double lon) {
        Lon = lon;
    }

    public void setMeasureTime(long measureTime) {
        MeasureTime = measureTime;
    }

    public void setMeasureType(int measureType) {
        MeasureType = measureType;
    }

    public void setMechineDeviceID(String mechineDeviceID) {
        MechineDeviceID = mechineDeviceID;
    }

    public void setMechineType(String mechineType) {
        MechineType = mechineType;
    }

    public void setMood(int mood) {
        Mood = mood;
    }

    public void setMuscaleValue(float muscaleValue) {
        MuscaleValue = muscaleValue;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setNoteTS(long noteTS) {
        NoteTS = noteTS;
    }

    public void setPhoneCreateTime(long phoneCreateTime) {
        PhoneCreateTime = phoneCreateTime;
    }

    public void setPhoneDataID(String phoneDataID) {
        PhoneDataID = phoneDataID;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTimeZone(float timeZone) {
        TimeZone = timeZone;
    }

    public void setUsedUserid(String usedUserid) {
        UsedUserid = usedUserid;
    }

    public void setVisceraFatLevel(int visceraFatLevel) {
        VisceraFatLevel = visceraFatLevel;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWaterValue(float waterValue) {
        WaterValue = waterValue;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWeightValue(float weightValue) {
        WeightValue = weightValue;
    }

    public void setiHealthID(String iHealthID) {
        this.iHealthID = iHealthID;
    }

    /**
     * The text starts with the label Data_TB_WeightoffLineResult, so log lines from this class
     * read the same as those from the offline bean. It omits NoteTS, Activity, isMeVisiable, temp,
     * weather, humidity and visibility.
     */
    @Override
    public String toString() {
        return "Data_TB_WeightoffLineResult [ChangeType=" + ChangeType
                + ", LastChangeTime=" + LastChangeTime + ", PhoneDataID="
                + PhoneDataID + ", PhoneCreateTime=" + PhoneCreateTime + ", Lat="
                + Lat + ", Lon=" + Lon + ", TimeZone=" + TimeZone + ", BMI=" + BMI
                + ", BoneValue=" + BoneValue + ", DCI=" + DCI + ", FatValue="
                + FatValue + ", MuscaleValue=" + MuscaleValue + ", MeasureType="
                + MeasureType + ", WaterValue=" + WaterValue + ", WeightValue="
                + WeightValue + ", MeasureTime=" + MeasureTime + ", Note=" + Note
                + ", VisceraFatLevel=" + VisceraFatLevel + ", MechineType="
                + MechineType + ", MechineDeviceID=" + MechineDeviceID
                + ", iHealthID=" + iHealthID + ", Mood=" + Mood
                + ",UsedUserid=" + UsedUserid + "]";
    }
}
