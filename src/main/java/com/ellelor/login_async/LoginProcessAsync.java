/*
 * Runs the login sequence off the UI thread and then routes the user to the next screen on the UI
 * thread. onPreExecute disables the login button through the caller's Handler and shows a
 * horizontal progress dialog. doInBackground verifies the stored credentials with the cloud,
 * migrates third-party data, stores the tokens in AppsDeviceParameters, then downloads the AM
 * binding, the HS6 devices and the user profile, publishing 20, 75, 85, 90 and 95 percent along
 * the way. onPostExecute re-enables the button and, on 100, saves user, unit and token before
 * opening CompleteUserInfo or MainActivity; other codes go to Handlers as the message what.
 */
package com.ellelor.login_async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ellelor.background.timer.DownLoadHS6Device;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.cloud.tools.CommCloudHS6;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.cloud.tools.ThirdDataTransmation;
import com.ellelor.cloud.tools.eu.MethodGetOTPand03Cert;
import com.ellelor.db.DataBaseTools;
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
 * 登陆操作
 */
public class LoginProcessAsync extends AsyncTask<Void, Integer, Integer> {
    private static final String TAG = "LoginProcessAsync--";

    private DialogUtil dialogutil;

    /**
     * Created in onPreExecute, moved by onProgressUpdate, and dismissed and set to null in
     * onPostExecute unless that method started another activity and finished this one.
     */
    ProgressDialog pDialog;

    private CommCloudUserV5 mCommUser;
    private CommCloudAMV5 mCommAM;
    private CommCloudHS6 mCommHS6;
    private Context mContext;
    private Handler loginHandler;
    /**
     * MAC of the first AM bound in the cloud; it stays empty when the binding search fails, and
     * that empty string is what gets saved with the user info.
     */
    private String mUser_Am_Mac;

    /**
     * The Context must be an Activity, because onPostExecute casts it in order to finish it; the
     * Handler receives the button enable and disable messages and code 204.
     */
    public LoginProcessAsync(Context context, Handler handler) {
        super();
        mContext = context;
        loginHandler = handler;
        dialogutil = new DialogUtil(mContext);
        mCommUser = new CommCloudUserV5(context);
        mCommAM = new CommCloudAMV5(context);
        mCommHS6 = new CommCloudHS6(context);
        mUser_Am_Mac = "";
    }

    /**
     * Sets no fields, while the lifecycle methods below rely on the Context, Handler and cloud
     * clients that only the other constructor assigns.
     */
    public LoginProcessAsync() {
        super();
    }

