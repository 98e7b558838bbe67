/*
 * Holds one blood-oxygen reading row as plain mutable fields, with one getter and one setter for
 * each of its 27 fields, plus getDataTime. A record is built in one of two ways: empty through the
 * no-argument constructor and then filled with setters, or in one step through the 27-argument
 * constructor, which copies each argument into its field with no checks. Nothing is computed or
 * shared between instances, and every getter returns exactly the value last stored.
 */
package com.ellelor.db.bean;

public class Data_TB_Spo2Result {

	/**
	 * Numeric and time fields start at the language default of 0 (0.0 for Lat, Lon, TimeZone and
	 * PI) until a constructor argument or setter replaces them.
	 */
	private int ChangeType ;
	private long LastChangeTime ;
	private String PhoneDataID;
	private long PhoneCreateTime ;
	private double Lat;
	private double Lon;
	private float TimeZone;
	private int Activity ;
	/**
	 * String fields start as null by language default; the no-argument constructor replaces eleven
	 * of the twelve with empty strings.
	 */
	private String Wave;
	private int PR ;
	private int Result ;
	private int FlowRate;
	private int ResultSource;
	private String Note;
	private long NoteTS ;
	private long MeasureTime ;
	private String MechineType ;
	private String MechineDeviceID ;
	private String iHealthID ;
	private int Mood ;
	private String Temp ;
	private String Code ;
	private String Humidity;
	private String Pressure;
	/**
	 * UsedUserid is the one String field that the no-argument constructor leaves unset, so it
	 * stays null until setUsedUserid or the full constructor stores a value.
	 */
	private String UsedUserid ;
	private float PI ;
	private String AppVersionForData ;
	
	/**
	 * Gives each String field except UsedUserid an empty value, so callers that read those fields
	 * before any setter get "" instead of null; the numeric fields keep their 0 defaults.
	 */
	public Data_TB_Spo2Result(){
		this.PhoneDataID = new String();
		this.Wave = new String() ;
		this.Note = new String() ;
		this.MechineType = new String() ;
		this.MechineDeviceID = new String() ;
		this.Temp = new String() ;
		this.Humidity = new String() ;
		this.Pressure = new String() ;
		this.Code = new String() ;
		this.iHealthID = new String() ;
		this.AppVersionForData = new String() ;
	}
	
	 /**
	  * Spo2Result数据库实体类构造
	  * @param ChangeType
	  * @param LastChangeTime
	  * @param PhoneDataID
	  * @param PhoneCreateTime
	  * @param Lat
	  * @param Lon
	  * @param TimeZone
	  * @param Activity
	  * @param Wave
	  * @param PR
	  * @param Result
	  * @param FlowRate
	  * @param ResultSource
	  * @param Note
	  * @param NoteTS
	  * @param MeasureTime
	  * @param MechineType
	  * @param MechineDeviceID
	  * @param Mood
	  * @param iHealth
	  * @param temp
	  * @param code
	  * @param humidity
	  * @param pressure
	  * @param usedUserid
	  * @param PI
	  * @param appVersionForData
	  * */
	
	public Data_TB_Spo2Result(int ChangeType , long LastChangeTime ,String PhoneDataID, long PhoneCreateTime, double Lat, double Lon, float TimeZone,
			 int Activity , String Wave ,  int PR ,  int Result ,	 int FlowRate, int ResultSource, String Note,	 long NoteTS ,long MeasureTime ,
			 String MechineType , String MechineDeviceID , int Mood , String iHealth ,String temp,String code,String humidity,
			String pressure,String usedUserid,float PI,String appVersionForData){
		// Arguments are stored as given, including null strings, with no range checks. The
		// parameter order differs from the field order: Mood comes before iHealth, and code comes
		// before humidity and pressure. Positional callers must therefore follow the signature,
		// not the field list.
		this.ChangeType = ChangeType;
		this.LastChangeTime = LastChangeTime;
		this.PhoneDataID = PhoneDataID ;
		this.PhoneCreateTime = PhoneCreateTime ;
		this.Lat = Lat ;
		this.Lon = Lon ;
		this.TimeZone = TimeZone ;
		this.Activity = Activity ;
		this.Wave  = Wave ;
		this.PR = PR ;
		this.Result = Result ;
		this.FlowRate = FlowRate ;
		this.ResultSource = ResultSource ;
		this.Note = Note ;
		this.NoteTS = NoteTS ;
		this.MeasureTime = MeasureTime ;
		this.MechineType = MechineType ;
		this.MechineDeviceID = MechineDeviceID ;
		// The parameter named iHealth is the value that fills iHealthID.
		this.iHealthID = iHealth ;
		this.Mood = Mood ;
		this.Temp = temp ;
		this.Humidity = humidity ;
		this.Pressure = pressure;
		this.Code = code ;
		this.UsedUserid = usedUserid ;
		this.PI =  PI ;
		this.AppVersionForData = appVersionForData ;
		
	}
	


