/*
 * Maps rows of TB_ActivityDetailReport_up for ORMLite, binding each public field to one column
 * with an explicit DataType and width instead of a raw column definition. ORMLite reads and writes
 * the fields directly, so the getter and setter pairs serve only application code and pass values
 * through unchanged. No field is marked as the id, so id-based Dao calls such as update and
 * deleteById cannot be used for this type.
 */
package com.ellelor.db.ormlite.ormliteBeanDao;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds instances from query results through the implicit no-argument constructor.
 */
@DatabaseTable(tableName = "TB_ActivityDetailReport_up")
public class AMAResultUpDao {

	/**
	 * The explicit DataType must agree with the Java field type, FLOAT with float here; changing a
	 * field's Java type without changing dataType makes ORMLite reject the field when it sets up
	 * the table mapping.
	 */
	@DatabaseField(columnName = "amaCalories", dataType = DataType.FLOAT, width = 8)
	public float amaCalories;
	/**
	 * Only some columns carry the TB_ prefix, so column names in queries must be copied exactly:
	 * TB_amaChangeType, but amaCalories.
	 */
	@DatabaseField(columnName = "TB_amaChangeType", dataType = DataType.INTEGER, width = 4)
	public int amaChangeType;
	@DatabaseField(columnName = "TB_amaLastChangeTime", dataType = DataType.LONG, width = 10)
	public long amaLastChangeTime;
	/**
	 * The Java side keeps full double precision; the width setting does not round the value held
	 * in the field.
	 */
	@DatabaseField(columnName = "amaLat", dataType = DataType.DOUBLE, width = 64)
	public double amaLat;
	@DatabaseField(columnName = "amaLon", dataType = DataType.DOUBLE, width = 64)
	public double amaLon;
	@DatabaseField(columnName = "amaMeasureTime", dataType = DataType.LONG, width = 10)
	public long amaMeasureTime;
	@DatabaseField(columnName = "amaPhoneCreateTime", dataType = DataType.LONG, width = 10)
	public long amaPhoneCreateTime;
	/**
	 * String widths differ per column, 128 here and 32 for the machine columns, and nothing in
	 * this class checks lengths before a save, so over-long values reach the database as given.
	 */
	@DatabaseField(columnName = "amaPhoneDataID", dataType = DataType.STRING, width = 128)
	public String amaPhoneDataID;
	@DatabaseField(columnName = "amaStepLength", dataType = DataType.INTEGER, width = 4)
	public int amaStepLength;
	@DatabaseField(columnName = "amaSteps", dataType = DataType.INTEGER, width = 4)
	public int amaSteps;
	/**
	 * amaSunCalories is an int while amaCalories is a float, so a value like 12.7 must be
	 * converted before setAmaSunCalories, and a plain (int) cast gives 12.
	 */
	@DatabaseField(columnName = "amaSunCalories", dataType = DataType.INTEGER, width = 4)
	public int amaSunCalories;
	@DatabaseField(columnName = "amaSunSteps", dataType = DataType.INTEGER, width = 4)
	public int amaSunSteps;
	@DatabaseField(columnName = "amaTimeZone", dataType = DataType.FLOAT, width = 8)
	public float amaTimeZone;
	@DatabaseField(columnName = "MechineDeviceID", dataType = DataType.STRING, width = 32)
	public String mechineDeviceID;
	@DatabaseField(columnName = "MechineType", dataType = DataType.STRING, width = 32)
	public String mechineType;
	@DatabaseField(columnName = "iHealthCloud", dataType = DataType.STRING, width = 128)
	public String iHealthCloud;

	/**
	 * Getters and setters copy values straight to and from the public fields; setting a value does
	 * not persist it until the object is given to a Dao.
	 */
	public float getAmaCalories() {
		return amaCalories;
	}

	public int getAmaChangeType() {
		return amaChangeType;
	}

	public long getAmaLastChangeTime() {
		return amaLastChangeTime;
	}

	public double getAmaLat() {
		return amaLat;
	}

	public double getAmaLon() {
		return amaLon;
	}

	public long getAmaMeasureTime() {
		return amaMeasureTime;
	}

	public long getAmaPhoneCreateTime() {
		return amaPhoneCreateTime;
	}

	public String getAmaPhoneDataID() {
		return amaPhoneDataID;
	}

	public int getAmaStepLength() {
		return amaStepLength;
	}

	public int getAmaSteps() {
		return amaSteps;
	}

	public int getAmaSunCalories() {
		return amaSunCalories;
	}

	public int getAmaSunSteps() {
		return amaSunSteps;
	}

	public float getAmaTimeZone() {
		return amaTimeZone;
	}

	public String getMechineDeviceID() {
		return mechineDeviceID;
	}

	public String getMechineType() {
		return mechineType;
	}

	public String getiHealthCloud() {
		return iHealthCloud;
	}

	public void setAmaCalories(float amaCalories) {
		this.amaCalories = amaCalories;
	}

	public void setAmaChangeType(int amaChangeType) {
		this.amaChangeType = amaChangeType;
	}

	public void setAmaLastChangeTime(long amaLastChangeTime) {
		this.amaLastChangeTime = amaLastChangeTime;
	}

	public void setAmaLat(double amaLat) {
		this.amaLat = amaLat;
	}

	public void setAmaLon(double amaLon) {
		this.amaLon = amaLon;
	}

	public void setAmaMeasureTime(long amaMeasureTime) {
		this.amaMeasureTime = amaMeasureTime;
	}

	public void setAmaPhoneCreateTime(long amaPhoneCreateTime) {
		this.amaPhoneCreateTime = amaPhoneCreateTime;
	}

	public void setAmaPhoneDataID(String amaPhoneDataID) {
		this.amaPhoneDataID = amaPhoneDataID;
	}

	public void setAmaStepLength(int amaStepLength) {
		this.amaStepLength = amaStepLength;
	}

	public void setAmaSteps(int amaSteps) {
		this.amaSteps = amaSteps;
	}

	public void setAmaSunCalories(int amaSunCalories) {
		this.amaSunCalories = amaSunCalories;
	}

	public void setAmaSunSteps(int amaSunSteps) {
		this.amaSunSteps = amaSunSteps;
	}

	public void setAmaTimeZone(float amaTimeZone) {
		this.amaTimeZone = amaTimeZone;
	}

	public void setMechineDeviceID(String mechineDeviceID) {
		this.mechineDeviceID = mechineDeviceID;
	}

	public void setMechineType(String mechineType) {
		this.mechineType = mechineType;
	}

	public void setiHealthCloud(String iHealthCloud) {
		this.iHealthCloud = iHealthCloud;
	}

}
