/*
 * Adds picture, random-number and stage sleep report commands on top of Am3Control, each forwarded
 * to the inherited aaInsSet. init, delay and checkVersion repeat the parent's logic. checkVersion
 * and the timer fields are declared again here because the parent's versions are private.
 */
package com.ellelor.communication.control;

import android.content.Context;
import android.os.Build;

import com.ellelor.communication.base.comm.BaseComm;

import java.util.Timer;
import java.util.TimerTask;

public class Am3sControl extends Am3Control implements DeviceControl, UpDeviceControl{

    public Am3sControl(BaseComm comm, Context context, String address, String type) {
        super(comm, context, address, type);
    }

    /************************************************************* 方 法 分 割 线 *************************************************************/
    /**
     * 初始化，鉴权
     */
    @Override
    public void init() {
        if (checkVersion()) {
            delay();
        }else {
            aaInsSet.identify();
        }
    }
    /**
     * These fields shadow the parent's private ones of the same name; delay in this class fills
     * only these.
     */
    private TimerTask btTask;
    private Timer timer;
    @Override
    public void delay() {
        timer = new Timer();
        btTask = new TimerTask() {
            @Override
            public void run() {
                aaInsSet.identify();
            }
        };
        timer.schedule(btTask,5*1000);
    }

    private boolean checkVersion() {
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2)
                && !Build.MANUFACTURER.equals("samsung")) {
            return true;
        }
        return false;
    }

    /**
     * 断开手环
     */
    @Override
    public void disconnect() {
        super.disconnect();
    }


    /**
     * 设置图片编号
     *
     * @param index 图片编号
     */
    public void setPicture(int index){
        aaInsSet.x11Ins(index);
    }
    /**
     * 获取随机数
     */
    public void sendRandom() {
        // Makes six digits, each 0 to 9, since Math.random()*10 stays below 10 and the cast
        // truncates.
        Integer[] rand = new Integer[6];
        for (int i = 0; i < rand.length; i++) {
            rand[i] = (int) (Math.random() * 10);
        }
        aaInsSet.x09Ins(rand);
    }
    /**
     * 获取深度睡眠整体上报数据
     */
    public void syncStageReportData() {
        aaInsSet.x0aIns();
    }
    /**
     * 获取图片编号
     */
    public void getPicture(){
        aaInsSet.x10Ins();
    }
}
