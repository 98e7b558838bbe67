/*
 * Listens for the scale-history broadcast and hands its MAC and raw record bytes to Hs3Offline on
 * a fresh worker thread, so decoding and database writes stay off the receiving thread.
 */
package com.ellelor.communication.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class HistoryReceiver extends BroadcastReceiver{

	final Hs3Offline owner;

	HistoryReceiver(Hs3Offline owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.msg.hs3.history")) {
			String mac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
			final byte[] bs = intent.getByteArrayExtra("com.msg.hs3.history.extra");
			Log.i(Hs3Offline.TAG, "收到广播MSG_HS3_HISTORY");
			new HistoryThread(this, bs,mac).start();
		}
	}
}
