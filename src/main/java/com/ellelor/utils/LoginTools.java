/*
 * Loads and saves the signed-in user's local state: profile, display units, cloud token, goals,
 * offline SpO2 results and HS6 bindings. It sits between the SQLite tables reached through
 * DataBaseTools and the shared static fields of AppsDeviceParameters and its currentUserBean.
 * Cloud results are written with saveUserInfoToDB, saveUnitToDB and saveTokenToDB, or a Guest is
 * built by createUserOfGuest. getUserData then reads the rows back into memory. Many methods key
 * their queries on AppsDeviceParameters.CurrentUser_Name rather than on a parameter, so that field
 * must already hold the account name, for example through saveUserInfoToCache. Every query is
 * built as a string, with single quotes doubled inside the literals.
 */
package com.ellelor.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_HS6UserBindInfo;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.bean.Data_TB_SwimGoal;
import com.ellelor.db.bean.Date_TB_HS6MeasureResult;
import com.ellelor.log.LogUtils;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.login.dao.Data_TB_UserToken;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.widget_view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * A holder of static helpers with no instance state. Each method opens its own DataBaseTools from
 * the Context it is given, and any cursor it selects is closed on the paths that reach a close
 * call.
 */
public class LoginTools {
    private static final String TAG = "LoginTools";

