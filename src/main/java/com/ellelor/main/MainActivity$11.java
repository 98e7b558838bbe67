/*
 * Service connection for the DeviceManager service. On connect it stores the service in the static
 * MainActivity.mDeviceManager, calls init and then starts a device scan. On disconnect it clears
 * that field.
 */
package com.ellelor.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.ellelor.communication.manager.DeviceManager;

class MainActivity$11 implements ServiceConnection
{
    final MainActivity this$0;

    MainActivity$11(MainActivity mainActivity)
    {
        this.this$0 = mainActivity;
    }

    public void onServiceConnected(ComponentName className, IBinder rawBinder)
    {
        Log.i("MainActivity", "Service Connection Success");
        MainActivity.mDeviceManager = ((DeviceManager.DeviceBinder)rawBinder).getService();
        MainActivity.mDeviceManager.init();
        MainActivity.mDeviceManager.scanDevice();
    }

    public void onServiceDisconnected(ComponentName className)
    {
        Log.i("MainActivity", "Service Connection Filed");
        // Code that reads mDeviceManager after a disconnect will find null.
        MainActivity.mDeviceManager = null;
    }
}
