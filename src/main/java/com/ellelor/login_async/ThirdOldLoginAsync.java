/*
 * Signs in a user who arrived through a third-party account, doing the network work on a
 * background thread and choosing the next screen on the main thread. onPreExecute disables the
 * login button through the caller's handler and shows a progress dialog. doInBackground derives an
 * account name and password from the third-party id, resolves the region host if none is stored,
 * registers, then fetches the bound AM MAC and the user profile. onPostExecute dismisses the
 * dialog, re-enables the button and acts on the integer code. Results pass between the threads
 * through mCommUser, mUser_Am_Mac and the static fields of AppsDeviceParameters.
 */
package com.ellelor.login_async;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.cloud.tools.CommCloudCenter;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.log.LogUtils;
import com.ellelor.login_bind.CompleteUserInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.Method;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.UIUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 第三方登录 与旧云添加的后台的AsyncTask
 */
public class ThirdOldLoginAsync extends AsyncTask<Void, Void, Integer> {

    private final static String TAG = "ThirdOldLoginAsync";
    private Context mContext;
    private CommCloudUserV5 mCommUser;
    private CommCloudAMV5 mCommAM;
    private Handler loginHandler;
    private String ServiceHost = "";

    private String id;
    private String thirdPartName;
    private DialogUtil dialogutil;
    private AlertDialog dialog = null;
    private CommCloudCenter commcloudcenter;

    private String mUser_Am_Mac;


    /**
     * The progress dialog is built here, on the caller's thread, so the task must be created on
     * the UI thread with an Activity context; onPostExecute also casts mContext to Activity.
     */
    public ThirdOldLoginAsync(Context context, String id, String thirdPartName, Handler handler) {
        this.mContext = context;
        this.loginHandler = handler;
        this.id = id;
        this.thirdPartName = thirdPartName;
        mCommUser = new CommCloudUserV5(context);
        mCommAM = new CommCloudAMV5(context);
        commcloudcenter=new CommCloudCenter(context);
        mUser_Am_Mac = "";
        dialogutil = new DialogUtil(context);
        dialog = dialogutil.ProgressBarDialog(context);
    }

