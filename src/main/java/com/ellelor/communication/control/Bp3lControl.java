/*
 * Wraps one BP3L: the link, its address and the instruction set built on them; init starts with
 * identify, and the measuring and battery calls go straight to the instruction set.
 */
package com.ellelor.communication.control;

import android.content.Context;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.A1InsSetForBp3l;

/**
 * BP3L blood pressure monitor over BLE.
 */
public class Bp3lControl implements DeviceControl {

    private final BaseComm mComm;
    private final String mAddress;
    private final A1InsSetForBp3l mInsSet;

    public Bp3lControl(BaseComm comm, Context context, String mac, String type) {
        mComm = comm;
        mAddress = mac;
        mInsSet = new A1InsSetForBp3l(comm, context, mac, type);
    }

    @Override
    public void init() {
        mInsSet.identify();
    }

    @Override
    public void disconnect() {
        // Only this device's link is asked to disconnect; over AndroidBle the cleanup follows in
        // the connection-state callback.
        mComm.disconnect(mAddress);
    }

    public int getBattery() {
        return mInsSet.getBattery();
    }

    public void startMeasure() {
        mInsSet.startMeasure();
    }

    public void interruptMeasure() {
        mInsSet.interruptMeasure();
    }
}
