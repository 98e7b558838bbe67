/*
 * Manages classic Bluetooth links to paired blood-pressure and scale devices. scanDevice starts
 * discovery only when some bonded device has a known model name, and a timer later stops discovery
 * and broadcasts MSG_BT_IDLE. The receiver answers a found, bonded, known device by cancelling the
 * scan and starting a BtConnectThread. That thread opens an RFCOMM socket, starts a BtCommThread
 * and builds the matching control. Controls move into per-model maps keyed by MAC when
 * MSG_BT_CONNECTED arrives, and MSG_BT_DISCONNECT removes them. init(context) must run first
 * because it sets the context and adapter and registers the receiver.
 */
package com.ellelor.communication.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.Log;

import com.ellelor.communication.base.bt.BtCommThread;
import com.ellelor.communication.control.Bp5Control;
import com.ellelor.communication.control.Bp7Control;
import com.ellelor.communication.control.Bp7sControl;
import com.ellelor.communication.control.Hs3Control;
import com.ellelor.communication.control.Hs4sControl;
import com.ellelor.communication.control.Hs5ControlForBluetooth;
import com.ellelor.log.LogUtils;
import com.ellelor.log.MyLog;
import com.ellelor.main.AppsDeviceParameters;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Only one instance exists, through getInstance and the holder class; the constructor is
 * package-private and does nothing, so every field stays null until init runs.
 */
public class BtDeviceManager {

	private final static String TAG = "BtDeviceManager::";
	/**
	 * These actions are sent by sendBroadcast and the receiver filters for some of them; the MAC
	 * and type travel as the "com.ellelor.msg.devicemanager.mac" and "...type" extras.
	 */
	public final static String MSG_BT_CONNECTING = "com.ellelor.msg.btdevicemanager.bt.connecting";
	public final static String MSG_BT_CONNECTED = "com.ellelor.msg.btdevicemanager.bt.connected";
	public final static String MSG_BT_DISCONNECT = "com.ellelor.msg.btdevicemanager.bt.disconnect";
	public final static String MSG_BT_GET_OFFLINE = "com.ellelor.msg.btdevicemanager.bt.get.offline";
	public final static String MSG_BT_HS5_NEED_SETTING_WIFI = "com.ellelor.msg.btdevicemanager.bt.hs5.";
	public final static String MSG_BT_IDLE = "com.ellelor.msg.btdevicemanager.bt.idle";


	/**
	 * Device names are matched with contains, not equals. Because "BP7S" also contains "BP7",
	 * createControl has to test BP7S before BP7.
	 */
	public final static String BT_BP5_NAME = "BP5";
	public final static String BT_BP7S_NAME = "BP7S";
	public final static String BT_BP7_NAME = "BP7";
	public final static String BT_HS3_NAME = "iHealth HS3";
	public final static String BT_HS4S_NAME = "HS4S";
	public final static String BT_HS5_NAME = "iHealth HS5";




	/**
	 * 蓝牙
	 */
	BluetoothAdapter mBtAdapter;
	/**
	 * Holds the most recently created control for each model. The MSG_BT_CONNECTED handler stores
	 * whatever the field holds at that moment under the MAC from the broadcast.
	 */
	Bp5Control mBp5Control;
	Bp7Control mBp7Control;
	Bp7sControl mbpBp7sControl;
	Hs3Control mHs3Control;
	Hs4sControl mHs4sControl;
	Hs5ControlForBluetooth mHs5Control;

	Context mContext;

	/**
	 * Milliseconds that scanDevice lets discovery run before the timer task stops it.
	 */
	private long delay = 3000;
	private Timer timer;
	private TimerTask btTask;

	/**
	 * 已记录的蓝牙数组
	 */
    private List<DeviceManager.DeviceInfo> listConnected;

    /**
     * Number of bonded devices whose name contains a known model name, recounted on each
     * checkBondedDevices() call.
     */
    private int pairedDeviceSize;

    /**
     * 线控接口map
     */

