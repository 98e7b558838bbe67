/*
 * Finds and links BLE devices one at a time and keeps a control object for each. init builds an
 * AndroidBle whose events come to mBtleCallback. A scan result of an allowed type starts a link,
 * and discovered services start reading the device information service into a fresh IDPS.
 * onServicesObtain stores that IDPS and builds the type's control in pendingMap; when a
 * MSG_BLE_CONNECTED broadcast names that MAC, the receiver moves the control into its type's map,
 * where the getters find it. A disconnect clears the MAC from every map except idpsMap, and init
 * must run before any other call because the BLE link and context are set there.
 */
package com.ellelor.communication.manager;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.ellelor.communication.base.ble.AndroidBle;
import com.ellelor.communication.base.ble.BleComm;
import com.ellelor.communication.base.ble.BtleCallback;
import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.control.Am4Control;
import com.ellelor.communication.control.Bp3lControl;
import com.ellelor.communication.control.Bp550BTControl;
import com.ellelor.communication.control.DeviceControl;
import com.ellelor.communication.control.Hs4Control;
import com.ellelor.communication.control.Po3Control;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton for the BLE devices (AM3, AM3S, AM4, PO3, HS4, BP3L, 550BT): scans, links
 * the types that setLinkDevieType allows, reads each device's information service and keeps one
 * control a device, keyed by MAC without colons. A control is handed out once its instruction set
 * has reported the device connected; AM controls are reachable before that as "temp" controls.
 */
public class BleDeviceManager {

    private static final String TAG = "BleDeviceManager";

    /**
     * Sent when a link to a found device starts.
     */
    public static final String MSG_BLE_CONNECTING = "com.ellelor.msg.bledevicemanager.ble.connecting";
    /**
     * Listened for by mReceiver to promote a pending control; it is not sent here.
     */
    public static final String MSG_BLE_CONNECTED = "com.ellelor.msg.bledevicemanager.ble.connected";
    /**
     * Sent from removeDevice with the MAC and the advertised name, or "" if none was kept.
     */
    public static final String MSG_BLE_DISCONNECT = "com.ellelor.msg.bledevicemanager.ble.disconnect";

    /** Device information service and its characteristics. */
    static final UUID DEVICE_INFO_SERVICE = uuid16(0x180A);
    /**
     * Standard 16-bit Bluetooth UUIDs, widened with the Bluetooth base UUID by uuid16.
     */
    static final UUID MANUFACTURER = uuid16(0x2A29);
    static final UUID MODEL_NUMBER = uuid16(0x2A24);
    static final UUID FIRMWARE_REVISION = uuid16(0x2A26);
    static final UUID HARDWARE_REVISION = uuid16(0x2A27);
    static final UUID SOFTWARE_REVISION = uuid16(0x2A28);

    Context mContext;
    private BleComm mBleComm;
    private BaseComm mBaseComm;

    /** Which types may be linked: the DeviceManager.FLAG_BLE_LINK_* bits. */
    private int linkDeviceType = 0xffff;
    /**
     * Compared with scanned MACs after their colons are dropped, so it must be given without
     * colons to match.
     */
    private String mUserMac = "";
    private int mUserId;

    /**
     * Set while one link is being set up; every other scan result is ignored until
     * onServicesObtain, a refused connect or a disconnect clears it.
     */
    private String mConnectingMac;
    /**
     * Replaced on each service discovery and filled by onCharacteristicRead, so the reads are
     * taken to belong to mConnectingMac.
     */
    private IDPS mConnectingIdps;

    /**
     * Maps each MAC to its advertised name for every device linked or being linked; a MAC found
     * here is not connected again, and the disconnect calls walk its keys.
     */
    private Map<String, String> nameMap = new ConcurrentHashMap<String, String>();
    /**
     * Not cleared by init or removeDevice, so a device's information stays readable after it
     * drops.
     */
    private Map<String, IDPS> idpsMap = new ConcurrentHashMap<String, IDPS>();
    /**
     * Controls that are built but not yet reported connected.
     */
    private Map<String, DeviceControl> pendingMap = new ConcurrentHashMap<String, DeviceControl>();

