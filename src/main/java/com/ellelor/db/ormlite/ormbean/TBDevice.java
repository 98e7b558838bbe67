/*
 * Maps one row of TB_Device through ORMLite, recording a device's details. Each row holds its
 * connect state, model number, hardware version, current and new firmware versions, manufacturer,
 * ID, type, name and protocol string, plus a timestamp, a change type, a counter and an
 * ihealthCloud string. Every column name carries a Device prefix that the Java field names only
 * partly share. ORMLite writes the public fields directly and uses the empty constructor when
 * reading rows, so the getters and setters add no validation.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_Device")
public class TBDevice {

	
	/**
	 * deviceConnectState is a plain int with no range check, so any value can be stored, and a
	 * newly built bean holds 0 until it is set.
	 */
	@DatabaseField(columnName = "DeviceConnectState", dataType = DataType.INTEGER, width = 4)
	public int deviceConnectState;
	
	@DatabaseField(columnName = "DeviceModeNumber", dataType = DataType.STRING, width = 128)
	public String deviceModeNumber;
	
	@DatabaseField(columnName = "DeviceHwver", dataType = DataType.STRING, width = 128)
	public String deviceHwver;
	
	/**
	 * deviceFwver and deviceFwverNew are independent columns. Nothing in this class compares them
	 * or copies one into the other, so callers decide when the new value replaces the current one.
	 */
	@DatabaseField(columnName = "DeviceFwver", dataType = DataType.STRING, width = 128)
	public String deviceFwver;
	
	@DatabaseField(columnName = "DeviceManufacture", dataType = DataType.STRING, width = 128)
	public String deviceManufacture;
	
	@DatabaseField(columnName = "DeviceId", dataType= DataType.STRING, width=128)
	public String deviceId;
	
	@DatabaseField(columnName = "DeviceType", dataType = DataType.STRING, width = 128)
	public String deviceType;
	
	/**
	 * As a primitive long, deviceTs cannot hold NULL, so an unset timestamp reads back as 0.
	 */
	@DatabaseField(columnName = "DeviceTs", dataType = DataType.LONG, width = 10)
	public long  deviceTs;
	
	@DatabaseField(columnName = "DeviceChangetype", dataType= DataType.INTEGER, width=4)
	public int deviceChangetype;
	
	@DatabaseField(columnName = "DeviceProtocolString", dataType = DataType.STRING, width = 128)
	public String deviceProtocolString;
	
	@DatabaseField(columnName = "DeviceName", dataType = DataType.STRING, width = 128)
	public String deviceName;
	
	@DatabaseField(columnName = "DeviceFwverNew", dataType = DataType.STRING, width = 128)
	public String deviceFwverNew;
	
	/**
	 * This class only stores deviceTimes, so any counting happens in callers, and as an int it
	 * wraps to a negative number past 2147483647.
	 */
	@DatabaseField(columnName = "DeviceTimes", dataType= DataType.INTEGER, width=4)
	public int deviceTimes;
	
	/**
	 * The column is Device_iHealthCloud, with an underscore and a capital H, and its accessors are
	 * getDevice_iHealthCloud and setDevice_iHealthCloud. ORMLite queries must use the column
	 * spelling.
	 */
	@DatabaseField(columnName = "Device_iHealthCloud", dataType= DataType.STRING, width=128)
	public String  device_iHealthCloud;
	

	public int getDeviceChangetype() {
		return deviceChangetype;
	}
	public int getDeviceConnectState() {
		return deviceConnectState;
	}
	public String getDeviceFwver() {
		return deviceFwver;
	}
	public String getDeviceFwverNew() {
		return deviceFwverNew;
	}
	public String getDeviceHwver() {
		return deviceHwver;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public String getDeviceManufacture() {
		return deviceManufacture;
	}
	public String getDeviceModeNumber() {
		return deviceModeNumber;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public String getDeviceProtocolString() {
		return deviceProtocolString;
	}
	public int getDeviceTimes() {
		return deviceTimes;
	}
	public long getDeviceTs() {
		return deviceTs;
	}
	public String getDeviceType() {
		return deviceType;
	}
	public String getDevice_iHealthCloud() {
		return device_iHealthCloud;
	}
	public void setDeviceChangetype(int deviceChangetype) {
		this.deviceChangetype = deviceChangetype;
	}
	public void setDeviceConnectState(int deviceConnectState) {
		this.deviceConnectState = deviceConnectState;
	}
	public void setDeviceFwver(String deviceFwver) {
		this.deviceFwver = deviceFwver;
	}
	public void setDeviceFwverNew(String deviceFwverNew) {
		this.deviceFwverNew = deviceFwverNew;
	}
	public void setDeviceHwver(String deviceHwver) {
		this.deviceHwver = deviceHwver;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setDeviceManufacture(String deviceManufacture) {
		this.deviceManufacture = deviceManufacture;
	}
	public void setDeviceModeNumber(String deviceModeNumber) {
		this.deviceModeNumber = deviceModeNumber;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public void setDeviceProtocolString(String deviceProtocolString) {
		this.deviceProtocolString = deviceProtocolString;
	}
	public void setDeviceTimes(int deviceTimes) {
		this.deviceTimes = deviceTimes;
	}
	public void setDeviceTs(long deviceTs) {
		this.deviceTs = deviceTs;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public void setDevice_iHealthCloud(String device_iHealthCloud) {
		this.device_iHealthCloud = device_iHealthCloud;
	}

	/**
	 * ORMLite calls this no-argument constructor before filling the fields from each row.
	 */
	public TBDevice(){
		
	}

}
