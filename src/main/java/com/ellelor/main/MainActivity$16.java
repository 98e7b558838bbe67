/*
 * Handler that turns message codes into MainActivity actions: a BLE rescan, closing the Bluetooth
 * wait dialog, logout, post-login startup, the CompleteUserInfo screens and the shealth switch.
 * Codes with no case match nothing in the switch and are ignored.
 */
package com.ellelor.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ellelor.baseclass.Constants;
import com.ellelor.log.LogUtils;
import com.ellelor.login_bind.CompleteUserInfo;
import com.ellelor.utils.Method;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.ThreadManager;

class MainActivity$16 extends Handler
{
    final MainActivity this$0;

    MainActivity$16(MainActivity mainActivity)
    {
        this.this$0 = mainActivity;
    }

    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1:
            // An empty deviceMac is not added to the BLE scan list.
            if (!this.this$0.deviceMac.equals(""))
                MainActivity.mDeviceManager.mBleDeviceManager.addScanDevice1(this.this$0.deviceMac);
            break;
        case 16:
            if (this.this$0.delayOpenBTDialog != null)
                this.this$0.delayOpenBTDialog.dismiss();
            // The Bluetooth progress dialog is closed first; location settings open only when
            // Method.showGpsMessage returns true.
            if (Method.showGpsMessage())
                this.this$0.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            break;
        case 1000:
            // The table deletion is queued on the short pool, and ExitMainActiivty(null) runs at
            // once without waiting for it.
            ThreadManager.getShortPool().execute(new MainActivity$16$1(this));
            this.this$0.ExitMainActiivty(null);
            break;
        case 1001:
            LogUtils.i("当前用户名字:" + AppsDeviceParameters.CurrentUser_Name);
            // Without mLoopControl the timer steps are skipped, but both upload threads and
            // syncUnit still start; initLoopControl runs before startTimerLoop.
            if (this.this$0.mLoopControl != null)
            {
                this.this$0.mLoopControl.initLoopControl(this.this$0);
                this.this$0.mLoopControl.startTimerLoop();
            }
            new Thread(this.this$0.userInfoBufferUpload).start();
            new Thread(this.this$0.userUnitBufferUpload).start();
            this.this$0.syncUnit();
            break;
        case 1005:
            Intent intent1 = new Intent();
            intent1.setClass(this.this$0, CompleteUserInfo.class);
            intent1.putExtra("confirmcountry", 1005);
            this.this$0.startActivity(intent1);
            break;
        case 1004:
            Intent intent = new Intent();
            // Unlike 1005, this case first sets confirmcountrybolean to true; each case passes its
            // own code as the confirmcountry extra.
            SharedPreferencesUtils.savePreferenceBoolean("confirmcountry", "confirmcountrybolean", true);
            intent.setClass(this.this$0, CompleteUserInfo.class);
            intent.putExtra("confirmcountry", 1004);
            this.this$0.startActivity(intent);
            break;
        case 5006:
            // 8 is View.GONE.
            this.this$0.iv_shealth_switch.setVisibility(8);
            this.this$0.shealth_ischoose = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
            LogUtils.i("shealth_ischoose---:" + this.this$0.shealth_ischoose);
            break;
        case 5005:
            // The user name and a millisecond timestamp are saved before the switch becomes
            // visible (0 is View.VISIBLE).
            SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_username", AppsDeviceParameters.CurrentUser_Name);
            SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_change_time", System.currentTimeMillis() + "");
            this.this$0.iv_shealth_switch.setVisibility(0);
        }
    }
}
