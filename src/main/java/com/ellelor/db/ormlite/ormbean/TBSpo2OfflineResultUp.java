package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The Class TBSpo2OfflineResultUp.
 */
@DatabaseTable(tableName = "TB_Spo2OfflineResult_up")
public class TBSpo2OfflineResultUp {

    /** The result. */
    @DatabaseField(columnName = "Result", dataType = DataType.INTEGER, width = 4, defaultValue = "80")
    public int result;

    /** The i health id. */
    @DatabaseField(columnName = "iHealthID", dataType = DataType.STRING, width = 128)
    public String iHealthID;

    /** The measure time. */
    @DatabaseField(columnName = "MeasureTime", dataType = DataType.LONG, width = 10)
    public long measureTime;

    /** The mechine type. */
    @DatabaseField(columnName = "MechineType", dataType = DataType.STRING, width = 128, defaultValue = "")
    public String mechineType;

    /** The mechine device id. */
    @DatabaseField(columnName = "MechineDeviceID", dataType = DataType.STRING, width = 128, defaultValue = "")
    public String mechineDeviceID;

    /** The used userid. */
    @DatabaseField(columnName = "UsedUserid", dataType = DataType.STRING, width = 128)
    public String usedUserid;

    /** The time zone. */
    @DatabaseField(columnName = "TimeZone", dataType = DataType.INTEGER, width = 4, defaultValue = "8")
    public int timeZone;

    /** The last change time. */
    @DatabaseField(columnName = "LastChangeTime", dataType = DataType.LONG, width = 10)
    public long lastChangeTime;

    /** The change type. */
    @DatabaseField(columnName = "ChangeType", dataType = DataType.INTEGER, width = 4, defaultValue = "1")
    public int changeType;

    /** The activity. */
    @DatabaseField(columnName = "Activity", dataType = DataType.INTEGER, width = 4)
    public int activity;

    /** The result source. */
    @DatabaseField(columnName = "ResultSource", dataType = DataType.INTEGER, width = 4)
    public int resultSource;

    /** The note. */
    @DatabaseField(columnName = "Note", dataType = DataType.STRING, width = 200)
    public String note;

    /** The note ts. */
    @DatabaseField(columnName = "NoteTS", dataType = DataType.LONG, width = 10)
    public long noteTS;

    /** The phone data id. */
    @DatabaseField(columnName = "PhoneDataID", dataType = DataType.STRING, width = 128)
    public String phoneDataID;

    /** The phone create time. */
    @DatabaseField(columnName = "PhoneCreateTime", dataType = DataType.LONG, width = 10)
    public long phoneCreateTime;

    /** The mood. */
    @DatabaseField(columnName = "Mood", dataType = DataType.INTEGER, width = 4)
    public int mood;
    
    /** The code. */
    @DatabaseField(columnName = "Code", dataType = DataType.STRING, width = 128, defaultValue = "")
    public String code;
    
    /** The p i. */
    @DatabaseField(columnName = "PI", dataType = DataType.FLOAT, width = 12, defaultValue = "0")
    public float PI;
  
    /** The lat. */
    @DatabaseField(columnName = "Lat", dataType = DataType.DOUBLE, width = 4)
    public double lat;
    
    /** The lon. */
    @DatabaseField(columnName = "Lon", dataType = DataType.DOUBLE, width = 4)
    public double lon;
   
    /** The p r. */
    @DatabaseField(columnName = "PR", dataType = DataType.INTEGER, width = 4, defaultValue = "120")
    public int PR;
    
    /** The temp. */
    @DatabaseField(columnName = "Temp", dataType = DataType.STRING, width = 128, defaultValue = "")
    public String temp;
    
    /** The flow rate. */
    @DatabaseField(columnName = "FlowRate", dataType = DataType.INTEGER, width = 4, defaultValue = "0")
    public int flowRate;    
    
    /** The pressure. */
    @DatabaseField(columnName = "Pressure", dataType = DataType.STRING, width = 128, defaultValue = "")
    public String pressure;
    
    /** The humidity. */
    @DatabaseField(columnName = "Humidity", dataType = DataType.STRING, width = 128, defaultValue = "")
    public String humidity;   
    
