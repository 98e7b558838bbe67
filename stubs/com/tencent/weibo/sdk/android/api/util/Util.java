// Stand-in for the Tencent Weibo SDK's com.tencent.weibo.sdk.android.api.util.Util, the SDK's
// store of the sign-in it made. Nobody signs in to Tencent Weibo here, so the store holds nothing.
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;

public class Util {
    public static String getSharePersistent(Context context, String key) {
        return "";
    }

    public static void clearSharePersistent(Context context) {
    }
}
