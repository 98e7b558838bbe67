/*
 * Maps one row of table TB_ActivityDetailReport to a plain object that ORMLite reads and writes
 * through the annotations on its public fields. Each annotation fixes the column name, storage
 * type and declared width for its field. No field is marked as an id, and ORMLite's update and
 * delete-by-id calls need an id field to find a row.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_ActivityDetailReport")
public class TBAMAResult {

	/**
	 * Declared widths only shape string columns in ORMLite's generated SQL; on this INTEGER column
	 * the width of 4 has no effect on the range, which is that of a Java int.
	 */
	@DatabaseField(columnName = "amaSteps",dataType = DataType.INTEGER,width = 4)
	public int amaSteps;

	@DatabaseField(columnName = "amaStepLength",dataType = DataType.INTEGER,width = 4)
	public int amaStepLength;

	/**
	 * Calories are held in a Java float, so the value is limited to float precision even though
	 * SQLite stores it as a REAL.
	 */
	@DatabaseField(columnName = "amaCalories",dataType = DataType.FLOAT,width = 8)
	public float amaCalories;

	@DatabaseField(columnName = "amaSunCalories",dataType = DataType.INTEGER,width = 4)
	public int amaSunCalories;

	@DatabaseField(columnName = "amaSunSteps",dataType = DataType.INTEGER,width = 4)
	public int amaSunSteps;

	/**
	 * Longitude and latitude use double; the width of 64 does not change how they are stored.
	 */
	@DatabaseField(columnName = "amaLon",dataType = DataType.DOUBLE,width = 64)
	public double amaLon;

	@DatabaseField(columnName = "amaLat",dataType = DataType.DOUBLE,width = 64)
	public double amaLat;

	@DatabaseField(columnName = "amaTimeZone",dataType = DataType.FLOAT,width = 8)
	public float amaTimeZone;

	/**
	 * Both text columns declare width 128; SQLite does not enforce declared lengths, so a longer
	 * string is stored in full.
	 */
	@DatabaseField(columnName = "amaPhoneDataID",dataType = DataType.STRING,width = 128)
	public String amaPhoneDataID;

	/**
	 * The time columns in this class are Java longs in LONG columns; the width of 10 does not cap
	 * them at ten digits.
	 */
	@DatabaseField(columnName = "amaPhoneCreateTime",dataType = DataType.LONG,width = 10)
	public long amaPhoneCreateTime;

	@DatabaseField(columnName = "iHealthCloud",dataType = DataType.STRING,width = 128)
	public String iHealthCloud;

	/**
	 * The column name starts with a capital M while the field does not; QueryBuilder where-clauses
	 * and raw SQL must use the column name.
	 */
	@DatabaseField(columnName = "MechineDeviceID",dataType = DataType.STRING,width = 32)
	public String mechineDeviceID;

	@DatabaseField(columnName = "MechineType",dataType = DataType.STRING,width =32)
	public String mechineType;

	@DatabaseField(columnName = "amaMeasureTime",dataType = DataType.LONG,width = 10)
	public long amaMeasureTime;

	/**
	 * The column name carries a TB_ prefix that the field name tbAMALastChangeTime does not share,
	 * so code that builds queries from field names will not match it.
	 */
	@DatabaseField(columnName = "TB_amaLastChangeTime",dataType = DataType.LONG,width = 10)
	public long tbAMALastChangeTime;

	/**
	 * Same naming split as the column above: TB_amaChangeType in the table, tbAMAChangeType in
	 * Java.
	 */
	@DatabaseField(columnName = "TB_amaChangeType",dataType = DataType.INTEGER,width = 4)
	public int tbAMAChangeType;

	/**
	 * The getters and setters only read or write the public field; by default ORMLite does not
	 * call them, because it reads and writes the annotated fields directly.
	 */
	public int getAmaSteps() {
		return amaSteps;
	}

	public int getAmaStepLength() {
		return amaStepLength;
	}

	public float getAmaCalories() {
		return amaCalories;
	}

	public int getAmaSunCalories() {
		return amaSunCalories;
	}

	public int getAmaSunSteps() {
		return amaSunSteps;
	}

	public double getAmaLon() {
		return amaLon;
	}

	public double getAmaLat() {
		return amaLat;
	}

	public float getAmaTimeZone() {
		return amaTimeZone;
	}

	public String getAmaPhoneDataID() {
		return amaPhoneDataID;
	}

	public long getAmaPhoneCreateTime() {
		return amaPhoneCreateTime;
	}

	/**
	 * The accessor name keeps the lowercase i of the field, so bean tools expecting a capitalised
	 * name will not find it.
	 */
	public String getiHealthCloud() {
		return iHealthCloud;
	}

	public String getMechineDeviceID() {
		return mechineDeviceID;
	}

	public String getMechineType() {
		return mechineType;
	}

	public long getAmaMeasureTime() {
		return amaMeasureTime;
	}

	public long getTbAMALastChangeTime() {
		return tbAMALastChangeTime;
	}

	public int getTbAMAChangeType() {
		return tbAMAChangeType;
	}

	/**
	 * The setters store the argument unchanged; nothing checks ranges or string lengths against
	 * the declared widths.
	 */
	public void setAmaSteps(int amaSteps) {
		this.amaSteps = amaSteps;
	}

	public void setAmaStepLength(int amaStepLength) {
		this.amaStepLength = amaStepLength;
	}

	public void setAmaCalories(float amaCalories) {
		this.amaCalories = amaCalories;
	}

	public void setAmaSunCalories(int amaSunCalories) {
		this.amaSunCalories = amaSunCalories;
	}

	public void setAmaSunSteps(int amaSunSteps) {
		this.amaSunSteps = amaSunSteps;
	}

	public void setAmaLon(double amaLon) {
		this.amaLon = amaLon;
	}

	public void setAmaLat(double amaLat) {
		this.amaLat = amaLat;
	}

	public void setAmaTimeZone(float amaTimeZone) {
		this.amaTimeZone = amaTimeZone;
	}

	public void setAmaPhoneDataID(String amaPhoneDataID) {
		this.amaPhoneDataID = amaPhoneDataID;
	}

	public void setAmaPhoneCreateTime(long amaPhoneCreateTime) {
		this.amaPhoneCreateTime = amaPhoneCreateTime;
	}

	public void setiHealthCloud(String iHealthCloud) {
		this.iHealthCloud = iHealthCloud;
	}

	public void setMechineDeviceID(String mechineDeviceID) {
		this.mechineDeviceID = mechineDeviceID;
	}

	public void setMechineType(String mechineType) {
		this.mechineType = mechineType;
	}

	public void setAmaMeasureTime(long amaMeasureTime) {
		this.amaMeasureTime = amaMeasureTime;
	}

	/**
	 * Sets the field stored in column TB_amaLastChangeTime.
	 */
	public void setTbAMALastChangeTime(long tbAMALastChangeTime) {
		this.tbAMALastChangeTime = tbAMALastChangeTime;
	}

	public void setTbAMAChangeType(int tbAMAChangeType) {
		this.tbAMAChangeType = tbAMAChangeType;
	}
}
