/*
 * Builds HS3 instruction frames and sends them through a BtCommProtocol made over the given
 * BaseComm, which reports the device's replies back through haveNewData. Every frame starts with
 * the device type and a command byte and is addressed to the scale's MAC without colons.
 * createChannel comes first, and its 0x10 reply becomes a connected broadcast. The 0x41 replies to
 * getOffLineDataNum become history broadcasts. setTimeLong must be called before
 * getOffLineDataNum, since that request sends whatever timeLong holds, which is 0 if it was never
 * set.
 */
package com.ellelor.communication.ins;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;

import java.util.Calendar;

/**
 * HS3 scale instructions (device type 0xA3) over Classic Bluetooth. Opening the channel (0x10)
 * makes the device count as connected; syncTime (0x11) sets its clock; the offline request (0x40)
 * carries the time of the newest record already stored, and the device answers with the newer
 * records (0x41, 7 bytes each).
 */
public class Hs3InsSet implements NewDataCallback {

    private static final String TAG = "Hs3InsSet";
    private static final byte deviceType = (byte) 0xA3;

    /** Name parts of the preferences file that keeps the newest offline time per scale. */
    public static String userID = "";
    public static String OfflinetimeLong = "OfflinetimeLong";

    private final BaseCommProtocol protocol;
    private final Context mContext;
    private final String mAddress;
    private long timeLong;

    public Hs3InsSet(BaseComm comm, Context context, BluetoothDevice device, int userId) {
        mContext = context;
        // Colons are dropped; this form is both the frame address and the MAC extra of every
        // broadcast.
        mAddress = device.getAddress().replace(":", "");
        // Static, so each new instance overwrites it for every other instance.
        userID = String.valueOf(userId);
        protocol = new BtCommProtocol(comm, this);
    }

    public void createChannel() {
        protocol.packageData(mAddress, new byte[]{deviceType, (byte) 0x10});
    }

    public void setTimeLong(long time) {
        timeLong = time;
    }

    public void getOffLineDataNum() {
        // Only the low 32 bits of timeLong are sent, high byte first: 0x5A0B1C2D goes out as 5A 0B
        // 1C 2D.
        protocol.packageData(mAddress, new byte[]{deviceType, (byte) 0x40, (byte) (timeLong >> 24),
                (byte) (timeLong >> 16), (byte) (timeLong >> 8), (byte) timeLong});
    }

    public void syncTime() {
        Calendar c = Calendar.getInstance();
        // The year is sent less 2000 so it fits one byte, and the month plus one because Calendar
        // counts months from 0; the phone's local time is what is sent.
        protocol.packageData(mAddress, new byte[]{deviceType, (byte) 0x11, (byte) (c.get(Calendar.YEAR) - 2000),
                (byte) (c.get(Calendar.MONTH) + 1), (byte) c.get(Calendar.DAY_OF_MONTH),
                (byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND)});
    }

    @Override
    public void haveNewData(int command, int flag, byte[] data) {
        Log.i(TAG, "command:" + Integer.toHexString(command));
        if (command == 0x10) {
            Intent connected = new Intent("com.ellelor.msg.btdevicemanager.bt.connected");
            connected.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
            connected.putExtra("com.ellelor.msg.devicemanager.type", "HS3");
            // Bytes 0-2 are firmware text and bytes 3-5 hardware text, so a reply shorter than 6
            // bytes throws here.
            connected.putExtra("com.ellelor.msg.devicemanager.fversion", new String(data, 0, 3));
            connected.putExtra("com.ellelor.msg.devicemanager.hversion", new String(data, 3, 3));
            mContext.sendBroadcast(connected);
        } else if (command == 0x41) {
            Intent history = new Intent("com.msg.hs3.history");
            history.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
            // The payload goes out whole and receivers split the records; any other command is
            // only logged.
            history.putExtra("com.msg.hs3.history.extra", data);
            mContext.sendBroadcast(history);
        }
    }
}
