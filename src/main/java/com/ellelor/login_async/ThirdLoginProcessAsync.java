/*
 * Runs a third-party sign-in on a background thread and then routes the user to the next screen.
 * onPreExecute shows the progress dialog, clears Constants.THIRD_ACCOUNT and stores ids in
 * Constants.FACEBOOK_IDS. doInBackground builds the account name and password hash, resolves the
 * region host when none is configured, calls register_third and reduces the server reply to an
 * integer code. onPostExecute turns that code into a screen change or a LoginHandler message. The
 * steps share static state in AppsDeviceParameters and Constants: user name, tokens and hosts are
 * written in the background and read later on the main thread. downloadUser and userExistAndLogin
 * are public helpers that cache the cloud profile, unit settings and tokens in the local database.
 */
package com.ellelor.login_async;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.google.gson.Gson;
import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.cloud.tools.CommCloudCenter;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.log.LogUtils;
import com.ellelor.login.User_Register1;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.login.dao.Data_TB_UserToken;
import com.ellelor.login_bind.BindChooseAccount;
import com.ellelor.login_bind.BindExistAccount;
import com.ellelor.login_bind.CompleteUserInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.CheckDao;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.Method;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.UIUtils;

import java.net.SocketTimeoutException;
import java.util.Date;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * The Integer result is a routing code: 3 means the third-party account is bound to a user name,
 * and 4 means it is not. 102 means a timeout or no service host, 404 means an empty id or
 * third-party name, and 999 means any other exception. Any other value is the register_third reply
 * passed through unchanged.
 */
public class ThirdLoginProcessAsync extends AsyncTask<Void, Void, Integer> {

    private static final String TAG = "ThirdLoginProcessAsync";
    /**
     * Filled only when no center host is stored, from commcloudcenter.webString after a result of
     * 100; it stays null otherwise.
     */
    private String ServiceHost;
    private String id;
    private String name;
    /**
     * Set in doInBackground and read again on the main thread when case 6 forwards it to the
     * register screen.
     */
    private String passmd5;
    private LoginUtils loginutils;
    private String[] ids;
    private Context context;
    private CommCloudAMV5 commcloudAM;
    private CommCloudCenter commcloudcenter;
    private String thirdPartName;
    private CommCloudUserV5 cu;
    /**
     * Set to true wherever this task starts the register screen or the main/complete-info screen.
     */
    private boolean jumpStop = false;
    /**
     * Reused for both the TB_UserInfo and the TB_Unit lookups in downloadUser.
     */
    private Cursor cur;
    private DataBaseTools db;

    private DialogUtil dialogutil;
    private AlertDialog dialog = null;

    private String mIHealthId = "";
    private String mPassword = "";


    /**
     * context must be an Activity, because the callbacks cast it to Activity to finish it or to
     * set a transition. The dialog is built here but shown only in onPreExecute, so the task
     * should be constructed on the main thread.
     */
    public ThirdLoginProcessAsync(Context context, String id, String[] ids, String thirdPartName) {

        this.context = context;
        this.id = id;
        this.ids = ids;
        this.thirdPartName = thirdPartName;

        dialogutil = new DialogUtil(context);
        dialog = dialogutil.ProgressBarDialog(context);


        db = new DataBaseTools(context);

        loginutils = new LoginUtils(context);
        commcloudAM = new CommCloudAMV5(context);
        commcloudcenter = new CommCloudCenter(context);
        cu = new CommCloudUserV5(context);
    }

