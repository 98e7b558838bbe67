/*
 * Adds read-only alias getters over inherited TBCustomSport fields, each returning the value
 * unchanged: getAmountSlelect reads amountSelect, getCustomChangeType reads changeType and
 * getiHealthCloud reads ihealthCloud.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBCustomSport;

/**
 * A row of TB_CUSTOMSPORT, as mapped by TBCustomSport, under the accessor names that DataBaseTools reads.
 */
public class Data_TB_CustomSportbase extends TBCustomSport {

	public int getAmountSlelect() {
		return amountSelect;
	}

	public int getCustomChangeType() {
		return changeType;
	}

	public String getiHealthCloud() {
		return ihealthCloud;
	}
}
