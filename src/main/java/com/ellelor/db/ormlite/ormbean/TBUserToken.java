/*
 * ORMLite entity for one row of TB_USERTOKEN. A row pairs the iHealthID account identifier with an
 * access token, a refresh token and a region host string. These are read and written through the
 * public fields or the plain getters and setters.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No field is marked id or generatedId, so ORMLite manages no key column for this table.
 */
@DatabaseTable(tableName = "TB_USERTOKEN")
public class TBUserToken {

	@DatabaseField(columnName="iHealthID", dataType=DataType.STRING, width=128)
	public String iHealthID;

	/**
	 * AccessToken, RefreshToken and RegionHost declare an empty-string default in the table schema
	 * ORMLite generates; iHealthID declares no default.
	 */
	@DatabaseField(columnName="AccessToken", dataType=DataType.STRING, width=128, defaultValue="")
	public String accessToken;

	@DatabaseField(columnName="RefreshToken", dataType=DataType.STRING, width=128, defaultValue="")
	public String refreshToken;

	@DatabaseField(columnName="RegionHost", dataType=DataType.STRING, width=128,defaultValue = "")
	public String regionHost;

	
	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}


	public String getRegionHost() {
		return regionHost;
	}


	public String getiHealthID() {
		return iHealthID;
	}


	/**
	 * Setters only assign; nothing checks a value against the declared width of 128.
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setRegionHost(String regionHost) {
		this.regionHost = regionHost;
	}


	public void setiHealthID(String iHealthID) {
		this.iHealthID = iHealthID;
	}

}
