/*
 * Sets up an HS3 guide page whose back goes to DeviceGuide_HS3_1 and whose next goes to
 * DeviceGuide_HS3_3. The values set in onCreate are displayed by updateViewValue.
 */
package com.ellelor.device.guide;

import android.os.Bundle;

import com.ellelor.R;
import com.ellelor.utils.Method;

public class DeviceGuide_HS3_2 extends BaseDeviceGuide_A {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMyClassName(getClass().getName());
		setBackGroundResource(R.drawable.device_guide_hs3_2_background);
		setPagerTitle(R.string.hs3_device_name);
		setPagerTopDesc(R.string.hs3_desc_2_2);
		updateViewValue();
	}

	@Override
	protected void back() {
		setBackClass(DeviceGuide_HS3_1.class);
		super.back();
	}

	@Override
	protected void next() {
		// Calls Method.isOpenBluetooth, passing this activity, before the next class is set and
		// the base next() runs.
		Method.isOpenBluetooth(this);
		setNextClass(DeviceGuide_HS3_3.class);
		super.next();
	}

}
