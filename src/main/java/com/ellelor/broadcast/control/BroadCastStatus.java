/*
 * Keeps two static values shared across the whole process: a flag for whether an animation is
 * playing, and the MAC address of the current measurement, which starts as an empty string.
 */
package com.ellelor.broadcast.control;

import android.util.Log;

public class BroadCastStatus {
    public static String TAG = BroadCastStatus.class.getSimpleName();
    /**
     * 是否在播放动画
     **/
    public static boolean isAnimation = false;

    // 当前测量的mac地址
    public static String measure_Mac = "";

    public static boolean isAnimation() {
        return isAnimation;
    }

    public static void setAnimation(boolean isAnimation) {
        BroadCastStatus.isAnimation = isAnimation;
    }

    public static String getMeasure_Mac() {
        return measure_Mac;
    }

    public static void setMeasure_Mac(String mac) {
        // Only writes through this setter are logged; both fields are public, so a direct
        // assignment changes the value without a log line.
        Log.i(TAG, "measure_Mac==" + mac);
        BroadCastStatus.measure_Mac = mac;
    }

}
