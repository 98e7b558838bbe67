// Stand-in for Samsung Health's device manager (com.samsung.android.sdk.healthdata): this phone is
// one device with one id for the life of the process.
package com.samsung.android.sdk.healthdata;

import java.util.UUID;

public class HealthDeviceManager {
    private static final HealthDevice LOCAL = new HealthDevice(UUID.randomUUID().toString());

    public HealthDeviceManager(HealthDataStore store) {
    }

    public HealthDevice getLocalDevice() {
        return LOCAL;
    }
}