    /** The wave. */
    @DatabaseField(columnName = "Wave", dataType = DataType.STRING, width = 128, defaultValue = "")
    public String wave;

    /**
     * Gets the result.
     *
     * @return the result
     */
    public int getResult() {
	return result;
    }

    /**
     * Sets the result.
     *
     * @param result the new result
     */
    public void setResult(int result) {
	this.result = result;
    }

    /**
     * Gets the i health id.
     *
     * @return the i health id
     */
    public String getiHealthID() {
	// Field-for-field counterpart of TBSpo2OfflineResult, stored in its own table
	// TB_Spo2OfflineResult_up. Neither class extends the other, so moving a record across means
	// copying every field.
	return iHealthID;
    }

    /**
     * Sets the i health id.
     *
     * @param iHealthID the new i health id
     */
    public void setiHealthID(String iHealthID) {
	// ORMLite reads and writes the public fields directly, because useGetSet is unset. This setter
	// does not run on load or save, and callers may also bypass it.
	this.iHealthID = iHealthID;
    }

    /**
     * Gets the measure time.
     *
     * @return the measure time
     */
    public long getMeasureTime() {
	return measureTime;
    }

    /**
     * Sets the measure time.
     *
     * @param measureTime the new measure time
     */
    public void setMeasureTime(long measureTime) {
	// Long column with no unit enforced here. Narrowing to int on the way in would wrap values
	// above 2147483647.
	this.measureTime = measureTime;
    }

    /**
     * Gets the mechine type.
     *
     * @return the mechine type
     */
    public String getMechineType() {
	return mechineType;
    }

    /**
     * Sets the mechine type.
     *
     * @param mechineType the new mechine type
     */
    public void setMechineType(String mechineType) {
	this.mechineType = mechineType;
    }

    /**
     * Gets the mechine device id.
     *
     * @return the mechine device id
     */
    public String getMechineDeviceID() {
	return mechineDeviceID;
    }

    /**
     * Sets the mechine device id.
     *
     * @param mechineDeviceID the new mechine device id
     */
    public void setMechineDeviceID(String mechineDeviceID) {
	// The column default is an empty string, but a new instance's field is null. Both forms can
	// reach this table, so checks must handle each.
	this.mechineDeviceID = mechineDeviceID;
    }

    /**
     * Gets the used userid.
     *
     * @return the used userid
     */
    public String getUsedUserid() {
	return usedUserid;
    }

    /**
     * Sets the used userid.
     *
     * @param usedUserid the new used userid
     */
    public void setUsedUserid(String usedUserid) {
	this.usedUserid = usedUserid;
    }

    /**
     * Gets the time zone.
     *
     * @return the time zone
     */
    public int getTimeZone() {
	return timeZone;
    }

