/*
 * Drives an AM-series activity tracker over BLE. Every command is built by send and framed by the
 * BleCommProtocol created here, and every answer returns to haveNewData. After the handshake, the
 * user id and battery level are read and kept; most later answers are passed on as broadcasts
 * carrying the raw bytes, tagged with address and type. The state shared between requests and
 * answers is small: the battery level and user id from 0xa2, the linked flag that limits the
 * connected broadcast to once per instance, and the digits that x09Ins keeps for the 0x09 answer.
 */
package com.ellelor.communication.ins;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;
import com.ellelor.communication.manager.AmDeviceManager;

/**
 * Activity tracker instructions (device type 0xAA) for AM3, AM3S and AM4. Each xxIns method sends
 * the command of that number with its values. After identifying, the phone asks the band's user
 * id (0xa2) and reports it (com.msg.am.userid); the band counts as connected once it has taken
 * the user's details (0xa4 or 0xba). Synced data (0xac activity, 0xb0 sleep, 0x0a stage reports
 * with swim sections) is reported in com.msg.am.sync.data, the command in the type extra.
 * Binding: the band shows the digits sent with 0x09 and its answer reports them (need.bind); its
 * answer to the user's id (0xa3, sent only when binding) reports the binding done (bind.success).
 */
public class AaInsSet extends IdentifyIns implements NewDataCallback {

    private static final String TAG = "AaInsSet";
    private static final byte deviceType = (byte) 0xAA;

    public static final String MSG_AM_SYNC_DATA = "com.msg.am.sync.data";
    public static final String MSG_AM_SYNC_DATA_EXTRA = "com.msg.am.sync.data.extra";
    public static final String MSG_AM_SYNC_DATA_COMMAND = "com.msg.am.sync.data.command";

    private final BaseCommProtocol protocol;
    private final BaseComm mComm;
    private final Context mContext;
    private final String mAddress;
    private final String mType;
    private int batteryLevel;
    /**
     * Set from each 0xa2 answer, and 0 until the first one.
     */
    public int publicUserId;
    /**
     * Only ever set to true here, so one instance reports connected at most once.
     */
    private boolean linked;
    /**
     * Null until x09Ins runs.
     */
    private String digits;

    public AaInsSet(BaseComm comm, Context context, String address, String type) {
        mComm = comm;
        mContext = context;
        mAddress = address;
        mType = type;
        protocol = new BleCommProtocol(context, comm, address, deviceType, this);
    }

    public BaseCommProtocol getBaseCommProtocol() {
        return protocol;
    }

    public int getBattery() {
        return batteryLevel;
    }

    public void identify() {
        protocol.packageData(mAddress, identify(deviceType));
    }

    private void send(int command, int... values) {
        // Each value keeps only its low 8 bits: a1Ins(0x12345678) sends AA A1 12 34 56 78, and a
        // value of 300 would go out as 0x2C.
        byte[] data = new byte[2 + values.length];
        data[0] = deviceType;
        data[1] = (byte) command;
        for (int i = 0; i < values.length; i++) {
            data[2 + i] = (byte) values[i];
        }
        protocol.packageData(mAddress, data);
    }

    public void a1Ins(int model) {
        send(0xa1, model >> 24, model >> 16, model >> 8, model);
    }

    public void a2Ins() {
        send(0xa2);
    }

    /**
     * Each field takes one byte, so a year of 256 or more is cut to its low byte.
     */
    public void a4Ins(int year, int month, int day, int hour, int min, int second, int week) {
        send(0xa4, year, month, day, hour, min, second, week);
    }

    public void a6Ins() {
        send(0xa6);
    }

    public void a7Ins(int index) {
        send(0xa7, index);
    }

    public void a8Ins(int index, int hours, int min, boolean open, byte week, boolean snooze) {
        // The wire order differs from the parameter order: week goes before the open and snooze
        // flags.
        send(0xa8, index, hours, min, week, open ? 1 : 0, snooze ? 1 : 0);
    }

    public void a9Ins(int index) {
        send(0xa9, index);
    }

    public void aaIns(int minutes, boolean open) {
        // Minutes take two big-endian bytes, so 90 gives 00 5A.
        send(0xaa, minutes >> 8, minutes, open ? 1 : 0);
    }

    public void acIns() {
        send(0xac);
    }

    public void b0Ins() {
        send(0xb0);
    }

    public void b3Ins() {
        send(0xb3);
    }

    public void b6Ins() {
        send(0xb6);
    }

    public void bfIns() {
        send(0xbf);
    }

    public void xBAIns() {
        send(0xba);
    }

    public void x09Ins(Integer[] random) {
        int[] values = new int[random.length];
        // Reset first so the text holds only the latest digits. The decimal forms are joined, so
        // {3, 12, 7} becomes "3127".
        digits = "";
        for (int i = 0; i < random.length; i++) {
            values[i] = random[i];
            digits += random[i];
        }
        send(0x09, values);
    }

    public void x0aIns() {
        send(0x0a);
    }

    public void x10Ins() {
        send(0x10);
    }

    public void x11Ins(int index) {
        send(0x11, index);
    }

    public void checkSwimPara() {
        send(0x12);
    }

