/*
 * Extends NetdeviceModel's MAC, Model, TS and Position fields with one nested SystemSetModel,
 * which stays null until set.
 */
package com.ellelor.cloud.dao.BPM1;

public class BindWithUpLoadModel extends NetdeviceModel {

	private SystemSetModel SystemSet;
	
	public SystemSetModel getSystemSet() {
		return SystemSet;
	}

	public void setSystemSet(SystemSetModel systemSet) {
		SystemSet = systemSet;
	}
}
