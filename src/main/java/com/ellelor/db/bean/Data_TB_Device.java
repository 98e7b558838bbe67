/*
 * Describes one device as a mutable record: identity, type, name, firmware and hardware versions,
 * manufacturer, model number, protocol string, connection state, a change type, a counter and a
 * long timestamp. Both constructors set every string field to a non-null value when the caller
 * passes non-null arguments, and the getters and setters read and write single fields with no
 * checks.
 */
package com.ellelor.db.bean;

public class Data_TB_Device {

	private int changeType;
	private int connectState;
	private String deviceName;
	private String DeviceType;
	private String fwVer;
	private String fwVerNew;
	private String hwVer;
	private String manufacture;


	private String modeNumber;
	private String mDeviceId,iHealthCloud;
	private String protocolString;
	private int times;
	private long ts;
	
	
	/**
	 * Every string starts empty except fwVerNew, which starts as "0.0.0"; the int and long fields
	 * start at zero.
	 */
	public Data_TB_Device() {
		super();
		iHealthCloud="";
		mDeviceId="";
		DeviceType="";
		fwVer="";
		hwVer="";
		manufacture="";
		modeNumber="";
		deviceName="";
		protocolString="";
		fwVerNew="0.0.0";
	}
	
	
	/**
	 * Arguments are matched by position: the device ID comes first, then type, versions, maker,
	 * model, name and protocol string, and the three ints and the long come last, in the order
	 * changeType, ts, times, ConnectState.
	 */
	public Data_TB_Device(String mDeviceId,String deviceType, String fwVer, String hwVer,
			String manufacture, String modeNumber, String deviceName,
			String protocolString, int changeType, long ts,
			int times,int ConnectState) {
		super();
		
		// These two fields have no constructor parameter, so they get the same starting values as
		// in the no-argument constructor.
		iHealthCloud="";
		fwVerNew="0.0.0";
		this.mDeviceId = mDeviceId;
		DeviceType = deviceType;
		this.fwVer = fwVer;
		this.hwVer = hwVer;
		this.manufacture = manufacture;
		this.modeNumber = modeNumber;
		this.deviceName = deviceName;
		this.protocolString = protocolString;
		this.changeType = changeType;
		this.ts = ts;
		this.times = times;
		// Connection state goes through its setter instead of a direct assignment; the setter does
		// nothing but store the value.
		this.setConnectState(ConnectState);
	}



	public int getChangeType() {
		return changeType;
	}


	public int getConnectState() {
		return connectState;
	}


	public String getDeviceName() {
		return deviceName;
	}


	public String getDeviceType() {
		return DeviceType;
	}


	public String getFwVer() {
		return fwVer;
	}


	public String getFwVerNew() {
		return fwVerNew;
	}


	public String getHwVer() {
		return hwVer;
	}


	public String getManufacture() {
		return manufacture;
	}


	public String getModeNumber() {
		return modeNumber;
	}


	public String getProtocolString() {
		return protocolString;
	}


	public int getTimes() {
		return times;
	}


	public long getTs() {
		return ts;
	}


	public String getiHealthCloud() {
		return iHealthCloud;
	}


	public String getmDeviceId() {
		return mDeviceId;
	}


	public void setChangeType(int changeType) {
		this.changeType = changeType;
	}


	public void setConnectState(int connectState) {
		this.connectState = connectState;
	}


	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}


	public void setDeviceType(String deviceType) {
		this.DeviceType = deviceType;
	}


	public void setFwVer(String fwVer) {
		this.fwVer = fwVer;
	}


	public void setFwVerNew(String fwVerNew) {
		this.fwVerNew = fwVerNew;
	}


	public void setHwVer(String hwVer) {
		this.hwVer = hwVer;
	}


	public void setManufacture(String manufacture) {
		this.manufacture = manufacture;
	}


	public void setModeNumber(String modeNumber) {
		this.modeNumber = modeNumber;
	}


	public void setProtocolString(String protocolString) {
		this.protocolString = protocolString;
	}


	public void setTimes(int times) {
		this.times = times;
	}


	public void setTs(long ts) {
		this.ts = ts;
	}


	public void setiHealthCloud(String iHealthCloud) {
		this.iHealthCloud = iHealthCloud;
	}


	public void setmDeviceId(String mDeviceId) {
		this.mDeviceId = mDeviceId;
	}




}
