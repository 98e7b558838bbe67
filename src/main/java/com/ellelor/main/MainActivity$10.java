/*
 * Background task that uploads one Data_TB_Unit record through CommCloudUserV5.sync_unit,
 * authenticating with the current user name and access token from AppsDeviceParameters, and logs
 * the outcome. The network call runs on whichever thread executes this Runnable.
 */
package com.ellelor.main;

import android.util.Log;

import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.login.dao.Data_TB_Unit;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

class MainActivity$10 implements Runnable
{
    final MainActivity this$0;
    final CommCloudUserV5 val$commCloudUserV5;
    final Data_TB_Unit val$data_TB_Unit;

    MainActivity$10(MainActivity mainActivity, CommCloudUserV5 commCloudUserV5, Data_TB_Unit dataTbUnit)
    {
        this.this$0 = mainActivity;
        this.val$commCloudUserV5 = commCloudUserV5;
        this.val$data_TB_Unit = dataTbUnit;
    }

    public void run()
    {
        boolean isTrue = false;
        try
        {
            int ret = this.val$commCloudUserV5.sync_unit(AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.AccessToken, this.val$data_TB_Unit);
            // Only a return code of 100 counts as success; any other code, or any exception caught
            // below, leaves isTrue false and logs failure.
            if (ret == 100)
                isTrue = true;
        }
        catch (ConnectTimeoutException httpRequestException)
        {
            httpRequestException.printStackTrace();
        }
        catch (SocketTimeoutException socketTimeoutException)
        {
            socketTimeoutException.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (isTrue)
            Log.i("MainActivity", "单位上云成功");
        else
            Log.e("MainActivity", "单位上云失败");
    }
}
