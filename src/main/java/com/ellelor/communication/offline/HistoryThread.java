/*
 * Worker thread that runs one offline-history import on its receiver's owner, using the bytes and
 * MAC taken from a single broadcast.
 */
package com.ellelor.communication.offline;

class HistoryThread extends Thread{

	final HistoryReceiver receiver;
	final byte[] bs;
	final String mac;

	HistoryThread(HistoryReceiver receiver, byte[] bs, String mac) {
		this.receiver = receiver;
		this.bs = bs;
		this.mac = mac;
	}

	@Override
	public void run(){
		receiver.owner.addOfflineData(bs,mac);
	}
}
