/*
 * Runnable that calls DbUtils.deleteTable on TB_SyncTime and TB_UserInfo; the handler queues it
 * for message 1000.
 */
package com.ellelor.main;

import com.ellelor.utils.DbUtils;

class MainActivity$16$1 implements Runnable
{
    final MainActivity$16 this$1;

    MainActivity$16$1(MainActivity$16 outer)
    {
        this.this$1 = outer;
    }

    public void run()
    {
        DbUtils.getInstance().deleteTable("TB_SyncTime", "iHealthID");
        DbUtils.getInstance().deleteTable("TB_UserInfo", "UserName");
    }
}
