/*
 * ORMLite entity for one row of TB_WEIGHTOFFLINERESULT, a weighing result with body-composition
 * values, note and mood, location and weather readings, timestamps and the sync fields ChangeType,
 * PhoneDataID and LastChangeTime. Each public field carries its own column mapping, and by default
 * ORMLite reads and writes those fields directly, so the getters and setters serve other code. It
 * declares the same columns as TBWeightOfflineResultUpload with two exceptions: MeasureType is
 * FLOAT here and INTEGER there, and only this table has isMeVisiable.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No field is marked id or generatedId, so ORMLite manages no key column for this table.
 */
@DatabaseTable(tableName = "TB_WEIGHTOFFLINERESULT")
public class TBWeightOfflineResult {

	@DatabaseField(columnName = "iHealthID", dataType = DataType.STRING, width = 128)
	public String iHealthID;// 账户的唯一标识

	/**
	 * The column is spelled UsedUserid in both weight tables, but this Java field is usedUserId,
	 * so its accessors are getUsedUserId and setUsedUserId, unlike getUsedUserid in the upload
	 * class.
	 */
	@DatabaseField(columnName = "UsedUserid", dataType = DataType.STRING, width = 128)
	public String usedUserId;// 用来区分多个用户也就是多个身材

	@DatabaseField(columnName = "Activity", dataType = DataType.INTEGER, width = 4)
	public int activity;// 活动量 Optional Number
														// 提供默认值（默认为1.2）1.2⼊门⼈群
														// 1.4主要做轻体⼒劳动⼈群
														// 1.6从事中强度体⼒劳动⼈群 1.8从事重体⼒劳动⼈群

	@DatabaseField(columnName = "BMI", dataType = DataType.FLOAT, width = 8)
	public float BMI;// BMI指数 string "20.00"

	/**
	 * Numeric fields are Java primitives, so a value that is never set stays 0 and is written as
	 * 0, which cannot be told apart from a measured zero.
	 */
	@DatabaseField(columnName = "WeightValue", dataType = DataType.FLOAT, width = 8)
	public float weightValue;//体重 string "70.00"

	@DatabaseField(columnName = "BoneValue", dataType = DataType.FLOAT, width = 8)
	public float boneValue;// 骨量 string
														// 如果⽆此项设置成0，重量的单位应该和体重⼣致
														// "30.00"

	@DatabaseField(columnName = "FatValue", dataType = DataType.FLOAT, width = 8)
	public float fatValue;// ⾝体脂肪 string
	/**
	 * 重要说明：此为数据表中 MeasureType字段
	 */
	@DatabaseField(columnName = "MeasureType", dataType = DataType.FLOAT , width = 4)
	public float measureType;

	@DatabaseField(columnName = "MuscaleValue", dataType = DataType.FLOAT, width = 8)
	public float muscaleValue;// 肌⾁量: FLOAT 70.0 kg 70kg

	@DatabaseField(columnName = "VisceraFatLevel", dataType = DataType.INTEGER, width = 4)
	public int visceraFatLevel;// 内脏脂肪等级

	@DatabaseField(columnName = "WaterValue", dataType = DataType.FLOAT, width = 8)
	public float waterValue;// 体⽔分: FLOAT 70.0 % ⾝体⽔分含量

	/**
	 * Width 200 is the declared text length for this column; setNote does no length check, so
	 * whether longer text is kept depends on the database enforcing that width.
	 */
	@DatabaseField(columnName = "Note", dataType = DataType.STRING, width = 200)
	public String note;// 体重秤称重后所填的⽂字描述 The last select activity fills up 200

	/**
	 * Edit noteTS in the same step as note, so that the stored time matches the stored text.
	 */
	@DatabaseField(columnName = "NoteTS", dataType = DataType.LONG, width = 10)
	public long noteTS;// Note字段的最后⼀次修改时间，时间戳到秒 Optional Number
																// 只是在修改note时间改变，必传

	@DatabaseField(columnName = "Mood", dataType = DataType.INTEGER, width = 4)
	public int mood;// 体重秤称重后所选的⼼情 2 取值范围为Xcode提供的

