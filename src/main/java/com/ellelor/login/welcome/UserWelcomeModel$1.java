/*
 * Background job, queued for third-party accounts, that calls deleteTable on TB_SyncTime and
 * TB_UserInfo with the column names shown.
 */
package com.ellelor.login.welcome;

import com.ellelor.utils.DbUtils;

class UserWelcomeModel$1 implements Runnable {
    final UserWelcomeModel this$0;

    UserWelcomeModel$1(UserWelcomeModel model) {
        this.this$0 = model;
    }

    public void run() {
        DbUtils.getInstance().deleteTable("TB_SyncTime", "iHealthID");
        DbUtils.getInstance().deleteTable("TB_UserInfo", "UserName");
    }
}
