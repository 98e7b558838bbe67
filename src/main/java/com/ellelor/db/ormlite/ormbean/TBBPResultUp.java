/*
 * Maps the same blood pressure columns as TBBPResult to a second ORMLite table, TB_BPResult_up. It
 * implements Serializable, and since every field is a primitive or a String, whole objects can
 * pass through Java serialization. Column names, types and defaults match TBBPResult with two
 * exceptions: deviceType is stored as a STRING of width 128, and NoteChangeTime has no column
 * default and is held in a field with the capitalised name. As in TBBPResult, ORMLite uses the
 * public fields directly and the accessors only read or assign them. Code that copies a row
 * between the two classes must convert deviceType; every other value moves across unchanged.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * <b>血舊數據結果表</b>
 */

@DatabaseTable(tableName = "TB_BPResult_up")
public class TBBPResultUp implements Serializable {
	/** Result表唯一主鍵 */
	@DatabaseField(columnName = "bpDataID", dataType = DataType.STRING, width = 128)
	public String bpDataID;
	/** 量測結果時間 */
	@DatabaseField(columnName = "bpMeasureDate", dataType = DataType.LONG, width = 10)
	public long bpMeasureDate;
	/** 資料創建時間 */
	@DatabaseField(columnName = "dataCreatTime", dataType = DataType.LONG, width = 10)
	public long dataCreatTime;
	/** 血壓計MAC */
	@DatabaseField(columnName = "bpmDeviceID", dataType = DataType.STRING, width = 128)
	public String bpmDeviceID;
	/** 外鍵,量測結果的ID */
	@DatabaseField(columnName = "bpUsedUserid", dataType = DataType.STRING, defaultValue = "0", width = 4)
	public String bpUsedUserid;
	/** 外鍵,背景資料的ID */
	@DatabaseField(columnName = "bpMeasureID", dataType = DataType.STRING, width = 128)
	public String bpMeasureID;
	/** 當月記錄事件 */
	@DatabaseField(columnName = "bpActivity", dataType = DataType.INTEGER, width = 4)
	public int bpActivity;
	/** 當下情緒 */
	@DatabaseField(columnName = "bpMood", dataType = DataType.INTEGER, width = 4)
	public int bpMood;
	/** 量測評價 */
	@DatabaseField(columnName = "bpLevel", dataType = DataType.INTEGER, width = 4)
	public int bpLevel;
	/** 量測備註 */
	@DatabaseField(columnName = "bpNote", dataType = DataType.STRING, width = 200)
	public String bpNote;
	/** 收縮壓 */
	@DatabaseField(columnName = "sys", dataType = DataType.FLOAT, defaultValue = "120.0", width = 8)
	public float sys;
	/** 舒張壓 */
	@DatabaseField(columnName = "dia", dataType = DataType.FLOAT, defaultValue = "80.0", width = 8)
	public float dia;
	/** 脈搏 */
	@DatabaseField(columnName = "pulse", dataType = DataType.INTEGER, defaultValue = "70", width = 4)
	public int pulse;
	/** 是否是IHB標準壓測量的結果 (1) or User壓測量的結果(0) */
	@DatabaseField(columnName = "isIHB", dataType = DataType.INTEGER, width = 4)
	public int isIHB;
	/** 資料的改動方式 */
	@DatabaseField(columnName = "changeType", dataType = DataType.INTEGER, width = 4)
	public int changeType;
	/** 更新服務器的時間 */
	@DatabaseField(columnName = "lastChangeTime", dataType = DataType.LONG, width = 10)
	public long lastChangeTime;
	/**
	 * Uses the same INTEGER column as TBBPResult, so values copy across without conversion. It
	 * starts at 0 on a new object.
	 */
	@DatabaseField(columnName = "HSD", dataType = DataType.INTEGER, width = 4)
	public int HSD;
	/** hhDataId */
	@DatabaseField(columnName = "iHealthCloud", dataType = DataType.STRING, width = 128)
	public String iHealthCloud;
	/** 溫度 */
	@DatabaseField(columnName = "temp", dataType = DataType.STRING, width = 128)
	public String temp;
	/** 濕度 */
	@DatabaseField(columnName = "humidity", dataType = DataType.STRING, width = 128)
	public String humidity;
	/** 氣象 */
	@DatabaseField(columnName = "weather", dataType = DataType.STRING, width = 128)
	public String weather;
	/** 小波分析 */
	@DatabaseField(columnName = "wavelet", dataType = DataType.STRING, width = 128)
	public String wavelet;
	/**
	 * The accessors keep the lowercase w as getwHO and setwHO, matching TBBPResult.
	 */
	@DatabaseField(columnName = "wHO", dataType = DataType.INTEGER, width = 4)
	public int wHO;
	/**
	 * Stored as DOUBLE and carried along when the object is serialized. It holds 0.0 until set.
	 */
	@DatabaseField(columnName = "lat", dataType = DataType.DOUBLE, width = 8)
	public double lat;
	/**
	 * Set independently of lat, so both setters are needed to change a position.
	 */
	@DatabaseField(columnName = "lon", dataType = DataType.DOUBLE, width = 8)
	public double lon;
	/** 时区 */
	@DatabaseField(columnName = "timeZone", dataType = DataType.FLOAT, width = 8)
	public float timeZone;
	/** 摄氏温度 或 华氏温度 */
	@DatabaseField(columnName = "measureType", dataType = DataType.INTEGER, width = 4)
	public int measureType;
	/** 能见度 */
	@DatabaseField(columnName = "visibility", dataType = DataType.STRING, width = 128)
	public String visibility;
	/** 量測手數 */
	@DatabaseField(columnName = "measureHands", dataType = DataType.INTEGER, width = 4)
	public int measureHands;
	/** 起始角度 */
	@DatabaseField(columnName = "startMeasureAngle", dataType = DataType.INTEGER, width = 4)
	public int startMeasureAngle;
	/** 傾斜角度 */
	@DatabaseField(columnName = "measureAngleVariation", dataType = DataType.INTEGER, width = 4)
	public int measureAngleVariation;
	
