/*
 * Describes one device bound to a user: identity and version strings, a user-given name, a change
 * type and a TS value. Everything is read and written through plain accessors that neither
 * validate nor convert.
 */
package com.ellelor.cloud.dao;

/**
 * 用户绑定的设备信息
 */

public class UserDeviceData {
	private String iHealthCloud = "";
	/**
	 * All fields except iHealthCloud are package-private, so classes in this package can read or
	 * write them without going through the accessors.
	 */
	String mDeviceId;// mac地址
	int ChangeType;
	String DeviceType;
	String FwVer;
	String HwVer;
	String Manufacture;
	String ModeNumber;
	String DeviceName;// 用户命名
	String ProtocolString;
	long TS;

	/**
	 * Sets every String field to an empty string, so the getters return "" rather than null until
	 * a setter stores null. ChangeType and TS stay 0.
	 */
	public UserDeviceData() {
		mDeviceId = new String();
		DeviceType = new String();
		FwVer = new String();
		HwVer = new String();
		Manufacture = new String();
		ModeNumber = new String();
		DeviceName = new String();
		ProtocolString = new String();
	}

	public int getChangeType() {
		return ChangeType;
	}

	public String getDeviceName() {
		return DeviceName;
	}

	public String getDeviceType() {
		return DeviceType;
	}

	public String getFwVer() {
		return FwVer;
	}

	public String getHwVer() {
		return HwVer;
	}

	public String getManufacture() {
		return Manufacture;
	}

	public String getModeNumber() {
		return ModeNumber;
	}

	public String getProtocolString() {
		return ProtocolString;
	}

	public long getTS() {
		return TS;
	}

	public String getiHealthCloud() {
		return iHealthCloud;
	}

	public String getmDeviceId() {
		return mDeviceId;
	}

	/**
	 * The setters store what they are given, null included, and check nothing against the other
	 * fields.
	 */
	public void setChangeType(int changeType) {
		ChangeType = changeType;
	}

	public void setDeviceName(String deviceName) {
		DeviceName = deviceName;
	}

	public void setDeviceType(String deviceType) {
		DeviceType = deviceType;
	}

	public void setFwVer(String fwVer) {
		FwVer = fwVer;
	}

	public void setHwVer(String hwVer) {
		HwVer = hwVer;
	}

	public void setManufacture(String manufacture) {
		Manufacture = manufacture;
	}

	public void setModeNumber(String modeNumber) {
		ModeNumber = modeNumber;
	}

	public void setProtocolString(String protocolString) {
		ProtocolString = protocolString;
	}

	public void setTS(long tS) {
		TS = tS;
	}

	public void setiHealthCloud(String iHealthCloud) {
		this.iHealthCloud = iHealthCloud;
	}

	public void setmDeviceId(String mDeviceId) {
		this.mDeviceId = mDeviceId;
	}

}
