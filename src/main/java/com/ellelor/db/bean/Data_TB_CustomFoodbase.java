/*
 * Adds read-only alias getters that return inherited TBCustomFood fields unchanged. getChageType
 * returns changeType and getiHealthCloud returns ihealthCloud.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBCustomFood;

/**
 * A row of TB_CUSTOMFOOD, as mapped by TBCustomFood, under the accessor names that DataBaseTools reads.
 */
public class Data_TB_CustomFoodbase extends TBCustomFood {

	public int getChageType() {
		return changeType;
	}

	public String getiHealthCloud() {
		return ihealthCloud;
	}
}
