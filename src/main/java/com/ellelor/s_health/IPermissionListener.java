/*
 * Logs the result of a permission request and notes whether the result map holds any denied
 * permission; it changes no state and calls nothing else.
 */
package com.ellelor.s_health;

import android.util.Log;

import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionKey;
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionResult;
import com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener;

import java.util.Map;

public class IPermissionListener implements ResultListener<PermissionResult>
{
    private static final String APP_TAG = "SHealthInitialization";

    @Override
    public void onResult(PermissionResult result)
    {
        Log.d(APP_TAG, "Permission callback is received.");
        Map<PermissionKey, Boolean> resultMap = result.getResultMap();
        // containsValue(FALSE) is true if even one requested key was refused, so a mixed result
        // takes this branch.
        if (resultMap.containsValue(Boolean.FALSE))
        {
            Log.d(APP_TAG, "IPermissionListener-false");
        }
        else
        {
            Log.d(APP_TAG, "IPermissionListener->onResult = " + result);
        }
    }
}
