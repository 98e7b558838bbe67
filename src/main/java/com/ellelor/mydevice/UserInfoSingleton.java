/*
 * An eagerly created singleton whose two keys are final fixed strings: getInstance always returns
 * the same object, and the getters always return the same values.
 */
package com.ellelor.mydevice;

/**
 * The app's request keys that the older cloud unbind sends with the user's name: sc, the app's
 * key, and sv, the key of the unbind call (the name of the call, as the cloud client's other
 * requests send it).
 */
public class UserInfoSingleton {
	private static final UserInfoSingleton instance = new UserInfoSingleton();
	private final String strSC = "SC_PLACEHOLDER";
	private final String strSV = "amunbinding";

	public static UserInfoSingleton getInstance() {
		return instance;
	}

	public String getStrSC() {
		return strSC;
	}

	public String getStrSV() {
		return strSV;
	}
}
