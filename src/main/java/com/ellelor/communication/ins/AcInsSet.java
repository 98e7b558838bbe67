/*
 * Drives a PO3 oximeter over BLE through the BleCommProtocol created here, with haveNewData
 * chaining the start-up requests. It first sends the deciphered reply to the identify challenge,
 * then 0x20 once identified, then 0x40 once the battery and clock are in. The 0x20 answer also
 * stores, per address through POMethod, how far the device clock is from the phone's. The history
 * answer always ends with the connected broadcast, and measurement answers are passed on as raw
 * bytes.
 */
package com.ellelor.communication.ins;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;
import com.ellelor.communication.offline.POMethod;
import com.ellelor.communication.tools.ByteBufferUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * PO3 oximeter instructions (device type 0xAC). After identifying, the phone asks the battery
 * level and the device's clock (0x20) and the stored history (0x40); the device sends its records (0x41, 23 bytes each),
 * then the device counts as connected. A measurement is started on the device: it sends live
 * readings (0x30) and, when the finger leaves, the end of the measurement (0x33).
 */
public class AcInsSet extends IdentifyIns implements NewDataCallback {

    private static final String TAG = "AcInsSet";
    private static final byte deviceType = (byte) 0xAC;
    /**
     * 0x41 answers are cut into records of this many bytes, and any trailing remainder is dropped.
     */
    static final int HISTORY_RECORD_LENGTH = 23;

    private final BaseCommProtocol protocol;
    private final Context mContext;
    private final String mAddress;
    private final String mType;
    private final BaseComm mComm;
    /**
     * 0 until the first 0x20 answer.
     */
    private int batteryLevel;

    public AcInsSet(BaseComm comm, Context context, String address, String type) {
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

    @Override
    public void haveNewData(int command, int flag, byte[] data) {
        Log.i(TAG, "command:" + Integer.toHexString(command));
        switch (command) {
            case 0xfb:
                protocol.packageData(mAddress, deciphering(data, mType, deviceType));
                break;
            case 0xfd:
                protocol.packageData(mAddress, new byte[]{deviceType, (byte) 0x20});
                break;
            case 0xfe:
                mComm.disconnect(mAddress);
                break;
            case 0x20:
                batteryLevel = data[0] & 0xff;
                // the device's clock follows the battery level: year less 2000 to second
                Calendar clock = Calendar.getInstance();
                // Clearing first zeroes the milliseconds and every field not set below, so the
                // offset counts whole seconds against the device clock.
                clock.clear();
                clock.set(2000 + (data[1] & 0xff), (data[2] & 0xff) - 1, data[3] & 0xff, data[4] & 0xff,
                        data[5] & 0xff, data[6] & 0xff);
                // Positive when the phone is ahead: with the phone at 12:00:10 and the device at
                // 12:00:00, 10 seconds are stored.
                POMethod.setClockOffset(mContext, mAddress,
                        (System.currentTimeMillis() - clock.getTimeInMillis()) / 1000);
                Intent battery = deviceIntent("com.msg.bp.battery", mAddress, mType);
                battery.putExtra("com.msg.bp.battery.extra", data);
                mContext.sendBroadcast(battery);
                // History is asked for only after the clock answer, so the offset is stored before
                // any record arrives.
                protocol.packageData(mAddress, new byte[]{deviceType, (byte) 0x40});
                break;
            case 0x41:
                List<byte[]> records = new ArrayList<byte[]>();
                // 50 bytes give two records, and the last 4 bytes are dropped.
                for (int i = 0; i + HISTORY_RECORD_LENGTH <= data.length; i += HISTORY_RECORD_LENGTH) {
                    records.add(ByteBufferUtil.bufferCut(data, i, HISTORY_RECORD_LENGTH));
                }
                if (records.size() > 0) {
                    Intent history = deviceIntent("com.msg.po3.history.data", mAddress, mType);
                    history.putExtra("com.msg.po3.history.data.extra", new AmData(records));
                    mContext.sendBroadcast(history);
                }
                // Sent even when no record came, so an empty history still completes the
                // connection.
                mContext.sendBroadcast(deviceIntent("com.ellelor.msg.bledevicemanager.ble.connected", mAddress, mType));
                break;
            case 0x30:
                Intent realtime = deviceIntent("com.msg.po3.realtime.data", mAddress, mType);
                realtime.putExtra("com.msg.po3.realtime.data.extra", data);
                mContext.sendBroadcast(realtime);
                break;
            case 0x33:
                Intent result = deviceIntent("com.msg.po3.result.data", mAddress, mType);
                result.putExtra("com.msg.po3.result.data.extra", data);
                mContext.sendBroadcast(result);
                break;
            default:
                break;
        }
    }
}
