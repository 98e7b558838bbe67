/*
 * Sets up the first HS3 guide page through the base class setters, then calls updateViewValue.
 * Next jumps straight to DeviceGuide_HS3_3.
 */
package com.ellelor.device.guide;

import android.os.Bundle;

import com.ellelor.R;

public class DeviceGuide_HS3_1 extends BaseDeviceGuide_A {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMyClassName(getClass().getName());
		setBackGroundResource(R.drawable.device_guide_hs3_1_background);
		setPagerTitle(R.string.hs3_device_name);
		setPagerTopDesc(R.string.hs3_desc_1);
		// Called last, after every value it displays has been set.
		updateViewValue();
	}

	@Override
	protected void next() {
		setNextClass(DeviceGuide_HS3_3.class);
		super.next();
	}

}
