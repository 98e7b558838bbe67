// Stand-in for the Wi-Fi set-up library's module record (com.example.smartlinklib): the scale that
// joined the network, as it reports itself.
package com.example.smartlinklib;

public class ModuleInfo {
    private final String mac;

    ModuleInfo(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}
