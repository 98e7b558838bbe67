/*
 * Maps one row of the TB_FAVORITEFOOD table to a plain Java object through ORMLite annotations.
 * Each row holds a food entry's name and kind, its carbohydrate and calorie figures, a change-type
 * flag and two timestamps. No field sets useGetSet, so ORMLite reads and writes the public fields
 * directly by reflection, and the getter and setter pairs serve only other Java callers. The class
 * does no arithmetic and checks no values.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

//饮食 常吃饮食
@DatabaseTable(tableName="TB_FAVORITEFOOD")
public class TBFavoriteFood{
	/**
	 * No field in the class is flagged as id, so ORMLite's id-based DAO calls such as queryForId,
	 * update and deleteById have no key to use. Finding a row by this value needs a query on the
	 * favoriteFoodID column.
	 */
	@DatabaseField(columnName="favoriteFoodID",dataType=DataType.STRING, width=128) 
	public String favoriteFoodID;//饮食主键ID
	
	@DatabaseField(columnName="sourceKind",dataType=DataType.INTEGER, width=4) 
	public int sourceKind;//数据来源 BPM IOS ANDROID
	
	/**
	 * Stored as given: nothing here limits the value to the 0 to 4 range named in the comment.
	 */
	@DatabaseField(columnName="foodKind",dataType=DataType.INTEGER, width=4) 
	public int foodKind;//0是自定义 或者后台api动态获取,1,2,3是早中晚 4非早中晚
	
	@DatabaseField(columnName="foodName",dataType=DataType.STRING, width=128) 
	public String foodName;//饮食名字
	
	@DatabaseField(columnName="unitcarbohydrates",dataType=DataType.FLOAT, width=8) 
	public float unitcarbohydrates;//每克单位多少克碳水化合物
	
	@DatabaseField(columnName="carbohydrates",dataType=DataType.FLOAT, width=8) 
	public float carbohydrates;//用户输入时间之后现在时间 占用时间比例 所占用的碳水化合物重量
	
	@DatabaseField(columnName="unitCalore",dataType=DataType.FLOAT, width=8) 
	public float unitCalore;//每克热量 已食物为单位 输入时间之前的时候设置每一个100g或者1g多少热量 输入时间之后以24个小时为单位
	
	@DatabaseField(columnName="amountFood",dataType=DataType.FLOAT, width=8) 
	public float amountFood;
	
	/**
	 * carbohydrates, unitCalore, amountFood and totalCalore are independent columns, and setting
	 * one never updates another. A caller that changes an amount must also store the matching
	 * totals.
	 */
	@DatabaseField(columnName="totalCalore",dataType=DataType.FLOAT, width=8) 
	public float totalCalore;
	
	/**
	 * The Java field is changeType but the column is ChangeType, so ORMLite query builders must be
	 * given the column name. A new instance holds 0 until it is set, which the comment reads as an
	 * add.
	 */
	@DatabaseField(columnName="ChangeType",dataType=DataType.INTEGER, width=4) 
	public int changeType; //对应常量0代表增加                1代表修改                2代表删除
	
	@DatabaseField(columnName="inputTimeStamp",dataType=DataType.LONG, width=10) 
	public long inputTimeStamp;//输入时间戳
	
	@DatabaseField(columnName="timeStamp",dataType=DataType.LONG, width=10) 
	public long timeStamp;//服务器更新时间戳
	
	@DatabaseField(columnName="amountSelect",dataType=DataType.INTEGER, width=4) 
	public int amountSelect;//频繁使用
	
	@DatabaseField(columnName="ihealthCloud",dataType=DataType.STRING, width=128) 
	public String ihealthCloud;
	
	public String getFavoriteFoodID() {
		return favoriteFoodID;
	}
	public void setFavoriteFoodID(String favoriteFoodID) {
		this.favoriteFoodID = favoriteFoodID;
	}
	public int getSourceKind() {
		return sourceKind;
	}
	public void setSourceKind(int sourceKind) {
		this.sourceKind = sourceKind;
	}
	public int getFoodKind() {
		return foodKind;
	}
	public void setFoodKind(int foodKind) {
		this.foodKind = foodKind;
	}
	public String getFoodName() {
		return foodName;
	}
	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}
	public float getUnitcarbohydrates() {
		return unitcarbohydrates;
	}
	public void setUnitcarbohydrates(float unitcarbohydrates) {
		this.unitcarbohydrates = unitcarbohydrates;
	}
	public float getCarbohydrates() {
		return carbohydrates;
	}
	public void setCarbohydrates(float carbohydrates) {
		this.carbohydrates = carbohydrates;
	}
	
	public float getUnitCalore() {
		return unitCalore;
	}
	public void setUnitCalore(float unitCalore) {
		this.unitCalore = unitCalore;
	}
	public float getAmountFood() {
		return amountFood;
	}
	public void setAmountFood(float amountFood) {
		this.amountFood = amountFood;
	}
	public float getTotalCalore() {
		return totalCalore;
	}
	public void setTotalCalore(float totalCalore) {
		this.totalCalore = totalCalore;
	}
	public int getChangeType() {
		return changeType;
	}
	/**
	 * Takes any int; values other than 0, 1 and 2 are stored unchanged.
	 */
	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}
	public long getInputTimeStamp() {
		return inputTimeStamp;
	}
	public void setInputTimeStamp(long inputTimeStamp) {
		this.inputTimeStamp = inputTimeStamp;
	}
	public long getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public int getAmountSelect() {
		return amountSelect;
	}
	public void setAmountSelect(int amountSelect) {
		this.amountSelect = amountSelect;
	}
	public String getIhealthCloud() {
		return ihealthCloud;
	}
	public void setIhealthCloud(String ihealthCloud) {
		this.ihealthCloud = ihealthCloud;
	}
	
}
