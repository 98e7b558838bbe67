// Stand-in for Samsung Health's device record (com.samsung.android.sdk.healthdata).
package com.samsung.android.sdk.healthdata;

public class HealthDevice {
    private final String uuid;

    HealthDevice(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
