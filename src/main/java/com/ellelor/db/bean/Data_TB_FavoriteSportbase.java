/*
 * Adds read-only alias getters over inherited TBFavoriteSport fields, returned unchanged:
 * getFacoriteSportID reads favoriteSportID and getiHealthCloud reads ihealthCloud.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBFavoriteSport;

/**
 * A row of TB_FAVORITESPORT, as mapped by TBFavoriteSport, under the accessor names that DataBaseTools reads.
 */
public class Data_TB_FavoriteSportbase extends TBFavoriteSport {

	public String getFacoriteSportID() {
		return favoriteSportID;
	}

	public String getiHealthCloud() {
		return ihealthCloud;
	}
}
