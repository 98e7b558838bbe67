/*
 * Builds the two phone-side frames of the identify handshake and leaves sending them to the
 * caller: identify makes the challenge frame, and deciphering makes the answer frame from the
 * device's reply. The challenge is kept in the instance, but deciphering works only from the reply
 * and the type name.
 */
package com.ellelor.communication.ins;

import android.content.Intent;

import java.util.Random;

/**
 * The identify handshake every instruction set starts with. The phone sends its device type, the
 * command 0xfa and 16 random bytes; the device answers (0xfb) with that challenge enciphered by a
 * key made from the type name it was built for; deciphering turns the answer back, and the phone
 * sends the result (0xfc) for the device to check. The device then reports success (0xfd) or
 * failure (0xfe).
 */
public class IdentifyIns {

    private final byte[] challenge = new byte[16];

    public byte[] identify(byte deviceType) {
        // A new Random on each call overwrites the previous challenge.
        new Random().nextBytes(challenge);
        byte[] command = new byte[2 + challenge.length];
        command[0] = deviceType;
        command[1] = (byte) 0xfa;
        System.arraycopy(challenge, 0, command, 2, challenge.length);
        return command;
    }

    /**
     * Each byte of the answer XOR the byte of the type name's key at the same place (the name's
     * bytes repeated, each plus its index).
     */
    public byte[] deciphering(byte[] data, String type, byte deviceType) {
        byte[] key = type.getBytes();
        byte[] command = new byte[2 + data.length];
        command[0] = deviceType;
        command[1] = (byte) 0xfc;
        for (int i = 0; i < data.length; i++) {
            // For the name "HS" (0x48, 0x53) the key runs 0x48, 0x54, 0x4A, 0x56 over the first
            // four bytes; an empty name uses the index alone.
            int k = key.length == 0 ? i : key[i % key.length] + i;
            // XOR undoes itself, so the same pass both enciphers and deciphers; the cast keeps
            // only the low byte of the int.
            command[2 + i] = (byte) (data[i] ^ k);
        }
        return command;
    }

    /** An intent for the action that names the device by its MAC and type. */
    static Intent deviceIntent(String action, String address, String type) {
        Intent intent = new Intent(action);
        intent.putExtra("com.ellelor.msg.devicemanager.mac", address);
        intent.putExtra("com.ellelor.msg.devicemanager.type", type);
        return intent;
    }
}
