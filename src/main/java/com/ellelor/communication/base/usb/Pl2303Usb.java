/*
 * The calls run in order: initSerialPort opens the adapter, setSerialPort sends the line coding,
 * openUsbSerial raises the control lines and readUsbSerialThread starts the reader; each control
 * step does nothing or returns -1 if the open failed.
 */
package com.ellelor.communication.base.usb;

import android.content.Context;

/**
 * A PL2303 USB serial adapter (vendor 0x067B) at 57600 baud, 8 data bits, 1 stop bit, no parity.
 */
public class Pl2303Usb extends UsbSerial {

    public Pl2303Usb(Context context) {
        super(context, 0x067B);
    }

    /** Opens the adapter. */
    public void initSerialPort() {
        open();
    }

    /** Sets the line coding (class request 0x20); negative when the adapter is not open. */
    public int setSerialPort() {
        if (mConnection == null) {
            return -1;
        }
        int baud = 57600;
        // Four little-endian baud bytes (57600 is 0xE100, so 0x00, 0xE1, 0x00, 0x00), then the
        // stop-bit, parity and data-bit bytes.
        byte[] lineCoding = {(byte) baud, (byte) (baud >> 8), (byte) (baud >> 16), (byte) (baud >> 24), 0, 0, 8};
        // Returns the number of bytes sent, or a negative value if the transfer failed.
        return mConnection.controlTransfer(0x21, 0x20, 0, 0, lineCoding, lineCoding.length, 500);
    }

    /** Raises DTR and RTS (class request 0x22). */
    public void openUsbSerial() {
        if (mConnection == null) {
            return;
        }
        mConnection.controlTransfer(0x21, 0x22, 0x03, 0, null, 0, 500);
    }

    public void readUsbSerialThread() {
        startReading();
    }
}
