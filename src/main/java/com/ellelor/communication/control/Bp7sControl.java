/*
 * Reuses the instruction set Bp5Control builds and adds the unit and offline-data calls on it.
 */
package com.ellelor.communication.control;

import android.content.Context;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.A1InsSet;

/**
 * BP7S blood pressure monitor: the BP5 commands plus the unit setting and the offline read-out.
 */
public class Bp7sControl extends Bp5Control implements DeviceControl {

    protected A1InsSet mBp7sInsSet;

    public Bp7sControl(BaseComm mCom, Context mContext, String mac, String type) {
        super(mCom, mContext, mac, type);
        // Assigned after super returns, so it holds whatever Bp5Control's constructor left in
        // a1InsSet.
        mBp7sInsSet = a1InsSet;
    }

    @Override
    public void init() {
        mBp7sInsSet.identify();
    }

    public void getOfflineDataNum() {
        mBp7sInsSet.getOffLineDataNum();
    }

    public void getOfflineData() {
        mBp7sInsSet.getOffLineDataNum();
    }

    public void setUnit(int unit) {
        mBp7sInsSet.setUnit(unit);
    }
}