    /**
     * 获取当前用户的设备ID
     *
     * @return
     */
    public static String getDeviceID(DataBaseTools dbc) {
        // Returns the empty string when the cursor is null or has no rows. When several devices
        // match, only the first row's DeviceId is used.
        String deviceID = "";
        // Doubling a single quote keeps the name inside the SQL string literal, so O'Neil is
        // matched as O''Neil. A null CurrentUser_Name throws here.
        String user = AppsDeviceParameters.CurrentUser_Name.replace("'", "''");
        Cursor cur = dbc.selectData("TB_Device", null,
                "Device_iHealthCloud='" + user + "'");
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                deviceID = cur.getString(cur.getColumnIndex("DeviceId"));
            }
            cur.close();
        }
        return deviceID;
    }

    /**
     * Same quote doubling as the inline replace calls, but null passes through. The caller then
     * concatenates it between quotes, so Java writes the text null into the SQL literal.
     */
    private static String quoteValue(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    // 校验邮箱格式
    private static Boolean checkEmail(String email) {
        return Pattern.compile("^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$").matcher(email).matches();
    }

    // 校验用户名和密码, 0为通过, -1为Guest
    public static int checkUserNameAndPswd(String userName, String pswd) {
        // The return codes are checked in order and the first failure wins: -1 for Guest, 1 for a
        // blank name, 202 for a non-email name, 3 for a blank password, 4 for a password length
        // outside 6..128, and 0 otherwise. "GUEST " with "" gives -1 because the name is trimmed
        // and compared without case, while the password must be exactly empty. "Guest" with "abc"
        // falls through to the name rules and gives 202. Null arguments throw on trim or equals.
        int result = 0;
        if (userName.trim().equalsIgnoreCase("guest") && pswd.equals("")) {
            result = -1;
        } else {
            if (userName.trim().equals("")) {
                return 1;
            }
            // The format error is raised only for names shorter than 129 characters. A
            // 129-character non-email name goes on to the password checks.
            if (!checkEmail(userName) && userName.length() < 129) {
                return 202;
            }
            if (pswd.trim().equals("")) {
                return 3;
            }
            if (pswd.length() > 128 || pswd.length() < 6) {
                return 4;
            }
        }
        return result;
    }

    // 根据用户名判断用户是否存在
    public static int userIsExist(Context mContext, String name) {
        // Starts at -1, meaning absent. It becomes 0 when a TB_UserInfo row has this exact name.
        int isIsOrNotData = -1;
        String currUserName = name;
        DataBaseTools dbc = new DataBaseTools(mContext);
        Cursor cur = dbc.selectData("TB_UserInfo", null, "UserName = '" + currUserName.replace("'", "''") + "'");
        if (cur != null && cur.getCount() > 0) {// 存在

            isIsOrNotData = 0;
        }
        // 不存在的Guest用户添加到数据库
        if (isIsOrNotData == -1 && currUserName.equals("Guest")) {

            Log.i(TAG, "Guest用户在数据库不存在,添加到数据库中...");
            isIsOrNotData = createUserOfGuest(mContext);
        }
        return isIsOrNotData;
    }

    /**
     * Fills the shared profile, unit and token objects and the AppsDeviceParameters statics from
     * the local tables for name. The unit, token, step-plan and swim-goal reads run only when the
     * TB_UserInfo row was found, and the return value reflects only that first lookup. A missing
     * unit or token row is logged and leaves the cached objects as they were.
     */
    public static boolean getUserData(Context mContext, String name) {
        Log.i(TAG, "进入getUserData");
        boolean isSuccess = false;
        // These are references to the objects held by currentUserBean. The setters below change
        // the shared instances in place, so nothing has to be stored back.
        Data_TB_UserInfo currentUserInfo = AppsDeviceParameters.currentUserBean
                .getCurrentUserInfo();
        Data_TB_Unit currentUserUnit = AppsDeviceParameters.currentUserBean
                .getCurrentUserUnit();
        Data_TB_UserToken currentUserToken = AppsDeviceParameters.currentUserBean
                .getCurrentUserToken();
        DataBaseTools dbc = new DataBaseTools(mContext);
        // user_info,从外存中读出,并且保存到全局中
        Cursor cur = dbc.selectData("TB_UserInfo", null, "UserName = '" + name.replace("'", "''") + "'");
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                int userID = cur.getInt(cur.getColumnIndex("UserId"));
                String userName = cur.getString(cur.getColumnIndex("UserName"));
                String passWord = cur.getString(cur.getColumnIndex("PassWord"));
                String cloudUserMac = cur.getString(cur.getColumnIndex("cloudUserMac"));
                int autoLogin_int = 0;
                // The flags are stored as text: only "1" maps to 1 and any other value maps to 0.
                // A NULL column makes getString return null, and equals then throws.
                if (cur.getString(cur.getColumnIndex("AntoLogin")).equals("1")) {
                    autoLogin_int = 1;
                }
                int remberPassword_int = 0;
                if (cur.getString(cur.getColumnIndex("IsRememberPassword")).equals("1")) {
                    remberPassword_int = 1;
                }
                float weight = cur.getFloat(cur.getColumnIndex("Weight"));
                int height = cur.getInt(cur.getColumnIndex("Height"));
                int isSport = cur.getInt(cur.getColumnIndex("IsSporter"));
                int sim_Gender = cur.getInt(cur.getColumnIndex("Gender"));
                int sim_ActivityLevel = cur.getInt(cur.getColumnIndex("ActivityLevel"));
                // BirthDay is read through getInt and widened to long, so the stored value must
                // fit in an int.
                long sim_BirthDay = cur.getInt(cur.getColumnIndex("BirthDay"));
                currentUserInfo.setUserId(userID);
                currentUserInfo.setUserName(userName);
                currentUserInfo.setPassWord(passWord);
                currentUserInfo.setCloudUserMac(cloudUserMac);
                currentUserInfo.setAntoLogin(autoLogin_int);
                currentUserInfo.setIsRememberPassword(remberPassword_int);
                currentUserInfo.setWeight(weight);
                currentUserInfo.setHeight(height);
                currentUserInfo.setIsSporter(isSport);
                currentUserInfo.setGender(sim_Gender);
                currentUserInfo.setActivityLevel(sim_ActivityLevel);
                currentUserInfo.setBirthDay(sim_BirthDay);
                Log.i(TAG, "currentUserInfo-userId = " + userID + "--" + AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getUserId());
                Log.i(TAG, "currentUserInfo-userName = " + userName);
                Log.i(TAG, "currentUserInfo-passWord = ***");
                Log.i(TAG, "currentUserInfo-cloudUserMac = " + cloudUserMac);
                Log.i(TAG, "currentUserInfo-autoLogin_int = " + autoLogin_int);
                Log.i(TAG, "currentUserInfo-remberPassword_int = " + remberPassword_int);
                Log.i(TAG, "currentUserInfo-weight = " + weight);
                Log.i(TAG, "currentUserInfo-height = " + height);
                Log.i(TAG, "currentUserInfo-isSport = " + isSport);
                Log.i(TAG, "currentUserInfo-height = " + sim_Gender);
                Log.i(TAG, "currentUserInfo-weight = " + sim_ActivityLevel);

                // Both ID statics and the name and password statics are mirrored here, because
                // other methods in this file read CurrentUser_Name and userID directly.
                AppsDeviceParameters.userID = userID;
                AppsDeviceParameters.CurrentUser_UserID = userID;
                AppsDeviceParameters.CurrentUser_Name = userName;
                AppsDeviceParameters.CurrentUser_Name = userName;
                AppsDeviceParameters.CurrentUser_Pwd = passWord;
                AppsDeviceParameters.cloudUserMac = cloudUserMac;

                // Stamps the row with the device's current time zone on every load. A failed
                // update is only logged and does not change isSuccess.
                String sql = "TimeZone='" + Method.getTimeZone() + "' ";
                String whereClause = "UserName= '" + userName.replace("'", "''") + "'";
                if (dbc.updateData("TB_UserInfo", whereClause, sql)) {// 更新成功
                    Log.i(TAG, "更新USERINFO_TIMEZONE表用户时区成功");
                } else {
                    Log.e(TAG, "更新USERINFO_TIMEZONE表用户时区失败");
                }
                isSuccess = true;
            } else {// 表中无数据
                Log.e(TAG, "TABLE_TB_USERINFO表无数据,cur=0");
                isSuccess = false;
            }
            cur.close();
        } else {
            Log.e(TAG, "TABLE_TB_USERINFO表无数据,cur=null");
            isSuccess = false;
        }

        // 单位数据
        if (isSuccess) {
            // Looks up the unit row by the name argument. Only BP, height, weight, length and
            // temperature units and their timestamps are copied into the cache.
            cur = dbc.selectData("TB_Unit", null, "UserName = '" + name.replace("'", "''") + "'");
            if (cur != null) {
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    int BPUnit = cur.getInt(cur.getColumnIndex("BPUnit"));
                    long BPUnitTS = cur.getLong(cur.getColumnIndex("BPUnitTS"));
                    int HeightUnit = cur.getInt(cur.getColumnIndex("HeightUnit"));
                    long HeightUnitTS = cur.getLong(cur.getColumnIndex("HeightUnitTS"));
                    int WeightUnit = cur.getInt(cur.getColumnIndex("WeightUnit"));
                    long WeightUnitTS = cur.getLong(cur.getColumnIndex("WeightUnitTS"));
                    int LengthUnit = cur.getInt(cur.getColumnIndex("LengthUnit"));
                    long LengthUnitTS = cur.getLong(cur.getColumnIndex("LengthUnitTS"));
                    // 体温单位
                    int TempUnit = cur.getInt(cur.getColumnIndex("TempUnit"));
                    long TempUnitTS = cur.getLong(cur.getColumnIndex("TempUnitTS"));
                    currentUserUnit.setBPUnit(BPUnit);
                    currentUserUnit.setBPUnitTS(BPUnitTS);
                    currentUserUnit.setHeightUnit(HeightUnit);
                    currentUserUnit.setHeightUnitTS(HeightUnitTS);
                    currentUserUnit.setWeightUnit(WeightUnit);
                    currentUserUnit.setWeightUnitTS(WeightUnitTS);
                    currentUserUnit.setLengthUnit(LengthUnit);
                    currentUserUnit.setLengthUnitTS(LengthUnitTS);
                    currentUserUnit.setTemperatureUnit(TempUnit);// 单位体温
                    currentUserUnit.setTemperatureTS(TempUnitTS);// 体温的TS

                    cur.close();
                } else {
                    Log.e(TAG, "TABLE_TB_UNIT表无数据");
                }
            }
        }
        // UserToken
        if (isSuccess) {
            // The token table is keyed by account name. The region host also sets Address, so a
            // host value H becomes H + "/api5/".
            cur = dbc.selectData("TB_USERTOKEN", null, "iHealthID = '" + name.replace("'", "''") + "'");
            if (cur != null) {
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    String accessToken = cur.getString(cur.getColumnIndex("AccessToken"));
                    String refreshToken = cur.getString(cur.getColumnIndex("RefreshToken"));
                    String regionHost = cur.getString(cur.getColumnIndex("RegionHost"));
                    currentUserToken.setAccessToken(accessToken);
                    currentUserToken.setRefreshToken(refreshToken);
                    currentUserToken.setRegionHost(regionHost);
                    AppsDeviceParameters.AccessToken = accessToken;
                    AppsDeviceParameters.RefreshToken = refreshToken;
                    AppsDeviceParameters.RegionHost = regionHost;
                    // Address is derived from RegionHost by appending "/api5/".
                    AppsDeviceParameters.Address = regionHost + "/api5/";

                    Log.i(TAG, "currentUserToken-accessToken = ***");
                    Log.i(TAG, "currentUserToken-refreshToken = ***");
                    Log.i(TAG, "currentUserToken-regionHost = " + regionHost);
                    Log.i(TAG, "currentUserToken-AppsDeviceParameters.Address = " + AppsDeviceParameters.Address);
                    cur.close();
                } else {
                    Log.e(TAG, "TABLE_TB_USERTOKEN表无数据");
                }
            }

            // No order is given, so moveToLast takes whichever row the query returns last as the
            // step plan.
            cur = dbc.selectData("TB_GoalActive", null,
                    "GoalActive_UserID = '" + name.replace("'", "''") + "'");
            if (cur != null) {
                if (cur.getCount() > 0) {
                    cur.moveToLast();
                    AppsDeviceParameters.ActivePlan = cur.getInt(cur.getColumnIndex("GoalActive_PlanSteps"));
                    Log.i(TAG, "AppsDeviceParameters.ActivePlan = " + AppsDeviceParameters.ActivePlan);
                }
                cur.close();
            }

            // Rows with change type 0 are excluded and the rest are sorted by start time
            // ascending, so moveToLast yields the goal with the latest start.
            cur = dbc.selectData("TB_SwimGoal", null,
                    "SwimGoal_UserID = '" + name.replace("'", "''") + "'" + " AND " + "SwimGoal_ChangeType" + " !=0 " +
                            " order by " + "SwimGoal_StartTime" + " ASC");
            if (cur != null) {
                if (cur.getCount() > 0) {
                    cur.moveToLast();
                    int SwimGoal_TargetSwimGoal = cur.getInt(cur.getColumnIndex("SwimGoal_TargetSwimGoal"));
                    // A stored target of 0 is treated like a missing goal and replaced by 30, the
                    // same default used when no row exists.
                    if (SwimGoal_TargetSwimGoal == 0) {// 老用户,没有游泳目标的,赋30初始值
                        AppsDeviceParameters.fullScopeSwimGoal = 30;

                    } else {// 从数据库中找到了游泳目标
                        AppsDeviceParameters.fullScopeSwimGoal = SwimGoal_TargetSwimGoal;
                    }
                    Log.i(TAG, "AppsDeviceParameters.fullScopeSwimGoal = " + AppsDeviceParameters.fullScopeSwimGoal);
                } else {// 没有游泳目标,说明是新用户,则赋初始值
                    AppsDeviceParameters.fullScopeSwimGoal = 30;

                    Log.i(TAG, "新用户,赋值游泳目标:::::SwimGoal = " + AppsDeviceParameters.fullScopeSwimGoal);
                }

                cur.close();
            }
        }
        return isSuccess;
    }

    /**
     * 保存Token信息到数据库和全局缓存
     *
     */
    public static boolean saveTokenToDB(Context mContext, String name) {
        // Builds the token from the global AccessToken, RefreshToken and RegionHost fields, which
        // must be set before the call. The existence check and the update use CurrentUser_Name.
        // The inserted row and the cached copy take name as their ID.
        Log.i(TAG, "用户信息线程-保存Token信息到数据库-开始 TS = " + System.currentTimeMillis());
        boolean isSuccess;
        Data_TB_UserToken userToken = new Data_TB_UserToken();
        userToken.setiHealthID(name);
        userToken.setAccessToken(AppsDeviceParameters.AccessToken);
        userToken.setRefreshToken(AppsDeviceParameters.RefreshToken);
        userToken.setRegionHost(AppsDeviceParameters.RegionHost);

        DataBaseTools dbc = new DataBaseTools(mContext);
        Cursor cur = dbc.selectData("TB_USERTOKEN", null, "iHealthID = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'");
        // An existing row is updated in place and the insert path runs only when no row matches,
        // so the table keeps one token row per account.
        if (cur != null && cur.getCount() > 0) {
            isSuccess = dbc.updateData("TB_USERTOKEN", "iHealthID = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'",
                    "RegionHost = '" + quoteValue(AppsDeviceParameters.RegionHost) + "'," +
            "AccessToken" + " = '" + quoteValue(AppsDeviceParameters.AccessToken) + "'," +
                            "RefreshToken" + " = '" + quoteValue(AppsDeviceParameters.RefreshToken) + "' ");
            Log.i(TAG, "更新token " + System.currentTimeMillis());
        } else {
            Boolean bol = dbc.addData("TB_USERTOKEN", userToken);
            isSuccess = bol;
            Log.i(TAG, "add token = " + System.currentTimeMillis());
        }
        Log.i(TAG, "用户信息线程-保存Token信息到数据库-结束 TS = " + System.currentTimeMillis());
        if (cur != null) {
            cur.close();
        }

        // The cache is touched only after the database write succeeds, which keeps memory from
        // getting ahead of storage.
        if (isSuccess) {
            Log.i(TAG, "保存Token到全局缓存");
            Data_TB_UserToken currentUserToken = AppsDeviceParameters.currentUserBean
                    .getCurrentUserToken();
            currentUserToken.setiHealthID(userToken.getiHealthID());
            currentUserToken.setAccessToken(userToken.getAccessToken());
            currentUserToken.setRefreshToken(userToken.getRefreshToken());
            currentUserToken.setRegionHost(userToken.getRegionHost());
            AppsDeviceParameters.currentUserBean.setCurrentUserToken(currentUserToken);
        }
        return isSuccess;
    }

    /**
     * 设置UNIT存到数据库的方法
     *
     * @param mContext
     * @param userName
     * @param isIsOrNotData
     */
    public static boolean saveUnitToDB(Context mContext, String userName, String isIsOrNotData, String errStr, boolean isCurrentUser) {
        // Chooses default units from the locale's country and inserts them only when
        // CurrentUser_Name has no unit row yet. An existing row is left untouched, and the method
        // then returns true without changing the cache.
        boolean isSuccess = true;
        Log.i(TAG, "用户信息线程-保存单位到数据库-开始 TS = " + System.currentTimeMillis());
        Data_TB_Unit data = new Data_TB_Unit();
        // Timestamps are in whole seconds. Every unit timestamp below shares this one value.
        Long curTS = System.currentTimeMillis() / 1000;
        data.setUserName(userName);
        data.setBPUnit(0);
        data.setBPUnitTS(curTS);
        data.setBGUnit(1);
        data.setBGUnitTS(curTS);
        data.setFoodWeightUnit(1);
        data.setFoodWeightUnitTS(curTS);
        Locale locale = Locale.getDefault();
        // US gives height 1, weight 1, length 0, and temperature from Method.isUSArea(). CA
        // differs only in weight 0. PR sets weight 1 alone and leaves the other units at the
        // Data_TB_Unit defaults. Every other country gets height 0, weight 0, length 1 and
        // temperature 0.
        if (locale.getCountry().equals("CA") || locale.getCountry().equals("US")) {// 设置成英制
            data.setHeightUnit(1);
            data.setHeightUnitTS(curTS);
            if (locale.getCountry().equals("CA")) {
                data.setWeightUnit(0);
                data.setWeightUnitTS(curTS);
            } else {
                data.setWeightUnit(1);
                data.setWeightUnitTS(curTS);
            }
            data.setLengthUnit(0);
            data.setLengthUnitTS(curTS);

            if (Method.isUSArea()) {
                data.setTemperatureUnit(1);
            } else {
                data.setTemperatureUnit(0);
            }
            data.setTemperatureTS(curTS);
        } else if (locale.getCountry().equals("PR")) {
            data.setWeightUnit(1);
            data.setWeightUnitTS(curTS);
        } else {// 其他情况,默认设置成中式单位
            data.setHeightUnit(0);
            data.setHeightUnitTS(curTS);
            data.setWeightUnit(0);
            data.setWeightUnitTS(curTS);
            data.setLengthUnit(1);
            data.setLengthUnitTS(curTS);
            data.setTemperatureUnit(0);
            data.setTemperatureTS(curTS);
        }
        // 如果语言为中文和俄罗斯,长度单位改为公制
        if (AdaptationUtils.equal2C("zh") || Method.isUR(UIUtils.getContext())) {
            data.setLengthUnit(1);
        }
        DataBaseTools dbc = new DataBaseTools(mContext);
        Log.i(TAG, "保存单位到数据库-结束 TS = " + System.currentTimeMillis());
        Cursor cur = dbc.selectData("TB_Unit", null, "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'");
        // A null cursor is handled like an empty one, so the insert is attempted.
        if (cur == null || cur.getCount() <= 0) {// 本地无单位数据库
            isSuccess = dbc.addData("TB_Unit", data);
            if (isSuccess) {
                Log.i(TAG, "保存单位到全局缓存");
                Data_TB_Unit currentUserUnit = AppsDeviceParameters.currentUserBean
                        .getCurrentUserUnit();
                currentUserUnit.setUserName(data.getUserName());
                currentUserUnit.setBPUnit(data.getBPUnit());
                // BPUnitTS is copied from BGUnitTS. Both were set from the same curTS, so the
                // cached value is the same.
                currentUserUnit.setBPUnitTS(data.getBGUnitTS());
                currentUserUnit.setBGUnit(data.getBGUnit());
                currentUserUnit.setBGUnitTS(data.getBGUnitTS());
                currentUserUnit.setFoodWeightUnit(data.getFoodWeightUnit());
                currentUserUnit.setFoodWeightUnitTS(data.getFoodWeightUnitTS());
                currentUserUnit.setHeightUnit(data.getHeightUnit());
                currentUserUnit.setHeightUnitTS(data.getHeightUnitTS());
                currentUserUnit.setWeightUnit(data.getWeightUnit());
                currentUserUnit.setWeightUnitTS(data.getWeightUnitTS());
                currentUserUnit.setLengthUnit(data.getLengthUnit());
                currentUserUnit.setLengthUnitTS(data.getLengthUnitTS());
                currentUserUnit.setTemperatureUnit(data.getTemperatureUnit());
                currentUserUnit.setTemperatureTS(data.getTemperatureTS());
                AppsDeviceParameters.currentUserBean
                        .setCurrentUserUnit(currentUserUnit);
            }
        } else {// 本地有该用户的单位数据库
            LogUtils.i("本地有该用户的单位数据库");
        }
        return isSuccess;
    }

    /**
     * 以Guest添加USER环境数据
     *
     * @param context
     * @return
     */
    public static int createUserOfGuest(Context context) {
        // The three inserts run in order and stop at the first failure, returning 1, 2 or 3 for
        // the profile, unit or token step. Rows already written by earlier steps are not removed,
        // so a retry can meet an existing Guest profile.
        if (buildUserInfoOfGuest(context)) {// 生成Guest的用户数据
            if (buildUserUnitOfGuest(context)) {// 生成Guest的单位数据
                if (buildUserTokenOfGuest(context)) {// 生成Guest的Token数据
                    Log.i(TAG, "添加Guest用户成功");
                    return 0;
                } else {
                    return 3;
                }
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * 生成Guest的USER数据
     *
     * @param context
     * @return
     */
    private static boolean buildUserInfoOfGuest(Context context) {
        // Fills a fixed Guest profile: user ID 0, empty password and email, and the shown height,
        // weight, gender and activity values. The display name comes from the localized string
        // resource. Nation and language come from the default locale.
        Data_TB_UserInfo data_tb_userInfo = new Data_TB_UserInfo();

        data_tb_userInfo.setUserName("Guest");
        data_tb_userInfo.setPassWord("");
        data_tb_userInfo.setUserId(0);
        data_tb_userInfo.setBirthDay(403804800L);//1982.10.20 00:00:00");
        data_tb_userInfo.setEmail("");
        data_tb_userInfo.setGender(1);
        data_tb_userInfo.setIsSporter(2);
        String guest = context.getResources().getString(R.string.assay_guest);
        data_tb_userInfo.setName(guest);
        data_tb_userInfo.setHeight(165);
        data_tb_userInfo.setWeight(58.0F);
        Locale locale = Locale.getDefault();
        String landStr = locale.getCountry();
        String lanStr = locale.getLanguage();
        data_tb_userInfo.setNation(landStr);
        data_tb_userInfo.setLanguage(lanStr);
        data_tb_userInfo.setUserCloud(1);
        // TS is in seconds, matching the other timestamps in this file.
        data_tb_userInfo.setTS(System.currentTimeMillis() / 1000);
        data_tb_userInfo.setLogo("");
        data_tb_userInfo.setLogoTS(0L);
        data_tb_userInfo.setActivityLevel(1);
        data_tb_userInfo.setIsRememberPassword(1);
        data_tb_userInfo.setAntoLogin(1);
        // LastTime uses TestDate's yyMMdd helper, while modifyLastLoginTime writes the yyyy-MM-dd
        // pattern.
        data_tb_userInfo.setLastTime(TestDate.getDateStr_yyMMdd(new Date()));
        data_tb_userInfo.setTimeZone(Method.getTimeZone() + "");

        DataBaseTools dataBaseTools = new DataBaseTools(context);
        return dataBaseTools.addData("TB_UserInfo", data_tb_userInfo);
    }

    /**
     * 生成Guest的UNIT数据
     *
     * @param context
     * @return
     */
    private static boolean buildUserUnitOfGuest(Context context) {
        // Follows the locale rules of saveUnitToDB with two differences: CA also gets weight unit
        // 1, and there is no PR branch. The temperature unit is set before the branch and set
        // again the same way inside the US/CA branch.
        Long curTS = System.currentTimeMillis() / 1000;
        Locale locale = Locale.getDefault();
        Data_TB_Unit data_tb_unit = new Data_TB_Unit();
        data_tb_unit.setUserName("Guest");
        data_tb_unit.setBPUnit(0);
        data_tb_unit.setBPUnitTS(curTS);
        data_tb_unit.setBGUnit(1);
        data_tb_unit.setBGUnitTS(curTS);
        data_tb_unit.setFoodWeightUnit(1);
        data_tb_unit.setFoodWeightUnitTS(curTS);
        if (Method.isUSArea()) {
            data_tb_unit.setTemperatureUnit(1);
        } else {
            data_tb_unit.setTemperatureUnit(0);
        }
        data_tb_unit.setTemperatureTS(curTS);
        if (locale.getCountry().equals("CA") || locale.getCountry().equals("US")) {// 设置成英制
            data_tb_unit.setHeightUnit(1);
            data_tb_unit.setHeightUnitTS(curTS);
            data_tb_unit.setWeightUnit(1);
            data_tb_unit.setWeightUnitTS(curTS);
            data_tb_unit.setLengthUnit(0);
            data_tb_unit.setLengthUnitTS(curTS);
            if (Method.isUSArea()) {
                data_tb_unit.setTemperatureUnit(1);
            } else {
                data_tb_unit.setTemperatureUnit(0);
            }
            data_tb_unit.setTemperatureTS(curTS);
        } else {// 其他情况,默认设置成中式单位
            data_tb_unit.setHeightUnit(0);
            data_tb_unit.setHeightUnitTS(curTS);
            data_tb_unit.setWeightUnit(0);
            data_tb_unit.setWeightUnitTS(curTS);
            data_tb_unit.setLengthUnit(1);
            data_tb_unit.setLengthUnitTS(curTS);
            data_tb_unit.setTemperatureUnit(0);
            data_tb_unit.setTemperatureTS(curTS);
        }
        DataBaseTools dataBaseTools = new DataBaseTools(context);
        // 先删除当前用户已有的单位数据
        String str = "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
        Cursor cur = dataBaseTools.selectData("TB_Unit", null, str);
        if (cur != null && cur.getCount() > 0) {
            dataBaseTools.deleteData("TB_Unit", str);
        }
        // Success reflects only the insert. The result of the delete is not checked.
        Boolean isSuccess = dataBaseTools.addData("TB_Unit", data_tb_unit);
        Log.d(TAG, "更改 WTPlan同步时间表是否成功 = " + isSuccess);
        return isSuccess;
    }

    /**
     * 生成Guest的USERTOKEN数据
     *
     * @param context
     * @return
     */
    private static boolean buildUserTokenOfGuest(Context context) {
        // Only the ID is set. The token, refresh token and region host keep the Data_TB_UserToken
        // defaults, so hasCenterHost finds no usable host for Guest.
        Data_TB_UserToken userToken = new Data_TB_UserToken();
        userToken.setiHealthID("Guest");

        DataBaseTools dataBaseTools = new DataBaseTools(context);
        return dataBaseTools.addData("TB_USERTOKEN", userToken);
    }

    // 退出时把Spo2离线结果归属到当前用户,并同步到待上传库
    public static void exitSaveDataToDB(Context _context) {
        // Walks TB_Spo2OfflineResult from the last row to the first and reuses one object for
        // every row. Each row is assigned to the current user by setting UsedUserid and
        // LastChangeTime. The matching TB_Spo2OfflineResult_up row is then updated, or a copy is
        // inserted. On an empty cursor moveToLast fails and isBeforeFirst is already true, so the
        // loop body never runs.
        Data_TB_Spo2Result offlineResult_spo2 = new Data_TB_Spo2Result();

        DataBaseTools dataflow = new DataBaseTools(_context);
        Cursor cur = dataflow.selectData("TB_Spo2OfflineResult", null, null);
        if (cur != null) {
            cur.moveToLast();
            while (!cur.isBeforeFirst()) {
            offlineResult_spo2.setChangeType(cur.getInt(cur.getColumnIndex("ChangeType")));
            offlineResult_spo2.setLastChangeTime(cur.getLong(cur.getColumnIndex("LastChangeTime")));
            offlineResult_spo2.setPhoneDataID(cur.getString(cur.getColumnIndex("PhoneDataID")));
            offlineResult_spo2.setPhoneCreateTime(cur.getLong(cur.getColumnIndex("PhoneCreateTime")));
            offlineResult_spo2.setLat(cur.getDouble(cur.getColumnIndex("Lat")));
            offlineResult_spo2.setLon(cur.getDouble(cur.getColumnIndex("Lon")));
            offlineResult_spo2.setTimeZone(cur.getFloat(cur.getColumnIndex("TimeZone")));
            offlineResult_spo2.setActivity(cur.getInt(cur.getColumnIndex("Activity")));
            offlineResult_spo2.setWave(cur.getString(cur.getColumnIndex("Wave")));
            offlineResult_spo2.setPR(cur.getInt(cur.getColumnIndex("PR")));
            offlineResult_spo2.setResult(cur.getInt(cur.getColumnIndex("Result")));
            offlineResult_spo2.setFlowRate(cur.getInt(cur.getColumnIndex("FlowRate")));
            offlineResult_spo2.setResultSource(cur.getInt(cur.getColumnIndex("ResultSource")));
            offlineResult_spo2.setNote(cur.getString(cur.getColumnIndex("Note")));
            offlineResult_spo2.setNoteTS(cur.getLong(cur.getColumnIndex("NoteTS")));
            offlineResult_spo2.setMeasureTime(cur.getLong(cur.getColumnIndex("MeasureTime")));
            offlineResult_spo2.setMechineType(cur.getString(cur.getColumnIndex("MechineType")));
            offlineResult_spo2.setMechineDeviceID(cur.getString(cur.getColumnIndex("MechineDeviceID")));
            offlineResult_spo2.setMood(cur.getInt(cur.getColumnIndex("Mood")));
            offlineResult_spo2.setiHealthID(cur.getString(cur.getColumnIndex("iHealthID")));
            offlineResult_spo2.setTemp(cur.getString(cur.getColumnIndex("Temp")));
            offlineResult_spo2.setHumidity(cur.getString(cur.getColumnIndex("Humidity")));
            offlineResult_spo2.setPressure(cur.getString(cur.getColumnIndex("Pressure")));
            offlineResult_spo2.setCode(cur.getString(cur.getColumnIndex("Code")));
            // The object takes CurrentUser_UserID while the SQL below uses userID. Both are set
            // together in getUserData and saveUserInfoToCache.
            offlineResult_spo2.setUsedUserid(AppsDeviceParameters.CurrentUser_UserID + "");
            offlineResult_spo2.setPI(cur.getFloat(cur.getColumnIndex("PI")));

            // One timestamp is shared by both tables, so the offline row and its upload row carry
            // the same LastChangeTime.
            Long curTS = Method.getTS();
            // A null PhoneDataID throws here and ends the whole walk.
            String whereClause = "PhoneDataID='" + offlineResult_spo2.getPhoneDataID().replace("'", "''") + "'";
            String sql = "UsedUserid=" + AppsDeviceParameters.userID + "," +
                                "LastChangeTime" + "= " + curTS + " ";
            boolean upSuccess = dataflow.updateData("TB_Spo2OfflineResult", whereClause, sql);
            // The upload table is touched only when the local row was updated, so a failed update
            // leaves that record unqueued.
            if (upSuccess) {
                // 更新待上传list中的usreid
                Cursor curUp = dataflow.selectData("TB_Spo2OfflineResult_up", null, "PhoneDataID = '" + offlineResult_spo2.getPhoneDataID().replace("'", "''") + "' ");
                if (curUp != null && curUp.getCount() > 0) {
                    sql = "UsedUserid=" + AppsDeviceParameters.userID + "," +
                                        "LastChangeTime" + "= " + curTS + " ";
                    dataflow.updateData("TB_Spo2OfflineResult_up", "PhoneDataID = '" + offlineResult_spo2.getPhoneDataID().replace("'", "''") + "' ", sql);
                    curUp.close();
                } else {
                    // The inserted copy carries the column values as read before the update, with
                    // only UsedUserid replaced.
                    dataflow.addData("TB_Spo2OfflineResult_up", offlineResult_spo2);
                }

            }
            // Stepping back past the first row sets the before-first position, which ends the
            // loop.
            cur.moveToPrevious();

            }

            cur.close();
        }
    }

    /**
     * Creates a swim goal with target 30 from now until two years ahead and writes it to
     * TB_SwimGoal and then to TB_SwimGoal_up. The upload insert is attempted only after the local
     * insert succeeds, and true is returned only when both succeed. A failed upload insert leaves
     * the local row in place.
     */
    private static boolean addSwimGoalToDatabase (DataBaseTools dbc) {
        long curTS = System.currentTimeMillis() / 1000;
        long yearsTS = PublicMethod.String2TS(Method.afterTwoYears());//两年
        Data_TB_SwimGoal swimgoal = new Data_TB_SwimGoal();
        swimgoal.setUserId(AppsDeviceParameters.CurrentUser_Name);
        swimgoal.setChangeType(1);
        swimgoal.setLastChangeTime(curTS);
        swimgoal.setPhoneCreateTime(curTS);
        // The ID is the device ID followed by the seconds timestamp, so device "D1" at 1700000000
        // gives "D11700000000". With no device row it is the timestamp alone.
        swimgoal.setPhoneDataID(getDeviceID(dbc) + curTS);
        swimgoal.setStartTime(curTS);
        swimgoal.setEndTime(yearsTS);
        swimgoal.setTarget(30);
        swimgoal.setTimeZone(Method.getTimeZone());
        swimgoal.setLat(AppsDeviceParameters.lat);
        swimgoal.setLon(AppsDeviceParameters.lon);

        boolean isSuccess = dbc.addData("TB_SwimGoal", swimgoal);
        boolean isSuccessUp;
        if (isSuccess) {
            Log.i(TAG, "SwimGoal .向本地和待上传加数据:游泳目标保存本地库成功!");
            isSuccessUp = dbc.addData("TB_SwimGoal_up", swimgoal);
            if (isSuccessUp) {
                Log.i(TAG, "SwimGoal .向本地和待上传加数据:游泳目标保存待上传库成功!");
            } else {
                Log.e(TAG, "SwimGoal .向本地和待上传加数据:游泳目标保存待上传库失败!");
            }
        } else {
            Log.e(TAG, "SwimGoal .向本地和待上传加数据:游泳目标保存本地库失败！");
            isSuccessUp = false;
        }

        if (isSuccess && isSuccessUp) {
            return true;
        }
        return false;
    }

    /**
     * 保存当前用户到sp
     *
     * @param mContext
     */
    public static void saveCurrentUser(Context mContext) {
        // Does nothing for an empty name. Otherwise the name is saved to preferences at once and
        // the photo lookup runs later on the short pool, so the photo preference may not be
        // written yet when this method returns.
        if (!StringUtils.isEmpty(AppsDeviceParameters.CurrentUser_Name)) {
            Log.i(TAG, "登录成功,记录当前用户邮箱 = " + AppsDeviceParameters.CurrentUser_Name);
            SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME, AppsDeviceParameters.CurrentUser_Name);
            // 把用户头像保存到sp
            ThreadManager.getShortPool().execute(new Runnable() {
                @Override
                public void run() {
                    // The account key is the MD5 of the name joined with
                    // Constants.SYS_SUFFIX_ADDRESS. It must match the key used when the account
                    // rows were stored.
                    String account = CommCloudUserV5.MD5(AppsDeviceParameters.CurrentUser_Name) + Constants.SYS_SUFFIX_ADDRESS;// 加盐
                    DataBaseTools dataBaseTools = new DataBaseTools(mContext);

                    Cursor cursor = dataBaseTools.selectData("TB_ACCOUNTDATA",
                            new String[]{"AccountID", "AccountAttribute",
                                    "AttributeID", "AttributeRemark",
                                    "AttributeContent"},
                            "AccountID='" + account + "' AND AttributeID = 20 " + " order by " + "AttributeRemark" + " ASC");
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, Constants.USER_PHOTO, cursor.getString(cursor.getColumnIndex("AttributeContent")));
                            Log.e(TAG, "用户头像加载出来" + cursor.getString(cursor.getColumnIndex("AttributeContent")));
                        }
                        cursor.close();
                    }
                }
            });

        }
    }

    /**
     * 保存用户信息到本地内存
     *
     * @param name         用户名
     * @param pwd          密码
     * @param cloudUserMac 用户MAC
     * @param userInfo     用户信息
     */
    public static boolean saveUserInfoToCache(String name, String pwd,
                                              UserNetData userInfo, String cloudUserMac) {
        // Sets only memory and the saved user name and always returns true. A null userInfo throws
        // at getID.
        AppsDeviceParameters.CurrentUser_Name = name;
        AppsDeviceParameters.CurrentUser_Name = name;
        AppsDeviceParameters.CurrentUser_Pwd = pwd;
        AppsDeviceParameters.userID = userInfo.getID();
        AppsDeviceParameters.CurrentUser_UserID = userInfo.getID();
        AppsDeviceParameters.cloudUserMac = cloudUserMac;

        Log.i(TAG, "saveUserInfoToCache-ID = " + userInfo.getID());

        SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME, AppsDeviceParameters.CurrentUser_Name);
        return true;
    }

    
    
    /**
     * 保存用户信息到数据库
     *
     * @param name         用户名
     * @param pwd          密码
     * @param cloudUserMac 用户MAC
     * @param userInfo     用户信息
     */
    public static boolean saveUserInfoToDB(Context mContext, String name, String pwd,
                                           UserNetData userInfo, String cloudUserMac) {

        // Maps the cloud profile into a TB_UserInfo row and replaces any existing row for
        // CurrentUser_Name, then copies the row into the cached profile on success. Only the first
        // email is kept. The logo file name is the logo TS plus ".png", so TS 1500 becomes
        // "1500.png".
        LogUtils.i(" 保存用户信息到用户：" + name);

        Log.i(TAG, "用户信息线程-保存用户信息到数据库-开始 TS = " + System.currentTimeMillis());

        Data_TB_UserInfo data_tb_userInfo = new Data_TB_UserInfo();
        data_tb_userInfo.setUserName(name);
        data_tb_userInfo.setPassWord(pwd);
        data_tb_userInfo.setUserId(userInfo.ID);
        data_tb_userInfo.setBirthDay(userInfo.Birthday);

        String[] str = userInfo.Email;
        // An empty email array stores an empty string. A null array throws on length.
        if (str.length > 0) {
            data_tb_userInfo.setEmail(str[0]);
        } else {
            data_tb_userInfo.setEmail("");
        }
        data_tb_userInfo.setGender(userInfo.Gender);
        data_tb_userInfo.setIsSporter(userInfo.IsSporter);
        data_tb_userInfo.setName(userInfo.Name);
        data_tb_userInfo.setHeight(userInfo.Height);

        Log.i(TAG, "云上获得的身高 = " + userInfo.Height);

        data_tb_userInfo.setWeight(userInfo.Weight);
        Log.i(TAG, "云上获得的体重 = " + userInfo.Weight);
        // 属地
        data_tb_userInfo.setNation(userInfo.Nation);
        // 用户归属方国家
        data_tb_userInfo.setUserNation(userInfo.UserNation);
        // 语言
        data_tb_userInfo.setLanguage(userInfo.Language);
        // 是否使用云
        data_tb_userInfo.setUserCloud(userInfo.usecloud);
        // 最后修改TS
        data_tb_userInfo.setTS(userInfo.TS);
        // 头像
        data_tb_userInfo.setLogo(userInfo.logo.TS + ".png");
        data_tb_userInfo.setLogoTS(userInfo.logo.TS);
        // An unavailable MAC is stored as an empty string.
        if (StringUtils.isAvailable(cloudUserMac)) {
            data_tb_userInfo.setCloudUserMac(cloudUserMac);
        } else {
            data_tb_userInfo.setCloudUserMac("");
        }
        // Non-empty logo data is handed to Method.getNetWorkPicture with the logo TS as its name,
        // matching the file name set above.
        if (!userInfo.logo.data.equals("")) {
            Method.getNetWorkPicture(userInfo.logo.data, userInfo.logo.TS + "");// 头像的base64格式字符串
        }
        // 活跃度
        data_tb_userInfo.setActivityLevel(userInfo.ActivityLevel);
        data_tb_userInfo.setIsRememberPassword(1);
        data_tb_userInfo.setAntoLogin(1);
        data_tb_userInfo.setLastTime(TestDate.getDateStr_yyMMdd(new Date()));
        data_tb_userInfo.setTimeZone(Method.getTimeZone() + "");

        DataBaseTools dbc = new DataBaseTools(mContext);
        boolean isSuccess = false;

        // 查询本地是否保存了该用户
        String whereClause = "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
                + "' ";
        Cursor cur = dbc.selectData("TB_UserInfo", null, whereClause);
        if (cur != null && cur.getCount() > 0) {
            // Deleting before inserting keeps at most one profile row for this name.
            dbc.deleteData("TB_UserInfo", whereClause);//本地有该用户的数据,先删了,再添加进去
            cur.close();
        }
        // 添加用户数据到数据库
        Boolean bol = dbc.addData("TB_UserInfo", data_tb_userInfo);
        isSuccess = bol;
        if (isSuccess) {
            Log.i(TAG, "保存UserInfo到全局缓存");
            // 添加到缓存
            Data_TB_UserInfo currentUserInfo = AppsDeviceParameters.currentUserBean.getCurrentUserInfo();
            currentUserInfo.setUserName(data_tb_userInfo.getUserName());
            currentUserInfo.setPassWord(data_tb_userInfo.getPassWord());
            currentUserInfo.setUserId(data_tb_userInfo.getUserId());
            currentUserInfo.setBirthDay(data_tb_userInfo.getBirthDay());
            currentUserInfo.setEmail(data_tb_userInfo.getEmail());
            currentUserInfo.setGender(data_tb_userInfo.getGender());
            currentUserInfo.setIsSporter(data_tb_userInfo.getIsSporter());
            currentUserInfo.setName(data_tb_userInfo.getName());
            currentUserInfo.setHeight(data_tb_userInfo.getHeight());
            Log.i(TAG, "保存到全局变量-身高 = " + data_tb_userInfo.getHeight());
            currentUserInfo.setWeight(data_tb_userInfo.getWeight());
            Log.i(TAG, "保存到全局变量-体重 = " + data_tb_userInfo.getWeight());
            currentUserInfo.setNation(data_tb_userInfo.getNation());
            currentUserInfo.setUserNation(data_tb_userInfo.getNation());
            currentUserInfo.setLanguage(data_tb_userInfo.getLanguage());
            currentUserInfo.setUserCloud(data_tb_userInfo.getUserCloud());
            currentUserInfo.setTS(data_tb_userInfo.getTS());
            currentUserInfo.setLogo(data_tb_userInfo.getLogo());
            currentUserInfo.setLogoTS(data_tb_userInfo.getLogoTS());
            currentUserInfo.setCloudUserMac(data_tb_userInfo.getCloudUserMac());
            currentUserInfo.setActivityLevel(data_tb_userInfo.getActivityLevel());
            currentUserInfo.setIsRememberPassword(data_tb_userInfo.getIsRememberPassword());
            currentUserInfo.setAntoLogin(data_tb_userInfo.getAntoLogin());
            currentUserInfo.setLastTime(data_tb_userInfo.getLastTime());
            currentUserInfo.setTimeZone(data_tb_userInfo.getTimeZone());
        } else {
            Log.i(TAG, "保存数据库库失败了");
        }
        return isSuccess;
    }

    /**
     * 设置头像图片和用户名
     *
     * @param iht_iv_logo
     * @param tv_title
     */

    public static void setPhoto(Context context, RoundImageView iht_iv_logo, TextView tv_title) {
        // 设置头像和用户名
        Log.i(TAG, "设置头像和用户名");
        // Assumes CurrentUser_Name is set. SQLite accepts == as equality, so this matches the =
        // used elsewhere.
        DataBaseTools dbc = new DataBaseTools(context);
        Cursor cur = dbc.selectData("TB_UserInfo", null, "UserName == '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'");
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                String userTitle = cur.getString(cur.getColumnIndex("Name"));
                // An empty Name leaves the title as it was. A NULL Name throws on equals.
                if (!userTitle.equals("")) {
                    tv_title.setText(cur.getString(cur.getColumnIndex("Name")));
                }

            }
            cur.close();
        }

        // 读取当前用户的头像
        Bitmap userPhoto = DbUtils.getInstance().getUserPhoto(AppsDeviceParameters.CurrentUser_Name);
        // Falls back to the bundled default photo when DbUtils has no stored image for the user.
        if (userPhoto == null) {
            iht_iv_logo.setRoundImageView(R.drawable.main_photo);
        } else {
            iht_iv_logo.setRoundImageView(userPhoto);
        }
        // postInvalidate requests a redraw of the photo view.
        iht_iv_logo.postInvalidate();
    }

    /**
     * 清除数据库中设备的连接状态
     *
     */
    public static void clearConnStatus(Context mContext) {
        DataBaseTools dbc = new DataBaseTools(mContext);
        // Sets every connection flag to 0 in one update. The where clause is empty, not a per-user
        // filter.
        String sql = "DeviceConnectState =  0 ";
        String whereClause = "";
        dbc.updateData("TB_Device", whereClause, sql);
    }

    /**
     * 更新用户最后一次登录成功的时间
     *
     * @param mContext
     * @param accountStr= 用户名
     */
    public static void modifyLastLoginTime(Context mContext, String accountStr) {
        // 获取当前日期和时间
        Date date = new Date();
        // 设置日期格式
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");
        // 转换格式
        String datetime = myFmt2.format(date);

        // 更新user_info表里用户最后登录的时间
        DataBaseTools dbc = new DataBaseTools(mContext);
        // The date uses the default locale with the yyyy-MM-dd pattern. A failed update is only
        // logged.
        String sql = "LastTime= '" + datetime.replace("'", "''") + "'";
        String whereClause = "UserName= '" + accountStr.replace("'", "''") + "'";
        if (dbc.updateData("TB_UserInfo", whereClause, sql)) {// 更新成功
            Log.i(TAG, "更新用户 : " + accountStr + " 的最后登录时间为 " + datetime);
        } else {
            Log.e(TAG, "更新用户 : " + accountStr + " 的最后登录时间失败 ");
        }

        // 更新TOKEN
        sql = "AccessToken= '" + quoteValue(AppsDeviceParameters.AccessToken) + "',"
                + "RefreshToken" + "= '" + quoteValue(AppsDeviceParameters.RefreshToken) + "',"
                + "RegionHost" + "= '" + quoteValue(AppsDeviceParameters.RegionHost) + "'";
        // The token update is keyed by accountStr and its result is ignored. Nothing is inserted
        // when the row is missing.
        whereClause = "iHealthID= '" + accountStr.replace("'", "''") + "'";
        dbc.updateData("TB_USERTOKEN", whereClause, sql);
    }

    /**
     * 检测用户的信息是否完整
     */

    public static boolean userInfoIsComplete(UserNetData userInfo) {
        // The effective rule is that the name is non-empty and not "No Name", height > 0 and
        // weight > 0. A height of 0 gives false. A null name throws.
        LogUtils.i("userInfo.getName():" + userInfo.getName());
        LogUtils.i("userInfo.getGender():" + userInfo.getGender());
        LogUtils.i("userInfo.getHeight():" + userInfo.getHeight());
        LogUtils.i("userInfo.getWeight():" + userInfo.getWeight());
        LogUtils.i("userInfo.getBirthday():" + userInfo.getBirthday());
        LogUtils.i("userInfo.getUserTranfer():" + userInfo.getUserTranfer());
        if (userInfo.getName().equals("")
                || (userInfo.getGender() + "").equals("")
                || (userInfo.getHeight() + "").equals("")
                || (userInfo.getWeight() + "").equals("")
                || (userInfo.getBirthday() + "").equals("")
                || !(userInfo.getHeight() > 0)
                || !(userInfo.getWeight() > 0.0)
                || "No Name".equals(userInfo.getName())

                ) {
            Log.e(TAG, "用户信息不完整");
            return false;
        } else {
            Log.i(TAG, "用户信息完整");
            return true;
        }
    }

    // 从USERTOKEN表读取当前用户的云域名
    public static boolean hasCenterHost(Context mContext) {
        // Returns true only when a token row exists with a non-null, non-empty RegionHost. In that
        // case the host is also copied into AppsDeviceParameters.RegionHost, which is otherwise
        // left unchanged.
        String CurrentUser_Name = AppsDeviceParameters.CurrentUser_Name;
        DataBaseTools dbc = new DataBaseTools(mContext);
        Cursor cur = dbc.selectData("TB_USERTOKEN", null,
                "iHealthID=='" + CurrentUser_Name.replace("'", "''") + "'");
        boolean isUpdate = false;
        if (cur != null && cur.getCount() > 0) {
            cur.moveToFirst();
            String RegionHost = cur.getString(cur.getColumnIndex("RegionHost"));
            if (RegionHost != null && !RegionHost.equals("")) {
                isUpdate = true;
                //  把云域名保存到全局变量
                AppsDeviceParameters.RegionHost = RegionHost;
            }
        }
        if (cur != null) {
            cur.close();
        }
        return isUpdate;
    }

    /**
     * HS6数据与本地进行比对储存
     *
     * @param pedometerDevices
     * @param _context
     * @return
     */
    public static boolean updateToDB_HS6(ArrayList<Date_TB_HS6MeasureResult> pedometerDevices, Context _context) {

        // Deletes every HS6 binding of the current user before inserting the new ones, so the
        // table mirrors the given list. A null or empty list leaves no bindings and returns true.
        DataBaseTools dbc = new DataBaseTools(_context);
        String whereClause = "HS6_iHealthCloud = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' ";
        dbc.deleteData("TB_HS6UserBindInfo", whereClause);

        boolean isSuccess = false;
        ArrayList<Data_TB_HS6UserBindInfo> dds = new ArrayList<Data_TB_HS6UserBindInfo>();
        try {
            if (pedometerDevices != null && pedometerDevices.size() > 0) {
                Log.i(TAG, "取到HS6设备数 " + pedometerDevices.size() + " 个,保存到数据库");
                // isSuccess is overwritten on each insert, so the result reflects the last item.
                // An exception stops the loop and returns the value reached so far.
                for (int i = 0; i < pedometerDevices.size(); i++) {
                    Data_TB_HS6UserBindInfo item = new Data_TB_HS6UserBindInfo();
                    item.setMAC(pedometerDevices.get(i).getMAC());
                    item.setModel(pedometerDevices.get(i).getModel());
                    item.setTS(pedometerDevices.get(i).getTS());
                    item.setStatus(pedometerDevices.get(i).getStatus());
                    item.setAction(pedometerDevices.get(i).getAction());
                    item.setPosition(pedometerDevices.get(i).getPosition());
                    item.setLatestVersion(pedometerDevices.get(i).getLatestVersion());
                    item.setMandatoryupgrade(pedometerDevices.get(i).getMandatoryupgrade());
                    item.setDescription(pedometerDevices.get(i).getDescription());
                    item.setChangeType(pedometerDevices.get(i).getChangeType());
                    item.setAgree(pedometerDevices.get(i).getAgree());
                    item.setTime(pedometerDevices.get(i).getTime());
                    item.setTimeZone(pedometerDevices.get(i).getTimeZone());
                    item.setLight(pedometerDevices.get(i).getLight());
                    item.setiHealthCloud(pedometerDevices.get(i).getiHealthCloud());
                    dds.add(item);

                    Boolean bol1 = dbc.addData("TB_HS6UserBindInfo", item);
                    if (bol1) {
                        Log.i(TAG, "HS6UserBindInfo添加本地成功");
                        isSuccess = true;
                    } else {
                        Log.e(TAG, "HS6UserBindInfo添加本地失败");
                        isSuccess = false;
                    }
                }

            } else {
                Log.e(TAG, "取到HS6设备数 0 个");
                isSuccess = true;
            }

        } catch (Exception e) {
            Log.e(TAG, "循环保存HS6用户设备信息时异常");
            e.printStackTrace();

        }
        return isSuccess;
    }


}
