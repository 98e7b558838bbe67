/*
 * Asks CommCloudUserV5 on a background task whether the app must or may update, without first
 * comparing against any store listing. onPreExecute cancels the task when no network is connected.
 * doInBackground keeps the cloud result, plus the size and address it reports, in fields.
 * onPostExecute passes the result to afterExecute, which calls one of the two abstract callbacks
 * that a subclass must supply.
 */
package com.ellelor.cloud.tools;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

public abstract class UpDateFromLocal extends AsyncTask<Void, Void, Integer> {

    private Activity activity;
    private String updateSize = "";
    private String updateUrl = "";

    public UpDateFromLocal(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {

        if (!isNetworkAvailable(activity)) {
            Log.e("network", "没有网络");
            // A task cancelled here gets onCancelled instead of onPostExecute, so afterExecute and
            // neither callback runs.
            this.cancel(true);
        }

    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Stays 0 if user_forceUpdate throws, so a timeout or any other error reads as no update,
        // and the size and address keep their empty defaults.
        int result = 0;

        CommCloudUserV5 commCloudUser = new CommCloudUserV5(activity);
        try {
            result = commCloudUser.user_forceUpdate();
            updateSize = commCloudUser.updateSize;
            updateUrl = commCloudUser.updateUrl;
        } catch (ConnectTimeoutException e) {
            Log.e("dev","checkForUpdate请求超时");
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            Log.e("dev","checkForUpdate响应超时");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {

        afterExecute(result);
    }

    /**
     * 0 is no update; a required (1) or optional (-1) one goes to OnUpdateFinished with its size and
     * address, or to OnUpdateWrong when the cloud gave no address.
     */
    protected void afterExecute(int result) {
        if (result != 0 && updateUrl.equals("")) {
            OnUpdateWrong(result);
        } else {
            OnUpdateFinished(result, updateSize, updateUrl);
        }
    }

    protected abstract void OnUpdateWrong(int progress);

    protected abstract void OnUpdateFinished(int progress, String nesSize, String downUrl);

    /**
     * Returns true as soon as any entry from getAllNetworkInfo reports CONNECTED; a null manager
     * or a null list gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;

                    }
                }
            }
        }
        return false;
    }
}
