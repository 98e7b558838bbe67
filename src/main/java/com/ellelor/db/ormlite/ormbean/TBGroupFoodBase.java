/*
 * Maps each row of TB_GROUPFOODBASE to one food entry. An entry holds a source kind, a charge
 * type, record and group ids, a name and kind, the chosen amount, calorie and carbohydrate totals
 * with per-unit values, two timestamps, a location and an iHealthCloud string. Every column
 * carries an explicit dataType and width, and ORMLite fills the public fields directly, so the
 * getters and setters play no part in persistence. The class only stores values: totals and
 * per-unit figures sit side by side, and nothing here derives one from the other.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_GROUPFOODBASE")
public class TBGroupFoodBase {
	/*
	 * 食物来源
	 */
	@DatabaseField(columnName = "sourceKind", dataType = DataType.INTEGER, width = 4)
	public int sourceKind; 

	/**
	 * A plain int with no range check; the class attaches no meaning to particular values.
	 */
	@DatabaseField(columnName = "ChargeType", dataType = DataType.INTEGER, width = 4)
	public int chargeType; 
	
	
	/**
	 * Record and group ids are free strings with a declared width of 128. Neither is marked unique
	 * or as an id, so duplicates are stored as separate rows.
	 */
	@DatabaseField(columnName = "foodRecordID", dataType = DataType.STRING, width = 128)
	public String foodRecordID; 
	
	/**
	 * Holds a group id as text; nothing in this class checks that the id refers to an existing
	 * row.
	 */
	@DatabaseField(columnName = "foodGroupID", dataType = DataType.STRING, width = 128)
	public String foodGroupID; 
	
	@DatabaseField(columnName = "foodName", dataType = DataType.STRING, width = 128)
	public String foodName; 
	
	@DatabaseField(columnName = "foodKind", dataType = DataType.INTEGER, width = 4)
	public int foodKind; 

	/**
	 * @uml.property  name="amountSelect"
	 */
	@DatabaseField(columnName = "amountSelect", dataType = DataType.INTEGER, width = 4)
	public int amountSelect; 
	
	/**
	 * @uml.property  name="amountFood"
	 */
	@DatabaseField(columnName = "amountFood", dataType = DataType.FLOAT, width = 8)
	public float amountFood; 
	
	/**
	 * @uml.property  name="totalCalore"
	 */
	@DatabaseField(columnName = "totalCalore", dataType = DataType.FLOAT, width = 8)
	public float totalCalore; 
	
	/**
	 * @uml.property  name="unitCalore"
	 */
	@DatabaseField(columnName = "unitCalore", dataType = DataType.FLOAT, width = 8)
	public float unitCalore;
	/**
	 * @uml.property  name="carbohydrates"
	 */
	@DatabaseField(columnName = "carbohydrates", dataType = DataType.FLOAT, width = 8)
	public float carbohydrates; 
	/**
	 * @uml.property  name="unitCarbohydrates"
	 */
	@DatabaseField(columnName = "unitCarbohydrates", dataType = DataType.FLOAT, width = 8)
	public float unitCarbohydrates;
	
	
	/**
	 * There are two separate LONG columns, inputTimeStamp and timeStamp; setting one never changes
	 * the other.
	 */
	@DatabaseField(columnName = "inputTimeStamp", dataType = DataType.LONG, width = 10)
	public long inputTimeStamp;
	@DatabaseField(columnName = "timeStamp", dataType = DataType.LONG, width = 10)
	public long timeStamp;
	/**
	 * The location pair is stored as DOUBLE. A row saved without calling setLon and setLat gets
	 * 0.0 for both, the Java default.
	 */
	@DatabaseField(columnName = "Lon", dataType = DataType.DOUBLE, width = 8)
	public double lon;
	@DatabaseField(columnName = "Lat", dataType = DataType.DOUBLE, width = 8)
	public double lat;
	
	/**
	 * An opaque string column; this class neither parses nor validates it.
	 */
	@DatabaseField(columnName = "iHealthCloud", dataType = DataType.STRING, width = 128)
	public String iHealthCloud; 
	
	/**  
	 * @return amountFood  
	 * @uml.property  name="amountFood"  
	 */
	public float getAmountFood() {
		return amountFood;
	}
	/**  
	 * @return amountSelect  
	 * @uml.property  name="amountSelect"  
	 */
	public int getAmountSelect() {
		return amountSelect;
	}
	/**
	 * Returns carbohydrates as stored; it is not recomputed from unitCarbohydrates or amountFood.
	 */
	public float getCarbohydrates() {
		return carbohydrates;
	}
	
	public int getChargeType() {
		return chargeType;
	}
	public String getFoodGroupID() {
		return foodGroupID;
	}
	public int getFoodKind() {
		return foodKind;
	}
	public String getFoodName() {
		return foodName;
	}
	public String getFoodRecordID() {
		return foodRecordID;
	}
	public long getInputTimeStamp() {
		return inputTimeStamp;
	}
	
	public double getLat() {
		return lat;
	}
	public double getLon() {
		return lon;
	}
	public int getSourceKind() {
		return sourceKind;
	}
	/**  
	 * @return timeStamp  
	 * @uml.property  name="timeStamp"  
	 */
	public long getTimeStamp() {
		return timeStamp;
	}
	/**  
	 * @return totalCalore  
	 * @uml.property  name="totalCalore"  
	 */
	public float getTotalCalore() {
		return totalCalore;
	}
	/**  
	 * @return unitCalore  
	 * @uml.property  name="unitCalore"  
	 */
	public float getUnitCalore() {
		return unitCalore;
	}
	public float getUnitCarbohydrates() {
		return unitCarbohydrates;
	}
	public String getiHealthCloud() {
		return iHealthCloud;
	}
	
	
	/**  
	 * @param amountFood  
	 * @uml.property  name="amountFood"  
	 */
	public void setAmountFood(float amountFood) {
		// amountFood is a float and amountSelect an int. The two are set independently, and
		// neither setter updates the other or the totals.
		this.amountFood = amountFood;
	}
	/**  
	 * @param amountSelect  
	 * @uml.property  name="amountSelect"  
	 */
	public void setAmountSelect(int amountSelect) {
		this.amountSelect = amountSelect;
	}
	public void setCarbohydrates(float carbohydrates) {
		this.carbohydrates = carbohydrates;
	}
	public void setChargeType(int chargeType) {
		this.chargeType = chargeType;
	}
	public void setFoodGroupID(String foodGroupID) {
		this.foodGroupID = foodGroupID;
	}
	public void setFoodKind(int foodKind) {
		this.foodKind = foodKind;
	}
	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}
	public void setFoodRecordID(String foodRecordID) {
		this.foodRecordID = foodRecordID;
	}
	public void setInputTimeStamp(long inputTimeStamp) {
		this.inputTimeStamp = inputTimeStamp;
	}
	
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public void setSourceKind(int sourceKind) {
		this.sourceKind = sourceKind;
	}
	/**  
	 * @param timeStamp  
	 * @uml.property  name="timeStamp"  
	 */
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	/**  
	 * @param totalCalore  
	 * @uml.property  name="totalCalore"  
	 */
	public void setTotalCalore(float totalCalore) {
		// Only the total changes. If amountFood later goes from 2 to 3, totalCalore keeps its old
		// value until this setter is called again.
		this.totalCalore = totalCalore;
	}
	/**  
	 * @param unitCalore  
	 * @uml.property  name="unitCalore"  
	 */
	public void setUnitCalore(float unitCalore) {
		this.unitCalore = unitCalore;
	}
	public void setUnitCarbohydrates(float unitCarbohydrates) {
		this.unitCarbohydrates = unitCarbohydrates;
	}
	public void setiHealthCloud(String iHealthCloud) {
		this.iHealthCloud = iHealthCloud;
	}
	
}
