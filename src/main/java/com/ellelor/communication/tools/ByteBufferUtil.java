/*
 * Static helpers that turn device bytes into hex text and back, cut ranges out of frames, and read
 * bytes as unsigned values; none of them keeps state.
 */
package com.ellelor.communication.tools;

/**
 * Byte array helpers for the device protocols.
 */
public class ByteBufferUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex, two digits a byte: {0x1a, 0x02} gives "1A02".
     */
    public static String Bytes2HexString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Bytes are signed, so the shift sign-extends: 0xF3 >> 4 is -1, and the mask leaves
            // 0xF.
            sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * The first length bytes as hex.
     */
    public static String Bytes2HexString(byte[] data, int length) {
        // A length past the end is cut to the array's length; a negative length throws
        // NegativeArraySizeException.
        byte[] head = new byte[Math.min(length, data.length)];
        System.arraycopy(data, 0, head, 0, head.length);
        return Bytes2HexString(head);
    }

    /**
     * Hex text (either case) back to bytes; "1A02" gives {0x1a, 0x02}.
     */
    public static byte[] hexStringToByte(String hex) {
        // An odd last character is ignored, and a pair that is not hex throws
        // NumberFormatException.
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * The bytes from index start through index end, both included.
     */
    public static byte[] bytesCutt(int start, int end, byte[] data) {
        // Both ends count, so start 2 and end 4 give 3 bytes; end one below start gives an empty
        // array, and lower than that throws NegativeArraySizeException.
        byte[] result = new byte[end - start + 1];
        System.arraycopy(data, start, result, 0, result.length);
        return result;
    }

    /**
     * length bytes from index start.
     */
    public static byte[] bufferCut(byte[] data, int start, int length) {
        byte[] result = new byte[length];
        System.arraycopy(data, start, result, 0, length);
        return result;
    }

    /**
     * The first length bytes as unsigned values.
     */
    public static int[] hexByteToInt(byte[] data, int length) {
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            // The mask turns 0xFF from -1 into 255.
            result[i] = data[i] & 0xff;
        }
        return result;
    }
}
