/*
 * Extends the mapped blood-pressure row with an alias pair for the user ID and a flag that lives
 * only on the object.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBBPResultUp;

/**
 * A blood-pressure reading, a row of TB_BPResult or TB_BPResult_up: the columns and accessors of
 * TBBPResultUp. usedUserID is the bpUsedUserid column; listCheck marks the row as ticked in a list.
 */
public class Data_TB_BPMeasureResult extends TBBPResultUp {
	/**
	 * Starts false. No column field backs it, so its value is not part of the inherited row.
	 */
	private boolean listCheck;

	/**
	 * Reads the inherited bpUsedUserid field directly, and its setter writes that same field, so
	 * both names always share one value.
	 */
	public String getUsedUserID() {
		return bpUsedUserid;
	}

	public void setUsedUserID(String usedUserID) {
		this.bpUsedUserid = usedUserID;
	}

	public void setListCheck(boolean listCheck) {
		this.listCheck = listCheck;
	}
}