     Map<String,Bp5Control> mBp5Map = new ConcurrentHashMap<String, Bp5Control>();
     /**
      * Maps from MAC to control, one map per model. getBpConnectedNum, getHs3Num and getHs4sNum
      * report their sizes as connection counts.
      */
     Map<String,Bp7Control> mBp7Map = new ConcurrentHashMap<String, Bp7Control>();
     Map<String,Bp7sControl> mBp7sMap = new ConcurrentHashMap<String, Bp7sControl>();
     Map<String,Hs3Control> mHs3Map = new ConcurrentHashMap<String, Hs3Control>();
     Map<String,Hs4sControl> mHs4sMap = new ConcurrentHashMap<String, Hs4sControl>();
     Map<String,Hs5ControlForBluetooth> mapHs5ForBt =  new ConcurrentHashMap<String, Hs5ControlForBluetooth>();
    /**
     * 广播接收
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Only devices that are already bonded and carry a known model name lead to a
			// connection attempt; all others are just logged.
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				BluetoothDevice device = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (device != null) {
					Log.i(TAG, "发现蓝牙设备 - 名称:" + device.getName() + " --- "
							+ "地址: " + device.getAddress());
					MyLog.i(TAG, "发现蓝牙设备 - 名称:" + device.getName() + " --- "
                            + "地址: " + device.getAddress());
					if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
						Log.i(TAG, "进入验证已绑定");
						MyLog.i(TAG, "进入验证已绑定");
		                // For example, a bonded device named "BP7S 1234" passes here through
		                // "BP7S" and also through "BP7".
		                if (device.getName() != null
		                		&& (device.getName().contains(BT_BP5_NAME)
                                || device.getName().contains(BT_BP7S_NAME)
                                || device.getName().contains(BT_BP7_NAME)
                                || device.getName().contains(BT_HS3_NAME)
                                || device.getName().contains(BT_HS4S_NAME)
                                || device.getName().contains(BT_HS5_NAME))) {

		                	Log.d(TAG, "此设备已经绑定了");
                            MyLog.d(TAG, "此设备已经绑定了");
                            // Stops the timer and discovery, announces MSG_BT_CONNECTING and
                            // starts the connection thread.
                            addScanDevice(device);


		                }else{
		                    Log.e(TAG, "该设备未绑定");
                            MyLog.e(TAG, "该设备未绑定");
		                }
		            }else{
		                Log.e(TAG, "该设备未绑定");
                        MyLog.e(TAG, "该设备未绑定");
		            }

				}
			}
			else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)){
				Log.i(TAG, "普通蓝牙扫描结束");
			}
			else if(MSG_BT_CONNECTED.equals(action)){

	    		String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
	    		String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
	    		Log.i(TAG, "进入广播MSG_BT_CONNECTED->放入controlMap mac = " + mac +", type = " + type);

	    		// The type extra chooses the map. "BPweixin" shares the BP5 map and the BP5
	    		// control field.
	    		if(type.equals("BP5")){
		    		mBp5Map.put(mac, mBp5Control);
				}else if (type.equals("BP7")) {
					mBp7Map.put(mac, mBp7Control);

				}else if (type.equals("BP7S")) {
					mBp7sMap.put(mac, mbpBp7sControl);
				}

				else if (type.equals("HS3")) {
					mHs3Map.put(mac, mHs3Control);

				}else if (type.equals("HS4S")) {
					mHs4sMap.put(mac, mHs4sControl);

				}
				else if (type.equals("BPweixin")) {
                    mBp5Map.put(mac, mBp5Control);
                }
			}else if (MSG_BT_GET_OFFLINE.equals(action)){
	    		String type = intent
						.getStringExtra("com.ellelor.msg.devicemanager.type");
	    		// BP5 is matched with contains, so a type such as "BP5x" also asks the BP5 control
	    		// for its offline count; the other types need an exact match.
	    		if (type.contains("BP5")) {
					mBp5Control.getOfflineNum();
				}else if (type.equals("BP7")) {
					mBp7Control.getOfflineNum();
				}else if (type.equals("BP7S")) {
					mbpBp7sControl.getOfflineNum();
				}else if (type.equals("BPweixin")) {
					mBp5Control.getOfflineNum();
				}
	    	}else if (MSG_BT_DISCONNECT.equals(action)){
	    		String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
	    		Log.e(TAG, "MSG_BT_DISCONNECT:"+mac);
	    		// The disconnect broadcast carries no type, so the MAC is removed from every map,
	    		// the HS5 map included.
	    		mBp5Map.remove(mac);
				mBp7Map.remove(mac);
				mBp7sMap.remove(mac);
				mHs3Map.remove(mac);
				mHs4sMap.remove(mac);
				mapHs5ForBt.remove(mac);
	    	}
		}

    };

	private Set<BluetoothDevice> pairedDevices;

	BtDeviceManager() {
	}

	private void initReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_FOUND); // 用BroadcastReceiver来取得搜索结果
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		filter.addAction(MSG_BT_CONNECTED);
		filter.addAction(MSG_BT_DISCONNECT);
		filter.addAction(MSG_BT_GET_OFFLINE);
		// The registration is tied to mContext, and unReceiver undoes it on the same context.
		mContext.registerReceiver(mReceiver, filter);
	}
	public void init(Context context) {
		mContext = context;
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		initReceiver();
		// Empties the BP5, BP7, BP7S, HS3 and HS4S maps on each init.
		mBp5Map.clear();
		mBp7Map.clear();
		mBp7sMap.clear();
		mHs3Map.clear();
		mHs4sMap.clear();


	}

/**
 * 蓝牙连接步骤
 */
	final void addScanDevice(BluetoothDevice device){
		// Discovery is cancelled before connecting, as Android advises, because an active scan
		// slows RFCOMM connects. Cancelling the timer also keeps its task from sending MSG_BT_IDLE
		// during the connect.
		cancelTimer();
		cancelScanDevice();
		// Colons are stripped, so "00:11:22:33:44:55" becomes "001122334455"; createControl builds
		// its MAC keys the same way.
		String mac = device.getAddress().replace(":", "");
		Intent intent = new Intent(MSG_BT_CONNECTING);
		intent.putExtra("com.ellelor.msg.devicemanager.mac", mac);
		mContext.sendBroadcast(intent);
		new BtConnectThread(device).start();
	}

