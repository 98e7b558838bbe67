/*
 * First HS4 guide page, built on the A-style base with its own image and connect texts. Pressing
 * next goes straight to DeviceGuide_HS4_2_2, skipping the Bluetooth page DeviceGuide_HS4_2.
 */
package com.ellelor.device.guide;

import android.os.Bundle;

import com.ellelor.R;

/** HS4 引导页 */
public class DeviceGuide_HS4_1 extends BaseDeviceGuide_A {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMyClassName(this.getClass().getName());
		setBackGroundResource(R.drawable.guide_hs4_1);
		setPagerTitle(R.string.device_guide_4a_connect);
		setPagerTopDesc(R.string.device_guide_4a_1);

		updateViewValue();
	}
	
	@Override
	protected void next() {
		// The target must be stored before delegating, because super.next() navigates with it.
		setNextClass(DeviceGuide_HS4_2_2.class);
		super.next();
	}

}
