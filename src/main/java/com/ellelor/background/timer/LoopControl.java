/*
 * Owns the app's single pair of cloud sync timers, one for download and one for upload, and
 * switches them on or off together with the shared AppsDeviceParameters.isNetSync flag, which the
 * upload tasks check on every run. Callers set the context with initLoopControl before
 * startTimerLoop, which builds both timers from the current user name and access token.
 * cancelTimerLoop clears the flag and stops both timers.
 */
package com.ellelor.background.timer;

import android.content.Context;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.cloud.tools.CommCloudBOV5;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.cloud.tools.CommCloudHS6;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.cloud.tools.CommCloudWTV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

public class LoopControl {
    private static final String TAG = "LoopControl";

    /**
     * Set only by initLoopControl; startTimerLoop hands it to every cloud client, the database
     * helper and both timers, so it must be set first.
     */
    private Context mContext;

    private TimerDataDown timerLoopDown = null;
    private TimerDataUp timerLoopUp = null;

    private LoopControl() {

    }

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same timer fields.
     */
    private static final LoopControl INSTANCE = new LoopControl();

    public static LoopControl getInstance() {
        return INSTANCE;
    }

    public void cancelTimerLoop() {
        Log.e(TAG, "cancelTimerLoop");

        // Cleared first so any upload run that starts before the executors shut down finds the
        // flag off and logs instead of uploading.
        AppsDeviceParameters.isNetSync = false;

        if (timerLoopDown != null) {
            timerLoopDown.Stop_timer();
            Log.e(TAG, "进入timerLoopDown != null, timer已关闭");
        }
        if (timerLoopUp != null) {
            timerLoopUp.Stop_timer();
            Log.e(TAG, "进入timerLoopUp != null, timer已关闭");
        }
    }

    public void initLoopControl(Context mContext) {
        this.mContext = mContext;
    }

    public void startTimerLoop() {
        Log.e(TAG, "进入startTimerLoop");

        // Set before the timers start, because each upload task runs at once and skips its uploads
        // while this flag is false.
        AppsDeviceParameters.isNetSync = true;
        // One database helper, shared by both timers built below.
        DataBaseTools dataBaseTools = new DataBaseTools(mContext);

        if (timerLoopDown != null) {
            Log.e(TAG, "timerLoopDown!=null, 取消timerLoopDown轮询，重新开启");
            timerLoopDown.Stop_timer();
            // A fresh timer is built instead of restarting the old one so it captures the current
            // CurrentUser_Name and AccessToken; after those change, this method must be called
            // again.
            timerLoopDown = new TimerDataDown(dataBaseTools, AppsDeviceParameters.CurrentUser_Name,
                    AppsDeviceParameters.AccessToken, new CommCloudBPV5(mContext), new CommCloudWTV5(mContext),
                    new CommCloudBOV5(mContext), new CommCloudAMV5(mContext) , new CommCloudHS6(mContext),new CommCloudUserV5(mContext), mContext);
            timerLoopDown.Start_timer();
        } else {
            Log.e(TAG, "timerLoopDown==null, 开启timerLoopDown轮询");
            timerLoopDown = new TimerDataDown(dataBaseTools, AppsDeviceParameters.CurrentUser_Name,
                    AppsDeviceParameters.AccessToken, new CommCloudBPV5(mContext), new CommCloudWTV5(mContext),
                    new CommCloudBOV5(mContext), new CommCloudAMV5(mContext), new CommCloudHS6(mContext),new CommCloudUserV5(mContext),
                    mContext);
            timerLoopDown.Start_timer();
        }

        if (timerLoopUp != null) {
            Log.e(TAG, "timerLoopUp!=null, 取消timerLoopUp轮询，重新开启");
            timerLoopUp.Stop_timer();
            timerLoopUp = new TimerDataUp(dataBaseTools, AppsDeviceParameters.CurrentUser_Name,
                    AppsDeviceParameters.AccessToken, new CommCloudBPV5(mContext), new CommCloudWTV5(mContext),
                    new CommCloudBOV5(mContext), new CommCloudAMV5(mContext), mContext);
            timerLoopUp.Start_timer();
        } else {
            Log.e(TAG, "timerLoopUp==null, 开启timerLoopUp轮询");
            timerLoopUp = new TimerDataUp(dataBaseTools, AppsDeviceParameters.CurrentUser_Name,
                    AppsDeviceParameters.AccessToken, new CommCloudBPV5(mContext), new CommCloudWTV5(mContext),
                    new CommCloudBOV5(mContext), new CommCloudAMV5(mContext), mContext);
            timerLoopUp.Start_timer();
        }
    }
}
