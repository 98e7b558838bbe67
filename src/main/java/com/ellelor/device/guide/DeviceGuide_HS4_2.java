/*
 * HS4 Bluetooth page. It shows its image and texts through the A-style base. Next asks for
 * Bluetooth and then moves to DeviceGuide_HS4_2_2; back returns to DeviceGuide_HS4_1.
 */
package com.ellelor.device.guide;

import android.os.Bundle;

import com.ellelor.R;
import com.ellelor.utils.Method;

/** HS4 引导页：开启蓝牙 */
public class DeviceGuide_HS4_2 extends BaseDeviceGuide_A{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMyClassName(this.getClass().getName());
		setBackGroundResource(R.drawable.guide_hs4_2);
		setPagerTitle(R.string.device_guide_4a_connect);
		setPagerTopDesc(R.string.device_guide_4a_3);

		updateViewValue();
	}
	
	@Override
	protected void back() {
		setBackClass(DeviceGuide_HS4_1.class);
		super.back();
	}
	
	@Override
	protected void next() {
		// The result of isOpenBluetooth is ignored, so navigation goes on whether or not Bluetooth
		// ends up on.
		Method.isOpenBluetooth(this);
		setNextClass(DeviceGuide_HS4_2_2.class);
		super.next();
	}
}
