/*
 * setStation must run before getStation, which reports the destination through the callback.
 */
package com.ellelor.login.welcome;

import com.ellelor.baseclass.BaseModel;

public interface IUserWelcomeModel extends BaseModel {
	public void setStation();

	public void getStation(IUserWelcomeModel$callBack callBack);
}
