package com.ellelor.communication.control;

import android.content.Context;
import android.os.Build;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.AcInsSet;
import com.ellelor.communication.ins.F0InsSet;
import com.ellelor.communication.tools.FirmWare;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Po3Control implements DeviceControl, UpDeviceControl {
    private BaseComm mComm;
    private String mAddress;
    private Context mContext;
    AcInsSet mAcInsSet;
    private F0InsSet mf0InsSet;
    private String currentUpgradeDevice = null;

    private Timer timer;
    private TimerTask btTask;

    public Po3Control(BaseComm mComm, Context mContext, String mAddress, String mType) {
        this.mComm = mComm;
        this.mContext = mContext;
        this.mAddress = mAddress;
        mAcInsSet = new AcInsSet(mComm, mContext, mAddress, mType);
        // Built on the AcInsSet's protocol object, so mAcInsSet must be created first. borrowComm
        // and returnComm then switch which instruction set that protocol uses.
        mf0InsSet = new F0InsSet(mAcInsSet.getBaseCommProtocol(), mContext, mAddress, mType);
    }


    @Override
    public void init() {
        if(checkVersion()){
            // Runs identify once, 5000 ms later, on the Timer's own thread rather than the
            // caller's.
            delay();
        }else {
            mAcInsSet.identify();
        }

    }

    /**
     * true on Android API 18 devices not made by samsung, where identify must be delayed
     */
    private boolean checkVersion(){
        // Matches API 18 exactly; the manufacturer comparison is case-sensitive.
        if(Build.VERSION.SDK_INT == 18 && !Build.MANUFACTURER.equals("samsung")){
            return true;
        }else {
            return false;
        }
    }

    /**
     * start identify cmd after a delay of 5 seconds
     */
    public void delay(){

        timer = new Timer();
        btTask = new TimerTask() {
            @Override
            public void run() {
                mAcInsSet.identify();
            }
        };
        timer.schedule(btTask, 5000);
    }

    /**
     * disconnect the current device
     */
    @Override
    public void disconnect() {
        mComm.disconnect(mAddress);
    }

    /**
     * start upgrade cmd
     */
    public void startUpgrade() {
        mf0InsSet.startUpdate();
    }

    /**
     * stop upgrade cmd
     */
    @Override
    public void stopUpgrade() {
        mf0InsSet.stopUpdate();
    }

    /**
     * get battery of current connected device,
     * @return the battery of device
     */
    public int getBattery(){
       return mAcInsSet.getBattery();
    }

    /**
     * borrow comm of current connected device and switch to the f0 instruction set
     */
    @Override
    public void borrowComm() {
        // Install the f0 set first, then flag this address as upgrading. returnComm restores the
        // ac set and clears the flag in the same order.
        mAcInsSet.getBaseCommProtocol().setInsSet(mf0InsSet);
        mf0InsSet.setCurrentState(mAddress, true);
    }

    /**
     * return the comm to current connected device and switch back to the ac instruction set
     */
    @Override
    public void returnComm() {
        mf0InsSet.getBaseCommProtocol().setInsSet(mAcInsSet);
        mf0InsSet.setCurrentState(mAddress, false);
    }

    /**
     * set upgrade information
     * @param info information bytes
     */
    @Override
    public void setInformation(List<Byte> info) {
        mf0InsSet.setInfo(info);
    }

    /**
     * judge version and make difference call of queryinformation
     * @param cloudVersion
     */
    @Override
    public void judgUpgrade(int cloudVersion, int currentVersion) {
        // The second argument is passed through unchanged.
        mf0InsSet.queryInformation(cloudVersion, currentVersion);
    }

    /**
     * the method receive firmware to be upgrade and upgrade data
     * @param firmWare  firmware to be upgrade
     * @param dQueue   upgrade data
     */
    @Override
    public void setData(FirmWare firmWare, List<byte[]> dQueue) {
        mf0InsSet.setFirmWare(firmWare, dQueue);
    }

    /**
     * judge device is in upgrade state or loading state
     * @return true means device is upgrading, false means device is not upgrade
     */
    public boolean isUpgradeState() {
        // Reads the state for mAddress, not for the value stored by setCurrentMac.
        return mf0InsSet.getCurrentState(mAddress);
    }

    /**
     * set mac address of current device
     */
    public void setCurrentMac(String currentId) {
        // Only stored and returned here. It is null until set and has no link to mAddress.
        this.currentUpgradeDevice = currentId;
    }

    /**
     *
     * @return current device mac address
     */
    public String getCurrentMac() {
        return currentUpgradeDevice;
    }
}
