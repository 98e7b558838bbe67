/*
 * Drives an HS4 or HS4S scale through one instruction set whose framing depends on the type: BLE
 * for HS4, Classic Bluetooth otherwise, both calling back into haveNewData. getIdps starts a chain
 * in which each answer triggers the next request: device information, the identify challenge, the
 * deciphered reply, then the history. The history answer produces the connected broadcast. After
 * that the scale sends measurements on its own, and stopLink tells it how to measure using the
 * unit and user id stored by setUnitAndUserId.
 */
package com.ellelor.communication.ins;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;
import com.ellelor.communication.offline.Hs5Offline;
import com.ellelor.communication.tools.Hs5DataUtil;
import com.ellelor.test.hs.HS_Tools;

import java.util.Date;

/**
 * Scale instructions (device type 0xA6): HS4S over Classic Bluetooth, HS4 over BLE. The phone
 * asks the device information (0xf0: three ASCII firmware digits, three hardware digits), then
 * identifies, then asks the stored history (0x40); the device sends its records (0x41, 16 bytes
 * each) and counts as connected. Stepping on the scale sends live weights (0x30, tenths of a kg,
 * two bytes) and then the result (0x36, the record layout of Hs5DataUtil), which is saved.
 */
public class A6InsSet extends IdentifyIns implements NewDataCallback {

    private static final String TAG = "A6InsSet";
    private static final byte deviceType = (byte) 0xA6;

    private final BaseCommProtocol protocol;
    private final BaseComm mComm;
    private final Context mContext;
    private final String mAddress;
    private final String mType;
    private String firmwareVersion = "";
    private String hardwareVersion = "";
    /**
     * Both stay 0 until setUnitAndUserId is called, and stopLink sends whatever they hold.
     */
    private int mUnit;
    private int mUserId;

    public A6InsSet(BaseComm comm, Context context, String address, String type) {
        mComm = comm;
        mContext = context;
        mAddress = address;
        mType = type;
        if ("HS4".equals(type)) {
            // Only the exact type HS4 uses BLE; any other type, null included, gets Classic
            // Bluetooth framing.
            protocol = new BleCommProtocol(context, comm, address, deviceType, this);
        } else {
            protocol = new BtCommProtocol(comm, this);
        }
    }

    public BaseCommProtocol getBaseCommProtocol() {
        return protocol;
    }

    public void getIdps() {
        protocol.packageData(mAddress, new byte[]{deviceType, (byte) 0xf0});
    }

    public void setUnitAndUserId(int unit, int userId) {
        mUnit = unit;
        mUserId = userId;
    }

    /**
     * 1: measure online with the unit and user id set before; 2: measure offline.
     */
    public void stopLink(int mode) {
        // Mode and unit take one byte each and the user id four big-endian bytes: mode 1, unit 1
        // and id 258 give A6 50 01 01 00 00 01 02.
        protocol.packageData(mAddress, new byte[]{deviceType, (byte) 0x50, (byte) mode, (byte) mUnit,
                (byte) (mUserId >> 24), (byte) (mUserId >> 16), (byte) (mUserId >> 8), (byte) mUserId});
    }

    @Override
    public void haveNewData(int command, int flag, byte[] data) {
        Log.i(TAG, "command:" + Integer.toHexString(command));
        switch (command) {
            case 0xf0:
                // Needs at least six bytes, which are decoded with the platform's default charset;
                // the identify challenge goes out right after.
                firmwareVersion = new String(data, 0, 3);
                hardwareVersion = new String(data, 3, 3);
                protocol.packageData(mAddress, identify(deviceType));
                break;
            case 0xfb:
                protocol.packageData(mAddress, deciphering(data, mType, deviceType));
                break;
            case 0xfd:
                protocol.packageData(mAddress, new byte[]{deviceType, (byte) 0x40});
                break;
            case 0xfe:
                // A 0xfe from the scale drops the link for this address.
                mComm.disconnect(mAddress);
                break;
            case 0x41:
                // The history broadcast is skipped when the data is empty, but the connected
                // broadcast below goes out either way, so a scale with no records still completes
                // the connection.
                if (data.length > 0) {
                    Intent offline = deviceIntent("com.msg.hs4s.offline.data", mAddress, mType);
                    offline.putExtra("com.msg.hs4s.offline.data.extra", data);
                    mContext.sendBroadcast(offline);
                }
                Intent connected;
                if ("HS4".equals(mType)) {
                    connected = deviceIntent("com.ellelor.msg.bledevicemanager.ble.connected", mAddress, mType);
                } else {
                    connected = deviceIntent("com.ellelor.msg.btdevicemanager.bt.connected", mAddress, mType);
                    // Only the Classic Bluetooth broadcast carries the versions read from the 0xf0
                    // answer; if that answer never came, they are empty strings.
                    connected.putExtra("com.ellelor.msg.devicemanager.fversion", firmwareVersion);
                    connected.putExtra("com.ellelor.msg.devicemanager.hversion", hardwareVersion);
                    connected.putExtra("com.ellelor.msg.devicemanager.manufacture", "");
                    connected.putExtra("com.ellelor.msg.devicemanager.modenumber", mType);
                    connected.putExtra("com.ellelor.msg.devicemanager.protocolstring", "");
                }
                mContext.sendBroadcast(connected);
                break;
            case 0x30:
                Intent realtime = deviceIntent("com.msg.hs4s.realtime.data", mAddress, mType);
                // Tenths of a kilogram from two big-endian bytes: 0x02, 0x9E gives 670, which is
                // 67.0 kg.
                realtime.putExtra("com.msg.hs4s.realtime.data.extra", (data[0] & 0xff) * 256 + (data[1] & 0xff));
                mContext.sendBroadcast(realtime);
                break;
            case 0x36:
                int[] intBuf = Hs5DataUtil.parseData(data);
                // Same conversion as for the HS5: the year field plus 100 and the month minus 1
                // for Date, then seconds; the weight field in tenths is divided by 10 for the id.
                long measureTime = new Date(intBuf[0] + 100, intBuf[1] - 1, intBuf[2], intBuf[3], intBuf[4],
                        intBuf[5]).getTime() / 1000;
                String id = HS_Tools.GetID(mAddress, measureTime, intBuf[6] / 10F);
                Hs5Offline.saveBodyHSOnLineAndUpdateDB(mContext, measureTime, intBuf, mAddress, mType, id);
                Intent result = deviceIntent("com.msg.hs4s.result.dataid", mAddress, mType);
                result.putExtra("com.msg.hs4s.result.dataid.extra", id);
                mContext.sendBroadcast(result);
                break;
            default:
                break;
        }
    }
}
