/*
 * Delayed task that asks the presenter's model for a destination, passing the presenter's
 * navigation callback.
 */
package com.ellelor.login.welcome;

class IUserWelcomePresenter$1 implements Runnable {
	final IUserWelcomePresenter this$0;

	IUserWelcomePresenter$1(IUserWelcomePresenter presenter) {
		this.this$0 = presenter;
	}

	public void run() {
		this.this$0.mIUserWelcomeModel.getStation(this.this$0.callback);
	}
}
