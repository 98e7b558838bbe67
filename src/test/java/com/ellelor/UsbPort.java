package com.ellelor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Parcelable;

import com.ellelor.communication.base.StandInDevice;
import com.ellelor.communication.manager.UsbDeviceManager;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbRequest;

/**
 * The host's part of the phone's USB port: a device stand-in plugged in through a USB serial
 * adapter (Robolectric's UsbManager lists it, with the user's permission), answering on the
 * connection the app opens to it (what the app writes, what the device sends back).
 */
public final class UsbPort {

	private UsbPort() {
	}

	private static UsbManager usb() {
		return (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
	}

	/** Plugs in an adapter with these ids: one interface with a bulk endpoint in and one out. */
	public static UsbDevice plug(int vendorId, int productId) {
		UsbInterface serial = new UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
		// 0x81 is endpoint 1 in the in direction (high bit set) and 0x02 is endpoint 2 out; both
		// carry 64-byte packets.
		serial.setEndpoints(new Parcelable[]{
				new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
				new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
		UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0x80, 50);
		configuration.setInterfaces(new Parcelable[]{serial});
		UsbDevice adapter = new UsbDevice.Builder("/dev/bus/usb/001/002", vendorId, productId, 0, 0, 0, "StandIn",
				"USB serial", "1.0", new UsbConfiguration[]{configuration}, "0001", false, false, false, false, false)
				.build(new IUsbSerialReader.Default());
		// Passing true grants the app permission for the device, so the app needs no permission
		// request.
		shadowOf(usb()).addOrUpdateUsbDevice(adapter, true);
		return adapter;
	}

	/**
	 * The device answers on the connection the app opened to the adapter (UsbDeviceManager's PL2303
	 * or FTDI serial port); dropping the device pulls the cable out.
	 */
	public static void connect(StandInDevice device, final UsbDevice adapter) throws Exception {
		Object port = null;
		// mPL2303Interface is tried first and the first non-null port is kept, so when both ports
		// are open the PL2303 one is used.
		for (String name : new String[]{"mPL2303Interface", "uartInterface"}) {
			Field field = UsbDeviceManager.class.getDeclaredField(name);
			field.setAccessible(true);
			port = port != null ? port : field.get(UsbDeviceManager.getInstance());
		}
		// mConnection and mRequest are read from the port's superclass. connect therefore works
		// only after the app has opened the port and created its request.
		Field opened = port.getClass().getSuperclass().getDeclaredField("mConnection");
		opened.setAccessible(true);
		final UsbDeviceConnection connection = (UsbDeviceConnection) opened.get(port);
		Field reading = port.getClass().getSuperclass().getDeclaredField("mRequest");
		reading.setAccessible(true);
		Field pipe = ShadowUsbRequest.class.getDeclaredField("incomingDataPipedOutputStream");
		pipe.setAccessible(true);
		// The writing end of the request's pipe; it is flushed after each reply.
		final OutputStream received = (OutputStream) pipe.get(Shadow.extract(reading.get(port)));
		// A one-element array, so that close() in the anonymous stream below can tell the reader
		// above that the cable is out.
		final boolean[] pulled = {false};
		// Robolectric's pipe wakes a waiting reader only each second: the device looks for data more often
		InputStream sent = new FilterInputStream(shadowOf(connection).getOutgoingDataStream()) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				// Polls every 10 ms until bytes are there. Once the device is unplugged with
				// nothing left to read, it returns -1, so the device sees end of stream instead of
				// waiting forever.
				while (in.available() == 0) {
					if (pulled[0]) {
						return -1;
					}
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						// An interrupt during the wait ends the read with an
						// InterruptedIOException.
						throw new java.io.InterruptedIOException();
					}
				}
				return super.read(b, off, len);
			}
		};
		device.attach(sent, new OutputStream() {
			@Override
			public void write(int b) {
				// Single bytes go through the array path, so every write reaches the app in the
				// same way.
				write(new byte[]{(byte) b}, 0, 1);
			}

			@Override
			public void write(byte[] b, int off, int len) {
				// Only the requested slice is copied, because writeIncomingData takes a whole
				// array.
				shadowOf(connection).writeIncomingData(Arrays.copyOfRange(b, off, off + len));
				try {
					received.flush(); // wakes the app's waiting reader at once, not within the pipe's second
				} catch (IOException e) {
					// the app closed its request
				}
			}

			@Override
			public void close() {
				// The flag is set first so the device's reader stops at end of stream. Then the
				// adapter leaves the manager's list and the detach broadcast reaches the app's
				// receivers.
				pulled[0] = true;
				shadowOf(usb()).removeUsbDevice(adapter);
				RuntimeEnvironment.getApplication().sendBroadcast(
						new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, adapter));
			}
		});
	}

	/**
	 * A bulk-in request as on a real port: it ends with the bytes the device has sent so far (at
	 * least one, at most the buffer's room), not only once the buffer is full.
	 */
	@Implements(UsbRequest.class)
	public static class Request extends ShadowUsbRequest {
		@Implementation
		@Override
		protected boolean queue(ByteBuffer buffer) {
			try {
				Field pipe = ShadowUsbRequest.class.getDeclaredField("incomingDataPipedInputStream");
				pipe.setAccessible(true);
				// Reads at most the buffer's remaining room. With 64 bytes of room and 10 bytes
				// sent, the read returns 10, puts 10 bytes into the buffer and the method reports
				// true.
				byte[] packet = new byte[buffer.remaining()];
				int count = ((InputStream) pipe.get(this)).read(packet, 0, packet.length);
				// At end of stream the read returns -1, so nothing is put and the method reports
				// false; any reflection or read failure also gives false.
				buffer.put(packet, 0, Math.max(count, 0));
				return count > 0;
			} catch (IOException | ReflectiveOperationException e) {
				return false;
			}
		}
	}
}
