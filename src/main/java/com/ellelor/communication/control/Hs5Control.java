/*
 * Drives an HS5 scale over Wi-Fi. Every command goes out through a WifiCommProtocol built for this
 * scale's MAC and IP, and every decoded answer comes back to haveNewData, which either replies on
 * the same protocol or turns the answer into a broadcast tagged with the MAC and type. The link
 * runs as a chain: init sends the identify challenge, the 0xfb answer is deciphered and returned,
 * and the 0xfd answer marks the scale identified and asks for the stored records. Callers then
 * request the user table, delete or measure slots, and parse table answers with the UserListInHs5
 * kept here.
 */
package com.ellelor.communication.control;

import android.content.Context;
import android.content.Intent;

import com.ellelor.communication.base.comm.NewDataCallback;
import com.ellelor.communication.base.wifi.WifiCommThread;
import com.ellelor.communication.ins.IdentifyIns;
import com.ellelor.communication.ins.WifiCommProtocol;
import com.ellelor.communication.ins.WifiIDPSData;
import com.ellelor.communication.offline.Hs5Offline;
import com.ellelor.communication.tools.ByteBufferUtil;
import com.ellelor.communication.tools.Hs5DataUtil;
import com.ellelor.test.hs.HS_Tools;

import java.util.ArrayList;
import java.util.Date;

/**
 * HS5 scale over Wi-Fi (device type 0xA9). After identifying, the scale's user table (0xe0: 20
 * slots of a 4-byte user id, 0 for a free slot) can be read; a measurement for a slot (0xe3) gives
 * live weights (0x30) and the result (0x36, the record layout of Hs5DataUtil), which is saved; the
 * stored records (0x41, 18 bytes each) come on request (0x40).
 */
public class Hs5Control extends IdentifyIns implements DeviceControl, NewDataCallback {

    /**
     * First byte of every command sent here, and the type passed to identify and deciphering.
     */
    private static final byte deviceType = (byte) 0xA9;
    /**
     * 0x41 answers are cut into records of this many bytes.
     */
    private static final int RECORD_LENGTH = 18;

    private final Context mContext;
    private final String mMac;
    private final String mType;
    private final WifiCommThread mComm;
    private final WifiCommProtocol protocol;
    /**
     * Built with the user id given to the constructor, and filled only when a caller passes the
     * table text to checkUserInHs5.
     */
    private final UserListInHs5 userList;
    private WifiIDPSData mWifiIDPSData;

    public Hs5Control(Context context, int userId, String mac, String ip, WifiCommThread comm, String type) {
        mContext = context;
        mMac = mac;
        mType = type;
        mComm = comm;
        userList = new UserListInHs5(userId);
        protocol = new WifiCommProtocol(context, comm, mac, ip, type);
        // The callback is set before the protocol is registered with the comm for this MAC, so any
        // frame routed to the protocol already finds this instance.
        protocol.setInsSet(this);
        comm.addCommNotify(mac, protocol);
    }

    public void setWifiIDPSData(WifiIDPSData data) {
        mWifiIDPSData = data;
    }

    @Override
    public void init() {
        // Only starts the handshake; every later step is driven by the scale's answers in
        // haveNewData.
        protocol.packageData(identify(deviceType));
    }

    @Override
    public void disconnect() {
        mComm.disconnect(mMac);
        // The disconnect broadcast follows the comm call and carries the MAC and type, like every
        // broadcast here.
        mContext.sendBroadcast(deviceIntent("com.ellelor.msg.wifidevicemanager.wifi.disconnect"));
    }

    public void stopLink() {
        protocol.packageData(new byte[]{deviceType, (byte) 0xe4});
    }

    public void creatManagement() {
        protocol.packageData(new byte[]{deviceType, (byte) 0xe0});
    }

    public void DeleteUserInScale(int index, int userId) {
        // The slot index goes in one byte, so values above 255 wrap, and the user id goes in four
        // big-endian bytes. For example, index 3 with id 0x01020304 gives A9 E2 03 01 02 03 04;
        // startMeasure uses the same layout.
        protocol.packageData(new byte[]{deviceType, (byte) 0xe2, (byte) index, (byte) (userId >> 24),
                (byte) (userId >> 16), (byte) (userId >> 8), (byte) userId});
    }

    public void startMeasure(int index, int userId) {
        protocol.packageData(new byte[]{deviceType, (byte) 0xe3, (byte) index, (byte) (userId >> 24),
                (byte) (userId >> 16), (byte) (userId >> 8), (byte) userId});
    }

    public UserListInHs5 getUserListInHs5() {
        return userList;
    }

    private Intent deviceIntent(String action) {
        Intent intent = new Intent(action);
        intent.putExtra("com.ellelor.msg.devicemanager.mac", mMac);
        intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
        return intent;
    }