	/**
	 * Lon and Lat are DOUBLE, unlike the FLOAT columns, so they keep about 15 significant digits
	 * instead of about 7.
	 */
	@DatabaseField(columnName = "Lon", dataType = DataType.DOUBLE, width = 8)
	public double lon;// 终端的精度

	@DatabaseField(columnName = "Lat", dataType = DataType.DOUBLE, width = 8)
	public double lat;// 终端的纬度

	@DatabaseField(columnName = "weather", dataType = DataType.STRING, width = 128)
	public String weather;//体重秤称重时的天⽓，传递中⽂⽂字 "晴天"

	@DatabaseField(columnName = "DCI", dataType = DataType.FLOAT, width = 8)
	public float DCI;//热量计算数据

	@DatabaseField(columnName = "MeasureTime", dataType = DataType.LONG, width = 10)
	public long measureTime;// ⽤户测量数据时间 1289320470

	/**
	 * temp, humidity and visibility are text columns even though they hold numbers, so SQL
	 * comparisons or ORDER BY on them compare characters, for example "9" sorts after "22.5".
	 */
	@DatabaseField(columnName = "temp", dataType = DataType.STRING, width = 128)
	public String temp;// ⽤户测量数据时⽓温 22.5

	@DatabaseField(columnName = "humidity", dataType = DataType.STRING, width = 128)
	public String humidity;//⽤户测量时湿度 83.0

	@DatabaseField(columnName = "MechineDeviceID", dataType = DataType.STRING, width = 128)
	public String mechineDeviceID;//测量仪器的ID null

	@DatabaseField(columnName = "MechineType", dataType = DataType.STRING, width = 128)
	public String mechineType;//仪器类型 null

	@DatabaseField(columnName = "visibility", dataType = DataType.STRING, width = 128)
	public String visibility;//能⻅度 4000

	/**
	 * TimeZone is FLOAT, so a non-whole offset keeps its fraction, which the INTEGER columns here
	 * would drop.
	 */
	@DatabaseField(columnName = "TimeZone", dataType = DataType.FLOAT, width = 8)
	public float timeZone;// 时区 8.00

	/**
	 * setChangeType does no range check, so a code outside the listed ones is stored as given.
	 */
	@DatabaseField(columnName = "ChangeType", dataType = DataType.INTEGER, width = 4)
	public int changeType;//0是增加，1是删除，2是修改

	/**
	 * This is a plain string; nothing in this class enforces its format or its uniqueness across
	 * rows.
	 */
	@DatabaseField(columnName = "PhoneDataID", dataType = DataType.STRING, width = 128)
	public String phoneDataID; //AppCode-系统类型（1Iphone,2android,3php,4ios）-测量的类型（Person，emo，weight） +时间戳（1325267459）+三位随机数'1-2-Person-1325267459-345' 50

	@DatabaseField(columnName = "PhoneCreateTime", dataType = DataType.LONG, width = 10)
	public long phoneCreateTime;//⼿机本地的创建时间 1325267460

	@DatabaseField(columnName = "LastChangeTime", dataType = DataType.LONG, width = 10)
	public long lastChangeTime;//服务器返回给客户端的服务器更新时间

	/**
	 * This width-1 INTEGER flag exists only in this table; TBWeightOfflineResultUpload declares no
	 * matching column.
	 */
	@DatabaseField(columnName = "isMeVisiable", dataType = DataType.INTEGER, width = 1)
	public int isMeVisiable;//“我”的登录用户每次第一次登录或者第一次启动应用都会调下面的方法，给客户端传递一个标识，如果是1说明当前用户下所有身材是可用的，如果是0就需要客户端配置中，改变指定某某身材不可用，有了这个方法后，就没有必要自己创建身材了，自己创建的身材也是有iHealthID的 2

	/**
	 * Getters return the fields as stored, without unit conversion or substituted defaults.
	 */
	public int getActivity() {
		return activity;
	}

	public float getBMI() {
		return BMI;
	}

	public float getBoneValue() {
		return boneValue;
	}

	public int getChangeType() {
		return changeType;
	}