    /**
     * The result is 100 when registration and profile download both succeed, and 102 when no
     * region host is found or a connect or socket timeout occurs. It is 999 for any other
     * exception and 404 when the id or party name is empty. Otherwise it is the failing code
     * returned by register_third or user_download.
     */
    @Override
    protected Integer doInBackground(Void... params) {

        Log.e("TAG", "doInBackground中id=" + id);
        String name;
        String pwd;
        Integer result;
        if (id.length() >0 && thirdPartName.length()>0) {
            // For example, id 12345 and party qq give the account name 12345@qq; the password is
            // the MD5 of that name plus a fixed suffix, so the same third-party id always maps to
            // the same credentials.
            name = id + "@" + thirdPartName;
            AppsDeviceParameters.CurrentUser_Name = name;
            pwd = CommCloudUserV5.MD5(name + "ihealth");

            try {

                // 获取中心库信息
                if (!Method.hasCenterHost(UIUtils.getContext()))
                {
                    // This is only asked when no center host is stored; a code other than 100
                    // leaves ServiceHost empty, which ends the task with 102 before any
                    // registration.
                    int code = commcloudcenter.ServiceHostListByCountry_get();
                    Log.d(TAG, "ServiceHost = " + ServiceHost);

                    if (code == 100)
                    {
                        ServiceHost = commcloudcenter.webString;
                    }
                    if (!StringUtils.isEmpty(ServiceHost))
                    {
                        AppsDeviceParameters.RegionHost = ServiceHost;
                    } else {
                        return 102;
                    }
                }

                // RegionHost is either the value just fetched or one set earlier; every later call
                // in this task depends on this base address being set first.
                AppsDeviceParameters.Address = AppsDeviceParameters.RegionHost + "/api5/";

                Log.e(TAG, "name=" + name);
                // Any code other than 100 skips the token, AM and profile steps and is returned
                // unchanged.
                result = mCommUser.register_third(name, pwd, null);

                if (result == 100) {
                    AppsDeviceParameters.AccessToken = mCommUser.ReturnAccessToken;    // 保存AccessToken
                    AppsDeviceParameters.RefreshToken = mCommUser.ReturnRefreshToken;
                    AppsDeviceParameters.CurrentUser_Pwd = pwd;
                    boolean hasBindedAM = false;
                    // A missing AM binding is not an error: mUser_Am_Mac stays empty and the login
                    // continues.
                    if (mCommAM.amsearch(AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.AccessToken) == 100) {
                        hasBindedAM = true;
                    }
                    if (hasBindedAM) {
                        Log.i(TAG, "下载用户AM绑定MAC信息成功 TS = " + System.currentTimeMillis());
                        Log.i(TAG, "下载用户 : " + mCommAM.amsearch_return.iHealthID + " AM绑定MAC信息 = " + mCommAM.amsearch_return.mac[0]);
                        // Only the first MAC in the returned array is kept, and it is later saved
                        // with the user info.
                        mUser_Am_Mac = mCommAM.amsearch_return.mac[0];
                    } else {
                        Log.e(TAG, "从云上获得绑定的AM的MAC信息失败 TS = " + System.currentTimeMillis());
                    }

                    // The profile download result becomes the task's result, so a failure here
                    // replaces the successful registration code.
                    result = mCommUser.user_download(name, AppsDeviceParameters.AccessToken);    //下载用户信息

                    // The picture is fetched whenever the logo data is non-empty, passing its
                    // timestamp as text.
                    if (!mCommUser.userDa.logo.data.equals("")) {
                        Method.getNetWorkPicture(mCommUser.userDa.logo.data, mCommUser.userDa.logo.TS + "");
                    }
                    if (result == 100) {
                        Log.i(TAG, "下载用户信息完成 TS = " + System.currentTimeMillis());
                        result = 100;
                    } else {
                        Log.e(TAG, "下载用户信息失败 TS = " + System.currentTimeMillis());
                    }
                }
            } catch (ConnectTimeoutException e) {
                e.printStackTrace();
                result = 102;
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                result = 102;
            } catch (Exception e) {
                e.printStackTrace();
                result = 999;
            }
        } else {
           //如果id不存在获取失败
            result = 404; //第三方数据id无效
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // On the main thread the dialog is always dismissed and the button re-enabled before the
        // code is examined, whatever it is.
        dialog.dismiss();
        loginHandler.obtainMessage(Constants.LOGIN_BUTTON_TRUE).sendToTarget();
        switch (result) {
            case 100:
                try {
                    // A failure anywhere in this chain of saves (user info, unit, token) only logs
                    // and leaves the current screen open; the next screen starts only when all
                    // three succeed.
                    if (!LoginTools.saveUserInfoToDB(mContext, AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.CurrentUser_Pwd, mCommUser.userDa, mUser_Am_Mac)) {
                        Log.e(TAG, "保存个人信息到数据库-失败");
                        break;
                    } else {
                        if (LoginTools.userInfoIsComplete(mCommUser.userDa)) {
                            Log.i(TAG, "用户信息完整-跳转到主架构");
                            //保存单位到数据库
                            if (LoginTools.saveUnitToDB(mContext, AppsDeviceParameters.CurrentUser_Name, "", "", false)) {
                                if (LoginTools.saveTokenToDB(mContext, AppsDeviceParameters.CurrentUser_Name)) {
                                    LoginTools.saveUserInfoToCache(AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.CurrentUser_Pwd, mCommUser.userDa, mUser_Am_Mac);
                                    // 将用户名保存的本地
                                    SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME, AppsDeviceParameters.CurrentUser_Name);
                                    Intent intent = new Intent();

                                    // A transfer value of zero or less marks the country as
                                    // confirmed and opens CompleteUserInfo; any positive value
                                    // goes straight to MainActivity.
                                    if (mCommUser.userDa.getUserTranfer() <= 0) {
                                        //保存国家选择信息到本地
                                        SharedPreferencesUtils.savePreferenceBoolean("confirmcountry", "confirmcountrybolean", true);

                                        intent.setClass(mContext, CompleteUserInfo.class);
                                    } else {
                                        intent.setClass(mContext, MainActivity.class);
                                    }

                                    // The extra is added only when THIRD_ACCOUNT is empty; the
                                    // static is then cleared, so the next login starts from an
                                    // empty value.
                                    if (StringUtils.isEmpty(Constants.THIRD_ACCOUNT)) {
                                        intent.putExtra("shealth_check", true);
                                        LogUtils.i("Constants.THIRD_ACCOUNT 为 null");
                                    }
                                    Constants.THIRD_ACCOUNT = "";
                                    mContext.startActivity(intent);
                                    ((Activity) mContext).finish();
                                } else {
                                    Log.e(TAG, "保存Token到数据库-失败");
                                }
                            } else {
                                Log.e(TAG, "保存单位到数据库-失败");
                            }
                        } else {
                            Log.e(TAG, "用户信息不完整-跳转到补全个人信息页面");
                            // Incomplete profiles skip the unit and token saves and go directly to
                            // the completion screen.
                            Intent intent = new Intent();
                            intent.setClass(mContext, CompleteUserInfo.class);
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                            ((Activity) mContext).overridePendingTransition(2131034124, 2131034129);
                        }
                        break;
                    }
                } catch (Exception e) {
                    // Any exception from the saves or the navigation is caught, and its stack
                    // trace is logged as one string instead of ending the UI thread.
                    StringWriter errors = new StringWriter();
                    e.printStackTrace(new PrintWriter(errors));
                    Log.e("TAG", "保存用户信息报错 = " + errors.getBuffer().toString());
                    break;
                }
            case 204:    //用户不存在
                // Code 204 is forwarded unchanged to the caller's handler.
                loginHandler.obtainMessage(204).sendToTarget();
                break;
            default:
                Log.e(TAG, "登录流程中的未知返回, 返回code = " + result);
                // Every other code, including 102, 404 and 999, is handed to a new LoginHandler
                // built with a message string, which receives the code as the message's what
                // value.
                LoginHandler mLoginHandler = new LoginHandler(mContext, UIUtils.getString(2131297018));
                mLoginHandler.obtainMessage(result).sendToTarget();
                break;
        }
    }

    @Override
    protected void onPreExecute()
    {
        // LOGIN_BUTTON_FALSE sent here and LOGIN_BUTTON_TRUE in onPostExecute bracket the whole
        // task.
        loginHandler.obtainMessage(Constants.LOGIN_BUTTON_FALSE).sendToTarget();
        dialog.show();
    }
}
