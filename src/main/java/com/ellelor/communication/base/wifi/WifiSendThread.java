/*
 * Carries one send to another thread or executor: setData must come before run, and calling it
 * again before run replaces the frame, so only the latest one is sent.
 */
package com.ellelor.communication.base.wifi;

import com.ellelor.communication.base.comm.BaseComm;

/**
 * Sends the frame last set, to the device at the address last set, when run.
 */
public class WifiSendThread implements Runnable {

    private final BaseComm mComm;
    private String mMac;
    private String mIp;
    private byte[] mData;

    public WifiSendThread(BaseComm comm) {
        mComm = comm;
    }

    public void setData(String mac, String ip, byte[] data) {
        mMac = mac;
        mIp = ip;
        mData = data;
    }

    @Override
    public void run() {
        mComm.sendData(mMac, mIp, mData);
    }
}