	/**
	 * The getters from here to getiHealthID return the stored field unchanged and supply no
	 * default, so a null stored earlier comes back as null.
	 */
	public int getActivity() {
		return Activity;
	}


	public String getAppVersionForData() {
		return AppVersionForData;
	}


	public int getChangeType() {
		return ChangeType;
	}


	public String getCode() {
		return Code;
	}


	public int getFlowRate() {
		return FlowRate;
	}


	public String getHumidity() {
		return Humidity;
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

	/**
	 * The time of the reading (MeasureTime), as the offline lists show it.
	 */
	public long getDataTime() {
		// Reads the same field as getMeasureTime, so a call to setMeasureTime changes the result
		// of both.
		return MeasureTime;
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


	public String getNote() {
		return Note;
	}


	public long getNoteTS() {
		return NoteTS;
	}


	public float getPI() {
		return PI;
	}


	public int getPR() {
		return PR;
	}


	public long getPhoneCreateTime() {
		return PhoneCreateTime;
	}


	public String getPhoneDataID() {
		return PhoneDataID;
	}


	public String getPressure() {
		return Pressure;
	}


	public int getResult() {
		return Result;
	}


	public int getResultSource() {
		return ResultSource;
	}


	public String getTemp() {
		return Temp;
	}


	public float getTimeZone() {
		return TimeZone;
	}


	public String getUsedUserid() {
		return UsedUserid;
	}


	public String getWave() {
		return Wave;
	}


	public String getiHealthID() {
		return iHealthID;
	}


	/**
	 * Each setter replaces its field outright with no validation; passing null to a String setter
	 * replaces the empty-string default set by the no-argument constructor.
	 */
	public void setActivity(int activity) {
		Activity = activity;
	}


	public void setAppVersionForData(String appVersionForData) {
		AppVersionForData = appVersionForData;
	}


	public void setChangeType(int changeType) {
		ChangeType = changeType;
	}


	public void setCode(String code) {
		Code = code;
	}


	public void setFlowRate(int flowRate) {
		FlowRate = flowRate;
	}


	public void setHumidity(String humidity) {
		Humidity = humidity;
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


	public void setMechineDeviceID(String mechineDeviceID) {
		MechineDeviceID = mechineDeviceID;
	}


	public void setMechineType(String mechineType) {
		MechineType = mechineType;
	}


	public void setMood(int mood) {
		Mood = mood;
	}


	public void setNote(String note) {
		Note = note;
	}


	public void setNoteTS(long noteTS) {
		NoteTS = noteTS;
	}


	public void setPI(float pI) {
		PI = pI;
	}


	public void setPR(int pR) {
		PR = pR;
	}


	public void setPhoneCreateTime(long phoneCreateTime) {
		PhoneCreateTime = phoneCreateTime;
	}


	public void setPhoneDataID(String phoneDataID) {
		PhoneDataID = phoneDataID;
	}


	public void setPressure(String pressure) {
		Pressure = pressure;
	}


	public void setResult(int result) {
		Result = result;
	}


	public void setResultSource(int resultSource) {
		ResultSource = resultSource;
	}


	public void setTemp(String temp) {
		Temp = temp;
	}


	public void setTimeZone(float timeZone) {
		TimeZone = timeZone;
	}


	public void setUsedUserid(String usedUserid) {
		UsedUserid = usedUserid;
	}


	public void setWave(String wave) {
		Wave = wave;
	}


	public void setiHealthID(String iHealthID) {
		// The this. prefix is needed here because the parameter has the same name as the field and
		// would otherwise shadow it.
		this.iHealthID = iHealthID;
	}


	
	
}
