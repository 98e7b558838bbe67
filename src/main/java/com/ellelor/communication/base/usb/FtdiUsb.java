/*
 * Adds the FTDI vendor control requests on top of UsbSerial's open, read and write:
 * connectFunction opens the adapter and starts reading, and SetConfig then sets up the line.
 */
package com.ellelor.communication.base.usb;

import android.content.Context;

/**
 * An FTDI USB serial adapter (vendor 0x0403).
 */
public class FtdiUsb extends UsbSerial {

    public FtdiUsb(Context context) {
        super(context, 0x0403);
    }

    /** 1 when an FTDI adapter is attached, else 0. */
    public int createDeviceList() {
        // Only the vendor is checked, so several attached FTDI adapters still give 1.
        return findDevice() == null ? 0 : 1;
    }

    public void connectFunction() {
        if (open()) {
            startReading();
        }
    }

    /**
     * Sets baud rate (request 3, divisor of the 3 MHz clock), data bits, parity and stop bits
     * (request 4) and flow control (request 2).
     */
    public void SetConfig(int baudRate, byte dataBit, byte stopBit, byte parity, byte flowControl) {
        // Called before a successful open, SetConfig does nothing.
        if (mConnection == null) {
            return;
        }
        // Example: 9600 baud gives the divisor 3000000 / 9600 = 312 after integer division; a baud
        // rate of 0 would throw ArithmeticException.
        mConnection.controlTransfer(0x40, 3, 3000000 / baudRate, 0, null, 0, 500);
        mConnection.controlTransfer(0x40, 4, dataBit | (parity << 8) | ((stopBit - 1) << 11), 0, null, 0, 500);
        mConnection.controlTransfer(0x40, 2, 0, flowControl << 8, null, 0, 500);
    }
}
