/*
 * Shared by the BLE, Classic Bluetooth, USB serial and Wi-Fi links, so protocol code can send
 * frames and register for replies without knowing the transport; each link decides how far it uses
 * the mac and mark arguments.
 */
package com.ellelor.communication.base.comm;

import com.ellelor.communication.ins.BaseCommProtocol;

/**
 * A link to devices: sends bytes to a device and hands what comes back to the protocol that
 * registered for it.
 */
public interface BaseComm {

    public void addCommNotify(BaseCommProtocol baseCommProtocol);

    public void addCommNotify(String mac, BaseCommProtocol baseCommProtocol);

    public void sendData(String mac, byte[] data);

    public void sendData(String mac, String mark, byte[] data);

    public void disconnect();

    public void disconnect(String mac);

    public void commandClearCache();

    public void getService(String uuid, String type, String action, String macAddr, String mark);
}
