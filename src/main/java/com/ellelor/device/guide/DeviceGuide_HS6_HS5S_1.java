/*
 * First HS6 and HS5S page on the A-style base. Both device types share the background and top
 * description and differ only in the title. Next moves to DeviceGuide_HS6_HS5S_2 only when WiFi is
 * on. Otherwise it shows the same button-only WiFi alert as DeviceGuide_HS5_3 and stays on this
 * page.
 */
package com.ellelor.device.guide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ellelor.R;
import com.ellelor.utils.Method;

/** HS6、HS5S 引导页：检查WiFi是否打开*/
public class DeviceGuide_HS6_HS5S_1 extends BaseDeviceGuide_A{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMyClassName(this.getClass().getName());
		// Any type other than "HS5S" or "HS6" sets no background or texts before updateViewValue.
		if(getDeviceType().equals("HS5S")){
			setBackGroundResource(R.drawable.hs6_2_3);
			setPagerTitle(R.string.device_guide_11_title_5s);
			setPagerTopDesc(R.string.device_guide_11_2_title);
		}else if(getDeviceType().equals("HS6")){
			
			setBackGroundResource(R.drawable.hs6_2_3);
			setPagerTitle(R.string.device_guide_11_title);			
			setPagerTopDesc(R.string.device_guide_11_2_title);

		}
		updateViewValue();
	}

	@Override
	protected void next() {
		if(Method.isOpenWiFi(this)){
			// The target is set only on the WiFi-on path, so super.next() is never reached while
			// WiFi is off.
			setNextClass(DeviceGuide_HS6_HS5S_2.class);
			super.next();		
		}else{
			// WiFi未打开
			String msg = getResources().getString(R.string.device_dialog_msg_OpenWifi); 
			String Ok = getResources().getString(2131296880);
			AlertDialog.Builder b = new AlertDialog.Builder(this);
			b.setMessage(msg)
			.setCancelable(false)
			.setPositiveButton(Ok, new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert = b.create();
			alert.show();
		}
	}

}
