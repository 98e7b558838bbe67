/*
 * Holds the identity of one Wi-Fi device: accessory name, firmware, hardware, manufacturer, model,
 * serial number, protocol version, device name, IP and MAC. It only stores values through plain
 * get/set pairs. No field is null until a setter stores a null, so callers can read any value
 * without a null check.
 */
package com.ellelor.communication.ins;

public class WifiIDPSData {
	
	private String accessorName;
	private String firmware;
	private String hardware;
	private String manufacturer;
	private String modelNumber;
	private String serialNumber;
	/**
	 * Set at its declaration, so the constructor leaves it alone.
	 */
	private String protocolVersion = "";
	private String deviceName;
	private String deviceIP;
    private String deviceMac;
	/**
	 * Starts every other field as an empty string, so a getter returns "" until its setter has
	 * been called.
	 */
	public WifiIDPSData() {
		this.accessorName = "";
		this.firmware = "";
		this.hardware = "";
		this.manufacturer = "";
		this.modelNumber = "";
		this.serialNumber = "";
		this.deviceName = "";
		this.deviceIP = "";
		this.deviceMac = "";
	}

	public String getAccessorName() {
		return accessorName;
	}

	public String getFirmware() {
		return firmware;
	}

	public String getHardware() {
		return hardware;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModelNumber() {
		return modelNumber;
	}



	public String getSerialNumber() {
		return serialNumber;
	}

	public void setAccessorName(String accessorName) {
		this.accessorName = accessorName;
	}

	public void setFirmware(String firmware) {
		this.firmware = firmware;
	}

	public void setHardware(String hardware) {
		this.hardware = hardware;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}


	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}




	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDeviceIP() {
		return deviceIP;
	}

	public void setDeviceIP(String deviceIP) {
		this.deviceIP = deviceIP;
	}

	/**
	 * The accessor pair is named getProtocolVer/setProtocolVer but reads and writes
	 * protocolVersion.
	 */
	public String getProtocolVer() {
		return protocolVersion;
	}

	public void setProtocolVer(String protocolVer) {
		this.protocolVersion = protocolVer;
	}

	public String getDeviceMac() {
		return deviceMac;
	}

	public void setDeviceMac(String deviceMac) {
		this.deviceMac = deviceMac;
	}
}
