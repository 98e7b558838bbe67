// Stand-in for the QQ (Tencent Open) SDK's entry point com.tencent.tauth.Tencent. This device
// has no QQ client and nobody is signed in to QQ, so every share is answered with an error
// without detail, as QQ answers when its client is missing; no result comes back later.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(null));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(null));
    }

    /** Sign-in (added for login_async.ThirdLogin): nobody signs in to QQ here, so it is cancelled. */
    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
    }

    /**
     * Empty here, so no listener hears anything; the Tencent SDK passes QQ's reply to the listener
     * here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