    public void setSwimPara(boolean isStart, byte num0, byte num1, byte num2, int poolLen) {
        // The pool length takes one byte, so lengths above 255 wrap.
        send(0x13, isStart ? 1 : 0, num0, num1, num2, poolLen);
    }

    public void setUserId(int userId) {
        send(0xa3, userId >> 24, userId >> 16, userId >> 8, userId);
    }

    public void setUserMessage(int age, int step, float height, int sex, float weight, int stride, int target,
                               int st, int lt, int bmr, int unit, int swimTarget, boolean type) {
        // Height and weight lose their fractions before the byte cut. Target, st, lt and bmr go as
        // two big-endian bytes each, so a target of 10000 is sent as 27 10.
        send(0xa5, age, step, (int) height, sex, (int) weight, stride, target >> 8, target, st >> 8, st,
                lt >> 8, lt, bmr >> 8, bmr, unit, swimTarget, type ? 1 : 0);
    }

    @Override
    public void haveNewData(int command, int flag, byte[] data) {
        Log.i(TAG, "command:" + Integer.toHexString(command));
        switch (command) {
            case 0xfb:
                protocol.packageData(mAddress, deciphering(data, mType, deviceType));
                break;
            case 0xfd:
                // Once identified, the user id is asked for at once.
                a2Ins();
                break;
            case 0xfe:
                mComm.disconnect(mAddress);
                break;
            case 0xa2:
                // Needs five bytes: four big-endian bytes for the user id, then the battery level.
                // For example, 00 00 01 02 50 gives id 258 and battery 80.
                publicUserId = ((data[0] & 0xff) << 24) + ((data[1] & 0xff) << 16) + ((data[2] & 0xff) << 8)
                        + (data[3] & 0xff);
                batteryLevel = data[4] & 0xff;
                Intent userId = deviceIntent("com.msg.am.userid", mAddress, mType);
                userId.putExtra("com.msg.am.userid.extra", publicUserId);
                mContext.sendBroadcast(userId);
                break;
            case 0xa4:
            case 0xba:
                // the first time on this link only; later ones answer a new time or user details
                if (!linked) {
                    linked = true;
                    mContext.sendBroadcast(
                            deviceIntent("com.ellelor.msg.bledevicemanager.ble.connected", mAddress, mType));
                }
                break;
            case 0xa1:
                mContext.sendBroadcast(deviceIntent("com.msg.am.reset", mAddress, mType));
                break;
            case 0x09:
                Intent needBind = deviceIntent(AmDeviceManager.MSG_AM_NEED_BIND, mAddress, mType);
                needBind.putExtra(AmDeviceManager.MSG_AM_NEED_BIND_EXTRA, digits);
                mContext.sendBroadcast(needBind);
                break;
            case 0xa3:
                mContext.sendBroadcast(deviceIntent(AmDeviceManager.MSG_AM_BIND_SUCCESS, mAddress, mType));
                break;
            case 0xa5:
                // the band took the user's details
                mContext.sendBroadcast(deviceIntent("com.am.msg.set.user.info", mAddress, mType));
                break;
            case 0x12:
                // swim settings: on, pool length, swim goal (two bytes); the screens read either key
                Intent swim = deviceIntent("com.am.msg.swim", mAddress, mType);
                swim.putExtra("com.am.msg.swim.extra", data);
                swim.putExtra("ExtraActionValue", data);
                mContext.sendBroadcast(swim);
                break;
            case 0x10:
                // the tracker's picture number (0x11 sets it); the screens read either key
                Intent picture = deviceIntent("com.am.msg.pic", mAddress, mType);
                picture.putExtra("com.am.msg.pic.extra", data[0] & 0xff);
                picture.putExtra("ExtraActionValue", data[0] & 0xff);
                picture.putExtra("ExtraActionRefrence", mAddress);
                mContext.sendBroadcast(picture);
                break;
            case 0xa6:
                Intent alarmNum = deviceIntent("com.msg.alarm.num", mAddress, mType);
                // The count is the byte length, with one alarm id per byte, read as unsigned.
                alarmNum.putExtra("com.msg.alarm.num.extra", data.length);
                int[] ids = new int[data.length];
                for (int i = 0; i < data.length; i++) {
                    ids[i] = data[i] & 0xff;
                }
                alarmNum.putExtra("com.msg.alarm.id.extra", ids);
                mContext.sendBroadcast(alarmNum);
                break;
            case 0xa7:
                Intent alarm = deviceIntent("com.msg.alarm.data", mAddress, mType);
                alarm.putExtra("com.msg.alarm.data.extra", data);
                mContext.sendBroadcast(alarm);
                break;
            case 0xb3:
                Intent remind = deviceIntent("com.msg.am.remind", mAddress, mType);
                remind.putExtra("com.msg.am.remind.extra", data);
                mContext.sendBroadcast(remind);
                break;
            case 0xac:
            case 0xb0:
            case 0x0a:
                Intent sync = deviceIntent(MSG_AM_SYNC_DATA, mAddress, mType);
                // The command tells receivers which of the three data kinds the raw bytes hold.
                sync.putExtra(MSG_AM_SYNC_DATA_COMMAND, command);
                sync.putExtra(MSG_AM_SYNC_DATA_EXTRA, data);
                mContext.sendBroadcast(sync);
                break;
            default:
                break;
        }
    }
}
