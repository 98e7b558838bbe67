/*
 * Runs the first login step off the UI thread: it checks the account's credentials with the cloud
 * and, when that succeeds and the download flag is set, fetches the profile and bound AM MAC
 * address and stores them locally. doInBackground reduces every outcome to one integer code, and
 * onPostExecute turns that code into a dialog or a LoginHandler message. It shares state with the
 * rest of the login flow through static fields in Constants and AppsDeviceParameters.
 * DOWNLOADUSERINFOFLAG must be set before execute for the download branch to run, because
 * onPostExecute always clears it.
 */
package com.ellelor.login_bind;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.cloud.tools.eu.MethodGetOTPand03Cert;
import com.ellelor.log.LogUtils;
import com.ellelor.login_async.LoginHandler;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.NetStatus;

import java.net.SocketTimeoutException;

/**
 * 第一步骤判断账号是否存在的线程
 */
public class CheckUsernameAndPasswordAsync extends AsyncTask<Void, Integer,
        Integer> {

    private static final String TAG = "CheckUsernameAndPasswordAsync";
    private Context mContext;
    private String ServiceHost = "";
    private String username;
    private String password;
    private CommCloudAMV5 mCommAM;
    private CommCloudUserV5 mCommUser;
    /**
     * Set only when the AM search succeeds; otherwise it stays null and null is what gets saved to
     * the database and cache.
     */
    private String mUser_Am_Mac;
    private Handler handler;
    /**
     * Written on the background thread when verification returns 100 and read in onPostExecute,
     * where it triggers message 1001 even if a later step failed.
     */
    boolean downInfoFlag = false;

    /**
     * Builds both cloud helpers from the same context; no network call happens until the task is
     * executed.
     */
    public CheckUsernameAndPasswordAsync(Context mContext, String username, String
            password, Handler handler) {
        this.mContext = mContext;
        this.username = username;
        this.password = password;
        this.handler = handler;
        mCommUser = new CommCloudUserV5(mContext);
        mCommAM = new CommCloudAMV5(mContext);
    }

    /**
     * 对话框显示
     *
     * @param mes  显示的内容
     * @param what 不为0时显示在内容后的代码
     */
    private void dialogShow(final String mes, final int what) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setIcon(mContext.getResources().getDrawable(
                android.R.drawable.ic_dialog_info));
        alert.setTitle(mContext.getResources().getString(R.string.dialog_tips));
        // A zero code shows the bare message; any other code is appended, so 204 gives "text
        // (204)".
        if (what == 0) {
            alert.setMessage(mes);
        } else {
            alert.setMessage(mes + "  (" + what + ")");
        }
        alert.setNegativeButton(mContext.getResources().getString(R.string.slideLayOutNO), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the code equal to VerifyLogin.DOWNLOAD_PERSONAL_INFOR_FLAG changes
                        // state on dismissal; other codes just close the dialog.
                        if (what == VerifyLogin.DOWNLOAD_PERSONAL_INFOR_FLAG) {
                            //交给下一步骤去操作：显示个人信息下载不完全页面。
                            Constants.DOWNLOADUSERINFOFLAG = true;
                            Constants.RECOMPLETEUSERINFOR = false;
                        }
                    }
                });
        // Not cancelable, so the negative button is the only way to close it and run the flag
        // logic above.
        alert.setCancelable(false);
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Returns a result code: 100 or an enhanced 1004/1005 on success, the cloud's own code on
     * failure, 999 with no network, 102 on timeouts, 414 on other exceptions, 0 when cancelled.
     */
    @Override
    protected Integer doInBackground(Void... arg0) {

        int loginresult = 0;

        // Cancellation is rechecked between every network and database step; 0 has no case in
        // onPostExecute, so a cancelled run shows nothing.
        if (isCancelled()) {
            LogUtils.i(" 停止了async判断 isCancelled1");
            return 0;
        }
        // An APN type of -1 returns 999 without contacting the cloud.
        if (NetStatus.getAPNType(mContext) == -1) {
            loginresult = 999;
            return loginresult;
        }
        try {
            // Set before verifying; within this class only the dialog button resets it to false.
            Constants.RECOMPLETEUSERINFOR = true;
            int cloud_back = mCommUser.verify(username, password, 0);
            if (isCancelled()) {
                LogUtils.i(" 停止了async判断 isCancelled2");
                return 0;
            }
            LogUtils.i("main cloud_back账号" + cloud_back);

            if (cloud_back == 100) {

                // Tokens are published globally before any download, and the later AM search reads
                // AccessToken from here, which holds the same value as mCommUser's token.
                AppsDeviceParameters.AccessToken = mCommUser.ReturnAccessToken;
                AppsDeviceParameters.RefreshToken = mCommUser.ReturnRefreshToken;
                LoginTools.saveTokenToDB(mContext, AppsDeviceParameters.CurrentUser_Name);

                downInfoFlag = true;
                LogUtils.i("该用户存在");
                loginresult = cloud_back;
                // Without this flag the task ends with 100 after saving only the tokens.
                if (Constants.DOWNLOADUSERINFOFLAG) {
                    if (isCancelled()) {
                        LogUtils.i(" 停止了async判断 isCancelled3");
                        return 0;
                    }
                    int cloud_back_STATUS = mCommUser.user_download(username, mCommUser
                            .ReturnAccessToken);
                    if (cloud_back_STATUS == 100) {// 将个人信息下载到本地
                        if (isCancelled()) {
                            LogUtils.i(" 停止了async判断 isCancelled4");
                            return 0;
                        }
                        boolean downloadAmMacFlag = false;
                        int amSearch = mCommAM.amsearch(username, AppsDeviceParameters.AccessToken);
                        // A failed AM search does not abort the login; it only clears the global
                        // MAC below.
                        if (amSearch == 100) {//将AM绑定的Mac地址下载到本地
                            downloadAmMacFlag = true;
                        }
                        if (isCancelled()) {
                            LogUtils.i(" 停止了async判断 isCancelled5");
                            return 0;
                        }
                        if (downloadAmMacFlag) {
                            Log.i(TAG, "下载用户AM绑定MAC信息成功 TS = " + System.currentTimeMillis());
                            // Only the first entry of the returned MAC array is used.
                            Log.i(TAG, "下载用户 : " + mCommAM.amsearch_return.iHealthID + " AM绑定MAC信息 = " + mCommAM.amsearch_return.mac[0]);
                            mUser_Am_Mac = mCommAM.amsearch_return.mac[0];
                            //Constants component 模块中全局存储的 登陆用户的AM的MAC信息
                            AppsDeviceParameters.cloudUserMac = mCommAM.amsearch_return.mac[0];
                        } else {
                            AppsDeviceParameters.cloudUserMac = "";
                            Log.e(TAG, "从云上获得绑定的AM的MAC信息失败 TS = " + System.currentTimeMillis());
                        }
                    } else {
                        // A failed profile download returns its status unchanged, skipping all
                        // local saving.
                        return cloud_back_STATUS;
                    }
                    if (isCancelled()) {
                        LogUtils.i(" 停止了async判断 isCancelled6");
                        return 0;
                    }
                    boolean saveDBUserInforFlag = LoginTools.saveUserInfoToDB
                            (mContext, username, password,
                                    mCommUser.userDa, mUser_Am_Mac);//将下载的用户信息存储到本地数据库

                    if (isCancelled()) {
                        LogUtils.i(" 停止了async判断 isCancelled7");
                        return 0;
                    }

                    // The cache is written only when the database write reported success.
                    if (saveDBUserInforFlag) {
                        LoginTools.saveUserInfoToCache(username, password,
                                mCommUser.userDa,
                                mUser_Am_Mac);//将下载的用户信息存储缓存表
                    }
                    // Each trimmed EU entry is compared with the user's nation; getOTP runs once
                    // per matching entry, not once overall.
                    for (String str : Constants.euItem) {
                        if (mCommUser.userDa.getUserNation().equals(str.trim())) {
                            Log.i(TAG, "发现usernation是欧洲地区 str.trim() = " + str.trim());
                            MethodGetOTPand03Cert.getOTP(true);
                        }
                    }
                    if (isCancelled()) {
                        LogUtils.i(" 停止了async判断 isCancelled8");
                        return 0;
                    }
                    //验证--用户信息全不全
                    LogUtils.i("查看是否信息完全");
                    // Worked case: an incomplete profile first sets 1005, then fails the second
                    // condition as well and ends as 1004; a complete profile with userTranfer 0
                    // also ends as 1004.
                    boolean flag = LoginTools.userInfoIsComplete(mCommUser.userDa);
                    if (!flag) {
                        LogUtils.i("要确认国家了");
                        loginresult = 1005;
                    }
                    LogUtils.i("要确认国家了--下载用户信息成功了");
                    int userTranfer = mCommUser.userDa.getUserTranfer();
                    if (!(userTranfer > 0 && LoginTools.userInfoIsComplete(mCommUser.userDa))) {// 补全 . 需要验证国家
                        LogUtils.i("要确认国家了");
                        loginresult = 1004;
                    }
                }
            } else if (cloud_back == 202) {
                loginresult = 202;//202 //账号国家与当前登录host不匹配
            } else if (cloud_back == 102) {
                loginresult = 102;//网络连接失败 102
            } else {
                loginresult = cloud_back;
            }

        } catch (org.apache.http.conn.ConnectTimeoutException e1) {
            e1.printStackTrace();
            loginresult = 102;
        } catch (SocketTimeoutException e2) {
            e2.printStackTrace();
            loginresult = 102;
        } catch (Exception e) {
            e.printStackTrace();
            loginresult = 414;
        }

        return loginresult;
    }

    /**
     * Runs on the UI thread after doInBackground, so the dialogs and handler messages here are
     * safe to issue from this point.
     */
    @Override
    protected void onPostExecute(Integer loginresult) {
        LogUtils.i("main 中判断账号是否存在 判断结束了");
        // Sent before any result handling whenever verification succeeded, regardless of later
        // download failures.
        if (downInfoFlag) {
            handler.obtainMessage(1001).sendToTarget();
        }
        // Results are only acted on while this flag is true; otherwise the code is dropped except
        // for the 1001 message.
        if (Constants.NODIALOG) {
            switch (loginresult) {

                // Codes 1 to 5 share one message and differ only in the code shown after it.
                case 1:
                    dialogShow(mContext.getResources()
                                    .getString(R.string.login_user_information_failed),
                            1);

                    break;

                case 2:
                    dialogShow(mContext.getResources()
                                    .getString(R.string.login_user_information_failed),
                            2);

                    break;

                case 3:
                    dialogShow(mContext.getResources()
                                    .getString(R.string.login_user_information_failed),
                            3);
                    break;
                case 4:
                    dialogShow(mContext.getResources().getString
                            (R.string.login_user_information_failed),
                            4);
                    break;
                case 5:
                    dialogShow(mContext.getResources()
                                    .getString(R.string.login_user_information_failed),
                            5);
                    break;

                case 204:
                    dialogShow(mContext.getResources().getString(R.string.NetBroken),
                            204);
                    break;
                case 209:
                    dialogShow(mContext.getResources().getString(2131297017),
                            209);
                    break;
                case 1004:
                    dialogShow(mContext.getResources().getString(2131296648),
                            1004);
                    break;
                case 1005:
                    dialogShow(mContext.getResources().getString(2131296654),
                            1005);
                    break;
                // These codes are forwarded to a fresh LoginHandler rather than shown here; any
                // code without a case, such as 100 or 0, produces nothing.
                case 102:
                case 202:
                case 414:
                case 999:
                    new LoginHandler(mContext, null).obtainMessage(loginresult).sendToTarget();
                    break;
            }//switch end
        }
        // Cleared after every run, so the caller must set it again before the next execution to
        // get another download.
        Constants.DOWNLOADUSERINFOFLAG = false;

    }

    /**
     * Only logs; all setup happens in the constructor.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LogUtils.i("main 中判断账号是否存在");
    }

}
