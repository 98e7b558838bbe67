/*
 * Registers a profile in the cloud and then saves it locally. Form values from User_Register2 are
 * turned into a UserNetData, with height and weight converted to cm and kg. The profile is
 * uploaded with the shared access token through CommCloudUserV5. On result 100 it replaces the
 * local user and unit rows, adds a token row, updates the shared user fields in
 * AppsDeviceParameters, opens MainActivity and closes the register screen. Every failure path
 * sends a code to register.toastHandler instead, which shows the matching error dialog.
 */
package com.ellelor.login;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.log.LogUtils;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.login.dao.Data_TB_UserToken;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.Method;
import com.ellelor.utils.TestDate;

import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.Locale;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Each run does one upload attempt and then ends, either by leaving the screen or by posting
 * exactly one error code.
 */
class UserUploadRunnable implements Runnable {

    final User_Register2 register;

    UserUploadRunnable(User_Register2 register) {
        this.register = register;
    }

    /**
     * The same country code fills both the nation and the user-nation fields.
     */
    private void setNation(UserNetData userNetData, String country) {
        LogUtils.i("nationName:" + country);
        userNetData.setNation(country);
        userNetData.setUserNation(country);
    }
    @Override
    public void run() {
        // A new client is made for each run; its returnData holds the server-assigned ID read
        // after a successful upload.
        CommCloudUserV5 cloudUser = new CommCloudUserV5(register);
        try {
            UserNetData userNetData = new UserNetData();

            // The ID is sent as 0. The ID stored locally comes from cloudUser.returnData instead.
            userNetData.setID(0);
            userNetData.setBirthday(Method.BirthdayToLong(register.dateStr));
            // Ten empty email slots are sent, so the email saved locally later is always an empty
            // string.
            String[] email = new String[]{"", "", "", "", "", "", "",
                    "", "", ""};

            userNetData.setEmail(email);

            // Any value other than "female" maps to 0. A null sex_str throws, and the exception is
            // caught below and reported as 404.
            if (register.sex_str.equals("female")) {
                userNetData.setGender(1);
            } else {
                userNetData.setGender(0);
            }

            userNetData.setIsSporter(2);
            // If one name part is empty, only the other is used. If both are present, they are
            // joined with a space.
            if (register.first_name_str.equals("")) {
                userNetData.setName(register.last_name_str);
            } else if (register.last_name_str.equals("")) {
                userNetData.setName(register.first_name_str);
            } else
                userNetData.setName(register.first_name_str + " "
                        + register.last_name_str);

            userNetData.setFirstName(register.first_name_str);
            userNetData.setLastName(register.last_name_str);

            // Feet input is converted to cm and cast to int; any other unit is parsed as whole
            // centimetres. Non-numeric text throws NumberFormatException, which ends as code 404.
            if (register.height_unit.equals("feet")) {
                userNetData.setHeight((int) Method
                        .getHeightFromFeetToCm((register.height.getText().toString())));
            } else {
                userNetData.setHeight(Integer.parseInt(register.height.getText().toString()));
            }

            // Weight is always sent in kg: lb(s) and st are converted, and any other unit is
            // parsed as-is.
            if (register.weight_unit.equals("lb(s)")) {
                userNetData.setWeight((Method.getWeight_formLbtoKg(Float
                        .parseFloat(register.weight.getText().toString()))));
            } else if (register.weight_unit.equals("st")) {
                userNetData.setWeight(Method.getWeight_fromSttoKg(register.weight
                        .getText().toString()));
            } else {
                userNetData.setWeight(Float.parseFloat(register.weight.getText()
                        .toString()));
            }


            // The default locale supplies the fallback country and the language sent below.
            Locale lx = Locale.getDefault();

            // An empty code is replaced by the locale's country and written back to register, so a
            // later retry reuses it. The two branches below differ only in their log text.
            if (register.userCountryCode.equals("")) {
                register.userCountryCode = lx.getCountry();
                setNation(userNetData, register.userCountryCode);
                LogUtils.i("上云userCountryCode   "
                        + register.userCountryCode);

            } else {
                if (register.userCountryCode.length() == 2) {
                    setNation(userNetData, register.userCountryCode);
                    LogUtils.i("上云userCountryCode.substring  2 "
                            + register.userCountryCode);
                } else {
                    setNation(userNetData, register.userCountryCode);
                    LogUtils.i("上云userCountryCode.substring   3 "
                            + register.userCountryCode);

                }
            }
            userNetData.setLanguage(lx.getLanguage());// 语言
            userNetData.setUsecloud(1);// 是否使用云
            userNetData.setTS(Method.getTS());


            // The picture is sent only when a path is set and it converts to a non-empty Base64
            // string.
            if (!register.photo_str.equals("")) {
                String imageStr = Method.PicPathToBase64(register.photo_str);
                Log.d("LL", "imageStr = " + imageStr);
                if (!imageStr.equals("")) {
                    userNetData.logo.data = imageStr;
                }
            }
            // An empty photo timestamp is sent as 0. Non-numeric text throws and is reported as
            // 404.
            if (register.photoTS_str.equals("")) {
                userNetData.logo.TS = 0L;
            } else {
                userNetData.logo.TS = Long.parseLong(register.photoTS_str);
            }
            userNetData.setActivityLevel(1);
            // Without a connection no upload is tried; code 902 shows the no-connection message.
            if (!register.isNetworkConnected(register)) {
                register.toastHandler.sendEmptyMessage(902);
                return;
            }
            // 100 is the only result treated as success; any other value is forwarded unchanged
            // below.
            int cloud_back = cloudUser.user_upload(register.iHealthID_str, AppsDeviceParameters.AccessToken,
                    userNetData);
            Log.i("tutu", "cloud_back：" + cloud_back);

            if (cloud_back == 100) {
                Log.i("tutu", "补全用户数据成功");
                Data_TB_UserInfo userinfo = new Data_TB_UserInfo();
                userinfo.setUserName(register.iHealthID_str);
                userinfo.setPassWord(register.Password_str);
                // The local user row uses the ID returned by the server.
                userinfo.setUserId(cloudUser.returnData.ID);
                userinfo.setBirthDay(userNetData.getBirthday());

                String[] emails = userNetData.getEmail();
                if (emails.length > 0) {
                    userinfo.setEmail(emails[0]);
                } else
                    userinfo.setEmail("");
                userinfo.setGender(userNetData.Gender);
                userinfo.setIsSporter(userNetData.getIsSporter());
                userinfo.setName(userNetData.getName());
                userinfo.setHeight(userNetData.getHeight());
                userinfo.setWeight(userNetData.getWeight());
                userinfo.setNation(userNetData.getNation());
                userinfo.setUserNation(userNetData.getUserNation());
                userinfo.setLanguage(userNetData.getLanguage());
                userinfo.setUserCloud(userNetData.getUsecloud());
                userinfo.setTS(userNetData.getTS());

                userinfo.setLogo(register.photo_str);
                if (register.photoTS_str == null || register.photoTS_str.length() == 0) {
                    userinfo.setLogoTS(0L);
                } else
                    userinfo.setLogoTS(Long.parseLong(register.photoTS_str));
                userinfo.setActivityLevel(userNetData.getActivityLevel());

                // A newly registered account is stored with remember-password and auto-login both
                // on.
                userinfo.setIsRememberPassword(1);
                userinfo.setAntoLogin(1);
                userinfo.setLastTime(TestDate.getDateStr_yyMMdd(new Date()));

                userinfo.setTimeZone(Method.getTimeZone() + "");

                DataBaseTools dataTools = new DataBaseTools(register);
                // Single quotes are doubled so the name stays one SQL string literal. This lookup
                // still uses the previous CurrentUser_Name, because it is only overwritten after
                // the insert.
                String where = "UserName = '"
                        + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
                        + "' ";

                Cursor cursor = dataTools.selectData("TB_UserInfo", null, where);
                // Deleting any existing row first keeps a single user row for that name.
                if (cursor != null && (cursor.getCount() > 0)) {
                    dataTools.deleteData("TB_UserInfo", where);
                    cursor.close();
                }

                Boolean is_user_db = dataTools.addData("TB_UserInfo", userinfo);
                Log.d("User_Register2", "保存用户信息 = " + is_user_db);
                // If the user row fails to save, the unit and token rows are skipped and 404 is
                // shown.
                if (!is_user_db) {
                    Log.i("tutu", "保存用户表数据库失败");
                    register.toastHandler.sendEmptyMessage(404);
                    return;
                }

                // These shared values change only after the user row is saved, so later lookups
                // here use the new account.
                AppsDeviceParameters.CurrentUser_Name = register.iHealthID_str;
                AppsDeviceParameters.CurrentUser_Name = register.iHealthID_str;
                AppsDeviceParameters.CurrentUser_Pwd = register.Password_str;
                AppsDeviceParameters.userID = cloudUser.returnData.ID;

                // All unit settings share one timestamp taken here.
                Data_TB_Unit unit = new Data_TB_Unit();
                Long newTs = Method.getTS();

                unit.setUserName(register.iHealthID_str);
                unit.setBPUnit(0);
                unit.setBPUnitTS(newTs);// 血压单位时间戳
                unit.setBGUnit(1);
                unit.setBGUnitTS(newTs);// 血糖单位时间戳
                // The stored unit codes match the conversions above: height 1 = feet, 0 = cm;
                // weight 1 = lb(s), 2 = st, 0 = kg.
                if (register.height_unit.equals("feet")) {
                    unit.setHeightUnit(1);
                } else {
                    unit.setHeightUnit(0);
                }
                unit.setHeightUnitTS(newTs);// 身高单位时间戳
                if (register.weight_unit.equals("lb(s)")) {
                    unit.setWeightUnit(1);
                } else if (register.weight_unit.equals("st")) {
                    unit.setWeightUnit(2);
                } else {
                    unit.setWeightUnit(0);
                }
                unit.setWeightUnitTS(newTs);// 体重单位时间戳
                unit.setFoodWeightUnit(1);
                unit.setFoodWeightUnitTS(newTs);// 食物质量时间戳
                unit.setLengthUnit(1);
                unit.setLengthUnitTS(newTs);// 长度单位时间戳
                // The temperature unit is chosen by area: 1 when Method.isUSArea() is true,
                // otherwise 0.
                if (Method.isUSArea()) {
                    unit.setTemperatureUnit(1);
                } else {
                    unit.setTemperatureUnit(0);
                }
                unit.setTemperatureTS(newTs);// 温度单位时间戳

                // Unlike the user-row lookup, this one already sees the new name set above.
                String where2 = "UserName = '"
                        + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
                        + "'";
                Cursor cursor2 = dataTools.selectData("TB_Unit", null, where2);
                if (cursor2 != null && (cursor2.getCount() > 0)) {
                    dataTools.deleteData("TB_Unit", where2);
                    cursor2.close();
                }

                Boolean isYesCurrent_db = dataTools.addData("TB_Unit", unit);

                Log.d("User_Register2", "更改 WTPlan同步时间表是否成功 = " + isYesCurrent_db);

                if (!isYesCurrent_db) {
                    Log.i("tutu", "保存数据库单位表失败");
                    register.toastHandler.sendEmptyMessage(404);
                    return;
                }
                // 将云token保存到数据库中
                Data_TB_UserToken userToken = new Data_TB_UserToken();
                userToken.setiHealthID(register.iHealthID_str);
                userToken.setAccessToken(AppsDeviceParameters.AccessToken);
                userToken.setRefreshToken(AppsDeviceParameters.RefreshToken);
                userToken.setRegionHost(AppsDeviceParameters.RegionHost);
                // The token row is added without first removing an existing one.
                Boolean isYes = dataTools.addData(
                        "TB_USERTOKEN", userToken);

                if (isYes) {


                    register.proDia.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(
                            register,
                            MainActivity.class);
                    // The flag passed to MainActivity is 2 only when BIND_STATION is 6.
                    // BIND_STATION is then reset to -1 after the activity is started.
                    if(Constants.BIND_STATION == 6){
                        intent.putExtra("registerflag", 2);
                    }else {
                        intent.putExtra("registerflag", 1);
                    }
                    register.jumpStop = true;
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromWhichActivity", 3);
                    intent.putExtras(bundle);
                    register.startActivity(intent);
                    Constants.BIND_STATION = -1;

                    // The register screen closes first, and then the login activity list is
                    // exited.
                    register.finish();
                    //注册成功退出activitylist
                    ExitApplication.getInstance().exit_login();


                } else {
                    Log.i("tutu", "保存数据库token表失败");
                    register.toastHandler.sendEmptyMessage(404);
                }

            } else {
                // The cloud's own code is passed on; RegisterMessageHandler maps 404, 901, 902 and
                // 999, and shows the upload error for any other code.
                Log.i("tutu", "补全用户数据失败");
                register.toastHandler.sendEmptyMessage(cloud_back);
                return;
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            register.toastHandler.sendEmptyMessage(901);
            return;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            register.toastHandler.sendEmptyMessage(901);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("404cuowu:" + e.toString());
            register.toastHandler.sendEmptyMessage(404);
            return;
        }
    }
}
