/*
 * Drives each device from connectDevice through the callbacks of mGattCallback: a connection
 * starts service discovery, discovery stores the writable characteristic, queues a notification
 * enable for each notifying characteristic and marks the gatt for Obtain(UUID), and a
 * disconnection drops the device from every map and closes its gatt. Every GATT request of a
 * device (descriptor write, characteristic read or frame write) goes through that gatt's queue in
 * ops, so only one is outstanding and each completion callback starts the next. sendData and
 * Obtain(UUID) therefore work only after onServicesDiscovered has run for the device, and a
 * protocol given to addCommNotify is dropped at disconnect.
 */
package com.ellelor.communication.base.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.ins.BaseCommProtocol;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The phone's BLE link over Android's API: the LE scanner finds devices, connectGatt links them,
 * their services are discovered and a service's characteristics read (Obtain), the app's frames
 * are written to the device's writable characteristic and its notifications go to the protocol
 * that registered for its address. Devices are keyed by address without colons.
 */
public class AndroidBle implements BleComm, BaseComm {

    /**
     * The standard Client Characteristic Configuration descriptor (0x2902); writing
     * ENABLE_NOTIFICATION_VALUE to it makes the device send notifications, which
     * setCharacteristicNotification alone does not do.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context mContext;
    private final BtleCallback mCallback;
    private final BluetoothAdapter mAdapter;
    /**
     * Keyed by the mac passed to connectDevice, while writables and protocols are filled under
     * key(gatt); a lookup by mac finds both only when mac is given in that colonless form.
     */
    private final Map<String, BluetoothGatt> gatts = new ConcurrentHashMap<String, BluetoothGatt>();
    private final Map<String, BluetoothGattCharacteristic> writables = new ConcurrentHashMap<String, BluetoothGattCharacteristic>();
    private final Map<String, BaseCommProtocol> protocols = new ConcurrentHashMap<String, BaseCommProtocol>();
    /**
     * Characteristics still to read for the current Obtain(UUID): one queue shared by all devices
     * and cleared at the start of each Obtain.
     */
    private final Queue<BluetoothGattCharacteristic> reads = new ConcurrentLinkedQueue<BluetoothGattCharacteristic>();
    /** Each gatt's operations in turn (Android runs one at a time): descriptors to write, characteristics to read, frames to write. */
    private final Map<BluetoothGatt, Queue<Object>> ops = new ConcurrentHashMap<BluetoothGatt, Queue<Object>>();
    /**
     * Null until the first onServicesDiscovered, so calling Obtain(UUID) before then throws
     * NullPointerException.
     */
    private BluetoothGatt mObtaining;

    public AndroidBle(Context context, BtleCallback callback) {
        mContext = context;
        mCallback = callback;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Strips the colons from the adapter's address, so its 17 characters become 12; this is the
     * key form of writables and protocols.
     */
    private static String key(BluetoothGatt gatt) {
        return gatt.getDevice().getAddress().replace(":", "");
    }

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // The name comes from the advertisement's scan record, not from the device object.
            mCallback.onScanResult(result.getDevice(), result.getRssi(), result.getScanRecord().getDeviceName());
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Cleanup runs before the listener hears of the disconnection, so a listener that
            // reconnects at once finds no stale entries; remove(key, gatt) drops the entry only
            // while it still holds this gatt object, so a newer gatt stored under the same key
            // stays.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatts.remove(key(gatt), gatt);
                writables.remove(key(gatt));
                protocols.remove(key(gatt));
                ops.remove(gatt);
                gatt.close();
            }
            mCallback.onConnectionStateChange(gatt.getDevice(), status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Discovery starts only after the listener has heard of the connection; its result
                // comes back in onServicesDiscovered.
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            List<UUID> uuids = new ArrayList<UUID>();
            // Every characteristic of every service is visited; when more than one is writable,
            // the last one met is the one kept.
            for (BluetoothGattService service : gatt.getServices()) {
                uuids.add(service.getUuid());
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    int properties = characteristic.getProperties();
                    if ((properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        writables.put(key(gatt), characteristic);
                    }
                    // Notifications are enabled only where the characteristic notifies, has the
                    // 2902 descriptor and Android accepted the local switch; each such descriptor
                    // write is queued, so they run one after another.
                    BluetoothGattDescriptor config = characteristic.getDescriptor(CLIENT_CONFIG);
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 && config != null
                            && gatt.setCharacteristicNotification(characteristic, true)) {
                        config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        enqueue(gatt, config);
                    }
                }
            }
            // Set before the listener runs, so an Obtain(UUID) made from inside that callback
            // reads this device.
            mObtaining = gatt;
            mCallback.onServicesDiscovered(gatt.getDevice(), uuids, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Order matters: readNext queues the next read behind the one just finished, which is
            // still at the head, so it does not start yet; next then pops the finished read and
            // starts it. With no read left, onServicesObtain fires before next moves on to any
            // queued frame.
            mCallback.onCharacteristicRead(characteristic.getValue(), characteristic.getUuid(), status);
            readNext(gatt);
            next(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Descriptor and frame writes only free the queue; their status is not checked.
            next(gatt);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            next(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The bytes go first to the protocol registered for this address, then to the
            // listener, whether or not a protocol is registered.
            byte[] value = characteristic.getValue();
            BaseCommProtocol protocol = protocols.get(key(gatt));
            if (protocol != null) {
                protocol.unPackageData(value);
            }
            mCallback.onCharacteristicChanged(gatt.getDevice(), value);
        }
    };

    /** Reads the next characteristic that Obtain asked for; when none is left, the service is obtained. */
    private void readNext(BluetoothGatt gatt) {
        BluetoothGattCharacteristic next = reads.poll();
        // Also reached at once when Obtain finds no such service or no readable characteristic, so
        // onServicesObtain then fires without any read.
        if (next == null) {
            mCallback.onServicesObtain();
        } else {
            enqueue(gatt, next);
        }
    }

    /** Queues an operation of the gatt; it starts at once when none is pending. */
    private void enqueue(BluetoothGatt gatt, Object op) {
        // The lock keeps the add and the size check together against next() running from a GATT
        // callback; a size of 1 means nothing is running, so the new op has to be started here.
        Queue<Object> queue = ops.computeIfAbsent(gatt, g -> new LinkedList<Object>());
        synchronized (queue) {
            queue.add(op);
            if (queue.size() == 1) {
                startNext(gatt, queue);
            }
        }
    }

    /** The pending operation's callback came: the next one starts. */
    private void next(BluetoothGatt gatt) {
        Queue<Object> queue = ops.get(gatt);
        if (queue == null) {
            return; // disconnected
        }
        synchronized (queue) {
            // The head is the operation that just completed; startNext left it there until its
            // callback came.
            queue.poll();
            startNext(gatt, queue);
        }
    }

    /** Starts the first queued operation; one that Android refuses gets no callback, so the one after it starts. */
    private void startNext(BluetoothGatt gatt, Queue<Object> queue) {
        // Example: with a queue of [descriptor, frame], if writeDescriptor returns false the
        // descriptor is dropped and the frame is written straight away, so one refusal does not
        // stall the queue.
        for (Object op = queue.peek(); op != null; op = queue.peek()) {
            boolean started;
            if (op instanceof BluetoothGattDescriptor) {
                started = gatt.writeDescriptor((BluetoothGattDescriptor) op);
            } else if (op instanceof BluetoothGattCharacteristic) {
                started = gatt.readCharacteristic((BluetoothGattCharacteristic) op);
            } else {
                // Any other op is a frame from sendData; it becomes the writable characteristic's
                // value and is written, or is dropped when the device has no writable
                // characteristic.
                BluetoothGattCharacteristic characteristic = writables.get(key(gatt));
                started = characteristic != null && characteristic.setValue((byte[]) op) && gatt.writeCharacteristic(characteristic);
            }
            if (started) {
                return;
            }
            queue.poll();
        }
    }

    @Override
    public void scan(boolean enable) {
        BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            return; // Bluetooth is off
        }
        if (enable) {
            scanner.startScan(mScanCallback);
        } else {
            scanner.stopScan(mScanCallback);
        }
    }

