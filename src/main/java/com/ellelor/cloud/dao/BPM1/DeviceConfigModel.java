/*
 * Holds one int and six string values, each with a plain getter and setter that store and return
 * the value as given, with no validation.
 */
package com.ellelor.cloud.dao.BPM1;

public class DeviceConfigModel {
    public int getBattery() {
		return Battery;
	}

	public String getFw_ver() {
		return fw_ver;
	}

	public String getHwVer() {
		return HwVer;
	}

	public String getMac() {
		return mac;
	}

	public String getMcu_fw_ver() {
		return mcu_fw_ver;
	}

	/**
	 * JavaBeans naming keeps both capitals here, so this getter exposes a property named SN, while
	 * getHwVer exposes hwVer rather than HwVer.
	 */
	public String getSN() {
		return SN;
	}

	public String getSwVer() {
		return SwVer;
	}

	public void setBattery(int battery) {
		Battery = battery;
	}

	public void setFw_ver(String fw_ver) {
		this.fw_ver = fw_ver;
	}

	public void setHwVer(String hwVer) {
		HwVer = hwVer;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setMcu_fw_ver(String mcu_fw_ver) {
		this.mcu_fw_ver = mcu_fw_ver;
	}

	public void setSN(String sN) {
		SN = sN;
	}

	public void setSwVer(String swVer) {
		SwVer = swVer;
	}

	private int Battery;
    private String HwVer;
    private String SN;
    private String SwVer;
    private String fw_ver;
    private String mac;
    private String mcu_fw_ver;
}
