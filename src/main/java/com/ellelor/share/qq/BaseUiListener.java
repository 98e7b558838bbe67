/*
 * Receives QQ share callbacks: completion casts the response to JSONObject and passes it to
 * doComplete for a success toast, while errors are only logged.
 */
package com.ellelor.share.qq;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseUiListener implements IUiListener {
    private String TAG = "BaseUiListener";
    Context context;

    @Override
    public void onComplete(Object response) {
        doComplete((JSONObject) response);
        Log.e(TAG, "QQ分享后onComplete！！！！！！");
    }

    protected void doComplete(JSONObject values) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(UiError e) {
        // A null errorDetail is logged as QQ not installed; any other detail is logged as a failed
        // share.
        if (e.errorDetail == null) {
            Log.e(TAG, "没有安装QQ");

        } else {
            Log.e(TAG, "分享失败QQ");
        }
    }

    @Override
    public void onCancel() {

    }

}