    @Override
    public boolean connectDevice(String mac) {
        // Inserts a colon after each pair of characters but the last, so 12 hex digits become 6
        // pairs with 5 colons; autoConnect is false, so this is a direct connection attempt.
        BluetoothDevice device = mAdapter.getRemoteDevice(mac.replaceAll("(..)(?!$)", "$1:"));
        BluetoothGatt gatt = device.connectGatt(mContext, false, mGattCallback);
        if (gatt == null) {
            return false;
        }
        // Stored before any state callback, so disconnect(mac) can also cancel a connection that
        // is still being made.
        gatts.put(mac, gatt);
        return true;
    }

    /** Reads the readable characteristics of the service of the device whose services were last discovered. */
    @Override
    public void Obtain(UUID uuid) {
        // Any reads still queued from an earlier Obtain are discarded; only characteristics with
        // the READ property are taken.
        BluetoothGatt gatt = mObtaining;
        BluetoothGattService service = gatt.getService(uuid);
        reads.clear();
        if (service != null) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                    reads.add(characteristic);
                }
            }
        }
        readNext(gatt);
    }

    @Override
    public boolean Obtain(String mac, UUID serviceUUID, UUID characteristic) {
        // Only checks that the device offers this service and characteristic; nothing is read.
        // Returns false when mac has no gatt or either one is missing.
        BluetoothGatt gatt = gatts.get(mac);
        BluetoothGattService service = gatt == null ? null : gatt.getService(serviceUUID);
        return service != null && service.getCharacteristic(characteristic) != null;
    }

    @Override
    public void disconnect() {
        // This only asks each gatt to disconnect; the maps are cleared and the gatt closed when
        // onConnectionStateChange reports it.
        for (BluetoothGatt gatt : gatts.values()) {
            gatt.disconnect();
        }
    }

    @Override
    public void disconnect(String mac) {
        BluetoothGatt gatt = gatts.get(mac);
        if (gatt != null) {
            gatt.disconnect();
        }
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
        // The key must be the colonless address that key(gatt) gives, or notifications never reach
        // this protocol; the entry is removed at disconnect.
        protocols.put(mac, baseCommProtocol);
    }

    @Override
    public void sendData(String mac, byte[] data) {
        // The gatt and the writable characteristic exist only after discovery; without them the
        // frame is dropped with no error. Frames are written in call order, after any descriptor
        // writes or reads already queued.
        BluetoothGatt gatt = gatts.get(mac);
        BluetoothGattCharacteristic characteristic = writables.get(mac);
        if (gatt == null || characteristic == null) {
            return;
        }
        enqueue(gatt, data);
    }

    @Override
    public void sendData(String mac, String mark, byte[] data) {
        // mark is not used; the frame goes the same way as in sendData(mac, data).
        sendData(mac, data);
    }

    @Override
    public void commandClearCache() {
    }

    @Override
    public void getService(String uuid, String type, String action, String macAddr, String mark) {
    }
}
