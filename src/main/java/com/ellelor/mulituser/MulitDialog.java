/*
 * Screen that switches the current user to the name in the "mulituser_username" extra, with
 * "pre_username" as the previous one, and sets Constants.CHANGE_USER on creation. When
 * NetStatus.getAPNType returns -1 it saves the new name as the current user at once, shows a
 * progress dialog and finishes after 2000 ms. Otherwise CheckUserexistAsync runs on the thread
 * pool and reports through messageHandler. Result 1001 saves the name and finishes, while 1000 or
 * any other code shows an alert whose OK button finishes the screen.
 */
package com.ellelor.mulituser;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;

import com.ellelor.R;
import com.ellelor.baseclass.BaseActivityCommon;
import com.ellelor.baseclass.Constants;
import com.ellelor.login_bind.CheckUserexistAsync;
import com.ellelor.utils.DialogUtil;
import com.ellelor.utils.NetStatus;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.UIUtils;

/**
 * 这个Activity用于直接切换当前的user
 */
public class MulitDialog extends BaseActivityCommon {

	String name;
	private String name_pre;
	
	private DialogUtil dialogutil;
	AlertDialog dialog = null;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mulitdialog);
		Constants.CHANGE_USER=true;
		Intent intent = getIntent();
		name = intent.getStringExtra("mulituser_username");
		name_pre= intent.getStringExtra("pre_username");
		int status = NetStatus.getAPNType(UIUtils.getContext());
		if(status==-1){
			
			dialogutil = new DialogUtil(this);
			dialog = dialogutil.ProgressBarDialog(this);
			dialog.show();
			// The runnable dismisses dialog, so dialog must be assigned before this post; 2000 ms
			// later the screen closes.
			UIUtils.getHandler().postDelayed(runnable,2000);
			
			// The name is stored without any server check on this path.
			SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME, name);
		}else{
			CheckUserexistAsync async = new CheckUserexistAsync(MulitDialog.this, name, name_pre, messageHandler);
			async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			
		}
	}
	/**
	 * Created in a field initializer on the thread building the activity, so handleMessage runs
	 * there.
	 */
	Handler messageHandler=new Handler(){
    	public void handleMessage(Message msg) {
    		switch(msg.what){
    			case 1000:
    				// Code 209 is appended to the login-fail text as "  (209)".
    				dialogShow(UIUtils.getString(R.string.login_fail), MulitDialog.this, 209);
    				break;
    			case 1001:
    				// The current user is saved only on 1001, so a failed check leaves the stored
    				// user unchanged.
    				SharedPreferencesUtils.savePreferenceString(Constants.ISLOGIN, Constants.CURRENT_USERNAME, name);
    				finish();
    				
    				break;
    			default:
    				// Passing code 0 makes dialogShow show the message with no code suffix.
    				dialogShow(UIUtils.getString(2131297000), MulitDialog.this, 0);
    				break;
    		}
    	};
    	
    };
	
	
	
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			dialog.dismiss();
			
			finish();
		}
	};
	public void dialogShow(String str, Context context, int code) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(context.getResources().getDrawable(android.R.drawable.ic_dialog_info));// 设置标题的图片
		builder.setTitle(context.getResources().getString(R.string.Login_tips));// 设置对话框的标题
		// Code 0 means message only; any other code is appended after two spaces in parentheses.
		if (code == 0) {
			builder.setMessage(str);// 设置对话框的内容
		} else {
			builder.setMessage(str + "  (" + code + ")");// 设置对话框的内容
		}
		builder.setNegativeButton(context.getResources().getString(R.string.Dialog_ok),
				new DialogInterface.OnClickListener() {// 设置确定按钮
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();// 关闭dialog
						// Closing the alert also ends the activity, so every error path leaves
						// this screen.
						finish();
					}
				});
		AlertDialog dialog = builder.create();// 生成最终的对话框
		dialog.show();// 显示对话框
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

		setNull(dialog);
		setNull(dialogutil);
	
	}
	
}
