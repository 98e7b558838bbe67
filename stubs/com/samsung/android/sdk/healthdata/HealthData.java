// Stand-in for Samsung Health's record (com.samsung.android.sdk.healthdata): named values and the
// source device.
package com.samsung.android.sdk.healthdata;

import java.util.HashMap;
import java.util.Map;

public class HealthData {
    final Map<String, Object> values = new HashMap<String, Object>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void setSourceDevice(String deviceUuid) {
        values.put("deviceuuid", deviceUuid);
    }
}