	 private static class SingletonHolder {
	     static final BtDeviceManager INSTANCE = new BtDeviceManager();

	     private SingletonHolder() {
	     }
	 }

	 public static BtDeviceManager getInstance() {
	     return SingletonHolder.INSTANCE;
	 }

	 public void scanDevice(){

	 	// With the adapter off, this returns without any broadcast.
	 	if (!mBtAdapter.isEnabled()) {
             return;
         }

		// No known bonded device means a scan could not lead to a connection, so idle is broadcast
		// at once.
		if(checkBondedDevices() == 0){

			Intent intent = new Intent(MSG_BT_IDLE);
			mContext.sendBroadcast(intent);
			return;

		}

         Log.i(TAG, "开始普通蓝牙扫描");
         MyLog.i(TAG, "开始普通蓝牙扫描");
         mBtAdapter.startDiscovery();

		timer = new Timer();
		// The task cancels any discovery still running, waits 500 ms, then broadcasts MSG_BT_IDLE.
		// With delay at 3000 this fires about 3.5 s after the scan starts, unless cancelTimer runs
		// first.
		btTask = new TimerTask() {

			@Override
			public void run() {
				if (mBtAdapter.isDiscovering()) {
					mBtAdapter.cancelDiscovery();
				}
				SystemClock.sleep(500);

				Intent intent = new Intent(MSG_BT_IDLE);
				mContext.sendBroadcast(intent);
			}
		};
		timer.schedule(btTask, delay);
	 }

	 /**
	  * 取消蓝牙扫描任务
	  */
	 public void cancelTimer() {
		 // Both the Timer and the task are cancelled, and each null check lets this run before any
		 // scan has been scheduled.
		 if (timer != null){
			 timer.cancel();
		}
		 if (btTask != null) {
			btTask.cancel();
			LogUtils.i("只听扫描task");
		}
	}

	public void cancelScanDevice(){
		// The timer is cancelled even when the adapter is off; only the discovery cancel needs it
		// enabled.
		cancelTimer();
        if (!mBtAdapter.isEnabled()) {
			return;
		}
		if (mBtAdapter.isDiscovering()) {
		       	LogUtils.i("只听扫描discovering");
				mBtAdapter.cancelDiscovery();
		}

	}

	 private int checkBondedDevices(){
		 pairedDeviceSize = 0;
		 pairedDevices = mBtAdapter.getBondedDevices();
        // Counts, for example, bonded "BP5", "iHealth HS3" and "Phone" as 2, because "Phone"
        // matches no model name.
        if (pairedDevices.size() > 0) {
        	for (BluetoothDevice device : pairedDevices) {
        		if (device != null && device.getName() != null
            			&& (device.getName().contains(BT_BP5_NAME)
                                || device.getName().contains(BT_BP7S_NAME)
                                || device.getName().contains(BT_BP7_NAME)
                                || device.getName().contains(BT_HS3_NAME)
                                || device.getName().contains(BT_HS4S_NAME)
                                || device.getName().contains(BT_HS5_NAME))) {
					pairedDeviceSize++;
				}
			}
		}else{
			pairedDeviceSize = 0;
		}
        return pairedDeviceSize;
	 }
/**
 * 查询该mac的设备是否已配对
 */

