package com.ellelor.login_bind;

/**
 * Codes of the log-in check steps that CheckUsernameAndPasswordAsync shows in its dialog.
 */
public class VerifyLogin {
	/** The user's profile could not be downloaded (the first of the steps 1 to 5). */
	public static final int DOWNLOAD_PERSONAL_INFOR_FLAG = 1;
}
