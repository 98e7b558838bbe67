/*
 * Handles the two broadcasts AmDeviceManager registers for. A tracker's user-id report goes to the
 * AM3, AM3S or AM4 ownership check, and the device is then recorded in the manager's
 * mapDeviceInfos. A disconnect removes that mac from the map. The receiver works directly on the
 * manager's package-private fields.
 */
package com.ellelor.communication.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class AmDeviceReceiver extends BroadcastReceiver {
	final AmDeviceManager manager;

	AmDeviceReceiver(AmDeviceManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String strAction = intent.getAction();
		if ("com.msg.am.userid".equals(strAction)) {
			// A missing id extra reads as 0, which the checks treat as a tracker with no user.
			int id = intent.getIntExtra("com.msg.am.userid.extra", 0);
			String deviceMac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");
			String type = intent.getStringExtra("com.ellelor.msg.devicemanager.type");
			Log.i("AmDeviceManager", "type:" + type);

			if (type.equals("AM3")) {
				manager.checkAm3User(id, deviceMac);

			} else if (type.equals("AM3S")) {
				manager.checkAm3sUser(id, deviceMac);

			} else if (type.equals("AM4")) {
				manager.checkAm4User(id, deviceMac);
			}
			// Runs after the check for every type, including unknown ones.
			manager.mapDeviceInfos.put(deviceMac, manager.mDeviceManager.getNewDeviceInfo(deviceMac, type));
		} else if ("com.ellelor.msg.devicemanager.disconnect".equals(strAction)) {
			String deviceMac = intent.getStringExtra("com.ellelor.msg.devicemanager.mac");

			// 断开连接时, 清除管理的设备
			if (manager.mapDeviceInfos.containsKey(deviceMac)) {
				manager.mapDeviceInfos.remove(deviceMac);
			}
		}
	}
}
