/*
 * Controls a device through Hs5InsSet, used here only to send Wi-Fi settings. Unlike the other
 * controllers, the instruction set is built without a MAC or type.
 */
package com.ellelor.communication.control;

import android.content.Context;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.Hs5InsSet;

public class Hs5ControlForBluetooth implements DeviceControl{

    private static final String TAG = "Hs5ControlForBluetooth";

    private BaseComm mComm;
    private Context mContext;

    protected Hs5InsSet mHs5InsSet;

    public Hs5ControlForBluetooth(BaseComm mCom, Context mContext) {
        this.mComm = mCom;
        this.mContext = mContext;

        mHs5InsSet = new Hs5InsSet(mCom, mContext);
    }

    /**
     * 断开连接
     */
    @Override
    public void disconnect() {
        mComm.disconnect();
    }

    /**
     * Left empty, so no handshake or identify request is sent when this controller starts.
     */
    @Override
    public void init() {
    }

    /**
     * 设置wifi
     */
    public void setWifi(String ssid, int method, String password) {
        mHs5InsSet.setWifi(ssid, method, password);
    }

}
