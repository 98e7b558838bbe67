/*
 * Collects Wi-Fi credentials and sends them to a device through the smart-link library.
 * GetWiFiInfo_hs6 shows an input dialog prefilled with the phone's current SSID and puts a
 * weighted length filter on the password; its Ok button passes both values to the ISetWIFI
 * listener. The default listener opens a progress dialog and starts SmartLinkManipulator with the
 * callback. The callback's results reach hand as messages that close that dialog and show toasts.
 */
package com.ellelor.device.guide;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.example.smartlinklib.ModuleInfo;
import com.example.smartlinklib.SmartLinkManipulator;

public class SetWIFI_WIFI_Dialog {

    private String TAG = "SetWIFI_WIFI_Dialog";

    private Context mContext;
    /**
     * Assigned only by the default listener. hand dismisses it on a message with what 1, so that
     * listener must have run first.
     */
    private AlertDialog dialog_wifi = null;

    /**
     * Keeps the default callback and listener: the network goes to the scale through the smart-link
     * library and the outcome is shown.
     */
    public SetWIFI_WIFI_Dialog(Context context) {
        mContext = context;
    }

    private LayoutInflater wifiPwdInput;

    /**
     * Instantiates a new dialog with the given connect callback and WiFi listener.
     *
     * @param context the context
     */
    public SetWIFI_WIFI_Dialog(Context context, SmartLinkManipulator.ConnectCallBack callback,
                               ISetWIFI setWIFI) {
        mContext = context;
        this.callback = callback;
        is = setWIFI;
    }

    private SmartLinkManipulator smartLinkManipulator;

    /**
     * Field initializers run before the constructor body, so the three-argument constructor
     * replaces this default. It does no view work itself and only posts to hand: what 1 ends the
     * set-up (timeout, or success with no text), and what 0 reports a found module by its MAC
     * address.
     */
    SmartLinkManipulator.ConnectCallBack callback = new SmartLinkManipulator.ConnectCallBack() {
        @Override
        public void onConnectTimeOut() {
            hand.obtainMessage(1, mContext.getString(R.string.ConnectFailed)).sendToTarget();
        }

        @Override
        public void onConnect(ModuleInfo mi) {
            hand.obtainMessage(0, mContext.getString(R.string.connected) + " " + mi.getMac()).sendToTarget();
        }

        @Override
        public void onConnectOk() {
            hand.sendEmptyMessage(1);
        }
    };

    public interface ISetWIFI {
        void parentSetWIFI(String ssid, String wifiPwd);
    }

    ISetWIFI is = new ISetWIFI() {
        @Override
        public void parentSetWIFI(String ssid, String wifiPwd) {
            // The progress dialog has no buttons and cannot be cancelled, so only a what-1 message
            // removes it.
            dialog_wifi = new AlertDialog.Builder(mContext).setView(new ProgressBar(mContext)).setCancelable(false).show();
            // The network is set on the shared library instance before the connection is started.
            smartLinkManipulator = SmartLinkManipulator.getInstence();
            smartLinkManipulator.setConnection(ssid, wifiPwd);
            smartLinkManipulator.Startconnection(callback);
        }
    };


    /**
     * 获取wifi SSID
     */
    private String getSSid() {

        // get wifi manager
        WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        // Both missing-service and missing-info cases return an empty string, so the SSID field is
        // left blank.
        if (wm != null) {
            // get connect info
            WifiInfo wi = wm.getConnectionInfo();

            if (wi != null) {
                // get SSID, without surrounding quotes
                String SSid = wi.getSSID();
                // For example, a reported value of "Home" with its quotes has length 6, passes the
                // check, and becomes Home via substring(1, 5). A value of 2 or fewer characters is
                // returned unchanged.
                if (SSid.length() > 2 && SSid.charAt(0) == '"' && SSid.charAt(SSid.length() - 1) == '\"') {
                    SSid = SSid.substring(1, SSid.length() - 1);
                }
                return SSid;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }


    /** The set-up's reports, on the main thread: 1 ends it (its progress goes); a text is shown. */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                dialog_wifi.dismiss();
            }
            if (msg.obj != null) {
                Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 支持 HS6 的WIFI输入方法
     */
    public void GetWiFiInfo_hs6() {
        wifiPwdInput = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View textEntryView = wifiPwdInput.inflate(
                R.layout.hs6_wifi_password, null);
        final EditText wifiPasswd =
                (EditText) textEntryView.findViewById(R.id.wifipassword);
        final TextView wifi_ssid =
                (TextView) textEntryView.findViewById(R.id.wifi_network_ssid);
        wifi_ssid.setText(getSSid());

        // Caps the password at a weighted budget of 32: ASCII characters cost 1 and all others
        // cost 3.
        wifiPasswd.setFilters(new InputFilter[]{new LengthFilter(32)});
        AlertDialog.Builder ib = new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.hs6_wifi_info)).setView(textEntryView)
                .setCancelable(false);

        ib.setPositiveButton(R.string.test_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

        // Ok passes the SSID and password to the listener; Cancel just dismisses.
        ib.setNegativeButton(R.string.test_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                is.parentSetWIFI(wifi_ssid.getText().toString(), wifiPasswd.getText().toString());
            }
        });

        ib.create().show();

    }

    private class LengthFilter implements InputFilter {
        private int MAX_EN = 16;// 最大英文/数字字符数
        // 非ASCII字符按UTF-8中CJK字符的字节数计
        private int CN_EN_Rate = 3;// 中文/英文比例

        LengthFilter(int mx) {
            MAX_EN = mx;
        }


        /**
         * Counts the existing text first, then adds source characters until the budget is passed.
         * For example, with a budget of 32 and a dest of 30 ASCII characters, the source "abc"
         * reaches 31, 32, 33; the loop stops at sindex 3, and sindex-- keeps "ab". A single
         * non-ASCII source character would push the count to 33 and is dropped, leaving an empty
         * result.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            int dindex = 0;
            int count = 0;

            while (count <= MAX_EN && dindex < dest.length()) {
                char c = dest.charAt(dindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + CN_EN_Rate;
                }
            }

            if (count > MAX_EN) {
                return dest.subSequence(0, dindex - 1);
            }

            int sindex = 0;
            while (count <= MAX_EN && sindex < source.length()) {
                char c = source.charAt(sindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + CN_EN_Rate;
                }
            }

            if (count > MAX_EN) {
                sindex--;
            }
            return source.subSequence(0, sindex);
        }
    }
}
