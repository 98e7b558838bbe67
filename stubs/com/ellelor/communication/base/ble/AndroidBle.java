package com.ellelor.communication.base.ble;

import android.content.Context;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.BaseCommProtocol;

import java.util.UUID;

/*
 * Stands in for the phone's BLE radio (Android's GATT client) and the BLE devices in range.
 */
public class AndroidBle implements BleComm, BaseComm {

    public AndroidBle(Context context, BtleCallback callback) {
    }

    @Override
    public boolean connectDevice(String mac) {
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
        return this;
    }

    @Override
    public void refresh(String mac) {
    }

    @Override
    public void scan(boolean enable) {
    }

    @Override
    public boolean Obtain(String mac, UUID serviceUUID, UUID characteristic) {
        return true;
    }

    @Override
    public void Obtain(UUID uuid) {
    }

    @Override
    public void addCommNotify(BaseCommProtocol baseCommProtocol) {
    }

    @Override
    public void addCommNotify(String mac, BaseCommProtocol baseCommProtocol) {
    }

    @Override
    public void sendData(String mac, byte[] data) {
    }

    @Override
    public void sendData(String mac, String mark, byte[] data) {
    }

    @Override
    public void commandClearCache() {
    }

    @Override
    public void getService(String uuid, String type, String action, String macAddr, String mark) {
    }
}
