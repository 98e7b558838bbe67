/*
 * Checks in the background whether an account exists on the server and reports the result to the
 * caller's Handler. Before querying, it signs out the nametemp user through makeUserOffline, stops
 * the background loop and check timer, and points the global region host and API address at the
 * host stored for username. A progress dialog opens in onPreExecute and closes in onPostExecute.
 * Results 1000, 1001 and 1006 go to the handler as message codes, and everything else goes to a
 * new LoginHandler.
 */
package com.ellelor.login_bind;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.ellelor.R;
import com.ellelor.background.timer.LoopControl;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.cloud.tools.eu.BackgroundCheckTimer;
import com.ellelor.cloud.tools.eu.MethodGetOTPand03Cert;
import com.ellelor.log.LogUtils;
import com.ellelor.login_async.LoginHandler;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.Method;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.UIUtils;

/**
 * 检测登录用户是否存在服务器上
 */
public class CheckUserexistAsync extends AsyncTask<Void, Integer,
        Integer> {

    private static final String TAG = "CheckUserexist";
    private AlertDialog dialog;
    private CommCloudUserV5 mCommUser;
    private Context mContext;
    private int bind_flag;
    private String nametemp;
    private String ServiceHost = "";
    private String username;
    private Handler handler;

    /**
     * username is the account whose existence is checked; nametemp is the account signed out
     * before the check.
     */
    public CheckUserexistAsync(Context mContext, String username, String nametemp, Handler handler) {
        this.mContext = mContext;
        this.bind_flag = bind_flag;
        this.nametemp = nametemp;
        this.username = username;
        this.handler = handler;
        mCommUser = new CommCloudUserV5(mContext);
    }

    @Override
    protected Integer doInBackground(Void... arg0) {
        // Result codes: 1000 incomplete account info, 1001 complete, 1006 sign-out failed, 999 any
        // exception, otherwise the raw code from userexist.
        int loginresult = 0;
        Log.i(TAG, "开始查看账号信息" + username);
        try {
            int staticCode = MethodGetOTPand03Cert.makeUserOffline(nametemp);//登出当前鉴权信息
            LogUtils.i("开始查看账号信息+staticCode:" + staticCode);
            // Any nonzero sign-out status stops here with 1006 and leaves the timers and host
            // settings untouched.
            if (staticCode != 0) {
                loginresult = 1006;//您所在区域暂时无法登录.  (1006)
            } else {
                LoopControl.getInstance().cancelTimerLoop();
                BackgroundCheckTimer.getInstance().stopTimer();
                // Host type 2 sets the European flag; any other value clears it.
                if (Method.getHostType(UIUtils.getContext(), username) == 2) {
                    AppsDeviceParameters.isEuropeHost = true;
                } else {
                    AppsDeviceParameters.isEuropeHost = false;
                }
                AppsDeviceParameters.UserOnline = false;
                AppsDeviceParameters.RegionHost = DbUtils.getInstance().GetHost(username);
                // Address is derived from RegionHost, e.g. a stored host "h" gives "h/api5/", so
                // it must be set after RegionHost.
                AppsDeviceParameters.Address = AppsDeviceParameters.RegionHost + "/api5/";

                // Only usernames accepted by isAvailable are queried remotely; any other username
                // is reported as 1000 without a network call.
                boolean isEmail = StringUtils.isAvailable(username);
                if (isEmail) {
                    int cloud_back = mCommUser.userexist(username);//检查账号是否存在
                    Log.i(TAG, "检查账号是否存在：cloud_back:" + cloud_back);
                    if (cloud_back == 100) {
                        // On 100 the status is offset by 1000, so 0 gives 1000 and 1 gives 1001;
                        // any other status leaves loginresult at 0.
                        switch (mCommUser.UserExistStatus) {
                            case 0://账号信息不完全
                                loginresult = mCommUser.UserExistStatus + 1000;
                                break;
                            case 1://账号信息完全
                                loginresult = mCommUser.UserExistStatus + 1000;
                                break;
                        }
                    } else {
                        loginresult = cloud_back;
                    }

                } else {
                    loginresult = 1000;//账号信息不完全
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            loginresult = 999;//操作失败, 请重试. (999)
        }
        return loginresult;
    }

    @Override
    protected void onPostExecute(Integer loginresult) {
        // dialog is assigned in onPreExecute, which runs on the UI thread before the background
        // work, so it is set by this point.
        dialog.dismiss();//关闭dialog对话框
        LogUtils.i("intent.putExtra(Constants.MULITUSER_USERNAME, mulitname);" + loginresult);
        Message msg = new Message();
        switch (loginresult) {
            case 1000://账号信息不完全
                msg.what = 1000;
                handler.sendMessage(msg);
                break;
            case 1001:
                msg.what = 1001;
                handler.sendMessage(msg);
                break;
            case 1006://您所在区域暂时无法登录.  (1006)
                msg.what = 1006;
                handler.sendMessage(msg);
                break;
            // Codes not routed to the caller's handler, such as 0, 999 or a raw server code, go to
            // a new LoginHandler with the slow-network text.
            default:
                Log.e(TAG, "登录流程中的未知返回, 返回code = " + loginresult);
                LoginHandler loginHandler = new LoginHandler(mContext,
                        mContext.getResources().getString(R.string.netSlow));
                loginHandler.obtainMessage(loginresult).sendToTarget();
                break;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = DialogUtil.showProgressDialog(mContext);
        dialog.show();
    }

}
