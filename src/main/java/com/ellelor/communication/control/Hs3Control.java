/*
 * Controls a device through Hs3InsSet, which is built from the connected BluetoothDevice and a
 * connection state. init only opens the data channel. Reading offline data first looks up the
 * newest saved record time in the local Hs3Offline store, then hands that time to the instruction
 * set before requesting the offline record count.
 */
package com.ellelor.communication.control;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.Hs3InsSet;
import com.ellelor.communication.offline.Hs3Offline;

public class Hs3Control implements DeviceControl {

    private static final String TAG = "Hs3Control";

    private BaseComm mCom;
    protected Context mContext;

    protected Hs3InsSet hs3InsSet;

    private Hs3Offline mHs3Offline;

    /**
     * @param mDevice      设备连接的对应蓝牙
     */
    public Hs3Control(BaseComm mCom, Context mContext, BluetoothDevice mDevice, int connectState) {
        this.mCom = mCom;
        this.mContext = mContext;

        this.hs3InsSet = new Hs3InsSet(mCom, mContext, mDevice, connectState);
        Log.i(TAG, "Hs3Control初始化完成");
    }

    /**
     * 创建数据通道
     */
    public void createChannel() {
        hs3InsSet.createChannel();
    }

    /**
     * 断开连接
     */
    @Override
    public void disconnect() {
        Log.i(TAG, "hs3Control --- disconnect()");
        mCom.disconnect();
    }

    /**
     * 获取离线存储的数据条数
     */
    public void getOfflineNum() {
        // The store is fetched here on demand and kept in the field; getOfflineNum is the only
        // method that uses it.
        mHs3Offline = Hs3Offline.getInstance();

        long lastTime = mHs3Offline.selectLastDataTime();
        // Set before the count request, so the instruction set already holds the last stored time
        // when getOffLineDataNum is issued.
        hs3InsSet.setTimeLong(lastTime);
        hs3InsSet.getOffLineDataNum();
    }

    @Override
    public void init() {
        createChannel();
    }

    public void syncTime() {
        hs3InsSet.syncTime();
    }
}
