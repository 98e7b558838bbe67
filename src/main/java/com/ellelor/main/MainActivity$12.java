/*
 * Runnable that sends the com.ellelor.deviceguide_send broadcast from MainActivity with a device
 * model and type fixed at construction, then logs once sendBroadcast returns.
 */
package com.ellelor.main;

import android.content.Intent;
import android.util.Log;

class MainActivity$12 implements Runnable
{
    final MainActivity this$0;
    final int val$DeviceModel;
    final int val$DeviceType;

    /**
     * The constructor copies both ints into final fields, so run can send them later on whichever
     * thread runs it.
     */
    MainActivity$12(MainActivity mainActivity, int deviceModel, int deviceType)
    {
        this.this$0 = mainActivity;
        this.val$DeviceModel = deviceModel;
        this.val$DeviceType = deviceType;
    }

    /**
     * Broadcasts the captured values under the extras "model" and "type". Receivers of
     * com.ellelor.deviceguide_send read those keys.
     */
    public void run()
    {
        Intent intent = new Intent();
        intent.setAction("com.ellelor.deviceguide_send");
        intent.putExtra("model", this.val$DeviceModel);
        intent.putExtra("type", this.val$DeviceType);
        this.this$0.sendBroadcast(intent);
        Log.i("MainActivity", "发送广播 com.ellelor.deviceguide_send 完成");
    }
}
