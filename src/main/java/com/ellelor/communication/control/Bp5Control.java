/*
 * Controls a device over the A1 instruction set, and every device operation forwards to one
 * A1InsSet built in the constructor from the connection, context, MAC and type. init starts the
 * exchange by requesting IDPS. disconnect goes straight to the BaseComm rather than through the
 * instruction set. Subclasses such as Bp7Control issue further A1 commands through the protected
 * field.
 */
package com.ellelor.communication.control;

import android.content.Context;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.A1InsSet;

public class Bp5Control implements DeviceControl {

    private static final String TAG = "Bp5Control";

    private BaseComm mCom;
    protected Context mContext;

    protected A1InsSet a1InsSet;

    public Bp5Control(BaseComm mCom, Context mContext, String mac, String type) {
        this.mCom = mCom;
        this.mContext = mContext;

        this.a1InsSet = new A1InsSet(mCom, mContext, mac, type);
    }

    /**
     * 关闭离线测量功能
     */
    public void closeOfflineMeasure() {
        a1InsSet.disenableOfflineMeasure();
    }

    /**
     * 断开连接
     */
    @Override
    public void disconnect() {
        Log.i(TAG, "Bp5Control --- disconnect()");
        mCom.disconnect();
    }

    /**
     * 获取电量
     */
    public int getBattery() {
        return a1InsSet.getBattery();
    }

    /**
     * 获取离线数据条数
     */
    public void getOfflineNum() {
        a1InsSet.getOffLineDataNum();
    }

    /**
     * 获取是否支持离线测量功能
     */
    public void getOfflineState() {
        // The getOffline flag is raised before getFunctionInfo is sent, so it is already set when
        // that request goes out.
        a1InsSet.getOffline = true;
        a1InsSet.getFunctionInfo();
    }

    @Override
    public void init() {
        Log.i(TAG, "Bp5Control --- init()");
        a1InsSet.getIdps();
    }

    /**
     * 中断测量
     */
    public void interruptMeasure() {
        a1InsSet.interruptMeasure();
    }

    /**
     * 打开或关闭离线测量功能
     */
    public void setOfflineState(boolean open) {
        // true maps to enabling offline measurement and false to disabling it. No state is kept
        // here.
        if (open) {
            openOfflineMeasure();
        } else {
            closeOfflineMeasure();
        }
    }

    /**
     * 打开离线功能
     */
    public void openOfflineMeasure() {
        a1InsSet.enableOfflineMeasure();
    }

    /**
     * 开始测量
     */
    public void startMeasure() {
        a1InsSet.startMeasure();
    }

}
