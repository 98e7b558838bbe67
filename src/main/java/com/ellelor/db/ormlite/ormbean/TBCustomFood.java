/*
 * Maps one user-defined food entry to the ORMLite table TB_CUSTOMFOOD, through public annotated
 * fields that ORMLite reads and writes directly. Each entry holds per-unit amounts, totals, a
 * selected count, and a separate set of input fields for the time, amount and totals the user
 * entered. Nothing in the class derives one value from another: every total and input value is set
 * on its own through its setter. No constructor is declared, so the implicit no-argument one
 * serves ORMLite.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 自定义食物表
 */
@DatabaseTable(tableName = "TB_CUSTOMFOOD")
public class TBCustomFood {

	/** 食物名 **/
	@DatabaseField(columnName = "foodName", dataType = DataType.STRING, width = 128)
	public String foodName;
	/** 自定义食物ID,唯一主键 **/
	@DatabaseField(columnName = "customFoodID", dataType = DataType.STRING, width = 128)
	public String customFoodID;
	/** 单位食物量 **/
	@DatabaseField(columnName = "unitCalore", dataType = DataType.FLOAT, width = 8)
	public float unitCalore;
	/** 单位食物碳水化合物量 **/
	@DatabaseField(columnName = "unitCarbohydrates", dataType = DataType.FLOAT, width = 8)
	public float unitCarbohydrates;
	/** 总食物量 **/
	@DatabaseField(columnName = "totalCalore", dataType = DataType.FLOAT, width = 8)
	public float totalCalore;
	/** 总碳水化合物量 **/
	@DatabaseField(columnName = "carbohydrates", dataType = DataType.FLOAT, width = 8)
	public float carbohydrates;
	/** 添加时间 **/
	@DatabaseField(columnName = "timeStamp", dataType = DataType.LONG, width = 10)
	public long timeStamp;
	/** 图片名 **/
	@DatabaseField(columnName = "PhotoName", dataType = DataType.STRING, width = 128)
	public String photoName;
	/** 单位数量 **/
	@DatabaseField(columnName = "amountFood", dataType = DataType.FLOAT, width = 8)
	public float amountFood;
	/** 选择的数量 **/
	@DatabaseField(columnName = "amountSelect", dataType = DataType.INTEGER, width = 4)
	public int amountSelect;
	/** 改变类型 **/
	@DatabaseField(columnName = "ChangeType", dataType = DataType.INTEGER, width = 4)
	public int changeType;
	/** 中英菜单种类 */
	@DatabaseField(columnName = "foodKind", dataType = DataType.INTEGER, width = 4)
	public int foodKind;
	/** 用户输入添加时间 **/
	@DatabaseField(columnName = "inputTimeStamp", dataType = DataType.LONG, width = 10)
	public long inputTimeStamp;
	/** 用户输入数量 **/
	@DatabaseField(columnName = "inputAmountFood", dataType = DataType.FLOAT, width = 8)
	public float inputAmountFood;
	/** 用户输入总食物量 **/
	@DatabaseField(columnName = "inputTotalCalore", dataType = DataType.FLOAT, width = 8)
	public float inputTotalCalore;
	/** 用户输入总碳水化合物量 **/
	@DatabaseField(columnName = "inputCarbohydrates", dataType = DataType.FLOAT, width = 8)
	public float inputCarbohydrates;
	
	/**
	 * Both the field and the column use a lowercase h, unlike the iHealthCloud column of the blood
	 * pressure tables, so the accessors are getIhealthCloud and setIhealthCloud.
	 */
	@DatabaseField(columnName = "ihealthCloud", dataType = DataType.STRING, width = 128)
	public String ihealthCloud;

	/**
	 * Returns a float unit count, while amountSelect is an int, so a fractional amount such as 0.5
	 * is kept only here.
	 */
	public float getAmountFood() {
		return amountFood;
	}

	public int getAmountSelect() {
		return amountSelect;
	}

	public float getCarbohydrates() {
		return carbohydrates;
	}

	/**
	 * The column is named ChangeType with a capital C while the field is lowercase. ORMLite
	 * queries that name the column, such as where().eq("ChangeType", 1), must use that spelling.
	 */
	public int getChangeType() {
		return changeType;
	}

	public String getCustomFoodID() {
		return customFoodID;
	}

	public int getFoodKind() {
		return foodKind;
	}

	public String getFoodName() {
		return foodName;
	}

	public String getIhealthCloud() {
		return ihealthCloud;
	}

	public float getInputAmountFood() {
		return inputAmountFood;
	}

	public float getInputCarbohydrates() {
		return inputCarbohydrates;
	}

	public long getInputTimeStamp() {
		return inputTimeStamp;
	}

	public float getInputTotalCalore() {
		return inputTotalCalore;
	}

	/**
	 * The column is PhotoName and the field is photoName. The getter returns null when no name was
	 * set.
	 */
	public String getPhotoName() {
		return photoName;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Returns the stored total as set. It is not recomputed from unitCalore or amountFood, so
	 * changing those through their setters leaves this value as it was.
	 */
	public float getTotalCalore() {
		return totalCalore;
	}

	public float getUnitCalore() {
		return unitCalore;
	}

	public float getUnitCarbohydrates() {
		return unitCarbohydrates;
	}

	public void setAmountFood(float amountFood) {
		this.amountFood = amountFood;
	}

	/**
	 * Stores any int, including zero or a negative count, because no bound is enforced here.
	 */
	public void setAmountSelect(int amountSelect) {
		this.amountSelect = amountSelect;
	}

	public void setCarbohydrates(float carbohydrates) {
		this.carbohydrates = carbohydrates;
	}

	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}

	public void setCustomFoodID(String customFoodID) {
		this.customFoodID = customFoodID;
	}

	public void setFoodKind(int foodKind) {
		this.foodKind = foodKind;
	}

	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

	public void setIhealthCloud(String ihealthCloud) {
		this.ihealthCloud = ihealthCloud;
	}

	public void setInputAmountFood(float inputAmountFood) {
		this.inputAmountFood = inputAmountFood;
	}

	public void setInputCarbohydrates(float inputCarbohydrates) {
		this.inputCarbohydrates = inputCarbohydrates;
	}

	public void setInputTimeStamp(long inputTimeStamp) {
		this.inputTimeStamp = inputTimeStamp;
	}

	public void setInputTotalCalore(float inputTotalCalore) {
		this.inputTotalCalore = inputTotalCalore;
	}

	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}

	/**
	 * Sets timeStamp only. inputTimeStamp is a separate column with its own setter, so the two can
	 * hold different values.
	 */
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTotalCalore(float totalCalore) {
		this.totalCalore = totalCalore;
	}

	/**
	 * Changing the unit value does not touch totalCalore or inputTotalCalore. For example, setting
	 * 50 with amountFood at 2 leaves totalCalore at whatever it held before, not 100.
	 */
	public void setUnitCalore(float unitCalore) {
		this.unitCalore = unitCalore;
	}

	public void setUnitCarbohydrates(float unitCarbohydrates) {
		this.unitCarbohydrates = unitCarbohydrates;
	}

}
