/*
 * Does the sign-out work on the pool thread for User_Userinfo$19. It runs DbUtils.deleteTable on
 * TB_SyncTime and TB_UserInfo and may move the S Health preferences to another user. It then asks
 * MethodGetOTPand03Cert.makeUserOffline to take AppsDeviceParameters.CurrentUser_Name offline. On
 * a result of 0 it posts User_Userinfo$19$1$1 to the main thread; any other result shows a dialog
 * instead.
 */
package com.ellelor.main;

import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.eu.MethodGetOTPand03Cert;
import com.ellelor.log.LogUtils;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.UIUtils;

class User_Userinfo$19$1
  implements Runnable
{
  final User_Userinfo$19 listener;
  final String shealthName;

  User_Userinfo$19$1(User_Userinfo$19 listener, String shealthName)
  {
    this.listener = listener;
    this.shealthName = shealthName;
  }
  
  public void run()
  {
    // The deletes run before the user count below, so getUserCount, getFirstUserName and
    // getFirstUserNickName read the tables as they are after these calls.
    DbUtils.getInstance().deleteTable("TB_SyncTime", "iHealthID");
    DbUtils.getInstance().deleteTable("TB_UserInfo", "UserName");
    LogUtils.i("shealthname:" + this.shealthName + "--" + "AppsDeviceParameters.CurrentUser_Name):" + AppsDeviceParameters.CurrentUser_Name);
    // When the signed-out user is the S Health account, hand it over to the first remaining user
    if (this.shealthName.equals(AppsDeviceParameters.CurrentUser_Name))
    {
      LogUtils.i("相等:" + DbUtils.getInstance().getUserCount());
      // With no users left, the stored S Health preferences are not changed.
      if (DbUtils.getInstance().getUserCount() > 0)
      {
        String firstUserName = DbUtils.getInstance().getFirstUserName();
        String firstUserNickName = DbUtils.getInstance().getFirstUserNickName();
        // All three keys are written under Constants.ISLOGIN; shealth_change_time holds the
        // current time in milliseconds as a string.
        SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_username", firstUserName);
        SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_nickname", firstUserNickName);
        SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, "shealth_change_time", System.currentTimeMillis() + "");
        LogUtils.i("shealthname343435:" + firstUserName + "--" + firstUserNickName);
      }
      else
      {
        LogUtils.i("不大于0:");
      }
    }
    else
    {
      LogUtils.i("不相等:");
    }
    if (MethodGetOTPand03Cert.makeUserOffline(AppsDeviceParameters.CurrentUser_Name) == 0)
    {
      UIUtils.runInMainThread(new User_Userinfo$19$1$1(this));
      return;
    }
    this.listener.activity.dialogShow(UIUtils.getString(2131297008));
  }
}
