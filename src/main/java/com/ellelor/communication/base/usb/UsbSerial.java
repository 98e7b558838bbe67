package com.ellelor.communication.base.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.ellelor.communication.base.bt.BtCommThread;
import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.BaseCommProtocol;

/**
 * A USB serial adapter of one vendor: opens the first such device, reads its bulk-in endpoint on a
 * thread and hands each frame (head, length byte, then that many bytes and a checksum) to the
 * protocol; writes go to the bulk-out endpoint.
 */
abstract class UsbSerial implements BaseComm {

    private static final String TAG = "UsbSerial";

    private final UsbManager mManager;
    private final int mVendorId;
    protected UsbDeviceConnection mConnection;
    private UsbEndpoint mIn;
    private UsbEndpoint mOut;
    private BaseCommProtocol mProtocol;
    private volatile boolean reading;

    UsbSerial(Context context, int vendorId) {
        mManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        mVendorId = vendorId;
    }

    final UsbDevice findDevice() {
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
        mConnection.claimInterface(usbInterface, true);
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    mIn = endpoint;
                } else {
                    mOut = endpoint;
                }
            }
        }
        return true;
    }

    final void startReading() {
        reading = true;
        new Thread() {
            @Override
            public void run() {
                byte[] buffer = new byte[1024];
                int length = 0;
                while (reading && mConnection != null) {
                    int read = mConnection.bulkTransfer(mIn, buffer, length, buffer.length - length, 200);
                    if (read <= 0) {
                        continue;
                    }
                    length = BtCommThread.handOverFrames(buffer, length + read, mProtocol);
                }
            }
        }.start();
    }

    public void disConnectFunction() {
        reading = false;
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
