/*
 * Holds one blood-pressure reading as a plain mutable record: systolic and diastolic values,
 * pulse, an irregular-heartbeat flag, waveform data, measurement mode and time, plus note, device,
 * location, weather and change-tracking values. Callers either build an empty record and fill it
 * through the setters, or pass every value at once to the long constructor. No method reads any
 * field other than its own or checks a value, so each getter returns exactly what was last stored.
 * Instances share no state and need no particular order of calls.
 */
package com.ellelor.db.bean;

/**
 * 离线数据
 * 
 */
public class Data_TB_BPOffLineResult {

	/**
	 * Both identifier strings start as empty strings in the no-argument constructor, so reading
	 * them before any setter call gives "" rather than null.
	 */
	private String bpoffline_bpMeasureID,bpoffline_iHealthCloud;
	/**
	 * Float storage keeps fractional readings; the long constructor and the setters take float as
	 * well, so no rounding happens in this class.
	 */
	private float bpoffline_sys,bpoffline_dia;// 收缩压,舒张压
	private int bpoffline_pulse;// 脉搏
	/**
	 * No range check is done here; whatever level code the caller supplies is stored unchanged.
	 */
	private int bpoffline_bpLevel;
	/**
	 * Kept as an int, not a boolean, so nothing here limits it to 0 or 1; the meaning of each
	 * value is decided by the code that sets and reads it.
	 */
	private int bpoffline_isIHB;// 是否心率不齐
	private String bpoffline_wavelet;;// 血压波形数据
	private int bpoffline_measureType;// 测量方式
	/**
	 * Stored as a long; the setter and the long constructor both name their parameter
	 * bpoffline_bpoffline_bpMeasureDate, but each writes this field.
	 */
	private long bpoffline_bpMeasureDate;// 测量时间
	private String bpoffline_bpNote;
	private String bpoffline_deviceType,bpoffline_bpmDeviceID;
	private int bpoffline_wHO,bpoffline_changeType;
	private long bpoffline_lastChangeTime;
	private String bpoffline_bpDataID;
	private long bpoffline_dataCreatTime;
	/**
	 * Defaults to 0.0 for both coordinates when no value is ever set.
	 */
	private double bpoffline_lat,bpoffline_lon;
	/**
	 * A float, so non-whole offsets can be held.
	 */
	private float bpoffline_timeZone;
	private int bpoffline_bpMood;
	/**
	 * These four weather-related values are strings, not numbers, and all start empty in the
	 * no-argument constructor.
	 */
	private String bpoffline_temp,bpoffline_weather,bpoffline_humidity,bpoffline_visibility;
	private int bpoffline_bpActivity;
	 /**
	  * Unlike the other string fields, this one is not set in the no-argument constructor, so it
	  * stays null until the setter or the long constructor assigns it.
	  */
	 private String bpoffline_usedUserID;
	 private long bpoffline_noteChangeTime;
	 
	 /**
	  * These four fields sit outside the bpoffline_ naming scheme; they are filled only by the
	  * last four arguments of the long constructor or by their own setters, and toString does not
	  * print them.
	  */
	 private int startMeasureAngle;
	 private int measureAngleVariation;
	 private int HSD;
	 private int measureHands;//左右手

	/**
	 * Every numeric field keeps Java's default of zero; only the string fields are set here.
	 */
	public Data_TB_BPOffLineResult() {
		super();
		// Each new String() is an empty string, so getters for these fields return "" rather than
		// null on a fresh instance.
		bpoffline_iHealthCloud=new String();
		bpoffline_wavelet=new String();
		bpoffline_bpNote=new String();
		bpoffline_deviceType=new String();
		bpoffline_bpmDeviceID=new String();
		bpoffline_temp=new String();
		bpoffline_weather=new String();
		bpoffline_humidity=new String();
		bpoffline_visibility=new String();
		bpoffline_bpMeasureID=new String();
		bpoffline_bpDataID=new String();
	}

