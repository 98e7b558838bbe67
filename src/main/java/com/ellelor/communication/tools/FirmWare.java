/*
 * Holds the parsed index of a firmware image as raw byte arrays. Each scalar setter replaces its
 * field, while the three list setters append, so each call adds one entry in the order the index
 * is read.
 */
package com.ellelor.communication.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The index of a firmware image: block count, version, total length, the version and length of
 * each firmware it holds, and the CRC of each 128-byte block of code.
 */
public class FirmWare {

    /**
     * Kept as raw bytes as read; no number is formed from them here.
     */
    private byte[] inblocknumber;
    private byte[] softwareVersionNumber;
    private byte[] softwareTotalLenght;
    /**
     * The getters return these lists themselves, so changes by callers show here; nothing clears
     * them, so one instance serves one image.
     */
    private List<byte[]> softwareVersionList = new ArrayList<byte[]>();
    private List<byte[]> softwareLenList = new ArrayList<byte[]>();
    /**
     * An entry's position in the list is its block's index.
     */
    private List<byte[]> crcList = new ArrayList<byte[]>();

    public byte[] getInblocknumber() {
        return inblocknumber;
    }

    public void setInblocknumber(byte[] inblocknumber) {
        this.inblocknumber = inblocknumber;
    }

    public byte[] getSoftwareVersionNumber() {
        return softwareVersionNumber;
    }

    public void setSoftwareVersionNumber(byte[] softwareVersionNumber) {
        this.softwareVersionNumber = softwareVersionNumber;
    }

    public byte[] getSoftwareTotalLenght() {
        return softwareTotalLenght;
    }

    public void setSoftwareTotalLenght(byte[] softwareTotalLenght) {
        this.softwareTotalLenght = softwareTotalLenght;
    }

    public List<byte[]> getSoftwareVersionList() {
        return softwareVersionList;
    }

    /** Adds the version of one more firmware. */
    public void setSoftwareVersionList(byte[] version) {
        softwareVersionList.add(version);
    }

    public List<byte[]> getSoftwareLenList() {
        return softwareLenList;
    }

    /** Adds the length of one more firmware. */
    public void setSoftwareLenList(byte[] length) {
        softwareLenList.add(length);
    }

    public List<byte[]> getCrcList() {
        return crcList;
    }

    /** Adds the CRC of one more block, low byte first. */
    public void setCrcList(byte[] crc) {
        crcList.add(crc);
    }
}
