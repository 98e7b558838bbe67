/*
 * HS4 waiting page on the B-style base. It reuses the HS3 text resources, except for its own
 * background, title and one third-section line. checkGoToMain reads two counts: HS4 from the BLE
 * manager and HS4s from the Bluetooth manager. When either is above zero it stops the timer and
 * hands off to the main screen with codes 4 and 42.
 */
package com.ellelor.device.guide;

import android.os.Bundle;

import com.ellelor.R;
import com.ellelor.communication.manager.BleDeviceManager;
import com.ellelor.communication.manager.BtDeviceManager;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;

/** HS4 引导页：等待设备连接 */
public class DeviceGuide_HS4_3 extends BaseDeviceGuide_B {

	@Override
	protected void checkGoToMain() {
		int hs4Num = BleDeviceManager.getInstance().getHs4Num();
		int hs4sNum = BtDeviceManager.getInstance().getHs4sNum();
		// Either count is enough: hs4Num 0 with hs4sNum 1 still proceeds, and only 0 and 0 keeps
		// waiting.
		if (hs4Num > 0 || hs4sNum > 0) {
			destroyTimer();
			GoToMain();
		}
	}

	@Override
	protected void GoToMain() {
		MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(4, 42);
		ExitApplication.getInstance().guide_Start();
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackGroundResource(R.drawable.device_guide_4c_4);
		setPagerTitle(R.string.device_guide_4a_connect);
		setmViewText1(R.string.device_guide_4b_1);
		setmViewText1_1(R.string.device_guide_4b_1_1);
		setmViewText2(R.string.device_guide_4b_2);
		setmViewText2_1(R.string.device_guide_4b_2_1);
		setmViewText2_2(R.string.device_guide_4b_2_2);
		setmViewText3(R.string.device_guide_4b_3);
		setmViewText3_1(R.string.device_guide_4b_3_1);
		// This is the one text that differs from the HS3 waiting page, which uses
		// device_guide_4b_3_2 here.
		setmViewText3_2(R.string.device_guide_4c_3_2_1);
		setmViewText3_3(R.string.device_guide_4b_3_3);
		setMyClassName(this.getClass().getName());
		setBackClass(DeviceGuide_HS4_2_2.class);

		updateViewValue();
	}

}
