/*
 * Reuses the Bp7sControl behaviour for another device type, and differs only in how the link is
 * started and closed. init either calls identify at once or defers it on a timer, depending on the
 * Android version and manufacturer. disconnect addresses the shared BaseComm by the MAC stored at
 * construction.
 */
package com.ellelor.communication.control;

import android.content.Context;

import com.ellelor.communication.base.comm.BaseComm;

import java.util.Timer;
import java.util.TimerTask;

public class Bp550BTControl extends Bp7sControl {

    private static final String TAG = "Bp550BTControl";

    private BaseComm mBaseComm;

    private String mac;

    private Timer timer;
    private TimerTask btTask;

    public Bp550BTControl(BaseComm mCom, Context mContext, String mac, String type) {
        super(mCom, mContext, mac, type);

        mBaseComm = mCom;
        this.mac = mac;
    }

    /**
     * API 18 on non-Samsung devices needs a delayed identify
     */
    private boolean checkVersion() {
        if (android.os.Build.VERSION.SDK_INT == 18 && !android.os.Build.MANUFACTURER.equals("samsung")) {
            return true;
        }
        return false;
    }

    /**
     * Runs identify on a new Timer thread 5000 ms later instead of now. Each call creates a fresh
     * Timer and TimerTask and overwrites the earlier references.
     */
    public void delay() {
        timer = new Timer();
        btTask = new TimerTask() {

            @Override
            public void run() {
                mBp7sInsSet.identify();
            }
        };
        timer.schedule(btTask, 5000);
    }

    @Override
    public void disconnect() {
        // Disconnects by the MAC given at construction, unlike the no-argument disconnect the
        // sibling controllers call.
        mBaseComm.disconnect(mac);
    }

    @Override
    public void getOfflineData() {
        super.getOfflineData();
    }

    @Override
    public void init() {
        // With API 18 and a manufacturer other than samsung, identify runs after the 5 s delay; on
        // every other device it runs at once.
        if (checkVersion()) {
            delay();
        } else {
            mBp7sInsSet.identify();
        }
    }

    @Override
    public void setUnit(int unit) {
        super.setUnit(unit);
    }
}
