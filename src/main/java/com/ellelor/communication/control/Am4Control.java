/*
 * Adds swim parameter commands to Am3sControl, forwarding the values to aaInsSet. init, delay and
 * checkVersion again repeat the same API 18 check and the 5 second deferred identify, each with
 * its own private timer fields.
 */
package com.ellelor.communication.control;

import android.content.Context;
import android.os.Build;

import com.ellelor.communication.base.comm.BaseComm;

import java.util.Timer;
import java.util.TimerTask;

public class Am4Control extends Am3sControl{

    public Am4Control(BaseComm comm, Context context, String address, String type) {
        super(comm, context, address, type);
    }

    public void checkSwimPara() {
        aaInsSet.checkSwimPara();
    }
    /**
     * 游泳参数配置
     */
    public void setSwimPara(boolean isStart, byte num0, byte num1, byte num2, int poolLen){
        // isStart, the three byte values and the pool length go to aaInsSet as given, with no
        // range check here.
        aaInsSet.setSwimPara(isStart, num0, num1, num2, poolLen);
    }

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



}
