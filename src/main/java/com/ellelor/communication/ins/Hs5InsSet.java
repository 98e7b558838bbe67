/*
 * Sends one Wi-Fi setup frame to an HS5 through a BtCommProtocol over the given BaseComm; replies
 * from the device arrive in haveNewData and are dropped.
 */
package com.ellelor.communication.ins;

import android.content.Context;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;

/**
 * HS5 instructions over Classic Bluetooth (device type 0xA9), used only to give the scale the
 * Wi-Fi network it is to join (0x60: method, SSID length, SSID, password).
 */
public class Hs5InsSet implements NewDataCallback {

    private static final byte deviceType = (byte) 0xA9;

    private final BaseCommProtocol protocol;

    public Hs5InsSet(BaseComm comm, Context context) {
        protocol = new BtCommProtocol(comm, this);
    }

    public void setWifi(String ssid, int method, String password) {
        // getBytes uses the default charset, UTF-8 on Android, so both lengths count bytes, not
        // characters.
        byte[] ssidBytes = ssid.getBytes();
        byte[] passwordBytes = password.getBytes();
        byte[] command = new byte[4 + ssidBytes.length + passwordBytes.length];
        command[0] = deviceType;
        command[1] = (byte) 0x60;
        command[2] = (byte) method;
        // The length is one byte, so an SSID over 255 bytes wraps; the password carries no length
        // of its own and runs to the end of the frame.
        command[3] = (byte) ssidBytes.length;
        System.arraycopy(ssidBytes, 0, command, 4, ssidBytes.length);
        System.arraycopy(passwordBytes, 0, command, 4 + ssidBytes.length, passwordBytes.length);
        // No MAC is given for this frame.
        protocol.packageData(null, command);
    }

    @Override
    public void haveNewData(int command, int flag, byte[] data) {
    }
}
