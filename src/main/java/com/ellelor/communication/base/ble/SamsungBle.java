/*
 * Implements the BleComm and BaseComm contracts in one stateless object, where each void method
 * returns at once without acting.
 */
package com.ellelor.communication.base.ble;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.BaseCommProtocol;

import java.util.UUID;

public class SamsungBle implements BleComm, BaseComm {
    @Override
    public boolean connectDevice(String mac) {
        // Always reports that the connection failed, since no connection is attempted.
        return false;
    }

    @Override
    public void disconnect() {

    }

    @Override
    public void disconnect(String mac) {

    }

    @Override
    public BaseComm getBaseComm() {
        // Returns this same instance, so a caller asking for the BaseComm side gets the object
        // that also serves as BleComm.
        return this;
    }

    @Override
    public void refresh(String mac) {

    }

    @Override
    public void scan(boolean enable) {

    }

    @Override
    public void addCommNotify(BaseCommProtocol baseCommProtocol) {

    }

    @Override
    public void addCommNotify(String mac, BaseCommProtocol baseCommProtocol) {

    }

    @Override
    public boolean Obtain(String mac, UUID serviceUUID, UUID characteristic) {
        // Always reports success for any arguments, unlike connectDevice.
        return true;
    }

    @Override
    public void Obtain(UUID uuid) {

    }

    @Override
    public void sendData(String mac, String mark, byte[] data) {

    }

    @Override
    public void sendData(String mac, byte[] data) {

    }

    @Override
    public void commandClearCache() {

    }

    @Override
    public void getService(String uuid, String type, String action, String macAddr, String mark) {

    }


}
