/*
 * HS5 page that checks WiFi is on before setup continues. Next goes to DeviceGuide_HS5_5 when
 * Method.isOpenWiFi reports true. Otherwise it shows an alert asking the user to turn WiFi on and
 * stays on this page. Back restarts DeviceGuide_HS5_2 with the device type.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;

/** HS5 检查WiFi是否打开 */
public class DeviceGuide_HS5_3 extends  Activity implements OnClickListener{

	private String mDeviceType;		//设备类型
	private RelativeLayout rlNext;     //下一步
	private ImageView ivBack;		//返回
	private TextView tvTitle;		//标题
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.device_guide_5_3);
		Bundle b = getIntent().getExtras();
		mDeviceType = b.getString("type");
		rlNext = (RelativeLayout)findViewById(R.id.device_guide_31_relNext);
		rlNext.setOnClickListener(this);
		ivBack = (ImageView) findViewById(R.id.device_guide_31_back_img);
		ivBack.setOnClickListener(this);
		tvTitle = (TextView)findViewById(R.id.device_guide_31_top_title);
		if(AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800){
			tvTitle.setTextSize(16f);
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.device_guide_31_back_img:
            Intent i = new Intent();
            i.putExtra("type", mDeviceType);
            i.setClass(this, DeviceGuide_HS5_2.class);
            startActivity(i);
            overridePendingTransition(R.anim.back_in, R.anim.back_out);
            finish();
		    break;
		case R.id.device_guide_31_relNext:
			// This test asks only whether WiFi is turned on, while DeviceGuide_HS5_2 routed here
			// because WiFi was not connected.
			if(Method.isOpenWiFi(this)){
				Intent intent = new Intent();
				intent.putExtra("type", mDeviceType);
				intent.setClass(this, DeviceGuide_HS5_5.class);
				startActivity(intent);
				overridePendingTransition(R.anim.next_in, R.anim.next_out);
				finish();
			}else{
				String msg = getResources().getString(R.string.device_dialog_msg_OpenWifi); 
				String Ok = getResources().getString(2131296880);
				AlertDialog.Builder b = new AlertDialog.Builder(this);
				// setCancelable(false) stops the back key and outside taps from dismissing the
				// alert, so only the positive button closes it.
				b.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(Ok, new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, int id) {
						// The button only dismisses the alert. No navigation happens, so the user
						// has to turn on WiFi and press next again.
						dialog.cancel();
					}
				});
				AlertDialog alert = b.create();
				alert.show();
			}
			
			break;
		}
	}
}
