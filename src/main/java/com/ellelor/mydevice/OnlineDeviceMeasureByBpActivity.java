/*
 * Reads the device list through UserDeviceDBTools, takes the row at "index" and chooses a settings
 * screen from that row's type string. It then forwards the display name, raw type, address,
 * versions and connection state, and finishes, so it never shows. The type checks run in order, so
 * a type containing "BP" wins over "HS" or "AM".
 */
package com.ellelor.mydevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ellelor.communication.manager.UserDeviceDBTools;
import com.ellelor.db.bean.Data_TB_Device;

/**
 * Opened from a row of My devices with the row's place in the device list ("index") and whether
 * the device is connected ("onlineoradd": "online" or "add"). Opens that device's settings screen
 * with the names My devices shows, then closes.
 */
public class OnlineDeviceMeasureByBpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserDeviceDBTools userDevice = UserDeviceDBTools.getInstance();
		userDevice.init(this);
		// A missing extra picks row 0; an index outside the list throws IndexOutOfBoundsException.
		Data_TB_Device device = userDevice.selectDevice().get(getIntent().getIntExtra("index", 0));
		// Any other value, or no extra at all, counts as not connected (0).
		int connectState = "online".equals(getIntent().getStringExtra("onlineoradd")) ? 1 : 0;
		String type = device.getDeviceType();
		SettingMyDeviceActivity names = new SettingMyDeviceActivity();
		Intent intent = new Intent();
		String shown = type;
		if (type.contains("BP") || type.toLowerCase().contains("550bt")) {
			shown = names.renameBP3LBP7S550(type);
			intent.setClass(this, SettingMyDeviceDetailsBP.class);
		} else if (type.contains("HS")) {
			shown = names.renameHS(names.removeiHealth(type));
			// HS6 types and exactly HS5S (in any case) open the HS6 screen, other HS5 types open
			// the HS5 screen, and any other HS type, e.g. HS4, falls through to the PO screen.
			if (type.contains("HS6") || type.equalsIgnoreCase("HS5S")) {
				intent.setClass(this, SettingMyDeviceDetailsHS6.class);
			} else if (type.contains("HS5")) {
				intent.setClass(this, SettingMyDeviceDetailsHS5.class);
			} else {
				intent.setClass(this, SettingMyDeviceDetailsPO.class);
			}
		} else if (type.contains("AM") || type.contains("Act")) {
			// Only exactly "AM4" (in any case) gets the AM4 screen, so a type such as "AM4S" opens
			// the generic AM screen.
			shown = names.renameAM(type);
			intent.setClass(this, type.equalsIgnoreCase("AM4") ? SettingMyDeviceDetailsAM4.class
					: SettingMyDeviceDetailsAM.class);
		} else {
			// A type with none of the markers keeps its raw type as its display name and opens the
			// PO screen.
			intent.setClass(this, SettingMyDeviceDetailsPO.class);
		}
		// "type" carries the display name and "type_real" the raw type; the address and the
		// connection state are each sent twice, under two keys.
		intent.putExtra("type", shown);
		intent.putExtra("type_real", type);
		intent.putExtra("mac", device.getmDeviceId());
		intent.putExtra("mac_real", device.getmDeviceId());
		intent.putExtra("hversion", device.getHwVer());
		intent.putExtra("fversion", device.getFwVer());
		intent.putExtra("connectState", connectState);
		intent.putExtra("isConnect", connectState);
		startActivity(intent);
		finish();
	}
}
