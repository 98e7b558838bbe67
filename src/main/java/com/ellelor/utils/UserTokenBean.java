/*
 * A data holder that extends the token row with extra fields. The strings start empty, so the
 * getters return null only if null was set.
 */
package com.ellelor.utils;

import com.ellelor.login.dao.Data_TB_UserToken;

/**
 * A token row of one of several users signed in together (TB_USERTOKEN), with the user's token,
 * third-party token and representative, and whether it is the current user.
 */
public class UserTokenBean extends Data_TB_UserToken {
	/**
	 * token is public, so it can be read or written directly as well as through its getter and
	 * setter.
	 */
	public String token = "";
	private String thirdToken = "";
	private String representative = "";
	private boolean currentUser;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getThirdToken() {
		return thirdToken;
	}

	public void setThirdToken(String thirdToken) {
		this.thirdToken = thirdToken;
	}

	public void setRepresentative(String representative) {
		this.representative = representative;
	}

	public void setCurrentUser(boolean currentUser) {
		this.currentUser = currentUser;
	}
}
