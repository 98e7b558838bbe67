/*
 * Logs in after a third-party account is bound to the current user, on a background thread with a
 * horizontal progress dialog that moves from 10 to 95. The bind call comes first. Only if it
 * returns 100 does the third-party data migrate, and then a second verify refreshes the tokens.
 * When the result is 100, the tokens are copied into AppsDeviceParameters. The AM MAC and HS6
 * devices are then downloaded best effort, and the user profile is downloaded. onPostExecute saves
 * the profile, units and token in turn and opens CompleteUserInfo or MainActivity. Any other code
 * goes to LoginHandler.
 */
package com.ellelor.login_bind;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ellelor.R;
import com.ellelor.background.timer.DownLoadHS6Device;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.cloud.tools.CommCloudHS6;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.cloud.tools.ThirdDataTransmation;
import com.ellelor.db.DataBaseTools;
import com.ellelor.log.LogUtils;
import com.ellelor.login_async.LoginHandler;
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

public class LoginProcessBindExiseAsync extends AsyncTask<Void, Integer, Integer> {
	private final static String TAG = "LoginProcessAsync--";
	private DialogUtil dialogutil;
	private CommCloudUserV5 mCommUser;
	private CommCloudAMV5 mCommAM;
	private CommCloudHS6 mCommHS6;
	/**
	 * Created in onPreExecute and set to null at the end of onPostExecute; onProgressUpdate guards
	 * against it being gone.
	 */
	ProgressDialog pDialog;
	/**
	 * The caller's handler is used here only to disable the login button before the work starts;
	 * onPostExecute uses a separate local LoginHandler.
	 */
	private Handler loginHandler;
	private Context mContext;
	/**
	 * Stays an empty string unless amsearch succeeds; it is passed to both saveUserInfoToDB and
	 * saveUserInfoToCache.
	 */
	private String mUser_Am_Mac;

	public LoginProcessBindExiseAsync(Context Context, Handler loginHandler) {
		this.mContext = Context;
		this.loginHandler = loginHandler;
		dialogutil = new DialogUtil(mContext);
		mCommUser = new CommCloudUserV5(mContext);
		mCommAM = new CommCloudAMV5(mContext);
		mCommHS6 = new CommCloudHS6(mContext);
		mUser_Am_Mac = "";
	}

