/*
 * Runs as an Android service that gathers connection events from the classic Bluetooth, Bluetooth
 * LE, USB and Wi-Fi device managers into one table of connected devices, keyed by MAC address. A
 * single broadcast receiver, registered in onCreate, handles every event. On connect it turns the
 * reported version strings into dotted form, attaches the last known battery level, stores a
 * DeviceInfo, passes the device to UserDeviceManager and broadcasts MSG_DEVICE_CONNECTED. On
 * disconnect it removes the entry, works out the device type from the name, updates user and
 * upgrade state, broadcasts MSG_DEVICE_DISCONNECT and may restart scanning. Clients bind through
 * DeviceBinder to query the table or start and stop scanning, and init must run before device
 * events arrive.
 */
package com.ellelor.communication.manager;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.ellelor.communication.ins.WifiIDPSData;
import com.ellelor.communication.offline.Po3Offline;
import com.ellelor.communication.tools.ByteBufferUtil;
import com.ellelor.db.DataBaseTools;
import com.ellelor.log.MyLog;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备连接管理
 */
public class DeviceManager extends Service {
    private static final String TAG = "DeviceManager";
    /**
     * Tag used for the Wi-Fi (HS5) connect, disconnect and network-change log lines, so they can
     * be filtered apart from the Bluetooth ones under TAG.
     */
    private static final String TAG1 = "HS5Wifi";
    /**
     * 血压计3代之前的型号
     */
    public static final String TYPE_BP5 = "BP5";
    /**
     * 血压计3代型号
     */
    public static final String TYPE_BP5_WECHAT = "BPweixin";
    /**
     * 血压计3代白型号
     */
    public static final String TYPE_BP7 = "BP7";
    /**
     * 血压计3代体型号
     */
    public static final String TYPE_BP7S = "BP7S";
    /**
     * On a BLE disconnect this type is chosen when the device name contains the upper-case text
     * 550BT, not this lower-case value.
     */
    public static final String TYPE_550BT = "550bt";
    /**
     * Am3s手环型号
     */
    public static final String TYPE_AM3S = "AM3S";
    /**
     * Am3手环型号
     */
    public static final String TYPE_AM3 = "AM3";
    /**
     * Am4手环型号
     */
    public static final String TYPE_AM4 = "AM4";
    /**
     * 血压计3代M型号
     */
    public static final String TYPE_BP3M = "BP3M";
    /**
     * hs3型号
     */
    public static final String TYPE_HS3 = "HS3";
    /**
     * hs4型号（蓝牙4.0）
     */
    public static final String TYPE_HS4 = "HS4";
    /**
     * hs4s型号（蓝牙4.0）
     */
    public static final String TYPE_HS4S = "HS4S";
    /**
     * hs5型号（蓝牙4.0+WiFi）
     */
    public static final String TYPE_HS5 = "HS5";
    /**
     * hs6型号
     */
    public static final String TYPE_HS6 = "HS6";
    /**
     * po3型号
     */
    public static final String TYPE_PO3 = "PO3";
    /**
     * bp3l血压计
     */
    public static final String TYPE_BP3L = "BP3L";
    /**
     * bp714Continua型号
     */
    public static final String TYPE_BPContinua = "BPContinua";
    /**
     * 连接蓝牙标志位
     */
    public static final int FLAG_BLE_LINK_AM3_PERMISSION = 0x0001;
    /**
     * Each flag is a distinct single bit, so several can be OR-ed into one int and tested with a
     * bitwise AND.
     */
    public static final int FLAG_BLE_LINK_AM3S_PERMISSION = 0x0002;
    public static final int FLAG_BLE_LINK_PO3_PERMISSION = 0x0004;
    public static final int FLAG_BLE_LINK_HS4_PERMISSION = 0x0008;
    public static final int FLAG_BLE_LINK_AM4_PERMISSION = 0x0010;
    public static final int FLAG_BLE_LINK_BP3L_PERMISSION = 0x0020;
    public static final int FLAG_BLE_LINK_BP550BT_PERMISSION = 0x0040;
    /**
     * xxx4蓝牙标志位
     */
    public static final int FLAG_BLE_LINK_XXX4_PERMISSION = 0x0080;
    /**
     * BP5蓝牙标志位
     */
    public static final int FLAG_BT_LINK_BP5_PERMISSION = 0x0100;
    /**
     * BP7蓝牙标志位
     */
    public static final int FLAG_BT_LINK_BP7_PERMISSION = 0x0200;
    /**
     * HS3蓝牙标志位
     */
    public static final int FLAG_BT_LINK_HS3_PERMISSION = 0x0400;
    /**
     * HS4s连接标志位
     */
    public static final int FLAG_BT_LINK_HS4S_PERMISSION = 0x0800;
    /**
     * HS5连接标志位
     */
    public static final int FLAG_BT_LINK_HS5_PERMISSION = 0x1000;

    /**
     * Also a single bit, set apart from the lower flag bits so it can be combined with any of
     * them.
     */
    public static final int FLAG_BLE_LINK_USERDEVICE_PERMISSION = 0x8000;

    /**
     * 蓝牙建立连接的广播
     */
    public static final String MSG_DEVICE_CONNECTED = "com.ellelor.msg.devicemanager.connected";
    /**
     * 蓝牙断开的广播
     */
    public static final String MSG_DEVICE_DISCONNECT = "com.ellelor.msg.devicemanager.disconnect";
    /**
     * 蓝牙扫描的广播
     */
    public static final String MSG_SCAN_DEVICE = "com.ellelor.msg.devicemanager.scan.device";
    /**
     * The service's own receiver listens for this action and calls cancelScanDevice, just as
     * MSG_SCAN_DEVICE leads to scanDevice.
     */
    public static final String MSG_STOP_SCAN_DEVICE = "com.ellelor.msg.devicemanager.stop.scan.device";
    /**
     * mac地址
     */
    public static final String MSG_MAC = "com.ellelor.msg.devicemanager.mac";
    /**
     * 设备类型
     */
    public static final String MSG_TYPE = "com.ellelor.msg.devicemanager.type";
    /**
     * 设备名称
     */
    public static final String MSG_NAME = "com.ellelor.msg.devicemanager.name";
    /**
     * 硬件版本号
     */
    public static final String MSG_HVERSION = "com.ellelor.msg.devicemanager.hversion";
    /**
     * 固件版本号
     */
    public static final String MSG_FVERSION = "com.ellelor.msg.devicemanager.fversion";
    /**
     * 制造商名称
     */
    public static final String MSG_MANUFACTURE = "com.ellelor.msg.devicemanager.manufacture";
    /**
     * 型号
     */
    public static final String MSG_MODENUMBER = "com.ellelor.msg.devicemanager.modenumber";
    /**
     * 协议字符串
     */
    public static final String MSG_PROTOCOLSTRING = "com.ellelor.msg.devicemanager.protocolstring";

