/*
 * Resets login-related state: emptyDatabase drops the app ID through AppIDFactory, then writes 0
 * to the isshowBP5 and isshowBP7 preferences.
 */
package com.ellelor.login_async;

import android.content.Context;

import com.ellelor.utils.AppIDFactory;
import com.ellelor.utils.SharedPreferencesUtils;

/**
 * 登陆操作
 */
public class LoginUtils {
	Context context;
	public LoginUtils(Context context) {
		super();
		this.context=context;
	}

	/** 清空数据 */
	public void emptyDatabase() {
		new AppIDFactory(context).dropAppID();
		commitValuesBP5(0);
		commitValuesBP7(0);
		
	}
	
	/** 提交BP500x的值 */
	private void commitValuesBP5( int ApplistBp5Size) {
		// Writes 0 whatever size is passed.
		SharedPreferencesUtils.savePreferenceInt(
				"isshowBP5",
				"isshowBP5", 0);
	}
	/** 提交BP7的值 */
	private void commitValuesBP7(int ApplistBp7Size) {
		
		// Writes 0 whatever size is passed.
		SharedPreferencesUtils.savePreferenceInt(
				"isshowBP7",
				"isshowBP7", 0);
	}
	

}
