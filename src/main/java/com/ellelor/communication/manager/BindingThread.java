/*
 * Runs bindingAM off the calling thread, using the control for the given type looked up by mac in
 * the BLE layer. It broadcasts MSG_AM_BIND_FAIL when bindingAM returns false. Success is not
 * broadcast here, because bindingAM updates the state itself. An unknown type does nothing.
 */
package com.ellelor.communication.manager;

import android.content.Intent;

import com.ellelor.communication.control.Am3Control;
import com.ellelor.communication.control.Am3sControl;
import com.ellelor.communication.control.Am4Control;

class BindingThread extends Thread {

	final AmDeviceManager manager;
	final String type;
	final String mac;

	BindingThread(final AmDeviceManager manager, String type, String mac) {

		this.manager = manager;
		this.type = type;
		this.mac = mac;
	}

	public void run() {
		if (type.equals("AM3")) {
			Am3Control control = BleDeviceManager.getInstance().getAm3ControlTemp(mac);

			if (!manager.bindingAM(control, mac)) {
				Intent intent = new Intent(AmDeviceManager.MSG_AM_BIND_FAIL);
				manager.mContext.sendBroadcast(intent);
			}
		} else if (type.equals("AM3S")) {
			Am3sControl control = BleDeviceManager.getInstance().getAm3sControlTemp(mac);

			if (!manager.bindingAM(control, mac)) {
				Intent intent = new Intent(AmDeviceManager.MSG_AM_BIND_FAIL);
				manager.mContext.sendBroadcast(intent);
			}
		} else if (type.equals("AM4")) {
			Am4Control control = BleDeviceManager.getInstance().getAm4ControlTemp(mac);

			if (!manager.bindingAM(control, mac)) {
				Intent intent = new Intent(AmDeviceManager.MSG_AM_BIND_FAIL);
				manager.mContext.sendBroadcast(intent);
			}
		}
	}
}
