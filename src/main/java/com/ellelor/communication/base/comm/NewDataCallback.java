/*
 * BleUnpackageData calls this once the last frame of a command has been joined.
 */
package com.ellelor.communication.base.comm;

/**
 * Receives one whole command from a device: the command byte, the frame flag (0 for a frame that
 * is not split) and the data after the command byte.
 */
public interface NewDataCallback {

    public void haveNewData(int command, int flag, byte[] data);
}
