/*
 * Both public methods look up the AM4 control for the address in the BLE device manager and make
 * the same setSwimPara call, differing only in the on flag. The call runs on the caller's thread,
 * and a lookup that returns null skips it.
 */
package com.ellelor.mydevice;

import com.ellelor.communication.control.Am4Control;
import com.ellelor.communication.manager.BleDeviceManager;

/**
 * The swim-mode switch of an AM4: sends the swim parameters with swimming on or off to the
 * connected AM4 of that address (50, 0, 30 and pool length 0, as the settings screen sends them).
 * An AM4 that is not connected gets nothing.
 */
public class CommAsyncTaskForAsusAM {
	public static void setAutoMode(String mac) {
		setSwim(mac, true);
	}

	public static void setTempMode(String mac) {
		setSwim(mac, false);
	}

	private static void setSwim(String mac, boolean on) {
		Am4Control am4Control = BleDeviceManager.getInstance().getAm4Control(mac);
		if (am4Control != null) {
			am4Control.setSwimPara(on, (byte) 50, (byte) 0, (byte) 30, 0);
		}
	}
}
