/*
 * Finishes setting up a user after a country is confirmed. It records the confirmation and uploads
 * the profile to the cloud, then stores the profile, units and tokens in the local database and
 * moves data from the old third-party account. onPreExecute shows a blocking progress dialog that
 * onPostExecute dismisses in both of its branches, so the two must run in that order.
 * doInBackground stops at the first failing step and returns a single code. On 100 onPostExecute
 * saves login preferences and either closes the screen or opens the main screen; any other code
 * goes to a LoginHandler.
 */
package com.ellelor.login_bind;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ProgressBar;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.cloud.tools.ThirdDataTransmation;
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

public class CompleteUserInfoAsync extends AsyncTask<Void, Integer, Integer> {

	private Context mContext;
	private CommCloudUserV5 mCommUser;
	private String ServiceHost = "";
	private Handler handler;
	private AlertDialog dialog;
	UserNetData usernetdata;
	private DataBaseTools db;
	Data_TB_Unit tb_unit;
	/**
	 * Compared with 1004 in onPostExecute, the code CheckUsernameAndPasswordOldThirdAsync returns
	 * when the user's transfer value is 0.
	 */
	int confirmcountry;
	public CompleteUserInfoAsync(Context context, UserNetData usernetdata, Data_TB_Unit tb_unit,int confirmcountry) {
		this.mContext = context;
		this.usernetdata = usernetdata;
		this.tb_unit = tb_unit;
		this.confirmcountry = confirmcountry;
		this.mCommUser = new CommCloudUserV5(context);
		db = new DataBaseTools();
	}

