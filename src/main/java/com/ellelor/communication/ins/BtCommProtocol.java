/*
 * Wraps instruction bytes in Classic Bluetooth frames for the comm, and unwraps the frames the
 * comm hands back, passing command, flag and data to the instruction set. It registers itself with
 * the comm on construction. It keeps one running sequence number shared by commands and
 * acknowledgements.
 */
package com.ellelor.communication.ins;

import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;
import com.ellelor.communication.tools.ByteBufferUtil;

/**
 * Frames for Classic Bluetooth devices. Outgoing: head 0xb0, length (all bytes but head, length
 * and checksum), flag (0x00 for a command, 0xa0 for an acknowledgement), sequence, data, and the
 * low byte of the sum of flag through data. Incoming frames open with 0xa0 and carry the device
 * type and the command byte before the data.
 */
public class BtCommProtocol implements BaseCommProtocol {

    private static final String TAG = "BtCommProtocol";

    private final BaseComm mComm;
    private NewDataCallback mInsSet;
    private int commandSequenceId = 1;

    public BtCommProtocol(BaseComm comm, NewDataCallback insSet) {
        mComm = comm;
        mInsSet = insSet;
        comm.addCommNotify(this);
    }

    private byte[] frame(byte flag, byte[] data) {
        byte[] frame = new byte[data.length + 5];
        frame[0] = (byte) 0xb0;
        frame[1] = (byte) (data.length + 2);
        frame[2] = flag;
        // Starts at 1 and steps by 2 modulo 256, so it stays odd: 1, 3, ..., 255, 1.
        frame[3] = (byte) commandSequenceId;
        System.arraycopy(data, 0, frame, 4, data.length);
        int sum = 0;
        for (int i = 2; i < frame.length - 1; i++) {
            sum += frame[i];
        }
        // With data A6 F0 and sequence 1, the frame is B0 04 00 01 A6 F0 97, since
        // 0x00+0x01+0xA6+0xF0 = 0x197.
        frame[frame.length - 1] = (byte) sum;
        commandSequenceId = (commandSequenceId + 2) & 0xff;
        return frame;
    }

    @Override
    public void packageData(byte[] data) {
        packageData(null, data);
    }

    @Override
    public void packageData(String mac, byte[] data) {
        mComm.sendData(mac, frame((byte) 0x00, data));
    }

    @Override
    public void packageDataAsk(byte[] data) {
        mComm.sendData(null, frame((byte) 0xa0, data));
    }

    @Override
    public void packageDataFinish() {
    }

    @Override
    public void setInsSet(NewDataCallback insSet) {
        mInsSet = insSet;
    }

    @Override
    public void unPackageData(byte[] data) {
        // Seven bytes is the smallest frame: head, length, flag, sequence, device type, command
        // and checksum. The length byte must equal the total less three.
        if (data.length < 7 || data[0] != (byte) 0xa0 || (data[1] & 0xff) != data.length - 3) {
            Log.e(TAG, "not a whole frame");
            return;
        }
        int sum = 0;
        for (int i = 2; i < data.length - 1; i++) {
            sum += data[i];
        }
        if ((byte) sum != data[data.length - 1]) {
            Log.e(TAG, "checksum is wrong");
            return;
        }
        // A seven-byte frame passes empty data, and the device type at index 4 is not passed on.
        mInsSet.haveNewData(data[5] & 0xff, data[2] & 0xff,
                data.length > 7 ? ByteBufferUtil.bytesCutt(6, data.length - 2, data) : new byte[0]);
    }
}
