/*
 * Runs a firmware upgrade as a chain of answers in haveNewData, each sending the next command on
 * the borrowed protocol. 0xf1 leads to 0xf2, 0xf2 to block 0, each 0xf3 acknowledgement to the
 * next block or to 0xf4, and 0xf4 to the result broadcast. setInfo must be called before the 0xf1
 * answer arrives and setFirmWare before the 0xf2 answer, since those steps read the info bytes,
 * code blocks and CRC list. Both a low battery and the end of the upgrade hand the device back to
 * UpDeviceManager.
 */
package com.ellelor.communication.ins;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ellelor.communication.base.comm.NewDataCallback;
import com.ellelor.communication.manager.UpDeviceManager;
import com.ellelor.communication.tools.FirmWare;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Firmware upgrade instructions, sent on the protocol that a device's own instruction set lends
 * (borrowComm). The phone asks whether the device can take an upgrade (0xf1); the device answers
 * with a flag (0: battery too low), then the phone sends the firmware index (0xf2) and the code in
 * 128-byte blocks (0xf3: block number, block, CRC), each acknowledged by the device with its block
 * number, and closes with 0xf4; the device's 0xf4 answer ends the upgrade. stopUpdate (0xf5)
 * breaks it off.
 */
public class F0InsSet implements NewDataCallback {

    private static final String TAG = "F0InsSet";

    public static final String MSG_F0_PROGRESS = "com.msg.f0.progress";
    public static final String MSG_F0_PROGRESS_EXTRA = "com.msg.f0.progress.extra";
    public static final String MSG_F0_LOW_POWER = "com.msg.f0.low.power";
    public static final String MSG_F0_RESULT = "com.msg.f0.result";

    /** Upgrade state by device MAC. */
    public static Map<String, Boolean> deviceInfoMap = new ConcurrentHashMap<String, Boolean>();
    public static boolean upgrade_101_flag = false;

    private final BaseCommProtocol protocol;
    private final Context mContext;
    private final String mAddress;
    private final String mType;
    private final byte deviceType;
    private List<Byte> mInfo;
    private FirmWare mFirmWare;
    private List<byte[]> mCode;

    public F0InsSet(BaseCommProtocol protocol, Context context, String address, String type) {
        this.protocol = protocol;
        mContext = context;
        mAddress = address;
        mType = type;
        // Any type starting with AM uses the tracker type, exactly PO3 uses the oximeter type, and
        // every other type uses the scale type.
        if (type.startsWith("AM")) {
            deviceType = (byte) 0xAA;
        } else if (type.equals("PO3")) {
            deviceType = (byte) 0xAC;
        } else {
            deviceType = (byte) 0xA6;
        }
    }

    public BaseCommProtocol getBaseCommProtocol() {
        return protocol;
    }

    public void setCurrentState(String mac, boolean upgrading) {
        deviceInfoMap.put(mac, upgrading);
    }

    public boolean getCurrentState(String mac) {
        // A MAC that was never set reads as false.
        Boolean state = deviceInfoMap.get(mac);
        return state != null && state;
    }

    public void setInfo(List<Byte> info) {
        mInfo = info;
    }

    public void setFirmWare(FirmWare firmWare, List<byte[]> code) {
        mFirmWare = firmWare;
        mCode = code;
    }

    public void queryInformation(int cloudVersion, int currentVersion) {
        protocol.packageData(mAddress, new byte[]{deviceType, (byte) 0xf1});
    }

    public void startUpdate() {
        // The info bytes follow the command as they are, so setInfo must have run first.
        byte[] command = new byte[2 + mInfo.size()];
        command[0] = deviceType;
        command[1] = (byte) 0xf2;
        for (int i = 0; i < mInfo.size(); i++) {
            command[2 + i] = mInfo.get(i);
        }
        protocol.packageData(mAddress, command);
    }

    public void stopUpdate() {
        protocol.packageData(mAddress, new byte[]{deviceType, (byte) 0xf5});
    }

    private void sendBlock(int index) {
        byte[] block = mCode.get(index);
        byte[] crc = mFirmWare.getCrcList().get(index);
        byte[] command = new byte[6 + block.length];
        command[0] = deviceType;
        command[1] = (byte) 0xf3;
        // The block number takes two big-endian bytes, followed by the block and then the first
        // two bytes of the CRC at the same index. Block 300 of an AM device starts AA F3 01 2C.
        command[2] = (byte) (index >> 8);
        command[3] = (byte) index;
        System.arraycopy(block, 0, command, 4, block.length);
        command[4 + block.length] = crc[0];
        command[5 + block.length] = crc[1];
        protocol.packageData(mAddress, command);
    }

    @Override
    public void haveNewData(int command, int flag, byte[] data) {
        Log.i(TAG, "command:" + Integer.toHexString(command));
        switch (command) {
            case 0xf1:
                // Needs at least one byte: 0 stops the upgrade here, and any other value starts
                // it.
                if (data[0] == 0) {
                    mContext.sendBroadcast(IdentifyIns.deviceIntent(MSG_F0_LOW_POWER, mAddress, mType));
                    UpDeviceManager.getInstance().destoryDeviceUpgrade(mAddress, mType);
                } else {
                    startUpdate();
                }
                break;
            case 0xf2:
                sendBlock(0);
                break;
            case 0xf3:
                // The acknowledged block number plus one. With 10 blocks, an acknowledgement of
                // block 4 gives done 5, reports 50 percent, and sends block 5 next. Integer
                // division makes 1 of 3 read as 33.
                int done = ((data[0] & 0xff) << 8) + (data[1] & 0xff) + 1;
                Intent progress = IdentifyIns.deviceIntent(MSG_F0_PROGRESS, mAddress, mType);
                progress.putExtra(MSG_F0_PROGRESS_EXTRA, done * 100 / mCode.size());
                mContext.sendBroadcast(progress);
                if (done < mCode.size()) {
                    sendBlock(done);
                } else {
                    // Once the last block is acknowledged, done equals the block count, and 0xf4
                    // closes the transfer.
                    protocol.packageData(mAddress, new byte[]{deviceType, (byte) 0xf4});
                }
                break;
            case 0xf4:
                Intent result = IdentifyIns.deviceIntent(MSG_F0_RESULT, mAddress, mType);
                // True only when the answer's first byte is 1; the result action string doubles as
                // the extra name.
                result.putExtra(MSG_F0_RESULT, data.length > 0 && data[0] == 1);
                mContext.sendBroadcast(result);
                UpDeviceManager.getInstance().destoryDeviceUpgrade(mAddress, mType);
                break;
            default:
                break;
        }
    }
}
