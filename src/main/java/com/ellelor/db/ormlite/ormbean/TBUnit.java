/*
 * Stores one row per user name in TB_Unit, holding an int unit code for each measurement category
 * and a LONG timestamp column beside each code. userName is the ORMLite id, so one row holds all
 * of a user's unit settings. Unit codes are not defined in this class. The column defaults of 1 or
 * 0 belong to the table definition, while a new TBUnit object holds 0 in every int field until
 * set.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 *设置計量單位
 */
@DatabaseTable(tableName = "TB_Unit")
public class TBUnit {
	/**
	 * Primary key: update, delete and lookup by id all go through this name, so setting it to a
	 * different value points the object at a different row.
	 */
	@DatabaseField(columnName = "UserName", width = 128, id = true, dataType = DataType.STRING)
	public String userName;
	// 血糖單位
	@DatabaseField(columnName = "BGUnit", width = 4, dataType = DataType.INTEGER, defaultValue = "1")
	public int bgUnit;
	/**
	 * Each unit has its own timestamp column, so a change to one category can be dated apart from
	 * the others. The unit setters do not touch these timestamps, so callers must set both.
	 */
	@DatabaseField(columnName = "BGUnitTS", width = 25, dataType = DataType.LONG)
	public long bgUnitTS;
	// 血壓單位
	@DatabaseField(columnName = "BPUnit", width = 4, dataType = DataType.INTEGER, defaultValue = "0")
	public int bpUnit;
	/**
	 * Blood pressure and temperature default to 0 at column level; the other five unit columns
	 * default to 1.
	 */
	@DatabaseField(columnName = "BPUnitTS", width = 25, dataType = DataType.LONG)
	public long bpUnitTS;
	// 體重單位
	@DatabaseField(columnName = "WeightUnit", width = 4, dataType = DataType.INTEGER, defaultValue = "1")
	public int weightUnit;
	@DatabaseField(columnName = "WeightUnitTS", width = 25, dataType = DataType.LONG)
	public long weightUnitTS;
	// 身高單位
	@DatabaseField(columnName = "HeightUnit", width = 4, dataType = DataType.INTEGER, defaultValue = "1")
	public int heightUnit;
	@DatabaseField(columnName = "HeightUnitTS", width = 25, dataType = DataType.LONG)
	public long heightUnitTS;
	// 長度單位
	@DatabaseField(columnName = "LengthUnit", width = 4, dataType = DataType.INTEGER, defaultValue = "1")
	public int lengthUnit;
	@DatabaseField(columnName = "LengthUnitTS", width = 25, dataType = DataType.LONG)
	public long lengthUnitTS;
	// 溫度單位
	@DatabaseField(columnName = "TempUnit", width = 4, dataType = DataType.INTEGER, defaultValue = "0")
	public int tempUnit;
	@DatabaseField(columnName = "TempUnitTS", width = 25, dataType = DataType.LONG)
	public long tempUnitTS;
	// 食物重量單位
	@DatabaseField(columnName = "FoodWeightUnit", width = 4, dataType = DataType.INTEGER, defaultValue = "1")
	public int foodWeightUnit;
	@DatabaseField(columnName = "FoodWeightUnitTS", width = 25, dataType = DataType.LONG)
	public long foodWeightUnitTS;

	/**
	 * Plain accessors with no conversion between unit codes. ORMLite reads and writes the public
	 * fields directly, not through these methods.
	 */
	public int getBgUnit() {
		return bgUnit;
	}

	public long getBgUnitTS() {
		return bgUnitTS;
	}

	public int getBpUnit() {
		return bpUnit;
	}

	public long getBpUnitTS() {
		return bpUnitTS;
	}

	public int getFoodWeightUnit() {
		return foodWeightUnit;
	}

	public long getFoodWeightUnitTS() {
		return foodWeightUnitTS;
	}

	public int getHeightUnit() {
		return heightUnit;
	}

	public long getHeightUnitTS() {
		return heightUnitTS;
	}

	public int getLengthUnit() {
		return lengthUnit;
	}

	public long getLengthUnitTS() {
		return lengthUnitTS;
	}

	public int getTempUnit() {
		return tempUnit;
	}

	public long getTempUnitTS() {
		return tempUnitTS;
	}

	public String getUserName() {
		return userName;
	}

	public int getWeightUnit() {
		return weightUnit;
	}

	public long getWeightUnitTS() {
		return weightUnitTS;
	}

	/**
	 * Sets only the code: bgUnitTS keeps its old value until setBgUnitTS is called.
	 */
	public void setBgUnit(int bgUnit) {
		this.bgUnit = bgUnit;
	}

	public void setBgUnitTS(long bgUnitTS) {
		this.bgUnitTS = bgUnitTS;
	}

	public void setBpUnit(int bpUnit) {
		this.bpUnit = bpUnit;
	}

	public void setBpUnitTS(long bpUnitTS) {
		this.bpUnitTS = bpUnitTS;
	}

	public void setFoodWeightUnit(int foodWeightUnit) {
		this.foodWeightUnit = foodWeightUnit;
	}

	public void setFoodWeightUnitTS(long foodWeightUnitTS) {
		this.foodWeightUnitTS = foodWeightUnitTS;
	}

	public void setHeightUnit(int heightUnit) {
		this.heightUnit = heightUnit;
	}

	public void setHeightUnitTS(long heightUnitTS) {
		this.heightUnitTS = heightUnitTS;
	}

	public void setLengthUnit(int lengthUnit) {
		this.lengthUnit = lengthUnit;
	}

	public void setLengthUnitTS(long lengthUnitTS) {
		this.lengthUnitTS = lengthUnitTS;
	}

	public void setTempUnit(int tempUnit) {
		this.tempUnit = tempUnit;
	}

	public void setTempUnitTS(long tempUnitTS) {
		this.tempUnitTS = tempUnitTS;
	}

	/**
	 * Replacing the name changes which row a later update or delete affects.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setWeightUnit(int weightUnit) {
		this.weightUnit = weightUnit;
	}

	public void setWeightUnitTS(long weightUnitTS) {
		this.weightUnitTS = weightUnitTS;
	}
}
