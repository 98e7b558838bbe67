// Stand-in for the Wi-Fi set-up library (com.example.smartlinklib): it passes the network to the
// HS6 scales within reach (com.ellelor.stub.Hs6Scale) instead of the radio broadcast that can't be
// had here, and reports each scale that joined (onConnect) and the end (onConnectOk), or that none
// joined (onConnectTimeOut).
package com.example.smartlinklib;

import com.ellelor.stub.Hs6Scale;

public class SmartLinkManipulator {
    public interface ConnectCallBack {
        void onConnectTimeOut();

        void onConnect(ModuleInfo mi);

        void onConnectOk();
    }

    private static SmartLinkManipulator instance;
    private String ssid;
    private String password;

    public static synchronized SmartLinkManipulator getInstence() {
        if (instance == null) {
            instance = new SmartLinkManipulator();
        }
        return instance;
    }

    public void setConnection(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public void Startconnection(final ConnectCallBack callback) {
        final String network = ssid;
        final String key = password;
        new Thread("smart link") {
            @Override
            public void run() {
                boolean joined = false;
                for (Hs6Scale scale : Hs6Scale.inReach) {
                    if (scale.hear(network, key)) {
                        joined = true;
                        callback.onConnect(new ModuleInfo(scale.mac));
                    }
                }
                if (joined) {
                    callback.onConnectOk();
                } else {
                    callback.onConnectTimeOut();
                }
            }
        }.start();
    }
}
