/*
 * WifiCommThread's receiving thread passes in the whole datagram of each search answer.
 */
package com.ellelor.communication.base.wifi;

/**
 * Gets each device's answer to the UDP search.
 */
public interface UdpSearchCallback {

    public void searchUdpNotify(byte[] data);
}
