/*
 * A single string builder for IDs of sub-users.
 */
package com.ellelor.utils;

/**
 * User-name helpers for the users that one account holds (IDs of the form "userName/token").
 */
public class UserNameUtils {

	/**
	 * The ID of the token row iHealthID when it moves under userName: "userName/token".
	 */
	public static String PreFixUser(String iHealthID, String userName, String token) {
		// The result depends only on userName and token; iHealthID has no effect. For example, "u"
		// and "t1" give "u/t1".
		return userName + "/" + token;
	}
}