	public boolean checkBondedDevices(String mac){
		pairedDevices = mBtAdapter.getBondedDevices();
		for (BluetoothDevice device : pairedDevices) {
			// The test is a substring match on the colon-separated address, so a partial string
			// such as "00:11" also counts as paired.
			if (device.getAddress().contains(mac)) {
				return true;
			}
		}
		return false;
	}

	public int getBpConnectedNum() {
		// Counts every BP5, BP7 and BP7S entry, including BPweixin entries stored in the BP5 map.
		return mBp5Map.size()+mBp7Map.size()+mBp7sMap.size();
	}
	public Bp5Control getBp5Control(String macString) {
		return mBp5Map.get(macString);
	}

	public Bp7Control getBp7Control(String macString) {
		return mBp7Map.get(macString);
	}

	public Bp7sControl getBp7sControl(String macString) {
		return mBp7sMap.get(macString);
	}


	public int getHs3Num() {
		return mHs3Map.size();
	}

	public Hs3Control getHs3Control(String macString) {
		return mHs3Map.get(macString);
	}

	public int getHs4sNum() {
		return mHs4sMap.size();
	}

	public Hs4sControl getHs4sControl(String macString) {
		return mHs4sMap.get(macString);
	}

    public Hs5ControlForBluetooth getHs5BtControl(String mac){
	    return mapHs5ForBt.get(mac);
    }

	public List<DeviceManager.DeviceInfo> getHs5BluetoothDevices(){
        // Builds a new list on each call, holding only the MAC key and the type "HS5" for each
        // entry of the HS5 map.
        listConnected = new ArrayList<DeviceManager.DeviceInfo>();
        for(Map.Entry<String, Hs5ControlForBluetooth> entry:mapHs5ForBt.entrySet()){
            DeviceManager.DeviceInfo info=new DeviceManager.DeviceInfo(entry.getKey(), null, "HS5",  null,  null);
            listConnected.add(info);
        }
        return listConnected;
    }

	public void unReceiver(){
		mContext.unregisterReceiver(mReceiver);
	}

	public void disconnectBt(){

		// disconnectBt only calls disconnect and removes no map entries itself. The HS5 map is not
		// walked.
		for(Map.Entry<String, Bp5Control> entry:mBp5Map.entrySet()) {
			entry.getValue().disconnect();
		}
		for(Map.Entry<String, Bp7Control> entry:mBp7Map.entrySet()) {
			entry.getValue().disconnect();
			}
		for(Map.Entry<String, Bp7sControl> entry:mBp7sMap.entrySet()) {
			entry.getValue().disconnect();
			}
		for(Map.Entry<String, Hs3Control> entry:mHs3Map.entrySet()) {
			entry.getValue().disconnect();
			}
		for(Map.Entry<String, Hs4sControl> entry:mHs4sMap.entrySet()) {
		// keep the HS4S that is currently in use connected
		if (entry.getValue().getCurrentMac() != null
				&& entry.getValue().getCurrentMac().equals(entry.getKey())) {
			continue;
		}
		entry.getValue().disconnect();
			}
	}

	/**
	 * 创建Socket并连接
	 *
	 */
	public class BtConnectThread extends Thread {
		/**
		 * This is the standard Serial Port Profile UUID that the RFCOMM sockets connect to.
		 */
		private UUID uuid = UUID
				.fromString("00001101-0000-1000-8000-00805F9B34FB");
		private BluetoothSocket mSocket;
		private BluetoothDevice mDevice;

		public BtConnectThread(BluetoothDevice device) {
			mDevice = device;
		}

		/**
		 * 连接反馈
		 */