    /**
     * Sets the time zone.
     *
     * @param timeZone the new time zone
     */
    public void setTimeZone(int timeZone) {
	// The column default is 8, while a new instance's field starts at 0. Because it is an int,
	// casting a float offset such as 5.5 into it keeps only 5.
	this.timeZone = timeZone;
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
     * @param lastChangeTime the new last change time
     */
    public void setLastChangeTime(long lastChangeTime) {
	this.lastChangeTime = lastChangeTime;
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
     * @param changeType the new change type
     */
    public void setChangeType(int changeType) {
	// The column default is 1, but a new instance's field is 0 until set.
	this.changeType = changeType;
    }

    /**
     * Sets the activity.
     *
     * @param activity the new activity
     */
    public void setActivity(int activity) {
	this.activity = activity;
    }

    /**
     * Gets the activity.
     *
     * @return the activity
     */
    public int getActivity() {
	return activity;
    }

    /**
     * Sets the result source.
     *
     * @param resultSource the new result source
     */
    public void setResultSource(int resultSource) {
	this.resultSource = resultSource;
    }

    /**
     * Gets the result source.
     *
     * @return the result source
     */
    public int getResultSource() {
	return resultSource;
    }

    /**
     * Sets the note.
     *
     * @param note the new note
     */
    public void setNote(String note) {
	this.note = note;
    }

    /**
     * Gets the note.
     *
     * @return the note
     */
    public String getNote() {
	return note;
    }

    /**
     * Sets the note ts.
     *
     * @param noteTS the new note ts
     */
    public void setNoteTS(long noteTS) {
	// Separate from lastChangeTime. Setting the note timestamp does not update any other time
	// field.
	this.noteTS = noteTS;
    }

    /**
     * Gets the note ts.
     *
     * @return the note ts
     */
    public long getNoteTS() {
	return noteTS;
    }

    /**
     * Sets the phone data id.
     *
     * @param phoneDataID the new phone data id
     */
    public void setPhoneDataID(String phoneDataID) {
	// The column name PhoneDataID matches TBSpo2OfflineResult, so copied values land in the
	// same-named column. No unique constraint is declared, so duplicates are accepted.
	this.phoneDataID = phoneDataID;
    }

    /**
     * Gets the phone data id.
     *
     * @return the phone data id
     */
    public String getPhoneDataID() {
	return phoneDataID;
    }

    /**
     * Sets the phone create time.
     *
     * @param phoneCreateTime the new phone create time
     */
    public void setPhoneCreateTime(long phoneCreateTime) {
	this.phoneCreateTime = phoneCreateTime;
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
     * Sets the mood.
     *
     * @param mood the new mood
     */
    public void setMood(int mood) {
	this.mood = mood;
    }

    /**
     * Gets the mood.
     *
     * @return the mood
     */
    public int getMood() {
	return mood;
    }

    /**
     * Gets the code.
     *
     * @return the code
     */
    public String getCode() {
	return code;
    }

    /**
     * Sets the code.
     *
     * @param code the new code
     */
    public void setCode(String code) {
	this.code = code;
    }

    /**
     * Gets the pI.
     *
     * @return the pI
     */
    public float getPI() {
	return PI;
    }

    /**
     * Sets the pI.
     *
     * @param pI the new pI
     */
    public void setPI(float pI) {
	// The parameter pI differs from the field PI only in case, so the unqualified assignment
	// reaches the field. Renaming the parameter to PI would make it a self-assignment.
	PI = pI;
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
     * @param lat the new lat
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
     * @param lon the new lon
     */
    public void setLon(double lon) {
	this.lon = lon;
    }

    /**
     * Gets the pR.
     *
     * @return the pR
     */
    public int getPR() {
	return PR;
    }

    /**
     * Sets the pR.
     *
     * @param pR the new pR
     */
    public void setPR(int pR) {
	// The same case rule as setPI applies, since pR and PR are distinct. The column default is
	// 120, but a new instance's field starts at 0.
	PR = pR;
    }

    /**
     * Gets the temp.
     *
     * @return the temp
     */
    public String getTemp() {
	return temp;
    }

    /**
     * Sets the temp.
     *
     * @param temp the new temp
     */
    public void setTemp(String temp) {
	// Stored as a string, not a number. Convert explicitly before any arithmetic, and expect the
	// empty-string column default.
	this.temp = temp;
    }

    /**
     * Gets the flow rate.
     *
     * @return the flow rate
     */
    public int getFlowRate() {
	return flowRate;
    }

    /**
     * Sets the flow rate.
     *
     * @param flowRate the new flow rate
     */
    public void setFlowRate(int flowRate) {
	this.flowRate = flowRate;
    }

    /**
     * Gets the pressure.
     *
     * @return the pressure
     */
    public String getPressure() {
	return pressure;
    }

    /**
     * Sets the pressure.
     *
     * @param pressure the new pressure
     */
    public void setPressure(String pressure) {
	// Kept as a string like temp and humidity. The stored text is not parsed or range-checked
	// here.
	this.pressure = pressure;
    }

    /**
     * Gets the humidity.
     *
     * @return the humidity
     */
    public String getHumidity() {
	return humidity;
    }

    /**
     * Sets the humidity.
     *
     * @param humidity the new humidity
     */
    public void setHumidity(String humidity) {
	// A String here, but an int of the same name in TBHs6UserBindInfo. Values moved between them
	// need an explicit conversion in each direction.
	this.humidity = humidity;
    }

    /**
     * Gets the wave.
     *
     * @return the wave
     */
    public String getWave() {
	return wave;
    }

    /**
     * Sets the wave.
     *
     * @param wave the new wave
     */
    public void setWave(String wave) {
	this.wave = wave;
    }
}
