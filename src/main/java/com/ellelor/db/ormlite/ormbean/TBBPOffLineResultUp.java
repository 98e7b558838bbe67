/*
 * Maps each row of the TB_BPOfflineResult_up table to one TBBPOffLineResultUp object via ORMLite
 * annotations, with each public field bound to a column of identical name. Its columns repeat
 * those of TBBPOffLineResult one for one, except that bpOfflinedeviceType is a 128-wide string
 * here rather than an integer. ORMLite accesses the fields by reflection and the accessors only
 * pass values through, so neither route adds checks or conversions. With no id or generatedId
 * field, ORMLite's id-based DAO operations have no key for this table, and records are reached by
 * column queries.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * This is a separate table from TB_BPOfflineResult. A record saved through one class is not
 * visible through the other unless some code copies it across field by field.
 */
@DatabaseTable(tableName = "TB_BPOfflineResult_up")
public class TBBPOffLineResultUp {
	/**
	 * Any string field left null is stored as SQL NULL, and string columns here are declared 128
	 * wide unless noted otherwise.
	 */
	@DatabaseField(columnName = "bpOfflineDataID", dataType = DataType.STRING, width = 128)
	public String bpOfflineDataID; 
	@DatabaseField(columnName = "bpOfflineMeasureID", dataType = DataType.STRING, width = 128)
	public String bpOfflineMeasureID; 
	/**
	 * A primitive long cannot be null, so this field reads 0 until it is set.
	 */
	@DatabaseField(columnName = "bpOfflineMeasureDate", dataType = DataType.LONG, width = 10)
	public long bpOfflineMeasureDate; 
	/**
	 * The 120.0 becomes the column's DEFAULT in the generated table but is not copied into the
	 * Java field, which starts at 0.0f.
	 */
	@DatabaseField(columnName = "bpOfflineSys", dataType = DataType.FLOAT, defaultValue = "120.0", width = 8)
	public float bpOfflineSys ; 
	/**
	 * As with bpOfflineSys, 80.0 is a column default only at the schema level, and the field
	 * starts at 0.0f.
	 */
	@DatabaseField(columnName = "bpOfflineDia", dataType = DataType.FLOAT, defaultValue = "80.0", width = 8)
	public float bpOfflineDia;
	/**
	 * The 70 is a column default, not a field initialiser, so a new object holds 0.
	 */
	@DatabaseField(columnName = "bpOfflinePulse", dataType = DataType.INTEGER, defaultValue = "70", width = 4)
	public int bpOfflinePulse; 
	/**
	 * Int columns with no defaultValue get no DEFAULT clause, and their fields hold 0 until set.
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
	 * At 200 wide, the note column is the widest string column in this class.
	 */
	@DatabaseField(columnName = "bpOfflineNote", dataType = DataType.STRING, width = 200)
	public String bpOfflineNote; 
	@DatabaseField(columnName = "bpOfflineVisibility", dataType = DataType.STRING, width = 128)
	public String bpOfflineVisibility; 
	/**
	 * DOUBLE keeps more precision than the FLOAT columns of this class.
	 */
	@DatabaseField(columnName = "bpOfflineLon", dataType = DataType.DOUBLE, width = 8)
	public double bpOfflineLon; 
	@DatabaseField(columnName = "bpOfflineLat", dataType = DataType.DOUBLE, width = 8)
	public double bpOfflineLat; 
	/**
	 * Kept as strings, so ordering or comparing these columns in SQL is textual. For example, "9"
	 * sorts after "10".
	 */
	@DatabaseField(columnName = "bpOfflineTemp", dataType = DataType.STRING, width = 128)
	public String bpOfflineTemp; 
	@DatabaseField(columnName = "bpOfflineHumidity", dataType = DataType.STRING, width = 128)
	public String bpOfflineHumidity; 
	@DatabaseField(columnName = "bpOfflineWeather", dataType = DataType.STRING, width = 128)
	public String bpOfflineWeather; 
	/**
	 * FLOAT keeps fractions such as 5.5 that an INTEGER column would truncate to 5.
	 */
	@DatabaseField(columnName = "bpOfflineTimeZone", dataType = DataType.FLOAT, width = 8)
	public float bpOfflineTimeZone; 
	/**
	 * Like bpOfflineMeasureDate, these long fields cannot be null and start at 0.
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
	 * This is the one column whose type differs from TBBPOffLineResult, where it is INTEGER.
	 * Moving a value across needs a conversion, and Integer.parseInt throws NumberFormatException
	 * on text that is not a number.
	 */
	@DatabaseField(columnName = "bpOfflinedeviceType", dataType = DataType.STRING, width = 128)
	public String bpOfflinedeviceType;
	@DatabaseField(columnName = "bpOfflinewavelet", dataType = DataType.STRING, width = 128)
	public String bpOfflinewavelet;
	@DatabaseField(columnName = "bpOfflinemeasureType", dataType = DataType.INTEGER, width = 4)
	public int bpOfflinemeasureType;
	@DatabaseField(columnName = "bpOfflinechangeType", dataType = DataType.INTEGER, width = 4)
	public int bpOfflinechangeType ; 
	/**
	 * These columns, and HSD below, have no bpOffline prefix, so queries must name them exactly as
	 * declared.
	 */
	@DatabaseField(columnName = "measureHands", dataType = DataType.INTEGER, width = 4)
	public int measureHands; 
	@DatabaseField(columnName = "startMeasureAngle", dataType = DataType.INTEGER, width = 4)
	public int startMeasureAngle;
	@DatabaseField(columnName = "measureAngleVariation", dataType = DataType.INTEGER, width = 4)
	public int measureAngleVariation;
	
	/**
	 * The column name HSD is all capitals, so raw SQL against a case-sensitive database must match
	 * that spelling.
	 */
	@DatabaseField(columnName = "HSD", dataType = DataType.INTEGER, width = 4)
	public int HSD ;  
	
	/**
	 * Each accessor below returns or assigns its field unchanged, with no validation, so null
	 * strings and any numbers reach the database on the next save.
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
	 * These two accessor pairs sit between the pulse getter and setter, and the order has no
	 * effect on the mapping.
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
	/**
	 * This getter returns String, while the getter of the same name in TBBPOffLineResult returns
	 * int. Code written against one class does not compile against the other without changes.
	 */
	public String getBpOfflinedeviceType() {
		return bpOfflinedeviceType;
	}
	/**
	 * Any text is accepted here, including non-numeric values that would not fit the INTEGER
	 * column of TBBPOffLineResult.
	 */
	public void setBpOfflinedeviceType(String bpOfflinedeviceType) {
		this.bpOfflinedeviceType = bpOfflinedeviceType;
	}
	/**
	 * The wavelet text is returned as stored, and this class does not parse it.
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
	 * The field and parameter differ only in the case of the first letter, so the unqualified left
	 * side refers to the field.
	 */
	public void setHSD(int hSD) {
		HSD = hSD;
	}
}
