/*
 * The BLE-only operations a link offers: scanning, connecting and reading characteristics, while
 * getBaseComm returns the BaseComm used to send frames and register protocols.
 */
package com.ellelor.communication.base.ble;

import com.ellelor.communication.base.comm.BaseComm;

import java.util.UUID;

/**
 * The phone's BLE link: scans, connects devices by address and reaches their characteristics.
 */
public interface BleComm {

    public boolean connectDevice(String mac);

    public void disconnect();

    public void disconnect(String mac);

    public BaseComm getBaseComm();

    public void refresh(String mac);

    public void scan(boolean enable);

    public boolean Obtain(String mac, UUID serviceUUID, UUID characteristic);

    public void Obtain(UUID uuid);
}
