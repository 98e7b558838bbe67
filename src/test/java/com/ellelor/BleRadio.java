package com.ellelor;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.ellelor.communication.base.StandInDevice;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The host's part for BLE: stand-in devices in range of the phone's radio, through Robolectric's
 * BLE shadows. A device advertises its name to the LE scanner; when the app connects, its GATT
 * server (device information and a frame service) is put behind the app's BluetoothGatt, its
 * frames reach the app as notifications once the app has enabled them, and the app's writes reach it
 * through {@link Gatt}.
 */
public final class BleRadio {

	/** The stand-in's frame service: the app writes frames to IN, the device notifies them on OUT. */
	private static final UUID FRAMES = UUID.fromString("a0b0c0d0-0000-1000-8000-00805f9b34fb");
	private static final UUID IN = UUID.fromString("a0b0c0d1-0000-1000-8000-00805f9b34fb");
	private static final UUID OUT = UUID.fromString("a0b0c0d2-0000-1000-8000-00805f9b34fb");
	/** A status the device may also notify, listed before OUT. */
	private static final UUID STATUS = UUID.fromString("a0b0c0d3-0000-1000-8000-00805f9b34fb");

	private static final List<StandInDevice> inRange = new CopyOnWriteArrayList<StandInDevice>();

	private BleRadio() {
	}

	/**
	 * The app's writes go to the device linked to the gatt (registered in robolectric.properties).
	 * As on Android, one operation runs at a time: its callback comes later on the main looper, and
	 * another started before then is refused (false, no callback).
	 */
	@Implements(BluetoothGatt.class)
	public static class Gatt extends ShadowBluetoothGatt {
		StandInDevice device;
		BluetoothGatt gatt;
		private boolean pending;
		/** The descriptors the app wrote: a device notifies a characteristic once its descriptor is written. */
		final Set<BluetoothGattDescriptor> written = ConcurrentHashMap.newKeySet();

		private synchronized boolean start(Runnable callback) {
			if (pending) {
				return false;
			}
			pending = true;
			new Handler(Looper.getMainLooper()).post(() -> {
				synchronized (this) {
					pending = false;
				}
				callback.run();
			});
			return true;
		}

		@Implementation
		@Override
		protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
			if (!start(() -> getGattCallback().onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_SUCCESS))) {
				return false;
			}
			if (device != null && isConnected()) {
				device.fromPhone(characteristic.getValue());
			}
			return true;
		}

		@Implementation
		@Override
		protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
			if (!start(() -> getGattCallback().onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_SUCCESS))) {
				return false;
			}
			written.add(descriptor);
			return true;
		}

		@Implementation
		@Override
		protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
			return start(() -> getGattCallback().onCharacteristicRead(gatt, characteristic, characteristic.getValue(),
					BluetoothGatt.GATT_SUCCESS));
		}
	}

	private static UUID uuid16(int value) {
		return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", value));
	}

	/** Switches a device on in range: it advertises its name; a connection links it. */
	public static void inRange(final StandInDevice device) {
		inRange(device, false);
	}

	/** As above; with status, the device also notifies a status of its own, before its frames. */
	public static void inRange(final StandInDevice device, final boolean status) {
		inRange.add(device);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice remote = adapter.getRemoteDevice(device.mac);
		shadowOf(remote).setGattConnectionInterceptor(gatt -> link(device, gatt, status));
		byte[] name = device.name.getBytes();
		byte[] advert = new byte[name.length + 2];
		advert[0] = (byte) (name.length + 1);
		advert[1] = 0x09; // complete local name
		System.arraycopy(name, 0, advert, 2, name.length);
		shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(remote, ScanRecord.parseFromBytes(advert), -60, 0));
	}

	/** Takes every device out of range: advertisements seen before lead to no connection. */
	public static void clearRange() {
		for (StandInDevice device : inRange) {
			shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.mac)).setGattConnectionInterceptor(null);
		}
		inRange.clear();
	}

	private static void link(final StandInDevice device, final BluetoothGatt gatt, boolean status) {
		final Gatt shadow = (Gatt) Shadow.extract(gatt);
		shadow.device = device;
		shadow.gatt = gatt;
		BluetoothGattService info = new BluetoothGattService(uuid16(0x180A), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		String[][] fields = {{"2A24", device.type + " 11070"}, {"2A29", "StandIn"}, {"2A26", device.firmware},
				{"2A27", device.hardware}, {"2A28", "standin." + device.type}};
		for (String[] field : fields) {
			BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid16(Integer.parseInt(field[0], 16)),
					BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
			characteristic.setValue(field[1]);
			info.addCharacteristic(characteristic);
		}
		shadow.addDiscoverableService(info);
		BluetoothGattService frames = new BluetoothGattService(FRAMES, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		frames.addCharacteristic(new BluetoothGattCharacteristic(IN, BluetoothGattCharacteristic.PROPERTY_WRITE,
				BluetoothGattCharacteristic.PERMISSION_WRITE));
		for (UUID notifying : status ? new UUID[]{STATUS, OUT} : new UUID[]{OUT}) {
			BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(notifying,
					BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
			characteristic.addDescriptor(new BluetoothGattDescriptor(uuid16(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE));
			frames.addCharacteristic(characteristic);
			shadow.allowCharacteristicNotification(characteristic);
		}
		shadow.addDiscoverableService(frames);
		final BluetoothGattCharacteristic out = frames.getCharacteristic(OUT);
		device.setLink(frame -> {
			if (shadow.isConnected() && shadow.written.contains(out.getDescriptor(uuid16(0x2902)))) {
				out.setValue(frame);
				shadow.getGattCallback().onCharacteristicChanged(gatt, out, frame);
			}
		}, () -> shadow.notifyDisconnection(device.mac));
		// the link comes up a moment later, as the radio reports it
		new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(device.mac));
	}
}