	@Override
	protected Integer doInBackground(Void... arg0) {
		int currentNetStatus = NetStatus.getAPNType(mContext);
		// With no network the task only logs this and still tries the cloud calls, so the failure
		// comes back as a timeout or exception code.
		if (currentNetStatus == -1) {
			LogUtils.i("没有网络");
		}
		try {
			int cloud_back;
			// The confirmation time is sent in whole seconds, so 5999 ms becomes 5.
			long confirmation_tm = System.currentTimeMillis() / 1000;
			cloud_back = mCommUser.user_confirmation(AppsDeviceParameters.CurrentUser_Name,
					AppsDeviceParameters.AccessToken, Constants.userCountryCode,confirmation_tm);
			if (cloud_back == 100) {
				cloud_back = mCommUser.user_upload(AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.AccessToken, usernetdata);
				LogUtils.i("----cloud_back----"+cloud_back);
				LogUtils.i("----AppsDeviceParameters.CurrentUser_Name----"+AppsDeviceParameters.CurrentUser_Name
						+"----Constants.userCountryCode----"+Constants.userCountryCode);
				// A code other than 100 from either cloud call falls through and is returned
				// unchanged.
				if (cloud_back == 100) {
					Data_TB_UserInfo userinfo = new Data_TB_UserInfo();
					userinfo.setUserName(AppsDeviceParameters.CurrentUser_Name);
					userinfo.setPassWord(AppsDeviceParameters.CurrentUser_Pwd);
					userinfo.setUserId(mCommUser.returnData.ID);
					userinfo.setBirthDay(usernetdata.getBirthday());
					String[] email = usernetdata.getEmail();
					// Only the first address is stored, and an empty array stores an empty string.
					if(email.length>0){
						userinfo.setEmail(email[0]);
					}else{
						userinfo.setEmail("");
					}
					userinfo.setGender(usernetdata.Gender);
					userinfo.setIsSporter(usernetdata.getIsSporter());
					userinfo.setName(usernetdata.getName());
					userinfo.setHeight(usernetdata.getHeight());
					userinfo.setWeight(usernetdata.getWeight());
					userinfo.setNation(usernetdata.getNation());
					userinfo.setUserNation(usernetdata.getUserNation());
					userinfo.setLanguage(usernetdata.getLanguage());
					userinfo.setUserCloud(usernetdata.getUsecloud());
					userinfo.setTS(usernetdata.getTS());
					// The logo file name is built from its timestamp, so TS 42 gives "42.png".
					userinfo.setLogo(usernetdata.logo.TS + ".png");
					userinfo.setLogoTS(usernetdata.logo.TS);
					userinfo.setActivityLevel(usernetdata.getActivityLevel());
					userinfo.setIsRememberPassword(1);
					userinfo.setAntoLogin(1);
					userinfo.setLastTime(TestDate.getDateStr_yyMMdd(new Date()));
					userinfo.setTimeZone(Method.getTimeZone() + "");
					// Each local write must succeed before the next one runs; the first that fails
					// returns 404, as does a failed data move.
					if(DbUtils.getInstance().setUpdateUserinfo(AppsDeviceParameters.CurrentUser_Name,
							userinfo)){
						LogUtils.i("本地userifno成功");
						if(DbUtils.getInstance().setUpdateUserunit(
								AppsDeviceParameters.CurrentUser_Name, tb_unit)){
							LogUtils.i("本地用户单位保存成功");
							Data_TB_UserToken token = new Data_TB_UserToken();
							token.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
							token.setAccessToken(AppsDeviceParameters.AccessToken);
							token.setRefreshToken(AppsDeviceParameters.RefreshToken);
							token.setRegionHost(AppsDeviceParameters.RegionHost);
							if (db.addData("TB_USERTOKEN", token)) {
								Boolean IsSuccerTran = new ThirdDataTransmation(mContext).Third2iHealth(
										Constants.OLDTHIRDACCOUND, AppsDeviceParameters.CurrentUser_Name);
								if(IsSuccerTran){
									LogUtils.i("补全信息 数据迁移成功");
									return 100;
								}else{
									LogUtils.i("补全信息 数据迁移失败");
									return 404;
								}

							} else {
								LogUtils.i(" token保存失败");
								return 404;
							}
						}else{
							LogUtils.i("本地用户单位保存成功失败");
							return 404;
						}
					}else{
						LogUtils.i("本地userifno失败");
						return 404;
					}
				}
			}
			return cloud_back;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// Connect timeouts map to 101, socket timeouts to 102 and any other exception to 999.
			return 101;
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			return 102;
		} catch (Exception e) {
			e.printStackTrace();
			return 999;
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		switch (result) {
			case 100:
				// On 100 the current user name is saved as logged in, and the confirmcountry flag
				// and name are recorded.
				SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN,
						Constants.CURRENT_USERNAME, AppsDeviceParameters.CurrentUser_Name);
				dialog.dismiss();
				SharedPreferencesUtils.savePreferenceBoolean("confirmcountry", "confirmcountryunserinfobolean", true);
				SharedPreferencesUtils.savePreferenceString("confirmcountry", "confirmcountrynname",
						AppsDeviceParameters.CurrentUser_Name);
				// mContext must be an Activity, since both branches cast it; for 1004 the screen
				// only closes, otherwise the main screen opens first.
				if(confirmcountry == 1004){
					((Activity) mContext).finish();
				}else{
					Intent intent = new Intent();
					intent.setClass(mContext, MainActivity.class);
					// The shealth_check extra is added only when Constants.THIRD_ACCOUNT is empty.
					Boolean oldthirdlogin = StringUtils.isEmpty(Constants.THIRD_ACCOUNT);
					if(oldthirdlogin){
						intent.putExtra("shealth_check", true);
					}
					((Activity) mContext).startActivity(intent);
					Constants.BIND_STATION = -1;
					((Activity) mContext).finish();
					ExitApplication.getInstance().exit_login();
				}
				break;
			default:
				dialog.dismiss();
				// Any code other than 100, such as a cloud code, 404, 101, 102 or 999, is sent as
				// the message code to a LoginHandler built with the region login string.
				new LoginHandler(mContext, mContext.getResources().getString(R.string.Status_Login_Region))
						.obtainMessage(result).sendToTarget();
				break;
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setView(new ProgressBar(mContext));
		dialog = builder.create();
		// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
		dialog.setCancelable(false);
		dialog.show();
	}

}
