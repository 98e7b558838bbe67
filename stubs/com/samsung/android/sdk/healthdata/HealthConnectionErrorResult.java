// Stand-in for Samsung Health's connection error (com.samsung.android.sdk.healthdata): the code of
// a failed connect.
package com.samsung.android.sdk.healthdata;

public class HealthConnectionErrorResult {
    static final int PLATFORM_NOT_INITIALIZED = 1;
    private final int errorCode;

    HealthConnectionErrorResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