    @Override
    public void haveNewData(int command, int flag, byte[] data) {
        switch (command) {
            case 0xfb:
                // Replies to the identify challenge with the answer that IdentifyIns builds from
                // the received bytes, the type and the device type.
                protocol.packageData(deciphering(data, mType, deviceType));
                break;
            case 0xfd:
                mContext.sendBroadcast(deviceIntent("com.ellelor.msg.a9insset.hs5.identify"));
                mContext.sendBroadcast(deviceIntent("com.ellelor.msg.wifidevicemanager.wifi.connected"));
                // Once identified, the stored records are requested at once, so a 0x41 answer
                // normally follows the connected broadcast.
                protocol.packageData(new byte[]{deviceType, (byte) 0x40});
                break;
            case 0xe0:
                Intent management = deviceIntent("com.msg.hs5.managent");
                management.putExtra("com.msg.hs5.managent.extra", data);
                mContext.sendBroadcast(management);
                break;
            case 0xe2:
                Intent deleted = deviceIntent("com.msg.hs5.managent.delete.user");
                // True only when the first byte is 1; an empty answer reports false.
                deleted.putExtra("com.msg.hs5.managent.delete.user.resualt", data.length > 0 && data[0] == 1);
                mContext.sendBroadcast(deleted);
                break;
            case 0x30:
                Intent live = deviceIntent("com.ellelor.msg.a9insset.hs5.livedata");
                // Big-endian value of the first two bytes, so at least two are needed: 0x02, 0x9E
                // gives 2*256+158 = 670.
                live.putExtra("com.ellelor.msg.a9insset.hs5.livedata.extra", (data[0] & 0xff) * 256 + (data[1] & 0xff));
                mContext.sendBroadcast(live);
                break;
            case 0x36:
                int[] intBuf = Hs5DataUtil.parseData(data);
                // The parsed fields start with year less 2000, month, day, hour, minute and
                // second. Date counts years from 1900 and months from 0, hence the +100 and -1,
                // and the milliseconds are turned into seconds. The weight field is in tenths, so
                // 705 reaches GetID as 70.5.
                long measureTime = new Date(intBuf[0] + 100, intBuf[1] - 1, intBuf[2], intBuf[3], intBuf[4],
                        intBuf[5]).getTime() / 1000;
                String id = HS_Tools.GetID(mMac, measureTime, intBuf[6] / 10F);
                // The result is saved before the broadcast, so receivers can look it up by the id
                // they get.
                Hs5Offline.saveBodyHSOnLineAndUpdateDB(mContext, measureTime, intBuf, mMac, mType, id);
                Intent result = deviceIntent("com.msg.hs5.result.dataid");
                result.putExtra("com.msg.hs5.result.dataid.extra", id);
                mContext.sendBroadcast(result);
                break;
            case 0x41:
                ArrayList<String> records = new ArrayList<String>();
                // Only whole records are taken: 40 bytes give two 18-byte records, and the last 4
                // bytes are dropped.
                for (int i = 0; i + RECORD_LENGTH <= data.length; i += RECORD_LENGTH) {
                    records.add(ByteBufferUtil.Bytes2HexString(ByteBufferUtil.bufferCut(data, i, RECORD_LENGTH)));
                }
                Intent offline = deviceIntent("com.ellelor.msg.a9insset.hs5.offlinedata");
                offline.putStringArrayListExtra("com.ellelor.msg.a9insset.hs5.offlinedata.extra", records);
                mContext.sendBroadcast(offline);
                break;
            default:
                break;
        }
    }

    /**
     * The scale's user table as read from the management answer.
     */
    public static class UserListInHs5 {

        private final int mUserId;
        /**
         * Empty until the first checkUserInHs5, so getUserInList returns 0 before then.
         */
        private int[] userIds = new int[0];
        private int[] states = new int[0];

        UserListInHs5(int userId) {
            mUserId = userId;
        }

        /**
         * Reads the table from its hex text: per slot 1 marks another user, 2 this user, 0 a
         * free slot.
         */
        public void checkUserInHs5(int userId, String content) {
            // The states compare with the userId argument, not with mUserId. Each slot takes four
            // big-endian bytes and trailing bytes short of four are ignored, so a 20-slot table
            // needs 80 bytes, or 160 hex characters.
            byte[] table = ByteBufferUtil.hexStringToByte(content);
            userIds = new int[table.length / 4];
            states = new int[userIds.length];
            for (int i = 0; i < userIds.length; i++) {
                userIds[i] = ((table[i * 4] & 0xff) << 24) + ((table[i * 4 + 1] & 0xff) << 16)
                        + ((table[i * 4 + 2] & 0xff) << 8) + (table[i * 4 + 3] & 0xff);
                states[i] = userIds[i] == 0 ? 0 : (userIds[i] == userId ? 2 : 1);
            }
        }

        public int[] getUserIds() {
            // Returns the arrays held here, not copies; a later check replaces them rather than
            // changing them.
            return userIds;
        }

        public int[] getStates() {
            return states;
        }

        /** How many slots hold a user. */
        public int getUserInList() {
            int count = 0;
            for (int id : userIds) {
                if (id != 0) {
                    count++;
                }
            }
            return count;
        }

        public int getUserId() {
            return mUserId;
        }
    }
}
