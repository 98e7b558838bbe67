/*
 * Adds one alias getter, getDeviceAddress, which returns the inherited diviceAddress field
 * unchanged.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBHS3SyncOfflineData;

/**
 * A row of TB_HS3SYNCOFFLINEDATA, as mapped by TBHS3SyncOfflineData.
 */
public class Data_TB_HS3SyncoffLineData extends TBHS3SyncOfflineData {

	public String getDeviceAddress() {
		return diviceAddress;
	}
}
