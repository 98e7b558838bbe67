/*
 * Last step of the HS3 guide. onCreate fills the B-style base layout with this page's background
 * and text resources, and sets DeviceGuide_HS3_3 as the back target. checkGoToMain reads the HS3
 * count from the Bluetooth device manager. Once the count is above zero, it destroys the timer and
 * calls GoToMain, which reports to the main screen and closes the page.
 */
package com.ellelor.device.guide;

import android.os.Bundle;

import com.ellelor.R;
import com.ellelor.communication.manager.BtDeviceManager;
import com.ellelor.main.ExitApplication;
import com.ellelor.main.MainActivity;

public class DeviceGuide_HS3_4 extends BaseDeviceGuide_B {

	protected void checkGoToMain() {
		int num = BtDeviceManager.getInstance().getHs3Num();
		if(num > 0){
			// The timer is destroyed before the hand-off, so it is no longer running once this
			// page finishes.
			destroyTimer();
			GoToMain();
		}
	}
	
	protected void GoToMain() {
		// The second code tells the guide flows apart: this page sends 41, the HS4 waiting page
		// sends 42 and the last HS5 page sends 44.
		MainActivity.mDeviceGuideToMeasure.onGuideToMeasure(4, 41);
		ExitApplication.getInstance().guide_Start();
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackGroundResource(R.drawable.device_guide_4b_4);
		setPagerTitle(R.string.device_guide_4b_title);
		setmViewText1(R.string.device_guide_4b_1);
		setmViewText1_1(R.string.device_guide_4b_1_1);
		setmViewText2(R.string.device_guide_4b_2);
		setmViewText2_1(R.string.device_guide_4b_2_1);
		setmViewText2_2(R.string.device_guide_4b_2_2);
		setmViewText3(R.string.device_guide_4b_3);
		setmViewText3_1(R.string.device_guide_4b_3_1);
		setmViewText3_2(R.string.device_guide_4b_3_2);
		setmViewText3_3(R.string.device_guide_4b_3_3);
		setMyClassName(this.getClass().getName());
		setBackClass(DeviceGuide_HS3_3.class);
		
		// This runs after every setter, so the base class can apply all the values stored just
		// above.
		updateViewValue();
	}

}
