/*
 * Finds a supported USB serial adapter, gets permission for it, opens it through the matching
 * driver class and wraps the open link in a Bp3Control. initUsbCommHost drives the flow: it closes
 * any old interface, stores the context, scans attached devices with getLinkedDevice (which
 * records the driver kind in mState), then either requests permission or connects at once. The
 * broadcast receiver reruns the connect path on a permission result or an attach, and on detach
 * drops the control and closes both interfaces. getUsbControlForBP hands out the control only
 * after a BP3M connected broadcast has set isInden. initReceiver needs the context stored by
 * initUsbCommHost, so that call must come first.
 */
package com.ellelor.communication.manager;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.usb.FtdiUsb;
import com.ellelor.communication.base.usb.Pl2303Usb;
import com.ellelor.communication.control.Bp3Control;
import com.ellelor.log.MyLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 管理USB设备
 */
public class UsbDeviceManager {

    private static class SingletonHolder {
        static final UsbDeviceManager INSTANCE = new UsbDeviceManager();
    }

    public static UsbDeviceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Serial settings passed only to the FTDI path in connectUsbUart; the PL2303 path calls
     * setSerialPort with no arguments and never reads them.
     */
    private int baudRate = 57600;
    private byte dataBit = 8;
    private byte stopBit = 1;
    private byte parity = 0;
    private byte flowControl = 0;

    private static final int USBDEVICE_FTDI = 1;
    private static final int USBDEVICE_PL2303 = 2;

    /**
     * Driver kind set by getLinkedDevice: 0 until a supported device is seen, then USBDEVICE_FTDI
     * or USBDEVICE_PL2303. A scan that matches nothing does not reset it, so connectDevice uses
     * the last kind found.
     */
    private int mState = 0; // 设备类型
    private static final String TAG = "UsbDeviceManager";
    Context mContext;
    BroadcastReceiver mReceiver;
    private PendingIntent mPermissionIntent;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private UsbManager manager;

    /**
     * Set true only by the connected broadcast whose type is BP3M, and set false on detach; it
     * gates getUsbControlForBP.
     */
    public boolean isInden = false;// 绑定是否成功
    public boolean connecting = false;

    Bp3Control usbControl;
    Pl2303Usb mPL2303Interface;
    FtdiUsb uartInterface;
    Intent mIntent;

    UsbDeviceManager() {
        mReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ((ACTION_USB_PERMISSION).equals(action)) {
                    // The permission result arrives here; connectDevice relies on the mState left
                    // by the getLinkedDevice scan in initUsbCommHost.
                    connectDevice();
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {

                    isInden = false;
                    // The disconnect broadcast goes out only when a control existed, so a second
                    // detach in a row sends nothing.
                    if (usbControl != null) {
                        usbControl = null;

                        mIntent = new Intent("com.ellelor.msg.devicemanager.disconnect");
                        mIntent.putExtra("com.ellelor.msg.devicemanager.mac", "000001");
                        mIntent.putExtra("com.ellelor.msg.devicemanager.type", "BP3M");
                        mContext.sendBroadcast(mIntent);
                    }

                    // Both interfaces are closed but stay referenced; initUsbCommHost or
                    // unRegisterReceiver clears them later.
                    if (uartInterface != null) {
                        uartInterface.disConnectFunction();
                    }
                    if (mPL2303Interface != null) {
                        mPL2303Interface.disConnectFunction();
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {

                    // An attach repeats the whole scan, permission and connect flow with the
                    // stored context.
                    initUsbCommHost(mContext);
                } else if (action.equals("com.ellelor.msg.btdevicemanager.bt.connected")) {// 绑定成功

                    String bpType = intent.getStringExtra("com.ellelor.msg.devicemanager.type");

                    if (bpType.equals("BP3M")) {
                        isInden = true;
                    }

                }
            }
        };
    }

    /**
     * Lets unRegisterReceiver skip unregistering when initReceiver never ran or it was already
     * undone.
     */
    private boolean isRegister = false;

    public void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("device");
        filter.addAction("permission");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

        filter.addAction(ACTION_USB_PERMISSION);
        filter.addAction("com.ellelor.msg.btdevicemanager.bt.connected");

        mContext.registerReceiver(mReceiver, filter);
        isRegister = true;
    }

    /**
     * Unregisters only if registered, then closes and drops both interfaces and the control, so a
     * later initUsbCommHost starts fresh. isInden is left as it is.
     */
    public void unRegisterReceiver() {
        if (isRegister) {
            mContext.unregisterReceiver(mReceiver);
            isRegister = false;
        }

        if (uartInterface != null) {
            uartInterface.disConnectFunction();
            uartInterface = null;
        }

        if (mPL2303Interface != null) {
            mPL2303Interface.disConnectFunction();
            mPL2303Interface = null;
        }

        usbControl = null;
    }

    public void initUsbCommHost(Context mContext) {

        // 初始化.
        Log.i(TAG, "initUsbCommHost");
        // Any previous interface is closed before the new scan, so a reconnect from an attach
        // broadcast does not leave an older link open.
        if (uartInterface != null) {
            uartInterface.disConnectFunction();
        }
        uartInterface = null;
        if (mPL2303Interface != null) {
            mPL2303Interface.disConnectFunction();
        }
        mPL2303Interface = null;
        this.mContext = mContext;

        manager = (UsbManager) this.mContext.getSystemService(Context.USB_SERVICE);

        // The permission answer comes back as an ACTION_USB_PERMISSION broadcast, so the connect
        // after a request happens only if initReceiver has registered mReceiver.
        mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
        UsbDevice device = getLinkedDevice();
        // With no supported device attached nothing is opened and usbControl keeps its earlier
        // value.
        if (device != null) {
            if (!manager.hasPermission(device)) {
                manager.requestPermission(device, mPermissionIntent);
            } else {
                connectDevice();
            }
        }
    }

