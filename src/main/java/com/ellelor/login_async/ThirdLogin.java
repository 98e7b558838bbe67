/*
 * Each provider method starts or records one sign-in on the given activity. Only QQ is carried
 * through inside this class, by a listener that reads the open id and starts the follow-up task.
 * The Facebook, WeChat and Tencent Weibo methods set flags in Constants for User_Login to read
 * later, and the other providers report an incomplete sign-in at once. The handler is optional:
 * without one, an incomplete sign-in is only logged.
 */
package com.ellelor.login_async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.evernote.client.android.EvernoteSession;
import com.facebook.Session;
import com.ellelor.baseclass.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Starts a third-party sign-in from the log-in screen. A completed sign-in goes on in
 * ThirdLoginProcessAsync (QQ here; WeChat and Tencent Weibo in User_Login.onResume, Facebook and
 * Evernote in User_Login.onActivityResult). One that is not completed gives message 5001 to the
 * handler, which gives the log-in buttons back.
 */
public class ThirdLogin {

	private static final String TAG = "ThirdLogin";
	private static final String QQ_APP_ID = "100000000";

	/** The Evernote session of the last Evernote sign-in. */
	public static EvernoteSession mEvernoteSession;

	private Activity activity;
	private Handler handler;

	public ThirdLogin(Activity activity) {
		this.activity = activity;
	}

	public ThirdLogin(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	private void notCompleted(String service) {
		Log.i(TAG, service + " 登录未完成");
		if (handler != null) {
			handler.obtainMessage(Constants.LOGIN_BUTTON_TRUE).sendToTarget();
		}
	}

	/** No Twitter client is built in. */
	public void twitterLogin() {
		notCompleted("twitter");
	}

	public void facebookLogin() {
		// The flag is raised before the session opens and dropped again only if the session is not
		// open right away; an open session leaves it set for the result step.
		Constants.ISFACEBOOK = true;
		if (!Session.openActiveSession(activity, true).isOpened()) {
			Constants.ISFACEBOOK = false;
			notCompleted("facebook");
		}
	}

	/** No Evernote client is built in. */
	public void evernoteLogin() {
		notCompleted("evernote");
	}

	/** The Weibo SDK keeps the OPEN_ID of its sign-in; User_Login.onResume reads it. */
	public void tencentWeiboLogin() {
		Constants.HASTENGXUNWEIBO = false;
	}

	/** No Sina Weibo client is built in. */
	public void sinaWeiboLogin() {
		notCompleted("sina");
	}

	/** WeChat's answer comes back in the "Weixin" preferences; User_Login.onResume reads them. */
	public void weixinLogin() {
		Constants.ISWEIXIN = true;
	}

	public void qqLogin() {
		Tencent.createInstance(QQ_APP_ID, activity).login(activity, "all", new IUiListener() {
			@Override
			public void onComplete(Object response) {
				// optString with a default means a response without openid still starts the task
				// rather than throwing.
				String openId = ((JSONObject) response).optString("openid", "");
				// Runs on the thread pool rather than the serial default executor, so it does not
				// wait behind other AsyncTasks.
				new ThirdLoginProcessAsync(activity, openId, null, "QQ")
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}

			@Override
			public void onError(UiError e) {
				// Errors and cancels are handled the same way; the UiError's details are not kept.
				notCompleted("qq");
			}

			@Override
			public void onCancel() {
				notCompleted("qq");
			}
		});
	}
}
