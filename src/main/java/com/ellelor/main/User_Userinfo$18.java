/*
 * Uploads usernetdata for iHealthId to the cloud with AppsDeviceParameters.AccessToken and only
 * logs the outcome; nothing is sent to toastHandler. It sets is_close first, even when offline, so
 * the next dialog press handled by User_Userinfo$17 finishes the activity.
 */
package com.ellelor.main;

import android.util.Log;

import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.log.LogUtils;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

class User_Userinfo$18
  implements Runnable
{
  final User_Userinfo activity;

  User_Userinfo$18(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    this.activity.is_close = true;
    this.activity.commclouduser = new CommCloudUserV5(this.activity);
    try
    {
      if (!this.activity.isNetworkConnected(this.activity)) {
        return;
      }
      // Only 100 counts as a successful upload; other codes are just logged, and timeouts and
      // other exceptions are only printed.
      if (this.activity.commclouduser.user_upload(this.activity.iHealthId, AppsDeviceParameters.AccessToken, this.activity.usernetdata) == 100)
      {
        Log.i(this.activity.TAG, "用户信息上云成功！");
        LogUtils.i("用户信息上云成功！");
        return;
      }
      Log.i(this.activity.TAG, "用户信息上云失败！");
    }
    catch (ConnectTimeoutException e)
    {
      e.printStackTrace();
    }
    catch (SocketTimeoutException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
