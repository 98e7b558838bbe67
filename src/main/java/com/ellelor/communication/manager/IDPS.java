/*
 * Holds the device information one BLE device reports. BleDeviceManager fills it field by field as
 * each characteristic is read and keeps it per MAC; a field stays null until its read arrives.
 */
package com.ellelor.communication.manager;

/**
 * What a BLE device tells about itself on connecting: protocol string, model number, manufacturer
 * and its hardware and firmware versions.
 */
public class IDPS {

    /**
     * From the software revision characteristic.
     */
    private String protoclString;
    /**
     * From the model number characteristic.
     */
    private String accessoryModelNumber;
    /**
     * From the manufacturer name characteristic.
     */
    private String accessoryManufaturer;
    /**
     * From the hardware revision characteristic.
     */
    private String accessoryHardwareVersion;
    /**
     * From the firmware revision characteristic.
     */
    private String accessoryFirmwareVersion;

    public String getProtoclString() {
        return protoclString;
    }

    public void setProtoclString(String protoclString) {
        this.protoclString = protoclString;
    }

    public String getAccessoryModelNumber() {
        return accessoryModelNumber;
    }

    public void setAccessoryModelNumber(String accessoryModelNumber) {
        this.accessoryModelNumber = accessoryModelNumber;
    }

    public String getAccessoryManufaturer() {
        return accessoryManufaturer;
    }

    public void setAccessoryManufaturer(String accessoryManufaturer) {
        this.accessoryManufaturer = accessoryManufaturer;
    }

    public String getAccessoryHardwareVersion() {
        return accessoryHardwareVersion;
    }

    public void setAccessoryHardwareVersion(String accessoryHardwareVersion) {
        this.accessoryHardwareVersion = accessoryHardwareVersion;
    }

    public String getAccessoryFirmwareVersion() {
        return accessoryFirmwareVersion;
    }

    public void setAccessoryFirmwareVersion(String accessoryFirmwareVersion) {
        this.accessoryFirmwareVersion = accessoryFirmwareVersion;
    }
}
