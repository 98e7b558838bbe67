/*
 * Maps each row of the TB_BPOfflineResult table to one TBBPOffLineResult object through ORMLite
 * annotations. Every public field is bound to a column whose name equals the field name. By
 * default ORMLite reads and writes these fields directly by reflection, while the getters and
 * setters only copy values in and out, so both routes see the same state with no checks in
 * between. No field is marked id or generatedId, so ORMLite's id-based DAO calls such as
 * queryForId, update or deleteById have no key here, and rows must be reached by column queries.
 * TBBPOffLineResultUp maps the same column set, apart from the type of bpOfflinedeviceType.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds every query from these annotations, so renaming the table or any columnName makes
 * rows already stored under the old names unreachable through this class.
 */
@DatabaseTable(tableName = "TB_BPOfflineResult")
public class TBBPOffLineResult {
	/**
	 * String columns in this class are declared 128 wide in the schema ORMLite generates, and a
	 * null Java value is stored as SQL NULL.
	 */
	@DatabaseField(columnName = "bpOfflineDataID", dataType = DataType.STRING, width = 128)
	public String bpOfflineDataID; 
	@DatabaseField(columnName = "bpOfflineMeasureID", dataType = DataType.STRING, width = 128)
	public String bpOfflineMeasureID; 
	/**
	 * As a primitive long this field cannot hold null, so it reads 0 until a value is set.
	 */
	@DatabaseField(columnName = "bpOfflineMeasureDate", dataType = DataType.LONG, width = 10)
	public long bpOfflineMeasureDate; 
	/**
	 * The defaultValue goes into the column definition ORMLite generates and does not initialise
	 * the Java field. A new object therefore holds 0.0f here, not 120.0, until setBpOfflineSys is
	 * called.
	 */
	@DatabaseField(columnName = "bpOfflineSys", dataType = DataType.FLOAT, defaultValue = "120.0", width = 8)
	public float bpOfflineSys ; 
	/**
	 * Same arrangement as bpOfflineSys: 80.0 is a column default, not a field initialiser, and the
	 * field starts at 0.0f.
	 */
	@DatabaseField(columnName = "bpOfflineDia", dataType = DataType.FLOAT, defaultValue = "80.0", width = 8)
	public float bpOfflineDia;
	/**
	 * The 70 is likewise a column default, and the int field starts at 0.
	 */
	@DatabaseField(columnName = "bpOfflinePulse", dataType = DataType.INTEGER, defaultValue = "70", width = 4)
	public int bpOfflinePulse; 
	/**
	 * The int columns without a defaultValue get no DEFAULT clause in the created table, and their
	 * fields start at 0.
	 */
	@DatabaseField(columnName = "bpOfflineIsIHB", dataType = DataType.INTEGER, width = 4)
	public int bpOfflineIsIHB; 
	@DatabaseField(columnName = "bpOfflineLevel", dataType = DataType.INTEGER, width = 4)
	public int bpOfflineLevel; 
	@DatabaseField(columnName = "bpOfflineWho", dataType = DataType.INTEGER, width = 4)
	public int bpOfflineWho; 
	@DatabaseField(columnName = "bpOfflineMood", dataType = DataType.INTEGER, width = 4)
	public int bpOfflineMood; 
	@DatabaseField(columnName = "bpOfflineActivity", dataType = DataType.INTEGER, width = 4)
	public int bpOfflineActivity; 
	/**
	 * The note column is declared 200 wide, wider than the 128 used by the other string columns.
	 */
	@DatabaseField(columnName = "bpOfflineNote", dataType = DataType.STRING, width = 200)
	public String bpOfflineNote; 
	@DatabaseField(columnName = "bpOfflineVisibility", dataType = DataType.STRING, width = 128)
	public String bpOfflineVisibility; 
	/**
	 * Stored as DOUBLE, which keeps more precision than the FLOAT columns of this class.
	 */
	@DatabaseField(columnName = "bpOfflineLon", dataType = DataType.DOUBLE, width = 8)
	public double bpOfflineLon; 
	@DatabaseField(columnName = "bpOfflineLat", dataType = DataType.DOUBLE, width = 8)
	public double bpOfflineLat; 
	/**
	 * These values are held as text rather than numbers, so SQL sorting or comparison on them
	 * works character by character. For example, "9" sorts after "10".
	 */
	@DatabaseField(columnName = "bpOfflineTemp", dataType = DataType.STRING, width = 128)
	public String bpOfflineTemp; 
	@DatabaseField(columnName = "bpOfflineHumidity", dataType = DataType.STRING, width = 128)
	public String bpOfflineHumidity; 
	@DatabaseField(columnName = "bpOfflineWeather", dataType = DataType.STRING, width = 128)
	public String bpOfflineWeather; 
	/**
	 * FLOAT rather than INTEGER, so a fractional value such as 5.5 keeps its .5, which an int
	 * column would drop.
	 */
	@DatabaseField(columnName = "bpOfflineTimeZone", dataType = DataType.FLOAT, width = 8)
	public float bpOfflineTimeZone; 
	/**
	 * Like bpOfflineMeasureDate, these long fields cannot be null and read 0 until set.
	 */
	@DatabaseField(columnName = "bpOfflineNoteChangeTime", dataType = DataType.LONG, width = 10)
	public long bpOfflineNoteChangeTime; 
	@DatabaseField(columnName = "bpOfflineLastChangeTime", dataType = DataType.LONG, width = 10)
	public long bpOfflineLastChangeTime; 
	@DatabaseField(columnName = "bpOfflineUsedUserid", dataType = DataType.STRING, width = 128)
	public String bpOfflineUsedUserid; 
	@DatabaseField(columnName = "bpOfflineiHealthCloud", dataType = DataType.STRING, width = 128)
	public String bpOfflineiHealthCloud;
	@DatabaseField(columnName = "bpOfflinedataCreatTime", dataType = DataType.LONG, width = 10)
	public long bpOfflinedataCreatTime; 
	@DatabaseField(columnName = "bpOfflinemDeviceID", dataType = DataType.STRING, width = 128)
	public String bpOfflinemDeviceID;
	/**
	 * This column is INTEGER here but STRING in TBBPOffLineResultUp. Copying a record between the
	 * two classes needs String.valueOf one way and Integer.parseInt the other, and parseInt throws
	 * NumberFormatException on non-numeric text.
	 */
	@DatabaseField(columnName = "bpOfflinedeviceType", dataType = DataType.INTEGER, width = 4)
	public int bpOfflinedeviceType;
	@DatabaseField(columnName = "bpOfflinewavelet", dataType = DataType.STRING, width = 128)
	public String bpOfflinewavelet;
	@DatabaseField(columnName = "bpOfflinemeasureType", dataType = DataType.INTEGER, width = 4)
	public int bpOfflinemeasureType;
	@DatabaseField(columnName = "bpOfflinechangeType", dataType = DataType.INTEGER, width = 4)
	public int bpOfflinechangeType ; 
	/**
	 * These three columns and HSD drop the bpOffline prefix that the other column names carry, so
	 * raw SQL or QueryBuilder calls must use them exactly as declared.
	 */
	@DatabaseField(columnName = "measureHands", dataType = DataType.INTEGER, width = 4)
	public int measureHands; 
	@DatabaseField(columnName = "startMeasureAngle", dataType = DataType.INTEGER, width = 4)
	public int startMeasureAngle;
	@DatabaseField(columnName = "measureAngleVariation", dataType = DataType.INTEGER, width = 4)
	public int measureAngleVariation;
	/**
	 * The column name is all capitals, HSD, so where a database compares names by case, queries
	 * must match it as written.
	 */
	@DatabaseField(columnName = "HSD", dataType = DataType.INTEGER, width = 4)
	public int HSD ;  
	
