package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBDailySport;

/**
 * A row of TB_DAILYSPORT, as mapped by TBDailySport, under the accessor names that DataBaseTools reads.
 */
public class Data_TB_SportDailybase extends TBDailySport {

	public String getiHealthCloud() {
		return ihealthCloud;
	}
}
