/*
 * Keeps one RFCOMM socket and a thread that blocks reading it, gathering bytes in a 1024-byte
 * buffer. handOverFrames cuts whole frames off the front of that buffer and keeps the rest for the
 * next read; UsbSerial reuses it as well. When the read hits end of stream or throws, the socket
 * is closed and a broadcast carries the device's colon-less address and name. sendData is
 * synchronized so frames from different callers don't interleave, and a failed write closes the
 * socket, which also ends the reading thread.
 */
package com.ellelor.communication.base.bt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.BaseCommProtocol;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * The Classic Bluetooth link to one device over an RFCOMM socket. The thread reads the socket and
 * hands each frame (head, length byte, then that many bytes and a checksum) to the protocol that
 * registered; when the socket fails it reports the device disconnected.
 */
public class BtCommThread extends Thread implements BaseComm {

    private static final String TAG = "BtCommThread";

    private final Context mContext;
    private final BluetoothDevice mDevice;
    private final BluetoothSocket mSocket;
    private final InputStream mInput;
    private final OutputStream mOutput;
    /**
     * One protocol serves the whole link; the mac given to addCommNotify is ignored, and a later
     * registration replaces the earlier one.
     */
    private BaseCommProtocol mProtocol;

    public BtCommThread(Context context, BluetoothDevice device, BluetoothSocket socket) throws IOException {
        mContext = context;
        mDevice = device;
        mSocket = socket;
        mInput = socket.getInputStream();
        mOutput = socket.getOutputStream();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        int length = 0;
        try {
            while (true) {
                // Reads into the space after the leftover bytes, so a frame that arrives in pieces
                // is joined before it is cut out.
                int read = mInput.read(buffer, length, buffer.length - length);
                if (read < 0) {
                    break;
                }
                // Example: with 7 bytes held and a length byte of 2, the first frame is 5 bytes;
                // it goes to the protocol and the 2 bytes left move to the front, so length
                // becomes 2.
                length = handOverFrames(buffer, length + read, mProtocol);
            }
        } catch (IOException e) {
            Log.e(TAG, "read failed: " + e);
        }
        // The socket is closed before the broadcast, so listeners never see a device reported as
        // gone while its socket is still open.
        close();
        Intent intent = new Intent("com.ellelor.msg.btdevicemanager.bt.disconnect");
        intent.putExtra("com.ellelor.msg.devicemanager.mac", mDevice.getAddress().replace(":", ""));
        intent.putExtra("com.ellelor.msg.devicemanager.name", mDevice.getName());
        mContext.sendBroadcast(intent);
    }

    /**
     * Hands every whole frame at the start of the buffer to the protocol (if one registered) and
     * moves the rest to the front; returns the length of that rest.
     */
    public static int handOverFrames(byte[] buffer, int length, BaseCommProtocol protocol) {
        // A frame is its length byte plus 3 (head, length, checksum), so a length byte of 0 gives
        // a 3-byte frame; the loop stops when fewer than 2 bytes are held or the next frame is
        // incomplete.
        while (length >= 2 && length >= (buffer[1] & 0xff) + 3) {
            int frameLength = (buffer[1] & 0xff) + 3;
            // Each frame is copied out, so the protocol keeps its own array that the shift below
            // and later reads cannot change.
            byte[] frame = Arrays.copyOf(buffer, frameLength);
            System.arraycopy(buffer, frameLength, buffer, 0, length - frameLength);
            length -= frameLength;
            if (protocol != null) {
                protocol.unPackageData(frame);
            }
        }
        return length;
    }

    private void close() {
        try {
            mSocket.close();
        } catch (IOException e) {
            Log.e(TAG, "close failed: " + e);
        }
    }

    @Override
    public void addCommNotify(BaseCommProtocol baseCommProtocol) {
        mProtocol = baseCommProtocol;
    }

    @Override
    public void addCommNotify(String mac, BaseCommProtocol baseCommProtocol) {
        mProtocol = baseCommProtocol;
    }

    @Override
    public synchronized void sendData(String mac, byte[] data) {
        try {
            mOutput.write(data);
            mOutput.flush();
        } catch (IOException e) {
            Log.e(TAG, "write failed: " + e);
            // Closing the socket makes the blocking read in run fail, so the thread ends and
            // broadcasts the disconnect.
            close();
        }
    }

    @Override
    public void sendData(String mac, String mark, byte[] data) {
        sendData(mac, data);
    }

    @Override
    public void disconnect() {
        // Both disconnect forms close the one socket; the disconnect broadcast then comes from
        // run.
        close();
    }

    @Override
    public void disconnect(String mac) {
        close();
    }

    @Override
    public void commandClearCache() {
    }

    @Override
    public void getService(String uuid, String type, String action, String macAddr, String mark) {
    }
}
