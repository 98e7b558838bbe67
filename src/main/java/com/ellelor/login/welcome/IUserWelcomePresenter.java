/*
 * Presenter for the welcome screen; the view passed in is cast to both IUser_Welcome and Activity,
 * so it must be both. initialisation records the screen size, opens the health data store link and
 * has the model load the saved login state. After 600 ms it asks the model for a destination, and
 * the result reaches the view through callback. closePresenter releases the store connection and
 * closes the model.
 */
package com.ellelor.login.welcome;

import android.app.Activity;
import android.content.Context;

import com.ellelor.baseclass.Basepresenter;
import com.ellelor.baseclass.Constants;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.s_health.IConnectionListener;
import com.ellelor.s_health.SHealthInitialization;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.UIUtils;
import com.samsung.android.sdk.healthdata.HealthDataStore;

public class IUserWelcomePresenter implements Basepresenter {

	/**
	 * These casts throw ClassCastException unless view is an Activity that implements
	 * IUser_Welcome.
	 */
	public IUserWelcomePresenter(Object view) {

		mUserWelcome = (IUser_Welcome) view;
		mIUserWelcomeModel = new UserWelcomeModel();

		context = (Context) view;
		activity = (Activity) view;

	}

	IUserWelcomeModel mIUserWelcomeModel;
	IUser_Welcome mUserWelcome;
	private Activity activity;
	private Context context;
	// ---------------------------------sHealth相关---------------------------------------------------
	/** S-Health相关 **/
	private HealthDataStore mStore;
	private SHealthInitialization sHealthInitialization;

	/**
	 * S-Health连接
	 */
	private void initSHealth() {

		sHealthInitialization = new SHealthInitialization(context);
		// The store returned here is the one closePresenter later disconnects.
		mStore = sHealthInitialization.startSHealthLink(context);

	}

	@Override
	public void closePresenter(Boolean isprompt) {
		if (sHealthInitialization != null)
			sHealthInitialization = null;
		// Disconnects only if initSHealth ran; setting the field to null makes a second call skip
		// this step.
		if (mStore != null) {
			mStore.disconnectService();
			mStore = null;
		}
		mIUserWelcomeModel.close();

	}

	@Override
	public void initialisation() {

		/**
		 * 标识是否下载过用户信息
		 */
		Constants.DOWNLOADUSERINFOFLAG = true;
		AppsDeviceParameters.screenWidth = AdaptationUtils.getScreenWidth();
		AppsDeviceParameters.screenHeigh = AdaptationUtils.getScreenHeigh();
		LogUtils.i("宽高 = " + AppsDeviceParameters.screenWidth + "--"
				+ AppsDeviceParameters.screenHeigh);
		/** S-Health初始化 **/
		initSHealth();
		// setStation reads the saved user email that getStation needs, so it must run before the
		// delayed task posted below.
		mIUserWelcomeModel.setStation();
		// 进入到他的页面中
		UIUtils.getHandler().postDelayed(new IUserWelcomePresenter$1(this), 600);

		/** 连接 S-Health回调 **/
		IConnectionListener.setConn(new IUserWelcomePresenter$2(this));

	}

	/**
	 * 跳转页面回调
	 */
	IUserWelcomeModel$callBack callback = new IUserWelcomePresenter$3(this);

}
