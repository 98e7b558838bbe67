/*
 * Sets up the third HS3 guide page with a top and a middle description, then calls
 * updateViewValue. Back returns to DeviceGuide_HS3_1 and next moves to DeviceGuide_HS3_4.
 */
package com.ellelor.device.guide;

import android.os.Bundle;

import com.ellelor.R;

public class DeviceGuide_HS3_3 extends BaseDeviceGuide_A {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackGroundResource(R.drawable.device_guide_hs3_3_background);
		setPagerTitle(R.string.hs3_device_name);
		setPagerTopDesc(R.string.hs3_desc_3);
		setPagerMiddleDesc(R.string.hs3_start_desc_2);
		updateViewValue();
	}

	@Override
	protected void back() {
		setBackClass(DeviceGuide_HS3_1.class);
		super.back();
	}

	@Override
	protected void next() {
		setNextClass(DeviceGuide_HS3_4.class);
		// Unlike HS3_1 and HS3_2, this page sets its class name in next(), just before the base
		// next() runs, rather than in onCreate.
		setMyClassName(getClass().getName());
		super.next();
	}

}
