/*
 * Copies one fixed 18-byte record into 13 unsigned ints in record order, leaving the tenths
 * undivided; an array shorter than 18 bytes throws ArrayIndexOutOfBoundsException.
 */
package com.ellelor.communication.tools;

/**
 * Reads one stored HS5 record: year less 2000, month, day, hour, minute and second (a byte each),
 * then weight, fat, water and muscle in tenths (two bytes each, high byte first), bone mass in
 * tenths and the visceral fat level (a byte each) and DCI (two bytes).
 */
public class Hs5DataUtil {

    public static int[] parseData(byte[] data) {
        int[] value = new int[13];
        for (int i = 0; i < 6; i++) {
            value[i] = data[i] & 0xff;
        }
        for (int i = 0; i < 4; i++) {
            // Pair i uses bytes 6+2i and 7+2i, each masked with 0xff so a byte above 127 stays
            // positive: 0x01, 0x2C gives 256 + 44 = 300.
            value[6 + i] = (data[6 + i * 2] & 0xff) * 256 + (data[7 + i * 2] & 0xff);
        }
        value[10] = data[14] & 0xff;
        value[11] = data[15] & 0xff;
        value[12] = (data[16] & 0xff) * 256 + (data[17] & 0xff);
        return value;
    }
}