	/**
	 * Arguments are matched by position, not by name, so a caller must follow this order exactly;
	 * for example, the four measurement-angle and hand values come last, after
	 * bpoffline_noteChangeTime. Strings are stored as passed, so a null argument stays null.
	 */
	public Data_TB_BPOffLineResult(String bpoffline_bpMeasureID,
			String bpoffline_iHealthCloud, float bpoffline_sys,
			float bpoffline_dia, int bpoffline_pulse, int bpoffline_bpLevel,
			int bpoffline_isIHB, String bpoffline_wavelet,
			int bpoffline_measureType, long bpoffline_bpoffline_bpMeasureDate,
			String bpoffline_bpNote, String bpoffline_deviceType,
			String bpoffline_bpmDeviceID, int bpoffline_wHO,
			int bpoffline_changeType, long bpoffline_lastChangeTime,
			String bpoffline_bpDataID, long bpoffline_dataCreatTime,
			double bpoffline_lat, double bpoffline_lon,
			float bpoffline_timeZone, int bpoffline_bpMood,
			String bpoffline_temp, String bpoffline_weather,
			String bpoffline_humidity, String bpoffline_visibility,
			int bpoffline_bpActivity, String bpoffline_usedUserID, 
			long bpoffline_noteChangeTime,int startMeasureAngle,int measureAngleVariation,int hsd,int measureHands
			) {
		super();
		this.bpoffline_bpMeasureID = bpoffline_bpMeasureID;
		this.bpoffline_iHealthCloud = bpoffline_iHealthCloud;
		this.bpoffline_sys = bpoffline_sys;
		this.bpoffline_dia = bpoffline_dia;
		this.bpoffline_pulse = bpoffline_pulse;
		this.bpoffline_bpLevel = bpoffline_bpLevel;
		this.bpoffline_isIHB = bpoffline_isIHB;
		this.bpoffline_wavelet = bpoffline_wavelet;
		this.bpoffline_measureType = bpoffline_measureType;
		// The parameter carries a doubled prefix but still sets bpoffline_bpMeasureDate.
		this.bpoffline_bpMeasureDate = bpoffline_bpoffline_bpMeasureDate;
		this.bpoffline_bpNote = bpoffline_bpNote;
		this.bpoffline_deviceType = bpoffline_deviceType;
		this.bpoffline_bpmDeviceID = bpoffline_bpmDeviceID;
		this.bpoffline_wHO = bpoffline_wHO;
		this.bpoffline_changeType = bpoffline_changeType;
		this.bpoffline_lastChangeTime = bpoffline_lastChangeTime;
		this.bpoffline_bpDataID = bpoffline_bpDataID;
		this.bpoffline_dataCreatTime = bpoffline_dataCreatTime;
		this.bpoffline_lat = bpoffline_lat;
		this.bpoffline_lon = bpoffline_lon;
		this.bpoffline_timeZone = bpoffline_timeZone;
		this.bpoffline_bpMood = bpoffline_bpMood;
		this.bpoffline_temp = bpoffline_temp;
		this.bpoffline_weather = bpoffline_weather;
		this.bpoffline_humidity = bpoffline_humidity;
		this.bpoffline_visibility = bpoffline_visibility;
		this.bpoffline_bpActivity = bpoffline_bpActivity;
		this.bpoffline_usedUserID = bpoffline_usedUserID;
		this.bpoffline_noteChangeTime = bpoffline_noteChangeTime;
		
		
		this.startMeasureAngle=startMeasureAngle;
		this.measureAngleVariation=measureAngleVariation;
		// The lower-case parameter hsd fills the upper-case field HSD.
		this.HSD=hsd;
		this.measureHands=measureHands;
	}

	public int getBpoffline_bpActivity() {
		return bpoffline_bpActivity;
	}

	public String getBpoffline_bpDataID() {
		return bpoffline_bpDataID;
	}

	public int getBpoffline_bpLevel() {
		return bpoffline_bpLevel;
	}

	public long getBpoffline_bpMeasureDate() {
		return bpoffline_bpMeasureDate;
	}

	public String getBpoffline_bpMeasureID() {
		return bpoffline_bpMeasureID;
	}

	public int getBpoffline_bpMood() {
		return bpoffline_bpMood;
	}

	public String getBpoffline_bpNote() {
		return bpoffline_bpNote;
	}

	public String getBpoffline_bpmDeviceID() {
		return bpoffline_bpmDeviceID;
	}

	public int getBpoffline_changeType() {
		return bpoffline_changeType;
	}

	public long getBpoffline_dataCreatTime() {
		return bpoffline_dataCreatTime;
	}

	public String getBpoffline_deviceType() {
		return bpoffline_deviceType;
	}

	public float getBpoffline_dia() {
		return bpoffline_dia;
	}

	public String getBpoffline_humidity() {
		return bpoffline_humidity;
	}

