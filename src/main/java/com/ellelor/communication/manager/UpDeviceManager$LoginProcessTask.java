/*
 * Shows a horizontal progress dialog, range 0 to 100, when the task starts, and stores it in the
 * owning manager's pDialog field so code holding the manager can reach it. Tapping outside or
 * pressing back cannot dismiss the dialog, so it stays until code closes it.
 */
package com.ellelor.communication.manager;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

class UpDeviceManager$LoginProcessTask extends AsyncTask<Void, Integer, Integer> {

	private Context mContext;
	final UpDeviceManager manager;

	public UpDeviceManager$LoginProcessTask(UpDeviceManager manager,Context mContext) {
		this.manager = manager;
		this.mContext = mContext;
	}

	// 运行在UI线程中，在doInBackground()执行之前
	@Override
	protected void onPreExecute() {
		this.manager.pDialog = new ProgressDialog(mContext);// 创建ProgressDialog对象
		this.manager.pDialog.setMax(100);// 设置进度条最大值
		this.manager.pDialog.setTitle("updata......");
		this.manager.pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条风格，风格为长形
		this.manager.pDialog.setIndeterminate(false);// 设置进度条是否为明确状态
		this.manager.pDialog.setCanceledOnTouchOutside(false);
		this.manager.pDialog.setCancelable(false);
		this.manager.pDialog.show();
	}

	// 后台线程中执行
	@Override
	protected Integer doInBackground(Void... params) {
		return null;
	}

	// 运行在UI线程中
	@Override
	protected void onPostExecute(Integer integer) {
	}

}
