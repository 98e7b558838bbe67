/*
 * Controls a device that has two instruction sets on one protocol object: A6InsSet for normal
 * measuring and F0InsSet for firmware upgrade. The F0 set is built on the A6 set's protocol.
 * Because of that, borrowComm and returnComm only switch which set the protocol routes to, and set
 * or clear the upgrade flag for this MAC. The UpDeviceControl upgrade calls are forwarded to the
 * F0 set.
 */
package com.ellelor.communication.control;

import android.content.Context;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.A6InsSet;
import com.ellelor.communication.ins.F0InsSet;
import com.ellelor.communication.tools.FirmWare;

import java.util.List;

public class Hs4sControl implements DeviceControl, UpDeviceControl {

    private static final String TAG = "Hs4sControl";

    private BaseComm mComm;
    private Context mContext;

    private A6InsSet mA6InsSet;
    private F0InsSet mf0InsSet;

    private String mAddress;

    /**
     * Set and read only through setCurrentMac and getCurrentMac. It starts null and is never
     * derived from mAddress.
     */
    private String currentUpgradeDevice = null;

    public Hs4sControl(BaseComm mCom, Context mContext, String mac, String type) {
        this.mComm = mCom;
        this.mContext = mContext;
        this.mAddress = mac;

        mA6InsSet = new A6InsSet(mCom, mContext, mac, type);
        // Passing the A6 set's protocol into the F0 set is what lets borrowComm and returnComm
        // swap the active set on the same channel.
        mf0InsSet = new F0InsSet(mA6InsSet.getBaseCommProtocol(), mContext, mac, type);
    }

    /**
     * 将通道交给升级指令集
     *
     * Note：去升级
     */
    @Override
    public void borrowComm() {
        mA6InsSet.getBaseCommProtocol().setInsSet(mf0InsSet);
        mf0InsSet.setCurrentState(mAddress, true);
    }

    /**
     * 断开连接
     */
    @Override
    public void disconnect() {
        mComm.disconnect();
    }

    @Override
    public String getCurrentMac() {
        return currentUpgradeDevice;
    }

    @Override
    public void init() {
        Log.i(TAG, "init()");
        mA6InsSet.getIdps();
    }

    @Override
    public boolean isUpgradeState() {
        return mf0InsSet.getCurrentState(mAddress);
    }

    /**
     * 判断升级
     */
    @Override
    public void judgUpgrade(int cloudVersion, int currentVersion) {
        mf0InsSet.queryInformation(cloudVersion, currentVersion);
    }

    /**
     * 离线测量
     */
    public void measureOffline() {
        // Offline mode is chosen by passing 2 to stopLink, while measureOnline passes 1 after
        // setting the unit and user id.
        mA6InsSet.stopLink(2);
    }

    /**
     * 在线测量
     */
    public void measureOnline(int unit, int id) {
        mA6InsSet.setUnitAndUserId(unit, id);
        mA6InsSet.stopLink(1);
    }

    /**
     * 返回通道
     *
     * Note：归还通道
     */
    @Override
    public void returnComm() {
        // Reverse of borrowComm: the protocol is routed back to the A6 set and the upgrade flag
        // for this MAC is cleared.
        mf0InsSet.getBaseCommProtocol().setInsSet(mA6InsSet);
        mf0InsSet.setCurrentState(mAddress, false);
    }

    @Override
    public void setCurrentMac(String currentMac) {
        currentUpgradeDevice = currentMac;
    }

    @Override
    public void setData(FirmWare firmWare, List<byte[]> data) {
        mf0InsSet.setFirmWare(firmWare, data);
    }

    @Override
    public void setInformation(List<Byte> information) {
        mf0InsSet.setInfo(information);
    }

    @Override
    public void startUpgrade() {
        mf0InsSet.startUpdate();
    }

    @Override
    public void stopUpgrade() {
        mf0InsSet.stopUpdate();
    }

}
