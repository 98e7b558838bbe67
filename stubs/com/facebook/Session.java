// Stand-in for the Facebook SDK's com.facebook.Session. Facebook can't be reached here: a session
// opened through it never signs anybody in, so it stays closed and hands back no result.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
    private static Session activeSession = new Session();

    public static Session getActiveSession() {
        return activeSession;
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUI) {
        return activeSession;
    }

    /**
     * isOpened always gives false in this stub, while the Facebook SDK's session reports true once
     * a login has succeeded.
     */
    public boolean isOpened() {
        return false;
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
