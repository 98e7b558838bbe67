/*
 * Maps one row of table TB_AmslResult_up to a plain Java object for ORMLite. Each of the thirty
 * public fields has a @DatabaseField annotation that names its column and fixes its storage type.
 * When a DAO for this class creates or queries rows, ORMLite fills and reads those fields directly
 * by reflection. The getters and setters only return or assign the matching field. They do no
 * checks and no conversion.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The implicit no-argument constructor must stay available, because ORMLite builds instances by
 * reflection when it maps query results; adding only a constructor with parameters would break
 * that. No field is marked id or generatedId, so DAO calls that find a row by id, such as
 * queryForId, update(Object) or delete(Object), throw instead of running. Rows here can only be
 * created and found by column values.
 */
@DatabaseTable(tableName = "TB_AmslResult_up")
public class TBAMSLResultUp {
	
	/**
	 * Column names use the lower-case 'amsl' spelling while the Java fields use 'amSL'. Query
	 * builders take the column string, so a filter must name 'amslActivity', not 'amSLActivity'.
	 * Width 4 sets the declared size of this string column when ORMLite generates the table.
	 */
	@DatabaseField(columnName = "amslActivity", dataType = DataType.STRING, width = 4)
	public String amSLActivity;
	/**
	 * Stored as LONG from a primitive long, so an object whose amSLCommentPic was never set writes
	 * 0 rather than NULL, because a Java long field starts at 0. The int, long, double and float
	 * fields below behave the same way, while unset String fields write NULL.
	 */
	@DatabaseField(columnName = "amslCommentPic", dataType = DataType.LONG, width = 10)
	public long amSLCommentPic;
	@DatabaseField(columnName = "amslCommentTS", dataType = DataType.STRING, width = 32)
	public String amSLCommentTS;
	@DatabaseField(columnName = "amslHumidity", dataType = DataType.STRING, width = 32)
	public String amSLHumidity;
	@DatabaseField(columnName = "amslMood", dataType = DataType.INTEGER, width = 4)
	public int amSLMood;
	@DatabaseField(columnName = "amslTemp", dataType = DataType.STRING, width = 32)
	public String amSLTemp;
	@DatabaseField(columnName = "amslVisibility", dataType = DataType.STRING, width = 32)
	public String amSLVisibility;
	@DatabaseField(columnName = "amslWeather", dataType = DataType.STRING, width = 32)
	public String amSLWeather;
	/**
	 * This column falls outside both the 'amsl' and 'TB_amsl' naming groups. The same
	 * 'ihealthCloud' column name, with STRING type and width 128, also appears in TB_AmsResult and
	 * TB_AmsResult_up.
	 */
	@DatabaseField(columnName = "ihealthCloud", dataType = DataType.STRING, width = 128)
	public String ihealthCloud;
	/**
	 * From here on, all twenty-one columns carry the 'TB_amsl' prefix while the fields use
	 * 'tbAMSL'. Raw SQL and query builders must use the prefixed column strings.
	 */
	@DatabaseField(columnName = "TB_amslAwake", dataType = DataType.INTEGER, width = 4)
	public int tbAMSLAwake;
	@DatabaseField(columnName = "TB_amslAwakenTimes", dataType = DataType.INTEGER, width = 4)
	public int tbAMSLAwakenTimes;
	@DatabaseField(columnName = "TB_amslChangeType", dataType = DataType.INTEGER, width = 4)
	public int tbAMSLChangeType;
	@DatabaseField(columnName = "TB_amslCity", dataType = DataType.STRING, width = 32)
	public String tbAMSLCity;
	@DatabaseField(columnName = "TB_amslComment", dataType = DataType.STRING, width = 128)
	public String tbAMSLComment;
	@DatabaseField(columnName = "TB_amslDeepSleep", dataType = DataType.INTEGER, width = 4)
	public int tbAMSLDeepSleep;
	@DatabaseField(columnName = "TB_amslFallSleep", dataType = DataType.INTEGER, width = 4)
	public int tbAMSLFallSleep;
	@DatabaseField(columnName = "TB_amslLastChangeTime", dataType = DataType.LONG, width = 10)
	public long tbAMSLLastChangeTime;
	/**
	 * tbAMSLLat and tbAMSLLon are doubles that start at 0.0. An object saved without setting them
	 * stores 0.0 in both columns, and a reader cannot tell that apart from a value of 0.0 that was
	 * set on purpose.
	 */
	@DatabaseField(columnName = "TB_amslLat", dataType = DataType.DOUBLE, width = 64)
	public double tbAMSLLat;
	@DatabaseField(columnName = "TB_amslLon", dataType = DataType.DOUBLE, width = 64)
	public double tbAMSLLon;
	@DatabaseField(columnName = "TB_amslMeasureTime", dataType = DataType.LONG, width = 10)
	public long tbAMSLMeasureTime;
	@DatabaseField(columnName = "TB_amslMechineDeviceID", dataType = DataType.STRING, width = 32)
	public String tbAMSLMechineDeviceID;
	@DatabaseField(columnName = "TB_amslMechineType", dataType = DataType.STRING, width = 32)
	public String tbAMSLMechineType;
	@DatabaseField(columnName = "TB_amslNap", dataType = DataType.INTEGER, width = 4)
	public int tbAMSLNap;
	/**
	 * This column is spelled 'TB_amslPhoneCreatTime', without the 'e' that 'TB_amsPhoneCreateTime'
	 * has in the other two tables. Code that maps between these tables by column string has to
	 * spell each name exactly as it stands.
	 */
	@DatabaseField(columnName = "TB_amslPhoneCreatTime", dataType = DataType.LONG, width = 10)
	public long tbAMSLPhoneCreatTime;
	@DatabaseField(columnName = "TB_amslPhoneDataID", dataType = DataType.STRING, width = 128)
	public String tbAMSLPhoneDataID;
	@DatabaseField(columnName = "TB_amslSleep", dataType = DataType.INTEGER, width = 4)
	public int tbAMSLSleep;
	/**
	 * No annotation or code ties tbAMSLSleepEndTime to tbAMSLSleepStartTime. The two columns are
	 * stored independently, so any ordering between them has to be kept by whatever sets them.
	 */
	@DatabaseField(columnName = "TB_amslSleepEndTime", dataType = DataType.LONG, width = 10)
	public long tbAMSLSleepEndTime;
	@DatabaseField(columnName = "TB_amslSleepStartTime", dataType = DataType.LONG, width = 10)
	public long tbAMSLSleepStartTime;
	@DatabaseField(columnName = "TB_amslTimeSectionID", dataType = DataType.STRING, width = 32)
	public String tbAMSLTimeSectionID;
	/**
	 * Stored as FLOAT, so fractional values keep their fraction: 5.5 reads back as 5.5, unlike the
	 * INTEGER columns above, which hold whole numbers only.
	 */
	@DatabaseField(columnName = "TB_amslTimeZone", dataType = DataType.FLOAT, width = 8)
	public float tbAMSLTimeZone;
	
	
	/**
	 * The getters return their fields unchanged. None of the annotations sets useGetSet, so
	 * ORMLite does not call them, and changing a getter does not change what is written to or read
	 * from the table.
	 */
	public String getAmSLActivity() {
		return amSLActivity;
	}
	public long getAmSLCommentPic() {
		return amSLCommentPic;
	}
	public String getAmSLCommentTS() {
		return amSLCommentTS;
	}
	public String getAmSLHumidity() {
		return amSLHumidity;
	}
	public int getAmSLMood() {
		return amSLMood;
	}
	public String getAmSLTemp() {
		return amSLTemp;
	}
	public String getAmSLVisibility() {
		return amSLVisibility;
	}
	public String getAmSLWeather() {
		return amSLWeather;
	}
	public String getIhealthCloud() {
		return ihealthCloud;
	}
	public int getTbAMSLAwake() {
		return tbAMSLAwake;
	}
	public int getTbAMSLAwakenTimes() {
		return tbAMSLAwakenTimes;
	}
	public int getTbAMSLChangeType() {
		return tbAMSLChangeType;
	}
	public String getTbAMSLCity() {
		return tbAMSLCity;
	}
	public String getTbAMSLComment() {
		return tbAMSLComment;
	}
	public int getTbAMSLDeepSleep() {
		return tbAMSLDeepSleep;
	}
	public int getTbAMSLFallSleep() {
		return tbAMSLFallSleep;
	}
	public long getTbAMSLLastChangeTime() {
		return tbAMSLLastChangeTime;
	}
	public double getTbAMSLLat() {
		return tbAMSLLat;
	}
	public double getTbAMSLLon() {
		return tbAMSLLon;
	}
	public long getTbAMSLMeasureTime() {
		return tbAMSLMeasureTime;
	}
	public String getTbAMSLMechineDeviceID() {
		return tbAMSLMechineDeviceID;
	}
	public String getTbAMSLMechineType() {
		return tbAMSLMechineType;
	}
	public int getTbAMSLNap() {
		return tbAMSLNap;
	}
	public long getTbAMSLPhoneCreatTime() {
		return tbAMSLPhoneCreatTime;
	}
	public String getTbAMSLPhoneDataID() {
		return tbAMSLPhoneDataID;
	}
	public int getTbAMSLSleep() {
		return tbAMSLSleep;
	}
	public long getTbAMSLSleepEndTime() {
		return tbAMSLSleepEndTime;
	}
	public long getTbAMSLSleepStartTime() {
		return tbAMSLSleepStartTime;
	}
	public String getTbAMSLTimeSectionID() {
		return tbAMSLTimeSectionID;
	}
	public float getTbAMSLTimeZone() {
		return tbAMSLTimeZone;
	}
	/**
	 * The setters only assign, with no validation, trimming or width check. Whatever is set is
	 * exactly what the next DAO create writes, including NULL for a String.
	 */
	public void setAmSLActivity(String amSLActivity) {
		this.amSLActivity = amSLActivity;
	}
	public void setAmSLCommentPic(long amSLCommentPic) {
		this.amSLCommentPic = amSLCommentPic;
	}
	public void setAmSLCommentTS(String amSLCommentTS) {
		this.amSLCommentTS = amSLCommentTS;
	}
	public void setAmSLHumidity(String amSLHumidity) {
		this.amSLHumidity = amSLHumidity;
	}
	public void setAmSLMood(int amSLMood) {
		this.amSLMood = amSLMood;
	}
	public void setAmSLTemp(String amSLTemp) {
		this.amSLTemp = amSLTemp;
	}
	public void setAmSLVisibility(String amSLVisibility) {
		this.amSLVisibility = amSLVisibility;
	}
	public void setAmSLWeather(String amSLWeather) {
		this.amSLWeather = amSLWeather;
	}
	public void setIhealthCloud(String ihealthCloud) {
		this.ihealthCloud = ihealthCloud;
	}
	public void setTbAMSLAwake(int tbAMSLAwake) {
		this.tbAMSLAwake = tbAMSLAwake;
	}
	public void setTbAMSLAwakenTimes(int tbAMSLAwakenTimes) {
		this.tbAMSLAwakenTimes = tbAMSLAwakenTimes;
	}
	public void setTbAMSLChangeType(int tbAMSLChangeType) {
		this.tbAMSLChangeType = tbAMSLChangeType;
	}
	public void setTbAMSLCity(String tbAMSLCity) {
		this.tbAMSLCity = tbAMSLCity;
	}
	public void setTbAMSLComment(String tbAMSLComment) {
		this.tbAMSLComment = tbAMSLComment;
	}
	public void setTbAMSLDeepSleep(int tbAMSLDeepSleep) {
		this.tbAMSLDeepSleep = tbAMSLDeepSleep;
	}
	public void setTbAMSLFallSleep(int tbAMSLFallSleep) {
		this.tbAMSLFallSleep = tbAMSLFallSleep;
	}
	public void setTbAMSLLastChangeTime(long tbAMSLLastChangeTime) {
		this.tbAMSLLastChangeTime = tbAMSLLastChangeTime;
	}
	public void setTbAMSLLat(double tbAMSLLat) {
		this.tbAMSLLat = tbAMSLLat;
	}
	public void setTbAMSLLon(double tbAMSLLon) {
		this.tbAMSLLon = tbAMSLLon;
	}
	public void setTbAMSLMeasureTime(long tbAMSLMeasureTime) {
		this.tbAMSLMeasureTime = tbAMSLMeasureTime;
	}
	public void setTbAMSLMechineDeviceID(String tbAMSLMechineDeviceID) {
		this.tbAMSLMechineDeviceID = tbAMSLMechineDeviceID;
	}
	public void setTbAMSLMechineType(String tbAMSLMechineType) {
		this.tbAMSLMechineType = tbAMSLMechineType;
	}
	public void setTbAMSLNap(int tbAMSLNap) {
		this.tbAMSLNap = tbAMSLNap;
	}
	public void setTbAMSLPhoneCreatTime(long tbAMSLPhoneCreatTime) {
		this.tbAMSLPhoneCreatTime = tbAMSLPhoneCreatTime;
	}
	public void setTbAMSLPhoneDataID(String tbAMSLPhoneDataID) {
		this.tbAMSLPhoneDataID = tbAMSLPhoneDataID;
	}
	public void setTbAMSLSleep(int tbAMSLSleep) {
		this.tbAMSLSleep = tbAMSLSleep;
	}
	public void setTbAMSLSleepEndTime(long tbAMSLSleepEndTime) {
		this.tbAMSLSleepEndTime = tbAMSLSleepEndTime;
	}
	public void setTbAMSLSleepStartTime(long tbAMSLSleepStartTime) {
		this.tbAMSLSleepStartTime = tbAMSLSleepStartTime;
	}
	public void setTbAMSLTimeSectionID(String tbAMSLTimeSectionID) {
		this.tbAMSLTimeSectionID = tbAMSLTimeSectionID;
	}
	/**
	 * None of the annotations sets canBeNull to false, so no column is required. An object is
	 * accepted for a DAO create however many of these setters were called.
	 */
	public void setTbAMSLTimeZone(float tbAMSLTimeZone) {
		this.tbAMSLTimeZone = tbAMSLTimeZone;
	}
	
	
}
