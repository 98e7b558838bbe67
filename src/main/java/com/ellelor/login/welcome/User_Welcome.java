/*
 * Launch activity for the welcome screen. onCreate makes the window full-screen with no title,
 * sets application_flag to 1, runs the official-build check, uploads crash logs unless modifyApp
 * is set and starts the presenter. The presenter later calls startActivity with a destination
 * code, which opens that screen and finishes this one. onDestroy closes the presenter.
 */
package com.ellelor.login.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.ellelor.R;
import com.ellelor.crash.LogUploadMethod;
import com.ellelor.log.LogUtils;
import com.ellelor.login.User_Guide;
import com.ellelor.login.User_Login;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.utils.Method;

public class User_Welcome extends Activity implements IUser_Welcome {

	/**
	 * Created when the field is initialised, with this activity as the view; the presenter's
	 * constructor casts it to Context and Activity.
	 */
	IUserWelcomePresenter mIUserWelcomePresenter = new IUserWelcomePresenter(this);
	private static final String TAG = User_Welcome.class.getSimpleName();

	/** 上传日志 **/
	private void UploadLogInfo() {
		Log.i(TAG, "进入UploadLogInfo");
		if (!AppsDeviceParameters.modifyApp) {
			Log.i(TAG, "进入App崩溃日志上传");
			LogUploadMethod LogUpload = new LogUploadMethod(getApplication());
			LogUpload.errorlogUoload();

		}
	}

	private void init() {
		Method.checkOfficial();

		UploadLogInfo();
		mIUserWelcomePresenter.initialisation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must be called before setContentView, otherwise the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_user__welcome);

		AppsDeviceParameters.application_flag = 1;
		LogUtils.i("welcome activity  app:"
				+ AppsDeviceParameters.application_flag);

		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mIUserWelcomePresenter.closePresenter(true);
	}

	@Override
	public void startActivity(int type, Intent toactivity) {
		// An unknown code leaves the intent without a target class.
		switch (type) {
		case 1:
			toactivity.setClass(this, MainActivity.class);
			break;
		case 2:
			toactivity.setClass(this, User_Login.class);
			break;
		case 3:
			toactivity.setClass(this, User_Guide.class);
			break;
		}
		
		LogUtils.i(TAG, "运动员-----4:" + AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getGender());
		LogUtils.i(TAG, "运动员-----4:" + AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getActivityLevel());
		LogUtils.i(TAG, "运动员-----4:" + AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getBirthDay());
		LogUtils.i(TAG, "运动员-----4:" + AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getIsSporter());
		
		startActivity(toactivity);
		// Finishing removes the welcome screen from the back stack, and onDestroy then releases
		// the presenter.
		finish();

	}

}
