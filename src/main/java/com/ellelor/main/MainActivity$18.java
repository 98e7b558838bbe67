/*
 * Runnable that creates a new UserDataUpLoad and starts its user-unit background looper on the
 * running thread.
 */
package com.ellelor.main;

import com.ellelor.cloud.tools.UserDataUpLoad;

class MainActivity$18
implements Runnable
{
final MainActivity this$0;

MainActivity$18(MainActivity mainActivity)
{
this.this$0 = mainActivity;
}

public void run()
{
UserDataUpLoad userDataUpLoad = new UserDataUpLoad();
userDataUpLoad.startUserUnitBackgroundLooper();
}
}
