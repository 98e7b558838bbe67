package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.d;
import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

/**
 * Each row pairs an iHealthID with its access token, refresh token and region host. The fields are
 * public, so code can write them directly without the setters, and the setters add no checks.
 */
@a_2(a = "TB_USERTOKEN")
public class TBUserToken {

	@e(a="iHealthID", b=d.STRING, d=128)
	public String iHealthID;

	@e(a="AccessToken", b=d.STRING, d=128, c="")
	public String accessToken;

	@e(a="RefreshToken", b=d.STRING, d=128, c="")
	public String refreshToken;

	@e(a="RegionHost", b=d.STRING, d=128,c = "")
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