	/** 0: 395 or 399 or 3 or 3plus manual, 1: 3 or 3plus auto, 2: Pc60F */
	@DatabaseField(columnName = "deviceType",dataType=DataType.STRING,width=128)
	public String deviceType;
	
	/**
	 * The field is capitalised as NoteChangeTime here but named noteChangeTime in TBBPResult,
	 * while both map to the column NoteChangeTime. No defaultValue is declared, so the table
	 * definition gets no column default, and the field still starts at 0 in Java.
	 */
	@DatabaseField(columnName = "NoteChangeTime",dataType=DataType.LONG,width=10)
	public long NoteChangeTime;
	
	public int getBpActivity() {
		return bpActivity;
	}
	/**
	 * Returns null until assigned. The key travels through Java serialization with the rest of the
	 * fields.
	 */
	public String getBpDataID() {
		return bpDataID;
	}
	public int getBpLevel() {
		return bpLevel;
	}
	public long getBpMeasureDate() {
		return bpMeasureDate;
	}
	public String getBpMeasureID() {
		return bpMeasureID;
	}
	public int getBpMood() {
		return bpMood;
	}
	public String getBpNote() {
		return bpNote;
	}
	/**
	 * This returns a String, and the annotation lists DataType.STRING with c = "0".
	 * Integer.parseInt on a null or non-numeric value throws.
	 */
	public String getBpUsedUserid() {
		return bpUsedUserid;
	}
	public String getBpmDeviceID() {
		return bpmDeviceID;
	}
	public int getChangeType() {
		return changeType;
	}
	public long getDataCreatTime() {
		return dataCreatTime;
	}
	/**
	 * Returns the code as a String, such as "1", not the int that TBBPResult.getDeviceType
	 * returns. Integer.parseInt throws NumberFormatException on null or non-numeric text.
	 */
	public String getDeviceType() {
		return deviceType;
	}
	/**
	 * Holds 0.0f on a new object, because the annotation's defaultValue of 80.0 does not set the
	 * Java field.
	 */
	public float getDia() {
		return dia;
	}
	public int getHSD() {
		return HSD;
	}
	public String getHumidity() {
		return humidity;
	}
	public int getIsIHB() {
		return isIHB;
	}
	public long getLastChangeTime() {
		return lastChangeTime;
	}
	public double getLat() {
		return lat;
	}
	public double getLon() {
		return lon;
	}
	public int getMeasureAngleVariation() {
		return measureAngleVariation;
	}
	public int getMeasureHands() {
		return measureHands;
	}
	public int getMeasureType() {
		return measureType;
	}
	/**
	 * Reads the capitalised field NoteChangeTime, so callers use the same method name as in
	 * TBBPResult even though the field name differs.
	 */
	public long getNoteChangeTime() {
		return NoteChangeTime;
	}
	public int getPulse() {
		return pulse;
	}
	public int getStartMeasureAngle() {
		return startMeasureAngle;
	}
	public float getSys() {
		return sys;
	}
	public String getTemp() {
		return temp;
	}
	public float getTimeZone() {
		return timeZone;
	}
	public String getVisibility() {
		return visibility;
	}
	public String getWavelet() {
		return wavelet;
	}
	public String getWeather() {
		return weather;
	}
	/**
	 * The lowercase i keeps the bean property name iHealthCloud, the same as in TBBPResult.
	 */
	public String getiHealthCloud() {
		return iHealthCloud;
	}
	public int getwHO() {
		return wHO;
	}
	public void setBpActivity(int bpActivity) {
		this.bpActivity = bpActivity;
	}
	public void setBpDataID(String bpDataID) {
		this.bpDataID = bpDataID;
	}
	public void setBpLevel(int bpLevel) {
		this.bpLevel = bpLevel;
	}
	public void setBpMeasureDate(long bpMeasureDate) {
		this.bpMeasureDate = bpMeasureDate;
	}
	public void setBpMeasureID(String bpMeasureID) {
		this.bpMeasureID = bpMeasureID;
	}
	public void setBpMood(int bpMood) {
		this.bpMood = bpMood;
	}
	public void setBpNote(String bpNote) {
		this.bpNote = bpNote;
	}
	/**
	 * Stores the String as given. Null, or a value longer than the declared width of 4, is not
	 * checked here.
	 */
	public void setBpUsedUserid(String bpUsedUserid) {
		this.bpUsedUserid = bpUsedUserid;
	}
	public void setBpmDeviceID(String bpmDeviceID) {
		this.bpmDeviceID = bpmDeviceID;
	}
	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}
	public void setDataCreatTime(long dataCreatTime) {
		this.dataCreatTime = dataCreatTime;
	}
	/**
	 * Takes a String, so an int code from TBBPResult has to be converted first; for example,
	 * String.valueOf(2) gives "2".
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public void setDia(float dia) {
		this.dia = dia;
	}
	/**
	 * The parameter hSD differs in case from the field HSD, so the bare assignment reaches the
	 * field rather than the parameter itself.
	 */
	public void setHSD(int hSD) {
		HSD = hSD;
	}
	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}
	public void setIsIHB(int isIHB) {
		this.isIHB = isIHB;
	}
	public void setLastChangeTime(long lastChangeTime) {
		this.lastChangeTime = lastChangeTime;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public void setMeasureAngleVariation(int measureAngleVariation) {
		this.measureAngleVariation = measureAngleVariation;
	}
	public void setMeasureHands(int measureHands) {
		this.measureHands = measureHands;
	}
	public void setMeasureType(int measureType) {
		this.measureType = measureType;
	}
	/**
	 * The parameter is lowercase and the field is capitalised, so the bare assignment reaches the
	 * field. With equal names, it would assign the parameter to itself.
	 */
	public void setNoteChangeTime(long noteChangeTime) {
		NoteChangeTime = noteChangeTime;
	}
	public void setPulse(int pulse) {
		this.pulse = pulse;
	}
	public void setStartMeasureAngle(int startMeasureAngle) {
		this.startMeasureAngle = startMeasureAngle;
	}
	/**
	 * No range check and no comparison with dia, so any float, including NaN, is stored.
	 */
	public void setSys(float sys) {
		this.sys = sys;
	}
	public void setTemp(String temp) {
		this.temp = temp;
	}
	public void setTimeZone(float timeZone) {
		this.timeZone = timeZone;
	}
	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}
	public void setWavelet(String wavelet) {
		this.wavelet = wavelet;
	}
	public void setWeather(String weather) {
		this.weather = weather;
	}
	/**
	 * Paired with getiHealthCloud. The shared lowercase i keeps them as one bean property.
	 */
	public void setiHealthCloud(String iHealthCloud) {
		this.iHealthCloud = iHealthCloud;
	}
	/**
	 * Paired with getwHO, with the same lowercase w so both map to one property.
	 */
	public void setwHO(int wHO) {
		this.wHO = wHO;
	}
	
}
