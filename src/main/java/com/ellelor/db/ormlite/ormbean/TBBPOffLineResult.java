package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * Each instance is one row for the string "TB_BPOfflineResult". TBBPOffLineResultUp uses the same
 * string plus "_up" and repeats this field list, so a field added or renamed here usually needs
 * the same change there.
 */
@a_2(a = "TB_BPOfflineResult")
public class TBBPOffLineResult {
	/**
	 * The quoted string in each annotation matches its field name exactly, including case (see
	 * "HSD"). Renaming a field without its string, or the other way round, breaks that match.
	 */
	@e(a = "bpOfflineDataID", b = d.STRING, d = 128)
	public String bpOfflineDataID; 
	@e(a = "bpOfflineMeasureID", b = d.STRING, d = 128)
	public String bpOfflineMeasureID; 
	/**
	 * The measure date and the three change or creation times are all long. Nothing here fixes
	 * their unit, so every writer and reader must agree on one.
	 */
	@e(a = "bpOfflineMeasureDate", b = d.LONG, d = 10)
	public long bpOfflineMeasureDate; 
	/**
	 * Only sys, dia and pulse carry a third quoted value ("120.0", "80.0", "70"). The sibling
	 * class carries the same three, so keep the two in step.
	 */
	@e(a = "bpOfflineSys", b = d.FLOAT, c = "120.0", d = 8)
	public float bpOfflineSys ; 
	@e(a = "bpOfflineDia", b = d.FLOAT, c = "80.0", d = 8)
	public float bpOfflineDia;
	@e(a = "bpOfflinePulse", b = d.INTEGER, c = "70", d = 4)
	public int bpOfflinePulse; 
	@e(a = "bpOfflineIsIHB", b = d.INTEGER, d = 4)
	public int bpOfflineIsIHB; 
	@e(a = "bpOfflineLevel", b = d.INTEGER, d = 4)
	public int bpOfflineLevel; 
	@e(a = "bpOfflineWho", b = d.INTEGER, d = 4)
	public int bpOfflineWho; 
	@e(a = "bpOfflineMood", b = d.INTEGER, d = 4)
	public int bpOfflineMood; 
	@e(a = "bpOfflineActivity", b = d.INTEGER, d = 4)
	public int bpOfflineActivity; 
	@e(a = "bpOfflineNote", b = d.STRING, d = 200)
	public String bpOfflineNote; 
	@e(a = "bpOfflineVisibility", b = d.STRING, d = 128)
	public String bpOfflineVisibility; 
	/**
	 * Lon and lat read 0.0 until set, which is also a real coordinate. Zero therefore cannot mark
	 * a missing location.
	 */
	@e(a = "bpOfflineLon", b = d.DOUBLE, d = 8)
	public double bpOfflineLon; 
	@e(a = "bpOfflineLat", b = d.DOUBLE, d = 8)
	public double bpOfflineLat; 
	@e(a = "bpOfflineTemp", b = d.STRING, d = 128)
	public String bpOfflineTemp; 
	@e(a = "bpOfflineHumidity", b = d.STRING, d = 128)
	public String bpOfflineHumidity; 
	@e(a = "bpOfflineWeather", b = d.STRING, d = 128)
	public String bpOfflineWeather; 
	/**
	 * The time zone is a float, so a fractional offset such as 5.5 fits. An int would cut it to 5.
	 */
	@e(a = "bpOfflineTimeZone", b = d.FLOAT, d = 8)
	public float bpOfflineTimeZone; 
	@e(a = "bpOfflineNoteChangeTime", b = d.LONG, d = 10)
	public long bpOfflineNoteChangeTime; 
	@e(a = "bpOfflineLastChangeTime", b = d.LONG, d = 10)
	public long bpOfflineLastChangeTime; 
	@e(a = "bpOfflineUsedUserid", b = d.STRING, d = 128)
	public String bpOfflineUsedUserid; 
	@e(a = "bpOfflineiHealthCloud", b = d.STRING, d = 128)
	public String bpOfflineiHealthCloud;
	@e(a = "bpOfflinedataCreatTime", b = d.LONG, d = 10)
	public long bpOfflinedataCreatTime; 
	@e(a = "bpOfflinemDeviceID", b = d.STRING, d = 128)
	public String bpOfflinemDeviceID;
	/**
	 * Here the device type is an int. In TBBPOffLineResultUp the field with the same name is a
	 * String, so copying between the two needs a conversion, e.g. 3 to "3".
	 */
	@e(a = "bpOfflinedeviceType", b = d.INTEGER, d = 4)
	public int bpOfflinedeviceType;
	@e(a = "bpOfflinewavelet", b = d.STRING, d = 128)
	public String bpOfflinewavelet;
	@e(a = "bpOfflinemeasureType", b = d.INTEGER, d = 4)
	public int bpOfflinemeasureType;
	@e(a = "bpOfflinechangeType", b = d.INTEGER, d = 4)
	public int bpOfflinechangeType ; 
	@e(a = "measureHands", b = d.INTEGER, d = 4)
	public int measureHands; 
	@e(a = "startMeasureAngle", b = d.INTEGER, d = 4)
	public int startMeasureAngle;
	@e(a = "measureAngleVariation", b = d.INTEGER, d = 4)
	public int measureAngleVariation;
	@e(a = "HSD", b = d.INTEGER, d = 4)
	public int HSD ;  
	
	/**
	 * The accessors only read or write the field, with no null, range or length checks. The String
	 * getters return null until set.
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
	 * The parameter name differs from the field only by case, so the assignment works without
	 * "this.". Renaming the parameter to HSD would make it assign to itself and leave the field
	 * unchanged.
	 */
	public void setHSD(int hSD) {
		HSD = hSD;
	}
}
