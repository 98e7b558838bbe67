// Stand-in for Samsung Health's service entry (com.samsung.android.sdk.healthdata): a store connects
// only after initialize.
package com.samsung.android.sdk.healthdata;

import android.content.Context;

public class HealthDataService {
    static volatile boolean initialized;

    public void initialize(Context context) {
        initialized = true;
    }
}
