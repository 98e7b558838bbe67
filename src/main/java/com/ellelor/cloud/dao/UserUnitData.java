/*
 * Holds a user's unit settings, each with a TS value. Only BP, BG, Height, Weight and FoodWeight
 * can be set through the constructor. LengthUnit, TemperatureUnit and their TS values are
 * reachable only through setters.
 */
package com.ellelor.cloud.dao;

/**
 * 单位转换用户空间
 */
public class UserUnitData {
	int BP;
	int BG;
	int Height;
	int Weight;
	/**
	 * These four fields are private. The others are package-private, so classes in this package
	 * can change them directly, bypassing the setters.
	 */
	private int LengthUnit;
	private int TemperatureUnit;
	private long TemperatureTS;
	private long LengthUnitTS;
	int FoodWeight;// 卡路里计算
	long FoodWeight_TS;
	long BP_TS;
	long Height_TS;
	long Weight_TS;
	long BG_TS;

	/**
	 * Leaves every unit and TS at 0.
	 */
	public UserUnitData() {

	}

	/**
	 * Each setting is followed by its TS, in the order BP, BG, Height, Weight, FoodWeight. For
	 * example, (1, 100, 2, 200, ...) gives BP=1, BP_TS=100, BG=2 and BG_TS=200. LengthUnit,
	 * TemperatureUnit and their TS values are not parameters, so they stay 0.
	 */
	public UserUnitData(int BP, long BP_TS, int BG, long BG_TS, int Height,
			long Height_TS, int Weight, long Weight_TS, int FoodWeight,
			long FoodWeight_TS) {
		// this. is required because the parameters share the field names; without it the fields
		// would keep their defaults.
		this.BP = BP;
		this.BP_TS = BP_TS;
		this.BG = BG;
		this.BG_TS = BG_TS;
		this.Height = Height;
		this.Height_TS = Height_TS;
		this.Weight = Weight;
		this.Weight_TS = Weight_TS;
		this.FoodWeight = FoodWeight;
		this.FoodWeight_TS = FoodWeight_TS;

	}

	public int getBG() {
		return BG;
	}

	public long getBG_TS() {
		return BG_TS;
	}

	public int getBP() {
		return BP;
	}

	public long getBP_TS() {
		return BP_TS;
	}

	public int getFoodWeight() {
		return FoodWeight;
	}

	public long getFoodWeight_TS() {
		return FoodWeight_TS;
	}

	public int getHeight() {
		return Height;
	}

	public long getHeight_TS() {
		return Height_TS;
	}

	public int getLengthUnit() {
		return LengthUnit;
	}

	public long getLengthUnitTS() {
		return LengthUnitTS;
	}

	public long getTemperatureTS() {
		return TemperatureTS;
	}

	public int getTemperatureUnit() {
		return TemperatureUnit;
	}

	public int getWeight() {
		return Weight;
	}

	public long getWeight_TS() {
		return Weight_TS;
	}

	public void setBG(int bG) {
		BG = bG;
	}

	public void setBG_TS(long bG_TS) {
		BG_TS = bG_TS;
	}

	public void setBP(int bP) {
		BP = bP;
	}

	public void setBP_TS(long bP_TS) {
		BP_TS = bP_TS;
	}

	public void setFoodWeight(int foodWeight) {
		FoodWeight = foodWeight;
	}

	public void setFoodWeight_TS(long foodWeight_TS) {
		FoodWeight_TS = foodWeight_TS;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public void setHeight_TS(long height_TS) {
		Height_TS = height_TS;
	}

	/**
	 * The setters take any int or long with no range check.
	 */
	public void setLengthUnit(int lengthUnit) {
		LengthUnit = lengthUnit;
	}

	public void setLengthUnitTS(long lengthUnitTS) {
		LengthUnitTS = lengthUnitTS;
	}

	public void setTemperatureTS(long temperatureTS) {
		TemperatureTS = temperatureTS;
	}

	public void setTemperatureUnit(int temperatureUnit) {
		TemperatureUnit = temperatureUnit;
	}

	public void setWeight(int weight) {
		Weight = weight;
	}

	public void setWeight_TS(long weight_TS) {
		Weight_TS = weight_TS;
	}
}
