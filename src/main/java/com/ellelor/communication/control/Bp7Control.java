/*
 * Adapts Bp5Control to a device passed as a BluetoothDevice, adds the angle commands of the A1
 * instruction set, and logs under its own tag.
 */
package com.ellelor.communication.control;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;

public class Bp7Control extends Bp5Control implements DeviceControl {

    private static final String TAG = "Bp7Control";

    public Bp7Control(BaseComm mCom, Context mContext, BluetoothDevice mDevice) {
        // The colon-separated address becomes a bare string, so AA:BB:CC:DD:EE:FF turns into
        // AABBCCDDEEFF, and the type is fixed to BP7.
        super(mCom, mContext, mDevice.getAddress().replace(":", ""), "BP7");
    }

    public void angleNo() {
        a1InsSet.angleNo();
    }

    public void angleYes() {
        a1InsSet.angleYes();
    }

    @Override
    public void disconnect() {
        Log.i(TAG, "Bp7Control --- disconnect()");
        super.disconnect();
    }

    @Override
    public void init() {
        Log.i(TAG, "Bp7Control --- init()");
        a1InsSet.getIdps();
    }

}
