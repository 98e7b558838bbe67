/*
 * Computes the 16-bit CRC over the int array given to the constructor; the array is kept by
 * reference and read again on each getCRCValue call.
 */
package com.ellelor.communication.tools;

/**
 * CRC-16/CCITT (polynomial 0x1021, start 0xFFFF) of a firmware block, one byte value an entry.
 */
public class CrcCheck {

    private final int[] mData;

    public CrcCheck(int[] data) {
        mData = data;
    }

    public int getCRCValue() {
        int crc = 0xFFFF;
        for (int value : mData) {
            crc ^= (value & 0xff) << 8;
            for (int i = 0; i < 8; i++) {
                // The left shifts let bits pile up above bit 15, but only bit 15 steers each step,
                // and the final mask drops the rest.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
