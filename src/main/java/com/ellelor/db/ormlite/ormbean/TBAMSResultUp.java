/*
 * Maps one row of table TB_AmsResult_up to an ORMLite entity. Its thirteen annotated public fields
 * repeat TB_AmsResult's column names, types and widths exactly, so one table's values can be
 * copied into the other field by field. ORMLite fills and reads the fields directly, and the
 * accessors only return or assign them.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Only the table name differs from TB_AmsResult. A column added or renamed in one class has to be
 * changed in the other for a field-by-field copy to keep working. Without an id field, ORMLite's
 * id-based DAO calls throw, and the implicit no-argument constructor is needed for reflection.
 */
@DatabaseTable(tableName = "TB_AmsResult_up")
public class TBAMSResultUp {

	@DatabaseField(columnName = "ihealthCloud", dataType = DataType.STRING, width = 128)
	public String ihealthCloud;
	@DatabaseField(columnName = "TB_amsChangeType", dataType = DataType.INTEGER, width = 4)
	public int tbAMSChangeType;
	@DatabaseField(columnName = "TB_amsLastChangeTime", dataType = DataType.LONG, width = 10)
	public long tbAMSLastChangeTime;
	/**
	 * tbAMSLat and tbAMSLon start at 0.0, so an object saved without them stores 0.0 in both
	 * columns. This is the same as a value of 0.0 that was set explicitly.
	 */
	@DatabaseField(columnName = "TB_amsLat", dataType = DataType.DOUBLE, width = 64)
	public double tbAMSLat;
	@DatabaseField(columnName = "TB_amsLon", dataType = DataType.DOUBLE, width = 64)
	public double tbAMSLon;
	@DatabaseField(columnName = "TB_amsMeasureTime", dataType = DataType.LONG, width = 10)
	public long tbAMSMeasureTime;
	@DatabaseField(columnName = "TB_amsMechineDeviceID", dataType = DataType.STRING, width = 32)
	public String tbAMSMechineDeviceID;
	@DatabaseField(columnName = "TB_amsMechineType", dataType = DataType.STRING, width = 32)
	public String tbAMSMechineType;
	/**
	 * Must stay spelled 'TB_amsPhoneCreateTime' to match TB_AmsResult. TB_AmslResult_up uses
	 * 'TB_amslPhoneCreatTime'.
	 */
	@DatabaseField(columnName = "TB_amsPhoneCreateTime", dataType = DataType.LONG, width = 10)
	public long tbAMSPhoneCreateTime;
	@DatabaseField(columnName = "TB_amsPhoneDataID", dataType = DataType.STRING, width = 128)
	public String tbAMSPhoneDataID;
	/**
	 * A primitive int has no NULL, so a never-set tbAMSSleepLevel goes to the table as 0.
	 */
	@DatabaseField(columnName = "TB_amsSleepLevel", dataType = DataType.INTEGER, width = 4)
	public int tbAMSSleepLevel;
	@DatabaseField(columnName = "TB_amsTimeSectionID", dataType = DataType.STRING, width = 32)
	public String tbAMSTimeSectionID;
	/**
	 * FLOAT keeps fractions, so 5.5 is read back as 5.5.
	 */
	@DatabaseField(columnName = "TB_amsTimeZone", dataType = DataType.FLOAT, width = 8)
	public float tbAMSTimeZone;
	/**
	 * ORMLite does not call these getters, because no annotation sets useGetSet. Edits here change
	 * only what Java callers see.
	 */
	public String getIhealthCloud() {
		return ihealthCloud;
	}
	public int getTbAMSChangeType() {
		return tbAMSChangeType;
	}
	public long getTbAMSLastChangeTime() {
		return tbAMSLastChangeTime;
	}
	public double getTbAMSLat() {
		return tbAMSLat;
	}
	public double getTbAMSLon() {
		return tbAMSLon;
	}
	public long getTbAMSMeasureTime() {
		return tbAMSMeasureTime;
	}
	public String getTbAMSMechineDeviceID() {
		return tbAMSMechineDeviceID;
	}
	public String getTbAMSMechineType() {
		return tbAMSMechineType;
	}
	public long getTbAMSPhoneCreateTime() {
		return tbAMSPhoneCreateTime;
	}
	public String getTbAMSPhoneDataID() {
		return tbAMSPhoneDataID;
	}
	public int getTbAMSSleepLevel() {
		return tbAMSSleepLevel;
	}
	public String getTbAMSTimeSectionID() {
		return tbAMSTimeSectionID;
	}
	public float getTbAMSTimeZone() {
		return tbAMSTimeZone;
	}
	/**
	 * The setters accept any value without checks, including NULL for Strings. That value is what
	 * the next DAO create writes, because no annotation sets canBeNull to false.
	 */
	public void setIhealthCloud(String ihealthCloud) {
		this.ihealthCloud = ihealthCloud;
	}
	public void setTbAMSChangeType(int tbAMSChangeType) {
		this.tbAMSChangeType = tbAMSChangeType;
	}
	public void setTbAMSLastChangeTime(long tbAMSLastChangeTime) {
		this.tbAMSLastChangeTime = tbAMSLastChangeTime;
	}
	public void setTbAMSLat(double tbAMSLat) {
		this.tbAMSLat = tbAMSLat;
	}
	public void setTbAMSLon(double tbAMSLon) {
		this.tbAMSLon = tbAMSLon;
	}
	public void setTbAMSMeasureTime(long tbAMSMeasureTime) {
		this.tbAMSMeasureTime = tbAMSMeasureTime;
	}
	public void setTbAMSMechineDeviceID(String tbAMSMechineDeviceID) {
		this.tbAMSMechineDeviceID = tbAMSMechineDeviceID;
	}
	public void setTbAMSMechineType(String tbAMSMechineType) {
		this.tbAMSMechineType = tbAMSMechineType;
	}
	public void setTbAMSPhoneCreateTime(long tbAMSPhoneCreateTime) {
		this.tbAMSPhoneCreateTime = tbAMSPhoneCreateTime;
	}
	public void setTbAMSPhoneDataID(String tbAMSPhoneDataID) {
		this.tbAMSPhoneDataID = tbAMSPhoneDataID;
	}
	public void setTbAMSSleepLevel(int tbAMSSleepLevel) {
		this.tbAMSSleepLevel = tbAMSSleepLevel;
	}
	public void setTbAMSTimeSectionID(String tbAMSTimeSectionID) {
		this.tbAMSTimeSectionID = tbAMSTimeSectionID;
	}
	public void setTbAMSTimeZone(float tbAMSTimeZone) {
		this.tbAMSTimeZone = tbAMSTimeZone;
	}
	
	
}
