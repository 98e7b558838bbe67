/*
 * Checks for an app update in two stages on a background task. It reads the store page for the
 * listed version, compacts that and the installed version name into digit strings, and only when
 * the listed one is larger asks CommCloudUserV5 whether an update is due. doInBackground keeps the
 * cloud result, download size and address in fields, and afterExecute on the main thread picks one
 * of the two abstract callbacks a subclass supplies. A missing network cancels the task before any
 * request, and any failure along the way leaves the result at 0.
 */
package com.ellelor.cloud.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class UpDateOnGooglePlay extends AsyncTask<Void, Void, Integer> {
    /**
     * Public, static and not final, so other code can change it; doGetConnect fetches whatever it
     * holds at the moment it runs.
     */
    public static  String IntentUri = "https://play.google.com/store/apps/details?id=iHealthMyVitals.V2";

    private Activity activity;
    private String updateSize = "";
    private String updateUrl = "";

    public UpDateOnGooglePlay(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        if (!isNetworkAvailable(activity)) {
            Log.e("network", "没有网络");
            // Cancelled here, the task gets onCancelled instead of onPostExecute, so neither
            // callback fires.
            this.cancel(true);
        }

    }

    @Override
    protected Integer doInBackground(Void... params) {
        Log.e("network", "请求版本网页开始");

        //get Googleplay上的版本
        String Vsherson = doGetConnect();

        //获取本地版本
        String CurrentVersion = "";
        // Index 2 of getVersionName is the compacted version name; if the package lookup throws,
        // CurrentVersion stays empty and the comparison below is skipped.
        try {
            String[] VersionName = getVersionName(activity);
            CurrentVersion = VersionName[2];
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //比较版本号
        int result = 0;
        // An empty store version still passes this check, but isUpdate cannot parse it and returns
        // false.
        if (Vsherson!= null && CurrentVersion != null && !CurrentVersion.equals("")) {
            Log.v("network","GoogleVersion = " +Vsherson);
            if (isUpdate(CurrentVersion, Vsherson)) {

                //请求后台升级
                CommCloudUserV5 commCloudUser = new CommCloudUserV5(activity);
                // Reached only when the store lists a larger version; otherwise result stays 0 and
                // OnUpdateFinished later gets 0 with an empty size and address.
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
            }

        }
        Log.e("dev","CurrentVersion:"+CurrentVersion+",googleVersion:"+Vsherson);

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
     * get访问网页，抓取softwareVersion字段并返回版本号
     */
    public String doGetConnect() {
        // Stays null on a non-200 response, which the caller treats like a failure.
        String result = null;
        HttpGet httpUrl = new HttpGet(IntentUri);
        Log.v("updade", "查询Googleplay版本 " + IntentUri);
        InputStream inStream = null;
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = httpClient.execute(httpUrl);
            Log.v("updade", "查询Googleplay版本 getStatusCode ＝ " + httpResponse.getStatusLine().getStatusCode());
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                inStream = httpResponse.getEntity().getContent();
                // The page is read in 1024-byte chunks and searched as one string.
                byte[] data = new byte[1024];
                ArrayList<String> resultList = new ArrayList<String>();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                int len;
                while ((len = inStream.read(data)) != -1) {
                    buffer.write(data, 0, len);
                }
                // The whole body becomes the list's single element, so the loop below runs at most
                // once.
                resultList.add(buffer.toString("UTF-8"));

                // 未找到版本字段时返回空字符串
                result = "";
                for (int i = 0; i < resultList.size(); i++) {

                    if (resultList.get(i).indexOf("softwareVersion", 0) != -1) {
                        // arr[1] is the text after the first occurrence of the marker, up to the
                        // next one if there is one; the value is whatever precedes the next '<'.
                        String[] arr = resultList.get(i).split("softwareVersion");
                        String[] arr1 = arr[1].split("<");
                        String st = arr1[0];

                        // Compacts the dotted value to its parts, each padded to two digits, the
                        // first and last without the markup and spaces around them. For example,
                        // pieces ">6", "0" and "12 " give "060012", so that longer parts keep
                        // their order. A value with no dot throws, and the method returns null.
                        String[] Versions = st.split("\\.");
                        String Version = String.format("%2s", Versions[0].replaceAll("\\D", "")).replace(' ', '0');
                        int n;
                        for (n = 1; n < Versions.length - 1; n++) {
                            String s = String.format("%2s", Versions[n]).replace(' ', '0');
                            Version = Version.concat(s);
                        }
                        String s = String.format("%2s", Versions[n].replaceAll("\\D", "")).replace(' ', '0');
                        Version = Version.concat(s);
                        Log.v("network", "Version = " + Version);
                        result = Version;
                        break;
                    }
                }
            } else {
                Log.v("updade", "error response code");
            }
        } catch (Exception e) {
            Log.e("updade", "" + e.getMessage());
            return null;
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } catch (Exception e) {
                Log.e("updade", "" + e.getMessage());
                // Returning from inside finally discards any version already found, so a failed
                // close also yields null.
                return null;
            }
        }
        return result;

    }

    /**
     * 返回参数 app包名，版本code值，版本名称
     *
     * @throws PackageManager.NameNotFoundException
     */
    public String[] getVersionName(Activity activity) throws PackageManager.NameNotFoundException {
        //本地版本获取

        PackageManager pm = activity.getPackageManager();
        // Throws NameNotFoundException if the app's own package is not found; doInBackground
        // catches it.
        PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);

        String AppTag = pi.packageName;//包名，唯一标识
        // Not used in the comparison; it is returned as text only.
        int versionCode = pi.versionCode;
        String versionNamePre = pi.versionName;//eg:6.0.2

        //eg:6.0.2
        String[] Versions = versionNamePre.split("\\.");
        // Same compaction as doGetConnect, so both sides use one format: "6.0.12" becomes
        // "060012". versionName needs at least one dot.
        String Version = String.format("%2s", Versions[0]).replace(' ', '0');
        int i;
        for (i = 1; i < Versions.length - 1; i++) {
            String s = String.format("%2s", Versions[i]).replace(' ', '0');
            Version = Version.concat(s);
        }
        String s = String.format("%2s", Versions[i]).replace(' ', '0');
        Version = Version.concat(s);
        Log.v("network", "CurrentVersion = " + Version);
        // The order is package name, version code, compacted version; doInBackground reads only
        // index 2.
        String[] s1 = {AppTag, String.valueOf(versionCode), Version};
        return s1;
    }

    /**
     * 判断网络连接
     */
    public boolean isNetworkAvailable(Context context) {
        // The same test as in UpDateFromLocal: true once any network reports CONNECTED, false when
        // the manager or list is null.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
        } else {
            //如果仅仅是用来判断网络连接　　　　　　　　　　　　//则可以使用 cm.getActiveNetworkInfo().isAvailable();
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 比较版本大小
     */
    public Boolean isUpdate(String oldVersion, String versionServer) {
        // The digit counts are kept because parseInt drops leading zeros, so the two numbers must
        // be realigned before they are compared.
        int VInt1 = oldVersion.length();
        int VInt2 = versionServer.length();

        try {
            // An empty or non-numeric string, or one too large for an int, throws, and the method
            // returns false.
            int InteNow = Integer.parseInt(oldVersion);
            int InteGoogle = Integer.parseInt(versionServer);
            // The shorter string's number is scaled by ten per missing digit. For example,
            // installed "060002" and store "0601" have lengths 6 and 4, so 601 becomes 60100,
            // which exceeds 60002 and gives true.
            if (VInt1 < VInt2) {
                for (int i = 0; i < VInt2 - VInt1; i++) {
                    InteNow = InteNow * 10;
                }
                Log.v("network", "InteNow = " + InteNow);
                Log.v("network", "InteGoogle = " + InteGoogle);
            } else if (VInt1 > VInt2) {
                for (int i = 0; i < VInt1 - VInt2; i++) {
                    InteGoogle = InteGoogle * 10;
                }
                Log.v("network", "InteNow = " + InteNow);
                Log.v("network", "InteGoogle = " + InteGoogle);
            }

            // Equal values, or an installed value above the store one, fall through to false.
            if (InteNow < InteGoogle) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }
}
