package com.ellelor.communication.base.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.ellelor.communication.base.StandInDevice;
import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.BaseCommProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Stands in for the phone's BLE radio (Android's GATT client) and the BLE devices in range: the
 * run puts StandInDevice objects in range; scanning finds them by their advertised names,
 * connecting links them, their device information service is read from the device's fields, and
 * the app's frames go to the device and the device's frames to the protocol that registered for
 * its address. Callbacks come on the radio's own thread, as on a phone.
 */
public class AndroidBle implements BleComm, BaseComm {

    private static final List<StandInDevice> inRange = new CopyOnWriteArrayList<StandInDevice>();

    private final BtleCallback mCallback;
    private final ExecutorService radio = Executors.newSingleThreadExecutor();
    private final Map<String, StandInDevice> connected = new ConcurrentHashMap<String, StandInDevice>();
    private final Map<String, BaseCommProtocol> protocols = new ConcurrentHashMap<String, BaseCommProtocol>();
    private String obtaining;

    public AndroidBle(Context context, BtleCallback callback) {
        mCallback = callback;
    }

    /** Puts a device in range of every BLE radio. */
    public static void inRange(StandInDevice device) {
        inRange.add(device);
    }

    /** Takes every device out of range. */
    public static void clearRange() {
        inRange.clear();
    }

    private static String key(String mac) {
        return mac.replace(":", "");
    }

    private static BluetoothDevice remote(StandInDevice device) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.mac);
    }

    private StandInDevice find(String mac) {
        for (StandInDevice device : inRange) {
            if (key(device.mac).equals(key(mac))) {
                return device;
            }
        }
        return null;
    }

    @Override
    public void scan(boolean enable) {
        if (!enable) {
            return;
        }
        radio.execute(new Runnable() {
            @Override
            public void run() {
                for (StandInDevice device : inRange) {
                    if (!connected.containsKey(key(device.mac))) {
                        mCallback.onScanResult(remote(device), -60, device.name);
                    }
                }
            }
        });
    }

    @Override
    public boolean connectDevice(String mac) {
        final StandInDevice device = find(mac);
        if (device == null) {
            return false;
        }
        radio.execute(new Runnable() {
            @Override
            public void run() {
                final String id = key(device.mac);
                connected.put(id, device);
                device.setLink(new StandInDevice.Link() {
                    @Override
                    public void toPhone(byte[] frame) {
                        BaseCommProtocol protocol = protocols.get(id);
                        if (protocol != null) {
                            protocol.unPackageData(frame);
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        lost(device);
                    }
                });
                obtaining = id;
                mCallback.onConnectionStateChange(remote(device), 0, BluetoothProfile.STATE_CONNECTED);
                List<UUID> services = new ArrayList<UUID>();
                services.add(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"));
                mCallback.onServicesDiscovered(remote(device), services, 0);
            }
        });
        return true;
    }

    private void lost(StandInDevice device) {
        String id = key(device.mac);
        if (connected.remove(id) != null) {
            protocols.remove(id);
            mCallback.onConnectionStateChange(remote(device), 0, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    @Override
    public void Obtain(UUID uuid) {
        final StandInDevice device = connected.get(obtaining);
        radio.execute(new Runnable() {
            @Override
            public void run() {
                if (device == null) {
                    return;
                }
                read(device.type + " 11070", 0x2A24);
                read("StandIn", 0x2A29);
                read(device.firmware, 0x2A26);
                read(device.hardware, 0x2A27);
                read("standin." + device.type, 0x2A28);
                mCallback.onServicesObtain();
            }
        });
    }

    private void read(String value, int characteristic) {
        mCallback.onCharacteristicRead(value.getBytes(),
                UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", characteristic)), 0);
    }

    @Override
    public boolean Obtain(String mac, UUID serviceUUID, UUID characteristic) {
        return connected.containsKey(key(mac));
    }

    @Override
    public void disconnect() {
        for (StandInDevice device : connected.values()) {
            lost(device);
        }
    }

    @Override
    public void disconnect(final String mac) {
        radio.execute(new Runnable() {
            @Override
            public void run() {
                StandInDevice device = connected.get(key(mac));
                if (device != null) {
                    lost(device);
                }
            }
        });
    }

    @Override
    public BaseComm getBaseComm() {
        return this;
    }

    @Override
    public void refresh(String mac) {
    }

    @Override
    public void addCommNotify(BaseCommProtocol baseCommProtocol) {
    }

    @Override
    public void addCommNotify(String mac, BaseCommProtocol baseCommProtocol) {
        protocols.put(key(mac), baseCommProtocol);
    }

    @Override
    public void sendData(String mac, byte[] data) {
        StandInDevice device = connected.get(key(mac));
        if (device != null) {
            device.fromPhone(data);
        }
    }

    @Override
    public void sendData(String mac, String mark, byte[] data) {
        sendData(mac, data);
    }

    @Override
    public void commandClearCache() {
    }

    @Override
    public void getService(String uuid, String type, String action, String macAddr, String mark) {
    }
}