		private boolean creatSocket(BluetoothDevice device) {

			// Connection attempts run in order: secure socket, then insecure socket, then the
			// reflective createInsecureRfcommSocket. Each one runs only if the one before it
			// threw, and false comes back only when all three throw.
			try {

				mSocket = device.createRfcommSocketToServiceRecord(uuid);
				mSocket.connect();

			} catch (Exception e) {
				Log.e(TAG, "创建socket出现问题异常1");
                MyLog.e(TAG, "创建socket出现问题异常1");
				e.printStackTrace();

				try {
					mSocket = device
							.createInsecureRfcommSocketToServiceRecord(uuid);
					mSocket.connect();
				} catch (Exception e2) {
					Log.e(TAG, "创建socket出现问题异常2");
                    MyLog.e(TAG, "创建socket出现问题异常2");
					e2.printStackTrace();

							try {
								Method m = mDevice
										.getClass()
										.getMethod("createInsecureRfcommSocket",
												new Class[] { int.class });
								// The hidden method is called through reflection, with 6 as its
								// int argument.
								mSocket = (BluetoothSocket) m.invoke(mDevice,
										Integer.valueOf(6));
								mSocket.connect();
							} catch (Exception e3) {
								Log.e(TAG, "创建socket出现问题异常3");
                                MyLog.e(TAG, "创建socket出现问题异常3");
								e3.printStackTrace();
								return false;
							}
				}
			}
			// After a 500 ms pause, the result rests on isConnected, so a socket that dropped in
			// that time counts as failed.
			SystemClock.sleep(500);
            if (mSocket != null && mSocket.isConnected()) {
                return true;
            } else {
                return false;
            }
		}

		private void createControl(BtCommThread thread, BluetoothDevice device){
			String mac = device.getAddress().replace(":", "");
			String name = device.getName();
			Log.i(TAG, "createControl mac:"+mac+" - name:"+name);
            MyLog.i(TAG, "createControl mac:"+mac+" - name:"+name);

			// Names are tried in this order, and the first substring hit wins, which is why BP7S
			// sits before BP7.
			if (name.contains(BT_BP5_NAME)){
				mBp5Control = new Bp5Control(thread, mContext, mac, "BP5");
				mBp5Control.init();
			}else if (name.contains(BT_BP7S_NAME)) {
				mbpBp7sControl = new Bp7sControl(thread, mContext, mac, "BP7S");
				mbpBp7sControl.init();

			}
			else if (name.contains(BT_BP7_NAME)) {
				mBp7Control = new Bp7Control(thread, mContext, device);
				mBp7Control.init();

			}
			else if (name.contains(BT_HS3_NAME)) {
				// The HS3 control is created with the current user ID taken from
				// AppsDeviceParameters.
				mHs3Control = new Hs3Control(thread, mContext, device, AppsDeviceParameters.CurrentUser_UserID);
				mHs3Control.init();

			}
			else if (name.contains(BT_HS4S_NAME)) {
				mHs4sControl = new Hs4sControl(thread, mContext, mac, "HS4S");
				mHs4sControl.init();

			}
			else if (name.contains(BT_HS5_NAME)) {
				mHs5Control = new Hs5ControlForBluetooth(thread, mContext);
				mHs5Control.init();
				// Only HS5 enters its map here; the other models wait for a MSG_BT_CONNECTED
				// broadcast.
				mapHs5ForBt.put(mac,mHs5Control);

			}else{
				Log.e(TAG, "没有此设备");
                MyLog.e(TAG, "没有此设备");
			}
		}
		/**
		 * 获得IO连接
		 *
		 * @param device
		 * @param socket
		 */
		private void createIoStream(BluetoothDevice device, BluetoothSocket socket) {

			BtCommThread thread;
			try {

				// The comm thread starts and gets 500 ms to run before a control is built around
				// it. If its constructor throws IOException, no control is made.
				thread = new BtCommThread(mContext, device, socket);
				thread.start();
				SystemClock.sleep(500);
				createControl(thread, device);
			} catch (IOException e) {
				Log.e(TAG, "获得IO流出现异常");
                MyLog.e(TAG, "获得IO流出现异常");
				e.printStackTrace();
			}


		}

		/**
		 * 创建Socket并连接执行方法
		 */
		@Override
		public void run() {
			try {
				if (creatSocket(mDevice)) {
					Log.i(TAG, "创建socket --- " + "成功");
                    MyLog.i(TAG, "创建socket --- " + "成功");

					createIoStream(mDevice, mSocket);

				} else {
					Log.e(TAG, "创建socket --- " + "失败");
                    MyLog.e(TAG, "创建socket --- " + "失败");

					// A failed connect starts a new scan through the factory's device manager, so
					// the find-and-connect cycle repeats.
					DeviceMangerFactory.getInstance().getDeviceManager()
							.scanDevice();
				}

			} catch (Exception e) {
				Log.e(TAG, "创建socket出现问题异常");
                MyLog.e(TAG, "创建socket出现问题异常");
				e.printStackTrace();
			}
		}
	}

}