    @Override
    protected Integer doInBackground(Void... arg0) {
        // Result codes: 100 success, 404 data migration failed, 102 timeout during user
        // download, 999 other exception; any other code is the cloud's own.
        int res = -1;
        // res starts at -1 and, when verify does not return 100, simply carries the cloud's verify
        // code to the caller.
        int cloud_back = -1;
        Log.e(TAG, "验证用户-verify");

        try {
            publishProgress(20);

            // 登陆用户
            cloud_back = mCommUser.verify(
                    AppsDeviceParameters.CurrentUser_Name,
                    AppsDeviceParameters.CurrentUser_Pwd, 0);
            Log.e(TAG, "验证用户-cloud_back" + cloud_back);

            // Only a full success triggers the data migration; a failed migration returns 404 at
            // once, before tokens are stored or anything is downloaded.
            if (cloud_back == 100) {
                res = cloud_back;

                ThirdDataTransmation thirdDataTransmation = new ThirdDataTransmation(
                        mContext);

                boolean isBp5User = thirdDataTransmation
                        .Third2iHealth(Constants.OLDTHIRDACCOUND,
                                AppsDeviceParameters.CurrentUser_Name);
                if (!isBp5User) {
                    LogUtils.i("补全信息 数据迁移失败");
                    return 404;
                } else {
                    LogUtils.i("补全信息 数据迁移成功");
                }

            } else {
                res = cloud_back;
                Log.i(TAG, "cloud_back1 = " + cloud_back);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "Exception = " + e.toString());
            // Any exception during verify or migration yields 999, which also skips the whole
            // download phase below.
            res = 999;
        }

        // The download phase runs only after a successful verify; each block catches its own
        // exceptions, so an AM or HS6 failure does not stop the profile download.
        if (res == 100) {

            // 更新token
            AppsDeviceParameters.AccessToken = this.mCommUser.ReturnAccessToken;
            // The AM, HS6 and user downloads below all read AccessToken from AppsDeviceParameters,
            // so the tokens must be stored before them.
            AppsDeviceParameters.RefreshToken = this.mCommUser.ReturnRefreshToken;
            Log.i(TAG, "Token信息:AccessToken,RefreshToken,RefreshToken,Address 更新完成!");

            publishProgress(75);

            // 从云上下载用户AM绑定MAC信息
            try {
                int am_res = -1;
                Log.i(TAG,
                        "下载用户AM绑定MAC信息开始 TS = "
                                + System.currentTimeMillis());
                am_res = mCommAM.amsearch(AppsDeviceParameters.CurrentUser_Name,
                        (AppsDeviceParameters.AccessToken));// 从云上下载绑定信息
                // Maps the cloud code to a flag: 100 becomes 1, any other code 0.
                if (am_res == 100) {
                    am_res = 1;
                } else {
                    am_res = 0;
                }
                if (am_res != 0)
                {
                    publishProgress(85);
                    Log.i(TAG, "下载用户AM绑定MAC信息成功 TS = " + System.currentTimeMillis());
                    Log.i(TAG, "下载用户 : "
                            + mCommAM.amsearch_return.iHealthID
                            + " AM绑定MAC信息 = " + mCommAM.amsearch_return.mac[0]);
                    // Only the first bound MAC is kept; an empty mac array throws here, and the
                    // generic catch then skips the HS6 download as well.
                    mUser_Am_Mac = mCommAM.amsearch_return.mac[0];
                    AppsDeviceParameters.cloudUserMac = mCommAM.amsearch_return.mac[0];

                } else {
                    Log.e(TAG, "从云上获得绑定的AM的MAC信息失败 TS = "
                            + System.currentTimeMillis());
                }

                // 下载用户绑定设备信息
                Log.i(TAG, "下载用户HS6绑定设备信息开始 TS = " + System.currentTimeMillis());
                DataBaseTools dbt = new DataBaseTools(mContext);
                // downLoadHS6Data reports its result as a boolean; a failure is only logged and
                // the login continues with res still 100.
                boolean flag_temp =
                		new DownLoadHS6Device(mCommHS6, dbt,
                        AppsDeviceParameters.CurrentUser_Name,
                        (AppsDeviceParameters.AccessToken), mContext)
                        .downLoadHS6Data(true);
                if (flag_temp) {
                    Log.i(TAG, "下载用户HS6绑定设备信息成功 TS = " + System.currentTimeMillis());
                    publishProgress(90);
                } else {
                    Log.e(TAG, "下载用户HS6绑定设备信息失败 TS = "
                            + System.currentTimeMillis());
                }

            } catch (ConnectTimeoutException e) {
                // Timeouts and other errors in the AM and HS6 downloads are logged only and leave
                // res at 100.
                e.printStackTrace();
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 下载用户信息
            try {
                Log.i(TAG, "下载用户信息开始 TS = " + System.currentTimeMillis());
                int userDownload_back = -1;
                // Fills mCommUser.userDa, which the nation check below and onPostExecute later
                // read and save.
                userDownload_back = mCommUser.user_download(
                        AppsDeviceParameters.CurrentUser_Name,
                        AppsDeviceParameters.AccessToken);
                Log.i(TAG, "下载用户信息结束 TS = " + userDownload_back);
                LogUtils.i("下载用户信息的图片:"+mCommUser.userDa.logo.data + "mCommUser.userDa.getUserNation():"+ mCommUser.userDa.getUserNation());
                // When the nation matches any trimmed entry of Constants.euItem, the OTP and
                // certificate fetch runs and the user's host type is set to the EU host; a
                // repeated entry would run this again.
                for (String str : Constants.euItem) {
                    if (mCommUser.userDa.getUserNation().equals(str.trim())) {
                        Log.i(TAG, "发现usernation是欧洲地区 str.trim() = " + str.trim());
                        MethodGetOTPand03Cert.getOTP(true);// 获取到otp,判断是欧洲地区自动去获取03证书
                        Method.setHostType(mContext, AppsDeviceParameters.CurrentUser_Name, Method.HOST_EU);
                        AppsDeviceParameters.isEuropeHost = true;
                    }
                }

                // Fetches the avatar only when the logo data is non-empty, passing its TS as a
                // string.
                if (!mCommUser.userDa.logo.data.equals("")) {
                    Method.getNetWorkPicture(mCommUser.userDa.logo.data,
                            mCommUser.userDa.logo.TS + "");
                }

                if (userDownload_back == 100) {
                    Log.i(TAG, "下载用户信息完成 TS = " + System.currentTimeMillis());
                    publishProgress(95);
                    Thread.sleep(500);// 让最后的进度及显示出来

                } else {
                    Log.e(TAG, "下载用户信息失败 TS = " + System.currentTimeMillis());
                    // A non-100 download code replaces res, so the login ends with that cloud code
                    // even though verify succeeded.
                    res = userDownload_back;
                }

            } catch (ConnectTimeoutException e) {
                e.printStackTrace();
                // Connect and read timeouts both map to 102; other failures map to 999 below.
                res = 102;
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                res = 102;
            } catch (Exception e) {
                e.printStackTrace();
                res = 999;
            }

        }

        return res;
    }

    @Override
    protected void onPreExecute() {

        // Disables the login button while the task runs; onPostExecute re-enables it for every
        // result.
        loginHandler.obtainMessage(Constants.LOGIN_BUTTON_FALSE)
                .sendToTarget();

        // The dialog cannot be cancelled or closed by an outside tap, so the user stays on it for
        // the whole login.
        pDialog = new ProgressDialog(mContext);
        pDialog.setMax(100);
        pDialog.setTitle(mContext.getResources().getString(
                2131297013));
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setIndeterminate(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        Log.e(TAG, "开始 登陆");
    }

    @Override
    protected void onPostExecute(Integer poststatus) {
        loginHandler.obtainMessage(Constants.LOGIN_BUTTON_TRUE)
                .sendToTarget();

        // Stays true on every failure path; only the two branches that start another activity and
        // finish this one set it false and leave the dialog open.
        boolean closerPDialog = true;

        switch (poststatus) {
            case 100: {

                try {
                    // The saves run in a chain, user info then unit then token, each only if the
                    // one before succeeded; any false result just logs and closes the dialog.
                    boolean saveInfoToDBOK = LoginTools.saveUserInfoToDB(
                            mContext, AppsDeviceParameters.CurrentUser_Name,
                            AppsDeviceParameters.CurrentUser_Pwd,
                            mCommUser.userDa, mUser_Am_Mac);
                    if (saveInfoToDBOK) {
                        // 检测用户信息是否完整
                        if (LoginTools.userInfoIsComplete(mCommUser.userDa)) {
                            Log.i(TAG, "用户信息完整-跳转到主架构");
                            boolean isOk = LoginTools
                                    .saveUnitToDB(
                                            mContext,
                                            AppsDeviceParameters.CurrentUser_Name,
                                            "", "", false);
                            if (isOk) {
                                boolean isTokenOk = LoginTools.saveTokenToDB(
                                        mContext,
                                        AppsDeviceParameters.CurrentUser_Name);
                                if (isTokenOk) {

                                    //成功登录
                                    Intent intent = new Intent();

                                    LogUtils.i("--" + mCommUser.userDa.getUserTranfer());
                                    // A transfer value of 0 or less sets the confirm-country
                                    // preference and opens CompleteUserInfo; a positive value
                                    // caches the user and opens MainActivity.
                                    if (mCommUser.userDa.getUserTranfer() <= 0) {
                                        LogUtils.i("-2-" + mCommUser.userDa.getUserTranfer());
                                        SharedPreferencesUtils.savePreferenceBoolean("confirmcountry", "confirmcountrybolean", true);
                                        intent.setClass(mContext, CompleteUserInfo.class);// 跳转到补全个人信息页面
                                    } else {
                                        LoginTools.saveUserInfoToCache(AppsDeviceParameters.CurrentUser_Name,
                                                AppsDeviceParameters.CurrentUser_Pwd, mCommUser.userDa, mUser_Am_Mac);
                                        Log.e(TAG, "跳转到mainactivity");
                                        intent.setClass(mContext, MainActivity.class);                //跳转到主页面
                                    }

                                    //检测是否绑定三方数据
                                    if (StringUtils.isEmpty(Constants.THIRD_ACCOUNT)) {
                                        intent.putExtra("shealth_check", true);
                                        LogUtils.i("Constants.THIRD_ACCOUNT 为 null");
                                    }

                                    Constants.THIRD_ACCOUNT = "";
                                    mContext.startActivity(intent);
                                    ((Activity) mContext).finish();

                                    closerPDialog = false;

                                } else {
                                    Log.e(TAG, "保存Token到数据库-失败");
                                    closerPDialog = true;
                                }
                            } else {
                                Log.e(TAG, "保存单位到数据库-失败");
                                closerPDialog = true;
                            }
                        } else {
                            Log.e(TAG, "用户信息不完整-跳转到补全个人信息页面");
                            Intent intent = new Intent();

                            // Clears the stored current username before sending the user to
                            // complete the profile.
                            SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME, "");
                            intent.setClass(mContext, CompleteUserInfo.class);// 跳转到补全个人信息页面
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                            ((Activity) mContext).overridePendingTransition(
                                    2131034124,
                                    2131034129);

                            closerPDialog = false;
                        }
                    } else {
                        Log.e(TAG, "保存个人信息到数据库-失败");
                        closerPDialog = true;
                    }

                } catch (Exception e) {
                    // Puts the full stack trace into the log message; the tag here is the literal
                    // string TAG.
                    StringWriter writer = new StringWriter();
                    e.printStackTrace(new PrintWriter(writer));
                    Log.e("TAG", "保存用户信息报错 = " + writer.getBuffer().toString());
                    closerPDialog = true;
                }

                break;
            }

            case 204: {
                // 204 is forwarded unchanged as the message what on the caller's Handler.
                loginHandler.obtainMessage(204).sendToTarget();
                closerPDialog = true;
                break;
            }

            default: {
                closerPDialog = true;
                Log.e(TAG, "登录流程中的未知返回, 返回code = " + poststatus);

                // Any other code, such as 404, 102, 999 or -1, goes to a new LoginHandler built
                // with an error string resource, with the code as the message what; this local
                // hides the loginHandler field.
                LoginHandler loginHandler = new LoginHandler(mContext,
                        UIUtils.getString(2131297018));
                loginHandler.obtainMessage(poststatus).sendToTarget();
                break;
            }

        }

        // 关闭登陆框
        if (pDialog != null && closerPDialog) {
            pDialog.dismiss();
            pDialog = null;
        }

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Any failure to update the dialog, such as a null pDialog, is logged and ignored so
        // progress never crashes the task.
        try {
            LogUtils.i("values[0]:" + values[0]);
            pDialog.setProgress(values[0]);
        } catch (Exception e) {
            Log.e(TAG, "此时的登录进度条已经销毁!!!");
            e.printStackTrace();
        }
    }

}
