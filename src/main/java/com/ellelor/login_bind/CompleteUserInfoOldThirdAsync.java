/*
 * Uploads the completed profile with the user name and access token held in AppsDeviceParameters,
 * then, if the cloud answers 100, saves user info, units and token locally in that order.
 * doInBackground builds the Data_TB_UserInfo row from the uploaded UserNetData plus the user ID
 * the upload leaves in mCommUser. onPreExecute shows a spinner dialog that onPostExecute dismisses
 * on every result. On 100 the user name is stored in preferences and the screen either finishes or
 * opens MainActivity. Any other code goes to LoginHandler with the upload-failed text. The Context
 * must be an Activity, because onPostExecute casts it.
 */
package com.ellelor.login_bind;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.ProgressBar;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.log.LogUtils;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.login.dao.Data_TB_UserToken;
import com.ellelor.login_async.LoginHandler;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.NetStatus;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.TestDate;

import java.net.SocketTimeoutException;
import java.util.Date;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Uploads the completed profile to the cloud, then writes user info, units and tokens locally.
 * Result codes: 100 success, 101 missing name or token or a connect timeout, 102 socket timeout, 404 a
 * local save failed, 999 any other exception; other cloud codes pass through unchanged.
 */
public class CompleteUserInfoOldThirdAsync extends AsyncTask<Void, Integer, Integer> {
	/**
	 * Hosts the progress dialog and is cast to Activity in onPostExecute to finish it or start the
	 * next screen.
	 */
	private Context mContext;
	UserNetData usernetdata;
	Data_TB_Unit tb_unit;
	/**
	 * Compared with 1004 in onPostExecute to choose between only finishing the current screen and
	 * opening MainActivity.
	 */
	int confirmcountry;
	private CommCloudUserV5 mCommUser;
	private AlertDialog dialog;
	private String ServiceHost = "";
	private DataBaseTools db;

