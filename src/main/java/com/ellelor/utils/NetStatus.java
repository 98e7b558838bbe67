/*
 * Classifies the active network as none, Wi-Fi or one of two mobile kinds, returned as the int
 * constants below.
 */
package com.ellelor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetStatus {

    public static final int NoNet = -1;

    public static final int WIFI = 1;

    public static final int CMWAP = 2;
    public static final int CMNET = 3;

    public static int getAPNType(Context context) {
        int netType = NoNet;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {

            Log.e("networkInfo.getExtraInfo()", "networkInfo.getExtraInfo() is " + networkInfo.getExtraInfo());
            String extraInfo = networkInfo.getExtraInfo();
            // A mobile network whose extra info equals "cmnet", ignoring case, maps to CMNET; any
            // other or null extra info maps to CMWAP, and connected types other than mobile or
            // Wi-Fi return NoNet.
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                netType = CMNET;
            } else {
                netType = CMWAP;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = WIFI;
        }

        return netType;
    }
}
