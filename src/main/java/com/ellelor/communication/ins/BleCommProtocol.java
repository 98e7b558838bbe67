/*
 * Frames outgoing BLE commands and parses incoming ones for one device address. packageData turns
 * a payload into one frame, or into several frames of up to 14 bytes each. Each frame carries a
 * 0xB0 head, length, frame byte, sequence number and checksum; it is recorded in commandCountMap
 * and sent from a dedicated handler thread. unPackageData accepts 0xA0 frames, reads their
 * sequence byte as an acknowledgement that drops a stored frame, answers data frames with an ACK
 * and hands them to BleUnpackageData. A timer resends unacknowledged frames until an
 * acknowledgement stops it or until it gives up and broadcasts an error.
 */
package com.ellelor.communication.ins;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.ellelor.communication.base.ble.BleUnpackageData;
import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class BleCommProtocol implements BaseCommProtocol {
	private static final String TAG = "BleCommProtocol";

	/**
	 * Next outgoing sequence number; only its low byte is written into frames, so it wraps modulo
	 * 256. Each frame sent advances it by 2, and packageACKlower resets it from the peer's
	 * sequence.
	 */
	private int commandSequenceId = 1;

	private Map<String, Byte> sequenceIdMap = new ConcurrentHashMap<String, Byte>();

	private Context mContext;

	private final SendHandler mHandler;

	private BleUnpackageData mBleUnpackageData;

	private static byte trasmitHead = (byte) 0xB0;

	private String mAddress;

	private static final String COMMAND = "command";

	private static final String MAC = "mac";
	private byte mType;

	BaseComm mBaseComm;

	public BleCommProtocol(Context context, BaseComm baseComm, String address, byte type, NewDataCallback callback) {
		mBaseComm = baseComm;
		mType = type;
		mBleUnpackageData = new BleUnpackageData();
		mBleUnpackageData.addBleCommCallback(callback);
		mAddress = address;
		mContext = context;
		baseComm.addCommNotify(address, this);

		// Frames are posted to this thread's looper so BaseComm.sendData runs off the caller's
		// thread; mHandler is assigned last, after which sendCommand can be used.
		HandlerThread mHandlerThread = new HandlerThread("BleCommProtocol");
		mHandlerThread.start();
		mHandler = new SendHandler(this, mHandlerThread.getLooper());
	}

	/**
	 * command seuence add 2
	 */
	private void addSeqID() {
		commandSequenceId += 2;
	}

	public void removeDeviceId(String sn) {
		sequenceIdMap.remove(sn);
	}

	private void sendCommand(String address, byte[] data) {
		Message msg = mHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString(MAC, address);
		bundle.putByteArray(COMMAND, data);
		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

	@Override
	public void packageData(byte[] data) {

	}

	@Override
	public void packageDataAsk(byte[] data) {

	}

	@Override
	public void packageDataFinish() {

	}

	@Override
	public void packageData(String address, byte[] data) {
		// The queue is refilled on each call and emptied by the polls in directSend or splitSend.
		// Example: 15 bytes go as one frame, 16 bytes are split.
		queue.clear();
		for (int i = 0; i < data.length; i++) {
			queue.offer(data[i]);
		}

		if (queue.size() <= 15) {
			directSend(address);
		} else {
			splitSend(address);
		}
	}

	@Override
	public void setInsSet(NewDataCallback callback) {
		mBleUnpackageData.addBleCommCallback(callback);
	}

	// message queue
	private Queue<Byte> queue = new LinkedList<Byte>();;

	// checksum is the low byte of the sum of data[begin..end]
	private boolean checkCKS(int begin, int end, byte[] data) {
		boolean flag = false;
		int cks = data[end + 1];
		int temp = 0;
		for (int i = begin; i < end + 1; i++) {
			// Precedence makes this (temp + data[i]) & 0xFF, so the running sum keeps only its low
			// byte, the same value generateCKS gets from its byte cast.
			temp = temp + data[i] & 0xFF;
		}
		if (temp == (cks & 0xFF)) {
			flag = true;
		}
		return flag;
	}

	private void packageACKlower(byte command, byte sequenceID) {
		byte[] send_data;
		send_data = new byte[6];
		send_data[0] = (byte) 0xB0;
		send_data[1] = (byte) 3;
		send_data[2] = command;
		send_data[3] = sequenceID;
		send_data[4] = mType;
		// Checksum over command, sequence and type, the same index 2 to length-2 range generateCKS
		// uses.
		send_data[5] = (byte) (send_data[2] + send_data[3] + send_data[4]);
		mBaseComm.sendData(mAddress, send_data);

		// The next outgoing frame continues the sequence after the acknowledged one.
		commandSequenceId = sequenceID + 2;
	}

	private byte reqId = 0;

	@Override
	public synchronized void unPackageData(byte[] data) {
		// 判断数据字节
		// 发送确答
		if (data == null || data.length < 4) {
			Log.e(TAG, "command length is not wrong");
			return;
		}
		// A repeated sequence byte is only logged; processing still continues.
		if (reqId == data[3]) {
			Log.e(TAG, "have receive this command");
		}
		reqId = data[3];

		if (data[0] == (byte) 0xA0) {
			final int command_length = data[1];
			int length = data.length;
			if (length >= 6 && length <= 20) {
				// The peer replies with the acknowledged sequence plus one, so one is subtracted
				// unsigned, with 0 wrapping to 255. Example: data[3] = 0x05 acknowledges frame 4.
				int sequenceID = data[3] == 0 ? 255 : ((data[3] & 0xff) - 1);

				// The acknowledged frame leaves the resend set before the length and checksum
				// checks. Among incoming replies, only an acknowledgement of the last frame sent
				// stops the timer.
				commandCountMap.remove(sequenceID);
				if (sequenceID == sendSequenceId) {
					cancelTimer();
				}

				// The length byte counts every byte except head, length byte and checksum.
				if (command_length != length - 3) {
					Log.e(TAG, "This is not full command");
					return;
				}

				if (!checkCKS(2, length - 2, data)) {
					Log.e(TAG, "checksum is wrong");
					return;
				}

				// A 6-byte frame is a bare acknowledgement. Longer frames, unless the command byte
				// is 0xF0, first get an ACK of 0xA0 plus the command's low nibble and are then
				// passed on.
				if (data.length != 6) {
					if (data[2] != (byte) 0xf0) {
						// reply to hub ACK
						int command_id = data[2] & 0x0f;
						byte commandACD = (byte) (command_id + 0xa0);
						packageACKlower(commandACD, (byte) (sequenceID + 2));
					}
					mBleUnpackageData.unPackageData(data);
				}
			} else {
				Log.e(TAG, "command length is not wrong");
			}
		} else {
			Log.e(TAG, "head byte is not A0");
		}
	}

	/**
	 * Sums from index 2 through the byte before the checksum slot and keeps the low byte.
	 */
	private byte generateCKS(byte[] data) {
		int sum = 0;
		for (int i = 2; i < data.length - 1; i++) {
			sum += data[i];
		}
		return (byte) sum;
	}

	private void directSend(String address) {
		cancelTimer();
		// Example: 3 payload bytes give size 5 and an 8-byte frame B0 05 00 seq p0 p1 p2 cks; a
		// frame byte of 0 marks a single frame.
		int size = queue.size() + 2;
		byte[] data = new byte[size + 3];
		data[0] = trasmitHead;
		data[1] = (byte) size;// length
		data[2] = 0;
		data[3] = (byte) commandSequenceId;// sequence
		for (int i = 0; i < size - 2; i++) {
			data[i + 4] = queue.poll();
		}
		data[data.length - 1] = generateCKS(data);// cks
		commandCountMap.put(data[3] & 0xff, data);
		sendSequenceId = data[3] & 0xff;
		sendCommand(address, data);
		addSeqID();
		repeatSendTimer();
	}

	private void splitSend(String address) {
		cancelTimer();
		// The first byte is the command; it is repeated in every frame and only the rest is
		// chunked.
		byte command = queue.poll();
		int[] sizeArr = splitCount(queue.size());
		int size = sizeArr.length;
		int currFrame = sizeArr.length;
		List<byte[]> globalList = new ArrayList<byte[]>();
		for (int i = 0; i < sizeArr.length; i++) {
			int length = sizeArr[i];

			byte[] data = new byte[length + 6];
			data[0] = trasmitHead;
			data[1] = (byte) (length + 3);
			// The high nibble is the frame count minus one, and the low nibble counts down to 0 at
			// the last frame. Example: 20 input bytes leave 19 after the command, splitCount gives
			// {14, 5}, and the frame bytes are 0x11 then 0x10.
			data[2] = (byte) (((size - 1) << 4) + (currFrame - 1) - i);// 包总数目-当前包序号
			data[3] = (byte) commandSequenceId;
			data[4] = command;
			for (int j = 0; j < length; j++) {
				data[j + 5] = queue.poll();
			}
			data[data.length - 1] = generateCKS(data);
			globalList.add(data);
			addSeqID();
		}

		// Each frame is recorded just before it is posted. sendSequenceId ends as the last frame's
		// sequence, so the timer restarted below is stopped by an acknowledgement of that frame.
		for (byte[] b : globalList) {
			commandCountMap.put(b[3] & 0xff, b);
			sendSequenceId = b[3] & 0xff;
			sendCommand(address, b);
			SystemClock.sleep(10);
		}
		repeatSendTimer();
	}

	private int[] splitCount(int length) {
		// Ceiling division into 14-byte chunks with the remainder last; splitSend passes at least
		// 15 bytes, so count is at least 2.
		int count = (length + 13) / 14;
		int[] arr = new int[count];
		for (int i = 0; i < count - 1; i++) {
			arr[i] = 14;
		}
		arr[count - 1] = length - (count - 1) * 14;
		return arr;
	}

	private Timer timer;

	private TimerTask task;

	int repeatIndex = 0;

	private Map<Integer, byte[]> commandCountMap = Collections
			.synchronizedMap(new LinkedHashMap<Integer, byte[]>());

	/**
	 * Resends every unacknowledged frame each 500 ms; after 3 rounds it broadcasts a communication
	 * error and stops. Locked as unPackageData is: an acknowledgement cancels the timer from the
	 * receiving thread.
	 */
	private synchronized void repeatSendTimer() {
		cancelTimer();
		timer = new Timer();
		task = new TimerTask() {
			@Override
			public void run() {
				repeatSend();
				repeatIndex++;
				if (repeatIndex >= 3) {
					disconnectBroad();
					cancelTimer();
				}
			}
		};
		// The first resend comes after 500 ms, then every 500 ms; cancelTimer resets repeatIndex,
		// so each new send gets three full rounds.
		timer.schedule(task, 500, 500);
	}

	final synchronized void cancelTimer() {
		repeatIndex = 0;
		if (task != null) {
			task.cancel();
			task = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	final void disconnectBroad() {
		Intent lostIntent = new Intent("com.ellelor.msg.bledevicemanager.ble.communication.error");
		lostIntent.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
		mContext.sendBroadcast(lostIntent);
	}

	final void repeatSend() {
		try {
			synchronized (commandCountMap) {
			// Walking the map under its own lock keeps puts and removes from other threads out;
			// any exception empties the resend set.
			for (int key : commandCountMap.keySet()) {
				byte[] send_data = commandCountMap.get(key);
				if(send_data!=null)
				{
					mBaseComm.sendData(mAddress, send_data);
				}
				
			}
			}
		} catch (Exception e) {
			commandCountMap.clear();
		}
	}

	/**
	 * Sequence of the last frame sent; unPackageData compares acknowledgements with it.
	 */
	private int sendSequenceId = 1;

	static class SendThread implements Runnable {

		public void setMessage(String address, byte[] data) {
			this.address = address;
			this.data = data;
		}

		private String address;
		private byte[] data;

		final BleCommProtocol protocol;

		public SendThread(BleCommProtocol protocol) {
			this.protocol = protocol;
		}

		@Override
		public void run() {
			// Sends whatever setMessage last stored, so setMessage must come first.
			protocol.mBaseComm.sendData(address, data);
		}
	}

	static class SendHandler extends Handler {

		final BleCommProtocol protocol;

		SendHandler(BleCommProtocol protocol, Looper mLooper) {
			super(mLooper);
			this.protocol = protocol;
		}

		@Override
		public void handleMessage(Message msg) {
			// Reads back the address and frame packed by sendCommand and sends them on the handler
			// thread.
			Bundle bundle = msg.getData();
			String address = bundle.getString(BleCommProtocol.MAC);
			byte[] data = bundle.getByteArray(BleCommProtocol.COMMAND);
			protocol.mBaseComm.sendData(address, data);

		}
	}
}