	public CompleteUserInfoOldThirdAsync(Context Context,
			UserNetData usernetdata, Data_TB_Unit tb_unit, int confirmcountry) {
		this.mContext = Context;
		this.usernetdata = usernetdata;
		this.tb_unit = tb_unit;
		this.confirmcountry = confirmcountry;
		mCommUser = new CommCloudUserV5(Context);
		// Writes the token row into TB_USERTOKEN once user info and units are saved.
		db=new DataBaseTools();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		ProgressBar view = new ProgressBar(mContext);
		builder.setView(view);
		dialog = builder.create();
		// The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it for
		// whatever code comes back.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected Integer doInBackground(Void... params) {
		int user_back = 100;
		// With no network this only logs; the upload is still attempted.
		if(NetStatus.getAPNType(mContext)==-1){
			LogUtils.i("没有网络");
		}
		try {
			// Both values must pass StringUtils.isAvailable; otherwise no request is sent and 101
			// is returned.
			if (StringUtils.isAvailable(AppsDeviceParameters.CurrentUser_Name)
					&& StringUtils
							.isAvailable(AppsDeviceParameters.AccessToken)) {
				int cloud_back = mCommUser.user_upload(
						AppsDeviceParameters.CurrentUser_Name,
						AppsDeviceParameters.AccessToken, usernetdata);
				LogUtils.i("----cloud_back----" + cloud_back);
				LogUtils.i("----AppsDeviceParameters.CurrentUser_Name----"+ AppsDeviceParameters.CurrentUser_Name
						+ "----Constants.userCountryCode----"+ Constants.userCountryCode);
				// Only 100 leads to local writes; any other cloud code, for example 300, is
				// returned unchanged and reaches the default branch of onPostExecute.
				if (cloud_back == 100) {
					Data_TB_UserInfo tb_userinfo = new Data_TB_UserInfo();
					tb_userinfo.setUserName(AppsDeviceParameters.CurrentUser_Name);
					tb_userinfo.setPassWord(AppsDeviceParameters.CurrentUser_Pwd);
					// The ID is read from mCommUser.returnData, which the user_upload call fills,
					// so it must run after the upload.
					tb_userinfo.setUserId(mCommUser.returnData.ID);
					tb_userinfo.setBirthDay(usernetdata.getBirthday());
					String[] email = usernetdata.getEmail();
					// Only the first address is kept; an empty array stores an empty string.
					if (email.length > 0) {
						tb_userinfo.setEmail(email[0]);
					} else {
						tb_userinfo.setEmail("");
					}
					tb_userinfo.setGender(usernetdata.Gender);
					tb_userinfo.setIsSporter(usernetdata.getIsSporter());
					tb_userinfo.setName(usernetdata.getName());
					tb_userinfo.setHeight(usernetdata.getHeight());
					tb_userinfo.setWeight(usernetdata.getWeight());
					tb_userinfo.setNation(usernetdata.getNation());
					tb_userinfo.setUserNation(usernetdata.getUserNation());
					tb_userinfo.setLanguage(usernetdata.getLanguage());
					tb_userinfo.setUserCloud(usernetdata.getUsecloud());
					tb_userinfo.setTS(usernetdata.getTS());
					// The logo file name comes from the logo timestamp, e.g. TS 1234 gives
					// "1234.png"; the same TS is also stored on its own.
					tb_userinfo.setLogo(usernetdata.logo.TS + ".png");
					tb_userinfo.setLogoTS(usernetdata.logo.TS);
					tb_userinfo.setActivityLevel(usernetdata.getActivityLevel());
					tb_userinfo.setIsRememberPassword(1);
					tb_userinfo.setAntoLogin(1);
					tb_userinfo.setLastTime(TestDate
							.getDateStr_yyMMdd(new Date()));
					tb_userinfo.setTimeZone(Method.getTimeZone() + "");
					// User info, units and token are saved in this order, and the first failure
					// returns 404 at once; nothing here undoes the rows already written.
					boolean insert_userinfo = DbUtils.getInstance()
							.setUpdateUserinfo(
									AppsDeviceParameters.CurrentUser_Name,
									tb_userinfo);
					if (insert_userinfo) {
						LogUtils.i("本地userifno成功");
						if (DbUtils.getInstance().setUpdateUserunit(
								AppsDeviceParameters.CurrentUser_Name, tb_unit)) {
							LogUtils.i("本地用户单位保存成功");
						}else{
							LogUtils.i("本地用户单位保存成功失败");
							return 404;
						}
						Data_TB_UserToken mToken = new Data_TB_UserToken();
						mToken.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
						mToken.setAccessToken(AppsDeviceParameters.AccessToken);
						mToken.setRefreshToken(AppsDeviceParameters.RefreshToken);
						mToken.setRegionHost(AppsDeviceParameters.RegionHost);
						if (db.addData("TB_USERTOKEN", mToken)) {
							user_back=100;
						} else {
							LogUtils.i(" token保存失败");
							return 404;
						}
					} else {
						LogUtils.i("本地userifno失败");
						return 404;
					}
				} else {
					user_back = cloud_back;
				}
			}else{
				user_back=101;
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			user_back = 101;
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			user_back = 102;
		} catch (Exception e) {
			e.printStackTrace();
			user_back = 999;
		}
		return user_back;
	}

	@Override
	protected void onPostExecute(Integer result) {
		switch (result) {
		case 100:
			// The current user name is saved under ISLOGIN before the screen changes.
			SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME, AppsDeviceParameters.CurrentUser_Name);
			dialog.dismiss();
			if (confirmcountry==1004) {
				((Activity)mContext).finish();
			}else{
				Intent intent = new Intent();
				intent.setClass(mContext, MainActivity.class);
				// The shealth_check extra is added only when no third-party account is set.
				if (StringUtils.isEmpty(Constants.THIRD_ACCOUNT)) {
					intent.putExtra("shealth_check", true);
				}
				((Activity) mContext).startActivity(intent);
				((Activity) mContext).finish();
				// Runs after this activity has been asked to finish and MainActivity has been
				// started.
				ExitApplication.getInstance().exit_login();
			}
			break;
		default:
			dialog.dismiss();
			// The result code becomes the message's what value, so LoginHandler receives it
			// together with the upload-failed text.
			LoginHandler loginHandler = new LoginHandler(mContext,
					mContext.getResources().getString(R.string.uploadUserFailed));
			Message msg = loginHandler.obtainMessage(result);
			msg.sendToTarget();
			break;
		}
	}
}