	public float getDCI() {
		return DCI;
	}

	public float getFatValue() {
		return fatValue;
	}

	public String getHumidity() {
		return humidity;
	}

	public int getIsMeVisiable() {
		return isMeVisiable;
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

	public long getMeasureTime() {
		return measureTime;
	}

	/**
	 * Returns float because MeasureType is a FLOAT column here; the upload class returns int for
	 * the same column, so a value copied across must be cast, which turns 2.7f into 2.
	 */
	public float getMeasureType() {
		return measureType;
	}

	public String getMechineDeviceID() {
		return mechineDeviceID;
	}

	public String getMechineType() {
		return mechineType;
	}

	public int getMood() {
		return mood;
	}

	public float getMuscaleValue() {
		return muscaleValue;
	}

	public String getNote() {
		return note;
	}

	/**
	 * The capital TS follows this field's name; the upload class maps the same NoteTS column
	 * through getNotets.
	 */
	public long getNoteTS() {
		return noteTS;
	}

	public long getPhoneCreateTime() {
		return phoneCreateTime;
	}

	public String getPhoneDataID() {
		return phoneDataID;
	}

	public String getTemp() {
		return temp;
	}

	public float getTimeZone() {
		return timeZone;
	}

	public String getUsedUserId() {
		return usedUserId;
	}

	public int getVisceraFatLevel() {
		return visceraFatLevel;
	}

	public String getVisibility() {
		return visibility;
	}

	public float getWaterValue() {
		return waterValue;
	}

	public String getWeather() {
		return weather;
	}

	public float getWeightValue() {
		return weightValue;
	}

	public String getiHealthID() {
		return iHealthID;
	}

	/**
	 * Setters assign without validation, so the ranges and codes noted on the fields are not
	 * enforced here.
	 */
	public void setActivity(int activity) {
		this.activity = activity;
	}

	/**
	 * The parameter is spelled bMI, so the bare BMI on the left side is the field and not a
	 * shadowing local; setDCI relies on the same spelling.
	 */
	public void setBMI(float bMI) {
		BMI = bMI;
	}

	public void setBoneValue(float boneValue) {
		this.boneValue = boneValue;
	}

	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}

	public void setDCI(float dCI) {
		DCI = dCI;
	}

	public void setFatValue(float fatValue) {
		this.fatValue = fatValue;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public void setIsMeVisiable(int isMeVisiable) {
		this.isMeVisiable = isMeVisiable;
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

	public void setMeasureTime(long measureTime) {
		this.measureTime = measureTime;
	}

	/**
	 * Accepts float to match this table's FLOAT column, whereas setMeasureType in the upload class
	 * takes int.
	 */
	public void setMeasureType(float measureType) {
		this.measureType = measureType;
	}

	public void setMechineDeviceID(String mechineDeviceID) {
		this.mechineDeviceID = mechineDeviceID;
	}

	public void setMechineType(String mechineType) {
		this.mechineType = mechineType;
	}

	public void setMood(int mood) {
		this.mood = mood;
	}

	public void setMuscaleValue(float muscaleValue) {
		this.muscaleValue = muscaleValue;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setNoteTS(long noteTS) {
		this.noteTS = noteTS;
	}

	public void setPhoneCreateTime(long phoneCreateTime) {
		this.phoneCreateTime = phoneCreateTime;
	}

	public void setPhoneDataID(String phoneDataID) {
		this.phoneDataID = phoneDataID;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	public void setTimeZone(float timeZone) {
		this.timeZone = timeZone;
	}


	public void setUsedUserId(String usedUserId) {
		this.usedUserId = usedUserId;
	}

	public void setVisceraFatLevel(int visceraFatLevel) {
		this.visceraFatLevel = visceraFatLevel;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public void setWaterValue(float waterValue) {
		this.waterValue = waterValue;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public void setWeightValue(float weightValue) {
		this.weightValue = weightValue;
	}

	/**
	 * The lower-case i after get/set keeps the field name iHealthID unchanged in the accessor
	 * names.
	 */
	public void setiHealthID(String iHealthID) {
		this.iHealthID = iHealthID;
	}

}
