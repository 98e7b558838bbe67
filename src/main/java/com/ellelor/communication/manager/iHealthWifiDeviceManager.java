/*
 * Finds Wi‑Fi scales on the local network by UDP broadcast, tracks each one by MAC through
 * connecting, identified and connected states, and drops it when it stops answering. init must run
 * first: it stores the Context, starts a handler thread, binds the UDP socket and posts a
 * WifiCommThread that feeds each reply into udpSearchCallback, and registers mReceiver.
 * startUDPSearchTimer then broadcasts the search every three seconds. Each tick decrements a
 * per-device count. Replies parsed in AnalysisIDPS refill the count or start a new Hs5Control.
 * Broadcast intents, handled in mReceiver, move MACs between the ConcurrentHashMaps. setWiFiInfo
 * separately asks the user for a Wi‑Fi password and hands it to a Bluetooth-connected device.
 */
package com.ellelor.communication.manager;

import com.ellelor.R;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.communication.base.wifi.UdpSearchCallback;
import com.ellelor.communication.base.wifi.WifiCommThread;
import com.ellelor.communication.control.Hs5Control;
import com.ellelor.communication.control.Hs5ControlForBluetooth;
import com.ellelor.communication.ins.WifiIDPSData;
import com.ellelor.communication.tools.ByteBufferUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class iHealthWifiDeviceManager {

	public final static String MSG_WIFI_CONNECTED = "com.ellelor.msg.wifidevicemanager.wifi.connected";
	public final static String MSG_WIFI_IDENTIFY  = "com.ellelor.msg.a9insset.wifi.identify";
	public final static String MSG_WIFI_DISCONNECTING = "com.ellelor.msg.wifidevicemanager.wifi.disconnecting";
	public final static String MSG_WIFI_DISCONNECT = "com.ellelor.msg.wifidevicemanager.wifi.disconnect";
	public final static String MSG_WIFI_FAKE_DISCONNECT = "com.ellelor.msg.wifidevicemanager.wifi.fake.disconnect";
	static boolean DEBUG=true;
	static String TAG = "WifiDeviceManager--";
	
	/**
	 * Devices whose identify broadcast arrived, keyed by MAC; getHs5Control reads it.
	 * HS5WifiMapCnn is filled only by the connected broadcast or addHs5Control.
	 * HS5ConnectedWifiMap decides in AnalysisIDPS whether a reply is from a known device.
	 */
	Map<String, Hs5Control> HS5WifiMap = new ConcurrentHashMap<String, Hs5Control>();
	// 存放连接上的HS5,key是MAC
	Map<String, Hs5Control> HS5WifiMapCnn = new ConcurrentHashMap<String, Hs5Control>();
	// 存放连接上的HS5
	Map<String, Hs5Control> HS5ConnectedWifiMap = new ConcurrentHashMap<String, Hs5Control>();
	/**
	 * MACs with an Hs5Control created but not yet identified; while it is non-empty, AnalysisIDPS
	 * starts no other device, so only one connects at a time.
	 */
	Map<String, String> HS5ConnecttingMap = new ConcurrentHashMap<String, String>();

	/**
	 * Remaining search rounds per identified MAC: set to 6 on identify or on any reply,
	 * decremented by every UDPSearch, and a disconnect is broadcast when it reaches 0, i.e. after
	 * about six silent three-second rounds.
	 */
	Map<String, Integer> HS5CountMap = new ConcurrentHashMap<String, Integer>();
	Map<String, WifiIDPSData> hs5IdpsMap = new ConcurrentHashMap<String, WifiIDPSData>();
	Context mContext;
	Hs5Control hs5Control;

	private HandlerThread handlerthread;
	private Handler mHandler;
	private int mUserId = 0;

	private final static String TAG1 = "HS5Wifi";
	private WifiManager mWifiManager;

	/**
	 * Static, so the timer and the socket are shared by every caller of the singleton;
	 * stopUdpSearchTimer and closeUdpSocket reset them to null so they can be recreated.
	 */
	private static Timer wifitimer;
	private static DatagramSocket udpSocket;

	/**
	 * Read on every timer tick: while true, ticks keep firing but send nothing, which pauses the
	 * search without cancelling the timer.
	 */
	public static boolean stopUDPSearch = false;
	public static boolean isUdpSearch = false;
	private TimerTask wifiTask;

	private DatagramPacket packet;
	private InetAddress serverAddress;
	/**
	 * Always the Hs5Control most recently created in AnalysisIDPS; the identify and connected
	 * broadcasts file this object under the MAC they carry.
	 */
	Hs5Control mHs5Control;
	private WifiCommThread wifiCommThread;

	/**
	 * Every branch reads the MAC extra; the type extra is read but not used.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String s = intent.getAction();

			if(s.equals("com.ellelor.msg.a9insset.hs5.identify")){
				String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
				if (mHs5Control != null) {
					Log.e(TAG1, TAG + "-MSG_HS5_IDENTIFY" + "-mac:" + mac);
					// Moves the device from connecting to identified and starts its miss count at
					// 6, then re-announces it as MSG_WIFI_IDENTIFY for the UI.
					HS5WifiMap.put(mac, mHs5Control);
					HS5ConnectedWifiMap.put(mac, mHs5Control);
					HS5CountMap.put(mac, 6);
					HS5ConnecttingMap.remove(mac);
					Log.d(TAG1, TAG + "-发送认证成功的广播给界面");
					Intent identifySuccess = new Intent(MSG_WIFI_IDENTIFY);
					identifySuccess.putExtra("com.ellelor.msg.devicemanager.mac", mac);
					identifySuccess.putExtra("com.ellelor.msg.devicemanager.type", "HS5");
					mContext.sendBroadcast(identifySuccess);
				}
			} else if (s.equals(MSG_WIFI_DISCONNECT)) {
				String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
				HS5WifiMapCnn.remove(mac);
				HS5WifiMap.remove(mac);
				HS5CountMap.remove(mac);
				HS5ConnectedWifiMap.remove(mac);
				HS5ConnecttingMap.remove(mac);
				hs5IdpsMap.remove(mac);
				Log.e(TAG1, TAG + "-MSG_WIFI_DISCONNECT" + "-mac:" + mac);
			} else if (s.equals(MSG_WIFI_DISCONNECTING)) {
				String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
				HS5ConnecttingMap.remove(mac);
				Log.e(TAG1, TAG + "-MSG_WIFI_DISCONNECTING" + "-mac:" + mac);
			} else if (s.equals(MSG_WIFI_FAKE_DISCONNECT)) {
				String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
				HS5ConnectedWifiMap.remove(mac);
				HS5ConnecttingMap.remove(mac);
				hs5IdpsMap.remove(mac);
				Log.e(TAG1, TAG + "-MSG_WIFI_FAKE_DISCONNECT" + "-mac:" + mac);
			} else if (MSG_WIFI_CONNECTED.equals(s)) {
				String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
				String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
				if (mHs5Control != null) {
					HS5WifiMapCnn.put(mac, mHs5Control);
				}
			}
		}
	};

	/**
	 * Sent unchanged as the payload of every search broadcast in UDPSearch.
	 */
	private byte[] UDP_SEARCH_COMMAND = {(byte) 0xB0, 0x04,0x00,0x00,(byte) 0xFF,(byte) 0xD0,(byte) 0xCF};
	private UdpSearchCallback udpSearchCallback = new UdpSearchCallback() {
		@Override
		public void searchUdpNotify(byte[] mByte) {
			// Called from WifiCommThread for each reply; the MAC comes from a slice near the end
			// of the packet and the identity block from offset 6 up to eight bytes before the end,
			// both cut with ByteBufferUtil.bytesCutt.
			String deviceMac = ByteBufferUtil.Bytes2HexString(ByteBufferUtil.bytesCutt(mByte.length-7, mByte.length-2, mByte));
			AnalysisIDPS(deviceMac,ByteBufferUtil.bytesCutt(6, mByte.length-8, mByte));
		}
	};

	/**
	 * Reads the identity block as fixed fields at offsets 0, 16, 32, 35, 38, 54, 70, 86 and 118,
	 * so it needs at least 122 bytes; a shorter block throws inside the try and the reply is
	 * silently dropped. Text fields decode as UTF‑8, while the serial number and device name stay
	 * as hex. The parsed reply then refreshes a known device, is ignored while a connect is in
	 * progress, or starts a new Hs5Control.
	 */
	final void AnalysisIDPS(String mac,byte[] mByte){
		if(DEBUG)Log.d(TAG1, TAG + "AnalysisIDPS");
		//协议版本ProtocolVersion	1~16B
		byte[] ProtocolVersionByte = new byte[16];
		//附件名accessor name		17~26
		byte[] AccessorNameByte = new byte[10];
		//软件版本Firmware Version		33~35
		byte[] FirmwareVersionByte = new byte[3];
		//硬件版本 Hardware		36~38
		byte[] HardwareByte = new byte[3];
		//生产商Manufacturer	  39~45
		byte[] ManufacturerByte = new byte[7];
		//附件型号modelnumber	 55~63
		byte[] ModelnumberByte = new byte[9];
		//附件序列号serial number 71~86
		byte[] SerialnumberByte = new byte[16];
		//设备名称DeviceName	  87~118
		byte[] DeviceNameByte = new byte[32];
		//设备IP地址 119~122
		byte[] DeviceIPByte = new byte[4];
		//mac
		byte[] MacByte = new byte[6];

		try {
			for(int i=0;i<ProtocolVersionByte.length;i++){
				ProtocolVersionByte[i] = mByte[i];
			}
			String ProtocolVersionString = new String(ProtocolVersionByte, "UTF-8");
			for(int i=0;i<AccessorNameByte.length;i++){
				AccessorNameByte[i] = mByte[i+16];
			}
			String AccessorNameString = new String(AccessorNameByte, "UTF-8");
			for(int i=0;i<FirmwareVersionByte.length;i++){
				FirmwareVersionByte[i] = mByte[i+32];
			}
			String FirmwareVersionString = new String(FirmwareVersionByte, "UTF-8");
			for(int i=0;i<HardwareByte.length;i++){
				HardwareByte[i] = mByte[i+35];
			}
			String HardwareString = new String(HardwareByte, "UTF-8");
			for(int i=0;i<ManufacturerByte.length;i++){
				ManufacturerByte[i] = mByte[i+38];
			}
			String ManufacturerString = new String(ManufacturerByte, "UTF-8");
			for(int i=0;i<ModelnumberByte.length;i++){
				ModelnumberByte[i] = mByte[i+54];
			}
			String ModelNumberString = new String(ModelnumberByte, "UTF-8");
			for(int i=0;i<SerialnumberByte.length;i++){
				SerialnumberByte[i] = mByte[i+70];
			}
			String SerialNumberString = ByteBufferUtil.Bytes2HexString(SerialnumberByte);
			for(int i=0;i<DeviceNameByte.length;i++){
				DeviceNameByte[i] = mByte[i+86];
			}
			String DeviceNameString = ByteBufferUtil.Bytes2HexString(DeviceNameByte);
			for(int i=0;i<DeviceIPByte.length;i++){
				DeviceIPByte[i] = mByte[i+118];
			}
			String DeviceIPString =  ByteBufferUtil.Bytes2HexString(DeviceIPByte);
			// Parses each two hex characters as one octet, so the hex string C0A80105 becomes
			// 192.168.1.5.
			String deviceIp = Integer.valueOf(DeviceIPString.substring(0, 2),16)+"."
					+Integer.valueOf(DeviceIPString.substring(2, 4),16)+"."
					+Integer.valueOf(DeviceIPString.substring(4, 6),16)+"."
					+Integer.valueOf(DeviceIPString.substring(6),16);
			// The collected text is only used in the debug log of a new device.
			String content = "";
			content += "协议版本："+ProtocolVersionString+"\n";
			content += "附件署名："+AccessorNameString+"\n";
			content += "固件版本："+FirmwareVersionString+"\n";
			content += "硬件版本："+HardwareString+"\n";
			content += "生产商："+ManufacturerString+"\n";
			content += "附件型号："+ModelNumberString+"\n";
			content += "序列号："+SerialNumberString+"\n";
			content += "称的名称："+DeviceNameString+"\n";
			content += "Device IP："+deviceIp+"\n";
			content += "Device Mac："+mac+"\n";
			if(HS5ConnectedWifiMap.containsKey(mac)){
				if(DEBUG)Log.i(TAG1, TAG+"------该设备已经在Map中");
				// Resets the count to 6 so this reply restarts the six-round grace period in
				// UDPSearch.
				for (Map.Entry<String, Integer> entry : HS5CountMap.entrySet()) {
					if(DEBUG)Log.i(TAG1,"map中读到了设备---"+"读到的设备mac="+entry.getKey()+"还有"+entry.getValue()+"次机会");
					if(entry.getKey().equals(mac)){
						entry.setValue(6);
					}
				}
			}else if(HS5ConnecttingMap.size()!=0 || HS5ConnecttingMap.containsKey(mac)){
				// The size check alone already covers the containsKey case: any device in progress
				// blocks all others.
				if(DEBUG)Log.d(TAG1, TAG+"正在连接中……");
			}else{
				if(DEBUG)Log.d(TAG1, TAG+"新加HS5："+content);
				// Without a running WifiCommThread a new device is not recorded at all, so the
				// next reply retries.
				if (wifiCommThread != null) {
					// Marked before init so replies arriving during init fall into the in-progress
					// branch instead of creating a second control.
					HS5ConnecttingMap.put(mac, mac);
					mHs5Control = new Hs5Control(mContext, mUserId, mac, deviceIp, wifiCommThread, "HS5");
					WifiIDPSData wifiData = new WifiIDPSData();
					wifiData.setProtocolVer(ProtocolVersionString);
					wifiData.setAccessorName(AccessorNameString);
					wifiData.setFirmware(FirmwareVersionString);
					wifiData.setHardware(HardwareString);
					wifiData.setManufacturer(ManufacturerString);
					wifiData.setModelNumber(ModelNumberString);
					wifiData.setSerialNumber(SerialNumberString);
					wifiData.setDeviceName(DeviceNameString);
					wifiData.setDeviceIP(deviceIp);
					wifiData.setDeviceMac(mac);
					hs5IdpsMap.put(mac, wifiData);
					mHs5Control.setWifiIDPSData(wifiData);
					mHs5Control.init();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The holder class is loaded on the first call, which creates the single instance lazily and
	 * once, by the JVM's class initialization.
	 */
	public static iHealthWifiDeviceManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	private static class SingletonHolder {
		private static final iHealthWifiDeviceManager INSTANCE = new iHealthWifiDeviceManager();
	}

	/**
	 * Run on the Timer thread every three seconds. It computes the subnet broadcast address, sends
	 * the search command to port 10000 and ages every tracked device. If setup throws, the socket
	 * is closed and nulled, and later ticks only log until openUdpSoket runs again.
	 */
	final void UDPSearch() {
		try {
			if (udpSocket==null) {
				Log.e(TAG, "udpSocket==null");
				return;
			}
			udpSocket.setBroadcast(true);
			// the broadcast address of the phone's Wi-Fi network (DhcpInfo holds its addresses low byte first)
			DhcpInfo dhcp = mWifiManager.getDhcpInfo();
			int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
			serverAddress = InetAddress.getByAddress(new byte[]{(byte) broadcast, (byte) (broadcast >> 8),
					(byte) (broadcast >> 16), (byte) (broadcast >> 24)});
		} catch (Exception e) {
			e.printStackTrace();
			if(udpSocket!=null){
				udpSocket.close();
				udpSocket=null;
			}
			return;
		}

		try {
			packet = new DatagramPacket(UDP_SEARCH_COMMAND, UDP_SEARCH_COMMAND.length,serverAddress, 10000);
			udpSocket.send(packet);
				for (Map.Entry<String, Integer> entry : HS5CountMap.entrySet()) {
					if(DEBUG)Log.i(TAG1, TAG+"开始搜索了，要将所有的count - 1,当前mac = "
							+entry.getKey());
					// A count reaching exactly 0 broadcasts the disconnect once; mReceiver then
					// removes the entry from HS5CountMap.
					entry.setValue(entry.getValue()-1);
					if(entry.getValue() == 0){
						Intent failurelIntent = new Intent(MSG_WIFI_DISCONNECT);
						failurelIntent.putExtra("com.ellelor.msg.devicemanager.mac", entry.getKey());
						failurelIntent.putExtra("com.ellelor.msg.devicemanager.type", "HS5");
						mContext.sendBroadcast(failurelIntent);
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns null when reconnect() fails, and openUdpSoket then stops the search timer instead of
	 * binding a socket.
	 */
	private WifiManager WifiSetup() {
		WifiManager mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		if (!mWifiManager.isWifiEnabled()) {
		}
		if (!mWifiManager.reconnect()) {
			return null;
		}
		return mWifiManager;

	}


	private void iniIntentfilter() {
		IntentFilter fliter = new IntentFilter();
		fliter.addAction("com.ellelor.msg.a9insset.hs5.identify");
		fliter.addAction(MSG_WIFI_DISCONNECT);
		fliter.addAction(MSG_WIFI_DISCONNECTING);
		fliter.addAction(MSG_WIFI_FAKE_DISCONNECT);
		fliter.addAction(MSG_WIFI_CONNECTED);

		mContext.registerReceiver(mReceiver, fliter);
	}

	public Map<String, Hs5Control> getHs5map() {
		return HS5WifiMapCnn;
	}

	/**
	 * Walks all values and keeps the last one, so with several devices the result follows
	 * ConcurrentHashMap iteration order, not connection order; null when none are identified.
	 */
	public Hs5Control getHs5Control() {
		Hs5Control hs5 = null;
		if (HS5WifiMap != null && HS5WifiMap.size() > 0) {
			for (Hs5Control hs5Control : HS5WifiMap.values()) {
				hs5 = hs5Control;
			}
		}
		return hs5;
	}


	public void init(Context mContext, int mUserId) {

		if(DEBUG)Log.d(TAG1, TAG+"init");
		this.mContext = mContext;
		this.mUserId = mUserId;

		// Reused across calls; the handler is built once on the thread's looper and runs the
		// WifiCommThread posted by openUdpSoket.
		if (handlerthread != null && handlerthread.isAlive()) {
			if(DEBUG)Log.d(TAG1, TAG + "handlerthread 已经存在");
		} else {
			handlerthread = new HandlerThread("MyHandlerThread");
			handlerthread.start();
		}

		if (mHandler != null) {
			if(DEBUG)Log.e(TAG1, TAG + "mHandler 已经存在");
		} else {
			mHandler = new Handler(handlerthread.getLooper());
		}

		// Order matters: openUdpSoket needs both mWifiManager and mHandler set, and the receiver
		// must be registered before identify and disconnect broadcasts arrive.
		mWifiManager = WifiSetup();

		openUdpSoket();

		iniIntentfilter();

	}

	/**
	 * open udpsocket
	 */
	public void openUdpSoket() {
		if(DEBUG)Log.e(TAG1, TAG + "openUdpSoket ");
		// Binds local port 8000 only when no socket exists, and starts a new WifiCommThread only
		// when none is alive. The thread runs as a Runnable on the handler thread, with the static
		// stopFlag cleared first.
		if (mWifiManager != null) {
			if (udpSocket == null) {
				try {
					udpSocket = new DatagramSocket(8000);
					if (wifiCommThread != null && wifiCommThread.isAlive()) {
						if(DEBUG)Log.e(TAG1, TAG + "--wifiCommThread 已经存在");
					} else {
						if (!udpSocket.isClosed()) {
							wifiCommThread = new WifiCommThread(udpSearchCallback, mContext, udpSocket, mWifiManager);
							WifiCommThread.stopFlag = false;
							if (mHandler != null) {
								mHandler.post(wifiCommThread);
								Log.e(TAG1, TAG + "wifiCommThread.start");
							}
						} else {
							Log.e(TAG1, TAG + "udpSocket close");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			if(DEBUG)Log.e(TAG1, TAG + "wifi 没有打开");
			stopUdpSearchTimer();
		}
	}

	public void closeUdpSocket() {
		// Raising the static stopFlag and removing the posted Runnable come before closing the
		// socket; the null socket lets openUdpSoket bind again later.
		if (wifiCommThread != null && mHandler != null) {
			WifiCommThread.stopFlag = true;
			mHandler.removeCallbacks(wifiCommThread);
			if(DEBUG)Log.e(TAG1, TAG + "销毁wifiCommThread ");
		}
		if (udpSocket != null) {
			udpSocket.close();
			udpSocket = null;
		}
	}

	/**
	 * Unregisters first so no broadcasts arrive while the maps are cleared, then stops the timer
	 * before closing the socket it sends on.
	 */
	public void destroy() {
		mContext.unregisterReceiver(mReceiver);
		stopUdpSearchTimer();
		disconnect();
		closeUdpSocket();
	}

	/**
	 * Leaves hs5IdpsMap untouched; only the disconnect broadcasts remove IDPS entries.
	 */
	public void disconnect() {
		HS5WifiMapCnn.clear();
		HS5WifiMap.clear();
		HS5CountMap.clear();
		HS5ConnectedWifiMap.clear();
		HS5ConnecttingMap.clear();
	}


	/**
	 * Does nothing without an active Wi‑Fi connection. Any previous timer is cancelled first, so
	 * repeated calls leave exactly one schedule: first search after 1 s, then every 3 s.
	 */
	public void startUDPSearchTimer() {
		boolean connectedWifi = connectedWifi();
		if (!connectedWifi) {
			return;
		}
		isUdpSearch = true;
		stopUdpSearchTimer();
		wifitimer = new Timer();
		wifiTask = new TimerTask() {
			@Override
			public void run() {
				if (!stopUDPSearch) {
					try {
						UDPSearch();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if(DEBUG)Log.e(TAG1, TAG + "--- " + "+udp搜索被暂停了~~~~~~~~~");
				}
			}
		};
		wifitimer.schedule(wifiTask, 1000, 3000);
	}
	public void stopUdpSearchTimer() {
		Log.e(TAG, "Stop udp search");
		isUdpSearch = false;
		if (wifitimer != null) {
			wifitimer.cancel();
			wifitimer = null;
		}

		if (wifiTask != null) {
			wifiTask.cancel();
			wifiTask = null;
		}


	}

	/**
	 * 设置wifi，上传到HS5
	 */
	public void setWiFiInfo(Context context, final String mac) {
		if(DEBUG)Log.i("wifi", "获取wifi信息");
		// The encryption code sent to the device is 4 for mixed WPA/WPA2, 3 for WPA2, 2 for WPA, 1
		// for WEP and 0 for open. It is taken from the first scan result whose SSID appears in the
		// connected SSID. With no match, type keeps its previous value, initially 4.
		mWifiMange = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
		ssid = mWifiMange.getConnectionInfo().getSSID();
		mWifiMange.startScan();

		List<ScanResult> mWifiList = mWifiMange.getScanResults();
		if(DEBUG)Log.i("wifi", "mWifiList长度=" + mWifiList.size());
		for (int i = 0; i < mWifiList.size(); ++i) {
			if(DEBUG) Log.i("wifi", mWifiList.get(i).SSID + "||" + mWifiList.get(i).capabilities);
			if(DEBUG) Log.e("wifi", "mWifiManager.getConnectionInfo().getSSID()=" + mWifiMange.getConnectionInfo().getSSID());
			//SSID是AP名字，capabilities是加密方式
			if (mWifiMange.getConnectionInfo().getSSID().contains(mWifiList.get(i).SSID)) {
				if(mWifiList.get(i).capabilities.contains("WPA2")&&mWifiList.get(i).capabilities.contains("WPA")&&mWifiList.get(i).capabilities.contains("Mixed")){
					if(DEBUG) Log.e("wifi", "4");
					this.type = 4;
				}else if(mWifiList.get(i).capabilities.contains("WPA2")){
					if(DEBUG) Log.e("wifi", "3");
					this.type = 3;
				}else if(mWifiList.get(i).capabilities.contains("WPA")){
					if(DEBUG) Log.e("wifi", "2");
					this.type = 2;
				}else if(mWifiList.get(i).capabilities.contains("WEP")){
					if(DEBUG) Log.e("wifi", "1");
					this.type = 1;
				}else{
					if(DEBUG) Log.e("wifi", "0");
					this.type = 0;//wifi没有加密
				}
				break;
			}
		}
		wifiPwdInput = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View convertview = wifiPwdInput.inflate(R.layout.wifi_pwd_input, null);
		TextView textView = (TextView) convertview.findViewById(R.id.wifi_ssid);
		textView.setText(ssid);

		final EditText text = (EditText) convertview.findViewById(R.id.wifi_pwd);
		// Caps the password at 32 characters and strips commas as they are typed.
		text.setFilters(new InputFilter[]{new LengthFilter(32)});
		text.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
										  int arg3) {

			}
			private int cou=0;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				cou=before+count;
				String wifiString = text.getText().toString();
				String str = stringFilter(wifiString);
				// setText fires onTextChanged again; setting text only when a comma was removed
				// stops that recursion on the second pass.
				if(!wifiString.equals(str)){
					text.setText(str);
				}
				text.setSelection(text.length());
				cou=text.length();
			}

			public void afterTextChanged(Editable s) {
			}
		});
		new AlertDialog.Builder(context).setTitle(context.getResources().getString(R.string.types_archives_wifi))
				.setView(convertview).setCancelable(false)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						try {
							// Runs off the UI thread and reads the ssid and type fields when it
							// runs, so a later setWiFiInfo call can change them; nothing is sent
							// if BtDeviceManager has no Bluetooth control for this MAC.
							new Thread() {
								public void run() {
									Hs5ControlForBluetooth hs5BtControl = (Hs5ControlForBluetooth) BtDeviceManager
											.getInstance().getHs5BtControl(
													mac);
									if (hs5BtControl != null) {
										hs5BtControl.setWifi(ssid, type,
												text.getText().toString());
									}

								}
							}.start();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
							}
						}).create().show();
	}

	private LayoutInflater wifiPwdInput;
	String ssid;
	int type=4;
	private WifiManager mWifiMange;

	public void addHs5Control(String mac, Hs5Control hs5control) {

		HS5WifiMapCnn.put(mac, hs5control);
	}
	public Hs5Control getHs5Control(String mac) {
		Hs5Control hs5 = HS5WifiMap.get(mac);
		return hs5;
	}
	public WifiIDPSData getHs5Idps(String mac) {
		return (WifiIDPSData) hs5IdpsMap.get(mac);
	}
	public int getHs5Num() {
		return HS5WifiMapCnn.size();
	}

	/**
	 * Shows a toast when a comma is present and returns the text with every comma removed, e.g.
	 * "ab,c" becomes "abc".
	 */
	public String stringFilter(String str)
	{
		if(str.contains(",")==true){
			Toast.makeText(mContext, mContext.getResources().getString(R.string.not_support_comma), Toast.LENGTH_SHORT).show();
		}
		String regex = "[,]";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		return m.replaceAll("");
	}

	/**
	 * Limits the total length to mMax. It returns null to accept the input as is, "" to reject it,
	 * or a shortened prefix of the inserted text.
	 */
	public class LengthFilter implements InputFilter {
		private int mMax;

		public LengthFilter(int max) {
			mMax = max;
		}

		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {
			// Room left after the replaced range is removed, e.g. max 32, 30 characters present,
			// none replaced: keep is 2, so a 5-character paste is cut to its first 2.
			int keep = mMax - (dest.length() - (dend - dstart));

			if (keep <= 0) {
				Toast.makeText(mContext, mContext.getResources().getString(R.string.max_32), Toast.LENGTH_SHORT).show();
				return "";
			} else if (keep >= end - start) {
				return null; // keep original
			} else {
				keep += start;
				// Backs off one character so a surrogate pair is never split; if that leaves
				// nothing, the insert is rejected.
				if (Character.isHighSurrogate(source.charAt(keep - 1))) {
					--keep;
					if (keep == start) {
						return "";
					}
				}
				return source.subSequence(start, keep);
			}
		}
	}
	/**
	 * Checks only the Wi‑Fi network's connected state; startUDPSearchTimer uses it to skip
	 * searching without Wi‑Fi.
	 */
	public boolean connectedWifi() {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetworkInfo.isConnected()) {
			Log.v(TAG1, TAG + "当前为WIFI连接");
			return true;
		} else {
			Log.v(TAG1, TAG + "没有Wifi连接");
			return false;
		}
	}
}