    /**
     * Assigned in onCreate and read only when a Bluetooth state change arrives, to tell whether
     * the adapter is now off or on.
     */
    BluetoothAdapter mBtAdapter;
    /**
     * 广播接收者
     */
    BroadcastReceiver mReceiver;
    /**
     * 蓝牙接口
     *
     * @see BtDeviceManager
     */
    BtDeviceManager mBtDeviceManager;
    /**
     * 是否打开蓝牙扫描标志位
     */
    boolean enbleScan;
    /**
     * 对外接口
     *
     * @see DeviceBinder
     */
    public final DeviceBinder mDeviceBinder = new DeviceBinder();
    /**
     * 广播发送者
     */
    Intent mIntent

    ;
    /**
     * 设备电量
     */
    Map<String, Integer> mapBattery;
    /**
     * 已连接设备的Map
     */
    Map<String, DeviceInfo> deviceMap;
    /**
     * 离线存储设备
     *
     * @see Po3Offline
     */
    private Po3Offline mPo3Offline;
    /**
     * Am设备接口
     */
    private AmDeviceManager mAmDeviceManager;
    /**
     * 用户设备管理
     *
     * @see UserDeviceManager
     */
    public UserDeviceManager mUserDeviceManager;
    /**
     * Hs5设备接口
     *
     * @see iHealthWifiDeviceManager
     */
    public iHealthWifiDeviceManager mWifiDeviceManager;
    /**
     * USB设备接口
     *
     * @see UsbDeviceManager
     */
    private UsbDeviceManager mUsbDeviceManager;
    /**
     * 设备升级管理
     *
     * @see UpDeviceManager
     */
    UpDeviceManager mUpDeviceManager;
    /**
     * 蓝牙4.0设备接口
     */
    public BleDeviceManager mBleDeviceManager;
    /**
     * Receives this service in init so the other managers can get back to it through the factory.
     */
    private DeviceMangerFactory mDeviceManagerFactory;

    /**
     * False until init runs checkEnable; it picks which manager the receiver uses to resume
     * scanning and whether destory touches the BLE manager.
     */
    public boolean isSupportBle;
    /**
     * Holds the MACs of devices with a connection in progress (key and value are both the MAC).
     * Entries are added on connecting broadcasts and removed on connect. A disconnect that finds
     * its MAC here counts as a failed attempt and restarts scanning.
     */
    Map<String, String> connectingMap;
    /**
     * Rebuilt on every getOnLineDevice call, so a list handed out earlier is never changed by a
     * later call.
     */
    private List<DeviceInfo> onlineList;

