/*
 * Adds read-only alias getters over inherited TBDailyFood fields, each returned unchanged:
 * getAmountFood reads amountFoodTime, getCarbohydrate reads carbohudrate, getFoodRecordID reads
 * RecordID, getUnitCarbohydrates reads unitcarbohudrate and getiHealthCloud reads ihealthCloud.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBDailyFood;

/**
 * A row of TB_DAILYFOOD, as mapped by TBDailyFood, under the accessor names that DataBaseTools reads.
 */
public class Data_TB_FoodDailyBase extends TBDailyFood {

	public float getAmountFood() {
		return amountFoodTime;
	}

	public float getCarbohydrate() {
		return carbohudrate;
	}

	public String getFoodRecordID() {
		return RecordID;
	}

	public float getUnitCarbohydrates() {
		return unitcarbohudrate;
	}

	public String getiHealthCloud() {
		return ihealthCloud;
	}
}
