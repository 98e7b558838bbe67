/*
 * run loops receiving datagrams on the shared socket until stopFlag is set or receive throws.
 * Replies are routed by the sender's IP, which sendData(mac, ip, data) maps to the scale's mac, so
 * a scale's frames reach its protocol only after at least one frame has been sent to it. The
 * disconnect calls only unregister protocols; the socket stays open.
 */
package com.ellelor.communication.base.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.BaseCommProtocol;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Wi-Fi link: one UDP socket for the search and for every scale. Answers to the search
 * (command 0xd0) go to the search callback; any other frame goes to the protocol of the scale at
 * the sender's address. Frames go to a scale's address on DEVICE_PORT.
 */
public class WifiCommThread extends Thread implements BaseComm {

    private static final String TAG = "WifiCommThread";
    public static final int DEVICE_PORT = 10000;
    /**
     * Static, so it is shared by every instance; it is checked only between receives, so a thread
     * blocked in receive waits for the next datagram or for a socket failure.
     */
    public static boolean stopFlag = false;

    private final UdpSearchCallback mCallback;
    private final DatagramSocket mSocket;
    private final Map<String, BaseCommProtocol> protocolMap = new ConcurrentHashMap<String, BaseCommProtocol>();
    /**
     * Maps IP to mac and is filled only by sendData.
     */
    private final Map<String, String> macOfIp = new ConcurrentHashMap<String, String>();

    public WifiCommThread(UdpSearchCallback callback, Context context, DatagramSocket socket, WifiManager wifiManager) {
        mCallback = callback;
        mSocket = socket;
    }

    @Override
    public void run() {
        // The buffer is reused for every receive; a datagram longer than 1024 bytes is cut to that
        // size.
        byte[] buffer = new byte[1024];
        while (!stopFlag) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                mSocket.receive(packet);
                // The exact length is copied, so callbacks get their own array that the next
                // receive does not overwrite.
                byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
                // Byte 5 is the command byte of a search answer, and packets of 5 bytes or fewer
                // are never treated as search answers.
                if (data.length > 5 && (data[5] & 0xff) == 0xd0) {
                    mCallback.searchUdpNotify(data);
                } else {
                    String mac = macOfIp.get(packet.getAddress().getHostAddress());
                    // Packets from an unknown address or from a scale with no registered protocol
                    // are dropped.
                    BaseCommProtocol protocol = mac == null ? null : protocolMap.get(mac);
                    if (protocol != null) {
                        protocol.unPackageData(data);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "receive stopped: " + e);
                // Any exception ends the thread; nothing restarts it here.
                return;
            }
        }
    }

    @Override
    public void addCommNotify(BaseCommProtocol baseCommProtocol) {
    }

    @Override
    public void addCommNotify(String mac, BaseCommProtocol baseCommProtocol) {
        protocolMap.put(mac, baseCommProtocol);
    }

    @Override
    public void sendData(String mac, byte[] data) {
    }

    @Override
    public void sendData(String mac, String ip, byte[] data) {
        try {
            // The mapping is stored before the send, so a quick reply is still routed; it stays
            // even if the send fails.
            macOfIp.put(ip, mac);
            mSocket.send(new DatagramPacket(data, data.length, InetAddress.getByName(ip), DEVICE_PORT));
        } catch (Exception e) {
            Log.e(TAG, "send failed: " + e);
        }
    }

    @Override
    public void disconnect() {
        protocolMap.clear();
    }

    @Override
    public void disconnect(String mac) {
        protocolMap.remove(mac);
    }

    @Override
    public void commandClearCache() {
    }

    @Override
    public void getService(String uuid, String type, String action, String macAddr, String mark) {
    }
}
