// Stand-in for an HS6 scale waiting to be set up on Wi-Fi: it hears the network that the phone's
// Wi-Fi set-up library (com.example.smartlinklib stand-in) passes on, and joins it when that is the
// access point within its reach and the password is the access point's.
package com.ellelor.stub;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Hs6Scale {
    /** Scales waiting for their set-up within reach of the phone (a run puts them here). */
    public static final List<Hs6Scale> inReach = new CopyOnWriteArrayList<Hs6Scale>();

    public final String mac;
    private final String accessPoint;
    private final String password;
    /** The network the scale joined, or null. */
    public volatile String network;

    public Hs6Scale(String mac, String accessPoint, String password) {
        this.mac = mac;
        this.accessPoint = accessPoint;
        this.password = password;
    }

    /** The network heard from the phone; true when the scale joined it. */
    public boolean hear(String ssid, String key) {
        if (accessPoint.equals(ssid) && password.equals(key)) {
            network = ssid;
        }
        return network != null && network.equals(ssid);
    }
}