	@Override
	protected void onPreExecute() {

		loginHandler.obtainMessage(Constants.LOGIN_BUTTON_FALSE).sendToTarget();

		pDialog = new ProgressDialog(mContext);
		pDialog.setMax(100);
		pDialog.setTitle(mContext.getResources().getString(
				R.string.loginProccess));
		pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pDialog.setIndeterminate(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setCancelable(false);
		pDialog.show();
		// Sets the bar to 10 before the background work starts.
		publishProgress(10);
		Log.e(TAG, "开始 登陆");
	}

	@Override
	protected Integer doInBackground(Void... params) {
		Log.e(TAG, "验证用户-verify");
		// Each stage overwrites this value, and only 100 after the bind block lets the downloads
		// run.
		int cloud_back = 100;
		try {
			publishProgress(20);

		
			// THIRD_ACCOUNT is expected as "<id>@<provider>", e.g. "abc@facebook" gives split[1]
			// "facebook"; without an '@', split[1] throws and the outer catch returns 999.
			String[] split = Constants.THIRD_ACCOUNT.split("@");
			String name = split[1];
			try {
				// Only facebook passes FACEBOOK_IDS. The log line reads FACEBOOK_IDS[0] only when
				// the array is not empty.
				if (TextUtils.equals(split[1], "facebook")) {
					cloud_back = mCommUser.binding_third(
							Constants.THIRD_ACCOUNT,
							AppsDeviceParameters.CurrentUser_Name,
							AppsDeviceParameters.CurrentUser_Pwd,
							AppsDeviceParameters.CurrentUser_Name,
							Constants.FACEBOOK_IDS, 2);
					Log.i(TAG, "facebookzhanghao" + cloud_back
							+ "\tConstants.FACEBOOK_IDS = ids:"
							+ Constants.FACEBOOK_IDS.length + "--"
							+ (Constants.FACEBOOK_IDS.length > 0 ? Constants.FACEBOOK_IDS[0] : ""));
				} else {
					cloud_back = mCommUser.binding_third(
							Constants.THIRD_ACCOUNT,
							AppsDeviceParameters.CurrentUser_Name,
							AppsDeviceParameters.CurrentUser_Pwd,
							AppsDeviceParameters.CurrentUser_Name, null, 2);
					Log.i(TAG, "qitazhanghao" + cloud_back);
				}
				// A bind code other than 100 skips the migration and is returned as it is.
				if (cloud_back == 100) {
					// 绑定成功,获取这个第三方账号的数据，并保存到本地
					boolean transPormThirdDataResult = new ThirdDataTransmation(
							mContext).Third2iHealth(
							Constants.OLDTHIRDACCOUND,
							AppsDeviceParameters.CurrentUser_Name);
					if (transPormThirdDataResult) {
						Log.i(TAG, " 数据迁移成功" + transPormThirdDataResult);
						// After the migration succeeds, a second verify replaces cloud_back; on
						// 100, the tokens it leaves in mCommUser are copied out below.
						publishProgress(40);
						// 绑定成功后再次登陆
						cloud_back = mCommUser.verify(
								AppsDeviceParameters.CurrentUser_Name,
								AppsDeviceParameters.CurrentUser_Pwd, 0);
						Log.e(TAG, "验证用户-cloud_back" + cloud_back);
						if (cloud_back != 100) {
							Log.i(TAG, "cloud_back1 = " + cloud_back);
						}
					} else {
						Log.i(TAG, " 数据迁移失败" + transPormThirdDataResult);
						// 1003 marks a failed migration and goes to LoginHandler like any other
						// non-100 code.
						cloud_back = 1003;
					}
				} else {
					Log.i(TAG, "bind_back1 = " + cloud_back);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.i(TAG, "Exception = " + e.toString());
				cloud_back = 999;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "Exception = " + e.toString());
			cloud_back = 999;
		}
		if (cloud_back == 100) {
			// These globals hold the refreshed tokens and are passed as the access token to every
			// later download in this method.
			AppsDeviceParameters.AccessToken = mCommUser.ReturnAccessToken;
			AppsDeviceParameters.RefreshToken = mCommUser.ReturnRefreshToken;
			Log.i(TAG,
					"Token信息:AccessToken,RefreshToken,RefreshToken,Address 更新完成!");
			publishProgress(75);
			// The device downloads are best effort: failures and caught exceptions are only logged
			// and cloud_back stays 100, but an exception here (such as reading mac[0] from an
			// empty array) also skips the HS6 download.
			try {
				Log.i(TAG, "下载用户AM绑定MAC信息开始 TS = "
						+ System.currentTimeMillis());
				boolean get_flag = mCommAM.amsearch(
						AppsDeviceParameters.CurrentUser_Name,
						AppsDeviceParameters.AccessToken) == 100;
				if (get_flag) {
					publishProgress(85);
					Log.i(TAG, "下载用户AM绑定MAC信息成功 TS = "
							+ System.currentTimeMillis());
					Log.i(TAG, "下载用户 : "
							+ mCommAM.amsearch_return.iHealthID
							+ " AM绑定MAC信息 = " + mCommAM.amsearch_return.mac[0]);

					// Only the first MAC returned is kept.
					mUser_Am_Mac = mCommAM.amsearch_return.mac[0];

				} else {
					Log.e(TAG, "从云上获得绑定的AM的MAC信息失败 TS = "
							+ System.currentTimeMillis());
				}

				boolean isDownSuccess = false;
				Log.i(TAG, "下载用户HS6绑定设备信息开始 TS = "
						+ System.currentTimeMillis());
				DownLoadHS6Device downLoadHS6 = new DownLoadHS6Device(mCommHS6,
						new DataBaseTools(mContext),
						AppsDeviceParameters.CurrentUser_Name,
						AppsDeviceParameters.AccessToken, mContext);
				isDownSuccess = downLoadHS6.downLoadHS6Data(true);

				if (isDownSuccess) {
					Log.i(TAG, "下载用户HS6绑定设备信息成功 TS = "
							+ System.currentTimeMillis());
					publishProgress(90);
				} else {
					Log.e(TAG, "下载用户HS6绑定设备信息失败 TS = "
							+ System.currentTimeMillis());
				}

			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				Log.i(TAG, "下载用户信息开始 TS = " + System.currentTimeMillis());
				// The profile download decides the final result; the logo is fetched whenever its
				// data is non-empty, even if the code is not 100.
				cloud_back = mCommUser.user_download(
						AppsDeviceParameters.CurrentUser_Name,
						AppsDeviceParameters.AccessToken);
				if (!mCommUser.userDa.logo.data.equals("")) {
					Method.getNetWorkPicture(mCommUser.userDa.logo.data,
							mCommUser.userDa.logo.TS + "");
				}

				if (cloud_back == 100) {
					Log.i(TAG, "下载用户信息完成 TS = " + System.currentTimeMillis());
					publishProgress(95);
					// Holds the bar at 95 for half a second before returning.
					Thread.sleep(500);
					cloud_back = 100;
				} else {
					Log.e(TAG, "下载用户信息失败 TS = " + System.currentTimeMillis());
				}

			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
				cloud_back = 102;
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
				cloud_back = 102;
			} catch (Exception e) {
				e.printStackTrace();
				cloud_back = 999;
			}
		}

		return cloud_back;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {

		try {
			LogUtils.i("values[0]:" + values[0]);
			// setProgress can throw once the dialog is gone, and the exception is caught and
			// logged.
			pDialog.setProgress(values[0]);
		} catch (Exception e) {
			Log.e(TAG, "此时的登录进度条已经销毁!!!");
			e.printStackTrace();
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		pDialog.dismiss();
		switch (result) {
		case 100:
			try {
				// 保存用户数据
				if (!LoginTools.saveUserInfoToDB(mContext,
						AppsDeviceParameters.CurrentUser_Name,
						AppsDeviceParameters.CurrentUser_Pwd,
						mCommUser.userDa, mUser_Am_Mac)) {
					Log.e(TAG, "保存个人信息到数据库-失败");
				} else if (!LoginTools.userInfoIsComplete(mCommUser.userDa)) {
					// 用户信息不完整，跳转到补全个人信息页面
					Log.e(TAG, "用户信息不完整-跳转到补全个人信息页面");
					Intent intent = new Intent();
					intent.setClass(mContext, CompleteUserInfo.class);
					mContext.startActivity(intent);
					((Activity) mContext).overridePendingTransition(2131034124, 2131034129);
				} else {

					// 保存单位
					if (!LoginTools.saveUnitToDB(mContext,
							AppsDeviceParameters.CurrentUser_Name, "", "", false)) {
						Log.e(TAG, "保存单位到数据库-失败");
					} else {

						// 保存Token
						if (!LoginTools.saveTokenToDB(mContext,
								AppsDeviceParameters.CurrentUser_Name)) {
							Log.e(TAG, "保存Token到数据库-失败");
						} else {
							// 保存登陆用户信息至内存
							LoginTools.saveUserInfoToCache(
									AppsDeviceParameters.CurrentUser_Name,
									AppsDeviceParameters.CurrentUser_Pwd,
									mCommUser.userDa, mUser_Am_Mac);
							Intent intent = new Intent();
							// A getUserTranfer value of 0 or less sets the confirmcountry
							// preference and routes to CompleteUserInfo instead of MainActivity.
							if (mCommUser.userDa.getUserTranfer() <= 0) {
								SharedPreferencesUtils
										.savePreferenceBoolean(
												"confirmcountry",
												"confirmcountrybolean", true);
								intent.setClass(mContext,
										CompleteUserInfo.class);
							} else {
								intent.setClass(mContext, MainActivity.class);
							}
							// The shealth_check extra is added only when no third-party account is
							// set.
							if (StringUtils.isEmpty(Constants.THIRD_ACCOUNT)) {
								intent.putExtra("shealth_check", true);
							}
							LogUtils.i("跳转到主架构");
							mContext.startActivity(intent);
							((Activity) mContext).finish();
						}
					}
				}
			} catch (Exception e) {
				// Any exception during saving is logged with its full stack trace, and no screen
				// change happens.
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				Log.e("TAG", "保存用户信息报错 = " + sw.getBuffer().toString());
			}
			break;
		default:
			Log.e(TAG, "登录流程中的未知返回, 返回code = " + result);
			// 转换成统一消息
			LoginHandler loginHandler = new LoginHandler(mContext,
					UIUtils.getString(R.string.loginFailed),"bindchooseaccount");
			Message msg = loginHandler.obtainMessage(result);
			// 发送消息
			msg.sendToTarget();
			break;
		}
		// The dialog is dismissed a second time here and then set to null, so later progress calls
		// hit the catch in onProgressUpdate.
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
}
