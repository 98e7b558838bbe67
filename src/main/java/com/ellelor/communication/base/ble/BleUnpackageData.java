/*
 * Collects the data of a split command across calls in one buffer and passes the whole command to
 * the callback when its last frame arrives; the frames of one command must come in order and not
 * mix with another command's.
 */
package com.ellelor.communication.base.ble;

import com.ellelor.communication.base.comm.NewDataCallback;

import java.io.ByteArrayOutputStream;

/**
 * Joins the frames of one BLE command. A frame is head, length, flag, sequence, the device type,
 * the data and a checksum; the flag's high nibble is the frame count less one and its low nibble
 * counts down to 0 on the last frame. The first data byte of the joined command is its command
 * byte.
 */
public class BleUnpackageData {

    private NewDataCallback mCallback;

    private ByteArrayOutputStream mBuffer = new ByteArrayOutputStream();

    public void addBleCommCallback(NewDataCallback callback) {
        mCallback = callback;
    }

    public void unPackageData(byte[] data) {
        int flag = data[2] & 0xff;
        // The high nibble equals the low nibble only on the first frame: three frames carry the
        // flags 0x22, 0x21, 0x20, so 0x22 resets the buffer, and a lone frame 0x00 is both first
        // and last.
        if ((flag >> 4) == (flag & 0x0f)) {
            // first frame of a command
            mBuffer.reset();
        }
        // Skips the five header bytes and the trailing checksum, so a 10-byte frame adds its bytes
        // 5 to 8.
        mBuffer.write(data, 5, data.length - 6);
        if ((flag & 0x0f) == 0) {
            byte[] command = mBuffer.toByteArray();
            mBuffer.reset();
            if (command.length == 0 || mCallback == null) {
                return;
            }
            // Example: joined bytes {0x31, 0x05, 0x06} give command 0x31 and data {0x05, 0x06}.
            byte[] value = new byte[command.length - 1];
            System.arraycopy(command, 1, value, 0, value.length);
            mCallback.haveNewData(command[0] & 0xff, flag, value);
        }
    }
}