	public String getBpoffline_iHealthCloud() {
		return bpoffline_iHealthCloud;
	}

	public int getBpoffline_isIHB() {
		return bpoffline_isIHB;
	}

	public long getBpoffline_lastChangeTime() {
		return bpoffline_lastChangeTime;
	}

	public double getBpoffline_lat() {
		return bpoffline_lat;
	}

	public double getBpoffline_lon() {
		return bpoffline_lon;
	}

	public int getBpoffline_measureType() {
		return bpoffline_measureType;
	}

	public long getBpoffline_noteChangeTime() {
		return bpoffline_noteChangeTime;
	}

	public int getBpoffline_pulse() {
		return bpoffline_pulse;
	}

	public float getBpoffline_sys() {
		return bpoffline_sys;
	}

	public String getBpoffline_temp() {
		return bpoffline_temp;
	}

	public float getBpoffline_timeZone() {
		return bpoffline_timeZone;
	}

	public String getBpoffline_usedUserID() {
		return bpoffline_usedUserID;
	}

	public String getBpoffline_visibility() {
		return bpoffline_visibility;
	}

	public int getBpoffline_wHO() {
		return bpoffline_wHO;
	}

	public String getBpoffline_wavelet() {
		return bpoffline_wavelet;
	}

	public String getBpoffline_weather() {
		return bpoffline_weather;
	}

	public void setBpoffline_bpActivity(int bpoffline_bpActivity) {
		this.bpoffline_bpActivity = bpoffline_bpActivity;
	}

	public void setBpoffline_bpDataID(String bpoffline_bpDataID) {
		this.bpoffline_bpDataID = bpoffline_bpDataID;
	}

	public void setBpoffline_bpLevel(int bpoffline_bpLevel) {
		this.bpoffline_bpLevel = bpoffline_bpLevel;
	}

	/**
	 * The doubled prefix on the parameter name has no effect; the value goes into
	 * bpoffline_bpMeasureDate.
	 */
	public void setBpoffline_bpMeasureDate(long bpoffline_bpoffline_bpMeasureDate) {
		this.bpoffline_bpMeasureDate = bpoffline_bpoffline_bpMeasureDate;
	}

	public void setBpoffline_bpMeasureID(String bpoffline_bpMeasureID) {
		this.bpoffline_bpMeasureID = bpoffline_bpMeasureID;
	}

	public void setBpoffline_bpMood(int bpoffline_bpMood) {
		this.bpoffline_bpMood = bpoffline_bpMood;
	}

	public void setBpoffline_bpNote(String bpoffline_bpNote) {
		this.bpoffline_bpNote = bpoffline_bpNote;
	}

	public void setBpoffline_bpmDeviceID(String bpoffline_bpmDeviceID) {
		this.bpoffline_bpmDeviceID = bpoffline_bpmDeviceID;
	}

	public void setBpoffline_changeType(int bpoffline_changeType) {
		this.bpoffline_changeType = bpoffline_changeType;
	}

	public void setBpoffline_dataCreatTime(long bpoffline_dataCreatTime) {
		this.bpoffline_dataCreatTime = bpoffline_dataCreatTime;
	}

	public void setBpoffline_deviceType(String bpoffline_deviceType) {
		this.bpoffline_deviceType = bpoffline_deviceType;
	}

	public void setBpoffline_dia(float bpoffline_dia) {
		this.bpoffline_dia = bpoffline_dia;
	}

	public void setBpoffline_humidity(String bpoffline_humidity) {
		this.bpoffline_humidity = bpoffline_humidity;
	}

	public void setBpoffline_iHealthCloud(String bpoffline_iHealthCloud) {
		this.bpoffline_iHealthCloud = bpoffline_iHealthCloud;
	}

	public void setBpoffline_isIHB(int bpoffline_isIHB) {
		this.bpoffline_isIHB = bpoffline_isIHB;
	}

	public void setBpoffline_lastChangeTime(long bpoffline_lastChangeTime) {
		this.bpoffline_lastChangeTime = bpoffline_lastChangeTime;
	}

	public void setBpoffline_lat(double bpoffline_lat) {
		this.bpoffline_lat = bpoffline_lat;
	}

	public void setBpoffline_lon(double bpoffline_lon) {
		this.bpoffline_lon = bpoffline_lon;
	}

	public void setBpoffline_measureType(int bpoffline_measureType) {
		this.bpoffline_measureType = bpoffline_measureType;
	}

