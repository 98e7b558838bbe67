/*
 * HS4 guide page that sits between DeviceGuide_HS4_1 and the waiting page DeviceGuide_HS4_3. It
 * only sets its image and texts, its back target and its next target.
 */
package com.ellelor.device.guide;

import android.os.Bundle;

import com.ellelor.R;

/** HS4 引导页 */
public class DeviceGuide_HS4_2_2 extends BaseDeviceGuide_A {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMyClassName(this.getClass().getName());
		setBackGroundResource(R.drawable.guide_hs4_2_2);
		setPagerTitle(R.string.device_guide_4a_connect);
		setPagerTopDesc(R.string.device_guide_4a_2);

		updateViewValue();
	}
	
	@Override
	protected void back() {
		// Back goes to the first HS4 page, not to DeviceGuide_HS4_2, which matches the forward
		// path from DeviceGuide_HS4_1.
		setBackClass(DeviceGuide_HS4_1.class);
		super.back();
	}
	
	@Override
	protected void next() {
		setNextClass(DeviceGuide_HS4_3.class);
		super.next();
	}
}