    /**
     * Builds the maps and the receiver here, before onCreate registers the receiver. That way
     * deviceMap, mapBattery and connectingMap exist before any broadcast can reach them. The
     * receiver also calls mUserDeviceManager, mBtDeviceManager and mUpDeviceManager, which are
     * only set in init.
     */
    public DeviceManager() {
        isSupportBle = false;
        enbleScan = true;
        connectingMap = new ConcurrentHashMap<String, String>();
        // One receiver handles every action that onCreate registers, chosen by comparing the
        // action string. Connect branches fill deviceMap and broadcast MSG_DEVICE_CONNECTED.
        // Disconnect branches empty it and broadcast MSG_DEVICE_DISCONNECT. Idle, Bluetooth-state
        // and scan actions drive the enbleScan-gated rescans.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Classic Bluetooth connect: the sender supplies MAC, type and the raw IDPS
                // strings (hardware, firmware, manufacturer, model, protocol) as extras.
                if ("com.ellelor.msg.btdevicemanager.bt.connected".equals(action)) {

                    String mac = intent.getStringExtra(MSG_MAC);
                    String type = intent.getStringExtra(MSG_TYPE);
                    // The display name is the type plus the MAC after its first six characters,
                    // e.g. BP5 with MAC 8CDE52A1B2C3 gives BP5 A1B2C3. So the MAC must be longer
                    // than six characters.
                    String name = type + " " + mac.substring(6);
                    String hVersion = intent.getStringExtra(MSG_HVERSION);
                    String fVersion = intent.getStringExtra(MSG_FVERSION);
                    String manufacture = intent.getStringExtra(MSG_MANUFACTURE);
                    String modeNumber = intent.getStringExtra(MSG_MODENUMBER);
                    String protocolString = intent.getStringExtra(MSG_PROTOCOLSTRING);
                    Log.i(TAG, "进入广播MSG_BT_CONNECTED获取设备信息 mac = " + mac + " , type = " + type);

                    String accessoryHardwareVersion = hVersion;
                    String accessoryfirmwareVerison = fVersion;
                    try {

                        // The firmware string's length picks the format, and the hardware string
                        // is parsed the same way without checking its own length. With three
                        // characters each one is a digit, so 123 becomes 1.2.3.
                        if (accessoryfirmwareVerison.length() == 3) {

                            int firmwareMaj = Integer.parseInt(accessoryHardwareVersion.substring(0, 1));
                            int firmwareMinor = Integer.parseInt(accessoryHardwareVersion.substring(1, 2));
                            int firmwareBug = Integer.parseInt(accessoryHardwareVersion.substring(2, 3));
                            accessoryHardwareVersion = firmwareMaj + "." + firmwareMinor + "." + firmwareBug;

                            firmwareMaj = Integer.parseInt(accessoryfirmwareVerison.substring(0, 1));
                            firmwareMinor = Integer.parseInt(accessoryfirmwareVerison.substring(1, 2));
                            firmwareBug = Integer.parseInt(accessoryfirmwareVerison.substring(2, 3));
                            accessoryfirmwareVerison = firmwareMaj + "." + firmwareMinor + "." + firmwareBug;
                        } else if (accessoryfirmwareVerison.length() == 6) {
                            int firmwareMaj = Integer.parseInt(accessoryHardwareVersion.substring(0, 2));
                            int firmwareMinor = Integer.parseInt(accessoryHardwareVersion.substring(2, 4));
                            int firmwareBug = Integer.parseInt(accessoryHardwareVersion.substring(4, 6));
                            // With six characters each two-character pair is one number, so 010203
                            // becomes 1.2.3. When the major pair is above 30, all three pairs are
                            // cast to char and read as character codes instead of printed as
                            // numbers.
                            if (firmwareMaj > 30) {
                                accessoryHardwareVersion = (char) firmwareMaj + "." + (char) firmwareMinor + "." + (char) firmwareBug;
                            } else {
                                accessoryHardwareVersion = firmwareMaj + "." + firmwareMinor + "." + firmwareBug;
                            }
                            firmwareMaj = Integer.parseInt(accessoryfirmwareVerison.substring(0, 2));
                            firmwareMinor = Integer.parseInt(accessoryfirmwareVerison.substring(2, 4));
                            firmwareBug = Integer.parseInt(accessoryfirmwareVerison.substring(4, 6));
                            if (firmwareMaj > 30) {
                                accessoryfirmwareVerison = (char) firmwareMaj + "." + (char) firmwareMinor + "." + (char) firmwareBug;
                            } else {
                                accessoryfirmwareVerison = firmwareMaj + "." + firmwareMinor + "." + firmwareBug;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "没有IDPS");
                    }
                    DeviceInfo mDeviceInfo = new DeviceInfo(mac, name, type, accessoryHardwareVersion,
                            accessoryfirmwareVerison);
                    // Uses the last battery level reported for this MAC by a battery broadcast, or
                    // 0 if none has come in yet.
                    int battery = 0;
                    if (mapBattery.get(mac) != null)
                        battery = mapBattery.get(mac);
                    mDeviceInfo.setBattery(battery);
                    // 连接之后加入连接状态表中
                    deviceMap.put(mac, mDeviceInfo);
                    // Clearing the pending entry here means a later disconnect of this device is
                    // not treated as a failed connection attempt.
                    connectingMap.remove(mac);
                    // 将建立连接的设备交给用户设备管理
                    mUserDeviceManager.addNewDevice(mac, type, name, accessoryfirmwareVerison, accessoryfirmwareVerison,
                            accessoryHardwareVersion, manufacture, modeNumber, protocolString);
                    // 将连接成功的设备发送给界面
                    Log.i(TAG, "向上层界面发送广播MSG_DEVICE_CONNECTED mac = " + mac + " , type = " + type + " , name = " + name);
                    // The shared mIntent field is replaced for each broadcast, so it only ever
                    // holds the most recent outgoing intent.
                    mIntent = new Intent(MSG_DEVICE_CONNECTED);
                    mIntent.putExtra(MSG_MAC, mac);
                    mIntent.putExtra(MSG_NAME, name);
                    mIntent.putExtra(MSG_TYPE, type);
                    sendBroadcast(mIntent);
                    // 自动继续扫描
                    if (enbleScan) {
                        // Scanning resumes only while enbleScan is true, through the BLE manager
                        // when LE is supported and the classic manager otherwise. A
                        // cancelScanDevice call therefore stops this automatic rescan.
                        if (!isSupportBle) {
                            mBtDeviceManager.scanDevice();
                        } else {
                            mBleDeviceManager.startScanDevice();
                        }
                    }
                } else if ("com.ellelor.msg.btdevicemanager.bt.connecting".equals(action)) {
                    String mac = intent.getStringExtra(MSG_MAC);
                    // Classic and BLE connecting events both just record the MAC as pending, and
                    // the connected or disconnect branches clear it later.
                    connectingMap.put(mac, mac);

                } else if ("com.ellelor.msg.bledevicemanager.ble.connecting".equals(action)) {

                    Log.i(TAG, "有发现的设备放入待连接列表");
                    String mac = intent.getStringExtra(MSG_MAC);
                    connectingMap.put(mac, mac);

                } else if ("com.ellelor.msg.btdevicemanager.bt.disconnect".equals(action)) {
                    String mac = intent.getStringExtra(MSG_MAC);
                    String name = intent.getStringExtra(MSG_NAME);
                    // Removes the entry before anything else, so getConnectedNum and
                    // getOnLineDevice no longer report the device while the rest of this branch
                    // runs.
                    deviceMap.remove(mac);

                    // 根据名称判断设备类型
                    String type = "";
                    // The type is taken from the device name, since only MAC and name come with
                    // this event. BP7S is tested before BP7 because a name containing BP7S also
                    // contains BP7. Names that match none of the tests leave type as the empty
                    // string.
                    if (name.contains(TYPE_BP5)) {
                        type = TYPE_BP5;
                    } else if (name.contains(TYPE_BP7S)) {
                        type = TYPE_BP7S;
                    } else if (name.contains(TYPE_BP7)) {
                        type = TYPE_BP7;
                    } else if (name.contains("iHealth HS3")) {
                        type = TYPE_HS3;
                    } else if (name.contains(TYPE_HS4S)) {
                        type = TYPE_HS4S;
                    }
                    // Only after this call is the upgrade state for the MAC checked, and the
                    // disconnect broadcast is sent after that.
                    mUserDeviceManager.disconnectDevice(mac, type);
                    // 判断断开的设备是否是升级中的设备
                    boolean upRequest = false;

                    // If the upgrade controller for this device type is tracking this very MAC,
                    // the disconnect belongs to an upgrade, so scanning is turned back on and a
                    // rescan is forced. The controller's current MAC is cleared whenever a
                    // controller exists, whether or not it matched.
                    if (UpDeviceManager.getInstance().getUpDeviceControl(mac, type) != null) {
                        String currentMac = UpDeviceManager.getInstance().getUpDeviceControl(mac, type).getCurrentMac();
                        if (currentMac != null) {
                            if (currentMac.equals(mac)) {

                                upRequest = true;
                                enbleScan = true;
                            }
                        }
                        UpDeviceManager.getInstance().getUpDeviceControl(mac, type).setCurrentMac(null);
                    }
                    // 发送设备断开广播
                    mIntent = new Intent(MSG_DEVICE_DISCONNECT);
                    mIntent.putExtra(MSG_MAC, mac);
                    mIntent.putExtra(MSG_NAME, name);
                    mIntent.putExtra(MSG_TYPE, type);
                    sendBroadcast(mIntent);
                    // Rescans only for a device that dropped mid-connection or mid-upgrade. A
                    // normal disconnect of a device that had finished connecting does not restart
                    // scanning here.
                    if (connectingMap.get(mac) != null || upRequest) {// 如果某设备正在连接的过程中断开了，扫描设备

                        Log.d(TAG, "断开设备在connectingMap中");

                        connectingMap.remove(mac);
                        if (enbleScan) {
                            if (isSupportBle) {
                                mBleDeviceManager.startScanDevice();
                            } else {
                                mBtDeviceManager.scanDevice();
                            }
                        }

                    }
                } else if ("com.ellelor.msg.btdevicemanager.bt.idle".equals(action)) {
                    // 如果空闲 扫描获取设备
                    if (enbleScan) {
                        // An idle report from the classic manager resumes scanning with whichever
                        // manager matches LE support, still gated by enbleScan.
                        if (!isSupportBle)
                            mBtDeviceManager.scanDevice();
                        else {
                            mBleDeviceManager.startScanDevice();
                        }
                    }
                } else if ("com.ellelor.msg.bledevicemanager.ble.connected".equals(action)) {
                    // 连接成功
                    String mac = intent.getStringExtra(MSG_MAC);
                    String type = intent.getStringExtra(MSG_TYPE);
                    // The same name rule as the classic branch: type, a space, then the MAC after
                    // its first six characters.
                    String name = type + " " + mac.substring(6);
                    // 获得IDPS设备信息
                    IDPS mIphs = mBleDeviceManager.getIdps(mac);
                    if (mIphs == null)
                        mIphs = new IDPS();
                    String accessoryHardwareVersion = mIphs.getAccessoryHardwareVersion();
                    String accessoryfirmwareVerison = mIphs.getAccessoryFirmwareVersion();
                    String modelNumberString = mIphs.getAccessoryModelNumber();
                    String manufaturerString = mIphs.getAccessoryManufaturer();
                    String protoclString = mIphs.getProtoclString();
                    // These defaults are what gets stored when the version strings cannot be
                    // parsed.
                    String hardwareString = "1.0.0";
                    String firmwareString = "1.0.0";
                    try {
                        // A six-character hardware version is taken as hex text. Both versions are
                        // passed through ByteBufferUtil.hexStringToByte and the bytes are read
                        // back as UTF-8 text before the digits are parsed.
                        if (accessoryHardwareVersion.length() == 6) {

                            String firmware, verison;
                            firmware = accessoryfirmwareVerison;
                            verison = accessoryHardwareVersion;
                            accessoryfirmwareVerison = new String(ByteBufferUtil.hexStringToByte(firmware), "UTF-8");
                            accessoryHardwareVersion = new String(ByteBufferUtil.hexStringToByte(verison), "UTF-8");
                        }
                        // Only the first three characters count, each read as one digit, so 213
                        // becomes 2.1.3. Any failure in either string, including a null or short
                        // version, sets both results back to 1.0.0 in the catch.
                        int firmwareMaj = Integer.parseInt(accessoryHardwareVersion.substring(0, 1));
                        int firmwareMinor = Integer.parseInt(accessoryHardwareVersion.substring(1, 2));
                        int firmwareBug = Integer.parseInt(accessoryHardwareVersion.substring(2, 3));
                        hardwareString = firmwareMaj + "." + firmwareMinor + "." + firmwareBug;

                        firmwareMaj = Integer.parseInt(accessoryfirmwareVerison.substring(0, 1));
                        firmwareMinor = Integer.parseInt(accessoryfirmwareVerison.substring(1, 2));

                        firmwareBug = Integer.parseInt(accessoryfirmwareVerison.substring(2, 3));
                        firmwareString = firmwareMaj + "." + firmwareMinor + "." + firmwareBug;
                    } catch (Exception e) {
                        hardwareString = "1.0.0";
                        firmwareString = "1.0.0";
                        Log.e(TAG, "没有IDPS");
                    }
                    DeviceInfo mDeviceInfo = new DeviceInfo(mac, name, type, hardwareString, firmwareString);

                    int battery = 0;
                    if (mapBattery.get(mac) != null)
                        battery = mapBattery.get(mac);
                    mDeviceInfo.setBattery(battery);
                    // 连接之后加入连接状态表中
                    connectingMap.remove(mac);
                    deviceMap.put(mac, mDeviceInfo);
                    MyLog.i(TAG, "MSG_BLE_CONNECTED mac:" + mac + " - type:" + type + "modeNumber:" + modelNumberString);
                    mUserDeviceManager.addNewDevice(mac, type, name, firmwareString, firmwareString, hardwareString,
                            manufaturerString, modelNumberString, protoclString);
                    // Passes the parsed versions and model number so the upgrade manager can check
                    // this device for new firmware. This step exists only for BLE connects.
                    mUpDeviceManager.queryDeviceVersion(mac, type, firmwareString, hardwareString, modelNumberString);
                    // 将连接成功的设备发送给界面
                    mIntent = new Intent(MSG_DEVICE_CONNECTED);
                    mIntent.putExtra(MSG_MAC, mac);
                    mIntent.putExtra(MSG_NAME, name);
                    mIntent.putExtra(MSG_TYPE, type);
                    // After the connect broadcast, the automatic rescan that follows always uses
                    // the classic manager's scanDevice, whatever isSupportBle is.
                    sendBroadcast(mIntent);
                    // 自动继续扫描
                    if (enbleScan)
                        mBtDeviceManager.scanDevice();
                } else if ("com.ellelor.msg.bledevicemanager.ble.disconnect".equals(action)) {
                    // 连接断开
                    String mac = intent.getStringExtra(MSG_MAC);
                    String name = intent.getStringExtra(MSG_NAME);
                    deviceMap.remove(mac);

                    // 根据名称判断设备类型
                    String type = "";
                    // The type comes from the name again, and order matters here. Activity means
                    // AM3, and AM3S is tested before AM4. Pulse, Body Scale, BP3L and 550BT give
                    // the other BLE types, and no match leaves the empty string.
                    if (name.contains("Activity")) {
                        type = TYPE_AM3;
                    } else if (name.contains(TYPE_AM3S)) {
                        type = TYPE_AM3S;
                    } else if (name.contains(TYPE_AM4)) {
                        type = TYPE_AM4;
                    } else if (name.contains("Pulse")) {
                        type = TYPE_PO3;
                    } else if (name.contains("Body Scale")) {
                        type = TYPE_HS4;
                    } else if (name.contains(TYPE_BP3L)) {
                        type = TYPE_BP3L;
                    } else if (name.contains("550BT")) {
                        type = TYPE_550BT;
                    }
                    mUserDeviceManager.disconnectDevice(mac, type);
                    boolean upRequest = false;
                    // 判断断开的设备是否是升级中的设备
                    if (UpDeviceManager.getInstance().getUpDeviceControl(mac, type) != null) {
                        // The same upgrade check as in the classic disconnect: a match forces a
                        // rescan and turns scanning back on, and the controller's current MAC is
                        // cleared.
                        String currentMac = UpDeviceManager.getInstance().getUpDeviceControl(mac, type).getCurrentMac();
                        if (currentMac != null) {
                            if (currentMac.equals(mac)) {
                                upRequest = true;
                                enbleScan = true;
                            }
                        }
                        UpDeviceManager.getInstance().getUpDeviceControl(mac, type).setCurrentMac(null);
                    }
                    mIntent = new Intent(MSG_DEVICE_DISCONNECT);
                    mIntent.putExtra(MSG_MAC, mac);
                    mIntent.putExtra(MSG_NAME, name);
                    mIntent.putExtra(MSG_TYPE, type);
                    sendBroadcast(mIntent);

                    // 当删除设备后重新搜索
                    if ((connectingMap.get(mac) != null || upRequest) && enbleScan) {
                        // Here enbleScan is checked in the same condition, so with scanning off
                        // the pending entry is not removed and the else log runs.
                        Log.i(TAG, "在connectingMap找到并删除");
                        connectingMap.remove(mac);
                        mBtDeviceManager.scanDevice();
                    } else {
                        Log.e(TAG, "connectingMap没找到,不删除");
                    }
                } else if ("com.msg.bp.battery".equals(action)) {
                    String mac = intent.getStringExtra(MSG_MAC);
                    byte[] mBattery = intent.getByteArrayExtra("com.msg.bp.battery.extra");
                    // Stores only the first byte of the extra, widened to a signed int. It is read
                    // the next time this MAC connects, and a device that is already connected
                    // keeps the battery value it got at connect time.
                    mapBattery.put(mac, (int) mBattery[0]);

                } else if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                    // bp3线缆断开
                    if (deviceMap.get("000001") != null) {

                        // The BP3M cable connection is kept in deviceMap under the fixed key
                        // 000001. Any USB detach ends that entry when it exists and broadcasts its
                        // disconnect with BP3M as both name and type.
                        deviceMap.remove("000001");
                        mUserDeviceManager.disconnectDevice("000001", TYPE_BP3M);
                        // 发送设备断开广播
                        mIntent = new Intent(MSG_DEVICE_DISCONNECT);
                        mIntent.putExtra(MSG_MAC, "000001");
                        mIntent.putExtra(MSG_NAME, TYPE_BP3M);
                        mIntent.putExtra(MSG_TYPE, TYPE_BP3M);
                        sendBroadcast(mIntent);
                    }
                } else if ("com.ellelor.msg.bledevicemanager.bt.idle".equals(action)) {
                    // BLE空闲时扫描设备
                    if (enbleScan) {
                        // A BLE idle report resumes scanning through the classic manager only.
                        mBtDeviceManager.scanDevice();
                    }
                } else if ("com.ellelor.msg.wifidevicemanager.wifi.connected".equals(action)) {
                    String mac = intent.getStringExtra(MSG_MAC);
                    String type = intent.getStringExtra(MSG_TYPE);
                    WifiIDPSData mData = null;
                    // A Wi-Fi connect counts only when the Wi-Fi manager has an HS5 IDPS record
                    // for the MAC. Without one the event is ignored and nothing is stored.
                    if (mWifiDeviceManager != null)
                        mData = mWifiDeviceManager.getHs5Idps(mac);
                    if (mData != null) {
                        Log.e(TAG1, "DeviceManager----MSG_WIFI_CONNECTED");
                        // The name is built as in the Bluetooth branches, and the MAC must be
                        // longer than six characters.
                        String name = type + " " + mac.substring(6);
                        String firmwareString = mData.getFirmware();
                        String hardwareString = mData.getHardware();
                        try {
                            // Each version uses its first three characters as single digits, so
                            // 104 becomes 1.0.4.
                            int hardwareMaj = Integer.parseInt(hardwareString.substring(0, 1));
                            int hardwareMinor = Integer.parseInt(hardwareString.substring(1, 2));
                            int hardwareBug = Integer.parseInt(hardwareString.substring(2, 3));
                            hardwareString = hardwareMaj + "." + hardwareMinor + "." + hardwareBug;

                            int firmwareMaj = Integer.parseInt(firmwareString.substring(0, 1));
                            int firmwareMinor = Integer.parseInt(firmwareString.substring(1, 2));

                            int firmwareBug = Integer.parseInt(firmwareString.substring(2, 3));
                            firmwareString = firmwareMaj + "." + firmwareMinor + "." + firmwareBug;
                            Log.d(TAG1, "DeviceManager--" + "firmwareString:" + firmwareString + "--hardwareString:" + hardwareString);
                            // The device is stored, registered and broadcast only when both
                            // versions parse. On any exception the stack trace is printed and the
                            // device never enters deviceMap.
                            deviceMap.put(mac, new DeviceInfo(mac, name, type, hardwareString, firmwareString));
                            mUserDeviceManager.addNewDevice(mac, type, name, firmwareString, firmwareString, hardwareString,
                                    mData.getManufacturer(), mData.getModelNumber(), mData.getProtocolVer());
                            Intent mIntent = new Intent(MSG_DEVICE_CONNECTED);
                            mIntent.putExtra(MSG_NAME, name);
                            mIntent.putExtra(MSG_MAC, mac);
                            mIntent.putExtra(MSG_TYPE, type);
                            context.sendBroadcast(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("com.ellelor.msg.wifidevicemanager.wifi.disconnect".equals(action)) {
                    String mac = intent.getStringExtra(MSG_MAC);
                    String type = intent.getStringExtra(MSG_TYPE);
                    // A Wi-Fi disconnect carries its own type, so there is no name lookup. The
                    // broadcast is sent before UserDeviceManager is told.
                    deviceMap.remove(mac);
                    // 发送设备断开广播
                    Intent mIntent = new Intent(MSG_DEVICE_DISCONNECT);
                    mIntent.putExtra(MSG_MAC, mac);
                    mIntent.putExtra(MSG_TYPE, type);
                    sendBroadcast(mIntent);
                    mUserDeviceManager.disconnectDevice(mac, type);
                    Log.e(TAG1, "mac=" + mac + "size=" + mWifiDeviceManager.getHs5Num());
                } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    // Turning the adapter off stops scanning and forgets every connected device,
                    // including Wi-Fi and USB entries. Turning it back on calls scanDevice, which
                    // also sets enbleScan to true.
                    if (mBtAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                        cancelScanDevice();
                        if (deviceMap != null)
                            deviceMap.clear();
                    } else if (mBtAdapter.getState() == BluetoothAdapter.STATE_ON) {
                        scanDevice();
                    }
                } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    Log.d(TAG1, "网络状态已经改变");
                    ConnectivityManager connectivityManager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    // No active network, or one that is not available, is handled as a loss of
                    // connectivity in the else branch.
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();

                    if (info != null && info.isAvailable()) {
                        String name = info.getTypeName();
                        int type = info.getType();
                        Log.d(TAG1, "当前网络名称：" + name);
                        if (type == ConnectivityManager.TYPE_WIFI) {
                            Log.d(TAG1, "wifi 连接 开启扫描");
                            // 手机wifi连接 开启UDP搜索
                            if (mWifiDeviceManager != null) {
                                // A Wi-Fi network starts the HS5 UDP search only when the static
                                // isUdpSearch flag shows it is not already running.
                                if (!iHealthWifiDeviceManager.isUdpSearch)
                                    mWifiDeviceManager.startUDPSearchTimer();

                            }
                        }
                    }else {
                        Log.d(TAG1, "没有可用网络");
                        if (mWifiDeviceManager != null) {
                            mWifiDeviceManager.stopUdpSearchTimer();
                            // On network loss the UDP search stops. If HS5 devices are known, a
                            // Wi-Fi disconnect is broadcast through the context, and this same
                            // receiver then handles it and removes the device.
                            if (mWifiDeviceManager.getHs5Num() != 0) {
                                Intent mIntent = new Intent("com.ellelor.msg.wifidevicemanager.wifi.disconnect");
                                mIntent.putExtra(MSG_TYPE, TYPE_HS5);
                                String mac = "";
                                // Only the first key of the HS5 map is used, so one disconnect is
                                // sent however many HS5 devices are known. If the iterator is
                                // empty the MAC stays an empty string.
                                Set<String> key = mWifiDeviceManager.getHs5map().keySet();
                                if (key != null) {
                                    Iterator<String> it = key.iterator();
                                    if (it.hasNext()) {
                                        mac = it.next();
                                    }
                                }
                                Log.e(TAG1, "DeviceManagermac:" + mac);
                                mIntent.putExtra(MSG_MAC, mac);
                                context.sendBroadcast(mIntent);
                            }
                        }
                    }
                } else if (action.equals("com.ellelor.msg.bledevicemanager.ble.communication.error")) {
                    // 蓝牙设备通信出错处理
                    String mac = intent.getStringExtra(MSG_MAC);
                    DeviceInfo mDeviceInfo = deviceMap.get(mac);
                    if (mDeviceInfo == null) {
                        return;
                    }
                } else if (action.equals(MSG_SCAN_DEVICE)) {
                    // External apps or components can drive scanning through these two actions
                    // without binding to the service.
                    scanDevice();
                } else if (action.equals(MSG_STOP_SCAN_DEVICE)) {
                    cancelScanDevice();
                }
            }
        };
        mapBattery = new ConcurrentHashMap<String, Integer>();
        deviceMap = new ConcurrentHashMap<String, DeviceInfo>();
        // The maps are concurrent; this matters because clearAmConnectDevice removes entries while
        // iterating over deviceMap.
        onlineList = null;
    }