    /**
     * Dispatches on mState; while it is still 0 because no supported device was ever found, this
     * does nothing.
     */
    final void connectDevice() {
        if (USBDEVICE_FTDI == mState) {
            connectUsbUart();
        } else if (USBDEVICE_PL2303 == mState) {
            connectUsb2303();
        }
    }

    private int DevCount;

    /**
     * Order matters: initSerialPort, a 1500 ms pause that blocks the calling thread,
     * setSerialPort, then open and start the read thread. A negative setSerialPort result returns
     * before opening, leaving mPL2303Interface set but usbControl unchanged.
     */
    private void connectUsb2303() {
        Log.i(TAG, "connectUsb2303");
        mPL2303Interface = new Pl2303Usb(mContext);
        mPL2303Interface.initSerialPort();
        SystemClock.sleep(1500);
        if (mPL2303Interface.setSerialPort() < 0) {
            Log.i(TAG, "设置串口失败");
            return;
        }

        mPL2303Interface.openUsbSerial();
        mPL2303Interface.readUsbSerialThread();

        Log.i(TAG, "打开串口和读取串口线程");
        startConnectUSB(mPL2303Interface);
    }

    /**
     * createDeviceList returns the device count; with 0 no connection is made and usbControl is
     * unchanged. Otherwise the stored baud rate and framing are applied after connectFunction and
     * before the control is built.
     */
    private void connectUsbUart() {
        Log.i(TAG, "connectUsbUart");
        uartInterface = new FtdiUsb(mContext);
        DevCount = 0;
        DevCount = uartInterface.createDeviceList();
        if (DevCount > 0) {
            uartInterface.connectFunction();
            uartInterface.SetConfig(baudRate, dataBit, stopBit, parity, flowControl);
            startConnectUSB(uartInterface);
        }
    }

    /**
     * Replaces any earlier control with a new one over the given link and calls init on it.
     */
    public void startConnectUSB(BaseComm baseComm) {
        usbControl = new Bp3Control(baseComm, mContext);
        usbControl.init();
    }

    /**
     * Reruns init on the current control without reopening the link; usbControl must be non-null,
     * which holds only after a successful connect and before a detach or unRegisterReceiver.
     */
    public void reStartConnectUSB() {
        usbControl.init();
    }

    /**
     * Reinits the control first, then announces the restart with a broadcast on the stored
     * context.
     */
    public void reStart() {
        reStartConnectUSB();
        Intent intent = new Intent();
        intent.setAction("com.aijiakang.restart");
        mContext.sendBroadcast(intent);
    }

    // usb设备.
    private UsbDevice getLinkedDevice() {
        // Returns the first attached device, in the map's iteration order, whose vendor and
        // product ID pair is in the fixed list, and records its driver in mState; seven pairs map
        // to FTDI and two to PL2303. When the map is empty or nothing matches it returns null and
        // leaves mState untouched.
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();

        Iterator<Map.Entry<String, UsbDevice>> it = deviceList.entrySet().iterator();
        MyLog.i(TAG, "usb device num is:" + deviceList.size());
        while (it.hasNext()) {
            Map.Entry<String, UsbDevice> entry = it.next();
            int vendorId = entry.getValue().getVendorId();
            int productId = entry.getValue().getProductId();
            Log.i(TAG, "vendorId:" + vendorId + "---productId:" + productId);
            // Example: a device reporting vendor 0x403 and product 0x6001 fails this test, matches
            // the next one, sets mState to USBDEVICE_FTDI (1), and connectDevice later calls
            // connectUsbUart.
            if (vendorId == 0x45e && productId == 0x2b0) {
                mState = USBDEVICE_FTDI;

                return entry.getValue();
            }
            if (vendorId == 0x403 && productId == 0x6001) {
                mState = USBDEVICE_FTDI;

                return entry.getValue();
            }
            if (vendorId == 0x403 && productId == 0x6014) {
                mState = USBDEVICE_FTDI;
                return entry.getValue();
            }
            if (vendorId == 0x403 && productId == 0x6010) {
                mState = USBDEVICE_FTDI;
                return entry.getValue();
            }
            if (vendorId == 0x403 && productId == 0x6011) {
                mState = USBDEVICE_FTDI;
                return entry.getValue();
            }

            if (vendorId == 0x403 && productId == 0x6015) {
                mState = USBDEVICE_FTDI;
                return entry.getValue();
            }
            if (vendorId == 0x584 && productId == 0xB020) {
                mState = USBDEVICE_FTDI;
                return entry.getValue();
            }
            if (vendorId == 0x67B && productId == 0x2303) {
                mState = USBDEVICE_PL2303;
                return entry.getValue();
            }
            if (vendorId == 0x67B && productId == 0xB020) {
                mState = USBDEVICE_PL2303;
                return entry.getValue();
            }
        }
        return null;
    }


    /**
     * Returns null until a BP3M connected broadcast arrives, even if the USB link is already open
     * and the control exists.
     */
    public Bp3Control getUsbControlForBP() {
        Log.e(TAG, "isInden:" + isInden);

        if (isInden) {
            return usbControl;
        } else {
            return null;
        }
    }
}
