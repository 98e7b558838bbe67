/*
 * Carries the input for one ticket that createTicket reads: requester name and email, subject,
 * description, extra tags, custom fields and a serial number. The constructor gives every field an
 * empty string or empty list, so the getters return non-null values until a setter stores null.
 * Setters keep the list passed in rather than copying it.
 */
package com.ellelor.myvitals.customers.EU;

import java.util.ArrayList;

public class ZendeskApiData {
	public String userName;
	public String userEmail;
	public String subject;
	public String description;
	/**
	 * Added to the ticket's tag array after the custom-field values.
	 */
	public ArrayList<String> tags;// List<String>类型的tags数组
	/**
	 * Each entry adds both an id/value pair and its value as a tag.
	 */
	public ArrayList<ZendeskApiDataCustomFields> custom_fields; // 自定义域
	public String SN;// SN码

	public String getSN() {
		return SN;
	}

	public void setSN(String sN) {
		SN = sN;
	}

	public ArrayList<ZendeskApiDataCustomFields> getCustom_fields() {
		return custom_fields;
	}

	public void setCustom_fields(
			ArrayList<ZendeskApiDataCustomFields> custom_fields) {
		this.custom_fields = custom_fields;
	}

	public ZendeskApiData() {
		this.userName = "";
		this.userEmail = "";
		this.subject = "";
		this.description = "";
		this.tags = new ArrayList<String>();
		this.custom_fields = new ArrayList<ZendeskApiDataCustomFields>();
		this.SN = "";
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

}
