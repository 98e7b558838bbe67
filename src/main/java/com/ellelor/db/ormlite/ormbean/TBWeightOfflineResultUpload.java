/*
 * ORMLite entity for one row of TB_WEIGHTOFFLINERESULT_UPLOAD, holding the same weighing-result
 * columns as TBWeightOfflineResult: body-composition values, note and mood, location and weather,
 * timestamps, and the ChangeType, PhoneDataID and LastChangeTime sync fields. It differs in three
 * ways: MeasureType is an INTEGER column backed by an int field, there is no isMeVisiable column,
 * and two fields use the spellings usedUserid and notets, which gives the accessors getUsedUserid
 * and getNotets. By default ORMLite accesses the public fields directly, and the accessors serve
 * other code.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No field is marked id or generatedId, so ORMLite manages no key here either, and a row can only
 * be told apart by its column values, such as PhoneDataID.
 */
@DatabaseTable(tableName = "TB_WEIGHTOFFLINERESULT_UPLOAD")
public class TBWeightOfflineResultUpload {

	@DatabaseField(columnName = "iHealthID", dataType = DataType.STRING, width = 128)
	public String iHealthID;// 账户的唯一标识

	/**
	 * The UsedUserid column name matches the other weight table; only the Java field and accessor
	 * spelling differ from usedUserId there.
	 */
	@DatabaseField(columnName = "UsedUserid", dataType = DataType.STRING, width = 128)
	public String usedUserid;// 用来区分多个用户也就是多个身材

	@DatabaseField(columnName = "Activity", dataType = DataType.INTEGER, width = 4)
	public int activity;// 活动量 Optional Number
														// 提供默认值（默认为1.2）1.2⼊门⼈群
														// 1.4主要做轻体⼒劳动⼈群
														// 1.6从事中强度体⼒劳动⼈群 1.8从事重体⼒劳动⼈群

	@DatabaseField(columnName = "BMI", dataType = DataType.FLOAT, width = 8)
	public float BMI;// BMI指数 string "20.00"

	/**
	 * Unset primitive fields stay 0 and are written as 0, the same as a real zero reading.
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
	@DatabaseField(columnName = "MeasureType", dataType = DataType.INTEGER , width = 4)
	public int measureType;

	@DatabaseField(columnName = "MuscaleValue", dataType = DataType.FLOAT, width = 8)
	public float muscaleValue;// 肌⾁量: FLOAT 70.0 kg 70kg

	@DatabaseField(columnName = "VisceraFatLevel", dataType = DataType.INTEGER, width = 4)
	public int visceraFatLevel;// 内脏脂肪等级

	@DatabaseField(columnName = "WaterValue", dataType = DataType.FLOAT, width = 8)
	public float waterValue;// 体⽔分: FLOAT 70.0 % ⾝体⽔分含量

	/**
	 * Width 200 is only the declared length; setNote accepts longer text without a check.
	 */
	@DatabaseField(columnName = "Note", dataType = DataType.STRING, width = 200)
	public String note;// 体重秤称重后所填的⽂字描述 The last select activity fills up 200

	/**
	 * Although the Java field is lower-case notets, it maps to the NoteTS column, so the stored
	 * column name matches the other table.
	 */
	@DatabaseField(columnName = "NoteTS", dataType = DataType.LONG, width = 10)
	public long notets;// Note字段的最后⼀次修改时间，时间戳到秒 Optional Number
																// 只是在修改note时间改变，必传

	@DatabaseField(columnName = "Mood", dataType = DataType.INTEGER, width = 4)
	public int mood;// 体重秤称重后所选的⼼情 2 取值范围为Xcode提供的

	/**
	 * Lon and Lat are DOUBLE, keeping about 15 significant digits where the FLOAT columns keep
	 * about 7.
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
	 * temp, humidity and visibility are text, so SQL ordering on them compares characters, for
	 * example "9" sorts after "22.5".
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
	 * TimeZone is a FLOAT column, so a non-whole offset keeps its fraction.
	 */
	@DatabaseField(columnName = "TimeZone", dataType = DataType.FLOAT, width = 8)
	public float timeZone;// 时区 8.00

	/**
	 * setChangeType stores any int unchecked, including values outside the listed codes.
	 */
	@DatabaseField(columnName = "ChangeType", dataType = DataType.INTEGER, width = 4)
	public int changeType;//0是增加，1是删除，2是修改

	/**
	 * This is a plain string; its format and uniqueness are not enforced in this class.
	 */
	@DatabaseField(columnName = "PhoneDataID", dataType = DataType.STRING, width = 128)
	public String phoneDataID; //AppCode-系统类型（1Iphone,2android,3php）-测量的类型（Person，emo，weight） +时间戳（1325267459）+三位随机数'1-2-Person-1325267459-345' 50

	@DatabaseField(columnName = "PhoneCreateTime", dataType = DataType.LONG, width = 10)
	public long phoneCreateTime;//⼿机本地的创建时间 1325267460

	/**
	 * LastChangeTime is the last mapped column; unlike TBWeightOfflineResult, this class declares
	 * no isMeVisiable column after it.
	 */
	@DatabaseField(columnName = "LastChangeTime", dataType = DataType.LONG, width = 10)
	public long lastChangeTime;//服务器返回给客户端的服务器更新时间

	/**
	 * Getters hand back the stored field values unchanged.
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
	 * Returns int because MeasureType is INTEGER here; a float from TBWeightOfflineResult must be
	 * narrowed, and a plain (int) cast turns 2.7f into 2.
	 */
	public int getMeasureType() {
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
	 * Lower-case ts follows this field's name; the other class reads the same NoteTS column
	 * through getNoteTS.
	 */
	public long getNotets() {
		return notets;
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

	/**
	 * Lower-case id follows this field's name; the other class uses getUsedUserId for the same
	 * column.
	 */
	public String getUsedUserid() {
		return usedUserid;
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
	 * Setters assign without validation or conversion.
	 */
	public void setActivity(int activity) {
		this.activity = activity;
	}

	/**
	 * The parameter is spelled bMI, so the bare BMI on the left side is the field; setDCI follows
	 * the same pattern.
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
	 * Takes int to match the INTEGER column, so any fraction must already have been dropped by the
	 * caller.
	 */
	public void setMeasureType(int measureType) {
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

	public void setNotets(long notets) {
		this.notets = notets;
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

	public void setUsedUserid(String usedUserid) {
		this.usedUserid = usedUserid;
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
	 * The lower-case i after set keeps the field name iHealthID unchanged in the accessor name.
	 */
	public void setiHealthID(String iHealthID) {
		this.iHealthID = iHealthID;
	}

}
