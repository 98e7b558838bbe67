/*
 * Turns a message code into dialog text in handleMessage and passes the text, the code and the
 * stored flag to DialogUtil. The context, the fallback text and the flag are fixed at construction
 * and used for every message.
 */
package com.ellelor.login_async;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ellelor.R;
import com.ellelor.utils.DialogUtil;

/**
 * Shows the outcome of a log-in, register or bind step whose code the caller has no case for: a
 * dialog with the code's own text where the cloud gives one, otherwise the caller's text, and the
 * code after it. Made and used on the main thread.
 */
public class LoginHandler extends Handler {

	private Context context;
	private String message;
	private String flag;

	public LoginHandler(Context context, String message) {
		this(context, message, "");
	}

	/** flag tells the step (e.g. Constants.BINDCHOOSEACCOUNT); the dialog passes it on. */
	public LoginHandler(Context context, String message, String flag) {
		this.context = context;
		this.message = message;
		this.flag = flag;
	}

	@Override
	public void handleMessage(Message msg) {
		String text;
		switch (msg.what) {
		// 101 and 102 share one text; no case returns early, so every message shows a dialog.
		case 101:
		case 102:
			text = context.getString(R.string.netSlow);
			break;
		case 201:
			text = context.getString(R.string.bindChooseAccountTip);
			break;
		case 202:
			text = context.getString(R.string.notRegistered);
			break;
		case 203:
			text = context.getString(R.string.ThirdAccountBinded);
			break;
		case 204:
			text = context.getString(R.string.password_error);
			break;
		case 216:
			text = context.getString(R.string.registered);
			break;
		default:
			// A null caller text falls back to the generic log-in failure string, so the dialog
			// always has text.
			text = message != null ? message : context.getString(R.string.loginFailed);
			break;
		}
		new DialogUtil(context).dialogShow(text, msg.what, flag);
	}
}
