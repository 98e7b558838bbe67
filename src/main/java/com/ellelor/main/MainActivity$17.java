/*
 * Runnable that creates a new UserDataUpLoad and starts its user-info background looper on
 * whichever thread runs it.
 */
package com.ellelor.main;

import com.ellelor.cloud.tools.UserDataUpLoad;

class MainActivity$17 implements Runnable
{
    final MainActivity this$0;

    MainActivity$17(MainActivity mainActivity)
    {
        this.this$0 = mainActivity;
    }

    public void run()
    {
        UserDataUpLoad userDataUpLoad = new UserDataUpLoad();
        userDataUpLoad.startUserInfoBackgroundLooper();
    }
}
