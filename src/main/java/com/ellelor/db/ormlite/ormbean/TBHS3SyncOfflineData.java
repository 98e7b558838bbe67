package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * Holds a last sync time and a device address. lastSyncTime is a primitive long, so a row whose
 * time was never set reads 0.
 */
@a_2(a = "TB_HS3SYNCOFFLINEDATA")
public class TBHS3SyncOfflineData {
	/**
	 * @uml.property  name="lastSyncTime"
	 */
	@e(a = "lastsynctime", b = d.LONG, d = 10)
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
	@e(a = "diviceaddress", b = d.STRING, d = 128)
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
