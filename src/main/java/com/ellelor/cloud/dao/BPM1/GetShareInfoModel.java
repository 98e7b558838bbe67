/*
 * Carries three strings, From, Mac and Model, through plain getters and setters; each stays null
 * until its setter runs.
 */
package com.ellelor.cloud.dao.BPM1;

public class GetShareInfoModel {

	private String From;
	private String Mac;
	private String Model;
	
	public String getFrom() {
		return From;
	}

	public String getMac() {
		return Mac;
	}

	public String getModel() {
		return Model;
	}

	public void setFrom(String from) {
		From = from;
	}

	public void setMac(String mac) {
		Mac = mac;
	}

	public void setModel(String model) {
		Model = model;
	}
}
