/*
 * Maps rows of table TB_AmslResult, thirty columns in all, to an object that ORMLite fills and
 * saves through its annotated public fields. The first nine column names have no prefix and the
 * rest start with TB_amsl. In Java they appear as amSL and tbAMSL fields, so most column names
 * differ from their field names. No field is declared as an id, and the accessors only pass values
 * to and from the fields.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_AmslResult")
public class TBAMSLResult {


	/**
	 * Weather, temperature, humidity and visibility are all text columns of width 32. Sorting or
	 * comparing them in SQL therefore works on strings: for example "9" sorts after "10", because
	 * the first characters are compared and '9' comes after '1'.
	 */
	@DatabaseField(columnName = "amslWeather",dataType = DataType.STRING,width = 32)
	public String amSLWeather;

	@DatabaseField(columnName = "amslTemp",dataType = DataType.STRING,width = 32)
	public String amSLTemp;

	@DatabaseField(columnName = "amslHumidity",dataType = DataType.STRING,width = 32)
	public String amSLHumidity;

	@DatabaseField(columnName = "amslVisibility",dataType = DataType.STRING,width = 32)
	public String amSLVisibility;

	/**
	 * Stored as plain integers; nothing in this class limits their range beyond that of a Java
	 * int.
	 */
	@DatabaseField(columnName = "amslMood",dataType = DataType.INTEGER,width = 4)
	public int amSLMood;

	@DatabaseField(columnName = "amslActivity",dataType = DataType.INTEGER,width = 4)
	public int amSLActivity;

	/**
	 * A text column, so any ordering on it in SQL is by string, while amslCommentPic just below is
	 * a LONG.
	 */
	@DatabaseField(columnName = "amslCommentTS",dataType = DataType.STRING,width = 32)
	public String amSLCommentTS;

	@DatabaseField(columnName = "amslCommentPic",dataType = DataType.LONG,width = 10)
	public long amSLCommentPic;

	/**
	 * Here the column name and the field name are identical, unlike the amsl columns above, whose
	 * case differs from their fields.
	 */
	@DatabaseField(columnName = "ihealthCloud",dataType = DataType.STRING,width = 128)
	public String ihealthCloud;

	/**
	 * From here on every column name carries the TB_amsl prefix; QueryBuilder where-clauses and
	 * raw SQL take these column names, not the tbAMSL field names.
	 */
	@DatabaseField(columnName = "TB_amslCity",dataType = DataType.STRING,width = 32)
	public String tbAMSLCity;

	/**
	 * These are double columns; ORMLite uses declared widths only for string columns, so 64 here
	 * does not change storage.
	 */
	@DatabaseField(columnName = "TB_amslLon",dataType = DataType.DOUBLE,width = 64)
	public double tbAMSLLon;

	@DatabaseField(columnName = "TB_amslLat",dataType = DataType.DOUBLE,width = 64)
	public double tbAMSLLat;

	/**
	 * A Java float, so the value is kept to float precision.
	 */
	@DatabaseField(columnName = "TB_amslTimeZone",dataType = DataType.FLOAT,width = 8)
	public float tbAMSLTimeZone;

	/**
	 * Both the column and the field are spelled PhoneCreatTime, without the e used by
	 * amaPhoneCreateTime in the TB_ActivityDetailReport tables, and a query must use this exact
	 * spelling.
	 */
	@DatabaseField(columnName = "TB_amslPhoneCreatTime",dataType = DataType.LONG,width = 10)
	public long tbAMSLPhoneCreatTime;

	/**
	 * Width 128 is only declared; SQLite keeps longer text in full.
	 */
	@DatabaseField(columnName = "TB_amslComment",dataType = DataType.STRING,width = 128)
	public String tbAMSLComment;

	/**
	 * The start and end are two separate LONG columns, and this class enforces no order between
	 * them.
	 */
	@DatabaseField(columnName = "TB_amslSleepStartTime",dataType = DataType.LONG,width = 10)
	public long tbAMSLSleepStartTime;

	@DatabaseField(columnName = "TB_amslSleepEndTime",dataType = DataType.LONG,width = 10)
	public long tbAMSLSleepEndTime;

	/**
	 * Six INTEGER columns of width 4 follow, each saved exactly as set, with the range of a Java
	 * int.
	 */
	@DatabaseField(columnName = "TB_amslSleep",dataType = DataType.INTEGER,width = 4)
	public int tbAMSLSleep;

	@DatabaseField(columnName = "TB_amslDeepSleep",dataType = DataType.INTEGER,width = 4)
	public int tbAMSLDeepSleep;

	@DatabaseField(columnName = "TB_amslFallSleep",dataType = DataType.INTEGER,width = 4)
	public int tbAMSLFallSleep;

	@DatabaseField(columnName = "TB_amslAwake",dataType = DataType.INTEGER,width = 4)
	public int tbAMSLAwake;

	@DatabaseField(columnName = "TB_amslNap",dataType = DataType.INTEGER,width = 4)
	public int tbAMSLNap;

	@DatabaseField(columnName = "TB_amslAwakenTimes",dataType = DataType.INTEGER,width = 4)
	public int tbAMSLAwakenTimes;

	/**
	 * Text columns declared as 32 or 128 wide; because SQLite does not enforce declared lengths,
	 * longer strings are stored whole.
	 */
	@DatabaseField(columnName = "TB_amslTimeSectionID",dataType = DataType.STRING,width = 32)
	public String tbAMSLTimeSectionID;

	@DatabaseField(columnName = "TB_amslPhoneDataID",dataType = DataType.STRING,width = 128)
	public String tbAMSLPhoneDataID;

	@DatabaseField(columnName = "TB_amslMechineType",dataType = DataType.STRING,width = 32)
	public String tbAMSLMechineType;

	@DatabaseField(columnName = "TB_amslMechineDeviceID",dataType = DataType.STRING,width = 32)
	public String tbAMSLMechineDeviceID;

	/**
	 * The last three columns, a measure time, a last-change time and a change type, repeat the
	 * pattern that closes the TB_ActivityDetailReport tables, here with the TB_amsl prefix.
	 */
	@DatabaseField(columnName = "TB_amslMeasureTime",dataType = DataType.LONG,width = 10)
	public long tbAMSLMeasureTime;

	@DatabaseField(columnName = "TB_amslLastChangeTime",dataType = DataType.LONG,width = 10)
	public long tbAMSLLastChangeTime;

	@DatabaseField(columnName = "TB_amslChangeType",dataType = DataType.INTEGER,width = 4)
	public int tbAMSLChangeType;

	/**
	 * The getters return the fields as stored; ORMLite does not call them by default because it
	 * reads the annotated fields directly.
	 */
	public String getAmSLWeather() {
		return amSLWeather;
	}

	public String getAmSLTemp() {
		return amSLTemp;
	}

	public String getAmSLHumidity() {
		return amSLHumidity;
	}

	public String getAmSLVisibility() {
		return amSLVisibility;
	}

	public int getAmSLMood() {
		return amSLMood;
	}

	public int getAmSLActivity() {
		return amSLActivity;
	}

	public String getAmSLCommentTS() {
		return amSLCommentTS;
	}

	public long getAmSLCommentPic() {
		return amSLCommentPic;
	}

	/**
	 * This accessor keeps the field's lowercase spelling, giving getIhealthCloud where the
	 * activity classes have getiHealthCloud.
	 */
	public String getIhealthCloud() {
		return ihealthCloud;
	}

	public String getTbAMSLCity() {
		return tbAMSLCity;
	}

	public double getTbAMSLLon() {
		return tbAMSLLon;
	}

	public double getTbAMSLLat() {
		return tbAMSLLat;
	}

	public float getTbAMSLTimeZone() {
		return tbAMSLTimeZone;
	}

	/**
	 * Keeps the same PhoneCreatTime spelling as the column.
	 */
	public long getTbAMSLPhoneCreatTime() {
		return tbAMSLPhoneCreatTime;
	}

	public String getTbAMSLComment() {
		return tbAMSLComment;
	}

	public long getTbAMSLSleepStartTime() {
		return tbAMSLSleepStartTime;
	}

	public long getTbAMSLSleepEndTime() {
		return tbAMSLSleepEndTime;
	}

	public int getTbAMSLSleep() {
		return tbAMSLSleep;
	}

	public int getTbAMSLDeepSleep() {
		return tbAMSLDeepSleep;
	}

	public int getTbAMSLFallSleep() {
		return tbAMSLFallSleep;
	}

	public int getTbAMSLAwake() {
		return tbAMSLAwake;
	}

	public int getTbAMSLNap() {
		return tbAMSLNap;
	}

	public int getTbAMSLAwakenTimes() {
		return tbAMSLAwakenTimes;
	}

	public String getTbAMSLTimeSectionID() {
		return tbAMSLTimeSectionID;
	}

	public String getTbAMSLPhoneDataID() {
		return tbAMSLPhoneDataID;
	}

	public String getTbAMSLMechineType() {
		return tbAMSLMechineType;
	}

	public String getTbAMSLMechineDeviceID() {
		return tbAMSLMechineDeviceID;
	}

	public long getTbAMSLMeasureTime() {
		return tbAMSLMeasureTime;
	}

	public long getTbAMSLLastChangeTime() {
		return tbAMSLLastChangeTime;
	}

	public int getTbAMSLChangeType() {
		return tbAMSLChangeType;
	}



	/**
	 * The setters copy their argument into the public field with no trimming or checks, so callers
	 * can just as well assign the fields directly.
	 */
	public void setAmSLWeather(String amSLWeather) {
		this.amSLWeather = amSLWeather;
	}

	public void setAmSLTemp(String amSLTemp) {
		this.amSLTemp = amSLTemp;
	}

	public void setAmSLHumidity(String amSLHumidity) {
		this.amSLHumidity = amSLHumidity;
	}

	public void setAmSLVisibility(String amSLVisibility) {
		this.amSLVisibility = amSLVisibility;
	}

	public void setAmSLMood(int amSLMood) {
		this.amSLMood = amSLMood;
	}

	public void setAmSLActivity(int amSLActivity) {
		this.amSLActivity = amSLActivity;
	}

	public void setAmSLCommentTS(String amSLCommentTS) {
		this.amSLCommentTS = amSLCommentTS;
	}

	public void setAmSLCommentPic(long amSLCommentPic) {
		this.amSLCommentPic = amSLCommentPic;
	}

	public void setIhealthCloud(String ihealthCloud) {
		this.ihealthCloud = ihealthCloud;
	}

	public void setTbAMSLCity(String tbAMSLCity) {
		this.tbAMSLCity = tbAMSLCity;
	}

	public void setTbAMSLLon(double tbAMSLLon) {
		this.tbAMSLLon = tbAMSLLon;
	}

	public void setTbAMSLLat(double tbAMSLLat) {
		this.tbAMSLLat = tbAMSLLat;
	}

	public void setTbAMSLTimeZone(float tbAMSLTimeZone) {
		this.tbAMSLTimeZone = tbAMSLTimeZone;
	}

	/**
	 * The setter name repeats the PhoneCreatTime spelling, so code written against the activity
	 * classes' setAmaPhoneCreateTime will not compile here.
	 */
	public void setTbAMSLPhoneCreatTime(long tbAMSLPhoneCreatTime) {
		this.tbAMSLPhoneCreatTime = tbAMSLPhoneCreatTime;
	}

	public void setTbAMSLComment(String tbAMSLComment) {
		this.tbAMSLComment = tbAMSLComment;
	}

	public void setTbAMSLSleepStartTime(long tbAMSLSleepStartTime) {
		this.tbAMSLSleepStartTime = tbAMSLSleepStartTime;
	}

	public void setTbAMSLSleepEndTime(long tbAMSLSleepEndTime) {
		this.tbAMSLSleepEndTime = tbAMSLSleepEndTime;
	}

	public void setTbAMSLSleep(int tbAMSLSleep) {
		this.tbAMSLSleep = tbAMSLSleep;
	}

	public void setTbAMSLDeepSleep(int tbAMSLDeepSleep) {
		this.tbAMSLDeepSleep = tbAMSLDeepSleep;
	}

	public void setTbAMSLFallSleep(int tbAMSLFallSleep) {
		this.tbAMSLFallSleep = tbAMSLFallSleep;
	}

	public void setTbAMSLAwake(int tbAMSLAwake) {
		this.tbAMSLAwake = tbAMSLAwake;
	}

	public void setTbAMSLNap(int tbAMSLNap) {
		this.tbAMSLNap = tbAMSLNap;
	}

	public void setTbAMSLAwakenTimes(int tbAMSLAwakenTimes) {
		this.tbAMSLAwakenTimes = tbAMSLAwakenTimes;
	}

	public void setTbAMSLTimeSectionID(String tbAMSLTimeSectionID) {
		this.tbAMSLTimeSectionID = tbAMSLTimeSectionID;
	}

	public void setTbAMSLPhoneDataID(String tbAMSLPhoneDataID) {
		this.tbAMSLPhoneDataID = tbAMSLPhoneDataID;
	}

	public void setTbAMSLMechineType(String tbAMSLMechineType) {
		this.tbAMSLMechineType = tbAMSLMechineType;
	}

	public void setTbAMSLMechineDeviceID(String tbAMSLMechineDeviceID) {
		this.tbAMSLMechineDeviceID = tbAMSLMechineDeviceID;
	}

	public void setTbAMSLMeasureTime(long tbAMSLMeasureTime) {
		this.tbAMSLMeasureTime = tbAMSLMeasureTime;
	}

	/**
	 * Sets the field stored in TB_amslLastChangeTime.
	 */
	public void setTbAMSLLastChangeTime(long tbAMSLLastChangeTime) {
		this.tbAMSLLastChangeTime = tbAMSLLastChangeTime;
	}

	/**
	 * Sets the field stored in TB_amslChangeType; any int is accepted.
	 */
	public void setTbAMSLChangeType(int tbAMSLChangeType) {
		this.tbAMSLChangeType = tbAMSLChangeType;
	}
}
