/*
 * Adds getMailAddress, which delegates to the inherited getMailaddress and returns its result
 * unchanged.
 */
package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.UserEmail;

/**
 * A row of TB_ShareToMail, as mapped by UserEmail.
 */
public class Data_TB_ShareToMail extends UserEmail {

	public String getMailAddress() {
		return getMailaddress();
	}
}
