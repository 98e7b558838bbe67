/*
 * Background thread that unbinds the device MAC from the user's cloud account and then brings
 * local state in line with the result. It calls amunbinding with the current user name, a
 * one-element MAC array and the access token, and records the outcome in the activity's isunbinded
 * flag. On success it empties cloudUserMac in the user's TB_UserInfo row, in AppsDeviceParameters
 * and in the current user bean, then broadcasts the unbind-success action. Otherwise it broadcasts
 * the unbind-fail action.
 */
package com.ellelor.mydevice;

import android.content.Intent;
import android.database.Cursor;

import com.ellelor.db.DataBaseTools;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;

class SettingMyDeviceDetailsAM4$13 extends Thread
{

    SettingMyDeviceDetailsAM4$13(SettingMyDeviceDetailsAM4 settingmydevicedetailsam4)
    {
        settings = settingmydevicedetailsam4;
    }

    public void run()
    {
        String tag = settings.macReal;
        try
        {
            // Only a return value of exactly 100 counts as success; any other code sets isunbinded
            // to false.
            if(settings.commCloudAM.amunbinding(AppsDeviceParameters.CurrentUser_Name, (new String[] {
    tag
}), AppsDeviceParameters.AccessToken) == 100)
            {
                settings.isunbinded = true;
            } else
            {
                settings.isunbinded = false;
            }
        }
        catch(Exception exception)
        {
            // If the call throws, neither assignment runs, so isunbinded keeps the value it had
            // before this thread started, and that value chooses the path below.
            exception.printStackTrace();
        }
           LogUtils.i(settings.TAG, (new StringBuilder("isunbinded = ")).append(settings.isunbinded).toString());
            if(settings.isunbinded) {
        // Single quotes in the user name are doubled for the SQL literal, e.g. O'Neil becomes
        // UserName='O''Neil'.
        String s = (new StringBuilder("UserName='")).append(AppsDeviceParameters.CurrentUser_Name.replace("'", "''")).append("'").toString();
                LogUtils.i(settings.TAG, (new StringBuilder(
            "AMCloudUnbind()----\u6e05\u7406\u4e2a\u4eba\u4fe1\u606f-MAC: \u6761\u4ef6 = ")).append(s).toString());
                DataBaseTools databasetools = new DataBaseTools(settings.mContext);
                Cursor cursor = databasetools.selectData("TB_UserInfo", null, s);
            if(cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        databasetools.updateData("TB_UserInfo", (new StringBuilder(
                "UserName = '")).append(AppsDeviceParameters.CurrentUser_Name.replace("'", "''")).append("'").toString(), "cloudUserMac = ''");
                            LogUtils.i(settings.TAG,
                "AMCloudUnbind()---\u66f4\u65b0\u6570\u636e\u5e93\u5b8c\u6210--\u518d\u53d6\u4e00\u6b21\u9a8c\u8bc1\u662f\u5426\u6210\u529f".toString());
                            // The row is read again after the update only so the stored
                            // cloudUserMac can be logged.
                            Cursor cursor1 = databasetools.selectData("TB_UserInfo", null, s);
                                if(cursor1 != null && cursor1.getCount() > 0)
                                {
                                    cursor1.moveToFirst();
                    String s1 = cursor1.getString(cursor1.getColumnIndex("cloudUserMac"));
                                    LogUtils.i(settings.TAG,
                    (new StringBuilder("AMCloudUnbind()---\u518d\u6b21\u53d6\u6570\u540e-\u540d\u4e0bMAC = ")).append(s1).toString());
                                }
                                if(cursor1 != null)
                                    cursor1.close();
                        } else
            {
                            LogUtils.e(settings.TAG,
                (new StringBuilder("AMCloudUnbind()----\u4e0d\u5b58\u5728\u7528\u6237 = ")).append(AppsDeviceParameters.CurrentUser_Name).toString());
                        }
            // The first cursor is closed on both branches, and the in-memory MAC values below are
            // cleared even when the table has no row for the user.
            if(cursor != null)
                            cursor.close();
                        AppsDeviceParameters.cloudUserMac = "";
                        AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setCloudUserMac("");
                        LogUtils.i(settings.TAG,
            "isunbinded = true");
                        settings.mContext.sendBroadcast(new Intent("com.ellelor.mydevice.unbind.success"));
                } else
        {
            LogUtils.e(settings.TAG, "isunbinded = false");
            settings.mContext.sendBroadcast(new Intent("com.ellelor.am.manager.unbind.fail"));
        }
    }

    final SettingMyDeviceDetailsAM4 settings;
}
