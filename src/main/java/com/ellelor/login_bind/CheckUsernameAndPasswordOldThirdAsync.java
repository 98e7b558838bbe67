/*
 * Checks a third-party account against the cloud in the background. When the account exists it can
 * also download the account's profile and AM binding and save them locally. doInBackground runs a
 * chain of cloud calls in which each step goes on only when the previous call returned 100, and
 * folds the outcome into one integer code. onPostExecute reads that code and the downInfoFlag
 * field set during the background run, notifies the caller's Handler and may show a prompt. It
 * also clears Constants.DOWNLOADUSERINFOFLAG, so the download branch runs only in a task started
 * while that flag is true.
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
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.NetStatus;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 首先登陆 判断是否有该用户
 *
 */
public class CheckUsernameAndPasswordOldThirdAsync extends AsyncTask<Void, Integer, Integer> {

    private static final String TAG = "CheckUsernameAndPasswordAsync";
    private Context mContext;
    private String username, passwrod;
    private CommCloudUserV5 mCommUser;
    private String ServiceHost = "";
    private Handler handler;
    private CommCloudAMV5 mCommAM;
    private String mUser_Am_Mac;
    /**
     * Set on the background thread once register_third returns 100 and read in onPostExecute,
     * which runs after doInBackground has finished; it stays true even when later steps fail.
     */
    boolean downInfoFlag = false;

    public CheckUsernameAndPasswordOldThirdAsync(Context context, String iHealthID,
                                            String Pwd, Handler mHandler) {
        this.mContext = context;
        this.username = iHealthID;
        this.passwrod = Pwd;
        this.handler = mHandler;
        this.mCommUser = new CommCloudUserV5(context);
        this.mCommAM = new CommCloudAMV5(context);
    }

    /**
     * Shows a non-cancelable prompt whose OK button only closes it; a nonzero flag is appended to
     * the text, so flag 209 gives "text  (209)", while 0 shows the text alone.
     */
    private void dialogShow(String str, final int flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(mContext.getResources().getDrawable(android.R.drawable.ic_dialog_info));
        builder.setTitle(mContext.getResources().getString(R.string.Dialog_Prompt));
        if (flag == 0) {
            builder.setMessage(str);
        } else {
            builder.setMessage(str + "  (" + flag + ")");
        }
        builder.setNegativeButton(mContext.getResources().getString(R.string.Button_OK),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // 当前请求处于停止状态
        if (isCancelled()) {
            LogUtils.i(" 停止了async判断 isCancelled");
            return 0;
        }
        int currentNetStatus = NetStatus.getAPNType(mContext);
        // A -1 network type ends the task with 999 before any cloud call is made.
        if (currentNetStatus == -1) {
            return 999;
        }
        int returnCloudBack = 0;

        try {
            int cloud_back = mCommUser.register_third(username, passwrod, null);
            Log.i(TAG, "cloud_back = " + cloud_back);
            // returnCloudBack keeps this first code and is what the method returns at the end, so
            // a download or AM search result below does not change the task result; only the 414
            // and 1004 returns or an exception do.
            returnCloudBack = cloud_back;
            if (cloud_back == 100) {
                downInfoFlag = true;
                LogUtils.i("该用户存在");
                if (Constants.DOWNLOADUSERINFOFLAG) {
                    // The download uses the token mCommUser holds from register_third, while the
                    // AM search below uses the shared AppsDeviceParameters name and token.
                    cloud_back = mCommUser.user_download(username, mCommUser.ReturnAccessToken);
                    if (cloud_back == 100) {
                        cloud_back = mCommAM.amsearch(
                                AppsDeviceParameters.CurrentUser_Name,
                                AppsDeviceParameters.AccessToken);
                        if (cloud_back == 100) {
                            publishProgress(85);
                            Log.i(TAG,
                                    "下载用户AM绑定MAC信息成功 TS = "
                                            + System.currentTimeMillis());
                            Log.i(TAG,
                                    "下载用户 : "
                                            + mCommAM.amsearch_return.iHealthID
                                            + " AM绑定MAC信息 = "
                                            + mCommAM.amsearch_return.mac[0]);
                            // Only the first MAC is kept; an empty mac array throws here and the
                            // outer catch turns that into 414.
                            mUser_Am_Mac = mCommAM.amsearch_return.mac[0];
                        } else {
                            Log.e(TAG, "从云上获得绑定的AM的MAC信息失败 TS = "
                                    + System.currentTimeMillis());
                        }
                    } else {
                        // Forcing 999 skips the local save below, while the task result stays the
                        // register_third code.
                        cloud_back = 999;
                    }
                    if (cloud_back == 100) {
                        // 数据库保存用户信息
                        LoginTools.saveUserInfoToDB(mContext,
                                AppsDeviceParameters.CurrentUser_Name,
                                AppsDeviceParameters.CurrentUser_Pwd,
                                mCommUser.userDa, mUser_Am_Mac);
                        // Every euItem entry is compared with the trimmed user nation, so getOTP
                        // runs once per matching entry. Any exception here ends the whole task
                        // with 414, even though the user exists and was saved.
                        for(String str : Constants.euItem){
                            try {
                                if (mCommUser.userDa.getUserNation().equals(str.trim())) {
                                    Log.i(TAG, "发现usernation是欧洲地区 str.trim() = " + str.trim());
                                    MethodGetOTPand03Cert.getOTP(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return 414;
                            }

                        }
                        LogUtils.i("要确认国家了--下载用户信息成功了");
                        // A transfer value of 0 returns 1004, which onPostExecute shows as the
                        // transfer hint and which is also the value CompleteUserInfoAsync checks
                        // in its confirmcountry field.
                        if (mCommUser.userDa.getUserTranfer() == 0) {
                            LogUtils.i("要确认国家了");
                            return 1004;
                        }
                    }
                }
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            // Both connect and socket timeouts map to 102; any other exception maps to 414.
            return 102;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return 102;
        } catch (Exception e) {
            e.printStackTrace();
            return 414;
        }
        return returnCloudBack;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Message 1001 goes to the handler whenever the user was found, whatever result code
        // follows, and before any dialog is shown.
        if (downInfoFlag) {
            handler.obtainMessage(1001).sendToTarget();
        }
        // Prompts appear only while Constants.NODIALOG is true; codes 209, 1 to 5 and 1004 each
        // get a message, and every other code, 100 included, shows nothing.
        if (Constants.NODIALOG) {
            switch (result) {
                case 209:
                    dialogShow(mContext.getResources().getString(
                            R.string.Status_AuthErr),209);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    dialogShow(
                            mContext.getResources().getString(R.string.Status_cloudErr), result);
                    break;
                case 1004:
                    dialogShow(
                            mContext.getResources().getString(R.string.hint_uset_transfer), result);
                    break;
                default:
                    break;
            }
        }

        // Runs after every task that finishes without being cancelled, so a later task skips the
        // download unless the flag is set to true again.
        Constants.DOWNLOADUSERINFOFLAG = false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LogUtils.i("main 中判断账号是否存在");
    }
}