    /**
     * 判断遍历的设备是否符合
     */
    public List<DeviceInfo> getOnLineDevice(String type) {
        // The type argument is a space-separated list of type names. For example, AM3 AM4 returns
        // every connected device whose type equals AM3 or AM4 exactly.
        Log.i(TAG, "当前选择设备:" + type);
        onlineList = null;
        onlineList = new ArrayList<DeviceInfo>();
        for (Map.Entry<String, DeviceInfo> entrys : deviceMap.entrySet()) {
            Log.i(TAG, "连接设备:" + entrys.getKey() + " " + entrys.getValue().type);
            // The split runs again for each device, and each token is tested on its own. A token
            // repeated in the list adds a matching device once per repetition.
            String[] onlineType = type.split(" ");
            for (String mtype : onlineType) {
                if (entrys.getValue().getType().equals(mtype)) {

                    Log.i(TAG, "符合设备:" + mtype);
                    onlineList.add(entrys.getValue());
                }
            }
        }
        // An empty deviceMap, or no match, gives an empty list, never null.
        return onlineList;
    }

    /**
     * 清空已连接的AM设备
     */
    private void clearAmConnectDevice() {
        Log.d(TAG, "clearAmConnectDevice");
        // Removing while iterating is allowed here because the iterator of a ConcurrentHashMap
        // does not throw on concurrent change.
        for (Map.Entry<String, DeviceInfo> entry : deviceMap.entrySet()) {
            Log.i(TAG, "连接设备:" + entry.getKey() + " " + entry.getValue().type);
            String[] onlineType = "AM3 AM3S AM4".split(" ");
            for (String type : onlineType) {
                if (entry.getValue().getType().equals(type)) {
                    Log.i(TAG, "有需要清空的设备:" + type + "--mac:" + entry.getKey());
                    // Removes only the table entries for AM3, AM3S and AM4. Nothing is sent to
                    // UserDeviceManager and no disconnect is broadcast.
                    deviceMap.remove(entry.getKey());
                }
            }
        }
    }

