/*
 * Connection listener registered by the presenter: it copies each reported connection state into
 * the global AppsDeviceParameters.SHEALTFLAG and logs it, ignoring the message text.
 */
package com.ellelor.login.welcome;

import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.s_health.IConnectionListener;

class IUserWelcomePresenter$2 implements IConnectionListener.isConnection {
	final IUserWelcomePresenter this$0;

	IUserWelcomePresenter$2(IUserWelcomePresenter presenter) {
		this.this$0 = presenter;
	}

	public void isConnection(boolean ConnectionState, String msg) {
		AppsDeviceParameters.SHEALTFLAG = ConnectionState;
		LogUtils.i("AppsDeviceParameters.SHEALTFLAG:" + AppsDeviceParameters.SHEALTFLAG);
	}
}
