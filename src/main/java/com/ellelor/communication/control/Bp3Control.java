/*
 * Runs a BP3M device through Bp5Control with the fixed address "000001". The three offline
 * measurement calls become no-ops, and init and disconnect only add a log line before deferring to
 * the parent.
 */
package com.ellelor.communication.control;

import android.content.Context;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;

public class Bp3Control extends Bp5Control implements DeviceControl {
    private static final String TAG = "Bp3Control";

    public Bp3Control(BaseComm comm, Context context) {
        super(comm, context, "000001", "BP3M");
    }

    @Override
    public void openOfflineMeasure() {
    }

    @Override
    public void closeOfflineMeasure() {
    }

    @Override
    public void getOfflineNum() {
    }

    @Override
    public void init() {
        Log.i(TAG, "Bp3Control --- init()");
        super.init();
    }

    @Override
    public void disconnect() {
        Log.i(TAG, "Bp3Control --- disconnect()");
        super.disconnect();
    }
}
