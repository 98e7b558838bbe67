/*
 * Drives one wearable by turning app calls into instruction-set calls. Normal commands go through
 * aaInsSet, and firmware upgrade goes through f0InsSet, which is built on the same protocol
 * object. borrowComm and returnComm switch that shared protocol between the two sets and record,
 * per address, whether an upgrade is in progress. init starts identification, either at once or
 * after a 5 second timer. setUserMessage pushes the user's profile, then picks one of two
 * follow-up commands by comparing the device's firmware version from BleDeviceManager with a fixed
 * app parameter.
 */
package com.ellelor.communication.control;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.AaInsSet;
import com.ellelor.communication.ins.F0InsSet;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.IDPS;
import com.ellelor.communication.tools.FirmWare;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class Am3Control implements DeviceControl, UpDeviceControl {
    private static final String TAG = "Am3Control";
    protected Context mContext;
    private String mAddress;
    protected AaInsSet aaInsSet;
    protected F0InsSet f0InsSet;
    private BaseComm mComm;
    private String currentUpgradeDevice = null;

    /************************************************************* 方 法 分 割 线 *************************************************************/
    public Am3Control(BaseComm comm, Context context, String address, String type) {
        this.mComm = comm;
        this.mContext = context;
        this.mAddress = address;
        // aaInsSet must be built first, because f0InsSet takes aaInsSet's protocol object instead
        // of a new one; that sharing is what lets borrowComm and returnComm hand the link between
        // the two sets.
        aaInsSet = new AaInsSet(comm, context, address, type);
        f0InsSet = new F0InsSet(aaInsSet.getBaseCommProtocol(), context, address, type);
    }

    /************************************************************* 方 法 分 割 线 *************************************************************/
    /**
     * 初始化，鉴权
     */
    @Override
    public void init() {
        // Identification waits 5 seconds only on Android API 18 when the manufacturer string is
        // not exactly "samsung"; every other case identifies at once.
        if (checkVersion()) {
            delay();
        } else {
            aaInsSet.identify();
        }
    }

    private TimerTask btTask;
    private Timer timer;
    /**
     * Each call makes a new Timer with its own thread and schedules one run of identify after 5000
     * ms, so identify runs on that timer thread, not the caller's.
     */
    public void delay() {
        timer = new Timer();
        btTask = new TimerTask() {
            @Override
            public void run() {
                aaInsSet.identify();
            }
        };
        timer.schedule(btTask, 5000);
    }

    private boolean checkVersion() {
        // The SDK check matches API 18 exactly, and the manufacturer compare is case-sensitive, so
        // "Samsung" counts as not samsung.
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
        mComm.disconnect(mAddress);
    }

    /**
     * 获取当前userId
     */
    public void getUserId() {
        aaInsSet.a2Ins();
    }

    /**
     * 获取设备当前电量
     */
    public int getBattery() {
        return aaInsSet.getBattery();
    }

    /**
     * 设置当前用户
     *
     * @param cloudId 用户id（每个手环最多可以绑定8个用户）
     */
    public void setUser(int cloudId) {
        aaInsSet.setUserId(cloudId);
    }

    /**
     * 获取当前userId
     */
    public int getCurrentUserId() {
        // Reads the public field straight from aaInsSet, so the value is whatever that set last
        // stored, not a fresh query to the device.
        return aaInsSet.publicUserId;
    }

    /**
     * 重启设备功能指令
     * * @param model 重启重置
     */
    public void setReSet(int model) {
        aaInsSet.a1Ins(model);
    }

    /**
     * 获取实时数据
     */
    public void syncRealTimeDatas() {
        aaInsSet.bfIns(); //获取实时数据
    }

    /**
     * 获取运动信息
     */
    public void syncActivityDatas() {
        aaInsSet.acIns(); //获取当前运动状态数据
    }

    /**
     * 获取睡眠数据
     */
    public void syncSeepDatas() {
        aaInsSet.b0Ins(); //获取睡眠数据
    }

    /**
     * 获取设备中用户信息
     */
    public void getUserInfo() {
        aaInsSet.b6Ins();
    }

    /**
     * 设置用户信息，必须进行设置！！！
     */
    public void setUserMessage(float weight, int stride, float height, int age, int gendar, int activity, int target, int unit, int swimTarget, boolean type) {
        this.mWeight = weight;
        this.mHeight = height;
        this.mAge = age;
        this.mSex = gendar;
        this.mActivityLevel = activity;
        this.mTarget = target;
        this.mSwimTarget = swimTarget;
        //步长计算
        int myStep = (int) ((height - 2.0 / 3.0 * height / 7.0) / 2.0);
        // mBmr comes from Method.getBMR with the context, not from getUserBmr below.
        mBmr = Method.getBMR(mContext);

        target = this.mTarget;
        // Sub-targets are half and a quarter of the step target, by integer division: 10000 gives
        // st 5000 and lt 2500, while 3 gives 1 and 0.
        int st = mTarget / 2;
        int lt = mTarget / 4;
        mSwimTarget = swimTarget;
        // This call runs before the IDPS lookup, so it is made even when that lookup fails and the
        // link is dropped.
        aaInsSet.setUserMessage(mAge, myStep, mHeight, mSex, mWeight, stride, target, st, lt, mBmr, unit, mSwimTarget, type);
        Log.e(TAG, "Am3Control中步长：---->" + myStep);
        Log.e(TAG, "Am3Control中体重：---->" + mWeight);
        Log.e(TAG, "Am3Control中身高：---->" + mHeight);
        Log.e(TAG, "Am3Control中年龄：---->" + mAge);
        Log.e(TAG, "Am3Control中性别：---->" + mSex);
        Log.e(TAG, "Am3Control中活动级别：---->" + mActivityLevel);
        Log.e(TAG, "Am3Control中bmr：---->" + mBmr);
        Log.e(TAG, "Am4Control中游泳目标：---->" + mSwimTarget);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence month + 1 below, so January goes out as 1; the year
        // is sent minus 2000.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int week = calendar.get(Calendar.DAY_OF_WEEK);//1 表示星期天，2 表示星期一
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        String str = "";
        IDPS mIDPS = BleDeviceManager.getInstance().getIdps(mAddress);
        // IDPS is looked up by address in the shared BleDeviceManager. When none is registered,
        // the connection is dropped and nothing more is sent.
        if (mIDPS == null) {
            mComm.disconnect(mAddress);
            return;
        } else {
            str = mIDPS.getAccessoryFirmwareVersion();
        }
        Log.e(TAG, "该设备的固件版本：" + str + "善行者版本：" + AppsDeviceParameters.AccessoryFirmwareVersion);
        Log.i("Am3Control", "Integer.parseInt(AccessoryFirmwareVersion):" + Integer.parseInt(str) + "--parseInt(AppsDeviceParameters.AccessoryFirmwareVersion):" + Integer.parseInt(AppsDeviceParameters.AccessoryFirmwareVersion));
        // Both version strings must parse as decimal integers, or parseInt throws
        // NumberFormatException; the log line above already parses them, so a bad value fails
        // there first. An equal version gets xBAIns and no clock command; any other version gets
        // a4Ins with the phone's local time.
        if (Integer.parseInt(str) == Integer.parseInt(AppsDeviceParameters.AccessoryFirmwareVersion)) {
            Log.e(TAG, "是善行者");
            //说明是善行者
            aaInsSet.xBAIns();
        } else {
            Log.e(TAG, "不是善行者");
            //否则为am3正常设备
            aaInsSet.a4Ins(year - 2000, month + 1, day, hour, min, second, week);
        }

    }

    public void getAlarmClock() {
        aaInsSet.a6Ins();
    }

    /**
     * 获取闹钟信息
     *
     * @param index 这是第几组数据
     */
    public void getAlarmClock(int index) {
        aaInsSet.a7Ins(index);
    }

    public void deleteAlarmClock(int index) {
        aaInsSet.a9Ins(index);
    }

    /**
     * @param index 闹钟的索引值，当为0时设置默认起床闹钟
     * @param hours 闹钟 小时
     * @param min   闹钟 分钟
     * @param open  开关
     * @param weeks 数组，用户设置星期
     * @param IsSnooze 是否循环
     */
    public void setAlarmClock(int index, int hours, int min, boolean open, int[] weeks, boolean IsSnooze) {
        // Packs seven 0/1 flags into one byte, with weeks[0] (Monday) in bit 0 up to weeks[6]
        // (Sunday) in bit 6; for example {1,0,0,0,1,0,0} gives 0b0010001 = 17. The array needs at
        // least seven entries, and any value above 1 spills into the next day's bit.
        byte week = (byte) ((weeks[6] << 6)//星期日
                | (weeks[5] << 5)
                | (weeks[4] << 4)
                | (weeks[3] << 3)
                | (weeks[2] << 2)
                | (weeks[1] << 1)
                | (weeks[0] << 0));//星期一

        aaInsSet.a8Ins(index, hours, min, open, week, IsSnooze);
    }

    public void getActivityRemind() {
        aaInsSet.b3Ins();
    }

    public void setActivityRemind(int hour, int min, boolean isOpen) {
        // The reminder time is sent as minutes since midnight: 7:30 becomes 450.
        aaInsSet.aaIns(hour * 60 + min, isOpen);
    }

    @Override
    public void startUpgrade() {
        f0InsSet.startUpdate();
    }

    @Override
    public void stopUpgrade() {
        f0InsSet.stopUpdate();
    }

    @Override
    public boolean isUpgradeState() {
        return f0InsSet.getCurrentState(mAddress);
    }

    @Override
    public void setInformation(List<Byte> information) {
        f0InsSet.setInfo(information);
    }

    @Override
    public void judgUpgrade(int cloudVersion, int currentVersion) {
        f0InsSet.queryInformation(cloudVersion, currentVersion);
    }

    @Override
    public void setData(FirmWare firmWare, List<byte[]> data) {
        f0InsSet.setFirmWare(firmWare, data);
    }
    @Override
    public void returnComm() {
        f0InsSet.getBaseCommProtocol().setInsSet(aaInsSet);
        f0InsSet.setCurrentState(mAddress, false);
    }
    @Override
    public void borrowComm() {
        aaInsSet.getBaseCommProtocol().setInsSet(f0InsSet);
        f0InsSet.setCurrentState(mAddress, true);
    }
    @Override
    public String getCurrentMac() {
        // Only holds what setCurrentMac stored; it is null until that is called.
        return currentUpgradeDevice;
    }
    @Override
    public void setCurrentMac(String mac) {
        this.currentUpgradeDevice = mac;
    }
    private int mAge; //年龄
    private float mHeight; //身高
    private float mWeight; //体重
    private int mSex; //性别 0 是男
    private int mActivityLevel; //活动级别
    private int mLengthType = 1; //1 为公制，0 为英制
    private int mBmr; //基础代谢
    private int mTarget; //步数目标
    private int mSwimTarget; //游泳目标
    /**
     * Computes a basal rate from the stored profile. Sex 0 and sex 1 each use their own linear
     * formula in weight, height and age; any other sex leaves the rate at 0. Activity levels 2 and
     * 3 scale it by 1.05 and 1.1, and any other level leaves it as is. A negative result is made
     * positive, then rounded half up. Example: sex 0, weight 70, height 175, age 30 gives
     * 1695.667; at level 2 that becomes 1780.45, returned as 1780.
     */
    private int getUserBmr() {
        double bmr = 0;
        if (mSex == 0) {
            bmr = 13.397 * mWeight + 4.799 * mHeight - 5.677 * mAge + 88.362; //男
        } else if (mSex == 1) {
            bmr = 9.247 * mWeight + 3.098 * mHeight - 4.330 * mAge + 447.593; //女
        } else {
            //中性
        }
        switch (mActivityLevel) {
            case 1:
                bmr = bmr * 1.0;
                break;
            case 2:
                bmr = bmr * 1.05;
                break;
            case 3:
                bmr = bmr * 1.1;
                break;
        }
        if (bmr < 0) {
            bmr = bmr * -1;
        }
        BigDecimal bd = new BigDecimal(bmr);
        BigDecimal bd1 = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        return bd1.intValue();
    }

}