    private boolean checkEnable() {

        // LE counts as supported only when the system feature exists and the SDK level passes the
        // checks below.
        boolean iBle = getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        if (iBle) {
            // Below SDK 17 the answer is false. At exactly SDK 18 one manufacturer string also
            // gives false, and every other level returns the feature result.
            int sdk = android.os.Build.VERSION.SDK_INT;
            // 不支持4.2以下
            if (sdk < 17) {
                return false;
            } else if (sdk == 18) {
                String mstring = android.os.Build.MANUFACTURER;
                if (mstring.equals("samsung")) {
                    return false;
                }
            }
        }
        return iBle;
    }

    public void init() {
        // The factory gets this service first, before any of the device managers is created.
        mDeviceManagerFactory = DeviceMangerFactory.getInstance();
        mDeviceManagerFactory.setDeviceManager(this);
        // 初始化蓝牙
        mBtDeviceManager = BtDeviceManager.getInstance();
        mBtDeviceManager.init(this);

        // The BLE manager is created only when checkEnable passes, so mBleDeviceManager stays null
        // otherwise. Every use outside the receiver is guarded by a null check or by isSupportBle.
        isSupportBle = checkEnable();
        if (isSupportBle) {
            mBleDeviceManager = BleDeviceManager.getInstance();
            mBleDeviceManager.init(this);
        }
        // USB, AM, user-device and PO3 offline managers are each fetched as singletons and
        // initialised with this service as context.
        mUsbDeviceManager = UsbDeviceManager.getInstance();
        mUsbDeviceManager.initUsbCommHost(this);
        mUsbDeviceManager.initReceiver();
        mAmDeviceManager = AmDeviceManager.getInstance();
        mAmDeviceManager.init(this);
        mAmDeviceManager.registerReceiver();
        mUserDeviceManager = UserDeviceManager.getInstance();
        mUserDeviceManager.init(this);
        // 初始化离线数据存取
        mPo3Offline = Po3Offline.getInstance();
        mPo3Offline.init(this);
        // 初始化WIFI管理
        mWifiDeviceManager = iHealthWifiDeviceManager.getInstance();
        // The Wi-Fi manager is bound to the current user's ID at init time. The UDP search starts
        // only if the phone is already on Wi-Fi, and later network changes are handled by the
        // receiver.
        mWifiDeviceManager.init(this, AppsDeviceParameters.CurrentUser_UserID);
        if (mWifiDeviceManager.connectedWifi())
            mWifiDeviceManager.startUDPSearchTimer();
        // Set last. A BLE connect calls mUpDeviceManager, so BLE connect events must not be
        // handled before init has finished.
        mUpDeviceManager = UpDeviceManager.getInstance();
        mUpDeviceManager.init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same DeviceBinder, and its getService gives callers direct access
        // to this service instance.
        return mDeviceBinder;
    }