	/**
	 * The accessors below only return or assign the matching field. They do no validation, so
	 * nulls and any numeric values pass straight through to the next save.
	 */
	public String getBpOfflineDataID() {
		return bpOfflineDataID;
	}
	public void setBpOfflineDataID(String bpOfflineDataID) {
		this.bpOfflineDataID = bpOfflineDataID;
	}
	public String getBpOfflineMeasureID() {
		return bpOfflineMeasureID;
	}
	public void setBpOfflineMeasureID(String bpOfflineMeasureID) {
		this.bpOfflineMeasureID = bpOfflineMeasureID;
	}
	public long getBpOfflineMeasureDate() {
		return bpOfflineMeasureDate;
	}
	public void setBpOfflineMeasureDate(long bpOfflineMeasureDate) {
		this.bpOfflineMeasureDate = bpOfflineMeasureDate;
	}
	public float getBpOfflineSys() {
		return bpOfflineSys;
	}
	public void setBpOfflineSys(float bpOfflineSys) {
		this.bpOfflineSys = bpOfflineSys;
	}
	public float getBpOfflineDia() {
		return bpOfflineDia;
	}
	public void setBpOfflineDia(float bpOfflineDia) {
		this.bpOfflineDia = bpOfflineDia;
	}
	public int getBpOfflinePulse() {
		return bpOfflinePulse;
	}
	/**
	 * Member order has no effect on the mapping: the measureType and changeType pairs sit between
	 * the pulse getter and its setter.
	 */
	public int getBpOfflinemeasureType() {
		return bpOfflinemeasureType;
	}
	public void setBpOfflinemeasureType(int bpOfflinemeasureType) {
		this.bpOfflinemeasureType = bpOfflinemeasureType;
	}
	public int getBpOfflinechangeType() {
		return bpOfflinechangeType;
	}
	public void setBpOfflinechangeType(int bpOfflinechangeType) {
		this.bpOfflinechangeType = bpOfflinechangeType;
	}
	public void setBpOfflinePulse(int bpOfflinePulse) {
		this.bpOfflinePulse = bpOfflinePulse;
	}
	public int getBpOfflineIsIHB() {
		return bpOfflineIsIHB;
	}
	public void setBpOfflineIsIHB(int bpOfflineIsIHB) {
		this.bpOfflineIsIHB = bpOfflineIsIHB;
	}
	public int getBpOfflineLevel() {
		return bpOfflineLevel;
	}
	public void setBpOfflineLevel(int bpOfflineLevel) {
		this.bpOfflineLevel = bpOfflineLevel;
	}
	public int getBpOfflineWho() {
		return bpOfflineWho;
	}
	public void setBpOfflineWho(int bpOfflineWho) {
		this.bpOfflineWho = bpOfflineWho;
	}
	public int getBpOfflineMood() {
		return bpOfflineMood;
	}
	public void setBpOfflineMood(int bpOfflineMood) {
		this.bpOfflineMood = bpOfflineMood;
	}
	public int getBpOfflineActivity() {
		return bpOfflineActivity;
	}
	public void setBpOfflineActivity(int bpOfflineActivity) {
		this.bpOfflineActivity = bpOfflineActivity;
	}
	public String getBpOfflineNote() {
		return bpOfflineNote;
	}
	public void setBpOfflineNote(String bpOfflineNote) {
		this.bpOfflineNote = bpOfflineNote;
	}
	public String getBpOfflineVisibility() {
		return bpOfflineVisibility;
	}
	public void setBpOfflineVisibility(String bpOfflineVisibility) {
		this.bpOfflineVisibility = bpOfflineVisibility;
	}
	public double getBpOfflineLon() {
		return bpOfflineLon;
	}
	public void setBpOfflineLon(double bpOfflineLon) {
		this.bpOfflineLon = bpOfflineLon;
	}
	public double getBpOfflineLat() {
		return bpOfflineLat;
	}
	public void setBpOfflineLat(double bpOfflineLat) {
		this.bpOfflineLat = bpOfflineLat;
	}
	public String getBpOfflineTemp() {
		return bpOfflineTemp;
	}
	public void setBpOfflineTemp(String bpOfflineTemp) {
		this.bpOfflineTemp = bpOfflineTemp;
	}
	public String getBpOfflineHumidity() {
		return bpOfflineHumidity;
	}
	public void setBpOfflineHumidity(String bpOfflineHumidity) {
		this.bpOfflineHumidity = bpOfflineHumidity;
	}
	public String getBpOfflineWeather() {
		return bpOfflineWeather;
	}
	public void setBpOfflineWeather(String bpOfflineWeather) {
		this.bpOfflineWeather = bpOfflineWeather;
	}
	public float getBpOfflineTimeZone() {
		return bpOfflineTimeZone;
	}
	public void setBpOfflineTimeZone(float bpOfflineTimeZone) {
		this.bpOfflineTimeZone = bpOfflineTimeZone;
	}
	public long getBpOfflineNoteChangeTime() {
		return bpOfflineNoteChangeTime;
	}
	public void setBpOfflineNoteChangeTime(long bpOfflineNoteChangeTime) {
		this.bpOfflineNoteChangeTime = bpOfflineNoteChangeTime;
	}
	public long getBpOfflineLastChangeTime() {
		return bpOfflineLastChangeTime;
	}
	public void setBpOfflineLastChangeTime(long bpOfflineLastChangeTime) {
		this.bpOfflineLastChangeTime = bpOfflineLastChangeTime;
	}
	public String getBpOfflineUsedUserid() {
		return bpOfflineUsedUserid;
	}
	public void setBpOfflineUsedUserid(String bpOfflineUsedUserid) {
		this.bpOfflineUsedUserid = bpOfflineUsedUserid;
	}
	public String getBpOfflineiHealthCloud() {
		return bpOfflineiHealthCloud;
	}
	public void setBpOfflineiHealthCloud(String bpOfflineiHealthCloud) {
		this.bpOfflineiHealthCloud = bpOfflineiHealthCloud;
	}
	public long getBpOfflinedataCreatTime() {
		return bpOfflinedataCreatTime;
	}
	public void setBpOfflinedataCreatTime(long bpOfflinedataCreatTime) {
		this.bpOfflinedataCreatTime = bpOfflinedataCreatTime;
	}
	public String getBpOfflinemDeviceID() {
		return bpOfflinemDeviceID;
	}
	public void setBpOfflinemDeviceID(String bpOfflinemDeviceID) {
		this.bpOfflinemDeviceID = bpOfflinemDeviceID;
	}
	public int getBpOfflinedeviceType() {
		return bpOfflinedeviceType;
	}
	public void setBpOfflinedeviceType(int bpOfflinedeviceType) {
		this.bpOfflinedeviceType = bpOfflinedeviceType;
	}
	/**
	 * The wavelet text is returned as stored, and nothing in this class parses or checks its
	 * content.
	 */
	public String getBpOfflinewavelet() {
		return bpOfflinewavelet;
	}
	public void setBpOfflinewavelet(String bpOfflinewavelet) {
		this.bpOfflinewavelet = bpOfflinewavelet;
	}
	public int getMeasureHands() {
		return measureHands;
	}
	public void setMeasureHands(int measureHands) {
		this.measureHands = measureHands;
	}
	public int getStartMeasureAngle() {
		return startMeasureAngle;
	}
	public void setStartMeasureAngle(int startMeasureAngle) {
		this.startMeasureAngle = startMeasureAngle;
	}
	public int getMeasureAngleVariation() {
		return measureAngleVariation;
	}
	public void setMeasureAngleVariation(int measureAngleVariation) {
		this.measureAngleVariation = measureAngleVariation;
	}
	public int getHSD() {
		return HSD;
	}
	/**
	 * The parameter name differs from the field only in case, so the bare field name on the left
	 * still refers to the field and needs no this qualifier.
	 */
	public void setHSD(int hSD) {
		HSD = hSD;
	}
}
