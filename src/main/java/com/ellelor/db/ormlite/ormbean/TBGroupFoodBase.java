package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * One food entry within a group. All fields are public, so callers may bypass the accessors, and
 * no setter checks its value.
 */
@a_2(a = "TB_GROUPFOODBASE")
public class TBGroupFoodBase {
	/*
	 * 食物来源
	 */
	@e(a = "sourceKind", b = d.INTEGER, d = 4)
	public int sourceKind; 

	/**
	 * The setter stores any int, and no range is enforced here.
	 */
	@e(a = "ChargeType", b = d.INTEGER, d = 4)
	public int chargeType; 
	
	
	@e(a = "foodRecordID", b = d.STRING, d = 128)
	public String foodRecordID; 
	
	@e(a = "foodGroupID", b = d.STRING, d = 128)
	public String foodGroupID; 
	
	@e(a = "foodName", b = d.STRING, d = 128)
	public String foodName; 
	
	@e(a = "foodKind", b = d.INTEGER, d = 4)
	public int foodKind; 

	/**
	 * @uml.property  name="amountSelect"
	 */
	@e(a = "amountSelect", b = d.INTEGER, d = 4)
	public int amountSelect; 
	
	/**
	 * @uml.property  name="amountFood"
	 */
	@e(a = "amountFood", b = d.FLOAT, d = 8)
	public float amountFood; 
	
	/**
	 * @uml.property  name="totalCalore"
	 */
	@e(a = "totalCalore", b = d.FLOAT, d = 8)
	public float totalCalore; 
	
	/**
	 * @uml.property  name="unitCalore"
	 */
	@e(a = "unitCalore", b = d.FLOAT, d = 8)
	public float unitCalore;
	/**
	 * @uml.property  name="carbohydrates"
	 */
	@e(a = "carbohydrates", b = d.FLOAT, d = 8)
	public float carbohydrates; 
	/**
	 * @uml.property  name="unitCarbohydrates"
	 */
	@e(a = "unitCarbohydrates", b = d.FLOAT, d = 8)
	public float unitCarbohydrates;
	
	
	/**
	 * Two separate timestamps are kept, and setting one never changes the other.
	 */
	@e(a = "inputTimeStamp", b = d.LONG, d = 10)
	public long inputTimeStamp;
	@e(a = "timeStamp", b = d.LONG, d = 10)
	public long timeStamp;
	/**
	 * Longitude and latitude default to 0.0 when unset, which is a real position rather than a
	 * missing marker.
	 */
	@e(a = "Lon", b = d.DOUBLE, d = 8)
	public double lon;
	@e(a = "Lat", b = d.DOUBLE, d = 8)
	public double lat;
	
	@e(a = "iHealthCloud", b = d.STRING, d = 128)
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
	 * The total and per-unit carbohydrate values are set separately. Nothing here computes one
	 * from the other, so callers must keep them consistent.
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
		// totalCalore is stored, not computed from unitCalore and amountFood, so changing either
		// of those leaves it as it was. For example, a unit value of 50 and an amount of 2 give a
		// total of 100 only if the caller writes 100.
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
