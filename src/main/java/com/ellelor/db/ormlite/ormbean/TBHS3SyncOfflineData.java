/*
 * Maps rows of TB_HS3SYNCOFFLINEDATA to pairs of a device address string and a last sync time
 * long. ORMLite sets the public fields directly, and the column names are lower-case forms of the
 * field names.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No field is an id, so one address can appear in several rows unless callers query before
 * inserting.
 */
@DatabaseTable(tableName = "TB_HS3SYNCOFFLINEDATA")
public class TBHS3SyncOfflineData {
	/**
	 * @uml.property  name="lastSyncTime"
	 */
	@DatabaseField(columnName = "lastsynctime", dataType = DataType.LONG, width = 10)
	public long lastSyncTime; 
	
	/**  
	 * @return lastSyncTime  
	 * @uml.property  name="lastSyncTime"  
	 */
	public long getLastSyncTime() {
		return lastSyncTime;
	}
	
	/**
	 * @uml.property  name="diviceAddress"
	 */
	@DatabaseField(columnName = "diviceaddress", dataType = DataType.STRING, width = 128)
	public String diviceAddress; 
	
	/**  
	 * @return diviceAddress  
	 * @uml.property  name="diviceAddress"  
	 */
	public String getDiviceAddress() {
		return diviceAddress;
	}
	
	/**  
	 * @param diviceAddress  
	 * @uml.property  name="diviceAddress"  
	 */
	public void setDiviceAddress(String diviceAddress) {
		this.diviceAddress = diviceAddress;
	}
	
	/**  
	 * @param lastSyncTime  
	 * @uml.property  name="lastSyncTime"  
	 */
	public void setLastSyncTime(long lastSyncTime) {
		this.lastSyncTime = lastSyncTime;
	}
	
	
}
