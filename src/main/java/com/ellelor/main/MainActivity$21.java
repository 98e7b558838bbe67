/*
 * Runnable making the same two DbUtils.deleteTable calls, on TB_SyncTime and TB_UserInfo, as
 * MainActivity$16$1.
 */
package com.ellelor.main;

import com.ellelor.utils.DbUtils;

class MainActivity$21 implements Runnable
{
    final MainActivity this$0;

    MainActivity$21(MainActivity mainActivity)
    {
        this.this$0 = mainActivity;
    }

    public void run()
    {
        DbUtils.getInstance().deleteTable("TB_SyncTime", "iHealthID");
        DbUtils.getInstance().deleteTable("TB_UserInfo", "UserName");
    }
}
