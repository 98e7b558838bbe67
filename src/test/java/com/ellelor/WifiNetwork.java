package com.ellelor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.ellelor.communication.base.StandInDevice;
import com.ellelor.communication.base.wifi.WifiCommThread;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of the phone's Wi-Fi: a network (Robolectric's WifiManager) whose lease puts the
 * phone at 127.0.0.1 alone, so the app's search broadcast goes to 127.0.0.1, where a device
 * stand-in answers the app's UDP frames on the devices' port.
 */
public final class WifiNetwork implements StandInDevice.Link {

	private final DatagramSocket socket;
	/**
	 * The sender of the last datagram, written by the reader thread and read by toPhone; it is
	 * volatile so a reply uses the latest address. It stays null until the app has sent something.
	 */
	private volatile SocketAddress phone;

	private static WifiManager wifi() {
		return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * The phone knows the network; the app's device service, which looks for Wi-Fi as it starts,
	 * reconnects to it (Robolectric then reports Wi-Fi connected).
	 */
	public static void join() {
		WifiConfiguration home = new WifiConfiguration();
		// The SSID carries its own quotes, as Android expects for a plain-text network name.
		home.SSID = "\"home\"";
		wifi().enableNetwork(wifi().addNetwork(home), true);
	}

	/**
	 * The network's lease (addresses low byte first): 127.0.0.1 with a one-address mask. Given once
	 * the app has reconnected (its first search comes a second later), as Robolectric's reconnect
	 * hands out a lease of its own.
	 */
	public static void lease() {
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.ipAddress = 0x0100007f;
		dhcp.netmask = 0xffffffff;
		shadowOf(wifi()).setDhcpInfo(dhcp);
	}

	/** Puts the device on the network, at 127.0.0.1 on the devices' port. */
	public WifiNetwork(final StandInDevice device) throws IOException {
		// Binding fails with an exception if the port is already taken, for instance by an earlier
		// WifiNetwork that was never closed.
		socket = new DatagramSocket(WifiCommThread.DEVICE_PORT, InetAddress.getByName("127.0.0.1"));
		// No drop action is passed, unlike the link BleRadio sets.
		device.setLink(this, null);
		Thread reader = new Thread("wifi " + device.name) {
			@Override
			public void run() {
				// One buffer serves every datagram, and a longer datagram is cut at 2048 bytes.
				// The copy below hands the device only the received length.
				byte[] buffer = new byte[2048];
				while (true) {
					DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
					try {
						socket.receive(packet);
					} catch (IOException closed) {
						return;
					}
					phone = packet.getSocketAddress();
					device.fromPhone(Arrays.copyOf(packet.getData(), packet.getLength()));
				}
			}
		};
		// As a daemon the thread does not keep the JVM alive; it ends when close() makes receive
		// throw.
		reader.setDaemon(true);
		reader.start();
	}

	@Override
	public void toPhone(byte[] frame) {
		try {
			socket.send(new DatagramPacket(frame, frame.length, phone));
		} catch (IOException e) {
			// the network is gone
		}
	}

	/** The device leaves the network. */
	public void close() {
		socket.close();
	}
}