    /**
     * 更新已连接的用户设备
     */
    public void updateUserDevices(String mac) {
        // Passes the MAC straight on to UserDeviceManager; nothing in the connected table changes
        // here.
        mUserDeviceManager.updateConnectedDevice(mac);
    }

    @Override
    public void onCreate() {
        // 注册广播
        super.onCreate();
        // Every action listed here must have a branch in mReceiver, because registerReceiver uses
        // this filter to decide which broadcasts reach it.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.ellelor.msg.btdevicemanager.bt.connected");
        mFilter.addAction("com.ellelor.msg.btdevicemanager.bt.connecting");
        mFilter.addAction("com.ellelor.msg.btdevicemanager.bt.disconnect");
        mFilter.addAction("com.ellelor.msg.btdevicemanager.bt.idle");
        mFilter.addAction("com.ellelor.msg.bledevicemanager.bt.idle");
        mFilter.addAction("com.ellelor.msg.bledevicemanager.ble.connecting");
        mFilter.addAction("com.ellelor.msg.bledevicemanager.ble.connected");
        mFilter.addAction("com.ellelor.msg.bledevicemanager.ble.disconnect");
        mFilter.addAction("com.msg.bp.battery");
        mFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mFilter.addAction("com.ellelor.msg.wifidevicemanager.wifi.connected");
        mFilter.addAction("com.ellelor.msg.wifidevicemanager.wifi.disconnect");
        mFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction("com.ellelor.msg.bledevicemanager.ble.communication.error");
        mFilter.addAction(MSG_SCAN_DEVICE);
        mFilter.addAction(MSG_STOP_SCAN_DEVICE);
        // Registration happens here, while init (which sets the managers the receiver uses) is a
        // separate call. Events that arrive in between reach a receiver whose managers are still
        // null.
        registerReceiver(mReceiver, mFilter);
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // The service starts with an empty connected table even if the map already held entries.
        if (deviceMap != null)
            deviceMap.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tear-down runs after the framework's onDestroy, see destory for the order.
        destory();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Unregisters every manager's receivers and drops classic and BLE links. The Wi-Fi, PO3
     * offline and user managers are shut down next, and this service's own receiver is
     * unregistered last.
     */
    private void destory() {
        if (mBtDeviceManager != null) {
            mBtDeviceManager.unReceiver();
            mBtDeviceManager.disconnectBt();
        }
        // Guarded by isSupportBle rather than a null check; the flag is true only when init also
        // created mBleDeviceManager.
        if (isSupportBle) {
            mBleDeviceManager.unReceiver();
            mBleDeviceManager.disconnectBle();
        }
        if (mUsbDeviceManager != null) {
            mUsbDeviceManager.unRegisterReceiver();
        }
        if (mAmDeviceManager != null) {
            mAmDeviceManager.unReceiver();
        }
        if (mPo3Offline != null)
            mPo3Offline.destory();
        if (mWifiDeviceManager != null)
            mWifiDeviceManager.destroy();
        if (mUserDeviceManager != null)
            mUserDeviceManager.destory();
        // After this the service no longer reacts to connect, disconnect or network broadcasts.
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
    }

    /**
     * DeviceBinder是对外接口
     *
     * @see DeviceManager#mDeviceBinder
     */
    public class DeviceBinder extends Binder {

        /**
         * Returns the outer service itself, so bound clients call its public methods directly in
         * the same process.
         */
        public DeviceManager getService() {
            return DeviceManager.this;
        }
    }

    public boolean getPermissionForMac(String mac) {
        // Asks TB_Device whether the current user has a row with DeviceId equal to this MAC. It
        // returns true when at least one row matches.
        DataBaseTools mBase = new DataBaseTools(this);
        // Single quotes in the user name and MAC are doubled so they stay inside the SQL string
        // literals. A null MAC is written as the text null between quotes.
        Cursor mCursor = mBase.selectData("TB_Device", null,
                "Device_iHealthCloud = " + "'" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and "
                        + "DeviceId" + " = " + "'" + (mac == null ? null : mac.replace("'", "''")) + "'", true);
        // The cursor is closed on both the found and not-found paths before returning.
        if (mCursor != null && mCursor.getCount() > 0) {
            mCursor.close();
            Log.i(TAG, "设备列表中有该设备");
            return true;
        }
        if (mCursor != null)
            mCursor.close();
        Log.i(TAG, "设备列表中没有该设备");
        return false;
    }

    /**
     * 断开AM设备
     */
    public void disconnectAm() {

        Log.d(TAG, "disconnectAm");
        // Drops AM links through the BLE manager when one exists, then clears the AM entries from
        // the local table even when no BLE manager is present.
        if (mBleDeviceManager != null) {
            mBleDeviceManager.disconnectAm();
        }
        clearAmConnectDevice();
    }

    public void disconnectAll() {

        // Drops the classic and BLE links. The Wi-Fi manager's search timer is stopped before it
        // disconnects and its UDP socket is closed last. This method does not change deviceMap or
        // enbleScan.
        mBtDeviceManager.disconnectBt();
        if (mBleDeviceManager != null)
            mBleDeviceManager.disconnectBle();
        if (mWifiDeviceManager != null) {
            mWifiDeviceManager.stopUdpSearchTimer();
            mWifiDeviceManager.disconnect();
            mWifiDeviceManager.closeUdpSocket();
        }
    }

    public void cancelScanDevice() {
        // Clearing the flag first stops the receiver from restarting a scan on the next connect,
        // disconnect or idle event.
        enbleScan = false;
        mBtDeviceManager.cancelScanDevice();
        if (mBleDeviceManager != null)
            mBleDeviceManager.stopScanDevice();
    }

    /**
     * 自动搜索设备
     */
    public void scanDevice() {
        // Sets the flag so automatic rescans resume, but starts only the classic manager's scan,
        // even when LE is supported.
        enbleScan = true;
        mBtDeviceManager.scanDevice();
    }

    public int getConnectedNum() {
        // Counts every connected device of every kind: classic, BLE, Wi-Fi and the USB BP3M entry.
        return deviceMap.size();
    }

    public Map<String, DeviceInfo> getConnectedDeviceMap() {
        // Returns the live concurrent map, not a copy. Callers see later changes, and anything
        // they remove from it is removed from the service's table.
        return deviceMap;
    }

    public DeviceInfo getNewDeviceInfo(String mac, String type) {
        // Builds a placeholder entry that is not added to deviceMap, with an empty name and
        // versions, battery 0 and bClick false.
        return new DeviceInfo(mac, "", type, "", "");
    }

    /**
     * Holds one connected device's details. It is stored in deviceMap under its MAC and replaced,
     * never updated, when that MAC connects again.
     */
    public static class DeviceInfo {
        /**
         * Copied from mapBattery when the entry is created, and 0 when no battery report had
         * arrived.
         */
        private int battery;
        /**
         * 当获取设备信息时应该是true 否则false
         */
        private boolean bClick;
        private String name;
        private String mac;
        String type;

        private String fVersion;
        private String hVersion;

        public DeviceInfo(String mac, String name, String type, String hVersion, String fVersion) {
            this.mac = mac;
            this.name = name;
            this.type = type;
            this.hVersion = hVersion;
            this.fVersion = fVersion;
        }

        public String getMac() {

            return mac;
        }

        /**
         * Only stored and returned here, with nothing in this service reading or setting it.
         */
        public boolean isbClick() {
            return bClick;
        }

        public String getName() {
            return name;
        }

        public String gethVersion() {
            return hVersion;
        }

        public String getfVersion() {
            return fVersion;
        }

        public int getBattery() {
            return battery;
        }

        /**
         * The receiver calls this once, just after building the entry, and later battery reports
         * do not change it.
         */
        public void setBattery(int battery) {
            this.battery = battery;
        }

        public void setbClick(boolean bClick) {
            this.bClick = bClick;
        }

        public String getType() {
            return type;
        }
    }
}
