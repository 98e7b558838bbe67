/*
 * Downloads the signed-in user's profile from the cloud and writes it into the local TB_UserInfo
 * row, reporting every outcome as a message code to toastHandler (User_Userinfo$16). The path runs
 * from a network check to user_download with iHealthId and AppsDeviceParameters.AccessToken, then
 * copies cloudUser.userDa into a Data_TB_UserInfo, optionally fetches the logo, and finishes with
 * one UPDATE through DataBaseTools. Code 100 makes the handler set update_ok and call setVal, so
 * the screen refreshes only after the write succeeded.
 */
package com.ellelor.main;

import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.log.LogUtils;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.utils.Method;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

class User_Userinfo$15 implements Runnable
{
  final User_Userinfo activity;

  User_Userinfo$15(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    CommCloudUserV5 cloudUser = new CommCloudUserV5(this.activity);
    try
    {
      // With no network nothing is downloaded; 902 makes the handler dismiss proDia and show the
      // dialog for that code.
      if (!this.activity.isNetworkConnected(this.activity))
      {
        this.activity.toastHandler.sendEmptyMessage(902);
        return;
      }
      int result = cloudUser.user_download(this.activity.iHealthId, AppsDeviceParameters.AccessToken);
      // Only 100 counts as success; any other code from user_download is passed unchanged to the
      // handler at the end of this block.
      if (result == 100)
      {
        Data_TB_UserInfo userInfo = new Data_TB_UserInfo();
        userInfo.setUserName(this.activity.iHealthId);
        userInfo.setPassWord(this.activity.password);
        userInfo.setUserId(cloudUser.userDa.ID);
        userInfo.setBirthDay(cloudUser.userDa.Birthday);
        // Only the first entry of the Email array is kept; an empty array throws here and ends in
        // the generic catch, which sends 111.
        userInfo.setEmail(cloudUser.userDa.Email[0]);
        userInfo.setGender(cloudUser.userDa.Gender);
        userInfo.setIsSporter(cloudUser.userDa.IsSporter);
        userInfo.setName(cloudUser.userDa.Name);
        userInfo.setHeight(cloudUser.userDa.Height);
        userInfo.setWeight(cloudUser.userDa.Weight);
        userInfo.setNation(cloudUser.userDa.Nation);
        userInfo.setUserNation(cloudUser.userDa.UserNation);
        userInfo.setLanguage(cloudUser.userDa.Language);
        userInfo.setUserCloud(cloudUser.userDa.usecloud);
        userInfo.setTS(cloudUser.userDa.TS);
        // The stored logo name is the logo timestamp plus ".png", so a TS of 1500 gives
        // "1500.png".
        userInfo.setLogo(cloudUser.userDa.logo.TS + ".png");
        userInfo.setLogoTS(cloudUser.userDa.logo.TS);
        // The picture is fetched only when the cloud sent logo data; with an empty data string the
        // name fields are still set but nothing is downloaded.
        if (!cloudUser.userDa.logo.data.equals(""))
        {
          LogUtils.i("用回信息中的上云 data:" + cloudUser.userDa.logo.data);
          LogUtils.i("用回信息中的上云 ts:" + cloudUser.userDa.logo.TS);
          Method.getNetWorkPicture(cloudUser.userDa.logo.data, cloudUser.userDa.logo.TS + "");
        }
        userInfo.setActivityLevel(cloudUser.userDa.ActivityLevel);
        DataBaseTools dataBaseTools = new DataBaseTools(this.activity);
        // Text values are quoted SQL literals, so single quotes are doubled
        String values = "PassWord='" + userInfo.getPassWord().replace("'", "''") + "' ," + "UserId" + "=" + userInfo.getUserId() + " ," + "BirthDay" + "=" + userInfo.getBirthDay() + " ," + "Email" + "='" + userInfo.getEmail().replace("'", "''") + "' ," + "Gender" + "=" + userInfo.getGender() + " ," + "IsSporter" + "=" + userInfo.getIsSporter() + " ," + "Name" + "='" + userInfo.getName().replace("'", "''") + "' ," + "Height" + "=" + userInfo.getHeight() + " ," + "Weight" + "=" + userInfo.getWeight() + " ," + "Nation" + "='" + userInfo.getNation().replace("'", "''") + "' ," + "Language" + "='" + userInfo.getLanguage().replace("'", "''") + "' ," + "UserCloud" + "=" + userInfo.getUserCloud() + " ," + "TS" + "=" + userInfo.getTS() + " ," + "Logo" + "='" + userInfo.getLogo().replace("'", "''") + "' ," + "LogoTS" + "=" + userInfo.getLogoTS() + " ," + "ActivityLevel" + "=" + userInfo.getActivityLevel() + "," + "User_NationChoose" + "='" + String.valueOf(userInfo.getUserNation()).replace("'", "''") + "'";
        // The row is matched on UserName equal to iHealthId, escaped the same way; a failed update
        // reports 111, the same code as an unexpected exception.
        String where = "UserName= '" + this.activity.iHealthId.replace("'", "''") + "'";
        if (dataBaseTools.updateData("TB_UserInfo", where, values))
        {
          this.activity.toastHandler.sendEmptyMessage(100);
          return;
        }
        this.activity.toastHandler.sendEmptyMessage(111);
        return;
      }
      this.activity.toastHandler.sendEmptyMessage(result);
    }
    catch (ConnectTimeoutException e)
    {
      // Connect and socket timeouts both map to 901; they are caught before Exception, which turns
      // everything else into 111.
      e.printStackTrace();
      this.activity.toastHandler.sendEmptyMessage(901);
    }
    catch (SocketTimeoutException e)
    {
      e.printStackTrace();
      this.activity.toastHandler.sendEmptyMessage(901);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.activity.toastHandler.sendEmptyMessage(111);
    }
  }
}
