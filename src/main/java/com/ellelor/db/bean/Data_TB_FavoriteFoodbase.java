/*
 * Adds read-only alias getters over inherited TBFavoriteFood fields, returned unchanged:
 * getUnitCarbohydrates reads unitcarbohydrates and getiHealthCloud reads ihealthCloud.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBFavoriteFood;

/**
 * A row of TB_FAVORITEFOOD, as mapped by TBFavoriteFood, under the accessor names that DataBaseTools reads.
 */
public class Data_TB_FavoriteFoodbase extends TBFavoriteFood {

	public float getUnitCarbohydrates() {
		return unitcarbohydrates;
	}

	public String getiHealthCloud() {
		return ihealthCloud;
	}
}