    /**
     * Hold AM controls from creation until disconnect; promotion does not remove them, so a
     * connected AM device sits in both its temp map and its final map.
     */
    private Map<String, Am3Control> am3TempMap = new ConcurrentHashMap<String, Am3Control>();
    private Map<String, Am3sControl> am3sTempMap = new ConcurrentHashMap<String, Am3sControl>();
    private Map<String, Am4Control> am4TempMap = new ConcurrentHashMap<String, Am4Control>();
    private Map<String, Am3Control> am3Map = new ConcurrentHashMap<String, Am3Control>();
    private Map<String, Am3sControl> am3sMap = new ConcurrentHashMap<String, Am3sControl>();
    private Map<String, Am4Control> am4Map = new ConcurrentHashMap<String, Am4Control>();
    private Map<String, Po3Control> po3Map = new ConcurrentHashMap<String, Po3Control>();
    private Map<String, Hs4Control> hs4Map = new ConcurrentHashMap<String, Hs4Control>();
    private Map<String, Bp3lControl> bp3lMap = new ConcurrentHashMap<String, Bp3lControl>();
    private Map<String, Bp550BTControl> bp550btMap = new ConcurrentHashMap<String, Bp550BTControl>();

    /**
     * The holder class loads on the first getInstance, so the instance is made once, lazily, under
     * the class initialization lock.
     */
    private static class SingletonHolder {
        static final BleDeviceManager INSTANCE = new BleDeviceManager();
    }

    public static BleDeviceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Package-private, so classes in this package can make instances apart from the shared one.
     */
    BleDeviceManager() {
    }

