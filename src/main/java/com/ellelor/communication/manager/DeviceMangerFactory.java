/*
 * Holds one process-wide DeviceManager reference behind a lazily created singleton; it stays null
 * until setDeviceManager is called, and getDeviceManager returns whatever was last set.
 */
package com.ellelor.communication.manager;

public class DeviceMangerFactory {
    private DeviceManager mDeviceManager;

    DeviceMangerFactory() {
    }

    private static class SingletonHolder {
        static final DeviceMangerFactory INSTANCE = new DeviceMangerFactory();
    }

    public static DeviceMangerFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public DeviceManager getDeviceManager() {
        return mDeviceManager;
    }

    public void setDeviceManager(DeviceManager mDeviceManager) {
        this.mDeviceManager = mDeviceManager;
    }

}
