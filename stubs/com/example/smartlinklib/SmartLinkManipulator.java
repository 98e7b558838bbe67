// Stand-in for the Wi-Fi set-up library (com.example.smartlinklib): the app only names its
// connect callback; the radio broadcast that passes the network to the scale can't be had here.
package com.example.smartlinklib;

public class SmartLinkManipulator {
    public interface ConnectCallBack {
        void onConnectTimeOut();

        void onConnect(ModuleInfo mi);

        void onConnectOk();
    }
}
