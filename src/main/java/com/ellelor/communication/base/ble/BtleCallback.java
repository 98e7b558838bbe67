/*
 * Declares the callbacks for Bluetooth Low Energy events: connection state changes, discovered
 * service UUIDs, characteristic notifications and reads, scan results, and a no-argument signal
 * for obtained services.
 */
package com.ellelor.communication.base.ble;

import android.bluetooth.BluetoothDevice;

import java.util.List;
import java.util.UUID;

public interface BtleCallback {
    void onConnectionStateChange(BluetoothDevice device, int status, int newState);

    void onServicesDiscovered(BluetoothDevice device, List<UUID> serviceUuids, int status);

    void onCharacteristicChanged(BluetoothDevice device, byte[] value);

    /**
     * The scan record arrives as a String rather than raw bytes.
     */
    void onScanResult(BluetoothDevice device, int rssi, String scanRecord);

    void onCharacteristicRead(byte[] value, UUID characteristicUuid, int status);

    void onServicesObtain();
}