    /**
     * For example, 0x180A gives "0000180a-0000-1000-8000-00805f9b34fb".
     */
    private static UUID uuid16(int value) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", value));
    }

    /** The type a device advertises itself as, by its name; null for a device of no known type. */
    static String typeOfName(String name) {
        // The first match wins, so a name holding both "Activity" and the AM3S type text counts as
        // AM3.
        if (name == null) {
            return null;
        } else if (name.contains("Activity")) {
            return DeviceManager.TYPE_AM3;
        } else if (name.contains(DeviceManager.TYPE_AM3S)) {
            return DeviceManager.TYPE_AM3S;
        } else if (name.contains(DeviceManager.TYPE_AM4)) {
            return DeviceManager.TYPE_AM4;
        } else if (name.contains("Pulse")) {
            return DeviceManager.TYPE_PO3;
        } else if (name.contains("Body Scale")) {
            return DeviceManager.TYPE_HS4;
        } else if (name.contains(DeviceManager.TYPE_BP3L)) {
            return DeviceManager.TYPE_BP3L;
        } else if (name.contains("550BT")) {
            return DeviceManager.TYPE_550BT;
        }
        return null;
    }

    /**
     * Any type not named here, 550BT included, maps to the 550BT flag.
     */
    private static int flagOfType(String type) {
        if (DeviceManager.TYPE_AM3.equals(type)) {
            return DeviceManager.FLAG_BLE_LINK_AM3_PERMISSION;
        } else if (DeviceManager.TYPE_AM3S.equals(type)) {
            return DeviceManager.FLAG_BLE_LINK_AM3S_PERMISSION;
        } else if (DeviceManager.TYPE_AM4.equals(type)) {
            return DeviceManager.FLAG_BLE_LINK_AM4_PERMISSION;
        } else if (DeviceManager.TYPE_PO3.equals(type)) {
            return DeviceManager.FLAG_BLE_LINK_PO3_PERMISSION;
        } else if (DeviceManager.TYPE_HS4.equals(type)) {
            return DeviceManager.FLAG_BLE_LINK_HS4_PERMISSION;
        } else if (DeviceManager.TYPE_BP3L.equals(type)) {
            return DeviceManager.FLAG_BLE_LINK_BP3L_PERMISSION;
        }
        return DeviceManager.FLAG_BLE_LINK_BP550BT_PERMISSION;
    }

    private final BtleCallback mBtleCallback = new BtleCallback() {

        @Override
        public void onScanResult(BluetoothDevice device, int rssi, String scanRecord) {
            String mac = device.getAddress().replace(":", "");
            // The string passed as scanRecord is matched as the device name.
            String type = typeOfName(scanRecord);
            // the user's permission links the user's own (bound) tracker whatever its type's flag
            boolean usersOwn = (linkDeviceType & DeviceManager.FLAG_BLE_LINK_USERDEVICE_PERMISSION) != 0
                    && mac.equals(mUserMac);
            // Skips unknown types, types that are neither allowed nor the user's own, any result
            // while a link is in progress, and devices already known.
            if (type == null || ((linkDeviceType & flagOfType(type)) == 0 && !usersOwn) || mConnectingMac != null
                    || nameMap.containsKey(mac)) {
                return;
            }
            Log.i(TAG, "found " + scanRecord + " mac:" + mac);
            // The name and the connecting mark are set before connecting so repeat results for
            // this device are dropped; scanning stops for the link.
            nameMap.put(mac, scanRecord);
            mConnectingMac = mac;
            mBleComm.scan(false);
            Intent intent = new Intent(MSG_BLE_CONNECTING);
            intent.putExtra(DeviceManager.MSG_MAC, mac);
            mContext.sendBroadcast(intent);
            // On a refused connect both marks are undone so a later scan can find the device
            // again; scanning is not restarted here.
            if (!mBleComm.connectDevice(mac)) {
                nameMap.remove(mac);
                mConnectingMac = null;
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            String mac = device.getAddress().replace(":", "");
            // Only drops are handled here; a made link goes on through onServicesDiscovered.
            if (newState == android.bluetooth.BluetoothProfile.STATE_DISCONNECTED) {
                removeDevice(mac);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothDevice device, List<UUID> serviceUuids, int status) {
            // The device argument is not read; the reads that follow fill this IDPS.
            mConnectingIdps = new IDPS();
            mBleComm.Obtain(DEVICE_INFO_SERVICE);
        }

        @Override
        public void onCharacteristicRead(byte[] value, UUID characteristicUuid, int status) {
            // trim drops spaces and NUL padding, since String.trim removes every character up to
            // the space.
            String text = new String(value).trim();
            if (MANUFACTURER.equals(characteristicUuid)) {
                mConnectingIdps.setAccessoryManufaturer(text);
            } else if (MODEL_NUMBER.equals(characteristicUuid)) {
                mConnectingIdps.setAccessoryModelNumber(text);
            } else if (FIRMWARE_REVISION.equals(characteristicUuid)) {
                mConnectingIdps.setAccessoryFirmwareVersion(text);
            } else if (HARDWARE_REVISION.equals(characteristicUuid)) {
                mConnectingIdps.setAccessoryHardwareVersion(text);
            } else if (SOFTWARE_REVISION.equals(characteristicUuid)) {
                // The software revision is kept as the protocol string.
                mConnectingIdps.setProtoclString(text);
            }
        }

        @Override
        public void onServicesObtain() {
            // Cleared first so the next scan result may start a new link; null means the link
            // dropped before now, so nothing is built.
            String mac = mConnectingMac;
            mConnectingMac = null;
            if (mac == null) {
                return;
            }
            idpsMap.put(mac, mConnectingIdps);
            // The type is found again from the kept name.
            createControl(mac, typeOfName(nameMap.get(mac)));
        }

        @Override
        public void onCharacteristicChanged(BluetoothDevice device, byte[] value) {
        }
    };

    /**
     * AM controls also enter their temp map at once, and every type not matched falls to 550BT;
     * the control is put in pendingMap before init so it is already there when its connected
     * broadcast comes.
     */
    private void createControl(String mac, String type) {
        DeviceControl control;
        if (DeviceManager.TYPE_AM3.equals(type)) {
            Am3Control am3 = new Am3Control(mBaseComm, mContext, mac, type);
            am3TempMap.put(mac, am3);
            control = am3;
        } else if (DeviceManager.TYPE_AM3S.equals(type)) {
            Am3sControl am3s = new Am3sControl(mBaseComm, mContext, mac, type);
            am3sTempMap.put(mac, am3s);
            control = am3s;
        } else if (DeviceManager.TYPE_AM4.equals(type)) {
            Am4Control am4 = new Am4Control(mBaseComm, mContext, mac, type);
            am4TempMap.put(mac, am4);
            control = am4;
        } else if (DeviceManager.TYPE_PO3.equals(type)) {
            control = new Po3Control(mBaseComm, mContext, mac, type);
        } else if (DeviceManager.TYPE_HS4.equals(type)) {
            control = new Hs4Control(mBaseComm, mContext, mac, type);
        } else if (DeviceManager.TYPE_BP3L.equals(type)) {
            control = new Bp3lControl(mBaseComm, mContext, mac, type);
        } else {
            control = new Bp550BTControl(mBaseComm, mContext, mac, type);
        }
        pendingMap.put(mac, control);
        control.init();
    }

    private void removeDevice(String mac) {
        // A drop during setup frees the way for the next link.
        if (mac.equals(mConnectingMac)) {
            mConnectingMac = null;
        }
        pendingMap.remove(mac);
        am3TempMap.remove(mac);
        am3sTempMap.remove(mac);
        am4TempMap.remove(mac);
        am3Map.remove(mac);
        am3sMap.remove(mac);
        am4Map.remove(mac);
        po3Map.remove(mac);
        hs4Map.remove(mac);
        bp3lMap.remove(mac);
        bp550btMap.remove(mac);
        // The removed name goes into the broadcast; idpsMap keeps its entry.
        String name = nameMap.remove(mac);
        Intent intent = new Intent(MSG_BLE_DISCONNECT);
        intent.putExtra(DeviceManager.MSG_MAC, mac);
        intent.putExtra(DeviceManager.MSG_NAME, name == null ? "" : name);
        mContext.sendBroadcast(intent);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MSG_BLE_CONNECTED.equals(intent.getAction())) {
                String mac = intent.getStringExtra(DeviceManager.MSG_MAC);
                // A MAC with no pending control gives null, which matches no branch, so a repeated
                // or stray broadcast changes nothing.
                DeviceControl control = pendingMap.remove(mac);
                if (control instanceof Am4Control) {
                    am4Map.put(mac, (Am4Control) control);
                } else if (control instanceof Am3sControl) {
                    am3sMap.put(mac, (Am3sControl) control);
                } else if (control instanceof Am3Control) {
                    am3Map.put(mac, (Am3Control) control);
                } else if (control instanceof Po3Control) {
                    po3Map.put(mac, (Po3Control) control);
                } else if (control instanceof Hs4Control) {
                    hs4Map.put(mac, (Hs4Control) control);
                } else if (control instanceof Bp550BTControl) {
                    bp550btMap.put(mac, (Bp550BTControl) control);
                } else if (control instanceof Bp3lControl) {
                    bp3lMap.put(mac, (Bp3lControl) control);
                }
            }
        }
    };

    /**
     * Must run before scanning or any call that needs the link, since mBleComm and mBaseComm are
     * made here; linkDeviceType, the user's MAC and id, and idpsMap survive it.
     */
    public void init(Context context) {
        mContext = context;
        // a new link: nothing is connected or connecting on it yet
        mConnectingMac = null;
        nameMap.clear();
        pendingMap.clear();
        am3TempMap.clear();
        am3sTempMap.clear();
        am4TempMap.clear();
        am3Map.clear();
        am3sMap.clear();
        am4Map.clear();
        po3Map.clear();
        hs4Map.clear();
        bp3lMap.clear();
        bp550btMap.clear();
        AndroidBle ble = new AndroidBle(context, mBtleCallback);
        mBleComm = ble;
        mBaseComm = ble.getBaseComm();
        // Paired with unReceiver, which unregisters from this same context.
        mContext.registerReceiver(mReceiver, new IntentFilter(MSG_BLE_CONNECTED));
    }

    /**
     * Uses the context from the last init.
     */
    public void unReceiver() {
        mContext.unregisterReceiver(mReceiver);
    }

    /**
     * Read only in onScanResult, so it applies to later scan results; the 0xffff default allows
     * every flag in the low 16 bits.
     */
    public void setLinkDevieType(int type) {
        linkDeviceType = type;
    }

    public void setUserMacAndID(String mac, int id) {
        mUserMac = mac;
        mUserId = id;
    }

    public void startScanDevice() {
        mBleComm.scan(true);
    }

    public void stopScanDevice() {
        mBleComm.scan(false);
    }

    public void disconnectBle() {
        // Only asks each known device to drop; the maps are cleared when its disconnect state
        // comes back through removeDevice.
        for (String mac : nameMap.keySet()) {
            mBleComm.disconnect(mac);
        }
    }

    public void disconnectAm() {
        for (String mac : nameMap.keySet()) {
            // AM devices are told apart by their kept names; other devices stay linked.
            String type = typeOfName(nameMap.get(mac));
            if (DeviceManager.TYPE_AM3.equals(type) || DeviceManager.TYPE_AM3S.equals(type)
                    || DeviceManager.TYPE_AM4.equals(type)) {
                mBleComm.disconnect(mac);
            }
        }
    }

    public IDPS getIdps(String mac) {
        return idpsMap.get(mac);
    }

    /**
     * A null MAC gives null here; the getters without this check pass null to
     * ConcurrentHashMap.get, which throws NullPointerException.
     */
    public Am3Control getAm3Control(String mac) {
        return mac == null ? null : am3Map.get(mac);
    }

    public Am3sControl getAm3sControl(String mac) {
        return mac == null ? null : am3sMap.get(mac);
    }

    public Am4Control getAm4Control(String mac) {
        return mac == null ? null : am4Map.get(mac);
    }

    public Am3Control getAm3ControlTemp(String mac) {
        return am3TempMap.get(mac);
    }

    public Am3sControl getAm3sControlTemp(String mac) {
        return am3sTempMap.get(mac);
    }

    public Am4Control getAm4ControlTemp(String mac) {
        return am4TempMap.get(mac);
    }

    /**
     * The live map is returned, so callers see devices come and go and can change it.
     */
    public Map<String, Am3Control> getAm3ControlTempMap() {
        return am3TempMap;
    }

    public Map<String, Am3sControl> getAm3sControlTempMap() {
        return am3sTempMap;
    }

    public Po3Control getPo3Control(String mac) {
        return po3Map.get(mac);
    }

    public Map<String, Po3Control> getPo3ControlMap() {
        return po3Map;
    }

    public Hs4Control getHs4Control(String mac) {
        return hs4Map.get(mac);
    }

    /**
     * Counts HS4 devices reported connected, not those still pending.
     */
    public int getHs4Num() {
        return hs4Map.size();
    }

    public Bp3lControl getBp3lControl(String mac) {
        return bp3lMap.get(mac);
    }

    public int getBp3lConnectedNum() {
        return bp3lMap.size();
    }

    public Bp550BTControl getBp550btControl(String mac) {
        return bp550btMap.get(mac);
    }

    public Map<String, Bp550BTControl> getBp550btControlMap() {
        return bp550btMap;
    }
}
