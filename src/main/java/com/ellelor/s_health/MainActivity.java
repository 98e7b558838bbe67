/*
 * Activity holding a health data store reference and a static instance accessor; when destroyed,
 * it disconnects the store if one is set.
 */
package com.ellelor.s_health;

import android.app.Activity;

import com.samsung.android.sdk.healthdata.HealthDataStore;

public class MainActivity extends Activity
{

    public static final String APP_TAG = "S_Health";

    private HealthDataStore mStore;

    public static final String S_HEALTH_CONNECTED = "s_health_connected";

    private void SHealthInit()
    {

    }



    private static MainActivity mInstance = null;

    public static MainActivity getInstance()
    {
        return mInstance;
    }

    @Override
    public void onDestroy()
    {
        // The null check lets the activity be destroyed when no store was assigned; the disconnect
        // runs before the superclass teardown.
        if (mStore != null) mStore.disconnectService();
        super.onDestroy();
    }
}
