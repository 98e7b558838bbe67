/*
 * Frames outgoing payloads into packets (header byte, length, command, sequence number, payload,
 * six bytes of the phone's Wi-Fi MAC string, additive checksum) and posts each to a send runnable
 * on a dedicated handler thread. packageData keeps its packet in commandCountMap and starts a
 * timer that resends it every 500 ms. unPackageData checks incoming frames by header, length and
 * checksum, drops the acknowledged packet, stops the timer when the reply matches the last send,
 * and resyncs the sequence counter from the reply before handing the payload to the callback.
 * After six resends with no matching reply, a disconnect broadcast is sent and the timer stops.
 */
package com.ellelor.communication.ins;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;
import com.ellelor.communication.base.wifi.WifiSendThread;
import com.ellelor.communication.tools.ByteBufferUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class WifiCommProtocol implements BaseCommProtocol{
	private static final String TAG = "WifiCommProtocol-----";
	private static final String TAG1 = "HS5Wifi";
	/**
	 * Every outgoing frame starts with trasmitHead; an incoming frame whose first byte is not
	 * revieHead is ignored.
	 */
	private byte trasmitHead = (byte) 0xb0;
	private byte revieHead = (byte) 0xa0;

	/**
	 * Six timer ticks resend; the seventh, about 3.5 s after sending, broadcasts the disconnect
	 * instead.
	 */
	private final int REPEATSENT=6;
	private String mDeviceIP="",mDeviceMac="",mType;

	/**
	 * Written into byte 3 of each frame; wraps from 0xff to 0 and is reset from every accepted
	 * reply.
	 */
	private int commandSequenceID = 1;
	/**
	 * Sequence of the last packet from packageData; only a reply acknowledging this id stops the
	 * resend timer.
	 */
	private int sendSequenceId=1;
	
	private byte[] PHONE_MAC; // 手机的mac地址

	private WifiSendThread mWifiSendThread;

	// 回调到上层APP
	private NewDataCallback dataCallback;
	private BaseComm comm;
	private HandlerThread handlerthread;
	private Handler mHandler;

	private Timer timer;
	private TimerTask task;
	/**
	 * Packets awaiting a reply, keyed by sequence number; packageData clears it first, so normally
	 * it holds at most one packet.
	 */
	private ConcurrentHashMap<Integer, byte[]> commandCountMap = new ConcurrentHashMap<Integer, byte[]>();

	int repeatCount=0;
	Context mContext;
	boolean DEBUG=true;
	public WifiCommProtocol(Context context,BaseComm comm,String mac,String ip,String type) {
		mContext=context;
		this.comm = comm;
		mDeviceIP=ip;						
		mDeviceMac=mac;
		this.mType=type;
		// Only the first six bytes of this string's bytes are copied into each frame.
		PHONE_MAC = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
				.getMacAddress().getBytes();
		mWifiSendThread=new WifiSendThread(comm);
		// On a new instance both fields are still null, so a fresh thread is started and the
		// handler is created here.
		if (handlerthread != null && handlerthread.isAlive()) {
			if(DEBUG)
			Log.d(TAG1, TAG + "handlerthread 已经存在");
		} else {
			handlerthread= new HandlerThread("wificommthread");
			handlerthread.start();
		}
		if (mHandler != null) 
		{
			if(DEBUG)
			Log.e(TAG1, TAG + "mHandler 已经存在");
			return;
        }
		mHandler = new Handler(handlerthread.getLooper());
	}
	private void setSeqID(int id) {
		commandSequenceID = id;
	}

	private void addSeqID() {
		if (commandSequenceID == 0xff) {
			commandSequenceID = 0;
		} else {
			commandSequenceID += 1;
		}
	}
	@Override
	public void packageData(byte[] data) {
		// Stops resending the previous packet before the map is cleared and the new one is queued.
		cancelRepeatSendTimer();
		commandCountMap.clear();
		// For a 4-byte payload, lengthAll is 12 and the frame is 15 bytes: payload at 4..7, MAC at
		// 8..13, checksum at 14.
		int lengthAll = data.length + 8; // 命令、序号、数据和6字节手机mac的长度
		byte[] finalByteData = new byte[3 + lengthAll];
		finalByteData[0] = trasmitHead; // 包头
		finalByteData[1] = (byte) lengthAll; // 整个数据长度除了包头
		finalByteData[2] = 0x00; // 命令
		finalByteData[3] = (byte) commandSequenceID; // 包裹序号

		for (int i = 0; i < data.length; i++) {
			finalByteData[4 + i] = data[i];
		}
		for(int k=0;k<6;k++){//加手机的mac
			finalByteData[4+data.length+k]=PHONE_MAC[k];
		}
		
		finalByteData[finalByteData.length - 1] = generateCKS(finalByteData);															// 校验:叠加[2]到[n-2]之间的数据
		if (mHandler != null&&mWifiSendThread!=null) {
			// 开启线程准备开始发送数据
			mWifiSendThread.setData(mDeviceMac,mDeviceIP, finalByteData);
			mHandler.post(mWifiSendThread);
			// 将发送的数据队列为重发数据
			commandCountMap.put(commandSequenceID, finalByteData);
			sendSequenceId=commandSequenceID;
			// 序列号自加,发送后就递增序号
			addSeqID();
			addSeqID();
			repeatSendTimer();
		}

	}

	@Override
	public void packageData(String desMac, byte[] data) {

	}

	@Override
	public void packageDataAsk(byte[] data) {
		// Same layout with command 0xa0, but the frame is not kept for resending, the timer is
		// untouched and the counter moves on by one.
		int lengthAll = data.length + 8; // 命令、序号、数据和6字节手机mac的长度
		byte[] finalByteData = new byte[3 + lengthAll];
		finalByteData[0] = trasmitHead; // 包头
		finalByteData[1] = (byte) lengthAll; // 整个数据长度除了包头
		finalByteData[2] = (byte) 0xa0; // 命令
		finalByteData[3] = (byte) commandSequenceID; // 包裹序号

		for (int i = 0; i < data.length; i++) {
			finalByteData[4 + i] = data[i];
		}
		for(int k=0;k<6;k++){//加手机的mac
			finalByteData[4+data.length+k]=PHONE_MAC[k];
		}
		finalByteData[finalByteData.length - 1] = generateCKS(finalByteData);															// 校验:叠加[2]到[n-2]之间的数据

		if (mHandler != null&&mWifiSendThread!=null) {
			// 开启线程准备开始发送数据
			mWifiSendThread.setData(mDeviceMac,mDeviceIP, finalByteData);
			mHandler.post(mWifiSendThread);
			addSeqID();
		}

	}

	@Override
	public void packageDataFinish() {

	}

	@Override
	public void setInsSet(NewDataCallback insSet) {
		this.dataCallback = insSet;

	}

	

	
	byte[] priorReceiveData=null;
	byte priorSeqID=-1;
	@Override
	public void unPackageData(final byte[] receiveData) {
		if(DEBUG)
			Log.i(TAG1, TAG + "unPackageData");
		/*
		 * 验证数据是否是要的数据 1.验证header(第一位固定为头) 2.查看是否是上次产生的重复数据
		 */
		if (receiveData[0] != revieHead) {
			if(DEBUG)
			Log.e(TAG1, TAG + "头命令不是A0字节");
		} else {
			int typeAllLength = (receiveData[1] & 0x00ff);// 数据长度
			// The length byte counts everything except header, length and checksum, matching the
			// outgoing layout.
			if((receiveData.length)!=(typeAllLength+3)){
				if(DEBUG)
				Log.e(TAG1, TAG + "指令长度不对，上位机没有收全下位机发的数");
				return;
			}
			// checkCKS adds bytes 2 through length-2 and compares the low byte with the final
			// byte.
			if (!checkCKS(2, receiveData.length - 2, receiveData)) { // 效验和不对
				if(DEBUG)
				Log.e(TAG1, TAG + "校验和不对");
				return;
			}
			
			// A reply carries the acknowledged sequence plus one, so 8 maps back to 7 and 0 back
			// to 0xff.
			int backSequenceID = 0;
			if(receiveData[3]==0){//此次收到的序列号
				backSequenceID = 0xff;
			}else{
				backSequenceID = (receiveData[3]&0xff)-1;//因为是连发,收到的序号都是比设备发的数据大1
			}
			// A frame repeating the previous sequence byte is treated as a duplicate, except
			// sequence 0, which is always accepted.
			if (receiveData[3] ==0|| receiveData[3]!=priorSeqID) {
				if(DEBUG)
	                Log.e(TAG1, "已经收到:"+backSequenceID+"--"+sendSequenceId);
				commandCountMap.remove(backSequenceID);//因为是连发,收到的序号都是比设备发的数据大1
				if(backSequenceID==sendSequenceId)
				cancelRepeatSendTimer();
				
				commandCountMap.remove(backSequenceID);
				priorSeqID=receiveData[3];
				priorReceiveData=receiveData;
				// With reply byte 6, the counter becomes 7 for the next send.
				setSeqID(receiveData[3]&0xff);
				addSeqID();
				// The payload is cut from index 6 up to the checksum position; bytes 5 and 2 are
				// passed alongside it.
				final byte[] fianlDataByte = ByteBufferUtil.bytesCutt(6,
						receiveData.length-2, receiveData);

				// setInsSet must have been called before any valid reply arrives, or this call
				// throws NullPointerException.
				dataCallback.haveNewData(receiveData[5]&0xff,receiveData[2]&0xff, fianlDataByte);
		}else{
			if(DEBUG)
			Log.e(TAG1, TAG + "重复数据");
		}}

	}
	/**
	 * 效验生成
	 * 
	 * @param finalByteData
	 * @return
	 */
	private byte generateCKS(byte[] finalByteData) {
		int lockCksHas = 0;
		// Signed bytes are added here, but the low byte of the sum equals that of the unsigned sum
		// that checkCKS computes.
		for (int i = 2; i < finalByteData.length - 1; i++) {
			lockCksHas += finalByteData[i];
		}
		return (byte) (lockCksHas);
	}
	/**
	 * 效验判断
	 */
	private boolean checkCKS(int start, int end, byte[] target) {
		boolean isCktr = false;
		int lockCksHas = 0;
		// The byte right after the summed range is the checksum.
		byte targetCks = target[end + 1];
		for (int i = start; i < end + 1; i++) {
			lockCksHas += (target[i] & 0x00ff);
		}
		// 获取低字节
		if ((lockCksHas & 0x00ff) == (targetCks & 0x00ff))
			isCktr = true;
		return isCktr;
	}

	private void repeatSendTimer()
	{
		timer=new Timer();
		task = new TimerTask() {

            @Override
            public void run() {
                if(repeatCount>=REPEATSENT){
                	if(DEBUG)
                    Log.e(TAG1, TAG+"重发已经6次");
                	Intent intent = new Intent("com.ellelor.msg.wifidevicemanager.wifi.disconnect");
    				intent.putExtra("com.ellelor.msg.devicemanager.mac", mDeviceMac);
    				intent.putExtra("com.ellelor.msg.devicemanager.type", "HS5");
    				mContext.sendBroadcast(intent);
    				cancelRepeatSendTimer();
                }
                else{
                	repeatSend();
                    repeatCount++;
                    if(DEBUG)
                    Log.e(TAG1, TAG+"重发次数="+repeatCount);
                }
            }
        };

        // First run after 500 ms, then every 500 ms, on the Timer's own thread.
        timer.schedule(task, 500, 500);
	}
	public void cancelRepeatSendTimer()
	{
		if(DEBUG)
			Log.d(TAG1, TAG+"--"+"cancelRepeatSendTimer");
		repeatCount=0;
		// task is null until the first packageData send, so cancelling before then only resets the
		// count.
		if(task!=null)
		{
			task.cancel();
			timer.cancel();
		}
			
	}
	final void repeatSend()//把没有相应的数据重发
	{
		
		// Reposts every packet still awaiting a reply, reusing the single send runnable with each
		// packet's data.
		for(Object o:commandCountMap.keySet()){
			if(commandCountMap.get(o)!=null){
				if (mHandler != null&&mWifiSendThread!=null) {
					// 开启线程准备开始发送数据
					mWifiSendThread.setData(mDeviceMac,mDeviceIP, commandCountMap.get(o));
					mHandler.post(mWifiSendThread);
			     }
			}		
		}	
	}

}
