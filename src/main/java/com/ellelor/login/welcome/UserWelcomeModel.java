/*
 * Decides where the app goes after the welcome screen. setStation reads the saved username into
 * eMail and sets the Europe host flag. It loads the user's data into the shared current user bean
 * and, for third-party accounts, turns auto login off. getStation must come after it: it picks a
 * destination code from eMail, the user's flags and the first_login preference, then calls the
 * callback exactly once.
 */
package com.ellelor.login.welcome;

import android.content.Intent;
import android.util.Log;

import com.ellelor.baseclass.Constants;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.ormlite.DataBaseHelper;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.EmailUtils;
import com.ellelor.utils.LoginTools;
import com.ellelor.utils.Method;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.ThreadManager;
import com.ellelor.utils.UIUtils;

public class UserWelcomeModel implements IUserWelcomeModel {
	private static final String tag = "UserWelcomeModel";
	/** db工具 */
	private DataBaseTools db;
	/** email */
	private String eMail;
	/** 是否记住密码 */
	private int writePassWord = 0;

	@Override
	public void close() {
		LogUtils.i("欢迎页面关闭了");

	}

	@Override
	public void getStation(IUserWelcomeModel$callBack callBack) {

		Intent user_Guide = new Intent();

		// Destination codes read by the view: 1 is the main screen, 2 the login screen and 3 the
		// guide screen.
		int type = 0;
		if (!StringUtils.isEmpty(eMail)) {
			// A saved user with auto login 1 goes straight to code 1 after its last-login time is
			// updated.
			if (AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getAntoLogin() == 1) {
				Log.i(tag, "自动登录-更新最近登录日期-跳转到主架构");

				// 更新到最后一次登录的timestamp
				DbUtils.UpUserinfo_lasttime();

				type = 1;
				callBack.setCallBack(type, user_Guide);
				return;
			} else {
				SharedPreferencesUtils.getPreferenceString("first_login", "is_first");
				Log.i(tag, "非自动登录-非首次打开App-跳转到登录页");
				int rem = AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getIsRememberPassword();
				int aut = AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getAntoLogin();
				if (rem == 1) {
					writePassWord = 1;
				} else {
					writePassWord = 0;
				}
				// With a saved user the login screen gets both flags; with no saved user, below,
				// only writePassWord is sent.
				user_Guide.putExtra("writePassWord", writePassWord);
				user_Guide.putExtra("autologin", aut);
				type = 2;
				callBack.setCallBack(type, user_Guide);
				return;
			}
		} else {
			// With no saved user, if confirmcountrybolean and confirmcountryunserinfobolean are
			// both false, the user info stored under the confirmcountrynname value is deleted.
			if (SharedPreferencesUtils.getPreferenceBoolean("confirmcountry", "confirmcountrybolean", false)) {
			} else {
				boolean preferenceBoolean = SharedPreferencesUtils.getPreferenceBoolean("confirmcountry", "confirmcountryunserinfobolean", false);
				LogUtils.i("preferenceBoolean:" + preferenceBoolean);
				if (!preferenceBoolean) {
					String preferenceString = SharedPreferencesUtils.getPreferenceString("confirmcountry", "confirmcountrynname");
					LogUtils.i("preferenceString:" + preferenceString);
					DbUtils.DeleteUserInfo(preferenceString);
				}
			}

			String isFirst = SharedPreferencesUtils.getPreferenceString("first_login", "is_first");
			// Any is_first value other than "no" counts as a first launch and leads to the guide,
			// code 3.
			if (isFirst.equals("no")) {
				Log.i(tag, "非自动登录-非首次打开App-跳转到登录页");
				int rem = AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getIsRememberPassword();
				if (rem == 1) {
					writePassWord = 1;
				} else {
					writePassWord = 0;
				}
				user_Guide.putExtra("writePassWord", writePassWord);
				type = 2;
				callBack.setCallBack(type, user_Guide);
				return;
			} else {
				Log.i(tag, "非自动登录-首次打开App-跳转到导航页");
				type = 3;
				callBack.setCallBack(type, user_Guide);
				return;
			}

		}

	}

	@Override
	public void setStation() {
		eMail = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME);
		db = new DataBaseTools();
		DataBaseHelper helper = DataBaseHelper.getInstance();
		helper.getReadableDatabase();
		// An empty saved username leaves the shared user state untouched, and getStation then
		// takes its no-user branch.
		if (!eMail.equals("")) {
			{
				/** 国家和欧洲的判断 **/
				int result;
				result = Method.getHostType(UIUtils.getContext(), eMail);
				// Only a host type of 2 sets the Europe flag; any other value leaves it as it was.
				if (result == 2) {
					AppsDeviceParameters.isEuropeHost = true;
				}
			}
			LoginTools.getUserData(UIUtils.getContext(), eMail);
			Log.e(tag, "eMail：" + eMail);

			/**
			 * 第三方账号：关闭自动登录，并在后台清除同步时间表和用户信息表
			 */
			if (EmailUtils.checkThird(eMail)) {
				Log.e(tag, "第三方账号");
				// Forcing auto login to 0 makes getStation send third-party accounts to the login
				// screen with code 2.
				AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setAntoLogin(0);
				Constants.OLDTHIRDACCOUND = eMail;
				ThreadManager.getShortPool().execute(new UserWelcomeModel$1(this));
			} else {
				Log.e(tag, "ihealth账号");

			}

		}

	}
}
