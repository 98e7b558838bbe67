/*
 * Pairs two user ID strings, UserID1 and UserID2, both null until set, with nothing linking or
 * checking them against each other.
 */
package com.ellelor.cloud.dao.BPM1;

public class DeviceWithUserModel{

	public String getUserID1() {
		return UserID1;
	}

	public String getUserID2() {
		return UserID2;
	}

	public void setUserID1(String userID1) {
		UserID1 = userID1;
	}

	public void setUserID2(String userID2) {
		UserID2 = userID2;
	}

	private String UserID1;
	private String UserID2;
	
}