	public void setBpoffline_noteChangeTime(long bpoffline_noteChangeTime) {
		this.bpoffline_noteChangeTime = bpoffline_noteChangeTime;
	}

	public void setBpoffline_pulse(int bpoffline_pulse) {
		this.bpoffline_pulse = bpoffline_pulse;
	}

	public void setBpoffline_sys(float bpoffline_sys) {
		this.bpoffline_sys = bpoffline_sys;
	}

	public void setBpoffline_temp(String bpoffline_temp) {
		this.bpoffline_temp = bpoffline_temp;
	}

	public void setBpoffline_timeZone(float bpoffline_timeZone) {
		this.bpoffline_timeZone = bpoffline_timeZone;
	}

	public void setBpoffline_usedUserID(String bpoffline_usedUserID) {
		this.bpoffline_usedUserID = bpoffline_usedUserID;
	}

	public void setBpoffline_visibility(String bpoffline_visibility) {
		this.bpoffline_visibility = bpoffline_visibility;
	}

	public void setBpoffline_wHO(int bpoffline_wHO) {
		this.bpoffline_wHO = bpoffline_wHO;
	}

	public void setBpoffline_wavelet(String bpoffline_wavelet) {
		this.bpoffline_wavelet = bpoffline_wavelet;
	}

	public void setBpoffline_weather(String bpoffline_weather) {
		this.bpoffline_weather = bpoffline_weather;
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

	/**
	 * Returns the value set by the constructor's hsd argument or by setHSD.
	 */
	public int getHSD() {
		return HSD;
	}

	public void setHSD(int hSD) {
		// Assigned without this., which works only because the parameter is spelled hSD and does
		// not shadow HSD.
		HSD = hSD;
	}

	public int getMeasureHands() {
		return measureHands;
	}

	public void setMeasureHands(int measureHands) {
		this.measureHands = measureHands;
	}

	/**
	 * The label printed for the measure date is bpoffline_bpoffline_bpMeasureDate, although the
	 * value comes from bpoffline_bpMeasureDate.
	 */
	@Override
	public String toString() {
		// Builds one line of name=value pairs in the fields' declaration order; null strings print
		// as "null".
		return "Data_TB_BPOffLineResult [bpoffline_bpMeasureID="
				+ bpoffline_bpMeasureID + ", bpoffline_iHealthCloud="
				+ bpoffline_iHealthCloud + ", bpoffline_sys=" + bpoffline_sys
				+ ", bpoffline_dia=" + bpoffline_dia + ", bpoffline_pulse="
				+ bpoffline_pulse + ", bpoffline_bpLevel=" + bpoffline_bpLevel
				+ ", bpoffline_isIHB=" + bpoffline_isIHB
				+ ", bpoffline_wavelet=" + bpoffline_wavelet
				+ ", bpoffline_measureType=" + bpoffline_measureType
				+ ", bpoffline_bpoffline_bpMeasureDate="
				+ bpoffline_bpMeasureDate + ", bpoffline_bpNote="
				+ bpoffline_bpNote + ", bpoffline_deviceType="
				+ bpoffline_deviceType + ", bpoffline_bpmDeviceID="
				+ bpoffline_bpmDeviceID + ", bpoffline_wHO=" + bpoffline_wHO
				+ ", bpoffline_changeType=" + bpoffline_changeType
				+ ", bpoffline_lastChangeTime=" + bpoffline_lastChangeTime
				+ ", bpoffline_bpDataID=" + bpoffline_bpDataID
				+ ", bpoffline_dataCreatTime=" + bpoffline_dataCreatTime
				+ ", bpoffline_lat=" + bpoffline_lat + ", bpoffline_lon="
				+ bpoffline_lon + ", bpoffline_timeZone=" + bpoffline_timeZone
				+ ", bpoffline_bpMood=" + bpoffline_bpMood + ", bpoffline_temp="
				+ bpoffline_temp + ", bpoffline_weather=" + bpoffline_weather
				+ ", bpoffline_humidity=" + bpoffline_humidity
				+ ", bpoffline_visibility=" + bpoffline_visibility
				+ ", bpoffline_bpActivity=" + bpoffline_bpActivity
				+ ", bpoffline_usedUserID=" + bpoffline_usedUserID
				+ ", bpoffline_noteChangeTime=" + bpoffline_noteChangeTime
				+ "]";
	}

}
