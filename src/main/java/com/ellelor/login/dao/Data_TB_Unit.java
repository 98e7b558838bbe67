/*
 * Maps this subclass's accessor names onto fields inherited from TBUnit, with no logic in the
 * getters or setters; each unit has a matching time stamp field.
 */
package com.ellelor.login.dao;

import com.ellelor.db.ormlite.ormbean.TBUnit;

/**
 * A user's units, a row of TB_Unit: the columns and accessors of TBUnit, with the names that the
 * screens and the cloud code use for the blood-glucose, blood-pressure and temperature units.
 */
public class Data_TB_Unit extends TBUnit {

	public int getBGUnit() {
		return bgUnit;
	}

	public void setBGUnit(int bgUnit) {
		this.bgUnit = bgUnit;
	}

	public long getBGUnitTS() {
		return bgUnitTS;
	}

	public void setBGUnitTS(long bgUnitTS) {
		this.bgUnitTS = bgUnitTS;
	}

	public int getBPUnit() {
		return bpUnit;
	}

	public void setBPUnit(int bpUnit) {
		this.bpUnit = bpUnit;
	}

	public long getBPUnitTS() {
		return bpUnitTS;
	}

	public void setBPUnitTS(long bpUnitTS) {
		this.bpUnitTS = bpUnitTS;
	}

	public int getTemperatureUnit() {
		return tempUnit;
	}

	public void setTemperatureUnit(int tempUnit) {
		this.tempUnit = tempUnit;
	}

	public long getTemperatureTS() {
		return tempUnitTS;
	}

	public void setTemperatureTS(long tempUnitTS) {
		this.tempUnitTS = tempUnitTS;
	}

	/**
	 * Sets every unit to the default of its TB_Unit column (blood glucose 1, blood pressure 0,
	 * weight 1, height 1, length 1, temperature 0, food weight 1) with no time stamps.
	 */
	public void setUnitNetDefult() {
		// Only the fields change here; nothing in this method writes the row to the database.
		bgUnit = 1;
		bpUnit = 0;
		weightUnit = 1;
		heightUnit = 1;
		lengthUnit = 1;
		tempUnit = 0;
		foodWeightUnit = 1;
		// One chained assignment sets all seven time stamps to 0, including those for weight,
		// height, length and food weight, which have no accessors in this class.
		bgUnitTS = bpUnitTS = weightUnitTS = heightUnitTS = lengthUnitTS = tempUnitTS = foodWeightUnitTS = 0;
	}
}
