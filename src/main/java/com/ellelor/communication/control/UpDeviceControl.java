package com.ellelor.communication.control;

import com.ellelor.communication.tools.FirmWare;

import java.util.List;

/**
 * In Po3Control, borrowComm switches the protocol to the upgrade instruction set and marks the
 * address as upgrading. returnComm reverses both, so upgrade calls go between the two.
 */
public interface UpDeviceControl {
    /**
     * borrow comm to upgrade
     */
    public void borrowComm();

    /**
     * return comm after upgrade
     */
    public void returnComm();

    /**
     * set information to tell user need to upgrade
     * @param infoQueue  information bytes
     */
    public void setInformation(List<Byte> infoQueue);

    /**
     * judge need to upgrade or not
     */
    public void judgUpgrade(int cloudVersion, int currentVersion);

    /**
     * set data to make upgrade
     */
    public void setData(FirmWare firmware, List<byte[]> data);

    /**
     * return true means device is upgradin or loading, false means device is not upgrading
     */
    public boolean isUpgradeState();

    /**
     * set address of current upgradeing or loading device
     */
    public void setCurrentMac(String id);


    /**
     * returm current upgradeing  or loading device address
     */
    public String getCurrentMac();

    /**
     * stop upgrade
     */
    public void stopUpgrade();

    /**
     * start upgrade
     */
    public void startUpgrade();
}