    /**
     * 根据 AutoLogin参数  和 remember_password参数  判断跳转到哪个界面
     *
     * @param autoLogin 判断是否自动登录
     * @param rememberPassword  判断是否又登陆过iHealth账号 或者登录后有勾选自动登录
     */
    private void checkLoginStation(int autoLogin, int rememberPassword) {
        // Decision table: remember 1 and auto 1 go to MainActivity. Remember 1 and auto of any
        // other value go to BindExistAccount with remember_password=1. Any other remember value
        // goes to BindExistAccount with bind_flag=6.
        if (rememberPassword == 1) {

            if (autoLogin == 1) {// 如果之前开启过自动登录，那么进入主页面
                LoginTools.getUserData(context, AppsDeviceParameters.CurrentUser_Name);
                Intent intent = new Intent(context, MainActivity.class);
                // This check has to run before THIRD_ACCOUNT is cleared on the following lines;
                // otherwise the shealth_check extra would always be added.
                if (StringUtils.isEmpty(Constants.THIRD_ACCOUNT)) {
                    intent.putExtra("shealth_check", true);
                }
                Constants.THIRD_ACCOUNT = "";
                context.startActivity(intent);
                ((Activity) context).finish();
                // Records the signed-in user name under the ISLOGIN preferences after navigation
                // has started.
                SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME, AppsDeviceParameters.CurrentUser_Name);
                LogUtils.i("自动登录");
            } else {

                Intent intent = new Intent(context, BindExistAccount.class);
                intent.putExtra("remember_password", 1);
                context.startActivity(intent);
                ((Activity) context).finish();
                LogUtils.i("记住密码");
            }
        } else {

            Intent intent = new Intent(context, BindExistAccount.class);
            intent.putExtra("bind_flag", 6);
            context.startActivity(intent);
            ((Activity) context).finish();
            LogUtils.i("没有记住密码");
        }

    }

    @Override
    protected Integer doInBackground(Void... arg0) {

        int rtn;
        int successful = 0;
        // Empty id or empty thirdPartName skips all network work and yields 404.
        if (id.length() > 0 && thirdPartName.length() > 0) {
            // Example: id "12345" and thirdPartName "abc" give name "12345@abc" and password
            // "12345@abcihealth". The MD5 of that password becomes passmd5, so the same
            // third-party id always produces the same hash.
            name = id + "@" + thirdPartName;
            Constants.THIRD_ACCOUNT = name;
            // Set early so later code sees the third-party name; on success it is replaced by
            // cu.userName.
            AppsDeviceParameters.CurrentUser_Name = name;
            //password
            String password = name + "ihealth";
            //md5 password
            passmd5 = CommCloudUserV5.MD5(password);
            try {
                // 获取中心地址，并配置主机地址
                if (!Method.hasCenterHost(UIUtils.getContext())) {
                    int result = commcloudcenter.ServiceHostListByCountry_get();
                    if (result == 100) {
                        ServiceHost = commcloudcenter.webString;
                    }
                    LogUtils.i("servicehost:" + AppsDeviceParameters.RegionHost);
                    if(StringUtils.isEmpty(ServiceHost)){
                        return 102;
                    }
                    AppsDeviceParameters.RegionHost =ServiceHost;
                }
                // Rebuilt on every run from RegionHost, whether it was just fetched or already
                // configured. For example, host "H" gives "H/api5/".
                AppsDeviceParameters.Address = AppsDeviceParameters.RegionHost + "/api5/";

                // api调用 自动注册
                Log.e(TAG, "name=" + name);
                // Return codes 100 and 232 are both treated as success below; every other value is
                // passed on as the result.
                successful = cu.register_third(name, passmd5, null);
                Log.e(TAG, "绑定账号返回值：" + successful);




                // The tokens are copied into global state before the split, so both code 3 and
                // code 4 carry them to the main thread.
                if (successful == 100 || successful == 232) {
                    AppsDeviceParameters.CurrentUser_Name = cu.userName;
                    AppsDeviceParameters.AccessToken = cu.ReturnAccessToken;
                    AppsDeviceParameters.RefreshToken = cu.ReturnRefreshToken;

                    if (!StringUtils.isEmpty(cu.userName)) {

                        Log.e(TAG, "cu.userName：" + cu.userName);
                        rtn = 3;

                    } else {
                        //没有绑定iHealth账号 跳转到主线程 直接跳转选择界面
                        Log.e(TAG, "没有绑定了ihealth账号 跳转到主线程 直接跳转选择界面：" + successful);
                        rtn = 4;
                    }
                } else {
                    Log.e(TAG, "异常了：" + successful);
                    // Server codes are forwarded unchanged, so a reply of 6 opens the register
                    // screen in onPostExecute and any other reply goes to LoginHandler.
                    rtn = successful;
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

            } catch (ConnectTimeoutException ex) {
                ex.printStackTrace();
                Log.e(TAG, "ConnectTimeoutException：" + ex.toString());
                rtn = 102;
            }catch (SocketTimeoutException te){
                te.printStackTrace();
                Log.e(TAG, "SocketTimeoutException：" + te.toString());
                rtn = 102;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Exception：" + e.toString());
                rtn = 999;
            }
        } else {
            rtn = 404;
        }

        return rtn;
    }

    /**
     * 下载用户信息
     */
    public boolean downloadUser(CommCloudUserV5 cu, String name, String passmd5)
            throws ConnectTimeoutException, SocketTimeoutException {
        boolean successful = false;
        Log.e(TAG, "name=" + name);

        // Set before the download, so the global holds the hash even when the download fails.
        AppsDeviceParameters.CurrentUser_Pwd = passmd5;

        int rtn = cu.user_download(name, AppsDeviceParameters.AccessToken);
        if (rtn == 100) {
            Log.e(TAG, "User_Login userDa=" + new Gson().toJson(cu.userDa));

            // A profile is accepted only with a non-empty Name and Height and Weight not equal to
            // -1. A profile that fails this goes to the registration branch at the end instead of
            // being stored.
            if (!cu.userDa.Name.equals("") && !(cu.userDa.Gender + "").equals("") && !(cu.userDa.Height + "").equals("")
                    && !(cu.userDa.Weight + "").equals("") && !(cu.userDa.Birthday + "").equals("") && cu.userDa.Height != -1 && cu.userDa.Weight != -1) {
                // A reply of 100 counts as a bound device, and the MAC is taken from the first
                // array element. Any other reply stores a null cloudUserMac.
                int amRtn = commcloudAM.amsearch(name, AppsDeviceParameters.AccessToken);


                boolean isBinded = false;
                String bindMac = null;
                if (amRtn == 100) {
                    isBinded = true;
                }

                if (isBinded) {
                    Log.i(TAG, "从云上获得绑定的AM的MAC地址: 成功");
                    AppsDeviceParameters.cloudUserMac = commcloudAM.amsearch_return.mac[0];
                    bindMac = AppsDeviceParameters.cloudUserMac;
                    Log.i(TAG, "" + commcloudAM.amsearch_return.mac[0] + "-" + commcloudAM.amsearch_return.iHealthID);
                } else {
                    Log.e(TAG, "从云上获得绑定的AM的MAC地址: 失败");
                }

                Data_TB_UserInfo userBean = new Data_TB_UserInfo();

                userBean.setUserName(name);
                userBean.setPassWord(passmd5);
                userBean.setUserId(cu.userDa.ID);
                userBean.setBirthDay(cu.userDa.Birthday);
                // Only the first address is kept; an empty array stores an empty string.
                String[] str = cu.userDa.Email;
                if (str.length > 0) {
                    userBean.setEmail(str[0]);
                } else {
                    userBean.setEmail("");
                }
                userBean.setGender(cu.userDa.Gender);
                userBean.setIsSporter(cu.userDa.IsSporter);
                userBean.setName(cu.userDa.Name);
                userBean.setHeight(cu.userDa.Height);
                userBean.setWeight(cu.userDa.Weight);
                userBean.setNation(cu.userDa.Nation);
                userBean.setUserNation(cu.userDa.UserNation);
                userBean.setLanguage(cu.userDa.Language);
                userBean.setUserCloud(cu.userDa.usecloud);
                userBean.setTS(cu.userDa.TS);
                // The logo file name is the logo TS plus ".png", so TS 1500 gives "1500.png". The
                // picture is fetched under the same TS only when logo data is non-empty.
                userBean.setLogo(cu.userDa.logo.TS + ".png");
                userBean.setLogoTS(cu.userDa.logo.TS);
                userBean.setCloudUserMac(bindMac);
                if (!cu.userDa.logo.data.equals("")) {
                    Method.getNetWorkPicture(cu.userDa.logo.data, cu.userDa.logo.TS + "");
                }
                userBean.setActivityLevel(cu.userDa.ActivityLevel);
                // Both flags are stored as 1, which is the combination checkLoginStation sends to
                // MainActivity.
                userBean.setIsRememberPassword(1);// 设定登陆之后依然为记住密码状态
                userBean.setAntoLogin(1);//设置登陆账号之后自动登录
                userBean.setLastTime(Method.getDateStr_yyMMdd(new Date()));
                userBean.setTimeZone( Method.getTimeZone()+"");



                DataBaseTools db = new DataBaseTools(context);
                // Single quotes in the name are doubled, so O'Neil becomes 'O''Neil'. Deleting any
                // existing row before the insert keeps one TB_UserInfo row per user name.
                String where = "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' ";
                cur = db.selectData("TB_UserInfo", null, where);
                if (cur != null && cur.getCount() > 0) {
                    db.deleteData("TB_UserInfo", where);
                    // The cursor is closed only when rows were found.
                    cur.close();
                }
                // A failed insert leaves the result false and skips the unit setup entirely.
                Boolean result_add = db.addData("TB_UserInfo", userBean);// 将用户数据添加到数据库
                Log.d("ThirdLoginProcessAsync", "保存用户信息 = " + result_add);
                if (result_add) {
                    successful = true;
                    // Mirrors the stored row into the in-memory currentUserBean, so the rest of
                    // the app sees the new profile without reading the database again.
                    AppsDeviceParameters.CurrentUser_Name = name;
                    AppsDeviceParameters.CurrentUser_Pwd = passmd5;
                    AppsDeviceParameters.userID = cu.userDa.ID;
                    AppsDeviceParameters.CurrentUser_Name = name;
                    AppsDeviceParameters.userID = cu.userDa.getID();
                    AppsDeviceParameters.CurrentUser_UserID = cu.userDa.getID();
                    Data_TB_UserInfo temp_UserBean = AppsDeviceParameters.currentUserBean.getCurrentUserInfo();
                    temp_UserBean.setUserName(userBean.getUserName());
                    temp_UserBean.setPassWord(userBean.getPassWord());
                    temp_UserBean.setUserId(userBean.getUserId());
                    temp_UserBean.setBirthDay(userBean.getBirthDay());
                    temp_UserBean.setEmail(userBean.getEmail());
                    temp_UserBean.setGender(userBean.getGender());
                    temp_UserBean.setIsSporter(userBean.getIsSporter());
                    temp_UserBean.setName(userBean.getName());
                    temp_UserBean.setHeight(userBean.getHeight());
                    temp_UserBean.setWeight(userBean.getWeight());
                    temp_UserBean.setNation(userBean.getNation());
                    temp_UserBean.setLanguage(userBean.getLanguage());
                    temp_UserBean.setUserCloud(userBean.getUserCloud());
                    temp_UserBean.setTS(userBean.getTS());
                    temp_UserBean.setLogo(userBean.getLogo());
                    temp_UserBean.setLogoTS(userBean.getLogoTS());
                    temp_UserBean.setCloudUserMac(userBean.getCloudUserMac());
                    temp_UserBean.setActivityLevel(userBean.getActivityLevel());
                    temp_UserBean.setIsRememberPassword(userBean.getIsRememberPassword());
                    temp_UserBean.setAntoLogin(userBean.getAntoLogin());
                    temp_UserBean.setLastTime(userBean.getLastTime());
                    temp_UserBean.setTimeZone(userBean.getTimeZone());

                    // 赋值单位设置修改时间和单位设置变量
                    Data_TB_Unit unitBean = new Data_TB_Unit();
                    // All unit timestamps share one ts value. BPUnit is 0 and the other units are
                    // 1; the temperature unit is 1 in the US area and 0 elsewhere.
                    Long ts = Method.getTS();
                    unitBean.setUserName(name);
                    unitBean.setBPUnit(0);
                    unitBean.setBPUnitTS(ts);
                    unitBean.setBGUnit(1);
                    unitBean.setBGUnitTS(ts);
                    unitBean.setHeightUnit(1);
                    unitBean.setHeightUnitTS(ts);
                    unitBean.setWeightUnit(1);
                    unitBean.setWeightUnitTS(ts);
                    unitBean.setFoodWeightUnit(1);
                    unitBean.setFoodWeightUnitTS(ts);
                    unitBean.setLengthUnit(1);
                    unitBean.setLengthUnitTS(ts);
                    if (Method.isUSArea()) {
                        unitBean.setTemperatureUnit(1);
                    } else {

                        unitBean.setTemperatureUnit(0);
                    }
                    unitBean.setTemperatureTS(ts);

                    where = "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
                    // Uses the same delete-then-insert pattern as TB_UserInfo, keyed on the same
                    // escaped user name.
                    cur = db.selectData("TB_Unit", null, where);
                    if (cur != null && cur.getCount() > 0) {
                        db.deleteData("TB_Unit", where);
                        cur.close();
                    }
                    boolean flag = db.addData("TB_Unit", unitBean); // 更改 WTPlan同步时间表是否成功
                    Log.d("ThirdLoginProcessAsync", "更改 WTPlan同步时间表是否成功 = " + flag);
                    // A failed unit insert makes the whole call return false, even though the
                    // profile row is already saved.
                    if (!flag)
                        successful = false;
                    else {
                        // Copies the saved unit settings into the in-memory current user unit
                        // object.
                        Data_TB_Unit temp_UnitBean = AppsDeviceParameters.currentUserBean.getCurrentUserUnit();
                        temp_UnitBean.setUserName(unitBean.getUserName());
                        temp_UnitBean.setBPUnit(unitBean.getBPUnit());
                        temp_UnitBean.setBPUnitTS(unitBean.getBGUnitTS());
                        temp_UnitBean.setBGUnit(unitBean.getBGUnit());
                        temp_UnitBean.setBGUnitTS(unitBean.getBGUnitTS());
                        temp_UnitBean.setFoodWeightUnit(unitBean.getFoodWeightUnit());
                        temp_UnitBean.setFoodWeightUnitTS(unitBean.getFoodWeightUnitTS());
                        temp_UnitBean.setHeightUnit(unitBean.getHeightUnit());
                        temp_UnitBean.setHeightUnitTS(unitBean.getHeightUnitTS());
                        temp_UnitBean.setWeightUnit(unitBean.getWeightUnit());
                        temp_UnitBean.setWeightUnitTS(unitBean.getWeightUnitTS());
                        temp_UnitBean.setLengthUnit(unitBean.getLengthUnit());
                        temp_UnitBean.setLengthUnitTS(unitBean.getLengthUnitTS());
                        temp_UnitBean.setTemperatureUnit(unitBean.getTemperatureUnit());
                        temp_UnitBean.setTemperatureTS(unitBean.getTemperatureTS());
                        successful = true;
                    }
                }
            } else {
                // 用户资料不完整，跳转到注册界面
                Intent intent = new Intent();
                // Incomplete profile: opens registration with fromWhichActivity 1, the account
                // name and the password hash, then sets BIND_STATION to 6. The method still
                // returns false.
                intent.setClass(context, User_Register1.class);
                jumpStop = true;

                Bundle bundle = new Bundle();
                bundle.putInt("fromWhichActivity", 1);
                bundle.putString("iHealthID", name);
                bundle.putString("Password", passmd5);
                intent.putExtras(bundle);
                context.startActivity(intent);
                Constants.BIND_STATION = 6;
                ((Activity) context).overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
            }
        } else {
            // Any download reply other than 100 returns false without touching the database.
            successful = false;
            Log.i(TAG, "同步用户数据失败");
        }

        Log.e(TAG, " successfulsuccessfulsuccessful" + successful);

        return successful;
    }

    /**
     * 登陆结果软解码
     */
    @Override
    protected void onPostExecute(Integer successful) {
        // Runs on the main thread with the code produced by doInBackground.
        Log.e(TAG, "successful：" + successful);

        // STATION is reset to -1 before any routing.
        Constants.STATION = -1;

        if (dialog != null) {
            dialog.dismiss();
        }
        int existRtn = 0;

        switch (successful) {
            case 3: // 已绑定 iHealth 账号
                Log.e(TAG, "该账号已经绑定了ihealth账号 ");
                //查看绑定的ihealth 账号 是否存在
                //if exist login and show main
                //if not exist show BindExistAccount
                existRtn = LoginTools.userIsExist(context, AppsDeviceParameters.CurrentUser_Name);
                LogUtils.i("userIsExist_result:" + existRtn);
                // A userIsExist result of 0 routes by the stored login flags. Any other result
                // goes to BindExistAccount with bind_flag 6.
                if (existRtn == 0) {
                    // getLoginStation is called twice for the same user: index 0 holds the
                    // auto-login flag and index 1 holds the remember-password flag.
                    int autolog = DbUtils.getInstance().getLoginStation(AppsDeviceParameters.CurrentUser_Name)[0];
                    int remember_password = DbUtils.getInstance().getLoginStation(AppsDeviceParameters.CurrentUser_Name)[1];
                    LogUtils.i("autolog:" + autolog + "--remember_password：" + remember_password + "--AppsDeviceParameters.CurrentUser_Name" + AppsDeviceParameters.CurrentUser_Name);
                    //根据AutoLogin参数  和 remember_password参数  判断跳转到哪个界面
                    checkLoginStation(autolog, remember_password);

                } else {
                    Intent data = new Intent(context, BindExistAccount.class);
                    data.putExtra("bind_flag", 6);
                    context.startActivity(data);
                    ((Activity) context).finish();
                }
                break;
            // The third-party account has no user name, so the user chooses how to bind it.
            case 4: // 三方账号 跳转到选择界面
                Log.e(TAG, "三方账号 跳转到 选择界面");
                Intent data = new Intent(context, BindChooseAccount.class);
                context.startActivity(data);
                ((Activity) context).finish();
                break;
            // Mirrors the incomplete-profile branch of downloadUser, using the name and passmd5
            // computed in the background.
            case 6:
                Intent intent = new Intent();
                intent.setClass(context, User_Register1.class);
                jumpStop = true;

                Bundle bundle = new Bundle();
                bundle.putInt("fromWhichActivity", 1);
                bundle.putString("iHealthID", name);
                bundle.putString("Password", passmd5);
                intent.putExtras(bundle);
                context.startActivity(intent);
                Constants.BIND_STATION = 6;
                ((Activity) context).overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
                break;
            default:

                // Every other code, including 102, 404, 999 and unmatched server replies, is sent
                // to LoginHandler as the message what value.
                new LoginHandler(context, null).obtainMessage(successful).sendToTarget();
                break;
        }
        if (dialog != null) {

            dialog.dismiss();
        }

    }

    @Override
    protected void onPreExecute() {
        // THIRD_ACCOUNT is cleared here on the main thread before doInBackground sets it to the
        // new account name.
        Constants.THIRD_ACCOUNT = "";
        dialog.show();
        Constants.FACEBOOK_IDS = ids;
    }

    /*
     * 当用户存在的时候保存令牌并跳转到主界面
     */
    public void userExistAndLogin() {

        // Builds the token row from the global fields. If the TB_USERTOKEN insert fails, the
        // method returns quietly without navigating.
        Data_TB_UserToken userToken = new Data_TB_UserToken();
        userToken.setAccessToken(AppsDeviceParameters.AccessToken);
        userToken.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
        userToken.setRefreshToken(AppsDeviceParameters.RefreshToken);
        userToken.setRegionHost(AppsDeviceParameters.RegionHost);

        boolean flag = db.addData("TB_USERTOKEN", userToken);
        if (!flag) {
            return;
        } else {
            // Mirrors the saved token into the in-memory current user, so later calls use it
            // without reading the database.
            Data_TB_UserToken temp_by_UserToken = AppsDeviceParameters.currentUserBean.getCurrentUserToken();
            temp_by_UserToken.setiHealthID(userToken.getiHealthID());
            temp_by_UserToken.setAccessToken(userToken.getAccessToken());
            temp_by_UserToken.setRefreshToken(userToken.getRefreshToken());
            temp_by_UserToken.setRegionHost(userToken.getRegionHost());

            // Stores today's date, formatted by getDateStr_yyMMdd, as LastTime, with quotes
            // doubled as in the other queries.
            String timeStr = Method.getDateStr_yyMMdd(new Date());
            db.updateData("TB_UserInfo",
                    "UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'",
                    "LastTime= '" + timeStr.replace("'", "''") + "'");


            Intent in = new Intent();
            ExitApplication.instance = null;
            jumpStop = true;
            // When BindCountry is true, a preference flag is saved and CompleteUserInfo opens.
            // Otherwise MainActivity opens with fromWhichActivity 1.
            if(new CheckDao(context).BindCountry()){
                SharedPreferencesUtils.savePreferenceBoolean("confirmcountry", "confirmcountrybolean",true);
                in.setClass(context,CompleteUserInfo.class);
            }else{
                in.setClass(context,MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("fromWhichActivity", 1);
                in.putExtras(bundle);// 用bundle封装数据传递
            }
            context.startActivity(in);
            ((Activity) context).finish();
        }

    }

}
