/*
 * A plain bean with no checks: each setter stores its argument as given, and title and value start
 * non-null while id starts at 0.
 */
package com.ellelor.myvitals.customers.EU;

/**
 * One custom field of a ticket: the help desk's field id, its title and the value sent.
 */
public class ZendeskApiDataCustomFields {
	private int id;
	private String title = "";
	private String value = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
