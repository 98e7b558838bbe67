/*
 * Holds three strings, MAC, Model and User, through plain accessors; under JavaBeans naming getMAC
 * exposes a property named MAC in capitals.
 */
package com.ellelor.cloud.dao.BPM1;

public class ShareDeviceModel {

	public String getMAC() {
		return MAC;
	}

	public String getModel() {
		return Model;
	}

	public String getUser() {
		return User;
	}

	public void setMAC(String mAC) {
		MAC = mAC;
	}

	public void setModel(String model) {
		Model = model;
	}

	public void setUser(String user) {
		User = user;
	}

	private String MAC;
	private String Model;
	private String User;
}
