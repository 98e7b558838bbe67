/*
 * Runs the HS4S instruction set and upgrade inherited from Hs4sControl unchanged. It overrides
 * only disconnect, which closes the link of this scale's own address on the BLE comm it was built
 * with.
 */
package com.ellelor.communication.control;

import android.content.Context;

import com.ellelor.communication.base.comm.BaseComm;

/**
 * HS4 scale over BLE: the HS4S instructions and upgrade, disconnected by its own address.
 */
public class Hs4Control extends Hs4sControl {

    private final BaseComm mBleComm;
    private final String mMac;

    public Hs4Control(BaseComm mCom, Context mContext, String mac, String type) {
        super(mCom, mContext, mac, type);
        mBleComm = mCom;
        mMac = mac;
    }

    @Override
    public void disconnect() {
        mBleComm.disconnect(mMac);
    }
}
