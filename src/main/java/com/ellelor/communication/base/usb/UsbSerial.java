/*
 * Holds one connection per instance: a subclass calls open, then its own control transfers on
 * mConnection, then startReading. The reader thread queues one UsbRequest on the bulk-in endpoint,
 * waits for it and copies the packet into a frame buffer byte by byte. When the count reaches a
 * frame's full length, the frame goes to the protocol and the count restarts. disConnectFunction
 * clears the flag and closes the request and the connection, so the reader's next read fails and
 * the thread ends.
 */
package com.ellelor.communication.base.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.util.Log;

import com.ellelor.communication.base.bt.BtCommThread;
import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.BaseCommProtocol;

import java.nio.ByteBuffer;

/**
 * A USB serial adapter of one vendor: opens the first such device, reads its bulk-in endpoint by a
 * request on a thread and hands each frame (head, length byte, then that many bytes and a checksum)
 * to the protocol; writes go to the bulk-out endpoint.
 */
abstract class UsbSerial implements BaseComm {

    private static final String TAG = "UsbSerial";

    private final UsbManager mManager;
    private final int mVendorId;
    /**
     * Null until open succeeds and again after disConnectFunction; subclasses check it before each
     * control transfer.
     */
    protected UsbDeviceConnection mConnection;
    private UsbEndpoint mIn;
    private UsbEndpoint mOut;
    private UsbRequest mRequest;
    private BaseCommProtocol mProtocol;
    /**
     * volatile so the reader thread sees disConnectFunction clear it.
     */
    private volatile boolean reading;

    UsbSerial(Context context, int vendorId) {
        mManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        mVendorId = vendorId;
    }

    final UsbDevice findDevice() {
        // Returns the first device of this vendor in the manager's map; with several such adapters
        // attached, the map's order decides which one is used.
        for (UsbDevice device : mManager.getDeviceList().values()) {
            if (device.getVendorId() == mVendorId) {
                return device;
            }
        }
        return null;
    }

    /** Opens the device; false when there is none or it cannot be opened. */
    final boolean open() {
        UsbDevice device = findDevice();
        if (device == null) {
            return false;
        }
        mConnection = mManager.openDevice(device);
        if (mConnection == null) {
            return false;
        }
        UsbInterface usbInterface = device.getInterface(0);
        // force true detaches any kernel driver holding the interface so this app can claim it.
        mConnection.claimInterface(usbInterface, true);
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            // Only the first interface's bulk endpoints are used, and if a direction has several,
            // the last one found wins.
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    mIn = endpoint;
                } else {
                    mOut = endpoint;
                }
            }
        }
        // Returns true once the interface is claimed, whether or not both bulk endpoints were
        // found.
        return true;
    }

    final void startReading() {
        reading = true;
        // The thread keeps the connection it started with, even after disConnectFunction sets
        // mConnection to null.
        final UsbDeviceConnection connection = mConnection;
        mRequest = new UsbRequest();
        mRequest.initialize(connection, mIn);
        new Thread() {
            @Override
            public void run() {
                // 258 bytes is the largest frame: a length byte of 255 plus 3.
                byte[] frame = new byte[258];
                // The buffer is sized to the endpoint's maximum packet, so one request takes in
                // one whole packet.
                ByteBuffer packet = ByteBuffer.allocate(mIn.getMaxPacketSize());
                int count = 0;
                // a frame's head and length byte, then that many bytes and the checksum
                while (reading && read(connection, packet)) {
                    // flip limits get to the bytes the request actually wrote.
                    packet.flip();
                    while (packet.hasRemaining()) {
                        frame[count++] = packet.get();
                        // Once two bytes are in, the length byte fixes the frame size; a length
                        // byte of 4 makes a 7-byte frame, and handOverFrames then sees exactly
                        // that one frame and passes it on.
                        if (count >= 2 && count == (frame[1] & 0xff) + 3) {
                            BtCommThread.handOverFrames(frame, count, mProtocol);
                            count = 0;
                        }
                    }
                    // clear makes the whole buffer writable again for the next queued request.
                    packet.clear();
                }
            }
        }.start();
    }

    /** Reads length bytes into buffer at offset through the bulk-in request; false once the link is gone. */
    private boolean read(UsbDeviceConnection connection, byte[] buffer, int offset, int length) {
        UsbRequest request = mRequest;
        // requestWait returns whichever request finished; only mRequest is ever queued on this
        // connection, so any other result counts as failure.
        return request != null && request.queue(ByteBuffer.wrap(buffer, offset, length))
                && connection.requestWait() == request;
    }

    /** Reads one whole bulk-in packet into buffer, whose position then marks the bytes received; false once the link is gone. */
    private boolean read(UsbDeviceConnection connection, ByteBuffer buffer) {
        UsbRequest request = mRequest;
        // The same single-request check as the array version, but the caller's buffer position
        // shows how many bytes arrived.
        return request != null && request.queue(buffer) && connection.requestWait() == request;
    }

    public void disConnectFunction() {
        // The flag is cleared first, so the reader stops after the packet it is handling.
        reading = false;
        if (mRequest != null) {
            mRequest.close();
            // With mRequest null, the reader's next read returns false, so the thread ends even if
            // it did not yet see the flag.
            mRequest = null;
        }
        if (mConnection != null) {
            mConnection.close();
            mConnection = null;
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
    public void sendData(String mac, byte[] data) {
        // The write uses a 500 ms timeout, and a negative result means it failed; when the adapter
        // is not open, nothing is sent.
        if (mConnection != null && mConnection.bulkTransfer(mOut, data, data.length, 500) < 0) {
            Log.e(TAG, "write failed");
        }
    }

    @Override
    public void sendData(String mac, String mark, byte[] data) {
        sendData(mac, data);
    }

    @Override
    public void disconnect() {
        disConnectFunction();
    }

    @Override
    public void disconnect(String mac) {
        disConnectFunction();
    }

    @Override
    public void commandClearCache() {
    }

    @Override
    public void getService(String uuid, String type, String action, String macAddr, String mark) {
    }
}
